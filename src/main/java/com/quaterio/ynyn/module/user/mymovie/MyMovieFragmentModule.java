/*
 * Supplies the fragment's view, its presenter and a new CompositeDisposable, all fragment-scoped,
 * so one of each exists per component. The presenter is built from the other two plus the HTTP
 * manager that the app component provides.
 */
package com.quaterio.ynyn.module.user.mymovie;

import com.quaterio.ynyn.di.scope.FragmentScope;
import com.quaterio.ynyn.http.HttpServiceManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class MyMovieFragmentModule {
  private MyMovieFragmentConstants.MvpView view;

  /**
   * The constructor is package-private, so only code in this package, such as the fragment, can
   * create the module.
   */
  MyMovieFragmentModule(MyMovieFragmentConstants.MvpView view) {
    this.view = view;
  }

  @FragmentScope
  @Provides
  MyMovieFragmentConstants.MvpView provideView() {
    return view;
  }
  
  @FragmentScope
  @Provides
  MyMovieFragmentConstants.MvpPresenter providePresenter(CompositeDisposable compositeDisposable, MyMovieFragmentConstants.MvpView view, HttpServiceManager httpServiceManager) {
    return new MyMoviePresenter(compositeDisposable, view, httpServiceManager);
  }
  
  @FragmentScope
  @Provides
  CompositeDisposable provideCompositeDisposable() {
    return new CompositeDisposable();
  }

}
