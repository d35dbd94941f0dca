/*
 * Shows the user's recently browsed files and links, and lets the user open, preview or delete
 * them. When the user is logged in with a live session and a network, initData asks the server for
 * the list; otherwise it shows a no-network view or a guest-login view, or builds the list from
 * locally stored guest favorites. Every handler works through mCollectionAdapter, which initView
 * creates, so initView has to run before data loading, clicks or deletes. The FavoriteSyncTask
 * follows the fragment's lifecycle: it gets its listener on attach, runs on start unless in guest
 * mode, is shut down on stop and has its listeners cleared on destroy.
 */
package com.zalsatec.controller.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.valdenex.filez.R;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.RecentFile;
import com.zalsatec.baselibrary.model.callback.FileOperationCallback;
import com.zalsatec.baselibrary.util.Permissions;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.controller.activity.CommonFileListMoreActivity;
import com.zalsatec.controller.activity.RecentImageAcivity;
import com.zalsatec.controller.activity.ShowLinkActivity;
import com.zalsatec.model.task.FavoriteSyncTask;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.api.recent.DeleteRecentBrowseRequest;
import com.zalsatec.professionnetwork.request.api.recent.GetRecentBrowseRequest;
import com.zalsatec.view.adapter.CollectionAdapter;
import com.zalsatec.view.adapter.RecentBrowseAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 最近
 */
