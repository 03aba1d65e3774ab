/*
 * Dagger component for the registration screen at activity scope; AppComponent supplies
 * HttpServiceManager, which RegisteModule does not provide.
 */
package com.quaterio.ynyn.module.login.Registe;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisteModule.class)
public interface RegisteComponent extends AbstractComponent<JDCRegisteActivity> {

}
