/*
 * Lets the user pick one of their publish flows for a file and start an approval with it. onCreate
 * builds the list, starts loadProcesses and keeps the FileEntity passed as select_box_file. The
 * list callback fills the adapter and preselects the first flow, or shows the empty view when
 * there are none. Tapping a row moves the single check, enables the create button and records the
 * choice, while the detail button opens ProcessDetailActivity. Create sends createPublishFlow: on
 * success it hands the file, the new approval id and name, and the chosen flow to
 * PublishTransportListActivity and closes; on failure it reloads the list.
 */
package com.zalsatec.filepublishmodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.filepublishmodule.R;
import com.zalsatec.filepublishmodule.api.request.CreatePublishFlowRequest;
import com.zalsatec.filepublishmodule.api.request.GetPublishSelfRequest;
import com.zalsatec.filepublishmodule.model.ProcessEntity;
import com.zalsatec.filepublishmodule.parser.PublishParser;
import com.zalsatec.filepublishmodule.ui.adapter.ProcessAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProcessSelectActivity extends BaseActivity implements
        View.OnClickListener, ProcessAdapter.OnDetailClickListener {
    private ImageView backView;
    private TextView titleView;
    private ListView processList;
    private Button createButton;
    private ProcessAdapter processAdapter;
    private LinearLayout emptyView;
    private FileEntity selectedFile;
    /**
     * Always assigned together with selectedProcess from the same entity; the id is what
     * createPublishFlow sends, and it stays 0 until a list loads.
     */
    private long selectedProcessId;
    private ProcessEntity selectedProcess;

    /**
     * Robust hot-patch hook; when a patch handles a call, PatchProxy reports isSupported and each
     * guarded method returns before its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5812, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_select);
        initViews();
        loadProcesses();
        // Read after loadProcesses has only started the request; the response arrives later, and
        // selectedFile is used only inside createPublishFlow's callback.
        selectedFile = (FileEntity) getIntent().getExtras().getSerializable("select_box_file");
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.activity_title);
        processList = (ListView) findViewById(R.id.lv_process);
        createButton = (Button) findViewById(R.id.btn_create_publish);
        emptyView = (LinearLayout) findViewById(R.id.ll_empty);
        titleView.setText(R.string.progress_select);

        backView.setOnClickListener(this);
        createButton.setOnClickListener(this);

        // The adapter is attached empty; rows appear only once the loadProcesses callback calls
        // setProcesses.
        processAdapter = new ProcessAdapter(this);
        processList.setAdapter(processAdapter);
        processAdapter.setDetailListener(this);
        processList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 5819, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // For example, tapping the third row checks position 2 alone, redraws the rows,
                // enables create and records the third flow as the selection.
                processAdapter.setSingleChecked(i);
                processAdapter.notifyDataSetChanged();
                createButton.setEnabled(true);
                selectedProcessId = processAdapter.getItem(i).getId();
                selectedProcess = processAdapter.getItem(i);
            }
        });
    }

    private void loadProcesses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetPublishSelfRequest getPublishSelfRequest = new GetPublishSelfRequest();

        RequestManager.requestArray(getPublishSelfRequest,
                new JsonArrayCallback<JSONArray>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int statusCode,
                                          org.json.JSONObject jsonObject) {
                        if (PatchProxy.proxy(new Object[]{new Integer(statusCode), jsonObject}, this, changeQuickRedirect, false, 5820, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Create is disabled on every list response, including the reload after a
                        // failed create; only a row tap enables it, so the preselected first flow
                        // alone cannot be submitted.
                        createButton.setEnabled(false);
                        if (statusCode == 200) {
                            List<ProcessEntity> processes = PublishParser.parseProcesses(jsonObject);
                            // A null or empty result hides the list and shows the empty view; the
                            // selection fields keep whatever values they held before.
                            if (processes == null || processes.isEmpty()) {
                                processList.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                processList.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                processAdapter.setProcesses(processes);
                                processAdapter.notifyDataSetChanged();
                                // The first process is preselected
                                selectedProcessId = processes.get(0).getId();
                                selectedProcess = processes.get(0);
                            }
                        } else {
                            String msg = jsonObject.optString(ResultKeys.messageKey);
                            if (!StringUtils.isEmpty(msg)) {
                                ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });

    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5813, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // One listener serves both the back and the create views, so the click is routed by view
        // id; any other id is ignored.
        if (id == R.id.btn_create_publish) {
            createPublishFlow();
        } else if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onDetailBtnClick(ProcessEntity process) {
        if (PatchProxy.proxy(new Object[]{process}, this, changeQuickRedirect, false, 5814, new Class[]{ProcessEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, ProcessDetailActivity.class);
        // Only the flow id is passed; ProcessDetailActivity then reads its approvalId extra as the
        // default 0.
        intent.putExtra("select_process_id", process.getId());
        startActivity(intent);
    }

    private void createPublishFlow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CreatePublishFlowRequest request = new CreatePublishFlowRequest();
        // Sends the current selection, which is the first flow after a load unless a row tap
        // changed it.
        request.setParams(selectedProcessId);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject json) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), json}, this, changeQuickRedirect, false, 5821, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    // optLong and optString return defaults instead of throwing when the server
                    // omits these keys, so the next screen is still started.
                    long approvalId = json.optLong(ResultKeys.idKey2);
                    String approvalName = json.optString(ResultKeys.nameKey2);
                    Intent intent = new Intent(ProcessSelectActivity.this, PublishTransportListActivity.class);
                    intent.putExtra("select_box_file", selectedFile);
                    intent.putExtra("approval_id", approvalId);
                    intent.putExtra("approval_name", approvalName);
                    // The whole chosen flow entity travels along with the new approval's id and
                    // name.
                    intent.putExtra("approval", selectedProcess);
                    startActivity(intent);
                    // Finishing here means pressing back on the transport list does not return to
                    // this picker.
                    finish();
                } else {
                    String msg = json.optString(ResultKeys.messageKey);
                    if (!StringUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                    // Reloading also disables create again and resets the preselection to the
                    // first flow of the fresh list.
                    loadProcesses();
                }
            }
        });
    }
}
