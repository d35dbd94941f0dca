/*
 * A popup window listing file-space actions in three grids (create, file operations, more), with a
 * cancel button and a tappable mask. After construction, initView must run before the popup is
 * shown: it inflates the content, fills the grids, dims the activity window and binds the
 * listeners. toggle then shows the popup at the bottom or closes it. Most grid taps pass the tab
 * id to BaseActivity.checkFileSpace and dismiss. The optional photo tab instead opens an
 * ActionSheetPopupWindow whose rows post EventBus events. Cancel and mask taps play a slide-out
 * before dismissing, and any dismissal restores the window's alpha.
 */
package com.zalsatec.view.menu;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.model.TabPlusInfo;
import com.zalsatec.view.TabPlusGridView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 文件空间弹出层
 */
public class FileSpacePopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ScrollView scrollContainer;//容器
    private RelativeLayout maskLayout;//遮罩层
    /**
     * Must be a BaseActivity, because bindTabListeners casts it to one.
     */
    private Activity activity;//activity
    private RelativeLayout contentLayout;//内容
    private TabPlusGridView topGrid,//网格1
            middleGrid,//网格2
            bottomGrid; //网格3

    private Button cancelButton;//取消按钮

    /**
     * Passed unchanged to ActionSheetPopupWindow.setFirstOptionVisibility, so it must be a View
     * visibility value; the default 0 equals View.VISIBLE.
     */
    private int tabIndex = 0;// 第一个选项的可见性

    /**
     * Null until the photo tab (id 25) is tapped. itemClickListener dereferences it, which works
     * because only the sheet's rows use that listener.
     */
    private ActionSheetPopupWindow actionSheet;


    /**
     * Only stores the activity. Content, listeners and size are set later by initView and
     * setFullWindow.
     */
    public FileSpacePopupWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shared by both rows of the action sheet and told apart by view id. It closes the sheet
     * first, then posts a TypedValue event: 24 for the photo row, 25 for the gallery row.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9466, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            actionSheet.dismiss();
            switch (v.getId()) {
                case R.id.item_popup_action_sheet_photo:
                    EventBus.post(new TypedValue<>(24));
                    break;
                case R.id.item_popup_action_sheet_gallery:
                    EventBus.post(new TypedValue<>(25));
                    break;
            }
        }
    };

    /**
     * 为网格和按钮绑定点击事件
     */
    private void bindTabListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cast once here; if the activity is not a BaseActivity, this throws ClassCastException
        // while initView is binding listeners.
        final BaseActivity baseActivity = (BaseActivity) this.activity;
        this.topGrid.setOnTabClickListener(new TabPlusGridView.OnTabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTabClick(int position, int tabId) {
                Object[] objArr = {new Integer(position), new Integer(tabId)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[1] = Integer.TYPE;
                clsArr[0] = Integer.TYPE;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9460, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // Ids 17 to 20 match the tabs built in initCreateTabs. Each id is forwarded
                // unchanged, so the tab built with id 18 calls checkFileSpace(18). These taps
                // dismiss directly, without the slide-out animation, and unmatched ids do nothing.
                if (tabId == 17) {
                    baseActivity.checkFileSpace(17);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 18) {
                    baseActivity.checkFileSpace(18);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 19) {
                    baseActivity.checkFileSpace(19);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 20) {
                    baseActivity.checkFileSpace(20);
                    FileSpacePopupWindow.this.dismiss();
                }
            }
        });
        this.middleGrid.setOnTabClickListener(new TabPlusGridView.OnTabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTabClick(int position, int tabId) {
                Object[] objArr = {new Integer(position), new Integer(tabId)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[1] = Integer.TYPE;
                clsArr[0] = Integer.TYPE;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9461, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // Ids 35, 36, 37, 23, 21 and 22 match the tabs built in initFileTabs and are
                // forwarded to checkFileSpace as they are.
                if (tabId == 35) {
                    baseActivity.checkFileSpace(35);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 36) {
                    baseActivity.checkFileSpace(36);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 37) {
                    baseActivity.checkFileSpace(37);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 23) {
                    baseActivity.checkFileSpace(23);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 21) {
                    baseActivity.checkFileSpace(21);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 22) {
                    baseActivity.checkFileSpace(22);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 25) {
                    // A new sheet is built on every tap and given tabIndex as its first row's
                    // visibility. It is shown at the bottom of the activity's decor view before
                    // this popup is dismissed, so the sheet replaces the popup on screen.
                    actionSheet = new ActionSheetPopupWindow(FileSpacePopupWindow.this.activity, itemClickListener);
                    actionSheet.setFirstOptionVisibility(tabIndex);
                    actionSheet.showAtLocation(activity.getWindow().getDecorView(),
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 0) {
                    baseActivity.checkFileSpace(0);
                    FileSpacePopupWindow.this.dismiss();
                }

            }
        });
        this.bottomGrid.setOnTabClickListener(new TabPlusGridView.OnTabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTabClick(int position, int tabId) {
                Object[] objArr = {new Integer(position), new Integer(tabId)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[2];
                clsArr[1] = Integer.TYPE;
                clsArr[0] = Integer.TYPE;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9462, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // The single tab from initActionTabs carries id 34 and is handled like the top
                // grid's tabs.
                if (tabId == 34) {
                    baseActivity.checkFileSpace(34);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 33) {
                    baseActivity.checkFileSpace(33);
                    FileSpacePopupWindow.this.dismiss();
                } else if (tabId == 32) {
                    baseActivity.checkFileSpace(32);
                    FileSpacePopupWindow.this.dismiss();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9463, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a showing popup starts the slide-out; the animation's end handler performs
                // the actual dismiss.
                if (FileSpacePopupWindow.this.isShowing()) {
                    //关闭dialog
                    animateDismiss();
                }
            }
        });
        // A tap on the mask behaves exactly like the cancel button.
        this.maskLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9464, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (FileSpacePopupWindow.this.isShowing()) {
                    //关闭dialog
                    animateDismiss();
                }
            }
        });
    }

    /**
     * 播放退出动画，结束后关闭
     */
    private void animateDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Y moves from 0 to 1.0 of the container's own height over 500 ms, so the grids slide down
        // by their full height before the popup closes.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(500);
        this.scrollContainer.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9465, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                //关闭dialog
                FileSpacePopupWindow.this.dismiss();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * 初始化更多操作网格
     */
    private void initActionTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9454, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.bottomGrid.setTitle(this.activity.getString(R.string.action_more));
        ArrayList tabs = new ArrayList();
        // Each TabPlusInfo pairs an icon, a label and the id that onTabClick later receives as
        // tabId.
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_choose, this.activity.getString(R.string.action_choose_simple), 34));
        this.bottomGrid.setData(tabs);
    }

    /**
     * 初始化创建网格
     */
    private void initCreateTabs() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.topGrid.setTitle(this.activity.getString(R.string.menu_create));
        ArrayList tabs = new ArrayList();
        // The create grid gets four tabs with ids 17 to 20, in that order.
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_scan, this.activity.getString(R.string.action_scan), 17));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_take_photo, this.activity.getString(R.string.action_take_photo), 18));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_audio, this.activity.getString(R.string.action_audio), 19));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_create, this.activity.getString(R.string.action_create), 20));
        this.topGrid.setData(tabs);
    }

    /**
     * 设置全屏
     */
    public void setFullWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9450, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The popup covers the whole window in both directions.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 初始化视图
     *
     * @param showPhotoTab 是否显示照片选项
     * @param gestureMode  手势模式
     */
    public void initView(boolean showPhotoTab, boolean gestureMode) {
        // The boolean arguments are boxed as Byte 1 or 0 for the proxy call, with Boolean.TYPE as
        // their declared parameter types.
        Object[] objArr = {new Byte(showPhotoTab ? (byte) 1 : (byte) 0), new Byte(gestureMode ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[2];
        clsArr[1] = Boolean.TYPE;
        clsArr[0] = Boolean.TYPE;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 9451, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with no parent; every view lookup below searches this content, so it must run
        // before the grids are filled.
        this.contentLayout = (RelativeLayout) LayoutInflater.from(this.activity).inflate(R.layout.popup_menu_file_space, null);
        setContentView(this.contentLayout);
        this.scrollContainer = (ScrollView) this.contentLayout.findViewById(R.id.container);
        this.maskLayout = (RelativeLayout) this.contentLayout.findViewById(R.id.panel);
        this.topGrid = (TabPlusGridView) this.contentLayout.findViewById(R.id.create_tabs);
        this.middleGrid = (TabPlusGridView) this.contentLayout.findViewById(R.id.file_tabs);
        this.bottomGrid = (TabPlusGridView) this.contentLayout.findViewById(R.id.action_tabs);
        this.cancelButton = (Button) this.contentLayout.findViewById(R.id.cancel_btn);
        // The grids are filled only after all views are looked up; only the file grid depends on
        // showPhotoTab.
        initCreateTabs();
        initFileTabs(showPhotoTab);
        initActionTabs();
        if (gestureMode) {
            this.topGrid.setGuestureMode(true);
            this.middleGrid.setGuestureMode(true);
            this.bottomGrid.setGuestureMode(true);
        }
        // The scroll container starts a quarter of the screen down. For example, heightPixels 1920
        // gives topMargin 480. The cast requires the container's layout params to be
        // RelativeLayout.LayoutParams.
        int screenHeight = this.activity.getResources().getDisplayMetrics().heightPixels;
        ((RelativeLayout.LayoutParams) this.scrollContainer.getLayoutParams()).topMargin = screenHeight / 4;
        WindowManager.LayoutParams attributes = this.activity.getWindow().getAttributes();
        // Setting the activity window's alpha to 0.5 fades it while the popup is open. onDismiss
        // sets it back to 1.0.
        attributes.alpha = 0.5f;
        this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.activity.getWindow().setAttributes(attributes);
        // setAnimation attaches the slide-in without starting it, so it plays when the container
        // is next drawn, that is, when the popup first appears.
        this.scrollContainer.setAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.slide_in_from_bottom));
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9459, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Runs on every dismissal path (grid taps, the slide-out end, toggle and the photo
                // tab), so the window always returns to full alpha.
                WindowManager.LayoutParams attributes = FileSpacePopupWindow.this.activity.getWindow().getAttributes();
                attributes.alpha = 1.0f;
                FileSpacePopupWindow.this.activity.getWindow().setAttributes(attributes);
            }
        });
        // Bound last, because the listeners use the grids, button and mask assigned above.
        bindTabListeners();
    }

    /**
     * 初始化文件区域
     *
     * @param showPhotoTab 是否显示照片选项
     */
    private void initFileTabs(boolean showPhotoTab) {
        if (PatchProxy.proxy(new Object[]{new Byte(showPhotoTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9455, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.middleGrid.setTitle(this.activity.getString(R.string.file_operations));
        ArrayList tabs = new ArrayList();
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_upload, this.activity.getString(R.string.action_upload), 35));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_new_folder, this.activity.getString(R.string.action_new_folder), 36));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_paste, this.activity.getString(R.string.action_paste), 37));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_ascending, this.activity.getString(R.string.action_sort), 23));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_mode, this.activity.getString(R.string.action_view), 21));
        tabs.add(new TabPlusInfo(R.drawable.ic_tab_search, this.activity.getString(R.string.action_search), 22));
        // The photo tab (id 25) is added only when requested. It is the one middle tab that opens
        // the action sheet instead of calling checkFileSpace.
        if (showPhotoTab) {
            tabs.add(new TabPlusInfo(R.drawable.ic_tab_photo, this.activity.getString(R.string.action_photo), 25));
        }
        this.middleGrid.setData(tabs);
    }

    /**
     * 显示或关闭弹出层
     *
     * @param view 锚点视图
     */
    public void toggle(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9457, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isShowing()) {
            // showAtLocation uses the given view only to find its window; the popup is placed at
            // the bottom with zero offsets.
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            // Closing through toggle skips the slide-out animation, but the OnDismissListener
            // still restores the alpha.
            dismiss();
        }
    }

    /**
     * Affects only action sheets created after this call, since the value is read when the photo
     * tab is tapped.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