public class RecentBrowseFragment extends BaseCommonFragment
        implements FavoriteSyncTask.FavoriteStateChangedListener, CollectionAdapter.OnMoreClickListener, RecentBrowseAdapter.OnRecentItemClickListener {
    /**
     * Every PatchProxy.proxy call below reads this static hook. When the proxy reports
     * isSupported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 实例化一个对象
    private FavoriteSyncTask favoriteManager = new FavoriteSyncTask();
    /**
     * First visible row from the last onScroll call that saw a change. It starts at 0, so a list
     * shown at its top counts as sitting on row 0.
     */
    private int lastFirstVisibleItem;

    /**
     * Outside manage mode, a link opens ShowLinkActivity with its URL, date and person extras, and
     * a file that is not deleted opens only after file permissions are granted. A deleted non-link
     * row does nothing. In manage mode a tap only flips the row's check flag.
     */
    @Override
    public void setOnItemClickListener(AdapterView<?> parent, View view, final int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3529, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        StatLogger.sendLog("item_click", "recent_browse_file");
        // The cast relies on every adapter row being a RecentFile, which both list-building
        // branches of initData ensure.
        final RecentFile item = (RecentFile) mCollectionAdapter.getItem(position);
        if (!mCollectionAdapter.manageMode) {
            if (item.isLink()) {
                Intent intent = new Intent(mParent, ShowLinkActivity.class);
                intent.putExtra("box_intent_link_save", item.getDeliveryUrl());
                intent.putExtra("box_intent_link_date", item.recentLinkDate);
                intent.putExtra("box_intent_link_persion", item.recentLinkPersion);
                startActivity(intent);
            } else if (!item.isDeleted()) {
                // Permission is asked for asynchronously, which is why item is final: the callback
                // uses it later. If the user refuses, nothing opens and nothing is reported.
                mParent.requestPermissions(Permissions.FILE_PERMISSIONS, new BaseActivity.PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (PatchProxy.proxy(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3544, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (granted) {
                            openFile(item);
                        }
                    }
                });
            }
        } else {
            // The flag is flipped before setButtonState runs, so setButtonState sees the new
            // checked state.
            item.check = !item.check;
            notifyDataChanged();
            setButtonState();
        }
    }

    /**
     * For an image entry, RecentImageAcivity opens keyed by recent id and access time. Otherwise
     * every child in the item's image list becomes a FileEntity and the preview opens on the child
     * at position, with all siblings passed along. Position indexes the child list: with three
     * children, position 2 previews the third and keeps all three in the session.
     */
    @Override
    public void onRecentItemClick(RecentFile item, int position, boolean isImage) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position), new Byte(isImage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3528, new Class[]{RecentFile.class, Integer.TYPE, Boolean.TYPE}, void.class).isSupported) {
            return;
        }
        StatLogger.sendLog("item_click", "recent_browse_file");
        if (isImage) {
            Intent intent = new Intent(mParent, RecentImageAcivity.class);
            intent.putExtra("recent_id", item.getRecentId());
            intent.putExtra("access_time", item.getAccessTime());
            startActivity(intent);
        } else {
            ArrayList<FileEntity> infos = new ArrayList<FileEntity>(item.getImageList().size());
            for (RecentFile child : item.getImageList()) {
                infos.add(FileEntityHelper.fromFavorite(child));
            }
            PreviewSessionHolder.openPreviewWithList(mParent, infos.get(position), infos);
        }
    }

    /**
     * The favorite is kept in mCurrentFavorite so the result of the more-menu activity can be
     * matched to it. The activity is started for a result with request code 4097.
     * overridePendingTransition(0, 0) is called right after the start, so the menu appears without
     * a transition animation.
     */
    @Override
    public void onMoreClick(Favorite mCurrentFavorite) {
        if (PatchProxy.proxy(new Object[]{mCurrentFavorite}, this, changeQuickRedirect, false, 3526, new Class[]{Favorite.class}, Void.TYPE).isSupported) {
            return;
        }
        StatLogger.sendLog("item_click", "recent_browse_file");
        this.mCurrentFavorite = mCurrentFavorite;
        Intent intent = new Intent(mParent, CommonFileListMoreActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", this.mCurrentFavorite);
        intent.putExtra("box_intent_is_common_collect", false);
        startActivityForResult(intent, 4097);
        mParent.overridePendingTransition(0, 0);
    }

    /**
     * Long presses are ignored in this list.
     */
    @Override
    public void setOnItemLongClickListener(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Reloading through initData lets the new connection state decide which branch runs: server
     * list, no-network view, or another branch.
     */
    @Override
    public void onConnectChange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initData();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * There are three cases. Logged in with a valid session, it either queues the server request
     * or shows the no-network view. Session expired, it shows the guest-login view. Not logged in,
     * it converts the locally selected guest favorites into link entries and shows those with no
     * network call.
     */
    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ContextBase.isLogin && !ContextBase.mIsSessionOut) {
            if (NetworkUtils.isNetworkAvailable(mParent)) {
                NetworkClient.enqueue(new GetRecentBrowseRequest(new GetRecentBrowseRequest.Callback() {
                    @Override
                    public void onResult(int responseCode, JSONObject body) {
                        if (PatchProxy.proxy(new Object[]{new Integer(responseCode), body}, this, changeQuickRedirect, false, 3548, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only a 200 response replaces the list; any other code leaves the current
                        // rows as they are.
                        if (responseCode == 200) {
                            JSONArray array = body.optJSONArray("content");
                            List<RecentFile> collections = new ArrayList<RecentFile>(array.length());
                            for (int index = 0; index < array.length(); index++) {
                                collections.add(RecentFile.fromJson(array.optJSONObject(index), mParent));
                            }
                            // The cast to RecentBrowseAdapter holds because initView installs that
                            // adapter. refresh is called only on this server path; the guest path
                            // skips it.
                            mCollectionAdapter.setData(collections);
                            ((RecentBrowseAdapter) mCollectionAdapter).refresh();
                            notifyDataChanged();
                        }
                    }
                }));

                // This runs right after the request is queued, not when it answers, so the error
                // view disappears before any data arrives.
                dismissErrorStateView();
            } else {
                showNoNetView();
            }
        } else if (ContextBase.mIsSessionOut) {
            showGuestLoginView();
        } else {
            // Guest rows come only from the "guest" selection and are converted to link recent
            // files, so a tap on one goes down the link branch of the click handler.
            List<Favorite> fileCollections = Favorite.select("guest");
            List<RecentFile> collections = new ArrayList<RecentFile>(fileCollections.size());
            for (Favorite myfile : fileCollections) {
                collections.add(RecentFile.getLinkRecentFilefromFavorite(myfile, mParent));
            }
            mCollectionAdapter.setData(collections);
            notifyDataChanged();
        }
    }

    @Override
    public void onFavoriteRemoved(Favorite item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3537, new Class[]{Favorite.class}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter is null-checked before removal. notifyDataChanged then redraws the list and
        // leaves manage mode if the list is now empty.
        if (mCollectionAdapter != null) {
            mCollectionAdapter.removeItem(item);
        }
        notifyDataChanged();
    }

    @Override
    public void onAttach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        favoriteManager.addFavoriteStateChangedListener(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // In guest mode the sync task is never started. Its shutdown in onStop still runs either
        // way.
        if (!mParams.getIsGuestMode()) {
            favoriteManager.execute();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        favoriteManager.shutdown();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();

        // The listener added in onAttach is dropped here, so later sync events do not reach a
        // destroyed fragment.
        favoriteManager.clearFavoriteStateChangedListener();
    }

    @Override
    public void onDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Deletes every item currently checked in manage mode as a single batch.
        deleteFiles(mCollectionAdapter.getCheckedItems());
    }

    @Override
    public void onItemDelete(Favorite item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 3540, new Class[]{Favorite.class}, Void.TYPE).isSupported) {
            return;
        }
        // A single deletion is wrapped in a one-item list so it goes through the same
        // local-then-server path as a batch.
        ArrayList<Favorite> collections = new ArrayList<Favorite>();
        collections.add(item);
        deleteFiles(collections);
    }

    /**
     * An empty list returns before any work or network call. Each item is deleted locally and
     * removed from the adapter before the server is told. The server response is ignored, so a
     * failed server delete does not restore the rows.
     */
    private void deleteFiles(ArrayList<Favorite> collections) {
        if (PatchProxy.proxy(new Object[]{collections}, this, changeQuickRedirect, false, 3539, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (collections.isEmpty()) {
            return;
        }
        int index = 0;
        // The id array is sized to the whole list, but only RecentFile items fill slots. Deleting
        // [RecentFile 7, plain Favorite, RecentFile 9] sends {7, 9, 0}, with the unfilled slot
        // left at its default.
        long[] ids = new long[collections.size()];
        for (Favorite item : collections) {
            item.delete();
            mCollectionAdapter.removeItem(item);
            if (item instanceof RecentFile) {
                ids[index] = ((RecentFile) item).getRecentId();
                index++;
            }
        }
        notifyDataChanged();
        NetworkClient.enqueue(new DeleteRecentBrowseRequest(ids, new DeleteRecentBrowseRequest.Callback() {
            @Override
            public void onResult(int responseCode, JSONObject body) {
            }

        }));
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When the last row is gone, manage mode is left before the redraw, so an empty list never
        // stays in selection mode.
        if (mCollectionAdapter.getData().size() == 0) {
            dismissManage();
        }
        mCollectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkTitleState() {
    }

    @Override
    public void onStateChanged() {
    }

    @Override
    public boolean saveToRecentList() {
        return false;
    }

    /**
     * Sets the empty-state text and icon, creates and installs the RecentBrowseAdapter, then wires
     * the file-deletion callback, the favorite listener and the scroll listener. Everything else
     * in the fragment depends on the adapter created here.
     */
    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3530, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mEmptyTextView.setText(R.string.text_emptyview_no_recentbrose);
        mEmptyIcon.setImageResource(R.drawable.icon_empty_recent);
        collectionBottomView.setCurrentType(0);

        mCollectionAdapter = new RecentBrowseAdapter(mParent, this);
        mCollectionAdapter.setOnMoreClickListener(this);
        mCollectionAdapter.setListType(0);
        mRefreshListView.setAdapter(mCollectionAdapter);

        // The helper is built but not kept in a field. Of its callbacks, only onFileDeleted does
        // anything: it drops the deleted files from the list and redraws.
        new FileOperationHelperBase(mParent, new FileOperationCallback() {
            @Override
            public void onFileDeleted(List<FileEntity> infos) {
                if (PatchProxy.proxy(new Object[]{infos}, this, changeQuickRedirect, false, 3545, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                mCollectionAdapter.removeFiles(infos);
                notifyDataChanged();
            }

            @Override
            public void onCreateFolderSucceeded(FileEntity folder) {
            }

            @Override
            public void onCopyFilesSucceeded() {
            }

            @Override
            public void onCopyFilesFinished() {
            }

            @Override
            public void onMoveFilesSucceeded(List<FileEntity> infos) {
            }

            @Override
            public void onMoveFilesFinished() {
            }

            @Override
            public void onOfflineFileDeleted(FileEntity file) {
            }
        });

        // When a file's bookmark state changes elsewhere, the matching row copies it: collection
        // becomes 1 if bookmarked, else 0, and online_id takes the bookmark id. No redraw is
        // requested here, so the change shows on the next refresh.
        mFavoriteGroupDelegate.setFavoriteListener(new FavoriteGroupController.FavoriteListener() {
            @Override
            public void onFavoriteChanged(FileEntity fileInfo) {
                if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3546, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // findByFileInfo may return null when the file is not in this list; in that case
                // nothing changes.
                Favorite favorite = ((RecentBrowseAdapter) mCollectionAdapter).findByFileInfo(fileInfo);
                if (favorite != null) {
                    favorite.collection = fileInfo.is_bookmark ? 1 : 0;
                    favorite.online_id = fileInfo.bookmarkId;

                }
            }
        });

        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Compares the current first visible row with the stored one to detect the list
            // crossing between its first and second rows. It tells the parent fragment only when
            // the parent exists and its matching flag is set.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (PatchProxy.proxy(new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this, changeQuickRedirect, false, 3547, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Only the step from the first row to the second counts as scrolling up. For
                // example, 0 then 1 calls disableScrollUp, while a fling from 0 straight to 3 calls
                // nothing.
                if (firstVisibleItem > lastFirstVisibleItem && firstVisibleItem == 1 && lastFirstVisibleItem == 0) {
                    Log.d("scroll", "上滑");
                    CommonFragment parent = mParentFragment;
                    if (parent != null) {
                        if (parent.mNeedUPScroll) {
                            parent.disableScrollUp();
                        }
                    }
                }
                // This is the mirror case: going from row 1 back to row 0 calls disableScrollDown.
                // A jump from 3 straight to 0 does not call it.
                if (firstVisibleItem < lastFirstVisibleItem && firstVisibleItem == 0 && lastFirstVisibleItem == 1) {
                    Log.d("scroll", "下滑");
                    CommonFragment parent = mParentFragment;
                    if (parent != null) {
                        if (parent.mNeedDownScroll) {
                            parent.disableScrollDown();
                        }
                    }
                }
                // When the first visible row has not moved, the stored value is kept. Both checks
                // above read the previous value, so the update has to come after them.
                if (firstVisibleItem == lastFirstVisibleItem) {
                    return;
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }
}
