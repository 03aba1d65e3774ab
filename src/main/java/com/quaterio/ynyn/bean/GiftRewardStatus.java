/*
 * Data holder pairing a numeric code with a nested payload of counters, a cool-down value and
 * award text. Lombok @Data generates the accessors.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class GiftRewardStatus {

    private Integer code;
    private DataBean data;

    @Data
    public static class DataBean {

        private int ad_cool_time;
        private int finish_num;
        private String ad_award;
        private int total_num;
    }
}
