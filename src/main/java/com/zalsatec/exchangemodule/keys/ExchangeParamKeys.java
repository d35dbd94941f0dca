/*
 * Collects the parameter names used as keys in exchange requests, such as "serial_number" and
 * "extractCode", so callers share one spelling. The fields are public static but not final, so any
 * code can reassign them at runtime.
 */
package com.zalsatec.exchangemodule.keys;

public class ExchangeParamKeys {
	public static String typeKey = "type";
	public static String serialNumberKey = "serial_number";
	public static String memberKey = "member";
	public static String accountIdKey = "account_id";
	public static String uidKey = "uid";
	public static String sendIdKey = "send_id";
	public static String neidKey = "neid";
	public static String nsidKey = "nsid";
	public static String usedFieldKey = "used_field";
	public static String receiverKey = "receiver";
	public static String sendWayKey = "send_way";
	/**
	 * Holds the same "used_field" string as usedFieldKey, so either field produces the same
	 * parameter name.
	 */
	public static String usedFieldNameKey = "used_field";
	public static String approveDescKey = "approve_desc";
	public static String contentKey = "content";
	public static String pathKey = "path";
	public static String pathTypeKey = "pathType";
	public static String orderbyKey = "orderby";
	public static String sortKey = "sort";
	public static String includeDeletedKey = "includeDeleted";
	public static String offsetKey = "offset";
	public static String limitKey = "limit";
	public static String approvalInfoKey = "approvalInfo";
	public static String extractCodeKey = "extractCode";
}
