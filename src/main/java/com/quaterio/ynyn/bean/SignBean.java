package com.quaterio.ynyn.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 签到信息。state 1 今日未签到。Serializable, since screens keep it in their saved state.
 */
@Data
public class SignBean implements Serializable {

    private int state;
    private String type;
    private String msg_info;
    private String connum;//今日贡献度
    private int repair_card_num;//补签卡数量
    private String image_address;//分享图片地址
    private boolean share_status;//是否已分享
    private boolean ad_status;//是否已看广告
    private List<SignlistBean> signlist;

    @Data
    public static class SignlistBean implements Serializable {
        private String day;//日期
        private String connum;//当天贡献度
        private int state;//0 未签到 1 已签到 2 漏签可补签
    }
}
