/*
 * Gives the file action popup typed references to its preview, download and cancel texts, found
 * once when the binding is built. mapBindings fills slots 1 to 3 from sViewsWithIds with the root
 * in slot 0, and the private constructor casts each slot into its field; the three actions are
 * plain TextViews, not Buttons.
 */
package com.zalsatec.approvalmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsatec.approvalmodule.R;

/**
 * Binding of layout/popup_approval_file_more_action, as the data binding compiler writes it: the views with an id, found
 * in the inflated layout. The layout binds no variables.
 */
public class PopupApprovalFileMoreActionBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_preview, 1);
        sViewsWithIds.put(R.id.tv_download, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    public final TextView previewButton;
    public final TextView downloadButton;
    public final TextView cancelButton;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    public PopupApprovalFileMoreActionBinding(DataBindingComponent component, View root) {
        // 4 slots: the root and three ids.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private PopupApprovalFileMoreActionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.previewButton = (TextView) bindings[1];
        this.downloadButton = (TextView) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the writers take.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
