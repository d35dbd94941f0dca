/*
 * Shows the user's recently browsed entries. The whole list is read in one batch by an AsyncTask
 * and handed to a CollectionAdapter, with no paging. initView sets up the adapter, the more menu
 * and a scroll listener that only tells the parent fragment when the first visible row moves
 * between 0 and 1. initData then reloads the list, or empties it when the session is out or the
 * network is down. Tapping a row asks for file permissions and opens the entry only if they are
 * granted; the more button opens a menu activity for that entry.
 */
package com.zalsatec.controller.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.valdenex.filez.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.ServerEntry;
import com.zalsatec.baselibrary.model.listener.OnFileItemButtonOnclickListener;
import com.zalsatec.baselibrary.util.Permissions;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.controller.activity.CommonFileListMoreActivity;
import com.zalsatec.view.adapter.CollectionAdapter;
import com.zalsatec.view.menu.FileListMoreMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PrivateRecentBrowseFragment extends BaseCommonFragment implements CollectionAdapter.OnMoreClickListener, OnFileItemButtonOnclickListener {

    /**
     * 文件列表更多菜单
     */
    private FileListMoreMenu moreMenu;
    /**
     * First visible row at the previous onScroll, used to spot the step between row 0 and row 1.
     */
    private int lastFirstVisibleItem = 0;

    /**
     * Hot-patch hook read at the top of each method; when a patch takes the call, the method
     * returns before its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onAttach() {
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3514, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        currentListType = COMMON_LIST_RECENTBROWSE;
        mFavoriteGroupDetail = (RelativeLayout) view.findViewById(R.id.ll_favorite_group_detail);
        mEmptyIcon.setImageResource(R.drawable.icon_empty_recent);
        mEmptyTextView.setText(R.string.text_emptyview_no_recentbrose);

        // List type 0 is given to both the bottom view and the adapter, unlike the
        // COMMON_LIST_RECENTBROWSE value stored in currentListType above.
        collectionBottomView.setCurrentType(0);

        mCollectionAdapter = new CollectionAdapter(mParent);
        mCollectionAdapter.setListType(0);
        mRefreshListView.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setOnMoreClickListener(this);

        moreMenu = (FileListMoreMenu) view.findViewById(R.id.more_menu);
        moreMenu.setOnFileItemButtonOnclickListener(this);
        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;
            // Left empty because the whole list arrives at once, so reaching the bottom has
            // nothing more to load.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 3520, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Reacts only to the step from row 0 to row 1, letting the parent fragment disable
                // upward scrolling when it asked for that.
                if (firstVisibleItem > lastFirstVisibleItem && firstVisibleItem == 1 && lastFirstVisibleItem == 0) {
                    Log.d("scroll", "上滑");
                    if (mParentFragment != null && mParentFragment.mNeedUPScroll) {
                        mParentFragment.disableScrollUp();
                    }
                }
                // Reverse step from row 1 back to row 0, which lets the parent fragment disable
                // downward scrolling.
                if (firstVisibleItem < lastFirstVisibleItem && firstVisibleItem == 0 && lastFirstVisibleItem == 1) {
                    Log.d("scroll", "下滑");
                    if (mParentFragment != null && mParentFragment.mNeedDownScroll) {
                        mParentFragment.disableScrollDown();
                    }
                }
                // Returning early when the row is unchanged ends in the same state as assigning,
                // so lastFirstVisibleItem always tracks the latest first row.
                if (firstVisibleItem == lastFirstVisibleItem) {
                    return;
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3515, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The session check comes first, so a logged-out user gets the guest login view whatever
        // the network state.
        if (!(ContextBase.mIsSessionOut)) {
            if (NetworkUtils.isNetworkAvailable(mParent)) {
                // The error view is hidden as soon as the background load is started, before its
                // result is shown.
                loadRecentBrowse();
                dismissErrorStateView();
            } else {
                showNoNetView();
                // The adapter is emptied so old rows do not remain under the no-network view, and
                // notifyDataChanged then leaves manage mode.
                mCollectionAdapter.setData(new ArrayList<Favorite>());
                notifyDataChanged();
            }
        } else {
            showGuestLoginView();
            mCollectionAdapter.setData(new ArrayList<Favorite>());
            notifyDataChanged();
        }
    }

    @Override
    public void setOnItemClickListener(AdapterView<?> parent, View view, int position, final long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3513, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The entry is read now and captured as final, because the permission callback may run
        // later, after the adapter has changed.
        final Favorite collectionFile = (Favorite) mCollectionAdapter.getItem(position);
        mParent.requestPermissions(Permissions.FILE_PERMISSIONS,
                new BaseActivity.PermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPermissionResult(boolean isGrant) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isGrant ? (byte)1:0)}, this, changeQuickRedirect, false, 3519, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // If permission is refused, nothing happens and the entry is not opened.
                        if (isGrant) {
                            openFile(collectionFile);
                        }
                    }
                });

    }

    @Override
    public void setOnItemLongClickListener(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Empty here, so going to an entry's folder has no effect in this list.
     */
    @Override
    public void gotoFolder(FileEntity fileInfo) {
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3517, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 列表为空时退出管理状态
        if (mCollectionAdapter.getData().size() == 0) {
            dismissManage();
        }
        mCollectionAdapter.notifyDataSetChanged();
    }

    /**
     * This and the file-action callbacks after it have empty bodies, so those menu actions do
     * nothing for recent entries.
     */
    @Override
    public void goToCreateFolder(final FileEntity folderInfo) {

    }

    @Override
    public void renameFolder(FileEntity folderInfo) {
    }

    @Override
    public void downloadFiles(List<FileEntity> list) {
    }

    @Override
    public void showRenameFileDialog(FileEntity folderInfo) {
    }

    @Override
    public void deleteFile(FileEntity folderInfo) {

    }

    @Override
    public void copyFile(FileEntity folderInfo) {
    }

    @Override
    public void pasteFile(FileEntity fileInfo) {
    }

    @Override
    public void downloadFile(FileEntity fileInfo) {
    }

    @Override
    public void goToMarkPage(FileEntity fileInfo) {
    }

    @Override
    public void startDiscussion(FileEntity fileInfo) {
    }

    @Override
    public void openInviteDownload(FileEntity fileInfo) {
    }

    @Override
    public void goToPermissionAssign(FileEntity fileInfo) {
    }

    @Override
    public void goToForwardDetail(FileEntity fileInfo) {
    }

    @Override
    public void cancelFollow(FileEntity fileInfo) {
    }

    @Override
    public void goToShare(FileEntity fileInfo) {
    }

    @Override
    public void moveFiles(List<FileEntity> list) {
    }


    @Override
    public void goToCopyPage(List<FileEntity> list) {
    }

    @Override
    public void deleteFiles(List<FileEntity> list) {
    }

    @Override
    public void copyFiles(List<FileEntity> list) {
    }

    @Override
    public void confirmMove() {
    }

    @Override
    public void createServerEntry(ServerEntry serverEntry) {
    }

    @Override
    public void showServerEntryRenamePanel(ServerEntry serverEntry) {
    }

    @Override
    public void renameServerEntry(ServerEntry serverEntry) {
    }

    @Override
    public void deleteServerEntry(ServerEntry serverEntry) {
    }

    @Override
    public void onMoreClick(Favorite mCurrentFavorite) {
        if (PatchProxy.proxy(new Object[]{mCurrentFavorite}, this, changeQuickRedirect, false, 3518, new Class[]{Favorite.class}, Void.TYPE).isSupported) {
            return;
        }
        // The entry is stored in the inherited mCurrentFavorite field and sent with the same
        // extras that the collection list uses.
        this.mCurrentFavorite = mCurrentFavorite;
        Intent intent = new Intent(mParent, CommonFileListMoreActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", mCurrentFavorite);
        intent.putExtra("box_intent_is_common_collect", true);
        // Result code 4097, with transition animations turned off by the zero resources passed
        // next.
        startActivityForResult(intent, 4097);
        mParent.overridePendingTransition(0, 0);
    }


    private void loadRecentBrowse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3516, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new AsyncTask is created on every call, since an AsyncTask instance can run only once;
        // two quick reloads can each set the adapter when they finish.
        new AsyncTask<Void, Void, List<Favorite>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            protected List<Favorite> doInBackground(Void... params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3521, new Class[]{Void[].class}, List.class);
                if (result.isSupported) {
                    return (List<Favorite>) result.result;
                }
                // Runs on the worker thread, keeping the read for ContextBase.userId off the UI
                // thread.
                return Favorite.getAll(ContextBase.userId, 0);
            }

            @Override
            protected void onPostExecute(List<Favorite> collectionFileInfoList) {
                if (PatchProxy.proxy(new Object[]{collectionFileInfoList}, this, changeQuickRedirect, false, 3522, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onPostExecute(collectionFileInfoList);
                // Runs on the UI thread and replaces the whole list with the loaded result before
                // the adapter is refreshed.
                mCollectionAdapter.setData(collectionFileInfoList);
                notifyDataChanged();
            }
        }.execute();
    }

}
