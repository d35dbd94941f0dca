/*
 * Holds one approval record as read from a response and turns its raw codes into display values.
 * The status string drives three parallel lookups: a background color, a text color and a
 * localized label, each with a fallback for unmatched values. The action type picks the type
 * label, and for classification requests info_key refines it. The mode label comes from
 * approve_mode for file publishing and from approvalSystem otherwise. Every label is recomputed
 * from the fields on each call, so a setter takes effect at once. The status and mode labels read
 * strings through the ContextBase singleton, while the type label needs a caller-supplied Context.
 */
package com.zalsatec.approvalmodule.api.response;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approval.ApprovalModeUtils;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.modle.ApprovalActionType;
import com.zalsatec.approvalmodule.modle.ApprovalStatus;
import com.zalsatec.baselibrary.ContextBase;

import java.io.Serializable;

public class ApprovalEntry implements Serializable {
    /**
     * These two values are compared against info_key in getApprovalTypeName to tell borrowing and
     * downgrade classification requests apart.
     */
    public static final String CLASSIFICATION_KEY_BORROWING = "viewBeyondLevel";
    public static final String CLASSIFICATION_KEY_DOWNGRADE = "decreaseLevelEncryption";

    /**
     * Compared against ApprovalActionType values; it chooses both the type label and which field
     * the mode label reads.
     */
    private String action_type;
    private String appli_comment;
    private String applicantUser;// JSON 字符串，含 user_name
    private String approval_id;
    private String approval_name;
    private int approval_type;
    /**
     * Read only for file publish approvals, through ApprovalModeUtils.
     */
    private int approve_mode;// 审批模式
    private long ctime;
    private int id;
    /**
     * Only consulted when the action type is classification.
     */
    private String info_key;
    private String info_name;
    private String info_value;
    private int level;
    private String msg;
    private String msg_status;// 消息状态
    private long mtime;// 修改时间
    /**
     * Compared against ApprovalStatus values by all three status getters; null or unknown values
     * fall through to their defaults.
     */
    private String status;// 状态
    private String userRole;

    private String approvalSystemName;
    /**
     * Only 0 and 1 get dedicated mode labels; any other value gets a fixed fallback string.
     */
    private int approvalSystem;

    public String getAction_type() {
        return action_type;
    }

    /**
     * A null or empty comment is shown as "-" so that the display never shows a blank field.
     */
    public String getAppli_comment() {
        if (TextUtils.isEmpty(appli_comment)) {
            return "-";
        }
        return appli_comment;
    }

    public String getApplicantUser() {
        return applicantUser;
    }

    /**
     * A null or unmatched status gets the grey used for expiration. The reject color uses the
     * eight-digit #AARRGGBB form that Color.parseColor accepts, so it carries its own alpha.
     */
    public int getApprovalStatusBackgroundColor() {
        String status = getStatus();
        int defaultColor = Color.parseColor("#DBE8FF");
        if (TextUtils.equals(status, ApprovalStatus.APPROVAL.getValue())) {
            return Color.parseColor("#DBE8FF");
        } else if (TextUtils.equals(status, ApprovalStatus.ACCEPT.getValue())) {
            return Color.parseColor("#DCF5E7");
        } else if (TextUtils.equals(status, ApprovalStatus.REJECT.getValue())) {
            return Color.parseColor("#26FD4147");
        } else if (TextUtils.equals(status, ApprovalStatus.UNSUBMIT.getValue())) {
            return Color.parseColor("#FFF8E6");
        } else if (TextUtils.equals(status, ApprovalStatus.EXPIRATION.getValue())) {
            return Color.parseColor("#E0E2E5");
        }
        return Color.parseColor("#E0E2E5");
    }

    /**
     * A null or unmatched status yields the "invalid" label rather than an empty string.
     */
    public String getApprovalStatusName() {
        String status = getStatus();
        if (TextUtils.equals(status, ApprovalStatus.APPROVAL.getValue())) {
            return ContextBase.getInstance().getString(R.string.approval_status_approval);
        } else if (TextUtils.equals(status, ApprovalStatus.ACCEPT.getValue())) {
            return ContextBase.getInstance().getString(R.string.approval_status_agree);
        } else if (TextUtils.equals(status, ApprovalStatus.REJECT.getValue())) {
            return ContextBase.getInstance().getString(R.string.approval_status_refuse);
        } else if (TextUtils.equals(status, ApprovalStatus.UNSUBMIT.getValue())) {
            return ContextBase.getInstance().getString(R.string.approval_status_unsubmit);
        } else if (TextUtils.equals(status, ApprovalStatus.EXPIRATION.getValue())) {
            return ContextBase.getInstance().getString(R.string.approval_status_expiration);
        }
        return ContextBase.getInstance().getString(R.string.approval_status_invalid);
    }

    /**
     * This mirrors the background lookup case by case. For example, an ACCEPT status gives a green
     * text color and a light green background, and a status of "x" gets the same dark color as
     * expiration.
     */
    public int getApprovalStatusTextColor() {
        String status = getStatus();
        int defaultColor = Color.parseColor("#0A64FA");
        if (TextUtils.equals(status, ApprovalStatus.APPROVAL.getValue())) {
            return Color.parseColor("#0A64FA");
        } else if (TextUtils.equals(status, ApprovalStatus.ACCEPT.getValue())) {
            return Color.parseColor("#12BA5A");
        } else if (TextUtils.equals(status, ApprovalStatus.REJECT.getValue())) {
            return Color.parseColor("#FD4147");
        } else if (TextUtils.equals(status, ApprovalStatus.UNSUBMIT.getValue())) {
            return Color.parseColor("#FF8700");
        } else if (TextUtils.equals(status, ApprovalStatus.EXPIRATION.getValue())) {
            return Color.parseColor("#1B2733");
        }
        return Color.parseColor("#1B2733");
    }

