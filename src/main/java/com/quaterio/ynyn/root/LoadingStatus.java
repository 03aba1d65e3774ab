/*
 * Restricts int values annotated with it to the four AbstractView.Status constants, checked by
 * lint at build time only since retention is SOURCE.
 */
package com.quaterio.ynyn.root;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({AbstractView.Status.PAGE_STATUS_SUCCESS, AbstractView.Status.PAGE_STATUS_LOADING,
        AbstractView.Status.PAGE_STATUS_FAILED, AbstractView.Status.PAGE_STATUS_NETWORK_ERROR})
@Retention(RetentionPolicy.SOURCE)
@interface LoadingStatus {
}
