/*
 * Lets the user pick a destination folder for a move or copy and returns it to the caller through
 * setResult. Each folder level is a MoveOrCopyFragment on the fragment back stack. In step with
 * that stack, entityStack holds the folder entity for each level and callbackStack holds each
 * attached fragment's FragmentCallback. currentEntity and mBtnCallListener mirror the tops of
 * those two stacks. Back presses, breadcrumb clicks and search results push or pop the stacks
 * together, then refreshCurrentEntity re-fetches metadata and recomputes whether the confirm,
 * new-folder and search controls apply. Each method returns early when PatchProxy reports a patch
 * handles it.
 */
package com.zalsatec.controller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentBreadCrumbs;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.callback.FragmentCallback;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.fragment.MoveOrCopyFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

@SuppressLint({"ValidFragment"})
public class MoveOrCopyPositionActivity extends BaseFragmentActivity implements FragmentCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton = null;

    // Hidden or made invisible whenever currentEntity lacks the create-directory right.
    public RelativeLayout mCreateFolder = null;

    private TextView titleText = null;

    // Depth number handed to each new MoveOrCopyFragment. It is raised in addFragment, saved in
    // onSaveInstanceState and restored in onCreate after recreation.
    int level = 0;

    private Button cancelButton = null;

    // Confirm button; its visibility, enabled state and colour show whether currentEntity is an
    // acceptable target.
    public Button sure = null;

    // Space type taken from the intent, compared against "", "self", "share_in", "share_out" and
    // the group constant.
    private String pathType = null;

    // Picks the title and the move or copy family of result codes. isItemMove and isItemCopy then
    // pick the item variant within that family.
    private boolean isMove = false;

    private boolean isItemMove = false;

    private boolean isItemCopy = false;

    // One entity per folder level, with the root at index 0. onCreate pushes the root even when it
    // is still null, and loadRootEntity fills that slot later.
    private Stack<FileEntity> entityStack = new Stack<>();

    // Grows in onAttachFragment and shrinks together with entityStack, so the top is the callback
    // of the visible level.
    private Stack<FragmentCallback> callbackStack = new Stack<>();

    // Folder currently shown; this is the entity returned as the destination when the user
    // confirms.
    private FileEntity currentEntity;
    public List<FragmentCallback> mLastFragmentList = new ArrayList();

    // Item being moved or copied. Its regionId is compared with the target's regionId to allow or
    // refuse a destination.
    private FileEntity operationFile;

    // Compared by neid with the target, so the same folder is refused as a destination.
    private FileEntity sourceFile;

    private RelativeLayout searchLayout;

    private RelativeLayout searchBar;

    private TextView searchHint;

    // Taken from currentEntity when search opens. It is copied onto every entity built from the
    // search result.
    private String searchPrefixNeid = "";

    // Group spaces get a root built locally with an empty path, instead of a lookup or a request.
    private void initGroupRootEntity() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4488, new Class[0], Void.TYPE).isSupported) {
            FileEntity entity = new FileEntity();
            entity.pathType = this.pathType;
            entity.path = "";
            this.currentEntity = entity;
        }
    }

    // Used when no root entity for this path type is stored locally. On a 200 response with at
    // least one entry, the first entry becomes the root, is stored through saveOrUpdate and
    // replaces index 0 of entityStack.
    private void loadRootEntity() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4490, new Class[0], Void.TYPE).isSupported) {
            final GetMetadataRequest getMetadataRequest = new GetMetadataRequest();
            getMetadataRequest.setParams("/", this.pathType);
            RequestManager.requestObject(getMetadataRequest, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), response}, this, changeQuickRedirect, false, 4504, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (statusCode == 200) {
                        List<FileEntity> list = getMetadataRequest.parseResponse(response);
                        if (list != null && list.size() > 0) {
                            MoveOrCopyPositionActivity.this.currentEntity = list.get(0);
                            MoveOrCopyPositionActivity.this.currentEntity.saveOrUpdate();
                            // set(0) needs a non-empty stack, which holds once onCreate has pushed
                            // the root slot.
                            MoveOrCopyPositionActivity.this.entityStack.set(0, MoveOrCopyPositionActivity.this.currentEntity);
                        }
                    }
                    // These permission checks run after any response, including a failed one. If
                    // the root is still null, nothing is hidden.
                    if (MoveOrCopyPositionActivity.this.currentEntity != null && !MoveOrCopyPositionActivity.this.currentEntity.canUpload()) {
                        MoveOrCopyPositionActivity.this.sure.setVisibility(View.GONE);
                    }
                    if (MoveOrCopyPositionActivity.this.currentEntity != null && !MoveOrCopyPositionActivity.this.currentEntity.canCreateDir()) {
                        MoveOrCopyPositionActivity.this.mCreateFolder.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    // Re-fetches the current folder, including share-in parameters, and replaces currentEntity
    // with the parsed result. It then recomputes the confirm, new-folder and search states from
    // that result.
    private void refreshCurrentEntity() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4500, new Class[0], Void.TYPE).isSupported) {
            GetMetadataRequest getMetadataRequest = new GetMetadataRequest();
            getMetadataRequest.setParams(this.currentEntity.path, this.currentEntity.pathType);
            getMetadataRequest.setShareInParams(this.currentEntity.from, this.currentEntity.prefix_neid);
            RequestManager.requestObject(getMetadataRequest, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), response}, this, changeQuickRedirect, false, 4506, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (statusCode == 200) {
                        // 构造好想移动到的目录实体
                        MoveOrCopyPositionActivity.this.currentEntity = FileEntity.fromJson(response);
                        // The target is refused when it lacks the upload right, or when its region
                        // differs from the operation file's and the store does not report a slave
                        // datacenter. For example, with upload allowed, target region 2, file
                        // region 1 and no slave datacenter, the button is disabled and only the
                        // other-region toast appears.
                        if (!MoveOrCopyPositionActivity.this.currentEntity.canUpload() || (MoveOrCopyPositionActivity.this.currentEntity.regionId != MoveOrCopyPositionActivity.this.getOperationFile().regionId && !PreferenceStore.getInstance().isSlaveDatacenter())) {
                            // At the space root the confirm button is hidden. Deeper levels keep
                            // it visible but disabled and grey, with a toast giving the reason.
                            if ("/".equals(MoveOrCopyPositionActivity.this.currentEntity.path)) {
                                MoveOrCopyPositionActivity.this.sure.setVisibility(View.GONE);
                            } else {
                                MoveOrCopyPositionActivity.this.sure.setEnabled(false);
                                MoveOrCopyPositionActivity.this.sure.setTextColor(Color.GRAY);
                                if (!MoveOrCopyPositionActivity.this.currentEntity.canUpload()) {
                                    Toast.makeText(MoveOrCopyPositionActivity.this, R.string.start_target_no_upload_right, Toast.LENGTH_SHORT).show();
                                }
                                if (MoveOrCopyPositionActivity.this.currentEntity.regionId != MoveOrCopyPositionActivity.this.getOperationFile().regionId) {
                                    Toast.makeText(MoveOrCopyPositionActivity.this, R.string.start_target_other_region, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            MoveOrCopyPositionActivity.this.sure.setVisibility(View.VISIBLE);
                            MoveOrCopyPositionActivity.this.sure.setEnabled(true);
                            MoveOrCopyPositionActivity.this.sure.setTextColor(Color.WHITE);
                        }
                        if (!MoveOrCopyPositionActivity.this.currentEntity.canCreateDir()) {
                            MoveOrCopyPositionActivity.this.mCreateFolder.setVisibility(View.INVISIBLE);
                        } else {
                            MoveOrCopyPositionActivity.this.mCreateFolder.setVisibility(View.VISIBLE);
                        }
                        MoveOrCopyPositionActivity.this.setSearchText(MoveOrCopyPositionActivity.this.currentEntity);
                    } else if (MoveOrCopyPositionActivity.this.currentEntity.path.equals("/") && MoveOrCopyPositionActivity.this.isGroupPath()) {
                        MoveOrCopyPositionActivity.this.sure.setVisibility(View.GONE);
                        MoveOrCopyPositionActivity.this.mCreateFolder.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    // Lists only the directories of the current folder, using the user's sort settings. A 200
    // response enables confirm; any other status disables it and greys it.
    public void setSureButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4491, new Class[0], Void.TYPE).isSupported) {
            final GetMetadataRequest getMetadataRequest = new GetMetadataRequest();
            getMetadataRequest.setParams(this.currentEntity.path, this.currentEntity.pathType);
            getMetadataRequest.setSortParams(this.mParams.getSort(ContextBase.userId), this.mParams.getOrderBy(ContextBase.userId));
            getMetadataRequest.setDirOnlyParams(true);
            RequestManager.requestObject(getMetadataRequest, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResult(int statusCode, org.json.JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), response}, this, changeQuickRedirect, false, 4505, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (statusCode == 200) {
                        MoveOrCopyPositionActivity.this.sure.setEnabled(true);
                        return;
                    }
                    MoveOrCopyPositionActivity.this.sure.setEnabled(false);
                    MoveOrCopyPositionActivity.this.sure.setTextColor(Color.GRAY);
                }
            });
        }
    }

    // This body and the other empty ones below do nothing when called on the activity itself.
    public void transferCurrentDirAllFile(List<Map<String, Object>> targetFiles) {
    }

    public void transferUploadTask(Map<String, Object> targetFiles, boolean toWindow) {
    }

    public void noticeFragmentCreateFolder() {
    }

    // The String overload is empty. onActivityResult calls the FileEntity overload below, which
    // really pushes a level.
    public void addFragmentToStack(String pathType) {
    }

    public void refreshFileList() {
    }

    // TextUtils.equals also handles a null pathType, which simply gives false.
    boolean isGroupPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4502, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TextUtils.equals(this.pathType, GroupEntity.PATH_TYPE_GROUP);
    }

    // With only the root entry left, the activity finishes. Otherwise the top entity and callback
    // are popped so both stacks match the level that super.onBackPressed reveals, and that folder
    // is refreshed. For example, with three entries, one entry is popped and the second level's
    // entity becomes current.
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4499, new Class[0], Void.TYPE).isSupported) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                this.entityStack.pop();
                this.currentEntity = this.entityStack.peek();
                this.callbackStack.pop();
                this.mBtnCallListener = this.callbackStack.peek();
                refreshCurrentEntity();
            }
            super.onBackPressed();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (!PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 4492, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onSaveInstanceState(outState);
            // Stored so that level numbering continues correctly after recreation; onCreate reads
            // it back when a saved state exists.
            outState.putInt("level", this.level);
        }
    }

    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4495, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            // Relies on a fragment having attached during onCreate so that mBtnCallListener is
            // set; otherwise this call fails on null.
            this.mBtnCallListener.refreshFileList();
        }
    }

    public FileEntity getOperationFile() {
        return this.operationFile;
    }

    // entryIndex comes from the id of the clicked breadcrumb's back-stack entry. The count minus
    // entryIndex minus one gives how many levels to drop. For example, with 4 entries and index 1,
    // two levels are popped, which leaves entry 1's folder and callback on top.
    public void updateFileinfo(int entryIndex) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(entryIndex)}, this, changeQuickRedirect, false, 4501, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            int backStackCount = (getSupportFragmentManager().getBackStackEntryCount() - entryIndex) - 1;
            for (int i = 0; i < backStackCount; i++) {
                this.entityStack.pop();
                this.callbackStack.pop();
            }
            this.currentEntity = this.entityStack.peek();
            this.mBtnCallListener = this.callbackStack.peek();
            refreshCurrentEntity();
        }
    }

    public void onAttachFragment(Fragment fragment) {
        if (!PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 4493, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            // The cast throws for fragments that are not FragmentCallback. The catch then leaves
            // both mBtnCallListener and callbackStack unchanged.
            try {
                this.mBtnCallListener = (FragmentCallback) fragment;
                this.callbackStack.push(this.mBtnCallListener);
            } catch (Exception e) {
            }
            super.onAttachFragment(fragment);
        }
    }

    // Raises level and shows a fragment for parentFileEntity, with the last path segment as the
    // breadcrumb title. The transaction is added to the back stack so back and the breadcrumbs can
    // return to the previous level. The matching entityStack push is done by addFragmentToStack.
    public void addFragment(FileEntity parentFileEntity) {
        if (!PatchProxy.proxy(new Object[]{parentFileEntity}, this, changeQuickRedirect, false, 4494, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            int newLevel = this.level + 1;
            this.level = newLevel;
            MoveOrCopyFragment newFragment = MoveOrCopyFragment.newInstance(newLevel, this.pathType, parentFileEntity);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            CharSequence breadCrumbTitle = "";
            if (parentFileEntity != null) {
                breadCrumbTitle = StringUtils.getFileName(parentFileEntity.path);
            }
            transaction.setBreadCrumbTitle(breadCrumbTitle);
            transaction.replace(R.id.position_fragment, newFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, 4497, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, intent);
            // Request code 100 is the folder search started in onClick.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                FileEntity eTempEntity = (FileEntity) intent.getSerializableExtra("box_intent_fileentity");
                String path = this.currentEntity.path;
                String[] pathParts = eTempEntity.path.split("/");
                // depth starts at the number of segments the current path already covers.
                // "/".split("/") yields an empty array, so at the root the increment skips the
                // empty leading segment of the result path.
                int depth = path.split("/").length;
                if (TextUtils.equals("/", path)) {
                    depth++;
                }
                // push one level for every folder between the current one and the search result
                while (depth < pathParts.length) {
                    if (!TextUtils.equals("/", path)) {
                        path = path + "/" + pathParts[depth];
                    } else {
                        path = path + pathParts[depth];
                    }
                    // Intermediate levels carry only path, pathType and prefix;
                    // refreshCurrentEntity afterwards fetches full metadata for the deepest one.
                    FileEntity entity = new FileEntity();
                    entity.path = path;
                    entity.pathType = this.pathType;
                    entity.prefix_neid = this.searchPrefixNeid;
                    this.currentEntity = entity;
                    addFragmentToStack(this.currentEntity);
                    depth++;
                }
                refreshCurrentEntity();
            }
        }
    }

    public void transferFragment(FragmentCallback mFragment) {
    }

    // The entity is pushed before the fragment is added, so the callback pushed on attach lines up
    // with it in the other stack.
    public void addFragmentToStack(FileEntity refreshEntity) {
        if (!PatchProxy.proxy(new Object[]{refreshEntity}, this, changeQuickRedirect, false, 4498, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            this.currentEntity = refreshEntity;
            this.entityStack.push(refreshEntity);
            addFragment(refreshEntity);
        }
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4496, new Class[]{View.class}, Void.TYPE).isSupported) {
            switch (view.getId()) {
                // This id leaves without setting a result, while position_cancel reports
                // RESULT_CANCELED explicitly.
                case R.id.position_back:
                    finish();
                    return;
                case R.id.position_cancel:
                    setResult(RESULT_CANCELED, new Intent());
                    finish();
                    return;
                case R.id.position_new_folder:
                    this.mBtnCallListener.noticeFragmentCreateFolder();
                    return;
                case R.id.position_search:
                    // The prefix is kept so that onActivityResult can apply it to the entities it
                    // builds from the search result.
                    this.searchPrefixNeid = this.currentEntity.prefix_neid;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("search_folder", this.currentEntity);
                    Navigator.openFolderSearch(this, bundle, 100);
                    return;
                case R.id.position_sure:
                    // A null target or source is refused with the same message as choosing the
                    // same folder, which is detected by equal neid.
                    if (this.currentEntity == null || this.sourceFile == null || this.currentEntity.neid == this.sourceFile.neid) {
                        Toast.makeText(this.context, R.string.start_target_same_folder, Toast.LENGTH_LONG).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION", this.currentEntity);
                    // The flags select the code. For example, isMove false and isItemCopy true
                    // give RESULT_ITEM_COPY. isItemMove matters only when isMove is set.
                    if (this.isMove) {
                        if (this.isItemMove) {
                            setResult(ContextBase.RESULT_ITEM_MOVE, intent);
                        } else {
                            setResult(ContextBase.RESULT_MOVE, intent);
                        }
                    } else if (this.isItemCopy) {
                        setResult(ContextBase.RESULT_ITEM_COPY, intent);
                    } else {
                        setResult(ContextBase.RESULT_COPY, intent);
                    }
                    finish();
                    return;
                default:
                    return;
            }
        }
    }

    // Has three outcomes. A group space hides the whole search layout. A share space at its root
    // shows search as unavailable and not clickable. Any other case shows the normal hint and
    // keeps the bar clickable.
    public void setSearchText(FileEntity parentFileEntity) {
        if (PatchProxy.proxy(new Object[]{parentFileEntity}, this, changeQuickRedirect, false, 4489, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (parentFileEntity == null || ((!TextUtils.equals(this.pathType, "share_in") && !TextUtils.equals(this.pathType, "share_out")) || !TextUtils.equals(parentFileEntity.path, "/"))) {
            if (!isGroupPath()) {
                this.searchHint.setText(getString(R.string.start_search_folders));
                this.searchBar.setClickable(true);
                return;
            }
        }
        if (isGroupPath()) {
            this.searchLayout.setVisibility(View.GONE);
            return;
        }
        this.searchLayout.setVisibility(View.VISIBLE);
        this.searchHint.setText(R.string.start_search_unavailable);
        this.searchBar.setClickable(false);
    }

    // Views are bound first, then the intent flags and files are read, then the root entity is
    // chosen. A group space builds its root locally; other spaces use the stored entity, or
    // request the root when none is stored.
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4487, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_move_or_copy_position);
            this.backButton = (ImageView) findViewById(R.id.position_cancel);
            this.mCreateFolder = (RelativeLayout) findViewById(R.id.position_new_folder);
            this.titleText = (TextView) findViewById(R.id.position_title);
            this.cancelButton = (Button) findViewById(R.id.position_back);
            this.sure = (Button) findViewById(R.id.position_sure);
            this.searchBar = (RelativeLayout) findViewById(R.id.position_search);
            this.searchHint = (TextView) findViewById(R.id.search_hint);
            this.searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
            this.backButton.setOnClickListener(this);
            this.mCreateFolder.setOnClickListener(this);
            this.cancelButton.setOnClickListener(this);
            this.sure.setOnClickListener(this);
            this.searchBar.setOnClickListener(this);
            Intent intent = getIntent();
            this.isMove = intent.getBooleanExtra("isMove", false);
            this.isItemMove = intent.getBooleanExtra("isItemMove", false);
            this.isItemCopy = intent.getBooleanExtra("isItemCopy", false);
            if (this.isMove) {
                this.titleText.setText(R.string.start_move_to);
            } else {
                this.titleText.setText(R.string.start_copy_to);
            }
            // The PATH_TYPE extra is required. The equals calls below are made directly on
            // pathType and throw if it is null.
            this.pathType = intent.getStringExtra("com.zalsatec.intent.extra.PATH_TYPE");
            this.sourceFile = (FileEntity) intent.getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE");
            this.operationFile = (FileEntity) getIntent().getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE");
            if (isGroupPath()) {
                initGroupRootEntity();
            } else {
                this.currentEntity = FileEntity.select("/", this.pathType);
                if (this.currentEntity == null) {
                    loadRootEntity();
                }
            }
            // The button is hidden only for a known root that lacks the upload right or lies in
            // another region than operationFile. A null root leaves it as it is.
            if (!(this.currentEntity == null || this.currentEntity.canUpload() && this.currentEntity.regionId == this.operationFile.regionId)) {
                this.sure.setVisibility(View.GONE);
            }
            if (!(this.currentEntity == null || this.currentEntity.canCreateDir())) {
                this.mCreateFolder.setVisibility(View.GONE);
            }
            if (this.currentEntity != null) {
                setSureButton();
            }
            setSearchText(this.currentEntity);
            FragmentBreadCrumbs fragmentBreadCrumbs = (FragmentBreadCrumbs) findViewById(R.id.bread_crumbs);
            fragmentBreadCrumbs.setActivity(this);
            // Pushed even when null, so that index 0 exists for loadRootEntity to fill.
            this.entityStack.push(this.currentEntity);
            // The first fragment is created only on a fresh start. After recreation the fragment
            // manager restores the fragments, and only level is read back.
            if (savedInstanceState == null) {
                MoveOrCopyFragment newFragment = MoveOrCopyFragment.newInstance(this.level, this.pathType, null);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // A path type other than those listed leaves the breadcrumb title null.
                CharSequence breadCrumbTitle = null;
                if (this.pathType.equals("")) {
                    breadCrumbTitle = PreferenceStore.getInstance().getCompanySpaceName();
                } else if (this.pathType.equals("self")) {
                    breadCrumbTitle = PreferenceStore.getInstance().getSelfSpaceName();
                } else if (this.pathType.equals("share_in")) {
                    breadCrumbTitle = getString(R.string.start_space_share_in);
                } else if (this.pathType.equals("share_out")) {
                    breadCrumbTitle = getString(R.string.start_space_share_out);
                } else if (this.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                    breadCrumbTitle = PreferenceStore.getInstance().getGroupSpaceName();
                }
                transaction.setBreadCrumbTitle(breadCrumbTitle);
                transaction.replace(R.id.position_fragment, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                this.level = savedInstanceState.getInt("level");
            }
            fragmentBreadCrumbs.setOnBreadCrumbClickListener(new FragmentBreadCrumbs.OnBreadCrumbClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public boolean onBreadCrumbClick(FragmentManager.BackStackEntry backStackEntry, int index) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{backStackEntry, Integer.valueOf(index)}, this, changeQuickRedirect, false, 4503, new Class[]{FragmentManager.BackStackEntry.class, Integer.TYPE}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Trims both stacks to the clicked level and refreshes that folder before
                    // returning false.
                    MoveOrCopyPositionActivity.this.updateFileinfo(backStackEntry.getId());
                    return false;
                }
            });
        }
    }
}
