/*
 * Stand-in for com.ss.android.larksso.LarkSSO (Lark/Feishu SSO SDK, not served by any registry).
 * startSSOVerify asks the Lark app (package com.ss.android.lark) to sign in for the app id; when
 * the app is not installed the callback hears onError. parseIntent reads the answer the Lark app
 * sends back (its "code" extra) and hands it to the waiting callback.
 */
package com.ss.android.larksso;

import android.app.Activity;
import android.content.Intent;

public class LarkSSO {
    static final String LARK_PACKAGE = "com.ss.android.lark";
    private static final LarkSSO INSTANCE = new LarkSSO();
    private IGetDataCallback pending;

    public static LarkSSO inst() {
        return INSTANCE;
    }

    public static class Builder {
        String appId;
        String server;
        String language;
        boolean challengeMode;
        Activity context;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setServer(String server) {
            this.server = server;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setChallengeMode(boolean challengeMode) {
            this.challengeMode = challengeMode;
            return this;
        }

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }
    }

    public void startSSOVerify(Builder builder, IGetDataCallback callback) {
        Intent intent = builder.context.getPackageManager().getLaunchIntentForPackage(LARK_PACKAGE);
        if (intent == null) {
            callback.onError(new CallBackData(null));
            return;
        }
        pending = callback;
        intent.putExtra("app_id", builder.appId);
        intent.putExtra("server", builder.server);
        intent.putExtra("language", builder.language);
        intent.putExtra("challenge_mode", builder.challengeMode);
        intent.putExtra("caller_package", builder.context.getPackageName());
        builder.context.startActivity(intent);
    }

    public void parseIntent(Activity activity, Intent intent) {
        if (pending == null || intent == null || !intent.hasExtra("code")) {
            return;
        }
        IGetDataCallback callback = pending;
        pending = null;
        String code = intent.getStringExtra("code");
        if (code == null || code.isEmpty()) {
            callback.onError(new CallBackData(null));
        } else {
            callback.onSuccess(new CallBackData(code));
        }
    }
}
