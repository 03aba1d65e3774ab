/*
 * Wraps one boolean play flag, given at construction and changed through setPlay.
 */
package com.quaterio.ynyn.event;

public class PlayEvent {

    private boolean isPlay ;

    public PlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
