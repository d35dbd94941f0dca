/*
 * Stand-in for the login kit's ShareAuthMessage (share.dingtalk.auth, an outside login SDK no
 * registry serves): the code of a DingTalk sign-in answered through the share SDK, posted on the
 * event bus (type 1001) like every third-party login code, which the login screens exchange.
 */
package share.dingtalk.auth;

import thirdparty.login.config.LoginCodeInfo;

public class ShareAuthMessage extends LoginCodeInfo {
    public ShareAuthMessage(String scope, String code) {
        super(scope, code);
    }
}
