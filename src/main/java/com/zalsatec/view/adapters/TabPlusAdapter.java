/*
 * Binds each TabPlusInfo to a cell showing its picture and text, dimmed while disabled. A tap
 * reports the cell's current adapter position and the entry's id to the OnTabClickListener, unless
 * the adapter is disabled, no listener is set or the holder has no position. setTabs and
 * setDisabled only change state, and cells show it when they are next bound.
 */
package com.zalsatec.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.R;
import com.zalsatec.model.TabPlusInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the space grid: each entry's picture and text. A tap reports the cell's position and
 * the entry's id; while disabled the cells are dimmed and taps are ignored.
 */
public class TabPlusAdapter extends RecyclerView.Adapter<TabPlusAdapter.TabHolder> {
    private final Context context;
    /**
     * Holds a copy of the entries from setTabs, so later changes to the caller's list don't show
     * here.
     */
    private final List<TabPlusInfo> tabs = new ArrayList<>();
    private OnTabClickListener listener;
    private boolean disabled;

    public interface OnTabClickListener {
        void onTabClick(int position, int tabId);
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        TabHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_tab_plus_icon);
            text = itemView.findViewById(R.id.tv_tab_plus_text);
        }
    }

    public TabPlusAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setTabs(List<TabPlusInfo> infos) {
        tabs.clear();
        if (infos != null) {
            tabs.addAll(infos);
        }
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(context).inflate(R.layout.item_tab_plus_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(final TabHolder holder, int position) {
        final TabPlusInfo info = tabs.get(position);
        holder.icon.setImageResource(info.picId);
        holder.text.setText(info.tabText);
        // Alpha 0.4 when disabled and full opacity otherwise, matching the taps that are blocked
        // below.
        holder.itemView.setAlpha(disabled ? 0.4f : 1.0f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time instead of using the bound position, since rows may have moved
                // since binding; NO_POSITION means the holder is no longer in the data set.
                int adapterPosition = holder.getAdapterPosition();
                // disabled is read when the tap happens, so setDisabled blocks taps even on cells
                // not yet bound again.
                if (!disabled && listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onTabClick(adapterPosition, info.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
