/*
 * Lets the user search for teams, organisations or users, collect picked entries, choose a
 * privilege for them in PrivilegeSettingActivity, and hand the picks back with that privilege
 * applied. The current selection lives in PowerUserAdapter's static selectedUsers list and
 * checkedIds map; onCreate snapshots both into this class's static fields so cancelAddImpower can
 * put them back when the user leaves without confirming. Typing in the search box calls
 * OnImpowerWordsChanged, which picks a search by searchType and passes hits to showSearchResult,
 * while selection changes from the search adapter redraw the chip row through showSelectedUsers.
 * Confirming writes editingPowerInfo's privilege onto the selected entries and returns them under
 * result code 200, with a warning dialog first in one case.
 */
package com.zalsatec.powermodule.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.basemodel.impower.ImPowerInfoParser;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.powermodule.R;
import com.zalsatec.powermodule.newpower.adapter.PowerUserAdapter;
import com.zalsatec.powermodule.newpower.api.OrgSearchRequest;
import com.zalsatec.powermodule.view.ImpowerEditText;
import com.zalsatec.powermodule.view.adapter.ImPowerInfoAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Description: 添加团队或者用户impower
 */

public class AddPowerActivity extends BaseActivity implements ImpowerEditText.OnImpowerWordsChangedListener {
    /**
     * When PatchProxy reports a call as supported, each guarded method returns at once and its own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the snapshot is shared by every instance of this activity; each onCreate clears
     * and refills it. addAll copies references, so a restore brings back list membership but not
     * field changes made to the same ImPowerInfo objects.
     */
    private static List<ImPowerInfo> originalPowerList = new ArrayList<>();
    /**
     * Snapshot of PowerUserAdapter.checkedIds taken in onCreate and written back by
     * cancelAddImpower.
     */
    private static Map<Long, Boolean> originalSelectionMap = new HashMap<>();

    private TextView userSizeText; //用户的个数
    private RelativeLayout userEmptyView; // 空白页面
    private TextView confirmButton;
    private ImageView backButton;
    private RelativeLayout setPrivilegeLayout;

    private RecyclerView searchRecyclerView;
    private TextView searchSizeText;
    private PowerUserAdapter searchAdapter;
    private RelativeLayout searchEmptyView;
    private ListView userListView;
    private ImageView clearSearchButton;

    private boolean isDir; // 是否为文件夹
    private FileOperationHelperBase searchHelper;

    private TextView authNameText;
    private EditText searchEditText;
    private HorizontalScrollView selectScrollView;
    private LinearLayout selectContainer;


    /**
     * Fallback privilege given to team and "all" entries when the warning dialog is accepted;
     * initDefaultPrivilege sets these same two values again.
     */
    private int defaultAllowMask = 1025;
    private int defaultPrivilegeId = 2009;
    /**
     * Read from string resources when the activity object is built, before onCreate runs.
     */
    private final String defaultAuthName = ContextBase.getInstance().getString(
            R.string.privilege_preview);
    /**
     * Holds only allAgentInfo after onCreate; nothing else in this class reads the list.
     */
    private ArrayList<ImPowerInfo> allAgentList = new ArrayList<>();
    /**
     * Privilege being edited: starts from the defaults in onCreate, is replaced field by field
     * from PrivilegeSettingActivity's result, and is copied onto the selected entries on confirm.
     */
    private ImPowerInfo editingPowerInfo = new ImPowerInfo();
    private ImPowerInfo allAgentInfo;
    private ArrayList<ImPowerInfo> selectedUsers = new ArrayList<>();
    private String privilegePathType; // 路径所在空间类型，如企业空间( ent )
    /**
     * The "org" default is overwritten in onCreate by an intent extra; if that extra is absent it
     * becomes null, no hint is set, and OnImpowerWordsChanged falls through to a user search.
     */
    private String searchType = "org";// team、org 或 user，决定搜索方式

    /**
     * Adapter of the removable list under userListView; its rows are only refreshed from
     * selectedUsers when an entry is removed.
     */
    private ImPowerInfoAdapter selectedUserAdapter;


