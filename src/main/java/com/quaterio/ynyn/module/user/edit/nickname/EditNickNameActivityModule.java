/*
 * Supplies the nickname editor's view, a CompositeDisposable and an EditNickNamePresenter built
 * from those two plus UserApi. The view is fixed at construction, and each provider is
 * @ActivityScope, so an @ActivityScope component keeps one of each.
 */
package com.quaterio.ynyn.module.user.edit.nickname;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.api.UserApi;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class EditNickNameActivityModule {
    private EditNickNameActivityConstants.MvpView view;

    /**
     * Package-private, so only classes in this package can create it; the view given here is what
     * provideActivity returns.
     */
    EditNickNameActivityModule(EditNickNameActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditNickNameActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    EditNickNameActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, EditNickNameActivityConstants.MvpView view, UserApi userApi) {
        return new EditNickNamePresenter(compositeDisposable, view, userApi);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
