package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 推荐或关注的用户。flag: "0" 未关注，"1" 已关注，"2" 互相关注
 */
@Data
public class FansBean {

    private long id;//用户id
    private String image;//头像
    private String nick_name;//昵称
    private String id_number;
    private int fans_number;//粉丝数
    private String flag;

    /**
     * Never null: an absent image yields "".
     */
    public String getUserAvatar() {
        return image == null ? "" : image;
    }
}
