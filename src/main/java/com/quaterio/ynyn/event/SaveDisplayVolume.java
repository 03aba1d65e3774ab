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
 * 保存商品卡片展示量的事件
 */
@Data
public class SaveDisplayVolume {

    private final String videoId;

    private final String goodsId;

    private final Class<? extends Context> senderType;

    public SaveDisplayVolume(@NonNull String videoId, @NonNull String goodsId, @NonNull Class<? extends Context> senderType) {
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
        // Builds a fresh map on each call with only goods_id and video_id, so senderType is never
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("video_id", videoId);
        return map;
    }

}
