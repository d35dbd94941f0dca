/*
 * Application-level helper for push notifications, analytics and third-party binding state. Push
 * setup runs in stages: preInitPush initialises the push SDK, initPush registers with the cloud
 * channel and stores the returned device id, then bindPushInfo adds the account alias and
 * registers the device with the server. unBindPushInfo reverses both, and sessionOutLogout clears
 * session state and calls it. The deviceId field links these steps; it holds no value until
 * initPush succeeds or, on private cloud, until registerDevice fills it from the Android id.
 */
package com.zalsatec;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zalsatec.baseapi.request.RegisterDeviceRequest;
import com.zalsatec.baseapi.request.UnRegisterDeviceRequest;
import com.zalsatec.baseapi.response.ThirdIntegrationInfo;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.SearchHistory;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.stats.tracker.AnalyticsConfig;
import com.zalsatec.stats.tracker.AnalyticsTracker;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class Context_Public extends ContextBase {
    /**
     * Hides the base class's static instance field; getInstance creates one lazily and onCreate
     * replaces it with the object the platform starts.
     */
    protected static Context_Public instance;
    private String deviceId;
    private PreferenceStore preferences = PreferenceStore.getInstance();

    /**
     * Synchronized so two threads racing on first use cannot each create an instance.
     */
    public static synchronized Context_Public getInstance() {

        if (instance == null) {
            instance = new Context_Public();
        }
        return instance;
    }

    public Context_Public() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences.init(getApplicationContext());
    }

    public void registerDevice() {
        // Returns without registering when push is turned off for the current user id.
        if (!PreferenceStore.getInstance().getIsReceivePush(userId)) {
            return;
        }
        // On private cloud the Android id serves as device id, so this path does not wait for
        // initPush.
        if (EnvironmentUtils.isPrivateCloud()) {
            deviceId = preferences.getAndroidId();
        }
        // Retries every 100 ms on the calling thread's looper until a device id is present; each
        // retry re-checks the push setting, so turning push off ends the loop.
        if (StringUtils.isEmpty(deviceId)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    registerDevice();
                }
            }, 100);
            return;
        }
        BaseRequest baseRequest = new RegisterDeviceRequest();
        // The Android id goes in the device-id parameter, and the push device id, or the Android
        // id on private cloud, goes in the token parameter.
        baseRequest.addParam(ApiParams.DEVICE_ID, preferences.getAndroidId())
                .addParam("uid", userId)
                .addParam(ApiParams.TOKEN, deviceId);
        RequestManager.requestObject(baseRequest, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int i, org.json.JSONObject jSONObject) {
                if (i == 200) {
                    if (jSONObject.optString("registered").equals("YES")) {
                        jSONObject.optString("secret");
                    }
                }
            }
        });
    }

    public void unRegisterDevice() {
        // Read once into a local so the check and the request use the same value; without a device
        // id no request is sent.
        String currentDeviceId = deviceId;
        if (currentDeviceId != null && !currentDeviceId.isEmpty()) {
            UnRegisterDeviceRequest baseRequest = new UnRegisterDeviceRequest();
            // Only the Android id identifies the device to unregister.
            baseRequest.setParams(preferences.getAndroidId());
            RequestManager.requestObject(baseRequest, new JsonObjectCallback<JSONObject>() {

                @Override
                public void onResult(int i, org.json.JSONObject jSONObject) {
                    if (i == 200) {
                        if (jSONObject.optString("unregister").equals("YES")) {
                            Logger.error("LenovoBox", "");
                        }
                    }
                }
            });
        }
    }

    public void sessionOutLogout() {
        userId = "";
        isLogin = false;
        preferences.setSessionId("");
        accountId = "";
        preferences.setLastReviewedFolder("");
        preferences.setLastReviewedSpace("");
        SearchHistory.getInstance().clearHistory();
        unBindPushInfo();
        profileSignOff();
        // Database and session cleanup run in the background, as in the application class's own
        // logout.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                FileEntity.deleteAll();
                SessionHttpClient.updateSession(null, "");
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
            }
        }.execute();
    }

    public void preInitPush(Context context) {
        PushServiceFactory.init(context);
    }

    public void initPush(Context context) {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(context, new CommonCallback() {
            @Override
            public void onSuccess(final String s) {
                Log.d("testAlireceiver", "init cloudchannel success");
                // Kept both in the field, which registerDevice waits on, and in preferences.
                deviceId = pushService.getDeviceId();
                preferences.setAliPushDeviceId(deviceId);
                Log.d("testAlireceiver", "init device ID :" + deviceId);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d("testAlireceiver", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    public void bindAccount(final String account) {
        // No alias is added when push is disabled for that account.
        if (!PreferenceStore.getInstance().getIsReceivePush(account)) {
            return;
        }
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.addAlias(account, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("testAlireceiver", "bandaccount success");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("testAlireceiver", "bandaccount failed");
            }
        });
    }

    public void unBindAccount() {
        // Removes the alias for whatever userId holds at call time.
        PushServiceFactory.getCloudPushService().removeAlias(ContextBase.userId, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d("testAlireceiver", "unbandaccount success");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d("testAlireceiver", "unbandaccount failed");
            }
        });
    }

    /**
     * Adds the push alias, then registers the device with the server; each step checks the push
     * setting on its own.
     */
    public void bindPushInfo(String account) {
        bindAccount(account);
        registerDevice();
    }

    public void unBindPushInfo() {
        unBindAccount();
        unRegisterDevice();
    }

    /**
     * Lightweight pre-initialisation with the analytics app key and environment; initUmeng
     * performs the full init with logging off and automatic page tracking.
     */
    public void preInitUmeng(Context context) {
        UMConfigure.preInit(context, AnalyticsConfig.appKey, AnalyticsConfig.environment);
    }

    public void initUmeng(Context context) {
        Logger.debug("LenovoBox", "initUmeng");
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(context, AnalyticsConfig.appKey, AnalyticsConfig.environment,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Signs the profile into the analytics SDK and also records the account id as an event.
     */
    public void profileSignIn(String id, String provider, String accountID) {
        MobclickAgent.onProfileSignIn(id, provider);
        AnalyticsTracker.getInstance().trackEventWithTarget(this, "ld_account_id", accountID);
    }

    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Returns false when no WeChat binding info is stored; getWeChatName returns an empty string
     * in the same case, and the WeWork methods mirror both.
     */
    public boolean isBindWeChat() {
        ThirdIntegrationInfo.WeChatInfo weChatInfo = ThirdIntegrationInfo.getWeChatBindingInfo();
        return weChatInfo != null ? weChatInfo.isBinding() : false;
    }

    public boolean isBindWeWork() {
        ThirdIntegrationInfo.WeWorkInfo weWorkInfo = ThirdIntegrationInfo.getWeWorkBindingInfo();
        return weWorkInfo != null ? weWorkInfo.isBinding : false;
    }

    public String getWeChatName() {
        ThirdIntegrationInfo.WeChatInfo weChatInfo = ThirdIntegrationInfo.getWeChatBindingInfo();
        return weChatInfo != null ? weChatInfo.getNickName() : "";
    }

    public String getWeWorkName() {
        ThirdIntegrationInfo.WeWorkInfo weWorkInfo = ThirdIntegrationInfo.getWeWorkBindingInfo();
        return weWorkInfo != null ? weWorkInfo.nickName : "";
    }

}
