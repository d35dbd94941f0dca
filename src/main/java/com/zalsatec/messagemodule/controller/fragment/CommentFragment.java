/*
 * Shows the user's comments as a paged list inside MessageActivity, using the list, refresh and
 * scroll wiring from MessageFragment. CommentListRequest fetches pages of 30 items. Page 1
 * replaces the adapter contents, and later pages are appended when the list is scrolled to its
 * end. The scroll handler and the request callback share the pageIndex and totalCount fields, and
 * the callback rolls pageIndex back when an appended page fails. Tapping a row first fetches file
 * info, then opens a folder browser or the shared preview.
 */
package com.zalsatec.messagemodule.controller.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.comment.CommentItem;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.messagemodule.R;
import com.zalsatec.messagemodule.adapter.CommentAdapter;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.api.FileInfoRequest;
import com.zalsatec.professionnetwork.request.api.comment.CommentDetailRequest;
import com.zalsatec.professionnetwork.request.api.comment.CommentListRequest;

import java.util.List;

import org.json.JSONObject;

public class CommentFragment extends MessageFragment {
    private CommentAdapter adapter;
    /**
     * Total item count from the last successful list response; handleScrollState compares it with
     * the list size to decide whether another page exists.
     */
    private int totalCount;
    /**
     * Last page requested, starting at 1; incremented before a load-more request and decremented
     * when that request cannot be sent or fails.
     */
    private int pageIndex;

    public CommentFragment() {
        pageIndex = 1;
    }


    /**
     * Receives the first entity returned by FileInfoRequest; folders open in the browser without
     * upload, and other files go through MessageFragment.previewFile, which applies the permission
     * checks.
     */
    private void showImagePreview(FileEntity file) {
        // 文件夹直接打开，文件则预览
        if (file.isDir) {
            ActivityRouter.openFileBrowserNoUpload(messageActivity, file);
            return;
        }
        previewFile(file);
    }



    /**
     * Runs from MessageFragment.onStart on every start with the current pageIndex and isBack
     * false, so after paging past page 1 the reply updates totalCount and the clean button but
     * neither list branch in loadPage applies.
     */
    @Override
    public void initData() {
        // 加载第一页
        loadPage(pageIndex, false);
    }

    @Override
    public void resetData() {
        // Empties the list and ends any load-more spinner; pageIndex and totalCount keep their
        // values until loadFirstPage runs.
        adapter.clear();
        adapter.notifyDataSetChanged();
        refreshListView.completeLoadMore();
    }

    @Override
    public void initAdapter() {
        // Called from MessageFragment.initViews after listView and emptyView are assigned, so both
        // can be used here.
        adapter = new CommentAdapter(messageActivity);
        listView.setAdapter(adapter);

        emptyView.setText(messageActivity.getResources().getString(R.string.comment_empty_text));
        emptyView.setDrawable(R.drawable.no_data_comment);
    }

    @Override
    public void loadFirstPage() {
        // Reached through pull-to-refresh; resetting pageIndex makes the next load-more ask for
        // page 2 again.
        pageIndex = 1;
        loadPage(pageIndex, false);
    }

