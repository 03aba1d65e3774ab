/*
 * Provides a UserApi by having HttpModule.provideUserApiService build it from a Retrofit, which
 * get draws from the provider on every call. The static provideUserApiService performs the call
 * and the null check, while create and the constructor just keep the module and provider.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideUserApiServiceFactory implements Factory<UserApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideUserApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideUserApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApiService(HttpModule module, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException, never an injected null.
    return Preconditions.checkNotNull(module.provideUserApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
