/*
 * Builds a grey vertical bar from layout_transport_bottom with an update and a delete radio
 * button, and sends their clicks to one TransportMenuListener as onUpdate or onDelete. show and
 * hide flip the public showing flag and report it as onShow or onDismiss through notifyListener,
 * without touching visibility themselves. Both are ignored while scrolling is true; computeScroll
 * sets that flag from the Scroller on each pass. The remaining setters change the enabled state of
 * either button and the visibility of the update button.
 */
package com.zalsatec.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Scroller;

import com.valdenex.filez.R;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LongPressTransportShowBottomView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RadioButton updateButton = null;
    public RadioButton deleteButton = null;
    /**
     * Null until setOnTransportMenuListener is called; notifyListener checks for null but onClick
     * does not, so set it before clicks can arrive.
     */
    public TransportMenuListener menuListener;

    private Scroller scroller;
    /**
     * Set by computeScroll to whether the Scroller was still running on its last pass.
     */
    private Boolean scrolling = false;

    public boolean showing = false;

    public LongPressTransportShowBottomView(Context context) {
        super(context);
        init(context);
    }

    public LongPressTransportShowBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongPressTransportShowBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        // If PatchProxy reports the call as supported, init returns before the layout is inflated
        // and both buttons stay null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9134, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        scroller = new Scroller(context);

        ScreenUtils.getLongSide();
        ScreenUtils.getShortSide();

        setBackgroundColor(Color.argb(255, 238, 238, 238));
        setOrientation(VERTICAL);

        // findViewById works only after this inflation adds the children; the ids must match
        // layout_transport_bottom or the setOnClickListener calls throw.
        View.inflate(context, R.layout.layout_transport_bottom, this);
        updateButton = (RadioButton) findViewById(R.id.radio_update);
        deleteButton = (RadioButton) findViewById(R.id.radio_deletes);
        updateButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    public void hide() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9139, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only a shown, non-scrolling bar is hidden, so repeated hide calls send onDismiss once.
        if (showing) {
            if (!scrolling) {
                showing = false;
                Log.d("isShow", "false");
                notifyListener();
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void computeScroll() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9137, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // While the scroll runs, each pass moves the content and posts another frame, keeping
        // scrolling true; the first pass after it ends sets it false.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            scrolling = true;
        } else {
            scrolling = false;
        }
        super.computeScroll();
    }

    public void show() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9138, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Mirror of hide: only a hidden, non-scrolling bar is shown, and onShow fires once per
        // change.
        if (!showing) {
            if (!scrolling) {
                showing = true;
                Log.d("isShow", "true");
                notifyListener();
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The boolean is passed to PatchProxy as byte 1 or 0; when no patch handles the call,
        // layout is left to LinearLayout.
        if (PatchProxy.proxy(new Object[]{changed ? (byte) 1 : 0, l, t, r, b}, this, changeQuickRedirect, false, 9141, new Class[]{boolean.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onLayout(changed, l, t, r, b);
    }

    public void notifyListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (menuListener != null) {
            // Reads showing after show or hide has changed it, so the callback matches the new
            // state.
            if (showing) {
                menuListener.onShow();
            } else {
                menuListener.onDismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9142, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (v.getId()) {
            case R.id.radio_update:
                menuListener.onUpdate();
                break;
            case R.id.radio_deletes:
                menuListener.onDelete();
                break;
            default:
                break;
        }
    }

    public interface TransportMenuListener {
        void onShow();

        void onDelete();

        void onUpdate();

        void onDismiss();
    }

    public void setOnTransportMenuListener(TransportMenuListener listener) {
        menuListener = listener;
    }

    public void setUpdateEnable(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{isEnable ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9143, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        updateButton.setEnabled(isEnable);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE and applies it to the
     * update button only.
     */
    public void setUpdateVisibility(int visiblity) {

        if (PatchProxy.proxy(new Object[]{visiblity}, this, changeQuickRedirect, false, 9135, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        updateButton.setVisibility(visiblity);
    }

    public void setDeleteEnable(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{isEnable ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9144, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        deleteButton.setEnabled(isEnable);
    }
}
