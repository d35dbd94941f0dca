/*
 * Abstract data-binding base for a deletable file row that exposes the icon and the two text views
 * as final fields; the constructor also receives a delete icon and an info layout but stores
 * neither.
 */
package com.zalsatec.fileselectormodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class DeletableFileItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView ivIcon;
    public final TextView tvFileInfo;
    public final TextView tvFileName;

    public DeletableFileItemBinding(Object bindingComponent, View view, int i, ImageView ivDelete, ImageView ivIcon, LinearLayout llFileItemInfo, TextView tvFileInfo, TextView tvFileName) {
        // i goes to ViewDataBinding as its local field count, and the Impl passes 0.
        super(bindingComponent, view, i);
        this.ivIcon = ivIcon;
        this.tvFileInfo = tvFileInfo;
        this.tvFileName = tvFileName;
    }
}
