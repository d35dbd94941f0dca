/*
 * Lets the user pick a destination folder inside one storage space, chosen by the PATH_TYPE extra,
 * by drilling through stacked ShareUploadPositionFragment instances. Opening a folder makes it
 * currentFolder and pushes a back-stack entry titled with its file name, while Back walks
 * currentFolder up through locally stored FileEntity rows. Attached fragments are collected in
 * mLastFragmentList, and the newest, mBtnCallListener, receives create-folder and refresh
 * requests. The confirm button and the create-folder row follow currentFolder's upload and
 * create-directory permissions. Confirm remembers the folder per user, then uploads into it, opens
 * the main screen with the shared paths, or returns the folder as the result.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentBreadCrumbs;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.callback.FragmentCallback;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.fragment.ShareUploadPositionFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint({"ValidFragment"})
public class ShareUploadPositionActivity extends BaseActivity implements FragmentCallback, View.OnClickListener {
    // Each method below first calls PatchProxy.proxy with this field, its arguments and its own
    // numeric id, and returns at once without running its body when the result reports
    // isSupported.
    public static ChangeQuickRedirect changeQuickRedirect;

    // Starts as the locally stored root for pathType, is replaced when a folder is opened or Back
    // moves up, and is saved across recreation under current_folder; stays null until the root
    // request answers if nothing is stored.
    private FileEntity currentFolder;
    private ImageView backButton = null;
    public RelativeLayout mCreateFolder = null;
    private TextView titleView = null;
    // Depth handed to each new fragment: 0 for the root, incremented once per opened folder and
    // restored from saved state.
    int level = 0;
    private Button cancelButton = null;
    public Button sure = null;
    private String pathType = null;
    // Newest attached fragment, or the one made current again by Back; create-folder clicks and
    // onStart refreshes are sent to it.
    public FragmentCallback mBtnCallListener;
    // Fragments in attach order; onBackPressed drops the last entry and makes the new last entry
    // the listener.
    public List<FragmentCallback> mLastFragmentList = new ArrayList<>();
    // False means confirm uploads uploadPaths into the chosen folder; true means the folder is
    // passed on instead of uploaded.
    boolean isChoseUploadPath = false;
    private boolean isThirdUpload = false;
    // Forwarded to the main screen on confirm when both isThirdUpload and isChoseUploadPath are
    // set.
    private ArrayList<String> shareToBoxPaths = new ArrayList<>();
    // Files handed to the upload helper on confirm; read from the same extra key as
    // shareToBoxPaths, as a string list.
    private List<String> uploadPaths;
    // Only changes the screen title.
    private boolean isChoseExtractPosition;

    // Runs only when the root entry for pathType is not in the local store. The saved root entity
    // becomes currentFolder unless a folder was opened meanwhile; the checks in the callback then
    // use currentFolder.
    private void requestRootMetadata() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetMetadataRequest getMetadataRequest = new GetMetadataRequest();
        // Asks for the metadata of the root path "/" in the current space.
        getMetadataRequest.setParams("/", this.pathType);
        RequestManager.requestObject(getMetadataRequest, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int i, org.json.JSONObject jSONObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jSONObject}, this, changeQuickRedirect, false, 8399, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only result code 200 is parsed; any other code goes straight to the permission
                // checks with whatever currentFolder already holds.
                if (i == 200) {
                    FileEntity rootEntity = FileEntity.fromJson(jSONObject);
                    // Stored locally so a later onCreate finds the root through FileEntity.select
                    // and skips this request.
                    rootEntity.saveOrUpdate();
                    if (ShareUploadPositionActivity.this.currentFolder == null) {
                        ShareUploadPositionActivity.this.currentFolder = rootEntity;
                    }
                }
                // Controls are only ever disabled or hidden here, never re-enabled.
                if (ShareUploadPositionActivity.this.currentFolder != null && !ShareUploadPositionActivity.this.currentFolder.canUpload()) {
                    ShareUploadPositionActivity.this.sure.setEnabled(false);
                }
                if (ShareUploadPositionActivity.this.currentFolder != null && !ShareUploadPositionActivity.this.currentFolder.canCreateDir()) {
                    ShareUploadPositionActivity.this.mCreateFolder.setVisibility(View.GONE);
                }
            }
        });
    }

    // Pushes a fragment one level deeper, replacing the visible one and adding a back-stack entry
    // so Back returns to the previous folder. Example: at level 0, opening a folder creates a
    // fragment with level 1 and a breadcrumb equal to the folder's file name; a null entity gets
    // an empty breadcrumb.
    public void addFragment(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 8394, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        int nextLevel = this.level + 1;
        this.level = nextLevel;
        ShareUploadPositionFragment fragment = ShareUploadPositionFragment.newInstance(nextLevel, this.pathType, fileEntity);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setBreadCrumbTitle(fileEntity != null ? (CharSequence) StringUtils.getFileName(fileEntity.path) : "");
        transaction.replace(R.id.simple_fragment, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    // Called by a fragment when a folder is opened; currentFolder is set before the push, so
    // confirm and the next Back act on the opened folder.
    @Override
    public void addFragmentToStack(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 8396, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.currentFolder = fileEntity;
        addFragment(fileEntity);
    }

    // The path-string variant does nothing here; navigation uses only the FileEntity overload.
    @Override
    public void addFragmentToStack(String str) {
    }

    // A fragment that implements FragmentCallback becomes the listener and is appended to the
    // list; any other fragment fails the cast, the exception is swallowed, and the lists stay
    // unchanged.
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 8393, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.mBtnCallListener = (FragmentCallback) fragment;
            this.mLastFragmentList.add(this.mBtnCallListener);
        } catch (Exception unused) {
        }
        super.onAttachFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both controls are reset first; the checks below disable or hide them again only if the
        // folder being returned to lacks the permission.
        this.sure.setEnabled(true);
        this.mCreateFolder.setVisibility(View.VISIBLE);
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // RESULT_CANCELED is also used on confirm, so callers tell the two apart by the
            // box_intent_fileentity extra.
            setResult(RESULT_CANCELED, new Intent(this, SendUploadBoxActivity.class));
        } else {
            FileEntity fileEntity = this.currentFolder;
            if (fileEntity != null) {
                // Stored entries matching the current folder's parent and path type are the
                // candidates for the folder Back returns to.
                List<FileEntity> selectList = FileEntity.selectList(fileEntity.parent, fileEntity.pathType);
                // A single match is taken as the parent, and the last listener is dropped so the
                // fragment shown after the pop receives later callbacks.
                if (selectList.size() == 1) {
                    this.currentFolder = selectList.get(0);
                    this.mLastFragmentList.remove(this.mLastFragmentList.size() - 1);
                    this.mBtnCallListener = this.mLastFragmentList.get(this.mLastFragmentList.size() - 1);
                } else if (selectList.size() > 1) {
                    // Several candidates for the parent: pick the one that contains the current folder
                    for (FileEntity parent : selectList) {
                        // Only the first 100 children of each candidate, sorted by name ascending,
                        // are compared.
                        for (FileEntity child : FileEntity.selectChildren(parent, FileEntity.sSortNameASC, 0, 100)) {
                            // Folders are matched by neid rather than by path.
                            if (child.neid == this.currentFolder.neid) {
                                this.currentFolder = parent;
                                this.mLastFragmentList.remove(this.mLastFragmentList.size() - 1);
                                this.mBtnCallListener = this.mLastFragmentList.get(this.mLastFragmentList.size() - 1);
                            }
                        }
                    }
                }
                // When no stored candidate matched, currentFolder is unchanged and these checks
                // run against it.
                if (!this.currentFolder.canUpload()) {
                    if ("/".equals(this.currentFolder.path)) {
                        this.sure.setEnabled(false);
                    } else {
                        this.sure.setEnabled(false);
                    }
                }
                if (!this.currentFolder.canCreateDir()) {
                    this.mCreateFolder.setVisibility(View.GONE);
                }
            }
        }
        // The superclass pops the fragment back stack, or closes the activity when the stack is
        // empty.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8395, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The back arrow behaves like system Back, the create-folder row goes to the current
        // fragment, cancel returns RESULT_CANCELED with an empty intent, and confirm acts on
        // currentFolder.
        int id = view.getId();
        if (id == R.id.move_or_copy_back) {
            onBackPressed();
        } else if (id != R.id.rel_create_folder) {
            if (id == R.id.cancel) {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            } else if (id != R.id.sure) {
            } else {
                // The chosen folder is saved as this user's last upload path before any of the
                // three confirm outcomes.
                PreferenceStore.getInstance().setUserLastUploadPath(ContextBase.userId, this.currentFolder);
                if (!this.isChoseUploadPath) {
                    upload(this.currentFolder);
                } else if (this.isThirdUpload) {
                    // Third-party share: the main screen is opened with the flag and the paths,
                    // and no result is set.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("box.intent.share.to.box", true);
                    bundle.putSerializable("box.intent.share.to.box.paths", this.shareToBoxPaths);
                    Navigator.openMain(this, bundle);
                } else {
                    // Picker mode: the folder is returned to the caller under
                    // box_intent_fileentity.
                    Intent intent = new Intent();
                    intent.putExtra("box_intent_fileentity", this.currentFolder);
                    setResult(RESULT_CANCELED, intent);
                }
                // Every confirm outcome closes the screen.
                finish();
            }
        } else {
            this.mBtnCallListener.noticeFragmentCreateFolder();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 8389, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Wires the header controls, reads the intent flags, resolves the starting folder and its
        // permissions, titles the root breadcrumb, then adds the root fragment or restores the
        // depth.
        super.onCreate(bundle);
        setContentView(R.layout.chose_folder_position);
        this.backButton = (ImageView) findViewById(R.id.move_or_copy_back);
        this.mCreateFolder = (RelativeLayout) findViewById(R.id.rel_create_folder);
        this.titleView = (TextView) findViewById(R.id.move_or_copy_title);
        this.cancelButton = (Button) findViewById(R.id.cancel);
        this.sure = (Button) findViewById(R.id.sure);
        this.backButton.setOnClickListener(this);
        this.mCreateFolder.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.sure.setOnClickListener(this);
        this.titleView.setText(R.string.chose_upload_position);
        this.isThirdUpload = getIntent().getBooleanExtra("box.intent.third.upload", false);
        this.shareToBoxPaths = (ArrayList) getIntent().getSerializableExtra("box.intent.share.to.box.paths");
        this.isChoseUploadPath = getIntent().getBooleanExtra("box_intent_is_chose_upload_path", false);
        this.pathType = getIntent().getStringExtra("com.zalsatec.intent.extra.PATH_TYPE");
        this.uploadPaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        this.isChoseExtractPosition = getIntent().getBooleanExtra("box_intent_chose_extract_position", false);
        if (this.isChoseExtractPosition) {
            this.titleView.setText(R.string.text_please_chose_extract_position);
        }
        // Starts from the root entry stored for pathType; a folder saved by an earlier instance
        // takes precedence.
        this.currentFolder = FileEntity.select("/", this.pathType);
        if (bundle != null && bundle.getSerializable("current_folder") != null) {
            this.currentFolder = (FileEntity) bundle.getSerializable("current_folder");
        }
        // With neither a stored root nor a saved folder, the root is fetched and the controls stay
        // enabled until the reply.
        if (this.currentFolder == null) {
            requestRootMetadata();
        }
        if (this.currentFolder != null && !this.currentFolder.canUpload()) {
            this.sure.setEnabled(false);
        }
        if (this.currentFolder != null && !this.currentFolder.canCreateDir()) {
            this.mCreateFolder.setVisibility(View.GONE);
        }
        FragmentBreadCrumbs fragmentBreadCrumbs = (FragmentBreadCrumbs) findViewById(R.id.breadcrumbs);
        fragmentBreadCrumbs.setActivity(this);
        // Root breadcrumb title by space: ent and self use names saved in preferences, share_in
        // and share_out use string resources; any other pathType sets no title.
        if (this.pathType.equals("ent")) {
            fragmentBreadCrumbs.setTitle(PreferenceStore.getInstance().getCompanySpaceName(), null);
        } else if (this.pathType.equals("self")) {
            fragmentBreadCrumbs.setTitle(PreferenceStore.getInstance().getSelfSpaceName(), null);
        } else if (this.pathType.equals("share_in")) {
            fragmentBreadCrumbs.setTitle(getString(R.string.menu_receivedshare), null);
        } else if (this.pathType.equals("share_out")) {
            fragmentBreadCrumbs.setTitle(getString(R.string.menu_personalshare), null);
        }
        // The root fragment is added only on a fresh start. On recreation the fragment manager
        // restores the fragments, and level and the current folder are restored here.
        if (bundle == null) {
            // The root fragment gets level 0 and a null folder.
            ShareUploadPositionFragment rootFragment = ShareUploadPositionFragment.newInstance(this.level, this.pathType, null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.simple_fragment, rootFragment);
            transaction.commit();
        } else {
            this.level = bundle.getInt("level");
        }
    }

    @Override
    public void noticeFragmentCreateFolder() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 8391, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(bundle);
        // Read back in onCreate; the fragments themselves are brought back by the fragment
        // manager.
        bundle.putInt("level", this.level);
        bundle.putSerializable("current_folder", this.currentFolder);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Reloads the current fragment's list each time the screen starts, using the listener set
        // in onAttachFragment.
        this.mBtnCallListener.refreshFileList();
    }

    // This and the neighbouring FragmentCallback methods do nothing on the activity side.
    @Override
    public void refreshFileList() {
    }

    @Override
    public void transferCurrentDirAllFile(List<Map<String, Object>> list) {
    }

    @Override
    public void transferFragment(FragmentCallback fragmentCallback) {
    }

    @Override
    public void transferUploadTask(Map<String, Object> map, boolean z) {
    }

    public void upload(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 8397, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Hands every path in uploadPaths to the upload helper with fileEntity as destination and
        // a final argument of 0.
        this.mFileOperationHelper.upload(fileEntity, this.uploadPaths, 0);
    }
}
