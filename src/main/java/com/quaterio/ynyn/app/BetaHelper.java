package com.quaterio.ynyn.app;

import android.app.Application;
import android.content.Context;

import com.quaterio.ynyn.bean.UserBean;
import com.tencent.bugly.Bugly;

/**
 * Bugly crash reporting and Beta upgrade checks (the side menu's version row calls
 * Beta.checkUpgrade once this has run).
 */
public class BetaHelper {
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /** Starts Bugly with its Beta upgrade module; ThirdPartySdkHelp runs it off the main thread. */
    public static void init(Application application) {
        Bugly.init(application, BUGLY_APP_ID, false);
    }

    /** Tags later crash reports with the logged-in user's id. */
    public static void setUserId(Context context, UserBean userBean) {
        Bugly.setUserId(context, userBean.getId());
    }
}
