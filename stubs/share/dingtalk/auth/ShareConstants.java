/*
 * Stand-in for the login kit's DingTalk share-auth settings (share.dingtalk.auth, an outside login
 * SDK no registry serves): the app key the share screens register with DingTalk, and the login type
 * a code from a DingTalk sign-in answer is exchanged under.
 */
package share.dingtalk.auth;

import thirdparty.login.config.DingDingConfig;

public class ShareConstants {
    /** The DingTalk app key, as MixShareListMenuActivity sends it with its shares. */
    public static final String APP_ID = "YOUR_DINGTALK_APP_ID";
    /** A sign-in code from DingTalk is a DingTalk login code. */
    public static final String SCOPE = DingDingConfig.AUTH_TYPE;

    private ShareConstants() {
    }
}
