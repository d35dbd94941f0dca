/*
 * Handles the DingTalk sign-in callback for this package in one pass of onCreate. The auth code
 * and state come from the intent, and the state is checked against
 * ThirdPartyLoginHelper.dingTalkState. A match posts a LoginCodeInfo under event 1001, and
 * anything else shows an error toast. The activity then finishes, so it never stays on screen.
 */
package com.valdenex.filez.privatecloud.ddauth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import thirdparty.login.config.DingDingConfig;
import thirdparty.login.config.LoginCodeInfo;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.controller.publicauth.ThirdPartyLoginHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.util.EventBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDAuthActivity extends BaseActivity {

    /**
     * Robust hot-patch hook. If a patch claims onCreate, PatchProxy.proxy returns isSupported and
     * the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            String code = intent.getStringExtra("authCode");
            String state = intent.getStringExtra("state");
            String error = intent.getStringExtra("error");
            // Both the code and the state must be non-empty, and the state must be the one the last
            // sign-in request sent. Otherwise the error toast shows and nothing is posted.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(state) && state.equals(ThirdPartyLoginHelper.dingTalkState)) {
                LoginCodeInfo codeInfo = new LoginCodeInfo(DingDingConfig.AUTH_TYPE, code);
                // The code is paired with DingDingConfig.AUTH_TYPE, so subscribers to event 1001
                // can tell which sign-in source sent it.
                EventBus.post(new TypedValue<>(1001, codeInfo));
            } else {
                ContextBase.getInstance().showToastShort(R.string.third_party_app_login_error);
            }
            // Called on both branches, so the activity closes right after handling the intent.
            finish();
        }
    }
}
