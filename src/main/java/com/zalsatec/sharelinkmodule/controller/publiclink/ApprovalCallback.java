/*
 * Turns a finished approval-status lookup into navigation by opening SharelinkMenuActivity for the
 * history row that was tapped. Everything it sends comes from the ApprovalClickListener that built
 * it, which holds that row's ShareLinkInfo and the LinkHistoryActivity.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.content.Intent;

import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.baselibrary.model.FileEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ApprovalCallback implements ApprovalHelper.ApprovalResourceCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ApprovalClickListener clickListener;

    ApprovalCallback(ApprovalClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResourceLoaded(FileEntity file, ApprovalResourceEntry entry) {
        // Runs only when no Robust patch handles the call. The file and entry arguments are not
        // read.
        if (!PatchProxy.proxy(new Object[]{file, entry}, this, changeQuickRedirect, false, 7427, new Class[]{FileEntity.class, ApprovalResourceEntry.class}, Void.TYPE).isSupported) {
            this.clickListener.linkInfo.shareFile = this.clickListener.activity.fileEntity;
            Intent intent = new Intent(this.clickListener.activity, SharelinkMenuActivity.class);
            intent.putExtra("box_intent_link_share_link_info", this.clickListener.linkInfo);
            // Security is tested before smart-share, so a link flagged as both is sent with type
            // 2. Any other link gets 1.
            if (this.clickListener.linkInfo.isSecurity == 1) {
                intent.putExtra("box_intent_create_link_type", 2);
            } else if (this.clickListener.linkInfo.is_smartshare == 1) {
                intent.putExtra("box_intent_create_link_type", 3);
            } else {
                intent.putExtra("box_intent_create_link_type", 1);
            }

            intent.putExtra("box_intent_fileentity", this.clickListener.activity.fileEntity);
            intent.putExtra("box_intent_link_new_link", false);
            this.clickListener.activity.startActivity(intent);
            // Passing zero for both animations switches screens with no transition.
            this.clickListener.activity.overridePendingTransition(0, 0);
        }
    }
}
