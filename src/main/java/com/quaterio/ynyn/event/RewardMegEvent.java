/*
 * Plain holder of three strings for a reward (type, description and points), each null until its
 * setter runs.
 */
package com.quaterio.ynyn.event;

/**
 * One reward message, e.g. type "register" with its description and points.
 */
public class RewardMegEvent {

    private String type;

    private String type_desc;

    /**
     * Stored as a String, so a receiver must parse it before doing any arithmetic.
     */
    private String points;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
