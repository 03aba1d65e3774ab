package com.quaterio.ynyn.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品信息。Serializable, since it is returned as an Intent extra and kept in drafts.
 */
@Data
public class GoodsContent implements Serializable {

    private String goods_id;//商品id
    private String distributionId;//分销用户id，取自商品链接
    private String images;//商品图片
    private String title;//商品名称
    private int sold;//已售
    private int inventory;//库存
    private String price;//价格
}
