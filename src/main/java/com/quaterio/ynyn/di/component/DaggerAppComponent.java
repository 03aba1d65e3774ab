/*
 * Implements the app-wide injector by wiring a chain of memoized providers from the three modules.
 * The builder collects the modules, and the constructor hands them to initialize, which creates
 * every provider once, in dependency order. The Retrofit provider feeds the API providers, and
 * those feed the HTTP service manager. Each interface accessor then reads its provider, so all
 * callers of one component share one instance per type.
 */
package com.quaterio.ynyn.di.component;

import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.db.BaseAppDatabase;
import com.quaterio.ynyn.di.module.AppModule;
import com.quaterio.ynyn.di.module.AppModule_ProvideApplicationContextFactory;
import com.quaterio.ynyn.di.module.AppModule_ProvideRetrofitHelperFactory;
import com.quaterio.ynyn.di.module.DbModule;
import com.quaterio.ynyn.di.module.DbModule_ProvidesAppDatabaseFactory;
import com.quaterio.ynyn.di.module.HttpModule;
import com.quaterio.ynyn.di.module.HttpModule_ProvideAuthenticationApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideFanOrConcernApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideHomeApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideHttpServiceManagerFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideMallApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideMarketApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideMessageApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvidePlusApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideRetrofitFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideUserApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_ProvideVideoApiServiceFactory;
import com.quaterio.ynyn.di.module.HttpModule_TeamApiServiceFactory;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.RetrofitHelper;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApplication> provideApplicationContextProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<MarketApi> provideMarketApiServiceProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<UserApi> provideUserApiServiceProvider;

  private Provider<MallApi> provideMallApiServiceProvider;

  private Provider<VideoApi> provideVideoApiServiceProvider;

  private Provider<HomeApi> provideHomeApiServiceProvider;

  private Provider<MessageApi> provideMessageApiServiceProvider;

  private Provider<AuthenticationApi> provideAuthenticationApiServiceProvider;

  private Provider<FanOrConcernApi> provideFanOrConcernApiServiceProvider;

  private Provider<TeamApi> teamApiServiceProvider;

  private Provider<PlusApi> providePlusApiServiceProvider;

  private Provider<HttpServiceManager> provideHttpServiceManagerProvider;

  private Provider<BaseAppDatabase> providesAppDatabaseProvider;

  /**
   * Private, so instances come only from Builder.build, which ensures appModuleParam is non-null
   * and fills in default HTTP and DB modules.
   */
  private DaggerAppComponent(AppModule appModuleParam, HttpModule httpModuleParam, DbModule dbModuleParam) {
    initialize(appModuleParam, httpModuleParam, dbModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is wrapped in DoubleCheck.provider, which builds its value on the first get() and
   * returns that cached value afterwards. The assignment order matters because a factory captures
   * the provider field as it is at creation time. Moving a consumer above its dependency, for
   * example an API provider above provideRetrofitProvider, would hand that factory a null
   * provider.
   */
  private void initialize(final AppModule appModuleParam, final HttpModule httpModuleParam, final DbModule dbModuleParam) {
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    // This single Retrofit provider is shared by every API service provider below, so all of them
    // use one Retrofit instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitFactory.create(httpModuleParam));
    // The market API is built before the Retrofit helper because the helper's factory takes this
    // provider as its input.
    this.provideMarketApiServiceProvider =
        DoubleCheck.provider(HttpModule_ProvideMarketApiServiceFactory.create(
            httpModuleParam, provideRetrofitProvider));
    // The helper depends on the market API provider rather than on Retrofit directly, so it shares
    // the same cached MarketApi instance that HttpServiceManager receives.
    this.provideRetrofitHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitHelperFactory.create(
                appModuleParam, provideMarketApiServiceProvider));
    // From here down to the plus API, each service follows the same pattern: the HTTP module
    // builds it from the shared Retrofit provider, and the result is memoized.
    this.provideUserApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideUserApiServiceFactory.create(httpModuleParam, provideRetrofitProvider));
    this.provideMallApiServiceProvider =
        DoubleCheck.provider(HttpModule_ProvideMallApiServiceFactory.create(
            httpModuleParam, provideRetrofitProvider));
    this.provideVideoApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideVideoApiServiceFactory.create(httpModuleParam, provideRetrofitProvider));
    this.provideHomeApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvideHomeApiServiceFactory.create(httpModuleParam, provideRetrofitProvider));
    this.provideMessageApiServiceProvider =
        DoubleCheck.provider(HttpModule_ProvideMessageApiServiceFactory.create(
            httpModuleParam, provideRetrofitProvider));
    this.provideAuthenticationApiServiceProvider =
        DoubleCheck.provider(HttpModule_ProvideAuthenticationApiServiceFactory.create(
            httpModuleParam, provideRetrofitProvider));
    this.provideFanOrConcernApiServiceProvider =
        DoubleCheck.provider(HttpModule_ProvideFanOrConcernApiServiceFactory.create(
            httpModuleParam, provideRetrofitProvider));
    this.teamApiServiceProvider =
        DoubleCheck.provider(HttpModule_TeamApiServiceFactory.create(httpModuleParam, provideRetrofitProvider));
    this.providePlusApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ProvidePlusApiServiceFactory.create(httpModuleParam, provideRetrofitProvider));
    // This provider must come after all ten API providers, because it passes each of them in. The
    // manager therefore holds the same cached API instances that any other consumer of these
    // providers sees.
    this.provideHttpServiceManagerProvider =
        DoubleCheck.provider(
            HttpModule_ProvideHttpServiceManagerFactory.create(
                httpModuleParam,
                provideMarketApiServiceProvider,
                provideMallApiServiceProvider,
                provideUserApiServiceProvider,
                provideVideoApiServiceProvider,
                provideHomeApiServiceProvider,
                provideMessageApiServiceProvider,
                provideAuthenticationApiServiceProvider,
                provideFanOrConcernApiServiceProvider,
                teamApiServiceProvider,
                providePlusApiServiceProvider));
   // The database provider depends only on the DB module and can sit anywhere in this method.
   this.providesAppDatabaseProvider =
        DoubleCheck.provider(DbModule_ProvidesAppDatabaseFactory.create(dbModuleParam));
  }

  /**
   * Each accessor below calls get() on its memoized provider. The first call triggers
   * construction, including any dependencies the provider needs, and later calls return that same
   * object.
   */
  @Override
  public MyApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public UserApi userApi() {
    return provideUserApiServiceProvider.get();
  }

  @Override
  public HttpServiceManager httpServiceManager() {
    return provideHttpServiceManagerProvider.get();
  }

  @Override
  public BaseAppDatabase appDatabase() {
    return providesAppDatabaseProvider.get();
  }
  /**
   * Collects the modules before the component is built. Every setter rejects null with a
   * NullPointerException, so an unset module is distinguishable from one passed as null.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private DbModule dbModule;

    private Builder() {}

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * Only the app module is mandatory: checkBuilderRequirement throws IllegalStateException when
     * it was never set. The HTTP and DB modules fall back to fresh default instances when they
     * were not supplied.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      return new DaggerAppComponent(appModule, httpModule, dbModule);
    }
  }
}
