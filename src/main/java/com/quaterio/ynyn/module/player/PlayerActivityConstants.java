/*
 * MVP contract for the player screen: the shared video presenter and view contracts, plus video
 * deletion and a callback that receives the deleted video's id.
 */
package com.quaterio.ynyn.module.player;

import com.quaterio.ynyn.module.common.VideoHandlerPresenter;
import com.quaterio.ynyn.module.common.VideoHandlerView;

public interface PlayerActivityConstants {

    interface MvpPresenter extends VideoHandlerPresenter<MvpView> {

        void deleteVideo(String videoId);

    }

    interface MvpView extends VideoHandlerView<String> {
        void deleteVideoCallBack(String videoId);
    }
}
