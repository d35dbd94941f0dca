/*
 * Stand-in for the login kit's WeWork (corp WeChat) sign-in settings (thirdparty.login.config, an
 * outside login SDK no registry serves). The values come from the server's login types
 * (authlogin/get and the login-type list) and are set by OperationMoreMenu and ThirdLoginActivity;
 * a value the server leaves empty keeps the previous one.
 */
package thirdparty.login.config;

public class CorpWxConfig {
    /** The login type name of WeWork sign-in in the server's login types. */
    public static final String LOGIN_TYPE = "corp_wx";

    public static String agentId = "";
    public static String corpId = "";
    public static String schema = "";
    public static String callbackUrl = "";

    private CorpWxConfig() {
    }
}
