/*
 * Lists the files attached to an approval and lets the user browse into folders. The root level is
 * the fileList carried in the intent's ApprovalResourceEntry and is not fetched from the server.
 * Tapping a folder pushes it onto dirStack and loads its contents page by page through loadFiles.
 * Back pops dirStack: a non-empty stack reloads the folder now on top, an empty one restores the
 * root list, and back at the root closes the activity. requestSeq and the stack check in the
 * callback stop a late response from overwriting a newer folder or the root list.
 */
package com.zalsatec.approvalmodule.controller;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.adapter.FileListAdapter;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.view.RefreshListViewBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FileListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Patch redirect for this class. Each method's PatchProxy.proxy guard returns early when its
     * result reports that a patch handled the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root-level files. onCreate replaces this list with the entry's approver file list, and it is
     * shown whenever dirStack is empty.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    /**
     * 列表view
     */
    private RefreshListView refreshListView;
    private ListView listView;
    private FileListAdapter adapter;
    private ImageView backButton;
    private TextView titleView;
    private ListView innerListView;
    /**
     * Files received so far in the current folder, summed from each response's content_size. It is
     * reset to zero when a folder is entered, re-entered or refreshed.
     */
    private int loadedSize;
    /**
     * Total for the current folder as reported by the server. A scroll to the end asks for another
     * page only while this exceeds loadedSize.
     */
    private int totalSize;
    /**
     * 当前页号
     */
    private int pageIndex = 1;
    // 当前路径正目录项
    private FileEntity currentDir = new FileEntity();
    // 当前路径文件夹栈
    private Stack<FileEntity> dirStack = new Stack<>();
    /**
     * Read from the approval_from_exchange intent extra; when true, the adapter hides dates.
     */
    private boolean fromExchange;
    // Sequence number of the most recent folder request; earlier responses are ignored.
    private int requestSeq;


    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 330, new Class[0], Void.TYPE).isSupported)
            return;
        // Inside a folder, back climbs one level instead of closing. Only at the root does it
        // finish the activity.
        if (!isDirStackEmpty()) {
            backToParentFolder();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 328, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        // The title bar's back button takes the same path as the system back key.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 323, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);

        // The intent must carry this serializable entry, because its file list is read right away
        // to become the root level.
        ApprovalResourceEntry approvalResourceEntry = (ApprovalResourceEntry) getIntent().getSerializableExtra("approval_resource_entry");
        fromExchange = getIntent().getBooleanExtra("approval_from_exchange", false);
        fileList = approvalResourceEntry.getApproverFileList();
        // 绑定view和data
        initListView();

        // 设置监听
        bindListeners();
    }


    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 324, new Class[0], Void.TYPE).isSupported)
            return;
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 334, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported)
                    return;
                // Items come from the adapter, which holds either the root list or the pages
                // loaded for the current folder.
                FileEntity entry = (FileEntity) parent.getAdapter().getItem(position);

                // Entries whose isDir is unset are ignored completely; they are neither opened nor
                // toasted.
                if (entry.isDir == null) return;
                if (entry.isDir) {
                    // Opening a folder pushes it and sets the title, clears the loaded count, then
                    // fetches the first page. loadFiles(false) also resets pageIndex to 0.
                    currentDir = entry;
                    enterDirectory(currentDir);

                    // 置空
                    loadedSize = 0;
                    loadFiles(false, currentDir);
                } else {
                    // Plain files are not opened; a toast is shown instead.
                    ContextBase.getInstance().showToastShort(R.string.file_click_toast);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 335, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Acts only when scrolling stops with the last row visible.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // 判断是否处于加载中
                        if (refreshListView.isLoading()) {
                            return;
                        }

                        // The indicator starts before the remaining-data check, so the
                        // completeLoadMore in the else branch is what closes it when nothing is
                        // left.
                        refreshListView.startLoadMore();

                        // 判断是否有剩余数据
                        if (totalSize > loadedSize) {
                            // loadFiles asks for 50 entries starting at 50 * pageIndex. After a
                            // first page at index 0, this step asks from 50, then from 100.
                            pageIndex++;

                            if (dirStack.size() != 0) { // 文件夹下
                                loadFiles(true, currentDir);
                            } else { // 首页

                                // The root has no server paging, so the intent's list is shown
                                // again instead of fetching anything.
                                titleView.setText(getString(R.string.file_list_item, fileList.size()));

                                adapter.setFiles(fileList);
                                adapter.notifyDataSetChanged();

                            }

                        } else {
                            refreshListView.completeLoadMore();
                        }


                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        refreshListView.setOnRefreshListener(new RefreshListViewBase.OnRefreshListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 336, new Class[0], Void.TYPE).isSupported)
                    return;

                // 下拉刷新 置空页号和已加载文件大小
                pageIndex = 1;
                loadedSize = 0;
                // Only a folder is fetched again. The root list is local, so refreshing there just
                // closes both indicators.
                if (dirStack.size() != 0) { // 文件夹下
                    loadFiles(false, currentDir);
                } else { // 首页
                    refreshListView.completeRefresh();
                    refreshListView.completeLoadMore();
                }

            }
        });
    }


    private boolean isDirStackEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 329, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 329, new Class[0], Boolean.TYPE)).booleanValue();
        }
        return dirStack.size() == 0;
    }


    /**
     * 绑定view和data
     */
    private void initListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 326, new Class[0], Void.TYPE).isSupported)
            return;

        titleView = (TextView) findViewById(R.id.activity_title);
        backButton = (ImageView) findViewById(R.id.back);

        refreshListView = (RefreshListView) findViewById(R.id.file_list);
        listView = refreshListView.getRefreshableView();

        // A transparent selector, so tapped rows show no highlight.
        listView.setSelector(new ColorDrawable(0));

        // The title shows the root file count through a format string.
        titleView.setText(getString(R.string.file_list_item, fileList.size()));

        adapter = new FileListAdapter(this);
        adapter.hideDate = fromExchange;
        adapter.setFiles(fileList);

        refreshListView.setAdapter(adapter);

        innerListView = refreshListView.getRefreshableView();
        innerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        innerListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(scrollState)}, this, changeQuickRedirect, false, 338, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Starts the load-more indicator at the end of the list when none is running;
                    // this listener requests nothing itself.
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // 判断是否处于加载中
                        if (refreshListView.isLoading()) {
                            return;
                        }

                        refreshListView.startLoadMore();

                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * 返回上一级文件夹
     */
    private void backToParentFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 331, new Class[0], Void.TYPE).isSupported)
            return;
        // Callers check that the stack is non-empty first, because pop on an empty Stack throws
        // EmptyStackException.
        dirStack.pop();

        if (!dirStack.isEmpty()) {
            dirStack.peek();
        }
        // A remaining folder becomes current again and is fetched from its first page. An empty
        // stack goes back to the intent's root list with no request.
        if (dirStack.size() != 0) { // 文件夹下
            currentDir = dirStack.peek();
            String folderName = AppUtil.getFileNameFromPath(dirStack.peek().path);
            titleView.setText(folderName);
            loadedSize = 0;
            loadFiles(false, currentDir);
        } else { // 首页
            // At the root currentDir is null. loadFiles is only ever called with a folder on the
            // stack, so nothing reads it there.
            currentDir = null;

            titleView.setText(getString(R.string.file_list_item, fileList.size()));
            adapter.setFiles(this.fileList);

            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 加载更多/下拉刷新时拿到文件列表数据
     *
     * @param entry 当前文件夹
     */
    private void loadFiles(boolean isGetMore, FileEntity entry) {
        // Fetches one page of a folder's children, sorted by the user's saved sort column and
        // order. A non-append call first resets pageIndex to 0. Each page is 50 entries starting
        // at 50 * pageIndex, so pageIndex 2 gives entries 100 to 149. The response replaces or
        // appends adapter rows and updates totalSize and loadedSize.
        if (PatchProxy.proxy(new Object[]{new Byte(isGetMore ? (byte) 1 : (byte) 0), entry}, this, changeQuickRedirect, false, 325, new Class[]{Boolean.TYPE, FileEntity.class}, Void.TYPE).isSupported)
            return;
        // 排序列名
        String sortBy = PreferenceStore.getInstance().getSort(ContextBase.userId);
        // 排序方式
        String sortOrder = PreferenceStore.getInstance()
                .getOrderBy(ContextBase.userId);

        // 下拉刷新 置空页号
        if (!isGetMore) {
            pageIndex = 0;
        }

        GetMetadataRequest request = new GetMetadataRequest();
        request.setParams(entry.neid, entry.nsid);
        request.setPagingParams(50 * pageIndex, 50);
        request.setSortParams(sortBy, sortOrder);
        // Each call takes a new sequence number. The callback compares it with requestSeq, so only
        // the latest request's response is applied.
        final int requestId = ++requestSeq;
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject result) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), result}, this, changeQuickRedirect, false, 337, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported)
                    return;
                // 完成刷新
                refreshListView.completeRefresh();
                // Both indicators end before the stale check below, so even an ignored response
                // stops them.
                refreshListView.completeLoadMore();

                // A newer request was made, or the root level is showing; this response is stale.
                if (requestId != requestSeq || isDirStackEmpty()) {
                    return;
                }

                if (result != null && statusCode == 200) {
                    // 解析listView json数据
                    List<FileEntity> files = JSON.parseArray(
                            result.optJSONArray("content").toString(),
                            FileEntity.class);

                    // 格式化修改时间
                    for (FileEntity file : files) {
                        // Dates are reformatted in place before the rows reach the adapter.
                        file.modified = DateUtil
                                .parseAndFormatDate(file.modified);
                    }

                    // 获取总文件大小
                    totalSize = result.optInt("total_size");

                    // 获取本次返回的文件大小,累加到已加载文件大小上
                    int contentSize = result.optInt("content_size");

                    // An empty page clears the adapter instead of leaving the previous folder's
                    // rows, and loadedSize stays as it was.
                    if (contentSize > 0) {
                        // For example, pages of 50 then 30 give a loadedSize of 80. With a
                        // total_size of 80, the next scroll to the end only closes the indicator.
                        loadedSize += contentSize;

                        // true:追加模式
                        if (isGetMore) {
                            adapter.addFiles(files);
                        } else {
                            adapter.setFiles(files);
                        }
                    } else {
                        adapter.clear();
                    }
                    adapter.notifyDataSetChanged();
                } else if (isGetMore) {
                    // A failed further page is asked for again on the next scroll to the end.
                    pageIndex--;
                }
            }
        });
    }


    /**
     * 设置文件夹栈
     */
    private void enterDirectory(FileEntity entry) {
        if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 327, new Class[]{FileEntity.class}, Void.TYPE).isSupported)
            return;
        // A null entry is ignored, leaving the stack and the title unchanged.
        if (entry == null) return;
        dirStack.push(entry);
        // The title becomes the file name that AppUtil takes from the path of the folder just
        // pushed.
        String folderName = AppUtil.getFileNameFromPath(dirStack.peek().path);

        titleView.setText(folderName);
    }


}
