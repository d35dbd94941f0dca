/*
 * Shows a horizontally scrolling trail of crumbs that mirrors the fragment back stack of a
 * FragmentActivity. init takes the activity's FragmentManager, registers a back-stack listener and
 * builds the row, and from then on every back-stack change rebuilds the trail through
 * refreshCrumbs. That rebuild keeps crumbs whose tag still matches the entry at the same position
 * and replaces the rest. Tapping a crumb pops the stack back to its entry and may report the move
 * to a CrumbChangeListener, while an optional header closes the activity. Each method first asks
 * PatchProxy whether a redirect handles the call and returns at once when it does.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zalsatec.basecontroller.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：面包屑导航，跟随 Activity 的 fragment 回退栈显示
 * 1 配置基础属性 init()
 * 2 传入CrumbChangeListener，处理点击面包屑导航的操作
 */
public class CrumbView extends HorizontalScrollView {

    /**
     * Static, so it is shared by all instances; PatchProxy reads it at the start of each method to
     * decide whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private int lightColor;
    private int darkColor;
    private Resources resources;
    /**
     * Set only by init; refreshCrumbs, clearStack and the crumb click handlers all dereference it,
     * so init must run before any of them.
     */
    private FragmentManager fragmentManager;
    /**
     * The single direct child of this scroll view; it holds the optional header followed by
     * itemLayout.
     */
    private LinearLayout rootLayout;
    private LinearLayout itemLayout;
    /**
     * Holds the name of the last crumb added by refreshCrumbs, or the target of the last reported
     * click. A click compares against it so the listener is not told about a move to the name
     * already shown.
     */
    private String currentName = "";
    public CrumbChangeListener listener;

    public interface CrumbChangeListener {
        void onCrumbChanged(String toName, String nowName, boolean needClear);
    }

    /**
     * Same as init without a header, so the item row keeps its 10px left padding.
     */
    public void setActivity(final FragmentActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3150, new Class[]{FragmentActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        init(activity, null);
    }

    public void setNsType(String type) {
    }

    public void setOnCrumbClickListener(CrumbChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Colors come from the view's XML attributes and fall back to the light_color and dark_color
     * resources. The TypedArray is recycled in finally so it is released even if a lookup throws.
     */
    public CrumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
        TypedArray a = resources.obtainAttributes(attrs, R.styleable.CrumbViewAttrs);
        try {

            lightColor = a.getColor(R.styleable.CrumbViewAttrs_light_color, resources.getColor(R.color.light_color));
            darkColor = a.getColor(R.styleable.CrumbViewAttrs_dark_color, resources.getColor(R.color.dark_color));

        } finally {
            a.recycle();
        }
        // rootlayout
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        // All crumb views go inside rootLayout rather than directly into the HorizontalScrollView.
        addView(rootLayout);
    }

    private void addHeader(final FragmentActivity activity, String menuName) {
        if (PatchProxy.proxy(new Object[]{activity, menuName}, this, changeQuickRedirect, false, 3152, new Class[]{FragmentActivity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        View header = LayoutInflater.from(getContext()).inflate(R.layout.crumb_item_header, null);
        TextView headername = (TextView) header.findViewById(R.id.crumb_name);
        headername.setText(menuName);
        headername.setTextColor(darkColor);
        header.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3158, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The header is not a back-stack entry, so tapping it closes the whole activity
                // instead of popping fragments.
                activity.finish();
            }
        });
        rootLayout.addView(header);
    }


    /**
     * 创建一个 Crumb item Layout
     */
    private void addItemLayout(Context context, boolean firstAdd) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(firstAdd ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3149, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Left padding is 0 when a header precedes the row and 10px otherwise; right padding is
        // always 10px.
        itemLayout.setPadding(firstAdd ? 0 : resources.getDimensionPixelOffset(R.dimen.dimens_10px), 0, resources.getDimensionPixelOffset(R.dimen.dimens_10px), 0);
        itemLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.addView(itemLayout);
    }

    /**
     * 根据 fragment 回退栈刷新面包屑
     */
    private void refreshCrumbs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: the stack holds A,B,C and the row shows A,B,D,E. At i=2 the tag D is not C, so
        // two removals at index 2 drop D and E, currentSize becomes 2, and a new crumb for C is
        // added.
        final int size = fragmentManager.getBackStackEntryCount();
        int currentSize = itemLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            final FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(i);
            // Tags are compared by reference, so a crumb is reused only when it still holds the
            // same BackStackEntry object.
            if (i < currentSize && itemLayout.getChildAt(i).getTag() != entry) {
                // 回退的时候，直接把当前界面到BackStack中的所有的意外面包屑全部删除掉
                for (int k = i; k < currentSize; k++) {
                    // The index stays at i because each removal shifts the later children left.
                    itemLayout.removeViewAt(i);
                }
                currentSize = i;
            }
            // 只添加新的 item
            if (i >= currentSize) {
                View crumb = LayoutInflater.from(getContext()).inflate(R.layout.crumb_item_layout, null);
                TextView menuname = (TextView) crumb.findViewById(R.id.crumb_name);

                currentName = entry.getName();
                menuname.setText(entry.getName());
                // The tag links the crumb to its entry for the reuse check above and for the pop
                // in the click handler.
                crumb.setTag(entry);
                crumb.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(final View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3159, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        if (v.getTag() instanceof FragmentManager.BackStackEntry) {
                            final FragmentManager.BackStackEntry navigateToBackStackEntry = (FragmentManager.BackStackEntry) v.getTag();
                            // Flag 0 pops every entry above the target but keeps the target, so
                            // the tapped crumb becomes the last one.
                            fragmentManager.popBackStack(navigateToBackStackEntry.getId(), 0);
                            // The listener fires only when the target name differs from the
                            // tracked name. It receives the target name first, then the tracked
                            // name, with needClear set to true.
                            if (CrumbView.this.listener != null && !currentName.equals(navigateToBackStackEntry.getName())) {
                                listener.onCrumbChanged(navigateToBackStackEntry.getName(), currentName, true);
                                currentName = navigateToBackStackEntry.getName();
                            }
                        } else {
                            // 标签不是回退栈记录时，回到第一层
                            if (fragmentManager.getBackStackEntryCount() > 0) {
                                FragmentManager.BackStackEntry firstEntry = fragmentManager.getBackStackEntryAt(0);
                                // Pops back to the first entry while keeping it; when the stack is
                                // empty nothing happens.
                                fragmentManager.popBackStack(firstEntry.getId(), 0);
                            }
                        }
                    }
                });

