/*
 * Stand-in for the login kit's LoginCodeInfo (thirdparty.login.config, an outside login SDK no
 * registry serves): the code a third-party sign-in app hands back, with its login type. The login
 * screens post it on the event bus (type 1001) and exchange the code at the type's callback URL
 * for a session.
 */
package thirdparty.login.config;

public class LoginCodeInfo {
    private final String type;
    private final String code;

    public LoginCodeInfo(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    /** Where the code is exchanged: the callback URL the server gave for this login type. */
    public String getCallbackUrl() {
        return CorpWxConfig.LOGIN_TYPE.equals(type) ? CorpWxConfig.callbackUrl : DingDingConfig.callbackUrl;
    }
}
