/*
 * Builds the HttpServiceManager from ten API clients (market, mall, user, video, home, message,
 * authentication, fan-or-concern, team, plus), each drawn from its own provider and passed to
 * HttpModule.provideHttpServiceManager. The constructor and create only store the providers, so
 * nothing is resolved until get runs. Then get resolves every provider and the static
 * provideHttpServiceManager forwards the results in a fixed order, throwing if the module returns
 * null.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.api.AuthenticationApi;
import com.quaterio.ynyn.http.api.FanOrConcernApi;
import com.quaterio.ynyn.http.api.HomeApi;
import com.quaterio.ynyn.http.api.MallApi;
import com.quaterio.ynyn.http.api.MarketApi;
import com.quaterio.ynyn.http.api.MessageApi;
import com.quaterio.ynyn.http.api.PlusApi;
import com.quaterio.ynyn.http.api.TeamApi;
import com.quaterio.ynyn.http.api.UserApi;
import com.quaterio.ynyn.http.api.VideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps one provider per API type, so each API is resolved lazily through its own binding rather
 * than being built here.
 */
public final class HttpModule_ProvideHttpServiceManagerFactory implements Factory<HttpServiceManager> {
  private final HttpModule module;

  private final Provider<MarketApi> marketApiProvider;

  private final Provider<MallApi> mallApiProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<VideoApi> videoApiProvider;

  private final Provider<HomeApi> homeApiProvider;

  private final Provider<MessageApi> messageApiProvider;

  private final Provider<AuthenticationApi> authenticationApiProvider;

  private final Provider<FanOrConcernApi> fanOrConcernApiProvider;

  private final Provider<TeamApi> teamApiProvider;

  private final Provider<PlusApi> plusApiProvider;

  public HttpModule_ProvideHttpServiceManagerFactory(HttpModule module,
      Provider<MarketApi> marketApiProvider, Provider<MallApi> mallApiProvider,
      Provider<UserApi> userApiProvider, Provider<VideoApi> videoApiProvider,
      Provider<HomeApi> homeApiProvider, Provider<MessageApi> messageApiProvider,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<FanOrConcernApi> fanOrConcernApiProvider, Provider<TeamApi> teamApiProvider,
      Provider<PlusApi> plusApiProvider) {
    // The module is stored as given; a null module would only fail later, when get calls into it.
    this.module = module;
    this.marketApiProvider = marketApiProvider;
    this.mallApiProvider = mallApiProvider;
    this.userApiProvider = userApiProvider;
    this.videoApiProvider = videoApiProvider;
    this.homeApiProvider = homeApiProvider;
    this.messageApiProvider = messageApiProvider;
    this.authenticationApiProvider = authenticationApiProvider;
    this.fanOrConcernApiProvider = fanOrConcernApiProvider;
    this.teamApiProvider = teamApiProvider;
    this.plusApiProvider = plusApiProvider;
  }

  @Override
  public HttpServiceManager get() {
    // Calls every provider's get in argument order; if any of them throws, the manager is not
    // built and the exception propagates.
    return provideHttpServiceManager(module, marketApiProvider.get(), mallApiProvider.get(), userApiProvider.get(), videoApiProvider.get(), homeApiProvider.get(), messageApiProvider.get(), authenticationApiProvider.get(), fanOrConcernApiProvider.get(), teamApiProvider.get(), plusApiProvider.get());
  }

  public static HttpModule_ProvideHttpServiceManagerFactory create(HttpModule module,
      Provider<MarketApi> marketApiProvider, Provider<MallApi> mallApiProvider,
      Provider<UserApi> userApiProvider, Provider<VideoApi> videoApiProvider,
      Provider<HomeApi> homeApiProvider, Provider<MessageApi> messageApiProvider,
      Provider<AuthenticationApi> authenticationApiProvider,
      Provider<FanOrConcernApi> fanOrConcernApiProvider, Provider<TeamApi> teamApiProvider,
      Provider<PlusApi> plusApiProvider) {
    // Arguments must follow the constructor's parameter order; each provider has a distinct API
    // type, so a swap would fail to compile rather than silently miswire.
    return new HttpModule_ProvideHttpServiceManagerFactory(module, marketApiProvider, mallApiProvider, userApiProvider, videoApiProvider, homeApiProvider, messageApiProvider, authenticationApiProvider, fanOrConcernApiProvider, teamApiProvider, plusApiProvider);
  }

  public static HttpServiceManager provideHttpServiceManager(HttpModule module,
      MarketApi marketApi, MallApi mallApi, UserApi userApi, VideoApi videoApi, HomeApi homeApi,
      MessageApi messageApi, AuthenticationApi authenticationApi, FanOrConcernApi fanOrConcernApi,
      TeamApi teamApi, PlusApi plusApi) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so consumers never receive a null manager.
    return Preconditions.checkNotNull(module.provideHttpServiceManager(marketApi, mallApi, userApi, videoApi, homeApi, messageApi, authenticationApi, fanOrConcernApi, teamApi, plusApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
