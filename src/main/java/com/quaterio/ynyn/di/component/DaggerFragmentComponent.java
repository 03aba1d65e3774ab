/*
 * Implements the fragment-scoped injector on top of an app component. The builder requires both a
 * fragment module and an app component, and initialize wraps the module's activity factory in a
 * memoizing provider. As a result, getActivity returns one Activity per component instance.
 */
package com.quaterio.ynyn.di.component;

import android.app.Activity;

import com.quaterio.ynyn.di.module.FragmentModule;
import com.quaterio.ynyn.di.module.FragmentModule_ProvideActivityFactory;
import com.quaterio.ynyn.module.shop.ShoppingFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
    initialize(fragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FragmentModule fragmentModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider caches the first Activity it gets from the module, so repeated
    // getActivity calls on this component return that same object.
    this.provideActivityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(ShoppingFragment shoppingFragment) {
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are mandatory. build throws IllegalStateException if either the fragment module
     * or the app component was never set, and the setters above reject null with a
     * NullPointerException.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFragmentComponent(fragmentModule, appComponent);
    }
  }
}
