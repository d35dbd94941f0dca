package com.zalsatec.baselibrary.model.exchange;

import java.io.Serializable;

/**
 * One approver's user id in an approver list (read with fastjson).
 */
public class ApproveUid implements Serializable {
    private String uid;

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
