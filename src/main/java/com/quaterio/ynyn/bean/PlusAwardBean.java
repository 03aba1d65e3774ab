/*
 * Pairs a reward image with its note; Lombok @Data adds accessors, equality and toString.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class PlusAwardBean {

    private String rewardImage;//奖励logo
    private String rewardNote;//奖励内容

    public PlusAwardBean(String image, String note) {
        this.rewardImage = image;
        this.rewardNote = note;
    }
}
