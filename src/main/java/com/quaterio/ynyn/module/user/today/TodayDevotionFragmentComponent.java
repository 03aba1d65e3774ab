/*
 * Fragment-scoped Dagger component for TodayDevotionFragment, taking HttpServiceManager from
 * AppComponent and its other bindings from TodayDevotionFragmentModule; inject sets the presenter.
 */
package com.quaterio.ynyn.module.user.today;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TodayDevotionFragmentModule.class)
public interface TodayDevotionFragmentComponent extends AbstractComponent<TodayDevotionFragment> {
}
