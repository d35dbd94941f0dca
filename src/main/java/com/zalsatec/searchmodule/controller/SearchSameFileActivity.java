/*
 * Searches for files that share a name with the file passed in the "same_file" extra and lists the
 * matches one server page at a time. onCreate reads that file and calls startSearch, which resets
 * the offset and calls requestSameFiles. That method's callback stores the server's transactionId
 * and lastNeid, shows the count and either replaces or appends the adapter data. Tapping a row
 * sends a report and previews the file. The more button opens a menu activity whose choice returns
 * through onActivityResult and acts on selectedFile. The paging state (offset, pageSize, hasMore,
 * transactionId) is shared by startSearch, the load-more listener and the response handler.
 */
package com.zalsatec.searchmodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baseapi.request.AddWarehouseRequestModel;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.activity.UnlockApplyActivity;
import com.zalsatec.basecontroller.helper.FileLockDialog;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.basecontroller.helper.WarehouseHelper;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baseview.AllSearchFileListMoreActivity;
import com.zalsatec.baseview.PushCardLayout;
import com.zalsatec.searchmodule.R;
import com.zalsatec.searchmodule.api.request.IntelligentFileReportRequest;
import com.zalsatec.searchmodule.api.request.IntelligentFileSearchRequest;
import com.zalsatec.searchmodule.view.SameFileAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is the adapter's listener, so row taps arrive in onItemClick and more-button taps
 * in onItemMoreClick.
 */
