/*
 * Lets the user browse the folders of one storage space, named by the PATH_TYPE extra, and confirm
 * a destination folder. Each folder level is a ShareUploadPositionFragment that addFragment pushes
 * onto the fragment back stack. The activity tracks the shown folder in currentEntity and the
 * attached fragments in mLastFragmentList, whose latest entry, mBtnCallListener, receives
 * create-folder and refresh requests. The confirm button and the create-folder row follow the
 * current folder's canUpload and canCreateDir, read from the local FileEntity cache or, when the
 * root is not cached, from a metadata request. Confirming either uploads the intent's paths or
 * returns the folder to the caller.
 */
package com.zalreren.previewmudule.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentBreadCrumbs;
import androidx.fragment.app.FragmentTransaction;

import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.callback.FragmentCallback;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.controller.fragment.ShareUploadPositionFragment;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 调用选择文件夹模板
 */
@SuppressLint("ValidFragment")
public class ShareUploadPositionActivity extends BaseActivity implements FragmentCallback, OnClickListener {
    private ImageView backView = null;
    public RelativeLayout mCreateFolder = null;
    private TextView titleView = null;
    /**
     * Depth of the shown folder, 0 at the root; addFragment increments it and it is saved and
     * restored across recreation.
     */
    int level = 0;
    private Button cancelButton = null;
    //确定按钮
    public Button sure = null;
    /**
     * Folder that confirm acts on; stays null until the root is found in the cache or arrives from
     * the network.
     */
    private FileEntity currentEntity;
    private List<String> uploadPaths;
    private String pathType = null;
    public FragmentCallback mBtnCallListener;
    /**
     * Every attached fragment that implements FragmentCallback, in attach order; onBackPressed
     * drops the last entry and makes the new last entry the listener.
     */
    public List<FragmentCallback> mLastFragmentList = new ArrayList<FragmentCallback>();
    private boolean  chooseExtractPosition;
    /**
     * When true, confirm returns the chosen folder to the caller instead of uploading.
     */
    boolean pickUploadPath = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_folder_position);
        backView = (ImageView) findViewById(R.id.move_or_copy_back);
        mCreateFolder = (RelativeLayout) findViewById(R.id.rel_create_folder);
        titleView = (TextView) findViewById(R.id.move_or_copy_title);
        cancelButton = (Button) findViewById(R.id.cancel);
        sure = (Button) findViewById(R.id.sure);
        backView.setOnClickListener(this);
        mCreateFolder.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sure.setOnClickListener(this);
        titleView.setText(R.string.chose_upload_position);
        pickUploadPath = getIntent().getBooleanExtra("box_intent_is_chose_upload_path", false);
        pathType = getIntent().getStringExtra("com.zalsatec.intent.extra.PATH_TYPE");
        uploadPaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        chooseExtractPosition = getIntent().getBooleanExtra("box_intent_chose_extract_position", false);
        if (chooseExtractPosition){
            titleView.setText(R.string.text_please_chose_extract_position);
        }
        // Looks up the root "/" of the chosen space in the local cache; the permission checks
        // below apply only if it is found.
        currentEntity = FileEntity.select("/", pathType);
        //当本地无缓存的时候立即从网络上获取数据显示
        if (currentEntity == null) {
            requestRootMetadata();
        }
        //判断是否有上传权限
        if (currentEntity != null && !currentEntity.canUpload()) {
            sure.setEnabled(false);
        }
        //判断是否可以新建文件夹
        if (currentEntity != null && !currentEntity.canCreateDir()) {
            mCreateFolder.setVisibility(View.GONE);
        }
        //面包屑
        FragmentBreadCrumbs mBreadCrumbs = (FragmentBreadCrumbs) findViewById(R.id.breadcrumbs);
        mBreadCrumbs.setActivity(this);
        // Breadcrumb root title per space type; any other pathType leaves the title unset.
        if (pathType.equals("ent")) {
            mBreadCrumbs.setTitle(PreferenceStore.getInstance().getCompanySpaceName(), null);
        } else if (pathType.equals("self")) {
            mBreadCrumbs.setTitle(PreferenceStore.getInstance().getSelfSpaceName(), null);
        } else if (pathType.equals("share_in")) {
            mBreadCrumbs.setTitle(getString(R.string.menu_receivedshare), null);
        } else if (pathType.equals("share_out")) {
            mBreadCrumbs.setTitle(getString(R.string.menu_personalshare), null);
        }
        // The root fragment is created only on first launch. After recreation the fragment manager
        // restores the stack itself, and only level is read back.
        if (savedInstanceState == null) {
            ShareUploadPositionFragment fragment = ShareUploadPositionFragment.newInstance(level, pathType, null);
            FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
            fts.replace(R.id.simple_fragment, fragment);
            fts.commit();
        } else {
            level = savedInstanceState.getInt("level");
        }
    }

    //从网络获取数据,判断是否有权限
    private void requestRootMetadata() {
        GetMetadataRequest getMetadataRequest = new GetMetadataRequest();
        getMetadataRequest.setParams("/", pathType);
        RequestManager.requestObject(getMetadataRequest, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int requestCode, org.json.JSONObject response) {
                if (requestCode == HttpURLConnection.HTTP_OK) {
                    FileEntity rootEntity = FileEntity.fromJson(response);
                    rootEntity.saveOrUpdate();
                    if (currentEntity == null) {
                        currentEntity = rootEntity;
                    }
                }
                if (currentEntity != null && !currentEntity.canUpload()) {
                    sure.setEnabled(false);
                }
                //判断是否可以新建文件夹
                if (currentEntity != null && !currentEntity.canCreateDir()) {
                    mCreateFolder.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加fragment并跳转
     */
    public void addFragment(FileEntity files) {
        level++;
        ShareUploadPositionFragment chooseFolderFragment = ShareUploadPositionFragment.newInstance(level, pathType, files);
        FragmentTransaction fts = getSupportFragmentManager().beginTransaction();
        String name = "";
        if (files != null) {
            name = StringUtils.getFileName(files.path);
        }
        fts.setBreadCrumbTitle(name);
        fts.replace(R.id.simple_fragment, chooseFolderFragment);
        fts.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fts.addToBackStack((String) null);
        fts.commit();
    }

    @Override
    public void addFragmentToStack(FileEntity files) {
        // The folder must become current before the push, so that confirm and onBackPressed see
        // the newly opened level.
        currentEntity = files;
        addFragment(files);
    }

    @Override
    public void addFragmentToStack(String path) {
    }

    /**
     * Uploads every path from the intent to the entity and records it as this user's last upload
     * path.
     */
    public void upload(FileEntity entity) {
        mFileOperationHelper.upload(entity, uploadPaths, 0);
        PreferenceStore.getInstance().setUserLastUploadPath(ContextBase.userId, entity);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // A fragment that does not implement FragmentCallback throws ClassCastException here,
        // which is swallowed, so only callback fragments are recorded. The most recently attached
        // one becomes the listener.
        try {
            mBtnCallListener = (FragmentCallback) fragment;
            mLastFragmentList.add(mBtnCallListener);
        } catch (Exception e) {

        }
        super.onAttachFragment(fragment);
    }

    @Override
    public void noticeFragmentCreateFolder() {

    }

    @Override
    public void onBackPressed() {
        //返回时先恢复确定按钮和新建文件夹，再按上一级目录的权限判断
        sure.setEnabled(true);
        mCreateFolder.setVisibility(View.VISIBLE);
        // With an empty back stack, Back leaves this activity and a cancelled result is set.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setResult(RESULT_CANCELED, new Intent(this, SendUploadBoxActivity.class));
        } else {
            if (currentEntity != null) {
                // Finds the parent folder in the cache. A single entity at currentEntity.parent is
                // taken directly. With several, it picks the one whose first 100 children, sorted
                // by name ascending, include the current folder's neid. Either way the listener
                // moves back to the previous fragment.
                List<FileEntity> fileEntities = FileEntity.selectList(currentEntity.parent, currentEntity.pathType);
                if (fileEntities.size() == 1) {
                    currentEntity = fileEntities.get(0);
                    mLastFragmentList.remove(mLastFragmentList.size() - 1);
                    mBtnCallListener = mLastFragmentList.get(mLastFragmentList.size() - 1);
                } else if (fileEntities.size() > 1) {
                    for (FileEntity entity : fileEntities) {
                        List<FileEntity> list = FileEntity.selectChildren(entity, FileEntity.sSortNameASC, 0, 100);
                        for (FileEntity entity1 : list) {
                            if (entity1.neid == currentEntity.neid) {
                                currentEntity = entity;
                                mLastFragmentList.remove(mLastFragmentList.size() - 1);
                                mBtnCallListener = mLastFragmentList.get(mLastFragmentList.size() - 1);
                            }
                        }
                    }
                }
                // The parent's permissions now decide whether confirm stays enabled and whether
                // the create-folder row is shown.
                if (!currentEntity.canUpload()) {
                    if ("/".equals(currentEntity.path)) {
                        sure.setEnabled(false);
                    } else {
                        sure.setEnabled(false);
                    }
                }
                if (!currentEntity.canCreateDir()) {
                    mCreateFolder.setVisibility(View.GONE);
                }
            }
        }
        // Pops one fragment level, or finishes the activity when the stack is empty.
        super.onBackPressed();
    }

    @Override
    public void transferUploadTask(Map<String, Object> map, boolean isUpAll) {
    }

    @Override
    public void refreshFileList() {

    }

    @Override
    public void transferFragment(FragmentCallback callback) {

    }

    @Override
    public void transferCurrentDirAllFile(List<Map<String, Object>> files) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.move_or_copy_back) {
            onBackPressed();
        } else if (v.getId() == R.id.rel_create_folder) {
            // Create-folder is delegated to the fragment showing the current level.
            mBtnCallListener.noticeFragmentCreateFolder();
        } else if (v.getId() == R.id.cancel) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        } else if (v.getId() == R.id.sure) {
            // The picked folder is returned under "box_intent_fileentity" with RESULT_CANCELED, so
            // callers must read the extra rather than rely on the result code.
            if (!pickUploadPath) {
                upload(currentEntity);
            } else {
                Intent intent = new Intent();
                intent.putExtra("box_intent_fileentity", currentEntity);
                setResult(RESULT_CANCELED, intent);
            }
            finish();
        }

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("level", level);
    }

    /**
     * Asks the latest fragment to reload its list; this needs a FragmentCallback fragment to have
     * been attached before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBtnCallListener.refreshFileList();
    }
}
