package com.example.metadatamodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that grows with its rows up to half the screen height and scrolls beyond that, so
 * the option menus it holds never cover more than half the screen.
 */
public class HighHalfListView extends ListView {

    public HighHalfListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int halfScreenHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(halfScreenHeight, MeasureSpec.AT_MOST));
    }
}
