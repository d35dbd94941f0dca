/*
 * Draws a vertical index strip of 27 labels (A to Z, then #) in equal-height slots and maps a
 * finger's vertical position to one of them. dispatchTouchEvent turns the touch y into a slot
 * index, reports a new slot to the listener, stores it in selectedIndex and redraws; lifting the
 * finger clears the selection. onDraw reads selectedIndex and draws that label in fake bold.
 * Guarded methods first consult PatchProxy and return its result when it reports the call as
 * supported.
 */
package com.zalsatec.authmodule.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AlphabetBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Slot size comes from this array's length in both drawing and touch mapping, so adding or
     * removing labels resizes every slot.
     */
    String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    OnTouchingLetterChangedListener touchListener;
    /**
     * -1 means no label is selected; touches set it and ACTION_UP clears it.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String str);
    }

    public AlphabetBar(Context context) {
        super(context);
    }

    public AlphabetBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphabetBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1078, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int action = event.getAction();
        float y = event.getY();
        int oldSelect = this.selectedIndex;
        OnTouchingLetterChangedListener listener = this.touchListener;
        // Example: with height 540 and y 100, 100/540*27 is 5.0, giving index 5 ("F"). A y beyond
        // the bottom gives 27 or more and is rejected below. The cast truncates toward zero, so y
        // = -10 gives -0.5 and lands on slot 0.
        int select = (int) ((y / ((float) getHeight())) * ((float) this.letters.length));
        // The listener fires only when the slot changes, and a cancel leaves the highlight in
        // place.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The range check guards the array access. Touching the same slot again does not
                // fire the listener, and without a listener nothing is highlighted.
                if (oldSelect != select && listener != null && select >= 0 && select < this.letters.length) {
                    listener.onLetterChanged(this.letters[select]);
                    this.selectedIndex = select;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clears the highlight without calling the listener.
                this.selectedIndex = -1;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!(oldSelect == select || listener == null || select < 0 || select >= this.letters.length)) {
                    listener.onLetterChanged(this.letters[select]);
                    this.selectedIndex = select;
                    invalidate();
                    break;
                }
        }
        // Returning true consumes the gesture, so this view keeps receiving its MOVE and UP
        // events.
        return true;
    }

    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1077, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: 540/27 gives 20, so letter i has its baseline at (i+1)*20. With a
        // height of 550 the slot is still 20 and 10 px at the bottom go unused, while the touch
        // mapping uses the float height.
        int singleHeight = height / this.letters.length;
        for (int i = 0; i < this.letters.length; i++) {
            this.paint.setColor(Color.parseColor("#2C7DF1"));
            this.paint.setTypeface(Typeface.DEFAULT_BOLD);
            this.paint.setAntiAlias(true);
            if (i == this.selectedIndex) {
                this.paint.setColor(Color.parseColor("#2C7DF1"));
                this.paint.setFakeBoldText(true);
            }
            this.paint.setTextSize(35.0f);
            // Centres each label: half the view width minus half the measured text width.
            float x = ((float) (width >> 1)) - (this.paint.measureText(this.letters[i]) / 2.0f);
            canvas.drawText(this.letters[i], x, (float) ((i * singleHeight) + singleHeight), this.paint);
            // Reset clears the fake bold, so only the selected label keeps it; colour, typeface
            // and size are set again on each pass.
            this.paint.reset();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 1079, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Uses the default View handling only.
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.touchListener = listener;
    }
}
