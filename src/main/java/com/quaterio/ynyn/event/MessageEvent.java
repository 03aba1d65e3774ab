/*
 * Holds a read-state string, an int type and a refresh flag. Constructors set the string and
 * optionally the flag. The type starts at 0 and changes only through setType.
 */
package com.quaterio.ynyn.event;

public class MessageEvent {

    private String is_read;

    private int type ;

    /**
     * False unless the two-argument constructor or setRefurbishMessage sets it to true.
     */
    private boolean refurbishMessage = false;

    public MessageEvent(String is_read) {
        this.is_read = is_read;
    }

    public MessageEvent(String is_read, boolean refurbishMessage) {
        this.is_read = is_read;
        this.refurbishMessage = refurbishMessage;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRefurbishMessage() {
        return refurbishMessage;
    }

    public void setRefurbishMessage(boolean refurbishMessage) {
        this.refurbishMessage = refurbishMessage;
    }
}
