/*
 * A ThirdLoginWebActivity whose ssoUrl the caller may supply through the oauth_login_config extra.
 */
package com.zalsatec.authmodule.controller.publicauth;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OauthLoginWebActivity extends ThirdLoginWebActivity {
    public static final String OAUTH_LOGIN_CONFIG = "oauth_login_config";

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onQueryParams() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 890, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Without this extra, ssoUrl keeps the value it already had.
        if (getIntent().hasExtra(OAUTH_LOGIN_CONFIG)) {
            ssoUrl = getIntent().getStringExtra(OAUTH_LOGIN_CONFIG);
        }
    }
}
