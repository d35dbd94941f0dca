/*
 * Shows one approval request's details and lets the user act on it. onCreate reads the Intent
 * extras and starts the detail request. It then sets up the file list and its click handlers. When
 * the detail arrives, the callback fills the header, the approval flow and the bottom buttons,
 * then loads the file list. For exchange and default approvals the list is paged: each page is
 * added to the adapter and the next offset is requested until the server's total is reached. Each
 * page of files can trigger a security-level request whose result marks the files in place. Agree
 * or refuse decisions go through a feedback popup and a response request. On success the adapter
 * is cleared and the whole detail load runs again.
 */
package com.zalsatec.approvalmodule.controller;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zalsatec.approvalmodule.ApprovalUtils;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.adapter.ApprovalFileAdapter;
import com.zalsatec.approvalmodule.api.request.ApprovalBatchGetSecurityLevelRequest;
import com.zalsatec.approvalmodule.api.request.ApprovalDetailExchangeFileListRequest;
import com.zalsatec.approvalmodule.api.request.ApprovalDetailFileListRequest;
import com.zalsatec.approvalmodule.api.request.ApprovalDetailPublishFileListRequest;
import com.zalsatec.approvalmodule.api.request.ApprovalDetailRequest;
import com.zalsatec.approvalmodule.api.request.ApprovalResponseRequest;
import com.zalsatec.approvalmodule.api.response.ApprovalDetailResponse;
import com.zalsatec.approvalmodule.databinding.ActivityApprovalDetailBinding;
import com.zalsatec.approvalmodule.modle.ApprovalActionType;
import com.zalsatec.approvalmodule.modle.ApprovalFlowUser;
import com.zalsatec.approvalmodule.modle.ApprovalLevel;
import com.zalsatec.approvalmodule.modle.ApprovalStatus;
import com.zalsatec.approvalmodule.view.ApprovalFeedbackPopup;
import com.zalsatec.approvalmodule.view.ApprovalFileActionPopup;
import com.zalsatec.approvalmodule.view.ApprovalFlowItem;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.ApprovalFileClassification;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.tag.ClassificationTagEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.constants.ResponseKeys;
import com.zalsatec.helper.ClipboardUtils;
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

/**
 * The activity keeps detailResponse, approvalStatus and fileAdapter as shared state. Network
 * callbacks write these fields and click handlers read them later. Any handler that reads
 * detailResponse assumes a detail response has already loaded.
 */
public class AllApprovalDetailActivity extends BaseActivity {
    /**
     * Static hook that every PatchProxy.proxy call in this class checks. Each outer method passes
     * its own number from 209 to 224, and the inner listeners use 233 to 252.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * file action popup (preview / download).
     */
    ApprovalFileActionPopup filePopup;

    /**
     * approval detail feedback dialog.
     */
    ApprovalFeedbackPopup actionDialog;

    /**
     * approval id.
     */
    private String approvalId;

    /**
     * approval approvalStatus.
     */
    private String approvalStatus;

    /**
     * approval actionType.
     */
    private String actionType;

    /**
     * user role.
     */
    private String userRole;

    /**
     * layout data binding.
     */
    private ActivityApprovalDetailBinding binding;

    /**
     * approval file adapter.
     */
    private ApprovalFileAdapter fileAdapter;

    /**
     * approval detail model.
     */
    private ApprovalDetailResponse detailResponse;

