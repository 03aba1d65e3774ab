package com.quaterio.ynyn.module.home.homeMain;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * Fragment-scoped Dagger graph from AppComponent and HomeMainFragmentModule, built in
 * initComponent to inject HomeMainFragment.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,modules = HomeMainFragmentModule.class)
public interface HomeMainFragmentComponent extends AbstractComponent<HomeMainFragment>{

}
