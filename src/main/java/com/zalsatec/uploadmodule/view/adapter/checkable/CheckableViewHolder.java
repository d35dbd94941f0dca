package com.zalsatec.uploadmodule.view.adapter.checkable;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ws.dyt.adapter.holder.a_2;

/**
 * Each helper looks up a child by id and acts only if it is found, so a missing id does nothing.
 * Every helper returns this for chaining.
 */
public class CheckableViewHolder extends a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gets the found view once, so the caller can do its own binding.
     */
    public interface ViewCallback {
        void onViewReady(View view);
    }

    public CheckableViewHolder(View itemView) {
        super(itemView);
    }

    public CheckableViewHolder(View container, View rootView) {
        super(container, rootView);
    }

    /**
     * The view for id must be a CheckBox or absent, since any other view type throws
     * ClassCastException at the cast.
     */
    public a_2 setChecked(int id, boolean checked) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8664, new Class[]{Integer.TYPE, Boolean.TYPE}, a_2.class);
        if (result.isSupported) {
            return (a_2) result.result;
        }
        CheckBox checkBox = (CheckBox) c(id);
        if (isNonNull(checkBox)) {
            checkBox.setChecked(checked);
        }
        return this;
    }

    /**
     * Both listeners go on the same CheckBox. Passing null for one clears that listener.
     */
    public a_2 setListeners(int id, View.OnClickListener listener, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), listener, checkedChangeListener}, this, changeQuickRedirect, false, 8666, new Class[]{Integer.TYPE, View.OnClickListener.class, CompoundButton.OnCheckedChangeListener.class}, a_2.class);
        if (result.isSupported) {
            return (a_2) result.result;
        }
        CheckBox checkBox = (CheckBox) c(id);
        if (isNonNull(checkBox)) {
            checkBox.setOnClickListener(listener);
            checkBox.setOnCheckedChangeListener(checkedChangeListener);
        }
        return this;
    }

    /**
     * No listener is set here. The callback only gets the ImageView, and nothing happens when the
     * view or the callback is null.
     */
    public a_2 bindClickAction(int id, ViewCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), callback}, this, changeQuickRedirect, false, 8665, new Class[]{Integer.TYPE, ViewCallback.class}, a_2.class);
        if (result.isSupported) {
            return (a_2) result.result;
        }
        ImageView iconView = (ImageView) c(id);
        if (isNonNull(iconView) && callback != null) {
            callback.onViewReady(iconView);
        }
        return this;
    }

    private boolean isNonNull(View view) {
        return view != null;
    }
}
