/*
 * Shows everyone in an approval's chain in an ExpandableListView: the applicant comes first,
 * followed by the approval levels carried in the ApprovalDetailResponse passed through the intent.
 * onCreate reads that response into approvalDetail. onBindView then builds the level list, hands
 * it to a new ApproverListAdapter and expands every group, and bindClickListeners wires the title
 * bar buttons and keeps the groups open. Each method and listener first offers its call to
 * PatchProxy.proxy and returns at once when the result reports isSupported.
 */
package com.zalsatec.approvalmodule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.adapter.ApproverListAdapter;
import com.zalsatec.approvalmodule.api.response.ApprovalDetailResponse;
import com.zalsatec.approvalmodule.databinding.ActivityAllApproverListBinding;
import com.zalsatec.approvalmodule.modle.ApprovalLevel;
import com.zalsatec.approvalmodule.modle.ApproverInfo;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class AllApproverListActivity extends BaseActivity {

    private ActivityAllApproverListBinding binding;
    /**
     * Set only by onQueryParams; buildApproverLevels reads it to build the whole list.
     */
    private ApprovalDetailResponse approvalDetail;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 275, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_approver_list);

        // approvalDetail must be read from the intent before onBindView, because buildApproverLevels
        // builds the list from it.
        onQueryParams();
        onBindView();
        bindClickListeners();
    }

    /**
     * 构建审批人层级列表
     */
    private ArrayList<ApprovalLevel> buildApproverLevels() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 278, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList<ApprovalLevel> list = new ArrayList<>();
        if (approvalDetail == null){
            return  list;
        }
        // applicantUser is a JSON string; fastjson parses it and only its "email" field is used,
        // while the displayed name comes from getApprovalUserName instead.
        String email = JSON.parseObject(approvalDetail.getApplicantUser()).getString("email");
        String name = approvalDetail.getApprovalUserName();
        // The applicant entry is added first so it heads the list; createApprover turns the name
        // and email into a single ApprovalLevel.
        list.add(new ApproverInfo().createApprover(0, name, email));
        // Levels are appended only when getApprovals returns a list, so a detail without any
        // yields a one-entry list holding only the applicant.
        if (approvalDetail.getApproverInfo().getApprovals() != null) {
            list.addAll(approvalDetail.getApproverInfo().getApprovals());
        }
        return list;
    }

    /**
     * 绑定标题栏及列表点击事件
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 276, new Class[0], Void.TYPE).isSupported) return;
        // The left title button closes this screen; the right one hands control to
        // Navigator.openMainDefault with this activity.
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 280, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                AllApproverListActivity.this.finish();
            }
        });

        binding.titleBar.setRightOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 281, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                Navigator.openMainDefault(AllApproverListActivity.this);
            }
        });

        binding.expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so ExpandableListView skips its
                // default collapse and the groups expanded in onBindView stay open.
                return true;
            }
        });
    }

    private void onBindView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 277, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is attached before its data is set. The expand loop below reads
        // getGroupCount only after setData, so it covers the groups of the list just built.
        ApproverListAdapter adapter = new ApproverListAdapter(this);
        binding.expandableListView.setAdapter(adapter);

        adapter.setData(buildApproverLevels());
        //展开所有组
        for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
            binding.expandableListView.expandGroup(i);
        }
    }

    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This may be null, and buildApproverLevels then returns an empty list.
        approvalDetail = (ApprovalDetailResponse)getIntent().getSerializableExtra("box_intent_info");
    }
}
