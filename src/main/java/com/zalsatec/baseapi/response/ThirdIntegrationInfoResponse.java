/*
 * Wraps a binding response: the parsed ThirdIntegrationInfo data, a message and a numeric status,
 * with helpers that test the status against fixed codes.
 */
package com.zalsatec.baseapi.response;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class ThirdIntegrationInfoResponse implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect; // patch


    private ThirdIntegrationInfo data;
    private String msg;
    private int status;


    public ThirdIntegrationInfo getData() {
        return data;
    }

    public void setData(ThirdIntegrationInfo data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each helper compares status to one distinct fixed value, so at most one is true for a given
     * response. A status of 200 makes only isSuccess true.
     */
    public boolean isSuccess() {
        return status == 200;
    }

    public boolean isWeChatRepeatBind() {
        return status == 70007;
    }

    public boolean hasUnBind() {
        return status == 70008;
    }

    public boolean isBeenBind() {
        return status == 70006;
    }
}
