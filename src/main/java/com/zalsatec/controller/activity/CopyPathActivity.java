/*
 * Opens a file from a path the user types, always looking it up in the enterprise space. initViews
 * sets up the title, back button, path field and confirm button, and keeps confirm disabled while
 * the field is empty or blank. On confirm, onClick drops the first path segment, adds a leading
 * "/" to the rest and passes it to FileOpener.fetchAndOpen with path type "ent". Input with no "/"
 * only shows a toast. Either way the screen then closes.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.controller.agreement.FileOpener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 根据输入的路径打开文件
 */
public class CopyPathActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private ImageView backButton;
    private EditText pathInput;
    private Button confirmButton;
    private String pathText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4241, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_copy);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView = (TextView) findViewById(R.id.activity_title_text);
        titleView.setText(getResources().getString(R.string.edit_path));
        backButton = (ImageView) findViewById(R.id.activity_back_btn);
        pathInput = (EditText) findViewById(R.id.edit_path);
        confirmButton = (Button) findViewById(R.id.confirm);
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // It starts disabled because the watcher only runs on text changes, and the field starts
        // empty.
        confirmButton.setEnabled(false);
        pathInput.addTextChangedListener(new TextWatcher() {
            // The anonymous watcher has its own patch hook, separate from the activity's.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 4244, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Text that is only whitespace is treated as empty, so confirm stays disabled. The
                // text passed to FileOpener is not trimmed.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4243, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.activity_back_btn) {
            this.finish();

        } else if (v.getId() == R.id.confirm) {
            pathText = pathInput.getText().toString();
            // The split makes at most two parts at the first "/". "host/a/b.doc" becomes ["host",
            // "a/b.doc"], so "/a/b.doc" is opened. "/a" becomes ["", "a"], so "/a" is opened.
            // "b.doc" gives a single part and leads to the toast.
            String[] path = pathText.split("/", 2);
            FileOpener fileOpener = new FileOpener();
            if (path.length > 1) {
                fileOpener.fetchAndOpen("/" + path[1], "ent", this);
            } else {
                AppContext.getInstance().showToastShort(R.string.host_path_not_target_file);
            }
            // This runs on both branches, right after fetchAndOpen is called or the toast is
            // shown, so the screen closes whether or not the path was accepted.
            finish();
        }
    }
}
