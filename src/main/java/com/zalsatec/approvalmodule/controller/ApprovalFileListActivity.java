/*
 * Lists, page by page, the files under one resource entry of an approval and lets the user preview
 * or download each file. onCreate reads the approval id, status, type, user role and FileEntity
 * from the intent, requests the first page, then builds the adapter and wires refresh, load-more
 * and back. loadFileList chooses one of two requests depending on whether approvalType is the
 * EXCHANGE value, parses the reply into FileEntity objects, replaces or appends the adapter items
 * and advances pageOffset by the page's count. When isSecretEnable is on, checkSecurityLevels
 * fetches classification tags for the page's non-directory files and redraws the list.
 */
package com.zalsatec.approvalmodule.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.adapter.ApprovalFileAdapter;
import com.zalsatec.approvalmodule.api.request.ApprovalBatchGetSecurityLevelRequest;
import com.zalsatec.approvalmodule.api.request.ApprovalDetailExchangeFileListRequest;
import com.zalsatec.approvalmodule.api.request.ApprovalDetailFileListRequest;
import com.zalsatec.approvalmodule.databinding.ActivityApprovalFileListBinding;
import com.zalsatec.approvalmodule.modle.ApprovalActionType;
import com.zalsatec.approvalmodule.view.ApprovalFileActionPopup;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.ApprovalFileClassification;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.tag.ClassificationTagEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.recyclerView.OnLoadMoreListener;
import com.zalsatec.commonview.recyclerView.OnRefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalFileListActivity extends BaseActivity {

    private ActivityApprovalFileListBinding binding;
    /**
     * Sent with the non-exchange file request and also passed to the adapter.
     */
    private String approvalId;
    private String approvalStatus;
    private String approvalType; //审批类型
    /**
     * The entry whose contents are listed. Its name becomes the screen title, and its neid, nsid,
     * path and pathType key each file request, so the intent must carry it.
     */
    private FileEntity resourceEntry;
    private ApprovalFileAdapter fileAdapter;
    /**
     * Created on the first file tap and reused after that; each later tap only swaps in the tapped
     * file.
     */
    private ApprovalFileActionPopup actionPopup;
    /**
     * Counts the files received since the last reset. For example, a first page of 50 moves it
     * from 0 to 50, and the next request starts from there.
     */
    private long pageOffset = 0; //翻页自增长参数
    private String userRole; //用户身份
    private Context context;

    /**
     * Static hook checked by PatchProxy.proxy in every method here; each anonymous listener class
     * declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 282, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_approval_file_list);
        // onQueryParams has to run first, because both the first request and onBindView read
        // resourceEntry and the ids it fills in.
        onQueryParams();
        loadFirstPage();
        onBindView();
        bindListeners();
    }

    /**
     * 加载第一页文件列表
     */
    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 285, new Class[0], Void.TYPE).isSupported) return;
        // Passing false means the reply replaces the adapter's items rather than being appended to
        // them.
        loadFileList(false);
    }


    /**
     * 绑定返回、刷新及加载更多事件
     */
    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 283, new Class[0], Void.TYPE).isSupported) return;
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 295, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ApprovalFileListActivity.this.finish();
            }
        });

        binding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 296, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The offset goes back to 0 before the reload so the request starts from the first
                // file and setItems replaces the old rows.
                pageOffset = 0;
                loadFileList(false);
            }
        });

        binding.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 297, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the current pageOffset, so the next page follows the rows already shown
                // and is appended to them.
                loadFileList(true);
            }
        });
    }

    private void onBindView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        context = this;
        binding.titleBar.setTitle(resourceEntry.name);
        fileAdapter = new ApprovalFileAdapter(context, approvalId, userRole, approvalStatus, approvalType);

        fileAdapter.setClickListener(new ApprovalFileAdapter.FileClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFileClick(final FileEntity fileEntity) {
                if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 298, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The popup and its listener are built once, bound to the first tapped file. Its
                // callbacks act on the FileEntity they receive, and setFileEntity below points the
                // shared popup at the file just tapped.
                if (actionPopup == null) {
                    actionPopup = new ApprovalFileActionPopup(ApprovalFileListActivity.this, fileEntity);
                    actionPopup.setListener(new ApprovalFileActionPopup.FileActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPreview(FileEntity fileEntity) {
                            if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 299, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FilePreviewHelper.previewFile(fileEntity,ApprovalFileListActivity.this);
                        }

                        @Override
                        public void onDownload(FileEntity fileEntity) {
                            if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 300, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            ArrayList<FileEntity> downloadFiles = new ArrayList<>();
                            downloadFiles.add(fileEntity);
                            // The single file is wrapped in a list because downloadFiles takes a
                            // list.
                            mFileOperationHelper.downloadFiles(downloadFiles);
                        }
                    });
                }
                actionPopup.setFileEntity(fileEntity);
                actionPopup.toggleAtBottom(binding.getRoot());
            }
        });
        binding.recyclerView.setAdapter(fileAdapter);
        // Sets the image and text the recycler view shows when it has no rows.
        binding.recyclerView.showEmptyView(R.drawable.icon_empty_view, getString(R.string.no_files));
    }

    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 286, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        userRole = getIntent().getStringExtra("box_intent_user_role");
        approvalStatus = getIntent().getStringExtra("box_intent_approval_status");
        approvalId = getIntent().getStringExtra("box_intent_id");
        approvalType = getIntent().getStringExtra("type");

        resourceEntry = (FileEntity) getIntent().getSerializableExtra("approval_resource_entry");
    }

    private void loadFileList(boolean isLoadMore) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in
        // PatchProxy's Object array.
        if (PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 287, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) return;
        // Exchange approvals use a request keyed by neid, nsid, offset and pathType, and its reply
        // lists files under "content". Every other type uses a request keyed by approvalId, neid,
        // nsid, path and offset, and its reply lists files under "list".
        if (TextUtils.equals(approvalType, ApprovalActionType.EXCHANGE.getValue())) {
            ApprovalDetailExchangeFileListRequest request = new ApprovalDetailExchangeFileListRequest();
            request.setParams(String.valueOf(resourceEntry.neid), String.valueOf(resourceEntry.nsid), pageOffset, resourceEntry.pathType);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 301, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Called before the status check, so the refresh indicator stops even when the
                    // request fails or the reply cannot be parsed.
                    binding.recyclerView.finishRefresh(50);
                    if (statusCode == 200) {
                        try {
                            JSONArray fileArray = response.getJSONArray("content");
                            List<FileEntity> files = new ArrayList<>();
                            for (int i = 0; i < fileArray.length(); i++) {
                                JSONObject json = fileArray.getJSONObject(i);
                                FileEntity fileEntity = FileEntity.fromJson(json);
                                // A prefix_neid holding the literal text "null" is cleared to an
                                // empty string.
                                if (TextUtils.equals(fileEntity.prefix_neid, "null")) {
                                    fileEntity.prefix_neid = "";
                                }
                                // The display name comes from "file_name"; optString yields an
                                // empty string when that key is absent.
                                fileEntity.name = json.optString("file_name");
                                files.add(fileEntity);
                            }
                            if (isLoadMore) {
                                fileAdapter.addItems(files);
                            } else {
                                fileAdapter.setItems(files);
                            }
                            // Tags are requested for this page only, using the same FileEntity
                            // objects that were handed to the adapter.
                            checkSecurityLevels(files);
                            // A page of fewer than 50 files ends paging. For example, 30 files
                            // after an offset of 50 sets no-more and moves pageOffset to 80.
                            if (files.size() < 50) {
                                binding.recyclerView.setNoMore(true);
                            }
                            pageOffset += files.size();
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and pageOffset is not advanced.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            ApprovalDetailFileListRequest request = new ApprovalDetailFileListRequest();
            request.setParams(approvalId, String.valueOf(resourceEntry.neid), String.valueOf(resourceEntry.nsid), resourceEntry.path, pageOffset);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int statusCode, JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 302, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    binding.recyclerView.finishRefresh(50);
                    if (statusCode == 200) {
                        try {
                            // The value is not kept, but getLong throws JSONException when
                            // totalSize is missing or not numeric, and the whole page is then
                            // dropped.
                            response.getLong("totalSize");
                            JSONArray fileArray = response.getJSONArray("list");
                            List<FileEntity> files = new ArrayList<>();
                            for (int i = 0; i < fileArray.length(); i++) {
                                JSONObject json = fileArray.getJSONObject(i);
                                FileEntity fileEntity = FileEntity.fromJson(json);
                                if (TextUtils.equals(fileEntity.prefix_neid, "null")) {
                                    fileEntity.prefix_neid = "";
                                }
                                String downloadUrl = json.optString("downloadUrl");
                                // A path_type taken from the download URL overrides the one set by
                                // fromJson, but only when it is non-empty. A URL without that
                                // parameter leaves the parsed pathType in place.
                                String pathType = getPathType(downloadUrl);
                                if (!TextUtils.isEmpty(pathType)) {
                                    fileEntity.pathType = pathType;
                                }
                                // A "type" of "0" marks a directory, and checkSecurityLevels
                                // leaves directories out of its request.
                                fileEntity.isDir = TextUtils.equals(json.optString("type"), "0");
                                files.add(fileEntity);
                            }
                            if (isLoadMore) {
                                fileAdapter.addItems(files);
                            } else {
                                fileAdapter.setItems(files);
                            }
                            checkSecurityLevels(files);
                            if (files.size() < 50) {
                                binding.recyclerView.setNoMore(true);
                            }
                            pageOffset += files.size();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private String getPathType(String downloadUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadUrl}, this, changeQuickRedirect, false, 288, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // getQueryParameter returns the decoded value of path_type, or null when the URL has no
        // such parameter.
        Uri uri = Uri.parse(downloadUrl);
        return uri.getQueryParameter("path_type");
    }

    private void checkSecurityLevels(final List<FileEntity> entities) {
        if (PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 289, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is requested unless isSecretEnable reports true and the page holds at least one
        // entry.
        if (!PreferenceStore.getInstance().isSecretEnable()) {
            return;
        }
        if (entities == null || entities.isEmpty()) {
            return;
        }

        // Only non-null, non-directory entries go into the request; if none remain, no request is
        // sent.
        List<FileEntity> files = new ArrayList<>();
        for (FileEntity entity : entities) {
            if (entity != null && !entity.isDir) {
                files.add(entity);
            }
        }

        if (files.isEmpty()) {
            return;
        }

        ApprovalBatchGetSecurityLevelRequest request = new ApprovalBatchGetSecurityLevelRequest();
        request.setParams(files);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 303, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    try {
                        // Tags are applied to the full page list, directories included, and the
                        // adapter is then told to redraw so the new tags appear. A JSONException
                        // thrown from applyClassifications skips that redraw.
                        applyClassifications(response, entities);
                        fileAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void applyClassifications(JSONObject response, final List<FileEntity> entities) throws JSONException {
        if (PatchProxy.proxy(new Object[]{response, entities}, this, changeQuickRedirect, false, 290, new Class[]{JSONObject.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a "data" object nothing changes. When "data" is present, fileClassification must
        // be an array, or getJSONArray throws to the caller.
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            JSONArray classifications = data.getJSONArray("fileClassification");
            Map<Long, ApprovalFileClassification> approvalFileClassificationMap = new HashMap<>();

            for (int i = 0; i < classifications.length(); i++) {
                JSONObject json = classifications.getJSONObject(i);
                ApprovalFileClassification classification = new Gson().fromJson(json.toString(), ApprovalFileClassification.class);
                // Entries are keyed by neid, so when a neid repeats, the last classification in
                // the array wins.
                approvalFileClassificationMap.put(classification.getNeid(), classification);
            }

            for (FileEntity entity : entities) {
                // Each page entry looks up its own neid; an entry with no match keeps whatever
                // classificationTag it already had.
                ApprovalFileClassification classification = approvalFileClassificationMap.get(entity.neid);
                if (classification != null) {
                    entity.classificationTag = ClassificationTagEntity.fromApprovalFileClassification(classification);
                }
            }
        }
    }

}
