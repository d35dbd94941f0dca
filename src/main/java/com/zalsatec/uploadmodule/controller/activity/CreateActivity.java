/*
 * Lets the user name and create a new item, either a folder or one of several document types
 * picked by the new_type extra, inside a target folder. onCreate reads the target folder and type
 * from the intent, sets the title, icon and prefilled name for that type, and decides whether to
 * show a data-center picker fragment. Tapping the position row opens ChoseUploadPathActivity; its
 * result replaces the target folder and re-checks the picker. Confirm checks the name and create
 * permission through CreateFileController, asks for storage permission, then calls createFolder or
 * createItem; the controller answers through onCreateFolderSucceeded, which navigates or previews
 * and then finishes. Most methods first call PatchProxy.proxy and return its result instead of
 * running their own body when it reports isSupported.
 */
package com.zalsatec.uploadmodule.controller.activity;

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
import com.zalsatec.basecontroller.helper.FilePreviewLauncher;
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
 * 新建文件/文件夹界面
 * 支持选择目标文件夹, 新建文件夹时可选择数据中心
 */
public class CreateActivity extends BaseActivity implements View.OnClickListener, CreateFileController.CreateFolderListener {
    /**
     * Hook read by every PatchProxy.proxy call in this class to decide whether a patch replaces a
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backImage;// 添加文件夹返回按钮
    private TextView titleTextView;// 新建文件夹界面标题
    private TextView nameTitleTextView;// 新建文件夹，文件名称
    private EditText nameEditText;// 文件名称编辑
    private LinearLayout dataCenterLayout;// 数据中心选择
    private TextView currentPositionTextView;// 目标文件夹
    private LinearLayout currentPositionLayout;// 目标文件夹根布局
    private Button okButton;// 新建文件夹界面，确认按钮
    private ImageView cleanEditImage;// 清除编辑内容按钮
    private ImageView titleIconImage;// 界面标题前的图标

    /**
     * Created in onCreate with this activity passed as both arguments; the click handlers rely on
     * it for name checks, permission and creation.
     */
    private CreateFileController createPresenter; // 创建文件管理控制器
    private PreferenceStore dcConfig; // 数据中心本地存储配置
    /**
     * Replaced by a new empty FileEntity when folder_info is missing, and swapped by
     * onActivityResult when the user picks another folder.
     */
    private FileEntity currentFolder;// 目标文件夹
    /**
     * Read from new_type with 0 as default; any value other than 65537, 65538, 65540, 65541 and
     * 65542 takes the folder branches in initViews and onClick.
     */
    private int newType; // 新建文件类型, 文件或文件夹

    // 当前选中的数据中心
    private DataCenterInfo selectedDataCenter;


    /**
     * 判断是否显示数据中心选择
     * 仅在新建文件夹时支持
     */
    private boolean shouldShowDataCenter() {
        // When a patch handles the call, its boolean is returned and the checks below are skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8157, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Without a target folder the picker stays hidden.
        if (this.currentFolder == null) {
            return false;
        }

        boolean shouldShow = false;
        // 私有数据中心
        if (this.dcConfig.isPrivateDc()) {
            // 数据中心根目录或企业空间根目录下新建文件夹
            if ((this.currentFolder.folderDcType == 4 || this.currentFolder.isEntRootFloder()) && this.newType == 65539) {
                shouldShow = true;
            }
        }
        // Separately, a target for which AppUtil.isFileAccessible holds also shows it for newType
        // 65539; either branch alone is enough.
        if (AppUtil.isFileAccessible(this.currentFolder) && newType == 65539) {
            shouldShow = true;
        }
        return shouldShow;
    }

    private void setupDataCenterFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8152, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (shouldShowDataCenter()) {
            dataCenterLayout.setVisibility(View.VISIBLE);
            // 初始化为默认云空间
            selectedDataCenter = new DataCenterInfo();
            // Default selection with id -1 and an alias read from string resources; this id
            // becomes the fragment's initial value.
            selectedDataCenter.id = -1;
            selectedDataCenter.alias = getResources().getString(R.string.text_data_center_lenovo_cloud);
        } else {
            dataCenterLayout.setVisibility(View.GONE);
        }

