/*
 * Lets the user choose between no password and a password for a shared link, and returns that
 * choice on leaving. onCreate reads four intent extras before initViews, and initViews picks the
 * starting option from them: forced mode locks the password option, and otherwise an empty
 * incoming password starts on the no-password option. Clicking either option label switches
 * passwordEnabled, the checkbox drawables and whether the edit field can be used. onBackPressed,
 * also reached from the back button, checks the text only in password mode and then finishes with
 * the result.
 */
package com.zalsatec.sharelinkmodule.controller.private60;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.sharelinkmodule.R;

public class PasswordSettingActivity extends Activity {

    private TextView passwordText;
    private TextView noPasswordText;
    private EditText passwordEdit;
    private ImageView backButton;

    private String password;

    private String defaultPassword;
    /**
     * Read with getBooleanExtra, so it is never null; true keeps the password option selected and
     * disables the no-password label.
     */
    private Boolean isForcePassword;

    private boolean passwordEnabled = false;
    /**
     * When true, the field is capped at 16 characters and an empty incoming password can be filled
     * from defaultPassword.
     */
    private boolean nativePassword = false;

    private InputMethodManager inputMethodManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_password_setting);
        isForcePassword = getIntent().getBooleanExtra("box_intent_link_password_setting_isforcepassword", false);
        nativePassword = getIntent().getBooleanExtra("box_intent_link_password_setting_password_native", false);
        password = getIntent().getStringExtra("box_intent_link_password_setting_password");
        defaultPassword = getIntent().getStringExtra("box_intent_link_password_setting_password_defult");
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initViews();
        // Shows the keyboard 300 ms after creation, but only if initViews left the field enabled,
        // which is password mode.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (passwordEdit.isEnabled()) {
                    showKeyboard();
                }
            }
        }, 300);
    }

    @Override
    public void onBackPressed() {
        // Stays empty in no-password mode, so the result then carries an empty string.
        String pwd = "";
        if (passwordEnabled) {
            pwd = passwordEdit.getText().toString();
            // The checks run in order and each one stops the back action with a toast: blank text,
            // then Chinese characters, then anything other than ASCII letters and digits. Example:
            // "ab c" is not blank and has no Chinese, but it fails the letter-and-digit check.
            if (StringUtils.isEmpty(pwd.trim())) {
                Toast.makeText(this, R.string.password_cant_be_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (StringUtils.containsChinese(pwd)) {
                Toast.makeText(this, R.string.link_text_password_contain_chinese, Toast.LENGTH_SHORT).show();
                return;
            }
            // The non-short-circuit & evaluates both sides; pwd is already known to be non-blank
            // at this point.
            if (!pwd.equals("") & !isLetterDigit(pwd)) {
                ContextBase.getInstance().showToast(R.string.share_link_password_format_error, Toast.LENGTH_SHORT);
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("box_intent_link_password_setting_password", pwd);
        // The password goes back under the same key it came in with, and the result code is
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Matches one or more ASCII letters or digits across the whole string; an empty string returns
     * false.
     */
    public static boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView activityTitle = findViewById(R.id.activity_title);
        activityTitle.setText(R.string.link_title_password_setting);

        noPasswordText = findViewById(R.id.tv_no_password);

        passwordText = findViewById(R.id.tv_password);

        passwordEdit = findViewById(R.id.et_password);
        if (nativePassword) {
            passwordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
        if (isForcePassword) {
            passwordEnabled = true;
            // A disabled view does not react to clicks, so the no-password option can't be picked
            // in forced mode.
            noPasswordText.setEnabled(false);
            setNormalStyle(noPasswordText);
            setSelectedStyle(passwordText);
            passwordEdit.setText(password);
            passwordEdit.setSelection(passwordEdit.getText().length());
            passwordEdit.setEnabled(true);
        } else {

            noPasswordText.setEnabled(true);

            if (StringUtils.isEmpty(password)) {
                setNormalStyle(passwordText);
                setSelectedStyle(noPasswordText);
                passwordEdit.setEnabled(false);
                passwordEnabled = false;
            } else {
                setNormalStyle(noPasswordText);
                setSelectedStyle(passwordText);
                passwordEdit.setText(password);
                passwordEdit.setSelection(passwordEdit.getText().length());
                passwordEdit.setEnabled(true);
                passwordEnabled = true;
            }
        }


        // Switching to no password leaves the typed text in the field, but it is returned only if
        // password mode is picked again.
        noPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordEnabled) {
                    passwordEnabled = false;
                    setNormalStyle(passwordText);
                    setSelectedStyle(noPasswordText);
                    passwordEdit.setEnabled(false);
                    hideKeyboard();
                }
            }
        });
        passwordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!passwordEnabled) {
                    showKeyboard();
                    setNormalStyle(noPasswordText);
                    setSelectedStyle(passwordText);
                    passwordEdit.setEnabled(true);
                    // An empty field is filled with random letters from StringUtils, so a new
                    // password is offered.
                    if (StringUtils.isEmpty(passwordEdit.getText().toString())) {
                        passwordEdit.setText(StringUtils.randomLetters());
                    }
                    passwordEnabled = true;
                }
                // Runs on every click, even when password mode was already on, and overwrites the
                // field with defaultPassword whenever no password came in.
                if (nativePassword && StringUtils.isEmpty(password) && !StringUtils.isEmpty(defaultPassword)) {
                    passwordEdit.setText(defaultPassword);
                }
                passwordEdit.setSelection(passwordEdit.getText().length());

            }
        });

    }

    private void setLeftDrawable(int drawableID, TextView textView) {
        Drawable drawable = ContextBase.getInstance().getResources().getDrawable(drawableID);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum dimensions first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    private void setNormalStyle(TextView textView) {
        setLeftDrawable(R.drawable.item_privilege_detail_checkbox_normal, textView);
    }

    private void setSelectedStyle(TextView textView) {
        setLeftDrawable(R.drawable.item_privilege_detail_checkbox_selected, textView);
    }

    private void showKeyboard() {
        // toggleSoftInput flips the keyboard state, so calling it while the keyboard is up hides
        // it; here it is called only when the field is becoming active.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void hideKeyboard() {
        // Closes the keyboard through the edit field's window token.
        inputMethodManager.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
    }


}
