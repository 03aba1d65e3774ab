/*
 * Lets a caller ask whether an ad or a video is playing.
 */
package com.quaterio.ynyn.module.home;

public interface PlayingStatusView {
    /**
     * 是否在播放广告或视频
     */
    boolean isPlayingAdOrVideo();
}
