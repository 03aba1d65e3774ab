/*
 * Holds an id, a praise flag and a count, all required by the single constructor and each
 * replaceable through its own setter.
 */
package com.quaterio.ynyn.event;

public class LikeEvent {

    private long id;

    /**
     * Exposed as isFlag_praise() and setFlag_praise(), so the field's "is" prefix is not repeated
     * in the accessor names.
     */
    private boolean isFlag_praise ;

    private long point_number;

    public LikeEvent(long id, boolean isFlag_praise, long point_number) {
        this.id = id;
        this.isFlag_praise = isFlag_praise;
        this.point_number = point_number;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isFlag_praise() {
        return isFlag_praise;
    }

    public void setFlag_praise(boolean flag_praise) {
        isFlag_praise = flag_praise;
    }

    public long getPoint_number() {
        return point_number;
    }

    public void setPoint_number(long point_number) {
        this.point_number = point_number;
    }

}
