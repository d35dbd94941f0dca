/*
 * First step after a delete passes the helper's isApproval check: it keeps the fragment and file
 * list, and on approval asks whether a policy exists for the list's first file. It passes itself
 * on, so later steps reach the same fragment and list.
 */
package com.zalsatec.controller.fragment;

import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.model.FileEntity;

import java.util.List;

public class DeleteApprovalCallback implements FileOperationHelperBase.ApprovalCallback {
    final BaseCommonFragment fragment;
    final List list;

    DeleteApprovalCallback(BaseCommonFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onApproved() {
        fragment.mFileOperationHelper.approveIsExistPolicy((FileEntity) list.get(0), new ApprovalPolicyCallback(this));
    }
}
