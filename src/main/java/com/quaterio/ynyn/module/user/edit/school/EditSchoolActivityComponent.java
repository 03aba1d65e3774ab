package com.quaterio.ynyn.module.user.edit.school;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * An activity-scoped component. AppComponent must expose UserApi for the presenter.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditSchoolActivityModule.class)
public interface EditSchoolActivityComponent extends AbstractComponent<JDCEditSchoolActivity> {

}
