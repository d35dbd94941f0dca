/*
 * Lets the user name and create a new folder, note, text file or Office document under a chosen
 * parent folder, and for some folders pick a data center. onCreate reads the parent entry and type
 * code from the launching intent, sets up the views for that type, then shows or hides the
 * data-center panel. Picking another location through a result activity refreshes the path text
 * and re-runs the data-center step. Pressing OK maps the type code to a suffix, validates the
 * name, checks create permission, requests storage permission and then calls CreateFileController.
 * The controller's success callback opens the new item's location on the main screen and closes
 * this one; the fields parentEntity, newType and dataCenterInfo carry the state between these
 * steps.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.FragmentTransaction;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.fragment.DataCenterFragment;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.DataCenterInfo;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.create.CreateFileController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @description 新建文件夹 界面
 */
public class CreateFolderActivity extends BaseActivity implements View.OnClickListener,
        CreateFileController.CreateFolderListener {

    /**
     * Hot-patch redirect used by every PatchProxy guard in this class; when the proxy reports a
     * call as supported, the method returns at once, or returns the patched result, without
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private TextView titleView;
    private TextView newNameTitleView;
    private EditText nameEditText;
    private LinearLayout dataCenterLayout;
    private TextView currentPositionText;
    private LinearLayout currentPositionLayout;
    private Button okButton;
    private ImageView cleanButton;

    /**
     * Destination folder; initData replaces a missing extra with an empty FileEntity, so later
     * code reads it without null checks, and onActivityResult replaces it when the user picks
     * another location.
     */
    private FileEntity parentEntity;
    // 65537 note, 65538 txt, 65539 folder, 65540 word, 65541 excel, 65542 ppt
    private int newType;

    /**
     * Validates names, checks create permission and performs the creation, then reports back to
     * this activity through the CreateFolderListener callbacks.
     */
    private CreateFileController presenter;
    private PreferenceStore dataCenterManager;
    /**
     * Data center passed to folder creation; loadDataCenter seeds it with a default entry, and the
     * fragment's selection callback overwrites it.
     */
    private DataCenterInfo dataCenterInfo;

    /**
     * Must run after initData, because the titles, hints and default name depend on newType and
     * the path line depends on parentEntity.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7273, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.backButton = (ImageView) findViewById(R.id.back);
        this.titleView = (TextView) findViewById(R.id.activity_title);
        this.newNameTitleView = (TextView) findViewById(R.id.tv_new_name_title);
        this.nameEditText = (EditText) findViewById(R.id.et_new_name);
        this.dataCenterLayout = (LinearLayout) findViewById(R.id.ll_data_center);
        this.currentPositionText = (TextView) findViewById(R.id.tv_current_position);
        this.currentPositionLayout = (LinearLayout) findViewById(R.id.ll_current_position);
        this.okButton = (Button) findViewById(R.id.btn_ok);
        this.cleanButton = (ImageView) findViewById(R.id.iv_clean);

        this.backButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.cleanButton.setOnClickListener(this);
        this.currentPositionLayout.setOnClickListener(this);

        // Types 65537 and 65538 start with an empty name and show only a hint; Word, Excel and PPT
        // prefill the name with their title string; any other code, including 65539, gets the
        // folder texts and a prefilled folder name.
        if (newType == 65538) {
            titleView.setText(R.string.create_new_txt);
            newNameTitleView.setText(R.string.text_new_file_name);
            nameEditText.setHint(R.string.edit_file_null);
        } else if (newType == 65537) {
            titleView.setText(R.string.create_new_note);
            newNameTitleView.setText(R.string.text_new_file_name);
            nameEditText.setHint(R.string.edit_file_null);
        } else if (newType == 65540) {
            titleView.setText(R.string.text_create_word);
            nameEditText.setText(R.string.text_create_word);
            newNameTitleView.setText(R.string.text_new_file_name);
            nameEditText.setHint(R.string.edit_file_null);
        } else if (newType == 65541) {
            titleView.setText(R.string.text_create_excel);
            nameEditText.setText(R.string.text_create_excel);
            newNameTitleView.setText(R.string.text_new_file_name);
            nameEditText.setHint(R.string.edit_file_null);
        } else if (newType == 65542) {
            titleView.setText(R.string.text_create_ppt);
            nameEditText.setText(R.string.text_create_ppt);
            newNameTitleView.setText(R.string.text_new_file_name);
            nameEditText.setHint(R.string.edit_file_null);
        } else {
            titleView.setText(R.string.create_new_folder);
            newNameTitleView.setText(R.string.folder_name);
            nameEditText.setHint(R.string.folder_name_input_hint);
            nameEditText.setText(R.string.create_new_folder);
        }

        if (parentEntity != null) {
            currentPositionText.setText(buildPathText(this, parentEntity));
        }
        // Sets the clear button's first visibility from the prefilled name, since the watcher
        // added below fires only on later edits.
        if (TextUtils.isEmpty(nameEditText.getText())) {
            cleanButton.setVisibility(View.GONE);
        } else {
            cleanButton.setVisibility(View.VISIBLE);
        }
        nameEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (PatchProxy.proxy(new Object[]{charSequence, new Integer(i), new Integer(i1), new Integer(i2)}, this, changeQuickRedirect, false, 7281, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Deleting the last character empties the text and hides the clear button; typing
                // one character shows it again.
                if (TextUtils.isEmpty(charSequence)) {
                    cleanButton.setVisibility(View.GONE);
                } else {
                    cleanButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 是否显示数据中心
     */
    private boolean shouldShowDataCenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7274, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Stays false unless the type is 65539, so all non-folder types get false; for folders it
        // becomes true when the store reports a private data center and the parent has
        // folderDcType 4 or isEntRootFloder is true, or when AppUtil.isFileAccessible accepts the
        // parent.
        boolean result = false;
        if (parentEntity != null) {
            if (dataCenterManager.isPrivateDc()) {
                if (parentEntity.folderDcType == 4 || parentEntity.isEntRootFloder()) {
                    if (newType == 65539) {
                        result = true;
                    }
                }
            }
            if (AppUtil.isFileAccessible(parentEntity)) {
                if (newType == 65539) {
                    result = true;
                }
            }
        }
        return result;
    }

    private void loadDataCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the panel is shown, dataCenterInfo is reset to a default entry with id -1 and the
        // cloud alias; that id becomes the fragment's preselected id.
        if (shouldShowDataCenter()) {
            dataCenterLayout.setVisibility(View.VISIBLE);
            dataCenterInfo = new DataCenterInfo();
            dataCenterInfo.id = -1;
            dataCenterInfo.alias = getResources().getString(R.string.text_data_center_lenovo_cloud);
        } else {
            dataCenterLayout.setVisibility(View.GONE);
        }
        // The fragment is recreated whenever dataCenterInfo is non-null, which includes a value
        // kept from an earlier call; replace leaves only one fragment in the container.
        if (dataCenterInfo != null) {
            DataCenterFragment fragment = createDataCenterFragment(dataCenterInfo);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, fragment);
            ft.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7276, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the location picker started from onClick; the chosen folder
        // becomes the new parent, its path is shown and the data-center panel is re-evaluated for
        // it.
        if (data != null && requestCode == 0) {
            FileEntity entity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
            if (entity != null) {
                parentEntity = entity;
                currentPositionText.setText(buildPathText(this, parentEntity));
                loadDataCenter();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7275, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the location picker with the flag for choosing a new position; its result arrives
        // in onActivityResult under request code 0.
        if (view.getId() == R.id.ll_current_position) {
            Intent intent = new Intent(this, ChoseUploadPathActivity.class);
            intent.putExtra("box_intent_chose_new_position", true);
            startActivityForResult(intent, 0);
        } else if (view.getId() == R.id.btn_ok) {
            // Maps the type code to a suffix, for example 65540 gives "docx"; 65539 and any
            // unknown code fall through to "folder", which also selects the folder branch in
            // onGranted.
            String fileSuffix;
            if (newType == 65538) {
                fileSuffix = "txt";
            } else if (newType == 65537) {
                fileSuffix = "leboxnote";
            } else if (newType == 65540) {
                fileSuffix = "docx";
            } else if (newType == 65541) {
                fileSuffix = "xlsx";
            } else if (newType == 65542) {
                fileSuffix = "pptx";
            } else {
                fileSuffix = "folder";
            }
            // Trimmed so leading or trailing spaces are not part of the validated or created name;
            // if validation fails, the click ends here with nothing created.
            final String name = nameEditText.getText().toString().trim();
            if (!presenter.validateFileName(parentEntity.path, name, fileSuffix)) {
                return;
            }
            // Create permission is checked only after the name passes validation, and the storage
            // permission request comes last, so creation runs only inside onGranted.
            if (!canCreate()) {
                Toast.makeText(this, getString(com.zalsatec.basecontroller.R.string.has_no_create_permission), Toast.LENGTH_SHORT).show();
                return;
            }
            PermissionHelper.getInstance().requestPermission(this, R.string.permission_prompt_message_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionGrantCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7282, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Only folders that show the data center panel go through
                    // createFolder with the data center. An empty alias means no data center is chosen, so
                    // the user gets a toast and nothing is created.
                    if ("folder".equals(fileSuffix) && shouldShowDataCenter() && dataCenterInfo != null) {
                        if (TextUtils.isEmpty(dataCenterInfo.alias)) {
                            ContextBase.getInstance().showToastShort(R.string.text_choose_datacenter);
                        } else {
                            presenter.createFolder(
                                    name,
                                    parentEntity,
                                    fileSuffix,
                                    dataCenterInfo.id,
                                    dataCenterInfo.regionName
                            );
                        }
                    } else {
                        presenter.createItem(name, parentEntity, fileSuffix);
                    }
                }
            });
        } else if (view.getId() == R.id.iv_clean) {
            // Clearing the text fires the watcher, which then hides this clear button.
            nameEditText.setText("");
        } else if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7268, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_create_folder);
        // The store and controller must exist before loadDataCenter, because it calls
        // shouldShowDataCenter; initData must run before initViews, which reads newType and
        // parentEntity.
        dataCenterManager = PreferenceStore.getInstance();
        presenter = new CreateFileController(this, this);
        initData();
        initViews();
        loadDataCenter();
    }

    @Override
    public void onCreateFolderSucceeded(FileEntity entity, boolean shouldPreview) {
        // The shouldPreview flag is not used; every success navigates to the location of the
        // created entry and then closes this screen.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 7278, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        openFolderLocation(entity);
        finish();
    }

    private boolean canCreate() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7271, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Uses the current parent and type code, so a location picked after the screen opened is
        // the one checked.
        return presenter.hasPermission(parentEntity, newType);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7272, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        parentEntity = (FileEntity) getIntent().getSerializableExtra("folder_info");
        if (parentEntity == null) {
            parentEntity = new FileEntity();
        }

        // A missing "new_type" key gives 0 from getInt, which falls into the folder branches of
        // initViews and onClick.
        newType = intent.getExtras().getInt("new_type");
    }

    private DataCenterFragment createDataCenterFragment(DataCenterInfo defaultInfo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{defaultInfo}, this, changeQuickRedirect, false, 7270, new Class[]{DataCenterInfo.class}, DataCenterFragment.class);
        if (proxyResult.isSupported) {
            return (DataCenterFragment) proxyResult.result;
        }
        DataCenterFragment fragment = new DataCenterFragment();
        fragment.setDataCenterSelectListener(new DataCenterFragment.DataCenterSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataCenterSelected(DataCenterInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 7280, new Class[]{DataCenterInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Null selections are ignored, so dataCenterInfo keeps its previous value.
                if (info != null) {
                    dataCenterInfo = info;
                }
            }
        });
        Bundle args = new Bundle();
        // Without a default entry the fragment gets an empty argument bundle and no preselected
        // id.
        if (defaultInfo != null) {
            args.putInt("box_intent_data_center_id", defaultInfo.id);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private String buildPathText(Context context, FileEntity fileEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, fileEntity}, this, changeQuickRedirect, false, 7277, new Class[]{Context.class, FileEntity.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Prefixes the path with the display name of its space type after dropping one trailing
        // slash; for example "/docs/" gives the name followed by "/docs", and the root "/" gives
        // the name alone.
        String positionPath = fileEntity.path;
        String pathType = fileEntity.pathType;
        if (positionPath.endsWith("/")) {
            if (positionPath.equals("/")) {
                return AppUtil.getSpaceDisplayName(context, pathType);
            }
            positionPath = positionPath.substring(0, positionPath.length() - 1);
        }
        return AppUtil.getSpaceDisplayName(context, pathType) + positionPath;
    }

    private void openFolderLocation(FileEntity mEntity) {
        if (PatchProxy.proxy(new Object[]{mEntity}, this, changeQuickRedirect, false, 7279, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds a fresh entry with only the fields the main screen needs to locate the folder:
        // path type and path, plus from and prefix_neid for share_in entries and neid and nsid for
        // group entries.
        FileEntity entity = new FileEntity();
        entity.pathType = mEntity.pathType;
        entity.path = mEntity.path;
        if (TextUtils.equals("share_in", mEntity.pathType)) {
            entity.from = mEntity.from;
            entity.prefix_neid = mEntity.prefix_neid;
        }

        if (entity.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
            entity.neid = mEntity.neid;
            entity.nsid = mEntity.nsid;
        }

        // The main screen receives the entry under the "location_folder" key.
        Bundle param = new Bundle();
        param.putSerializable("location_folder", entity);
        Navigator.openMain(this, param);
    }
}
