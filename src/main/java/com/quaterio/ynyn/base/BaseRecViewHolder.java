/*
 * Row holder that caches each child view it looks up by id, so repeated binds skip findViewById.
 */
package com.quaterio.ynyn.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecAdapter; child views are looked up by id once and then kept.
 */
public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    private BaseRecViewHolder(View itemView) {
        super(itemView);
    }

    public static BaseRecViewHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecViewHolder(itemView);
    }

    /**
     * Checks the cache first. A miss calls findViewById and stores the result, even null; a stored
     * null is searched again next time because get also returns null for it.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }
}
