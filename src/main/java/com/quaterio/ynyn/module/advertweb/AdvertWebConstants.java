/*
 * Defines the contract between the advert web screen and its presenter: the view reports which
 * page opened it, and the presenter builds the start URL and reports the click.
 */
package com.quaterio.ynyn.module.advertweb;

import com.quaterio.ynyn.bean.AdvertisingBean;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface AdvertWebConstants {
    interface AdvertWebView extends AbstractContentView {
        int getTypePage();

    }

    interface AdvertWebPresenter extends AbstractPresenter<AdvertWebView> {
        String getUrl(AdvertisingBean.ListsBean lb);

        void getAdvertResult(AdvertisingBean.ListsBean lb);
    }


}
