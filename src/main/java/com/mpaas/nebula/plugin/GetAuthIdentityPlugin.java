/*
 * Answers the JS bridge action mp.getAuthIdentity with the campaign ids and scene code that
 * MPOpenBizHelper holds for the current page's app. The app id comes from the page params, falling
 * back to parentAppId when appId is empty. Any other action is left unhandled by returning false.
 */
package com.mpaas.nebula.plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.mpaas.nebula.adapter.api.MPOpenBizHelper;

/**
 * 获取授权身份信息
 */
public class GetAuthIdentityPlugin extends H5SimplePlugin {
    public static final String ACTION_GET_IDENTITY = "mp.getAuthIdentity";

    @Override
    public boolean handleEvent(H5Event h5Event, H5BridgeContext h5BridgeContext) {
        String action = h5Event.getAction();

        // 返回当前应用的活动码和场景码
        if (ACTION_GET_IDENTITY.equals(action)) {
            Bundle params = h5Event.getH5page().getParams();
            String appId = params.getString("appId");
            if (TextUtils.isEmpty(appId)) {
                // If parentAppId is missing as well, a null id reaches the helper's getters.
                appId = params.getString("parentAppId");
            }
            MPOpenBizHelper bizHelper = MPOpenBizHelper.getInstance();
            JSONObject result = new JSONObject();
            result.put("instCampaignIds", bizHelper.getCampaignIds(appId)); //活动码
            result.put("instBizSceneCode", bizHelper.getBizSceneCode(appId)); //场景码
            // Codes with no stored entry are put as null values, and the result is still sent.
            h5BridgeContext.sendBridgeResult(result);
            return true;
        }
        return false;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        // Registering the action routes mp.getAuthIdentity events to handleEvent.
        filter.addAction(ACTION_GET_IDENTITY);
    }
}
