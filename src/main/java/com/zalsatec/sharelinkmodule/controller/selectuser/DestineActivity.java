/*
 * Keeps an editable list of recipients as AssignModel entries: it starts from the launching
 * intent's "assign_list" extra, shows it in userListView through the inner AssignAdapter, and
 * returns it under "returnList" when the title bar's right button is pressed outside search mode.
 * Typing text switches to search mode, where each change sends an AssignSearchRequest whose
 * results fill searchListView; tapping a result, or confirming a typed email or phone number
 * checked by AssignCheckUserRequest, appends an entry unless one with the same targetName exists.
 * Tapping a recipient row removes it, and the manage button hands the list to
 * DestineManageActivity and takes back its edited version. All handlers and the adapter share the
 * assignList field, and the visibility of the list, message, search and empty views is switched
 * together by several helpers. Every method first calls PatchProxy.proxy with its own number and
 * skips its body when the result reports isSupported.
 */
package com.zalsatec.sharelinkmodule.controller.selectuser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.AssignCheckUserRequest;
import com.zalsatec.baseapi.request.AssignSearchRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.link.AssignModel;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.sharelinkmodule.controller.selectuser.adapter.SearchUserAdapter;
import com.zalsatec.sharelinkmodule.controller.selectuser.model.DestineModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 指定接收人页面
 */
public class DestineActivity extends BaseActivity {

    /**
     * Passed to every PatchProxy.proxy call in this class and its inner classes; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText searchInput;
    private LinearLayout messageLayout;
    private TextView manageButton;
    private ListView userListView;
    private ListView searchListView;
    private TextView listNumText;

    private RelativeLayout emptyView;

    /**
     * The current recipients. onCreate and onActivityResult replace this reference, so the adapter
     * and the handlers read the field on each use rather than keeping their own copy of the list.
     */
    private List<AssignModel> assignList = new ArrayList<>();
    /**
     * The latest search results. The same list is handed to searchAdapter, so a position in
     * searchListView indexes straight into it.
     */
    private List<DestineModel> destineList = new ArrayList<>();

    private AssignAdapter adapter;
    private SearchUserAdapter searchAdapter;

    private TitleBar titleBar;
    /**
     * Set when the search text becomes non-empty and cleared only in onBackPressed, where it
     * decides whether back leaves the screen or just ends the search.
     */
    private boolean searching = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7748, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 matches the startActivityForResult call in the manage button handler.
        // The returned list replaces assignList, then the count label and the visible views are
        // brought up to date.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            assignList = (List<AssignModel>) data.getSerializableExtra("returnList");
            refreshAssignList();
            updateEmptyState();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // During a search, back clears the input and stays on the screen. Otherwise the screen
        // finishes with RESULT_OK but no data intent, so the caller receives no "returnList", as
        // with the left title button.
        if (searching) {
            searching = false;
            resetSearchView();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7738, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Order matters here. assignList must be set and the adapter built before initViews
        // attaches the adapter and reads the list size. The views must be looked up before
        // setListeners attaches listeners to them.
        setContentView(R.layout.activity_destine_add);
        // Unchecked cast of the intent extra. initViews reads its size at once, and later add and
        // remove calls change this list in place.
        assignList = (List<AssignModel>) getIntent().getSerializableExtra("assign_list");
        adapter = new AssignAdapter();
        searchAdapter = new SearchUserAdapter(this);
        initViews();
        setListeners();
    }

