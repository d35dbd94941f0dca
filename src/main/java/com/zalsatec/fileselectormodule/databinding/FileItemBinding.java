/*
 * Abstract data-binding base for a selectable file row, holding the checkbox, the file icon and
 * the name and info text views as final fields; the info LinearLayout given to the constructor is
 * not kept.
 */
package com.zalsatec.fileselectormodule.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class FileItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CheckBox cbFileCheck;
    public final ImageView ivFileIcon;
    public final TextView tvFileInfo;
    public final TextView tvFileName;

    public FileItemBinding(Object bindingComponent, View view, int i, CheckBox cbFileCheck, ImageView ivFileIcon, LinearLayout llFileItemInfo, TextView tvFileInfo, TextView tvFileName) {
        // i reaches ViewDataBinding as the count of observed local fields, and FileItemBindingImpl
        // passes 0.
        super(bindingComponent, view, i);
        this.cbFileCheck = cbFileCheck;
        this.ivFileIcon = ivFileIcon;
        this.tvFileInfo = tvFileInfo;
        this.tvFileName = tvFileName;
    }
}
