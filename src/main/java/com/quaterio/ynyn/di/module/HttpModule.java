/*
 * Dagger module that builds one Retrofit from HttpUtil.initRetrofit and creates each API interface
 * from it, then bundles ten of those APIs into an HttpServiceManager. Every binding is @Singleton,
 * so within one component the Retrofit, each API proxy and the manager are each made once and
 * shared. Each API provider depends on the Retrofit binding, and the manager depends on all ten
 * APIs, so resolving the manager pulls in the whole chain.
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
import com.quaterio.ynyn.utils.HttpUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * @Description : 网络请求的Module, one Retrofit for every API interface
 */
@Module
public class HttpModule {
    /**
     * Runs once per component, and every API below shares this instance with its base URL and
     * client.
     */
    @Provides
    @Singleton
    Retrofit provideRetrofit() {
        return HttpUtil.initRetrofit();
    }

    @Provides
    @Singleton
    MarketApi provideMarketApiService(Retrofit retrofit) {
        // Retrofit.create returns a proxy whose method calls become HTTP requests built from the
        // interface's annotations.
        return retrofit.create(MarketApi.class);
    }

    @Provides
    @Singleton
    UserApi provideUserApiService(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    @Provides
    @Singleton
    MallApi provideMallApiService(Retrofit retrofit) {
        return retrofit.create(MallApi.class);
    }

    @Provides
    @Singleton
    VideoApi provideVideoApiService(Retrofit retrofit) {
        return retrofit.create(VideoApi.class);
    }

    @Provides
    @Singleton
    HomeApi provideHomeApiService(Retrofit retrofit) {
        return retrofit.create(HomeApi.class);
    }

    @Provides
    @Singleton
    MessageApi provideMessageApiService(Retrofit retrofit) {
        return retrofit.create(MessageApi.class);
    }

    @Provides
    @Singleton
    AuthenticationApi provideAuthenticationApiService(Retrofit retrofit) {
        return retrofit.create(AuthenticationApi.class);
    }

    @Provides
    @Singleton
    FanOrConcernApi provideFanOrConcernApiService(Retrofit retrofit) {
        return retrofit.create(FanOrConcernApi.class);
    }

    /**
     * Dagger binds by return type, so this name without the provide prefix still serves TeamApi.
     */
    @Provides
    @Singleton
    TeamApi teamApiService(Retrofit retrofit) {
        return retrofit.create(TeamApi.class);
    }

    @Provides
    @Singleton
    PlusApi providePlusApiService(Retrofit retrofit) {
        return retrofit.create(PlusApi.class);
    }

    /**
     * Receives the APIs in the factory's order and hands them on in the constructor's order.
     */
    @Provides
    @Singleton
    HttpServiceManager provideHttpServiceManager(MarketApi marketApi, MallApi mallApi, UserApi userApi,
                                                 VideoApi videoApi, HomeApi homeApi, MessageApi messageApi,
                                                 AuthenticationApi authenticationApi, FanOrConcernApi fanOrConcernApi,
                                                 TeamApi teamApi, PlusApi plusApi) {
        // Positional arguments, so mallApi and userApi move ahead of marketApi, and the seven from
        // videoApi to plusApi keep their places.
        return new HttpServiceManager(mallApi, userApi, marketApi, videoApi, homeApi, messageApi,
                authenticationApi, fanOrConcernApi, teamApi, plusApi);
    }
}
