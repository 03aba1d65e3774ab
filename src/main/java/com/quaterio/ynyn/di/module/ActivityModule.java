/*
 * Dagger module that hands the Activity passed to its constructor to any binding in an
 * activity-scoped component.
 */
package com.quaterio.ynyn.di.module;

import android.app.Activity;

import com.quaterio.ynyn.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * @Description : Activity的Module
 */
@Module
public class ActivityModule {
    /**
     * Must not be null, because the factory's null check rejects a null return.
     */
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return activity;
    }
}
