/*
 * Shows the user's activity feed as a paged list inside MessageActivity, using the list, refresh
 * and scroll wiring from MessageFragment. FeedListRequest fetches pages of 30 items. Page 1
 * replaces the adapter contents, and later pages are appended when the list is scrolled to its
 * end. The scroll handler and the request callback share the pageIndex and totalCount fields, and
 * the callback rolls pageIndex back if an appended page fails. A tap is routed by the item's
 * action: some actions are ignored, some open a space or a link, and the rest fetch file info and
 * then open a folder browser or a preview.
 */
package com.zalsatec.messagemodule.controller.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.dynamic.DynamicInfo;
import com.zalsatec.baselibrary.model.feed.FeedTypes;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.messagemodule.R;
import com.zalsatec.messagemodule.adapter.DynamicAdapter;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.api.FileInfoRequest;
import com.zalsatec.professionnetwork.request.api.feed.FeedDetailRequest;
import com.zalsatec.professionnetwork.request.api.feed.FeedListRequest;

import java.util.List;

import org.json.JSONObject;

public class DynamicFragment extends MessageFragment {
    // 当前页码
    private int pageIndex;
    private DynamicAdapter adapter;
    // 总数目
    private int totalCount;

    public DynamicFragment() {
        pageIndex = 1;
        totalCount = 0;
    }


    /**
     * Receives the first entity returned by FileInfoRequest; folders open in the browser without
     * upload, and other files go through MessageFragment.previewFile and its permission checks.
     */
    private void showImagePreview(FileEntity file) {
        // 文件夹直接打开，文件则预览
        if (file.isDir) {
            ActivityRouter.openFileBrowserNoUpload(messageActivity, file);
            return;
        }
        previewFile(file);
    }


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
        // Called from MessageFragment.initViews after listView and emptyView are assigned.
        adapter = new DynamicAdapter(messageActivity);
        listView.setAdapter(adapter);

        emptyView.setText(messageActivity.getResources().getString(R.string.dynamic_empty_text));
        emptyView.setDrawable(R.drawable.no_data_dynamic);
    }

    @Override
    public void loadFirstPage() {
        // Reached through pull-to-refresh; resetting pageIndex makes the next load-more ask for
        // page 2 again.
        pageIndex = 1;
        loadPage(pageIndex, false);
    }

    // 开始要去打开文件/文件夹
    @Override
    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The checks run in order, and each return ends the tap. Error and notice actions do
        // nothing. File actions need a file with a path and then continue. Space and link actions
        // navigate. Anything left reaches the file info request.
        final DynamicInfo item = adapter.getItem(position);
        //如果是error类型，则不做跳转
        if (item.action.equals("smart_tag_error")) return;
        if (FeedTypes.noticeTypes.containsKey(item.action)) {
            return;
        }
        // 文件类型但没有文件或路径为空时，不做跳转
        if (FeedTypes.fileTypes.containsKey(item.action)) {
            // A file action whose file exists and has a non-empty path does not return here; it
            // continues to the space, link and file info steps below.
            FileEntity file = item.file;
            if (file == null || StringUtils.isEmpty(file.path)) {
                return;
            }
        }

        if (FeedTypes.spaceTypes.containsKey(item.action)) {
            // spaceType 0 opens the team space and 1 the personal space; any other value returns
            // without opening anything.
            if (item.spaceType == 0) {
                ActivityRouter.openTeamSpace(messageActivity, new Bundle());
            } else if (item.spaceType == 1) {
                ActivityRouter.openPersonalSpace(messageActivity, new Bundle());
            }
            return;
        }

        if (FeedTypes.linkTypes.containsKey(item.action)) {
            Intent actionIntent = new Intent();
            actionIntent.setAction(Intent.ACTION_VIEW);
            // The link url is concatenated to the master URI with no separator added, so it must
            // form a complete address when appended; the system then picks the app that handles
            // ACTION_VIEW.
            actionIntent.setData(Uri.parse(ServerConfig.getInstance().getMasterURI().concat(item.link.url)));
            startActivity(actionIntent);
            return;
        }
        // 正式要去加载文件信息 然后要去完成预览操作
        NetworkClient.execute(new FileInfoRequest(item.file, -1, -1, null, null, false, new FileInfoRequest.Callback() {
                            @Override
                            public void onResult(int code, List<FileEntity> fileInfos) {
                                // Only the first returned entity is previewed; a 404 and any other
                                // failing code show separate toasts.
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

    // 加载单页的数据
    private void loadPage(int pageIndex, final boolean isBack) {
        // 如果当前的网络类型是不可访问的
        if (CommonUtils.getNetworkType(messageActivity) == 3) {
            Toast.makeText(messageActivity, R.string.error_net, Toast.LENGTH_LONG).show();
            if (refreshListView.isRefreshing()) {
                refreshListView.completeRefresh();
            }
            if (isBack) {
                refreshListView.completeLoadMore();
                // Undoes the increment from handleScrollState, so the same page is tried again on
                // the next scroll to the end.
                this.pageIndex--;
            }
            return;
        }
        // Asks for 30 items per page; inside the callback, pageIndex is this parameter, which
        // tells the reply which page it answers.
        NetworkClient.execute(new FeedListRequest(pageIndex, 30, new FeedListRequest.Callback() {
            @Override
            public void onResult(int i, List<DynamicInfo> feeds, final int count) {
                if (refreshListView.isRefreshing()) {
                    refreshListView.completeRefresh();
                }
                // 如果返回结果不为空的话
                if (feeds != null) {
                    // count is the total across all pages; for example, 70 feeds arrive as pages
                    // of 30, 30 and 10 while totalCount stays 70.
                    totalCount = count;
                    // Only while the activity shows the dynamic tab does this list drive the
                    // clean button and the detail request.
                    if (messageActivity.mCurrentMessageType == messageActivity.MESSAGE_TYPE_DYNAMIC) {
                        // The clean button follows the total count, not the size of this page, so
                        // an empty later page still keeps it shown.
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
                        if (DynamicFragment.this.pageIndex == pageIndex) DynamicFragment.this.pageIndex--;
                    }
                }
            }
        }));

    }

    @Override
    public void handleScrollState(AbsListView view, int scrollState) {
        // 滚动到底部 && 状态空闲
        if (view.getLastVisiblePosition() == (view.getCount() - 1) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Keeps a second request from starting while a load-more is still running.
            if (refreshListView.isLoading()) {
                return;
            }
            refreshListView.startLoadMore();
            // Example: totalCount 70 and view.getCount() 61 give 70 > 60, so the third page loads;
            // at a count of 71 the test fails and the spinner closes at once.
            if (totalCount > view.getCount() - 1) {
                loadPage(++pageIndex, true);
            } else {
                refreshListView.completeLoadMore();
            }
        }
    }

    /**
     * Called from loadPage with the newest feed item when page 1 arrives while the dynamic tab is
     * current.
     */
    public void requestItemDetail(final DynamicInfo feed) {
        NetworkClient.execute(new FeedDetailRequest(feed, new FeedDetailRequest.Callback() {
            @Override
            public void onResult(int code, JSONObject ret) {
            }
        }));
    }

}
