/*
 * Starts the path from a tapped history row to the share-link menu: it asks ApprovalHelper for the
 * file's approval status and passes an ApprovalCallback built from itself.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.view.View;

import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApprovalClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareLinkInfo linkInfo;
    final LinkHistoryActivity activity;

    ApprovalClickListener(LinkHistoryActivity activity,ShareLinkInfo linkInfo) {
        this.activity = activity;
        this.linkInfo = linkInfo;
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7426, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The callback reads linkInfo and activity from this listener only once the status
                // arrives.
                ApprovalHelper.getInstance().loadApprovalStatus(activity.fileEntity, new ApprovalCallback(this));

        }
    }
}
