/*
 * Dagger factory that supplies the fragment's CompositeDisposable by delegating to the module's
 * provider method on each get call.
 */
package com.quaterio.ynyn.module.user.userMain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class UserMainFragmentModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final UserMainFragmentModule module;

  public UserMainFragmentModule_ProvideCompositeDisposableFactory(UserMainFragmentModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable(module);
  }

  public static UserMainFragmentModule_ProvideCompositeDisposableFactory create(
      UserMainFragmentModule module) {
    return new UserMainFragmentModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(UserMainFragmentModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, since the provider method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
