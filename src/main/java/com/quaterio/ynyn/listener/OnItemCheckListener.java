package com.quaterio.ynyn.listener;

/**
 * Check-state callback of a list row, with the row position and its check state.
 */
public interface OnItemCheckListener {
    void onItemCheckedListener(int position, boolean isChecked);
}
