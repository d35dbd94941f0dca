/*
 * Maps this module's layout resource ids to their binding classes for the data binding library. A
 * static table turns each layout id into a local number from 1 to 6. getDataBinder switches on
 * that number and builds the binding only when the root view's tag matches the tag the layout
 * should carry. Layout ids missing from the table give null. collectDependencies returns the base
 * adapters' mapper.
 */
package com.zalsatec.approvalmodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsatec.approvalmodule.databinding.ActivityApprovalDetailBinding;
import com.zalsatec.approvalmodule.databinding.ActivityApprovalFileListBinding;
import com.zalsatec.approvalmodule.databinding.ApprovalInfoBinding;
import com.zalsatec.approvalmodule.databinding.ActivityAllApproverListBinding;
import com.zalsatec.approvalmodule.databinding.PopupApprovalFeedbackBinding;
import com.zalsatec.approvalmodule.databinding.PopupApprovalFileMoreActionBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The approval module's layout binding mapper: layout id -> binding, checked against the layout's
 * root tag.
 */
public class ApprovalDataBinderMapper extends DataBinderMapper {
    /**
     * Holds six entries. SparseIntArray.get returns 0 for an id that was never put here, which is
     * why getDataBinder treats only values above 0 as known layouts.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_approval_detail, 1);
        // The activity_approval_info layout is bound by ApprovalInfoBinding (case 2), a class not
        // named after its layout.
        layoutIds.put(R.layout.activity_approval_info, 2);
        layoutIds.put(R.layout.activity_all_approver_list, 3);
        layoutIds.put(R.layout.popup_approval_feedback, 4);
        layoutIds.put(R.layout.popup_approval_file_more_action, 5);
        layoutIds.put(R.layout.activity_approval_file_list, 6);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be bound. This throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The expected tag has the form layout/<name>_0. Any other tag on a view for
                    // this layout id throws IllegalArgumentException, naming the tag received.
                    if ("layout/activity_approval_detail_0".equals(tag)) {
                        return new ActivityApprovalDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_approval_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_approval_info_0".equals(tag)) {
                        return new ApprovalInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_approval_info is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_all_approver_list_0".equals(tag)) {
                        return new ActivityAllApproverListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_approver_list is invalid. Received: " + tag);
                case 4:
                    if ("layout/popup_approval_feedback_0".equals(tag)) {
                        return new PopupApprovalFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_approval_feedback is invalid. Received: " + tag);
                case 5:
                    if ("layout/popup_approval_file_more_action_0".equals(tag)) {
                        return new PopupApprovalFileMoreActionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_approval_file_more_action is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_approval_file_list_0".equals(tag)) {
                        return new ActivityApprovalFileListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_approval_file_list is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids outside the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-root layouts, null comes back for a null or empty array, an unknown layout id,
        // or a first view that carries a tag. Only a known layout whose first view lacks a tag
        // throws.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The list holds a single mapper, the data binding library's base adapters mapper,
        // returned as this mapper's dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
