/*
 * Alipay order info string and its order id, with both a no-arg and an all-fields constructor.
 */
package com.quaterio.ynyn.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 支付宝订单
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AliOrderBean {

    private String orderInfo;//支付宝订单信息
    private String orderId;//订单id
}