    /**
     * Reads the launch extras, binds the views, seeds editingPowerInfo with the default privilege,
     * takes the restore snapshot and draws the chips for whatever is already selected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6711, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_addpower_power);
        // Defaults to false when the caller omits the extra; the value is passed on to
        // PrivilegeSettingActivity.
        isDir = getIntent().getBooleanExtra("box_intent_add_privilege_is_dir", false);
        privilegePathType = getIntent().getStringExtra("box_intent_define_privilege_path_type");
        searchType = getIntent().getStringExtra("box_intent_define_privilege_search_type");
        // Runs the team and user searches; the org search goes through RequestManager instead.
        searchHelper = new FileOperationHelperBase(this);
        TextView powerUsers = (TextView) findViewById(R.id.tv_impowermessage);
        // The views are bound here and must exist before showSelectedUsers at the end of onCreate
        // uses selectScrollView and selectContainer.
        initViews();
        // Must run before the next lines, which copy defaultPrivilegeId and defaultAllowMask into
        // editingPowerInfo.
        initDefaultPrivilege();
        editingPowerInfo.isSubteamInheritable = false;
        editingPowerInfo.privilegeId = defaultPrivilegeId;
        editingPowerInfo.allowMask = defaultAllowMask;
        editingPowerInfo.authName = defaultAuthName;
        editingPowerInfo.agentType = "all";
        allAgentInfo = new ImPowerInfo();
        // The "all" agent uses the account id as its agentId. parseInt throws if accountId is
        // null or not numeric.
        allAgentInfo.agentId = Integer.parseInt(ContextBase.accountId);
        allAgentInfo.agentType = "all";
        allAgentInfo.agentName = ContextBase.getInstance().getString(R.string.agent_name_all);
        allAgentList.add(allAgentInfo);
        // The cast keeps the same list object, so removing an entry through userListView changes
        // PowerUserAdapter.selectedUsers itself; that is why a snapshot is needed for cancel.
        selectedUsers = (ArrayList<ImPowerInfo>) PowerUserAdapter.selectedUsers;

        // 数据还原用
        originalPowerList.clear();
        // Taken after the alias above so the snapshot matches the selection as it stood when the
        // screen opened.
        originalPowerList.addAll(PowerUserAdapter.selectedUsers);
        originalSelectionMap.clear();
        originalSelectionMap.putAll(PowerUserAdapter.checkedIds);

        // Entries already picked before this screen opened appear as chips straight away.
        showSelectedUsers();
    }

    // 初始化视图并设置各个监听
    private void initViews() {
        // Binds every view, sets the search hint from searchType, and attaches all click, text,
        // focus and scroll listeners; each listener reads fields set here, so this must run before
        // any user input.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6713, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        TextView title = (TextView) findViewById(R.id.activity_title);
        title.setText(R.string.text_power_add_user);

        confirmButton = (TextView) findViewById(R.id.tv_OK);
        confirmButton.setVisibility(View.VISIBLE);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setVisibility(View.VISIBLE);
        setPrivilegeLayout = (RelativeLayout) findViewById(R.id.rel_set_privilege); // 设置权限布局
        authNameText = (TextView) findViewById(R.id.tv_auth_name);

        searchRecyclerView = (RecyclerView) findViewById(R.id.lv_search_list);
        searchEmptyView = (RelativeLayout) findViewById(R.id.relative_emptyview);
        searchAdapter = new PowerUserAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchRecyclerView.setLayoutManager(layoutManager);
        searchRecyclerView.setAdapter(searchAdapter);
        searchSizeText = (TextView) findViewById(R.id.tv_search_size);

        userListView = (ListView) findViewById(R.id.user_list);
        userSizeText = (TextView) findViewById(R.id.user_size);
        userEmptyView = (RelativeLayout) findViewById(R.id.user_emptyview);

        selectScrollView = (HorizontalScrollView) findViewById(R.id.sv_select);
        selectContainer = (LinearLayout) findViewById(R.id.ll_select);
        selectedUserAdapter = new ImPowerInfoAdapter(this, 1);

        userListView.setAdapter(selectedUserAdapter);
        searchEditText = (EditText) findViewById(R.id.et_privilege_search);
        // Only the three known search types set a hint; any other value, including null, leaves
        // the layout's hint.
        if (TextUtils.equals(searchType, "team")) {
            searchEditText.setHint(R.string.text_input_team);
        } else if (TextUtils.equals(searchType, "org")) {
            searchEditText.setHint(R.string.text_input_org);
        } else if (TextUtils.equals(searchType, "user")) {
            searchEditText.setHint(R.string.text_input_user);
        }

        // The Handler is created on the thread running onCreate, so the focus request runs there
        // one second later, once the screen is up; focusing then also triggers the focus listener
        // below, which asks for the soft keyboard.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6736, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
            }
        }, 1000);
        clearSearchButton = (ImageView) findViewById(R.id.iv_clean);


        // Opens PrivilegeSettingActivity with request code 0, which onActivityResult checks for.
        setPrivilegeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6737, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(AddPowerActivity.this, PrivilegeSettingActivity.class);
                intent.putExtra("box_intent_privilege_setting_isDir", isDir);
                // With an empty selection agentType keeps its last value, "all" at first. For
                // example a selection of one team and one user sets agentType to "all", but the
                // "all" flag is added only when there is a single entry whose type is "all".
                if (selectedUsers.size() > 0) {
                    editingPowerInfo.agentType = getMemberType(selectedUsers);
                    if (selectedUsers.size() == 1 && editingPowerInfo.agentType.equals("all")) {
                        intent.putExtra("box_intent_privilege_setting_all", true);
                    }
                }
                intent.putExtra("box_intent_privilege_setting_impowerinfo", editingPowerInfo);
                intent.putExtra("box_intent_define_privilege_path_type", privilegePathType);
                intent.putExtra("box_intent_define_privilege_type", true);
                startActivityForResult(intent, 0);
            }
        });

        // Only selection changes are handled; clicks and long clicks on search rows do nothing
        // here.
        searchAdapter.setListener(new PowerUserAdapter.UserItemListener() {
            @Override
            public void onItemClick(ImPowerInfo info, int position) {

            }

            @Override
            public void onItemLongClick(ImPowerInfo info, int position) {

            }

            @Override
            public void onSelectionChanged(List<ImPowerInfo> items) {
                if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 6738, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // From here selectedUsers is whatever list the adapter passes, and the chip row is
                // rebuilt from it.
                selectedUsers = (ArrayList<ImPowerInfo>) items;
                showSelectedUsers();
            }
        });

        userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 6739, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The tapped position is used as an index into selectedUsers, so userListView's
                // rows must stay in the same order as that list.
                selectedUsers.remove(i);
                selectedUserAdapter.setItems(selectedUsers);
                selectedUserAdapter.notifyDataSetChanged();
                userSizeText.setText(getString(R.string.text_power_choose_user,
                        selectedUsers.size()));
                updateEmptyViews();
            }
        });

        // Finishes with result code 200 and the selected entries under
        // "box_intent_add_privilege_result" on both paths; backing out of the dialog leaves the
        // screen open.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6740, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The warning is shown only outside the "ent" space, when the selection contains a
                // team or an "all" entry, and when allowMask is 0. isBothTeamUser is also true for
                // a single "all" entry, because getMemberType maps any "all" entry to "all".
                if (!TextUtils.equals(privilegePathType, "ent") &&
                        (isBothTeamUser(selectedUsers) || isOnlyTeamUser(selectedUsers))
                        && editingPowerInfo.allowMask == 0) { // 触发impower触发警告的条件
                    // Example: outside "ent", a team plus a user with allowMask 0 makes
                    // getMemberType return "all", so this dialog shows; on positive the team gets
                    // 1025, 2009, defaultAuthName and denied_mask 0, while the user keeps
                    // allowMask 0 from editingPowerInfo.
                    Dialogs.showConfirm(AddPowerActivity.this, R.string.info,
                            R.string.message_ok_addimpower_forbidden, new Dialogs.ConfirmCallback() {
                                @Override
                                public void onPositive() {
                                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6741, new Class[]{}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    for (ImPowerInfo data : selectedUsers) {
                                        if ("team".equals(data.agentType) || "all".equals(data.agentType)) {
                                            data.allowMask = defaultAllowMask;
                                            data.privilegeId = defaultPrivilegeId;
                                            data.authName = defaultAuthName;
                                            data.denied_mask = 0;
                                        } else {
                                            data.allowMask = editingPowerInfo.allowMask;
                                            data.privilegeId = editingPowerInfo.privilegeId;
                                            data.authName = editingPowerInfo.authName;
                                            data.denied_mask = editingPowerInfo.denied_mask;
                                        }
                                        data.isSubteamInheritable = editingPowerInfo.isSubteamInheritable;
                                    }
                                    Intent intent = new Intent();
                                    intent.putParcelableArrayListExtra(
                                            "box_intent_add_privilege_result", selectedUsers);
                                    setResult(200, intent);
                                    finish();
                                }

                                @Override
                                public void onNegative() {
                                }
                            });
                } else {
                    // Every entry gets the same privilege; unlike the dialog path, this path also
                    // copies isSelfDefinedPrivilege.
                    for (ImPowerInfo data : selectedUsers) {
                        data.allowMask = editingPowerInfo.allowMask;
                        data.privilegeId = editingPowerInfo.privilegeId;
                        data.isSubteamInheritable = editingPowerInfo.isSubteamInheritable;
                        data.authName = editingPowerInfo.authName;
                        data.denied_mask = editingPowerInfo.denied_mask;
                        data.isSelfDefinedPrivilege = editingPowerInfo.isSelfDefinedPrivilege;
                    }
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("box_intent_add_privilege_result", selectedUsers);
                    setResult(200, intent);
                    finish();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6742, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                cancelAddImpower();
            }
        });

        // Each edit that leaves non-empty text starts a new search; clearing the text hides the
        // result list, count, empty view and clear button.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 6743, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    OnImpowerWordsChanged(s.toString());
                    clearSearchButton.setVisibility(View.VISIBLE);
                } else {
                    searchRecyclerView.setVisibility(View.GONE);
                    clearSearchButton.setVisibility(View.GONE);
                    searchSizeText.setVisibility(View.GONE);
                    searchEmptyView.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Gaining focus hides old results until the next search result arrives, then shows the
        // keyboard if the input service is available.
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6744, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (hasFocus) {
                    searchRecyclerView.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });

        // Setting empty text fires the watcher above, which does the hiding.
        clearSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6730, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                searchEditText.setText("");
            }
        });


        // Only a positive dy, a scroll down through the results, closes the keyboard; scrolling
        // back up leaves it alone.
        searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 6731, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    /*隐藏软键盘*/
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Resets the two default fields to the same values they are declared with.
     */
    public void initDefaultPrivilege() {
        defaultAllowMask = 1025;
        defaultPrivilegeId = 2009;
    }

