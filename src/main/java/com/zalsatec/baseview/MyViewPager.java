/*
 * ViewPager that hides an attached header and footer two seconds after the last scheduleHide call.
 * It also treats an IllegalArgumentException thrown during touch interception as "not
 * intercepted". setHeader and setFooter must both have been called before the hide runs, since the
 * runnable dereferences both views.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MyViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View footer;
    private View header;
    Handler handler = new Handler();
    /**
     * Makes header and footer invisible, then drops any other queued copy of itself from the
     * handler.
     */
    Runnable hideRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void run() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3227, new Class[0], Void.TYPE).isSupported) {
                MyViewPager.this.header.setVisibility(View.INVISIBLE);
                MyViewPager.this.footer.setVisibility(View.INVISIBLE);
                MyViewPager.this.handler.removeCallbacks(MyViewPager.this.hideRunnable);
            }
        }
    };

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scheduleHide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3224, new Class[0], Void.TYPE).isSupported) {
            // Removing the pending hide first restarts the 2000 ms delay instead of queuing
            // several. Example: calls at 0 ms and 1500 ms give a single hide at 3500 ms.
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler.postDelayed(this.hideRunnable, 2000);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 3226, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // When the superclass throws, false is returned, so the pager does not take the gesture
        // from its children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setFooter(View footer) {
        this.footer = footer;
    }

    public void setHeader(View header) {
        this.header = header;
    }
}
