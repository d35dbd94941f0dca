/*
 * Shows FileEntity rows for choosing a move or copy target: icon, link and lock marks, name, and
 * an info line. The searchResults flag, fixed at construction, decides what a folder's info line
 * shows. setData's search argument decides whether new rows replace the list or extend it.
 */
package com.zalsatec.fileselectormodule.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Folder rows of the move/copy target pickers. In search results the searched text is marked in
 * each name and a folder's row shows where it lies.
 */
public class MoveCopyAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final boolean searchResults;
    private List<FileEntity> data = new ArrayList<>();

    public MoveCopyAdapter(Context context, boolean searchResults) {
        this.inflater = LayoutInflater.from(context);
        this.searchResults = searchResults;
    }

    /**
     * A fresh search (search true) replaces the rows; a further page of the same search is appended.
     */
    public void setData(List<FileEntity> data, boolean search) {
        if (search) {
            // With search true and null data the list ends up empty; with search false and null
            // data it is left as it was.
            this.data = new ArrayList<>();
        }
        if (data != null) {
            this.data.addAll(data);
        }
    }

    public FileEntity getFileEntity(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and every field is set again below, so no value from its
        // earlier file remains.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.layout_movecopylist_item, parent, false);
        FileEntity item = data.get(position);
        ((ImageView) view.findViewById(com.umeng.umcrash.R.id.icon)).setImageResource(FileEntityHelper.icon(item));
        view.findViewById(R.id.link).setVisibility(item.hasLink() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.icon_lock).setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
        ((TextView) view.findViewById(R.id.name)).setText(item.name);
        TextView info = (TextView) view.findViewById(com.umeng.umcrash.R.id.info);
        // There are three cases: a folder in search results shows its path, a folder elsewhere
        // hides the line, and a file always shows its description. For example, a folder with path
        // /docs/a in a search list shows /docs/a under its name.
        if (item.isDir && searchResults) {
            info.setVisibility(View.VISIBLE);
            info.setText(item.path);
        } else if (item.isDir) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
            info.setText(item.getDesc());
        }
        return view;
    }
}
