/*
 * Shows one category of approval entries as a paged, pull-to-refresh list and sends taps to the
 * matching approval screen. newInstance stores the category under "approval_type". onViewCreated
 * reads it back, binds the list and adapter, attaches the listeners, then loads the first page.
 * Every load goes through loadData, which turns the category into request parameters. Its callback
 * either replaces or appends the adapter's items and moves offset forward by the number of entries
 * received. Refresh resets offset to zero before loading and load-more keeps it, so offset tracks
 * how many entries have arrived since the last full reload.
 */
package com.zalsatec.approvalmodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.adapter.ApprovalListAdapter;
import com.zalsatec.approvalmodule.api.request.ApprovalListGetRequest;
import com.zalsatec.approvalmodule.api.response.ApprovalEntry;
import com.zalsatec.approvalmodule.modle.ApprovalActionType;
import com.zalsatec.approvalmodule.modle.ApprovalStatus;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.basecontroller.fragment.BaseFragment;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.commonview.recyclerView.LRefreshRecyclerView;
import com.zalsatec.commonview.recyclerView.OnLoadMoreListener;
import com.zalsatec.commonview.recyclerView.OnRefreshListener;
import com.zalsatec.constants.ResponseKeys;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.json.JSONObject;

public class ApprovalListFragment extends BaseFragment {
    /**
     * Category taken from the fragment arguments. loadData compares it against "all", "send",
     * "received" and "history", and the adapter is also built with it.
     */
    private String approvalType;
    private LRefreshRecyclerView recyclerView;
    private ApprovalListAdapter adapter;
    /**
     * Start position of the next page. It is zero on the first load and after pull-to-refresh,
     * then grows by the size of each page received; for example, pages of 50 and 20 leave it at
     * 70.
     */
    private int offset = 0;
    /**
     * Number of entries asked for per request. It also marks the end of the list, because a page
     * shorter than this turns load-more off.
     */
    private int pageSize = 50;

