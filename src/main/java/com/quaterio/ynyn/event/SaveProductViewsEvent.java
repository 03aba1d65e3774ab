/*
 * Holds a video id, a goods id and a sender class, all final, and turns the two ids into a
 * request-parameter map.
 */
package com.quaterio.ynyn.event;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.NonNull;

/**
 * <p>
 * 展示量
 */
@Data
public class SaveProductViewsEvent {

    private final String videoId;

    private final String goodsId;

    private final Class<? extends Context> senderType;

    public SaveProductViewsEvent(@NonNull String videoId, @NonNull String goodsId, @NonNull Class<? extends Context> senderType) {
        this.videoId = videoId;
        this.goodsId = goodsId;
        this.senderType = senderType;
    }

    /**
     * 转换为请求参数
     *
     * @return {@link java.util.Map}
     */
    public Map<String, Object> convertRequestParams() {
        // A capacity of 6 fits both entries without resizing, and senderType is left out, so only
        // goods_id and video_id go into the map.
        Map<String, Object> map = new HashMap<>(6);
        map.put("goods_id", goodsId);
        map.put("video_id", videoId);
        return map;
    }

}
