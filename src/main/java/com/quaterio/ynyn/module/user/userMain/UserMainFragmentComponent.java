/*
 * Declares the fragment-scoped Dagger component that builds UserMainFragment's presenter from
 * UserMainFragmentModule and the application component's bindings.
 */
package com.quaterio.ynyn.module.user.userMain;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = UserMainFragmentModule.class)
public interface UserMainFragmentComponent extends AbstractComponent<UserMainFragment> {
}