    /**
     * Patch redirect read by every PatchProxy guard in this class. When a patch takes over a
     * method, the guard passes the call to it and skips the usual body below. Each anonymous
     * listener carries its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 260, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 260, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            return inflater.inflate(R.layout.fragment_approval_list, null, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 261, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 261, new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            // Order matters here. readArguments sets approvalType before bindViews builds the
            // adapter with it, and the listeners must be attached to the recyclerView found by
            // bindViews before the first load starts.
            readArguments();
            bindViews(view);
            initListeners();
            loadData(false);
        }
    }

    private void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 266, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 266, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // initAdapter uses recyclerView right away, so this lookup must come before it.
        recyclerView = view.findViewById(R.id.recycleView);
        initAdapter();
    }

    private void initAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 267, new Class[0], Void.TYPE);
            return;
        }
        adapter = new ApprovalListAdapter(getContext(), approvalType);
        recyclerView.setAdapter(adapter);
        // Icon and text the list shows while it holds no items.
        recyclerView.showEmptyView(R.drawable.icon_empty_activity, getString(R.string.text_empty_approval));
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 262, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 262, new Class[0], Void.TYPE);
            return;
        }
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View v, int position) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 270, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 270, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Position indexes the adapter's current items, which is the same list that
                // setItems and addItems fill.
                ApprovalEntry entry = adapter.getItems().get(position);
                // Invalid entries are rejected before the action type is checked, so an invalid
                // entry of a supported type still only shows a toast.
                if (TextUtils.equals(entry.getStatus(), ApprovalStatus.INVALID.getValue())) {
                    Toast.makeText(getContext(), R.string.text_approval_invalid, Toast.LENGTH_SHORT).show();
                    return;
                } else if (isActionSupported(entry)) {
                    // A file-publish approval that was never submitted opens the publish transport
                    // list by approval id. Every other supported entry goes to the detail screen.
                    if (TextUtils.equals(entry.getAction_type(), ApprovalActionType.FILEPUBLISH.getValue())
                            && TextUtils.equals(entry.getStatus(), ApprovalStatus.UNSUBMIT.getValue())) {  //未提交的发布审批
                        Navigator.openPublishTransportListFromH5(getContext(), entry.getApproval_id());
                    } else {
                        // The detail screen receives the user role, status, approval id and action
                        // type under these extra keys, and AllApprovalDetailActivity has to read
                        // the same keys.
                        Intent intent = new Intent();
                        intent.putExtra("box_intent_user_role", entry.getUserRole());
                        intent.putExtra("box_intent_approval_status", entry.getStatus());
                        intent.putExtra("box_intent_id", entry.getApproval_id());
                        intent.putExtra("type", entry.getAction_type());
                        intent.setClass(getContext(), AllApprovalDetailActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // Action types outside the supported set open nothing and only show a fixed
                    // toast.
                    Toast.makeText(getContext(), "请前往web端处理", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 271, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 271, new Class[0], Void.TYPE);
                    return;
                }
                // Resetting offset before a non-append load makes the request start from the top
                // and lets the callback replace the whole list.
                offset = 0;
                loadData(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 272, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 272, new Class[0], Void.TYPE);
                } else {
                    // Appends the next page from the current offset. offset itself only moves once
                    // the response arrives.
                    loadData(true);
                }
            }
        });

    }

    private void readArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 265, new Class[0], Void.TYPE);
            return;
        }
        // Reads the key that newInstance writes into the arguments bundle.
        approvalType = getArguments().getString("approval_type");
    }


    /**
     * Requests one page for the current category, starting at offset, and updates the adapter when
     * the response comes back. isLoadMore chooses between appending and replacing; callers set
     * offset before calling.
     */
    private void loadData(final boolean isLoadMore) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 264, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 264, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        ApprovalListGetRequest request = new ApprovalListGetRequest();
        // Each category maps to a list-kind code. The two received-side categories also pass a
        // status filter string, sent unchanged. Any other approvalType leaves the request without
        // parameters.
        if (TextUtils.equals(approvalType, "all")) {
            //全部
            request.setParams("0", offset, pageSize);
        } else if (TextUtils.equals(approvalType, "send")) {
            //发起的
            request.setParams("1", offset, pageSize);
        } else if (TextUtils.equals(approvalType, "received")) {
            //待处理的
            request.setParams("2", offset, pageSize, ApprovalStatus.APPROVAL.getValue());
        } else if (TextUtils.equals(approvalType, "history")) {
            //历史记录
            request.setParams("2", offset, pageSize, "2,4,5,6");
        }
        RequestManager.requestArray(request, new JsonArrayCallback<JSONArray>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, JSONObject result) {
                if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), result}, this, changeQuickRedirect, false, 273, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), result}, this, changeQuickRedirect, false, 273, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE);
                    return;
                }
                // Runs first so the refresh or load-more indicator stops whatever the status code
                // is.
                recyclerView.finishRefresh(pageSize);
                if (statusCode == 200) {
                    // A 200 response without a "result" array leaves both the items and offset
                    // unchanged.
                    if (result.has("result")) {
                        List<ApprovalEntry> entrys = JSON.parseArray(result.optJSONArray("result").toString(), ApprovalEntry.class);
                        if (isLoadMore) {
                            adapter.addItems(entrys);
                        } else {
                            adapter.setItems(entrys);
                        }
                        // A short page means the server has nothing more to send. With pageSize
                        // 50, a page of 20 turns off further load-more, while a full page of 50
                        // leaves it on.
                        if (entrys.size() < pageSize) {
                            recyclerView.setNoMore(true);
                        }
                        // offset grows by the number of entries that arrived, not by pageSize, so
                        // the next request starts right after the last entry received.
                        offset += entrys.size();
                    }
                } else {
                    // A non-200 response shows the server's message field as a toast and leaves
                    // the list as it was.
                    ContextBase.getInstance().showToast(result.optString(ResponseKeys.MESSAGE), Toast.LENGTH_SHORT);
                }

            }

            @Override
            public void onFailure(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 274, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 274, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // The parent's failure handling runs first, then the indicator is stopped so a
                // failed load does not leave it spinning.
                super.onFailure(e);
                recyclerView.finishRefresh(pageSize);
            }
        });
    }

    /**
     * Factory that stores the category under the same key that readArguments later reads.
     */
    public static ApprovalListFragment newInstance(String approvalType) {
        if (PatchProxy.isSupport(new Object[]{approvalType}, null, changeQuickRedirect, true, 259, new Class[]{String.class}, ApprovalListFragment.class)) {
            return (ApprovalListFragment) PatchProxy.accessDispatch(new Object[]{approvalType}, null, changeQuickRedirect, true, 259, new Class[]{String.class}, ApprovalListFragment.class);
        } else {
            ApprovalListFragment fragment = new ApprovalListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("approval_type", approvalType);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * 判断ActionType是否是已知类型，因为现在只支持部分类型的审批，所以需要做此判断
     */
    private boolean isActionSupported(ApprovalEntry entry) {
        if (PatchProxy.isSupport(new Object[]{entry}, this, changeQuickRedirect, false, 263, new Class[]{ApprovalEntry.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{entry}, this, changeQuickRedirect, false, 263, new Class[]{ApprovalEntry.class}, Boolean.TYPE);
        } else {
            // An entry is supported when its action type matches one of six ApprovalActionType
            // values. The click handler shows a toast for all other types.
            return TextUtils.equals(entry.getAction_type(), ApprovalActionType.LINK.getValue())
                    || TextUtils.equals(entry.getAction_type(), ApprovalActionType.DOWNLOAD.getValue())
                    || TextUtils.equals(entry.getAction_type(), ApprovalActionType.DELETE.getValue())
                    || TextUtils.equals(entry.getAction_type(), ApprovalActionType.FILEPUBLISH.getValue())
                    || TextUtils.equals(entry.getAction_type(), ApprovalActionType.EXCHANGE.getValue())
                    || TextUtils.equals(entry.getAction_type(), ApprovalActionType.CLASSIFICATION.getValue());
        }
    }
}
