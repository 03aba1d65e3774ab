/*
 * Declares an activity-scoped component for JDCEditUserInfoActivity, whose AppComponent dependency
 * must supply the HttpServiceManager the module's presenter needs.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditUserInfoActivityModule.class)
public interface EditUserInfoActivityComponent extends AbstractComponent<JDCEditUserInfoActivity> {

}
