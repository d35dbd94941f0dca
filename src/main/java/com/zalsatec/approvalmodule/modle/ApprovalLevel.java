/*
 * Describes one level of an approval flow: the candidate approvers, the one who handled it, the
 * handling time, comment and status code. Its helpers turn that state into display text, using "-"
 * when a comment or the waiting list is missing or empty, and merge the handler with the
 * candidates into one list.
 */
package com.zalsatec.approvalmodule.modle;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ApprovalLevel implements Serializable {
    private ArrayList<ApprovalFlowUser> approvalUsers;
    private ApprovalFlowUser handleApprover;
    private String approvalComment;
    private String handleTime;   // 处理时间
    private int level;    // 当前审核等级
    private String status; //     状态 0 未提交；1 待审核；2 被驳回

    public ArrayList<ApprovalFlowUser> getApprovalUsers() {
        return approvalUsers;
    }

    public ApprovalFlowUser getHandleApprover() {
        return handleApprover;
    }

    /**
     * Null and empty both read as "-", so callers never get null here; the stored field itself is
     * left as set.
     */
    public String getApprovalComment() {
        if (TextUtils.isEmpty(approvalComment)) {
            return "-";
        } else {
            return approvalComment;
        }
    }

    public String getHandleTime() {
        return handleTime;
    }

    public int getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }

    public void setApprovalComment(String approvalComment) {
        this.approvalComment = approvalComment;
    }

    public void setApprovalUsers(ArrayList<ApprovalFlowUser> approvalUsers) {
        this.approvalUsers = approvalUsers;
    }

    public void setHandleApprover(ApprovalFlowUser handleApprover) {
        this.handleApprover = handleApprover;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Builds a new list on each call: the handler first, then every candidate in order. Either
     * part may be null and is skipped; duplicates are kept, and with both null the list is empty.
     */
    public ArrayList<ApprovalFlowUser> getAllApprovers() {
        ArrayList array = new ArrayList();
        if (handleApprover != null)
            array.add(handleApprover);
        if (approvalUsers != null)
            array.addAll(approvalUsers);
        return array;
    }

    /**
     * Only builds the user; it neither stores it on this level nor uses any level state.
     */
    public ApprovalFlowUser createFlowUser(String name, String email) {
        ApprovalFlowUser approvalFlowUser = new ApprovalFlowUser();
        approvalFlowUser.setName(name);
        approvalFlowUser.setEmail(email);
        return approvalFlowUser;
    }

    public String getApprovalWaiters() {
        ArrayList<ApprovalFlowUser> approvalFlowUsers = getApprovalUsers();
        StringBuffer stringBuffer = new StringBuffer();
        if (approvalFlowUsers == null) {
            return "-";
        }
        // Names are joined with "、" placed after every entry whose index is not the last, e.g.
        // [Li, Wang] gives "Li、Wang"; an empty list leaves the buffer empty and falls to "-"
        // below.
        for (ApprovalFlowUser approvalFlowUser : approvalFlowUsers) {
            stringBuffer.append(approvalFlowUser.getName());
            if (approvalFlowUsers.indexOf(approvalFlowUser) != approvalFlowUsers.size() - 1) {
                stringBuffer.append("、");
            }
        }
        if (TextUtils.isEmpty(stringBuffer.toString())) {
            return "-";
        } else {
            return stringBuffer.toString();
        }
    }
}
