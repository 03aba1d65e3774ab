/*
 * Defines the contract between the goods screen's view and presenter: the presenter loads goods
 * info, the guide video and clipboard links, and reports back through the view callbacks.
 */
package com.quaterio.ynyn.module.goods;

import android.content.ClipData;

import com.quaterio.ynyn.bean.GoodsContent;
import com.quaterio.ynyn.root.AbstractContentView;
import com.quaterio.ynyn.root.AbstractPresenter;

public interface GoodsActivityConstants {

    interface MvpView extends AbstractContentView<GoodsContent> {
        void onVideoUrlLoad(String videoUrl);

        /**
         * Receives the clipboard text if it holds a goods link, or an empty string otherwise.
         */
        void onHandlerClipData(String goodsUrl);
    }

    interface MvpPresenter extends AbstractPresenter<MvpView> {
        void loadGoodsInfo(String goodsAddress);

        /**
         * 引导视频
         */
        void getInstructionalVideo();

        /**
         * 处理剪切板数据
         */
        void handlerClipData(ClipData clipData);
    }
}
