/*
 * Describes one membership benefit with image, note, name, description and type; Lombok @Data adds
 * accessors and equality.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class PlusRewardBean {

    private String image;// 权益图像
    private String note;// 权益文本标签
    private String interestDesc;// 权益描述
    private String interestName;// 权益名称
    private int type;// 权益类型 0: 化妆卡 1：聊天室入场特效 2：IM入场特效

    /**
     * note and type are not set here, so they stay null and 0.
     */
    public PlusRewardBean(String image, String desc, String name) {
        this.image = image;
        this.interestDesc = desc;
        this.interestName = name;
    }
}
