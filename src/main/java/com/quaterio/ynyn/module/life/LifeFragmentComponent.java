/*
 * Dagger component for LifeFragment: LifeFragmentModule supplies the view, presenter and
 * disposables, and AppComponent must supply HttpServiceManager.
 */
package com.quaterio.ynyn.module.life;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LifeFragmentModule.class)
public interface LifeFragmentComponent extends AbstractComponent<LifeFragment> {

}
