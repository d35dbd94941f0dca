/*
 * Displays the user's exchange receive rule. onCreate gets the shared PreferenceStore, then
 * initViews binds the views and uses the store to choose whether the rule content or an empty
 * notice is shown. After that, initData fetches the rules asynchronously through ExchangeManager.
 * The success callback parses the response and fills the title and text views from the first rule,
 * and an error only shows a toast. path and sendNamespace are set from the fetched rule and read
 * only inside that callback.
 */
package com.zalsatec.exchangemodule.controller;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.exchange.ReceiveRule;
import com.zalsatec.baselibrary.model.exchange.fastJsonResponseEntry.ReceiveRuleResponseEntry;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.EmptyView;
import com.zalsatec.exchangemodule.R;
import com.zalsatec.exchangemodule.helper.ExchangeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ReceiveRuleActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView receiveRuleTitle;
    private TextView childRuleText;
    private TextView receiveRuleText;

    private String path;
    private String sendNamespace;

    private TextView titleText;
    private ImageView backButton;
    private EmptyView emptyView;
    private ScrollView contentScrollView;

    private PreferenceStore spaceHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A Robust patch, when present, replaces the method body; each method and callback below
        // has the same guard.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5656, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Must be assigned before initViews, which reads it to decide which view is visible.
        spaceHelper = PreferenceStore.getInstance();

        initViews();
        initData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_exchange_receive_rule);

        backButton = (ImageView) findViewById(R.id.back);
        titleText = (TextView) findViewById(R.id.activity_title);
        receiveRuleTitle = (TextView) findViewById(R.id.tv_receive_rule_title);
        receiveRuleText = (TextView) findViewById(R.id.tv_receive_rule);
        childRuleText = (TextView) findViewById(R.id.tv_child_rule);
        titleText.setText(R.string.exchange_receive_rule);

        emptyView = (EmptyView) findViewById(R.id.empty_view);
        contentScrollView = (ScrollView) findViewById(R.id.ll_receive_rule);

        // The empty notice here offers no action, so its button is turned off.
        emptyView.setButtonEnable(false);

        // The rule content gives way to the empty notice in four cases: the personal-space feature
        // is disabled, the user has no personal space, the user has no personal documents, or the
        // role is admin. Only when none of these holds is the scroll view shown.
        if (spaceHelper.getDisablePersonalSpaceState() || !spaceHelper.isPersonSpace(ContextBase.userId) || !spaceHelper.isPersonalDocuments(ContextBase.userId) || "admin".equals(spaceHelper.getUserRole())) {
            contentScrollView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getString(R.string.receive_rule_no_person_space));
            emptyView.setDrawable(R.drawable.icon_empty_receive_rule);
        } else {
            contentScrollView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5659, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Closes the screen directly without any result.
                ReceiveRuleActivity.this.finish();
            }
        });
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5658, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request runs whichever view initViews made visible, so the rule text views are
        // filled even while they are hidden.
        ExchangeManager.getInstance().getReceiveRules(new ExchangeManager.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(JSONObject response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5660, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The org.json object is turned back into a string so fastjson can bind it to the
                // entry class.
                ReceiveRuleResponseEntry responseEntry = JSON.parseObject(response.toString(), ReceiveRuleResponseEntry.class);
                // Only the first rule in the list is used. A total of zero falls to the else
                // branch, which shows the same default-rule text as receive path type 0.
                if (responseEntry.getTotal() > 0) {
                    ReceiveRule receiveRule = responseEntry.getList().get(0);
                    if (receiveRule != null) {
                        sendNamespace = receiveRule.getSendNamespace();
                        path = receiveRule.getPath();
                    }

                    // Type 0 shows the default rule with the extra child line, and any other value
                    // is treated as a custom path with the child line hidden.
                    if (receiveRule.getReceivePathType() == 0) {
                        childRuleText.setVisibility(View.VISIBLE);
                        receiveRuleTitle.setText(R.string.exchange_default_receive_rule);
                        receiveRuleText.setText(R.string.exchange_receive_rule_same_path);
                        childRuleText.setText(R.string.exchange_receive_rule_receive_save);
                    } else {
                        childRuleText.setVisibility(View.GONE);
                        receiveRuleTitle.setText(R.string.exchange_custom_receive_rule);
                        // With an empty or null path no branch runs, so the rule text keeps its
                        // layout value.
                        if (!TextUtils.isEmpty(path)) {
                            // A root path shows only the space name, and any other path is
                            // appended to it. For example, namespace 0 with path /docs shows the
                            // company space name followed by /docs.
                            if (path.equals("/")) {
                                // Namespace 0 picks the company space name and 1 the personal one;
                                // other numbers leave the text unchanged. Integer.valueOf throws
                                // NumberFormatException for a null or non-numeric value.
                                if (Integer.valueOf(sendNamespace) == 0) {
                                    receiveRuleText.setText(PreferenceStore.getInstance().getCompanySpaceName());
                                } else if (1 == Integer.valueOf(sendNamespace)) {
                                    receiveRuleText.setText(PreferenceStore.getInstance().getSelfSpaceName());
                                }
                            } else {
                                if (Integer.valueOf(sendNamespace) == 0) {
                                    receiveRuleText.setText(PreferenceStore.getInstance().getCompanySpaceName() + path);
                                } else if (1 == Integer.valueOf(sendNamespace)) {
                                    receiveRuleText.setText(PreferenceStore.getInstance().getSelfSpaceName() + path);
                                }
                            }
                        }
                    }
                } else {
                    childRuleText.setVisibility(View.VISIBLE);
                    receiveRuleTitle.setText(R.string.exchange_default_receive_rule);
                    receiveRuleText.setText(R.string.exchange_receive_rule_same_path);
                    childRuleText.setText(R.string.exchange_receive_rule_receive_save);
                }
            }

            @Override
            public void onError(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 5661, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure only the message is shown; the views keep what they had.
                ContextBase.getInstance().showToastShort(message);
            }
        });
    }

}
