package com.quaterio.ynyn.module.main;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * One component per activity; AppComponent supplies HttpServiceManager for the presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainBottomActivityModule.class)
public interface MainBottomActivityComponent extends AbstractComponent<JDCMainBottomActivity> {
}
