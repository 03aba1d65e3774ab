/*
 * Binds the forgot-password screen's view, presenter and CompositeDisposable at activity scope.
 * The presenter is built from the other two plus the HttpServiceManager from AppComponent.
 */
package com.quaterio.ynyn.module.login.ForgetPwd;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ForgetPwdModule {
    /**
     * View passed in by the activity when it builds its component; provideActivity returns it
     * unchanged.
     */
    private ForgetPwdConstants.ForgetPwdView view;

    ForgetPwdModule(ForgetPwdConstants.ForgetPwdView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPwdConstants.ForgetPwdView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    ForgetPwdConstants.ForgetPwdPresenter providePresenter(CompositeDisposable compositeDisposable, ForgetPwdConstants.ForgetPwdView view, HttpServiceManager serviceManager) {
        // ForgetPwdPresenter forwards all its calls to a RegistePresenter built from these same
        // three values.
        return new ForgetPwdPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
