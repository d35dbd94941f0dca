/*
 * Shows approval levels in a RecyclerView from one of two lists, picked once by the fromExchange
 * flag given at construction. The setters only swap in the caller's list and draw nothing, so
 * refresh must follow for the rows to change. Each bind gathers that level's user names from the
 * chosen list, joins them with an enumeration comma and sets the level title beside them.
 */
package com.zalsatec.approvalmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.approval.entry.Approver;
import com.zalsatec.approval.entry.MultiApprover;
import com.zalsatec.approvalmodule.R;
import com.zalsatec.baselibrary.model.exchange.ExchangeApprover;
import com.zalsatec.baselibrary.model.exchange.ExchangeMultiApprover;

import java.util.ArrayList;
import java.util.List;

/**
 * The approvers of a request one row a level, level 0 being the applicant: the level's title and
 * its approvers' names. An exchange request shows its exchange levels, any other its approval
 * levels.
 */
public class MultiApproverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final boolean fromExchange;
    /**
     * Both lists start empty, so the count is 0 until a setter runs.
     */
    private List<MultiApprover> multiApprovers = new ArrayList<>();
    private List<ExchangeMultiApprover> exchangeApprovers = new ArrayList<>();

    public MultiApproverAdapter(Context context, boolean fromExchange) {
        this.context = context;
        this.fromExchange = fromExchange;
    }

    /**
     * Keeps the caller's list itself, so a null list makes getItemCount throw once the matching
     * flag selects it.
     */
    public void setMultiApprovers(List<MultiApprover> multiApprovers) {
        this.multiApprovers = multiApprovers;
    }

    public void setExchangeApprovers(List<ExchangeMultiApprover> exchangeApprovers) {
        this.exchangeApprovers = exchangeApprovers;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_multi_approver, parent, false);
        // An empty anonymous subclass because ViewHolder is abstract; views are looked up on
        // itemView at each bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int level;
        List<String> names = new ArrayList<>();
        if (fromExchange) {
            ExchangeMultiApprover row = exchangeApprovers.get(position);
            level = row.level;
            for (ExchangeApprover user : row.approvalUsers) {
                names.add(user.name);
            }
        } else {
            MultiApprover row = multiApprovers.get(position);
            level = row.level;
            for (Approver user : row.approvalUsers) {
                names.add(user.getName());
            }
        }
        String title = level == 0 ? context.getString(R.string.promoter) : context.getString(R.string.approver_level, level);
        ((TextView) holder.itemView.findViewById(R.id.tv_level)).setText(title);
        ((TextView) holder.itemView.findViewById(R.id.tv_approver_name)).setText(String.join("、", names));
    }

    @Override
    public int getItemCount() {
        return fromExchange ? exchangeApprovers.size() : multiApprovers.size();
    }
}
