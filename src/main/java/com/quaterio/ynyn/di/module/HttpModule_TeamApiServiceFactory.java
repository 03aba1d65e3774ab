/*
 * Supplies a TeamApi by calling HttpModule.teamApiService with a Retrofit taken from the provider
 * each time get runs. Unlike the other API factories, the module method and the static helper here
 * are named teamApiService, so renaming the module method requires the same change in the helper.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.TeamApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_TeamApiServiceFactory implements Factory<TeamApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_TeamApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamApi get() {
    return teamApiService(module, retrofitProvider.get());
  }

  public static HttpModule_TeamApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_TeamApiServiceFactory(module, retrofitProvider);
  }

  public static TeamApi teamApiService(HttpModule module, Retrofit retrofit) {
    // A null return raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.teamApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