public class SearchSameFileActivity extends BaseActivity
        implements SameFileAdapter.SameFileActionListener {
    /**
     * Robust patch hook: every method of the activity first checks it, and when PatchProxy reports
     * the call as supported the method returns without running its body; each anonymous listener
     * carries its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView resultList;
    private LinearLayout emptyLayout;
    private TextView resultText;
    private TextView nameText;
    private TextView searchLargeText;
    private PushCardLayout loadMoreLayout;
    private ImageView closeButton;
    private ImageView cancelButton;
    private TextView errorText;
    private SameFileAdapter resultAdapter;
    private FileLockDialog lockDialog;
    /**
     * Holds only the page parsed from the latest response; it is reassigned on each successful
     * response and handed to the adapter through setData or appendData.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    /**
     * Empty until the first successful response; while empty, requestSameFiles leaves it out of
     * the request, and afterwards each response overwrites it with the server's value.
     */
    private String transactionId = "";
    /**
     * Updated only when a response carries a non-empty lastNeid; an empty value in a later
     * response leaves the older one in place.
     */
    private String lastNeid = "";
    private FileEntity sameFile; // 同名文件文件本身
    private FileEntity selectedFile; // 当前处理文件，同名文件选中的文件
    /**
     * Offset of the page to ask for; startSearch sets it to 0 and each load-more step adds
     * pageSize, so the third page starts at 60.
     */
    private int offset = 0;
    /**
     * Fixed at 30 rows per request and also the step by which offset grows.
     */
    private int pageSize = 30;
    /**
     * Copied from the response's has_more flag; the load-more listener only requests another page
     * while it is true.
     */
    private boolean hasMore = false;
    /**
     * Built during field initialization with this activity passed in; used only by the share-link
     * menu entry.
     */
    private ShareLinkHelper shareHelper = new ShareLinkHelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false,
                        7198, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_samefile);
        // Must be read before initViews, which shows sameFile.name, and before any request,
        // which sends its neid and nsid.
        sameFile = (FileEntity) getIntent().getSerializableExtra("same_file");
        initViews();
        // The first search runs with the initial empty transactionId and lastNeid and type 0.
        startSearch(transactionId, lastNeid, 0);
        // The dialog is only reached from onActivityResult, so creating it after the first search
        // has started is enough.
        lockDialog = new FileLockDialog(this);
        lockDialog.setFinishListener(new FileLockDialog.OnFinishedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFinished() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7213,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // After a lock or unlock dialog finishes, the search runs again with the current
                // transactionId from the first page, so the adapter data is replaced.
                startSearch(transactionId, lastNeid, 0);
            }
        });
    }

    /**
     * 去掉文本的一个节点，规格化目标文件的path
     */
    public void gotoFolder(FileEntity entity) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[] { entity }, this, changeQuickRedirect, false, 7208,
                        new Class[] { FileEntity.class }, Void.TYPE).isSupported) {
            return;
        }
        // Only pathType, the parent path, from and prefix_neid are copied into the new entity.
        FileEntity targetEntity = new FileEntity();
        targetEntity.pathType = entity.pathType;
        // 去掉文本的一个节点，规格化目标文件的path
        int position = entity.path.lastIndexOf('/');
        // Example: "/a/b.txt" has its last '/' at index 2 and yields "/a"; "/b.txt" has it at 0
        // and yields "/". A path without '/' gives -1, and substring(0, -1) throws, so entity.path
        // must contain a slash.
        if (position == 0) {
            targetEntity.path = "/"; // 根目录
        } else {
            targetEntity.path = entity.path.substring(0, position);
        }
        targetEntity.from = entity.from;
        targetEntity.prefix_neid = entity.prefix_neid;

        Bundle bundle = new Bundle();
        bundle.putSerializable("OpenFolder", targetEntity);
        // The same target entity is put under both keys.
        bundle.putSerializable("location_folder", targetEntity);

        // Auth info is forwarded as a string only when it has been set.
        if (ContextBase.otherAuthInfo != null) {
            bundle.putString("box.zalsatec.intent.action_other_auth_info", ContextBase.otherAuthInfo.toString());
        }
        // This activity is not finished, so it stays below the main screen.
        Navigator.openMain(this, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[] { requestCode, resultCode, data }, this, changeQuickRedirect, false,
                        7206, new Class[] { int.class, int.class, Intent.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 4099 is the request code that onItemMoreClick uses; a null result intent skips all
        // handling.
        if (requestCode == 4099 && data != null) {
            // 下拉菜单操作后的跳转
            int type = data.getIntExtra("box_intent_pull_down_menu_type", -1);
            // Every branch acts on selectedFile, which onItemMoreClick set before it launched the
            // menu.
            switch (type) {
                case 200160:
                    mFileOperationHelper.downloadFile(selectedFile, false, false);
                    break;
                case 400220:
                    // Opens the main screen at the folder that holds the selected file.
                    this.gotoFolder(selectedFile);
                    break;
                case 400150:
                    showOldVersion(selectedFile);
                    break;
                case 300190: {
                    // A one-entry request list is built from the selected file's neid and nsid;
                    // the callback only shows a toast, either the success string or the server
                    // message.
                    List<AddWarehouseRequestModel> addList = new ArrayList<AddWarehouseRequestModel>();
                    AddWarehouseRequestModel model = new AddWarehouseRequestModel();
                    model.neid = selectedFile.neid;
                    model.nsid = selectedFile.nsid;
                    addList.add(model);
                    WarehouseHelper.addFilesToWarehouse(addList, new WarehouseHelper.WarehouseCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSuccess(Object object) {
                            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 7222,
                                    new Class[] { Object.class }, Void.TYPE).isSupported) {
                                return;
                            }
                            ContextBase.getInstance().showToastShort(R.string.mix_share_add_successful);
                        }

                        @Override
                        public void onError(String message) {
                            if (changeQuickRedirect != null && PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, 7223,
                                    new Class[] { String.class }, Void.TYPE).isSupported) {
                                return;
                            }
                            ContextBase.getInstance().showToastShort(message);
                        }
                    });

                    break;
                }
                case 300180: {
                    Bundle bundle = new Bundle();
                    ArrayList<FileEntity> entities = new ArrayList<FileEntity>();
                    // The list form is used even for this single file.
                    entities.add(selectedFile);
                    bundle.putSerializable("from_filelist", entities);
                    // 添加来源信息，发布单个文件
                    bundle.putString("operation_type", "create");
                    bundle.putInt("create_from", 1);
                    // Request code 0 gets no handling in onActivityResult, which only reacts to
                    // 4099.
                    Navigator.openPublishTransportList(this, bundle, 0);
                    break;
                }
                // Both lock branches use the same dialog, whose finish listener from onCreate
                // reruns the search, so the list is fetched again from the first page.
                case 400141:
                    lockDialog.showLockDialog(selectedFile);
                    break;
                case 400142:
                    lockDialog.showUnlockDialog(selectedFile);
                    break;
                case 200100: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("file_docs_edit", selectedFile);
                    Navigator.openDocsEdit(this, bundle);
                    break;
                }
                // A new instance of this activity searches for the selected file and starts with
                // its own empty transactionId.
                case 200180: {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("same_file", selectedFile);
                    Navigator.openSearchSameFile(this, bundle);
                    // 自身增加一个activity，继续查找同名文件
                    break;
                }
                case 400143:
                    Intent intent = new Intent();
                    intent.putExtra("box_intent_fileentity", selectedFile);
                    intent.setClass(this, UnlockApplyActivity.class);
                    startActivity(intent);
                    break;
                case 200120:
                    // Sharing is handed to the helper built at field initialization.
                    shareHelper.sharelink(selectedFile);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(int position, FileEntity fileEntity) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[] { position, fileEntity }, this, changeQuickRedirect, false, 7204,
                        new Class[] { int.class, FileEntity.class }, Void.TYPE).isSupported) {
            return;
        }
        /** 预览报表 */
        IntelligentFileReportRequest reportRequest = new IntelligentFileReportRequest();
        // The report uses the searched file's neid and nsid and the current transactionId, not the
        // clicked row's, so every row click within one search reports the same values.
        reportRequest.setParams(sameFile.neid, sameFile.nsid, transactionId);
        RequestManager.requestObject(reportRequest, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> httpResult) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[] { httpResult }, this, changeQuickRedirect, false, 7221,
                        new Class[] { HttpResult.class }, Void.TYPE).isSupported) {
                    return;
                }
                // Only a successful response is logged; a failure is ignored and does not affect
                // the preview.
                if (httpResult.isSuccess()) {
                    Logger.info("SearchSameFileActivityReport", httpResult.body);
                }
            }
        });
        // The preview starts right after the report request is issued, not from its callback.
        FilePreviewHelper.previewFile(fileEntity, this);
    }

    @Override
    public void onItemMoreClick(FileEntity fileEntity) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[] { fileEntity }, this, changeQuickRedirect, false, 7205,
                        new Class[] { FileEntity.class }, Void.TYPE).isSupported) {
            return;
        }
        // Stored so that the menu choice coming back through onActivityResult knows which row it
        // applies to.
        selectedFile = fileEntity;
        Intent intent = new Intent(this, AllSearchFileListMoreActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", fileEntity);
        intent.putExtra("is_same_search_file", true);
        // The result comes back to onActivityResult with code 4099; overridePendingTransition(0,
        // 0) removes the opening transition.
        startActivityForResult(intent, 4099);
        overridePendingTransition(0, 0);
    }

    public void showOldVersion(FileEntity fileEntity) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[] { fileEntity }, this, changeQuickRedirect, false, 7207,
                        new Class[] { FileEntity.class }, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_history_file", fileEntity);
        Navigator.openHistoryVersion(this, bundle);
    }

    private void initViews() {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resultList = (RecyclerView) findViewById(R.id.rc_samefile);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports item and more clicks back to the activity through setListener(this).
        resultAdapter = new SameFileAdapter(this);
        resultAdapter.setListener(this);
        resultList.setAdapter(resultAdapter);

        emptyLayout = (LinearLayout) findViewById(R.id.ll_search_empty);
        resultText = (TextView) findViewById(R.id.tv_resault);
        nameText = (TextView) findViewById(R.id.tv_name);
        nameText.setText(sameFile.name);
        searchLargeText = (TextView) findViewById(R.id.tv_search_large);
        searchLargeText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 7215,
                        new Class[] { View.class }, Void.TYPE).isSupported) {
                    return;
                }
                // 查找更多
                startSearch(transactionId, lastNeid, 1);
            }
        });
        loadMoreLayout = (PushCardLayout) findViewById(R.id.loadmore);
        // onLoadMore asks for the next page, while onLoadFinished only closes the loading state.
        loadMoreLayout.setDataListener(new PushCardLayout.LoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7216,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Offset grows before hasMore is checked, so from 0 it becomes 30 for the second
                // page even when no request follows.
                offset += pageSize;
                if (hasMore) {
                    requestSameFiles(transactionId, offset, pageSize, true);
                } else {
                    // With no further page, the loading indicator is just closed.
                    loadMoreLayout.finishLoadMore();
                }
            }

            @Override
            public void onLoadFinished() {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7217,
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                loadMoreLayout.finishLoadMore();
            }
        });

        closeButton = (ImageView) findViewById(R.id.iv_close);
        cancelButton = (ImageView) findViewById(R.id.iv_cancel);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (changeQuickRedirect != null
                        && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7218, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Closes this screen only; no result is set.
                finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7219,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 返回文件所在文件夹
                GetMetadataRequest request = new GetMetadataRequest();
                // The metadata request asks for the parent folder of the searched file, passing
                // its from and prefix_neid as share parameters.
                request.setParams(AppUtil.getParentPath(sameFile.path), sameFile.pathType);
                request.setShareInParams(sameFile.from, sameFile.prefix_neid);
                RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int statusCode, JSONObject response) {
                        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 7220,
                                new Class[]{int.class, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only status 200 moves on; any other status leaves this screen open with
                        // no message.
                        if (statusCode == 200) {
                            // The folder parsed from the response becomes the scope of the next
                            // search screen, and this activity finishes so that going back skips
                            // it.
                            FileEntity entity = FileEntity.fromJson(response);
                            Intent intent = new Intent(SearchSameFileActivity.this, AllSearchActivity.class);
                            // Together with overridePendingTransition(0, 0) below, the switch
                            // shows no animation.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            intent.putExtra("box_intent_search_folder", entity);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }
                });
            }
        });
        errorText = (TextView) findViewById(R.id.tv_errtext);
    }

    /**
     * Progress is shown, and the list is swapped for the empty layout until the response arrives;
     * type only picks the text shown in errorText.
     */
    private void startSearch(String transactionId, String lastNeid, int type) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[]{transactionId, lastNeid, new Integer(type)}, this, changeQuickRedirect, false, 7199,
                new Class[]{String.class, String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        showProgress();
        showResultList(false);
        // Type 1 comes from the "search more" tap; type 0 comes from onCreate and the lock dialog
        // listener.
        if (type == 1) {
            errorText.setText(R.string.text_search_samefile_wait);
        } else {
            errorText.setText(R.string.text_search_samefile_more);
        }
        // Sends the field value of transactionId with offset reset to 0 as a fresh page, so the
        // response replaces the adapter data instead of appending.
        offset = 0;
        requestSameFiles(this.transactionId, offset, pageSize, false);
    }

    /**
     * Builds one search page request for sameFile; isLoadMore decides whether the response is
     * appended to the adapter or replaces its data.
     */
    private void requestSameFiles(String transactionId, int offset, int pageSize, final boolean isLoadMore) {
        if (changeQuickRedirect != null && PatchProxy.proxy(new Object[]{transactionId, new Integer(offset), new Integer(pageSize), new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7200,
                new Class[]{String.class, int.class, int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        BaseRequest request = new IntelligentFileSearchRequest();
        // The field decides whether the id is sent, and every caller passes that same field as the
        // argument, so the value sent matches it.
        if (!TextUtils.isEmpty(this.transactionId)) {
            request.addParam("transactionId", transactionId);
        }
        // prefixNeid is added only for files whose pathType is share_out.
        if (TextUtils.equals(sameFile.pathType, "share_out")) {
            request.addParam("prefixNeid", sameFile.prefix_neid);
        }
        // currentDir is always false here; offset and size come from the arguments, for example
        // offset 30 and size 30 for the second page.
        request.addParam("neid", sameFile.neid).addParam("nsid", sameFile.nsid).addParam("currentDir", false).addParam("offset", offset).addParam("size", pageSize);
        RequestManager.requestObject(request, new BaseCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<com.alibaba.fastjson.JSONObject> result) {
                if (changeQuickRedirect != null
                        && PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7214, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The progress indicator is dismissed on success and on failure alike.
                dismissProgress();
                if (result.isSuccess()) {
                    // 查询结果：1、含有lastNeid字段则有查找更多按钮
                    //         2、查询到的文件列表
                    JSONObject json = new JSONObject(result.data);
                    // Stored even when empty, so a response without transactionId makes the next
                    // request omit it.
                    SearchSameFileActivity.this.transactionId = json.optString("transactionId");
                    // Once hidden here, the "search more" text is not shown again by this
                    // activity.
                    if (TextUtils.isEmpty(json.optString("lastNeid"))) {
                        // 隐藏"查找更多"
                        searchLargeText.setVisibility(View.GONE);
                    } else {
                        lastNeid = json.optString("lastNeid");
                    }
                    // 展示结果条数
                    int contentSize = json.optInt("content_size");
                    showResultCount(contentSize);
                    hasMore = json.optBoolean("has_more");
                    // When the list key is absent nothing else changes: after startSearch the
                    // empty layout stays visible, and after a load more the current rows remain.
                    if (json.optJSONArray("list") != null) {
                        fileList = FileEntity.fromJsonArray(json.optJSONArray("list"));
                        if (fileList.size() > 0) {
                            showResultList(true);
                            // A load more appends the page, a fresh search replaces all rows, and
                            // refresh is called in both cases.
                            if (isLoadMore) {
                                resultAdapter.appendData(fileList);
                            } else {
                                resultAdapter.setData(fileList);
                            }
                            resultAdapter.refresh();
                        } else {
                            errorText.setText(R.string.text_cannotfind_file);
                        }
                    }
                } else {
                    // On failure, "search more" is hidden, the not-found text is set, and the
                    // server body is shown as a toast when it is not empty.
                    dismissProgress();
                    searchLargeText.setVisibility(View.GONE);
                    errorText.setText(R.string.text_cannotfind_file);
                    String errMsg = result.body;
                    if (!TextUtils.isEmpty(errMsg)) {
                        ContextBase.getInstance().showToastShort(errMsg);
                    }
                }
            }
        });
    }

    /**
     * The count fills the format argument of the text resource, so a count of 5 yields that string
     * with 5 in place.
     */
    private void showResultCount(int count) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 7202,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        resultText.setVisibility(View.VISIBLE);
        resultText.setText(getString(R.string.text_samesize_resault, count));
    }

    /**
     * The list and the load-more layout are always shown together, and the empty layout is shown
     * exactly when they are hidden.
     */
    private void showResultList(boolean isShow) {
        if (changeQuickRedirect != null
                && PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7203,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isShow) {
            resultList.setVisibility(View.VISIBLE);
            loadMoreLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            resultList.setVisibility(View.GONE);
            loadMoreLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
