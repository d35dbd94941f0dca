/*
 * Stand-in for com.tencent.wework.api.model.WWAuthMessage (WeWork SDK, not served by any
 * registry): the sign-in request and the WeWork app's answer (errCode 0 ok, 1 cancelled, 2 failed;
 * code on success).
 */
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
    }

    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
        public String state;
    }
}