    /**
     * Wires all listeners. It needs the fields set by initViews.
     */
    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7741, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7755, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(DestineActivity.this, DestineManageActivity.class);
                // Sends the current list to the manage screen. Its reply arrives in
                // onActivityResult under request code 100 and key "returnList".
                intent.putExtra("destine_info", (Serializable) assignList);
                startActivityForResult(intent, 100);
            }
        });

        // 搜索相关逻辑
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 7756, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Non-empty text shows only the search list and queries the server. Empty text,
                // including the setText("") done by resetSearchView and the search item handler,
                // goes back to the recipient list and picks the message layout or the empty view
                // by list size, using the same rule as updateEmptyState.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchListView.setVisibility(View.VISIBLE);
                    messageLayout.setVisibility(View.GONE);
                    userListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    searching = true;
                    // One request is sent per text change with no delay. Each response overwrites
                    // destineList as it arrives, so the last response to arrive is what the list
                    // shows.
                    searchUser(s.toString());
                } else {
                    searchListView.setVisibility(View.GONE);
                    userListView.setVisibility(View.VISIBLE);
                    if (assignList.size() == 0) {
                        messageLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        messageLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 7757, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Position i indexes destineList, the list searchAdapter displays. The entry is
                // added only when no existing recipient has the same targetName; otherwise a toast
                // is shown and the list is redrawn unchanged.
                AssignModel tag = DestineModel.toAssign(destineList.get(i));
                messageLayout.setVisibility(View.VISIBLE);
                userListView.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                if (!containsAssign(tag)) {
                    assignList.add(tag);
                } else {
                    ContextBase.getInstance().showToastShort(getString(R.string.text_add_more_error));
                }
                adapter.notifyDataSetChanged();
                listNumText.setText(getString(R.string.text_choose_destine_num, assignList.size()));
                // Clearing the text fires onTextChanged with empty input, which resets the view
                // visibility before updateEmptyState runs.
                searchInput.setText("");
                searchInput.clearFocus();
                updateEmptyState();
            }
        });

        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7758, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (searchListView.getVisibility() == View.GONE) {
                    Intent intent = new Intent();
                    intent.putExtra("returnList", (Serializable) assignList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    String value = searchInput.getText().toString();
                    if (AppUtil.isEmail(value)) {
                        checkAndAddUser(value, "");
                    } else if (AppUtil.isPhoneNumber(value) || AppUtil.isValidMobile(value)) {
                        checkAndAddUser("", value);
                    } else {
                        ContextBase.getInstance().showToastShort(getString(R.string.text_input_phone_email));
                    }
                }
            }
        });

        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7759, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        userListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (PatchProxy.proxy(new Object[]{adapterView, view, new Integer(i), new Long(l)}, this, changeQuickRedirect, false, 7760, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The row position equals the index in assignList because AssignAdapter maps
                // positions straight onto that list. A tap anywhere on the row removes the entry.
                assignList.remove(i);
                ContextBase.getInstance().showToastShort(R.string.delete_success);
                refreshAssignList();
                updateEmptyState();
            }
        });
    }

    /**
     * Looks up the views and attaches both adapters. The adapters must already exist and
     * assignList must be non-null, because the count label reads its size here.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle(getString(R.string.text_title_destine_add));
        titleBar.setLeftText(getString(R.string.cancel));
        titleBar.setRightText(getString(R.string.ok));
        titleBar.getRightTextView().setTextColor(Color.parseColor("#0A64FA"));

        searchInput = findViewById(R.id.et_input);
        messageLayout = (LinearLayout) findViewById(R.id.ll_message);
        userListView = (ListView) findViewById(R.id.user_list);
        userListView.setAdapter(adapter);

        manageButton = (TextView) findViewById(R.id.tv_manage);
        searchListView = (ListView) findViewById(R.id.search_list);
        searchListView.setAdapter(searchAdapter);
        listNumText = (TextView) findViewById(R.id.tv_listnum);
        listNumText.setText(getString(R.string.text_choose_destine_num, assignList.size()));

        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        // Sets the first visibility state from the initial list before any listener can change it.
        updateEmptyState();
    }

    /**
     * An empty list shows only the empty view; otherwise the recipient list and the message layout
     * are shown. The search list is left as it is.
     */
    private void updateEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7740, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (assignList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            userListView.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            userListView.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the recipient rows, hides the search list and rewrites the count label. The empty
     * view is left for updateEmptyState.
     */
    private void refreshAssignList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
        searchListView.setVisibility(View.GONE);
        listNumText.setText(getString(R.string.text_choose_destine_num, assignList.size()));
    }

    /**
     * Leaves search mode and redraws the list with a fresh count. The setText("") here fires
     * onTextChanged, whose empty branch then shows the empty view instead of the message layout
     * when the list is empty.
     */
    private void resetSearchView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        messageLayout.setVisibility(View.VISIBLE);
        userListView.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        listNumText.setText(getString(R.string.text_choose_destine_num, assignList.size()));
        searchInput.setText("");
        searchInput.clearFocus();
    }

    /**
     * Duplicates are matched by targetName alone, using TextUtils.equals, which also treats two
     * null names as equal. For example, an existing phone entry "x" and a new entry "x" of another
     * targetType count as the same recipient. The loop runs to the end, but the result is the same
     * as stopping at the first match.
     */
    private boolean containsAssign(AssignModel assign) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{assign}, this, changeQuickRedirect, false, 7742, new Class[]{AssignModel.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        boolean contains = false;
        for (AssignModel model : assignList) {
            if (TextUtils.equals(assign.targetName, model.targetName)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * 增加联系人前，先查询是否有该用户，防止存在重复的联系人
     */
    private void checkAndAddUser(final String email, final String phone) {
        if (PatchProxy.proxy(new Object[]{email, phone}, this, changeQuickRedirect, false, 7745, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Callers pass exactly one non-empty value. Only the phone number is URL-encoded before it
        // is sent.
        AssignCheckUserRequest request = new AssignCheckUserRequest();
        request.setParams(StringUtils.urlEncode(phone), email);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int i, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 7761, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 200 is handled; any other status leaves the screen unchanged with no
                // message. A 200 reply without a "data" object shows the server's "msg" text, if
                // there is one.
                if (i == 200) {
                    org.json.JSONObject data = jsonObject.optJSONObject("data");
                    if (data == null) {
                        String msg = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(msg))
                            ContextBase.getInstance().showToastShort(msg);
                        return;
                    }
                    DestineModel model = DestineModel.fromJson(data);

                    AssignModel tag = new AssignModel();

                    // An id other than -1 means the server returned a known user, which
                    // toAssignUser converts. With -1, adding a raw email requires both the
                    // PreferenceStore email flag and the real-name flag, and adding a raw phone
                    // number requires the mobile flag and the real-name flag. If either check
                    // fails, a toast is shown and nothing is added.
                    if (model.getId() != -1L) {
                        tag = DestineModel.toAssignUser(model);
                    } else {
                        if (!TextUtils.isEmpty(email) && (!PreferenceStore.getInstance().isDestineEmail() || !PreferenceStore.getInstance().isRealNameAuthentication())) {
                            ContextBase.getInstance().showToastShort(getString(R.string.text_destine_forbiden_ex));
                            return;
                        }
                        if (!TextUtils.isEmpty(phone) && (!PreferenceStore.getInstance().isDestineMobile() || !PreferenceStore.getInstance().isRealNameAuthentication())) {
                            ContextBase.getInstance().showToastShort(getString(R.string.text_destine_forbiden_ex));
                            return;
                        }
                        // A raw address becomes an entry of type 0 whose value and name are both
                        // the address. Its targetType is 1001 for an email or 1000 for a phone
                        // number, and getView masks the 1000 kind when it displays the entry.
                        tag.type = 0;
                        if (!TextUtils.isEmpty(model.getEmail())) {
                            tag.targetValue = model.getEmail();
                            tag.targetType = 1001;
                            tag.targetName = model.getEmail();
                        } else if (!TextUtils.isEmpty(model.getMobile())) {
                            tag.targetValue = model.getMobile();
                            tag.targetType = 1000;
                            tag.targetName = model.getMobile();
                        }
                    }

                    // The same targetName check as a tapped search result. resetSearchView then
                    // clears the input, which returns the screen to the recipient list through
                    // onTextChanged.
                    if (!containsAssign(tag)) {
                        assignList.add(tag);
                    } else {
                        ContextBase.getInstance().showToastShort(getString(R.string.text_add_more_error));
                    }
                    resetSearchView();
                }

            }
        });
    }

    /**
     * Sends the typed key with the fixed first parameter 5. Only a 200 reply that carries a "data"
     * array replaces the results; in any other case the previous results stay on screen.
     */
    private void searchUser(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 7747, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AssignSearchRequest request = new AssignSearchRequest();
        request.setParam(5, key);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int i, org.json.JSONObject jsonObject) {
                if (PatchProxy.proxy(new Object[]{new Integer(i), jsonObject}, this, changeQuickRedirect, false, 7762, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (i == 200) {
                    JSONArray data = jsonObject.optJSONArray("data");
                    if (data != null) {
                        destineList = DestineModel.fromJsonArray(data);
                        searchAdapter.setItems(destineList);
                        searchAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Holds the subviews of one row and is stored as the row's tag, so a recycled row skips the
     * findViewById calls.
     */
    public class ViewHolder {
        TextView userInfoText;
        TextView avatarText;
        ImageView avatarIcon;
        ImageView deleteIcon;
        LinearLayout insideLayout;

        ViewHolder() {
        }
    }

    /**
     * Reads the outer assignList field on each call, so replacing that field and then calling
     * notifyDataSetChanged shows the new list.
     */
    public class AssignAdapter extends BaseAdapter {

        private AssignAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7763, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            return assignList.size();
        }

        @Override
        public Object getItem(int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7764, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return assignList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Uses the position as the id, since the entries carry no stable key that the adapter
            // reads.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, viewGroup}, this, changeQuickRedirect, false, 7765, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }

            AssignModel model = (AssignModel) getItem(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(DestineActivity.this, R.layout.item_select_user, null);
                viewHolder.userInfoText = (TextView) convertView.findViewById(R.id.userinfo);
                viewHolder.insideLayout = (LinearLayout) convertView.findViewById(R.id.ll_inside);
                viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
                viewHolder.avatarText = (TextView) convertView.findViewById(R.id.image_user);
                viewHolder.avatarIcon = (ImageView) convertView.findViewById(R.id.iv_user);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The delete icon is set visible on every bind, so a recycled row always shows it.
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            // targetType 1 and 2 show fixed icons. Any other type shows a text avatar on an oval
            // background instead.
            if (model.targetType == 1) {
                viewHolder.avatarText.setVisibility(View.GONE);
                viewHolder.avatarIcon.setVisibility(View.VISIBLE);
                viewHolder.avatarIcon.setImageResource(R.drawable.icon_destion_org);
                viewHolder.userInfoText.setText(model.targetName);
            } else if (model.targetType == 2) {
                viewHolder.avatarText.setVisibility(View.GONE);
                viewHolder.avatarIcon.setVisibility(View.VISIBLE);
                viewHolder.avatarIcon.setImageResource(R.drawable.icon_destion_team);
                viewHolder.userInfoText.setText(model.targetName);
            } else {
                viewHolder.avatarText.setVisibility(View.VISIBLE);
                viewHolder.avatarIcon.setVisibility(View.GONE);
                String first = "";
                // Only names longer than one character are cut, so "Alice" gives the avatar "A",
                // while a one-character name leaves the avatar text empty.
                if (model.targetName.length() > 1) {
                    first = model.targetName.substring(0, 1);
                }
                viewHolder.avatarText.setText(first);
                GradientDrawable bg = new OvalDrawable();
                bg.setColor(getResources().getColor(R.color.header_background_color));
                viewHolder.avatarText.setBackground(bg);
                viewHolder.userInfoText.setText(model.targetName);

                // Type 1000 entries, such as phone numbers added in checkAndAddUser, have their
                // shown text replaced by AppUtil.maskSensitiveText output. The avatar letter still
                // comes from the unmasked name.
                if (model.targetType == 1000) {
                    String targetName = AppUtil.maskSensitiveText(model.targetName);
                    viewHolder.userInfoText.setText(targetName);
                }

            }

            // Types 1, 2 and 3 show the inner layout and limit the text to 210 dp. Every other
            // type hides that layout and allows 280 dp. Both widths are converted to pixels for
            // the current screen.
            if (model.targetType == 1 || model.targetType == 2 || model.targetType == 3) {
                viewHolder.insideLayout.setVisibility(View.VISIBLE);
                viewHolder.userInfoText.setMaxWidth(ScreenUtils.dpToPxWithContext(DestineActivity.this, 210));
            } else {
                viewHolder.insideLayout.setVisibility(View.GONE);
                viewHolder.userInfoText.setMaxWidth(ScreenUtils.dpToPxWithContext(DestineActivity.this, 280));
            }
            return convertView;
        }

    }
}
