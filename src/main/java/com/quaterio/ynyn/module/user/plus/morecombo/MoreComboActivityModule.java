/*
 * Provides the combo screen's bindings: the view passed to the constructor, one new
 * CompositeDisposable, and a MoreComboPresenter built from those plus an HttpServiceManager that
 * must come from the component's dependency. All three are activity-scoped, so the component keeps
 * one of each.
 */
package com.quaterio.ynyn.module.user.plus.morecombo;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MoreComboActivityModule {
    private MoreComboActivityConstants.MvpView view;

    /**
     * Package-private, so only code in this package can create the module.
     */
    MoreComboActivityModule(MoreComboActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MoreComboActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    MoreComboActivityConstants.MvpPresenter providePresenter(CompositeDisposable disposable, MoreComboActivityConstants.MvpView view,
                                                          HttpServiceManager httpServiceManager) {
        return new MoreComboPresenter(disposable, view, httpServiceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
