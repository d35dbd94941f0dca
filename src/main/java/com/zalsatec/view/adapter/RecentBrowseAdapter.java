package com.zalsatec.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.RecentFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The recently opened list: like the favourites rows, and a row that groups several images opens
 * them through the listener.
 */
public class RecentBrowseAdapter extends CollectionAdapter {

    public interface OnRecentItemClickListener {
        void onRecentItemClick(RecentFile item, int position, boolean isImage);
    }

    private final OnRecentItemClickListener recentItemClickListener;

    public RecentBrowseAdapter(Context context, OnRecentItemClickListener listener) {
        super(context);
        this.recentItemClickListener = listener;
    }

    /** Drops rows that no longer name a file (moved, renamed or deleted) and redraws. */
    public void refresh() {
        List<Favorite> kept = new ArrayList<>();
        for (Favorite item : data) {
            if (!item.isDelete) {
                kept.add(item);
            }
        }
        data.clear();
        data.addAll(kept);
        notifyDataSetChanged();
    }

    /** The row of the file fileInfo names (same neid), or null when the list has none. */
    public Favorite findByFileInfo(FileEntity fileInfo) {
        for (Favorite item : data) {
            if (item.neid == fileInfo.neid) {
                return item;
            }
        }
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final Favorite item = data.get(position);
        if (item instanceof RecentFile && ((RecentFile) item).isImage()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recentItemClickListener.onRecentItemClick((RecentFile) item, position, true);
                }
            });
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
        return view;
    }
}
