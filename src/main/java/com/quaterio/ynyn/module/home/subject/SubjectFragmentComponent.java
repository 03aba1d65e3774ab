/*
 * Fragment-scoped Dagger component for SubjectFragment; its bindings come from
 * SubjectFragmentModule and its HTTP service manager from AppComponent.
 */
package com.quaterio.ynyn.module.home.subject;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SubjectFragmentModule.class)
public interface SubjectFragmentComponent extends AbstractComponent<SubjectFragment> {
}
