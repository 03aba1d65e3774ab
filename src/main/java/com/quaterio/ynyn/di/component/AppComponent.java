/*
 * Declares the app-wide singleton injector, built from the app, HTTP and database modules. Code
 * that depends on this component can pull the application, the Retrofit helper, the user API, the
 * HTTP service manager and the database from it.
 */
package com.quaterio.ynyn.di.component;

import com.quaterio.ynyn.app.MyApplication;
import com.quaterio.ynyn.db.BaseAppDatabase;
import com.quaterio.ynyn.di.module.AppModule;
import com.quaterio.ynyn.di.module.DbModule;
import com.quaterio.ynyn.di.module.HttpModule;
import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.http.api.UserApi;

import dagger.Component;

import javax.inject.Singleton;

/**
 * @Description : Dagger2 注解器
 */
@Singleton // 限制范围，需要和Module中的一致
@Component(modules = {AppModule.class, HttpModule.class,  DbModule.class})
//定义一个注入器，参数为此注入器的使用范围，这里是全局单例的，所以自定义一个@Singleton
public interface AppComponent {
    // 以下的方法，是将注入的类暴露给依赖其的类

    // 提供App的Context
    MyApplication getContext();
    // Each accessor below returns the one singleton-scoped instance that the modules bind for its
    // type.
    RetrofitHelper retrofitHelper();
    UserApi userApi();
    HttpServiceManager httpServiceManager();
    BaseAppDatabase appDatabase();
}
