/*
 * Callback interface for an image token string, a ShopInfoBean result and a data-less confirmation
 * from addShopInfo.
 */
package com.quaterio.ynyn.http.iview;

import com.quaterio.ynyn.base.BaseView;
import com.quaterio.ynyn.bean.ShopInfoBean;

public interface ShoppingView extends BaseView {
    void getImgToken(String token);
    void getShopInfo(ShopInfoBean shopInfoBean);
    void addShopInfo();
}
