/*
 * Supplies this screen's bindings to its component. These are the view passed in at construction,
 * a new CompositeDisposable, and a presenter built from the view, that disposable and the app-wide
 * HttpServiceManager. All three are FragmentScope, so one component hands out one object of each.
 */
package com.quaterio.ynyn.module.angelCommune;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class AngelCommuneFragmentModule {
    private AngelCommuneFragmentConstants.AngelCommuneFragmentView angelCommuneFragmentView;

    AngelCommuneFragmentModule(AngelCommuneFragmentConstants.AngelCommuneFragmentView angelCommuneFragmentView) {
        this.angelCommuneFragmentView = angelCommuneFragmentView;
    }

    @FragmentScope
    @Provides
    AngelCommuneFragmentConstants.AngelCommuneFragmentView provideActivity() {
        return angelCommuneFragmentView;
    }

    @FragmentScope
    @Provides
    AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter providePresenter(CompositeDisposable compositeDisposable, AngelCommuneFragmentConstants.AngelCommuneFragmentView angelCommuneFragmentView, HttpServiceManager service) {
        return new AngelCommuneFragmentPresenter(compositeDisposable, angelCommuneFragmentView, service);
    }

    @FragmentScope
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // This disposable goes to the presenter and is separate from the fragment's own
        // compositeDisposable field.
        return new CompositeDisposable();
    }
}
