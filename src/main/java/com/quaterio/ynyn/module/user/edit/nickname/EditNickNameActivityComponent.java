package com.quaterio.ynyn.module.user.edit.nickname;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * An activity-scoped component. AppComponent must expose UserApi for the presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditNickNameActivityModule.class)
public interface EditNickNameActivityComponent extends AbstractComponent<JDCEditNickNameActivity> {

}
