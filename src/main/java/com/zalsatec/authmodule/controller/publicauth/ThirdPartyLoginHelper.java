/*
 * Starts third-party sign-in through the DingTalk and WeCom SDKs from one shared helper that
 * getInstance creates lazily. loginWithDingTalk builds an auth request with a fresh random state,
 * keeps that state in dingTalkState and hands the request to the DingTalk API. The WeCom path
 * needs registerWeChatApp to run first so that wwApi exists. loginWithWeChat then sends an auth
 * request and, on success, posts the returned code on EventBus as a LoginCodeInfo with event type
 * 1001.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.content.Context;
import android.widget.Toast;

import com.android.dingtalk.openauth.AuthLoginParam;
import com.android.dingtalk.openauth.DDAuthApiFactory;
import com.android.dingtalk.openauth.IDDAuthApi;
import com.zalsatec.authmodule.R;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

import thirdparty.login.config.CorpWxConfig;
import thirdparty.login.config.DingDingConfig;
import thirdparty.login.config.LoginCodeInfo;

import java.util.UUID;

public class ThirdPartyLoginHelper {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static ThirdPartyLoginHelper instance;
    /**
     * Null until registerWeChatApp runs; loginWithWeChat treats null the same as a missing WeCom
     * app and shows a toast.
     */
    private IWWAPI wwApi;
    /** The state of the last DingTalk sign-in request; DDAuthActivity takes only a code that returns it. */
    public static String dingTalkState;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ThirdPartyLoginHelper getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 885, new Class[0], ThirdPartyLoginHelper.class);
        if (patchProxyResult.isSupported) {
            return (ThirdPartyLoginHelper) patchProxyResult.result;
        }
        if (instance == null) {
            instance = new ThirdPartyLoginHelper();
        }
        return instance;
    }


    public void loginWithDingTalk(Context mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, this, changeQuickRedirect, false, 886, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        AuthLoginParam.AuthLoginParamBuilder builder = AuthLoginParam.AuthLoginParamBuilder.newBuilder();
        builder.appId(DingDingConfig.appId);
        builder.redirectUri(DingDingConfig.callbackUrl);
        builder.responseType("code");
        // The scope is already URL-encoded, with %20 separating openid and corpid.
        builder.scope("openid%20corpid");
        builder.nonce("nonce");
        // Replaced on every call, so a code from an earlier, unfinished request no longer matches.
        dingTalkState = UUID.randomUUID().toString();
        builder.state(dingTalkState);
        builder.prompt("consent");


        //初始化api
        IDDAuthApi api = DDAuthApiFactory.createDDAuthApi(mContext, builder.build());

        //调用认证接口
        api.authLogin();
    }

    public void loginWithWeChat(Context mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, this, changeQuickRedirect, false, 888, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // registerWeChatApp has to run first. If it has not run, or the WeCom app is not
        // installed, the method only shows the not-found toast.
        if (wwApi != null && wwApi.isWWAppInstalled()) {

            // 填写请求参数
            WWAuthMessage.Req req = new WWAuthMessage.Req();
            // Uses the same scheme that registerWeChatApp registered.
            req.sch = CorpWxConfig.schema; // scheme
            req.appId = CorpWxConfig.corpId; // appId
            req.agentId = CorpWxConfig.agentId; // agentId

            req.state = "test"; // state

            // 发送请求
            wwApi.sendMessage(req, new IWWAPIEventHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResp(BaseMessage baseResp) {
                    if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 889, new Class[]{BaseMessage.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Only auth responses are handled; every other message type is ignored.
                    if (baseResp instanceof WWAuthMessage.Resp) {
                        // 接收授权请求响应
                        WWAuthMessage.Resp resp = (WWAuthMessage.Resp) baseResp;

                        // The log labels read 0 as success, 1 as cancel and 2 as failure; only 0
                        // produces an event, and every other code is just logged or dropped.
                        switch (resp.errCode) {
                            case 0:
                                Logger.debug("LoginWeChatOrDingDingHelper", "wechat ERR_OK");
                                // 获取成功返回值

                                LoginCodeInfo loginCodeInfo = new LoginCodeInfo(CorpWxConfig.LOGIN_TYPE, resp.code);
                                // Posted with event type 1001, wrapping the WeCom login type
                                // together with the returned code.
                                EventBus.post(new TypedValue<LoginCodeInfo>(1001, loginCodeInfo));
                                break;
                            case 1:
                                Logger.debug("LoginWeChatOrDingDingHelper", "wechat ERR_CANCEL");
                                break;
                            case 2:
                                Logger.debug("LoginWeChatOrDingDingHelper", "wechat ERR_FAIL");
                                break;
                            default:
                                break;
                        }
                    }

                }
            });
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.not_find_application), Toast.LENGTH_SHORT).show();
        }
    }

    public void registerWeChatApp(Context mContext) {
        if (PatchProxy.proxy(new Object[]{mContext}, this, changeQuickRedirect, false, 887, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // An existing client is reused, but registerApp runs again on every call.
        if (wwApi == null) {
            wwApi = WWAPIFactory.createWWAPI(mContext);
        }
        wwApi.registerApp(CorpWxConfig.schema);
    }
}
