/*
 * Declares the activity-scoped graph that injects JDCTradingRecordActivity, using
 * TradingRecordActivityModule plus the HTTP services that AppComponent exposes.
 */
package com.quaterio.ynyn.module.user.plus.tradingrecord;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(modules = TradingRecordActivityModule.class, dependencies = AppComponent.class)
public interface TradingRecordActivityComponent extends AbstractComponent<JDCTradingRecordActivity> {
}
