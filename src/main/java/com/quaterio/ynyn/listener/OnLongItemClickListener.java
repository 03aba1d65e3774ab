package com.quaterio.ynyn.listener;

/**
 * Row long-press callback; position is the row's index in the adapter's list.
 */
public interface OnLongItemClickListener {
    void onLongItemClickListener(int position);
}
