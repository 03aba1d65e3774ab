/*
 * Declares the activity-scoped injector for the fans/following screen, which takes shared objects
 * from AppComponent and screen objects from FansOrAttentionModule to serve
 * JDCFansOrAttentionActivity.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.root.AbstractComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FansOrAttentionModule.class)
public interface FansOrAttentionComponent extends AbstractComponent<JDCFansOrAttentionActivity> {

}
