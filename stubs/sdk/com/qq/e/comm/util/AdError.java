// Stand-in for the Tencent GDT ad SDK's AdError: the error code and message of a failed load.
package com.qq.e.comm.util;

public class AdError {
    /** The SDK's "no ad filled" code, which every stand-in load reports. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
