/*
 * Holds the fields of an order response as raw strings with no parsing or checks. Lombok @Data
 * generates getters, setters, equals, hashCode and toString, and no field has a default, so any
 * value not supplied stays null.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class WxOrderBean {

    /**
     *  随机字符串
     */
    private String nonce_str;

    /**
     * 订单id
     */
    private String orderId;


    /**
     * 签名
     */
    private String sign;


    /**
     * 错误码
     */
    private String err_code;


    /**
     * 错误返回的信息描述
     */
    private String err_code_des;


    /**
     * 返回信息
     */
    private String return_msg;


    /**
     * 商户号
     */
    private String mch_id;


    /**
     * 预支付会话标识
     */
    private String prepay_id;


    /**
     * 时间戳
     */
    private String timeStamp;


    /**
     * 终端设备号
     */
    private String device_info;


    /**
     * 公众账号ID
     */
    private String appid;



    /**
     * 支付类型
     */
    private String trade_type;


    /**
     * 业务结果
     */
    private String result_code;


    /**
     * 返回状态码
     */
    private String return_code;


}
