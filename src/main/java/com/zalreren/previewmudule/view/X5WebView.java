package com.zalreren.previewmudule.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The preview's web view on the Tencent X5 engine (the 3D model viewer page); the screen sets its
 * clients and settings.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
