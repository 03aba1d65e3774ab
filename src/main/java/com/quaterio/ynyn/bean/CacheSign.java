package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 本地缓存的签到状态。userId and date start as "" so a fresh instance can be compared without a
 * null check.
 */
@Data
public class CacheSign {

    private boolean sign;//是否已签到
    private String date = "";//签到日期
    private String userId = "";//用户id
}
