package com.zalsatec.approvalmodule.modle;

import java.io.Serializable;

/**
 * One approver on an approval level: the name shown in the flow, the mail address that tells
 * approvers apart, and the comment the approver left when handling the level.
 */
public class ApprovalFlowUser implements Serializable {
    private String name;
    private String email;
    private String comment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComment() {
        return comment;
    }

    // The detail response fills the comment from its JSON through this setter.
    public void setComment(String comment) {
        this.comment = comment;
    }
}
