package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 关注或粉丝列表的一项。flag: 0 未关注，1 已关注，2 互相关注
 */
@Data
public class ConcernOrFansBean {

    private long id;//用户id
    private String image;//头像
    private String nick_name;//昵称
    private String id_number;
    private String create_date;//关注时间（毫秒时间戳）
    private int flag;

    /**
     * Never null: an absent image yields "".
     */
    public String getUserAvatar() {
        return image == null ? "" : image;
    }
}
