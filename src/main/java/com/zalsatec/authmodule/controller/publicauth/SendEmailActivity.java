/*
 * Shows the e-mail address passed in by the caller, sends it a verification code as soon as the
 * screen opens, and checks the code the user types once it reaches six characters. A successful
 * send starts a 60-second countdown: a Timer thread decrements the shared countdown field and
 * posts messages to timerHandler, which keeps the resend button disabled until the count reaches
 * zero. A successful check finishes the screen with result 401. Leaving through the back button or
 * the back key asks for confirmation and finishes with result 402.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.R;
import com.zalsatec.authmodule.api.request.CheckCaptchaRequest;
import com.zalsatec.authmodule.api.request.SendEmailRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public class SendEmailActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton;
    private TextView emailText;
    private EditText captchaInput;
    private Button resendButton;
    /**
     * Read once in onCreate from the "box_intent_check_email" extra, before initViews and
     * sendEmailCaptcha use it; both the label and every request take this value.
     */
    private String email;

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper; the timer
     * thread only posts messages here, and the button is changed on this thread.
     */
    private Handler timerHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void handleMessage(Message msg) {
            // When PatchProxy reports the call as supported, a hot patch has already handled it
            // and the body below is skipped; the same guard opens every method in this class.
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 994, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            // What value 1 is the only message sent, by the TimerTask in runTimer.
            if (msg.what == 1) {
                // The field is read when the message is handled, not when it was sent, so a tick
                // shows the current count: the first tick after a reset shows 59, and the tick
                // that brings it to 0 re-enables the button.
                if (SendEmailActivity.this.countdown > 0) {
                    SendEmailActivity.this.resendButton.setEnabled(false);
                    SendEmailActivity.this.resendButton.setText(SendEmailActivity.this.getString(R.string.text_time_sresend, new Object[]{Integer.valueOf(SendEmailActivity.this.countdown)}));
                } else {
                    SendEmailActivity.this.resendButton.setEnabled(true);
                    SendEmailActivity.this.resendButton.setText(R.string.text_time_resend);
                }

            }
        }
    };
    /**
     * Seconds left before a resend is allowed; runTimer sets it back to 60 and the timer thread
     * lowers it by one per tick.
     */
    private int countdown = 60;
    /**
     * Holds the active timer so a later runTimer can cancel it; it stays null until the first
     * successful send.
     */
    private Timer countdownTimer;

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back key is routed through the same confirmation dialog as the on-screen back button
        // instead of closing at once.
        confirmLeave();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 978, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sendemailactivity);

        this.email = getIntent().getStringExtra("box_intent_check_email");
        initViews();
        // The first code is requested right away; the countdown starts only after the server
        // answers 200.
        sendEmailCaptcha();
    }


    public void runTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 983, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling the previous timer keeps a single thread decrementing countdown; two timers
        // would take two per second off it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The task cancels this local timer, not the field, so an old task never stops a newer
        // timer stored in countdownTimer.
        final Timer timer = new Timer();
        countdownTimer = timer;
        countdown = 60;
        // Runs first with no delay and then every 1000 ms: after a reset, 60 ticks take countdown
        // from 59 down to 0 over about 59 seconds.
        timer.schedule(new TimerTask() {
                           public static ChangeQuickRedirect changeQuickRedirect;

                           @Override
                           public void run() {
                               if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 995, new Class[0], Void.TYPE).isSupported) {
                                   return;
                               }
                               if (countdown > 0) {
                                   countdown--;
                                   Message msg = timerHandler.obtainMessage();
                                   msg.what = 1;
                                   timerHandler.sendMessage(msg);
                                   // The timer stops itself once the count is spent; the message
                                   // already sent for 0 re-enables the button.
                                   if (countdown == 0) {
                                       timer.cancel();
                                   }
                               }
                           }
                       }

                , 0, 1000);
    }

    private void confirmLeave() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is shown with the check_msg_wait and main_btn_return strings and the
        // check_back_wait colour; only the negative choice leaves the screen.
        Dialogs.showConfirmWithResources(this, false, R.string.check_msg_wait, R.string.main_btn_return, 0, R.string.check_msg_back, R.color.check_back_wait, new Dialogs.ConfirmCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNegative() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 991, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Result 402 tells the caller that the user left without verifying.
                setResult(402);
                finish();
            }

            @Override
            public void onPositive() {
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.back);
        emailText = (TextView) findViewById(R.id.tv_send_email);
        emailText.setText(email);
        captchaInput = (EditText) findViewById(R.id.et_captcha);
        resendButton = (Button) findViewById(R.id.btn_resend);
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
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 988, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A request goes out each time an edit leaves exactly six characters, so deleting
                // one character and typing it again sends the check a second time.
                if (s.length() == 6) {
                    verifyCaptcha(s.toString());
                }
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 989, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clicks are possible only once the countdown has re-enabled the button; a
                // successful send resets the countdown to 60.
                sendEmailCaptcha();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 990, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                confirmLeave();
            }
        });

    }

    /**
     * 重新发送验证码
     */
    private void sendEmailCaptcha() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 982, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        SendEmailRequest sendEmailRequest = new SendEmailRequest(SendEmailActivity.this);
        // The same number 4 is also passed to the check request in verifyCaptcha.
        sendEmailRequest.setParams(email, 4);
        RequestManager.requestObject(sendEmailRequest, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int responseCode, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(responseCode), jsonObject}, this, changeQuickRedirect, false, 993, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (responseCode == 200) {
                    // On success the confirmation toast is shown first, then runTimer restarts the
                    // countdown from 60.
                    Toast.makeText(SendEmailActivity.this, R.string.text_captcha_sended, Toast.LENGTH_SHORT).show();
                    //加入倒计时
                    runTimer();
                } else {
                    // A failure with no JSON body shows nothing and leaves the button state
                    // unchanged.
                    if (jsonObject != null) {
                        String content = jsonObject.optString(ResponseKeys.messageKey);
                        Toast.makeText(SendEmailActivity.this, content, Toast.LENGTH_SHORT).show();
                        // When the server returns this exact code, the captcha field is disabled
                        // and the user can no longer enter a code on this screen.
                        if (jsonObject.optString(ResponseKeys.codeKey).equals("verifycode:send times to line")) {
                            captchaInput.setEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 校验验证码
     */
    private void verifyCaptcha(String captcha) {
        if (PatchProxy.proxy(new Object[]{captcha}, this, changeQuickRedirect, false, 981, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CheckCaptchaRequest checkCaptchaRequest = new CheckCaptchaRequest(SendEmailActivity.this);
        checkCaptchaRequest.setParams(email, captcha, 4);

        RequestManager.requestObject(checkCaptchaRequest, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int responseCode, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(responseCode), jsonObject}, this, changeQuickRedirect, false, 992, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (responseCode == 200) {
                    // Result 401 tells the caller the code matched; on any other answer the screen
                    // stays open and the server's message is shown.
                    setResult(401);
                    finish();
                } else if (jsonObject != null) {
                    String content = jsonObject.optString(ResponseKeys.messageKey);
                    Toast.makeText(SendEmailActivity.this, content, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
