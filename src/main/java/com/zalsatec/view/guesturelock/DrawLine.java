/*
 * Turns touches over a set of LockPoints into a string of point indices and paints the connecting
 * lines on an offscreen bitmap that onDraw copies to the screen. A down event selects the point
 * under the finger. Each move first repaints all committed segments, then either draws a loose
 * line from the last point to the finger or, when the finger enters an unselected point, commits a
 * segment and appends that point's index. An up event passes the string to the listener and starts
 * an empty one. Selection state lives in the shared LockPoint objects; reset clears segments and
 * selection.
 */
package com.zalsatec.view.guesturelock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.zalsatec.baselibrary.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawLine extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * ARGB_8888, so areas cleared with PorterDuff CLEAR become transparent and the views below
     * show through.
     */
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private int downX;
    private int downY;
    /**
     * Last point added to the path; the start of the next segment and of the loose line to the
     * finger.
     */
    private LockPoint currentPoint;
    private OnGestureCompleteListener listener;
    private Paint linePaint = new Paint(Paint.DITHER_FLAG);
    private List<LockPoint> points;
    /**
     * Indices of the chosen points in touch order, for example "1235"; replaced with a new builder
     * after each gesture.
     */
    private StringBuilder sequence;
    /**
     * Committed point-to-point segments, kept so every move can wipe the bitmap and repaint them
     * without the previous loose line.
     */
    private List<Pair<LockPoint, LockPoint>> linePairs;

    public DrawLine(Context context, List<LockPoint> points, OnGestureCompleteListener listener) {
        super(context);
        // The bitmap is as wide as the screen's short side and as tall as its long side, and is
        // allocated once per view.
        this.bitmap = Bitmap.createBitmap(ScreenUtils.getShortSide(), ScreenUtils.getLongSide(), Bitmap.Config.ARGB_8888);
        this.bitmapCanvas = new Canvas();
        this.bitmapCanvas.setBitmap(this.bitmap);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(30.0F);
        // Alpha 31 of 255 gives a faint blue; together with the 30 px stroke this is the normal
        // line look.
        this.linePaint.setColor(Color.argb(31, 30, 144, 255));
        this.linePaint.setAntiAlias(true);
        this.points = points;
        this.linePairs = new ArrayList();
        this.listener = listener;
        this.sequence = new StringBuilder();
    }

    private void redrawLines() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9388, new Class[0], Void.TYPE).isSupported) {
            // Wipes the whole bitmap, including the last loose line, before the committed segments
            // are redrawn.
            this.bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            Iterator pairIterator = this.linePairs.iterator();
            while (pairIterator.hasNext()) {
                Pair<LockPoint, LockPoint> pair = (Pair) pairIterator.next();
                this.bitmapCanvas.drawLine((float) pair.first.getCenterX(), (float) pair.first.getCenterY(), (float) pair.second.getCenterX(), (float) pair.second.getCenterY(), this.linePaint);
            }
        }
    }

    public void highlightPoints(String errorSequence) {
        if (!PatchProxy.proxy(new Object[]{errorSequence}, this, changeQuickRedirect, false, 9386, new Class[]{String.class}, Void.TYPE).isSupported) {
            // points are numbered from 1 in the sequence
            for (int index = 0; index < this.points.size(); index++) {
                // Point at list index i is matched by the digit string of i + 1, so "157" marks
                // the first, fifth and seventh points; with single-digit indices each digit
                // matches exactly one point.
                if (errorSequence.contains((index + 1) + "")) {
                    this.points.get(index).showError();
                }
            }
        }
    }

    public void showErrorLines() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9389, new Class[0], Void.TYPE).isSupported) {
            // The wipe and invalidate only schedule a repaint; the red segments drawn next are
            // what onDraw shows.
            this.bitmapCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            invalidate();
            // Switches the shared paint to faint red, so the segments below are drawn red.
            this.linePaint.setColor(Color.argb(31, 255, 0, 0));
            Iterator pairIterator = this.linePairs.iterator();
            while (pairIterator.hasNext()) {
                Pair<LockPoint, LockPoint> pair = (Pair) pairIterator.next();
                this.bitmapCanvas.drawLine((float) pair.first.getCenterX(), (float) pair.first.getCenterY(), (float) pair.second.getCenterX(), (float) pair.second.getCenterY(), this.linePaint);
            }
        }
    }

    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9384, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            // Copies the bitmap at the view origin without scaling, so bitmap coordinates equal
            // view coordinates.
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, (Paint) null);
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        LockPoint point;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 9385, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // 0: down, 1: up, 2: move
        switch (event.getAction()) {
            // A down outside every point leaves currentPoint null and appends nothing; a later
            // move can still start the path.
            case 0:
                this.downX = (int) event.getX();
                this.downY = (int) event.getY();
                this.currentPoint = findPointAt(this.downX, this.downY);
                if (this.currentPoint != null) {
                    this.currentPoint.setSelected(true);
                    this.sequence.append(this.currentPoint.getIndex());
                }
                invalidate();
                break;
            case 1:
                // Sends an empty string when no point was touched; the listener is not
                // null-checked.
                this.listener.onComplete(this.sequence.toString());
                // Only the string is reset; lines and selected points stay until reset() is
                // called.
                this.sequence = new StringBuilder();
                break;
            case 2:
                // Repainting first erases the loose line drawn by the previous move event.
                redrawLines();
                LockPoint toPoint = findPointAt((int) event.getX(), (int) event.getY());
                // With no path started and no point under the finger there is nothing to draw, so
                // the event is consumed and skipped.
                if (this.currentPoint != null || toPoint != null) {
                    // The first point reached while moving becomes the start; point equals
                    // currentPoint, so the check below draws only a loose line.
                    if (this.currentPoint == null) {
                        this.currentPoint = toPoint;
                        point = toPoint;
                        toPoint.setSelected(true);
                        this.sequence.append(this.currentPoint.getIndex());
                    } else {
                        point = toPoint;
                    }
                    // A loose line to the finger is drawn when the finger is over no point, still
                    // inside the current point, or over a point already used, so each point enters
                    // the sequence at most once.
                    if (point == null || this.currentPoint.equals(point) || point.isSelected()) {
                        this.bitmapCanvas.drawLine((float) this.currentPoint.getCenterX(), (float) this.currentPoint.getCenterY(), event.getX(), event.getY(), this.linePaint);
                    } else {
                        // Commits a center-to-center segment, selects the new point and makes it
                        // the start of the next segment.
                        this.bitmapCanvas.drawLine((float) this.currentPoint.getCenterX(), (float) this.currentPoint.getCenterY(), (float) point.getCenterX(), (float) point.getCenterY(), this.linePaint);
                        point.setSelected(true);
                        this.linePairs.add(new Pair(this.currentPoint, point));
                        this.currentPoint = point;
                        this.sequence.append(point.getIndex());
                    }
                    invalidate();
                    break;
                } else {
                    return true;
                }
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Hit test on half-open rectangles (left and top inclusive, right and bottom exclusive);
     * returns the first match in list order, or null in the gaps between points.
     */
    private LockPoint findPointAt(int x, int y) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 9387, new Class[]{Integer.TYPE, Integer.TYPE}, LockPoint.class);
        if (proxy.isSupported) {
            return (LockPoint) proxy.result;
        }
        for (LockPoint lockPoint : this.points) {
            if (x >= lockPoint.getLeftX() && x < lockPoint.getRightX() && y >= lockPoint.getTopY() && y < lockPoint.getBottomY()) {
                return lockPoint;
            }
        }
        return null;
    }

    public void reset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9390, new Class[0], Void.TYPE).isSupported) {
            // Clearing the segments first makes the following redraw leave an empty bitmap.
            this.linePairs.clear();
            redrawLines();
            for (LockPoint point : this.points) {
                point.setSelected(false);
            }
            // Schedules a repaint so the cleared bitmap replaces the old lines on screen.
            invalidate();
        }
    }

    /**
     * Called once per finger lift with the collected index string.
     */
    public interface OnGestureCompleteListener {
        void onComplete(String sequence);
    }
}
