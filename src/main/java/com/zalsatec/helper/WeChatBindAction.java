package com.zalsatec.helper;

import android.os.Bundle;

import com.zalsatec.baseapi.request.ThirdIntegrationInfoRequest;
import com.zalsatec.baseapi.response.ThirdIntegrationInfoResponse;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.stats.tracker.BaseActionHandler;

/**
 * WeChat binding. As a clipboard action (the WeChat mini program's share entry, type 800 subtype
 * 101): opens the binding screen, which starts the WeChat authorisation at once. checkWeChatBinding
 * fetches the user's third-party bindings from the server and stores them.
 */
public class WeChatBindAction extends BaseActionHandler {

    public interface BindCallback {
        void onComplete();
    }

    @Override
    public boolean canHandle(BaseActivity activity, String content) {
        return ContextBase.isLogin;
    }

    @Override
    public void handleResult(BaseActivity activity, String content) {
        ClipboardUtils.clearClipboard(activity);
        Bundle bundle = new Bundle();
        bundle.putInt("key_auto_bind", 1);
        ActivityRouter.openThirdBinding(activity, bundle);
    }

    /**
     * The callback (may be null) runs once the stored bindings are up to date.
     */
    public static void checkWeChatBinding(final BindCallback callback) {
        RequestManager.requestObject(new ThirdIntegrationInfoRequest(), new BaseCallback<ThirdIntegrationInfoResponse>() {
            @Override
            public void onResponse(HttpResult<ThirdIntegrationInfoResponse> httpResult) {
                if (httpResult.isSuccess() && httpResult.data != null && httpResult.data.isSuccess()
                        && httpResult.data.getData() != null) {
                    httpResult.data.getData().saveBindingInfo();
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }
        });
    }
}
