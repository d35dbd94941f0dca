/*
 * Constant request parameter names sent to the server; each value is the literal parameter text,
 * and the private constructor leaves only the static fields in use.
 */
package com.zalsatec.baselibrary.util;

/**
 * Parameter names of requests to the server.
 */
public class ParamKeys {
    /**
     * NSID and nsidKey both hold "nsid", so either one sends the same parameter.
     */
    public static final String NSID = "nsid";
    public static final String accountIdKey = "account_id";
    public static final String approvalCommentKey = "comment";
    /**
     * "approvalId" differs from approvalIdKey's "approval_id", so these two name different
     * parameters.
     */
    public static final String approvalIdAltKey = "approvalId";
    public static final String approvalIdKey = "approval_id";
    public static final String codeKey = "code";
    public static final String deliveryCreateAccountIdKey = "delivery_create_account_id";
    public static final String filesKey = "files";
    public static final String flowIdKey = "flow_id";
    public static final String idKey = "id";
    public static final String idsKey = "ids";
    public static final String nameKey = "name";
    public static final String nepidsKey = "nepids";
    public static final String nsidKey = "nsid";
    public static final String originNameKey = "origin_name";
    public static final String sourceNeidsKey = "source_neids";
    public static final String tagsKey = "tags";
    /**
     * typeAltKey and typeKey are both "type"; changing one leaves the other as it is.
     */
    public static final String typeAltKey = "type";
    public static final String typeKey = "type";
    public static final String userRoleKey = "user_role";

    private ParamKeys() {
    }
}
