/*
 * Collects a free-text reason inside a pull-down menu and returns it to the caller. addChildView,
 * the BaseMenuActivity hook, inflates the layout into mPulldownMenu, reads the title, hint, preset
 * reason and button label from the Intent, then runs initViews. initViews applies each non-empty
 * extra, keeps save enabled only while the text is non-empty, and wires close and save. Save puts
 * the text and a true submit_reason_ok flag into the launching Intent and returns it with
 * RESULT_OK; close finishes without setting a result, so the caller sees a cancelled result.
 */
package com.zalsatec.filepublishmodule.controller;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.filepublishmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PublishReasonActivity extends BaseMenuActivity implements View.OnClickListener {

    private ImageView closeView;
    private TextView titleView;
    private Button saveButton;
    private EditText reasonEdit;
    private String reasonTitle, reasonHint, submitReason, submitOkText;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void addChildView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The layout is inflated into the pull-down menu provided by BaseMenuActivity, with a
        // transparent menu background.
        View view = View.inflate(this, R.layout.layout_publish_reason, null);
        mPulldownMenu.addView(view);
        mPulldownMenu.setBackgroundColor(Color.TRANSPARENT);
        // The extras must be read before initViews, which checks them; a missing extra is null and
        // leaves the layout's own text in place.
        reasonTitle = getIntent().getStringExtra("reason_title");
        reasonHint = getIntent().getStringExtra("reason_hint");
        submitReason = getIntent().getStringExtra("submit_reason");
        submitOkText = getIntent().getStringExtra("submit_reason_ok_text");
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5826, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeView = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        saveButton = (Button) findViewById(R.id.btn_save);
        reasonEdit = (EditText) findViewById(R.id.et_reason);
        if (!TextUtils.isEmpty(reasonTitle)) {
            titleView.setText(reasonTitle);
        }
        if (!TextUtils.isEmpty(submitOkText)) {
            saveButton.setText(submitOkText);
        }
        // A preset reason starts with save enabled; with none, save stays disabled until the user
        // types something.
        if (!TextUtils.isEmpty(submitReason)) {
            reasonEdit.setText(submitReason);
        } else {
            saveButton.setEnabled(false);
        }
        if (!TextUtils.isEmpty(reasonHint)) {
            reasonEdit.setHint(reasonHint);
        }
        reasonEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 5828, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // For example, deleting the last character leaves length 0 and disables save, and
                // typing one character enables it again; whitespace-only text counts as non-empty.
                if (s.length() > 0) {
                    saveButton.setEnabled(true);
                } else {
                    saveButton.setEnabled(false);
                }
            }
        });
        closeView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5827, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.btn_save) {
            String result = reasonEdit.getText().toString();
            // Reuses the launching Intent, so the result also carries the original extras such as
            // reason_title, while submit_reason is overwritten with the edited text.
            Intent intent = getIntent();
            intent.putExtra("submit_reason", result);
            intent.putExtra("submit_reason_ok", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
