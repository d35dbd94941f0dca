package com.zalsatec.exchangemodule.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the exchange space: fragments and tab titles paired by index. Remembers the page the
 * pager shows, so the screen can hand back presses and results to it.
 */
public class ExchangePagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;
    private Fragment currentFragment;

    public ExchangePagerAdapter(List<? extends Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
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

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /** The page on screen; before the pager has set one, the first page. */
    public Fragment getCurrentFragment() {
        return currentFragment != null ? currentFragment : fragments.get(0);
    }
}
