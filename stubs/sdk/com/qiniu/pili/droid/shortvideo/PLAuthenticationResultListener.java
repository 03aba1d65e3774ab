// Stand-in for the Qiniu short-video SDK's PLAuthenticationResultListener: -1 unchecked, 0
// unauthorized, 1 authorized.
package com.qiniu.pili.droid.shortvideo;

public interface PLAuthenticationResultListener {
    int UNCHECK = -1;
    int UNAUTHORIZED = 0;
    int AUTHORIZED = 1;

    void onAuthorizationResult(int result);
}
