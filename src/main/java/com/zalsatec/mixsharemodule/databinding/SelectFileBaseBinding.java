/*
 * Exposes the warehouse screen's title bar, refreshable file list, empty text, select-all CheckBox
 * and the ok and delete Buttons as final fields. SelectFileBinding finds them by id and passes
 * them in through the constructor.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.TitleBar;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the warehouse screen: its file list and the select-all, share and delete actions.
 */
public abstract class SelectFileBaseBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final RefreshListView refreshListView;
    public final TextView emptyView;
    public final CheckBox selectAllCheckBox;
    public final Button okButton;
    public final Button deleteButton;

    /**
     * okButton and deleteButton share a type, so their argument order alone decides which field
     * gets which button.
     */
    protected SelectFileBaseBinding(Object bindingComponent, View root, int localFieldCount, TitleBar titleBar, RefreshListView refreshListView, TextView emptyView, CheckBox selectAllCheckBox, Button okButton, Button deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.refreshListView = refreshListView;
        this.emptyView = emptyView;
        this.selectAllCheckBox = selectAllCheckBox;
        this.okButton = okButton;
        this.deleteButton = deleteButton;
    }
}
