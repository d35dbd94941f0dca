/*
 * Drives the SMS step of a two-factor login: it shows the phone target passed in the intent, lets
 * the user request a code, and submits the code automatically once six characters are typed. A
 * successful send starts a one-second Timer whose background ticks decrement a shared counter and
 * post messages to a main-thread Handler that redraws the resend button. A successful verification
 * copies the returned account fields into PreferenceStore and ContextBase, refreshes the HTTP
 * session, starts follow-up loads, and finishes with result 701 once account settings have loaded.
 * Leaving through the back key or back button asks for confirmation and finishes with 702; an
 * out-of-date agent reply finishes with 703. Each method body runs only when its PatchProxy.proxy
 * check reports the call as not supported.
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
import com.zalsatec.authmodule.api.request.SendSmsRequest;
import com.zalsatec.authmodule.api.request.TFASmsRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.model.task.DomainInitializer;
import com.zalsatec.authmodule.login.DomainConfigLoader;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.SpaceSettingsLoader;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public class SecondAuthSmsActivity extends BaseActivity {
    /**
     * Hook passed to every PatchProxy.proxy call in this class; each anonymous class declares its
     * own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton;
    private TextView targetText;
    private TextView checkTypeText;
    /**
     * Phone target from the intent; shown on screen and passed to the send request.
     */
    private String checkSmsTarget;
    /**
     * Challenge id from the intent, registered as a cookie in onCreate.
     */
    private String tfaId;

    /**
     * Login name from the intent; saved as the domain in PreferenceStore after a successful
     * verification.
     */
    private String checkUsername;

    private EditText captchaInput;
    private Button resendButton;
    private PreferenceStore userInfoManager;
    private SpaceSettingsLoader secondAuthHelper;
    /**
     * Kept so runTimer can cancel a countdown that is still running before it starts another.
     */
    private Timer countdownTimer;

    /**
     * Created with the activity on the main thread, so its messages are handled there; the Timer
     * thread cannot update the button directly, so it sends what-1 messages here instead.
     */
    private Handler countdownHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 975, new Class[]{Message.class}, Void.TYPE).isSupported) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    // Reads the counter after the tick has decremented it: above zero the button
                    // stays disabled and shows the seconds left, and at zero it is re-enabled with
                    // the resend label.
                    if (SecondAuthSmsActivity.this.countdownSeconds > 0) {
                        SecondAuthSmsActivity.this.resendButton.setEnabled(false);
                        SecondAuthSmsActivity.this.resendButton.setText(SecondAuthSmsActivity.this.getString(R.string.text_time_sresend, new Object[]{Integer.valueOf(SecondAuthSmsActivity.this.countdownSeconds)}));
                    } else {
                        SecondAuthSmsActivity.this.resendButton.setEnabled(true);
                        SecondAuthSmsActivity.this.resendButton.setText(R.string.text_time_resend);
                    }
                }
            }
        }
    };
    /**
     * Seconds left before another code can be requested; written by the Timer thread, read by the
     * Handler, and reset to 60 by runTimer.
     */
    private int countdownSeconds = 60;

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the back button instead of closing at
        // once.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 965, new Class[0], Void.TYPE).isSupported) {
            confirmLeave();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 959, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_sendsmsactivity);
            this.secondAuthHelper = new SpaceSettingsLoader();
            this.checkSmsTarget = getIntent().getStringExtra("box_intent_check_sms");
            this.tfaId = getIntent().getStringExtra("box_intent_check_tfaid");
            this.checkUsername = getIntent().getStringExtra("box_intent_check_username");
            getIntent().getStringExtra("box_intent_check_password");
            this.userInfoManager = PreferenceStore.getInstance();
            initViews();
            // The challenge id is stored as a cookie at creation; the send and verify requests are
            // issued only later, from the resend button and the code field.
            SessionHelper.setCookie("X-LENOVO-TFA-ID", this.tfaId);
        }
    }

    /**
     * Starts a 60-second countdown after each successful send, replacing any countdown already
     * running.
     */
    public void runTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 963, new Class[0], Void.TYPE).isSupported) {
            // Cancelling first keeps two timers from decrementing the same counter, which would
            // halve the wait.
            if (this.countdownTimer != null) {
                this.countdownTimer.cancel();
            }
            final Timer timer = new Timer();
            this.countdownTimer = timer;
            // Reset so a resend after an earlier countdown waits the full 60 seconds again.
            this.countdownSeconds = 60;
            // The first tick runs at once and then every 1000 ms: the counter goes from 60 to 59
            // immediately, and the 60th tick brings it to 0 about 59 seconds after the start.
            timer.schedule(new TimerTask() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 976, new Class[0], Void.TYPE).isSupported) {
                        // Keeps the counter from going below zero if a tick arrives after it has
                        // reached zero.
                        if (SecondAuthSmsActivity.this.countdownSeconds > 0) {
                            SecondAuthSmsActivity.this.countdownSeconds--;
                            Message msg = SecondAuthSmsActivity.this.countdownHandler.obtainMessage();
                            msg.what = 1;
                            SecondAuthSmsActivity.this.countdownHandler.sendMessage(msg);
                            // The tick that reaches zero still posts its message first, so the
                            // Handler sees 0 and re-enables the button before the timer stops.
                            if (SecondAuthSmsActivity.this.countdownSeconds == 0) {
                                timer.cancel();
                            }
                        }
                    }
                }
            }, 0, 1000);
        }
    }

    private void confirmLeave() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 964, new Class[0], Void.TYPE).isSupported) {
            // The positive callback is empty, so that choice leaves the user on this screen; only
            // the negative choice closes it.
            Dialogs.showConfirmWithResources(this, false, R.string.check_msg_wait, R.string.main_btn_return, 0, R.string.check_sms_back, R.color.check_back_wait, new Dialogs.ConfirmCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPositive() {
                }

                @Override
                public void onNegative() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 977, new Class[0], Void.TYPE).isSupported) {
                        // Result 702 tells the caller the user left the verification screen.
                        SecondAuthSmsActivity.this.setResult(702);
                        SecondAuthSmsActivity.this.finish();
                    }
                }
            });
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 960, new Class[0], Void.TYPE).isSupported) {
            this.backButton = (ImageView) findViewById(R.id.back);
            this.targetText = (TextView) findViewById(R.id.tv_send_email);
            this.checkTypeText = (TextView) findViewById(R.id.tv_check_type);
            this.checkTypeText.setText(R.string.text_input_captcha);
            this.targetText.setText(":  " + this.checkSmsTarget);
            this.captchaInput = (EditText) findViewById(R.id.et_captcha);
            this.resendButton = (Button) findViewById(R.id.btn_resend);
            // The button starts enabled with the send label; no code is sent until it is tapped,
            // and the countdown labels appear only after a successful send.
            this.resendButton.setText(getString(R.string.text_time_send));
            this.captchaInput.addTextChangedListener(new TextWatcher() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Submit automatically once the full 6-digit code has been entered
                    if (!PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 969, new Class[]{Editable.class}, Void.TYPE).isSupported && editable.length() == 6) {
                        // Runs on every edit that leaves exactly six characters, so deleting one
                        // and retyping it submits again; only the length is checked, not whether
                        // the characters are digits.
                        SecondAuthSmsActivity.this.loginWithTfaCode(editable.toString());
                    }
                }
            });
            // Each tap asks for a new code; the button is disabled only while a countdown started
            // by a successful send is running.
            this.resendButton.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 970, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SecondAuthSmsActivity.this.requestSmsCode();
                    }
                }
            });
            this.backButton.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 971, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SecondAuthSmsActivity.this.confirmLeave();
                    }
                }
            });
        }
    }

    private void requestSmsCode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 962, new Class[0], Void.TYPE).isSupported) {
            SendSmsRequest smsRequest = new SendSmsRequest(this);
            smsRequest.setParams(this.checkSmsTarget, 5);
            RequestManager.requestObject(smsRequest, new JsonObjectCallback<JSONObject>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), response}, this, changeQuickRedirect, false, 974, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        // Only a 200 starts the countdown; a failed send leaves the button enabled
                        // so the user can retry at once.
                        if (statusCode == 200) {
                            Toast.makeText(SecondAuthSmsActivity.this, R.string.text_captcha_sended, Toast.LENGTH_SHORT).show();
                            SecondAuthSmsActivity.this.runTimer();
                        } else if (response != null) {
                            String message = response.optString(ResponseKeys.messageKey);
                            Toast.makeText(SecondAuthSmsActivity.this, message, Toast.LENGTH_SHORT).show();
                            // This code disables the code field, so the automatic submit in
                            // afterTextChanged can no longer fire on this screen.
                            if (response.optString(ResponseKeys.codeKey).equals("verifycode:send times to line")) {
                                SecondAuthSmsActivity.this.captchaInput.setEnabled(false);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the typed code and handles three outcomes: an error status, a 200 carrying an error
     * code, and a 200 carrying account data.
     */
    private void loginWithTfaCode(String smsCode) {
        if (!PatchProxy.proxy(new Object[]{smsCode}, this, changeQuickRedirect, false, 961, new Class[]{String.class}, Void.TYPE).isSupported) {
            TFASmsRequest request = new TFASmsRequest(this);
            request.setParams(smsCode);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), response}, this, changeQuickRedirect, false, 972, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        if (statusCode != 200) {
                            if (response != null) {
                                // An unauthorized code shows its own toast and returns early,
                                // skipping the domain check and notification clearing that other
                                // failures run.
                                if (response.optString(BoxDownloadParser.responseCodeKey).equals(BoxDownloadParser.runtimePrefix + "ERROR_1008")) {
                                    ContextBase.getInstance().showToast(R.string.login_unauthorized, Toast.LENGTH_SHORT);
                                    return;
                                }
                                // Any other failure shows the server message, or a generic login
                                // error when the message is empty or absent, since optString
                                // yields an empty string then.
                                String message = response.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ContextBase.getInstance().showToast(message, Toast.LENGTH_SHORT);
                                } else {
                                    ContextBase.getInstance().showToast(R.string.login_error, Toast.LENGTH_SHORT);
                                }
                                // Only this code ends the screen, with result 703; other failures
                                // keep it open so the user can type the code again.
                                if (response.optString("code").equals("login:agent is out of date")) {
                                    SecondAuthSmsActivity.this.setResult(703);
                                    SecondAuthSmsActivity.this.finish();
                                }
                            }
                            // Runs for every non-200 reply except the unauthorized case, including
                            // a reply with no body.
                            DomainConfigLoader.checkPreinstallDomain();
                            ContextBase.getInstance().cancelAllNotification();
                        } else if (response.has("code")) {
                            ContextBase.getInstance().showToast(response.optString("message"), Toast.LENGTH_SHORT);
                        } else {
                            // user_id marks a successful login; a 200 reply with neither it nor a
                            // code is treated as invalid below.
                            if (response.has("user_id")) {
                                // Missing strings fall back to an empty string, and missing
                                // numbers and booleans to 0 or false, through the opt getters.
                                String accountId = response.optString("account_id", "");
                                String userId = response.optString("user_id");
                                String userName = response.optString("user_name");
                                String userRole = response.optString("role");
                                String slug = response.optString("user_slug", "");
                                String userMobile = response.optString("mobile");
                                long longSpaceUsed = response.optLong("used", 0);
                                long longSpaceQuota = response.optLong("quota", 0);
                                boolean isSupportPhotoPrivew = response.optBoolean("preview_support", false);
                                boolean isSecondaryAuth = response.optBoolean("second_auth", false);
                                int secondaryAuthType = response.optInt("second_auth_type", 0);
                                String profile_color = response.optString("profile_color");
                                // The globals are set before the PreferenceStore writes below,
                                // which use ContextBase.userId as the key for per-user values.
                                ContextBase.userId = userId;
                                ContextBase.accountId = accountId;
                                ContextBase.isLogin = true;
                                // The stored id is read before setUserId overwrites it, so this
                                // keeps the previous user's id; moving it after the overwrite
                                // would store the new id twice.
                                SecondAuthSmsActivity.this.userInfoManager.setPreUserId(SecondAuthSmsActivity.this.userInfoManager.getUserId());
                                SecondAuthSmsActivity.this.userInfoManager.setUserColor(profile_color);
                                SecondAuthSmsActivity.this.userInfoManager.setUserName(userName);
                                SecondAuthSmsActivity.this.userInfoManager.setUserMobile(userMobile);
                                String userEmail = response.optString("email");
                                boolean emailCheck = response.optBoolean("email_chk");
                                boolean userMobileChk = response.optBoolean("mobile_chk");
                                SecondAuthSmsActivity.this.userInfoManager.setUserMobileChk(userMobileChk);
                                SecondAuthSmsActivity.this.userInfoManager.setEmailCheck(emailCheck);
                                SecondAuthSmsActivity.this.userInfoManager.setUserEmail(userEmail);
                                // An empty or absent role is stored as member.
                                if (TextUtils.isEmpty(userRole)) {
                                    SecondAuthSmsActivity.this.userInfoManager.setUserRole("member");
                                } else {
                                    SecondAuthSmsActivity.this.userInfoManager.setUserRole(userRole);
                                }
                                // The login name from the intent, not a field of the reply, is
                                // saved as the domain.
                                SecondAuthSmsActivity.this.userInfoManager.setDomain(SecondAuthSmsActivity.this.checkUsername);
                                SecondAuthSmsActivity.this.userInfoManager.setUserSlug(slug);
                                SecondAuthSmsActivity.this.userInfoManager.setUserId(ContextBase.userId);
                                SecondAuthSmsActivity.this.userInfoManager.setLongSpaceUsed(ContextBase.userId, longSpaceUsed);
                                SecondAuthSmsActivity.this.userInfoManager.setLongSpaceAll(ContextBase.userId, longSpaceQuota);
                                SecondAuthSmsActivity.this.userInfoManager.setPreviewSupport(ContextBase.userId, isSupportPhotoPrivew);
                                SecondAuthSmsActivity.this.userInfoManager.setSecondaryAuthSupport(isSecondaryAuth);
                                SecondAuthSmsActivity.this.userInfoManager.setSecondaryAuthType(secondaryAuthType);
                                // The session id from the body is handed to both SessionHelper and
                                // SessionHttpClient, and the session-out flag is cleared.
                                String sessionId = response.optString("X-LENOVO-SESS-ID");
                                SessionHelper.setSessionId(sessionId);
                                SessionHttpClient.updateSession(SessionHttpClient.buildCookie(sessionId), sessionId);
                                ContextBase.mIsSessionOut = false;
                                // These calls are made before the settings load starts; only that
                                // load's callback finishes the activity.
                                Context_Public.getInstance().bindPushInfo(ContextBase.userId);
                                new DomainInitializer().run();
                                new LoginPresenter().loadAccountInfo();
                                new LoginPresenter().fetchPrivacyPolicyChoice();
                                // The activity stays open until account settings finish loading;
                                // then default box auth is enabled and result 701 is returned.
                                SecondAuthSmsActivity.this.secondAuthHelper.loadAccountSettings(new SpaceSettingsLoader.Callback() {

                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onFinished() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 973, new Class[0], Void.TYPE).isSupported) {
                                            ServerConfig.getInstance().setEnableDefaultBoxAuth(true);
                                            SecondAuthSmsActivity.this.setResult(701);
                                            SecondAuthSmsActivity.this.finish();
                                        }
                                    }
                                });
                                return;
                            }
                            // A 200 reply with neither code nor user_id shows a server-address
                            // hint and closes without setting a result here.
                            ContextBase.getInstance().showToast(R.string.input_right_ServerAddress, Toast.LENGTH_SHORT);
                            SecondAuthSmsActivity.this.finish();
                        }
                    }
                }
            });
        }
    }
}
