/*
 * Lists the approval chain for a resource, one level per row, with the current user prepended as
 * level 0. onCreate reads the resource entry and an exchange flag from the Intent, and adopts
 * whichever approver lists the entry carries. It then wires the views and a single-column
 * RecyclerView, after which initData builds the initiator entry and hands the matching list to
 * MultiApproverAdapter. fromExchange decides which of the two parallel list types is used
 * throughout.
 */
package com.zalsatec.approvalmodule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.approval.entry.ApprovalResourceEntry;
import com.zalsatec.approval.entry.Approver;
import com.zalsatec.approval.entry.MultiApprover;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.approvalmodule.adapter.MultiApproverAdapter;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.exchange.ExchangeApprover;
import com.zalsatec.baselibrary.model.exchange.ExchangeMultiApprover;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ApproverListActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both lists start empty, so initData can insert at index 0 even when the entry supplies
     * nothing. Each is replaced by the entry's list when that list is non-null.
     */
    private List<MultiApprover> multiApprovers = new ArrayList<>();
    private List<ExchangeMultiApprover> exchangeMultiApprovers = new ArrayList<>();
    private TextView titleView;
    private TextView descriptionView;
    private ImageView backButton;
    private RecyclerView userListView;
    private MultiApproverAdapter adapter;
    /**
     * Read from the approval_from_exchange extra, defaulting to false. It chooses the exchange
     * types over the plain approver types in initData and in the adapter.
     */
    private boolean fromExchange;

    /**
     * Must run after the adapter is created, because it passes the list to the adapter and calls
     * refresh.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The current user is shown first as the initiator at level 0
        if (this.fromExchange) {
            ExchangeMultiApprover initiator = new ExchangeMultiApprover();
            initiator.level = 0;
            ExchangeApprover user = new ExchangeApprover();
            user.name = PreferenceStore.getInstance().getUserName();
            user.slug = PreferenceStore.getInstance().getUserSlug();
            user.email = PreferenceStore.getInstance().getUserEmail();
            user.status = 1;
            initiator.approvalUsers.add(user);
            // Inserting at 0 shifts the entry's existing levels down by one, so the initiator row
            // comes first.
            this.exchangeMultiApprovers.add(0, initiator);
            this.adapter.setExchangeApprovers(this.exchangeMultiApprovers);
        } else {
            MultiApprover initiator = new MultiApprover();
            initiator.level = 0;
            Approver user = new Approver();
            user.setName(PreferenceStore.getInstance().getUserName());
            user.setSlug(PreferenceStore.getInstance().getUserSlug());
            user.setEmail(PreferenceStore.getInstance().getUserEmail());
            user.status = 1;
            initiator.approvalUsers.add(user);
            this.multiApprovers.add(0, initiator);
            this.adapter.setMultiApprovers(this.multiApprovers);
        }
        this.adapter.refresh();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 322, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the back icon registers this listener, and any other id is ignored.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 320, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approver_list);
        // The entry extra is used without a null check, so the caller must supply it.
        ApprovalResourceEntry approvalResourceEntry = (ApprovalResourceEntry) getIntent().getSerializableExtra("approval_resource_entry");
        this.fromExchange = getIntent().getBooleanExtra("approval_from_exchange", false);
        approvalResourceEntry.getApproverList();
        List<ExchangeMultiApprover> entryExchangeApprovers = approvalResourceEntry.exchangeMultiApprovers;
        if (entryExchangeApprovers != null) {
            this.exchangeMultiApprovers = entryExchangeApprovers;
        }
        List<MultiApprover> entryApprovers = approvalResourceEntry.multiApprovers;
        if (entryApprovers != null) {
            this.multiApprovers = entryApprovers;
        }
        this.titleView = (TextView) findViewById(R.id.activity_title);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.descriptionView = (TextView) findViewById(R.id.approver_description);
        this.userListView = (RecyclerView) findViewById(R.id.rel_user);
        // A span count of 1 lays the grid out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        this.userListView.setLayoutManager(gridLayoutManager);
        this.adapter = new MultiApproverAdapter(this, this.fromExchange);
        this.userListView.setAdapter(this.adapter);
        String description = getString(R.string.approver_description) + ":";
        this.titleView.setText(R.string.text_user_details);
        this.descriptionView.setText(description);
        this.backButton.setOnClickListener(this);
        initData();
    }
}
