/*
 * Shows the details of an extraction task passed in through the launching intent, lets the user
 * pick a receive folder, and submits the extraction into that folder. onCreate binds the views and
 * copies the task's snapshot ids and namespace into fields, then asks ExchangeManager for the
 * snapshot's content so the file count can be shown. Tapping the receive-path row opens a space
 * chooser whose result comes back through onActivityResult and is kept in receiveEntity, and the
 * confirm button submits only once that entity is set. Nearly every method starts with a
 * PatchProxy check that skips the body when the redirect reports the call as handled.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.ExchangeContent;
import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.model.exchange.ExtractFileDetail;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.api.request.ExchangeContentRequest;
import com.zalsatec.exchangemodule.helper.ExchangeManager;
import com.zalsatec.exchangemodule.keys.ExchangeParamKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 提取页面
 */
public class ExtractFileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Redirect hook read by each PatchProxy.proxy guard below; while it is null the guards report
     * the call as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to the space chooser and matched again in onActivityResult to recognise the chooser's
     * reply.
     */
    public final int REQUEST_CODE_CHOSE_TRANSFER_PATH = 1; // 选择目标路径

    public TextView mName;
    public TextView mTime;
    public TextView mSerialNumber;
    public TextView mAccess;
    public RelativeLayout mReceivePathRow;
    public RelativeLayout mExtractListRow;
    public TextView mTitle;
    public TextView mBack;
    public TextView mRight;
    public TextView mReceivePathDatail;
    public TextView mProjectTotal; // 文件总数

    /**
     * Snapshot ids and namespace are filled in initViews, then sent both in the content request of
     * initData and as extras to FerryListActivity.
     */
    private String snapshotNeid;
    private String snapshotNsid;
    private String sendNamespace;
    /**
     * Comes from the "extract_code" intent extra and is passed unchanged to saveExchangeFiles.
     */
    private String extractCode;
    /**
     * Copied from the task detail and handed to the space chooser; it stays 0 when no detail was
     * passed.
     */
    private int pathType;       // 选择的是 self 还是 ent 空间

    /**
     * Built field by field from the intent's detail in initViews, and sent whole to
     * saveExchangeFiles on submit.
     */
    private ExchangeRecord exchangeRecord = new ExchangeRecord();
    /**
     * Overwritten in initViews by the intent extra, which can be null, so initViews and initData
     * both check it before use.
     */
    private ExtractFileDetail extractDetail = new ExtractFileDetail();
    /**
     * Null until the chooser returns an entity; while null, the confirm button does nothing.
     */
    private FileEntity receiveEntity = null;    // 存放选择目录的对象.

    /**
     * Hidden in initViews and shown only after a chosen path splits into at least one segment.
     */
    private LinearLayout allPathLayout;     // 所有的路径
    private TextView allPathText;           // 所有路径的文本

    private void setListeners() {
        // When the guard reports the call as supported the body is skipped; the same pattern opens
        // the other methods.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5590, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mExtractListRow.setOnClickListener(this);
        mReceivePathRow.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
    }

    /**
     * 初始化各种控件等.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both extras are read by key; the detail arrives as a Serializable and may be absent.
        extractDetail = (ExtractFileDetail) getIntent().getSerializableExtra("extract_file");
        extractCode = getIntent().getStringExtra("extract_code");
        if (extractDetail != null) {
            this.exchangeRecord.setSnapshotNeid(extractDetail.getNeid());
            this.exchangeRecord.setSnapshotNsid(extractDetail.getNsid());
            this.exchangeRecord.setSendNamespace(extractDetail.getPathType());
            this.exchangeRecord.setId(extractDetail.getExchangeTaskId());
            this.pathType = extractDetail.getPathType();
        }
        // Namespace code 0 maps to "ent" and 1 to "self"; any other code leaves sendNamespace
        // null, and that null is what the content request and the list extras then carry.
        if (this.exchangeRecord != null) {
            this.snapshotNeid = this.exchangeRecord.getSnapshotNeid();
            this.snapshotNsid = this.exchangeRecord.getSnapshotNsid();
            if (this.exchangeRecord.getSendNamespace() == 0) {
                this.sendNamespace = "ent";
            } else if (this.exchangeRecord.getSendNamespace() == 1) {
                this.sendNamespace = "self";
            }
        }
        // These lookups rely on onCreate having already called setContentView with
        // activity_extract_file.
        this.mExtractListRow = (RelativeLayout) findViewById(R.id.rl_baidu_list);
        this.mReceivePathRow = (RelativeLayout) findViewById(R.id.rl_receive_path);
        this.mName = (TextView) findViewById(R.id.tv_originator_name);
        this.mTime = (TextView) findViewById(R.id.tv_create_time_detail);
        this.mSerialNumber = (TextView) findViewById(R.id.tv_serial_number_detail);
        this.mAccess = (TextView) findViewById(R.id.tv_exchange_access_detail);
        this.mTitle = (TextView) findViewById(R.id.activity_title);
        this.mBack = (TextView) findViewById(R.id.cancel);
        this.mRight = (TextView) findViewById(R.id.tv_right);
        this.mReceivePathDatail = (TextView) findViewById(R.id.tv_receive_path_detail);
        this.mProjectTotal = (TextView) findViewById(R.id.tv_extract_flie_total);

        this.allPathLayout = (LinearLayout) findViewById(R.id.ll_all_path);
        this.allPathText = (TextView) findViewById(R.id.tv_all_path);
        this.allPathLayout.setVisibility(View.GONE);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a detail the four labels keep whatever text the layout gives them.
        if (extractDetail != null) {
            this.mName.setText(this.extractDetail.getLaunchUser());
            this.mTime.setText(this.extractDetail.getCtime());
            this.mSerialNumber.setText(this.extractDetail.getSerialNumber());
            this.mAccess.setText(this.extractDetail.getChannalName());
        }
        this.mTitle.setText(getResources().getString(R.string.extract_file));

        //文件总数
        ExchangeContentRequest request = new ExchangeContentRequest();
        // Asks for the snapshot's entries ordered by mtime descending with deleted entries
        // excluded; only the entry count is used from the reply.
        request.addParam(ExchangeParamKeys.neidKey, this.snapshotNeid).
                addParam(ExchangeParamKeys.nsidKey, this.snapshotNsid)
                .addParam(ExchangeParamKeys.pathTypeKey, this.sendNamespace)
                .addParam(ExchangeParamKeys.sortKey, "desc")
                .addParam(ExchangeParamKeys.includeDeletedKey, false)
                .addParam(ExchangeParamKeys.orderbyKey, "mtime");
        ExchangeManager.getInstance().getContent(request, new ExchangeManager.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 5595, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // With three entries the total label shows exchange_content formatted with 3; a
                // null parse result or null list leaves the label unchanged.
                ExchangeContent content = JSON.parseObject(jsonObject.toString(), ExchangeContent.class);
                if (content != null && content.getContent() != null) {
                    int itemSize = content.getContent().size();
                    mProjectTotal.setText(getString(R.string.exchange_content, itemSize));
                }
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5596, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The server or network message is shown as a short toast and the total label is
                // left as it was.
                ContextBase.getInstance().showToastShort(msg);

            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two ints are boxed and their types given as Integer.TYPE so the guard can match the
        // method's signature.
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Intent.class;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 5592, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any reply carrying data under this request code is
        // applied, even a cancelled one.
        if (requestCode == this.REQUEST_CODE_CHOSE_TRANSFER_PATH && data != null) {
            this.receiveEntity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
            if (this.receiveEntity != null) {
                //所有的路径
                String path = receiveEntity.path;

                this.allPathText.setText(path);

                // For "/docs/report" the split gives ["", "docs", "report"], so the row shows
                // "/report"; for "/" split drops the trailing empty strings, giving length 0,
                // which takes the else branch and shows the space name instead.
                String[] pathList = path.split("/");
                if (pathList.length > 0) {
                    this.mReceivePathDatail.setText("/" + pathList[pathList.length - 1]);
                    this.allPathLayout.setVisibility(View.VISIBLE);
                } else {
                    this.allPathLayout.setVisibility(View.GONE);
                    // A pathType other than "ent" or "self" leaves the row's previous text in
                    // place.
                    if (TextUtils.equals(this.receiveEntity.pathType, "ent")) {
                        this.mReceivePathDatail.setText(PreferenceStore.getInstance().getCompanySpaceName());
                    } else if (TextUtils.equals(this.receiveEntity.pathType, "self")) {
                        this.mReceivePathDatail.setText(PreferenceStore.getInstance().getSelfSpaceName());
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5591, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.cancel) {
            finish();
            // 提取
        } else if (v.getId() == R.id.tv_right) {
            // finish runs right after the save request is started, without waiting for its
            // callback.
            if (receiveEntity != null) {
                submitExtract(this.receiveEntity);
                finish();
            }
        } else if (v.getId() == R.id.rl_baidu_list) { // 提取列表
            // The list screen gets the same snapshot ids and namespace used for the file count, so
            // it lists the entries that were counted.
            startActivity(new Intent(ExtractFileActivity.this, FerryListActivity.class)
                    .putExtra("preview_type", 1)
                    .putExtra("snapshotNeid", this.snapshotNeid)
                    .putExtra("mSnapshotNsid", this.snapshotNsid)
                    .putExtra("exchange_type", 0)
                    .putExtra("mSnapshotSendNamespace", this.sendNamespace));
            // 接收路径
        } else if (v.getId() == R.id.rl_receive_path) {
            // The pick comes back asynchronously through onActivityResult, with pathType limiting
            // which space is offered.
            ExchangeManager.getInstance().openSpaceChooser(ExtractFileActivity.this, REQUEST_CODE_CHOSE_TRANSFER_PATH, pathType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5587, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_file);
        // Order matters: initViews binds the views and snapshot fields that setListeners
        // attaches listeners to and that initData sends in its request.
        initViews();
        setListeners();
        initData();
    }

    /**
     * 提交提取请求.
     */
    private void submitExtract(FileEntity baiduFileEntity) {
        if (PatchProxy.proxy(new Object[]{baiduFileEntity}, this, changeQuickRedirect, false, 5593, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The record, the chosen target entity and the extract code together make up the save
        // request.
        ExchangeManager.getInstance().saveExchangeFiles(this, this.exchangeRecord, baiduFileEntity, this.extractCode, new ExchangeManager.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 5597, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Success reruns initData, which reloads the detail labels and fetches the file
                // count again.
                initData();
            }

            @Override
            public void onError(String msg) {
                // Unlike the other callbacks this one has no redirect guard, so its only step is
                // the toast.
                ContextBase.getInstance().showToastShort(msg);
            }
        });

    }
}
