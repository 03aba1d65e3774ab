/*
 * Dagger component for the login activity, scoped to the activity, that builds LoginModule on top
 * of AppComponent's bindings.
 */
package com.quaterio.ynyn.module.login.loginaty;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {LoginModule.class})
public interface LoginComponent extends AbstractComponent<JDCLoginActivity> {

}
