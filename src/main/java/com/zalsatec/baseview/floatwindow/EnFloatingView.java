/*
 * A floating magnet view that shows which files are held in ContextBase.mFloatData as one to four
 * file-type icons, a fixed image for five entries, or the plain logo when there are none.
 * updateIcons hides every icon group and then picks one show method by the entry count; that
 * method looks up each key in mFloatData and sets the icon from FileIcons for the entry's name.
 * With animate set, the show methods briefly display the previous layout and then, through
 * postDelayed runnables and animation listeners, play scale, alpha and translate steps of 300 ms
 * each. Apart from the constructor and the empty listener callbacks, each method first passes its
 * arguments to PatchProxy.proxy and returns at once when that reports the call as supported.
 */
package com.zalsatec.baseview.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.billy.android.swipe.SmartSwipe;
import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileIcons;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Floating widget that shows up to four per-file icons, one fixed icon for five entries, or the
 * plain logo when there is nothing to show. Icons are resolved by looking up keys in
 * ContextBase.mFloatData.
 */
public class EnFloatingView extends FloatingMagnetView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to turn dp values into pixels for the animation offsets.
     */
    private Context context;
    /**
     * The single logo. It is shown alone for zero or one entries and is also the brief first frame
     * of the animated two-icon display.
     */
    private final ImageView logoView;
    /**
     * The logoN views are the icons of the N-icon group. They are found once in initViews and get
     * their images in the matching show method.
     */
    private ImageView logo2First;
    private ImageView logo2Second;
    private ImageView logo3First;
    private ImageView logo3Second;
    private ImageView logo3Third;
    private ImageView logo4First;
    private ImageView logo4Second;
    private ImageView logo4Third;
    private ImageView logo4Fourth;
    private ImageView logo5;
    /**
     * Whole groups that updateIcons hides together before one of them is shown again.
     */
    private View logo2Layout;
    private View logo3Layout;
    private View logo4Layout;
    /**
     * Its background drawable is swapped by onEdgeChanged.
     */
    private View backgroundView;

    /**
     * The layout must be inflated into this view before initViews and the findViewById calls,
     * because those lookups search the inflated children.
     */
    public EnFloatingView(Context context) {
        super(context, null);
        this.context = context;
        setTag("EnFloatingView");
        inflate(context, R.layout.widget_float_window_logo, this);
        initViews();
        this.logoView = (ImageView) findViewById(R.id.en_float_window_logo);
        this.backgroundView = findViewById(R.id.float_view_background);
    }

    /**
     * Updates the icons from the given data without animation.
     */
    public void setIconByData(LinkedHashMap<String, FileEntity> linkedHashMap) {
        if (PatchProxy.proxy(new Object[]{linkedHashMap}, this, changeQuickRedirect, false, 3400, new Class[]{LinkedHashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        updateIcons(linkedHashMap, false);
    }

    /**
     * Replaces only the single logo's image, leaving the visibility of every group as it is.
     */
    public void setIconImage(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3402, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.logoView.setImageResource(i);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.logo2First = (ImageView) findViewById(R.id.en_float_window_logo2_1);
        this.logo2Second = (ImageView) findViewById(R.id.en_float_window_logo2_2);

        this.logo3First = (ImageView) findViewById(R.id.en_float_window_logo3_1);
        this.logo3Second = (ImageView) findViewById(R.id.en_float_window_logo3_2);
        this.logo3Third = (ImageView) findViewById(R.id.en_float_window_logo3_3);

        this.logo4First = (ImageView) findViewById(R.id.en_float_window_logo4_1);
        this.logo4Second = (ImageView) findViewById(R.id.en_float_window_logo4_2);
        this.logo4Third = (ImageView) findViewById(R.id.en_float_window_logo4_3);
        this.logo4Fourth = (ImageView) findViewById(R.id.en_float_window_logo4_4);

        this.logo2Layout = findViewById(R.id.en_float_window_logo2_layout);
        this.logo3Layout = findViewById(R.id.en_float_window_logo3_layout);
        this.logo4Layout = findViewById(R.id.en_float_window_logo4_layout);

        this.logo5 = (ImageView) findViewById(R.id.en_float_window_logo5);
    }

    /**
     * A value of 1 selects the right drawable and 2 the left one. A value of 0, or any value other
     * than 1 and 2, selects the drag drawable.
     */
    @Override // com.zalsatec.baseview.floatwindow.FloatingMagnetView
    public void onEdgeChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3398, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onEdgeChanged(i);
        if (i == 0) {
            this.backgroundView.setBackgroundResource(R.drawable.icon_floating_drag);
        } else if (i == 1) {
            this.backgroundView.setBackgroundResource(R.drawable.icon_floating_right);
        } else if (i != 2) {
            this.backgroundView.setBackgroundResource(R.drawable.icon_floating_drag);
        } else {
            this.backgroundView.setBackgroundResource(R.drawable.icon_floating_left);
        }
    }

    /**
     * list must hold at least three keys, each present in ContextBase.mFloatData, or the lookups
     * throw IndexOutOfBoundsException or NullPointerException. Without animation the three-icon
     * group is simply shown. With animation, the timeline is: 0 ms shows the two-icon group, 300
     * ms switches to the three-icon group while the first and second icons settle, and 600 ms lets
     * the third icon grow in.
     */
    public void showThreeIcons(List<String> list, boolean animate) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3405, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.logo3First.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(0)).name));
        this.logo3Second.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(1)).name));
        this.logo3Third.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(2)).name));
        if (!animate) {
            this.logo3Layout.setVisibility(View.VISIBLE);
            this.logo3First.setVisibility(View.VISIBLE);
            this.logo3Second.setVisibility(View.VISIBLE);
            this.logo3Third.setVisibility(View.VISIBLE);
            return;
        }
        // The two-icon group stays on screen for the 300 ms delay, so the view changes from two
        // icons to three rather than from empty.
        this.logo2Layout.setVisibility(View.VISIBLE);
        this.logo3Layout.setVisibility(View.GONE);
        this.logo3First.setVisibility(View.GONE);
        this.logo3Second.setVisibility(View.GONE);
        this.logo3Third.setVisibility(View.GONE);
        this.logo3First.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3411, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                EnFloatingView.this.logo2Layout.setVisibility(View.GONE);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator(1.5f));
                // A pivot of 0.5f relative to self scales around the icon's centre; the icon shrinks from 1.2x to its normal size.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                // For example, at a density of 3, 5 dp is 15 px, so the first icon starts 15 px
                // above its place and slides down while shrinking.
                int offsetPx = SmartSwipe.dp2px(5, EnFloatingView.this.context);
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -offsetPx, 0.0f);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setDuration(300L);
                // The third icon waits for the first icon's set to end, so it appears only after
                // the first two have settled.
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationEnd(Animation animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3412, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AnimationSet thirdIconSet = new AnimationSet(true);
                        thirdIconSet.setInterpolator(new DecelerateInterpolator(1.5f));
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        // The third icon grows from 0.2x to full size around its centre while
                        // fading in from alpha 0.
                        ScaleAnimation thirdIconScale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        thirdIconSet.addAnimation(alphaAnimation);
                        thirdIconSet.addAnimation(thirdIconScale);
                        thirdIconSet.setDuration(300L);
                        EnFloatingView.this.logo3Third.setVisibility(View.VISIBLE);
                        EnFloatingView.this.logo3Third.startAnimation(thirdIconSet);
                    }
                });
                EnFloatingView.this.logo3Layout.setVisibility(View.VISIBLE);
                EnFloatingView.this.logo3First.setVisibility(View.VISIBLE);
                EnFloatingView.this.logo3First.startAnimation(animationSet);
                // The second icon gets only the same downward slide as the first, without scaling.
                AnimationSet secondIconSet = new AnimationSet(true);
                secondIconSet.setInterpolator(new DecelerateInterpolator(1.5f));
                secondIconSet.addAnimation(translateAnimation);
                secondIconSet.setDuration(300L);
                EnFloatingView.this.logo3Second.setVisibility(View.VISIBLE);
                EnFloatingView.this.logo3Second.startAnimation(secondIconSet);
            }
        }, 300L);
    }

    /**
     * list must hold at least four keys found in ContextBase.mFloatData. With animation, the
     * three-icon group shows for 300 ms. Then the four-icon group's third icon settles from 1.1x
     * and the fourth grows from 0.4x while fading in.
     */
    public void showFourIcons(List<String> list, boolean animate) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3406, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.logo4First.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(0)).name));
        this.logo4Second.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(1)).name));
        this.logo4Third.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(2)).name));
        this.logo4Fourth.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(3)).name));
        if (!animate) {
            this.logo4Layout.setVisibility(View.VISIBLE);
            this.logo4First.setVisibility(View.VISIBLE);
            this.logo4Second.setVisibility(View.VISIBLE);
            this.logo4Third.setVisibility(View.VISIBLE);
            this.logo4Fourth.setVisibility(View.VISIBLE);
            return;
        }
        // The third and fourth icons are hidden during the delay so that they appear only when
        // their animations start.
        this.logo3Layout.setVisibility(View.VISIBLE);
        this.logo4Layout.setVisibility(View.VISIBLE);
        this.logo4Third.setVisibility(View.GONE);
        this.logo4Fourth.setVisibility(View.GONE);
        this.logo4Third.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3413, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                EnFloatingView.this.logo3Layout.setVisibility(View.GONE);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator(1.5f));
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                SmartSwipe.dp2px(5, EnFloatingView.this.context);
                // The third icon starts 0.3 px above its place, so its entrance is almost entirely
                // the 1.1x to 1.0x scale.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -0.3f, 0.0f);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(translateAnimation);
                animationSet.setDuration(300L);
                EnFloatingView.this.logo4Third.setVisibility(View.VISIBLE);
                EnFloatingView.this.logo4Third.startAnimation(animationSet);
                AnimationSet fourthIconSet = new AnimationSet(true);
                fourthIconSet.setInterpolator(new DecelerateInterpolator(1.5f));
                ScaleAnimation fourthIconScale = new ScaleAnimation(0.4f, 1.0f, 0.4f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                fourthIconSet.addAnimation(fourthIconScale);
                fourthIconSet.addAnimation(alphaAnimation);
                fourthIconSet.setDuration(300L);
                fourthIconSet.setStartTime(300L);
                EnFloatingView.this.logo4Fourth.setVisibility(View.VISIBLE);
                EnFloatingView.this.logo4Fourth.startAnimation(fourthIconSet);
            }
        }, 300L);
    }

    /**
     * The entry count comes from the argument, but the show methods receive the keys of
     * ContextBase.mFloatData. Null or empty data falls back to the plain logo, with every icon
     * group hidden.
     */
    public void updateIcons(LinkedHashMap<String, FileEntity> linkedHashMap, boolean animate) {
        if (PatchProxy.proxy(new Object[]{linkedHashMap, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3401, new Class[]{LinkedHashMap.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (linkedHashMap == null || linkedHashMap.size() == 0) {
            this.logoView.setVisibility(View.VISIBLE);
            this.logo2Layout.setVisibility(View.GONE);
            this.logo3Layout.setVisibility(View.GONE);
            this.logo4Layout.setVisibility(View.GONE);
            this.logo5.setVisibility(View.GONE);
            return;
        }
        // Every group is hidden first, so only the one chosen below ends up visible.
        this.logoView.setVisibility(View.GONE);
        this.logo2Layout.setVisibility(View.GONE);
        this.logo3Layout.setVisibility(View.GONE);
        this.logo4Layout.setVisibility(View.GONE);
        this.logo5.setVisibility(View.GONE);
        // The layout is chosen by the number of entries; more than five hides the view
        int size = linkedHashMap.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    if (size != 4) {
                        if (size != 5) {
                            setVisibility(View.GONE);
                            return;
                        } else {
                            showFiveIcons(animate);
                            return;
                        }
                    }
                    // For example, four entries pass all keys of mFloatData to showFourIcons,
                    // which then uses positions 0 to 3.
                    showFourIcons(new ArrayList(ContextBase.mFloatData.keySet()), animate);
                    return;
                }
                showThreeIcons(new ArrayList(ContextBase.mFloatData.keySet()), animate);
                return;
            }
            showTwoIcons((List) new ArrayList(ContextBase.mFloatData.keySet()), animate);
            return;
        }
        showSingleIcon(new ArrayList<String>(ContextBase.mFloatData.keySet()), animate);
    }

    /**
     * Unlike the multi-icon methods, this one checks the lookup for null. A missing entry leaves
     * the logo's current image in place but still shows it.
     */
    public void showSingleIcon(ArrayList<String> arrayList, boolean animate) {
        if (PatchProxy.proxy(new Object[]{arrayList, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3403, new Class[]{ArrayList.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FileEntity fileEntity = ContextBase.mFloatData.get(arrayList.get(0));
        if (fileEntity != null) {
            this.logoView.setImageResource(FileIcons.getFileIcon(fileEntity.name));
        }
        this.logoView.setVisibility(View.VISIBLE);
        if (!animate) {
            return;
        }
        // With animation, the logo is hidden again right after being set visible and fades in over
        // 300 ms once a 500 ms delay has passed.
        this.logoView.setVisibility(View.GONE);
        this.logoView.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3408, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                EnFloatingView.this.logoView.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator(1.5f));
                animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
                animationSet.setDuration(300L);
                EnFloatingView.this.logoView.startAnimation(animationSet);
            }
        }, 500L);
    }

    /**
     * list must hold at least two keys found in ContextBase.mFloatData. With animation, the plain
     * logo shows for 300 ms. Then the first icon shrinks from 1.28x, and only when that scale ends
     * does the second icon appear.
     */
    public void showTwoIcons(List<String> list, boolean animate) {
        if (PatchProxy.proxy(new Object[]{list, new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3404, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.logo2First.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(0)).name));
        this.logo2Second.setImageResource(FileIcons.getFileIcon(ContextBase.mFloatData.get(list.get(1)).name));
        if (!animate) {
            this.logo2Layout.setVisibility(View.VISIBLE);
            this.logo2First.setVisibility(View.VISIBLE);
            this.logo2Second.setVisibility(View.VISIBLE);
            return;
        }
        this.logoView.setVisibility(View.VISIBLE);
        this.logo2First.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3409, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                EnFloatingView.this.logoView.setVisibility(View.GONE);
                // The second icon is hidden before the group is shown, so only the first icon is
                // seen during its scale.
                EnFloatingView.this.logo2Second.setVisibility(View.GONE);
                EnFloatingView.this.logo2Layout.setVisibility(View.VISIBLE);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator(1.5f));
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.28f, 1.0f, 1.28f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(300L);
                animationSet.addAnimation(scaleAnimation);
                EnFloatingView.this.logo2First.startAnimation(animationSet);
                // Attaching the listener after startAnimation still works, because startAnimation
                // only schedules the animation to run on later frames.
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public void onAnimationEnd(Animation animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3410, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        EnFloatingView.this.logo2Second.setVisibility(View.VISIBLE);
                        AnimationSet secondIconSet = new AnimationSet(true);
                        secondIconSet.setInterpolator(new DecelerateInterpolator(1.5f));
                        int offsetPx = SmartSwipe.dp2px(8, EnFloatingView.this.context);
                        SmartSwipe.dp2px(16, EnFloatingView.this.context);
                        // The second icon also starts at 1.28x and shrinks to full size while
                        // fading in from alpha 0 over 300 ms.
                        ScaleAnimation secondIconScale = new ScaleAnimation(1.28f, 1.0f, 1.28f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        TranslateAnimation translateAnimation = new TranslateAnimation(-offsetPx, 0.0f, 0.0f, 0.0f);
                        secondIconSet.addAnimation(secondIconScale);
                        secondIconSet.addAnimation(alphaAnimation);
                        secondIconSet.setDuration(300L);
                        EnFloatingView.this.logo2Second.startAnimation(secondIconSet);
                    }
                });
            }
        }, 300L);
    }

    /**
     * The image is a fixed drawable, independent of the data, and is used whenever updateIcons
     * finds exactly five entries.
     */
    public void showFiveIcons(boolean animate) {
        if (PatchProxy.proxy(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3407, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.logo5.setImageResource(R.drawable.icon_float_window_logo_5);
        if (!animate) {
            this.logo5.setVisibility(View.VISIBLE);
            return;
        }
        // With animation, the image stays hidden for 300 ms, then grows from 0.2x while fading in
        // over 300 ms.
        this.logo5.setVisibility(View.GONE);
        this.logo5.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3414, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.setInterpolator(new DecelerateInterpolator(1.5f));
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setDuration(300L);
                EnFloatingView.this.logo5.startAnimation(animationSet);
                // Setting visibility after startAnimation in the same runnable still shows the
                // first frame, since both take effect before the next draw.
                EnFloatingView.this.logo5.setVisibility(View.VISIBLE);
            }
        }, 300L);
    }
}
