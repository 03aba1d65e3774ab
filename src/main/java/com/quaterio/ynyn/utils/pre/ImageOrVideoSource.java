package com.quaterio.ynyn.utils.pre;

/**
 * 图片或视频的预加载数据源接口
 */
public interface ImageOrVideoSource {

    /**
     * @param width  View的宽度（可以根据View的实际宽度与照片或视频宽度的比值来处理缩略图）
     * @param height View的高度（可以根据View的实际高度与照片或视频高度的比值来处理缩略图）
     */
    String convertImageUrl(int width, int height);

    /**
     * Returns the video address to preload; unlike convertImageUrl, it takes no size hints.
     */
    String convertVideoUrl();
}
