/*
 * Base fragment for the collection and recent-browse lists: it inflates a shared layout, wires the
 * list, bottom manage bar, guest-login and no-network panels, and routes file actions such as
 * open, download, delete, collect, share, rename and locate through FileOperationHelperBase.
 * onViewCreated builds the helpers and registers connectivity and session-timeout receivers that
 * onDestroyView unregisters. Subclasses supply initData, initView, the item click handlers and
 * notifyDataChanged, and initData reruns on every resume and after each rename. On private cloud,
 * downloads and deletes pass through an approval chain that can end in the approval menu, with
 * mApproveType telling onApprovalInfo which task to create.
 */
package com.zalsatec.controller.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.listener.collection.CollectionActionListener;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.helper.ClipboardUtils;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.common.PathHelper;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.presenter.FileRenameHelper;
import com.zalsatec.controller.activity.AppStart;
import com.zalsatec.controller.activity.FavoriteGroupMenuActivity;
import com.zalsatec.controller.activity.FileBrowserActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.receiver.SessionOutReceiver;
import com.zalsatec.transmission.internal.ConnectivtyChangedReceiver;
import com.zalsatec.view.CollectionBottomView;
import com.zalsatec.view.adapter.CollectionAdapter;
import com.zalsatec.view.adapter.OfflineAdapter;
import com.zalsatec.view.expandablelist.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class BaseCommonFragment extends BaseFragment
        implements CollectionActionListener, FileOperationCallback, PrivateLinkApprovalMenu.ApprovalInfoListener {
    public static final int PAGE_SIZE = 50;
    /**
     * List-type values; the static checks below compare them with CommonFragment's static
     * currentListType, not with this instance's field.
     */
    public static final int COMMON_LIST_COLLECTION = 1;
    public static final int COMMON_LIST_RECENTBROWSE = 2;
    protected CollectionAdapter mCollectionAdapter;
    public OfflineAdapter mOfflineAdapter;
    public BaseFragmentActivity mParent;
    public CommonFragment mParentFragment;
    public AppContext mInstance;
    public ActionSlideExpandableListView mRefreshListView;
    public FrameLayout frame_disk_bottom;
    private SessionOutReceiver sessionOutReceiver;
    public CollectionBottomView collectionBottomView;
    public RelativeLayout mEmptyView;
    /**
     * Item most recently acted on; handleMenuResult and unCollectFileprivate60 read it, so it must
     * be set before the item menu returns.
     */
    public Favorite mCurrentFavorite;
    public PreferenceStore mParams = PreferenceStore.getInstance();
    public ListView mFavoriteFolderListView;
    public RelativeLayout mFavoriteGroupHeader;
    public RelativeLayout mFavoriteGroupDetail;
    /**
     * Created in onViewCreated, so every method that uses it must run after the view exists.
     */
    public FileOperationHelperBase mFileOperationHelper;
    public FavoriteGroupController mFavoriteGroupDelegate;

    public abstract void initData();

    public abstract void initView(View view);

    public abstract void setOnItemClickListener(AdapterView<?> parent, View view, int position, long id);

    public abstract void setOnItemLongClickListener(AdapterView<?> adapterView, View view, int position, long id);

    public TextView mEmptyTextView;
    public ImageView mEmptyIcon;
    private RelativeLayout mShareLinkView;
    public Button mGuestLoginButton;
    public TextView mGuestLoginText;
    public RelativeLayout mRelGuestLogin;
    public RelativeLayout mRelGuestLoginBg;
    public RelativeLayout mRelNoNet;
    public ImageView mIvNoNet;
    public PrivateLinkApprovalMenu mLinkApprovalMenu;
    /**
     * Set to 1 by the download approval flow and to 2 by ApproveUsersCallback in the delete flow;
     * onApprovalInfo does nothing for any other value. Package-private so the callback classes in
     * this package can write it.
     */
    int mApproveType;
    private ShareLinkHelper mShareLinkHelper;

    public ConnectivtyChangedReceiver nConnectivtyChangedReceiver;
    public FileRenameHelper mFileRenameHelper;

    /**
     * Defaults to recent browse; unCollectFileprivate60 reads this instance field, while
     * currentTypeIsCollection and currentTypeIsRecentBrowse read CommonFragment's static one.
     */
    public int currentListType = COMMON_LIST_RECENTBROWSE;

    public static boolean currentTypeIsCollection() {
        return CommonFragment.currentListType == COMMON_LIST_COLLECTION;
    }

    public static boolean currentTypeIsRecentBrowse() {
        return CommonFragment.currentListType == CommonFragment.COMMON_LIST_RECENTBROWSE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.layout_messagefragment, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mParent must be set before initViews, which hands it to FavoriteGroupController.
        mParent = (BaseFragmentActivity) getActivity();

        initViews(view);
        mInstance = AppContext.getInstance();
        // The helper gets this fragment as its FileOperationCallback target.
        mFileOperationHelper = new FileOperationHelperBase(mParent, this);
        mShareLinkHelper = new ShareLinkHelper(mParent);
        nConnectivtyChangedReceiver = new ConnectivtyChangedReceiver(this);
        // Each receiver registered here is unregistered in onDestroyView, so the two must stay paired.
        IntentFilter f = new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION);
        mParent.registerReceiver(nConnectivtyChangedReceiver, f);
        // On a timeout broadcast the global session-out flag is set first, so showGuestLoginView
        // picks the session-out text and the login button logs out before restarting.
        sessionOutReceiver = new SessionOutReceiver(new SessionOutReceiver.OnSessionTimeoutListener() {

            @Override
            public void onSessionTimeout() {
                ContextBase.mIsSessionOut = true;
                onsessionOut();

            }
        });
        f = new IntentFilter("box.zalsatec.session.timeout");
        mParent.registerReceiver(sessionOutReceiver, f);
        // Subclass hook, called after both receivers are registered and before the rename helper
        // exists.
        onAttach();

        mFileRenameHelper = new FileRenameHelper(mParent);
        // A successful rename reloads the list through the subclass's initData.
        mFileRenameHelper.setRenameCallback(this::initData);
    }

    public abstract void onAttach();

    public void onsessionOut() {
        showGuestLoginView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mParent.unregisterReceiver(nConnectivtyChangedReceiver);
        mParent.unregisterReceiver(sessionOutReceiver);
        // manageMode is cleared so a recreated view starts outside manage mode.
        if (mCollectionAdapter != null) {
            mCollectionAdapter.manageMode = false;
        }
        if (mOfflineAdapter != null) {
            mOfflineAdapter.manageMode = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from preview, browse or menu activities refreshes
        // the list.
        initData();
    }

    private void initViews(View view) {
        mFavoriteGroupDelegate = new FavoriteGroupController(mParent, null);
        mRefreshListView = view.findViewById(R.id.message_listview);
        mEmptyView = view.findViewById(R.id.current_list_null);

        // The list shows mEmptyView in place of rows whenever its adapter is empty.
        mRefreshListView.setEmptyView(mEmptyView);
        mEmptyIcon = view.findViewById(R.id.iv_emptyview_icon);
        mEmptyTextView = view.findViewById(R.id.tv_notes_null);
        frame_disk_bottom = view.findViewById(R.id.frame_disk_bottom);
        collectionBottomView = view
                .findViewById(R.id.collection_bottom);
        // Bottom-bar actions come back to this fragment through CollectionActionListener.
        collectionBottomView.setOnStatusListener(this);
        mShareLinkView = view.findViewById(R.id.rel_share_link_view);
        mRelGuestLogin = view.findViewById(R.id.rel_guest_login);
        mRelGuestLoginBg = view.findViewById(R.id.rel_guest_login_bg);
        mGuestLoginButton = view.findViewById(R.id.btn_login);
        mGuestLoginText = view.findViewById(R.id.tv_guest_login_text);
        mRelNoNet = view.findViewById(R.id.rel_no_net);
        mIvNoNet = view.findViewById(R.id.iv_no_net_icon);
        mLinkApprovalMenu = view.findViewById(R.id.linkApprovalMenu);
        mLinkApprovalMenu.setOnApprovalInfoListener(this);
        // Subclass setup runs after the shared views are found, so it can use them, and before the
        // list listeners are attached.
        initView(view);
        mRefreshListView.setOnItemClickListener((parent, itemView, position, id) -> {
            setOnItemClickListener(parent, itemView, position, id);
        });
        mRefreshListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Rows are redrawn before the subclass handler; returning true consumes the long
                // press, so the click listener does not fire as well.
                resetAdapterItemState();
                setOnItemLongClickListener(parent, view, position, id);
                return true;
            }
        });

        mRefreshListView.setButtonClickListener(new ActionSlideExpandableListView.ButtonClickListener() {
            @Override
            public void onItemButtonClick(View itemView, View actionView, int position) {
            }
        }, R.id.folder_show_bottom_download, R.id.folder_show_bottom_collection, R.id.folder_show_bottom_delete,
                R.id.folder_show_bottom_share, R.id.folder_show_bottom_comment, R.id.folder_show_bottom_open,
                R.id.folder_show_bottom_updateoffline, R.id.folder_show_bottom_canceloffline);

        mGuestLoginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After a session timeout the old session is logged out before the start screen
                // opens; otherwise the start screen simply opens.
                if (ContextBase.mIsSessionOut) {
                    AppContext.getInstance().sessionOutLogout();
                }
                Intent intent = new Intent(mParent, AppStart.class);
                startActivity(intent);
            }
        });
    }

    public void onMore(View v) {
    }

    public void resetAdapterItemState() {
        mRefreshListView.invalidateViews();
    }

    public void onItemDelete(Favorite favorite) {
    }

    /**
     * The single favorite is wrapped in a list because the helper downloads lists.
     */
    public void onItemDownload(Favorite favorite) {
        List<Favorite> favorites = new ArrayList<>();
        favorites.add(favorite);
        mFileOperationHelper.downloadFavorites(favorites);
    }

    public abstract void notifyDataChanged();

    public void checkTitleState() {

    }

    /**
     * Checks run in order: a deleted or flagged favorite only shows a toast, and a folder opens in
     * FileBrowserActivity. A file needs preview enabled for the current user and either preview or
     * download permission; images then open in the photo viewer and other files through the
     * preview route.
     */
    public void openFile(Favorite favorite) {
        if (favorite.isDelete) {
            mInstance.showToast(R.string.file_del_move_rename, Toast.LENGTH_SHORT);
            return;
        }
        if (favorite.isShowFlag()) {
            mInstance.showToast(R.string.file_del_move_rename, Toast.LENGTH_SHORT);
            return;
        }
        if (favorite.getIsDir()) {
            FileEntity info = FileEntityHelper.fromFavorite(favorite);
            Intent intent = new Intent(mParent, FileBrowserActivity.class);
            intent.putExtra("OpenFolder", info);
            startActivity(intent);
        } else {
            if (!mParams.isPreviewSupport(ContextBase.userId)) {
                mInstance.showToast(R.string.preview_forbidden, Toast.LENGTH_SHORT);
                return;
            }
            if (!favorite.canPreview() && !favorite.canDownload()) {
                // 权限控制：无下载权限
                mInstance.showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
                return;
            }
            if (FileTypeUtils.isImageExtension(favorite.path)) {
                previewPhoto(favorite);
            } else {
                // The parent folder is looked up by path and pathType and sent with the file in
                // the preview bundle.
                String parentPath = getParentPath(favorite.path);
                FileEntity parentFile = FileEntity.select(parentPath, favorite.pathType);

                Bundle bundle = new Bundle();
                bundle.putSerializable("box_intent_preview_parentFile", parentFile);
                bundle.putSerializable("box_intent_preview_file",
                        FileEntityHelper.fromFavorite(favorite));
                bundle.putBoolean("box_intent_preview_toOpenLocalFile", false);
                bundle.putBoolean("box_intent_preview_isOnlyPreview", false);
                ActivityRouter.openFileOrPreview(mParent, bundle);
            }
        }
    }

    /**
     * Returns the text before the last slash, or "/" when there is no slash or it is the first
     * character: "/a/b.txt" gives "/a", while "/b.txt" and "b.txt" give "/".
     */
    private String getParentPath(String currentPath) {
        int position = currentPath.lastIndexOf("/");
        String rs = "/";
        if (position == 0 || position == -1) {
            rs = "/";
        } else {
            rs = currentPath.substring(0, position);
        }
        return rs;
    }

    private void previewPhoto(Favorite favorite) {
        // The viewer receives every file in the collection adapter along with the chosen one, so
        // mCollectionAdapter must be non-null here.
        ArrayList<FileEntity> photoList = mCollectionAdapter.getFileInfos();
        FileEntity fileInfo = FileEntityHelper.fromFavorite(favorite);
        PreviewSessionHolder.openPreviewWithList(mParent, fileInfo, photoList);
    }

    /**
     * Leaves manage mode if the bottom bar is showing: hides it, restores the activity's bottom
     * bar and unchecks select-all. The return value tells onBackPressed whether anything was
     * closed.
     */
    public boolean dismissManage() {
        if (collectionBottomView != null && collectionBottomView.isShowing()) {
            collectionBottomView.hide();
            mParent.showBottomBar();
            mParentFragment.mMakeAll.setChecked(false);
            return true;
        }
        return false;
    }

    public void onShowOldVersion() {
    }

    @Override
    public void onComment() {

    }

    @Override
    public void onSetSort() {

    }

    @Override
    public void onNewFolder() {

    }

    @Override
    public void onUpdateOffline() {

    }

    @Override
    public void onCancelOffline() {

    }

    @Override
    public void onUploadPicOrVideo() {

    }

    @Override
    public void onUploadCamera() {

    }

    @Override
    public void onUploadFile() {

    }

    @Override
    public void onNewTxt() {

    }

    @Override
    public void onNewNote() {

    }

    @Override
    public void onNewTemplateFolder() {

    }

    public void onProperty() {

    }

    @Override
    public void onDelete() {


    }

    public void deletepublic(FileEntity fileInfo) {

    }

    /**
     * Private-cloud delete: starts the chain DeleteApprovalCallback, ApprovalPolicyCallback,
     * ApproveUsersCallback, which ends in a direct delete or in the approval menu with
     * mApproveType 2. It proceeds only when CommonUtils.getNetworkType does not return 3;
     * otherwise an error toast shows.
     */
    public void deleteprivate60(FileEntity fileInfo) {
        if (CommonUtils.getNetworkType(mParent) != 3) {
            List<FileEntity> list = new ArrayList<>();
            list.add(fileInfo);

            mFileOperationHelper.isApproval(list, 64, new DeleteApprovalCallback(this, list));
        } else {
            mInstance.showToast(R.string.error_net, Toast.LENGTH_LONG);
        }

    }

    @Override
    public void onCollection() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onCopyFilesFinished() {

    }

    public void delete(FileEntity files) {
        // 收藏删除
        if (EnvironmentUtils.isPrivateCloud()) deleteprivate60(files); else deletepublic(files);
    }

    /**
     * Sets the check flag on every collection item, redraws, then recomputes the bottom-bar
     * buttons from the new selection.
     */
    public void checkAll(boolean isChecked) {
        if (mCollectionAdapter != null) {
            for (Favorite favorite : mCollectionAdapter.getData()) {
                favorite.check = isChecked;
            }
            mCollectionAdapter.notifyDataSetChanged();
            setButtonState();
        }

        if (mOfflineAdapter != null) {
            mOfflineAdapter.clearSelection();

        }

    }

    /**
     * Unlike checkAll, this leaves the bottom-bar state alone and refreshes through the subclass's
     * notifyDataChanged.
     */
    public void markAllItem(boolean isAllMarked) {
        if (mCollectionAdapter != null) {
            mCollectionAdapter.setAllChecked(isAllMarked);
        }
        if (mOfflineAdapter != null) {
            mOfflineAdapter.setAllChecked(isAllMarked);

        }
        notifyDataChanged();
    }

    @Override
    public void onOfflineFileDeleted(FileEntity files) {

    }

    /**
     * Leaves manage mode: hides the bottom frame and select-all, shows the header message unless
     * in guest mode, and unmarks all items. manageMode is toggled, not set, so onShow and
     * onDismiss must alternate to stay in step with the bar.
     */
    @Override
    public void onDismiss() {
        if (mCollectionAdapter != null) {
            mCollectionAdapter.manageMode = !mCollectionAdapter.manageMode;
        }
        if (mOfflineAdapter != null) {
            mOfflineAdapter.manageMode = !mOfflineAdapter.manageMode;
        }
        frame_disk_bottom.setVisibility(View.GONE);
        mParentFragment.mMakeAll.setVisibility(View.GONE);
        if (!mParams.getIsGuestMode()) {
            mParentFragment.relHeaderMessage.setVisibility(View.VISIBLE);
        }
        markAllItem(false);
    }

    @Override
    public void onShow() {
        if (mCollectionAdapter != null) {
            mCollectionAdapter.manageMode = !mCollectionAdapter.manageMode;
        }
        if (mOfflineAdapter != null) {
            mOfflineAdapter.manageMode = !mOfflineAdapter.manageMode;
        }
        frame_disk_bottom.setVisibility(View.VISIBLE);
        // The cancel button text follows the list type: file_attention for recent browse,
        // file_dis_attention for collections.
        if (currentTypeIsRecentBrowse()) {
            collectionBottomView.setCancelText(mParent.getString(R.string.file_attention));
        } else if (currentTypeIsCollection()) {
            collectionBottomView.setCancelText(mParent.getString(R.string.file_dis_attention));
        }
        mParentFragment.mMakeAll.setVisibility(View.VISIBLE);
        mParentFragment.relHeaderMessage.setVisibility(View.GONE);
    }

    @Override
    public void onCancelCollection() {
        // 取消收藏
        ArrayList<Favorite> favorites = mCollectionAdapter.getCheckedItems();
        // An empty selection returns early, so cancelOnlineCollection never receives an empty list
        // from here.
        if (favorites.isEmpty()) {
            return;
        }
        cancelOnlineCollection(favorites);
    }

    public void collectFile(FileEntity fileInfo) {
        if (EnvironmentUtils.isPrivateCloud()) collectFileprivate60(fileInfo); else collectFilepublic(fileInfo);
    }

    @Override
    public void onDownload() {
        ArrayList<Favorite> favorites = mCollectionAdapter.getCheckedItems();
        if (favorites.isEmpty()) {
            return;
        }
        mFileOperationHelper.downloadFavorites(favorites);

    }

    /**
     * Recomputes select-all and the bottom-bar buttons from the checked collection items. An empty
     * adapter counts as fully checked, since 0 checked equals a count of 0.
     */
    public void setButtonState() {

        List<Favorite> checks = mCollectionAdapter.getCheckedItems();
        if (checks.size() == mCollectionAdapter.getCount()) {
            mParentFragment.mMakeAll.setChecked(true);
        } else {
            mParentFragment.mMakeAll.setChecked(false);
        }
        if (checks.isEmpty()) {
            collectionBottomView.setEnableDelete(false);
            collectionBottomView.setEnableShare(false);
            collectionBottomView.setEnableDownload(false);
            collectionBottomView.setEnableFavorite(false);
            collectionBottomView.setEnableComment(false);
        } else {
            // Starts with the low 16 bits set and ANDs in each item's access mode, keeping only
            // permissions that every checked item has: modes 0x0F and 0x05 give 0x05.
            int accessMode = 0xFFFF;
            boolean isDeleted = false;
            // isCollection stays true only if every checked item has a non-zero collection;
            // isDeleted and isRecentItem become true if any single item qualifies.
            boolean isCollection = true;
            boolean isRecentItem = false;
            for (Favorite fa : checks) {
                accessMode = accessMode & fa.getAccessMode();
                if (fa.isDelete) {
                    isDeleted = true;
                }
                if (fa.collection == 0) {
                    isCollection = false;
                }
                // recent type
                if (fa.recentFileType == 1) {
                    isRecentItem = true;
                }
            }
            // Any recent-type item in the selection disables every button except delete.
            if (isRecentItem) {
                collectionBottomView.setEnableDelete(true);
                collectionBottomView.setEnableShare(false);
                collectionBottomView.setEnableDownload(false);
                collectionBottomView.setEnableFavorite(false);
                collectionBottomView.setEnableComment(false);
            } else {
                // 权限控制 访问权限和是否已删除
                if (PermissionFlags.canDelete(accessMode) && !isDeleted) {// 永久删除
                    if (currentTypeIsCollection()) {// 我的收藏
                        if (checks.size() == 1 ) {
                            collectionBottomView.setEnableDelete(true);
                        } else {
                            collectionBottomView.setEnableDelete(false);
                        }

                    } else {
                        collectionBottomView.setEnableDelete(false);
                    }

                } else {
                    collectionBottomView.setEnableDelete(false);
                }
                // In recent browse, delete is enabled whatever the permission or deletion state,
                // overriding the checks above.
                if (currentTypeIsRecentBrowse()) {
                    collectionBottomView.setEnableDelete(true);
                }
                if (PermissionFlags.canDownload(accessMode) && !isDeleted) {// 下载
                    // Download allows exactly one item in collections but any count in recent
                    // browse.
                    if ((currentTypeIsCollection() && checks.size() == 1) || currentTypeIsRecentBrowse()) {
                        collectionBottomView.setEnableDownload(true);
                    } else {
                        collectionBottomView.setEnableDownload(false);
                    }
                } else {
                    collectionBottomView.setEnableDownload(false);
                }
                if (checks.size() == 1 && (PermissionFlags.canDownLink(accessMode) || PermissionFlags.canUpLink(accessMode)) && !isDeleted) {// 分享
                    collectionBottomView.setEnableShare(true);
                } else {
                    collectionBottomView.setEnableShare(false);
                }
                // Comment needs a single, not-deleted, non-folder item whose pathType is "ent".
                if (checks.size() == 1 && !isDeleted && checks.get(0).pathType.equals("ent") && !checks.get(0).isDir) {// 评论
                    collectionBottomView.setEnableComment(true);
                } else {
                    collectionBottomView.setEnableComment(false);
                }
                // Favorite is disabled only for a multi-item selection containing an uncollected
                // item; a single item can always be toggled.
                if (!isCollection && checks.size() > 1) {
                    collectionBottomView.setEnableFavorite(false);
                } else {
                    collectionBottomView.setEnableFavorite(true);
                }
                // Tells the bar whether every checked item is already collected.
                collectionBottomView.setCollectionState(isCollection);
            }
        }

    }


    public void collectFilepublic(FileEntity fileInfo) {
        Intent intent = new Intent(mParent, FavoriteGroupMenuActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", fileInfo);
        startActivity(intent);
        // Zero enter and exit animations make the menu activity appear without a transition.
        mParent.overridePendingTransition(0, 0);
    }

    public void collectFileprivate60(FileEntity fileInfo) {
        mFileOperationHelper.privateCollectFile(fileInfo, new FileOperationHelperBase.CollectSuccessCallback() {
            @Override
            public void onSuccess() {
                // On success the list reloads before the confirmation toast.
                initData();
                Toast.makeText(mParent, R.string.file_collect_success, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void unCollectFile(FileEntity fileInfo) {
        if (EnvironmentUtils.isPrivateCloud()) unCollectFileprivate60(fileInfo); else unCollectFilepublic(fileInfo);
    }

    public void unCollectFilepublic(FileEntity fileInfo) {
        mFavoriteGroupDelegate.setSelectedFile(fileInfo);
        mFavoriteGroupDelegate.confirmRemoveFavorite();
    }

    /**
     * Acts on mCurrentFavorite, which must be set when this runs.
     */
    public void unCollectFileprivate60(FileEntity fileInfo) {
        List<Favorite> allFavorites = new ArrayList<>();
        allFavorites.add(mCurrentFavorite);
        mFileOperationHelper.deletePrivateCollection(allFavorites, new FileOperationHelperBase.PrivateCollectionCallback() {
            @Override
            public void onCollectionDeleted(List<Favorite> deleted) {
                // In the collection list, the stored record is reloaded by path, pathType and neid
                // and kept only if it is also in recent browse, with its collection mark and
                // online_id cleared. In other lists, mCurrentFavorite itself is updated and saved.
                if (currentListType == COMMON_LIST_COLLECTION) {
                    Favorite favorite = Favorite.select(mCurrentFavorite.path,
                            mCurrentFavorite.pathType, mCurrentFavorite.neid);
                    if (favorite != null && favorite.recentBrowse == 1) {
                        favorite.collection = 0;
                        favorite.online_id = -1;
                        favorite.saveOrUpdate();
                    }
                } else {
                    mCurrentFavorite.collection = 0;
                    mCurrentFavorite.online_id = -1;
                    mCurrentFavorite.saveOrUpdate();
                }
                notifyDataChanged();
                initData();
            }
        });
    }

    // 清除云端收藏
    public void cancelOnlineCollection(List<Favorite> list) {

    }

    /**
     * 清除最近浏览中的item
     */
    private void onCleanRecentBrowseItem(Favorite fileCollection) {
        // Clears the recent-browse flag and saves; when the record is not collected either, it is
        // deleted. In both cases the item leaves the adapter.
        fileCollection.recentBrowse = 0;
        fileCollection.saveOrUpdate();
        if (fileCollection.recentBrowse == 0 && fileCollection.collection == 0) {
            fileCollection.delete();
        }
        mCollectionAdapter.removeItem(fileCollection);
        notifyDataChanged();

    }

    public void dismissErrorStateView() {
        // 登录view不可见
        mRelGuestLogin.setVisibility(View.GONE);
        // 无网view不可见
        mRelNoNet.setVisibility(View.GONE);
    }

    public void showNoNetView() {
        // The no-network and guest-login panels are shown one at a time.
        mRelNoNet.setVisibility(View.VISIBLE);
        mRelGuestLogin.setVisibility(View.GONE);
    }

    public void showGuestLoginView() {
        mRelNoNet.setVisibility(View.GONE);
        mRelGuestLogin.setVisibility(View.VISIBLE);
        // The session-out flag picks between the session-expired prompt and the guest prompt.
        if (ContextBase.mIsSessionOut) {
            mGuestLoginText.setText(R.string.text_sessionout_login);
        } else {
            mGuestLoginText.setText(R.string.text_guest_login_info);
        }

    }

    //发起审批 下载或删除
    @Override
    public void onApprovalInfo(List<FileEntity> approvalFiles, String reason) {
        // mApproveType records which chain opened the menu. For a download, rev is sent only when
        // there is a single file, and an empty string when there are several.
        if (mApproveType == 1) {
            String rev = approvalFiles.size() == 1 ? approvalFiles.get(0).rev : "";

            mFileOperationHelper.approveCreateDownloadTask(approvalFiles, reason, rev);
        } else if (mApproveType == 2) {
            mFileOperationHelper.approveCreateDeleteTask(approvalFiles, reason);
        }
    }

    @Override
    public void onCopyFilesSucceeded() {

    }

    @Override
    public void onMoveFilesSucceeded(List<FileEntity> files) {

    }

    @Override
    public void onFileDeleted(List<FileEntity> files) {
        initData();
        // After a delete the list reloads, and manage mode closes if it is open.
        dismissManage();
    }

    @Override
    public void onCreateFolderSucceeded(FileEntity fileInfo) {

    }

    @Override
    public void onMoveFilesFinished() {

    }

    @Override
    public void finishBottomButtonDisplaying() {
        // Mirrors startBottomButtonToDisplay: restores the activity bar and top view, then leaves
        // manage mode.
        mParent.showBottomBar();
        mParentFragment.showTopView();
        dismissManage();
    }

    @Override
    public void startBottomButtonToDisplay() {
        mParent.hideBottomBar();
        mParentFragment.dismissTopView();
    }

    private void goToFileLocate(FileEntity fileInfo) {
        Intent intent = new Intent(mParent, MainActivity.class);
        FileEntity locationInfo = new FileEntity();
        locationInfo.pathType = fileInfo.pathType;
        // Locates the parent folder: "/a/b" gives "/a" and "/b" gives "/".
        int position = fileInfo.path.lastIndexOf('/');
        if (position == 0) {
            locationInfo.path = "/";
        } else {
            locationInfo.path = fileInfo.path.substring(0, position);
        }
        intent.putExtra("location_folder", locationInfo);
        startActivity(intent);
    }

    public void gotoFolder(FileEntity current) {
        // If the file tab is not active, it switches there and posts the locate step 1000 ms later
        // on a Handler bound to the current thread's looper; otherwise it locates at once.
        if (!mParent.isCheckedFileTab) {
            mParent.gotoFileSpace();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    goToFileLocate(current);
                }
            }, 1000);
        } else {
            goToFileLocate(current);
        }

    }

    public void renameFileItem(FileEntity files) {
        mFileRenameHelper.showRenameDialog(files);
    }

    public void downloadpublic(FileEntity fileInfo) {
        mFileOperationHelper.downloadFile(fileInfo, false, false);

    }

    /**
     * Private-cloud download: once isApproval with 4 approves, downloadFileApprove may report
     * approvers, which fill the approval menu with mApproveType 1 so that onApprovalInfo creates a
     * download task.
     */
    public void downloadprivate60(FileEntity fileInfo) {
        final List files = new ArrayList();
        files.add(fileInfo);
        mFileOperationHelper.isApproval(files, 4, new FileOperationHelperBase.ApprovalCallback() {
            @Override
            public void onApproved() {

                mFileOperationHelper.downloadFileApprove((FileEntity) files.get(0), files, new FileOperationHelperBase.ApproveDownloadCallback() {
                    @Override
                    public void onLinkApproved(List<FileEntity> approvalFiles, JSONArray routers) {
                        mLinkApprovalMenu.setData(approvalFiles, routers);
                        mLinkApprovalMenu.toggleMenu();
                        mApproveType = 1;

                    }
                });

            }
        });
    }

    public void download(FileEntity fileInfo) {
        if (EnvironmentUtils.isPrivateCloud()) downloadprivate60(fileInfo); else downloadpublic(fileInfo);

    }

    public boolean saveToRecentList() {
        return true;
    }

    public void setParentFragment(CommonFragment fragment) {
        mParentFragment = fragment;
    }

    public void handleMenuResult(Integer requestCode, Intent data) {
        // Handles only request code 4097 with data present. The file is always built from
        // mCurrentFavorite, and an id that matches no branch, including the -1 default, does
        // nothing.
        if (requestCode == 4097 && data != null) {
            int operateId = data.getIntExtra("box_intent_pull_down_menu_type", -1);
            FileEntity fileInfo = FileEntityHelper.fromFavorite(mCurrentFavorite);
            if (operateId == 200160) {
                //下载
                download(fileInfo);
            } else if (operateId == 400180) {
                //评论
                mFileOperationHelper.comment(fileInfo);
            } else if (operateId == 300100) {
                //收藏
                collectFile(fileInfo);
            } else if (operateId == 300110) {
                //取消收藏
                unCollectFile(fileInfo);
            } else if (operateId == 500110) {
                //删除
                delete(fileInfo);
            } else if (operateId == 200120) {
                //分享
                if (currentTypeIsCollection()) {
                    // Share is logged under a key for the current list type before the link is
                    // shared.
                    StatLogger.sendLogforOnclickCommon("book_mark_share");
                }
                if (currentTypeIsRecentBrowse()) {
                    StatLogger.sendLogforOnclickCommon("recent_share");
                }

                mShareLinkHelper.sharelink(fileInfo);
            } else if (operateId == 400110) {
                // Rename is logged as a folder or file action depending on isDir.
                if (fileInfo.isDir) {
                    StatLogger.sendLogforOnclickFolderAction("rename");
                } else {
                    StatLogger.sendLogforOnclickFileAction("rename");
                }
                renameFileItem(fileInfo);
            } else if (operateId == 400220) {
                //打开所在文件夹
                gotoFolder(fileInfo);
            } else if (operateId == 200100) {
                //在线编辑
                Bundle extras = new Bundle();
                extras.putSerializable("file_docs_edit", fileInfo);
                ActivityRouter.openDocsEdit(mParent, extras);
            } else if (operateId == 200140) {

                PathHelper provider = new PathHelper(mParent);
                // Only files whose pathType is "ent" get their path, with PathHelper's prefix,
                // copied to the clipboard; other files do nothing.
                if (TextUtils.equals(fileInfo.pathType, "ent")) {
                    ClipboardUtils.copyToClipboard(provider.getPathPrefix() + fileInfo.path, mParent);
                    Toast.makeText(mParent, mParent.getResources().getString(R.string.offline_copypath_success), Toast.LENGTH_SHORT).show();
                }

            } else if (operateId == 300131 || operateId == 300132 || operateId == 300133) {
                // the position items: the file's secret level, its downgrade, its borrowing
                Bundle bundle = new Bundle();
                bundle.putSerializable("box_intent_classification_file", fileInfo);
                if (operateId == 300131) {
                    ActivityRouter.openClassificationManagement(mParent, bundle);
                } else if (operateId == 300132) {
                    ActivityRouter.openClassificationDowngrade(mParent, bundle);
                } else {
                    ActivityRouter.openClassificationBorrowing(mParent, bundle);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleMenuResult(requestCode, data);
    }

    public void onBackPressed() {
        // Back closes the approval menu first, then manage mode, and finishes the app only when
        // neither was open.
        if (mLinkApprovalMenu.isShowing()) {// 审批
            mLinkApprovalMenu.toggleMenu();
        } else if (!dismissManage()) {
            mParent.onFinishApp();
        }
    }
}
