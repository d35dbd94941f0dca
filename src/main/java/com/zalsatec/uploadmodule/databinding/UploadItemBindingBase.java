/*
 * Holds the views of one layout as public final fields, so a screen reaches them without any
 * lookup by id; a subclass finds the views and passes them to the constructor.
 */
package com.zalsatec.uploadmodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsatec.commonview.TitleBar;

/**
 * Views of activity_local_file_quick_preview (the local file quick view: the file, the folder it
 * goes up to, and the upload progress).
 */
public abstract class UploadItemBindingBase extends ViewDataBinding {
    public final TitleBar titleBar;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView folderText;
    public final ProgressBar progressBar;
    public final TextView progressText;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields the layout binds.
     */
    protected UploadItemBindingBase(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, ImageView icon, TextView nameText, TextView folderText, ProgressBar progressBar, TextView progressText) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.icon = icon;
        this.nameText = nameText;
        this.folderText = folderText;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }
}
