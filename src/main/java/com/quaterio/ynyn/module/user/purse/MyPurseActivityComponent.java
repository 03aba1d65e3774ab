/*
 * Activity-scoped Dagger component for JDCMyPurseActivity: bindings come from
 * MyPurseActivityModule, HttpServiceManager from AppComponent, and inject sets the presenter.
 */
package com.quaterio.ynyn.module.user.purse;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyPurseActivityModule.class)
public interface MyPurseActivityComponent extends AbstractComponent<JDCMyPurseActivity> {

}
