package com.quaterio.ynyn.module.user.edit.invite;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * An activity-scoped component. AppComponent must expose UserApi for the presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditInviteCodeActivityModule.class)
public interface EditInviteCodeActivityComponent extends AbstractComponent<JDCEditInviteCodeActivity> {

}
