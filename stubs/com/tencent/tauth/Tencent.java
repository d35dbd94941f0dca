/*
 * Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK, not served by any registry). A share
 * opens the QQ app (package com.tencent.mobileqq) with the share's parameters and the app id; without
 * QQ installed the listener hears an error.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (intent == null) {
            if (listener != null) {
                listener.onError(new UiError(-1, "QQ is not installed", QQ_PACKAGE));
            }
            return;
        }
        intent.putExtras(params);
        intent.putExtra("appId", appId);
        activity.startActivity(intent);
        if (listener != null) {
            listener.onComplete(params);
        }
    }
}
