/*
 * Holds one dropdown entry, fixed at construction: an int id used to match the current selection,
 * a value of any type, and an icon resource the adapter hides when 0 or below.
 */
package com.zalsatec.commonview.menu.spinner;

import com.meituan.robust.ChangeQuickRedirect;

public class SpinnerItem<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int itemId;
    private T value;
    private int iconRes;

    public SpinnerItem(int id, T val, int iconRes) {
        itemId = id;
        value = val;
        this.iconRes = iconRes;
    }

    public T getValue() {
        return value;
    }

    public int getIconRes() {return iconRes;}

    public int getId() {
        return itemId;
    }
}
