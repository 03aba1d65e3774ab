// Stand-in for the RxTool helper library's RxTool: keeps the application context and runs delayed
// work on the main looper.
package com.vondear.rxtool;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RxTool {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Runs the listener on the main looper after delayMillis. */
    public static void delayToDo(long delayMillis, OnSimpleListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(listener::doSomething, delayMillis);
    }

    public interface OnSimpleListener {
        void doSomething();
    }
}
