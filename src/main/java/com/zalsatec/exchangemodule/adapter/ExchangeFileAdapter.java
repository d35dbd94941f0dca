/*
 * Displays the caller's own file list, held by reference. The delete button only reports its file
 * to FileDeleteListener and changes nothing itself. The screen must remove the file from that list
 * and call notifyDataSetChanged for the row to disappear.
 */
package com.zalsatec.exchangemodule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.exchangemodule.R;

import java.util.List;

/**
 * The files chosen for an exchange: icon and name, and a delete button that hands its file to
 * the FileDeleteListener (the screen takes it out of the list it passed in).
 */
public class ExchangeFileAdapter extends BaseAdapter {

    public interface FileDeleteListener {
        void onDelete(FileEntity file);
    }

    private final Context context;
    /**
     * Not copied, so removals made by the screen are what this adapter shows after a refresh.
     */
    private final List<FileEntity> files;
    /**
     * Optional: while it is unset, tapping delete does nothing.
     */
    private FileDeleteListener deleteListener;

    public ExchangeFileAdapter(Context context, List<FileEntity> files) {
        this.context = context;
        this.files = files;
    }

    public void setDeleteListener(FileDeleteListener listener) {
        this.deleteListener = listener;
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
        View row = convertView != null ? convertView : View.inflate(context, R.layout.item_exchange_file, null);
        // Final so the click listener below keeps the file of this position.
        final FileEntity file = getItem(position);
        ((ImageView) row.findViewById(R.id.iv_exchange_file_icon)).setImageResource(FileEntityHelper.icon(file));
        ((TextView) row.findViewById(R.id.tv_exchange_file_name)).setText(file.name);
        // A new listener is set on every bind, so a recycled row deletes its current file, not the
        // one it showed before.
        row.findViewById(R.id.iv_exchange_file_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each click, so a listener set after the rows were drawn still takes
                // effect.
                if (deleteListener != null) {
                    deleteListener.onDelete(file);
                }
            }
        });
        return row;
    }
}
