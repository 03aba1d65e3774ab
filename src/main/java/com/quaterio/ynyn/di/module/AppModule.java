/*
 * Dagger module for app-wide singletons: it returns the MyApplication given at construction and
 * builds a RetrofitHelper around a MarketApi that another binding supplies.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.api.MarketApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * @Description : 全局的Application与RetrofitHelper
 */
@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApplication provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper(MarketApi marketApi) {
        return new RetrofitHelper(marketApi);
    }
}
