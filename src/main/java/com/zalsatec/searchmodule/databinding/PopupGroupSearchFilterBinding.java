/*
 * Abstract data binding class for the group search filter popup. It holds the popup's two buttons
 * and its option rows as public final view fields. PopupGroupSearchFilterBindingImpl calls the
 * constructor with views it has found in the inflated layout, and the constructor stores them
 * once.
 */
package com.zalsatec.searchmodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PopupGroupSearchFilterBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Button btnFilter;
    public final Button btnReset;
    public final LinearLayout llAllGroup;
    public final LinearLayout llByFit;
    public final LinearLayout llByName;
    /**
     * Declared as a plain View rather than a LinearLayout, so the close area may be any view type.
     */
    public final View llClose;
    public final LinearLayout llCurrentFolder;
    public final LinearLayout llCurrentGroup;
    public final LinearLayout llFullText;
    public final LinearLayout llOnlyName;

    /**
     * localFieldCount is passed on to ViewDataBinding. Each view argument is stored in the field
     * of the same name. The parameter order here is fixed, and the subclass must pass views in
     * exactly this order, not in its slot order.
     */
    public PopupGroupSearchFilterBinding(Object component, View root, int localFieldCount, Button btnFilter, Button btnReset, LinearLayout llAllGroup, LinearLayout llByFit, LinearLayout llByName, View llClose, LinearLayout llCurrentFolder, LinearLayout llCurrentGroup, LinearLayout llFullText, LinearLayout llOnlyName, TextView tvFileText) {
        super(component, root, localFieldCount);
        this.btnFilter = btnFilter;
        this.btnReset = btnReset;
        this.llAllGroup = llAllGroup;
        this.llByFit = llByFit;
        this.llByName = llByName;
        this.llClose = llClose;
        this.llCurrentFolder = llCurrentFolder;
        this.llCurrentGroup = llCurrentGroup;
        this.llFullText = llFullText;
        this.llOnlyName = llOnlyName;
    }
}