    @Override
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 获取文件信息
        CommentItem item = adapter.getItem(position);
        // The comment's file reference is sent to FileInfoRequest, and the preview uses the entity
        // returned by the server.
        FileEntity fileInfo = item.file;
        // 预览对应的文件
         NetworkClient.execute(new FileInfoRequest(fileInfo, -1, -1, null, null, false, new FileInfoRequest.Callback() {

                             @Override
                             public void onResult(int code, List<FileEntity> fileInfos) {
                                 // Only the first returned entity is previewed; a 404 and any
                                 // other failing code each show their own toast.
                                 if (code == 200 && fileInfos != null) {
                                     showImagePreview(fileInfos.get(0));

                                 } else if (code == 404) {
                                     Toast.makeText(messageActivity, R.string.source_not_found, Toast.LENGTH_SHORT).show();
                                 } else {
                                     Toast.makeText(messageActivity, R.string.open_file_failed, Toast.LENGTH_SHORT).show();
                                 }
                             }
                         })
        );
    }

    /**
     * Page 1 replaces the list, and a later page is appended only when isBack is true. When
     * getNetworkType returns 3, a toast is shown, the spinners are closed and no request is sent.
     */
    private void loadPage(int pageIndex, final boolean isBack) {
        if (CommonUtils.getNetworkType(messageActivity) == 3) {
            Toast.makeText(messageActivity, R.string.error_net, Toast.LENGTH_LONG).show();
            if (refreshListView.isRefreshing()) {
                refreshListView.completeRefresh();
            }
            if (isBack) {
                // Undoes the increment made in handleScrollState, so the same page is requested on
                // the next scroll to the end.
                this.pageIndex--;
                refreshListView.completeLoadMore();
            }
            return;
        }
        // Inside the callback, pageIndex is this parameter rather than the field, so it names the
        // page this reply answers.
        NetworkClient.execute(new CommentListRequest(pageIndex, 30, new CommentListRequest.Callback() {
            @Override
            public void onResult(int i, List<CommentItem> feeds, int count) {
                if (refreshListView.isRefreshing()) {
                    refreshListView.completeRefresh();
                }
                // 如果返回结果不为空的话
                if (feeds != null) {
                    // count is the total across all pages; for example, 45 comments arrive as
                    // pages of 30 and 15 while totalCount stays 45.
                    totalCount = count;
                    // Only while the activity shows the comment tab does this list drive the
                    // clean button and the detail request.
                    if (messageActivity.mCurrentMessageType == messageActivity.MESSAGE_TYPE_COMMENT) {
                        if (totalCount > 0) {
                            messageActivity.showCleanButton();
                        } else {
                            messageActivity.dissmissCleanButton();
                        }
                        // 拉取第一页信息的时候，要拉取新消息前面的信息
                        if (pageIndex == 1 && !feeds.isEmpty()) requestItemDetail(feeds.get(0));
                    }
                    // completeLoadMore also runs for page 1, so a spinner left by an earlier
                    // load-more closes when the list is replaced.
                    if (pageIndex == 1) {
                        adapter.setItems(feeds);
                        adapter.notifyDataSetChanged();
                        refreshListView.completeLoadMore();
                    } else if (isBack) {
                        adapter.addItems(feeds);
                        adapter.notifyDataSetChanged();
                        refreshListView.completeLoadMore();
                    }
                } else {
                    // 展示加载界面错误
                    showLoadFailed();
                    if (isBack) {
                        refreshListView.completeLoadMore();
                        // The field is rolled back only if no other page was requested after this
                        // one was sent.
                        if (CommentFragment.this.pageIndex == pageIndex) CommentFragment.this.pageIndex--;
                    }
                }
            }
        }));

    }
    // 向下滚动到底以后的逻辑
    @Override
    public void handleScrollState(AbsListView view, int scrollState) {
        // 滚动到底部 && 状态空闲
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Keeps a second request from starting while a load-more is still running.
            if (refreshListView.isLoading()) {
                return;
            }
            refreshListView.startLoadMore();
            // Example: totalCount 45 and view.getCount() 31 give 45 > 30, so the next page loads;
            // once the count is 46, 45 > 45 fails and the spinner closes at once.
            if (totalCount > view.getCount() - 1) {
                loadPage(++pageIndex, true);
            } else {
                refreshListView.completeLoadMore();
            }
        }
    }

    /**
     * Called from loadPage with the newest comment when page 1 arrives while the comment tab is
     * current.
     */
    public void requestItemDetail(CommentItem feed) {
        NetworkClient.execute(new CommentDetailRequest(feed, new CommentDetailRequest.Callback() {
            @Override
            public void onResult(int code, JSONObject object) {
            }
        }));
    }


}
