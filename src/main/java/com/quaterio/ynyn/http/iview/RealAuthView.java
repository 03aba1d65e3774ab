/*
 * Callback interface with two separate image-token callbacks, plus a state string and an update
 * result string.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;

public interface RealAuthView  extends BaseView {
    void getImgToken1(String s);

    void getImgToken2(String s);

    void realAuthState(String s);

    void updateRealAuth(String s);
}
