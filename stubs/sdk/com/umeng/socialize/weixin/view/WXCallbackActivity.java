// Stand-in for the Umeng share SDK's WXCallbackActivity (the WeChat callback page): a plain
// Activity; with no WeChat result to hand on, it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
