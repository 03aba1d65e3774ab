/*
 * Supplies the author page view by asking AuthorInfoActivityModule for it. get() and the static
 * provideActivity share one path, and a null from the module becomes a NullPointerException with a
 * fixed message.
 */
package com.quaterio.ynyn.module.home.author.authorInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorInfoActivityModule_ProvideActivityFactory
    implements Factory<AuthorInfoActivityConstants.MvpView> {
  private final AuthorInfoActivityModule module;

  public AuthorInfoActivityModule_ProvideActivityFactory(AuthorInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public AuthorInfoActivityConstants.MvpView get() {
    // Nothing is cached here, so each get() asks the module again.
    // DaggerAuthorInfoActivityComponent wraps this factory in DoubleCheck to keep a single view.
    return provideActivity(module);
  }

  public static AuthorInfoActivityModule_ProvideActivityFactory create(AuthorInfoActivityModule module) {
    return new AuthorInfoActivityModule_ProvideActivityFactory(module);
  }

  public static AuthorInfoActivityConstants.MvpView provideActivity(AuthorInfoActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
