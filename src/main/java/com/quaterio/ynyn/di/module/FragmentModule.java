/*
 * Dagger module that supplies the Activity a Fragment is attached to, for fragment-scoped
 * components.
 */
package com.quaterio.ynyn.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.quaterio.ynyn.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * @Description : Fragment的Module
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        // getActivity() is null before attach and after detach, and the factory then throws
        // NullPointerException.
        return fragment.getActivity();
    }
}
