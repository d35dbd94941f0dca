/*
 * Extends the library ItemViewHolder with chainable helpers that look up a child view by id. When
 * the view is found, they set a CheckBox's checked state or listeners, or hand an ImageView to a
 * callback. Each helper returns this so that calls can be chained, and does nothing when the
 * lookup yields null.
 */
package com.zalsatec.uploadmodule.view.adapter.checkable;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ws.dyt.adapter.holder.ItemViewHolder;

public class CheckableViewHolder extends ItemViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the found view in bindClickAction so that the caller can wire it up.
     */
    public interface ViewCallback {
        void onViewReady(View view);
    }

    public CheckableViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * SwipeAdapter passes its SwipeLayout as container and the inflated row as rootView.
     */
    public CheckableViewHolder(View container, View rootView) {
        super(container, rootView);
    }

    public ItemViewHolder setChecked(int id, boolean checked) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8664, new Class[]{Integer.TYPE, Boolean.TYPE}, ItemViewHolder.class);
        if (result.isSupported) {
            return (ItemViewHolder) result.result;
        }
        // The view under id must be a CheckBox or a subclass of it, otherwise the cast throws
        // ClassCastException.
        CheckBox checkBox = (CheckBox) findView(id);
        if (isNonNull(checkBox)) {
            checkBox.setChecked(checked);
        }
        return this;
    }

    public ItemViewHolder setListeners(int id, View.OnClickListener listener, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), listener, checkedChangeListener}, this, changeQuickRedirect, false, 8666, new Class[]{Integer.TYPE, View.OnClickListener.class, CompoundButton.OnCheckedChangeListener.class}, ItemViewHolder.class);
        if (result.isSupported) {
            return (ItemViewHolder) result.result;
        }
        CheckBox checkBox = (CheckBox) findView(id);
        if (isNonNull(checkBox)) {
            // Both listeners are replaced together, and passing null for either removes that
            // listener.
            checkBox.setOnClickListener(listener);
            checkBox.setOnCheckedChangeListener(checkedChangeListener);
        }
        return this;
    }

    public ItemViewHolder bindClickAction(int id, ViewCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), callback}, this, changeQuickRedirect, false, 8665, new Class[]{Integer.TYPE, ViewCallback.class}, ItemViewHolder.class);
        if (result.isSupported) {
            return (ItemViewHolder) result.result;
        }
        // The view must be an ImageView. The callback only receives it, and no click listener is
        // attached here.
        ImageView iconView = (ImageView) findView(id);
        if (isNonNull(iconView) && callback != null) {
            callback.onViewReady(iconView);
        }
        return this;
    }

    private boolean isNonNull(View view) {
        return view != null;
    }
}
