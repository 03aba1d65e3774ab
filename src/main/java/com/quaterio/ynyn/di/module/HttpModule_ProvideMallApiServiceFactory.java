/*
 * Provides a MallApi by passing a Retrofit, taken from its provider each time get runs, to
 * HttpModule.provideMallApiService. The static provideMallApiService can be called directly when a
 * Retrofit is already available, and both paths reject a null return.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.MallApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMallApiServiceFactory implements Factory<MallApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMallApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MallApi get() {
    return provideMallApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMallApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMallApiServiceFactory(module, retrofitProvider);
  }

  public static MallApi provideMallApiService(HttpModule module, Retrofit retrofit) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message
    // instead of injecting null.
    return Preconditions.checkNotNull(module.provideMallApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
