/*
 * Shows the signed-in user's private favorites as a list fetched 50 entries per request. From that
 * list the user can open an entry, jump to its parent folder, or open a menu activity for one
 * entry. initView builds the adapter and listeners that the other methods use. initData then
 * either loads page 0 or clears the list when the session is out or the device is offline. The
 * scroll listener appends further pages through loadPage while totalCount is above the adapter's
 * count, so pageIndex, totalCount and the adapter are state shared by the listener and the page
 * callback.
 */
package com.zalsatec.controller.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.valdenex.filez.R;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.ServerEntry;
import com.zalsatec.baselibrary.model.listener.OnFileItemButtonOnclickListener;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.controller.activity.CommonFileListMoreActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.view.adapter.CollectionAdapter;
import com.zalsatec.view.menu.FileListMoreMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PrivateCollectFragment extends BaseCommonFragment implements CollectionAdapter.OnMoreClickListener, OnFileItemButtonOnclickListener {

    /**
     * 文件列表更多菜单
     */
    private FileListMoreMenu moreMenu;
    /**
     * First visible row seen at the previous onScroll, compared with the new one to catch the step
     * between row 0 and row 1.
     */
    private int lastFirstVisibleItem = 0;
    /**
     * Zero-based page last requested. initData resets it to 0, and load-more increments it before
     * each request.
     */
    private int pageIndex = 0;
    /**
     * Entry count reported with the last loaded page, lowered to the adapter's count once a short
     * page arrives; load-more runs only while it is larger than the adapter's count.
     */
    private int totalCount = 0;

    /**
     * Hot-patch hook checked first in each method: when a loaded patch handles the call,
     * PatchProxy reports isSupported and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onAttach() {
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3503, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same list type is handed to the bottom view and the adapter below, so both treat
        // rows as collection entries.
        currentListType = COMMON_LIST_COLLECTION;
        mFavoriteGroupDetail = (RelativeLayout) view.findViewById(R.id.ll_favorite_group_detail);
        mEmptyIcon.setImageResource(R.drawable.icon_empty_collection);
        mEmptyTextView.setText(R.string.text_emptyview_no_collect);

        collectionBottomView.setCurrentType(currentListType);

        mCollectionAdapter = new CollectionAdapter(mParent);
        mCollectionAdapter.setListType(currentListType);
        mRefreshListView.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setOnMoreClickListener(this);

        moreMenu = (FileListMoreMenu) view.findViewById(R.id.more_menu);
        moreMenu.setOnFileItemButtonOnclickListener(this);
        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 3510, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // This fires only when scrolling has stopped with the last row on screen, not
                // during a fling.
                if ((scrollState == SCROLL_STATE_IDLE) && (view.getLastVisiblePosition() == (view.getCount() - 1))) {
                    // Example: with 50 rows loaded and totalCount 120, pageIndex goes from 0 to 1
                    // before the call and page 1 is appended; once the adapter holds totalCount
                    // rows, further stops at the bottom do nothing.
                    if (totalCount > mCollectionAdapter.getCount()) {
                        loadPage(++pageIndex, true, Boolean.TRUE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 3511, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Fires only on the step from row 0 to row 1, not on larger jumps such as 0 to 3,
                // and lets the parent fragment drop its upward-scroll handling if it asked for it.
                if (firstVisibleItem > lastFirstVisibleItem && firstVisibleItem == 1 && lastFirstVisibleItem == 0) {
                    Log.d("scroll", "上滑");
                    if (mParentFragment != null && mParentFragment.mNeedUPScroll) {
                        mParentFragment.disableScrollUp();
                    }
                }
                // Mirror case for the step back from row 1 to row 0, which lets the parent
                // fragment stop its downward-scroll handling.
                if (firstVisibleItem < lastFirstVisibleItem && firstVisibleItem == 0 && lastFirstVisibleItem == 1) {
                    Log.d("scroll", "下滑");
                    if (mParentFragment != null && mParentFragment.mNeedDownScroll) {
                        mParentFragment.disableScrollDown();
                    }
                }
                // Skipping the assignment when nothing changed gives the same result as assigning,
                // so lastFirstVisibleItem always ends up holding the latest first row.
                if (firstVisibleItem == lastFirstVisibleItem) {
                    return;
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A session-out state wins over the network check, so a logged-out user sees the guest
        // login view even when offline.
        if (!(ContextBase.mIsSessionOut)) {
            if (NetworkUtils.isNetworkAvailable(mParent)) {
                // Resetting to 0 makes a reload start from the first page, and the non-appending
                // call replaces whatever rows were shown before.
                pageIndex = 0;
                loadPage(pageIndex, false, Boolean.FALSE);
                // The error view is hidden right after the request is issued, not when its
                // callback arrives.
                dismissErrorStateView();
            } else {
                showNoNetView();
                // Clearing the adapter here keeps an earlier list from staying on screen under the
                // no-network view; notifyDataChanged then also leaves manage mode because the list
                // is empty.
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
    public void setOnItemClickListener(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3502, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The row position indexes straight into the adapter, and the inherited openFile handles
        // the chosen favorite.
        openFile((Favorite) mCollectionAdapter.getItem(position));
    }

    @Override
    public void setOnItemLongClickListener(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void gotoFolder(FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3508, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mParent, MainActivity.class);
        FileEntity targetFile = new FileEntity();
        targetFile.pathType = fileInfo.pathType;
        // Builds the parent folder path: "/docs/a.txt" has its last slash at 4 and gives "/docs",
        // while "/a.txt" has it at 0 and gives the root "/".
        int lastSlash = fileInfo.path.lastIndexOf('/');
        if (lastSlash == 0) {
            targetFile.path = "/";
        } else {
            targetFile.path = fileInfo.path.substring(0, lastSlash);
        }
        // MainActivity receives a new FileEntity with only pathType and the parent path set.
        intent.putExtra("location_folder", targetFile);
        startActivity(intent);
    }

    @Override
    public void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 列表为空时退出管理状态
        if (mCollectionAdapter.getData().size() == 0) {
            dismissManage();
        }
        mCollectionAdapter.notifyDataSetChanged();
    }

    /**
     * This and the following file-action callbacks have empty bodies, so those menu actions have
     * no effect in this list.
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
    public void copyFile(FileEntity fileInfo) {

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
        if (PatchProxy.proxy(new Object[]{mCurrentFavorite}, this, changeQuickRedirect, false, 3507, new Class[]{Favorite.class}, Void.TYPE).isSupported) {
            return;
        }
        // The chosen entry is kept in the inherited mCurrentFavorite field as well as passed to
        // the menu activity.
        this.mCurrentFavorite = mCurrentFavorite;
        Intent intent = new Intent(mParent, CommonFileListMoreActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", mCurrentFavorite);
        intent.putExtra("box_intent_is_common_collect", true);
        // The result comes back under request code 4097, and the zero animation resources in the
        // next call make the menu appear without a transition.
        startActivityForResult(intent, 4097);
        mParent.overridePendingTransition(0, 0);
    }

    private void loadPage(final int pageIndex, final boolean refresh, final boolean is_history) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageIndex), new Byte((byte)(refresh ? 1:0)), new Byte((byte)(is_history ? 1:0))}, this, changeQuickRedirect, false, 3505, new Class[]{Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Requests pages of 50 entries; the same 50 is the short-page threshold in the callback,
        // so the two must change together.
        mFileOperationHelper.getPrivateCollectionList(pageIndex, 50, is_history, new FileOperationHelperBase.PageCallback() {


            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageLoaded(List<Favorite> collections, int totalCount) {
                if (PatchProxy.proxy(new Object[]{collections, new Integer(totalCount)}, this, changeQuickRedirect, false, 3512, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The count from the server is stored before the rows are applied, so the scroll
                // listener compares against the latest figure.
                PrivateCollectFragment.this.totalCount = totalCount;
                // The refresh flag chooses between replacing the list (initData) and appending a
                // page (load-more).
                if (!refresh) {
                    mCollectionAdapter.setData(collections);
                } else {
                    mCollectionAdapter.addData(collections);
                }
                notifyDataChanged();
                // A page with fewer than 50 rows means the end was reached: if the server reported
                // 130 but only 120 rows arrived, totalCount drops to 120 and load-more stops.
                if (collections.size() < 50) {
                    PrivateCollectFragment.this.totalCount = mCollectionAdapter.getCount();
                }
            }
        });
    }
}
