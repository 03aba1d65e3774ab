/*
 * Supplies the author page's CompositeDisposable from AuthorInfoActivityModule. Both get() and the
 * static helper go through provideCompositeDisposable, which turns a null module result into a
 * NullPointerException.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AuthorInfoActivityModule_ProvideCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final AuthorInfoActivityModule module;

  public AuthorInfoActivityModule_ProvideCompositeDisposableFactory(AuthorInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // Each call asks the module afresh and may return a new disposable. Sharing one depends on the
    // caller memoizing this factory, as the component does with DoubleCheck.
    return provideCompositeDisposable(module);
  }

  public static AuthorInfoActivityModule_ProvideCompositeDisposableFactory create(
      AuthorInfoActivityModule module) {
    return new AuthorInfoActivityModule_ProvideCompositeDisposableFactory(module);
  }

  public static CompositeDisposable provideCompositeDisposable(AuthorInfoActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
