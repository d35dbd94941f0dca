/*
 * Runs the screen where a user whose password has expired sets a new one, then sends the change to
 * the server and reports the outcome to the calling activity as a result code. onCreate reads the
 * expired-session token from the launching Intent and initViews wires the three password fields,
 * the submit, relogin and back buttons. Field listeners show or hide inline errors using
 * check_password_strong, and submit re-runs every check before building a PasswordModifyRequest. A
 * 200 reply swaps to the success layout, sets passwordChanged and starts runTimer, whose
 * background Timer drives the main-thread Handler through a countdown that ends in
 * finishForRelogin.
 */
package com.zalsatec.authmodule.controller.publicauth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.R;
import com.zalsatec.baseapi.request.PasswordModifyRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.constants.ApiParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordDueActivity extends BaseActivity {
    /**
     * Robust patch hook for this class; every method here first calls PatchProxy.proxy with it and
     * returns at once, using any patched result, when isSupported is true. Each anonymous class
     * below declares its own hook so its callback can be patched on its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Shown only after a 200 reply, when layoutSetPassword is hidden in its place.
     */
    private LinearLayout layoutPasswordSucceed;

    /**
     * Sent as the TOKEN parameter of the change request; it is whatever the caller put in the
     * Intent extra, and may be null if none was given.
     */
    private String expiredToken;
    private ImageView backButton;

    private LinearLayout layoutSetPassword;
    private EditText oldPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    private Button submitButton;
    private Button reloginButton;
    private TextView toBoxTextView;
    private TextView oldPasswordError;
    private TextView newPasswordError;
    private TextView confirmPasswordError;
    /**
     * Reset to true at the start of every submit click and cleared by any failed check, so one bad
     * field blocks the request.
     */
    private boolean canSubmit = true;
    /**
     * Set only on a 200 reply; decides whether back navigation returns 801 or 802.
     */
    private boolean passwordChanged = false;

    /**
     * 密码必须由6-32位任意字母+数字+字符组成
     *
     * @param password
     * @return true 符合 false 不符合
     */
    public static boolean check_password_strong(String password) {
        // Patch check; when a patch handles this call its boxed Boolean is returned and the regex
        // is never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{password}, null, changeQuickRedirect, true, 893, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The three lookaheads reject a string made only of digits, only of letters, or only of
        // the listed symbols; the class then allows 6 to 32 characters from those symbols and
        // letters or digits. Example: "abc123" passes, "123456" and "abcdef" fail as
        // single-category, "a1" fails the length, and any space or other unlisted character fails.
        Pattern PASSWORD_PATTERN = Pattern.compile("^(?![0-9]+$)" +
                "(?![A-Za-z]+$)(?![~!\\\\\\$\\^\\*\\(\\)\\+\\[\\]\\.\\{\\}\\|\\?\\,\\&@#%_;'/:\"<>=`-]+$)" +
                "[[~!\\\\\\$\\^\\*\\(\\)\\+\\[\\]\\.\\{\\}\\|\\?\\,\\&@#%_;'/:\"<>=`-][a-zA-Z0-9]]{6,32}$");
        Matcher matcher = PASSWORD_PATTERN.matcher(password);
        // Because the pattern is anchored with ^ and $, find succeeds only when the whole string
        // matches, so an empty string returns false.
        return matcher.find();

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 801 tells the caller the password was changed and a fresh login is needed; 802 means the
        // user left without changing it.
        if (passwordChanged) {
            setResult(801, null);
        } else {
            setResult(802, null);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 891, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // setContentView must come before initViews(), or its findViewById calls find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_password_due);
        // Read after setContentView but before initViews so the submit listener always has the
        // token field set when it builds a request.
        expiredToken = getIntent().getStringExtra("box_intent_auth_password_expired_token");
        initViews();
    }

    /**
     * Shared by runTimer's background task, which decrements it, and the Handler, which reads it
     * on the main thread to update the text or finish.
     */
    private int countdown = 5;

    /**
     * Handler 处理消息
     */
    private Handler handler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 900, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The value shown is the one read when the message is handled, so the text steps
                // through 4, 3, 2, 1 after a 5 reset.
                if (countdown > 0) {
                    toBoxTextView.setText(getString(R.string.text_password_setting_to_box, countdown));
                } else {
                    // Reached on the message sent when the task drops countdown to 0, about four
                    // seconds after the timer starts.
                    finishForRelogin();
                }
            }
        }

    };

    /**
     * 计时器
     */
    public void runTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new Timer per call; it is cancelled from inside its own task once the count reaches
        // zero.
        final Timer timer = new Timer();
        // Restores the start value, so a second run after success counts down again from 5.
        countdown = 5;
        timer.schedule(new TimerTask() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 899, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The task runs at once and then every 1000 ms: 5 becomes 4 at 0 s, then 3, 2, 1,
                // and 0 at 4 s, each step posting one what=1 message.
                if (countdown > 0) {
                    countdown--;
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    handler.sendMessage(message);
                    if (countdown == 0) {
                        // Cancelling here stops further runs; the message just sent still reaches
                        // the Handler, which then finishes the activity.
                        timer.cancel();
                    }
                }
            }
        }, 0, 1000);
    }


    /**
     * Returns 801 just as a back press after a change does, so the relogin button, the countdown
     * and back all report success the same way.
     */
    private void finishForRelogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 895, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setResult(801, null);
        finish();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.back);

        layoutSetPassword = (LinearLayout) findViewById(R.id.ll_setting_password);
        layoutPasswordSucceed = (LinearLayout) findViewById(R.id.ll_setting_password_succeed);
        oldPassword = (EditText) findViewById(R.id.et_old_password);
        newPassword = (EditText) findViewById(R.id.et_new_password);
        confirmPassword = (EditText) findViewById(R.id.et_sure_new_password);
        submitButton = (Button) findViewById(R.id.btn_submit);
        reloginButton = (Button) findViewById(R.id.btn_relogin);
        toBoxTextView = (TextView) findViewById(R.id.tv_to_box);
        oldPasswordError = (TextView) findViewById(R.id.tv_error_old_password);
        newPasswordError = (TextView) findViewById(R.id.tv_error_new_password);
        confirmPasswordError = (TextView) findViewById(R.id.tv_error_sure_new_password);

        oldPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean b) {
                if (PatchProxy.proxy(new Object[]{view, new Byte((byte) (b ? 1 : 0))}, this, changeQuickRedirect, false, 898, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Flags an empty old password only when focus leaves the field, not while the user
                // types.
                if (!b && StringUtils.isEmpty(oldPassword.getText().toString())) {
                    oldPasswordError.setVisibility(View.VISIBLE);
                    oldPasswordError.setText(R.string.text_password_setting_old_password_null);
                }

            }
        });
        oldPassword.addTextChangedListener(new TextWatcher() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 901, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clears the error as soon as any text is present; the field is not checked
                // further before submit.
                if (!StringUtils.isEmpty(s.toString())) {
                    oldPasswordError.setVisibility(View.GONE);
                }
            }
        });
        newPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean b) {
                if (PatchProxy.proxy(new Object[]{view, new Byte((byte) (b ? 1 : 0))}, this, changeQuickRedirect, false, 902, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Strength is checked when focus leaves; an error is shown only for a failing
                // value and never cleared here.
                if (!b) {
                    boolean passStrong = check_password_strong(newPassword.getText().toString());
                    if (!passStrong) {
                        newPasswordError.setVisibility(View.VISIBLE);
                        newPasswordError.setText(R.string.text_password_setting_setpassword_error);
                    }
                }

            }
        });
        newPassword.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 903, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Hides the error while typing once the text becomes valid, but never shows it, so
                // errors appear only on focus loss or submit.
                boolean passStrong = check_password_strong(s.toString());
                if (passStrong) {
                    newPasswordError.setVisibility(View.GONE);
                }
            }
        });
        confirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean b) {
                if (PatchProxy.proxy(new Object[]{view, new Byte((byte) (b ? 1 : 0))}, this, changeQuickRedirect, false, 904, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!b) {
                    // Strength is checked first; the match against the new password is only tested
                    // once the confirmation itself is valid.
                    boolean passStrong = check_password_strong(confirmPassword.getText().toString());
                    if (!passStrong) {
                        confirmPasswordError.setVisibility(View.VISIBLE);
                        confirmPasswordError.setText(R.string.text_password_setting_setpassword_error);
                    } else if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
                        confirmPasswordError.setVisibility(View.VISIBLE);
                        confirmPasswordError.setText(R.string.text_password_setting_password_different);
                    }
                }
            }
        });
        confirmPassword.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 905, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clears the confirmation error on strength alone, which also hides a mismatch
                // message even if the two fields still differ.
                boolean passStrong = check_password_strong(s.toString());
                if (passStrong) {
                    confirmPasswordError.setVisibility(View.GONE);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 906, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every check below runs on each click rather than stopping at the first failure,
                // so all three error views can be shown at once.
                canSubmit = true;
                if (StringUtils.isEmpty(oldPassword.getText().toString())) {
                    oldPasswordError.setVisibility(View.VISIBLE);
                    oldPasswordError.setText(R.string.text_password_setting_old_password_null);
                    canSubmit = false;
                }

                if (!check_password_strong(newPassword.getText().toString())) {
                    newPasswordError.setVisibility(View.VISIBLE);
                    newPasswordError.setText(R.string.text_password_setting_setpassword_error);
                    canSubmit = false;
                }

                // Same order as the focus check: a weak confirmation reports the strength error,
                // and only a strong one is compared for equality.
                if (!check_password_strong(confirmPassword.getText().toString())) {
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setText(R.string.text_password_setting_setpassword_error);
                    canSubmit = false;
                } else if (!confirmPassword.getText().toString().equals(newPassword.getText().toString())) {
                    confirmPasswordError.setVisibility(View.VISIBLE);
                    confirmPasswordError.setText(R.string.text_password_setting_password_different);
                    canSubmit = false;
                }

                if (canSubmit) {
                    // Sends the token, the old password and the new password; the confirmation is
                    // only used for the local match check.
                    BaseRequest request = new PasswordModifyRequest();
                    request.addParam(ApiParams.TOKEN, expiredToken)
                            .addParam(ApiParams.OLD_PASSWORD, oldPassword.getText().toString())
                            .addParam(ApiParams.PASSWORD, newPassword.getText().toString());


                    RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(int code, org.json.JSONObject respData) {

                            if (PatchProxy.proxy(new Object[]{new Integer(code), respData}, this, changeQuickRedirect, false, 907, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only 200 counts as success; any other code leaves the form in place
                            // with its entries so the user can retry.
                            if (code == 200) {
                                layoutSetPassword.setVisibility(View.GONE);
                                layoutPasswordSucceed.setVisibility(View.VISIBLE);
                                passwordChanged = true;
                                // Starts the countdown that closes the screen with 801 unless the
                                // user taps relogin or back first.
                                runTimer();
                            } else {
                                // optString yields an empty string when the reply has no message
                                // key, so the toast may show no text.
                                String message = respData.optString("message");
                                Toast.makeText(PasswordDueActivity.this, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                }
            }
        });
        reloginButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 908, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finishForRelogin();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 909, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Routes the toolbar back icon through onBackPressed so it returns the same 801 or
                // 802 result as the system back key.
                onBackPressed();
            }
        });
    }
}
