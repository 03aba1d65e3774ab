/*
 * Activity-scoped Dagger component for JDCPassPortActivity that combines PassPortActivityModule
 * with the bindings AppComponent exposes.
 */
package com.quaterio.ynyn.module.authentication.passport;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PassPortActivityModule.class)
public interface PassPortActivityComponent extends AbstractComponent<JDCPassPortActivity> {

}
