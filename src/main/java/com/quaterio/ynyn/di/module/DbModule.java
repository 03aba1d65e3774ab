/*
 * Dagger module that exposes AppDatabaseHolder's cache database as the app's BaseAppDatabase.
 */
package com.quaterio.ynyn.di.module;

import com.quaterio.ynyn.db.AppDatabaseHolder;
import com.quaterio.ynyn.db.BaseAppDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * @Description : 本地缓存数据库
 */
@Module
public class DbModule {
    /**
     * A null from getCacheDatabase fails at injection time.
     */
    @Provides
    @Singleton
    BaseAppDatabase providesAppDatabase() {
        return AppDatabaseHolder.getCacheDatabase();
    }
}
