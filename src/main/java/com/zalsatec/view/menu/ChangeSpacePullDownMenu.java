/*
 * A RelativeLayout overlay that drops a four-entry space menu down over a mask and slides it back
 * up when an entry or the mask is tapped. Every constructor runs init, which inflates the layout
 * into this view, fills the first two labels from PreferenceStore, builds both animations and
 * binds the click handlers. Setting the view visible again replays the slide-in. Each click
 * records its entry in selectedId, calls listener.setDismissIcon and starts the hide animation.
 * When that animation ends, the handler hides everything, calls listener.show() and then one more
 * listener method chosen by selectedId.
 */
package com.zalsatec.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.model.callback.DialogActionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 切换空间弹出层
 */
public class ChangeSpacePullDownMenu extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be set through setOnButtonClickListener before any entry or the mask is tapped, because
     * every click handler and the hide-animation end handler call it directly.
     */
    public DialogActionCallback listener;//回调接口
    private View maskView;//遮罩层
    private LinearLayout menuLayout;//菜单项

    private TextView companySpaceText;//共享空间
    private TextView selfSpaceText;//个人空间
    private TextView groupSpaceText;//群组空间
    private TextView recentSpaceText;//最近访问

    private TranslateAnimation showAnimation;//显示动画
    private TranslateAnimation hideAnimation;//隐藏动画

    /**
     * String resource id of the last tapped entry, or 0 when only the mask was tapped. The hide
     * animation's end handler reads it, then resets it to 0.
     */
    private int selectedId = 0;//被点击的id

    public void setOnButtonClickListener(DialogActionCallback callBacks) {
        this.listener = callBacks;
    }

    @Override
    public void setVisibility(int visibility) {
        // reopen is computed before super.setVisibility, because afterwards getVisibility() would
        // already report VISIBLE. It is true only for a change from hidden to visible after init
        // has assigned menuLayout.
        boolean reopen = visibility == View.VISIBLE && getVisibility() != View.VISIBLE && menuLayout != null;
        super.setVisibility(visibility);
        if (reopen) {
            // The hide animation's end handler leaves the mask and menu GONE, so both are restored
            // here before the slide-in starts.
            maskView.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.VISIBLE);
            menuLayout.startAnimation(showAnimation);
        }
    }

    /**
     * 设置点击事件
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        maskView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9409, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A mask tap leaves selectedId unchanged (normally 0), so the end handler then
                // calls only listener.show().
                listener.setDismissIcon();
                menuLayout.startAnimation(hideAnimation);
            }
        });
        companySpaceText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9410, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each entry stores its string id instead of acting at once. The matching listener
                // call waits until the hide animation has finished.
                selectedId = R.string.company_space;
                listener.setDismissIcon();
                menuLayout.startAnimation(hideAnimation);
            }
        });
        selfSpaceText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9411, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                selectedId = R.string.self_space;
                listener.setDismissIcon();
                menuLayout.startAnimation(hideAnimation);
            }
        });
        groupSpaceText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9412, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                selectedId = R.string.group_space;
                listener.setDismissIcon();
                menuLayout.startAnimation(hideAnimation);
            }
        });
        recentSpaceText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9413, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                selectedId = R.string.recent_space;
                listener.setDismissIcon();
                menuLayout.startAnimation(hideAnimation);
            }
        });
    }

    /**
     * 初始化函数
     *
     * @param context 上下文
     */
    private void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9402, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing this as the root attaches the inflated views as children of this layout, so the
        // findViewById calls below search them.
        inflate(context, R.layout.popmenu_chcange_space, this);

        maskView = findViewById(R.id.bg_mask);
        menuLayout = (LinearLayout) findViewById(R.id.menu_layout);

        this.companySpaceText = (TextView) findViewById(R.id.company_space);
        // Only the company and self entries take their labels from PreferenceStore; the group and
        // recent entries keep the text from the layout.
        this.companySpaceText.setText(PreferenceStore.getInstance().getCompanySpaceName());

        this.selfSpaceText = (TextView) findViewById(R.id.self_space);
        this.selfSpaceText.setText(PreferenceStore.getInstance().getSelfSpaceName());


        this.groupSpaceText = (TextView) findViewById(R.id.group_space);
        this.recentSpaceText = (TextView) findViewById(R.id.recent_space);
        // Animations are built before the listeners are bound, because the handlers start
        // hideAnimation and setVisibility starts showAnimation.
        initAnimations();
        bindClickListeners();
    }

    /**
     * Each constructor runs init after super, so the child views and animations exist whichever
     * constructor creates the view.
     */
    public ChangeSpacePullDownMenu(Context context) {
        super(context);
        init(context);
    }

    public ChangeSpacePullDownMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public ChangeSpacePullDownMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    /**
     * 初始化动画
     */
    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Relative to the menu's own height, Y runs from -1.0 (one full menu height above) to 0
        // over 200 ms.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(200);
        // Fill-after keeps the menu at its final, on-screen position once the slide-in ends.
        showAnimation.setFillAfter(true);
        // The reverse of the show animation: Y moves from 0 to -1.0 of the menu's own height, so
        // it ends fully above its starting position.
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        hideAnimation.setDuration(200);
        hideAnimation.setFillAfter(true);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9408, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hiding the menu and mask first and then this view means the overridden
                // setVisibility sees GONE, so reopen stays false and no slide-in starts.
                menuLayout.setVisibility(View.GONE);
                maskView.setVisibility(View.GONE);
                ChangeSpacePullDownMenu.this.setVisibility(View.GONE);
                // show() is always called first. Then the stored id picks one more call: company
                // space leads to onConfirm, self space to onCancel, group space to onRetry, and
                // recent space to dismiss. An id of 0 adds nothing.
                listener.show();
                if (selectedId == R.string.company_space) {
                    listener.onConfirm();
                } else if (selectedId == R.string.self_space) {
                    listener.onCancel();
                } else if (selectedId == R.string.group_space) {
                    listener.onRetry();
                } else if (selectedId == R.string.recent_space) {
                    listener.dismiss();
                }
                // Resetting to 0 keeps a later mask-only tap from repeating the previous choice.
                selectedId = 0;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

}
