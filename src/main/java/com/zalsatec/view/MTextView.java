package com.zalsatec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A TextView that draws its text one character at a time, wrapping at the view width, and sizes
 * its height to the rows used.
 */
public class MTextView extends TextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 9145, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        String tittleview = this.getText().toString();
        TextPaint paint = getPaint();
        // This uses the colour for the current drawable state, so pressed or disabled colours
        // still apply to manual drawing.
        paint.setColor(getTextColors().getColorForState(getDrawableState(), 0));
        int w = getWidth(); // Get the width of current control.
        char[] tittlechar = tittleview.toCharArray();
        int row = 0;
        float countWidth = 0;
        for (int x = 0; x < tittlechar.length; x++) {// Draw the text character by character, wrapping when the row is full
            float singleTittleWidth = paint.measureText(tittlechar, x, 1);// Returns the width of a single character in the array
            // A character moves to a new row only if it will not fit in the remaining width. A
            // character wider than the whole view still gets a row to itself.
            if (w - countWidth < singleTittleWidth) {
                row = row + 1;
                countWidth = 0;
            }
            float start = countWidth;
            // The baseline of row n is (n + 1) times the text size, so each row takes one
            // text-size of height.
            canvas.drawText(tittlechar, x, 1, start, (row + 1) * paint.getTextSize(), paint);
            countWidth = countWidth + singleTittleWidth;// Advance by the width of the drawn character
        }
        // The height is rows times the truncated text size plus 10. For example, 3 rows at size 40
        // gives 3 * 40 + 10 = 130.
        setHeight((row + 1) * (int) paint.getTextSize() + 10);
    }
}
