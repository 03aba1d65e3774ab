/*
 * Passes every touch to a GestureDetector and then to PlayerView's own handling. A confirmed
 * single tap toggles playWhenReady only when the controller is off; a double tap runs likeAction.
 */
package com.quaterio.ynyn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * ExoPlayer's PlayerView for the video pages. A double tap runs the like action; without a
 * controller a single tap pauses or resumes the video.
 */
public class CustomPlayerView extends PlayerView {

    private Runnable likeAction;
    /**
     * Built once in the three-argument constructor, which the other two chain to.
     */
    private final GestureDetector gestureDetector;

    public CustomPlayerView(Context context) {
        this(context, null);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent claim the down event. The view then keeps
                // receiving the move and up events the detector needs to tell taps apart.
                return true;
            }

            // This fires only after the double-tap timeout passes without a second tap, so a
            // double tap never also pauses.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Player player = getPlayer();
                if (player != null && !getUseController()) {
                    // Flipping playWhenReady pauses or resumes in place; the player and its
                    // position are kept.
                    player.setPlayWhenReady(!player.getPlayWhenReady());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Unlike the single tap, this runs whether or not the controller is used.
                if (likeAction != null) {
                    likeAction.run();
                }
                return true;
            }
        });
    }

    /**
     * 双击点赞的动作
     */
    public void setLikeAction(Runnable likeAction) {
        this.likeAction = likeAction;
    }

    /**
     * Returns false when no player is attached.
     */
    public boolean isPlaying() {
        Player player = getPlayer();
        return player != null && player.isPlaying();
    }

    /**
     * Called while the video plays: the controller never stays up over a playing video.
     */
    public void checkPlaying() {
        if (isControllerVisible()) {
            hideController();
        }
    }

    public void removeControllerVisibilityListener() {
        setControllerVisibilityListener(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        // super runs even when the detector handled the event, so PlayerView's controller still
        // sees the taps. The event counts as consumed if either one handled it.
        return super.onTouchEvent(event) || handled;
    }
}