                itemLayout.addView(crumb);
            }
        }
        // The main loop only checks positions below size, so after a pop the extra trailing crumbs
        // are removed here. Example: stack A, row A,B gives size 1, and B at index 1 is dropped.
        for (currentSize = itemLayout.getChildCount(); currentSize > size; currentSize--) {
            itemLayout.removeViewAt(currentSize - 1);
        }
        for (int i = 0; i < currentSize; i++) {
            View view = itemLayout.getChildAt(i);
            // Only the last crumb gets the light color with its icon hidden; every earlier crumb
            // is dark with its icon shown.
            setItemSelected(view, i >= currentSize - 1);
        }

        // Posted so the scroll runs after this pass, once the newly added crumbs can be measured,
        // keeping the newest crumb in view.
        post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3160, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                CrumbView.this.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }

    public void init(FragmentActivity activity, String menuName) {
        if (PatchProxy.proxy(new Object[]{activity, menuName}, this, changeQuickRedirect, false, 3151, new Class[]{FragmentActivity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        fragmentManager = activity.getSupportFragmentManager();
        setHorizontalScrollBarEnabled(false);
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackStackChanged() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3157, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                refreshCrumbs();
            }
        });
        // 是否添加头部
        boolean firstAdd = false;
        if (menuName != null) {
            addHeader(activity, menuName);
            firstAdd = true;
        }
        // The item row is added after the header, so crumbs appear to its right. refreshCrumbs
        // then fills the row from the stack as it is now, because the listener only fires on later
        // changes.
        addItemLayout(activity, firstAdd);
        refreshCrumbs();
    }

    public void clearStack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The count is read once, and one immediate pop is made per entry. Each pop triggers the
        // back-stack listener and so refreshCrumbs. If a pop throws, the exception is printed and
        // the remaining entries stay on the stack.
        int size = fragmentManager.getBackStackEntryCount();
        try {
            for (int i = 0; i < size; i++) {
                fragmentManager.popBackStackImmediate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemSelected(View view, boolean isSelected) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(isSelected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3155, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The view must contain both crumb_name and crumb_icon, as the crumbs inflated in
        // refreshCrumbs do.
        TextView nameview = (TextView) view.findViewById(R.id.crumb_name);
        ImageView iconview = (ImageView) view.findViewById(R.id.crumb_icon);
        if (isSelected) {
            nameview.setTextColor(lightColor);
            iconview.setVisibility(View.GONE);
        } else {
            nameview.setTextColor(darkColor);
            iconview.setVisibility(View.VISIBLE);
        }
    }

}
