package com.quaterio.ynyn.module.hot.finish;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * One component per fragment; AppComponent supplies HttpServiceManager for the presenter.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = ActiveFinishFragmentModule.class)
public interface ActiveFinishFragmentComponent extends AbstractComponent<ActiveFinishFragment> {
}
