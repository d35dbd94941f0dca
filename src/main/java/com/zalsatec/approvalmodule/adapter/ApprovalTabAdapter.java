/*
 * Hands a ViewPager its pages from two parallel lists kept by reference: page i shows
 * fragments.get(i) under titles.get(i). The page count follows the fragment list alone, so titles
 * must be at least as long or getPageTitle throws.
 */
package com.zalsatec.approvalmodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalsatec.basecontroller.fragment.BaseFragment;

import java.util.List;

/**
 * The approval list tabs: one fragment a page, the titles in the same order.
 */
public class ApprovalTabAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;
    private final List<String> titles;

    public ApprovalTabAdapter(FragmentManager manager, List<BaseFragment> fragments, List<String> titles) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
