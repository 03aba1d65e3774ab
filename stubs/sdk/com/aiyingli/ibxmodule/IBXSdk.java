// Stand-in for the IBX game-wall SDK's IBXSdk: init keeps the settings; post has no game-wall
// service to ask, so it answers failed on the main looper.
package com.aiyingli.ibxmodule;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class IBXSdk {
    private static final IBXSdk INSTANCE = new IBXSdk();

    private Application application;
    private String appId;
    private String userId;
    private String deviceId;
    private String appKey;
    private String callbackDomain;

    public static IBXSdk getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId, String userId, String deviceId, String appKey,
                     String callbackDomain) {
        this.application = application;
        this.appId = appId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.appKey = appKey;
        this.callbackDomain = callbackDomain;
    }

    public void post(IBXListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.failed("game wall unavailable"));
    }
}
