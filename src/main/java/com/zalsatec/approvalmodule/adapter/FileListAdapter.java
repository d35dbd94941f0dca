/*
 * Backs a list view with FileEntity rows. setFiles, addFiles and clear change the held list
 * without notifying the view, so notifyDataSetChanged must follow before the rows change. getView
 * reuses recycled rows and rewrites every field each time.
 */
package com.zalsatec.approvalmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The files an approval request covers, one row a file or folder: icon, name and, unless
 * hideDate is set (the exchange flow), the modification date; files also show their size.
 */
public class FileListAdapter extends BaseAdapter {
    private final Context context;
    private final List<FileEntity> files = new ArrayList<>();
    /**
     * Read on each getView, so a change shows only on rows bound afterwards.
     */
    public boolean hideDate;

    public FileListAdapter(Context context) {
        this.context = context;
    }

    public void setFiles(List<FileEntity> list) {
        files.clear();
        // A null list leaves the adapter empty; addFiles has no such check and throws on null.
        if (list != null) {
            files.addAll(list);
        }
    }

    public void addFiles(List<FileEntity> list) {
        files.addAll(list);
    }

    public void clear() {
        files.clear();
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public FileEntity getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_approval_resource_file, parent, false);
        }
        FileEntity file = getItem(position);
        // isDir is a Boolean that may be null; null counts as a file, so its size shows.
        boolean dir = file.isDir != null && file.isDir;
        ((ImageView) convertView.findViewById(R.id.iv_file_icon)).setImageResource(FileEntityHelper.icon(file));
        ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(file.name);
        TextView date = convertView.findViewById(R.id.tv_file_date);
        // Visibility is set both ways on every bind because a recycled row may still carry the
        // other state.
        date.setVisibility(hideDate ? View.GONE : View.VISIBLE);
        date.setText(file.modified);
        TextView size = convertView.findViewById(R.id.tv_file_size);
        size.setVisibility(dir ? View.GONE : View.VISIBLE);
        size.setText(file.size);
        return convertView;
    }
}
