package com.quaterio.ynyn.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调页
 *
 */
public class WXEntryActivity extends WXCallbackActivity {
    //需要继承WXCallbackActivity，其他不需要做任何修改
}
