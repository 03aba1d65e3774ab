/*
 * Callback interface whose single method signals a result without carrying any data.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;

public interface CodeView extends BaseView {
    void codeResult();
}
