/*
 * Stand-in for com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler (DingTalk share SDK, not
 * served by any registry): hears the requests and responses DingTalk hands back to the app.
 */
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;

public interface IDDAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
