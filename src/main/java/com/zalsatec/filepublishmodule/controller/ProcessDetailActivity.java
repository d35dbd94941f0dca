/*
 * Shows the details of one publish flow. onCreate sets the layout, initViews binds the widgets and
 * the back button, and initData reads the flow id and approval id from the launching Intent and
 * requests the flow detail. The response callback hides the progress bar. On status 200 it parses
 * the response into a ProcessEntity and fills the name, approval mode, save path and approver
 * list; on any other status it only shows the server message as a toast, and only when one is
 * present. initViews must run before initData because the callback writes into the views that
 * initViews assigns.
 */
package com.zalsatec.filepublishmodule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approval.ApprovalModeUtils;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.filepublishmodule.R;
import com.zalsatec.filepublishmodule.api.request.GetPublishFlowDetailRequest;
import com.zalsatec.filepublishmodule.model.ProcessEntity;
import com.zalsatec.filepublishmodule.parser.PublishParser;
import com.zalsatec.filepublishmodule.ui.adapter.ApproverAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProcessDetailActivity extends BaseActivity {
    private ProgressBar progressBar;
    private ImageButton backButton;
    private TextView titleView;
    private TextView markText;
    private TextView approvalModeView;
    private TextView saveDirectoryView;
    private ListView approverList;

    /**
     * Robust hot-patch hook shared by all instances; while it is null no patch applies and every
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When an installed patch handles this call, isSupported is true and the method returns at
        // once, skipping the body below; the same guard opens every method in this file.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5807, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById only finds views that are
        // in the content view.
        setContentView(R.layout.activity_process_detail);
        initViews();
        initData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5808, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        progressBar = (ProgressBar) findViewById(R.id.process_progress_bar);
        backButton = (ImageButton) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.activity_title);
        markText = (TextView) findViewById(R.id.tv_mark);
        approvalModeView = (TextView) findViewById(R.id.tv_approval_mode);
        saveDirectoryView = (TextView) findViewById(R.id.tv_save_directory);
        approverList = (ListView) findViewById(R.id.lv_approver);

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5810, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(R.string.process_detail);
        progressBar.setVisibility(View.VISIBLE);

        // Both ids fall back to 0 when the extra is missing; ProcessSelectActivity passes only
        // select_process_id, so when opened from there approvalId is 0.
        long id = getIntent().getLongExtra("select_process_id", 0);
        long approvalId = getIntent().getLongExtra("select_process_approvalId", 0);

        GetPublishFlowDetailRequest request = new GetPublishFlowDetailRequest();
        request.setParams(id, approvalId);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), jsonObject}, this, changeQuickRedirect, false, 5811, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The bar is hidden before branching on the status, so it disappears on success
                // and on failure alike.
                progressBar.setVisibility(View.INVISIBLE);
                if (statusCode == 200) {
                    Logger.debug("ProcessDetailActivityTag", jsonObject.toString());

                    ProcessEntity entity = PublishParser.parseProcess(jsonObject);
                    markText.setText(entity.getName());
                    // The numeric approval mode is turned into a display name, with this activity
                    // as the Context for resources.
                    approvalModeView.setText(ApprovalModeUtils.getApprovalModeName(entity.getApproveMod(), ProcessDetailActivity.this));
                    saveDirectoryView.setText(entity.getPath());

                    List<String> names = entity.getApproverNames();
                    // Show a placeholder row when the flow has no approvers
                    if (names.isEmpty()) {
                        names.add(getString(R.string.none));
                    }

                    // A new adapter is built from the names on each response rather than reusing
                    // one, so the list always shows exactly this response's approvers.
                    BaseAdapter approverAdapter = new ApproverAdapter(ProcessDetailActivity.this, names);
                    approverList.setAdapter(approverAdapter);
                    approverAdapter.notifyDataSetChanged();
                } else {
                    // On a non-200 status the detail fields keep their layout defaults; an empty
                    // or missing message shows no toast at all.
                    String msg = jsonObject.optString(ResultKeys.messageKey);
                    if (!StringUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }
}
