/*
 * Supplies the profile editor's bindings: the view given at construction, one CompositeDisposable,
 * and an EditUserInfoPresenter built from those two plus an HttpServiceManager. That manager must
 * come from the component's dependency, because no method here provides it.
 */
package com.quaterio.ynyn.module.user.edit.userInfo;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class EditUserInfoActivityModule {
    private EditUserInfoActivityConstants.MvpView view;

    EditUserInfoActivityModule(EditUserInfoActivityConstants.MvpView view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    EditUserInfoActivityConstants.MvpView provideActivity(){
        return view;
    }
    @ActivityScope
    @Provides
    EditUserInfoActivityConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, EditUserInfoActivityConstants.MvpView view, HttpServiceManager serviceManager){
        return new EditUserInfoPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable(){
        // Activity scope keeps one container per component, and the presenter receives that same
        // one.
        return new CompositeDisposable();
    }
}
