package com.quaterio.ynyn.utils.pre;

import android.widget.AbsListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands a RecyclerView's scroll to an AbsListView.OnScrollListener (Glide's ListPreloader) as
 * first visible position, visible count and item count.
 */
public final class RecyclerToListViewScrollListener extends RecyclerView.OnScrollListener {
    private final AbsListView.OnScrollListener scrollListener;

    public RecyclerToListViewScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a LinearLayoutManager (ViewPager2 uses one) can tell the visible range.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int visibleCount = Math.abs(firstVisible - layoutManager.findLastVisibleItemPosition());
        int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        scrollListener.onScroll(null, firstVisible, visibleCount, itemCount);
    }
}
