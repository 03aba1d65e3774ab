// Stand-in for the XPopup library's OnSelectListener: the picked list entry.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
