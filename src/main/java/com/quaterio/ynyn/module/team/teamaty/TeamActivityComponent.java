package com.quaterio.ynyn.module.team.teamaty;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * Activity-scoped graph. HttpServiceManager comes from AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TeamActivityModule.class)
public interface TeamActivityComponent extends AbstractComponent<JDCTeamActivity> {

}
