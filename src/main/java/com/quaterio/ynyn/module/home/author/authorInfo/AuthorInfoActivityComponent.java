package com.quaterio.ynyn.module.home.author.authorInfo;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * Activity-scoped graph. HttpServiceManager comes from AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AuthorInfoActivityModule.class)
public interface AuthorInfoActivityComponent extends AbstractComponent<JDCAuthorInfoActivity> {

}
