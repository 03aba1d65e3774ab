/*
 * Callback interface with three string results: an image token, an auth state and an update
 * result.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;

public interface PassPortView extends BaseView {
    void getImgToken(String s);

    void realAuthState(String s);

    void updatePassPort(String s);
}