    /**
     * Copies the privilege chosen in PrivilegeSettingActivity into editingPowerInfo, but only for
     * request code 0 with result code 200; any other result, such as a plain back, keeps the
     * previous choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6723, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 200) {
            ImPowerInfo info = data.getParcelableExtra("box_intent_privilege_setting_result");
            editingPowerInfo.allowMask = info.allowMask;
            editingPowerInfo.privilegeId = info.privilegeId;
            editingPowerInfo.isSubteamInheritable = info.isSubteamInheritable;
            // The returned privilegeName becomes authName here and is also shown in the privilege
            // row.
            editingPowerInfo.authName = info.privilegeName;
            editingPowerInfo.denied_mask = info.denied_mask;
            editingPowerInfo.isSelfDefinedPrivilege = info.isSelfDefinedPrivilege;
            authNameText.setText(info.privilegeName);
        }
    }

    /**
     * Back is routed to cancelAddImpower so the shared selection is restored before the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6722, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        cancelAddImpower();
    }

    /**
     * Chooses the search by searchType: "team" runs userTeamSearch with "all", "org" sends an
     * OrgSearchRequest scoped by privilegePathType, and any other value, null included, runs
     * userTeamSearch with "user". All three paths end in showSearchResult.
     */
    @Override
    public void OnImpowerWordsChanged(String words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 6724, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.equals(searchType, "team")) {
            searchHelper.userTeamSearch(words, "all", new FileOperationHelperBase.UserTeamSearchCallback() {
                @Override
                public void onSearched(ArrayList<ImPowerInfo> result, int total) {
                    if (PatchProxy.proxy(new Object[]{result, new Integer(total)}, this, changeQuickRedirect, false, 6733, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    showSearchResult(result, total);
                }
            });
        } else if (TextUtils.equals(searchType, "org")) {
            OrgSearchRequest orgSearchRequest = new OrgSearchRequest();
            orgSearchRequest.setParams(words, privilegePathType);
            RequestManager.requestObject(orgSearchRequest, new JsonObjectCallback<JSONObject>() {

                @Override
                public void onResult(int statusCode, org.json.JSONObject resp) {
                    if (PatchProxy.proxy(new Object[]{new Integer(statusCode), resp}, this, changeQuickRedirect, false, 6734, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A non-200 status shows the server's "message" if it is non-empty, otherwise
                    // the generic request failure text; a null response also gets the generic
                    // text.
                    if (statusCode == 200) {
                        ArrayList<ImPowerInfo> userList = new ArrayList<>();
                        JSONArray contentArr = resp.optJSONArray("content");
                        // optInt returns 0 when "total_size" is missing, so the count would read
                        // 0.
                        int total = resp.optInt("total_size");
                        // With no "content" array nothing is shown and the previous result views
                        // stay as they were.
                        if (contentArr != null) {
                            userList = ImPowerInfoParser.parseList(contentArr);
                            showSearchResult(userList, total);
                        }
                    } else {
                        //  失败提示
                        if (null != resp) {
                            String exp = resp.optString("message");
                            if (!StringUtils.isEmpty(exp)) {
                                ContextBase.getInstance().showToast(exp, Toast.LENGTH_SHORT);
                            } else {
                                ContextBase.getInstance().showToast(R.string.request_faile, Toast.LENGTH_SHORT);
                            }
                        } else {
                            ContextBase.getInstance().showToast(R.string.request_faile, Toast.LENGTH_SHORT);
                        }
                    }
                }
            });
        } else {
            // 其余情况按用户搜索
            searchHelper.userTeamSearch(words, "user", new FileOperationHelperBase.UserTeamSearchCallback() {
                @Override
                public void onSearched(ArrayList<ImPowerInfo> result, int total) {
                    if (PatchProxy.proxy(new Object[]{result, new Integer(total)}, this, changeQuickRedirect, false, 6735, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    showSearchResult(result, total);
                }
            });
        }
    }

    /**
     * Puts PowerUserAdapter's static list and map back to the snapshot from onCreate and closes
     * without setting a result, so entries added or removed on this screen are dropped.
     */
    public void cancelAddImpower() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6717, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // 需要还原数据
        PowerUserAdapter.selectedUsers.clear();
        PowerUserAdapter.selectedUsers.addAll(originalPowerList);

        PowerUserAdapter.checkedIds.clear();
        PowerUserAdapter.checkedIds.putAll(originalSelectionMap);

        finish();
    }

    /**
     * peekDecorView returns null before the window's decor view exists, in which case nothing is
     * hidden.
     */
    public void hideInput() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6715, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * True for a mix of users and teams, or whenever any entry has type "all"; for example, one
     * team plus one user gives "all".
     */
    public boolean isBothTeamUser(ArrayList<ImPowerInfo> selectedUsers) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedUsers}, this, changeQuickRedirect, false, 6719, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "all".equals(getMemberType(selectedUsers));
    }

    /**
     * True only when the selection has teams, no users and no "all" entry.
     */
    public boolean isOnlyTeamUser(ArrayList<ImPowerInfo> selectedUsers) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedUsers}, this, changeQuickRedirect, false, 6720, new Class[]{ArrayList.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "team".equals(getMemberType(selectedUsers));
    }

    /**
     * 如果result含有人和团队的综合
     * 1、含有用户没团队 返回用户
     * 2、含用户有团队 或含有全企业 返回综合
     * 3、没用户只有团队 返回团队
     */
    public String getMemberType(ArrayList<ImPowerInfo> result) {
        // Checks agentType case-sensitively and ignores other values such as "org". Examples:
        // [user, team] gives "all", [team, team] gives "team", [org] or an empty list gives "".
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6721, new Class[]{ArrayList.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        boolean isHaveUser = false;
        boolean isHaveTeam = false;
        boolean isHaveAll = false;
        for (ImPowerInfo data : result) {
            if ("user".equals(data.agentType)) {
                isHaveUser = true;
            } else if ("team".equals(data.agentType)) {
                isHaveTeam = true;
            } else if ("all".equals(data.agentType)) {
                isHaveAll = true;
            }
        }
        if ((isHaveUser && isHaveTeam) || isHaveAll) {
            return "all";
        } else if (isHaveUser) {
            return "user";
        } else if (isHaveTeam) {
            return "team";
        } else {
            return "";
        }
    }

    /**
     * Matches on agentId alone and returns true at the first equal id; an empty selection returns
     * false.
     */
    public boolean isExistInEdit(ImPowerInfo selected) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 6718, new Class[]{ImPowerInfo.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        for (ImPowerInfo data : selectedUsers) {
            if (data.agentId == selected.agentId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches between the selected-user list and its empty view by the size of selectedUsers.
     */
    private void updateEmptyViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6716, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (selectedUsers.size() == 0) {
            userListView.setVisibility(View.GONE);
            userEmptyView.setVisibility(View.VISIBLE);
        } else {
            userListView.setVisibility(View.VISIBLE);
            userEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the chip row from scratch on every call; teams and orgs show an icon, and other
     * types show the first letter of agentName on a blue oval, for example "sales" shows "s", and
     * an empty name shows nothing.
     */
    private void showSelectedUsers() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6714, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (selectedUsers.isEmpty()) {
            selectScrollView.setVisibility(View.GONE);
        } else {
            selectScrollView.setVisibility(View.VISIBLE);
        }
        selectContainer.removeAllViews();
        for (ImPowerInfo data : selectedUsers) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.new_power_select_user_item, null, false);
            TextView tvUser = (TextView) itemView.findViewById(R.id.image_user);
            ImageView ivUser = (ImageView) itemView.findViewById(R.id.iv_user);
            if (TextUtils.equals(data.agentType, "team")) {
                tvUser.setVisibility(View.GONE);
                ivUser.setVisibility(View.VISIBLE);
                ivUser.setImageResource(R.drawable.icon_destion_team);
            } else if (TextUtils.equals(data.agentType, "org")) {
                tvUser.setVisibility(View.GONE);
                ivUser.setVisibility(View.VISIBLE);
                ivUser.setImageResource(R.drawable.icon_destion_group);
            } else {
                tvUser.setVisibility(View.VISIBLE);
                ivUser.setVisibility(View.GONE);
                tvUser.setText(TextUtils.isEmpty(data.agentName) ? "" : data.agentName.charAt(0) + "");
                GradientDrawable drawable = new OvalDrawable();
                drawable.setColor(getResources().getColor(R.color.dialog_blue_pressed));
                tvUser.setBackground(drawable);
            }
            selectContainer.addView(itemView);
        }
        // Posted so it runs after the chips above are added, then scrolls to the right end where
        // the last chip is.
        selectScrollView.post(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 6732, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                selectScrollView.fullScroll(ScrollView.FOCUS_RIGHT);
            }
        });
    }

    /**
     * An empty result hides the list but leaves the adapter's old items in place; the count line
     * shows the server's total in both cases, which may be larger than the number of rows shown.
     */
    private void showSearchResult(ArrayList<ImPowerInfo> result, int total) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(total)}, this, changeQuickRedirect, false, 6725, new Class[]{ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (result.isEmpty()) {
            searchRecyclerView.setVisibility(View.GONE);
            searchEmptyView.setVisibility(View.VISIBLE);
        } else {
            searchRecyclerView.setVisibility(View.VISIBLE);
            searchAdapter.setItems(result);
            searchEmptyView.setVisibility(View.GONE);
        }
        searchSizeText.setVisibility(View.VISIBLE);
        searchSizeText.setText(getString(R.string.text_power_search_size, total));
    }


}
