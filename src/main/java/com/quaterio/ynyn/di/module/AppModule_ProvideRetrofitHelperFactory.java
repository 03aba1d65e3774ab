/*
 * Dagger Factory for RetrofitHelper: get() pulls a MarketApi from its Provider, then the static
 * helper passes it to AppModule.provideRetrofitHelper and rejects a null result.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.api.MarketApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final AppModule module;

  /**
   * Read on each get() rather than at construction, so the MarketApi is only needed once a helper
   * is requested.
   */
  private final Provider<MarketApi> marketApiProvider;

  public AppModule_ProvideRetrofitHelperFactory(AppModule module,
      Provider<MarketApi> marketApiProvider) {
    this.module = module;
    this.marketApiProvider = marketApiProvider;
  }

  @Override
  public RetrofitHelper get() {
    // The factory does no caching of its own, so each get() makes a new RetrofitHelper.
    return provideRetrofitHelper(module, marketApiProvider.get());
  }

  public static AppModule_ProvideRetrofitHelperFactory create(AppModule module,
      Provider<MarketApi> marketApiProvider) {
    return new AppModule_ProvideRetrofitHelperFactory(module, marketApiProvider);
  }

  public static RetrofitHelper provideRetrofitHelper(AppModule instance, MarketApi marketApi) {
    return Preconditions.checkNotNull(instance.provideRetrofitHelper(marketApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
