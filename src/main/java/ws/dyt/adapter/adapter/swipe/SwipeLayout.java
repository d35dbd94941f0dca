/*
 * Wraps a row's content view in a frame so the user can drag the content sideways, between minus
 * the widest right offset and plus the widest left offset. onInterceptTouchEvent claims a gesture
 * once horizontal movement passes the touch slop and outweighs vertical movement. onTouchEvent
 * then moves the content and, on release or cancel, snaps it fully open to one side or back to
 * zero. Opening and closing are reported to SwipeStates, which tracks open rows across the list.
 * Until setUpView has run, touches are not handled.
 */
package ws.dyt.adapter.adapter.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A row container whose content slides sideways by up to the row's swipe offsets, uncovering
 * what lies beneath. Releasing past half the offset opens the row, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {
    /**
     * Distance in pixels a finger must travel before a move counts as a drag, read once from the
     * platform configuration.
     */
    private final int touchSlop;
    private View contentView;
    private int maxLeftOffset;
    private int maxRightOffset;
    private boolean closeOtherItemsWhenThisWillOpen;
    private boolean open;
    private float downX;
    private float downY;
    /**
     * Content translation at ACTION_DOWN; moves are applied relative to it, so dragging an open
     * row continues from its open position.
     */
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Wraps the row's content; the widest left and right offsets bound the slide.
     */
    public void setUpView(ViewGroup parent, View contentView, List<SwipeOffsets> offsets) {
        this.contentView = contentView;
        // A view can have only one parent, so addView would throw if the content were still
        // attached elsewhere.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // The container takes a copy of the content's layout params so it fills the row slot as
        // the content would; match-parent width and wrap-content height are used when the content
        // has none.
        setLayoutParams(lp != null ? new ViewGroup.LayoutParams(lp) : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reset before folding so re-binding with fewer offsets drops an older, wider bound; a
        // null list leaves both at zero, which turns swiping off in onInterceptTouchEvent.
        maxLeftOffset = 0;
        maxRightOffset = 0;
        if (offsets != null) {
            for (SwipeOffsets offset : offsets) {
                maxLeftOffset = Math.max(maxLeftOffset, offset.getLeftOffset());
                maxRightOffset = Math.max(maxRightOffset, offset.getRightOffset());
            }
        }
    }

    public void setIsCloseOtherItemsWhenThisWillOpen(boolean close) {
        this.closeOtherItemsWhenThisWillOpen = close;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        if (contentView != null) {
            contentView.setTranslationX(0);
        }
        open = false;
        SwipeStates.closed(this);
    }

    private void openTo(float translation) {
        contentView.setTranslationX(translation);
        open = true;
        SwipeStates.opened(this, closeOtherItemsWhenThisWillOpen);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null || (maxLeftOffset == 0 && maxRightOffset == 0)) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = contentView.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // With a slop of 8, dx 12 and dy 5 start a drag, while dx 12 and dy 15 do not,
                // leaving vertical scrolling to the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Keeps the parent list from taking the horizontal gesture back on later
                    // moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = contentView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = startTranslation + ev.getX() - downX;
                // With left 200 and right 120, a raw t of 250 becomes 200 and -300 becomes -120.
                contentView.setTranslationX(Math.max(-maxRightOffset, Math.min(maxLeftOffset, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float current = contentView.getTranslationX();
                // With maxLeftOffset 200, a release at 101 opens to 200 and one at 100 closes; the
                // negative side is judged against maxRightOffset the same way.
                if (current > 0 && current > maxLeftOffset / 2f) {
                    openTo(maxLeftOffset);
                } else if (current < 0 && -current > maxRightOffset / 2f) {
                    openTo(-maxRightOffset);
                } else {
                    close();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
