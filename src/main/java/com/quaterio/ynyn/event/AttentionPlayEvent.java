/*
 * Wraps one boolean play flag, given at construction, read with isPlay() and replaced with
 * setPlay().
 */
package com.quaterio.ynyn.event;

public class AttentionPlayEvent {

    private boolean isPlay ;

    public AttentionPlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
