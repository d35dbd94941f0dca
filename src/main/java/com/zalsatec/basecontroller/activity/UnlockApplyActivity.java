/*
 * Shows a form for asking that a locked file be unlocked. onCreate reads the FileEntity extra,
 * binds the views, wires the listeners and then requests the file's lock details. The reply fills
 * in who holds the lock and keeps that person's email in lockEmail, which the commit request later
 * sends with the typed reason, the file's identifiers and path, its source and the current user
 * name. A successful commit shows a toast and closes the screen; failures show the server's
 * message or a generic error. A touch that starts outside the focused text field hides the soft
 * keyboard.
 */
package com.zalsatec.basecontroller.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.FileApplyLockRequest;
import com.zalsatec.baseapi.request.FileLockInfoRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.constants.ApiParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 申请解锁文件页面
 **/
public class UnlockApplyActivity extends BaseActivity {
    private TextView activityTitle;
    private ImageView backButton;
    private TextView lockFileInfo;
    private TextView lockerInfo;
    private EditText reasonEdit;
    private TextView editNumber;
    private Button commitButton;
    private FileEntity fileEntity;
    /**
     * Set only when the lock-info reply carries a non-empty lock_email; until then it is null and
     * is sent that way by the commit request.
     */
    private String lockEmail;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1321, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock_apply);

        // The caller must supply this extra. initViews, initData and the commit click all
        // read its fields with no null check.
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        // Order matters. initViews binds the views that setListeners and the lock-info reply
        // write to.
        initViews();
        setListeners();
        initData();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Identifies the file by neid, nsid, path_type and from, the same values the commit
        // request sends again.
        BaseRequest request = new FileLockInfoRequest();
        request.addParam("neid", fileEntity.neid)
                .addParam("nsid", fileEntity.nsid)
                .addParam("path_type", fileEntity.pathType)
                .addParam("from", fileEntity.from);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int code, org.json.JSONObject data) {
                // The body runs only when PatchProxy does not report the call as supported; this
                // is the inverted form of the early-return guard.
                if (!PatchProxy.proxy(new Object[]{new Integer(code), data}, this, changeQuickRedirect, false, 1331, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    // Name N with email E gives "N(E)", only E gives "(E)", and neither gives an
                    // empty string, which still clears the locker field.
                    String lockUserInfo = "";
                    // A 200 reply with null data leaves the locker field unchanged.
                    if (code == 200) {
                        if (data != null) {
                            String lock_username = data.optString("lock_username", "");
                            String lock_email = data.optString("lock_email", "");
                            if (!TextUtils.isEmpty(lock_username)) {
                                lockUserInfo += lock_username;
                            }
                            if (!TextUtils.isEmpty(lock_email)) {
                                lockEmail = lock_email;
                                lockUserInfo += "(" + lock_email + ")";
                            }
                            lockerInfo.setText(lockUserInfo);
                        }
                    } else {
                        // A failing reply with null data shows no toast at all.
                        if (data != null) {
                            String msg = data.optString("message", "");
                            if (!StringUtils.isEmpty(msg)) {
                                ContextBase.getInstance().showToastShort(msg);
                            } else {
                                ContextBase.getInstance().showToastShort(R.string.error);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 1325, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Only a press that starts a gesture can close the keyboard; move and up events skip the
        // check.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v cannot be null here because isShouldHideInput returns false for a null
                    // view.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The press is still dispatched normally, so the touched view also gets it after the
            // keyboard closes.
            return super.dispatchTouchEvent(ev);
        }
        // Other events go to the window's views first and fall back to onTouchEvent when none
        // consumes them, the same path Activity.dispatchTouchEvent takes apart from
        // onUserInteraction.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its rectangle. For a
     * field at (40,300) of size 600 by 120, the box is 40 to 640 wide and 300 to 420 tall, so a
     * touch at (100,350) returns false and one at (100,500) returns true. The comparisons are
     * strict, so a touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 1326, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (v == null || !(v instanceof EditText)) {
            return false;
        }
        int[] leftTop = {0, 0};
        v.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + v.getHeight();
        int right = left + v.getWidth();
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * This wires the back, commit and reason-counter listeners. It relies on views bound by
     * initViews.
     */
    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1323, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1327, new Class[]{View.class}, Void.TYPE).isSupported) {
                    UnlockApplyActivity.this.finish();
                }
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1328, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The reason is sent as typed, so an empty reason is also submitted; lockEmail
                    // comes from the earlier lock-info reply.
                    FileApplyLockRequest request = new FileApplyLockRequest();
                    request.addParam("neid", fileEntity.neid)
                            .addParam("nsid", fileEntity.nsid)
                            .addParam("path_type", fileEntity.pathType)
                            .addParam(ApiParams.EMAIL, lockEmail)
                            .addParam("message", reasonEdit.getText().toString())
                            .addParam("path", fileEntity.path)
                            .addParam("from", fileEntity.from)
                            .addParam(ApiParams.USER_NAME, PreferenceStore.getInstance().getUserName());
                    RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(int code, org.json.JSONObject data) {
                            if (!PatchProxy.proxy(new Object[]{new Integer(code), data}, this, changeQuickRedirect, false, 1329, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                                if (code == 200) {
                                    ContextBase.getInstance().showToastShort(R.string.apply_lock_toast);
                                    // The screen closes only on a 200 reply, so after a failure
                                    // the user can edit the reason and try again.
                                    finish();
                                } else {
                                    if (data != null) {
                                        String msg = data.optString("message", "");
                                        if (!StringUtils.isEmpty(msg)) {
                                            ContextBase.getInstance().showToastShort(msg);
                                        } else {
                                            ContextBase.getInstance().showToastShort(R.string.error);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });
        reasonEdit.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Holds the latest text from onTextChanged, which runs before afterTextChanged for the
            // same edit.
            private CharSequence currentText;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1330, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    // The counter shows the current character count, for example 3 after typing
                    // "abc"; no maximum is enforced here.
                    editNumber.setText(String.valueOf(currentText.length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityTitle = (TextView) findViewById(R.id.activity_title);
        backButton = (ImageView) findViewById(R.id.back);
        lockFileInfo = (TextView) findViewById(R.id.lock_file_info);
        lockerInfo = (TextView) findViewById(R.id.locker_info);
        TextView lockTime = (TextView) findViewById(R.id.lock_time_info);
        reasonEdit = (EditText) findViewById(R.id.edit_application_reason);
        editNumber = (TextView) findViewById(R.id.tv_edit_number);
        commitButton = (Button) findViewById(R.id.btn_commit);

        // The title is fixed and the file label comes from the entity's name, so fileEntity must
        // already be set before this runs.
        activityTitle.setText(R.string.apply_unlocking);
        lockFileInfo.setText(fileEntity.name);
    }
}
