/*
 * Builds a grey vertical bar from layout_just_bottom holding four radio buttons (collection,
 * share, download and more) and forwards their clicks to one BottomViewListener. show and hide
 * only flip the public showing flag and report the change through notifyListener as onShow or
 * onDismiss; they do not change the view's visibility themselves. Both refuse to act while
 * scrolling is true, a flag that computeScroll keeps in step with the Scroller. setCollectionState
 * sets the collection button's text and icon, and onClick later reads that text back to choose
 * between collect and cancel.
 */
package com.zalsatec.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Scroller;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LongPressShowBottomView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each button stays null until init finds it in the inflated layout; the fields are public so
     * callers can reach the buttons directly.
     */
    public RadioButton collectionButton = null;
    public RadioButton shareButton = null;
    public RadioButton downloadButton = null;
    public RadioButton moreButton = null;
    /**
     * May be null: notifyListener checks for that, but onClick calls it without a check, so set a
     * listener before the buttons can be clicked.
     */
    public BottomViewListener bottomViewListener;

    private Scroller scroller;
    /**
     * True while the last computeScroll found the Scroller still running; show and hide do nothing
     * in that state.
     */
    private Boolean scrolling = false;

    /**
     * Writing this public field directly skips notifyListener, so the listener is not told of the
     * change.
     */
    public boolean showing = false;

    public LongPressShowBottomView(Context context) {
        super(context);
        init(context);
    }

    public LongPressShowBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LongPressShowBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        // If PatchProxy reports the call as supported, init stops here and the buttons are never
        // looked up.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9123, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        scroller = new Scroller(context);

        setBackgroundColor(Color.argb(255, 238, 238, 238));
        setOrientation(VERTICAL);

        // Inflation attaches the layout's children to this view, so the findViewById calls must
        // come after it; a missing id yields null, and the following setOnClickListener call then
        // throws.
        View.inflate(context, R.layout.layout_just_bottom, this);
        collectionButton = (RadioButton) findViewById(R.id.radio_collection);
        shareButton = (RadioButton) findViewById(R.id.radio_share);
        downloadButton = (RadioButton) findViewById(R.id.radio_download);
        moreButton = (RadioButton) findViewById(R.id.radio_more);
        collectionButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

    }

    public void hide() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9126, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Acts only on a shown, non-scrolling bar, so a second hide in a row sends no second
        // onDismiss.
        if (showing) {
            if (!scrolling) {
                showing = false;
                Logger.debug("isShow", "false");
                notifyListener();
            }
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void computeScroll() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9124, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // computeScrollOffset is true while the animation runs; postInvalidate asks for another
        // frame, which calls computeScroll again until it returns false and scrolling clears.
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

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9125, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (!showing) {
            if (!scrolling) {
                showing = true;
                Logger.debug("isShow", "true");
                notifyListener();
            }
        }
    }

    public void notifyListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bottomViewListener != null) {
            // The callback is chosen from the flag's current value, which show and hide set before
            // calling here.
            if (showing) {
                bottomViewListener.onShow();
            } else {
                bottomViewListener.onDismiss();
            }

        }
    }

    @Override
    public void onClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9128, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (v.getId()) {
            case R.id.radio_collection:
                // The label decides the action. After setCollectionState(false), the text equals
                // the collection string and a click calls onCollect. After
                // setCollectionState(true), it reads cancel_collection and a click calls
                // onCancelCollect.
                if (getContext().getString(R.string.collection).equals(collectionButton.getText().toString())) {
                    bottomViewListener.onCollect();
                } else {
                    bottomViewListener.onCancelCollect();
                }
                break;
            case R.id.radio_share:
                bottomViewListener.onShare();
                break;
            case R.id.radio_download:
                bottomViewListener.onDownload();
                break;
            case R.id.radio_more:
                // Hands the more button itself to the listener as the view argument.
                bottomViewListener.onMoreClick(moreButton);
            default:
                break;
        }
    }

    public interface BottomViewListener {
        void onShow();

        void onCancelCollect();

        void onShare();

        void onDownload();

        void onCollect();

        void onMoreClick(View v);

        void onDismiss();
    }

    public void setBottomViewListener(BottomViewListener listener) {
        bottomViewListener = listener;
    }

    public void setCollectionState(boolean isCollected) {
        if (PatchProxy.proxy(new Object[]{isCollected ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9133, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isCollected) {
            collectionButton.setText(R.string.cancel_collection);
            // setCompoundDrawables draws a drawable at its existing bounds, so the bounds are
            // first set to the drawable's minimum size; without this step the icon would keep
            // empty bounds.
            Drawable topDrawable = AppContext.getInstance().getResources().getDrawable(R.drawable.bottom_collection);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            collectionButton.setCompoundDrawables(null, topDrawable, null, null);
        } else {
            collectionButton.setText(R.string.collection);
            Drawable topDrawable = AppContext.getInstance().getResources().getDrawable(R.drawable.bottom_collection_hollow);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            collectionButton.setCompoundDrawables(null, topDrawable, null, null);
        }
    }

    /**
     * Changes only whether the button takes clicks; the text and icon from setCollectionState stay
     * as they are.
     */
    public void setCollectionEnable(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{isEnable ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9129, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        collectionButton.setEnabled(isEnable);
    }

    public void setShareEnable(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{isEnable ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9130, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        shareButton.setEnabled(isEnable);
    }

    public void setDownloadEnable(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{isEnable ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9131, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        downloadButton.setEnabled(isEnable);
    }

    public void setMoreEnable(boolean isEnable) {
        if (PatchProxy.proxy(new Object[]{isEnable ? (byte) 1 : 0}, this, changeQuickRedirect, false, 9132, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        moreButton.setEnabled(isEnable);
    }
}
