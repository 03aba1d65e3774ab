/*
 * Rewarded-advert counts under data: finish_num done out of total_num allowed.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 激励广告次数
 */
@Data
public class AdvertisingTimesBean {

    private DataEntity data;

    @Data
    public static class DataEntity {
        private int finish_num;//已完成次数
        private int total_num;//总次数
    }
}
