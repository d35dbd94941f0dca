package com.zalsatec.approvalmodule.modle;

/**
 * 文件授权相关状态
 */
public enum ApprovalStatus {
    /**
     * Codes skip 3, so look up by getValue(), not ordinal().
     */
    UNSUBMIT("0"), APPROVAL("1"), ACCEPT("4"), REJECT("2"), INVALID("5"), EXPIRATION("6");//0 未提交; 1 待审核; 2 被驳回; 4 已生效 5 已失效 6 已过期

    private String value;

    ApprovalStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
