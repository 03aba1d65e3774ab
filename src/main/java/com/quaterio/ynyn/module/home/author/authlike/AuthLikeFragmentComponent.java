/*
 * Dagger component for the liked-videos screen: it takes shared objects from AppComponent and
 * fragment-scoped ones from AuthLikeFragmentModule, then injects AuthLikeFragment.
 */
package com.quaterio.ynyn.module.home.author.authlike;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = {AuthLikeFragmentModule.class})
public interface AuthLikeFragmentComponent extends AbstractComponent<AuthLikeFragment> {
}
