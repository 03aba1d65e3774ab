/*
 * Supplies the team screen's CompositeDisposable by calling
 * TeamActivityModule.provideCompositeDisposable on every get(). The factory keeps no instance, so
 * whether one disposable is shared depends on how a caller wraps this factory.
 */
package com.quaterio.ynyn.module.team.teamaty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class TeamActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final TeamActivityModule module;

  public TeamActivityModule_ProvideCompositeDisposableFactory(TeamActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static TeamActivityModule_ProvideCompositeDisposableFactory create(
      TeamActivityModule module) {
    return new TeamActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(TeamActivityModule instance) {
    // A null from the module throws a NullPointerException here instead of being passed on to
    // callers.
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
