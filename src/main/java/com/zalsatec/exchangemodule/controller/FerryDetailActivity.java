/*
 * Displays the detail page of one exchange record, found by the serial number in the starting
 * intent, for either an outgoing (exchange_type 0) or an incoming (exchange_type 1) exchange.
 * onCreate binds the views and listeners, then initData asks ExchangeManager for the record. Its
 * success callback parses the JSON with fastjson into an ExchangeRecord and copies key values into
 * fields. It then fills the status text, a five-node progress bar (via ExchangeStatuProcess and
 * setPartStyle), the space paths, the times and a list of approval levels. Click handlers later
 * read those fields, so they act on whatever the latest fetch stored. Pull-to-refresh and a
 * successful retry, relaunch or transfer all call initData again, which rewrites the same views.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.entry.Approver;
import com.zalsatec.approval.entry.MultiApprover;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.ExchangePersonnel;
import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.model.exchange.ExtractContent;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.DisplayUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.ExpandText;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.helper.ExchangeManager;
import com.zalsatec.exchangemodule.helper.ExtractDetailDialog;
import com.zalsatec.helper.ApprovalParser;

import org.json.JSONObject;

/**
 * 物品详情Activity
 */

public class FerryDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Widgets bound once in initViews. The fetch callback, the progress bar methods and onClick
     * all write into these same instances, so each refresh overwrites the previous render rather
     * than creating new views.
     */
    private TextView serialNumberText, updateTimeText, createTimeText, totalText, approverDetailsText;
    private ExpandText exchangeText, spaceText, receiveText;
    private TextView initiateText, arrowText, channelNameText, personText, resaveText, transferText;
    private TextView stateText, modeText, detailsText, copyCodeText;
    private TextView stateReasonText, extractionTimeText, extractionModeText;
    private TextView userNameText, extractCodeText, extractorText, sendText, retryText, sensitiveStateText;
    private TextView promoteUserText, promoteTimeText, promoteMessageText;
    /**
     * checkLayout, sendLayout and extractLayout are the middle nodes of the progress bar. Their
     * visibility depends on the record type, the scan and approve switches, and the channel type.
     */
    private RelativeLayout checkLayout, sendLayout, extractLayout;
    private RelativeLayout baiduListLayout;
    private TextView titleText, sourceUrlText;
    private ImageButton backButton;
    private ImageView stateIcon, userIcon, timeIcon;
    /**
     * Node icons and the connector lines declared below are painted by setPartStyle. Each right
     * line belongs to the node before a gap and each left line to the node after it.
     */
    private ImageView initiateIcon, checkIcon, sendIcon, extractIcon, completeIcon;
    private ImageView extractDetailIcon;
    private View rightSendInitiateLine, rightCheckLine, rightSendLine, rightExtractLine;
    private View leftCheckLine, leftSendLine, leftExtractLine, leftCompleteLine;
    private View extractView, approvalDivider;
    private LinearLayout extractCodeLayout, multipleApproveLayout, approvalLayout, approvalContainer;

    /**
     * serialNumber is the intent key used for fetching. extractCode, sendPath and extractPath are
     * copied from the record on a successful fetch. senderContact is filled only for incoming
     * exchanges and keeps its last value if a later fetch finds no contact.
     */
    private String serialNumber, extractCode, sendPath, extractPath, senderContact;
    /**
     * Read from the intent extra mFilenum (default 0), not from the fetched record, so the total
     * shown is what the caller passed.
     */
    private int fileCount;
    /**
     * exchangeType comes from the intent and picks the titles and which retry call runs. type,
     * status and channelType come from the record and drive the progress bar, the state text and
     * the list-row checks in onClick.
     */
    private int status, exchangeType, type, sendNamespace, channelType, approvalSystem;
    /**
     * When either switch is true, the check node of the outgoing progress bar is shown.
     */
    private boolean approveSwitch, scanSwitch;

    /**
     * recordSerialNumber is the serial number as returned in the record, and the retry calls send
     * it. extractPathType is compared against "ent" and "self" to choose a space name and the
     * folder type for the source link.
     */
    private String recordSerialNumber, extractPathType;
    private String userSlug;
    /**
     * Last parsed record, null until a fetch succeeds. It is handed as is to ExtractDetailDialog
     * and to saveExchangeFiles.
     */
    private ExchangeRecord exchangeRecord;
    /**
     * Passed to FerryListActivity. snapshotNamespace becomes "ent" for send namespace 0 and "self"
     * for 1; any other namespace keeps the previous value.
     */
    private String snapshotNeid, snapshotNsid, snapshotNamespace;
    /**
     * Its spinner is stopped in both the success and error branches of initData's callback.
     */
    private SwipeRefreshLayout refreshLayout;

    /**
     * Indexes of the five progress nodes, matching the part argument of setPartStyle. The methods
     * below pass these values as literal numbers.
     */
    public static final int PROCESS_NODE_INITIATE = 0;
    public static final int PROCESS_NODE_CHECK = 1;
    public static final int PROCESS_NODE_SENDING = 2;
    public static final int PROCESS_NODE_EXTRACT = 3;
    public static final int PROCESS_NODE_COMPLETE = 4;
    /**
     * Values for the style argument of setPartStyle: 0 pass icon, 1 not-pass icon with gray lines,
     * 2 success icon, 3 fail icon. They overlap numerically with the node indexes because they
     * feed the other argument.
     */
    public static final int PROCESS_NODE_FAIL = 3;
    public static final int PROCESS_NODE_SUCCESS = 2;
    public static final int PROCESS_NODE_NOT_PASS = 1;
    public static final int PROCESS_NODE_PASS = 0;

    /**
     * One entry per activity. Each fetch replaces its multiApprovers. The same object is
     * serialized into the bundle for the approver list, so that screen sees the most recent fetch.
     */
    private ApprovalResourceEntry approvalResourceEntry = new ApprovalResourceEntry();;

    /**
     * Order matters. initViews must bind every view before setListeners attaches to them. initData
     * comes last because its callback writes into those views and the refresh layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ferrydetail);
        initViews();
        setListeners();
        initData();
    }

    /**
     * Reads exchange_type, mSerialNumber and mFilenum from the intent before any view setup,
     * because the title, send label and user icon are chosen from exchangeType here. Values other
     * than 0 or 1 keep the layout's own title, label and icon.
     */
    private void initViews() {
        exchangeType = getIntent().getIntExtra("exchange_type", 0);
        serialNumber = getIntent().getStringExtra("mSerialNumber");
        fileCount = getIntent().getIntExtra("mFilenum", 0);
        // Measured once here and used only to size exchangeText.
        int showWidth = DisplayUtils.getScreenWidth(this);
        backButton = (ImageButton) findViewById(R.id.back);
        timeIcon = (ImageView) findViewById(R.id.iv_time);
        personText = (TextView) findViewById(R.id.tv_persion);
        approvalLayout = (LinearLayout) findViewById(R.id.ll_exchange_approval);
        baiduListLayout = (RelativeLayout) findViewById(R.id.rl_baidu_list);
        sourceUrlText = (TextView) findViewById(R.id.tv_source_url);
        arrowText = (TextView) findViewById(R.id.tv_jiantou);
        titleText = (TextView) findViewById(R.id.activity_title);
        userIcon = (ImageView) findViewById(R.id.tv_user_icon);
        userNameText = (TextView) findViewById(R.id.tv_user_name);
        stateText = (TextView) findViewById(R.id.tv_state);
        stateIcon = (ImageView) findViewById(R.id.iv_icon);
        sensitiveStateText = (TextView) findViewById(R.id.tv_mingan_state_why);
        stateReasonText = (TextView) findViewById(R.id.tv_state_why);
        channelNameText = (TextView) findViewById(R.id.tv_product);
        spaceText = (ExpandText) findViewById(R.id.tv_kongjian);
        serialNumberText = (TextView) findViewById(R.id.tv_serial_number);
        updateTimeText = (TextView) findViewById(R.id.tv_update_time);
        createTimeText = (TextView) findViewById(R.id.tv_create_data);
        totalText = (TextView) findViewById(R.id.tv_project_total);
        receiveText = (ExpandText) findViewById(R.id.tv_receive);
        retryText = (TextView) findViewById(R.id.tv_retry);
        resaveText = (TextView) findViewById(R.id.tv_resave);
        sendText = (TextView) findViewById(R.id.tv_send);
        modeText = (TextView) findViewById(R.id.tv_model);
        transferText = (TextView) findViewById(R.id.tv_transfer);
        TextView laiyuanText = (TextView) findViewById(R.id.tv_laiyuan);
        detailsText = (TextView) findViewById(R.id.tv_details);
        extractCodeLayout = (LinearLayout) findViewById(R.id.ll_extract_code);
        extractCodeText = (TextView) findViewById(R.id.tv_extract_code);
        copyCodeText = (TextView) findViewById(R.id.tv_copy_code);
        extractView = findViewById(R.id.extract);
        extractorText = (TextView) findViewById(R.id.tv_extractor);
        extractionTimeText = (TextView) findViewById(R.id.tv_extraction_time);
        extractionModeText = (TextView) findViewById(R.id.tv_extraction_mode);
        approverDetailsText = (TextView) findViewById(R.id.tv_approver_details);
        promoteUserText = (TextView) findViewById(R.id.tv_promote_user);
        promoteTimeText = (TextView) findViewById(R.id.tv_promote_time);
        promoteMessageText = (TextView) findViewById(R.id.tv_promote_message);
        // The applicant line uses the signed-in user's name from PreferenceStore, not a name from
        // the fetched record.
        promoteUserText.setText(getString(R.string.text_apply_name, PreferenceStore.getInstance().getUserName()));
        multipleApproveLayout = (LinearLayout) findViewById(R.id.ll_multiple_approve);
        approvalContainer = (LinearLayout) findViewById(R.id.ll_approval);
        approvalDivider = findViewById(R.id.view_line_5);
        if (exchangeType == 0) {
            titleText.setText(R.string.outbound_details);
            sendText.setText(R.string.exchange_send);
            userIcon.setBackgroundResource(R.mipmap.exchange_send);
        } else if (1 == exchangeType) {
            titleText.setText(R.string.outbound_receive);
            sendText.setText(R.string.exchange_record_receive_from_new);
            userIcon.setBackgroundResource(R.mipmap.exchange_receive);
        }
        exchangeText = (ExpandText) findViewById(R.id.et_exchange);
        exchangeText.setShowWidth(showWidth);
        initiateText = (TextView) findViewById(R.id.tv_initiate);
        TextView checkText = (TextView) findViewById(R.id.tv_check);
        TextView sendingText = (TextView) findViewById(R.id.tv_sending);
        TextView extractTextView = (TextView) findViewById(R.id.tv_extract);
        TextView completeText = (TextView) findViewById(R.id.tv_complete);
        RelativeLayout initiateLayout = (RelativeLayout) findViewById(R.id.rl_initiate);
        checkLayout = (RelativeLayout) findViewById(R.id.rl_check);
        sendLayout = (RelativeLayout) findViewById(R.id.rl_send);
        extractLayout = (RelativeLayout) findViewById(R.id.rl_extract);
        RelativeLayout completeLayout = (RelativeLayout) findViewById(R.id.rl_complete);
        initiateIcon = (ImageView) findViewById(R.id.img_initiate);
        checkIcon = (ImageView) findViewById(R.id.img_check);
        sendIcon = (ImageView) findViewById(R.id.img_send);
        extractIcon = (ImageView) findViewById(R.id.img_extract);
        completeIcon = (ImageView) findViewById(R.id.img_complete);
        rightSendInitiateLine = findViewById(R.id.right_send_initiate);
        rightCheckLine = findViewById(R.id.right_check_line);
        rightSendLine = findViewById(R.id.right_send_line);
        rightExtractLine = findViewById(R.id.right_extract_line);
        leftCheckLine = findViewById(R.id.left_check_line);
        leftSendLine = findViewById(R.id.left_send_line);
        leftExtractLine = findViewById(R.id.left_extract_line);
        leftCompleteLine = findViewById(R.id.left_complete_line);
        extractDetailIcon = (ImageView) findViewById(R.id.img_extract_detail);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh reruns the full fetch. The spinner is cleared inside initData's
        // callbacks, not here.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

    }

    private void initData() {
        // Fetches the record for exchangeType and the intent serial number. All UI work happens in
        // the callback, so nothing is drawn before it returns, and a failed fetch leaves earlier
        // contents in place. Each success rewrites text and visibility for most views. Branches
        // that do not match the new values keep whatever a previous fetch set.
        ExchangeManager.getInstance().getExchangeDetail(this.exchangeType, serialNumber, new ExchangeManager.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                refreshLayout.setRefreshing(false);
                // The server JSON is turned into a string and reparsed by fastjson into
                // ExchangeRecord. The raw jsonObject is still read below for values not taken from
                // the model: approvalSystem, appli_comment, approCtime and the approval levels.
                exchangeRecord = JSON.parseObject(jsonObject.toString(), ExchangeRecord.class);
                if (exchangeRecord != null) {
                    // approvalSystem is read from the raw JSON, not from ExchangeRecord.
                    // buildApproverList reads it when deciding whether to hide or dash empty
                    // fields, so it must be set before that call below.
                    approvalSystem = jsonObject.optInt("approvalSystem");
                    // These fields must be assigned before ExchangeStatuProcess, because it reads
                    // status, type, channelType and the two switches from fields rather than from
                    // the record.
                    status = exchangeRecord.getStatus();
                    type = exchangeRecord.getType();
                    channelType = exchangeRecord.getChannelType();
                    extractCode = exchangeRecord.getExtractCode();
                    approveSwitch = exchangeRecord.isApproveSwitch();
                    scanSwitch = exchangeRecord.isScanSwitch();
                    userSlug = PreferenceStore.getInstance().getUserSlug();
                    // Draws the progress bar first. The state texts below are set separately, from
                    // mtype and mstatus.
                    ExchangeStatuProcess();
                    // Outgoing: the counterpart shown is the receiver string from the record. When
                    // that string is empty, the name text is left unchanged.
                    if (exchangeType == 0) {
                        if (!TextUtils.isEmpty(exchangeRecord.getReceiverOriginal())) {
                            userNameText.setText(exchangeRecord.getReceiverOriginal());
                        }
                    } else if (1 == exchangeType) {
                        // Incoming: the sender is shown by the first non-empty value of email,
                        // mobile, slug and username. For example, a sender with an empty email and
                        // a non-empty mobile shows the mobile.
                        ExchangePersonnel exchangePersonnel = exchangeRecord.getSender();
                        if (exchangePersonnel != null) {
                            if (!TextUtils.isEmpty(exchangePersonnel.getEmail())) {
                                senderContact = exchangePersonnel.getEmail();
                            } else if (!TextUtils.isEmpty(exchangePersonnel.getMobile())) {
                                senderContact = exchangePersonnel.getMobile();
                            } else if (!TextUtils.isEmpty(exchangePersonnel.getSlug())) {
                                senderContact = exchangePersonnel.getSlug();
                            } else if (!TextUtils.isEmpty(exchangePersonnel.getUsername())) {
                                senderContact = exchangePersonnel.getUsername();
                            }
                        }
                        if (!TextUtils.isEmpty(senderContact)) {
                            userNameText.setText(senderContact);
                        }
                    }

                    int mstatus = exchangeRecord.getStatus();
                    int mtype = exchangeRecord.getType();
                    // A nonzero else status is turned into a string resource by
                    // ExchangeManager.getStatusStringRes, using the record type. A returned 0
                    // means no string and leaves the sensitive-state text as it was. Several
                    // status branches below set that same text again, so their text wins.
                    int else_status = exchangeRecord.getElseStatus();
                    if (!TextUtils.isEmpty(else_status + "") && (else_status != 0)) {
                        int statusTextId = ExchangeManager.getInstance().getStatusStringRes(mtype, else_status);
                        if (statusTextId != 0) {
                            sensitiveStateText.setText(getString(statusTextId));
                        }
                    }

                    // Mode 1 hides the timer icon and labels the task as manual; mode 0 shows the
                    // icon and labels it as timed. Send namespace 1 picks the personal wording and
                    // 0 the enterprise wording. Other values leave the mode text unchanged.
                    sendNamespace = exchangeRecord.getSendNamespace();
                    if (exchangeRecord.getMode() == 1) {
                        timeIcon.setVisibility(View.GONE);
                        if (exchangeRecord.getSendNamespace() == 1) {
                            modeText.setText(R.string.exchange_personal_manual);
                        } else if (exchangeRecord.getSendNamespace() == 0) {
                            modeText.setText(R.string.exchange_enterprise_manual);
                        }
                    } else if (exchangeRecord.getMode() == 0) {
                        timeIcon.setVisibility(View.VISIBLE);
                        if (exchangeRecord.getSendNamespace() == 1) {
                            modeText.setText(R.string.exchange_personal_timing);
                        } else if (exchangeRecord.getSendNamespace() == 0) {
                            modeText.setText(R.string.exchange_enterprise_timing);
                        }
                    }
                    // Record type 0 is a send task: the source link, arrow and resave are hidden,
                    // and mstatus picks one of thirteen states from 0 to 12. Each state sets the
                    // text and icon and makes the reason lines visible. Only status 4 shows the
                    // retry button. A status outside that range keeps the previous texts.
                    if (mtype == 0) {
                        sourceUrlText.setVisibility(View.GONE);
                        arrowText.setVisibility(View.GONE);
                        resaveText.setVisibility(View.GONE);
                        // This local shadows the extractCode field; both hold the same record
                        // value here.
                        String extractCode = exchangeRecord.getExtractCode();
                        // The extract code row appears only for the personal namespace (1), when a
                        // code exists and the status is not 12. Namespace 0 hides it. In the
                        // remaining cases the row keeps its earlier visibility.
                        if (exchangeRecord.getSendNamespace() == 0) {
                            extractCodeLayout.setVisibility(View.GONE);
                        } else if (exchangeRecord.getSendNamespace() == 1) {
                            if (!TextUtils.isEmpty(extractCode) && 12 != mstatus) {
                                extractCodeLayout.setVisibility(View.VISIBLE);
                                extractCodeText.setText(extractCode);
                            }
                        }
                        // Statuses 3 and 12 end with the completed text, and 0, 2, 6 and 8 with
                        // the in-progress text. The other statuses keep whatever the else-status
                        // lookup above put into the sensitive-state text.
                        if (3 == mstatus) {
                            stateText.setText(R.string.exchange_send_sucessfully);
                            stateIcon.setBackgroundResource(R.mipmap.send_success);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setText(R.string.exchange_task_completed);
                        } else if (4 == mstatus) {
                            stateText.setText(R.string.exchange_send_failed);
                            stateIcon.setBackgroundResource(R.mipmap.send_failure);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                        } else if (0 == mstatus) {
                            stateText.setText(R.string.exchange_send_status_security_scan);
                            stateIcon.setBackgroundResource(R.mipmap.security_scanning);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setText(R.string.in_progress);
                        } else if (2 == mstatus) {
                            stateText.setText(R.string.exchange_send_status_be_send);
                            stateIcon.setBackgroundResource(R.mipmap.waitting_pending_pi_icon);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setText(R.string.in_progress);
                        } else if (5 == mstatus) {
                            stateText.setText(R.string.exchange_send_status_send_prohibited);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_no_sending);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                        } else if (6 == mstatus) {
                            stateText.setText(R.string.exchange_send_status_sending);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_sending);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setText(R.string.in_progress);
                        } else if (1 == mstatus) {
                            stateText.setText(R.string.exchange_send_status_for_approval);
                            stateIcon.setBackgroundResource(R.mipmap.waitting_pending_pi_icon);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                        } else if (7 == mstatus) {
                            stateText.setText(R.string.exchange_receive_status_be_extracted);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_task_waiting);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                        } else if (8 == mstatus) {
                            stateText.setText(R.string.exchange_receive_status_transferring);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_task_going);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setText(R.string.in_progress);
                        } else if (9 == mstatus) {
                            stateText.setText(R.string.exchange_receive_status_transfer_failed);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_task_failed);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                        } else if (10 == mstatus) {
                            stateText.setText(R.string.exchange_receive_status_task_abnormal);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_task_abnormal);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                        } else if (11 == mstatus) {
                            stateText.setText(R.string.queued_processing);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_task_line);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                        } else if (12 == mstatus) {
                            stateText.setText(R.string.exchange_receive_status_transfer_successfully);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_task_sucessful);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setText(R.string.exchange_task_completed);
                        }
                    } else if (1 == mtype) {
                        // Record type 1 is a receive task. The source link, arrow and resave are
                        // shown, while transfer, retry and the extract code row start hidden and
                        // individual statuses turn some of them back on. Statuses 5 to 12 only
                        // change the state text and hide the icon, so the reason lines keep their
                        // previous visibility.
                        sourceUrlText.setVisibility(View.VISIBLE);
                        arrowText.setVisibility(View.VISIBLE);
                        resaveText.setVisibility(View.VISIBLE);
                        transferText.setVisibility(View.GONE);
                        retryText.setVisibility(View.GONE);
                        extractCodeLayout.setVisibility(View.GONE);
                        if (2 == mstatus) {
                            // Status 2 is a finished receive: the success icon is shown, and the
                            // reasons and transfer button are hidden.
                            stateText.setText(R.string.exchange_receive_status_transfer_successfully);
                            stateIcon.setBackgroundResource(R.mipmap.send_success);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.GONE);
                            transferText.setVisibility(View.GONE);
                        } else if (1 == mstatus) {
                            stateText.setText(R.string.exchange_receive_status_transfer_failed);
                            stateIcon.setBackgroundResource(R.mipmap.send_failure);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            // A failed transfer (status 1) offers transfer to another folder only
                            // in the personal namespace and only when the else status is not 10.
                            // Else status 10 shows retry instead. Example: namespace 1 with else
                            // status 3 shows transfer; namespace 0 with else status 10 shows
                            // retry.
                            if (1 == sendNamespace) {
                                if (else_status != 10) {
                                    transferText.setVisibility(View.VISIBLE);
                                }
                            }
                            if (else_status == 10){
                                retryText.setVisibility(View.VISIBLE);
                            }
                        } else if (3 == mstatus) {
                            // Transferring in progress: the icon is shown and both reason lines
                            // are hidden.
                            stateText.setText(R.string.exchange_receive_status_transferring);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_sending);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.GONE);
                        } else if (5 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_contains_no_permission);
                            stateIcon.setVisibility(View.GONE);
                        } else if (6 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_contains_no_space);
                            stateIcon.setVisibility(View.GONE);
                        } else if (7 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_contains_upload_approve);
                            stateIcon.setVisibility(View.GONE);
                        } else if (8 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_name_conflict);
                            stateIcon.setVisibility(View.GONE);
                        } else if (9 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_format_not_allowed);
                            stateIcon.setVisibility(View.GONE);
                        } else if (11 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_not_self_space);
                            stateIcon.setVisibility(View.GONE);
                        } else if (12 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_upload_path_error);
                            stateIcon.setVisibility(View.GONE);
                        } else if (0 == mstatus) {
                            // Waiting for extraction shows the transfer button regardless of
                            // namespace, unlike the failed case.
                            stateText.setText(R.string.exchange_receive_status_be_extracted);
                            stateIcon.setBackgroundResource(R.mipmap.waitting_pending_icon);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateReasonText.setVisibility(View.VISIBLE);
                            retryText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.VISIBLE);
                            transferText.setVisibility(View.VISIBLE);
                        } else if (10 == mstatus) {
                            stateText.setText(R.string.exchange_receive_else_status_else);
                            stateIcon.setVisibility(View.GONE);
                        } else if (4 == mstatus) {
                            // Status 4 shows the abnormal-path text and icon, hides the reasons
                            // and transfer, and offers retry. onClick routes that retry by
                            // exchangeType.
                            stateText.setText(R.string.exchange_receive_abnormal);
                            stateIcon.setVisibility(View.VISIBLE);
                            stateIcon.setBackgroundResource(R.mipmap.icon_exchange_path_no_abnormal);
                            stateReasonText.setVisibility(View.GONE);
                            sensitiveStateText.setVisibility(View.GONE);
                            transferText.setVisibility(View.GONE);
                            retryText.setVisibility(View.VISIBLE);
                        }
                    }
                    // The channel name is shown as received. personText, exchangeText and
                    // approvalLayout are hidden on every successful fetch.
                    String channelName = exchangeRecord.getChannelName();
                    channelNameText.setText(channelName);
                    personText.setVisibility(View.GONE);
                    exchangeText.setVisibility(View.GONE);
                    approvalLayout.setVisibility(View.GONE);

                    //审批备注：
                    String promoteMessage = jsonObject.optString("appli_comment");
                    // optString turns a JSON null into the text "null", so that text is treated
                    // like an empty value and shown as a dash.
                    if (TextUtils.isEmpty(promoteMessage) || TextUtils.equals(promoteMessage, "null")) {
                        promoteMessageText.setText(getString(R.string.text_exchange_apply_reason, "-"));
                    } else {
                        promoteMessageText.setText(getString(R.string.text_exchange_apply_reason, promoteMessage));
                    }

                    //申请时间：
                    String applyTime = jsonObject.optString("approCtime");
                    // Same null handling for the apply time. Otherwise the value is parsed as a
                    // long and formatted as yyyy/MM/dd HH:mm.
                    if (TextUtils.isEmpty(applyTime) || TextUtils.equals(applyTime, "null")) {
                        promoteTimeText.setText(getString(R.string.text_exchange_time, "-"));
                    } else {
                        String promoteTime = DateUtil.formatWithPattern(Long.parseLong(applyTime), "yyyy/MM/dd HH:mm");
                        promoteTimeText.setText(getString(R.string.text_exchange_time, promoteTime));
                    }

                    if (null != jsonObject) {
                        // Approval levels are parsed from the raw JSON and replace the previous
                        // list in the shared entry.
                        approvalResourceEntry.multiApprovers = ApprovalParser.parseExchangeMultiApprovers(jsonObject);
                    }
                    // With at least one level the rows are rebuilt. With none (null or empty), the
                    // approval block and its divider are hidden.
                    if (approvalResourceEntry.multiApprovers != null && approvalResourceEntry.multiApprovers.size() > 0) {
                        buildApproverList();
                    } else {
                        approvalContainer.setVisibility(View.GONE);
                        approvalDivider.setVisibility(View.GONE);
                    }
                    // extractPath is assigned only when an extract block exists, so a later fetch
                    // without one keeps the previous path for the source link.
                    sendPath = exchangeRecord.getSendPath();
                    if (exchangeRecord.getExtract() != null) {
                        extractPath = exchangeRecord.getExtract().getPath();
                    }
                    ExtractContent extract = exchangeRecord.getExtract();
                    // With an extract block the extract section is shown and filled. The extractor
                    // and time are set only when present, and the time string is parsed as a long
                    // for DateUtil.formatDateTime. Mode 1 is labelled manual and 2 automatic;
                    // other modes keep the previous label.
                    if (extract != null) {
                        extractPathType = extract.getPathType();
                        extractView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(extract.getExtractor())) {
                            extractorText.setText(extract.getExtractor());
                        }
                        if (!TextUtils.isEmpty(extract.getExtractionTime())) {
                            extractionTimeText.setText(DateUtil.formatDateTime(Long.valueOf(extract.getExtractionTime())));
                        }
                        int extractMode = extract.getMode();
                        if (extractMode == 1) {
                            extractionModeText.setText(getResources().getString(R.string.manual_extraction));
                        } else if (extractMode == 2) {
                            extractionModeText.setText(getResources().getString(R.string.auto_extraction));
                        }
                        // A non-empty extract path means the files were saved somewhere, so the
                        // saved-in line and resave are shown. Otherwise those two and the source
                        // link are hidden.
                        if (!TextUtils.isEmpty(extract.getPath())) {
                            resaveText.setVisibility(View.VISIBLE);
                            receiveText.setVisibility(View.VISIBLE);
                            //保存在
                            if (extractPath.equals("/")) {
                                if (TextUtils.equals(extractPathType, "ent")) {
                                    receiveText.setContent(PreferenceStore.getInstance().getCompanySpaceName());
                                } else if (TextUtils.equals(extractPathType, "self")) {
                                    receiveText.setContent(PreferenceStore.getInstance().getSelfSpaceName());
                                }
                            } else {
                                if (TextUtils.equals(extractPathType, "ent")) {
                                    receiveText.setContent(PreferenceStore.getInstance().getCompanySpaceName() + extractPath);
                                } else if (TextUtils.equals(extractPathType, "self")) {
                                    receiveText.setContent(PreferenceStore.getInstance().getSelfSpaceName() + extractPath);
                                }
                            }
                            // The source link is shown only for record type 1 and hidden for type
                            // 0. This overrides the visibility set in the status branches above.
                            if (1 == type) {
                                sourceUrlText.setVisibility(View.VISIBLE);
                                arrowText.setVisibility(View.VISIBLE);
                            } else if (0 == type) {
                                sourceUrlText.setVisibility(View.GONE);
                                arrowText.setVisibility(View.GONE);
                            }
                        } else {
                            resaveText.setVisibility(View.GONE);
                            receiveText.setVisibility(View.GONE);
                            sourceUrlText.setVisibility(View.GONE);
                            arrowText.setVisibility(View.GONE);
                        }
                    } else {
                        extractView.setVisibility(View.GONE);
                    }
                    // The sender space follows the same rule as the saved-in line: send namespace
                    // 0 chooses the company space name and 1 the personal one. An empty sendPath
                    // leaves the previous text.
                    if (!TextUtils.isEmpty(sendPath)) {
                        //发送者空间
                        if (sendPath.equals("/")) {
                            if (sendNamespace == 0) {
                                spaceText.setContent(PreferenceStore.getInstance().getCompanySpaceName());
                            } else if (1 == sendNamespace) {
                                spaceText.setContent(PreferenceStore.getInstance().getSelfSpaceName());
                            }
                        } else {
                            if (sendNamespace == 0) {
                                spaceText.setContent(PreferenceStore.getInstance().getCompanySpaceName() + sendPath);
                            } else if (1 == sendNamespace) {
                                spaceText.setContent(PreferenceStore.getInstance().getSelfSpaceName() + sendPath);
                            }
                        }
                    }
                    // Stored for the retry calls, which send this value rather than the intent
                    // serial number.
                    recordSerialNumber = exchangeRecord.getSerialNumber();
                    serialNumberText.setText(recordSerialNumber);
                    // Modification and creation times are parsed as longs and formatted with the
                    // same pattern as the apply time.
                    String updateTime = DateUtil.formatWithPattern(Long.parseLong(exchangeRecord.getMtime()), "yyyy/MM/dd HH:mm");
                    updateTimeText.setText(updateTime);
                    String createTime = DateUtil.formatWithPattern(Long.parseLong(exchangeRecord.getCtime()), "yyyy/MM/dd HH:mm");
                    createTimeText.setText(createTime);
                    // Uses the file count passed in the intent, not a value from the record.
                    totalText.setText(getString(R.string.exchange_content, fileCount));
                    snapshotNeid = exchangeRecord.getSnapshotNeid();
                    snapshotNsid = exchangeRecord.getSnapshotNsid();
                    if (exchangeRecord.getSendNamespace() == 0) {
                        snapshotNamespace = "ent";
                    } else if (exchangeRecord.getSendNamespace() == 1) {
                        snapshotNamespace = "self";
                    }

                }
            }

            @Override
            public void onError(String info) {
                // On failure the spinner stops and a non-empty message is toasted. The views keep
                // what the last successful fetch drew.
                refreshLayout.setRefreshing(false);
                if (!TextUtils.isEmpty(info)) {
                    ContextBase.getInstance().showToastShort(info);
                }

            }
        });
    }

    /**
     * Chooses the progress flow from the record type. Send tasks (type 0) always show the sending
     * node and show the check node only when scanning or approval is switched on. Receive tasks
     * (type 1) hide both nodes and label the first node as receive. Other types leave the bar as
     * it was.
     */
    public void ExchangeStatuProcess() {
        if (type == 0) {
            initiateText.setText(getResources().getString(R.string.exchange_task_initiate));
            sendLayout.setVisibility(View.VISIBLE);
            if (scanSwitch || approveSwitch) {
                checkLayout.setVisibility(View.VISIBLE);
            } else {
                checkLayout.setVisibility(View.GONE);
            }
            ExchangeSendStatuProcess(status, channelType);
        } else if (1 == type) {
            initiateText.setText(getResources().getString(R.string.exchange_task_receive));
            checkLayout.setVisibility(View.GONE);
            sendLayout.setVisibility(View.GONE);
            ExchangeReceiveStatuProcess(status);
        }

        // Runs on each fetch and replaces the previous listener. The click serializes the shared
        // approvalResourceEntry at that moment, so the approver screen gets the current levels.
        approverDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("approval_resource_entry", approvalResourceEntry);
                Navigator.openApproverList(FerryDetailActivity.this, bundle);
            }
        });


    }

    public void ExchangeSendStatuProcess(int status, int channelType) {
        // The extract node is shown only for channel type 1 and hidden for 0. Other values keep
        // its visibility.
        if (channelType == 0) {
            extractLayout.setVisibility(View.GONE);
        } else if (channelType == 1) {
            extractLayout.setVisibility(View.VISIBLE);
        }
        // Every case styles all five nodes, so a refresh fully replaces the previous bar; a status
        // outside 0 to 12 leaves the old styles. Style 2 marks the node the task has reached and
        // style 3 the node where it failed. Example: status 4 gives initiate and check passed,
        // sending failed, extract and complete gray. Statuses 0 and 1 stop at check, 2 and 6 at
        // sending, 7, 8 and 11 at extract, and 3 and 12 at complete. Statuses 4, 5 and 10 fail at
        // sending, and 9 fails at extract.
        switch (status) {
            case 0:
                setPartStyle(0, 0);
                setPartStyle(1, 2);
                setPartStyle(2, 1);
                setPartStyle(3, 1);
                setPartStyle(4, 1);
                break;
            case 1:
                setPartStyle(0, 0);
                setPartStyle(1, 2);
                setPartStyle(2, 1);
                setPartStyle(3, 1);
                setPartStyle(4, 1);
                break;
            case 2:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 2);
                setPartStyle(3, 1);
                setPartStyle(4, 1);
                break;
            case 3:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 0);
                setPartStyle(4, 2);
                break;
            case 4:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 3);
                setPartStyle(3, 1);
                setPartStyle(4, 1);
                break;
            case 5:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 3);
                setPartStyle(3, 1);
                setPartStyle(4, 1);
                break;
            case 6:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 2);
                setPartStyle(3, 1);
                setPartStyle(4, 1);
                break;
            case 7:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 2);
                setPartStyle(4, 1);
                break;
            case 8:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 2);
                setPartStyle(4, 1);
                break;
            case 9:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 3);
                setPartStyle(4, 1);
                break;
            case 10:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 3);
                setPartStyle(3, 1);
                setPartStyle(4, 1);
                break;
            case 11:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 2);
                setPartStyle(4, 1);
                break;
            case 12:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 0);
                setPartStyle(4, 2);
                break;
        }
    }

    public void ExchangeReceiveStatuProcess(int status) {
        // Receive tasks progress only through initiate, extract and complete. Nodes 1 and 2 are
        // still styled as passed even though their layouts are hidden. Statuses 0, 3 and 5 stand
        // at extract, 1 and 4 fail at extract, and 2 reaches complete. Any other status keeps the
        // previous bar.
        switch (status) {
            case 0:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 2);
                setPartStyle(4, 1);
                break;
            case 1:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 3);
                setPartStyle(4, 1);
                break;
            case 2:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 0);
                setPartStyle(4, 2);
                break;
            case 3:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 2);
                setPartStyle(4, 1);
                break;
            case 4:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 3);
                setPartStyle(4, 1);
                break;
            case 5:
                setPartStyle(0, 0);
                setPartStyle(1, 0);
                setPartStyle(2, 0);
                setPartStyle(3, 2);
                setPartStyle(4, 1);
                break;
        }
    }

    /**
     * Paints one node. It sets the node icon and, for nodes 1 to 4, the two connector lines
     * leading into it: the right line of the previous node and the left line of this one. Style 1
     * paints those lines gray, while styles 0, 2 and 3 use the indicator color. Node 0 has no
     * incoming lines. A part or style outside the handled values changes nothing.
     */
    public void setPartStyle(int part, int style) {
        switch (part) {
            case 0:
                if (style == 0) {
                    initiateIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_pass));
                } else if (style == 1) {
                    initiateIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_not_pass));
                } else if (style == 2) {
                    initiateIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_success));
                } else if (style == 3) {
                    initiateIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_fail));
                }
                break;
            case 1:
                if (style == 0) {
                    rightSendInitiateLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftCheckLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    checkIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_pass));
                } else if (style == 1) {
                    rightSendInitiateLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    leftCheckLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    checkIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_not_pass));
                } else if (style == 2) {
                    rightSendInitiateLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftCheckLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    checkIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_success));
                } else if (style == 3) {
                    rightSendInitiateLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftCheckLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    checkIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_fail));
                }
                break;
            case 2:
                if (style == 0) {
                    rightCheckLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftSendLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    sendIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_pass));
                } else if (style == 1) {
                    rightCheckLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    leftSendLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    sendIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_not_pass));
                } else if (style == 2) {
                    rightCheckLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftSendLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    sendIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_success));
                } else if (style == 3) {
                    rightCheckLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftSendLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    sendIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_fail));
                }
                break;
            case 3:
                if (style == 0) {
                    rightSendLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftExtractLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    extractIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_pass));
                } else if (style == 1) {
                    rightSendLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    leftExtractLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    extractIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_not_pass));
                } else if (style == 2) {
                    rightSendLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftExtractLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    extractIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_success));
                } else if (style == 3) {
                    rightSendLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftExtractLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    extractIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_fail));
                }
                break;
            case 4:
                if (style == 0) {
                    rightExtractLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftCompleteLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    completeIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_pass));
                } else if (style == 1) {
                    rightExtractLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    leftCompleteLine.setBackgroundColor(getResources().getColor(R.color.exchange_gray));
                    completeIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_not_pass));
                } else if (style == 2) {
                    rightExtractLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftCompleteLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    completeIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_success));
                } else if (style == 3) {
                    rightExtractLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    leftCompleteLine.setBackgroundColor(getResources().getColor(R.color.tab_indicator_color));
                    completeIcon.setBackground(getResources().getDrawable(R.mipmap.icon_exchange_part_fail));
                }
                break;
        }

    }

    private void setListeners() {
        // Every clickable view routes to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this);
        baiduListLayout.setOnClickListener(this);
        sourceUrlText.setOnClickListener(this);
        stateIcon.setOnClickListener(this);
        retryText.setOnClickListener(this);
        transferText.setOnClickListener(this);
        detailsText.setOnClickListener(this);
        copyCodeText.setOnClickListener(this);
        extractDetailIcon.setOnClickListener(this);
    }

    /**
     * Request code that onActivityResult matches before starting a transfer.
     */
    public final int REQUEST_CODE_CHOSE_TRANSFER_PATH = 1;

    /**
     * Only the request code and a non-null data intent are checked, not resultCode. A FileEntity
     * under box_intent_fileentity starts the transfer; a missing one does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOSE_TRANSFER_PATH && data != null) {
            FileEntity chooseFile = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
            if (chooseFile != null) {
                transferFile(chooseFile);
            }
        }
    }

    private void transferFile(FileEntity targetFile) {
        // Saves the record's files into the chosen folder through ExchangeManager, passing an
        // empty string as the fourth argument. Success refetches so the status and saved-in path
        // update. Errors are dropped without a message.
        ExchangeManager.getInstance().saveExchangeFiles(this, exchangeRecord, targetFile, "", new ExchangeManager.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                initData();
            }

            @Override
            public void onError(String info) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; only one branch runs per click.
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.img_extract_detail) {
            // Shows the record's extract block in a dialog, using the record from the last
            // successful fetch.
            ExtractDetailDialog.getInstance().show(this, exchangeRecord.getExtract());
        } else if (v.getId() == R.id.rl_baidu_list) {
            // For receive records (type 1), status 3 (transferring) and status 4 (abnormal path)
            // block the file list with a toast. All other cases open FerryListActivity with the
            // snapshot ids, the exchange type and the namespace string.
            if (1 == type) {
                if (3 == status) {
                    ContextBase.getInstance().showToastShort(R.string.exchange_detail_toast);
                    return;
                }
                if (4 == status) {
                    ContextBase.getInstance().showToastShort(R.string.exchange_detail_yichang_toast);
                    return;
                }
            }
            startActivity(new Intent(this, FerryListActivity.class)
                    .putExtra("snapshotNeid", snapshotNeid)
                    .putExtra("mSnapshotNsid", snapshotNsid)
                    .putExtra("exchange_type", exchangeType)
                    .putExtra("mSnapshotSendNamespace", snapshotNamespace));
        } else if (v.getId() == R.id.tv_source_url) {
            // Opens the main screen at the folder where the files were extracted. The path type is
            // copied only when it is "ent" or "self"; otherwise the FileEntity keeps its default
            // type.
            FileEntity fileEntity = new FileEntity();
            if (TextUtils.equals(extractPathType, "ent")) {
                fileEntity.pathType = "ent";
            } else if (TextUtils.equals(extractPathType, "self")) {
                fileEntity.pathType = "self";
            }
            fileEntity.path = extractPath;
            Bundle bundle = new Bundle();
            bundle.putSerializable("location_folder", fileEntity);
            Navigator.openMain(this, bundle);
        } else if (v.getId() == R.id.tv_retry) {
            // Retry is routed by the intent's exchangeType: outgoing relaunches the send and
            // incoming retries the receive.
            if (0 == exchangeType) {//重新发起物品
                relaunchExchange();
            } else if (1 == exchangeType) {//重新接收物品
                retryReceiveTask();
            }
        } else if (v.getId() == R.id.tv_transfer) {
            ExchangeManager.getInstance().openSpaceChooser(this, 1, sendNamespace);
        } else if (v.getId() == R.id.tv_details) {
            // Opens the approver list only when the entry reports a non-null approver list.
            if (null != approvalResourceEntry.getApproverList()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("approval_resource_entry", approvalResourceEntry);
                Navigator.openApproverList(this, bundle);
            }
        } else if (v.getId() == R.id.tv_copy_code) {
            // Copies the extract code from the last fetch and confirms with a toast. With no code,
            // nothing happens.
            if (!TextUtils.isEmpty(extractCode)) {
                StringUtils.copyToClipboard(extractCode, this);
                ContextBase.getInstance().showToastShort(R.string.copy_success);
            }
        }
    }

    private void relaunchExchange() {
        // Asks the server to resend, using the serial number from the record. Success toasts and
        // refetches so the new status shows; failure toasts the server message.
        ExchangeManager.getInstance().retrySendTask(recordSerialNumber, new ExchangeManager.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ContextBase.getInstance().showToastShort(R.string.exchange_launch_successful);
                initData();
            }

            @Override
            public void onError(String info) {
                ContextBase.getInstance().showToastShort(info);
            }
        });
    }

    /**
     * Rebuilds the approval levels from approvalResourceEntry.multiApprovers, one row per level,
     * in list order.
     */
    private void buildApproverList() {
        // Clearing first keeps repeated fetches from stacking duplicate rows.
        multipleApproveLayout.removeAllViews();
        for (int i = 0; i < approvalResourceEntry.multiApprovers.size(); i++) {
            MultiApprover multiApprover = approvalResourceEntry.multiApprovers.get(i);
            View view = null;
            // Levels with status 0, 1, 5 or 6 use the pending row. Status 0 gets the waiting icon
            // and the others the in-progress icon, followed by the approver names.
            if (multiApprover.status == 0 || multiApprover.status == 1 || multiApprover.status == 5 || multiApprover.status == 6) {
                view = LayoutInflater.from(this).inflate(com.zalsatec.basecontroller.R.layout.item_more_level_approver, null, false);
                TextView tv_approver_list = (TextView) view.findViewById(R.id.tv_approver_list);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_approve_status);
                View view_line = view.findViewById(R.id.line);
                if (multiApprover.status == 0) {
                    imageView.setImageDrawable(getDrawable(R.drawable.icon_approve_need));
                } else {
                    imageView.setImageDrawable(getDrawable(R.drawable.icon_approve_execute));
                }
                if (null != multiApprover.approvalUsers && multiApprover.approvalUsers.size() > 0) {
                    String userContent = "";
                    for (Approver approver : multiApprover.approvalUsers) {
                        userContent = userContent + approver.getName() + "、";
                    }
                    // Names are joined with "、" after each one, and the last character is cut off.
                    // Because the list is non-empty, that character is always the trailing
                    // separator. Example: A and B give "A、B、" and then "A、B".
                    String content = userContent.substring(0, userContent.length() - 1);
                    tv_approver_list.setText(getString(R.string.approver) + content);
                    // With several names, text that runs past two lines after layout is cut near
                    // the end of the second line and given a count suffix. A single name is
                    // ellipsized at the end instead.
                    if (multiApprover.approvalUsers.size() > 1) {
                        tv_approver_list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            public void onGlobalLayout() {
                                if (tv_approver_list.getLineCount() > 2) {
                                    // getLineEnd(1) is the character index where the second line
                                    // ends. The 12 characters before it are dropped to leave room
                                    // for "... " and the count. Example: a second line ending at
                                    // index 60 keeps the first 48 characters.
                                    int index = tv_approver_list.getLayout().getLineEnd(1);
                                    int offset = 12;
                                    String strOverflow = tv_approver_list.getText().subSequence(0, index - offset) + "... " + getString(R.string.approver_list_items, multiApprover.approvalUsers.size());
                                    tv_approver_list.setText(strOverflow);
                                }
                            }
                        });
                    } else {
                        tv_approver_list.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
                // Only the last row hides its connector line.
                if (i == approvalResourceEntry.multiApprovers.size() - 1) {
                    view_line.setVisibility(View.GONE);
                }
            } else if (multiApprover.status == 2 || multiApprover.status == 4) {
                // Levels with status 2 or 4 use the result row, which shows the handler, time,
                // comment and other members.
                final View view_temp = LayoutInflater.from(this).inflate(com.zalsatec.basecontroller.R.layout.item_more_level_approver_status, null, false);
                View view_line = view_temp.findViewById(R.id.line_2);
                TextView tv_approve_time = (TextView) view_temp.findViewById(R.id.tv_approve_time);
                TextView tv_approve_message = (TextView) view_temp.findViewById(R.id.tv_approve_message);
                final TextView tv_other_Member = (TextView) view_temp.findViewById(R.id.tv_other_Member);
                ImageView iv_approve_status = (ImageView) view_temp.findViewById(R.id.iv_approve_status);
                TextView tv_approver = (TextView) view_temp.findViewById(R.id.tv_approver);
                TextView tv_status = (TextView) view_temp.findViewById(R.id.tv_status);

                // Status 2 gets the fail icon, fail text and its own color; status 4 gets the
                // success counterparts.
                if (multiApprover.status == 2) {
                    iv_approve_status.setImageDrawable(getDrawable(R.drawable.icon_approve_fail));
                    tv_status.setTextColor(Color.parseColor("#FD4147"));
                    tv_status.setText(R.string.text_approve_state_fail);
                } else if (multiApprover.status == 4) {
                    iv_approve_status.setImageDrawable(getDrawable(R.drawable.icon_approve_success));
                    tv_status.setTextColor(Color.parseColor("#00D09B"));
                    tv_status.setText(R.string.text_approve_state_success);
                }
                // The handler name is followed by a full-width colon. With no handler, the
                // layout's text stays.
                if (null != multiApprover.handleApprover) {
                    tv_approver.setText(multiApprover.handleApprover.getName() + "：");
                }
                // Time, comment and other members share one rule. A present value is shown. A
                // missing value is hidden when approvalSystem is 1 and shown as a dash for any
                // other value. The time is parsed as a long and formatted like the apply time.
                if (!TextUtils.isEmpty(multiApprover.handleTime)) {
                    String promoteTime = DateUtil.formatWithPattern(Long.parseLong(multiApprover.handleTime), "yyyy/MM/dd HH:mm");
                    tv_approve_time.setText(getString(R.string.text_approve_time, promoteTime));
                } else if (approvalSystem == 1) {
                    tv_approve_time.setVisibility(View.GONE);
                } else {
                    tv_approve_time.setVisibility(View.VISIBLE);
                    tv_approve_time.setText(getString(R.string.text_approve_time, "-"));
                }
                if (!TextUtils.isEmpty(multiApprover.approvalComment)) {
                    tv_approve_message.setText(getString(R.string.text_approve_message, multiApprover.approvalComment));
                } else if (approvalSystem == 1) {
                    tv_approve_message.setVisibility(View.GONE);
                } else {
                    tv_approve_message.setVisibility(View.VISIBLE);
                    tv_approve_message.setText(getString(R.string.text_approve_message, "-"));
                }

                // Members are joined and, when there are several, cut to two lines with the same
                // trailing-separator trim and 12-character offset as the pending row.
                if (null != multiApprover.approvalUsers && multiApprover.approvalUsers.size() > 0) {
                    String userContent = "";
                    for (Approver approver : multiApprover.approvalUsers) {
                        userContent = userContent + approver.getName() + "、";
                    }
                    String content = userContent.substring(0, userContent.length() - 1);
                    tv_other_Member.setText(getString(R.string.text_approve_opther, content));
                    if (multiApprover.approvalUsers.size() > 1) {
                        MultiApprover finalMultiApprover = multiApprover;
                        tv_other_Member.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            public void onGlobalLayout() {
                                if (tv_other_Member.getLineCount() > 2) {
                                    int index = tv_other_Member.getLayout().getLineEnd(1);
                                    int offset = 12;
                                    String strOverflow = tv_other_Member.getText().subSequence(0, index - offset) + "... " + getString(R.string.approver_list_items, finalMultiApprover.approvalUsers.size());
                                    tv_other_Member.setText(strOverflow);
                                }
                            }
                        });
                    } else {
                        tv_other_Member.setEllipsize(TextUtils.TruncateAt.END);
                    }
                } else if (approvalSystem == 1) {
                    tv_other_Member.setVisibility(View.GONE);
                } else {
                    tv_other_Member.setVisibility(View.VISIBLE);
                    tv_other_Member.setText(getString(R.string.text_approve_opther, "-"));
                }
                if (i == approvalResourceEntry.multiApprovers.size() - 1) {
                    view_line.setVisibility(View.GONE);
                }
                // The handler is inserted at the front of the member list only after this row's
                // texts were built. The row therefore shows the handler apart from the others,
                // while the approver list screen, which reads the same entry, sees the handler
                // first.
                if (multiApprover.handleApprover != null && multiApprover.approvalUsers != null) {
                    multiApprover.approvalUsers.add(0, multiApprover.handleApprover);
                }
                view = view_temp;
            }
            // Each row is appended in level order.
            multipleApproveLayout.addView(view);
        }
    }

    private void retryReceiveTask() {
        // Asks the server to retry receiving, using the record's serial number. Success toasts the
        // msg field of the response and refetches; failure toasts the error text.
        ExchangeManager.getInstance().retryReceiveTask(recordSerialNumber, new ExchangeManager.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                String retryResult = jsonObject.optString("msg");
                ContextBase.getInstance().showToastShort(retryResult);
                initData();
            }

            @Override
            public void onError(String info) {
                ContextBase.getInstance().showToastShort(info);
            }
        });
    }
}
