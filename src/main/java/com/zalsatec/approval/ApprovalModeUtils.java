package com.zalsatec.approval;

import android.content.Context;

import com.zalsatec.approvalmodule.R;

/**
 * Names of the approval modes a publish flow or an approval record carries (approveMod /
 * approve_mode).
 */
public class ApprovalModeUtils {

    /**
     * The mode's name from the approval_mode_names array, indexed by mode; a mode outside the
     * array reads as "-".
     */
    public static String getApprovalModeName(int mode, Context context) {
        String[] names = context.getResources().getStringArray(R.array.approval_mode_names);
        if (mode < 0 || mode >= names.length) {
            return "-";
        }
        return names[mode];
    }
}
