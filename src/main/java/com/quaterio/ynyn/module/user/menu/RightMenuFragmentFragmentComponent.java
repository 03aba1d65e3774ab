package com.quaterio.ynyn.module.user.menu;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * Declares the fragment-scoped component that combines RightMenuFragmentFragmentModule with the
 * bindings exposed by AppComponent. Its inject method comes from AbstractComponent, typed to
 * RightMenuFragmentFragment.
 */
@FragmentScope
@Component(dependencies = AppComponent.class,

        modules = RightMenuFragmentFragmentModule.class
 )
public interface RightMenuFragmentFragmentComponent extends AbstractComponent<RightMenuFragmentFragment> {
}
