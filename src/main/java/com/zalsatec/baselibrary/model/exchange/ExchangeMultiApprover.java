/*
 * Serializable group of approvers at one review level; approvalUsers starts as an empty ArrayList,
 * so it is non-null until reassigned.
 */
package com.zalsatec.baselibrary.model.exchange;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExchangeMultiApprover implements Serializable{

    //level 审核人组的级别
    public int level;
    //       status 当前审核人组的审核状态
    public int status;
    public List<ExchangeApprover> approvalUsers = new ArrayList<>();

}
