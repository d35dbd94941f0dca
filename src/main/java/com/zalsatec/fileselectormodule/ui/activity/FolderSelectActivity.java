/*
 * Lets the user pick a destination folder by walking down a folder tree, with one
 * MoveOrCopyFragment per level on the fragment back stack. Two parallel stacks, entityStack of
 * folders and listenerStack of fragment callbacks, track that back stack. addFragmentToStack
 * pushes a level, onBackPressed and breadcrumb clicks through updateFileinfo pop levels, and
 * refreshCurrentFolder then refetches metadata for the new top to set the confirm button and the
 * create-folder entry. onCreate must run first: it reads the intent extras, sets up the root
 * entity and adds the root fragment. Confirm either uploads into the current folder, opens the
 * main screen for an external share, or hands the folder back to the caller.
 */
package com.zalsatec.fileselectormodule.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentBreadCrumbs;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.callback.FragmentCallback;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.fileselectormodule.R;
import com.zalsatec.fileselectormodule.listener.FolderUpdateListener;
import com.zalsatec.controller.fragment.MoveOrCopyFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 选择目标文件夹的界面
 */
@SuppressLint("ValidFragment")
public class FolderSelectActivity extends BaseActivity implements
        FragmentCallback, View.OnClickListener, FolderUpdateListener {
    /**
     * Read by the PatchProxy.proxy guard at the top of most methods here; when the guard reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton = null;
    public RelativeLayout mCreateFolder = null;
    private TextView titleView = null;
    /**
     * Depth handed to each new MoveOrCopyFragment: 0 for the root, and only addFragment increments
     * it. It is saved and restored across recreation.
     */
    int level = 0;
    private Button cancelButton = null;
    public Button sure = null;
    private String pathType = null;
    /**
     * One folder per navigation level. The bottom is the root entity pushed in onCreate, and after
     * each navigation step the top is what currentEntity is set to.
     */
    private Stack<FileEntity> entityStack = new Stack<FileEntity>();
    /**
     * One entry for each attached fragment that implements FragmentCallback, pushed in
     * onAttachFragment and popped in step with entityStack.
     */
    private Stack<FragmentCallback> listenerStack = new Stack<FragmentCallback>();
    /**
     * Folder that confirm, search and refresh act on; it is replaced wholesale by server metadata
     * in refreshCurrentFolder and loadRootFolder.
     */
    private FileEntity currentEntity;
    /**
     * Callback of the level being shown; it receives create-folder clicks and the refreshFileList
     * call in onStart.
     */
    public FragmentCallback mBtnCallListener;
    /**
     * From the intent: false makes confirm upload into the folder, true makes it forward or return
     * the folder instead.
     */
    boolean isChoseUploadPath = false;
    private boolean isThirdUpload = false;
    /**
     * Filled in onCreate from the same extra key that uploadPaths reads, and forwarded to the main
     * screen in the third-party case.
     */
    private ArrayList<String> sharePaths = new ArrayList<>();
    //选择器选择上传
    private List<String> uploadPaths;
    private boolean extractPosition;
    private String chooseTitle;
    /**
     * prefix_neid of the folder a search was started from, copied onto every intermediate entity
     * built from the search result.
     */
    private String neid = "";
    private RelativeLayout searchEntry;
    private TextView searchInput;
    private RelativeLayout searchLayout;

    /**
     * Does nothing here; create-folder clicks reach the fragment through mBtnCallListener in
     * onClick.
     */
    @Override
    public void noticeFragmentCreateFolder() {

    }

    // 重新获取当前文件夹的信息并刷新按钮状态
    private void refreshCurrentFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // currentEntity must be non-null here, since its path, pathType, from and prefix_neid all
        // go into the request.
        GetMetadataRequest getMetadataRequest = new GetMetadataRequest();
        getMetadataRequest.setParams(currentEntity.path, currentEntity.pathType);
        getMetadataRequest.setShareInParams(currentEntity.from, currentEntity.prefix_neid);
        RequestManager.requestObject(getMetadataRequest, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int i, org.json.JSONObject json) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), json}, this, changeQuickRedirect, false, 6027, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On 200 the parsed response replaces currentEntity, so the permission checks
                // below use the server's view of the folder.
                if (i == 200) {
                    currentEntity = FileEntity.fromJson(json);
                    if (currentEntity.canUpload()) {
                        sure.setEnabled(true);
                    } else {
                        sure.setEnabled(false);
                    }

                    // INVISIBLE keeps the entry's layout space, unlike the GONE used in onCreate
                    // and loadRootFolder.
                    if (currentEntity.canCreateDir()) {
                        mCreateFolder.setVisibility(View.VISIBLE);
                    } else {
                        mCreateFolder.setVisibility(View.INVISIBLE);
                    }
                    setSearchText(currentEntity);
                } else if (currentEntity.path.equals("/") && pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                    // A failed request at the group root with the group path type hides both
                    // actions; any other failure leaves the buttons as they were.
                    sure.setVisibility(View.GONE);
                    mCreateFolder.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Every call adds exactly one back-stack entry through replace plus addToBackStack.
     * onBackPressed and updateFileinfo count against those entries. The breadcrumb shows the last
     * path segment, or an empty title when fileEntity is null.
     */
    public void addFragment(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 6017, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        ++level;
        MoveOrCopyFragment folderFragment = MoveOrCopyFragment.newInstance(
                level, pathType, fileEntity);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setBreadCrumbTitle(
                fileEntity != null ? StringUtils.getFileName(fileEntity.path)
                        : "");
        ft.replace(R.id.simple_fragment, folderFragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void addFragmentToStack(String name) {

    }

    /**
     * currentEntity and entityStack are updated before the transaction commits. Because commit is
     * asynchronous, the new level's entity is already on top when its fragment attaches and pushes
     * its callback.
     */
    @Override
    public void addFragmentToStack(FileEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6020, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        FolderSelectActivity.this.currentEntity = entity;
        entityStack.push(entity);
        addFragment(entity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = new Object[3];
        args[0] = new Integer(requestCode);
        args[1] = new Integer(resultCode);
        args[2] = data;
        ChangeQuickRedirect changeQuickRedirect = FolderSelectActivity.changeQuickRedirect;
        Class[] types = new Class[3];
        types[0] = Integer.TYPE;
        types[1] = Integer.TYPE;
        types[2] = Intent.class;
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 6019, types, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when starting FolderSearchActivity from the search entry.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // data must be non-null for RESULT_OK, and the selected folder must lie under
            // currentEntity's path for the segment walk below.
            FileEntity selected = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
            String path = currentEntity.path;
            // index is the number of leading segments the current path already covers.
            // "/a".split("/") gives ["", "a"], so index 2 points at the first deeper segment.
            // "/".split("/") gives an empty array, so the root is bumped to 1, skipping the
            // leading empty segment.
            int index = path.split("/").length;
            if (TextUtils.equals("/", path)) {
                index++;
            }

            // 逐级补齐从当前目录到搜索结果目录之间的各层
            String[] segments = selected.path.split("/");
            // Worked example: from "/" to a result at "/a/b", index starts at 1. The loop pushes
            // "/a" and then "/b" appended to give "/a/b", then stops at 3, adding two levels.
            while (index < segments.length) {
                if (TextUtils.equals("/", path)) {
                    path = path + segments[index];
                } else {
                    path = path + "/" + segments[index];
                }
                // Intermediate entities carry only path, pathType and the prefix_neid captured
                // when the search opened. No metadata is fetched for them.
                FileEntity child = new FileEntity();
                child.path = path;
                child.pathType = pathType;
                child.prefix_neid = neid;
                currentEntity = child;
                addFragmentToStack(child);
                index++;
            }
            // Only the deepest level is refreshed, which sets the confirm and create-folder state
            // for the folder now shown.
            refreshCurrentFolder();
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 6016, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fragments that do not implement FragmentCallback make the cast throw. The exception is
        // swallowed, so nothing is pushed and mBtnCallListener keeps its previous value.
        try {
            mBtnCallListener = (FragmentCallback) fragment;
            listenerStack.push(mBtnCallListener);
        } catch (Exception e) {
        }
        super.onAttachFragment(fragment);
    }

    @Override
    public void transferCurrentDirAllFile(
            List<Map<String, Object>> currentDirAllFile) {

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // At getBackStackEntryCount() == 1 the activity closes; otherwise both stacks drop their top so the current
        // entity and callback match the fragment being returned to. super.onBackPressed() runs in
        // both cases.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            // Needs at least two entries in each stack, so that peek returns the parent level
            // after the pop.
            entityStack.pop();
            currentEntity = entityStack.peek();
            listenerStack.pop();
            mBtnCallListener = listenerStack.peek();
            refreshCurrentFolder();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6018, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.move_or_copy_back) {
            onBackPressed();
        } else if (id == R.id.rel_create_folder) {
            mBtnCallListener.noticeFragmentCreateFolder();
        } else if (id == R.id.cancel) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        } else if (id == R.id.sure) {
            // The current folder is stored as the user's last upload path in every confirm branch,
            // before the mode is checked. Cancel does not store it.
            PreferenceStore.getInstance().setUserLastUploadPath(
                    ContextBase.userId, currentEntity);
            if (!isChoseUploadPath) {
                upload(currentEntity);
            } else {
                if (isThirdUpload) {
                    // 表示从第三方上传进入
                    Bundle bundle = new Bundle();
                    // The main screen gets a share flag plus sharePaths from the intent, not the
                    // chosen folder.
                    bundle.putBoolean("box.intent.share.to.box", true);
                    bundle.putSerializable("box.intent.share.to.box.paths", sharePaths);
                    Navigator.openMain(FolderSelectActivity.this, bundle);
                } else {
                    Intent intent = new Intent();
                    // The chosen folder travels in the box_intent_fileentity extra, and the result
                    // code set with it is RESULT_CANCELED.
                    intent.putExtra("box_intent_fileentity", currentEntity);
                    setResult(RESULT_CANCELED, intent);
                }
            }

            // Each of the three confirm branches ends by closing the activity.
            finish();
        } else if (id == R.id.rl_search) {
            Intent intent = new Intent(this, FolderSearchActivity.class);
            // neid is captured here so onActivityResult can stamp it on the entities it builds
            // from the search result.
            neid = currentEntity.prefix_neid;
            intent.putExtra("search_folder", currentEntity);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6011, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chose_folder_position);
        backButton = (ImageView) findViewById(R.id.move_or_copy_back);
        mCreateFolder = (RelativeLayout) findViewById(R.id.rel_create_folder);
        titleView = (TextView) findViewById(R.id.move_or_copy_title);
        cancelButton = (Button) findViewById(R.id.cancel);
        sure = (Button) findViewById(R.id.sure);
        searchEntry = (RelativeLayout) findViewById(R.id.rl_search);
        searchInput = (TextView) findViewById(R.id.tv_input);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search_layout);
        backButton.setOnClickListener(this);
        mCreateFolder.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sure.setOnClickListener(this);
        searchEntry.setOnClickListener(this);
        titleView.setText(R.string.chose_upload_position);

        isThirdUpload = getIntent().getBooleanExtra("box.intent.third.upload", false);
        // Reads the same extra key as uploadPaths below: one copy is forwarded for third-party
        // shares and the other feeds upload.
        sharePaths = (ArrayList<String>) getIntent().getSerializableExtra("box.intent.share.to.box.paths");
        isChoseUploadPath = getIntent().getBooleanExtra("box_intent_is_chose_upload_path", false);
        pathType = getIntent().getStringExtra("com.zalsatec.intent.extra.PATH_TYPE");
        uploadPaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
        extractPosition = getIntent().getBooleanExtra("box_intent_chose_extract_position", false);
        chooseTitle = getIntent().getStringExtra("box_intent_chose_title");
        if (extractPosition) {
            titleView.setText(R.string.text_choose_position);
        }
        // pathType must be present in the intent, because equals is called on it here. The group
        // root is built locally, without cached permissions, and is refreshed later by
        // refreshCurrentFolder.
        if (pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.pathType = pathType;
            fileEntity.path = "/";
            currentEntity = fileEntity;
        } else {
            // 如果本地没有缓存就走接口逻辑
            currentEntity = FileEntity.select("/", pathType);
            if (null == currentEntity) {
                loadRootFolder();
            }
        }

        // Null checks are needed because loadRootFolder answers asynchronously; its callback
        // repeats these same checks once the root arrives.
        if (null != currentEntity && !currentEntity.canUpload()) {
            sure.setEnabled(false);
        }

        if (null != currentEntity && !currentEntity.canCreateDir()) {
            mCreateFolder.setVisibility(View.GONE);
        }
        // currentEntity can still be null here; setSearchText handles that through its non-null
        // test.
        setSearchText(currentEntity);
        FragmentBreadCrumbs mFragmentBreadCrumbs = (FragmentBreadCrumbs) findViewById(R.id.breadcrumbs);
        // Binds the breadcrumb view to this activity so it follows the back-stack titles set by
        // each transaction.
        mFragmentBreadCrumbs.setActivity(this);

        // The bottom of entityStack is the root entity; without a cached root a "/" entity stands
        // in, and refreshCurrentFolder fetches the root when the user goes back to it.
        FileEntity rootEntity = currentEntity;
        if (null == rootEntity) {
            rootEntity = new FileEntity();
            rootEntity.pathType = pathType;
            rootEntity.path = "/";
        }
        entityStack.push(rootEntity);

        mFragmentBreadCrumbs
                .setOnBreadCrumbClickListener(new FragmentBreadCrumbs.OnBreadCrumbClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean onBreadCrumbClick(FragmentManager.BackStackEntry backStackEntry, int flags) {
                        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{backStackEntry, new Integer(flags)}, this, changeQuickRedirect, false, 6025, new Class[]{FragmentManager.BackStackEntry.class, Integer.TYPE}, Boolean.TYPE);
                        if (proxy.isSupported) {
                            return ((Boolean) proxy.result).booleanValue();
                        }
                        // The breadcrumb entry's back-stack id drives updateFileinfo's stack
                        // trimming. Returning false leaves the actual back-stack pop to
                        // FragmentBreadCrumbs.
                        updateFileinfo(backStackEntry.getId());
                        return false;
                    }
                });
        // Only a fresh start adds the root fragment and its breadcrumb title. After recreation the
        // fragments are restored by the fragment manager, so only level and entityStack are read
        // back.
        if (savedInstanceState == null) {
            // The root fragment has level 0 and a null entity. Its breadcrumb title comes from the
            // path type, and unknown types get no title.
            Fragment rootFragment = MoveOrCopyFragment.newInstance(
                    level, pathType, null);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (pathType.equals("ent")) {
                ft.setBreadCrumbTitle(PreferenceStore.getInstance().getCompanySpaceName());
            } else if (pathType.equals("self")) {
                ft.setBreadCrumbTitle(PreferenceStore.getInstance().getSelfSpaceName());
            } else if (pathType.equals("share_in")) {
                ft.setBreadCrumbTitle(getString(R.string.menu_receivedshare));
            } else if (pathType.equals("share_out")) {
                ft.setBreadCrumbTitle(getString(R.string.menu_personalshare));
            } else if (pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                ft.setBreadCrumbTitle(PreferenceStore.getInstance().getGroupSpaceName());
            }
            ft.replace(R.id.simple_fragment, rootFragment);
            ft.addToBackStack(null);
            ft.commit();
        } else {
            // Only level and entityStack are restored. listenerStack refills as the restored
            // fragments attach again.
            level = savedInstanceState.getInt("level");
            List<FileEntity> savedEntities = (List<FileEntity>) savedInstanceState.getSerializable("entity_stack");
            if (savedEntities != null && !savedEntities.isEmpty()) {
                entityStack.clear();
                entityStack.addAll(savedEntities);
                currentEntity = entityStack.peek();
            }
        }

        // Applied last, so a caller-supplied title overrides both the default title and the
        // extract-position title.
        if (!TextUtils.isEmpty(chooseTitle)) {
            titleView.setText(chooseTitle);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6014, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("level", level);
        savedInstanceState.putSerializable("entity_stack", new ArrayList<FileEntity>(entityStack));
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Relies on onAttachFragment having set mBtnCallListener before the first onStart.
        mBtnCallListener.refreshFileList();
    }

    @Override
    public void refreshFileList() {

    }

    @Override
    public void transferFragment(FragmentCallback btnListener) {

    }

    @Override
    public void transferUploadTask(Map<String, Object> task, boolean isRemove) {

    }

    /**
     * Because && binds tighter than ||, the first branch runs for the group path type, or for a
     * non-null share_in or share_out entity at "/". Group hides the whole search bar. A share root
     * shows a disabled "not supported" entry. Everything else shows the normal, clickable search
     * entry.
     */
    public void setSearchText(FileEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 6012, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != entity && (TextUtils.equals(pathType, "share_in") || TextUtils.equals(pathType, "share_out")) && TextUtils.equals(entity.path, "/") ||
                pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
            if (pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                searchLayout.setVisibility(View.GONE);
            } else {
                searchLayout.setVisibility(View.VISIBLE);
                searchInput.setText(R.string.text_not_support_search);
                searchEntry.setClickable(false);
            }
        } else {
            searchInput.setText(getString(R.string.search_folder_title));
            searchEntry.setClickable(true);
        }

    }

    /**
     * Trims both stacks back to the breadcrumb's level, then refetches metadata for that folder.
     */
    public void updateFileinfo(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 6024, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        sure.setTextColor(Color.WHITE);
        // Worked example: if getBackStackEntryCount() returns 4 and the entry id is 1, count is 3 and two entries are
        // popped from each stack.
        int count = getSupportFragmentManager().getBackStackEntryCount() - id;

        // Popping count - 1 entries, not count, keeps the entry for the tapped level on top of
        // each stack.
        for (int i = 0; i < count - 1; i++) {
            entityStack.pop();
            listenerStack.pop();
        }

        // Both stacks must still hold an entry after the loop, or peek throws EmptyStackException.
        currentEntity = entityStack.peek();
        mBtnCallListener = listenerStack.peek();
        refreshCurrentFolder();
    }

    @Override
    public void updateFolder(FileEntity entity) {
        if (entity != null) {
            currentEntity = entity;
        }
    }

    public void upload(final FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 6021, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uploads uploadPaths into fileEntity through the inherited file operation helper.
        mFileOperationHelper.upload(fileEntity, uploadPaths, 0);
    }

    /**
     * Used only when the root is not found by FileEntity.select. It fetches "/" for the path type
     * and applies the same button rules as onCreate once the answer arrives.
     */
    private void loadRootFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetMetadataRequest getMetadataRequest = new GetMetadataRequest();
        getMetadataRequest.setParams("/", pathType);
        RequestManager.requestObject(getMetadataRequest, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int i, org.json.JSONObject json) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), json}, this, changeQuickRedirect, false, 6026, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (i == 200) {
                    // A 200 response becomes currentEntity and is saved through saveOrUpdate. On
                    // any other code currentEntity stays null and both checks below are skipped.
                    currentEntity = FileEntity.fromJson(json);
                    currentEntity.saveOrUpdate();
                }
                if (null != currentEntity && !currentEntity.canUpload()) {
                    sure.setEnabled(false);
                }

                if (null != currentEntity && !currentEntity.canCreateDir()) {
                    mCreateFolder.setVisibility(View.GONE);
                }
            }
        });
    }
}
