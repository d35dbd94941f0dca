/*
 * Builds the screen for starting an approval request on a set of files and either submits it or
 * hands the applicant's reason back to the caller. onCreate reads the approval type, the exchange
 * flag and the resource entry from the launching Intent, then initViews finds the views,
 * bindListeners attaches handlers and initData fills titles, link settings, the file summary, the
 * approval-system rows and one inflated row per approval level. Link requests (types 1 to 3) and
 * exchange requests return the reason through setResult, while types 4 and 5 are sent through
 * ApprovalHelper. The public static mShareLinkInfo is shared state that this screen only reads,
 * except for clearing it when the user confirms leaving. Every method first asks PatchProxy
 * whether a registered patch handles the call, and returns early if so.
 */
package com.zalsatec.approvalmodule.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.entry.Approver;
import com.zalsatec.approval.entry.MultiApprover;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.modle.LinkSettingDialog;
import com.zalsatec.approvalmodule.modle.ShareLinkTexts;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.exchange.ExchangeApprover;
import com.zalsatec.baselibrary.model.exchange.ExchangeMultiApprover;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseutil.image.async.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the single click handler for the six views registered in bindListeners, telling them
 * apart by view id in onClick.
 */
public class InitiateApprovalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed with a fixed per-method index to every PatchProxy.proxy call; the proxy result
     * decides whether the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;
    private TextView titleText;
    private TextView descriptionText;
    private TextView committerNameText;
    private TextView approvalModeText;
    private TextView updateTimeText;
    private Button commitButton;
    private TextView detailsButton;

    private TextView promoterText;
    private EditText reasonEdit;

    private LinearLayout linkSettingLayout;
    private TextView powerContentText;
    private TextView visitContentText;
    private TextView securityContentText;
    private TextView linkSettingDetailsText;

    private ImageView fileImage;
    private TextView fileListNameText;
    private TextView fileListDetailsText;
    private TextView approvalProcessPart2Text;
    private TextView approverSystemText;
    private TextView approverNameText;
    private LinearLayout approvalProcessLayout;

    private RelativeLayout fileExpandLayout;
    private TextView dataText;
    private TextView sizeText;

    private RelativeLayout fileListDetailsLayout;

    private TextView detailText;

    private LinearLayout multipleApproveLayout;

    private LinearLayout exchangeListLayout;
    private TextView channelContentText;
    private TextView receiveContentText;
    private TextView pathContentText;
    private RelativeLayout receiveLayout;
    private TextView listNameText;
    private TextView editNumberText;

    // 审批的类型 (如：外链...)
    private int approvalType;

    // 审批的用户信息
    private String userName;

    // 申请中的文件列表
    private List<FileEntity> fileList = new ArrayList<>();

    // 审批资源信息（由启动 Intent 传入）
    private ApprovalResourceEntry approvalResourceEntry;

    /**
     * When true, the screen switches to exchange mode: exchange title, exchange section, approvers
     * from exchangeMultiApprovers, no modified date, and a commit result keyed "approve_info".
     */
    private boolean fromExchange;

    /**
     * Filled by other code before this screen opens; read by updateLinkSettings, the destine
     * detail link and the link settings dialog.
     */
    public static ShareLinkInfo mShareLinkInfo = new ShareLinkInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // If a patch reports the call as handled, none of the setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 339, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_initiate_approval);

        // With the default 0, no title case matches, the link section is hidden and the commit
        // button does nothing unless fromExchange is set.
        approvalType = getIntent().getIntExtra("approval_type", 0);

        fromExchange = getIntent().getBooleanExtra("approval_from_exchange", false);

        // When the extra is absent, fileList keeps its initial empty list.
        approvalResourceEntry = (ApprovalResourceEntry) getIntent().getSerializableExtra("approval_resource_entry");

        if (approvalResourceEntry != null) {

            fileList = approvalResourceEntry.getApproverFileList();
        }

        // Shown both as the committer name and in the promoter line.
        userName = PreferenceStore.getInstance().getUserName();
        // Order matters: initViews must fill the view fields before bindListeners attaches
        // listeners and initData writes to those views.
        initViews();
        bindListeners();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 340, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each cast must match the view type declared in activity_initiate_approval, or a
        // ClassCastException is thrown here.
        titleText = (TextView) findViewById(R.id.activity_title);
        descriptionText = (TextView) findViewById(R.id.tv_approval_description);
        backButton = (ImageView) findViewById(R.id.back);
        committerNameText = (TextView) findViewById(R.id.tv_committer_name);
        approvalModeText = (TextView) findViewById(R.id.tv_approval_mode_name);
        updateTimeText = (TextView) findViewById(R.id.tv_update_time);
        commitButton = (Button) findViewById(R.id.btn_commit);
        detailsButton = (TextView) findViewById(R.id.tv_details);
        promoterText = (TextView) findViewById(R.id.tv_promoter);
        TextView userListText = (TextView) findViewById(R.id.tv_approver_list);
        reasonEdit = (EditText) findViewById(R.id.edit_application_reason);
        linkSettingLayout = (LinearLayout) findViewById(R.id.ll_link_setting);
        powerContentText = (TextView) findViewById(R.id.tv_power_content);
        visitContentText = (TextView) findViewById(R.id.tv_visit_content);
        securityContentText = (TextView) findViewById(R.id.tv_security_content);
        linkSettingDetailsText = (TextView) findViewById(R.id.tv_link_setting_details);
        fileImage = (ImageView) findViewById(R.id.img_file);
        fileListNameText = (TextView) findViewById(R.id.tv_file_list_name);
        fileListDetailsText = (TextView) findViewById(R.id.tv_file_list_details);
        approvalProcessPart2Text = (TextView) findViewById(R.id.tv_approval_process_part_2);
        approverSystemText = (TextView) findViewById(R.id.tv_approver_system);
        approverNameText = (TextView) findViewById(R.id.tv_approver_name);
        approvalProcessLayout = (LinearLayout) findViewById(R.id.ll_approval_process_part);
        fileExpandLayout = (RelativeLayout) findViewById(R.id.rl_file_expand_attribute);
        dataText = (TextView) findViewById(R.id.tv_data);
        sizeText = (TextView) findViewById(R.id.tv_size);
        fileListDetailsLayout = (RelativeLayout) findViewById(R.id.rl_file_list_details);
        detailText = (TextView) findViewById(R.id.tv_detail);
        multipleApproveLayout = (LinearLayout) findViewById(R.id.ll_multiple_approve);
        exchangeListLayout = (LinearLayout) findViewById(R.id.ll_exchange_list);
        channelContentText = (TextView) findViewById(R.id.tv_channel_content);
        receiveContentText = (TextView) findViewById(R.id.tv_receive_content);
        pathContentText = (TextView) findViewById(R.id.tv_path_content);
        receiveLayout = (RelativeLayout) findViewById(R.id.rl_receive);
        listNameText = (TextView) findViewById(R.id.tv_list_name);
        editNumberText = (TextView) findViewById(R.id.tv_edit_number);
    }

    private void bindListeners() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 341, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // These six views share this activity's onClick, which chooses the action by view id.
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        detailsButton.setOnClickListener(this);
        linkSettingDetailsText.setOnClickListener(this);
        fileListDetailsText.setOnClickListener(this);
        fileListDetailsLayout.setOnClickListener(this);

        // This link is made visible only for the destine visit mode (staffOnlyNew 3) in
        // updateLinkSettings; it opens destine management with the assign list and a flag marking
        // the approval screen as the caller.
        detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 357, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("destine_from_approve", true);
                // The cast is needed for putSerializable; it throws at runtime if assignList's
                // actual type is not Serializable.
                bundle.putSerializable("destine_info", (Serializable) mShareLinkInfo.assignList);
                Navigator.openDestineManage(InitiateApprovalActivity.this, bundle);
            }
        });

        reasonEdit.addTextChangedListener(new TextWatcher() {

            // Holds the text passed to onTextChanged, which runs before afterTextChanged, so the
            // counter always reads the latest text.
            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Inside the anonymous watcher, this is the watcher object, so the patch lookup is
                // made against it rather than the activity.
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 358, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Shows the character count of the reason, e.g. typing "hello" shows 5; length
                // counts UTF-16 units, so some emoji count as 2.
                editNumberText.setText(String.valueOf(currentText.length()));
            }
        });
    }

    private void initData() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 342, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Each update step reads only fields set in onCreate, so the steps can run in any order
        // among themselves as long as initViews ran first.
        updateTitles();

        updateLinkSettings();

        updateFileInfo();

        updateApprovalSystemViews();

        // 申请人
        committerNameText.setText(userName);

        updateApproverTitle();

        //申请时间，默认当前
        String dateString = DateUtil.formatWithPattern(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss");
        updateTimeText.setText(dateString);

        // Exchange mode relabels the list header, fills the exchange section and draws approver
        // rows from the exchange list; otherwise the normal approver list is used.
        if (fromExchange) {
            listNameText.setText(R.string.text_exchange_content);
            initExchangeViews();
            addExchangeApprovers();
        } else {
            addApprovers();
        }
    }

    /**
     * 更新标题和描述内容（依据审批类型）
     */
    private void updateTitles() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 348, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Types 1, 2 and 3 share the link texts, 4 uses the download texts and 5 the delete texts;
        // any other value leaves the layout's default texts.
        switch (approvalType) {

            case 1:

                titleText.setText(R.string.link_approval_title);
                descriptionText.setText(R.string.link_approval_description);

                break;

            case 2:

                titleText.setText(R.string.link_approval_title);
                descriptionText.setText(R.string.link_approval_description);

                break;

            case 3:

                titleText.setText(R.string.link_approval_title);
                descriptionText.setText(R.string.link_approval_description);

                break;

            case 4:

                titleText.setText(R.string.download_approval_title);
                descriptionText.setText(R.string.download_approval_description);

                break;

            case 5:

                titleText.setText(R.string.delete_approval_title);
                descriptionText.setText(R.string.delete_approval_description);

                break;
        }
        // Runs after the switch so exchange texts replace whatever the type case set.
        if (fromExchange) {
            titleText.setText(R.string.exchange_approval_title);
            descriptionText.setText(R.string.exchange_approval_description);
        }
    }

    private void updateApprovalSystemViews() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 346, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // System 0 shows the approver name and process rows and hides the system line; system 1
        // does the reverse and fills the system name; other values leave the visibility set by the
        // layout.
        if (approvalResourceEntry.getApprovalSystem() == 0) {

            approverSystemText.setVisibility(View.GONE);
            approverNameText.setVisibility(View.VISIBLE);
            approvalProcessLayout.setVisibility(View.VISIBLE);
        } else if (approvalResourceEntry.getApprovalSystem() == 1) {

            approverSystemText.setVisibility(View.VISIBLE);
            approverNameText.setVisibility(View.GONE);
            approvalProcessLayout.setVisibility(View.GONE);
            approverSystemText.setText(getString(R.string.approver_system, approvalResourceEntry.getApprovalSystemName()));
        }
    }

    /**
     * 更新外链设置
     */
    private void updateLinkSettings() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 349, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Only link requests show the link settings section; every other type hides it.
        if (approvalType == 1 ||
                approvalType == 2 ||
                approvalType == 3) {

            linkSettingLayout.setVisibility(View.VISIBLE);

            // Stays empty when staffOnlyNew is not 0, 1, 2 or 3, so the visit row shows a blank
            // value.
            String visitModeString = "";

            // Visit mode is picked from staffOnlyNew first; only for 0 do the smart-share flag and
            // receiver setting matter, e.g. staffOnlyNew 0, is_smartshare 1, receiver_setting 2
            // gives the phone/email verification text, and is_smartshare 0 gives the open-to-all
            // text.
            if (mShareLinkInfo.staffOnlyNew == 0) {
                if (mShareLinkInfo.is_smartshare == 1) {
                    if (mShareLinkInfo.receiver_setting == 1) {
                        visitModeString = getString(R.string.text_srmartmode_login);
                    } else if (mShareLinkInfo.receiver_setting == 2) {
                        visitModeString = getString(R.string.text_phone_email_verify);
                    } else {
                        visitModeString = getString(R.string.text_visitmode_all);
                    }
                } else {
                    visitModeString = getString(R.string.text_visitmode_all);
                }
            } else if (mShareLinkInfo.staffOnlyNew == 2) {
                visitModeString = getString(R.string.text_visitmode_login);
            } else if (mShareLinkInfo.staffOnlyNew == 1) {
                visitModeString = getString(R.string.text_visitmode_internallogin);
            } else if (mShareLinkInfo.staffOnlyNew == 3) {
                visitModeString = getString(R.string.tv_visit_mode_destine);
                detailText.setVisibility(View.VISIBLE);
            }

            // Privilege and security texts are built by ShareLinkTexts from the same shared link
            // info.
            powerContentText.setText(ShareLinkTexts.buildPrivilegeText(mShareLinkInfo, this));
            visitContentText.setText(visitModeString);
            securityContentText.setText(ShareLinkTexts.buildSettingText(mShareLinkInfo, this));

        } else {
            linkSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新申请中文件显示信息
     */
    private void updateFileInfo() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 350, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no list or an empty one, the details link is hidden and the file row keeps its
        // layout defaults.
        if (null == fileList || fileList.isEmpty()) {

            fileListDetailsText.setVisibility(View.GONE);

            return;
        }
        // Three cases: several files show the first file's name plus the item count (3 files
        // starting with a.doc give "a.doc" followed by the count string for 3) with the details
        // link visible and the expanded attributes hidden; one directory shows name and date
        // without size; one file shows name, date and size.
        if (fileList.size() != 1) {

            fileListDetailsText.setVisibility(View.VISIBLE);
            fileExpandLayout.setVisibility(View.GONE);

            FileEntity file = fileList.get(0);

            // The type icon is set first and stays when the file is not an image; for images the
            // thumbnail loader then targets the same view.
            fileImage.setImageResource(FileEntityHelper.icon(file));

            if (FileTypeUtils.isImageExtension(file.path)) {

                ImageLoader.displayThumbnail(file, 0, fileImage);
            }

            fileListNameText.setText(file.name + " " + getString(R.string.file_list_items, fileList.size()));

        } else if (fileList.size() == 1 && fileList.get(0).isDir) {

            // A single directory shows the attribute row but hides the size.
            fileListDetailsText.setVisibility(View.GONE);
            fileExpandLayout.setVisibility(View.VISIBLE);
            sizeText.setVisibility(View.GONE);

            FileEntity file = fileList.get(0);

            fileImage.setImageResource(FileEntityHelper.icon(file));

            if (FileTypeUtils.isImageExtension(file.path)) {

                ImageLoader.displayThumbnail(file, 0, fileImage);
            }

            fileListNameText.setText(file.name);
            // In exchange mode the modified date is hidden for a single item.
            if (fromExchange) {
                dataText.setVisibility(View.GONE);
            } else {
                dataText.setVisibility(View.VISIBLE);
                dataText.setText(file.modified);
            }

        } else if (fileList.size() == 1 && !fileList.get(0).isDir) {

            fileListDetailsText.setVisibility(View.GONE);
            fileExpandLayout.setVisibility(View.VISIBLE);

            FileEntity file = fileList.get(0);

            fileImage.setImageResource(FileEntityHelper.icon(file));

            if (FileTypeUtils.isImageExtension(file.path)) {

                ImageLoader.displayThumbnail(file, 0, fileImage);
            }

            fileListNameText.setText(file.name);
            if (fromExchange) {
                dataText.setVisibility(View.GONE);
            } else {
                dataText.setVisibility(View.VISIBLE);
                dataText.setText(file.modified);
            }

            // Size comes from the file's byte count, formatted by FileSizeUtil.
            sizeText.setText(FileSizeUtil.formatSize(file.bytes));
        }
    }

    /**
     * 更新发起人和审批方式
     */
    private void updateApproverTitle() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 351, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Produces "label: name", using the promoter string resource as the label.
        String userString = getString(R.string.promoter) + ": " + userName;

        promoterText.setText(userString);

        // System 1 leaves approvalProcessPart2Text as it is, since updateApprovalSystemViews hides
        // that layout for system 1.
        if (approvalResourceEntry.getApprovalSystem() == 0) {

            approvalModeText.setText(R.string.same_level_approval);
            approvalProcessPart2Text.setText(R.string.same_level_approval);
        } else if (approvalResourceEntry.getApprovalSystem() == 1) {

            approvalModeText.setText(getString(R.string.approval, approvalResourceEntry.getApprovalSystemName()));
        }
    }

    private void addApprovers() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 345, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no level list, no approver rows are added and the container stays empty.
        if (null == approvalResourceEntry.multiApprovers) {
            return;
        }

        // One row per approval level, added to multipleApproveLayout in list order.
        for (int i = 0; i < approvalResourceEntry.multiApprovers.size(); i++) {

            final MultiApprover multiApprover = approvalResourceEntry.multiApprovers.get(i);

            // Inflated with a null parent, so the item root's layout parameters are ignored and
            // addView below applies the container's defaults.
            View view = LayoutInflater.from(this).inflate(com.zalsatec.basecontroller.R.layout.item_more_level_approver, null, false);

            final TextView approverListText = (TextView) view.findViewById(R.id.tv_approver_list);

            View line = view.findViewById(com.zalsatec.basecontroller.R.id.line);

            if (multiApprover.approvalUsers != null) {

                // Names are joined with the "、" separator and the trailing one removed, e.g. A and
                // B give "A、B、" then "A、B"; an empty user list stays "".
                String approvers = "";

                for (Approver approver : multiApprover.approvalUsers) {

                    approvers += (approver.getName() + "、");
                }

                if (approvers.length() > 0) {
                    approvers = approvers.substring(0, approvers.length() - 1);
                }

                approverListText.setText(getString(R.string.approver) + approvers);

                // Several approvers get a post-layout truncation to two lines plus a count; a
                // single approver is simply ellipsized at the end.
                if (multiApprover.approvalUsers.size() > 1) {

                    // The line count is only known after layout, which is why the check runs in a
                    // global layout listener.
                    approverListText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 360, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            if (approverListText.getLineCount() > 2) {

                                // getLineEnd(1) is the offset just past the second line; if it is
                                // 40, the first 28 characters are kept and "... " plus the
                                // approver count is appended.
                                int lineEndIndex = approverListText.getLayout().getLineEnd(1);

                                CharSequence charSequence = approverListText.getText().subSequence(0, lineEndIndex - 12);

                                String approverInfo = charSequence + "... " + getString(R.string.approver_list_items, multiApprover.approvalUsers.size());

                                approverListText.setText(approverInfo);
                            }
                        }
                    });

                } else {

                    approverListText.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            // The last row hides its divider so the list ends without a trailing line.
            if (i == approvalResourceEntry.multiApprovers.size() - 1) {

                line.setVisibility(View.GONE);
            }

            multipleApproveLayout.addView(view);
        }
    }

    /**
     * Mirrors addApprovers for exchange requests, reading names from the ExchangeApprover name
     * field instead of getName().
     */
    private void addExchangeApprovers() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 344, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (null == approvalResourceEntry.exchangeMultiApprovers) {
            return;
        }

        for (int i = 0; i < approvalResourceEntry.exchangeMultiApprovers.size(); i++) {

            final ExchangeMultiApprover multiApprover = approvalResourceEntry.exchangeMultiApprovers.get(i);
            View view = LayoutInflater.from(this).inflate(com.zalsatec.basecontroller.R.layout.item_more_level_approver, null, false);
            final TextView approverListText = (TextView) view.findViewById(R.id.tv_approver_list);
            View line = view.findViewById(com.zalsatec.basecontroller.R.id.line);
            if (multiApprover.approvalUsers != null) {

                String approvers = "";
                for (ExchangeApprover approver : multiApprover.approvalUsers) {

                    approvers += (approver.name + "、");
                }
                if (approvers.length() > 0) {
                    approvers = approvers.substring(0, approvers.length() - 1);
                }

                approverListText.setText(getString(R.string.approver) + approvers);

                // Same rule as addApprovers: more than one approver triggers the two-line
                // truncation with a count, one approver is ellipsized.
                if (multiApprover.approvalUsers.size() > 1) {

                    approverListText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {

                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 359, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            if (approverListText.getLineCount() > 2) {

                                // Keeps the text up to 12 characters before the end of the second
                                // line, then appends "... " and the approver count.
                                int lineEndIndex = approverListText.getLayout().getLineEnd(1);

                                CharSequence charSequence = approverListText.getText().subSequence(0, lineEndIndex - 12);

                                String approverInfo = charSequence + "... " + getString(R.string.approver_list_items, multiApprover.approvalUsers.size());

                                approverListText.setText(approverInfo);
                            }
                        }
                    });
                } else {
                    approverListText.setEllipsize(TextUtils.TruncateAt.END);
                }
            }

            // The divider is hidden on the final exchange row only.
            if (i == approvalResourceEntry.exchangeMultiApprovers.size() - 1) {

                line.setVisibility(View.GONE);
            }

            multipleApproveLayout.addView(view);
        }
    }

    private void initExchangeViews() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 343, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The receiver row appears only when recever is non-empty; otherwise it keeps its layout
        // visibility, while channel and path are always filled.
        exchangeListLayout.setVisibility(View.VISIBLE);
        channelContentText.setText(approvalResourceEntry.channelName);
        if (!TextUtils.isEmpty(approvalResourceEntry.recever)) {
            receiveLayout.setVisibility(View.VISIBLE);
            receiveContentText.setText(approvalResourceEntry.recever);
        }
        pathContentText.setText(approvalResourceEntry.exchangePath);
    }

    private void submitApproval() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 353, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The reason is sent as typed; an empty reason is still submitted.
        String approvalInfo = reasonEdit.getText().toString();

        // Type 4 is sent as 4 and type 5 as 64; any other type would be sent as 0.
        int type = 0;

        if (approvalType == 4) {

            type = 4;
        } else if (approvalType == 5) {

            type = 64;
        }

        // The progress indicator is shown before the asynchronous call and dismissed in both
        // callbacks.
        showProgress();

        // Sends the entry's own file list, which onCreate also stored in fileList.
        ApprovalHelper.getInstance().createApprovalWithMessage(approvalResourceEntry.getApproverFileList(), type,
                approvalResourceEntry.getNamespaceType(), approvalInfo, new ApprovalHelper.ApprovalCallback() {
                    @Override
                    public void onSuccess(JSONObject obj) {

                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 362, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On success the screen closes; on error it shows the message and stays
                        // open so the user can submit again.
                        dismissProgress();
                        finish();
                    }

                    @Override
                    public void onError(String msg) {

                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 363, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dismissProgress();
                        ContextBase.getInstance().showToastShort(msg);
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 355, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Only ACTION_DOWN checks the keyboard: a tap outside the focused EditText hides it, then
        // normal dispatch continues so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order
        // Activity.dispatchTouchEvent uses for non-down events.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 356, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // window rectangle; a null or non-EditText view gives false.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on an edge counts as outside; e.g. a
            // 300x50 box at left 0, top 100 hides the keyboard for a touch at y 160 or y 100.
            if ((event.getX() > left) && (event.getX() < right)
                    && (event.getY() > top) && (event.getY() < bottom)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 354, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty reason asks for confirmation before leaving; whitespace-only text counts as
        // non-empty because TextUtils.isEmpty checks only length.
        String editText = reasonEdit.getText().toString();

        if (!TextUtils.isEmpty(editText)) {

            CustomDialog.Builder builder = new CustomDialog.Builder(this);

            builder.setTitle(R.string.info);
            builder.setMessage(R.string.dia_log_save);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 364, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    InitiateApprovalActivity.this.finish();
                    // finish() does not stop this method, so the shared link info is still
                    // cleared; any later screen reading it needs it assigned again first.
                    mShareLinkInfo = null;
                }
            });

            // Cancel only dismisses the dialog, keeping the screen and the typed reason.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });

            CustomDialog dialog = builder.create();
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 352, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The back icon goes through onBackPressed so it gets the same unsaved-reason
        // confirmation.
        if (v.getId() == R.id.back) {//返回

            onBackPressed();
        } else if (v.getId() == R.id.btn_commit) {// 提交申请

            // Link requests hand the reason back on the launching Intent, which keeps all its
            // original extras, under "approvalInfo".
            if (approvalType == 1 ||
                    approvalType == 2 ||
                    approvalType == 3) {

                String approvalInfo = reasonEdit.getText().toString();

                Intent intent = getIntent();
                intent.putExtra("approvalInfo", approvalInfo);
                setResult(RESULT_OK, intent);
                finish();

            } else if (approvalType == 4) {

                submitApproval();

            } else if (approvalType == 5) {

                submitApproval();
            }
            // Checked after the type branch; in exchange mode a fresh Intent with "approve_info"
            // is set as the result, and since the last setResult wins it replaces any result set
            // just above.
            if (fromExchange) {
                String approvalInfo = reasonEdit.getText().toString();

                Intent intent = new Intent();
                intent.putExtra("approve_info", approvalInfo);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else if (v.getId() == R.id.tv_details) {// 审批流程详情

            // The approver list screen receives the entry and the exchange flag under the same
            // keys this screen reads.
            Bundle bundle = new Bundle();
            bundle.putSerializable("approval_resource_entry", approvalResourceEntry);
            bundle.putBoolean("approval_from_exchange", fromExchange);
            Navigator.openApproverList((Context) this, bundle);

        } else if (v.getId() == R.id.tv_link_setting_details) {// 外链设置详情

            // The dialog shows the current shared link info, not a copy taken at creation.
            LinkSettingDialog dialog = new LinkSettingDialog(this);
            dialog.show(mShareLinkInfo);

        } else if (v.getId() == R.id.tv_file_list_details) {// 文件列表详情

            Intent intent = new Intent(this, FileListActivity.class);
            intent.putExtra("approval_resource_entry", approvalResourceEntry);
            intent.putExtra("approval_from_exchange", fromExchange);
            startActivity(intent);

        } else if (v.getId() == R.id.rl_file_list_details) {

            // The file row acts only for a single item: a directory opens the file list, a file
            // shows a toast; several files are handled by the separate details link.
            if (fileList != null && fileList.size() == 1) {

                if (fileList.get(0).isDir) {

                    Intent intent = new Intent(this, FileListActivity.class);
                    intent.putExtra("approval_resource_entry", approvalResourceEntry);
                    intent.putExtra("approval_from_exchange", fromExchange);
                    startActivity(intent);
                } else {

                    ContextBase.getInstance().showToastShort(R.string.file_click_toast);
                }
            }
        }
    }


}
