/*
 * Makes the selected tab's label bold by replacing the tab text with a SpannableString that
 * carries a StyleSpan. Each constructor registers one selection listener. That listener bolds a
 * tab when it is selected and sets it back to normal when it is unselected. onLayout also bolds
 * tab 0 once, the first time that tab exists, guarded by needsTabStyling. The styling rewrites the
 * tab's text, so text set later without spans shows in normal style until the next selection
 * change.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 讲TabLayout 选中的Tab文字加粗
 */
public class SubTabLayout extends TabLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared on the first layout that finds getTabAt(0) non-null, so the first-tab styling happens at
     * most once per instance.
     */
    boolean needsTabStyling = true;

    public SubTabLayout(Context context) {
        super(context);
        setupTabListener();
    }

    public SubTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupTabListener();
    }

    public SubTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTabListener();
    }

    /**
     * Tab选择监听：通过设置textStyle = Typeface.BOLD,讲选中的Tab字体加粗
     */
    private void setupTabListener() {
        // Returns at once when the patch proxy reports the call as supported; the listener is then
        // not registered.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onTabSelected sets BOLD and onTabUnselected sets NORMAL. onTabReselected does nothing, so it leaves the
        // current style in place.
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 3289, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                setTabStyle(tab, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 3290, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
                    return;
                }
                setTabStyle(tab, Typeface.NORMAL);
            }

        });
    }

    /**
     * Rebuilds the label from its plain string with one StyleSpan over the whole length; a tab
     * with null text is left unchanged. toString drops earlier spans, so a NORMAL call replaces
     * the previous BOLD span instead of stacking on it. Trimming also changes the text itself: "
     * News " becomes "News".
     */
    public void setTabStyle(TabLayout.Tab tab, int style) {
        if (PatchProxy.proxy(new Object[]{tab, Integer.valueOf(style)}, this, changeQuickRedirect, false, 3288, new Class[]{TabLayout.Tab.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (tab.getText() == null) {
            return;
        }
        String text = tab.getText().toString().trim();
        SpannableString spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(style);
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start takes the style and text appended
        // at the end does not.
        spannableString.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tab.setText(spannableString);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // The boolean changed is passed to the proxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 3286, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Bold the first tab once, after the tabs have been laid out
        TabLayout.Tab firstTab = getTabAt(0);
        // Tab 0 is bolded even when a different tab is the selected one at this point.
        if (needsTabStyling && firstTab != null) {
            // Cleared before styling, so later layouts never repeat it. While getTabAt(0) is null, this
            // check runs again on each layout.
            needsTabStyling = false;
            setTabStyle(firstTab, Typeface.BOLD);
            for (int i = 0; i < getTabCount(); i++) {
                getTabAt(i);
            }
        }
    }

}
