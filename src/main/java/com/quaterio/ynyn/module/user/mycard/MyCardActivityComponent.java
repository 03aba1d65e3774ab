package com.quaterio.ynyn.module.user.mycard;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

/**
 * The card screen's ActivityScope component. It takes HttpServiceManager from AppComponent and the
 * other objects from MyCardActivityModule, and it gets its inject method from AbstractComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyCardActivityModule.class)
public interface MyCardActivityComponent extends AbstractComponent<JDCMyCardActivity> {

}
