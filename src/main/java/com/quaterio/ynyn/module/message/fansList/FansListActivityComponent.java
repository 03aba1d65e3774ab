/*
 * Activity-scoped Dagger component for the fans list screen, built on AppComponent and
 * FansListActivityModule and extending AbstractComponent for JDCFansListActivity.
 */
package com.quaterio.ynyn.module.message.fansList;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FansListActivityModule.class)
public interface FansListActivityComponent extends AbstractComponent<JDCFansListActivity> {

}
