/*
 * Last step of the delete-approval chain: fills the fragment's approval menu with the list from
 * DeleteApprovalCallback and the reply's "result" array, then opens it. It sets mApproveType to 2,
 * so the fragment's onApprovalInfo later creates a delete task.
 */
package com.zalsatec.controller.fragment;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;

import org.json.JSONObject;

public class ApproveUsersCallback implements FileOperationHelperBase.UsersCallback {
    final ApprovalPolicyCallback policyCallback;

    ApproveUsersCallback(ApprovalPolicyCallback policyCallback) {
        this.policyCallback = policyCallback;
    }

    @Override
    public void onUsersLoaded(JSONObject view) {
        DeleteApprovalCallback ac = policyCallback.deleteCallback;
        ac.fragment.mLinkApprovalMenu.setData(ac.list, view.optJSONArray("result"));
        ac.fragment.mLinkApprovalMenu.toggleMenu();
        ac.fragment.mApproveType = 2;
    }
}
