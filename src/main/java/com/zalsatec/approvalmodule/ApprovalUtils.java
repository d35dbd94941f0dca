package com.zalsatec.approvalmodule;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approvalmodule.api.response.ApprovalDetailResponse;
import com.zalsatec.approvalmodule.modle.ApprovalActionType;
import com.zalsatec.approvalmodule.modle.ApprovalStatus;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.constants.ResponseKeys;

/**
 * Rules the approval detail screens share.
 */
public class ApprovalUtils {

    /**
     * The rights a classification borrowing asks for: "mask" of its info_value (1 preview, 4
     * download, 5 both); 0 when the approval carries none.
     */
    public static int getApprovalMask(ApprovalDetailResponse detail) {
        if (detail == null || TextUtils.isEmpty(detail.getInfo_value())) {
            return 0;
        }
        JSONObject value = JSON.parseObject(detail.getInfo_value());
        return value == null ? 0 : value.getIntValue("mask");
    }

    /**
     * Whether the files of an approval may be downloaded from its detail: the approver (role "2")
     * while the approval waits for him, so he can see what he decides on; the applicant once a
     * download request has taken effect.
     */
    public static boolean isActionAllowed(String userRole, String status, String actionType) {
        if (TextUtils.equals(userRole, "2")) {
            return TextUtils.equals(status, ApprovalStatus.APPROVAL.getValue());
        }
        return TextUtils.equals(status, ApprovalStatus.ACCEPT.getValue())
                && TextUtils.equals(actionType, ApprovalActionType.DOWNLOAD.getValue());
    }

    /**
     * The decision was refused because the approval was handled meanwhile (HTTP 400): tells the
     * user so, with the server's message, and closes the detail once read. An approver (role "2")
     * is told another approver handled it.
     */
    public static void showApprovedByOthersDialog(final Activity activity, org.json.JSONObject response, String userRole) {
        String message = response.optString(ResponseKeys.MESSAGE);
        if (TextUtils.equals(userRole, "2")) {
            message = activity.getString(R.string.approval_handled_by_others, message);
        }
        Dialogs.showKnownDialog(activity, message, new Dialogs.KnownCallback() {
            @Override
            public void onKnown() {
                activity.finish();
            }
        });
    }
}