        // Runs whenever a selection exists, even if the layout was just hidden; replace keeps one
        // fragment in the container, so repeated calls from onActivityResult do not stack copies.
        if (selectedDataCenter != null) {
            DataCenterFragment fragment = createDataCenterFragment(selectedDataCenter);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 8159, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent changes nothing.
        if (data == null) {
            return;
        }

        // Request code 0 is the one onClick uses for the folder chooser.
        switch (requestCode) {
            case 0: {
                FileEntity selectedEntity = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
                if (selectedEntity != null) {
                    // A new target updates the path label and re-runs the picker check, because
                    // visibility depends on the folder.
                    currentFolder = selectedEntity;
                    currentPositionTextView.setText(getDisplayPath(CreateActivity.this, currentFolder));
                    setupDataCenterFragment();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8158, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_current_position) {
            // select folder path
            Intent intent = new Intent(CreateActivity.this, ChoseUploadPathActivity.class);
            intent.putExtra("box_intent_chose_new_position", true);
            startActivityForResult(intent, 0);
        } else if (id == R.id.btn_ok) {
            String type;
            // Maps newType to the type string sent to the controller, e.g. 65540 becomes docx; any
            // unlisted value, 0 included, becomes folder.
            if (newType == 65538) {
                type = "txt";
            } else if (newType == 65537) {
                type = "leboxnote";
            } else if (newType == 65540) {
                type = "docx";
            } else if (newType == 65541) {
                type = "xlsx";
            } else if (newType == 65542) {
                type = "pptx";
            } else {
                type = "folder";
            }

            final String capturedType = type;
            // Trimmed, so surrounding spaces are neither validated nor sent.
            final String name = nameEditText.getText().toString().trim();
            // 检查文件名合法性
            if (!createPresenter.validateFileName(currentFolder.path, name, capturedType)) {
                return;
            }
            // 没有新建权限时提示
            if (!hasCreatePermission()) {
                Toast.makeText(this, getString(com.zalsatec.basecontroller.R.string.has_no_create_permission), Toast.LENGTH_SHORT).show();
                return;
            }

            // Creation happens only inside onGranted; capturedType and name are final so the
            // anonymous callback can read them.
            PermissionHelper.getInstance().requestPermission(this, R.string.permission_prompt_message_storage,
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    new PermissionHelper.PermissionGrantCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onGranted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8165, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            // 新建文件夹且可选择数据中心时, 需要带上选中的数据中心和地域
                            if ("folder".equals(capturedType) && AppUtil.isFileAccessible(currentFolder) && selectedDataCenter != null) {
                                // 未选择数据中心时提示
                                if (TextUtils.isEmpty(selectedDataCenter.alias)) {
                                    ContextBase.getInstance().showToastShort(R.string.text_choose_datacenter);
                                    return;
                                }
                                // 调用带数据中心参数的folder接口
                                createPresenter.createFolder(name, currentFolder, capturedType, selectedDataCenter.id, selectedDataCenter.regionName);
                                return;
                            }

                            // 创建文件或文件夹
                            createPresenter.createItem(name, currentFolder, capturedType);
                        }
                    });
        } else if (id == R.id.iv_clean) {
            // Clearing fires onTextChanged, which hides this button.
            nameEditText.setText("");
        } else if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8151, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_create_folder);
        // Order matters: dcConfig and createPresenter must exist, and readIntentExtras must set
        // currentFolder and newType, before initViews and setupDataCenterFragment read them.
        this.dcConfig = PreferenceStore.getInstance();
        createPresenter = new CreateFileController(this, this);
        readIntentExtras();
        initViews();
        setupDataCenterFragment();
    }

    @Override
    public void onCreateFolderSucceeded(FileEntity newFile, boolean shouldPreview) {
        // shouldPreview is boxed as a Byte only for the patch arguments; the body below uses the
        // boolean.
        final byte b = shouldPreview ? (byte) 1 : (byte) 0;
        if (PatchProxy.proxy(new Object[]{newFile, Byte.valueOf(b)}, this, changeQuickRedirect, false, 8161, new Class[]{FileEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Folders get a toast and the main screen opened at their location; files open a preview
        // only when shouldPreview is true. The screen finishes in all cases.
        if (newFile.isDir) {
            ContextBase.getInstance().showToast(R.string.text_new_floder_success, Toast.LENGTH_SHORT);
            openLocationFolder(newFile);
        } else if (shouldPreview) {
            FilePreviewLauncher.openPreview(this, newFile);
        }
        finish();
    }

    private boolean hasCreatePermission() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8154, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Uses the current folder, so after a folder change the new target is the one checked.
        return createPresenter.hasPermission(this.currentFolder, this.newType);
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        this.currentFolder = (FileEntity) getIntent().getSerializableExtra("folder_info");
        if (this.currentFolder == null) {
            this.currentFolder = new FileEntity();
        }
        // A missing extra yields 0, which takes the folder branches.
        this.newType = intent.getIntExtra("new_type", 0);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backImage = (ImageView) findViewById(R.id.back);
        titleTextView = (TextView) findViewById(R.id.activity_title);
        nameTitleTextView = (TextView) findViewById(R.id.tv_new_name_title);
        nameEditText = (EditText) findViewById(R.id.et_new_name);
        dataCenterLayout = (LinearLayout) findViewById(R.id.ll_data_center);
        currentPositionTextView = (TextView) findViewById(R.id.tv_current_position);
        currentPositionLayout = (LinearLayout) findViewById(R.id.ll_current_position);
        okButton = (Button) findViewById(R.id.btn_ok);
        cleanEditImage = (ImageView) findViewById(R.id.iv_clean);
        titleIconImage = (ImageView) findViewById(R.id.iv_title_icon);
        backImage.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cleanEditImage.setOnClickListener(this);
        currentPositionLayout.setOnClickListener(this);
        // Each branch sets title, field label, prefilled name, hint and icon for one type; the
        // 65542 branch labels the field with text_new_file_name rather than name.
        if (newType == 65538) {
            titleTextView.setText(R.string.create_new_txt);
            nameTitleTextView.setText(R.string.name);
            nameEditText.setText(R.string.create_new_txt);
            nameEditText.setHint(R.string.folder_name_input_hint);
            titleIconImage.setImageResource(R.drawable.icon_plus_menu_txt);
        } else if (newType == 65537) {
            titleTextView.setText(R.string.create_new_note);
            nameTitleTextView.setText(R.string.name);
            nameEditText.setText(R.string.create_new_note);
            nameEditText.setHint(R.string.folder_name_input_hint);
            titleIconImage.setImageResource(R.drawable.icon_plus_menu_note);
        } else if (newType == 65540) {
            titleTextView.setText(R.string.text_create_word);
            nameEditText.setText(R.string.text_create_word);
            nameTitleTextView.setText(R.string.name);
            nameEditText.setHint(R.string.folder_name_input_hint);
            titleIconImage.setImageResource(R.drawable.icon_file_word);
        } else if (newType == 65541) {
            titleTextView.setText(R.string.text_create_excel);
            nameEditText.setText(R.string.text_create_excel);
            nameTitleTextView.setText(R.string.name);
            nameEditText.setHint(R.string.folder_name_input_hint);
            titleIconImage.setImageResource(R.drawable.icon_file_xlsx);
        } else if (newType == 65542) {
            titleTextView.setText(R.string.text_create_ppt);
            nameEditText.setText(R.string.text_create_ppt);
            nameTitleTextView.setText(R.string.text_new_file_name);
            nameEditText.setHint(R.string.folder_name_input_hint);
            titleIconImage.setImageResource(R.drawable.icon_file_ppt);
        } else {
            titleTextView.setText(R.string.create_new_folder);
            nameTitleTextView.setText(R.string.folder_name);
            nameEditText.setHint(R.string.folder_name_input_hint);
            nameEditText.setText(R.string.create_new_folder);
            titleIconImage.setImageResource(R.drawable.icon_create_folder_title);
        }
        // Shows where the item will be created, in the same form onActivityResult uses.
        if (currentFolder != null) {
            currentPositionTextView.setText(getDisplayPath(CreateActivity.this, currentFolder));
        }
        // The clear button is shown only when the field is non-empty: here for the prefilled
        // value, and in onTextChanged on every edit.
        if (TextUtils.isEmpty(nameEditText.getText())) {
            cleanEditImage.setVisibility(View.GONE);
        } else {
            cleanEditImage.setVisibility(View.VISIBLE);
        }
        nameEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, 8164, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (TextUtils.isEmpty(charSequence)) {
                    cleanEditImage.setVisibility(View.GONE);
                } else {
                    cleanEditImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 创建并初始化数据中心Fragment
     */
    private DataCenterFragment createDataCenterFragment(DataCenterInfo selectedDataCenter) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedDataCenter}, this, changeQuickRedirect, false, 8153, new Class[]{DataCenterInfo.class}, DataCenterFragment.class);
        if (proxyResult.isSupported) {
            return (DataCenterFragment) proxyResult.result;
        }
        DataCenterFragment fragment = new DataCenterFragment();
        // 数据中心选择回调
        fragment.setDataCenterSelectListener(new DataCenterFragment.DataCenterSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDataCenterSelected(DataCenterInfo selectedInfo) {
                if (PatchProxy.proxy(new Object[]{selectedInfo}, this, changeQuickRedirect, false, 8163, new Class[]{DataCenterInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (selectedInfo != null) {
                    CreateActivity.this.selectedDataCenter = selectedInfo;
                }
            }
        });
        Bundle bundle = new Bundle();
        // The initial id goes in under box_intent_data_center_id; with no selection the bundle
        // stays empty.
        if (selectedDataCenter != null) {
            bundle.putInt("box_intent_data_center_id", selectedDataCenter.id);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getDisplayPath(Context context, FileEntity fileEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, fileEntity}, this, changeQuickRedirect, false, 8160, new Class[]{Context.class, FileEntity.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: path /docs/ gives the space display name followed by /docs; path / gives the
        // display name alone; /docs is appended unchanged.
        String tempPath = fileEntity.path;
        String type = fileEntity.pathType;
        if (tempPath.endsWith("/")) {
            if (tempPath.equals("/")) {
                return AppUtil.getSpaceDisplayName(context, type);
            }
            tempPath = tempPath.substring(0, tempPath.length() - 1);
        }
        return AppUtil.getSpaceDisplayName(context, type) + tempPath;
    }

    private void openLocationFolder(FileEntity newFolder) {
        if (PatchProxy.proxy(new Object[]{newFolder}, this, changeQuickRedirect, false, 8162, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies only the fields needed to locate the folder: path and type always, from and
        // prefix_neid for share_in, neid and nsid for the group path type.
        FileEntity folderEntity = new FileEntity();
        folderEntity.pathType = newFolder.pathType;
        folderEntity.path = newFolder.path;
        if (TextUtils.equals("share_in", newFolder.pathType)) {
            folderEntity.from = newFolder.from;
            folderEntity.prefix_neid = newFolder.prefix_neid;
        }
        if (folderEntity.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
            folderEntity.neid = newFolder.neid;
            folderEntity.nsid = newFolder.nsid;
        }
        // The main screen receives the entity under location_folder.
        Bundle b = new Bundle();
        b.putSerializable("location_folder", folderEntity);
        Navigator.openMain(this, b);
    }
}
