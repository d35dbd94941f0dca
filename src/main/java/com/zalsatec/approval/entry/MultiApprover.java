package com.zalsatec.approval.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One level of a multi-step approval: the candidate users, its status, and the approver picked
 * from approvalUsers with time and comment.
 */
public class MultiApprover implements Serializable {
    //当前审批等级
    public int level;

    //当前审批等级下可能审批人列表
    public List<Approver> approvalUsers = new ArrayList<>();

    //审批状态
    public int status;

    //从列表中选取的审批人
    public Approver handleApprover;

    //审批时间
    public String handleTime;

    //审批意见
    public String approvalComment;
}
