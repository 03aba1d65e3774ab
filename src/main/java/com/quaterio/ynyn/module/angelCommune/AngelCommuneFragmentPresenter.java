/*
 * Presenter for this screen: it passes the disposable and view to AbstractPresenterImpl and adds
 * no methods of its own, so the web page and fragment handle the screen's behaviour.
 */
package com.quaterio.ynyn.module.angelCommune;

import com.quaterio.ynyn.http.HttpServiceManager;
import com.quaterio.ynyn.root.AbstractPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

public class AngelCommuneFragmentPresenter  extends AbstractPresenterImpl<AngelCommuneFragmentConstants.AngelCommuneFragmentView> implements AngelCommuneFragmentConstants.AngelCommuneFragmentPresenter {

    public AngelCommuneFragmentPresenter(CompositeDisposable compositeDisposable, AngelCommuneFragmentConstants.AngelCommuneFragmentView view, HttpServiceManager httpService) {
        super(compositeDisposable, view);
    }
}
