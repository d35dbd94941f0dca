/*
 * Lets the user choose between no limit and a numeric limit on how many times a shared link may be
 * downloaded or read, and returns the choice to the calling activity. onCreate reads the current
 * settings from intent extras, and initViews sets up the two options and the numeric field from
 * them. The boolean limitEnabled, shared by the click listeners, the back handler and the initial
 * setup, records which option is selected and whether the field can be edited. onBackPressed
 * checks the typed value and puts the outcome in the result intent. When PatchProxy reports a call
 * as supported through changeQuickRedirect, that method returns at once and skips its own body.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DownloadTimesActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while the limit option is selected; the field is enabled exactly when this is set, and
     * onBackPressed only reads and checks the field when it is true.
     */
    private boolean limitEnabled = false;
    private boolean unlimited = false;
    private int downloadTimes = -1;
    /**
     * Count shown as remaining use when the link is not unlimited; a value above zero lets
     * onBackPressed accept a limit of zero.
     */
    private int useDownloadTimes = -1;
    /**
     * Set 0 or 1 to pick the title strings; onCreate replaces it with the extra, defaulting to -1,
     * which matches neither branch and leaves the layout's title.
     */
    private int downloadTimesType = 0;

    private ImageView backButton;
    private TextView noLimitView;
    private TextView limitView;
    private TextView userDownloadTimesView;
    private InputMethodManager inputMethodManager;

    private EditText timesEdit;
    /**
     * Upper cap for the limit; -1, the default, means no cap, and any value above zero locks the
     * screen into limited mode.
     */
    private int maxDownloadTimes;
    private String downloadTimesSetting;

    /**
     * Only shows a message for values above 9999; it returns nothing and does not stop the caller,
     * so onBackPressed goes on to its own checks.
     */
    public void checkMostTimes(Integer times) {
        if (PatchProxy.proxy(new Object[]{times}, this, changeQuickRedirect, false, 7391, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (times > 9999) {
            Toast.makeText(this, R.string.link_limit_times_less_than_9999, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7388, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stays -1 when no limit is selected, so the result then carries -1 as the count.
        int times = -1;
        if (limitEnabled) {
            String timesStr = timesEdit.getText().toString();
            if (StringUtils.isEmpty(timesStr)) {
                Toast.makeText(this, R.string.link_times_can_not_null, Toast.LENGTH_SHORT).show();
                return;
            }

            try {
                // Parsing can still fail on digit-only input that overflows int, for example
                // "3000000000"; that case reuses the "less than 9999" message.
                times = Integer.parseInt(timesEdit.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.link_limit_times_less_than_9999, Toast.LENGTH_SHORT).show();
                return;
            }
            // Zero or less is rejected only if the link is unlimited or nothing remains; with
            // unlimited false and useDownloadTimes 5, an entry of "0" passes to the cap check.
            if (times <= 0 && (this.unlimited || this.useDownloadTimes <= 0)) {
                Toast.makeText(this, R.string.link_limit_times_greater_than_0, Toast.LENGTH_SHORT).show();
                return;
            } else {
                checkMostTimes(times);
                // With maxDownloadTimes 10, an entry of "12" shows the cap message and keeps the
                // screen open; with the cap at -1 this check is skipped.
                if (maxDownloadTimes > -1 && times > maxDownloadTimes) {
                    Toast.makeText(this, getString(R.string.link_limit_times_less_than, maxDownloadTimes), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        Intent intent = new Intent();
        // Both the raw text and the parsed count are returned, so the caller can show the text the
        // user typed again on a later visit.
        intent.putExtra("box_intent_link_setting_dowanload_times", timesEdit.getText().toString());
        intent.putExtra("box_intent_link_dowanload_times", times);

        if (unlimited) {
            intent.putExtra("box_intent_link_clear_dowanload_times", true);
        }

        // The choice is delivered with RESULT_CANCELED together with the data intent; a caller
        // must read the extras rather than test for RESULT_OK.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 7383, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(bundle);
        setContentView(R.layout.layout_activity_download_times);

        downloadTimesSetting = getIntent().getStringExtra("box_intent_link_setting_dowanload_times");
        this.downloadTimes = getIntent().getIntExtra("box_intent_link_dowanload_times", -1);
        this.useDownloadTimes = getIntent().getIntExtra("box_intent_link_use_dowanload_times", -1);
        this.unlimited = getIntent().getBooleanExtra("box_intent_link_is_unlimited", false);

        this.maxDownloadTimes = getIntent().getIntExtra("box_intent_link_max_download_times", -1);
        this.downloadTimesType = getIntent().getIntExtra("box_intent_link_dowanload_times_type", -1);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        // The delay lets the layout settle before the keyboard opens, and the keyboard only opens
        // when initViews left the field enabled.
        new Handler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7398, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (timesEdit.isEnabled())
                    toggleKeyboard();
            }
        }, 300);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7384, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7399, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                onBackPressed();
            }
        });

        noLimitView = (TextView) findViewById(R.id.tv_no_password);
        limitView = (TextView) findViewById(R.id.tv_password);
        timesEdit = (EditText) findViewById(R.id.et_password);
        timesEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        userDownloadTimesView = (TextView) findViewById(R.id.tv_user_download_times);

        TextView title = (TextView) findViewById(R.id.activity_title);
        // For type 1 the limit label set here is later replaced by the label set in the unlimited
        // check below.
        if (downloadTimesType == 0) {
            title.setText(R.string.link_download_times);
        } else if (downloadTimesType == 1) {
            title.setText(R.string.link_set_read_times);
            limitView.setText(R.string.link_limit_read_times);
        }

        // A positive cap forces limited mode: the field is filled from downloadTimes and the
        // no-limit option is disabled, so it cannot be chosen.
        if (maxDownloadTimes > 0) {
            setUncheckedDrawable(noLimitView);
            setCheckedDrawable(limitView);
            // set times
            timesEdit.setText("" + downloadTimes);
            timesEdit.setSelection(timesEdit.getText().length());
            timesEdit.setEnabled(true);
            limitEnabled = true;
            noLimitView.setEnabled(false);
        } else {
            // Without a cap, a stored count of -1 means no limit was set, so the no-limit option
            // starts selected and the field starts disabled.
            if (downloadTimes == -1) {
                setUncheckedDrawable(limitView);
                setCheckedDrawable(noLimitView);
                timesEdit.setEnabled(false);
                limitEnabled = false;
            } else {
                setUncheckedDrawable(noLimitView);
                setCheckedDrawable(limitView);
                timesEdit.setSelection(timesEdit.getText().length());
                timesEdit.setEnabled(true);
                limitEnabled = true;
            }

            // The earlier text entry takes priority over the numeric count when both are present,
            // which keeps exactly what the user typed last time.
            if (!TextUtils.isEmpty(downloadTimesSetting)) {
                timesEdit.setText(downloadTimesSetting);
            } else if (downloadTimes != -1) {
                timesEdit.setText("" + downloadTimes);
            }
        }

        if (!unlimited) {
            userDownloadTimesView.setText(getString(R.string.download_times, useDownloadTimes));
            limitView.setText(R.string.link_limit_download_times_remaining_times);
            userDownloadTimesView.setVisibility(View.VISIBLE);
        } else {
            limitView.setText(R.string.link_limit_download_times);
            userDownloadTimesView.setVisibility(View.GONE);
        }

        noLimitView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7400, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only acts when switching away from the limit; the typed text is kept, so
                // selecting the limit again shows it.
                if (limitEnabled) {
                    limitEnabled = false;
                    setUncheckedDrawable(limitView);
                    setCheckedDrawable(noLimitView);
                    timesEdit.setEnabled(false);
                    hideKeyboard();
                }
            }
        });

        limitView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7401, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!limitEnabled) {
                    setUncheckedDrawable(noLimitView);
                    setCheckedDrawable(limitView);
                    timesEdit.setEnabled(true);
                    limitEnabled = true;
                    toggleKeyboard();
                }
                // Runs on every click, so the cursor goes to the end of the text even when the
                // limit was already selected.
                timesEdit.setSelection(timesEdit.getText().length());
            }
        });

        timesEdit.addTextChangedListener(new TimesTextWatcher());
    }

    private void toggleKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7389, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // This toggles rather than forces, so calling it while the keyboard is already visible
        // hides it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void setUncheckedDrawable(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7386, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }

        applyCompoundDrawable(R.drawable.item_privilege_detail_checkbox_normal, view);
    }

    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7390, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        inputMethodManager.hideSoftInputFromWindow(timesEdit.getWindowToken(), 0);
    }

    private void applyCompoundDrawable(int iconId, TextView view) {

        if (PatchProxy.proxy(new Object[]{new Integer(iconId), view}, this, changeQuickRedirect, false, 7385, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }

        // Resources come from the ContextBase singleton rather than from this activity.
        Drawable drawable = ContextBase.getInstance().getResources().getDrawable(iconId);
        // setCompoundDrawables does not size the drawable itself, so without these bounds the icon
        // would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only a left icon is set, and any top, right or bottom drawable on the view is cleared.
        view.setCompoundDrawables(drawable, null, null, null);
    }

    private void setCheckedDrawable(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7387, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }

        applyCompoundDrawable(R.drawable.item_privilege_detail_checkbox_selected, view);
    }

    private void setTimesText(int times) {
        if (PatchProxy.proxy(new Object[]{new Integer(times)}, this, changeQuickRedirect, false, 7392, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The text must be written before a watcher is attached; with a watcher already in place,
        // this setText would call afterTextChanged again and loop.
        timesEdit.setText("" + times);
        // A fresh watcher replaces the one that removed itself, so later edits are rewritten in
        // the same way.
        timesEdit.addTextChangedListener(new TimesTextWatcher());
        timesEdit.setSelection(timesEdit.getText().length());
    }

    /**
     * Rewrites each non-empty entry as the plain decimal form of its int value, so "0012" becomes
     * "12".
     */
    public class TimesTextWatcher implements TextWatcher {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TimesTextWatcher() {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void afterTextChanged(Editable editable) {
            if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 7402, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                return;
            }

            String timesStr = editable.toString();
            // An empty field is left alone, so the user can clear it; onBackPressed then reports
            // the empty value.
            if (editable.toString().length() != 0) {
                int times;
                try {
                    times = Integer.parseInt(timesStr);
                } catch (NumberFormatException e) {
                    // Text that does not fit in an int is left as typed and is rejected later in
                    // onBackPressed.
                    return;
                }
                // rewrite the parsed value without re-triggering this watcher
                timesEdit.removeTextChangedListener(this);
                setTimesText(times);
            }
        }
    }
}
