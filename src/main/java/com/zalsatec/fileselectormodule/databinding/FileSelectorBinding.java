/*
 * Abstract data-binding base for the file selector screen: the constructor receives seventeen
 * views from the layout and keeps nine of them as public final fields for callers to use.
 */
package com.zalsatec.fileselectormodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsatec.commonview.TitleBar;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class FileSelectorBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final LinearLayout breadCrumb;
    public final Button btnOk;
    public final LinearLayout llChoseDisk;
    public final LinearLayout llChoseFile;
    public final LinearLayout llChosePersonalFile;
    public final ListView refreshView;
    public final RelativeLayout rlEmptyView;
    public final TitleBar titleBar;
    public final TextView tvSelectNum;

    /**
     * Parameters follow the alphabetical order of their names, which is the order
     * FileSelectorBindingImpl passes its slots in; bottom, chosePersonalShare, choseReceivedShare,
     * iconLoadingFaile, spaceName, splitLine, tvChoseDisk and tvChosePersonalFile are accepted but
     * not stored.
     */
    public FileSelectorBinding(Object bindingComponent, View view, int i, LinearLayout bottom, LinearLayout breadCrumb, Button btnOk, LinearLayout chosePersonalShare, LinearLayout choseReceivedShare, ImageView iconLoadingFaile, LinearLayout llChoseDisk, LinearLayout llChoseFile, LinearLayout llChosePersonalFile, ListView refreshView, RelativeLayout rlEmptyView, HorizontalScrollView spaceName, View splitLine, TitleBar titleBar, TextView tvChoseDisk, TextView tvChosePersonalFile, TextView tvSelectNum) {
        // i goes to ViewDataBinding as its local field count, and the Impl passes 0.
        super(bindingComponent, view, i);
        this.breadCrumb = breadCrumb;
        this.btnOk = btnOk;
        this.llChoseDisk = llChoseDisk;
        this.llChoseFile = llChoseFile;
        this.llChosePersonalFile = llChosePersonalFile;
        this.refreshView = refreshView;
        this.rlEmptyView = rlEmptyView;
        this.titleBar = titleBar;
        this.tvSelectNum = tvSelectNum;
    }
}
