/*
 * Pairs a success flag with an int error code, both required by the constructor and replaceable
 * through setters. The code's values are not interpreted here.
 */
package com.quaterio.ynyn.event;

public class PaySuccessEvent {

    private boolean paySuccess;

    private int errCode;

    public PaySuccessEvent(boolean paySuccess, int errCode) {
        this.paySuccess = paySuccess;
        this.errCode = errCode;
    }

    public boolean isPaySuccess() {
        return paySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        this.paySuccess = paySuccess;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
