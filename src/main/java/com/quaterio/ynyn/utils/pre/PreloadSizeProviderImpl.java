/*
 * Gives Glide's ListPreloader one fixed width and height pair for every item, set once at
 * construction.
 */
package com.quaterio.ynyn.utils.pre;

import com.bumptech.glide.ListPreloader;

/**
 * 预加载尺寸提供器实现类,为ListPreloader提供预加载的尺寸
 */
public class PreloadSizeProviderImpl<T extends ImageOrVideoSource> implements ListPreloader.PreloadSizeProvider<T> {

    private final int[] size;

    public PreloadSizeProviderImpl(int width, int height) {
        // Index 0 holds the width and index 1 the height. The same array instance is returned on
        // every call.
        size = new int[]{width, height};
    }

    @Override
    public int[] getPreloadSize(T item, int adapterPosition, int itemPosition) {
        //返回固定的预加载尺寸
        return size;
    }
}
