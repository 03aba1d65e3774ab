/*
 * Hands out VideoApi instances: get resolves Retrofit from the provider, then the static
 * provideVideoApiService passes it to HttpModule.provideVideoApiService and rejects null. No
 * result is cached, so each get repeats both the Retrofit lookup and the module call.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.VideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideVideoApiServiceFactory implements Factory<VideoApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideVideoApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoApi get() {
    return provideVideoApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideVideoApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideVideoApiServiceFactory(module, retrofitProvider);
  }

  public static VideoApi provideVideoApiService(HttpModule module, Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message rather than returning null to
    // the injection site.
    return Preconditions.checkNotNull(module.provideVideoApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
