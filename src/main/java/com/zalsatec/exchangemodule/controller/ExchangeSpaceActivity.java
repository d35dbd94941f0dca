/*
 * Shows exchange records in two pages of a NoScrollViewPager, each an ExchangeRecordsFragment,
 * with a TabLayout bound to the pager for switching between them. onCreate inflates the layout.
 * initViews then looks up the views, builds the pages and binds the tabs, and initListeners wires
 * the title bar's back and menu icons. Back presses and activity results are not handled here but
 * handed to whichever fragment the pager adapter reports as current. Switching pages refreshes the
 * newly shown list and turns edit mode off on both pages. hiddenHeaderView and showHeaderView
 * toggle the header block above the pages.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.commonview.NoScrollViewPager;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.adapter.ExchangePagerAdapter;
import com.zalsatec.exchangemodule.controller.fragment.ExchangeRecordsFragment;
import com.zalsatec.exchangemodule.helper.ExchangeMenuPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ExchangeSpaceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Robust hot-patch hook read by every PatchProxy.proxy guard in this class; when a guard
     * reports isSupported, a patch has handled the call and the method returns without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TitleBar titleBar;
    private RelativeLayout headerLayout;
    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;
    private ExchangePagerAdapter pagerAdapter;

    /**
     * Starts true and is cleared by the first onPageSelected call, never set back; it is what lets
     * that first selection skip the list refresh.
     */
    private boolean firstPage = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5552, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_space);
        initViews();
        initListeners();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast holds because initPages puts only ExchangeRecordsFragment pages into the
        // adapter. super.onBackPressed is not called, so whether the screen closes on back is left
        // to the fragment.
        ExchangeRecordsFragment fragment = (ExchangeRecordsFragment) pagerAdapter.getCurrentFragment();
        fragment.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5555, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page the pager currently shows receives the result, not the other one.
        pagerAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5553, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5556, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerLayout = (RelativeLayout)findViewById(R.id.rl_header);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftIcon(R.drawable.icon_check_back);
        titleBar.setRightIcon(R.mipmap.icon_exchange_more);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_space);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // initPages must come first, because setupTabs attaches the tabs to the pager and needs
        // the adapter set there.
        initPages();
        setupTabs();
    }

    private void initPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<ExchangeRecordsFragment> fragments = new ArrayList();
        ExchangeRecordsFragment recordsSend = new ExchangeRecordsFragment();
        // Page 0 holds record type 0 and page 1 record type 1; the page listener below keeps both
        // references to refresh them by position.
        recordsSend.setRecordType(0);
        ExchangeRecordsFragment recordsReceive = new ExchangeRecordsFragment();
        recordsReceive.setRecordType(1);
        fragments.add(recordsSend);
        fragments.add(recordsReceive);

        String sendTabName = getString(R.string.exchange_records_send);
        String receiveTabName = getString(R.string.exchange_records_receive);
        // Titles are added in the same order as the fragments, so index 0 of each list describes
        // the send page and index 1 the receive page.
        List<String> tabList = new ArrayList<>();
        tabList.add(sendTabName);
        tabList.add(receiveTabName);
        pagerAdapter = new ExchangePagerAdapter(fragments, tabList, this.getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both within the pager's retained range, so
        // neither page is destroyed for being off screen while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener((new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 5564, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The first selection happens on setup; only later switches refresh the list
                if (!firstPage) {
                    if (position == 0) {
                        recordsSend.refreshList();
                    } else if (position == 1) {
                        recordsReceive.refreshList();
                    }
                }
                firstPage = false;
                // Runs on every selection, including the first, so a page switch always drops edit
                // mode on both pages; e.g. switching from page 0 to 1 refreshes page 1 and resets
                // both.
                recordsSend.setEditMode(false);
                recordsReceive.setEditMode(false);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        }));
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5562, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The back icon calls finish directly, bypassing onBackPressed and so the current
                // fragment's back handling.
                finish();
            }
        });

        titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5563, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The more icon opens the shared ExchangeMenuPopup instance, shown for this
                // activity.
                ExchangeMenuPopup.getInstance().show(ExchangeSpaceActivity.this);
            }
        });
    }

    public void hiddenHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so the header stops taking space and the pages below get its
        // height; showHeaderView reverses it.
        headerLayout.setVisibility(View.GONE);
    }

    public void showHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerLayout.setVisibility(View.VISIBLE);
    }

    private void setupTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Creates one tab per adapter page, titled from the adapter, and keeps the selected tab
        // and the pager page in step both ways.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.tab_text_color), getResources().getColor(R.color.tab_text_color_selected));
    }
}
