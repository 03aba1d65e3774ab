/*
 * Dagger component scoped to one activity that combines PayInfoActivityModule with what
 * AppComponent exposes, typed for JDCPayInfoActivity.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(modules = PayInfoActivityModule.class, dependencies = AppComponent.class)
public interface PayInfoActivityComponent extends AbstractComponent<JDCPayInfoActivity> {
    
}
