/*
 * Screen with two tabs of share records, built on BaseSpaceActivity. Each tab is a
 * MixShareRecordFragment: the first for shares not yet expired, the second for expired ones.
 * getFragments creates both fragments and keeps them in fields and a list. The header, search and
 * pager callbacks then forward to the fragment at the current position, so those callbacks depend
 * on getFragments having run first. The header's right icon opens MixShareCreateLinkActivity in
 * "create" mode. Switching pages clears the newly shown tab's filter (except on the first
 * selection) and takes both tabs out of select mode.
 */
package com.zalsatec.mixsharemodule.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalsatec.basecontroller.activity.BaseSpaceActivity;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.manage.fragment.MixShareRecordFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MixShareActivity extends BaseSpaceActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 当前tab是否为初次打开选中
    private boolean firstSelection = true;
    // 记录所有fragment
    private List<Fragment> fragments;
    // 记录所有分享的fragment
    private MixShareRecordFragment notExpiredFragment; // 未过期的分享fragment
    /**
     * Both fragment fields are assigned only in getFragments. They stay null until then, yet
     * onViewPagerPageSelected dereferences both.
     */
    private MixShareRecordFragment expiredFragment; // 已过期的分享fragment

    public int getPrimaryTitle() {
        return R.string.mix_share_module;
    }

    @Override
    public int getHeaderRightIcon() {
        return R.mipmap.icon_file_select;
    }

    /**
     * 未过期和已过期两个标签页的标题
     */
    @Override
    public List<String> getFragmentTitles() {
        // Title order must match the fragment list in getFragments: index 0 is the not-expired
        // tab, index 1 the expired tab.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6297, new Class[]{}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.mixshare_not_expired));
        titles.add(getString(R.string.mixshare_expired));
        return titles;
    }

    /**
     * 调用fragment的搜索功能
     */
    @Override
    public void onSearchClick() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6299, new Class[]{}, Void.TYPE).isSupported) {
            // The current pager index selects from the list built in getFragments. The cast relies
            // on every page being a MixShareRecordFragment.
            MixShareRecordFragment fragment = (MixShareRecordFragment) fragments.get(getCurrentItem());
            fragment.openSearch();
        }
    }

    /**
     * 获取搜索模式下的右图标
     */
    @Override
    public int getSearchRightIcon() {
        return R.mipmap.icon_sort;
    }

    /**
     * 调用fragment的搜索过滤功能
     */
    @Override
    public void onSearchRightIconClick() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6300, new Class[]{}, Void.TYPE).isSupported) {
            MixShareRecordFragment fragment = ((MixShareRecordFragment) fragments.get(getCurrentItem()));
            fragment.showFilterDialog();
        }
    }

    /**
     * 打开创建链接界面
     */
    @Override
    public void onHeaderRightIconClick() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6298, new Class[]{}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this, MixShareCreateLinkActivity.class);
            Bundle bundle = new Bundle();
            // 创建分享
            bundle.putString("operation_type", "create");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * 初始化未过期的和已经过期的分享列表
     */
    public List<Fragment> getFragments() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6296, new Class[]{}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // Each call builds new fragment instances and replaces the stored list and fields, so
        // later callbacks act on the most recent set.
        fragments = new ArrayList<>();
        notExpiredFragment = new MixShareRecordFragment();
        // The not-expired fragment is given 1 and the expired fragment 0. The order they are added
        // below fixes their tab positions 0 and 1.
        notExpiredFragment.setExpired(1);

        expiredFragment = new MixShareRecordFragment();
        expiredFragment.setExpired(0);

        fragments.add(notExpiredFragment);
        fragments.add(expiredFragment);

        return fragments;
    }

    @Override
    public void onBackResult() {
    }

    /**
     * 交给当前fragment处理返回键
     */
    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6301, new Class[]{}, Void.TYPE).isSupported) {
            // The current fragment here comes from mTabAdapter rather than the fragments list.
            // super.onBackPressed is not called, so this method itself never finishes the
            // activity.
            MixShareRecordFragment fragment = (MixShareRecordFragment) mTabAdapter.getCurrentFragment();
            fragment.onBackPressed();
        }
    }

    /**
     * 依据状态设置头部view的显示
     */
    @Override
    public void setHeaderViewState(int state) {
        if (!PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 6302, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            super.setHeaderViewState(state);
        }
    }

    /**
     * 切换页面时重置过滤条件和选择模式
     */
    @Override
    public void onViewPagerPageSelected(int i) {
        // Trace: the first call only clears firstSelection, leaving filters alone. A later switch
        // to page 1 calls expiredFragment.resetFilter, and a switch to page 0 resets
        // notExpiredFragment. Other indices reset nothing. On every call, both fragments leave
        // select mode.
        if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 6303, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            super.onViewPagerPageSelected(i);
            if (firstSelection) {
                firstSelection = false;
            } else {
                // 移除过滤条件
                if (i == 0) {
                    notExpiredFragment.resetFilter();
                } else if (i == 1) {
                    expiredFragment.resetFilter();
                }
            }

            notExpiredFragment.setSelectMode(false);
            expiredFragment.setSelectMode(false);
        }
    }
}
