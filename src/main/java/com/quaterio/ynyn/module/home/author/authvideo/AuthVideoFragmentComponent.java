/*
 * Fragment-scoped Dagger component that takes the HTTP service manager from AppComponent and the
 * view, presenter and disposables from AuthVideoFragmentModule, and injects AuthVideoFragment.
 */
package com.quaterio.ynyn.module.home.author.authvideo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AuthVideoFragmentModule.class)
public interface AuthVideoFragmentComponent extends AbstractComponent<AuthVideoFragment> {

}
