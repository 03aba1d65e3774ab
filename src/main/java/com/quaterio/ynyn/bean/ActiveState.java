package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 活动状态：status "0" 显示商城，"1" 活动进行中，"2" 活动已结束
 */
@Data
public class ActiveState {

    private String status;
}