    /**
     * The order of the calls below matters. The Intent values must be read before the request and
     * the adapter use them. The views must be bound before any listener is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This guard opens every method in the class. When PatchProxy reports the call as
        // supported, the call is handled there and the method body is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 209, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // binding must exist before loadApprovalDetail starts, because its callback writes to the views.
        // onBindView must run before bindClickListeners, which calls fileAdapter.setClickListener.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_approval_detail);
        // Fills approvalId, userRole, approvalStatus and actionType from the Intent. Both the
        // detail request and the adapter constructor read these fields.
        onQueryParams();
        // The detail request starts before onBindView creates fileAdapter. That is why its
        // callback checks fileAdapter for null before handing it the detail.
        loadApprovalDetail();
        onBindView();
        bindClickListeners();
    }

    /**
     * The adapter is built with the approval status from the Intent. After the detail loads, the
     * server's status reaches the adapter only through setApprovalDetail.
     */
    private void onBindView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 210, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        this.fileAdapter = new ApprovalFileAdapter(this, this.approvalId, this.userRole, this.approvalStatus, actionType);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The files are shown as a single vertical scrolling list.
        manager.setOrientation(OrientationHelper.VERTICAL);
        binding.fileRecyclerView.setLayoutManager(manager);
        binding.fileRecyclerView.setAdapter(this.fileAdapter);
    }

    /**
     * getStringExtra returns null for a missing extra. Later comparisons use TextUtils.equals,
     * which accepts null, so a missing value just fails every match.
     */
    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 214, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        this.userRole = getIntent().getStringExtra("box_intent_user_role");
        this.approvalStatus = getIntent().getStringExtra("box_intent_approval_status");
        this.approvalId = getIntent().getStringExtra("box_intent_id");
        this.actionType = getIntent().getStringExtra("type");
    }

    /**
     * Fills the header, then the flow section, then the bottom bar. It runs after the first load
     * and again after every submitted decision.
     */
    private void bindDetail(ApprovalDetailResponse detailResponse) {
        if (PatchProxy.proxy(new Object[]{detailResponse}, this, changeQuickRedirect, false, 220, new Class[]{ApprovalDetailResponse.class},
                Void.TYPE).isSupported) {
            return;
        }
        bindHeader(detailResponse);
        bindApprovalFlow(detailResponse);
        bindActionButtons(detailResponse);
    }

    private void bindHeader(ApprovalDetailResponse detailResponse) {
        if (PatchProxy.proxy(new Object[]{detailResponse}, this, changeQuickRedirect, false, 223, new Class[]{ApprovalDetailResponse.class},
                Void.TYPE).isSupported) {
            return;
        }
        binding.approvalNameText.setText(detailResponse.getApproval_name());
        binding.approvalTypeText.setText(detailResponse.getApprovalTypeName(this));
        String statusName;
        // When the status is REJECT and the user role is "2", the header shows the refuse string
        // resource. Every other combination uses the name the response itself gives.
        if (TextUtils.equals(detailResponse.getStatus(), ApprovalStatus.REJECT.getValue()) && TextUtils.equals(this.userRole, "2")) {
            statusName = ContextBase.getInstance().getString(R.string.approval_status_refuse);
        } else {
            statusName = detailResponse.getApprovalStatusName();
        }
        binding.approvalStatusText.setText(statusName);
        binding.approvalStatusText.setTextColor(detailResponse.getApprovalStatusTextColor());
        binding.approvalStatusText.setBackgroundColor(detailResponse.getApprovalStatusBackgroundColor());
        binding.approvalUserText.setText(detailResponse.getApprovalUserName());
    }

    /**
     * Also called from submitApproval after a successful decision. In that case the adapter has
     * already been cleared, so the file list is rebuilt from offset 0.
     */
    private void loadApprovalDetail() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 215, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        ApprovalDetailRequest request = new ApprovalDetailRequest();
        request.setParams(this.userRole, approvalId);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int code, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 235, new Class[]{Integer.TYPE, JSONObject.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                if (code == 200) {
                    // The org.json response is turned back into text so fastjson can map it onto
                    // ApprovalDetailResponse.
                    detailResponse = JSON.parseObject(response.toString(), ApprovalDetailResponse.class);
                    // Replaces the Intent's status with the server's. bindActionButtons then uses
                    // this value for the download-all check.
                    approvalStatus = detailResponse.getStatus();
                    if (fileAdapter != null) {
                        fileAdapter.setApprovalDetail(detailResponse);
                    }

                    bindDetail(detailResponse);
                    // The file list is requested only after detailResponse is set. The exchange
                    // branch of loadFileList reads neid, nsid and path type from it.
                    loadFileList(0);
                } else {
                    // On a non-200 code only the server's message is shown. The header, flow and
                    // file list stay empty.
                    String errorMessage = response.optString(ResponseKeys.MESSAGE);
                    Toast.makeText(AllApprovalDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sets visibility for the bottom bar, the download-all button and the action button. Only
     * APPROVAL, ACCEPT and REJECT statuses can show the bar. For role "2", the bar shows the agree
     * and refuse buttons only when msg_status equals APPROVAL. For other roles, it shows the
     * single action button only for ACCEPT with a LINK or DOWNLOAD action type. Example: status
     * ACCEPT, role "1", action type DOWNLOAD gives a visible bar, hidden approve buttons and a
     * visible action button.
     */
    private void bindActionButtons(ApprovalDetailResponse detailResponse) {
        if (PatchProxy.proxy(new Object[]{detailResponse}, this, changeQuickRedirect, false, 221, new Class[]{ApprovalDetailResponse.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(detailResponse.getStatus(), ApprovalStatus.APPROVAL.getValue())
                || TextUtils.equals(detailResponse.getStatus(), ApprovalStatus.ACCEPT.getValue())
                || TextUtils.equals(detailResponse.getStatus(), ApprovalStatus.REJECT.getValue())) {
            binding.bottomBar.setVisibility(View.VISIBLE);

            if (TextUtils.equals(userRole, "2")) {
                if (TextUtils.equals(detailResponse.getMsg_status(), ApprovalStatus.APPROVAL.getValue())) {
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    binding.approveButtonsLayout.setVisibility(View.VISIBLE);
                    binding.actionButton.setVisibility(View.GONE);
                } else {
                    binding.bottomBar.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.equals(detailResponse.getStatus(), ApprovalStatus.ACCEPT.getValue())
                        && (TextUtils.equals(detailResponse.getAction_type(), ApprovalActionType.LINK.getValue())
                        || TextUtils.equals(detailResponse.getAction_type(), ApprovalActionType.DOWNLOAD.getValue()))) {
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    binding.approveButtonsLayout.setVisibility(View.GONE);
                    binding.actionButton.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomBar.setVisibility(View.GONE);
                }
            }
        } else {
            binding.bottomBar.setVisibility(View.GONE);
        }

        // Depends on the role, the server status stored by the detail callback, and the action
        // type from the Intent.
        if (ApprovalUtils.isActionAllowed(userRole, approvalStatus, actionType)) {
            binding.downloadAllButton.setVisibility(View.VISIBLE);
        } else {
            binding.downloadAllButton.setVisibility(View.GONE);
        }

        // The action button's text and listener are chosen by the response's action type. For
        // types other than LINK and DOWNLOAD, this method sets no listener.
        if (TextUtils.equals(detailResponse.getAction_type(), ApprovalActionType.LINK.getValue())) {
            binding.actionButton.setText(getString(R.string.approval_copy_link));
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 240, new Class[]{View.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // deliveryInfo arrives as a JSON string. The link is read from its "url" key
                    // and copied to the clipboard.
                    com.alibaba.fastjson.JSONObject deliveryInfo = JSON.parseObject(detailResponse.getDeliveryInfo());
                    String url = deliveryInfo.getString("url");

                    ClipboardUtils.copyToClipboard(url, AllApprovalDetailActivity.this);
                    Toast.makeText(AllApprovalDetailActivity.this, "链接地址已复制到剪切板中", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (TextUtils.equals(detailResponse.getAction_type(), ApprovalActionType.DOWNLOAD.getValue())) {
            binding.actionButton.setText(getString(R.string.approval_download_file));
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 241, new Class[]{View.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    // Downloads every file the adapter holds when the button is tapped. After
                    // paging, that is the whole list.
                    downloadFile(fileAdapter.getItems());
                }
            });
        }
    }

    private void bindApprovalFlow(ApprovalDetailResponse detailResponse) {
        if (PatchProxy.proxy(new Object[]{detailResponse}, this, changeQuickRedirect, false, 222, new Class[]{ApprovalDetailResponse.class},
                Void.TYPE).isSupported) {
            return;
        }
        // This runs again after every submitted decision (loadApprovalDetail, then bindDetail), so the
        // old flow items are removed first or they would pile up.
        binding.approvalFlowContainer.removeAllViews();

        binding.applicantText.setText(detailResponse.getApprovalUserName());
        // The apply time, the comment and the approval levels are read from the field
        // detailResponse. The applicant name comes from the parameter; both refer to the same
        // object when called from the load callback.
        binding.applyTimeText.setText(StringUtils.formatTime(this.detailResponse.getCtime()));
        binding.applyCommentText.setText(this.detailResponse.getAppli_comment());

        List<ApprovalLevel> approvals = this.detailResponse.getApproverInfo().getApprovals();
        String userSelectedApprovalComment = "";
        // For FILEPUBLISH approvals, the comment of the first entry in getApprovalUsers is used.
        // The loop below copies that one comment onto every approval level. When the list is null
        // or empty, the empty string is used.
        if (TextUtils.equals(actionType, ApprovalActionType.FILEPUBLISH.getValue()) &&
                this.detailResponse.getApprovalUsers() != null && this.detailResponse.getApprovalUsers().size() > 0) {
            userSelectedApprovalComment = this.detailResponse.getApprovalUsers().get(0).getComment();
        }

        // With no approval levels the whole flow section is hidden instead of showing an empty
        // container.
        if (approvals == null || approvals.isEmpty()) {
            binding.approvalFlowLayout.setVisibility(View.GONE);
        } else {
            binding.approvalFlowLayout.setVisibility(View.VISIBLE);
            for (ApprovalLevel approval: approvals) {
                if (TextUtils.equals(actionType, ApprovalActionType.FILEPUBLISH.getValue())) {
                    approval.setApprovalComment(userSelectedApprovalComment);
                }
                // Marks the final level so ApprovalFlowItem can draw it differently. Example: with
                // three levels, the element at index 2 equals size minus one and is treated as
                // last.
                boolean isLast = approvals.indexOf(approval) == (approvals.size() - 1);
                ApprovalFlowItem item = new ApprovalFlowItem(this);
                item.bindLevel(approval, isLast, this.userRole);
                binding.approvalFlowContainer.addView(item);
            }
        }
    }

    /**
     * Attaches all click handlers. It must run after onBindView, because the file handler is
     * registered on fileAdapter.
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 211, new Class[]{},
                Void.TYPE).isSupported) {
            return;
        }
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 233, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 242, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // The title bar's right button leaves the detail for the app's default main
                // screen. The left button only closes this screen.
                Navigator.openMainDefault(AllApprovalDetailActivity.this);
            }
        });

        binding.agreeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 243, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // The action string only tells the popup which mode to show. The popup decides
                // whether onAgree or onRefuse is called.
                showActionDialog("AGREE");
            }
        });

        binding.refuseButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 244, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                showActionDialog("REFUSE");
            }
        });

        binding.downloadAllButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 245, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Tapping does nothing when no files have loaded, so downloadFile is never called
                // with an empty or null list.
                if (fileAdapter.getItems() == null || fileAdapter.getItems().isEmpty()) {
                    return;
                }
                downloadFile(fileAdapter.getItems());
            }
        });

        fileAdapter.setClickListener(new ApprovalFileAdapter.FileClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFileClick(FileEntity file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 246, new Class[]{FileEntity.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // The popup and its listener are created on the first file tap and then reused.
                // Later taps only swap the file it shows.
                if (filePopup == null) {
                    filePopup = new ApprovalFileActionPopup(AllApprovalDetailActivity.this, file);
                    filePopup.setDetailResponse(detailResponse);
                    filePopup.setListener(new ApprovalFileActionPopup.FileActionListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPreview(FileEntity file) {
                            if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 247, new Class[]{FileEntity.class},
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            // Files with a package extension cannot be previewed, so a toast is
                            // shown instead of the preview helper.
                            if (!FileTypeUtils.isPackageExtension(file.path)) {
                                FilePreviewHelper.previewFile(file, AllApprovalDetailActivity.this);
                            } else {
                                ContextBase.getInstance().showToast(AllApprovalDetailActivity.this.getString(R.string.text_type_cannot_preview), Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onDownload(FileEntity file) {
                            if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 248, new Class[]{FileEntity.class},
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            // downloadFile takes an ArrayList, so the single chosen file is
                            // wrapped in a one-element list.
                            ArrayList<FileEntity> files = new ArrayList<>();
                            files.add(file);

                            AllApprovalDetailActivity.this.downloadFile(files);
                        }
                    });
                }
                // Needed on every tap because the popup is reused. Without it, the popup would
                // keep acting on the first file tapped.
                filePopup.setFileEntity(file);
                filePopup.toggleAtBottom(binding.getRoot());
            }
        });

        binding.approverListEntry.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 249, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                // The approver list screen gets the whole detail object under the
                // "box_intent_info" extra.
                intent.putExtra("box_intent_info", detailResponse);
                intent.setClass(AllApprovalDetailActivity.this, AllApproverListActivity.class);
                startActivity(intent);
            }
        });

        binding.approvalInfoEntry.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 250, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent();
                // The info screen gets the same detail extra plus the user role.
                intent.putExtra("box_intent_info", detailResponse);
                intent.putExtra("box_intent_user_role", userRole);
                intent.setClass(AllApprovalDetailActivity.this, ApprovalInfoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The popup is created once and reused. Its listener is replaced on each call, and that
     * listener reads approvalId when a decision is made.
     */
    private void showActionDialog(String action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 212, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (actionDialog == null) {
            actionDialog = new ApprovalFeedbackPopup(this);
        }

        actionDialog.setListener(new ApprovalFeedbackPopup.FeedbackListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefuse(String feedback) {
                if (PatchProxy.proxy(new Object[]{feedback}, this, changeQuickRedirect, false, 252, new Class[]{String.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                ApprovalResponseRequest refuseRequest = new ApprovalResponseRequest();
                refuseRequest.refuseApproval(approvalId, feedback);
                // "2" is passed only so submitApproval can choose the refused toast. The refuse
                // content itself is set by refuseApproval.
                submitApproval(refuseRequest, "2");
            }

            @Override
            public void onAgree(String feedback) {
                if (PatchProxy.proxy(new Object[]{feedback}, this, changeQuickRedirect, false, 251, new Class[]{String.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                ApprovalResponseRequest agreeRequest = new ApprovalResponseRequest();
                agreeRequest.agreeApproval(approvalId, feedback);
                // "4" makes submitApproval show the agreed toast after a successful submit.
                submitApproval(agreeRequest, "4");
            }
        });

        actionDialog.setActionType(action);
        actionDialog.toggleAtBottom(binding.getRoot());
    }

    /**
     * A decision counts as successful only if HTTP 200 comes back and the body's "stats" field is
     * the string "200". If the code is 200 but "stats" has another value, nothing changes and no
     * message is shown.
     */
    private void submitApproval(final ApprovalResponseRequest request, final String action) {
        if (PatchProxy.proxy(new Object[]{request, action}, this, changeQuickRedirect, false, 213, new Class[]{ApprovalResponseRequest.class, String.class},
                Void.TYPE).isSupported) {
            return;
        }
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int code, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 234, new Class[]{Integer.TYPE, JSONObject.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                if (code == 200) {
                    if (TextUtils.equals(response.optString("stats"), "200")) {
                        // Clearing is required before the reload. The exchange and default
                        // branches of loadFileList append with addItems, so without it the
                        // reloaded files would be added a second time.
                        fileAdapter.clearItems();
                        loadApprovalDetail();

                        if (TextUtils.equals(action, "4")) {
                            Toast.makeText(AllApprovalDetailActivity.this, getString(R.string.approval_has_been_agreed), Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(action, "2")) {
                            Toast.makeText(AllApprovalDetailActivity.this, getString(R.string.approval_has_been_refused), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (code == 400) {
                    if (TextUtils.equals(AllApprovalDetailActivity.this.actionType, ApprovalActionType.CLASSIFICATION.getValue())) {
                        ContextBase.getInstance().showToast(response.optString(ResponseKeys.MESSAGE), Toast.LENGTH_SHORT);

                    } else {
                        ApprovalUtils.showApprovedByOthersDialog(AllApprovalDetailActivity.this, response, AllApprovalDetailActivity.this.userRole);
                    }
                } else {
                    String errorMessage = response.optString(ResponseKeys.MESSAGE);
                    ContextBase.getInstance().showToast(errorMessage, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Picks one of three file-list requests by action type. FILEPUBLISH loads once, ignores offset
     * and replaces the adapter's items. EXCHANGE and every other type request from offset, append
     * the page, and call this method again with the adapter's new size until it reaches the total.
     * Example: total 120 with pages of 50 requests offsets 0, 50 and 100, and stops once the size
     * is 120.
     */
    private void loadFileList(long offset) {
        if (PatchProxy.proxy(new Object[]{new Long(offset)}, this, changeQuickRedirect, false, 216, new Class[]{Long.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(actionType, ApprovalActionType.FILEPUBLISH.getValue())) {
            ApprovalDetailPublishFileListRequest request = new ApprovalDetailPublishFileListRequest();
            request.setParams(approvalId);
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int code, JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 236, new Class[]{Integer.TYPE, JSONObject.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    if (code == 200) {
                        try {
                            // The HTTP code is 200 at this point, but the body's own "code" must
                            // also be 200 before the content is read.
                            if (response.getInt("code") == 200) {
                                JSONArray files = response.getJSONArray("content");
                                List<FileEntity> models = new ArrayList<FileEntity>();
                                for (int i = 0; i < files.length(); i++) {
                                    JSONObject fileJson = files.getJSONObject(i);
                                    FileEntity entity = FileEntity.fromJson(fileJson);
                                    // A prefix_neid holding the text "null" is stored as an empty
                                    // string, so it is not treated as a real id.
                                    if ("null".equals(entity.prefix_neid)) {
                                        entity.prefix_neid = "";
                                    }
                                    // File names in these lists come from "file_name", which
                                    // overrides the name set by fromJson.
                                    entity.name = fileJson.optString("file_name");
                                    models.add(entity);
                                }
                                // setItems replaces the current items, since this branch never
                                // pages.
                                fileAdapter.setItems(models);
                                // Security levels are requested for the files just parsed, not for
                                // the whole adapter.
                                checkSecurityLevels(models);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String errorMessage = response.optString(ResponseKeys.MESSAGE);
                        Toast.makeText(AllApprovalDetailActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    // This check runs after both success and failure. It hides the section
                    // whenever the adapter ends up empty.
                    if (fileAdapter.getItems().isEmpty()) {
                        binding.fileListLayout.setVisibility(View.GONE);
                    } else {
                        binding.fileListLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (TextUtils.equals(actionType, ApprovalActionType.EXCHANGE.getValue())) {
            ApprovalDetailExchangeFileListRequest request = new ApprovalDetailExchangeFileListRequest();
            // The exchange request is addressed by the detail's neid, nsid and path type rather
            // than by approvalId.
            request.setParams(detailResponse.getNeid(), detailResponse.getNsid(), offset, detailResponse.getPath_type());
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int code, JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 237, new Class[]{Integer.TYPE, JSONObject.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    if (code == 200) {

                        try {
                            // This branch reads the total from "content_size" and the page from
                            // "content". The default branch uses "totalSize" and "list" instead.
                            long totalSize = response.getLong("content_size");
                            JSONArray files = response.getJSONArray("content");
                            List<FileEntity> models = new ArrayList<FileEntity>();
                            for (int i = 0; i < files.length(); i++) {
                                JSONObject fileJson = files.getJSONObject(i);
                                FileEntity entity = FileEntity.fromJson(fileJson);
                                if ("null".equals(entity.prefix_neid)) {
                                    entity.prefix_neid = "";
                                }
                                entity.name = fileJson.optString("file_name");
                                models.add(entity);
                            }
                            fileAdapter.addItems(models);
                            // Only the new page is sent for security levels, so each file is
                            // looked up once over the paging run.
                            checkSecurityLevels(models);

                            // The adapter's current size is used as the next offset. Paging ends
                            // once the size reaches content_size.
                            if (fileAdapter.getItems().size() < totalSize) {
                                loadFileList(fileAdapter.getItems().size());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (fileAdapter.getItems().isEmpty()) {
                        binding.fileListLayout.setVisibility(View.GONE);
                    } else {
                        binding.fileListLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ApprovalDetailFileListRequest request = new ApprovalDetailFileListRequest();
            request.setParams(approvalId, offset);
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(int code, JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 238, new Class[]{Integer.TYPE, JSONObject.class},
                            Void.TYPE).isSupported) {
                        return;
                    }
                    if (code == 200) {

                        try {
                            // A missing "totalSize" or "list" key throws JSONException. It is
                            // caught below, so that page adds nothing and paging stops.
                            long totalSize = response.getLong("totalSize");
                            JSONArray files = response.getJSONArray("list");
                            List<FileEntity> models = new ArrayList<FileEntity>();
                            for (int i = 0; i < files.length(); i++) {
                                JSONObject fileJson = files.getJSONObject(i);
                                FileEntity entity = FileEntity.fromJson(fileJson);
                                if ("null".equals(entity.prefix_neid)) {
                                    entity.prefix_neid = "";
                                }

                                entity.downloadUrl = fileJson.optString("downloadUrl");
                                // The path_type in the download URL overrides the entity's
                                // pathType only when it is present and non-empty.
                                String pathType = parsePathType(entity.downloadUrl);
                                if (!TextUtils.isEmpty(pathType)) {
                                    entity.pathType = pathType;
                                }

                                // In this list, a "type" value of "0" marks a directory.
                                // checkSecurityLevels skips directories.
                                entity.isDir = TextUtils.equals(fileJson.optString("type"), "0");
                                models.add(entity);
                            }
                            fileAdapter.addItems(models);
                            checkSecurityLevels(models);

                            if (fileAdapter.getItems().size() < totalSize) {
                                loadFileList(fileAdapter.getItems().size());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (fileAdapter.getItems().isEmpty()) {
                        binding.fileListLayout.setVisibility(View.GONE);
                    } else {
                        binding.fileListLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * 查询文件的密级标签，并展示在文件上。
     */
    private void checkSecurityLevels(List<FileEntity> entities) {
        if (PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 217, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Nothing is requested unless the secret feature is enabled in PreferenceStore.
        if (!PreferenceStore.getInstance().isSecretEnable()) {
            return;
        }
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // Directories and null entries are filtered out. If only those remain, no request is sent.
        List<FileEntity> sourceItems = new ArrayList<>();
        for (FileEntity item : entities) {
            if (item == null || item.isDir) {
                continue;
            }
            sourceItems.add(item);
        }
        if (sourceItems.isEmpty()) {
            return;
        }

        ApprovalBatchGetSecurityLevelRequest request = new ApprovalBatchGetSecurityLevelRequest();
        request.setParams(sourceItems);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int code, JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), response}, this, changeQuickRedirect, false, 239, new Class[]{Integer.TYPE, JSONObject.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                if (code == 200) {
                    try {
                        // Results are applied to the full list given to this method. Directories
                        // in it find no match and keep their tag.
                        applyClassifications(response, entities);
                        // The entities are changed in place, so the adapter only needs to redraw,
                        // not receive new items.
                        fileAdapter.refreshItems();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Builds a map from neid to classification, then gives each file the tag for its neid. Files
     * without a match are left unchanged. If two entries share a neid, the later one wins.
     */
    private void applyClassifications(JSONObject jsonObject, List<FileEntity> files) throws JSONException {
        if (PatchProxy.proxy(new Object[]{jsonObject, files}, this, changeQuickRedirect, false, 218, new Class[]{JSONObject.class, List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A response without a "data" object leaves every file unchanged. A "data" object without
        // "fileClassification" throws, and checkSecurityLevels catches it.
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return;
        }
        JSONArray classifications = data.getJSONArray("fileClassification");
        Map<Long, ApprovalFileClassification> classificationMap = new HashMap<>();
        for (int i = 0; i < classifications.length(); i++) {
            JSONObject classificationJson = classifications.getJSONObject(i);
            // Each array element is turned back into text and mapped by Gson onto
            // ApprovalFileClassification.
            ApprovalFileClassification classification = new Gson().fromJson(classificationJson.toString(), ApprovalFileClassification.class);
            classificationMap.put(classification.getNeid(), classification);
        }
        for (FileEntity file: files) {
            ApprovalFileClassification classification = classificationMap.get(file.neid);
            if (classification != null) {
                file.classificationTag = ClassificationTagEntity.fromApprovalFileClassification(classification);
            }
        }
    }

    /**
     * Returns the path_type query parameter of the download URL, or null when the URL has none.
     * Example: a query of id=7&path_type=ent gives "ent". If PatchProxy supports the call, its
     * result is returned instead.
     */
    private String parsePathType(String downloadUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadUrl}, this, changeQuickRedirect, false, 219, new Class[]{String.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Uri uri = Uri.parse(downloadUrl);
        return uri.getQueryParameter("path_type");
    }

    /**
     * The only download entry point here. It receives the adapter's full list, a one-file list
     * from the popup, or the list from the action button, and passes it to mFileOperationHelper.
     */
    public void downloadFile(ArrayList<FileEntity> entities) {
        if (PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, 224, new Class[]{ArrayList.class},
                Void.TYPE).isSupported) {
            return;
        }
        mFileOperationHelper.downloadFiles(entities);
    }
}
