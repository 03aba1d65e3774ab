/*
 * Holds one trading record; Lombok's @Data generates getters, setters, equals, hashCode and
 * toString, and every field except weChatOpenMsg, dates and price included, is kept as text.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 交易记录实体类
 */
@Data
public class TradingRecordBean {
    private String orderName;
    private String orderId;
    private String orderNum;
    private String ownerId;
    private String ownerIdNumber;
    private String payCategory;
    private String status;
    private String createDate;
    private String endDate;
    private String memberCategory;
    private String memberDuration;
    private String orderType;
    private String payDate;
    private String price;
    private WxOrderBean weChatOpenMsg;
    private String aliPayOpenMsg;
}
