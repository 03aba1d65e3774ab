/*
 * Lets the injector obtain the screen's view from FansOrAttentionModule.provideActivity. get()
 * asks the module on every call and caches nothing, and the static method is the shared path: if
 * the module returns null, it throws NullPointerException with the message shown.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FansOrAttentionModule_ProvideActivityFactory implements Factory<FansOrAttentionConstants.FansOrAttentionView> {
  private final FansOrAttentionModule module;

  public FansOrAttentionModule_ProvideActivityFactory(FansOrAttentionModule module) {
    this.module = module;
  }

  @Override
  public FansOrAttentionConstants.FansOrAttentionView get() {
    return provideActivity(module);
  }

  public static FansOrAttentionModule_ProvideActivityFactory create(FansOrAttentionModule module) {
    return new FansOrAttentionModule_ProvideActivityFactory(module);
  }

  public static FansOrAttentionConstants.FansOrAttentionView provideActivity(FansOrAttentionModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
