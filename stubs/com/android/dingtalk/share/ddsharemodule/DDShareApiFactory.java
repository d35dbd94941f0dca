/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.DDShareApiFactory (DingTalk share SDK, not
 * served by any registry). The api opens the DingTalk app (package com.alibaba.android.rimet) with the
 * message's title, text, web address or image path and the app key; without DingTalk sendReq answers
 * false. DingTalk answers by opening the app's callback screen with the extras "type" (100 for a
 * sign-in, else a share), "errCode", "errStr" and, for a sign-in, "authCode"; handleIntent reads them.
 */
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public class DDShareApiFactory {
    static final String DINGTALK_PACKAGE = "com.alibaba.android.rimet";

    private DDShareApiFactory() {
    }

    public static IDDShareApi createDDShareApi(final Context context, final String appKey, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean sendReq(SendMessageToDD.Req req) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(DINGTALK_PACKAGE);
                if (intent == null || req.mMediaMessage == null) {
                    return false;
                }
                DDMediaMessage message = req.mMediaMessage;
                intent.putExtra("appKey", appKey);
                intent.putExtra("title", message.mTitle);
                intent.putExtra("content", message.mContent);
                intent.putExtra("thumbData", message.mThumbData);
                if (message.mMediaObject instanceof DDWebpageMessage) {
                    intent.putExtra("url", ((DDWebpageMessage) message.mMediaObject).mUrl);
                } else if (message.mMediaObject instanceof DDImageMessage) {
                    intent.putExtra("imagePath", ((DDImageMessage) message.mMediaObject).mImageUrl);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                BaseResp resp;
                if (intent.getIntExtra("type", 0) == SendAuth.TYPE) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("authCode");
                    resp = auth;
                } else {
                    resp = new BaseResp();
                }
                resp.mErrCode = intent.getIntExtra("errCode", 0);
                resp.mErrStr = intent.getStringExtra("errStr");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
