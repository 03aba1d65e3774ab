package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Handed to ShoppingView.getShopInfo. No caller reads a field of it.
 */
@Data
public class ShopInfoBean {
}
