/*
 * Dagger component for the player screen: it depends on AppComponent, uses PlayerActivityModule,
 * and injects JDCPlayerActivity in activity scope.
 */
package com.quaterio.ynyn.module.player;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PlayerActivityModule.class)
public interface PlayerActivityComponent extends AbstractComponent<JDCPlayerActivity> {
}
