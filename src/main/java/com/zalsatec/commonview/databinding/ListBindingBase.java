package com.zalsatec.commonview.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsatec.commonview.recyclerView.LoadingMoreRecyclerView;

/**
 * Binding of core_swipe_refresh_view: the refresh layout, its list and the included empty view,
 * supplied by RefreshListBinding.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    public final ViewEmptyBinding emptyView;
    public final LoadingMoreRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected ListBindingBase(Object component, View root, int localFieldCount, ViewEmptyBinding emptyView, LoadingMoreRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(component, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
