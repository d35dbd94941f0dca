package com.zalsatec.helper;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.ConfigDeployRequest;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;

/**
 * Loads the server's deploy mode (config/deploy_mode) once the user is signed in
 * (MainActivity.initpublic). The reply is kept for the session as the server sent it; a failed
 * request keeps the last reply.
 */
public class ConfigDeployLoader {
    private static volatile JSONObject deployConfig;

    public static void loadConfigDeploy() {
        RequestManager.requestObject(new ConfigDeployRequest(), new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (result.isSuccess() && result.data != null) {
                    deployConfig = result.data;
                }
            }
        });
    }
}
