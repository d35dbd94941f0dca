/*
 * Lets the user choose between no limit and a numeric limit for a shared link, and hands the
 * choice back to the caller when leaving the screen. onCreate reads the current value and an
 * optional cap from the launching Intent, then initViews sets up the two checkbox-style options
 * and the input field from them. limitEnabled is the shared flag that the click handlers flip and
 * onBackPressed reads. Leaving by the back key or the back image both go through onBackPressed,
 * which validates the input and returns it under the same extra key it was read from, with -1
 * meaning no limit.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sharelinkmodule.R;

public class ReadTimeLongActivity extends BaseActivity {
    /**
     * Value passed in under box_intent_link_read_time_long; -1 means no limit was set, and it is
     * also the default when the extra is missing.
     */
    private int readTimeLong = -1;
    private ImageView backButton;
    /**
     * Cap on the entered number, read from box_intent_link_max_download_times; -1 means no cap. A
     * value above 0 also forces the limit option on in initViews.
     */
    private int maxDownloadTimes = -1;
    private TextView limitView;
    private TextView noLimitView;
    private EditText timesInput;
    private InputMethodManager inputMethodManager;

    /**
     * True while the limit option is selected; it decides whether onBackPressed validates the
     * input or returns -1.
     */
    private boolean limitEnabled = false;

    /***
     * 检查是否超过99999
     *
     * @param times
     */
    public void checkMostTimes(Integer times) {
        // This only shows the toast, so callers must check the bound again themselves to stop, as
        // onBackPressed does.
        if (times > 99999) {
            Toast.makeText(this, R.string.link_limit_times_less_than_99999, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取传递进来的阅读时长
     */
    public void getReadTimeLong() {
        readTimeLong = getIntent().getIntExtra(
                "box_intent_link_read_time_long", -1
        );
    }

    @Override
    public void onBackPressed() {
        // Stays -1 when the limit option is off, so the caller gets back the same no-limit value
        // it may have sent in.
        int times = -1;
        if (limitEnabled) {
            String timesString = timesInput.getText().toString();
            if (StringUtils.isEmpty(timesString)) {
                Toast.makeText(this, R.string.link_read_long_can_not_null, Toast.LENGTH_SHORT).show();
                return;
            }
            // The field accepts only digits, so parsing fails mainly for numbers beyond int range,
            // such as 3000000000. Those get the same too-large message as values over 99999.
            try {
                times = Integer.parseInt(timesString);
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.link_limit_times_less_than_99999, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rejects 0. The checks run in the order empty, parse, positive, 99999, cap, and each
            // failure keeps the screen open.
            if (times <= 0) {
                Toast.makeText(this, R.string.link_limit_times_long_greater_than_0, Toast.LENGTH_SHORT).show();
                return;
            }
            checkMostTimes(times);
            if (times > 99999) {
                return;
            }
            // Example: with a cap of 50, entering 80 shows a toast naming 50 and keeps the screen
            // open, while entering 50 passes.
            if (maxDownloadTimes > -1 && times > maxDownloadTimes) {
                Toast.makeText(this, getString(R.string.link_limit_times_less_than, maxDownloadTimes), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent();
        // The result reuses the input extra key, so the caller reads it back the way it wrote it.
        intent.putExtra("box_intent_link_read_time_long", times);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_read_time_long);
        getReadTimeLong();
        maxDownloadTimes = getIntent().getIntExtra("box_intent_link_max_download_times", -1);
        inputMethodManager = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        initViews();
        // Waits 300 ms after creation before raising the keyboard, and only does so if initViews
        // left the field enabled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (timesInput.isEnabled()) {
                    showSoftInput();
                }
            }
        }, 300);
    }

    /***
     * 初始化页面控件及选项状态
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.about_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        noLimitView = (TextView) findViewById(R.id.tv_no_limit);
        limitView  = (TextView) findViewById(R.id.tv_read_time_long);
        timesInput = (EditText) findViewById(R.id.et_read_time_long);
        timesInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        // With a positive cap, the limit option is forced on and the no-limit option is disabled,
        // so the user cannot switch back to no limit.
        if (maxDownloadTimes > 0) {
            setUnselectedStyle(noLimitView);
            setSelectedStyle(limitView);
            timesInput.setText("" + readTimeLong);
            timesInput.setSelection(timesInput.getText().length());
            timesInput.setEnabled(true);
            limitEnabled = true;
            noLimitView.setEnabled(false);
        } else {
            // Without a cap, -1 selects no limit with the field disabled; any other value prefills
            // the field with the cursor at its end.
            if (readTimeLong == -1) {
                setUnselectedStyle(limitView);
                setSelectedStyle(noLimitView);
                timesInput.setEnabled(false);
                limitEnabled = false;
            } else {
                setUnselectedStyle(noLimitView);
                setSelectedStyle(limitView);
                timesInput.setText("" + readTimeLong);
                timesInput.setSelection(timesInput.getText().length());
                timesInput.setEnabled(true);
                limitEnabled = true;
            }
        }
        noLimitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when the selection actually changes, and hides the keyboard because
                // the field becomes disabled.
                if (limitEnabled) {
                    limitEnabled = false;
                    setUnselectedStyle(limitView);
                    setSelectedStyle(noLimitView);
                    timesInput.setEnabled(false);
                    hideKeyboard();
                }
            }
        });
        limitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!limitEnabled) {
                    setUnselectedStyle(noLimitView);
                    setSelectedStyle(limitView);
                    timesInput.setEnabled(true);
                    limitEnabled = true;
                    showSoftInput();
                }
                // Runs on every tap, even when the option is already selected, to put the cursor
                // after the text.
                timesInput.setSelection(timesInput.getText().length());
            }
        });
    }

    private void showSoftInput() {
        // toggleSoftInput flips the keyboard state rather than forcing it open, so a call while
        // the keyboard is showing hides it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void setUnselectedStyle(TextView textView) {
        setCompoundDrawable(R.drawable.item_privilege_detail_checkbox_normal, textView);
    }

    private void setCompoundDrawable(int resId, TextView textView) {
        Drawable drawable = ContextBase.getInstance().getResources().getDrawable(resId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; the drawable goes on the left side.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(timesInput.getWindowToken(), 0);
    }

    private void setSelectedStyle(TextView textView) {
        setCompoundDrawable(R.drawable.item_privilege_detail_checkbox_selected, textView);
    }
}
