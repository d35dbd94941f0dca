/*
 * Maps each approval action kind to the numeric code string it is sent or matched as; getValue
 * returns that code unchanged.
 */
package com.zalsatec.approvalmodule.modle;

/**
 * 审核操作类型
 */
public enum ApprovalActionType {
    //    创建外链:1    文件公开:2    文件交换:3    下载:7    删除:8    文件分类:9
    LINK("1"), DOWNLOAD("7"), DELETE("8"), FILEPUBLISH("2"), EXCHANGE("3"), CLASSIFICATION("9");
    private String value;

    ApprovalActionType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
