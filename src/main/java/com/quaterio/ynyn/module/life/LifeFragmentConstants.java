/*
 * Contract between the life fragment and its presenter: the view shows String content, and the
 * presenter turns an image path into data for the page.
 */
package com.quaterio.ynyn.module.life;

import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

/**
 * @description constants.
 */
public interface LifeFragmentConstants {
    interface MvpView extends AbstractContentView<String> {

    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        /**
         * Receives either a DATA-column path or a raw URI path from the fragment. The fragment
         * expects the result to arrive as base64 through onDataLoad.
         */
        void convertFile(String path);
    }
}
