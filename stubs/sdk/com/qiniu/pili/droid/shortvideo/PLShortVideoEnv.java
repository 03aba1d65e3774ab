// Stand-in for the Qiniu short-video SDK's PLShortVideoEnv: a licence check with no licence
// server behind it, so it always answers unauthorized.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    public static void checkAuthentication(Context context, PLAuthenticationResultListener listener) {
        listener.onAuthorizationResult(PLAuthenticationResultListener.UNAUTHORIZED);
    }
}
