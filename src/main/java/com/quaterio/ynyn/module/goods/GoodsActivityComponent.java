/*
 * Declares the activity-scoped component for the goods screen, which takes shared services from
 * AppComponent and the screen's bindings from GoodsActivityModule.
 */
package com.quaterio.ynyn.module.goods;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = GoodsActivityModule.class)
public interface GoodsActivityComponent extends AbstractComponent<JDCGoodsActivity> {
}
