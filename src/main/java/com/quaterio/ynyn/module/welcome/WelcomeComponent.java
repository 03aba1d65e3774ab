package com.quaterio.ynyn.module.welcome;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * One component per activity; AppComponent supplies HttpServiceManager for the presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = WelcomeModule.class)
public interface WelcomeComponent extends AbstractComponent<JDCWelcomeActivity> {
}
