package com.zalsatec.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.basecontroller.R;

/**
 * A list card that loads more when it is pushed up past its end: it holds a RecyclerView and,
 * below it, a "loading" line. When the list reaches its last row the listener is asked for more
 * (once, until finishLoadMore); a list scrolled back up off its end while loading ends the load
 * (onLoadFinished).
 * With a top view set (setTopLayoutView) the card is also pulled down from the list's top to
 * refresh: the top view opens with the pull (AnimationListener.onPull with how far, as a share of
 * its height), and a release past three quarters of it asks RefreshListener.onRefresh, then
 * onRefreshEnd once that returns (stopRefresh closes the view again).
 */
public class PushCardLayout extends LinearLayout {

    /** What the card asks of its screen. */
    public interface LoadMoreListener {
        void onLoadMore();

        void onLoadFinished();
    }

    /** What the card asks of its screen on a pull from the top. */
    public interface RefreshListener {
        void onRefreshEnd();

        void onRefresh();
    }

    /** Tells the screen how the top view moves, so it can change its text and arrow. */
    public interface AnimationListener {
        void onStart(View view);

        void onRelease(View view);

        /** lessThanTwo: the pull is still shorter than twice the top view's height. */
        void onPull(View view, boolean lessThanTwo, float distanceFactor);
    }

    private static final float REFRESH_FACTOR = 0.75f;

    private LoadMoreListener listener;
    private RefreshListener refreshListener;
    private AnimationListener animationListener;
    private View topView;
    private int topHeight;
    private float downY;
    private boolean pulling;
    private TextView loadingText;
    private boolean loading;

    public PushCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDataListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /** Puts view above the list, closed until the card is pulled down. */
    public void setTopLayoutView(View view) {
        if (topView != null) {
            removeView(topView);
        }
        topView = view;
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        topHeight = view.getMeasuredHeight();
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Closes the top view after a refresh. */
    public void stopRefresh() {
        setTopOpening(0);
    }

    private void setTopOpening(int height) {
        if (topView != null) {
            topView.getLayoutParams().height = height;
            topView.requestLayout();
        }
    }

    private boolean listAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                return !getChildAt(i).canScrollVertically(-1);
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (topView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling
                && ev.getY() > downY && listAtTop()) {
            pulling = true;
            if (animationListener != null) {
                animationListener.onStart(topView);
            }
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        // The top view opens at half the finger's travel.
        float distance = Math.max(0, (ev.getY() - downY) / 2);
        float factor = topHeight > 0 ? distance / topHeight : 0;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            setTopOpening((int) distance);
            if (animationListener != null) {
                animationListener.onPull(topView, distance < 2 * topHeight, factor);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pulling = false;
            if (factor >= REFRESH_FACTOR && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                setTopOpening(topHeight);
                if (animationListener != null) {
                    animationListener.onRelease(topView);
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            refreshListener.onRefreshEnd();
                        }
                    });
                }
            } else {
                setTopOpening(0);
            }
        }
        return true;
    }

    /** Ends the load: the loading line goes and the next push may ask again. */
    public void finishLoadMore() {
        loading = false;
        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingText = new TextView(getContext());
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setText(R.string.push_card_loading);
        loadingText.setVisibility(View.GONE);
        addView(loadingText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) getChildAt(i)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        boolean atEnd = !recyclerView.canScrollVertically(1);
                        if (atEnd && dy > 0 && !loading && listener != null) {
                            loading = true;
                            loadingText.setVisibility(View.VISIBLE);
                            listener.onLoadMore();
                        } else if (!atEnd && dy < 0 && loading && listener != null) {
                            listener.onLoadFinished();
                        }
                    }
                });
            }
        }
    }
}
