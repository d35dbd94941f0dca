/*
 * Lets the user name a new file or folder, pick where it goes and, in some cases, which data
 * center it lives in, then creates it. onCreate reads the destination folder and the new type from
 * the intent, builds the views and enables OK only when the presenter allows that type in that
 * folder. Tapping the location or data center row opens a chooser whose pick returns through
 * onActivityResult and replaces folderInfo or selectedDataCenter. On OK the name is validated,
 * then either a CreateDirRequest goes straight to the server for a private-data-center folder, or
 * storage permission is requested and the work is handed to CreateFileController. readIntentExtras
 * must run before initViews, because initViews reads both folderInfo and newType.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.activity.DataCenterActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.DataCenterInfo;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.create.CreateFileController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves as the click listener for every view wired in initViews and as the CreateFolderListener
 * handed to the CreateFileController constructor in onCreate.
 */
public class NewEditInfoActivity extends BaseActivity implements
        View.OnClickListener, CreateFileController.CreateFolderListener {
    /**
     * Read by every PatchProxy.proxy guard below; when a guard reports isSupported, a Robust patch
     * has handled the call and the original body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton;
    private TextView titleText;
    private TextView nameTitleText;
    private EditText nameEdit;
    private TextView currentPositionText;
    private TextView selectOtherPositionText;
    private Button okButton;
    private ImageView cleanButton;

    /**
     * Destination folder; readIntentExtras never leaves it null because a blank FileEntity
     * replaces a missing extra, and a pick with request code 0 replaces it.
     */
    private FileEntity folderInfo;
    private LinearLayout dataCenterLayout;
    /**
     * Stays null unless initViews or onActivityResult sets it; the entry with id -1 is the default
     * one, and an entry with no alias means none has been chosen yet.
     */
    private DataCenterInfo selectedDataCenter;
    private TextView dataCenterNameText;

    /**
     * Read from the "new_type" extra; it picks the title, the prefilled name, whether the data
     * center row shows, and which creation path OK takes. A missing extra yields 0, which falls to
     * the folder branch in initViews.
     */
    private int newType;

    /**
     * 数据中心存储偏好
     */
    private PreferenceStore dataCenterHelper;
    /**
     * Validates names, decides whether OK is enabled and performs local creation; it is built in
     * onCreate before anything calls it.
     */
    private CreateFileController presenter;

    @Override
    public void onClick(View v) {
        // Returns at once when a patch has taken over this click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8359, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Location picker; its answer comes back in onActivityResult under request code 0.
        if (v.getId() == R.id.tv_select_other_position) {
            Intent toSelectPathIntent = new Intent(this,
                    ChoseUploadPathActivity.class);
            toSelectPathIntent.putExtra("box_intent_chose_new_position", true);
            startActivityForResult(toSelectPathIntent, 0);
        } else if (v.getId() == R.id.ll_data_center) {
            // Ignores the tap until initViews or a location pick has set a data center, so the id
            // read below is never taken from null.
            if (null == selectedDataCenter) {
                return;
            }
            Intent intent = new Intent(this,
                    DataCenterActivity.class);
            // Passes the current id; the chosen data center comes back under
            // box_intent_select_data_center with request code 1.
            intent.putExtra("box_intent_data_center_id", selectedDataCenter.id);
            startActivityForResult(intent,
                    1);
        } else if (v.getId() == R.id.btn_ok) {
            String itemType = "";
            // Maps each known newType to the item type passed to validateFileName and to the
            // presenter; an unlisted type keeps the initial value.
            if (newType == 65539) {
                itemType = "";
            } else if (newType == 65538) {
                itemType = "";
            } else if (newType == 65537) {
                itemType = "";
            } else if (newType == 65540) {
                itemType = "";
            } else if (newType == 65541) {
                itemType = "";
            } else if (newType == 65542) {
                itemType = "";
            }
            // The anonymous callbacks below need final copies of the type and the name.
            final String finalItemType = itemType;
            // Trimming keeps surrounding spaces out of the name, so "  notes " is checked and
            // created as "notes".
            final String name = nameEdit.getText().toString().trim();

            // An invalid name stops here and nothing is sent or created.
            if (!presenter.validateFileName(folderInfo.path, name, itemType)) {
                return;
            }

            // Server-side path: type 65539, a private data center in the stored preference, and a
            // destination that is folderDcType 4 or isEntRootFloder; every other case takes the
            // permission path below.
            if ((newType == 65539)
                    && (dataCenterHelper.isPrivateDc())
                    && (folderInfo.folderDcType == 4 || folderInfo.isEntRootFloder())) {

                // 新建文件夹 -> 私有数据中心
                CreateDirRequest request = new CreateDirRequest();
                // The request is built from the destination folder, the chosen data center id and
                // the name.
                request.setParams(folderInfo, selectedDataCenter.id, name);
                request.addParam("", selectedDataCenter.id);
                RequestManager.requestObject(request,
                        new JsonObjectCallback<JSONObject>() {
                            @Override
                            public void onResult(int status, org.json.JSONObject data) {
                                if (PatchProxy.proxy(new Object[]{Integer.valueOf(status), data}
                                        , this, changeQuickRedirect, false, 8363
                                        , new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Progress is dismissed before the null check, so even a reply
                                // with no body clears it.
                                dismissProgress();
                                if (data == null) return;
                                // Only status 200 counts as success and closes the screen; for any
                                // other status the server's message is shown when it is not empty,
                                // and the screen stays open.
                                if (status == 200) {
                                    ContextBase.getInstance().showToast(
                                            R.string.text_new_floder_success, Toast.LENGTH_SHORT);
                                    finish();
                                } else {
                                    String msg = data.optString("message");
                                    if (!StringUtils.isEmpty(msg)) {
                                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        });
            } else {
                // 新建文件 / 新建文件夹
                PermissionHelper.getInstance().requestPermission(this, R.string.permission_prompt_message_storage,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionGrantCallback() {
                            @Override
                            public void onGranted() {
                                // Runs only after storage permission is granted.
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8364
                                        , new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // For a folder in an accessible location, an empty alias means the
                                // placeholder from initViews is still in place, so the user is
                                // asked to choose a data center first.
                                if ("folder".equals(finalItemType) && AppUtil.isFileAccessible(folderInfo)) {
                                    // 新建文件夹：检查选择的数据中心
                                    if (TextUtils.isEmpty(selectedDataCenter.alias)) {
                                        ContextBase.getInstance().showToastShort(R.string.text_choose_datacenter);
                                        return;
                                    }
                                    // The presenter receives the data center id and region as well
                                    // as the name.
                                    presenter.createFolder(name, folderInfo, finalItemType, selectedDataCenter.id, selectedDataCenter.regionName);
                                } else {
                                    // Every other case creates the item without any data center.
                                    presenter.createItem(name, folderInfo, finalItemType);
                                }
                            }
                        });
            }
        }
        /**
         * 清空按钮
         */
        else if (v.getId() == R.id.iv_clean) {
            // Clearing the text also hides this button through the watcher set up in initViews.
            nameEdit.setText("");
        } else if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8355, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Order matters: the presenter must exist before updateOkButton, and readIntentExtras must
        // fill newType and folderInfo before initViews reads them.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_new_edit_info);
        dataCenterHelper = PreferenceStore.getInstance();
        presenter = new CreateFileController(this, this);
        readIntentExtras();
        initViews();

        updateOkButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 8360, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser closed without a result returns null data, which leaves the current state
        // unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            FileEntity file = (FileEntity) data
                    .getSerializableExtra("box_intent_fileentity");
            if (file != null) {
                // Whether OK is enabled depends on the folder, so it is checked again as soon as
                // the folder changes.
                folderInfo = file;

                updateOkButton();
                // A location that qualifies for the private data center starts at the default
                // cloud, as initViews sets it, when none was set for the first one.
                if (selectedDataCenter == null && dataCenterHelper.isPrivateDc()
                        && (folderInfo.folderDcType == 4 || folderInfo.isEntRootFloder()) && (65539 == newType)) {
                    dataCenterLayout.setVisibility(View.VISIBLE);
                    selectedDataCenter = new DataCenterInfo();
                    selectedDataCenter.id = -1;
                    selectedDataCenter.alias = getResources().getString(R.string.text_data_center_lenovo_cloud);
                    dataCenterNameText.setText(selectedDataCenter.alias);
                }

                // Shows the new destination in the same format initViews used.
                currentPositionText.setText(AppUtil.getPathDisplayName(this,
                        file.path,
                        file.pathType));
            }
        }

        // Result of the data center chooser launched with request code 1 from onClick.
        if (requestCode == 1) {
            DataCenterInfo dataCenter = (DataCenterInfo) data
                    .getSerializableExtra("box_intent_select_data_center");
            if (null != dataCenter) {
                selectedDataCenter = dataCenter;
                dataCenterNameText.setText(dataCenter.alias);
                dataCenterNameText.setTextColor(Color.parseColor(""));
            }
        }
    }

    private void updateOkButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8356, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The button is enabled exactly when the presenter allows newType in folderInfo, and it is
        // rechecked whenever the folder changes.
        if (presenter.hasPermission(folderInfo, newType)) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * 读取传入的目录信息和新建类型
     */
    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = this.getIntent();
        folderInfo = (FileEntity) this.getIntent()
                .getSerializableExtra("folder_info");
        // A blank entity lets later reads of folderInfo fields go ahead without null checks.
        if (folderInfo == null) {
            folderInfo = new FileEntity();
        }
        // getInt returns 0 when the key is absent.
        newType = intent.getExtras().getInt("new_type");

    }

    /**
     * 初始化界面UI
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8358, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.activity_title);

        nameTitleText = (TextView) findViewById(R.id.tv_new_name_title);

        nameEdit = (EditText) findViewById(R.id.et_new_name);

        dataCenterLayout = (LinearLayout) findViewById(R.id.ll_data_center);
        dataCenterNameText = (TextView) findViewById(R.id.tv_data_center_name);

        LinearLayout currentPositionLayout = (LinearLayout) findViewById(R.id.ll_current_position);
        currentPositionText = (TextView) findViewById(R.id.tv_current_position);

        selectOtherPositionText = (TextView) findViewById(R.id.tv_select_other_position);
        okButton = (Button) findViewById(R.id.btn_ok);
        cleanButton = (ImageView) findViewById(R.id.iv_clean);

        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cleanButton.setOnClickListener(this);
        selectOtherPositionText.setOnClickListener(this);
        dataCenterLayout.setOnClickListener(this);

        // The current time, formatted, is the prefilled name for text, note and folder types.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("");
        String defaultName = sdf.format(date);
        if (newType == 65538) {

            titleText.setText(R.string.create_new_txt);
            nameTitleText.setText(R.string.text_new_file_name);
            nameEdit.setHint(R.string.edit_file_null);
            nameEdit.setText(defaultName);

        } else if (newType == 65537) {

            titleText.setText(R.string.create_new_note);
            nameTitleText.setText(R.string.text_new_file_name);
            nameEdit.setHint(R.string.edit_file_null);
            nameEdit.setText(defaultName);

        } else if (newType == 65540) {
            // The office document types prefill the name with their own title string instead of
            // the time.
            titleText.setText(R.string.text_create_word);
            nameEdit.setText(R.string.text_create_word);
            nameTitleText.setText(R.string.text_new_file_name);
            nameEdit.setHint(R.string.edit_file_null);
        } else if (newType == 65541) {
            titleText.setText(R.string.text_create_excel);
            nameEdit.setText(R.string.text_create_excel);
            nameTitleText.setText(R.string.text_new_file_name);
            nameEdit.setHint(R.string.edit_file_null);
        } else if (newType == 65542) {
            titleText.setText(R.string.text_create_ppt);
            nameEdit.setText(R.string.text_create_ppt);
            nameTitleText.setText(R.string.text_new_file_name);
            nameEdit.setHint(R.string.edit_file_null);
        } else {

            // Reached for 65539 and for any unlisted type, including the 0 from a missing extra.
            titleText.setText(R.string.create_new_folder);
            nameTitleText.setText(R.string.text_new_folder_name);
            nameEdit.setHint(R.string.edit_dir_null);
            nameEdit.setText(defaultName);
        }

        if (folderInfo != null) {
            if (dataCenterHelper.isPrivateDc()) {
                // A private-data-center folder destination starts with the default entry, id -1;
                // onActivityResult repeats this block after a new location is picked.
                if ((folderInfo.folderDcType == 4 || folderInfo.isEntRootFloder()) && (65539 == newType)) {
                    dataCenterLayout.setVisibility(View.VISIBLE);
                    selectedDataCenter = new DataCenterInfo();
                    selectedDataCenter.id = -1;
                    selectedDataCenter.alias = getResources().getString(R.string.text_data_center_lenovo_cloud);
                    dataCenterNameText.setText(selectedDataCenter.alias);
                } else {
                    dataCenterLayout.setVisibility(View.GONE);
                }
            } else {
                dataCenterLayout.setVisibility(View.GONE);
            }
            currentPositionText.setText(AppUtil.getPathDisplayName(this,
                    folderInfo.path,
                    folderInfo.pathType));
        }
        if (folderInfo != null) {
            // Runs after the block above: for type 65539 in an accessible location it replaces any
            // default entry with an empty DataCenterInfo and shows the choose prompt, and that
            // empty alias is what onGranted checks.
            if (AppUtil.isFileAccessible(folderInfo)) {
                if (newType == 65539) {
                    selectedDataCenter = new DataCenterInfo();
                    dataCenterLayout.setVisibility(View.VISIBLE);
                    dataCenterNameText.setText(R.string.text_choose_datacenter);
                    dataCenterNameText.setTextColor(Color.parseColor(""));
                }
            }
        }

        // Makes the clean button match the prefilled name before any typing happens.
        if (TextUtils.isEmpty(nameEdit.getText())) {
            cleanButton.setVisibility(View.GONE);
        } else {
            cleanButton.setVisibility(View.VISIBLE);
        }

        // Keeps the clean button shown only while the field holds text.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 8362
                        , new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (TextUtils.isEmpty(s)) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onCreateFolderSucceeded(FileEntity createdFolder, boolean shared) {
        // The boolean is boxed as a byte, 1 or 0, for the proxy argument array.
        if (PatchProxy.proxy(new Object[]{createdFolder, Byte.valueOf(shared ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8361, new Class[]{FileEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The screen closes after any successful folder creation, whether or not the folder is
        // shared.
        finish();
    }
}
