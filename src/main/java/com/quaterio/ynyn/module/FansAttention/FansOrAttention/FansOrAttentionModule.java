/*
 * Supplies the fans/following screen's view, a disposable container, and a presenter built from
 * both plus an HttpServiceManager. The view is passed to the constructor, so each activity builds
 * its own module.
 */
package com.quaterio.ynyn.module.FansAttention.FansOrAttention;

import com.quaterio.ynyn.di.scope.ActivityScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class FansOrAttentionModule {
    private FansOrAttentionConstants.FansOrAttentionView view;

    FansOrAttentionModule(FansOrAttentionConstants.FansOrAttentionView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FansOrAttentionConstants.FansOrAttentionView provideActivity() {
        return view;
    }

    @ActivityScope
    @Provides
    FansOrAttentionConstants.FansOrAttentionPresenter providePresenter(CompositeDisposable compositeDisposable, FansOrAttentionConstants.FansOrAttentionView view, HttpServiceManager serviceManager) {
        return new FansOrAttentionPresenter(compositeDisposable, view, serviceManager);
    }

    @ActivityScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
