/*
 * Shows a RecyclerView of groups, where each group is an AllModel with a heading chosen by its
 * type and a foldable nested list of ImPowerInfo entries. On every bind it builds a fresh
 * PowerUserAdapter for the group's entries in multi-select mode. It hands that adapter the
 * checkable flag, check state and selected id held here, so changes to them show only when groups
 * rebind. Row events and selection changes from the nested list are passed up through
 * GroupItemListener, tagged with the group position. Tapping a group's header folds or unfolds its
 * list.
 */
package com.zalsatec.powermodule.newpower.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.powermodule.R;

import java.util.ArrayList;
import java.util.List;

public class PowerGroupAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * An owned copy: setGroups replaces its contents instead of keeping the caller's list, while
     * getGroups returns this same list.
     */
    private List<AllModel> groups = new ArrayList<>();
    private boolean checkable = false;
    /**
     * Passed to each nested PowerUserAdapter on bind, where 1 checks every bound row and 2 clears
     * them all.
     */
    private int checkState = 0;
    private long selectedId;

    private GroupItemListener listener;

    public PowerGroupAdapter(Context context) {
        this.context = context;
    }

    public List<AllModel> getGroups() {
        return groups;
    }

    public void setGroups(List<AllModel> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    /**
     * None of these setters notifies the adapter, so the value reaches nested lists only when
     * groups rebind, for example after setGroups.
     */
    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public GroupViewHolder inflateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_power_main_item, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGroup((GroupViewHolder) holder, position);
    }

    public void bindGroup(GroupViewHolder holder, int position) {
        AllModel allModel = groups.get(position);

        // An empty group shows neither the fold header nor a list.
        if (allModel.ImPowerList.isEmpty()) {
            holder.chooseLayout.setVisibility(View.GONE);
            holder.userList.setVisibility(View.GONE);
        } else {
            holder.chooseLayout.setVisibility(View.VISIBLE);
            holder.userList.setVisibility(View.VISIBLE);
            // A new nested adapter is built on every bind, so checked state survives rebinding
            // only through PowerUserAdapter's static selection collections.
            PowerUserAdapter userAdapter = new PowerUserAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.userList.setLayoutManager(layoutManager);
            holder.userList.setAdapter(userAdapter);
            userAdapter.setCheckable(checkable);
            // Nested lists are always multi-select, so checkState and selectedId apply there and
            // locked ids are not enforced.
            userAdapter.setMultiSelect(true);
            userAdapter.setCheckState(checkState);
            userAdapter.setSelectedId(selectedId);
            userAdapter.setItems(allModel.ImPowerList);
            userAdapter.setListener(new PowerUserAdapter.UserItemListener() {
                @Override
                public void onItemClick(ImPowerInfo department, int index) {
                    if (listener != null) {
                        listener.onItemLongClick(department, position, index);
                    }
                }

                @Override
                public void onItemLongClick(ImPowerInfo department, int index) {
                    if (listener != null) {
                        listener.onItemClick(department, position, index);
                    }
                }

                @Override
                public void onSelectionChanged(List<ImPowerInfo> selectedDepartments) {
                    if (listener != null) {
                        listener.onGroupSelectionChanged(position, selectedDepartments);
                    }
                }
            });
        }

        // The type code only picks the heading text; any other value sets no text here.
        if (allModel.type == 1001) {
            holder.powerText.setText(R.string.text_wait_power);
        } else if (allModel.type == 1002) {
            holder.powerText.setText(R.string.text_power);
        }

        holder.chooseLayout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // Visibility serves as the fold state: a visible list collapses on click and shows
                // the down arrow, and a hidden one expands and shows the up arrow.
                if (holder.userList.getVisibility() == View.VISIBLE) {
                    holder.userList.setVisibility(View.GONE);
                    holder.powerIcon.setImageDrawable(context.getDrawable(R.drawable.icon_arrow_down));
                } else {
                    holder.userList.setVisibility(View.VISIBLE);
                    holder.powerIcon.setImageDrawable(context.getDrawable(R.drawable.icon_arrow_up));
                }
            }
        });
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView userList;
        private LinearLayout chooseLayout;
        private TextView powerText;
        private ImageView powerIcon;

        public GroupViewHolder(View itemView) {
            super(itemView);
            userList = itemView.findViewById(R.id.list);
            chooseLayout = itemView.findViewById(R.id.ll_choose);
            powerText = itemView.findViewById(R.id.tv_power);
            powerIcon = itemView.findViewById(R.id.iv_power);
        }

    }

    /**
     * position is the group index and index is the row inside that group.
     */
    public interface GroupItemListener {
        void onItemClick(ImPowerInfo user, int position, int index);

        void onItemLongClick(ImPowerInfo user, int position, int index);

        void onGroupSelectionChanged(int position, List<ImPowerInfo> selectedDepartments);
    }

    public void setListener(GroupItemListener listener) {
        this.listener = listener;
    }

}
