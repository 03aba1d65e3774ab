/*
 * Declares the activity-scoped injector for the identity card screen, drawing on AppComponent and
 * IdentityCardActivityModule to serve JDCIdentityCardActivity.
 */
package com.quaterio.ynyn.module.authentication.identitycard;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = IdentityCardActivityModule.class)
public interface IdentityCardActivityComponent extends AbstractComponent<JDCIdentityCardActivity> {

}
