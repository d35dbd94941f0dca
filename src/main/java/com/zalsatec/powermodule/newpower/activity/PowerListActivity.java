/*
 * Lets the user browse teams, organizations or users, collect a selection, and return it to the
 * caller with the default privilege settings written onto the entries. onCreate builds the default
 * template and asks the server for display settings; only when that reply arrives do initViews and
 * bindListeners run, so the buttons and the root list exist only after the network round trip.
 * Fragment lists report clicks through ItemClick, which drills one level deeper, and report the
 * current selection through receiveList, which redraws the bottom strip. Confirming, directly or
 * after AddPowerActivity returns, goes through submitPrivileges, which writes the template onto
 * each entry and finishes with result code 200 and the list under box_intent_add_privilege_result.
 * Every method first offers its call to PatchProxy and returns early when that call reports it was
 * handled.
 */
package com.zalsatec.powermodule.newpower.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.ImpowerSetGetRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.powermodule.R;
import com.zalsatec.powermodule.binding.SelectFragmentBinding;
import com.zalsatec.powermodule.controller.AddPowerActivity;
import com.zalsatec.powermodule.listener.PowerInfoListener;
import com.zalsatec.powermodule.popup.PowerDownPopWindow;
import com.zalsatec.powermodule.impower.ui.ImPowerUserListFragment;
import com.zalsatec.powermodule.newpower.adapter.PowerUserAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PowerListActivity extends BaseActivity implements PowerInfoListener {
    /**
     * Request code for AddPowerActivity; onActivityResult acts only when this code arrives
     * together with result code 200.
     */
    public static final int CODE_ADD_PRIVILEGE = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Allow mask and privilege id copied into defaultPowerInfo in onCreate, and written directly
     * onto team and all entries in the confirm-dialog path of submitPrivileges.
     */
    private int defaultAllowMask = 1025;
    private int defaultPrivilegeId = 2009;
    /**
     * Resolved through ContextBase when the object is constructed, before onCreate runs; it is the
     * authName written onto entries.
     */
    private final String previewAuthName = ContextBase.getInstance().getString(R.string.privilege_preview);
    /**
     * Which list the root fragment shows: team, org or user. initViews may overwrite this org
     * default from defaultDisplayData, and the popup handlers switch it.
     */
    private String searchType = "org";
    /**
     * Current selection. receiveList replaces the reference, onActivityResult replaces its
     * contents, and submitPrivileges mutates each entry before returning the list.
     */
    private List<ImPowerInfo> powerInfoList = new ArrayList<ImPowerInfo>();
    private FragmentManager fragmentManager;
    private SelectFragmentBinding binding;
    private PowerDownPopWindow typePopup;
    private boolean addPrivilegeIsDir;
    /**
     * Found in initViews, so both stay null until the settings request has answered.
     */
    private TextView cancelButton, okButton;
    /**
     * Template whose privilege fields submitPrivileges copies onto the selected entries; filled in
     * onCreate.
     */
    private ImPowerInfo defaultPowerInfo = new ImPowerInfo();
    /**
     * When this equals ent, submitPrivileges skips the team check and its dialog.
     */
    private String pathType;//privilege_type 路径权限类型
    /**
     * Display flags from the settings reply; they stay false if the reply is not 200. They are
     * passed unchanged into every ImPowerUserListFragment.
     */
    private boolean hideAllUser;
    private boolean hideTeamStructure;
    private boolean hideUser;
    private boolean hideOrgStructure;
    /**
     * In initViews, 0 selects team and 1 selects org; any other value leaves searchType at org.
     * Also handed to the popup when it is first created.
     */
    private int defaultDisplayData;

    @Override
    public void ItemClick(ImPowerInfo powerInfo) {
        // Like every method here, the call is first offered to PatchProxy with its arguments and a
        // fixed method number; when the result reports isSupported, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{powerInfo}, this, changeQuickRedirect, false, 6851, new Class[]{ImPowerInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the child list of the clicked entry as a new back-stack level.
        showAgentFragment(powerInfo);
    }


    /**
     * 判断一组成员中是否同时包含成员和团队
     */
    public boolean isBothTeamUser(List<ImPowerInfo> mPowerInfoList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mPowerInfoList}, this, changeQuickRedirect, false, 6855, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Also true when the list holds only a single "all" entry, because getMemberType folds that
        // into "all".
        return "all".equals(getMemberType(mPowerInfoList));
    }

    /**
     * 判断该条成员类型
     */
    public String getMemberType(List<ImPowerInfo> mPowerInfoList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mPowerInfoList}, this, changeQuickRedirect, false, 6857, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only user, team and all are counted; org entries and any other agentType are ignored.
        boolean hasUserType = false;
        boolean hasTeamType = false;
        boolean hasAllType = false;
        for (ImPowerInfo info : mPowerInfoList) {
            if ("user".equals(info.agentType)) {
                hasUserType = true;
            } else if ("team".equals(info.agentType)) {
                hasTeamType = true;
            } else if ("all".equals(info.agentType)) {
                hasAllType = true;
            }
        }
        // && binds tighter than ||, so a single all entry decides on its own. Examples: [user,
        // team] gives all, [team, org] gives team, and [org] or an empty list gives the empty
        // string.
        if (hasUserType && hasTeamType || hasAllType) {
            return "all";
        } else if (hasUserType) {
            return "user";
        } else if (hasTeamType) {
            return "team";
        } else {
            return "";
        }
    }

    /**
     * 判断一组成员中是否只包含团队
     */
    public boolean isOnlyTeamUser(List<ImPowerInfo> mPowerInfoList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mPowerInfoList}, this, changeQuickRedirect, false, 6856, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Because org entries are ignored, [team, org] also counts as only teams; adding a user
        // entry turns the answer into all instead.
        return "team".equals(getMemberType(mPowerInfoList));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6858, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Only a non-null result from the add screen with code 200 is handled; any other return
        // leaves the selection as it is.
        if (data != null) {
            if (requestCode == CODE_ADD_PRIVILEGE && resultCode == 200) {
                List<ImPowerInfo> list = data.getParcelableArrayListExtra("box_intent_add_privilege_result");
                // An empty returned list keeps the current selection, but submission still runs,
                // so an empty current selection ends in onBackPressed inside submitPrivileges.
                if (!list.isEmpty()) {
                    powerInfoList.clear();
                    powerInfoList.addAll(list);
                }
                submitPrivileges();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // showRootList puts the root list on the back stack. At mCount 1 the screen is finished,
        // so back never pops that root and leaves an empty container.
        int mCount = getSupportFragmentManager().getBackStackEntryCount();
        if (mCount == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6844, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The binding is kept for the crumb view, the selection strip and the popup anchor used
        // later.
        binding = DataBindingUtil.setContentView(this, R.layout.new_activity_power_list);
        fragmentManager = getSupportFragmentManager();

        // Both extras are forwarded unchanged to AddPowerActivity; pathType also goes to each list
        // fragment and gates the team check.
        this.addPrivilegeIsDir = getIntent().getBooleanExtra("box_intent_add_privilege_is_dir", false);
        this.pathType = getIntent().getStringExtra("box_intent_define_privilege_path_type");
        // 默认：继承权限和下级

        defaultPowerInfo.isSubteamInheritable = false;
        // Template: sub-folder inheritance on, sub-team inheritance off, the preview privilege,
        // agentType all; denied_mask and isSelfDefinedPrivilege are not set here.
        defaultPowerInfo.isSubFolderInheritable = true;
        defaultPowerInfo.privilegeId = defaultPrivilegeId;
        defaultPowerInfo.allowMask = defaultAllowMask;
        defaultPowerInfo.authName = previewAuthName;
        defaultPowerInfo.agentType = "all";
        // Views and listeners are set up from the reply to this request, not here, so code running
        // before that reply must not touch okButton or cancelButton.
        loadDisplaySettings();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The adapter's selection collections are static and outlive this screen, so they are
        // emptied here so the next opening starts with no selection.
        PowerUserAdapter.checkedIds.clear();
        PowerUserAdapter.selectedUsers.clear();
    }

    @Override
    public void receiveList(List<ImPowerInfo> mListObj) {
        if (PatchProxy.proxy(new Object[]{mListObj}, this, changeQuickRedirect, false, 6852, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field now holds the listener's list object itself; later clear, addAll and the
        // writes in submitPrivileges act on that object.
        powerInfoList = mListObj;
        refreshUserViews();
    }


    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6848, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        okButton = (TextView) findViewById(R.id.tv_OK);
        okButton.setVisibility(View.VISIBLE);

        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        cancelButton.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.activity_title)).setText(R.string.text_power_add_user);
        binding.crumbView.setActivity(this);
        // Examples: defaultDisplayData 0 opens on teams, 1 on orgs, and 2 keeps the org default.
        if (defaultDisplayData == 0) {
            searchType = "team";
        } else if (defaultDisplayData == 1) {
            searchType = "org";
        }
        // Must follow the searchType choice, since the root fragment and its label are built from
        // it.
        showRootList();

    }

    private void submitPrivileges() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With nothing selected, OK acts as back: it finishes at the root level but only pops one
        // level when the user has drilled deeper.
        if (powerInfoList.isEmpty()) {
            this.onBackPressed();
            return;
        }
        if (!TextUtils.equals(pathType, "ent")) {
            // The two checks together are true whenever any team or all entry is present, since
            // org is ignored: [team] or [user, team] qualify, [user, org] does not. With the ent
            // path type this check is skipped.
            if ((isBothTeamUser(powerInfoList) || isOnlyTeamUser(powerInfoList)) && defaultPowerInfo.allowMask == 0) {
                // Submission then waits on the dialog; the negative button leaves the screen open
                // with the selection untouched.
                Dialogs.showConfirm(PowerListActivity.this, R.string.info, R.string.message_ok_addimpower_forbidden, new Dialogs.ConfirmCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6873, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        for (ImPowerInfo info : powerInfoList) {
                            // Team and all entries get the fixed preview values with no denied
                            // bits, while the others take the template's values.
                            if ("team".equals(info.agentType) || "all".equals(info.agentType)) {
                                info.allowMask = defaultAllowMask;
                                info.privilegeId = defaultPrivilegeId;
                                info.authName = previewAuthName;
                                info.denied_mask = 0;
                            } else {
                                info.allowMask = defaultPowerInfo.allowMask;
                                info.privilegeId = defaultPowerInfo.privilegeId;
                                info.authName = defaultPowerInfo.authName;
                                info.denied_mask = defaultPowerInfo.denied_mask;
                            }

                            // Unlike the direct path below, isSelfDefinedPrivilege is not copied
                            // in this loop.
                            info.isSubteamInheritable = defaultPowerInfo.isSubteamInheritable;
                            info.isSubFolderInheritable = defaultPowerInfo.isSubFolderInheritable;
                        }
                        Intent result = new Intent();
                        // The cast holds only if the current list object is an ArrayList at
                        // runtime.
                        result.putParcelableArrayListExtra("box_intent_add_privilege_result", (ArrayList<? extends Parcelable>) powerInfoList);
                        // The caller receives result code 200, the same code this screen accepts
                        // from AddPowerActivity.
                        setResult(200, result);
                        PowerListActivity.this.finish();
                    }
                });
                return;
            }
        }
        // Every entry, whatever its agentType, gets all seven template fields.
        for (ImPowerInfo info : powerInfoList) {
            info.allowMask = defaultPowerInfo.allowMask;
            info.privilegeId = defaultPowerInfo.privilegeId;
            info.isSubteamInheritable = defaultPowerInfo.isSubteamInheritable;
            info.authName = defaultPowerInfo.authName;
            info.denied_mask = defaultPowerInfo.denied_mask;
            info.isSelfDefinedPrivilege = defaultPowerInfo.isSelfDefinedPrivilege;
            info.isSubFolderInheritable = defaultPowerInfo.isSubFolderInheritable;
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("box_intent_add_privilege_result", (ArrayList<? extends Parcelable>) powerInfoList);
        setResult(200, result);
        this.finish();
    }

    /**
     * 底部推送人员添加
     */
    private void refreshUserViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6853, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The strip is hidden when empty but is still cleared and rebuilt, so no stale items
        // remain.
        if (powerInfoList.isEmpty()) {
            binding.svSelect.setVisibility(View.GONE);
        } else {
            binding.svSelect.setVisibility(View.VISIBLE);
        }
        // Items are rebuilt from scratch on each call rather than updated in place.
        binding.llSelect.removeAllViews();
        addUserItemViews(powerInfoList);
    }


    private void showRootList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // add, not replace: the root list goes on top of whatever the container holds, with -1L in
        // place of the parent entry id that showAgentFragment supplies for deeper levels.
        transaction.add(R.id.file_fragment, ImPowerUserListFragment.newInstance(searchType, -1L,
                pathType, hideAllUser, hideTeamStructure, hideUser, hideOrgStructure));
        // The back-stack entry is named by the tab label; a searchType outside team, org and user
        // would add no entry at all.
        if (TextUtils.equals(searchType, "team")) {
            binding.tvInput.setText(R.string.text_input_team);
            transaction.addToBackStack(getString(R.string.text_power_team_user));
        } else if (TextUtils.equals(searchType, "org")) {
            binding.tvInput.setText(R.string.text_input_org);
            transaction.addToBackStack(getString(R.string.text_power_org_user));
        } else if (TextUtils.equals(searchType, "user")) {
            binding.tvInput.setText(R.string.text_input_user);
            transaction.addToBackStack(getString(R.string.agent_name_all));
        }
        transaction.commit();
    }


    private void loadDisplaySettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImpowerSetGetRequest request = new ImpowerSetGetRequest();
        // The callback runs initViews and bindListeners whatever the status, so a non-200 reply
        // still opens the screen with all flags false and defaultDisplayData 0, that is, on teams.
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int i, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 6865, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (i == 200) {
                    org.json.JSONObject JsonData = jsonObject.optJSONObject("data");
                    // The opt readers yield false or 0 for missing keys, so absent settings hide
                    // nothing and open on teams.
                    hideAllUser = JsonData.optBoolean("hideAllUser");
                    hideTeamStructure = JsonData.optBoolean("hideTeamStructure");
                    hideUser = JsonData.optBoolean("hideUser");
                    hideOrgStructure = JsonData.optBoolean("hideOrgStructure");
                    defaultDisplayData = JsonData.optInt("defaultDisplayData");
                }
                // initViews must come first: it finds okButton and cancelButton, which
                // bindListeners then uses.
                initViews();
                bindListeners();
            }
        });
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        binding.ivSelect.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6866, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The popup is created once and keeps the defaultDisplayData it was built with;
                // its listener is installed again on every tap.
                if (typePopup == null) {
                    typePopup = new PowerDownPopWindow(PowerListActivity.this, defaultDisplayData);
                }
                typePopup.setListener(new PowerDownPopWindow.OnModeSelectedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onOrganizationSelected() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6867, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Each handler rebuilds only on a real mode change, clearing the crumb
                        // trail first. Here the organization option selects the team list, while
                        // onGroupSelected below selects org.
                        if (!TextUtils.equals(searchType, "team")) {
                            binding.crumbView.clearStack();
                            searchType = "team";
                            showRootList();
                        }
                    }

                    @Override
                    public void onGroupSelected() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6868, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (!TextUtils.equals(searchType, "org")) {
                            binding.crumbView.clearStack();
                            searchType = "org";
                            showRootList();
                        }
                    }

                    @Override
                    public void onUserSelected() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6869, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (!TextUtils.equals(searchType, "user")) {
                            binding.crumbView.clearStack();
                            searchType = "user";
                            showRootList();
                        }
                    }
                });
                typePopup.toggle(binding.llPop);
            }
        });

        // 确认添加
        okButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6870, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Same path as a successful return from AddPowerActivity.
                submitPrivileges();
            }
        });
        // 新增人员
        binding.llSelectUser.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6871, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passes the current mode along with the two extras received in onCreate; the
                // answer comes back through onActivityResult.
                Intent i = new Intent(PowerListActivity.this, AddPowerActivity.class);
                i.putExtra("box_intent_add_privilege_is_dir", addPrivilegeIsDir);
                i.putExtra("box_intent_define_privilege_path_type", pathType);
                i.putExtra("box_intent_define_privilege_search_type", searchType);
                startActivityForResult(i, CODE_ADD_PRIVILEGE);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6872, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Finishes without setResult, so the caller gets the default cancelled result and
                // no list.
                finish();
            }
        });
    }

    /**
     * 显示用户连接点击事件
     */
    private void showAgentFragment(ImPowerInfo powerInfo) {
        if (PatchProxy.proxy(new Object[]{powerInfo}, this, changeQuickRedirect, false, 6850, new Class[]{ImPowerInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps the current level out; the back-stack entry named after the agent lets
        // back restore the parent list.
        transaction.replace(R.id.file_fragment, ImPowerUserListFragment
                .newInstance(searchType, powerInfo.id, pathType, hideAllUser, hideTeamStructure, hideUser, hideOrgStructure));
        transaction.addToBackStack(powerInfo.agentName);
        transaction.commit();
    }

    private void addUserItemViews(List<ImPowerInfo> mList) {
        if (PatchProxy.proxy(new Object[]{mList}, this, changeQuickRedirect, false, 6854, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (final ImPowerInfo powerInfo : mList) {
            // Inflated with a null parent, so the item gets its layout params from llSelect when
            // it is added.
            final View layout = LayoutInflater.from(this).inflate(R.layout.new_power_select_user_item, null, false);
            final TextView userCircle = (TextView) layout.findViewById(R.id.image_user);
            ImageView IvUser = (ImageView) layout.findViewById(R.id.iv_user);
            // Team and org entries show an icon; every other agentType, including user and all,
            // shows a blue circle with the first character of agentName, or an empty circle when
            // the name is null or empty.
            if (TextUtils.equals(powerInfo.agentType, "team")) {
                userCircle.setVisibility(View.GONE);
                IvUser.setVisibility(View.VISIBLE);
                IvUser.setImageResource(R.drawable.icon_destion_team);

            } else if (TextUtils.equals(powerInfo.agentType, "org")) {
                userCircle.setVisibility(View.GONE);
                IvUser.setVisibility(View.VISIBLE);
                IvUser.setImageResource(R.drawable.icon_destion_group);
            } else {
                userCircle.setVisibility(View.VISIBLE);
                IvUser.setVisibility(View.GONE);
                String user = "";
                if (!TextUtils.isEmpty(powerInfo.agentName)) {
                    user += powerInfo.agentName.charAt(0);
                }
                userCircle.setText(user);
                GradientDrawable myGrad = new OvalDrawable();
                myGrad.setColor(getResources().getColor(R.color.dialog_blue_pressed));
                userCircle.setBackground(myGrad);
            }
            binding.llSelect.addView(layout);
        }
        // Posted so the scroll runs after the new children are laid out; scrolling at once would
        // use the old width and could miss the last item.
        binding.svSelect.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6874, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                binding.svSelect.fullScroll(View.FOCUS_RIGHT);
            }
        });
    }


}
