/*
 * Serves as the callback screen of the DDShare SDK. onCreate builds an IDDShareApi for
 * ShareConstants.APP_ID and passes it the launching intent, with this activity as the handler for
 * onReq and onResp. onResp logs the result, and for a successful authorization it posts the code
 * with ShareConstants.SCOPE on EventBus under key 1001. It then finishes the activity. Each method
 * first offers its call to PatchProxy and skips its own body when the proxy reports it as
 * supported.
 */
package com.valdenex.filez.ddshare;

import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendAuth;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import share.dingtalk.auth.ShareAuthMessage;
import share.dingtalk.auth.ShareConstants;

public class DDShareActivity extends BaseActivity implements IDDAPIEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreate; it stays null if the factory call throws.
     */
    private IDDShareApi shareApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy reports isSupported, super.onCreate is skipped too. The number and Class
        // array passed here differ from method to method.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Logger.info("DDShareActivity", "onCreate==========>");
        try {
            this.shareApi = DDShareApiFactory.createDDShareApi(this, ShareConstants.APP_ID, false);
            this.shareApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info("DDShareActivity", "e===========>" + e.toString());
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (PatchProxy.proxy(new Object[]{baseReq}, this, changeQuickRedirect, false, 11, new Class[]{BaseReq.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.info("DDShareActivity", "onReq=============>");
    }

    @Override
    public void onResp(BaseResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, changeQuickRedirect, false, 12, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        int errCode = resp.mErrCode;
        Logger.debug("DDShareActivity", "errorCode==========>" + errCode);
        Logger.debug("DDShareActivity", "errMsg==========>" + resp.mErrStr);
        // Both checks guard the cast. Any other response falls through to the share branches and
        // is only logged, e.g. a share result with errCode 0.
        if (resp.getType() == 100 && (resp instanceof SendAuth.Resp)) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            if (errCode == -2) {
                Logger.debug("DDShareActivity", "   授权取消，授权码为:" + authResp.code);
            } else if (errCode != 0) {
                Logger.error("DDShareActivity", "   授权异常，授权码为:" + authResp.code);
            } else {
                Logger.info("DDShareActivity", "  授权成功，授权码为:" + authResp.code);
                // This branch publishes only for an authorization response with errCode 0. For
                // errCode -2 and other nonzero codes the earlier branches just log the code.
                EventBus.post(new TypedValue<>(1001, new ShareAuthMessage(ShareConstants.SCOPE, authResp.code)));
            }
        } else if (errCode == -2) {
            Logger.debug("DDShareActivity", "   分享取消");
        } else if (errCode != 0) {
            Logger.error("DDShareActivity", "   分享失败");
        } else {
            Logger.info("DDShareActivity", "   分享成功");
        }
        // Reached on every branch, so the activity closes after any response.
        finish();
    }
}
