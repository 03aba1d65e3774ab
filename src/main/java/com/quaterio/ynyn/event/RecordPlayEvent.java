/*
 * Wraps one boolean play flag, given in the constructor, read with isPlay() and replaced with
 * setPlay().
 */
package com.quaterio.ynyn.event;

public class RecordPlayEvent {
    private boolean isPlay;

    public RecordPlayEvent(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }


}
