/*
 * Puts the row's first child at the full width of the view and any further children side by side
 * to its right, outside the visible area, then scrolls the whole layout sideways to bring them in.
 * onMeasure adds the widths of those further children into menuWidth, which limits the drag in
 * onTouchEvent and sets the snap point when the finger lifts. onInterceptTouchEvent takes the
 * gesture away from the children once a sideways move passes the touch slop. Swiping works only
 * while both flags are on.
 */
package com.zalsatec.commonview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is its content and whose other children are a menu laid out to
 * the right of it: dragging the row to the left reveals the menu (it snaps open past half its
 * width), closeMenu slides it back.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Both flags are checked at the top of both touch methods; if either is false, touches go to
     * the children and to the default view handling.
     */
    private boolean swipeEnabled = true;
    private boolean menuEnabled = true;
    private int menuWidth;
    private float downX;
    private float lastX;
    /**
     * The system's scaled distance a finger must travel before a move counts as a drag; only the
     * horizontal distance from the down point is compared with it.
     */
    private final int touchSlop;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Returns this so calls can be chained; turning swipe off leaves an open menu open, unlike
     * setMenuEnabled.
     */
    public SwipeMenuLayout setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        return this;
    }

    /** A row with the menu off cannot open it; an open menu closes. */
    public void setMenuEnabled(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
        if (!menuEnabled) {
            closeMenu();
        }
    }

    public void closeMenu() {
        // Jumps straight back to offset zero, with no animation, so the content child fills the
        // view again.
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on every pass because the loop adds to it; without the reset, repeated measuring
        // would keep making it larger.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The content child gets exactly the row width so it covers the visible area; menu
            // children size themselves from their own layout params against the parent's spec.
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed left to right from x 0, each at the row's full measured height;
            // for example, a width of 400 with two menu items 80 wide gives content at 0..400,
            // menu items at 400..480 and 480..560, and menuWidth 160.
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || !menuEnabled) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down x is recorded here as well, because when a child takes the DOWN event,
            // onTouchEvent sees only the moves that come after the intercept.
            downX = lastX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            // Returning true takes the rest of the gesture from the child; only horizontal
            // distance is tested, so a vertical scroll is never taken.
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || !menuEnabled) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises the scroll offset; for example, with scrollX 40,
                // lastX 300 and a new x of 280, the result is 60.
                int x = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release or cancel the row snaps open or shut: with menuWidth 160, scrollX 90
                // opens it to 160, while scrollX 80 closes it to 0.
                scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
