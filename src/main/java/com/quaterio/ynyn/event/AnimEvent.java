/*
 * Holds an int visibility code and a player flag, both changeable through setters; the
 * one-argument constructor leaves the code at 0.
 */
package com.quaterio.ynyn.event;

public class AnimEvent {


    /**
     * An int despite the boolean-style name, and isVisible() returns this raw code.
     */
    private int isVisible = 0;

    private boolean isPlayer;

    public AnimEvent(boolean isPlayer) {
        this.isPlayer = isPlayer;
    }

    public AnimEvent(boolean isPlayer, int isVisible) {
        this.isPlayer = isPlayer;
        this.isVisible = isVisible;
    }


    public int isVisible() {
        return isVisible;
    }

    public void setVisible(int visible) {
        isVisible = visible;
    }

    public boolean isPlayer() {
        return isPlayer;
    }

    public void setPlayer(boolean player) {
        isPlayer = player;
    }
}
