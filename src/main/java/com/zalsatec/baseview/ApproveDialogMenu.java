/*
 * Shows a bottom panel over a shadow that asks the user to confirm an approval identified by
 * approveId. The continue button marks the approval as pending and starts the hide animation. A
 * tap on the shadow starts the same animation without marking it. When the hide ends, the callback
 * makes all the views GONE, calls finishBottomButtonDisplaying, then calls onApprove only if the
 * approval was marked, and clears the mark. The switch starts from the stored PreferenceStore hint
 * setting and writes each change straight back.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.CheckSwitchButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApproveDialogMenu extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout menuLayout;
    private View shadowView;
    private TextView continueButton;
    private CheckSwitchButton alwaysHintSwitch;
    /**
     * Must be set before the user taps continue, because the hide callback passes this value to
     * onApprove.
     */
    private long approveId;
    /**
     * 1 means continue was tapped and 0 means it was not. It carries that choice from the tap to
     * the end of the hide animation.
     */
    private int pendingApprove = 0;
    /**
     * Must be set before show. show and the hide end callback call it with no null check.
     */
    public ApproveDialogListener approveListener;
    private TranslateAnimation hideAnimation;
    private TranslateAnimation showAnimation;

    public void setApproveId(long approveId) {
        this.approveId = approveId;
    }

    public void setOnApproveDialogListener(ApproveDialogListener listener) {
        this.approveListener = listener;
    }

    /** Slides the panel in over its shadow; the listener is told first. */
    public void show() {
        approveListener.startBottomButtonToDisplay();
        setVisibility(VISIBLE);
        shadowView.setVisibility(VISIBLE);
        menuLayout.setVisibility(VISIBLE);
        menuLayout.startAnimation(showAnimation);
    }

    public boolean isShowing() {
        // Reads the outer view, which stays VISIBLE while the panel slides out and turns GONE only
        // when the hide ends.
        return getVisibility() == VISIBLE;
    }

    /** Slides the panel out without approving. */
    public void dismiss() {
        menuLayout.startAnimation(hideAnimation);
    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        shadowView.setOnClickListener(
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View paramView) {
                        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 3097, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        menuLayout.startAnimation(hideAnimation);
                    }
                });
        continueButton.setOnClickListener(
                new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View paramView) {
                        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 3098, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Set before the animation starts, so the end callback sees the flag and
                        // approves.
                        pendingApprove = 1;
                        menuLayout.startAnimation(hideAnimation);
                    }
                });
    }

    private void init(Context paramContext) {
        if (PatchProxy.proxy(new Object[]{paramContext}, this, changeQuickRedirect, false, 3089, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        inflate(paramContext, R.layout.layout_approve_dialog_menu, this);
        this.shadowView = findViewById(R.id.view_shadow);
        this.menuLayout = ((LinearLayout) findViewById(R.id.pulldowm_menu));
        this.continueButton = ((TextView) findViewById(R.id.tv_continue));
        this.alwaysHintSwitch = (CheckSwitchButton) findViewById(R.id.csb_always_hint);
        // The switch starts from the stored setting. Each toggle is saved at once, with no
        // separate confirm step.
        this.alwaysHintSwitch.setChecked(PreferenceStore.getInstance().getHintApproveDialog());
        this.alwaysHintSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onCheckedChanged(CompoundButton paramCompoundButton,
                                                 boolean paramBoolean) {
                        if (PatchProxy.proxy(new Object[]{paramCompoundButton, new Byte(paramBoolean ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3095, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        PreferenceStore.getInstance().setHintApproveDialog(paramBoolean);
                    }
                });
        // The animations are built before the click listeners, which start hideAnimation.
        initAnimations();
        bindClickListeners();
    }

    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Slides the panel down one full height of itself, or back up from there, in 200 ms.
        // fillAfter holds the end position until GONE is applied.
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        this.hideAnimation.setDuration(200L);
        this.hideAnimation.setFillAfter(true);
        this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        this.showAnimation.setDuration(200L);
        this.showAnimation.setFillAfter(true);
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            public void onAnimationEnd(Animation paramAnimation) {
                if (PatchProxy.proxy(new Object[]{paramAnimation}, this, changeQuickRedirect, false, 3096, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                menuLayout.setVisibility(GONE);
                shadowView.setVisibility(GONE);
                setVisibility(GONE);
                // Bottom-button handling is finished first, and only then is onApprove called,
                // with the stored approveId.
                approveListener.finishBottomButtonDisplaying();
                if (pendingApprove == 1) {
                    approveListener.onApprove(approveId);
                }
                // Cleared after every hide, so a later shadow tap or dismiss does not approve by
                // mistake.
                pendingApprove = 0;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public ApproveDialogMenu(Context context) {
        super(context);
        init(context);
    }

    public ApproveDialogMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ApproveDialogMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * startBottomButtonToDisplay runs as the panel opens. finishBottomButtonDisplaying runs at the
     * end of every hide. onApprove runs only after continue.
     */
    public interface ApproveDialogListener {
        void startBottomButtonToDisplay();
        void onApprove(long approveId);
        void finishBottomButtonDisplaying();
    }
}
