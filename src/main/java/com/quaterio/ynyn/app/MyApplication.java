/*
 * Holds the running Application and a lazily built app-wide Dagger component, and installs the
 * third-party SDKs on create.
 */
package com.quaterio.ynyn.app;

import android.app.Application;

import com.quaterio.ynyn.di.component.AppComponent;
import com.quaterio.ynyn.di.component.DaggerAppComponent;
import com.quaterio.ynyn.di.module.AppModule;
import com.quaterio.ynyn.di.module.DbModule;
import com.quaterio.ynyn.di.module.HttpModule;

/**
 * The application: keeps itself and the app-wide Dagger component, and installs the third-party
 * SDKs on create.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static AppComponent appComponent;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Builds the component on first use from the application, HTTP and database modules. It is
     * synchronized so concurrent first calls share one instance. AppModule gets whatever instance
     * holds, which is null before onCreate.
     */
    public static synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(instance))
                    .httpModule(new HttpModule())
                    .dbModule(new DbModule())
                    .build();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Drops any component built earlier, so the next getAppComponent builds against this
        // instance.
        appComponent = null;
        ThirdPartySdkHelp.install(this);
    }
}
