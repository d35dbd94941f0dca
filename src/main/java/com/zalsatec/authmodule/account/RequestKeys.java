/*
 * Gathers request parameter names as public static strings, grouped by blank lines, so code that
 * builds a request can use one shared spelling of each key instead of repeating the literal.
 */
package com.zalsatec.authmodule.account;

public class RequestKeys {
    public static String usernameKey = "username";
    public static String passwordKey = "password";
    public static String uuidKey = "uuid";
    public static String deviceNameKey = "device_name";
    public static String entCodeKey = "ent_code";
    public static String loginTypeKey = "loginType";

    /**
     * Each field name is its value's name plus a Key suffix, which is why the key for "loginkey"
     * ends in KeyKey; checkKeyKey follows the same pattern.
     */
    public static String loginKeyKey = "loginkey";
    public static String captchaKey = "captcha";
    public static String autoLoginKey = "auto_login";
    public static String mobilePushKey = "mobile_push";
    public static String uidKey = "uid";
    public static String sysKey = "sys";
    public static String featureKey = "feature";
    public static String languageKey = "language";
    public static String resolutionKey = "resolution";
    public static String checkKeyKey = "check_key";
    public static String verifyCodeKey = "verify_code";
    public static String opTypeKey = "op_type";

    public static String emailKey = "email";
    public static String mobileKey = "mobile";
    public static String timestampKey = "timestamp";
    public static String sigKey = "sig";

    public static String accountIdKey = "accountId";
    public static String codeKey = "code";

    public static String terminalKey = "terminal";
    public static String platformKey = "platform";
    public static String typeKey = "type";
}
