/*
 * Dagger factory that builds AuthenticationApi on demand: get() takes a Retrofit from the provider
 * and hands it, with the module, to the static provide method, which rejects null.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.AuthenticationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies AuthenticationApi by passing a Retrofit from the provider into the module's provider method.
 */
public final class HttpModule_ProvideAuthenticationApiServiceFactory implements Factory<AuthenticationApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideAuthenticationApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationApi get() {
    // Asks the provider on every call, so any sharing of the Retrofit instance is decided by that
    // provider.
    return provideAuthenticationApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideAuthenticationApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideAuthenticationApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws NullPointerException here with this message and never reaches
   * the injected field.
   */
  public static AuthenticationApi provideAuthenticationApiService(HttpModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideAuthenticationApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
