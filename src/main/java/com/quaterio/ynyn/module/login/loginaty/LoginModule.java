/*
 * Supplies the login screen's view, a CompositeDisposable and a LoginPresenter, each ActivityScope
 * so one component shares a single instance of each.
 */
package com.quaterio.ynyn.module.login.loginaty;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class LoginModule {
    private LoginConstants.LoginView view;

    LoginModule(LoginConstants.LoginView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginConstants.LoginView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    LoginConstants.LoginPresenter providePresenter(CompositeDisposable compositeDisposable, LoginConstants.LoginView view, HttpServiceManager serviceManager) {
        return new LoginPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
