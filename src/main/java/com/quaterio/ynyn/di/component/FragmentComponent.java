/*
 * Declares a fragment-scoped injector that depends on the app component. It exposes the module's
 * Activity and offers member injection for the shopping fragment.
 */
package com.quaterio.ynyn.di.component;

import android.app.Activity;

import com.quaterio.ynyn.di.module.FragmentModule;
import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.module.shop.ShoppingFragment;

import dagger.Component;

/**
 * @Description : Fragment注解器
 */
@FragmentScope  // 限制范围，需要和Module中的一致
@Component(modules = FragmentModule.class, dependencies = AppComponent.class)
public interface FragmentComponent {
    Activity getActivity();
    void inject(ShoppingFragment shoppingFragment);
}
