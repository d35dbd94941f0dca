/*
 * Each gesture passes first through onInterceptTouchEvent, which stays out of the way until the
 * content child cannot scroll further up and the finger has moved down by more than the touch
 * slop; from then on onTouchEvent gets the moves. Each move resizes the top view to half the
 * finger's distance and reports it to the animation listener, and the release decides between
 * refresh and cancel. The gesture state (downY, lastPulled, pulling, refreshing) is shared by the
 * two handlers. Nothing is intercepted until setTopLayoutView has been called, or between a
 * refresh starting and cancelRefresh.
 */
package com.zalsatec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh around a list: pulling the list down while it is at its top uncovers the top
 * layout view. Letting go past three quarters of that view's height starts a refresh (the header
 * stays until cancelRefresh); letting go earlier cancels it.
 */
public class PushCardLayout extends LinearLayout {
    /**
     * Compared with lastPulled / topHeight: with a top view 200 px high, a release at 150 px
     * uncovered, which is 300 px of finger travel, refreshes and 149 px cancels.
     */
    private static final float REFRESH_FACTOR = 0.75f;

    public interface DataListener {
        void onCancel();

        void onRefresh();
    }

    public interface AnimationListener {
        /**
         * isToTop is true while the pull moves back up; factor is the uncovered share of the top
         * view.
         */
        void onPull(View card, boolean isToTop, float factor);

        void onRefreshStart(View card);

        void onRefreshing(View card);
    }

    private final int touchSlop;
    private View topView;
    /**
     * Natural height measured once in setTopLayoutView; while it is 0 neither onPull nor a refresh
     * can happen.
     */
    private int topHeight;
    private DataListener dataListener;
    private AnimationListener animationListener;
    private float downY;
    private float lastPulled;
    /**
     * Set by interception and cleared on release; while false, onTouchEvent hands events to
     * LinearLayout.
     */
    private boolean pulling;
    private boolean refreshing;

    public PushCardLayout(Context context) {
        this(context, null);
    }

    public PushCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTopLayoutView(View view) {
        if (topView != null) {
            removeView(topView);
        }
        topView = view;
        // Unconstrained specs give the view's natural height before any layout pass; it is then
        // added with height 0, so it starts fully covered.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        topHeight = view.getMeasuredHeight();
        // Index 0 puts the top view above the content, and content() then takes the first other
        // child.
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setDataListener(DataListener listener) {
        this.dataListener = listener;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Ends a refresh: the top view is covered again.
     */
    public void cancelRefresh() {
        refreshing = false;
        pulling = false;
        setTopShown(0);
    }

    /**
     * Without a content child the list counts as being at its top, so a pull can start anyway.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != topView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topView == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                // canScrollVertically(-1) is false when the content cannot scroll further up, that
                // is, when it shows its first row.
                boolean atTop = content == null || !content.canScrollVertically(-1);
                // Upward moves and moves inside the slop leave pulling false, so the content keeps
                // scrolling normally.
                if (atTop && ev.getY() - downY > touchSlop) {
                    pulling = true;
                    lastPulled = 0;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the content, which gets ACTION_CANCEL.
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the distance from the down point, which includes the slop: a finger 240 px
                // below downY gives 120, shown as min(120, 1.5 × topHeight).
                float pulled = Math.max(0, (ev.getY() - downY) / 2);
                setTopShown((int) Math.min(pulled, topHeight * 1.5f));
                if (animationListener != null && topHeight > 0) {
                    // isToTop is true when this move uncovers less than the previous one did.
                    animationListener.onPull(topView, pulled < lastPulled, pulled / topHeight);
                }
                lastPulled = pulled;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Decided on the last move's value, not on the release position; ACTION_CANCEL is
                // handled the same way as a release.
                if (topHeight > 0 && lastPulled / topHeight >= REFRESH_FACTOR) {
                    refreshing = true;
                    // Snaps an over-pull back to exactly the top view's full height.
                    setTopShown(topHeight);
                    if (animationListener != null) {
                        animationListener.onRefreshStart(topView);
                        animationListener.onRefreshing(topView);
                    }
                    if (dataListener != null) {
                        dataListener.onRefresh();
                    }
                } else {
                    setTopShown(0);
                    if (dataListener != null) {
                        dataListener.onCancel();
                    }
                }
                return true;
            default:
                // While pulling, other actions such as extra pointers are also consumed.
                return true;
        }
    }

    private void setTopShown(int height) {
        if (topView == null) {
            return;
        }
        // These are the params given in setTopLayoutView; setLayoutParams makes the new height
        // take effect.
        ViewGroup.LayoutParams lp = topView.getLayoutParams();
        lp.height = height;
        topView.setLayoutParams(lp);
    }
}
