package com.quaterio.ynyn.event;

/**
 * Result of shielding a video. code "1" means the video was shielded.
 */
public class AuditVideoEvent {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
