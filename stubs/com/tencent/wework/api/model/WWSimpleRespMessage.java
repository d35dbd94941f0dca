/*
 * Stand-in for com.tencent.wework.api.model.WWSimpleRespMessage (WeWork SDK, not served by any
 * registry): the WeWork app's answer to a shared message (errCode 0 ok).
 */
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    public int errCode;
    public String errMsg;
}
