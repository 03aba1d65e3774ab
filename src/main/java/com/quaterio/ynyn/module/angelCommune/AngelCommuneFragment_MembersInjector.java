/*
 * Fills an AngelCommuneFragment's injected fields from two providers. The presenter goes through
 * the base class's injector, because mPresenter belongs to AbstractMvpFragment. retrofitHelper is
 * assigned here. DaggerAngelCommuneFragmentComponent does not create this class; it calls the
 * static injectRetrofitHelper directly.
 */
package com.quaterio.ynyn.module.angelCommune;

import com.quaterio.ynyn.http.RetrofitHelper;
import com.quaterio.ynyn.root.AbstractMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AngelCommuneFragment_MembersInjector implements MembersInjector<AngelCommuneFragment> {
          private final Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter> mPresenterProvider;
          private final Provider<RetrofitHelper> retrofitHelperProvider;

          public AngelCommuneFragment_MembersInjector(
                    Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter> mPresenterProvider,
                    Provider<RetrofitHelper> retrofitHelperProvider)  {
                    this.mPresenterProvider = mPresenterProvider;
                    this.retrofitHelperProvider = retrofitHelperProvider;
          }

          public static MembersInjector<AngelCommuneFragment> create(
                    Provider<AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter> mPresenterProvider,
                    Provider<RetrofitHelper> retrofitHelperProvider)  {
                    return new AngelCommuneFragment_MembersInjector(mPresenterProvider, retrofitHelperProvider);
          }

          /**
           * Sets the presenter first, then the helper, calling each provider once per injection.
           */
          @Override public void injectMembers(AngelCommuneFragment instance) {
                    AbstractMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
                    injectRetrofitHelper(instance, retrofitHelperProvider.get());
          }

          /**
           * Writes the package-private field directly, which works only because this class is in
           * the fragment's package.
           */
          public static void injectRetrofitHelper(AngelCommuneFragment instance, RetrofitHelper retrofitHelper) {
                    instance.retrofitHelper = retrofitHelper;
          }
}
