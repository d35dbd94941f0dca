/*
 * Horizontal bar of four radio-button tabs plus an app icon, inflated from a layout and wired so
 * that each click becomes one of the OnTabBarClickListener codes and goes to a single registered
 * listener. initView builds the views and makes this object their click handler, so onClick is the
 * one path from a touch, or from clickTab's simulated click, to the listener. clickTab maps a code
 * back to a view and calls performClick, which loops through onClick again. Every method except
 * the listener setter first asks PatchProxy whether the call is redirected and, if so, returns
 * without running its own body.
 */
package com.zalsatec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zalsatec.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TabBar extends LinearLayout implements View.OnClickListener {

    private RadioButton firstTab;
    private RadioButton secondTab;
    private RadioButton thirdTab;
    private RadioButton fourthTab;
    private ImageView appIcon;
    private OnTabBarClickListener tabBarClickListener;
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in the class, together
     * with that method's own number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delegates to the two-argument constructor with null attributes, so every constructor ends in
     * initView.
     */
    public TabBar(Context context) {
        this(context, null);
    }

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9202, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setOrientation(LinearLayout.HORIZONTAL);
        // Inflates into the bar itself, so the radio buttons and icon looked up below are its
        // children; each findViewById relies on the layout containing that id.
        inflate(context, R.layout.activity_main_layout, this);
        firstTab = (RadioButton) this.findViewById(R.id.radio_tab_first);
        secondTab = (RadioButton) this.findViewById(R.id.radio_tab_second);
        thirdTab = (RadioButton) this.findViewById(R.id.radio_tab_third);
        fourthTab = (RadioButton) this.findViewById(R.id.radio_tab_fourth);
        appIcon = (ImageView) this.findViewById(R.id.iv_app_icon);
        Button editTv = (Button) this.findViewById(R.id.ibt_edit);
        // setChecked does not go through onClick, so no listener hears about this initial
        // selection; none can be set yet anyway.
        secondTab.setChecked(true);
        // Runs last so that the tab fields are already assigned when setClickListener dereferences
        // them.
        setClickListener(this);
    }

    private void setClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 9205, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        firstTab.setOnClickListener(listener);
        secondTab.setOnClickListener(listener);
        thirdTab.setOnClickListener(listener);
        fourthTab.setOnClickListener(listener);
        appIcon.setOnClickListener(this);
    }

    public int getAppIconMarginEnd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9208, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen width in fifths, less 64, halved, with integer division: a 1080-pixel-wide screen
        // gives ((1080 / 5) - 64) / 2 = (216 - 64) / 2 = 76, and any width under 320 pixels gives
        // a negative value.
        return ((dm.widthPixels / 5) - 64) / 2;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9207, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // the first tab and any other view report 100
        int tab = 100;
        switch (v.getId()) {
            case R.id.iv_app_icon:
                tab = OnTabBarClickListener.TAB_APP;
                break;
            case R.id.radio_tab_second:
                tab = OnTabBarClickListener.TAB_SECOND;
                break;
            case R.id.radio_tab_fourth:
                tab = OnTabBarClickListener.TAB_FOURTH;
                break;
            case R.id.radio_tab_third:
                tab = OnTabBarClickListener.TAB_THIRD;
                break;
            default:
                break;
        }
        // With no listener set, the code worked out above is dropped.
        if (tabBarClickListener != null) {
            tabBarClickListener.onTabBarClick(tab);
        }
    }

    public void clickTab(int tabId) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabId)}, this, changeQuickRedirect, false, 9206, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Codes outside the five constants match no case and do nothing. A matching case calls
        // performClick, which runs onClick, so the listener gets the code as if the view were
        // tapped; on a radio button it also checks that button.
        switch (tabId) {
            case OnTabBarClickListener.TAB_FIRST:
                firstTab.performClick();
                break;
            case OnTabBarClickListener.TAB_SECOND:
                secondTab.performClick();
                break;
            case OnTabBarClickListener.TAB_THIRD:
                thirdTab.performClick();
                break;
            case OnTabBarClickListener.TAB_FOURTH:
                fourthTab.performClick();
                break;
            case OnTabBarClickListener.TAB_APP:
                appIcon.performClick();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void setOnTabBarClickListener(OnTabBarClickListener tabBarClickListener) {
        this.tabBarClickListener = tabBarClickListener;
    }

    /**
     * Codes 100 to 104 name the five clickable targets; both onClick and clickTab translate
     * through them.
     */
    public interface OnTabBarClickListener {
        int TAB_APP = 104;
        int TAB_FIRST = 100;
        int TAB_FOURTH = 103;
        int TAB_SECOND = 101;
        int TAB_THIRD = 102;

        void onTabBarClick(int i);
    }
}
