/*
 * Connects Glide's ListPreloader to a RecyclerView. Each public constructor gets a RequestManager
 * from an Activity, Fragment or View. The private constructor then builds the preloader from that
 * manager and the model and size providers. The caller registers this object on a RecyclerView as
 * a scroll listener, and each scroll is forwarded to a wrapper that holds the preloader.
 */
package com.quaterio.ynyn.utils.pre;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestManager;

/**
 * 封装RecyclerView预加载，数据类实现ImageOrVideoSource 并实现对应方法
 * 即可预加载图片或视频。
 */
public final class RecyclerViewPreLoader<T extends ImageOrVideoSource> extends RecyclerView.OnScrollListener {
    private final RecyclerToListViewScrollListener recyclerScrollListener;

    public RecyclerViewPreLoader(Activity activity, ListPreloader.PreloadModelProvider<T> preloadModelProvider, ListPreloader.PreloadSizeProvider<T> preloadSizeProvider, int maxPreload) {
        this(Glide.with(activity), preloadModelProvider, preloadSizeProvider, maxPreload);
    }

    public RecyclerViewPreLoader(Fragment fragment, ListPreloader.PreloadModelProvider<T> preloadModelProvider, ListPreloader.PreloadSizeProvider<T> preloadSizeProvider, int maxPreload) {
        this(Glide.with(fragment), preloadModelProvider, preloadSizeProvider, maxPreload);
    }

    public RecyclerViewPreLoader(View view, ListPreloader.PreloadModelProvider<T> preloadModelProvider, ListPreloader.PreloadSizeProvider<T> preloadSizeProvider, int maxPreload) {
        this(Glide.with(view), preloadModelProvider, preloadSizeProvider, maxPreload);
    }

    /**
     * maxPreload caps how many items ahead of the visible ones the preloader requests. The
     * requests follow the lifecycle of the Activity, Fragment or View the manager came from.
     */
    private RecyclerViewPreLoader(RequestManager requestManager, ListPreloader.PreloadModelProvider<T> preloadModelProvider, ListPreloader.PreloadSizeProvider<T> preloadSizeProvider, int maxPreload) {
        ListPreloader<T> preLoader = new ListPreloader<>(requestManager, preloadModelProvider, preloadSizeProvider, maxPreload);
        this.recyclerScrollListener = new RecyclerToListViewScrollListener(preLoader);
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Only onScrolled is forwarded. Scroll state changes are not passed on to the preloader.
        recyclerScrollListener.onScrolled(view, dx, dy);
    }
}
