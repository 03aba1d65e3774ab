/*
 * Adapts the module's provideCompositeDisposable to a Provider. Every get asks the module again,
 * which builds a new CompositeDisposable each time. Reuse comes only from the component wrapping
 * this factory in DoubleCheck. A null from the module throws NullPointerException.
 */
package com.quaterio.ynyn.module.angelCommune;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AngelCommuneFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final AngelCommuneFragmentModule module;

  public AngelCommuneFragmentModule_ProvideCompositeDisposableFactory(AngelCommuneFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static AngelCommuneFragmentModule_ProvideCompositeDisposableFactory create(AngelCommuneFragmentModule module) {
    return new AngelCommuneFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AngelCommuneFragmentModule module) {
    return Preconditions.checkNotNull(
        module.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
