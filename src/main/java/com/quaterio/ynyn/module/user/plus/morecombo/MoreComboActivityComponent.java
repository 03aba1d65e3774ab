/*
 * An activity-scoped component that injects JDCMoreComboActivity from MoreComboActivityModule plus
 * the HttpServiceManager that AppComponent exposes.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = AppComponent.class,
  modules = MoreComboActivityModule.class
)
public interface MoreComboActivityComponent extends AbstractComponent<JDCMoreComboActivity> {
}
