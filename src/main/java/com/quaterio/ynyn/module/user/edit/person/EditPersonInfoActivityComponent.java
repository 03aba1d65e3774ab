package com.quaterio.ynyn.module.user.edit.person;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * An activity-scoped component. AppComponent must expose UserApi for the presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditPersonInfoActivityModule.class)
public interface EditPersonInfoActivityComponent extends AbstractComponent<JDCEditPersonInfoActivity> {

}
