/*
 * Custom dislike dialog for TTAdSdk ads. It flattens the SDK's nested filter words into one list
 * and shows them in the layout's list view through an inner adapter. When an item is tapped, it
 * dismisses itself and clears the ad container of the QuadsSDKManager handler stored in
 * dislikeCallback.
 */
package app.dislike;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.quads.show.QuadsSDKManager;
import com.quads.vvshow.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    public final List<FilterWord> filterWords;
    /**
     * Set by the caller after construction. When it is null, tapping an item only dismisses the
     * dialog.
     */
    public DislikeCallback dislikeCallback;

    public DislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        this.filterWords = flattenWords(filterWords);
    }

    /**
     * Recursively replaces each word that has second options with its flattened options, so [A,
     * B{B1, B2}] becomes [A, B1, B2]. A null list yields an empty one, so filterWords is never
     * null.
     */
    public final List<FilterWord> flattenWords(List<FilterWord> words) {
        List<FilterWord> result = new ArrayList<>();
        if (words != null) {
            for (FilterWord word : words) {
                if (word.hasSecondOptions()) {
                    result.addAll(flattenWords(word.getOptions()));
                } else {
                    result.add(word);
                }
            }
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Returns the same list view id that onCreate looks up.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    public class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Builds a new TextView on every call and ignores convertView. Padding is 40 px on
            // each side.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (dislikeCallback != null) {
                    try {
                        FilterWord filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {
                    }
                    // Assumes the callback is a QuadsDislikeHandler, so any other DislikeCallback
                    // implementation throws ClassCastException here.
                    QuadsSDKManager.QuadsDislikeHandler dislikeHandler = (QuadsSDKManager.QuadsDislikeHandler) dislikeCallback;
                    dislikeHandler.sdkManager.adContainer.removeAllViews();
                }
            }
        });
    }

    /**
     * Declares no methods, so the click handler relies on the concrete QuadsDislikeHandler type
     * instead.
     */
    public interface DislikeCallback {
    }
}
