/*
 * Builds one level of a member list from its arguments and fills it from the server. onCreateView
 * reads the arguments, wires the adapter and clears the rows, and at the top level it seeds an
 * "everyone" row. load then picks a request by search type, or shows nothing when that kind of
 * list is hidden. Each reply is appended to the shared rows by show, which drops users when they
 * are hidden and switches the empty view. For a department below the top level, a second request
 * appends its users after its departments.
 */
package com.zalsatec.powermodule.impower.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basemodel.impower.ImPowerInfoParser;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.powermodule.R;
import com.zalsatec.powermodule.listener.PowerInfoListener;
import com.zalsatec.powermodule.newpower.adapter.PowerUserAdapter;
import com.zalsatec.powermodule.newpower.api.OrgListRequest;
import com.zalsatec.powermodule.newpower.api.OrgUserListRequest;
import com.zalsatec.powermodule.newpower.api.TeamListRequest;
import com.zalsatec.powermodule.newpower.api.UserListRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the grant picker's member list: the teams of a team ("team"), the departments and
 * users of a department ("org"), or all users ("user"). Parent -1 is the top level, which also
 * offers everyone in the enterprise unless the settings hide it. Opening a team or department and
 * picking members are told to the screen (PowerInfoListener).
 */
public class ImPowerUserListFragment extends Fragment {
    private static final String ARG_SEARCH_TYPE = "search_type";
    private static final String ARG_PARENT_ID = "parent_id";
    private static final String ARG_PATH_TYPE = "path_type";
    private static final String ARG_HIDE_ALL_USER = "hide_all_user";
    private static final String ARG_HIDE_TEAM_STRUCTURE = "hide_team_structure";
    private static final String ARG_HIDE_USER = "hide_user";
    private static final String ARG_HIDE_ORG_STRUCTURE = "hide_org_structure";

    private String searchType;
    private long parentId;
    private String pathType;
    private boolean hideAllUser;
    private boolean hideTeamStructure;
    private boolean hideUser;
    private boolean hideOrgStructure;
    private PowerUserAdapter adapter;
    private RecyclerView listView;
    private View emptyView;
    /**
     * Holds the rows the adapter shows, gathered across one or two replies. show only appends, so
     * onCreateView is the only place that resets them.
     */
    private final List<ImPowerInfo> rows = new ArrayList<>();

