/*
 * Creates PlusApi objects from the module's providePlusApiService, feeding it a Retrofit resolved
 * from the provider on each get call. The static providePlusApiService holds the actual call and
 * the null check, so it can be used without a factory instance.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.PlusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvidePlusApiServiceFactory implements Factory<PlusApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvidePlusApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlusApi get() {
    return providePlusApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvidePlusApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvidePlusApiServiceFactory(module, retrofitProvider);
  }

  public static PlusApi providePlusApiService(HttpModule module, Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.providePlusApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
