/*
 * Lets the user browse one of four storage spaces, tick files and return them to the calling
 * screen. A chooser layout picks the space; switchSpace records its type and calls loadFolder,
 * which trims the breadcrumb path, redraws it and requests folder metadata, filling the list when
 * the response arrives. onItemClick opens folders or toggles files in and out of selectedFiles,
 * applying a count limit, a size limit and a unique-name rule, while the back button climbs to the
 * parent folder or returns to the chooser. Selections can be reviewed in
 * PublishUploadBoxSelectListActivity, whose removals come back through onActivityResult, and the
 * commit button sends selectedFiles back with RESULT_OK.
 */
package com.zalsatec.filepublishmodule.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.filepublishmodule.R;
import com.zalsatec.filepublishmodule.ui.adapter.FileListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishUploadBoxActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Read by every PatchProxy.proxy guard in this class; when a guard reports the call as
     * supported, the method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private ListView fileListView;
    private LinearLayout chooseFileLayout;
    private LinearLayout chooseDiskLayout;
    private LinearLayout choosePersonalFileLayout;
    private LinearLayout choosePersonalShareLayout;
    private LinearLayout chooseReceivedShareLayout;

    private TextView requestReasonView;
    private Button commitButton;

    private TextView titleView;
    private TextView diskSpaceView;
    private TextView personalSpaceView;
    private LinearLayout breadCrumbLayout;
    private RelativeLayout emptyFolderLayout;

    /**
     * Space type sent with every metadata request: "ent", "self", "share_out" or "share_in", set
     * only by switchSpace and empty until a space is chosen.
     */
    private String spaceType = "";
    private String logTag = "PublishUploadBoxActivity";
    /**
     * Folder entity at the head of the latest successful metadata response; its path and parent
     * drive the back button.
     */
    private FileEntity currentFolder;
    private FileListAdapter fileAdapter;
    private List<FileEntity> files;
    /**
     * Files ticked so far, in selection order; the review screen's removal positions index into
     * this order, and the whole list is returned on commit.
     */
    private List<FileEntity> selectedFiles;
    /**
     * Last tapped list item, kept as a field because the duplicate-name dialog callback reads it
     * after onItemClick has returned.
     */
    FileEntity selectedItem;

    /**
     * Breadcrumb labels: index 0 is the root label and each later entry is the name of a folder
     * the user opened.
     */
    private List<String> pathSegments;
    /**
     * Index into pathSegments of the folder being shown; loadFolder drops every segment after it.
     */
    private int pathLevel;
    /**
     * Number of files the caller already holds, read from the select_num extra and added to
     * selectedFiles.size() for the 200-file limit.
     */
    private int selectedCountBase;

    public PublishUploadBoxActivity() {
        files = new ArrayList<>();
        selectedFiles = new ArrayList<>();
        pathSegments = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5884, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_all_file);
        // Order matters: the base count is read first, then initViews binds the views and seeds
        // pathSegments with the root label, and only then can initBreadCrumb draw it.
        readSelectedCount();
        initViews();
        initBreadCrumb();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5890, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Positions removed on the review screen, in the order they were tapped. Each one is
            // relative to the list as already shortened by the earlier ones, so they are applied
            // one by one in that order, and each removed file is also unticked in the adapter by
            // neid.
            List<Integer> deleteRecord = (List<Integer>) data.getSerializableExtra("delete_select_num");
            Logger.debug(logTag, Integer.toString(deleteRecord.size()));
            for (int i = 0; i < deleteRecord.size(); i++) {
                int index = deleteRecord.get(i);
                fileAdapter.getCheckedIds().put(selectedFiles.remove(index).neid, false);
            }
            fileAdapter.notifyDataSetChanged();
            // Both the commit button and the review label are enabled only while at least one file
            // is selected; the label then shows the count.
            if (selectedFiles.size() > 0) {
                commitButton.setEnabled(true);
                requestReasonView.setText(String.format(getString(R.string.process_select_num), selectedFiles.size()));
                requestReasonView.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
                requestReasonView.setText(getString(R.string.process_select_file));
                requestReasonView.setEnabled(false);
            }
        } else {
            Logger.debug(logTag, "没有传递回来值");
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5889, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Back button cases, with the space chooser acting as the level above a space's root. At
        // "/" with the chooser hidden, the chooser is shown again. In any other folder, the last
        // breadcrumb segment is dropped and the parent is loaded. Otherwise, for example at "/" or
        // with an empty path while the chooser is visible, the screen closes.
        if (v.getId() == R.id.back) {
            Logger.debug(logTag, currentFolder.path);
            if (TextUtils.equals(currentFolder.path, "/") && chooseFileLayout.getVisibility() != View.VISIBLE) {
                fileListView.setVisibility(View.GONE);
                emptyFolderLayout.setVisibility(View.GONE);
                chooseFileLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.equals(currentFolder.path, "/")
                    && (!TextUtils.isEmpty(currentFolder.path) || chooseFileLayout.getVisibility() != View.VISIBLE)) {
                Logger.debug(logTag, currentFolder.parent);
                if (pathSegments.size() > 0) {
                    pathSegments.remove(pathSegments.size() - 1);
                }
                loadFolder(currentFolder.parent, spaceType);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.chose_disk) {
            // Each space entry starts at its root "/" and carries its own type string.
            switchSpace("/", "ent");
        } else if (v.getId() == R.id.chose_personalfile) {
            switchSpace("/", "self");
        } else if (v.getId() == R.id.chose_personalshare) {
            switchSpace("/", "share_out");
        } else if (v.getId() == R.id.chose_receivedshare) {
            switchSpace("/", "share_in");
        } else if (v.getId() == R.id.tv_request_reason) {
            // Opens the review list with request code 1001; its removals come back through
            // onActivityResult.
            Intent intent = new Intent(this, PublishUploadBoxSelectListActivity.class);
            intent.putExtra("select_num", selectedFiles.size());
            intent.putExtra("select_list", (Serializable) selectedFiles);
            startActivityForResult(intent, 1001);
        } else if (v.getId() == R.id.btn_commit_publish) {
            // Commit hands the whole selection back under select_box_files and closes the screen.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("select_box_files", (Serializable) selectedFiles);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5891, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Folders open on tap. Files toggle their checkbox, and the adapter's neid-to-checked map
        // is updated to match.
        selectedItem = (FileEntity) fileAdapter.getItem(position);
        if (selectedItem == null) {
            return;
        }
        if (selectedItem.isDir) {
            // The folder name is pushed before loading so that loadFolder, which trims segments
            // past pathLevel, keeps it as the deepest breadcrumb.
            pathSegments.add(selectedItem.name);
            pathLevel = pathSegments.size();
            loadFolder(selectedItem.path, spaceType);
        } else {
            CheckBox checkBox = view.findViewById(R.id.checkBox);
            checkBox.toggle();
            fileAdapter.getCheckedIds().put(selectedItem.neid, checkBox.isChecked());
            if (checkBox.isChecked()) {
                // Checks run in order: the combined count, then size, then name uniqueness. With
                // 195 files passed in and 5 already ticked, 195 + 5 = 200 ≥ 200 blocks a sixth, so
                // at most 200 can be held in total.
                if (selectedCountBase + selectedFiles.size() >= 200) {
                    ContextBase.getInstance().showToast(getString(R.string.process_filenum_max), Toast.LENGTH_SHORT);
                    fileAdapter.getCheckedIds().put(selectedItem.neid, false);
                    fileAdapter.notifyDataSetChanged();

                } else if (selectedItem.bytes < 1073741824L) {
                    selectedFiles.add(selectedItem);
                    for (int i = 0; i < selectedFiles.size() - 1; i++) {
                        if (TextUtils.equals(selectedFiles.get(i).name, selectedItem.name)) {
                            selectedFiles.remove(selectedFiles.size() - 1);
                            Dialogs.showConfirm(PublishUploadBoxActivity.this,R.string.info, R.string.process_have_filename,
                                    new Dialogs.ConfirmCallback() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onPositive() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5897, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            fileAdapter.getCheckedIds().put(selectedItem.neid, false);
                                            fileAdapter.notifyDataSetChanged();
                                        }


                                        @Override
                                        public void onNegative() {
                                        }
                                    });
                            // Stop after the first match, since the new entry has already been
                            // taken out again.
                            break;
                        }
                    }
                } else {
                    // An oversized file is unticked and never added to the selection.
                    ContextBase.getInstance().showToast(getString(R.string.process_filesize_max), Toast.LENGTH_SHORT);
                    fileAdapter.getCheckedIds().put(selectedItem.neid, false);
                    fileAdapter.notifyDataSetChanged();
                }
            } else {
                // Unticking removes every selected entry with the same name, not only the one with
                // the same neid. i is stepped back after each removal so that the element shifted
                // into slot i is still checked.
                for (int i = 0; i < selectedFiles.size(); i++) {
                    if (selectedFiles.get(i).name.equals(selectedItem.name)) {
                        selectedFiles.remove(i);
                        i--;
                    }
                }
            }

            if (selectedFiles.size() > 0) {
                commitButton.setEnabled(true);
                requestReasonView.setText(String.format(getString(R.string.process_select_num), selectedFiles.size()));
                requestReasonView.setEnabled(true);
            } else {
                commitButton.setEnabled(false);
                requestReasonView.setText(getString(R.string.process_select_file));
                requestReasonView.setEnabled(false);
            }

        }

    }

    private void readSelectedCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Defaults to 0 when the caller passes no count.
        selectedCountBase = getIntent().getIntExtra("select_num", 0);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton = findViewById(R.id.back);
        fileListView = findViewById(R.id.all_file_list);
        chooseFileLayout = findViewById(R.id.chose_file);
        chooseDiskLayout = findViewById(R.id.chose_disk);
        choosePersonalFileLayout = findViewById(R.id.chose_personalfile);
        choosePersonalShareLayout = findViewById(R.id.chose_personalshare);
        chooseReceivedShareLayout = findViewById(R.id.chose_receivedshare);

        requestReasonView = findViewById(R.id.tv_request_reason);
        commitButton = findViewById(R.id.btn_commit_publish);

        titleView = findViewById(R.id.activity_title);
        diskSpaceView = findViewById(R.id.tv_chose_disk);
        // The two space entries are labelled with names read from PreferenceStore.
        diskSpaceView.setText(PreferenceStore.getInstance().getCompanySpaceName());

        personalSpaceView = findViewById(R.id.tv_chose_personalfile);
        personalSpaceView.setText(PreferenceStore.getInstance().getSelfSpaceName());

        breadCrumbLayout = findViewById(R.id.bread_crumb);
        emptyFolderLayout = findViewById(R.id.current_folder_null);

        requestReasonView.setText(getString(R.string.process_select_file));
        requestReasonView.setEnabled(false);
        commitButton.setText(R.string.dialog_ok_btn);
        commitButton.setEnabled(false);
        titleView.setText(getString(R.string.process_choice_box_file));

        // Seeds the breadcrumb with the root label at level 0; initBreadCrumb in onCreate draws
        // it.
        pathSegments.add(getString(R.string.process_root_path));
        pathLevel = pathSegments.size();

        // Placeholder until the first metadata response replaces it.
        currentFolder = new FileEntity();
        fileAdapter = new FileListAdapter(this, "PublishUploadBoxActivity");
        fileListView.setAdapter(fileAdapter);

        // Personal share is hidden when sharing is off. Personal files are hidden only when both
        // sharing and documents are off, because the second check runs only inside the first.
        if (!PreferenceStore.getInstance().isPersonalSharing(ContextBase.userId)) {
            choosePersonalShareLayout.setVisibility(View.GONE);
            if (!PreferenceStore.getInstance().isPersonalDocuments(ContextBase.userId)) {
                choosePersonalFileLayout.setVisibility(View.GONE);
            }
        }

        fileListView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        chooseDiskLayout.setOnClickListener(this);
        choosePersonalFileLayout.setOnClickListener(this);
        choosePersonalShareLayout.setOnClickListener(this);
        chooseReceivedShareLayout.setOnClickListener(this);
        requestReasonView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    /**
     * 初始化目录导航
     */
    private void initBreadCrumb() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Draws one label per segment, the first as is and the rest prefixed with " >". Callers
        // clear breadCrumbLayout first so that labels are not doubled.
        for (int i = 0; i < pathSegments.size(); i++) {
            final String segment = pathSegments.get(i);
            TextView segmentBar = new TextView(this);
            final int index = i;
            if (i == 0) {
                segmentBar.setText(segment);
            } else {
                segmentBar.setText(" >" + segment);
            }
            segmentBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            segmentBar.setTextColor(getResources().getColor(R.color.progress_detail_item_title_text));
            breadCrumbLayout.addView(segmentBar);
            breadCrumbLayout.invalidate();
            segmentBar.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5895, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A tap makes this segment current. A "/" label loads the root directly;
                    // otherwise the path is rebuilt from segments 1..index. With segments [root,
                    // A, B], tapping B (index 2) loads "/A/B/", and tapping the root label (index
                    // 0) loads "/" because the loop does not run.
                    pathLevel = index;
                    if (TextUtils.equals(segment, "/")) {
                        loadFolder("/", spaceType);
                    } else {
                        StringBuilder pathBuilder = new StringBuilder("/");
                        // 面包屑控件的已有的文件夹路径
                        for (int i = 1; i <= pathLevel; i++) {
                            pathBuilder.append(pathSegments.get(i));
                            pathBuilder.append("/");
                        }
                        loadFolder(pathBuilder.toString(), spaceType);
                    }
                    Logger.debug(logTag, Integer.toString(pathLevel));
                }
            });
        }
    }

    /**
     * @param path 跳转到的路径
     */
    private void switchSpace(String path, String type) {
        if (PatchProxy.proxy(new Object[]{path, type}, this, changeQuickRedirect, false, 5892, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The chooser is hidden and the list shown before loading; the back button reverses this
        // at the root.
        chooseFileLayout.setVisibility(View.GONE);
        fileListView.setVisibility(View.VISIBLE);
        spaceType = type;
        loadFolder(path, spaceType);
    }

    /**
     * 1. 主要是加载目录下文件的信息
     * 2. 剔除不可复制或不可下载的文件，并更新已有的目录
     */
    private void loadFolder(String path, final String spaceType) {
        if (PatchProxy.proxy(new Object[]{path, spaceType}, this, changeQuickRedirect, false, 5888, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The old listing is cleared at once; the new one arrives later in onResult.
        fileAdapter.clear();
        Logger.debug(logTag, Integer.toString(pathLevel));
        // Trims the segments past pathLevel. With 4 segments and pathLevel 1, indices 2 and 3 go,
        // leaving 2. Decrementing i keeps it on the same slot, which now holds the next segment.
        for (int i = pathLevel + 1; i < pathSegments.size(); i++) {
            pathSegments.remove(i);
            i--;
        }
        // The breadcrumb is redrawn from the trimmed list.
        breadCrumbLayout.removeAllViews();

        initBreadCrumb();

        final GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(path, spaceType);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject object) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), object}, this, changeQuickRedirect, false, 5896, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a 200 status is handled; any other status shows a toast and leaves the
                // adapter cleared.
                if (statusCode == 200) {
                    List<FileEntity> result = request.parseResponse(object);
                    // The first parsed entry is the folder itself and the rest are its children. A
                    // null or empty result changes nothing, so currentFolder keeps its old value.
                    if (result != null && result.size() != 0) {
                        currentFolder = result.get(0);
                        // Re-ticks every selected file by neid, so files chosen earlier show as
                        // checked if they are listed here.
                        for(int i =0;i<selectedFiles.size();i++) {
                            fileAdapter.getCheckedIds().put(selectedFiles.get(i).neid,true);
                        }

                        // listContent is a view of result, so removals below also shorten result.
                        // In the "ent" and "share_in" spaces, files lacking copy or download
                        // rights are dropped while folders are kept, and i is stepped back after
                        // each removal.
                        List<FileEntity> listContent = result.subList(1, result.size());
                        for (int i = 0; i < listContent.size(); i++) {
                            FileEntity item = listContent.get(i);
                            if (!item.isDir) {
                                if ((TextUtils.equals(spaceType, "ent") || TextUtils.equals(spaceType, "share_in"))) {
                                    if (!item.canCopy() || !item.canDownload()) {
                                        listContent.remove(i);
                                        i--;
                                    }
                                }
                            }
                        }
                        // If the filtered listing is empty, the empty-folder layout is shown
                        // instead of the list.
                        if (listContent.size() == 0) {
                            emptyFolderLayout.setVisibility(View.VISIBLE);
                            fileListView.setVisibility(View.GONE);
                        } else {
                            emptyFolderLayout.setVisibility(View.GONE);
                            fileListView.setVisibility(View.VISIBLE);
                            fileAdapter.addFiles(listContent);
                            fileAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Toast.makeText(PublishUploadBoxActivity.this, R.string.request_faile, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5893, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
