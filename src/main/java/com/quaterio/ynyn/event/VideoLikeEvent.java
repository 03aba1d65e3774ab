/*
 * Wraps one VideoBean set at construction, and the reference cannot be replaced afterwards because
 * there is no setter.
 */
package com.quaterio.ynyn.event;

import com.quaterio.ynyn.bean.VideoBean;

/**
 * <p>
 * 视频点赞的 event
 */
public class VideoLikeEvent {

    private VideoBean videoBean;

    public VideoLikeEvent(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

}
