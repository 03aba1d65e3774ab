/*
 * Builds ExoPlayer cache keys so that URLs carrying the same video_id query value share one cached
 * copy. A key already set on the DataSpec always takes precedence.
 */
package com.quaterio.ynyn.utils.player;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

/**
 * @description :
 * ExoPlayer缓存key生成：优先使用dataSpec.key，否则以url中video_id的value作为key，
 * 没有video_id时使用完整url
 */
public class CustomCacheKeyFactory implements CacheKeyFactory {

    public static final String VIDEO_ID_KEY = "video_id";

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return (dataSpec.key != null) ? dataSpec.key : generateKey(dataSpec.uri);
    }

    String generateKey(Uri uri) {
        return convertCacheKey(uri);
    }

    /**
     * 根据参数 ‘video_id’ 返回key值，参数为空时返回完整url
     */
    public static String convertCacheKey(Uri uri) {
        // For a URL ending in ?video_id=abc the key is abc, whatever the host or other parameters
        // are. An empty video_id= falls back to the full URL string.
        String videoId = uri.getQueryParameter(VIDEO_ID_KEY);
        if (videoId == null || videoId.isEmpty()) {
            return uri.toString();
        } else {
            return videoId;
        }
    }
}
