/*
 * Stand-in for com.android.dingtalk.openauth.DDAuthApiFactory (DingTalk open-auth SDK, not served
 * by any registry). The api asks the DingTalk app (package com.alibaba.android.rimet) to sign in
 * with the request's parameters; without DingTalk installed authLogin answers false.
 */
package com.android.dingtalk.openauth;

import android.content.Context;
import android.content.Intent;

public class DDAuthApiFactory {
    static final String DINGTALK_PACKAGE = "com.alibaba.android.rimet";

    private DDAuthApiFactory() {
    }

    public static IDDAuthApi createDDAuthApi(final Context context, final AuthLoginParam param) {
        return new IDDAuthApi() {
            @Override
            public boolean authLogin() {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(DINGTALK_PACKAGE);
                if (intent == null) {
                    return false;
                }
                intent.putExtra("appId", param.appId);
                intent.putExtra("redirectUri", param.redirectUri);
                intent.putExtra("responseType", param.responseType);
                intent.putExtra("scope", param.scope);
                intent.putExtra("nonce", param.nonce);
                intent.putExtra("state", param.state);
                intent.putExtra("prompt", param.prompt);
                intent.putExtra("callerPackage", context.getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
