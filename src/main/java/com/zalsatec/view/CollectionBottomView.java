/*
 * Bottom action bar that turns button taps into calls on a CollectionActionListener. initView
 * inflates two radio groups of buttons and shows the offline group first; setCurrentType switches
 * to the collection group. The collect button's label doubles as its state: setCollectionState or
 * setCancelText change the text, and onClick compares it to choose collect or uncollect. A
 * Scroller drives computeScroll, and hide will not change the showing flag while a scroll is still
 * running; it reports changes to the listener through notifyStatusChanged.
 */
package com.zalsatec.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Scroller;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.listener.collection.CollectionActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CollectionBottomView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Animation source polled in computeScroll; while it reports movement, scrolling stays true.
     */
    private Scroller scroller;
    public RadioButton cancelCollectionButton, shareButton, deleteButton, downloadButton, commentButton, updateOfflineButton, cancelOfflineButton;
    public RadioGroup offlineRadioGroup, collectionRadioGroup;
    /**
     * Boxed flag that computeScroll updates on every frame; hide checks it so the visible state is
     * not flipped mid-animation.
     */
    private Boolean scrolling = false;
    /**
     * Public, and cleared in this class only by hide; notifyStatusChanged reads it to choose
     * onShow or onDismiss.
     */
    public boolean showing = false;
    /**
     * May be null: notifyStatusChanged tests for that, but onClick calls it directly, so it must
     * be set through setOnStatusListener before any button can be tapped.
     */
    public CollectionActionListener statusListener;

    public CollectionBottomView(Context context) {
        super(context);
        initView(context);
    }

    public CollectionBottomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7407, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // With FOCUS_AFTER_DESCENDANTS the bar takes focus itself only when none of its buttons
        // wants it.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        setFocusable(true);
        scroller = new Scroller(context);
        setBackgroundColor(Color.argb(0xff, 0xee, 0xee, 0xee));
        setOrientation(LinearLayout.VERTICAL);
        // Inflates the layout into this view, so the findViewById calls below find the inflated
        // children.
        inflate(context, R.layout.collection_bottom_view, this);
        offlineRadioGroup = (RadioGroup) findViewById(R.id.bottom_rg_offline);
        collectionRadioGroup = (RadioGroup) findViewById(R.id.bottom_rg_collection);
        cancelCollectionButton = (RadioButton) findViewById(R.id.collection_bottom_calcel_collection);
        shareButton = (RadioButton) findViewById(R.id.collection_bottom_share);
        deleteButton = (RadioButton) findViewById(R.id.collection_bottom_delete);
        downloadButton = (RadioButton) findViewById(R.id.collection_bottom_download);
        commentButton = (RadioButton) findViewById(R.id.collection_bottom_comment);
        updateOfflineButton = (RadioButton) findViewById(R.id.collection_bottom_updateoffline);
        cancelOfflineButton = (RadioButton) findViewById(R.id.collection_bottom_canceloffline);
        // Starts in offline mode: the offline group is shown and the collection group is GONE, so
        // it takes no space.
        offlineRadioGroup.setVisibility(VISIBLE);
        collectionRadioGroup.setVisibility(GONE);
        cancelCollectionButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        updateOfflineButton.setOnClickListener(this);
        cancelOfflineButton.setOnClickListener(this);
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing if the bar is already hidden or a scroll is running; for example, while
        // computeScroll has scrolling set to true, hide leaves showing true and sends no callback.
        if (showing && !scrolling) {
            showing = false;
            Log.d("isShow", "false");
            notifyStatusChanged();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7409, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // computeScrollOffset is true while the animation is unfinished; the view jumps to the
        // current position and postInvalidate requests another frame, which calls computeScroll
        // again until the Scroller finishes and scrolling drops to false.
        if (this.scroller.computeScrollOffset()) {
            scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            postInvalidate();
            this.scrolling = Boolean.valueOf(true);
        } else {
            this.scrolling = Boolean.valueOf(false);
        }
        super.computeScroll();
    }

    public void showCollectedState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onClick compares against this label, so after this call the next tap gives
        // onCancelCollection.
        cancelCollectionButton.setText(R.string.file_dis_attention);
        Drawable drawable = AppContext.getInstance().getResources().getDrawable(R.drawable.bottom_calcel_collection_img);
        // setCompoundDrawables draws with the drawable's own bounds, which start empty, so they
        // are set to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cancelCollectionButton.setCompoundDrawables(null, drawable, null, null);
    }

    public void showUncollectedState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any label other than the file_dis_attention string makes the next tap call onCollection.
        cancelCollectionButton.setText(R.string.file_attention);
        Drawable drawable = AppContext.getInstance().getResources().getDrawable(R.drawable.bottom_collection_img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        cancelCollectionButton.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7425, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.collection_bottom_calcel_collection:
                // State is read from the displayed text: text equal to the file_dis_attention
                // string means collected, so the tap uncollects; any other text, including text
                // set by setCancelText, means collect.
                if (getContext().getString(R.string.file_dis_attention).equals(cancelCollectionButton.getText().toString())) {
                    statusListener.onCancelCollection();
                    break;
                } else {
                    statusListener.onCollection();
                    break;
                }
            case R.id.collection_bottom_canceloffline:
                statusListener.onCancelOffline();
                break;
            case R.id.collection_bottom_comment:
                statusListener.onComment();
                break;
            case R.id.collection_bottom_delete:
                statusListener.onDelete();
                break;
            case R.id.collection_bottom_download:
                statusListener.onDownload();
                break;
            case R.id.collection_bottom_share:
                statusListener.onShare();
                break;
            case R.id.collection_bottom_updateoffline:
                statusListener.onUpdateOffline();
                break;
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        // Only delegates to LinearLayout; the proxy check lets a patch replace it.
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, 7424, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(z, i, i2, i3, i4);
    }

    public void setCancelText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 7420, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any text set here also sets the state onClick reads: only text equal to the
        // file_dis_attention string leads to onCancelCollection.
        cancelCollectionButton.setText(str);
    }

    public void setCollectionState(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7423, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            showCollectedState();
        } else {
            showUncollectedState();
        }
    }

    public void setCurrentType(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7426, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Switches the bar from the offline group shown at start to the collection group.
        offlineRadioGroup.setVisibility(GONE);
        collectionRadioGroup.setVisibility(VISIBLE);
    }

    public void setEnableCancelOffline(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7419, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        cancelOfflineButton.setEnabled(z);
    }

    public void setEnableComment(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7414, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.commentButton.setEnabled(z);
    }

    public void setEnableDelete(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7415, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        deleteButton.setEnabled(z);
    }

    public void setEnableDownload(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7416, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        downloadButton.setEnabled(z);
    }

    public void setEnableFavorite(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7413, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This one button serves both collect and uncollect, so this setting enables or disables
        // both actions.
        cancelCollectionButton.setEnabled(z);
    }

    public void setEnableRefreshOffline(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7418, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateOfflineButton.setEnabled(z);
    }

    public void setEnableShare(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7417, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        shareButton.setEnabled(z);
    }

    public void setOnStatusListener(CollectionActionListener collectionActionListener) {
        statusListener = collectionActionListener;
    }

    public void notifyStatusChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7412, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no listener nothing happens; otherwise exactly one of onShow or onDismiss is
        // called, chosen by the current value of showing.
        if (statusListener != null) {
            if (showing) {
                statusListener.onShow();
                return;
            }
            statusListener.onDismiss();
        }
    }
}
