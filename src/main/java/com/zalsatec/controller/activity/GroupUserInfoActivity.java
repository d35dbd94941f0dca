/*
 * Lists the members of the group whose id arrives in the "groupId" intent extra. onCreate sets the
 * layout, reads the id, lets initViews create a MemberAdapter and attach it to the list view, then
 * loadMembers sends a GroupMemberGetRequest. Its callback replaces the members list with the
 * parsed response, puts the member count in the title and tells the adapter to redraw. Each row
 * shows the name's first character on a colored oval, the name, a privilege name from
 * PrivilegeUtils, and a role tag for roleId 10 or 20.
 */
package com.zalsatec.controller.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.GroupMemberGetRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.PrivilegeUtils;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.model.RoleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GroupUserInfoActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView listView;
    private MemberAdapter adapter;
    private String groupId = "";
    private TitleBar titleBar;
    /**
     * Starts empty, so the list shows no rows until the response arrives. The adapter reads this
     * field on every call rather than keeping its own copy, so the callback can replace the whole
     * list and only needs to notify the adapter.
     */
    List<RoleInfo> members = new ArrayList<>();

    /**
     * Binds members to list rows, one row per entry in the outer members list.
     */
    public class MemberAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Row ids are just positions, so the same id can name a different member after the list is
         * replaced.
         */
        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Private, so only the outer activity creates it, which it does in initViews.
         */
        private MemberAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4354, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return GroupUserInfoActivity.this.members.size();
        }

        @Override
        public Object getItem(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 4355, new Class[]{Integer.TYPE}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            }
            // Callers must pass an index below getCount; List.get throws otherwise.
            return GroupUserInfoActivity.this.members.get(i);
        }

        @Override
        @SuppressLint({"HandleExceptionCheck"})
        public View getView(int i, View view, ViewGroup viewGroup) {
            View rowView;
            MemberViewHolder memberViewHolder;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), view, viewGroup}, this, changeQuickRedirect, false, 4356, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            RoleInfo roleInfo = (RoleInfo) getItem(i);
            // A new row is inflated only when the list has no recycled view to offer. Its child
            // views are then found once and cached in a MemberViewHolder stored as the row's tag,
            // and a recycled row gets its holder back from that tag. Because rows are reused,
            // every bound view must be set for each row, which is why the role layout's visibility
            // is set in all three branches below.
            if (view == null) {
                memberViewHolder = new MemberViewHolder();
                rowView = View.inflate(GroupUserInfoActivity.this, R.layout.item_member, null);
                memberViewHolder.avatarText = (TextView) rowView.findViewById(R.id.avatar_text);
                memberViewHolder.nameText = (TextView) rowView.findViewById(R.id.name_text);
                memberViewHolder.roleLayout = (LinearLayout) rowView.findViewById(R.id.role_layout);
                memberViewHolder.roleText = (TextView) rowView.findViewById(R.id.role_text);
                memberViewHolder.privilegeText = (TextView) rowView.findViewById(R.id.size_text);
                rowView.setTag(memberViewHolder);
            } else {
                memberViewHolder = (MemberViewHolder) view.getTag();
                rowView = view;
            }
            // The avatar shows the first character of the name, so the name must be non-null and
            // non-empty for substring(0, 1) to succeed.
            memberViewHolder.avatarText.setText(roleInfo.name.substring(0, 1));
            GradientDrawable ovalDrawable = new OvalDrawable();
            // A non-empty bgColor must be a string that Color.parseColor accepts, such as
            // "#RRGGBB", or parsing throws. An empty or null one falls back to the fixed default
            // color.
            if (!TextUtils.isEmpty(roleInfo.bgColor)) {
                ovalDrawable.setColor(Color.parseColor(roleInfo.bgColor));
            } else {
                ovalDrawable.setColor(Color.parseColor("#0A64FA"));
            }
            memberViewHolder.avatarText.setBackground(ovalDrawable);
            memberViewHolder.nameText.setText(roleInfo.name);
            memberViewHolder.privilegeText.setText(PrivilegeUtils.getPrivilegeName(roleInfo.privilegeId));
            int roleId = roleInfo.roleId;
            // Role 10 shows the creator label and role 20 the admin label. Any other id hides the
            // role tag; for example, a plain member shown in a row recycled from a creator row
            // loses that tag.
            if (roleId == 10) {
                memberViewHolder.roleLayout.setVisibility(View.VISIBLE);
                memberViewHolder.roleText.setText(R.string.creater);
            } else if (roleId == 20) {
                memberViewHolder.roleLayout.setVisibility(View.VISIBLE);
                memberViewHolder.roleText.setText(R.string.admin);
            } else {
                memberViewHolder.roleLayout.setVisibility(View.GONE);
            }
            return rowView;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4349, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout must be set before initViews. The adapter must exist before
        // loadMembers, because its callback calls notifyDataSetChanged on it.
        super.onCreate(bundle);
        setContentView(R.layout.group_user_info);
        this.groupId = getIntent().getStringExtra("groupId");
        initViews();
        loadMembers();
    }

    private void loadMembers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GroupMemberGetRequest groupMemberGetRequest = new GroupMemberGetRequest();
        groupMemberGetRequest.setParams(this.groupId);
        RequestManager.requestObject(groupMemberGetRequest, new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 4353, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (TextUtils.equals(httpResult.statusCode, "200")) {
                    // Replaces the list reference with the parsed "list" array, then shows the
                    // count in the title. For example, three members give the group_member text
                    // followed by " (3)".
                    GroupUserInfoActivity.this.members = RoleInfo.parseList(httpResult.data.getJSONArray("list"));
                    GroupUserInfoActivity.this.titleBar.setTitle(GroupUserInfoActivity.this.getString(R.string.group_member) + " (" + GroupUserInfoActivity.this.members.size() + ")");
                    GroupUserInfoActivity.this.adapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(httpResult.body)) {
                    ContextBase.getInstance().showToastShort(httpResult.body);
                    GroupUserInfoActivity.this.finish();
                }
            }
        });
    }

    /**
     * Holds one row's child views so that a recycled row is rebound without repeated lookups.
     */
    public class MemberViewHolder {
        TextView avatarText;
        TextView nameText;
        LinearLayout roleLayout;
        TextView roleText;
        TextView privilegeText;

        MemberViewHolder() {
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleBar = (TitleBar) findViewById(R.id.slide_layout_title);
        this.listView = (ListView) findViewById(R.id.member_listview);
        this.adapter = new MemberAdapter();
        this.listView.setAdapter(this.adapter);
        // The title starts without a count and gains one once the member list arrives.
        this.titleBar.setTitle(getString(R.string.group_member));
        this.titleBar.setLeftIcon(R.drawable.common_back_button);
        this.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4352, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                GroupUserInfoActivity.this.finish();
            }
        });
    }
}
