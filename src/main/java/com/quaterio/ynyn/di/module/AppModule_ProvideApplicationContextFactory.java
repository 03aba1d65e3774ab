/*
 * Dagger Factory whose get() calls the static helper, which calls
 * AppModule.provideApplicationContext and rejects a null result.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.app.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static MyApplication provideApplicationContext(AppModule instance) {
    // If the module was built with a null application, this throws NullPointerException with the
    // message below rather than injecting null.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
