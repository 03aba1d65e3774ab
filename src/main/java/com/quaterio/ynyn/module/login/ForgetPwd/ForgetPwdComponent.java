/*
 * Dagger component for the forgot-password screen: it combines ForgetPwdModule with AppComponent,
 * which supplies HttpServiceManager, and injects JDCForgetPwdActivity.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgetPwdModule.class)
public interface ForgetPwdComponent extends AbstractComponent<JDCForgetPwdActivity> {

}
