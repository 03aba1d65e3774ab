package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 观看视频获得的贡献度。state "0" 未达上限
 */
@Data
public class GDPScore {

    private String state;
    private String reqtimes;//已请求次数
    private String conNum;//本次贡献度
}
