/*
 * Supplies the invite code screen's view, a CompositeDisposable and an EditInviteCodePresenter
 * built from those two plus UserApi. The view is fixed at construction, and each provider is
 * @ActivityScope, so the component keeps one of each.
 */
package com.quaterio.ynyn.module.user.edit.invite;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.api.UserApi;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class EditInviteCodeActivityModule {
    private EditInviteCodeActivityConstants.MvpView view;

    /**
     * Package-private, so only classes in this package can create it; the activity passes itself
     * in here.
     */
    EditInviteCodeActivityModule(EditInviteCodeActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditInviteCodeActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    EditInviteCodeActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, EditInviteCodeActivityConstants.MvpView view, UserApi userApi) {
        return new EditInviteCodePresenter(compositeDisposable, view, userApi);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
