package com.zalsatec.baseview.floatwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view that can be dragged over its parent and, when let go, sticks to the nearer side edge.
 * onEdgeChanged tells the edge: 0 while dragging, 1 at the right edge, 2 at the left edge. A tap
 * goes to the MagnetViewListener.
 */
public class FloatingMagnetView extends FrameLayout {
    public static final int EDGE_NONE = 0;
    public static final int EDGE_RIGHT = 1;
    public static final int EDGE_LEFT = 2;

    private final int touchSlop;
    private MagnetViewListener magnetViewListener;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.magnetViewListener = listener;
    }

    /**
     * Called when the view leaves an edge (0) or settles at the right (1) or left (2) edge.
     */
    public void onEdgeChanged(int edge) {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children never take the touch: the whole view drags and taps as one.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    onEdgeChanged(EDGE_NONE);
                }
                if (dragging) {
                    setX(startX + dx);
                    setY(clampY(startY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    moveToEdge();
                } else if (magnetViewListener != null) {
                    magnetViewListener.onMagnetViewEvent(this);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    moveToEdge();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return y;
        }
        return Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    /**
     * Moves the view to the side edge nearer its centre.
     */
    public void moveToEdge() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            return;
        }
        boolean right = getX() + getWidth() / 2f >= parent.getWidth() / 2f;
        animate().x(right ? parent.getWidth() - getWidth() : 0).setDuration(200).start();
        onEdgeChanged(right ? EDGE_RIGHT : EDGE_LEFT);
    }
}
