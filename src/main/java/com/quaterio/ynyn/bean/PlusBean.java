/*
 * Groups one membership tier's number, level and name with its price, benefit and award lists;
 * Lombok @Data generates accessors and equality.
 */
package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

@Data
public class PlusBean {
    private int id;//会员编号
    private int memberLevelType;//会员等级
    private String memberName;//会员名称
    private List<PlusPriceBean> priceList;//会员价格
    private List<PlusRewardBean> rewardList;//会员权益
    private List<PlusAwardBean> awardList;//会员奖励
}
