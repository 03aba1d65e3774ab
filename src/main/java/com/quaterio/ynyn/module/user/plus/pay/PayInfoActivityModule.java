/*
 * Dagger module that keeps the view handed to its constructor and provides it, a new
 * CompositeDisposable, and a PayInfoPresenter built from both plus the HttpServiceManager, each
 * under the activity scope.
 */
package com.quaterio.ynyn.module.user.plus.pay;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class PayInfoActivityModule {

    private PayInfoActivityConstants.MvpView view;

    /**
     * Package-private, so only code in this package can create the module and supply its view.
     */
    PayInfoActivityModule(PayInfoActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PayInfoActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    PayInfoActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable,
                                                           PayInfoActivityConstants.MvpView view, HttpServiceManager manager) {
        return new PayInfoPresenter(compositeDisposable, view, manager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