    public static ImPowerUserListFragment newInstance(String searchType, long parentId, String pathType, boolean hideAllUser,
                                                      boolean hideTeamStructure, boolean hideUser, boolean hideOrgStructure) {
        ImPowerUserListFragment fragment = new ImPowerUserListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_TYPE, searchType);
        args.putLong(ARG_PARENT_ID, parentId);
        args.putString(ARG_PATH_TYPE, pathType);
        args.putBoolean(ARG_HIDE_ALL_USER, hideAllUser);
        args.putBoolean(ARG_HIDE_TEAM_STRUCTURE, hideTeamStructure);
        args.putBoolean(ARG_HIDE_USER, hideUser);
        args.putBoolean(ARG_HIDE_ORG_STRUCTURE, hideOrgStructure);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        searchType = args.getString(ARG_SEARCH_TYPE);
        // A missing parent id reads as -1, the top level.
        parentId = args.getLong(ARG_PARENT_ID, -1L);
        pathType = args.getString(ARG_PATH_TYPE);
        hideAllUser = args.getBoolean(ARG_HIDE_ALL_USER);
        hideTeamStructure = args.getBoolean(ARG_HIDE_TEAM_STRUCTURE);
        hideUser = args.getBoolean(ARG_HIDE_USER);
        hideOrgStructure = args.getBoolean(ARG_HIDE_ORG_STRUCTURE);
        View root = inflater.inflate(R.layout.fragment_power_user_list, container, false);
        listView = root.findViewById(R.id.rv_power_user);
        emptyView = root.findViewById(R.id.tv_power_empty);
        adapter = new PowerUserAdapter(getActivity());
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        adapter.setListener(new PowerUserAdapter.UserItemListener() {
            @Override
            public void onItemClick(ImPowerInfo user, int position) {
                // a team or department opens one level down
                if (("team".equals(user.agentType) || "org".equals(user.agentType)) && getActivity() instanceof PowerInfoListener) {
                    ((PowerInfoListener) getActivity()).ItemClick(user);
                }
            }

            @Override
            public void onItemLongClick(ImPowerInfo user, int position) {
            }

            // Every change of the picked members goes to the host activity, but only when it
            // implements PowerInfoListener.
            @Override
            public void onSelectionChanged(List<ImPowerInfo> selected) {
                if (getActivity() instanceof PowerInfoListener) {
                    ((PowerInfoListener) getActivity()).receiveList(selected);
                }
            }
        });
        // a level shown again (back from the level below) lists afresh
        rows.clear();
        // The everyone row is added before any reply, so it stays first and survives a failed or
        // empty reply. With hideTeamStructure set at the top level, the list shows just this row
        // and the empty view stays hidden.
        if (parentId == -1L && !hideAllUser) {
            ImPowerInfo all = new ImPowerInfo();
            // The row carries the signed-in account id as its agentId, parsed from the string that
            // ContextBase holds.
            all.agentId = Integer.parseInt(ContextBase.accountId);
            all.agentType = "all";
            all.agentName = getString(R.string.agent_name_all);
            rows.add(all);
        }
        load();
        return root;
    }

    private void load() {
        // Any search type other than team or user, null included, lists departments.
        if (TextUtils.equals(searchType, "team")) {
            // A hidden list still goes through show with no rows, so the empty view is updated the
            // same way as after a reply.
            if (hideTeamStructure) {
                show(new ArrayList<ImPowerInfo>());
                return;
            }
            TeamListRequest request = new TeamListRequest(parentId);
            request.setParams(pathType);
            request(request, false);
        } else if (TextUtils.equals(searchType, "user")) {
            if (hideUser) {
                show(new ArrayList<ImPowerInfo>());
                return;
            }
            UserListRequest request = new UserListRequest();
            request.setParams(1, pathType, "");
            request(request, false);
        } else {
            if (hideOrgStructure) {
                show(new ArrayList<ImPowerInfo>());
                return;
            }
            // At the top level (parentId -1) this lists departments only, with no follow-up users
            // request.
            OrgListRequest request = new OrgListRequest();
            request.setParams(pathType, parentId);
            // a department below the top level lists its users after its departments
            request(request, parentId != -1L);
        }
    }

    /**
     * Sends the request and shows its reply. When thenOrgUsers is true, a users request for the
     * same parent follows once that reply is shown. The second request passes false, so the chain
     * stops there.
     */
    private void request(BaseRequest request, final boolean thenOrgUsers) {
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                // Replies that arrive after the fragment has left its activity are dropped, since
                // show touches views and the adapter.
                if (!isAdded()) {
                    return;
                }
                // Any code but 200, a null body or a body without a content array counts as no
                // rows.
                JSONArray content = code == 200 && response != null ? response.optJSONArray("content") : null;
                show(content == null ? new ArrayList<ImPowerInfo>() : ImPowerInfoParser.parseList(content));
                // The users request follows even when the departments reply failed. hideUser skips
                // it entirely, since show would drop every user it returned.
                if (thenOrgUsers && !hideUser) {
                    OrgUserListRequest users = new OrgUserListRequest();
                    users.setParams(1, parentId);
                    request(users, false);
                }
            }
        });
    }

    private void show(List<ImPowerInfo> loaded) {
        for (ImPowerInfo info : loaded) {
            // Drops only rows typed user, and only when hideUser is set.
            if (!(hideUser && "user".equals(info.agentType))) {
                rows.add(info);
            }
        }
        // The same rows list is passed on each call. For example, a department below the top level
        // with two sub-departments and three users ends with five rows, with the departments
        // first.
        adapter.setItems(rows);
        // After every show, exactly one of the empty view and the list is visible.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
