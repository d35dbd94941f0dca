/*
 * Lets the user send a list of files from a shared Exchange through an exchange channel to a
 * receiver, optionally with an extraction code and an approval step. onCreate reads the exchange
 * and its files, picks a default receiver mode, asks the server for the disposition, binds the
 * views and preselects the channel if there is exactly one. Picking a channel (request 1) loads
 * its ExchangeRule through showRule, which drives the code and file-limit views. Picking a
 * receiver (request 2) updates sendWay, usedField and receiver. On submit the rule's approve flag
 * either launches the exchange at once or routes through an approval screen (request 101) whose
 * result launches it.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.exchange.ExchangeChannel;
import com.zalsatec.baselibrary.model.exchange.ExchangeRule;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.adapter.ExchangeFileAdapter;
import com.zalsatec.exchangemodule.api.request.ExchangeDispositionRequest;
import com.zalsatec.exchangemodule.helper.ExchangeLauncher;
import com.zalsatec.exchangemodule.helper.ExchangeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here begins with PatchProxy.proxy; when the returned result isSupported, the
 * redirected implementation has already handled the call and the method returns at once, with the
 * redirected result for methods that return a value.
 */
public class ExchangeManualActivity extends BaseActivity implements View.OnClickListener, PrivateLinkApprovalMenu.ApprovalInfoListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; each anonymous class below declares its
     * own field of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request code of the receiver screen; the channel screen uses 1 and the approval screen uses
     * 101, and onActivityResult switches on these three values.
     */
    public static final int REQUEST_CODE_EXCHANGE_MODE_SELECT = 2;
    private PrivateLinkApprovalMenu approvalMenu;
    private ImageView backButton;
    private RelativeLayout channelLayout;
    private TextView channelText;
    private ImageView channelArrow;
    private RelativeLayout accountLayout;
    private TextView accountText;
    private ImageView accountClearButton;

    /**
     * Read from the exchange in onCreate. Deletions in the file list edit this list, and
     * submission passes it as is. The first element's pathType is used throughout as the path type
     * of the whole send.
     */
    private List<FileEntity> fileEntities;
    private LinearLayout fileLimitLayout;
    private TextView filesCountText;
    private ListView fileListView;
    private TextView submitButton;
    private TextView titleText;
    private LinearLayout allowFileTypeLayout;
    private LinearLayout fileSizeLayout;
    private TextView fileTypeTitle;
    private TextView allowFileContent;
    private TextView fileSizeText;
    private Exchange exchange;
    /**
     * Source of the signed-in user's slug, email, mobile and their verification flags, used both
     * for the default receiver mode and for the approval receiver.
     */
    private static PreferenceStore userInfo = PreferenceStore.getInstance();
    /**
     * Set only on submit when sendWay is 1, from the account text; in the other mode it stays null
     * and is passed to the launcher as null.
     */
    private String receiverAccount = null;
    /**
     * Holds the approval text from the approval screen or the approval menu; it stays null for a
     * direct submit.
     */
    private String approveInfo = null;
    private ScrollView scrollView;
    /**
     * Stays empty unless, on submit, the code switch is on and the code text is non-empty.
     */
    private String extractCode = "";
    /**
     * Assigned by showRule from channelPosition; it stays null until a channel is preselected or
     * picked.
     */
    private ExchangeRule rule;
    private CheckSwitchButton codeSwitch;
    private RelativeLayout codeSettingLayout;
    private ImageView retryButton;
    private TextView codeText;
    private TextView codeDetailText;
    private LinearLayout selfModeLayout;
    private TextView noCodeText;
    private TextView codeExplainText;
    private TextView tipText;
    /**
     * 0 sends to the user's own account, shown as the "myself" label; 1 sends to a receiver
     * account that the user enters or picks.
     */
    private int sendWay;
    private String receiver;
    /**
     * One of "slug", "email", "mobile" or "custom", chosen locally in initData and then possibly
     * replaced by the server or the receiver screen.
     */
    private String usedField;
    /**
     * Index into the manual or timer rule list; it starts at 0, which is also the only index when
     * a single channel is preselected.
     */
    private int channelPosition;
    /**
     * One of the two conditions for enabling submit; it becomes true only after showRule has set
     * rule.
     */
    private boolean channelChosen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5478, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The exchange comes from a static on ContextBase, so it must be set before this activity
        // starts; every later step reads from it.
        exchange = ContextBase.mExchange;
        fileEntities = exchange.getFileEntities();
        // initData needs only fileEntities and userInfo, while the steps after initViews work on
        // the views it binds.
        initData();
        initViews();
        updateSelfModeVisibility();
        // Runs before updateSubmitState so that, with one channel, submit can be enabled straight
        // away.
        preselectSingleChannel();
        updateSubmitState();
        initFileList();
    }

    /**
     * With no channel or with several, this returns and leaves the row enabled for the user to
     * pick.
     */
    private void preselectSingleChannel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<ExchangeChannel> exchangeChannels = getExchangeChannels();
        if (exchangeChannels == null || exchangeChannels.size() != 1) {
            return;
        }

        // With only one channel there is nothing to choose, so it is selected and locked
        channelChosen = true;
        channelArrow.setImageResource(R.drawable.setting_arrow_define);
        channelLayout.setEnabled(false);
        if (exchangeChannels.get(0) != null) {
            channelText.setText(exchangeChannels.get(0).getName());
        }
        // Loads the rule at channelPosition 0, the index of the only channel.
        showRule();
    }

    /**
     * With sendWay 0 the account shows the "myself" label and the success tip. With sendWay 1 the
     * account shows receiver: an empty receiver gives the no-receiver tip, and a set receiver
     * gives the upload tip for "ent" files or the success tip otherwise.
     */
    private void showReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5479, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (sendWay == 0) {
            accountText.setText(R.string.exchange_myself);
            tipText.setText(R.string.exchange_receiver_success_text);
        } else {
            // If the server picks sendWay 1 before a receiver is chosen, receiver is still null,
            // so the field shows empty text and submit stays disabled.
            accountText.setText(receiver);
            if (TextUtils.equals(fileEntities.get(0).pathType, "ent")) {
                if (TextUtils.isEmpty(receiver)) {
                    tipText.setText(R.string.exchange_receiver_no_text);
                } else {
                    tipText.setText(R.string.exchange_receiver_upload_text);
                }
            } else {
                if (TextUtils.isEmpty(receiver)) {
                    tipText.setText(R.string.exchange_receiver_no_text);
                } else {
                    tipText.setText(R.string.exchange_receiver_success_text);
                }
            }
        }

    }

    /**
     * Enables submit only when a channel is chosen and the account text is non-empty. For example,
     * with a channel chosen, sendWay 1 and no receiver yet, the text is empty and submit stays
     * off. With sendWay 0 the text holds the "myself" label, so only the channel matters.
     */
    private void updateSubmitState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5488, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (channelChosen && !TextUtils.isEmpty(accountText.getText())) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /**
     * The self-mode block is shown only when the first file's path type is "self".
     */
    private void updateSelfModeVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(fileEntities.get(0).pathType, "self")) {
            selfModeLayout.setVisibility(View.VISIBLE);
        } else {
            selfModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * For type 0 the channels come from the manual rules and for type 1 from the timer rules, in
     * the same order as those rules. So a position picked in the channel list indexes the matching
     * rule in showRule. Any other type gives an empty list, never null.
     */
    private ArrayList<ExchangeChannel> getExchangeChannels() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5486, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        int type = exchange.getCurrentType();
        ArrayList<ExchangeChannel> channels = new ArrayList<>();
        if (type == 0) {
            for (ExchangeRule rule : exchange.getExchangeManuals()) {
                channels.add(rule.getExchangeChannel());
            }
        } else if (type == 1) {
            for (ExchangeRule rule : exchange.getExchangeTimers()) {
                channels.add(rule.getExchangeChannel());
            }
        }
        return channels;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5481, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_exchange_manual);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        backButton = findViewById(R.id.back);
        titleText = findViewById(R.id.activity_title);
        channelLayout = findViewById(R.id.rl_exchange_channel);
        channelText = findViewById(R.id.tv_exchange_channel);
        channelArrow = findViewById(R.id.iv_arrow_channel);

        accountLayout = findViewById(R.id.rl_exchange_account);
        accountText = findViewById(R.id.et_exchange_account);
        accountClearButton = findViewById(R.id.iv_account_clear);

        fileLimitLayout = findViewById(R.id.ll_file_limit);
        filesCountText = findViewById(R.id.tv_exchange_files_count);
        fileListView = findViewById(R.id.lv_exchange_files);

        submitButton = findViewById(R.id.tv_link_share_link);
        approvalMenu = findViewById(R.id.exchange_approval_menu);

        allowFileTypeLayout = findViewById(R.id.ll_allow_file_type);
        fileSizeLayout = findViewById(R.id.ll_file_size);
        fileTypeTitle = findViewById(R.id.tv_allow_file_title);
        allowFileContent = findViewById(R.id.tv_allow_file_content);

        codeSwitch = findViewById(R.id.btn_code);
        codeSettingLayout = findViewById(R.id.rl_code_setting);
        retryButton = findViewById(R.id.iv_retry);
        codeText = findViewById(R.id.tv_code_text);
        codeDetailText = findViewById(R.id.tv_code_detail_text);
        fileSizeText = findViewById(R.id.tv_file_big);
        selfModeLayout = findViewById(R.id.ll_self_mode);
        noCodeText = findViewById(R.id.tv_no_code);
        codeExplainText = findViewById(R.id.tv_code_explain_text);
        tipText = findViewById(R.id.tv_exchange_tip_text);


        // Until showRule applies a rule, the code switch and code views are hidden and only the
        // no-code text is shown.
        titleText.setText(R.string.exchange_send_new);
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setText(R.string.ok);
        submitButton.setEnabled(false);
        codeSwitch.setVisibility(View.GONE);
        noCodeText.setVisibility(View.VISIBLE);
        codeSettingLayout.setVisibility(View.GONE);
        codeExplainText.setVisibility(View.GONE);
        codeText.setVisibility(View.GONE);

        retryButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        channelLayout.setOnClickListener(this);
        accountClearButton.setOnClickListener(this);
        approvalMenu.setOnApprovalInfoListener(this);
        accountLayout.setOnClickListener(this);
        // Swaps between the code-setting block and the explanation text. setChecked in showRule
        // also reaches this listener when it changes the state.
        codeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5496, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (isChecked) {
                    codeSettingLayout.setVisibility(View.VISIBLE);
                    codeText.setVisibility(View.VISIBLE);
                    codeExplainText.setVisibility(View.GONE);
                } else {
                    codeSettingLayout.setVisibility(View.GONE);
                    codeText.setVisibility(View.GONE);
                    codeExplainText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5482, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.rl_exchange_account) {
            // The receiver screen gets the path type, the current account text and the field in
            // use. In custom mode (sendWay 1) the field is always sent as "custom".
            Intent intent = new Intent(this, ExchangeReceiverActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("path_type", fileEntities.get(0).pathType);
            bundle.putInt("exchange_type", 0);
            bundle.putString("receiver_text", accountText.getText().toString());
            if (sendWay == 1) {
                bundle.putString("used_field", "custom");
            } else {
                bundle.putString("used_field", usedField);
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_EXCHANGE_MODE_SELECT);
        } else if (viewId == R.id.iv_retry) {
            // Asks for a new extraction code and shows it in codeDetailText, where submit reads it
            // back. An error message is shown as a toast.
            ExchangeManager.getInstance().resetCode(new ExchangeManager.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(org.json.JSONObject data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5497, new Class[]{org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (data != null) {
                        String newCode = data.optString("extractCode");
                        codeDetailText.setText(newCode);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5498, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ContextBase.getInstance().showToastShort(msg);
                }
            });
        } else if (viewId == R.id.rl_exchange_channel) {
            ArrayList<ExchangeChannel> exchangeChannels = getExchangeChannels();
            Intent intent = new Intent(this, ExchangeChannelSelectActivity.class);
            Bundle bundle = new Bundle();
            // The current position goes with the channels so the select screen can mark it; the
            // picked position comes back under the same key with request code 1.
            bundle.putSerializable("exchange_channel", exchangeChannels);
            bundle.putSerializable("exchange_channel_position", channelPosition);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else if (viewId == R.id.tv_link_share_link) {
            // Only the manual type (0) is submitted from here; for any other type the click does
            // nothing.
            if (exchange.getCurrentType() == 0) {
                if (sendWay == 1) {
                    receiverAccount = accountText.getText().toString();
                    // An empty account stops the submit with a toast before anything is sent.
                    if (TextUtils.isEmpty(receiverAccount)) {
                        ContextBase.getInstance().showToastShort(R.string.exchange_input_account);
                        return;
                    }
                }

                // If the switch is off or the code text is empty, extractCode keeps its earlier
                // value, which is "" unless set by an earlier submit.
                if (codeSwitch.isChecked() && !TextUtils.isEmpty(codeDetailText.getText().toString()))
                    extractCode = codeDetailText.getText().toString();

                // An approve value of 0 sends at once and 1 opens the approval screen; any other
                // value does nothing.
                if (rule.getApprove() == 0) {
                    submitExchange();
                } else if (rule.getApprove() == 1) {
                    ApprovalResourceEntry entry = new ApprovalResourceEntry();
                    entry.setApproverFileList(fileEntities);
                    entry.exchangeMultiApprovers = rule.exchangeMultiApprovers;
                    entry.setApprovalSystem(rule.getApproval_system());
                    if (rule.getApproval_system() == 1) {
                        // For approval system 1 the shown name is the first user of the first
                        // approver group, or "" when there are no groups or that group has no
                        // users.
                        entry.setApprovalSystemName(rule.exchangeMultiApprovers != null && rule.exchangeMultiApprovers.size() > 0 && rule.exchangeMultiApprovers.get(0).approvalUsers.size() > 0 ? rule.exchangeMultiApprovers.get(0).approvalUsers.get(0).name : "");
                    }

                    entry.channelName = channelText.getText().toString();

                    // In custom mode the approval receiver is the typed account. Otherwise it is
                    // the user's own slug, email or mobile, picked by usedField; for any other
                    // field value recever is left unset.
                    if ((sendWay == 1)) {
                        entry.recever = accountText.getText().toString();
                    } else {
                        switch (usedField) {
                            case "slug":
                                entry.recever = userInfo.getUserSlug();
                                break;
                            case "email":
                                entry.recever = userInfo.getUserEmail();
                                break;
                            case "mobile":
                                entry.recever = userInfo.getUserMobile();
                                break;
                        }
                    }

                    // The path is the space name plus the first file's path, reduced to its parent
                    // by getParentPath. Path types other than "ent" and "self" pass an empty path.
                    String path = "";
                    if (fileEntities.get(0).pathType.equals("ent")) {
                        path = PreferenceStore.getInstance().getCompanySpaceName() + fileEntities.get(0).path;
                    } else if (fileEntities.get(0).pathType.equals("self")) {
                        path = PreferenceStore.getInstance().getSelfSpaceName() + fileEntities.get(0).path;
                    }
                    entry.exchangePath = AppUtil.getParentPath(path);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("approval_resource_entry", entry);
                    bundle.putBoolean("approval_from_exchange", true);
                    // The result comes back to onActivityResult under 101, which stores the
                    // approval text and submits.
                    Navigator.openInitiateApprovalWithRequest((Context) this, bundle, 101);
                }
            }
        }

    }

    /**
     * The default receiver mode is picked in order: a private cloud uses the slug; otherwise a
     * verified, non-empty email; then a verified, non-empty mobile; else custom entry with sendWay
     * 1.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (EnvironmentUtils.isPrivateCloud()) {
            usedField = "slug";
            sendWay = 0;
        } else if (userInfo.isEmailCheck() && !TextUtils.isEmpty(userInfo.getUserEmail())) {
            usedField = "email";
            sendWay = 0;
        } else if (userInfo.isUserMobileChk() && !TextUtils.isEmpty(userInfo.getUserMobile())) {
            usedField = "mobile";
            sendWay = 0;
        } else {
            usedField = "custom";
            sendWay = 1;
        }
        BaseRequest request = new ExchangeDispositionRequest();
        // The disposition request sends type 0 for files in the self space and 1 for any other
        // path type.
        if (TextUtils.equals(fileEntities.get(0).pathType, "self")) {
            request.addParam("type", 0);
        } else {
            request.addParam("type", 1);
        }
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(statusCode), response}, this, changeQuickRedirect, false, 5495, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    // A 200 response with a data object may replace usedField and sendWay, and
                    // then the receiver and submit state are refreshed. A 200 without data changes
                    // nothing.
                    org.json.JSONObject data = response.optJSONObject("data");
                    if (data != null) {
                        if (data.optString("usedField") != "") {
                            usedField = data.optString("usedField");
                        }
                        if (data.optString("sendWay") != "") {
                            sendWay =  data.optInt("sendWay");
                        }
                        showReceiver();
                        updateSubmitState();
                    }
                } else {
                    // On any other status the server's msg is shown if present, and the receiver
                    // view is not refreshed.
                    String msg = response.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToastShort(msg);
                    }
                }
            }
        });

    }

    /**
     * Loads the rule for channelPosition and shows its name, extraction-code setting and file
     * limits.
     */
    private void showRule() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5489, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int type = exchange.getCurrentType();
        if (type == 0) {
            rule = exchange.getExchangeManuals().get(channelPosition);
        } else if (type == 1) {
            rule = exchange.getExchangeTimers().get(channelPosition);
        }
        if (rule.getExchangeChannel() != null) {
            channelText.setText(rule.getExchangeChannel().getName());
        }

        // With isExtract 0 the switch is forced off and hidden, and only the no-code text shows.
        // With 1 it is forced on and the code block shows. A stored non-zero code such as 1234 is
        // shown as the text "1234".
        if (rule.getIsExtract() == 0) {
            codeSwitch.setChecked(false);
            codeSwitch.setVisibility(View.GONE);
            codeSettingLayout.setVisibility(View.GONE);
            codeExplainText.setVisibility(View.GONE);
            codeText.setVisibility(View.GONE);
            noCodeText.setVisibility(View.VISIBLE);
            noCodeText.setText(getResources().getString(R.string.no_exchange_code));
        } else if (rule.getIsExtract() == 1) {
            codeSwitch.setChecked(true);
            codeSwitch.setVisibility(View.VISIBLE);
            codeSettingLayout.setVisibility(View.VISIBLE);
            codeExplainText.setVisibility(View.GONE);
            codeText.setVisibility(View.VISIBLE);
            noCodeText.setVisibility(View.GONE);
            if (rule.getExtractCode() != 0) {
                codeDetailText.setText(rule.getExtractCode() + "");
            }
        }

        String fileTypeLimit = rule.getFileTypeLimit();
        String fileSizeLimit = rule.getFileSizeLimit();
        // The limits block is hidden only when both limits are empty. Otherwise each row shows on
        // its own. A type-limit type of 0 titles the list as prohibited and 1 as allowed.
        if (TextUtils.isEmpty(fileTypeLimit) && TextUtils.isEmpty(fileSizeLimit)) {
            fileLimitLayout.setVisibility(View.GONE);
        } else {
            fileLimitLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(fileTypeLimit)) {
                allowFileTypeLayout.setVisibility(View.VISIBLE);
                if (rule.getFileTypeLimitType() == 0) {
                    fileTypeTitle.setText(getString(R.string.exchange_file_type_prohibited_new));
                } else if (rule.getFileTypeLimitType() == 1) {
                    fileTypeTitle.setText(getString(R.string.exchange_file_type_allow_new));
                }
                allowFileContent.setText(fileTypeLimit);
            } else {
                allowFileTypeLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(fileSizeLimit)) {
                fileSizeLayout.setVisibility(View.VISIBLE);
                fileSizeText.setText(fileSizeLimit);
            } else {
                fileSizeLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 5483, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the channel screen, 2 the receiver screen and 101 the approval screen. In
        // every case a result other than RESULT_OK leaves all state as it was.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        channelPosition = bundle.getInt("exchange_channel_position");
                        // showRule runs before channelChosen is set, so rule is already in place
                        // whenever submit can be enabled.
                        showRule();
                        channelChosen = true;
                        updateSubmitState();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // sendWay and usedField are replaced by the receiver screen's choice, even
                        // if the server set them earlier.
                        sendWay = bundle.getInt("send_way");
                        usedField = bundle.getString("used_field");
                        String hintText = bundle.getString("receiver");
                        if (!TextUtils.isEmpty(hintText)) {
                            // The receiver is trimmed. A null or empty value is stored as "" so
                            // that showReceiver shows the no-receiver tip.
                            receiver = hintText.trim();
                        } else {
                            receiver = "";
                        }
                        showReceiver();
                        updateSubmitState();
                    }
                }
                break;
            case 101:
                if (resultCode == RESULT_OK) {
                    approveInfo = data.getStringExtra("approve_info");
                    submitExchange();
                }
                break;
        }
    }

    @Override
    public void onApprovalInfo(List<FileEntity> selectFiles, String approvalInfo) {
        if (PatchProxy.proxy(new Object[]{selectFiles, approvalInfo}, this, changeQuickRedirect, false, 5485, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        approveInfo = approvalInfo;
        submitExchange();
    }

    /**
     * Required by the approval listener interface; this screen needs no action when the bottom
     * button starts or stops showing.
     */
    @Override
    public void startBottomButtonToDisplay() {
    }

    @Override
    public void finishBottomButtonDisplaying() {
    }

    /**
     * Sends the files with the current rule id, receiver account, approval text, extraction code,
     * sendWay and usedField. On success it opens the exchange space and closes this screen. On
     * failure it only hides the progress, so the user can submit again.
     */
    private void submitExchange() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5492, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        showProgress();
        ExchangeLauncher.getInstance().launchExchange(fileEntities, rule.getId(), receiverAccount, approveInfo, extractCode, sendWay, usedField, new ExchangeLauncher.LaunchCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5501, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                Navigator.openExchangeSpace((Context) ExchangeManualActivity.this);
                finish();
            }

            @Override
            public void onFailure() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5502, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
            }
        });
    }

    private void initFileList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5491, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The count text is formatted with the current number of files and is updated again after
        // each delete.
        filesCountText.setText(getString(R.string.exchange_content, fileEntities.size()));

        final ExchangeFileAdapter adapter = new ExchangeFileAdapter(this, fileEntities);
        // The adapter shares fileEntities, so a removal from the list followed by
        // notifyDataSetChanged is enough to update the rows.
        fileListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setDeleteListener(new ExchangeFileAdapter.FileDeleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDelete(FileEntity file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 5499, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The file is removed from the same list that submission and the get(0) lookups
                // read. The last remaining file is kept so those lookups never see an empty list.
                if (fileEntities.size() <= 1) {
                    return;
                }
                fileEntities.remove(file);
                filesCountText.setText(getString(R.string.exchange_content, fileEntities.size()));
                adapter.notifyDataSetChanged();
            }
        });
        // Keeps the outer ScrollView from stealing touches while the file list is being scrolled
        fileListView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 5500, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                // ACTION_DOWN asks the scroll view to stop intercepting and ACTION_CANCEL releases
                // it. Returning false lets the list view still handle the event itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }

}
