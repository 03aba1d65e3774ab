/*
 * Dagger factory for FanOrConcernApi: create() wraps the module and a Retrofit provider, and each
 * get() resolves Retrofit, then delegates to the static provide method, which checks for null.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.FanOrConcernApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies FanOrConcernApi by passing a Retrofit from the provider into the module's provider method.
 */
public final class HttpModule_ProvideFanOrConcernApiServiceFactory implements Factory<FanOrConcernApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideFanOrConcernApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FanOrConcernApi get() {
    // The Retrofit is fetched on each call rather than held, so this factory caches nothing
    // itself.
    return provideFanOrConcernApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideFanOrConcernApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideFanOrConcernApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Also callable directly with a ready Retrofit; a null module result raises NullPointerException
   * carrying this message.
   */
  public static FanOrConcernApi provideFanOrConcernApiService(HttpModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideFanOrConcernApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
