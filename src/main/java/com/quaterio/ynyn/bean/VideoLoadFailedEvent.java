/*
 * Event object holding one VideoBean, which is null until setVideoBean is called.
 */
package com.quaterio.ynyn.bean;

public class VideoLoadFailedEvent {
    private VideoBean videoBean;

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }
}
