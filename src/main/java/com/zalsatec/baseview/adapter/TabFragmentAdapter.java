/*
 * Feeds a FragmentPagerAdapter from a list of fragments and a matching list of titles, lets only
 * the shown page resume, and records the primary fragment for getCurrentFragment.
 */
package com.zalsatec.baseview.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: one fragment a tab, titled from the matching entry of titles.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;
    private Fragment currentFragment;

    public TabFragmentAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fragmentManager) {
        // With this behavior only the current page's fragment reaches the resumed state; the
        // others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager sets its primary item; until the first call it stays null.
        currentFragment = (Fragment) object;
    }

    /**
     * The fragment of the page now shown.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles list, or one shorter than the fragment list, gives a null title instead of
        // an index error; for example, three fragments with two titles leave the third tab
        // untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
