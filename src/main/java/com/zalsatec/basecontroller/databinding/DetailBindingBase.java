/*
 * Holds a screen's views for an empty state, a refreshable list, a search box, a title bar and a
 * search-range label. A subclass's constructor hands each one in once, and it stays readable
 * through a public final field.
 */
package com.zalsatec.basecontroller.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalsatec.commonview.EmptyView;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.SearchEditText;
import com.zalsatec.commonview.TitleBar;

/**
 * Binding of choose_folder_search_activity: the views of the folder search screen, supplied by
 * FolderSearchBinding.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    public final EmptyView emptyView;
    public final RefreshListView refreshListView;
    public final SearchEditText searchEditText;
    public final TitleBar titleBar;
    public final TextView searchRangeText;

    protected DetailBindingBase(Object component, View root, int localFieldCount, EmptyView emptyView, RefreshListView refreshListView, SearchEditText searchEditText, TitleBar titleBar, TextView searchRangeText) {
        // The views are stored exactly as passed, after ViewDataBinding takes component, root and
        // localFieldCount. A subclass must pass the views that belong under root.
        super(component, root, localFieldCount);
        this.emptyView = emptyView;
        this.refreshListView = refreshListView;
        this.searchEditText = searchEditText;
        this.titleBar = titleBar;
        this.searchRangeText = searchRangeText;
    }
}
