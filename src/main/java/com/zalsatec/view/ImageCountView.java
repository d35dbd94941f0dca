/*
 * Draws a white "+N" label in 35 px anti-aliased text, centred inside the view's padding, and
 * draws nothing while the count is -1. setImageCount only stores the number that onDraw reads; it
 * does not request a redraw, so a new count appears on the next draw pass.
 */
package com.zalsatec.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.valdenex.filez.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageCountView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * -1 is the empty mode checked in onDraw; any other value, including 0 or a negative, is drawn
     * as "+" followed by the number.
     */
    private int imageCount = -1;

    public ImageCountView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public ImageCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public ImageCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // If PatchProxy reports this call as supported, the method returns here and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 9121, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        TypedArray args = getContext().obtainStyledAttributes(attrs, R.styleable.ImageCountView, defStyle, 0);
        args.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9122, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onDraw(canvas);

        //Check Empty Mode.
        if (imageCount == -1) {
            return;
        }

        String notice = "+" + imageCount;
        TextPaint paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(35);
        paint.setColor(0xFFFFFFFF);
        float paintWidth = paint.measureText(notice);
        float paintHeight = paint.getFontMetrics().bottom;
        int top = getPaddingTop();
        int right = getPaddingRight();
        int left = getPaddingLeft();
        int bottom = getPaddingBottom();
        // The text's left edge is centred in the padded width. For example, a width of 200,
        // padding of 10 on each side and a text width of 40 give 10 + (200 - 20 - 40) / 2 = 80.
        float x = left + (getWidth() - left - right - paintWidth) / 2;
        // The baseline is offset by half the font's bottom metric. For example, a height of 100,
        // no padding and a bottom of 9 give y = (100 + 9) / 2 = 54.5.
        float y = top + (getHeight() - top - bottom + paintHeight) / 2;
        canvas.drawText(notice, x, y, paint);
    }

    public void setImageCount(int count) {
        imageCount = count;
    }
}