    public int getApprovalSystem() {
        return approvalSystem;
    }

    public String getApprovalSystemName() {
        return approvalSystemName;
    }

    /**
     * An unmatched or null action type returns an empty string, not a placeholder.
     */
    public String getApprovalTypeName(Context context) {
        String action_type = getAction_type();
        String result = "";
        if (TextUtils.equals(action_type, ApprovalActionType.LINK.getValue())) {
            result = context.getString(R.string.text_savatag_approve_link);
        } else if (TextUtils.equals(action_type, ApprovalActionType.DOWNLOAD.getValue())) {
            result = context.getString(R.string.text_savatag_approve_download);
        } else if (TextUtils.equals(action_type, ApprovalActionType.DELETE.getValue())) {
            result = context.getString(R.string.text_savatag_approve_delete);
        } else if (TextUtils.equals(action_type, ApprovalActionType.FILEPUBLISH.getValue())) {
            result = context.getString(R.string.text_approve_publish);
        } else if (TextUtils.equals(action_type, ApprovalActionType.EXCHANGE.getValue())) {
            result = context.getString(R.string.text_approve_exchange);
        } else if (TextUtils.equals(action_type, ApprovalActionType.CLASSIFICATION.getValue())) {
            // For classification, the generic label is set first and then replaced when info_key
            // matches one of the two constants. An info_key of "viewBeyondLevel" yields the
            // borrowing label, and any other info_key keeps the generic one.
            result = context.getString(R.string.classification_approval);
            if (TextUtils.equals(info_key, CLASSIFICATION_KEY_BORROWING)) {//借用申请
                result = context.getString(R.string.classification_approval_borrowing);
            } else if (TextUtils.equals(info_key, CLASSIFICATION_KEY_DOWNGRADE)) {//降级申请
                result = context.getString(R.string.classification_approval_downgrade);
            }
        }
        return result;

    }

    /**
     * The applicant is stored as JSON text, and only its user_name field is used.
     */
    public String getApprovalUserName() {
        String applicantUser = getApplicantUser();
        JSONObject userObject = JSON.parseObject(applicantUser);
        // A null result from parsing, or a missing or empty user_name, both display as "-".
        // Malformed JSON is not caught here.
        if (userObject == null) {
            return "-";
        }
        String realName = userObject.getString("user_name");
        if (TextUtils.isEmpty(realName)) {
            return "-";
        }
        return realName;
    }

    public String getApproval_id() {
        return approval_id;
    }

    public String getApproval_name() {
        return approval_name;
    }

    public int getApproval_type() {
        return approval_type;
    }

    /**
     * File publish approvals take their label from approve_mode. All other action types are
     * labelled by approvalSystem.
     */
    public String getApproveModeName() {
        String action_type = getAction_type();
        if (TextUtils.equals(action_type, ApprovalActionType.FILEPUBLISH.getValue())) {//文件上下架审批
            return ApprovalModeUtils.getApprovalModeName(approve_mode, ContextBase.getInstance());
        }
        if (approvalSystem == 0) {
            return ContextBase.getInstance().getString(R.string.same_level_approval);
        } else if (approvalSystem == 1) {
            // With approvalSystem 1 and a system name of "Finance", the approval format string is
            // filled with "Finance".
            return ContextBase.getInstance().getString(R.string.approval, approvalSystemName);
        }
        // This fallback is a literal rather than a string resource, so it reads the same in every
        // locale.
        return "其他审批";
    }

    public int getApprove_mode() {
        return approve_mode;
    }

    public long getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public String getInfo_key() {
        return info_key;
    }

    public String getInfo_name() {
        return info_name;
    }

    public String getInfo_value() {
        return info_value;
    }

    public int getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_status() {
        return msg_status;
    }

    public long getMtime() {
        return mtime;
    }

    public String getStatus() {
        return status;
    }

    public String getUserRole() {
        return userRole;
    }

    /**
     * The setters assign without validation. Because no display value is cached, a change to
     * status, action_type, info_key, approve_mode or approvalSystem shows up in the next call to
     * the label and color getters.
     */
    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setAppli_comment(String appli_comment) {
        this.appli_comment = appli_comment;
    }

    public void setApplicantUser(String applicantUser) {
        this.applicantUser = applicantUser;
    }

    public void setApprovalSystem(int approvalSystem) {
        this.approvalSystem = approvalSystem;
    }

    public void setApprovalSystemName(String approvalSystemName) {
        this.approvalSystemName = approvalSystemName;
    }

    public void setApproval_id(String approval_id) {
        this.approval_id = approval_id;
    }

    public void setApproval_name(String approval_name) {
        this.approval_name = approval_name;
    }

    public void setApproval_type(int approval_type) {
        this.approval_type = approval_type;
    }

    public void setApprove_mode(int approve_mode) {
        this.approve_mode = approve_mode;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfo_key(String info_key) {
        this.info_key = info_key;
    }

    public void setInfo_name(String info_name) {
        this.info_name = info_name;
    }

    public void setInfo_value(String info_value) {
        this.info_value = info_value;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_status(String msg_status) {
        this.msg_status = msg_status;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    /**
     * The three status getters read this field directly, so changing it changes their colors and
     * label at once.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
