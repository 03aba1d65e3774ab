/*
 * Supplies Glide's ListPreloader with the items to preload and, for each item, an image request
 * built from the item's own URL conversion at the current width and height. The size and
 * placeholder fields are read when each request is built, so later updates only affect requests
 * built afterwards.
 */
package com.quaterio.ynyn.utils.pre;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 加载数据源提供器实现类,ListPreloader会在列表滚动时调用此类返回具体实现方式通知Glide进行下载图片
 */
public class PreloadModelProviderImpl<T extends ImageOrVideoSource> implements ListPreloader.PreloadModelProvider<T> {
    //需要预加载的数据源集合
    private List<T> data;

    //加载失败及加载中的占位图资源ID(为0表示无)
    private int resource;

    //一般情况下照片或视频的缩略图尺寸完全等于显示缩略图的View的尺寸，但是也可以根据实际情况处理
    //缩略图一般是显示在RecyclerView或ListView或GridView上，根据实际情况设置合适的尺寸
    private int width, height;

    //Glide 的请求构建控制器
    private RequestManager manager;

    public PreloadModelProviderImpl(List<T> data, int width, int height, RequestManager manager) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.manager = manager;
    }

    /**
     * 某些情况下width和height会变化，所以需要更新
     **/
    public void updateWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 某些情况下resource会变化，所以需要更新
     */
    public void updateResource(int resource) {
        this.resource = resource;
    }

    @Override
    public List<T> getPreloadItems(int position) {
        return data; //这里实现改成始终返回所有图片进行预加载
    }

    @Override
    public RequestBuilder<?> getPreloadRequestBuilder(T item) {
        // The width and height are passed to the item so it can choose a thumbnail URL that
        // matches the view size.
        String url = item.convertImageUrl(width, height);
        RequestOptions options = new RequestOptions();
        // The default value 0 means no placeholder or error image, and negative IDs are skipped
        // too.
        if (resource > 0) {
            options = options
                    .error(resource)
                    .placeholder(resource);
        }
        // The override is applied only when both sides are positive. A zero or negative side
        // leaves the request without a fixed size.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return manager.load(url).apply(options);
    }
}
