/*
 * Produces a MarketApi for injection: get asks the Retrofit provider for an instance and hands it,
 * with the module, to provideMarketApiService, which calls HttpModule.provideMarketApiService and
 * fails fast on null. create is a static shortcut for the constructor and resolves nothing itself.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.MarketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMarketApiServiceFactory implements Factory<MarketApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMarketApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MarketApi get() {
    // Retrofit is looked up on every get, not captured when the factory is constructed.
    return provideMarketApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMarketApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMarketApiServiceFactory(module, retrofitProvider);
  }

  public static MarketApi provideMarketApiService(HttpModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideMarketApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
