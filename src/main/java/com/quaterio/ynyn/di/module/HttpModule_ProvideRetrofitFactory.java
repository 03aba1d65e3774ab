/*
 * Supplies the Retrofit instance from HttpModule.provideRetrofit, which takes no other dependency,
 * and fails with a NullPointerException if the module returns null. Each get calls the module
 * again, and no instance is cached here.
 */
package com.quaterio.ynyn.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module);
  }

  public static HttpModule_ProvideRetrofitFactory create(HttpModule module) {
    return new HttpModule_ProvideRetrofitFactory(module);
  }

  public static Retrofit provideRetrofit(HttpModule module) {
    return Preconditions.checkNotNull(module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
