/*
 * Event carrying one boolean, set at construction and changeable later, that tells receivers
 * whether the payment succeeded.
 */
package com.quaterio.ynyn.event;

/**
 * Posted when a payment has been verified.
 */
public class PaySuccessFinishEvent {

    private boolean isPaySuccess;

    public PaySuccessFinishEvent(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }
}
