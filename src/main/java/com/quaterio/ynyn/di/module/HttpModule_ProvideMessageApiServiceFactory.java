/*
 * Supplies MessageApi instances by forwarding a Retrofit from the injected provider to
 * HttpModule.provideMessageApiService. Instances come from create or the constructor, which only
 * store the module and provider. The work happens in get, which delegates to the static helper.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.api.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMessageApiServiceFactory implements Factory<MessageApi> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMessageApiServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessageApi get() {
    return provideMessageApiService(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMessageApiServiceFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMessageApiServiceFactory(module, retrofitProvider);
  }

  public static MessageApi provideMessageApiService(HttpModule module, Retrofit retrofit) {
    // A null from the module raises a NullPointerException here, so injection sites never see a
    // null MessageApi.
    return Preconditions.checkNotNull(module.provideMessageApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
