/*
 * Holds the approval levels of a flow plus a separate level count; createApprover builds a level
 * with its handler already set.
 */
package com.zalsatec.approvalmodule.modle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 审核相关信息
 */
public class ApproverInfo implements Serializable {
    private ArrayList<ApprovalLevel> approvals = new ArrayList<>();
    private int levelSize;

    public ArrayList<ApprovalLevel> getApprovals() {
        return approvals;
    }

    public int getLevelSize() {
        return levelSize;
    }

    public void setApprovals(ArrayList<ApprovalLevel> approvals) {
        this.approvals = approvals;
    }

    public void setLevelSize(int levelSize) {
        this.levelSize = levelSize;
    }

    /**
     * The new level is returned but not added to approvals, and levelSize is not updated, so
     * storing it is up to the caller.
     */
    public ApprovalLevel createApprover(int level, String name, String email) {
        ApprovalLevel approvalLevel = new ApprovalLevel();
        approvalLevel.setLevel(level);
        approvalLevel.setHandleApprover(approvalLevel.createFlowUser(name, email));
        return approvalLevel;
    }
}
