package com.quaterio.ynyn.base;

/**
 * View side of the old-style presenters in http/impl: every view receives request failures as a
 * message.
 */
public interface BaseView {
    void onError(String msg);
}
