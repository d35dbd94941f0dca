/*
 * A ViewPager whose user swiping can be switched off while programmatic page changes keep working.
 * When scrollEnabled is false, both touch interception and touch handling return false without
 * reaching ViewPager, so a drag never turns a page. setCurrentItem and scrollTo always pass
 * through to the superclass. Each override first offers its call to PatchProxy.proxy with
 * changeQuickRedirect, and if the result reports isSupported, that result replaces the normal
 * behaviour.
 */
package com.zalsatec.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class NoScrollViewPager extends ViewPager {
    /**
     * Static and shared by every instance; it is handed to each PatchProxy.proxy call below as the
     * redirect to consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts true, so the pager swipes normally until setScanScroll(false) is called.
     */
    private boolean scrollEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setCurrentItem(int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 9148, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setCurrentItem(i, z);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 9150, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returning false skips ViewPager's drag detection, so touch sequences stay with the child
        // views instead of becoming a page swipe.
        return this.scrollEnabled ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 9147, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returning false reports the event as unhandled, so no gesture reaches ViewPager's paging
        // logic while swiping is off.
        return this.scrollEnabled ? super.onTouchEvent(motionEvent) : false;
    }

    @Override
    public void scrollTo(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 9146, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.scrollTo(i, i2);
    }

    @Override
    public void setCurrentItem(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 9149, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setCurrentItem(i);
    }

    /**
     * Gates only touch input; setCurrentItem still changes pages whatever this is set to.
     */
    public void setScanScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
