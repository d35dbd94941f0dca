/*
 * Serializable approver entry whose public fields are read and written directly; id defaults to 0.
 */
package com.zalsatec.baselibrary.model.exchange;

import java.io.Serializable;

public class ExchangeApprover implements Serializable {
    public String name;
    public String email;
    public String slug;
    public long id;

    // 审核状态
    public int status;

}
