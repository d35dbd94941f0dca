/*
 * ViewPager whose swiping by the user can be turned off while page changes made from code still
 * work. One flag, true by default and set through setScanScroll, gates both touch entry points:
 * when it is false, onInterceptTouchEvent never takes gestures from the pages and onTouchEvent
 * consumes nothing, so drags do not move the pager. setCurrentItem and scrollTo pass straight to
 * ViewPager after the PatchProxy check that each proxied method makes first.
 */
package com.zalsatec.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every touch event, so a change takes effect from the next event onward.
     */
    private boolean scanScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the overrides, this setter makes no PatchProxy call; it only stores the flag.
     */
    public void setScanScroll(boolean enabled) {
        this.scanScroll = enabled;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (!PatchProxy.proxy(new Object[]{new Integer(item), new Byte(smoothScroll ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3867, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override // android.view.View
    public void scrollTo(int x, int y) {
        if (!PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 3865, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.scrollTo(x, y);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager
    public void setCurrentItem(int item) {
        if (!PatchProxy.proxy(new Object[]{new Integer(item)}, this, changeQuickRedirect, false, 3868, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            super.setCurrentItem(item);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 3866, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.scanScroll) {
            return super.onTouchEvent(motionEvent);
        }
        // Returning false means the pager does not consume the event, so it is never treated as a
        // drag here.
        return false;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 3869, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.scanScroll) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // False leaves the gesture with the touched page, which still gets its taps and its own
        // scrolls.
        return false;
    }
}
