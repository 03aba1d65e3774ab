/*
 * Dagger component for the fragment, scoped to FragmentScope; AppComponent supplies shared
 * services and AngelCommuneFragmentModule supplies the view, presenter and disposable.
 */
package com.quaterio.ynyn.module.angelCommune;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = AngelCommuneFragmentModule.class)
public interface AngelCommuneFragmentComponent extends AbstractComponent<AngelCommuneFragment> {

}
