/*
 * Verifies a phone number by SMS code and, when the code is accepted, signs the user in and loads
 * account data before returning. The countdown starts in onCreate without sending a request; a new
 * SMS is sent only when the user taps resend. Typing six characters sends a login request;
 * failures go to handleErrorResponse, which counts wrong codes in errorCount and blocks further
 * tries at five, and successes go to handleLoginResponse. Results returned to the caller are 501
 * after a completed login, 502 when the user leaves, and 503 for the agent-out-of-date error code.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.Context_Public;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.account.UserInfoSaver;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.authmodule.api.request.SendSmsRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.login.DomainConfigLoader;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.authmodule.model.task.DomainInitializer;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.SpaceSettingsLoader;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.helper.KeyboardUtils;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class SendSmsActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton;
    private TextView phoneText;
    private EditText captchaInput;
    private TextView checkTypeText;
    private Button resendButton;
    private String phoneNumber;
    /**
     * Counts wrong-code answers from the server; it is reset by a resend and by any successful
     * login response, and typing is blocked once it reaches 5.
     */
    private int errorCount = 0;
    /**
     * Created in onCreate and used only after a successful login, to load account settings before
     * the screen finishes.
     */
    private SpaceSettingsLoader helper;

    private Handler timerHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMessage(Message msg) {
            // When PatchProxy reports the call as supported, a hot patch has handled it and the
            // original body is skipped; every method here starts with this guard.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1018, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The count is read when the message is handled, so the button shows the latest
                // value; at 0 it is re-enabled with the plain resend text.
                if (SendSmsActivity.this.countdown > 0) {
                    SendSmsActivity.this.resendButton.setEnabled(false);
                    SendSmsActivity.this.resendButton.setText(SendSmsActivity.this.getString(R.string.text_time_sresend, new Object[]{Integer.valueOf(SendSmsActivity.this.countdown)}));
                } else {
                    SendSmsActivity.this.resendButton.setEnabled(true);
                    SendSmsActivity.this.resendButton.setText(R.string.text_time_resend);
                }
            }
        }
    };
    /**
     * Starts at 60 and is reset to 60 by each runTimer call; only the timer thread lowers it.
     */
    private int countdown = 60;
    private Timer countdownTimer;

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back key shows the same leave dialog as the on-screen back button.
        confirmLeave();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 996, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sendsmsactivity);
        helper = new SpaceSettingsLoader();
        // The number comes from the "box_intent_check_sms" extra and is shown with a leading ":  "
        // prefix.
        phoneNumber = getIntent().getStringExtra("box_intent_check_sms");
        PreferenceStore.getInstance();
        initViews();
        // The countdown starts without sending an SMS here, so the resend button stays disabled
        // for the first minute.
        runTimer();
    }


    public void runTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling any running timer keeps the decrement at one per second after a resend.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The task cancels this captured timer, so an older task cannot stop a newer one held in
        // countdownTimer.
        final Timer timer = new Timer();
        countdownTimer = timer;
        countdown = 60;
        // The first run has no delay and later runs come every 1000 ms: 60 ticks take the count
        // from 59 to 0.
        timer.schedule(new TimerTask() {
                           public static ChangeQuickRedirect changeQuickRedirect;

                           @Override
                           public void run() {
                               if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1019, new Class[0], Void.TYPE).isSupported) {
                                   return;
                               }
                               if (countdown > 0) {
                                   countdown--;
                                   Message msg = timerHandler.obtainMessage();
                                   msg.what = 1;
                                   timerHandler.sendMessage(msg);
                                   if (countdown == 0) {
                                       timer.cancel();
                                   }
                               }
                           }
                       }

                , 0, 1000);
    }

    /**
     * 注册或登陆
     */
    private void verifySmsCaptcha(final String phoneNumber, String smsCode) {
        BaseCallback<JSONObject> baseCallback;
        if (PatchProxy.proxy(new Object[]{phoneNumber, smsCode}, this, changeQuickRedirect, false, 998, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        LoginInBoxRequest loginRequest = new LoginInBoxRequest();
        // Sends the number and the typed code; the other arguments are the fixed values 1, an
        // empty string and false.
        loginRequest.setParams(1, phoneNumber, smsCode, "", false);
        baseCallback = new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 1015, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                JSONObject json = result.data;
                // A failed call or a success with no data both go to the error path, which
                // receives the raw response body.
                if (!result.isSuccess() || json == null) {
                    handleErrorResponse(result.body);
                } else {
                    // The fastjson object is a Map, so org.json builds its own object from it;
                    // handleLoginResponse works only with the org.json form.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    handleLoginResponse(jsonObject);
                }
            }
        };

        RequestManager.requestObject(loginRequest, baseCallback);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.back);
        phoneText = (TextView) findViewById(R.id.tv_send_email);
        checkTypeText = (TextView) findViewById(R.id.tv_check_type);
        checkTypeText.setText(R.string.text_check_phonenum);
        // The layout reuses the tv_send_email view for the phone number, and tv_check_type is
        // switched to the phone-number wording.
        phoneText.setText(":  " + phoneNumber);
        captchaInput = (EditText) findViewById(R.id.et_captcha);
        resendButton = (Button) findViewById(R.id.btn_resend);

        // The keyboard is opened after a 500 ms delay on the captcha field rather than at once in
        // initViews.
        captchaInput.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1010, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                KeyboardUtils.showKeyboard(captchaInput);
            }
        }, 500);

        captchaInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1012, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only an edit that leaves exactly six characters triggers a check; any other
                // length does nothing.
                if (s.length() == 6) {
                    // With 5 or more wrong codes no request is made and a toast is shown instead:
                    // after the fifth rejected code, the sixth attempt is blocked until the user
                    // requests a new SMS.
                    if (errorCount >= 5) {
                        ContextBase.getInstance().showToast(R.string.number_errors_maximum, Toast.LENGTH_LONG);
                    } else {
                        verifySmsCaptcha(phoneNumber, s.toString());
                    }
                }
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1013, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                sendSmsCaptcha();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1014, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                confirmLeave();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCaptcha() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1001, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The wrong-code counter is cleared before the request, even if sending then fails.
        errorCount = 0;
        // The progress indicator is dismissed as the first step of the callback, whatever the
        // response code.
        showProgress();

        SendSmsRequest sendSmsRequest = new SendSmsRequest(this);
        // Sends the phone number with the fixed value 1.
        sendSmsRequest.setParams(phoneNumber, 1);
        RequestManager.requestObject(sendSmsRequest, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int responseCode, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(responseCode), jsonObject}, this, changeQuickRedirect, false, 1017, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                // Only a 200 answer restarts the countdown; otherwise the server's message is
                // shown and the button stays as it was.
                if (responseCode == 200) {
                    Toast.makeText(SendSmsActivity.this, R.string.text_captcha_sended, Toast.LENGTH_SHORT).show();
                    //加入倒计时
                    runTimer();
                } else {
                    if (jsonObject != null) {
                        String content = jsonObject.optString(ResponseKeys.messageKey);
                        Toast.makeText(SendSmsActivity.this, content, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void handleErrorResponse(String body) {
        if (PatchProxy.proxy(new Object[]{body}, this, changeQuickRedirect, false, 999, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty body returns at once, and the domain check and notification cancelling at the
        // end are skipped too.
        if (TextUtils.isEmpty(body)) {
            return;
        }
        org.json.JSONObject jsonObject = null;
        try {
            // A body that is not JSON leaves jsonObject null, so no toast is shown but the two
            // calls at the end still run.
            jsonObject = new org.json.JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            String code = jsonObject.optString(BoxDownloadParser.responseCodeKey);

            // This code shows the unauthorized toast and returns before the domain check and
            // notification cancelling run.
            if (code.equals(BoxDownloadParser.runtimePrefix + "ERROR_1008")) {
                ContextBase.getInstance().showToast(R.string.login_unauthorized, Toast.LENGTH_SHORT);
                return;
            }

            int state = jsonObject.optInt("state", 0);
            String errorCode = jsonObject.optString("code", "");
            // count wrong captcha attempts
            if (state == 403 && TextUtils.equals(errorCode, "bad mobile captcha")) {
                errorCount++;
            }

            String messageStr = jsonObject.optString("message");

            // The server's message is preferred, and the generic login_error string is shown only
            // when the message is missing or empty.
            if (!TextUtils.isEmpty(messageStr)) {
                ContextBase.getInstance().showToast(messageStr, Toast.LENGTH_SHORT);
            } else {
                ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
            }

            // This code finishes the screen with 503, but the two calls below still run after
            // finish is requested.
            if (jsonObject.optString("code").equals("login:agent is out of date")) {
                this.setResult(503);
                this.finish();
            }
        }
        DomainConfigLoader.checkPreinstallDomain();
        ContextBase.getInstance().cancelAllNotification();
    }


    private void confirmLeave() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the leave dialog with the check_sms_back text; only the negative choice closes the
        // screen.
        Dialogs.showConfirmWithResources(this, false, R.string.check_msg_wait, R.string.main_btn_return, 0, R.string.check_sms_back, R.color.check_back_wait, new Dialogs.ConfirmCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNegative() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1011, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Result 502 tells the caller the user left before verifying the number.
                setResult(502);
                finish();
            }

            @Override
            public void onPositive() {
            }
        });
    }

    private void handleLoginResponse(org.json.JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 1000, new Class[]{org.json.JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any parsed success response clears the counter, including one that carries an error
        // code.
        errorCount = 0;
        // A code key means the server rejected the login inside a successful response; the message
        // is shown and the screen stays open.
        if (jsonObject.has("code")) {
            ContextBase.getInstance().showToast(jsonObject.optString("message"), Toast.LENGTH_SHORT);
        } else if (jsonObject.has("user_id")) {
            UserInfoSaver.saveUserInfo(jsonObject);
            ContextBase.mIsSessionOut = false;
            Context_Public.getInstance().bindAccount(ContextBase.userId);
            Context_Public.getInstance().registerDevice();
            DomainInitializer loginPost = new DomainInitializer();
            // The task's run method is called directly, so it runs on the thread that called
            // handleLoginResponse.
            loginPost.run();

            LoginPresenter myHelper = new LoginPresenter();
            myHelper.loadAccountInfo();

            // The screen finishes with 501 only when the settings loader reports onFinished;
            // nothing here finishes it if that callback never comes.
            helper.loadAccountSettings(new SpaceSettingsLoader.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinished() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1016, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    setResult(501);
                    finish();
                }
            });
        } else {
            // A response with neither key shows the server-address hint and finishes without
            // setting a result code.
            ContextBase.getInstance().showToast(R.string.input_right_ServerAddress, Toast.LENGTH_SHORT);
            finish();
        }
    }

}
