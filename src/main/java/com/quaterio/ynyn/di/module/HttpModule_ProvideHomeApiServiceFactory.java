/*
 * Supplies a HomeApi for injection by passing a Retrofit, pulled from its provider on each
 * request, to HttpModule.provideHomeApiService and rejecting a null result. Callers either build
 * an instance through create and call get, or call the static provideHomeApiService directly with
 * a module and Retrofit already in hand.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideHomeApiServiceFactory implements Factory<HomeApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideHomeApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    // Retrofit is fetched anew on every call, so whether instances are shared depends only on the
    // provider's scope.
    return provideHomeApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideHomeApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideHomeApiServiceFactory(module, retrofitProvider);
  }

  public static HomeApi provideHomeApiService(HttpModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideHomeApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
