package com.quaterio.ynyn.view.ad;

/**
 * 广告的类型值
 */
public @interface AdTypeValue {
}
