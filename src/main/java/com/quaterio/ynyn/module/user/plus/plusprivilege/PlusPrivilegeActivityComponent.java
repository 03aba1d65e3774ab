/*
 * Dagger component for the membership screen. It joins AppComponent's bindings with
 * PlusPrivilegeActivityModule at activity scope and takes its inject method from
 * AbstractComponent.
 */
package com.quaterio.ynyn.module.user.plus.plusprivilege;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PlusPrivilegeActivityModule.class)
public interface PlusPrivilegeActivityComponent extends AbstractComponent<JDCPlusPrivilegeActivity> {


}
