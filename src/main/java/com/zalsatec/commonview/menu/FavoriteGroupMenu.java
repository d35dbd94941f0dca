/*
 * Builds a bottom sheet whose list panel slides in and out along translationY, with a shadow view
 * and a back button that close it and an add button that asks for a new group. Each constructor
 * inflates the layout and calls initViews, which sizes the panel to two thirds of the screen's
 * long side, wires the clicks and builds the show and dismiss ObjectAnimators. show() makes the
 * view visible and slides the panel in. dismiss() slides it out and notifies PopupListListener at
 * once, and hideAnimatorListener sets GONE when the slide ends. MainBottomBarListener is told to
 * hide the bottom bar once the slide in finishes and to show it again once the slide out finishes.
 */
package com.zalsatec.commonview.menu;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalsatec.baselibrary.util.ScreenUtils;
import com.zalsatec.commonview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Package com.zalsatec.commonview.menu
 */
public class FavoriteGroupMenu extends RelativeLayout {
    /**
     * Checked by PatchProxy.proxy at the top of each method; when that call reports isSupported,
     * the method returns, or returns the proxied result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional listener: hears onDismissBar when the show slide ends and onShowBar when the
     * dismiss slide ends, and is skipped when null.
     */
    private MainBottomBarListener mainBottomBarListener;
    private ObjectAnimator showAnimator;
    private ObjectAnimator dismissAnimator;
    private ListView listView;
    /**
     * Receives group clicks, add-group taps and dismiss notices; dismiss() and the row click call
     * it without a null check, so it has to be set before either happens.
     */
    private PopupListListener popupListener;

    public interface MainBottomBarListener {
        public void onDismissBar();

        public void onShowBar();
    }

    public interface PopupListListener {
        public void onGroupClick(int position);

        public void onDismiss();

        public void onAddGroup();
    }

    /**
     * Shared by the shadow, back and add-group views: the first two dismiss the menu, add_group
     * reaches onAddGroup only when a listener is set, and any other id is ignored. As a field
     * initializer it already exists when the constructors call initViews.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4091, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            int id = v.getId();
            if (id != R.id.view_shadow && id != R.id.back) {
                if (id == R.id.add_group && popupListener != null) {
                    popupListener.onAddGroup();
                }
            } else {
                dismiss();
            }
        }
    };

    public FavoriteGroupMenu(Context context) {
        super(context);
        initViews(context);
    }

    public FavoriteGroupMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FavoriteGroupMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public FavoriteGroupMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * 显示Menu
     */
    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4083, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Only a GONE menu is shown, so a call while the panel is visible or still sliding does
        // not restart the animation; an INVISIBLE menu is also left as it is.
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
            showAnimator.start();
        }
    }

    /**
     * 关闭菜单
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4084, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The listener hears onDismiss as soon as the slide starts, not when it ends; the view
        // stays VISIBLE until hideAnimatorListener sets GONE.
        dismissAnimator.start();
        popupListener.onDismiss();
    }

    /**
     * 是否显示状态
     */
    public boolean isShowing() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4085, new Class[]{}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Stays true for the whole 300 ms dismiss slide, because GONE is set only when that
        // animation ends.
        return getVisibility() == View.VISIBLE;
    }

    public void setAdapter(ListAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 4086, new Class[]{ListAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        listView.setAdapter(adapter);
    }

    public void setMainBottomBarListener(MainBottomBarListener listener) {
        this.mainBottomBarListener = listener;
    }

    public void setOnPopupListListener(PopupListListener listener) {
        this.popupListener = listener;
    }

    private void initViews(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 4082, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Attaches the inflated layout to this view, so the findViewById calls below search its
        // new children.
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_popup_list_menu, this, true);

        LinearLayout menu = (LinearLayout) findViewById(R.id.bottom_popup_menu);
        View shadow = findViewById(R.id.view_shadow);
        listView = (ListView) findViewById(R.id.list);
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.menu_title);
        final ImageButton back = (ImageButton) findViewById(R.id.back);
        ImageButton addGroup = (ImageButton) findViewById(R.id.add_group);

        final int shortSize = ScreenUtils.getShortSide();
        final int longSize = ScreenUtils.getLongSide();

        // Example: a long side of 2340 gives oneThird 780 and twoThird 1560; multiplying before
        // dividing keeps twoThird to a single integer division.
        int oneThird = longSize / 3;
        int twoThird = longSize * 2 / 3;

        final int status = ScreenUtils.getStatusBarHeight(context);

        // setOnClickListener marks the view clickable even with a null listener, so taps on the
        // panel are consumed by it rather than passed to views beneath.
        menu.setOnClickListener(null);

        // 设置菜单高度为屏幕高度2/3
        menu.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, twoThird));
        shadow.setOnClickListener(clickListener);
        back.setOnClickListener(clickListener);
        addGroup.setOnClickListener(clickListener);
        // Forwards the row position, not the adapter's row id, to popupListener.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 4088, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;

                }
                popupListener.onGroupClick(position);
            }
        });

        // Screens whose long-to-short ratio is above the threshold stop the panel at translationY
        // oneThird; others stop status-bar height higher. Example: 2340x1080 with status 80 gives
        // about 2.17, so show runs 2260 to 780; 1280x800 with status 48 gives 1.6, so show runs
        // 1232 to 378. Dismiss runs the same pair of values in reverse.
        if ((float) longSize / shortSize > 1.7777778F) {
            showAnimator = ObjectAnimator.ofFloat(menu, "translationY", longSize - status, oneThird);
            dismissAnimator = ObjectAnimator.ofFloat(menu, "translationY", oneThird, longSize - status);
        } else {
            showAnimator = ObjectAnimator.ofFloat(menu, "translationY", longSize - status, oneThird - status);
            dismissAnimator = ObjectAnimator.ofFloat(menu, "translationY", oneThird - status, longSize - status);
        }

        dismissAnimator.setDuration(300);
        // Added before the bar listener below, and listeners are called in the order added, so at
        // the end of the dismiss slide the menu is set GONE before onShowBar runs.
        dismissAnimator.addListener(hideAnimatorListener);

        showAnimator.setDuration(300);
        showAnimator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 底部栏toolbar隐藏
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4089, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The bar is told to hide only after the panel has fully slid in.
                if (mainBottomBarListener != null) {
                    mainBottomBarListener.onDismissBar();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissAnimator.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 底部栏toolbar显示
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4090, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mainBottomBarListener != null) {
                    mainBottomBarListener.onShowBar();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Declared after initViews but, as an instance field initializer, assigned before any
     * constructor body runs, so initViews reads a non-null listener.
     */
    private Animator.AnimatorListener hideAnimatorListener = new Animator.AnimatorListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // 动画结束时隐藏menu
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4092, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                return;
            }
            // Hiding only at animation end keeps the panel drawn while it slides out, and it lets
            // show() run again afterwards, since show() requires GONE.
            setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
}
