/*
 * Fragment-scoped injector for the my-videos fragment, which takes HTTP access from the app
 * component and its bindings from the fragment module.
 */
package com.quaterio.ynyn.module.user.mymovie;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MyMovieFragmentModule.class)
public interface MyMovieFragmentComponent extends AbstractComponent<MyMovieFragment> {
}
