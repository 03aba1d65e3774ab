package com.quaterio.ynyn.widget.pagerlayoutmanager;

/**
 * Every method defaults to a no-op, so implementers override only the events they use.
 */
public interface OnViewPagerListener {
    /**
     * Called when the list is first loaded
     */
    default void onInitComplete() {}

    /**
     * Call to release the previous item
     *
     */
    default void onPageRelease(boolean isNext, int position) {}

    /**
     * Called after item selection
     *
     */
    default void onPageSelected(int position, boolean isBottom) {}
}
