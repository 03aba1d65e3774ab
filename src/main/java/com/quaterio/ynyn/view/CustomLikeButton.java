/*
 * The liked state lives in one field and is mirrored to both the selected flag and the icon
 * through updateIcon. Taps go through onClick, which flips the state and reports it; setLiked only
 * redraws.
 */
package com.quaterio.ynyn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaterio.ynyn.R;

/**
 * 点赞按钮: a tap flips the state and reports it to the OnLikeListener.
 */
public class CustomLikeButton extends AppCompatImageView implements View.OnClickListener {

    private boolean liked;
    private OnLikeListener onLikeListener;

    public CustomLikeButton(Context context) {
        this(context, null);
    }

    public CustomLikeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is its own click listener, so calling setOnClickListener elsewhere would
        // replace it and stop the toggling.
        setOnClickListener(this);
        // The button starts unliked, so the off icon shows until setLiked is called.
        updateIcon();
    }

    /**
     * Sets the state without calling the listener.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        updateIcon();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public void onClick(View v) {
        // The state and icon change before the listener runs, so a listener reading the button
        // sees the new state. To roll back, a listener can call setLiked with the old value
        // without being called again.
        liked = !liked;
        updateIcon();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
    }

    private void updateIcon() {
        // setSelected lets state-list drawables and backgrounds follow the liked state as well.
        setSelected(liked);
        setImageResource(liked ? R.mipmap.home_like_on : R.mipmap.home_like_off);
    }

    public interface OnLikeListener {
        void liked(CustomLikeButton likeButton);

        void unLiked(CustomLikeButton likeButton);
    }
}
