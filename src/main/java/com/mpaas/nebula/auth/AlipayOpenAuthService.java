/*
 * Wraps the inside-SDK account authorization flow. getAuthCode reads the auth URL from the shared
 * AuthConfig, runs it through InsideOperationService, and maps the returned operation code onto an
 * integer status in AuthResult; success gives 0 together with the auth code. getAuthCodeOnly first
 * registers an account OAuth service and then takes the same path. logout sends a logout or unbind
 * action on a background thread and only logs the outcome. Creating the single instance hands the
 * framework H5Service to the inside H5 layer, and this happens before any of these calls can run.
 */
package com.mpaas.nebula.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.inside.api.accountopenauth.AccountOAuthServiceManager;
import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthCallback;
import com.alipay.android.phone.inside.api.accountopenauth.IAccountOAuthService;
import com.alipay.android.phone.inside.api.model.accountopenauth.AOAuthModel;
import com.alipay.android.phone.inside.api.model.accountopenauth.MCAccountStatusEnum;
import com.alipay.android.phone.inside.api.model.accountopenauth.McAccountStatusChangeModel;
import com.alipay.android.phone.inside.api.result.OperationResult;
import com.alipay.android.phone.inside.api.result.accountopenauth.AOAuthCode;
import com.alipay.android.phone.inside.api.result.accountopenauth.McAccountChangeCode;
import com.alipay.android.phone.inside.service.InsideOperationService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.inside.h5.insideh5adapter.InsideH5ServiceManager;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.security.mobile.module.commonutils.SingleThreadPool;
import com.mpaas.nebula.adapter.alipay.AuthConfig;
import com.mpaas.nebula.adapter.alipay.AuthGlobal;
import com.mpaas.nebula.adapter.alipay.AuthResult;

public class AlipayOpenAuthService {
    private static final String TAG = "AlipayOpenAuthService";

    private static AlipayOpenAuthService sOAuthService;

    public static AlipayOpenAuthService getInstance() {
        if (sOAuthService == null) {
            synchronized (AlipayOpenAuthService.class) {
                if (sOAuthService == null) {
                    sOAuthService = new AlipayOpenAuthService();
                }
            }
        }

        return sOAuthService;
    }

    private AlipayOpenAuthService() {
        // 设置操作服务，内部最终调用此H5Service执行H5操作
        H5Service h5service = (H5Service) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        // The inside layer performs its H5 operations through this wrapper. The H5Service is
        // therefore looked up once, when getInstance first builds the instance.
        InsideH5ServiceManager.getInstance().setInsideH5Service(
                new InsideH5ServiceImpl(h5service));
    }

    /**
     * 获取授权Code
     * @return AuthResult
     */
    public AuthResult getAuthCode(Context activity) {
        AuthConfig config = AuthGlobal.getInstance().loadAuthConfig();
        // With no config or an empty auth URL, status 5 is returned and no action is started.
        if (config == null || TextUtils.isEmpty(config.getAuthUrl())) {
            return new AuthResult(5);
        }
        AOAuthModel aoAuthModel = new AOAuthModel();
        H5Log.d(TAG, "Auth url " + config.getAuthUrl());
        aoAuthModel.setAuthUrl(config.getAuthUrl());

        OperationResult operationResult;
        try {
            operationResult = InsideOperationService.getInstance().startAction(
                    activity,
                    aoAuthModel
            );
        } catch (InsideOperationService.RunInMainThreadException e) {
            // startAction refuses to run on the main thread. Its checked exception is rethrown as
            // an unchecked IllegalThreadStateException, so callers must invoke this from a worker
            // thread.
            throw new IllegalThreadStateException("Cannot run on Main Thread");
        }
        if (operationResult == null) {
            // A null operation result is reported like an unrecognized code, as status 6.
            return new AuthResult(6);
        }
        if (AOAuthCode.SUCCESS.equals(operationResult.getCode())) {
            try {
                // The result string is parsed as JSON. Any parse failure, or a null object, lands
                // in the catch and gives status 6. A missing auth_code key still reports success,
                // with a null code.
                JSONObject result = JSON.parseObject(operationResult.getResult());
                String authCode = result.getString("auth_code");
                return new AuthResult(0, authCode);
            } catch (Exception e) {
                H5Log.e(TAG, e);
                return new AuthResult(6);
            }
        } else {
            // The cast sits outside any try, so a result code of another type would throw
            // ClassCastException to the caller.
            AOAuthCode code = (AOAuthCode) operationResult.getCode();
            // Status 6 is the default for every code not matched below. For example, CANCELLED
            // becomes 2 and INTERRUPTED becomes 3.
            int status = 6;
            if (AOAuthCode.CANCELLED.equals(code)) {
                status = 2;
            } else if (AOAuthCode.ALIPAY_VERSION_UNMATCH.equals(code)) {
                status = 4;
            } else if (AOAuthCode.FAILED.equals(code)) {
                status = 1;
            } else if (AOAuthCode.INTERRUPTED.equals(code)) {
                status = 3;
            }
            return new AuthResult(status);
        }
    }

    /**
     * 获取授权Code
     * @return AuthResult
     */
    public AuthResult getAuthCodeOnly(Context activity) {
        // Installs a service before delegating. getMCAuthLoginInfo is empty and never invokes its
        // callback. openH5Page starts app 20000067 with the bundle it receives. Nothing here
        // removes the registration after getAuthCode returns.
        AccountOAuthServiceManager.getInstance().setOAuthService(
                new IAccountOAuthService() {
                    public void getMCAuthLoginInfo(
                            String s,
                            String s1,
                            String s2,
                            IAccountOAuthCallback iAccountOAuthCallback
                    ) {
                    }

                    public void openH5Page(Bundle bundle) {
                        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000067", bundle);
                    }
                }
        );
        return getAuthCode(activity);
    }

    /**
     * 退出登录
     * @param unbind 是否取消绑定
     */
    public void logout(final Context activity, final boolean unbind) {
        // Runs on a SingleThreadPool worker, so logout returns immediately and avoids the
        // main-thread restriction of startAction.
        SingleThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                McAccountStatusChangeModel model = new McAccountStatusChangeModel();
                if (unbind) {
                    model.setMcAccountStatus(MCAccountStatusEnum.MC_UNBIND_ALIPAY);
                } else {
                    model.setMcAccountStatus(MCAccountStatusEnum.MC_LOGOUT);
                }
                try {
                    // Every exception is caught and only logged, including one caused by a null
                    // result or a code of another type, so the caller never learns of a failure.
                    OperationResult logoutResult = InsideOperationService.getInstance().startAction(activity, model);
                    McAccountChangeCode accountChangeCode = (McAccountChangeCode) logoutResult.getCode();
                    H5Log.d(TAG, "logout result " + accountChangeCode.getValue());
                } catch (Exception e) {
                    H5Log.e(TAG, "logout exception " + e.getMessage());
                }
            }
        });
    }
}
