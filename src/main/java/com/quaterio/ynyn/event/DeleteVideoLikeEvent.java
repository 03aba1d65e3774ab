package com.quaterio.ynyn.event;

/**
 * Posted when a video is removed from the like list.
 */
public class DeleteVideoLikeEvent {

    private boolean isDelete;

    public DeleteVideoLikeEvent(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}
