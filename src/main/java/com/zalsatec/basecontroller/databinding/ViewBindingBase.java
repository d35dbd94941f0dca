/*
 * Holds a screen's header view, container layout, tab strip, title bar, primary title text and a
 * NoScrollViewPager. A subclass's constructor hands each one in once, and it stays readable
 * through a public final field.
 */
package com.zalsatec.basecontroller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalsatec.commonview.NoScrollViewPager;
import com.zalsatec.commonview.TitleBar;

/**
 * Binding of activity_base_space: the views of the space screen, supplied by HomeSearchBinding.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public final View headerView;
    public final LinearLayout containerLayout;
    public final TabLayout tabLayout;
    public final TitleBar titleBar;
    public final TextView tvPrimaryTitle;
    public final NoScrollViewPager viewPager;

    protected ViewBindingBase(Object component, View root, int localFieldCount, View headerView, LinearLayout containerLayout, TabLayout tabLayout, TitleBar titleBar, TextView tvPrimaryTitle, NoScrollViewPager viewPager) {
        // ViewDataBinding gets component, root and localFieldCount first; the six views are then
        // kept as given. The tab strip and the pager are separate references, and any linking
        // between them is left to the caller.
        super(component, root, localFieldCount);
        this.headerView = headerView;
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvPrimaryTitle = tvPrimaryTitle;
        this.viewPager = viewPager;
    }
}
