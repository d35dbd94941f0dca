/*
 * Stand-in for com.tencent.wework.api.WWAPIFactory (WeWork SDK, not served by any registry). The
 * api talks to the WeWork app (package com.tencent.wework): a sign-in request or a shared mini-program
 * card opens it with the message's fields; without WeWork installed nothing is sent.
 */
package com.tencent.wework.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;

/**
 * Builds an api whose sendMessage opens WeWork with a card's or sign-in request's fields and
 * returns false otherwise; this stub never calls the handler, unlike the WeWork SDK, which passes
 * the sign-in answer to it.
 */
public class WWAPIFactory {
    static final String WEWORK_PACKAGE = "com.tencent.wework";

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(final Context context) {
        return new IWWAPI() {
            private String schema;

            @Override
            public boolean registerApp(String schema) {
                this.schema = schema;
                return schema != null && !schema.isEmpty();
            }

            @Override
            public boolean isWWAppInstalled() {
                return context.getPackageManager().getLaunchIntentForPackage(WEWORK_PACKAGE) != null;
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(WEWORK_PACKAGE);
                if (intent != null && message instanceof WWMediaMiniProgram) {
                    WWMediaMiniProgram card = (WWMediaMiniProgram) message;
                    intent.putExtra("sch", card.schema != null ? card.schema : schema);
                    intent.putExtra("appPkg", card.appPkg);
                    intent.putExtra("appName", card.appName);
                    intent.putExtra("appId", card.appId);
                    intent.putExtra("agentId", card.agentId);
                    intent.putExtra("username", card.username);
                    intent.putExtra("title", card.title);
                    intent.putExtra("description", card.description);
                    intent.putExtra("path", card.path);
                    intent.putExtra("hdImageData", card.hdImageData);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
                if (intent == null || !(message instanceof WWAuthMessage.Req)) {
                    return false;
                }
                WWAuthMessage.Req req = (WWAuthMessage.Req) message;
                intent.putExtra("sch", req.sch != null ? req.sch : schema);
                intent.putExtra("appId", req.appId);
                intent.putExtra("agentId", req.agentId);
                intent.putExtra("state", req.state);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
