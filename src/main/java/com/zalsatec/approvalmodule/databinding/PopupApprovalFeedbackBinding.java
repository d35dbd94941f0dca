/*
 * Gives the approval feedback popup typed references to its comment input, word count text and
 * refuse and agree buttons, found once when the binding is built. Unlike the screen bindings it
 * has no title bar: ids 1 to 4 fill the slots after the root in slot 0, and the private
 * constructor casts them into the fields.
 */
package com.zalsatec.approvalmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalsatec.approvalmodule.R;

/**
 * Binding of layout/popup_approval_feedback, as the data binding compiler writes it: the views with an id, found
 * in the inflated layout. The layout binds no variables.
 */
public class PopupApprovalFeedbackBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_feedback, 1);
        sViewsWithIds.put(R.id.tv_word_count, 2);
        sViewsWithIds.put(R.id.btn_refuse, 3);
        sViewsWithIds.put(R.id.btn_agree, 4);
    }

    public final EditText feedbackInput;
    public final TextView wordCountText;
    public final Button refuseButton;
    public final Button agreeButton;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public PopupApprovalFeedbackBinding(DataBindingComponent component, View root) {
        // 5 slots: the root plus the four ids above.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private PopupApprovalFeedbackBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // An id absent from the popup layout leaves its slot null, so the matching field is null
        // rather than failing here.
        this.feedbackInput = (EditText) bindings[1];
        this.wordCountText = (TextView) bindings[2];
        this.refuseButton = (Button) bindings[3];
        this.agreeButton = (Button) bindings[4];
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the dirty flag, as no variables feed the views.
            mDirtyFlags = 0;
        }
    }
}
