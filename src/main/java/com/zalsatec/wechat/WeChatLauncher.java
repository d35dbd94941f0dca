/*
 * Sends requests to the WeChat app through the WeChat open SDK: a login authorization request, and
 * a request to open a mini program. Both static methods share one lazily created IWXAPI and stop
 * with a long toast when WeChat is not installed. sendLoginAuth also stores a fresh random state
 * in loginState so the reply can be matched to that request.
 */
package com.zalsatec.wechat;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sharelinkmodule.ShareConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import android.widget.Toast;

import java.util.UUID;

public class WeChatLauncher {

    /**
     * Created on first use by either method and reused after that.
     */
    static IWXAPI wxApi;
    /** The state of the last login request; WXEntryActivity takes only a code that returns it. */
    public static String loginState;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void sendLoginAuth() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppContext.getInstance(), "YOUR_WECHAT_APP_ID", false);
        }
        if (!wxApi.isWXAppInstalled()) {
            ContextBase.getInstance().showToast(StringUtils.getStringById(AppContext.getInstance(), R.string.not_installed_wechat), Toast.LENGTH_LONG);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        // Set only after the install check, so a call that stops there keeps the previous state.
        // Each sent request overwrites it, so only the newest request's state is kept.
        loginState = UUID.randomUUID().toString();
        req.state = loginState;
        wxApi.sendReq(req);
    }

    public static void launchMiniProgram() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppContext.getInstance(), "YOUR_WECHAT_APP_ID", false);
        }
        if (!wxApi.isWXAppInstalled()) {
            ContextBase.getInstance().showToast(StringUtils.getStringById(AppContext.getInstance(), R.string.not_installed_wechat), Toast.LENGTH_LONG);
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ShareConfig.miniProgramId;
        req.path = "/pages/index/index";
        // The type is 2 when the stored preference flag is set, otherwise 0.
        req.miniprogramType = PreferenceStore.getInstance().isTiYanMiniProgram() ? 2 : 0;
        wxApi.sendReq(req);
    }
}
