package com.quaterio.ynyn.module.live;

import com.quaterio.ynyn.root.AbstractPresenter;
import com.quaterio.ynyn.root.AbstractView;

/**
 * 直播页。The tab loads nothing yet, so the contract has no members of its own.
 */
public interface LiveFragmentConstants {

    interface MvpView extends AbstractView {
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
    }
}
