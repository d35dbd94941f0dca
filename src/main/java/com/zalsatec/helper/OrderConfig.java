package com.zalsatec.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetEntLoginAddressRequest;
import com.zalsatec.baseapi.response.GetEntLoginAddressResponse;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.util.common.ServerConfig;

/**
 * The build's order switch. With SWITCHER_ORDER off the login screens show register and
 * find-password by their usual rules; with it on, the AppConstants switches decide.
 */
public class OrderConfig {
    public static boolean SWITCHER_ORDER = false;

    /**
     * Reads the switch from the application's meta-data "SWITCHER_ORDER"; absent means off.
     */
    public static void checkOrder(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            SWITCHER_ORDER = info.metaData != null && info.metaData.getBoolean("SWITCHER_ORDER", false);
        } catch (PackageManager.NameNotFoundException e) {
            SWITCHER_ORDER = false;
        }
    }

    /**
     * Asks the server for the stored enterprise code's login address and keeps the answer in
     * ServerConfig. Without an enterprise code nothing is asked.
     */
    public static void getEntCodeAuthUri() {
        String entCode = ServerConfig.getInstance().getEnterpriseCode();
        if (TextUtils.isEmpty(entCode)) {
            return;
        }
        GetEntLoginAddressRequest request = new GetEntLoginAddressRequest();
        request.addParam("ent_code", entCode);
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (result.isSuccess() && result.data != null) {
                    GetEntLoginAddressResponse response = result.data.toJavaObject(GetEntLoginAddressResponse.class);
                    response.handleResult();
                }
            }
        });
    }
}
