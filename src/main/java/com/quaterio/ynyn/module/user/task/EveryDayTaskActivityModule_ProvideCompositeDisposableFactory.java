/*
 * Supplies the CompositeDisposable binding. Each get call goes through the static helper, which
 * asks the module for a new container and fails on a null result.
 */
package com.quaterio.ynyn.module.user.task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class EveryDayTaskActivityModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final EveryDayTaskActivityModule module;

  public EveryDayTaskActivityModule_ProvideCompositeDisposableFactory(
      EveryDayTaskActivityModule module) {
    this.module = module;
  }

  /**
   * Does no caching itself, so two calls return two distinct containers.
   */
  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static EveryDayTaskActivityModule_ProvideCompositeDisposableFactory create(
      EveryDayTaskActivityModule module) {
    return new EveryDayTaskActivityModule_ProvideCompositeDisposableFactory(module);
  }

  /**
   * Static so callers can reach the module method without a factory instance; a null container
   * raises NullPointerException with the message shown.
   */
  public static CompositeDisposable provideCompositeDisposable(EveryDayTaskActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
