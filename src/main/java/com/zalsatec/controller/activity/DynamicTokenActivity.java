/*
 * Shows a 30-second time-based one-time code with a countdown. onCreate works out how many seconds
 * are left in the current period from the OTP provider's time source and shows the first code. A
 * Handler then ticks once a second, counts down, and shows a fresh code each time the count wraps
 * back to 30. onDestroy removes pending ticks so the loop stops with the activity.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.otp.totp.TotpGenerator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DynamicTokenActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView closeButton = null;
    private TextView otpCodeView = null;
    private TextView textCountdown = null;

    private TotpGenerator otpProvider;
    /**
     * Seconds left in the current 30-second period, kept between 1 and 30 by the tick handler.
     */
    private long remainingSeconds;
    /**
     * Each message with what == 1 is one tick; handleMessage queues the next one, so a single
     * message sent in onCreate keeps the loop going.
     */
    private Handler timerHandler = new Handler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4276,
                    new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            super.handleMessage(msg);
            if (msg.what == 1) {
                remainingSeconds--;
                // At 0 the count wraps to 30 and the test below shows a new code. For example, 1
                // becomes 0, then 30, and the code is refreshed.
                if (remainingSeconds == 0) {
                    remainingSeconds = 30;
                }

                if (remainingSeconds == 30) {
                    showOtpCode();
                }
                textCountdown.setText(remainingSeconds + " s");
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4273, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == R.id.close_button) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4272,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_token);
        this.closeButton = (ImageView) this.findViewById(R.id.close_button);
        this.otpCodeView = (TextView) this.findViewById(R.id.code_view);
        this.textCountdown = (TextView) this.findViewById(R.id.text_countdown);
        closeButton.setOnClickListener(this);

        otpProvider = AppContext.getInstance().getOtpProvider();
        // Seconds left in the period come from the time source's seconds minus the time step's
        // seconds, taken modulo 30. For example, a difference of 65 gives 65 % 30 = 5, so 25
        // seconds remain; a difference of 60 gives 30.
        remainingSeconds = 30 - (((otpProvider.getTimeSource().currentTimeMillis() / 1000)
                - otpProvider.getTimeStep().getSeconds()) % 30);
        textCountdown.setText(remainingSeconds + " s");
        showOtpCode();
        timerHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onDestroy() {
        // Removing every pending message stops the tick loop, so no text is updated after the
        // activity is destroyed.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Gets a new code from AppContext and shows it; it is called at start and at each wrap to 30.
     */
    private void showOtpCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4274, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        String code = AppContext.getInstance().generateOTP();
        otpCodeView.setText(code);
    }
}
