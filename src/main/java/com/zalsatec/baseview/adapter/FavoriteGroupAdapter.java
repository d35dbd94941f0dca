package com.zalsatec.baseview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.model.FavoriteGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the favourite groups a file can be added to: each group's name and how many files it
 * holds.
 */
public class FavoriteGroupAdapter extends BaseAdapter {
    private final Context context;
    private final List<FavoriteGroup> groups = new ArrayList<>();
    private boolean groupMenuEnabled;
    private OnGroupClickListener onGroupClickListener;

    /** A tap on a group's count asks for that group's menu (rename, delete). */
    public interface OnGroupClickListener {
        void onGroupClick(FavoriteGroup group, int position);
    }

    public FavoriteGroupAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FavoriteGroup> data) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
    }

    /**
     * The group at position, or null past the end.
     */
    public FavoriteGroup getGroup(int position) {
        return position >= 0 && position < groups.size() ? groups.get(position) : null;
    }

    /** enabled: whether tapping a row's count reports the group to listener. */
    public void setOnGroupClickListener(boolean enabled, OnGroupClickListener listener) {
        this.groupMenuEnabled = enabled;
        this.onGroupClickListener = listener;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_favorite_group, parent, false);
        final FavoriteGroup group = groups.get(position);
        ((TextView) row.findViewById(R.id.tv_favorite_group_name)).setText(group.getName());
        TextView count = row.findViewById(R.id.tv_favorite_group_count);
        count.setText(String.valueOf(group.getQuantity()));
        if (groupMenuEnabled && onGroupClickListener != null) {
            count.setOnClickListener(v -> onGroupClickListener.onGroupClick(group, position));
        }
        return row;
    }
}
