/*
 * Declares the activity-scoped Dagger component that combines AppComponent and AdvertWebModule to
 * inject JDCAdvertWebActivity.
 */
package com.quaterio.ynyn.module.advertweb;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AdvertWebModule.class)
public interface AdvertWebComponent extends AbstractComponent<JDCAdvertWebActivity> {
}
