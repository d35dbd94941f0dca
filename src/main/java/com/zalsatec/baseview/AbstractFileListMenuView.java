/*
 * Builds a bottom menu panel that slides in over a shadow view, for subclasses to fill with header
 * content and a list of MenuItems. Each constructor runs init, which inflates the layout, finds
 * the shared views, lets the subclass set up its own views, wires the shadow tap and then builds
 * the show and hide animations. toggleMenu shows the panel or hides it. hideMenu and a shadow tap
 * with no ShadowListener also hide it. Every hide ends in one animation callback that sets the
 * panel, the shadow and the view to GONE and tells the FileListMenuListener. The visibility of
 * menuLayout is the state that toggleMenu and isMenuVisible both read.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.callback.FileActionListener;
import com.zalsatec.baseview.adapter.ItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractFileListMenuView extends RelativeLayout {
    /**
     * Each method first calls PatchProxy.proxy with this field and its own method number. When the
     * result reports isSupported, the method returns at once, or returns the proxied result, and
     * its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected LinearLayout menuLayout;
    protected Context context;
    protected LinearLayout headerLayout;
    protected FileListMoreMenListView moreMenuListView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView actionView;
    /**
     * Optional. When set, it is told to show its bottom button each time toggleMenu opens the
     * panel.
     */
    private FileActionListener itemButtonListener;
    protected View shadowView;
    protected View lineView;
    /**
     * When set, a shadow tap goes to this listener and the panel is not hidden by this class.
     */
    private ShadowListener shadowListener;
    /**
     * Must be set before the first hide animation ends, because the end callback calls it with no
     * null check.
     */
    private FileListMenuListener fileListMenuListener;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    public AbstractFileListMenuView(Context context) {
        super(context);
        init(context);
    }

    public AbstractFileListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbstractFileListMenuView(Context context, AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Y moves in multiples of the panel's own height (RELATIVE_TO_SELF). Hide slides
     * it from its place down one full height (0 to 1.0); show slides it up from one height below
     * (1.0 to 0). Both take 200 ms. fillAfter keeps the end offset, so the hidden panel does not
     * jump back before GONE is applied.
     */
    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        this.hideAnimation.setDuration(200L);
        this.hideAnimation.setFillAfter(true);
        this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        this.showAnimation.setDuration(200L);
        this.showAnimation.setFillAfter(true);
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationEnd(Animation paramAnimation) {
                if (PatchProxy.proxy(new Object[]{paramAnimation}, this, changeQuickRedirect, false, 3080, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All three views go GONE only after the slide finishes. This is what makes
                // toggleMenu see the menu as closed again on the next call.
                menuLayout.setVisibility(View.GONE);
                shadowView.setVisibility(View.GONE);
                setVisibility(View.GONE);
                fileListMenuListener.onAnimationEnd(paramAnimation);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void initShadowClickListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.shadowView.setOnClickListener(
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View paramView) {
                        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 3081, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // With no ShadowListener the tap hides the panel itself. With one, only
                        // the listener is called and nothing is animated here.
                        if (shadowListener == null) {
                            menuLayout.startAnimation(hideAnimation);
                            return;
                        }
                        shadowListener.onShadowClick();
                    }
                });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated into this view, so the findViewById calls below search its
        // children.
        inflate(context, R.layout.layout_filelist_menu_view, this);
        headerLayout = ((LinearLayout) findViewById(R.id.ll_header));
        lineView = findViewById(R.id.line_view);
        shadowView = findViewById(R.id.view_shadow);
        menuLayout = ((LinearLayout) findViewById(R.id.pulldowm_menu));
        moreMenuListView = ((FileListMoreMenListView) findViewById(R.id.list_view));
        // Runs after the shared views are assigned, so the subclass can use them. Because it runs
        // during the base constructor, fields that a subclass sets in its own declarations are not
        // yet assigned at this point.
        setupSubViews();
        // the menu starts a third of the screen height from the top
        int height = getResources().getDisplayMetrics().heightPixels;
        RelativeLayout.LayoutParams menuLayoutParams = (RelativeLayout.LayoutParams) menuLayout.getLayoutParams();
        // The existing params object is changed in place. For example, a screen 1920 px high gives
        // a top margin of 640 px.
        menuLayoutParams.topMargin=height / 3;
    }

    public void hideMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        menuLayout.startAnimation(hideAnimation);
    }

    public void setFileListMenuListener(FileListMenuListener listener) {
        this.fileListMenuListener = listener;
    }

    /**
     * Takes a View visibility constant and applies it to both the header and the divider line
     * under it.
     */
    public void setHeaderVisible(int visible) {
        if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 3077, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        headerLayout.setVisibility(visible);
        lineView.setVisibility(visible);
    }

    public void setOnFileItemButtonOnclickListener(FileActionListener itemButtonListener) {
        this.itemButtonListener = itemButtonListener;
    }

    public void setOnShadowListener(ShadowListener listener) {
        this.shadowListener = listener;
    }

    /**
     * Sets the view, the panel and the shadow to the same visibility at once, with no animation
     * and no listener call.
     */
    public void setVisible(int paramInt) {
        if (PatchProxy.proxy(new Object[]{paramInt}, this, changeQuickRedirect, false, 3073, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        setVisibility(paramInt);
        menuLayout.setVisibility(paramInt);
        this.shadowView.setVisibility(paramInt);
    }

    public abstract void setupSubViews();

    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3070, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before initViews, because the inflate there uses it.
        this.context = context;
        // Order matters: the views must exist before the shadow listener and the hide callback can
        // refer to them.
        initViews();
        initShadowClickListener();
        initAnimations();
    }

    public boolean isMenuVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3076, new Class[0],
                boolean.class);
        if (result.isSupported) return ((Boolean) result.result).booleanValue();
        // A panel that is sliding out still counts as visible, because it becomes GONE only in the
        // hide animation's end callback.
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    public void toggleMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only a GONE panel is opened; a VISIBLE or INVISIBLE panel is hidden instead. The view,
        // shadow and panel are made VISIBLE before showAnimation starts, since a GONE view is not
        // drawn and the slide would not be seen.
        if (menuLayout.getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.startAnimation(showAnimation);
            if (itemButtonListener != null) {
                itemButtonListener.startBottomButtonToDisplay();
            }
        } else {
            menuLayout.startAnimation(hideAnimation);
        }
    }


    /**
     * Sorts the caller's own list in place by ascending type before handing it to the list view.
     * For example, types 300100, 200120 and 400150 become 200120, 300100, 400150. A null or empty
     * list hides the whole view through setVisible(GONE) with no animation, and the list view's
     * data and click listener are left as they were.
     */
    public void setMenuData(List<MenuItem> menuList, ItemClickListener listener) {
        if (PatchProxy.proxy(new Object[]{menuList, listener}, this, changeQuickRedirect, false,
                3078, new Class[]{List.class, ItemClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (menuList != null && menuList.size() > 0) {
            Collections.sort(menuList, new Comparator() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public int compareMenuIds(MenuItem left, MenuItem right) {
                    // Returns only the sign of the difference, so equal types give 0.
                    // Collections.sort is stable, so items of equal type keep the order they were
                    // added in.
                    int result = left.type - right.type;
                    if (result > 0) {
                        return 1;
                    }
                    if (result < 0) {
                        return -1;
                    }
                    return 0;
                }

                @Override
                public int compare(Object paramFileListView, Object paramFileListView2) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramFileListView, paramFileListView2}, this, changeQuickRedirect, false, 3082, new Class[]{Object.class, Object.class}, Integer.TYPE);
                    if (result.isSupported)
                        return ((Integer) result.result).intValue();
                    // Every element is cast to MenuItem, so the list must hold nothing else.
                    return compareMenuIds((MenuItem) paramFileListView, (MenuItem) paramFileListView2);
                }
            });
            this.moreMenuListView.setData(menuList);
            this.moreMenuListView.setOnItemClickListener(listener);
            return;
        }
        setVisible(View.GONE);
    }

    /**
     * Lets a host take over what a tap on the shadow does.
     */
    public interface ShadowListener {
        void onShadowClick();
    }

    /**
     * Called once at the end of each hide animation, after the views are GONE.
     */
    public interface FileListMenuListener {
        void onAnimationEnd(Animation animation);
    }
}
