/*
 * Lets the user pick who receives an exchange: their own login name, bound email or bound mobile,
 * or a custom account typed into the edit box. onCreate copies the starting choice and options
 * from the intent extras, and initViews builds each row from the shared PreferenceStore user data,
 * then calls applyReceiverType. currentReceiverType is the only selection state: every row tap
 * overwrites it and calls applyReceiverType to repaint the icons, the edit box and the keyboard.
 * onBackPressed turns it into result extras, with send_way 0 for the user's own fields and 1 for a
 * custom receiver.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.exchangemodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExchangeReceiverActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleText;
    public TextView mLoginNameText;
    public TextView mEmailText;
    public TextView mPhoneText;
    public TextView mSelfText;
    public TextView mExchangeReceiverText;
    public EditText mExchangeReceiverEdit;
    public RelativeLayout mExchangeReceiverView;
    public LinearLayout mLlExchangeReceiverView;
    public View mline;

    /**
     * Static and shared by all instances; initViews queries it for the slug, email and mobile and
     * for their verified flags.
     */
    private static PreferenceStore userInfo = PreferenceStore.getInstance();

    public String currentReceiverType; // 记录类型
    /**
     * applyReceiverType and onBackPressed act only on these four values, and the first three are
     * also written back as used_field.
     */
    public static final String EXCHANGE_RECEIVER_TYPE_SLUG = "slug";
    public static final String EXCHANGE_RECEIVER_TYPE_EMAIL = "email";
    public static final String EXCHANGE_RECEIVER_TYPE_MOBILE = "mobile";
    public static final String EXCHANGE_RECEIVER_TYPE_CUSTOM = "custom";

    /**
     * -1 marks that no extras arrived, and initViews keeps the screen open only for 0 or 1. With
     * extras present but no exchange_type key, getInt yields 0.
     */
    public int exchangeType = -1;
    /**
     * Prefill for the edit box, used only when the incoming type is custom.
     */
    public String receiverText;
    public String pathType;
    /**
     * While this is null, each method's opening PatchProxy guard falls through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5511, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_receiver);
        statusBarTintColor(this, Color.WHITE);
        Bundle extras = getIntent().getExtras();
        // With no extras, currentReceiverType stays null and no row is marked. exchangeType stays
        // -1, so initViews closes the screen.
        if (extras != null) {
            currentReceiverType = extras.getString("used_field");
            exchangeType = extras.getInt("exchange_type");
            receiverText = extras.getString("receiver_text");
            pathType = extras.getString("path_type");
        }
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.activity_title);
        mLoginNameText = findViewById(R.id.tv_login_name_text);
        mEmailText = findViewById(R.id.tv_email_text);
        mPhoneText = findViewById(R.id.tv_phone_text);
        mSelfText = findViewById(R.id.tv_self_text);
        mExchangeReceiverText=findViewById(R.id.tv_exchange_receiver);
        mExchangeReceiverEdit=findViewById(R.id.et_exchange_account);
        mExchangeReceiverView=findViewById(R.id.rl_exchange_receiver_view);
        mLlExchangeReceiverView = findViewById(R.id.ll_exchange_receiver_view);
        mline = findViewById(R.id.login_name_line);

        titleText.setText(R.string.choose_ferry_recipients);
        // TextUtils.equals tolerates null, so a missing path_type falls through to the
        // self_as_the_receiver_text label.
        if (TextUtils.equals(pathType, "self")) {
            mSelfText.setText(R.string.receiver_text);
        } else {
            mSelfText.setText(R.string.self_as_the_receiver_text);
        }

        // With no slug, the row keeps whatever enabled state and text the layout gives it.
        if(!TextUtils.isEmpty(userInfo.getUserSlug())){
            mLoginNameText.setEnabled(true);
            mLoginNameText.setTextColor(getResources().getColor(R.color.exchange_item_select_text_color));
            mLoginNameText.setText(getResources().getString(R.string.mate_of_slug)+userInfo.getUserSlug());
        }

        // The three branches cover every case, so exactly one runs. A bound and verified address
        // is selectable, no email shows the unbound label, and a bound but unverified address
        // shows with a not-verified suffix. Disabled views deliver no clicks, so only the first
        // case can be picked.
        if(!TextUtils.isEmpty(userInfo.getUserEmail())&&userInfo.isEmailCheck()){
            mEmailText.setEnabled(true);
            mEmailText.setTextColor(getResources().getColor(R.color.exchange_item_select_text_color));
            mEmailText.setText(getResources().getString(R.string.mate_of_email)+userInfo.getUserEmail());
        }else if(TextUtils.isEmpty(userInfo.getUserEmail())){
            mEmailText.setEnabled(false);
            mEmailText.setTextColor(getResources().getColor(R.color.link_info_enable));
            mEmailText.setText(getResources().getString(R.string.mate_of_email)+getResources().getString(R.string.unbound_email));
        }else if(!userInfo.isEmailCheck()){
            mEmailText.setEnabled(false);
            mEmailText.setTextColor(getResources().getColor(R.color.link_info_enable));
            mEmailText.setText(getResources().getString(R.string.mate_of_email)+userInfo.getUserEmail()+getResources().getString(R.string.not_verified_email));
        }

        // Same three-way split as email; the number always passes through
        // AppUtil.maskSensitiveText before it is shown.
        if(!TextUtils.isEmpty(userInfo.getUserMobile())&&userInfo.isUserMobileChk()){
            mPhoneText.setEnabled(true);
            mPhoneText.setTextColor(getResources().getColor(R.color.exchange_item_select_text_color));
            mPhoneText.setText(getResources().getString(R.string.mate_of_mobile)+ AppUtil.maskSensitiveText(userInfo.getUserMobile()));
        }else if(TextUtils.isEmpty(userInfo.getUserMobile())){
            mPhoneText.setEnabled(false);
            mPhoneText.setTextColor(getResources().getColor(R.color.link_info_enable));
            mPhoneText.setText(getResources().getString(R.string.mate_of_mobile)+getResources().getString(R.string.unbound_mobile));
        }else if(!userInfo.isUserMobileChk()){
            mPhoneText.setEnabled(false);
            mPhoneText.setTextColor(getResources().getColor(R.color.link_info_enable));
            mPhoneText.setText(getResources().getString(R.string.mate_of_mobile)+AppUtil.maskSensitiveText(userInfo.getUserMobile())+getResources().getString(R.string.not_verified_mobile));
        }

        backButton.setOnClickListener(this);
        mLoginNameText.setOnClickListener(this);
        mEmailText.setOnClickListener(this);
        mPhoneText.setOnClickListener(this);
        // The listener sits on the whole custom-row layout, so a tap anywhere on it, not just on
        // the label, selects custom.
        mExchangeReceiverView.setOnClickListener(this);

        // The login-name row and its divider line appear only on private cloud; elsewhere they are
        // GONE and the edit box gets a different hint.
        if (EnvironmentUtils.isPrivateCloud()) {
            mLoginNameText.setVisibility(View.VISIBLE);
            mline.setVisibility(View.VISIBLE);
            mExchangeReceiverEdit.setHint(R.string.elbe_exchange_account_hint);
        } else {
            mLoginNameText.setVisibility(View.GONE);
            mline.setVisibility(View.GONE);
            mExchangeReceiverEdit.setHint(R.string.exchange_account_hint);
        }

        // 0 shows the custom-receiver block and 1 hides it, leaving only the account rows; any
        // other value, including the -1 default, closes the screen.
        if (exchangeType == 0) {
            mLlExchangeReceiverView.setVisibility(View.VISIBLE);
        } else if (exchangeType == 1) {
            mLlExchangeReceiverView.setVisibility(View.GONE);
        } else {
            // finish() only schedules the close, so the rest of initViews still runs.
            finish();

        }
        // Repaints the incoming choice now that every view is bound. The custom prefill follows:
        // used_field custom with receiver_text abc shows abc in the edit box that
        // applyReceiverType has just enabled.
        applyReceiverType();
        if (TextUtils.equals(currentReceiverType, EXCHANGE_RECEIVER_TYPE_CUSTOM) && !TextUtils.isEmpty(receiverText)) {
            mExchangeReceiverEdit.setText(receiverText);
        }
    }

    private void applyReceiverType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This check also protects the String switch below, which would throw on null.
        if (TextUtils.isEmpty(currentReceiverType)) {
            return;
        }
        // Resets all four rows and the edit box first, so exactly one row ends up marked. A type
        // that matches no case leaves every row normal and the edit box disabled.
        mExchangeReceiverEdit.setEnabled(false);
        mExchangeReceiverEdit.clearFocus();
        showNormalIcon(mLoginNameText);
        showNormalIcon(mEmailText);
        showNormalIcon(mPhoneText);
        showNormalIcon(mExchangeReceiverText);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (currentReceiverType) {
            case EXCHANGE_RECEIVER_TYPE_SLUG:
                showSelectedIcon(mLoginNameText);
                // 隐藏键盘
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case EXCHANGE_RECEIVER_TYPE_EMAIL:
                showSelectedIcon(mEmailText);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case EXCHANGE_RECEIVER_TYPE_MOBILE:
                showSelectedIcon(mPhoneText);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;
            case EXCHANGE_RECEIVER_TYPE_CUSTOM:
                showSelectedIcon(mExchangeReceiverText);
                // 激活编辑框
                mExchangeReceiverEdit.setEnabled(true);
                mExchangeReceiverEdit.requestFocus();
                // SHOW_IMPLICIT makes this a soft request that the system may decline.
                imm.showSoftInput(mExchangeReceiverEdit, InputMethodManager.SHOW_IMPLICIT);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // putExtras merges into the launching intent's extras, so keys from the launch go back
        // too. In the custom case, used_field still holds its launch value, and send_way is what
        // tells the two cases apart.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        // A switch on a null String throws, so null maps to "". That matches no case, adds nothing
        // to the bundle and still returns RESULT_OK.
        switch (currentReceiverType == null ? "" : currentReceiverType) {
            case EXCHANGE_RECEIVER_TYPE_SLUG:
                // 以用户名作为接收者
                bundle.putString("used_field", EXCHANGE_RECEIVER_TYPE_SLUG);
                bundle.putInt("send_way", 0);
                break;
            case EXCHANGE_RECEIVER_TYPE_EMAIL:
                // 以邮箱作为接收者
                bundle.putString("used_field", EXCHANGE_RECEIVER_TYPE_EMAIL);
                bundle.putInt("send_way", 0);
                break;
            case EXCHANGE_RECEIVER_TYPE_MOBILE:
                //以手机号作为接收者
                bundle.putString("used_field", EXCHANGE_RECEIVER_TYPE_MOBILE);
                bundle.putInt("send_way", 0);
                break;
            case EXCHANGE_RECEIVER_TYPE_CUSTOM:
                // The typed text goes back as is and may be empty; the own-account branches add no
                // receiver key.
                bundle.putString("receiver", mExchangeReceiverEdit.getText().toString());
                bundle.putInt("send_way", 1);
                break;
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5513, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.back) {
            // The toolbar back shares the result-returning path with system back.
            onBackPressed();
        } else if (id == R.id.tv_login_name_text) {
            // A row tap only overwrites currentReceiverType and repaints; nothing is returned
            // until back.
            currentReceiverType = EXCHANGE_RECEIVER_TYPE_SLUG;
            applyReceiverType();
        } else if (id == R.id.tv_email_text) {
            currentReceiverType = EXCHANGE_RECEIVER_TYPE_EMAIL;
            applyReceiverType();
        } else if (id == R.id.tv_phone_text) {
            currentReceiverType = EXCHANGE_RECEIVER_TYPE_MOBILE;
            applyReceiverType();
        } else if (id == R.id.rl_exchange_receiver_view) {
            currentReceiverType = EXCHANGE_RECEIVER_TYPE_CUSTOM;
            applyReceiverType();
        }
    }

    private void setCompoundIcon(int resIcon, TextView item) {
        if (PatchProxy.proxy(new Object[]{new Integer(resIcon), item}, this, changeQuickRedirect, false, 5516, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = ContextBase.getInstance().getResources().getDrawable(resIcon);
        // The bounds must be set before setCompoundDrawables, which draws with the drawable's
        // existing bounds; the nulls clear the other three sides.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        item.setCompoundDrawables(drawable, null, null, null);
    }

    private void showNormalIcon(TextView item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5514, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        setCompoundIcon(R.drawable.item_privilege_detail_checkbox_normal, item);
    }

    private void showSelectedIcon(TextView item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5515, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        setCompoundIcon(R.drawable.item_privilege_detail_checkbox_selected, item);
    }
}
