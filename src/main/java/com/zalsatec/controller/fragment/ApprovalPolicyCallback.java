/*
 * Picks the next step in the private-cloud delete flow once the approval policy is known. When
 * isPass passes ApprovalTypes.isPolicyType, it asks the fragment's helper for approvers and hands
 * the reply to ApproveUsersCallback; otherwise it deletes the stored list at once.
 */
package com.zalsatec.controller.fragment;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.util.common.ApprovalTypes;

public class ApprovalPolicyCallback implements FileOperationHelperBase.PolicyCallback {
    final DeleteApprovalCallback deleteCallback;

    ApprovalPolicyCallback(DeleteApprovalCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    @Override
    public void onPolicyLoaded(int isPass, long policyId, int policyType, int policyInfoFlag) {
        if (ApprovalTypes.isPolicyType(isPass)) {
            // Chosen in order: 1 when policyType passes the check, else 2 when policyInfoFlag
            // does, else it stays -1; the value goes to approveGetUsers unchanged.
            int approveType = -1;
            if (ApprovalTypes.isPolicyType(policyType)) {
                approveType = 1;
            } else if (ApprovalTypes.isPolicyType(policyInfoFlag)) {
                approveType = 2;
            }

            deleteCallback.fragment.mFileOperationHelper.approveGetUsers(policyId, approveType, new ApproveUsersCallback(this));
        } else {
            deleteCallback.fragment.mFileOperationHelper.deleteFiles(deleteCallback.list);
        }
    }
}
