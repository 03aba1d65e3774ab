package com.quaterio.ynyn.module.hot.HotVideo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * One component per fragment; AppComponent supplies HttpServiceManager for the presenter.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HotVideoFragmentModule.class)
public interface HotVideoFragmentComponent extends AbstractComponent<HotVideoFragment> {
}
