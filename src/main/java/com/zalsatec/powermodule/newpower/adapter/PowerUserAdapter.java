/*
 * Binds ImPowerInfo entries into rows that show a name, an avatar or icon chosen by agentType,
 * status badges, and either a settings icon or a checkbox. Checkbox changes write to static
 * collections, so every instance shares one selection, including the instances PowerGroupAdapter
 * creates per group. Each change reports that whole selection through
 * UserItemListener.onSelectionChanged. Binding installs the checkbox listener before setting the
 * box, so setChecked calls made during bind run that listener for the row's own entry. Flags,
 * selected id and check state are read only when a row binds.
 */
package com.zalsatec.powermodule.newpower.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.model.impower.ImPowerInfo;
import com.zalsatec.commonview.menu.OvalDrawable;
import com.zalsatec.powermodule.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerUserAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImPowerInfo> items = new ArrayList<>();
    private boolean checkable = true;
    private boolean multiSelect = false;
    /**
     * Static and shared by all instances; entries stay in the order they were checked, and this
     * live list is what listeners receive.
     */
    public static List<ImPowerInfo> selectedUsers = new ArrayList<>();
    /**
     * The presence of an agentId key marks that entry as checked, and it keeps selectedUsers from
     * getting duplicates. Values are only ever put as true here.
     */
    public static Map<Long, Boolean> checkedIds = new HashMap<>();
    /**
     * Only read in this file: in single-select mode a listed id is shown checked and disabled, and
     * it is never added to selectedUsers.
     */
    public static Map<Long, Boolean> lockedIds = new HashMap<>();
    /**
     * In multi-select mode, the row whose agentId equals this value is checked on bind.
     */
    private long selectedId;
    /**
     * In multi-select mode, 1 checks every bound row and 2 unchecks it and clears the shared
     * selection. Any other value shows each box as the shared selection has it.
     */
    private int checkState = 0;

    private UserItemListener listener;

    public PowerUserAdapter(Context context) {
        this.context = context;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setItems(List<ImPowerInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Adds entries after the existing rows without clearing them, so repeated entries are kept.
     */
    public void appendItems(List<ImPowerInfo> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }


    public UserViewHolder inflateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_power_user_item, parent, false);
        return new UserViewHolder(view);
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindUserItem((UserViewHolder) holder, position);
    }

    public void bindUserItem(UserViewHolder holder, int position) {
        ImPowerInfo user = items.get(position);
        // All three badges start hidden so a recycled row never keeps the previous entry's badge;
        // only user entries can turn one back on.
        holder.failStatus.setVisibility(View.GONE);
        holder.freezeStatus.setVisibility(View.GONE);
        holder.activeStatus.setVisibility(View.GONE);
        holder.nameText.setText(user.agentName);

        if (checkable) {
            holder.settingIcon.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.settingIcon.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.GONE);
        }

        if (user.agentType.equals("user")) {
            // 用户
            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setText(user.email);
            holder.avatarText.setVisibility(View.VISIBLE);
            holder.avatarIcon.setVisibility(View.GONE);
            // The avatar shows the first character of the name, or nothing when the name is null
            // or empty.
            holder.avatarText.setText(TextUtils.isEmpty(user.agentName) ? "" : user.agentName.charAt(0) + "");
            GradientDrawable avatarDrawable = new OvalDrawable();
            avatarDrawable.setColor(context.getResources().getColor(R.color.dialog_blue_pressed));
            holder.avatarText.setBackground(avatarDrawable);
            // Badges are exclusive, in the order ineffective, then frozen, then inactive; for
            // example, an entry that is both frozen and inactive shows only the frozen badge.
            if (user.ineffective) {
                holder.failStatus.setVisibility(View.VISIBLE);
                holder.freezeStatus.setVisibility(View.GONE);
                holder.activeStatus.setVisibility(View.GONE);
            } else if (user.freeze) {
                holder.failStatus.setVisibility(View.GONE);
                holder.freezeStatus.setVisibility(View.VISIBLE);
                holder.activeStatus.setVisibility(View.GONE);
            } else if (!user.active) {
                holder.failStatus.setVisibility(View.GONE);
                holder.freezeStatus.setVisibility(View.GONE);
                holder.activeStatus.setVisibility(View.VISIBLE);
            }
        } else if (user.agentType.equals("team")) {
            // 群组
            holder.avatarText.setVisibility(View.GONE);
            holder.avatarIcon.setVisibility(View.VISIBLE);
            holder.infoText.setVisibility(View.GONE);
            holder.avatarIcon.setImageResource(R.drawable.icon_destion_team);
        } else if (user.agentType.equals("org")) {
            // 部门
            holder.avatarText.setVisibility(View.GONE);
            holder.avatarIcon.setVisibility(View.VISIBLE);
            holder.infoText.setVisibility(View.GONE);
            holder.avatarIcon.setImageResource(R.drawable.icon_destion_group);
        } else {
            holder.avatarText.setVisibility(View.VISIBLE);
            holder.avatarIcon.setVisibility(View.GONE);
            holder.infoText.setVisibility(View.GONE);
            holder.avatarText.setText(TextUtils.isEmpty(user.agentName) ? "" : user.agentName.charAt(0) + "");
            GradientDrawable avatarDrawable = new OvalDrawable();
            avatarDrawable.setColor(context.getResources().getColor(R.color.dialog_blue_pressed));
            holder.avatarText.setBackground(avatarDrawable);
        }

        // Multi-select puts authName on the second line for every agentType, including team and
        // org rows that hid that line above.
        if (multiSelect) {
            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setText(user.authName);
        }

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(user, position);
                }
            }
        });

        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(user, position);
                }
                // Returning false leaves the long press unconsumed, so the click handler can also
                // run when the finger lifts.
                return false;
            }
        });

        // This is set before any setChecked below, so box changes made during this bind call it
        // with this row's entry, not with the entry a recycled holder showed before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // An entry that is already checked is not added again. The (long) casts keep
                    // keys as Long so lookups match the map's keys.
                    if (!checkedIds.containsKey((long) user.agentId)) {
                        if (checkable && multiSelect) {
                            selectedUsers.add(user);
                            checkedIds.put((long) user.agentId, true);
                        } else {
                            if (!lockedIds.containsKey((long) user.agentId)) {
                                selectedUsers.add(user);
                                checkedIds.put((long) user.agentId, true);
                            }
                        }
                    }
                } else {
                    // Stepping i back after a removal keeps the next element from being skipped,
                    // so every copy of this agentId goes; for example, two entries with id 7 are
                    // both removed.
                    for (int i = 0; i < selectedUsers.size(); i++) {
                        if (selectedUsers.get(i).agentId == user.agentId) {
                            selectedUsers.remove(i);
                            i--;
                        }
                    }
                    checkedIds.remove((long) user.agentId);
                }
                // Reports the whole shared selection rather than just this change, and fires even
                // when nothing was added.
                if (listener != null) {
                    listener.onSelectionChanged(selectedUsers);
                }
            }
        });
        if (checkable && multiSelect) {
            // Restores the box from the shared map; if this changes the box, the listener above
            // runs.
            holder.checkBox.setChecked(checkedIds.containsKey((long) user.agentId));
            // setChecked(true) already adds the preselected entry through the listener unless it
            // was checked before; the put then records it in either case.
            if (user.agentId == selectedId) {
                holder.checkBox.setChecked(true);
                checkedIds.put((long) user.agentId, true);
            }
            // Each row bound with state 1 is checked through the listener and joins selectedUsers,
            // so "check all" covers only rows that have been bound.
            if (checkState == 1) {
                holder.checkBox.setChecked(true);
            }
            // With state 2, unchecking first removes this row, then the whole shared selection is
            // emptied and listeners get an empty list, once for each bound row.
            if (checkState == 2) {
                holder.checkBox.setChecked(false);
                selectedUsers.clear();
                checkedIds.clear();
                if (listener != null) {
                    listener.onSelectionChanged(new ArrayList());
                }
            }

        } else {
            // Single-select rows only mirror the shared map.
            holder.checkBox.setChecked(checkedIds != null && checkedIds.containsKey((long) user.agentId));
        }
        // Re-enabling first keeps a recycled box that was disabled for a locked id from staying
        // disabled.
        holder.checkBox.setEnabled(true);
        if (!multiSelect) {
            // A locked id is forced checked and disabled. The listener's else branch skips adding
            // it to selectedUsers, so it ends up only in checkedIds.
            if (lockedIds.containsKey((long) user.agentId)) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
                checkedIds.put((long) user.agentId, true);
            }
        }
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {

        private ImageView settingIcon;
        private CheckBox checkBox;
        private LinearLayout freezeStatus;
        private LinearLayout failStatus;
        private LinearLayout activeStatus;
        private TextView nameText;
        private TextView infoText;
        private TextView avatarText;
        private ImageView avatarIcon;
        private LinearLayout contentLayout;

        public UserViewHolder(View itemView) {
            super(itemView);
            settingIcon = itemView.findViewById(R.id.iv_setting);
            checkBox = itemView.findViewById(R.id.cb_check);
            freezeStatus = itemView.findViewById(R.id.ll_status_freeze);
            failStatus = itemView.findViewById(R.id.ll_status_fail);
            activeStatus = itemView.findViewById(R.id.ll_status_active);
            nameText = itemView.findViewById(R.id.tv_name);
            infoText = itemView.findViewById(R.id.tv_info);
            avatarText = itemView.findViewById(R.id.image_user);
            avatarIcon = itemView.findViewById(R.id.iv_user);
            contentLayout = itemView.findViewById(R.id.ll_content);
        }

    }

    public interface UserItemListener {
        void onItemClick(ImPowerInfo user, int position);

        void onItemLongClick(ImPowerInfo user, int position);

        void onSelectionChanged(List<ImPowerInfo> selectedDepartments);
    }

    public void setListener(UserItemListener listener) {
        this.listener = listener;
    }

}
