/*
 * Shows a menu of four link-type rows and reports the chosen type to a LinkTypeChangeListener.
 * Each constructor runs initView, which inflates the layout, finds the rows and wires their
 * clicks; the other methods rely on those views. A row click stores its type in selectedLinkType
 * and switches the listener's icon to its dismissed state. dismissAndNotify then hides the menu,
 * calls the matching changeTo... method and resets the type to -1. toggleMenu opens or closes the
 * menu from outside, while updateTypeCount and setTypeVisible adjust row labels and row
 * visibility.
 */
package com.zalsatec.sharelinkmodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChangeLinkTypeMenu extends RelativeLayout {
    /**
     * Patch hook passed to the PatchProxy.proxy call at the top of this class's methods; when a
     * call reports isSupported, the method returns at once (with the proxy's result, if it has
     * one) and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row clicks and toggleMenu call this listener without a null check, so
     * setLinkTypeChangeListener must run before the first click or toggle.
     */
    public LinkTypeChangeListener linkTypeChangeListener;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;
    private RelativeLayout allLinkLayout;
    private TextView allLinkText;
    private RelativeLayout commonLinkLayout;
    private TextView commonLinkText;
    private RelativeLayout securityLinkLayout;
    private TextView securityLinkText;
    private RelativeLayout smartshareLinkLayout;
    private TextView smartshareLinkText;
    /**
     * Kept from initView so updateTypeCount can read string resources.
     */
    private Context context;
    // -1 none, 0 all, 1 common, 2 security, 3 smartshare
    private int selectedLinkType = -1;

    private void initAnimations() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Type 1 is Animation.RELATIVE_TO_SELF, so the Y offset runs from -1.0 (one full own
        // height above) to 0 (its laid-out place) while X stays at 0. With a 200 ms duration and
        // fillAfter, the view keeps the end position once the animation stops.
        this.slideInAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f);
        this.slideInAnimation.setDuration(200L);
        this.slideInAnimation.setFillAfter(true);
        // The reverse move: the Y offset goes from 0 to -1.0, sliding the view up by its own
        // height.
        this.slideOutAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 1, -1.0f);
        this.slideOutAnimation.setDuration(200L);
        this.slideOutAnimation.setFillAfter(true);
        // When the slide-out ends, this listener hides the menu and sends the stored type the same
        // way dismissAndNotify does, then resets the type to -1.
        this.slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 7823, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                ChangeLinkTypeMenu.this.setVisibility(View.GONE);
                if (ChangeLinkTypeMenu.this.selectedLinkType == 0) {
                    ChangeLinkTypeMenu.this.linkTypeChangeListener.changeToAllLink();
                } else if (ChangeLinkTypeMenu.this.selectedLinkType == 1) {
                    ChangeLinkTypeMenu.this.linkTypeChangeListener.changeToCommonLink();
                } else if (ChangeLinkTypeMenu.this.selectedLinkType == 2) {
                    ChangeLinkTypeMenu.this.linkTypeChangeListener.changeToSecurityLink();
                } else if (ChangeLinkTypeMenu.this.selectedLinkType == 3) {
                    ChangeLinkTypeMenu.this.linkTypeChangeListener.changeToSmartshareLink();
                }
                ChangeLinkTypeMenu.this.selectedLinkType = -1;
            }
            
            public void onAnimationRepeat(Animation animation) {
            }
            
            public void onAnimationStart(Animation animation) {
            }
        });
    }
    
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each of the four row listeners keeps the same order. It stores the type first, because
        // dismissAndNotify reads it and then clears it to -1. It then switches the icon to its
        // dismissed state before any change callback runs.
        this.allLinkLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7824, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ChangeLinkTypeMenu.this.selectedLinkType = 0;
                ChangeLinkTypeMenu.this.linkTypeChangeListener.setDismissIcon();
                ChangeLinkTypeMenu.this.dismissAndNotify();
            }
        });
        this.commonLinkLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7825, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ChangeLinkTypeMenu.this.selectedLinkType = 1;
                ChangeLinkTypeMenu.this.linkTypeChangeListener.setDismissIcon();
                ChangeLinkTypeMenu.this.dismissAndNotify();
            }
        });
        this.securityLinkLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7826, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ChangeLinkTypeMenu.this.selectedLinkType = 2;
                ChangeLinkTypeMenu.this.linkTypeChangeListener.setDismissIcon();
                ChangeLinkTypeMenu.this.dismissAndNotify();
            }
        });
        this.smartshareLinkLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7827, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ChangeLinkTypeMenu.this.selectedLinkType = 3;
                ChangeLinkTypeMenu.this.linkTypeChangeListener.setDismissIcon();
                ChangeLinkTypeMenu.this.dismissAndNotify();
            }
        });
    }
    
    /**
     * Inflating with this view as the parent makes the rows children that findViewById can reach.
     * The animations and listeners are built after that, since initListeners sets click handlers
     * on those rows.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7815, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        View.inflate(context, R.layout.layout_view_menu_change_link_type, this);
        this.allLinkLayout = (RelativeLayout) findViewById(R.id.rel_all_link);
        this.allLinkText = (TextView) findViewById(R.id.tv_all_link);
        this.commonLinkLayout = (RelativeLayout) findViewById(R.id.rel_common_link);
        this.commonLinkText = (TextView) findViewById(R.id.tv_common_link);
        this.securityLinkLayout = (RelativeLayout) findViewById(R.id.rel_security_link);
        this.securityLinkText = (TextView) findViewById(R.id.tv_security_link);
        this.smartshareLinkLayout = (RelativeLayout) findViewById(R.id.rel_smartshare_link);
        this.smartshareLinkText = (TextView) findViewById(R.id.tv_smartshare_link);
        initAnimations();
        initListeners();
    }
    
    /**
     * Hides at once, with no animation. A selectedLinkType of 0 to 3 calls exactly one changeTo...
     * method, while -1 only hides. Example: after a click on the security row the type is 2, so
     * changeToSecurityLink runs and the type returns to -1; a second call would then only hide.
     */
    public void dismissAndNotify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setVisibility(View.GONE);
        if (this.selectedLinkType == 0) {
            this.linkTypeChangeListener.changeToAllLink();
        } else if (this.selectedLinkType == 1) {
            this.linkTypeChangeListener.changeToCommonLink();
        } else if (this.selectedLinkType == 2) {
            this.linkTypeChangeListener.changeToSecurityLink();
        } else if (this.selectedLinkType == 3) {
            this.linkTypeChangeListener.changeToSmartshareLink();
        }
        this.selectedLinkType = -1;
    }
    
    public boolean isMenuShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7822, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only VISIBLE counts as showing; INVISIBLE and GONE both give false.
        return getVisibility() == View.VISIBLE;
    }
    
    public void setLinkTypeChangeListener(LinkTypeChangeListener linkTypeChangeListener) {
        this.linkTypeChangeListener = linkTypeChangeListener;
    }
    
    /**
     * Only ever makes one row VISIBLE and never hides a row. An i outside 0 to 3 changes nothing.
     * The indexes follow the same 0 to 3 mapping as selectedLinkType.
     */
    public void setTypeVisible(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7821, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i == 0) {
            this.allLinkLayout.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            this.commonLinkLayout.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.securityLinkLayout.setVisibility(View.VISIBLE);
        } else if (i == 3) {
            this.smartshareLinkLayout.setVisibility(View.VISIBLE);
        }
    }
    
    public void toggleMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only GONE opens the menu; a view left INVISIBLE takes the close path instead.
        // Closing arrives with selectedLinkType at -1, because every path that sets a type also
        // resets it, so this only hides and sends no change callback.
        if (getVisibility() == View.GONE) {
            this.linkTypeChangeListener.setShowIcon();
            setVisibility(View.VISIBLE);
            return;
        }
        // Closing goes through dismissAndNotify, so the menu vanishes at once instead of sliding.
        this.linkTypeChangeListener.setDismissIcon();
        dismissAndNotify();
    }
    
    /**
     * i picks the row by the 0 to 3 mapping, and i2 is appended in brackets to that row's string
     * resource. For example, updateTypeCount(1, 5) sets the common row to its label followed by "
     * (5)". Each call replaces the whole text, so counts never pile up, and any other i leaves
     * every label unchanged.
     */
    public void updateTypeCount(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 7820, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i == 0) {
            this.allLinkText.setText(this.context.getString(R.string.text_all_history_link) + " (" + i2 + ")");
        } else if (i == 1) {
            this.commonLinkText.setText(this.context.getString(R.string.link_commen_link) + " (" + i2 + ")");
        } else if (i == 2) {
            this.securityLinkText.setText(this.context.getString(R.string.link_security_link) + " (" + i2 + ")");
        } else if (i == 3) {
            this.smartshareLinkText.setText(this.context.getString(R.string.text_smartshare) + " (" + i2 + ")");
        }
    }
    
    /**
     * Callbacks the menu makes: dismissAndNotify sends one changeTo... call for the chosen row
     * type. setShowIcon comes when toggleMenu opens the menu, and setDismissIcon comes before a
     * row click or toggleMenu closes it.
     */
    public interface LinkTypeChangeListener {
        void changeToAllLink();
        
        void changeToCommonLink();
        
        void changeToSecurityLink();
        
        void changeToSmartshareLink();
        
        void setDismissIcon();
        
        void setShowIcon();
    }
    
    /**
     * All three constructors call initView right after super, so every instance has its rows,
     * animations and click handlers in place.
     */
    public ChangeLinkTypeMenu(Context context) {
        super(context);
        initView(context);
    }
    
    public ChangeLinkTypeMenu(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }
    
    public ChangeLinkTypeMenu(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context);
    }
}
