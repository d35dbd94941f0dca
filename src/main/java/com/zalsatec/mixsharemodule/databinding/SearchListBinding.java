/*
 * Exposes the search field, the result list and the empty-state text of the search screen as final
 * fields, which SearchListBindingImpl supplies through the constructor.
 */
package com.zalsatec.mixsharemodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalsatec.commonview.CustomSearchEditText;
import com.zalsatec.commonview.RefreshListView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the multi-file share search screen.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    public final CustomSearchEditText searchEditText;
    public final RefreshListView refreshListView;
    public final TextView emptyView;

    /**
     * The arguments arrive from slots 1, 2 and 3 of SearchListBindingImpl's bindings array, in
     * that order.
     */
    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount, CustomSearchEditText searchEditText, RefreshListView refreshListView, TextView emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.refreshListView = refreshListView;
        this.emptyView = emptyView;
    }
}
