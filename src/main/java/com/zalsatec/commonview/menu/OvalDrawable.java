/*
 * A GradientDrawable whose shape is set to an oval on construction; fill and stroke come from
 * GradientDrawable's own setters.
 */
package com.zalsatec.commonview.menu;

import android.graphics.drawable.GradientDrawable;

import com.meituan.robust.ChangeQuickRedirect;

public class OvalDrawable extends GradientDrawable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OvalDrawable() {
        setShape(OVAL);
    }
}
