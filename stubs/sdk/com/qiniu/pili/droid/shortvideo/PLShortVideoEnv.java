// Stand-in for the Qiniu short-video SDK's PLShortVideoEnv: there is no licence to check, so the
// app counts as authorized.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    public static void checkAuthentication(Context context, PLAuthenticationResultListener listener) {
        listener.onAuthorizationResult(PLAuthenticationResultListener.AUTHORIZED);
    }
}
