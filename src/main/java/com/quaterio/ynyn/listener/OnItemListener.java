package com.quaterio.ynyn.listener;

import android.view.View;

/**
 * Row click callback of the list adapters; position is the row's index in the adapter's list.
 */
public interface OnItemListener {
    void onItemClickListener(View view, int position);
}
