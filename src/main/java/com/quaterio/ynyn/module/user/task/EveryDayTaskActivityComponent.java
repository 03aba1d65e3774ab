/*
 * Dagger component that assembles the activity-scoped graph for JDCEveryDayTaskActivity, taking
 * shared bindings from AppComponent and screen bindings from EveryDayTaskActivityModule.
 */
package com.quaterio.ynyn.module.user.task;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = EveryDayTaskActivityModule.class)
public interface EveryDayTaskActivityComponent extends AbstractComponent<JDCEveryDayTaskActivity> {
}
