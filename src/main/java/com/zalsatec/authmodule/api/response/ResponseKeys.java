/*
 * Holds common server response field names as static strings; codeKey has the same value as
 * RequestKeys.codeKey but is a separate field.
 */
package com.zalsatec.authmodule.api.response;

// 服务端通用返回字段
public class ResponseKeys {
    public static String messageKey = "message";
    public static String codeKey = "code";
    public static String dataKey = "data";
    public static String pathKey = "path";
    public static String nameKey = "name";
    public static String userIdKey = "user_id";
    public static String stateKey = "state";
    public static String statusKey = "status";
}
