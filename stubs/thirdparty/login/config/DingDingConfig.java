/*
 * Stand-in for the login kit's DingTalk sign-in settings (thirdparty.login.config, an outside
 * login SDK no registry serves). The values come from the server's login types and are set by
 * OperationMoreMenu and ThirdLoginActivity; a value the server leaves empty keeps the previous one.
 */
package thirdparty.login.config;

public class DingDingConfig {
    /** The login type name of DingTalk sign-in in the server's login types. */
    public static final String AUTH_TYPE = "dingding";

    public static String appId = "";
    public static String callbackUrl = "";

    private DingDingConfig() {
    }
}
