/*
 * Wires the school editor: the constructor's view is returned as the MvpView, and the presenter is
 * built from that view, a new CompositeDisposable and UserApi.
 */
package com.quaterio.ynyn.module.user.edit.school;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.api.UserApi;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class EditSchoolActivityModule {
    private EditSchoolActivityConstants.MvpView view;

    EditSchoolActivityModule(EditSchoolActivityConstants.MvpView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    EditSchoolActivityConstants.MvpView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    EditSchoolActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, EditSchoolActivityConstants.MvpView view, UserApi userApi) {
        return new EditSchoolPresenter(compositeDisposable, view, userApi);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
