/*
 * Fragment-scoped Dagger component that builds VideoFragment's dependencies from the app component
 * and VideoFragmentModule, then injects them.
 */
package com.quaterio.ynyn.module.home.video;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = VideoFragmentModule.class)
public interface VideoFragmentComponent extends AbstractComponent<VideoFragment> {
}
