package com.quaterio.ynyn.http.response;

import lombok.Data;

/**
 * A failed request as SimpleOb.convertErrorResult makes it: the HTTP status or a local code, the
 * server's message and its own error code.
 */
@Data
public class ErrorResult {
    /**
     * A missing, invalid or expired token answers 401.
     */
    public static final int AUTH_FAILED = 401;

    private int code;
    private String msg;
    private String errorCode;
    private Throwable error;

    public boolean isAuthFailed() {
        return code == AUTH_FAILED;
    }
}
