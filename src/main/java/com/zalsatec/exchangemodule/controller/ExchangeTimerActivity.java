/*
 * Lets the user set up, or cancel, a timed exchange for the first file entity of the Exchange
 * passed in the intent. When the Exchange's current type is 2, onCreate only shows a confirmation
 * dialog whose positive button runs cancelTimer. Otherwise it builds a form where the receiver
 * field (usedField) and a channel, which selects one ExchangeRule, are chosen in other activities
 * and come back through onActivityResult under request codes 2 and 1. updateRuleView shows the
 * chosen rule's limits, and updateSubmitState enables the confirm button only once a channel is
 * selected and the account text is non-empty. Pressing it runs submitSetting, which sends the rule
 * id, the file's neid and nsid and usedField to the server and closes the screen on any reply.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.exchange.ExchangeChannel;
import com.zalsatec.baselibrary.model.exchange.ExchangeRule;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.api.request.ExchangeDispositionRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeTimerCancelRequest;
import com.zalsatec.exchangemodule.api.request.ExchangeTimerSetRequest;
import com.zalsatec.exchangemodule.keys.ExchangeParamKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ExchangeTimerActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide preference store, read only by initData to pick the default receiver field.
     */
    private static PreferenceStore userConfig = PreferenceStore.getInstance();
    private RelativeLayout accountLayout;
    private TextView accountText;
    private RelativeLayout channelLayout;
    private TextView channelText;
    private TextView folderNameText;
    private ImageView backButton;
    private List<FileEntity> fileEntities;
    private TextView titleText;
    private TextView submitButton;
    private Exchange exchange;
    /**
     * Name of the account field used for the receiver, set from preferences, then the server, then
     * the receiver screen; empty means none, which keeps the confirm button disabled.
     */
    private String usedField;
    /**
     * Index of the chosen channel; defaults to 0 and changes only when the channel screen returns
     * a position.
     */
    private int channelPosition;
    /**
     * True once a channel is chosen, either picked in the channel screen or preselected because
     * only one exists; one half of the submit condition.
     */
    private boolean channelSelected = false;
    private LinearLayout allowFileTypeLayout;
    private TextView allowFileTitle;
    private TextView allowFileContent;
    private TextView fileSizeText;
    private TextView cycleText;
    private LinearLayout fileSizeLayout;
    private LinearLayout fileLimitLayout;
    /**
     * Rule whose id submitSetting or cancelTimer sends; set by updateRuleView in setting mode and
     * by onCreate in cancel mode, and null before either.
     */
    private ExchangeRule rule;
    private ImageView channelArrow;

    private void updateAccountText() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5567, new Class[0], Void.TYPE).isSupported) {
            // Only the fixed exchange_myself label is shown, never the field value: any non-empty
            // usedField shows that label, an empty one blanks the text.
            if (TextUtils.isEmpty(this.usedField)) {
                this.accountText.setText("");
            } else {
                this.accountText.setText(R.string.exchange_myself);
            }

        }
    }

    private void updateSubmitState() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5571, new Class[0], Void.TYPE).isSupported) {
            // Tests the displayed account text, not usedField, so updateAccountText must run
            // first; e.g. a channel picked while usedField is "" leaves the button disabled.
            if (this.channelSelected && !TextUtils.isEmpty(this.accountText.getText())) {
                this.submitButton.setEnabled(true);
            } else {
                this.submitButton.setEnabled(false);
            }

        }
    }

    private ArrayList<ExchangeChannel> getChannelList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5572, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        } else {
            // Type 0 takes channels from the manual rules and type 1 from the timer rules, one per
            // rule in list order; any other type, such as 2, yields an empty list.
            int exchangeType = this.exchange.getCurrentType();
            ArrayList<ExchangeChannel> channelList = new ArrayList();
            if (exchangeType == 0) {
                for (ExchangeRule exchangeRule : this.exchange.getExchangeManuals()) {
                    channelList.add(exchangeRule.getExchangeChannel());
                }
            } else if (exchangeType == 1) {
                for (ExchangeRule exchangeRule : this.exchange.getExchangeTimers()) {
                    channelList.add(exchangeRule.getExchangeChannel());
                }
            }

            return channelList;
        }
    }

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5568, new Class[0], Void.TYPE).isSupported) {
            this.setContentView(R.layout.activity_exchange_timmer);
            BaseActivity.statusBarTintColor(this, -1);
            this.accountLayout = (RelativeLayout)this.findViewById(R.id.rl_exchange_account);
            this.accountText = (TextView)this.findViewById(R.id.et_exchange_account);
            this.backButton = (ImageView)this.findViewById(R.id.back);
            this.titleText = (TextView)this.findViewById(R.id.activity_title);
            this.folderNameText = (TextView)this.findViewById(R.id.tv_timer_exchange_folder_name);
            this.channelLayout = (RelativeLayout)this.findViewById(R.id.rl_exchange_channel);
            this.channelText = (TextView)this.findViewById(R.id.tv_exchange_channel);
            this.channelArrow = (ImageView)this.findViewById(R.id.iv_arrow_channel);
            this.fileLimitLayout = (LinearLayout)this.findViewById(R.id.ll_file_limit);
            this.submitButton = (TextView)this.findViewById(R.id.tv_link_share_link);
            this.allowFileTitle = (TextView)this.findViewById(R.id.tv_allow_file_title);
            this.allowFileContent = (TextView)this.findViewById(R.id.tv_allow_file_content);
            TextView fileSizeTitle = (TextView)this.findViewById(R.id.tv_single_file_upload_title);
            this.fileSizeText = (TextView)this.findViewById(R.id.tv_file_big);
            this.cycleText = (TextView)this.findViewById(R.id.tv_file_times);
            this.allowFileTypeLayout = (LinearLayout)this.findViewById(R.id.ll_allow_file_type);
            this.fileSizeLayout = (LinearLayout)this.findViewById(R.id.ll_file_size);
            LinearLayout cycleLayout = (LinearLayout)this.findViewById(R.id.ll_cycle);
            this.titleText.setText(R.string.exchange_setting);
            // The button starts disabled; only updateSubmitState turns it on once both a channel
            // and an account are set.
            this.submitButton.setVisibility(View.VISIBLE);
            this.submitButton.setText(R.string.ok);
            this.submitButton.setEnabled(false);
            // All four clickable views share this activity's onClick, which tells them apart by
            // view id.
            this.submitButton.setOnClickListener(this);
            this.backButton.setOnClickListener(this);
            this.channelLayout.setOnClickListener(this);
            this.accountLayout.setOnClickListener(this);
        }
    }

    private void submitSetting() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5577, new Class[0], Void.TYPE).isSupported) {
            // rule is non-null here because the button is only enabled once channelSelected is
            // set, which always happens alongside updateRuleView.
            String sendId = this.rule.getId();
            // Only the first file entity is sent; with no entities the tap does nothing and gives
            // no feedback.
            if (this.fileEntities.size() > 0) {
                long neid = (this.fileEntities.get(0)).neid;
                String nsid = (this.fileEntities.get(0)).nsid;
                BaseRequest request = new ExchangeTimerSetRequest();
                request.addParam(ExchangeParamKeys.sendIdKey, sendId).addParam(ExchangeParamKeys.neidKey, neid).addParam(ExchangeParamKeys.nsidKey, nsid).addParam(ExchangeParamKeys.usedFieldKey, this.usedField);
                RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onResult(int code, org.json.JSONObject response) {
                        if (!PatchProxy.proxy(new Object[]{code, response}, this, changeQuickRedirect, false, 5585, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                                // Success and failure both close the screen; a failure first
                                // toasts the server's "message" field.
                                if (code == 200) {
                                    ContextBase.getInstance().showToastShort(R.string.exchange_set_successful);
                                    ExchangeTimerActivity.this.finish();
                                } else {
                                    ContextBase.getInstance().showToastShort(response.optString("message"));
                                    ExchangeTimerActivity.this.finish();
                                }

                        }
                    }
                });
            }
        }
    }

    private void updateFolderName() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5576, new Class[0], Void.TYPE).isSupported) {
            // With no file entities the name keeps the layout's default text.
            if (!this.fileEntities.isEmpty()) {
                this.folderNameText.setText((this.fileEntities.get(0)).name);
            }

        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5566, new Class[0], Void.TYPE).isSupported) {
            // Default receiver field until the server tells which one to use
            if (EnvironmentUtils.isPrivateCloud()) {
                this.usedField = "slug";
            } else if (userConfig.isEmailCheck() && !TextUtils.isEmpty(userConfig.getUserEmail())) {
                this.usedField = "email";
            } else if (userConfig.isUserMobileChk() && !TextUtils.isEmpty(userConfig.getUserMobile())) {
                this.usedField = "mobile";
            } else {
                this.usedField = "";
            }

            BaseRequest request = new ExchangeDispositionRequest();
            request.addParam("type", 2);
            // Until this asynchronous reply arrives the account text stays blank, because onCreate
            // never calls updateAccountText itself; the confirm button cannot be enabled before
            // then unless the receiver screen returns first.
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResult(int code, org.json.JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{code, response}, this, changeQuickRedirect, false, 5584, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        if (code == 200) {
                            org.json.JSONObject data = response.optJSONObject("data");
                            if (data != null) {
                                // optString yields "" for a missing key, so the local default is
                                // kept unless the server names a field; e.g. a reply with
                                // usedField "mobile" replaces "email".
                                if (!"".equals(data.optString("usedField"))) {
                                    ExchangeTimerActivity.this.usedField = data.optString("usedField");
                                }

                                ExchangeTimerActivity.this.updateAccountText();
                                ExchangeTimerActivity.this.updateSubmitState();
                            }
                        } else {
                            // On failure this reply reads its text from "msg", and an empty one
                            // shows no toast.
                            String msg = response.optString("msg");
                            if (!TextUtils.isEmpty(msg)) {
                                ContextBase.getInstance().showToastShort(msg);
                            }
                        }

                    }
                }
            });
        }
    }

    private void updateRuleView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5574, new Class[0], Void.TYPE).isSupported) {
            // channelPosition indexes the same list getChannelList built the channels from. The
            // rule picked here is the one submitSetting sends.
            if (this.exchange.getCurrentType() == 0) {
                // Type 0 reads the manual rules; any other type reads the timer rules, since
                // cancel mode never reaches this method. A channelPosition outside the list throws
                // IndexOutOfBoundsException.
                this.rule = this.exchange.getExchangeManuals().get(this.channelPosition);
            } else {
                this.rule = this.exchange.getExchangeTimers().get(this.channelPosition);
            }
            this.channelText.setText(this.rule.getExchangeChannel().getName());
            // The limits block is shown once a rule is chosen; each row inside is then shown or
            // hidden by whether its limit is non-empty.
            this.fileLimitLayout.setVisibility(View.VISIBLE);
            String fileTypeLimit = this.rule.getFileTypeLimit();
            String fileSizeLimit = this.rule.getFileSizeLimit();
            if (!TextUtils.isEmpty(fileTypeLimit)) {
                this.allowFileTypeLayout.setVisibility(View.VISIBLE);
                // Limit type 0 titles the list as prohibited types and 1 as allowed types; any
                // other value leaves the title from before.
                if (this.rule.getFileTypeLimitType() == 0) {
                    this.allowFileTitle.setText(this.getString(R.string.exchange_file_type_prohibited_new));
                } else if (this.rule.getFileTypeLimitType() == 1) {
                    this.allowFileTitle.setText(this.getString(R.string.exchange_file_type_allow_new));
                }

                this.allowFileContent.setText(fileTypeLimit);
            } else {
                this.allowFileTypeLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(fileSizeLimit)) {
                this.fileSizeLayout.setVisibility(View.VISIBLE);
                this.fileSizeText.setText(fileSizeLimit);
            } else {
                this.fileSizeLayout.setVisibility(View.GONE);
            }

            // Cycle type 0 formats getCycle as a clock time and 1 as an hour interval; other
            // values keep the previous cycle text.
            if (this.rule.getCycleType() == 0) {
                this.cycleText.setText(this.getString(R.string.exchange_cycle_at_clock, new Object[]{this.rule.getCycle()}));
            } else if (this.rule.getCycleType() == 1) {
                this.cycleText.setText(this.getString(R.string.exchange_cycle_hour_time, new Object[]{this.rule.getCycle()}));
            }

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 5570, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 1 is the channel screen and 2 the receiver screen, both started from
            // onClick; results other than RESULT_OK change nothing.
            if (requestCode != 1) {
                if (requestCode == 2 && resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // A missing "used_field" extra gives null, which updateAccountText treats
                        // like empty, blanking the account and disabling submit.
                        this.usedField = bundle.getString("used_field");
                        this.updateAccountText();
                        this.updateSubmitState();
                    }
                }
            } else if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // A missing position extra reads as 0. updateRuleView runs before
                    // channelSelected is set, and updateSubmitState last, so the enable check sees
                    // both the new rule and the flag.
                    this.channelPosition = bundle.getInt("exchange_channel_position");
                    this.updateRuleView();
                    this.channelSelected = true;
                    this.updateSubmitState();
                }
            }

        }
    }

    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5569, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = v.getId();
            if (id == R.id.back) {
                this.finish();
            } else if (id == R.id.rl_exchange_account) {
                Intent intent = new Intent(this, ExchangeReceiverActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("path_type", "self");
                // The current usedField is passed along; the choice comes back under request code
                // 2 in the "used_field" extra read by onActivityResult.
                bundle.putInt("exchange_type", 1);
                bundle.putString("used_field", this.usedField);
                intent.putExtras(bundle);
                this.startActivityForResult(intent, 2);
            } else if (id == R.id.rl_exchange_channel) {
                ArrayList<ExchangeChannel> channelList = this.getChannelList();
                Intent channelIntent = new Intent(this, ExchangeChannelSelectActivity.class);
                Bundle channelBundle = new Bundle();
                // The channel list and current index are passed; the pick returns under request
                // code 1 as "exchange_channel_position", an index into the same list order.
                channelBundle.putSerializable("exchange_channel", channelList);
                channelBundle.putSerializable("exchange_channel_position", this.channelPosition);
                channelIntent.putExtras(channelBundle);
                this.startActivityForResult(channelIntent, 1);
            } else if (id == R.id.tv_link_share_link) {
                // Reachable only while the button is enabled, which means a rule and an account
                // are set.
                this.submitSetting();
            }

        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5565, new Class[]{Bundle.class}, Void.TYPE).isSupported) {

            super.onCreate(savedInstanceState);
            // The Exchange must be in the intent extras under "exchange"; without extras getExtras
            // returns null and this line throws.
            this.exchange = (Exchange)this.getIntent().getExtras().get("exchange");
            this.fileEntities = this.exchange.getFileEntities();
            // Cancel mode: the content view is never set and no views are looked up, so nothing
            // that touches views may run on this path; the screen only hosts the dialog.
            if (this.exchange.getCurrentType() == 2) {
                // The first timer-cancel rule supplies the id cancelTimer sends; an empty list
                // throws here.
                this.rule = this.exchange.getExchangeTimerCancels().get(0);
                Dialogs.showConfirm(this, R.string.exchange_timer_cancel_tips, R.string.exchange_timer_cancel_body, new Dialogs.ConfirmCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onPositive() {

                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5582, new Class[0], Void.TYPE).isSupported) {
                            ExchangeTimerActivity.this.cancelTimer();
                        }
                    }

                    // Declining closes the screen without any request.
                    public void onNegative() {

                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5583, new Class[0], Void.TYPE).isSupported) {
                            ExchangeTimerActivity.this.finish();
                        }
                    }
                });
            } else {
                // initViews must come first because the other steps use its views.
                // updateSubmitState follows preselectSingleChannel so a preselected single channel
                // counts. initData replies asynchronously and refreshes the state again itself.
                this.initViews();
                this.initData();
                this.preselectSingleChannel();
                this.updateSubmitState();
                this.updateFolderName();
            }

        }
    }

    private void cancelTimer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5578, new Class[0], Void.TYPE).isSupported) {
            String sendId = this.rule.getId();
            // With no file entities there is nothing to cancel, so the screen closes without a
            // request.
            if (this.fileEntities.isEmpty()) {
                this.finish();
                return;
            }
            long neid = (this.fileEntities.get(0)).neid;
            String nsid = (this.fileEntities.get(0)).nsid;
            BaseRequest request = new ExchangeTimerCancelRequest();
            request.addParam(ExchangeParamKeys.sendIdKey, sendId).addParam(ExchangeParamKeys.neidKey, neid).addParam(ExchangeParamKeys.nsidKey, nsid);
            RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onResult(int code, org.json.JSONObject response) {
                    if (!PatchProxy.proxy(new Object[]{code, response}, this, changeQuickRedirect, false, 5586, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            // Unlike submitSetting, a failed cancel only toasts the server message
                            // and leaves the screen open.
                            if (code == 200) {
                                ContextBase.getInstance().showToastShort(R.string.exchange_set_successful);
                                ExchangeTimerActivity.this.finish();
                            } else {
                                ContextBase.getInstance().showToastShort(response.optString("message"));
                            }

                    }
                }
            });
        }
    }

    private void preselectSingleChannel() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5573, new Class[0], Void.TYPE).isSupported) {
            ArrayList<ExchangeChannel> channels = this.getChannelList();
            // With a single channel there is nothing to choose, so it is preselected
            if (channels != null && channels.size() == 1) {
                this.channelSelected = true;
                // Disabling the layout stops its clicks, so the channel screen can no longer be
                // opened, and the arrow icon changes to match.
                this.channelArrow.setImageResource(R.drawable.setting_arrow_right);
                this.channelLayout.setEnabled(false);
                this.channelText.setText((channels.get(0)).getName());
                this.updateRuleView();
            }

        }
    }
}
