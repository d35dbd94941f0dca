/*
 * Receives results that the WeChat SDK delivers to the app. onCreate and onNewIntent hand each
 * incoming intent to an IWXAPI, which calls back onReq or onResp on this activity. An auth
 * response with a matching login state posts its code on the EventBus, and a failed one shows a
 * toast. A mini-program launch response is only logged. Each callback finishes the activity, so it
 * stays up only while one result is handled.
 */
package com.valdenex.filez.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.wechat.WeChatLauncher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Robust hot-patch hook checked at the top of each method below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static String logTag = "WXEntryActivity";
    /**
     * Created by whichever of onCreate or onNewIntent runs first, then reused for later intents.
     */
    private IWXAPI wxApi;

    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 12, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            Logger.debug(logTag, "onCreate");
            super.onCreate(bundle);
            if (this.wxApi == null) {
                this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            }
            try {
                // handleIntent reads the SDK's extras and dispatches to onReq or onResp. Any
                // exception it throws here is only printed.
                this.wxApi.handleIntent(getIntent(), this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onNewIntent(Intent intent) {
        if (!PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            Logger.debug(logTag, "onNewIntent");
            super.onNewIntent(intent);
            // Keeps getIntent in step with the newest delivery when the existing activity is
            // reused for another intent.
            setIntent(intent);
            if (this.wxApi == null) {
                this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            }
            this.wxApi.handleIntent(intent, this);
        }
    }

    public void onReq(BaseReq baseReq) {
        if (!PatchProxy.proxy(new Object[]{baseReq}, this, changeQuickRedirect, false, 14, new Class[]{BaseReq.class}, Void.TYPE).isSupported) {
            Logger.debug(logTag, "onReq: " + baseReq.getType());
            // Requests coming from WeChat are not handled; the activity just closes.
            finish();
        }
    }

    public void onResp(BaseResp baseResp) {
        if (!PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 15, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            Logger.debug(logTag, "onResp getType: " + baseResp.getType());
            // An auth command's response is a SendAuth.Resp, so the cast holds. On ERR_OK with the
            // state of the last login request the code is posted under event 39.
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && WeChatLauncher.loginState != null && WeChatLauncher.loginState.equals(((SendAuth.Resp) baseResp).state)) {
                    EventBus.post(new TypedValue<>(39, ((SendAuth.Resp) baseResp).code));
                } else {
                    ContextBase.getInstance().showToast(StringUtils.getStringById(AppContext.getInstance(), R.string.auth_wechat_auth_failed), Toast.LENGTH_LONG);
                }
            } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                // The mini-program response fields are gathered only for the debug line below.
                WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extraData = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProResp.openId, launchMiniProResp.extMsg, launchMiniProResp.errStr);
                String url = launchMiniProResp.extMsg;
                Logger.debug(logTag, "extraData: " + extraData);
            }
            // Every response type, handled or not, ends by closing the activity.
            finish();
        }
    }
}
