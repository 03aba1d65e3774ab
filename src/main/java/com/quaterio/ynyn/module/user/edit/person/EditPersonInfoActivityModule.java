/*
 * Wires the personal profile screen: the view given to the constructor comes back as the MvpView,
 * and the presenter is built from it, a new CompositeDisposable and UserApi.
 */
package com.quaterio.ynyn.module.user.edit.person;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.api.UserApi;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class EditPersonInfoActivityModule {
    private EditPersonInfoActivityConstants.MvpView view;

    EditPersonInfoActivityModule(EditPersonInfoActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditPersonInfoActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    EditPersonInfoActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, EditPersonInfoActivityConstants.MvpView view, UserApi userApi) {
        return new EditPersonInfoPresenter(compositeDisposable, view, userApi);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
