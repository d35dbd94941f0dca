/*
 * Shows the approval lists as four swipeable pages, one ApprovalListFragment for each type (all,
 * send, received, history), with tab titles read from a string array resource and a close button
 * that ends the activity. onCreate inflates the layout, then onBindView finds the views and wires
 * the fragments, titles, pager and tab strip together, and only after that does bindCloseButton
 * attach its listener. Each method first hands its arguments to PatchProxy.proxy with the static
 * changeQuickRedirect; when the result reports isSupported, that result is used and the body below
 * is skipped.
 */
package com.zalsatec.approvalmodule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.adapter.ApprovalTabAdapter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.fragment.BaseFragment;
import com.zalsatec.baseview.SubTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllApprovalListActivity extends BaseActivity {

    /**
     * Type keys passed to ApprovalListFragment.newInstance, one for each page that getFragments
     * creates.
     */
    public static final String TYPE_APPROVAL_ALL = "all";
    public static final String TYPE_APPROVAL_SEND = "send";
    public static final String TYPE_APPROVAL_RECEIVED = "received";
    public static final String TYPE_APPROVAL_HISTORY = "history";

    private SubTabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView closeButton;
    private ApprovalTabAdapter adapter;

    /**
     * Static hook read by every PatchProxy.proxy call in this class; the anonymous listener below
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 253, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_approval_list);

        // onBindView assigns closeButton, so it must run before bindCloseButton sets the button's
        // listener.
        onBindView();
        bindCloseButton();
    }

    /**
     * 获取审批标签页标题
     */
    private List<String> getTabTitles() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 257, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // getStringArray builds a new array on each call, so each call returns a fresh fixed-size
        // list backed by that array.
        return Arrays.asList(getResources().getStringArray(R.array.res_appraval_tab));
    }

    /**
     * 设置关闭按钮点击事件
     */
    private void bindCloseButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 254, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 258, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AllApprovalListActivity.this.finish();
            }
        });
    }

    private List<BaseFragment> getFragments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 256, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Pages are created in the order all, send, received, history, and they are added to the
        // list in that same order.
        ApprovalListFragment allFragment = ApprovalListFragment.newInstance(TYPE_APPROVAL_ALL);
        ApprovalListFragment sendFragment = ApprovalListFragment.newInstance(TYPE_APPROVAL_SEND);
        ApprovalListFragment receivedFragment = ApprovalListFragment.newInstance(TYPE_APPROVAL_RECEIVED);
        ApprovalListFragment historyFragment = ApprovalListFragment.newInstance(TYPE_APPROVAL_HISTORY);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(sendFragment);
        fragments.add(receivedFragment);
        fragments.add(historyFragment);
        return fragments;
    }

    private void onBindView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton = findViewById(R.id.iv_close);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout);

        adapter = new ApprovalTabAdapter(getSupportFragmentManager(), getFragments(), getTabTitles());
        // The limit equals the number of titles. With four tabs it is 4, which is more than the
        // three pages beside any current page, so swiping never lets the pager drop a page's
        // fragment.
        viewPager.setOffscreenPageLimit(getTabTitles().size());
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the pager already has its adapter and pages when the tab strip
        // is tied to it.
        tabLayout.setupWithViewPager(viewPager);
    }

}
