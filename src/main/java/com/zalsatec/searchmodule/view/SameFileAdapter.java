/*
 * Keeps its own list of rows: setData replaces its contents with the given files and appendData
 * adds them at the end. Neither call redraws anything, so the screen calls refresh after either
 * one. Each bound row shows the file's icon, name and path, shows the lock and link marks only
 * when the file has them, and always hides the row's check box. Taps on a row or its "more" button
 * go to the listener if one is set; with no listener they do nothing.
 */
package com.zalsatec.searchmodule.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.searchmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the same-name search: icon, name, the file's path, lock and link marks; a tap on a
 * row or on its "more" button goes to the listener.
 */
public class SameFileAdapter extends RecyclerView.Adapter<SameFileAdapter.SameFileHolder> {

    /** What the same-name list tells its screen. */
    public interface SameFileActionListener {
        /**
         * position is read from the holder when the tap happens, not when the row was bound, so it
         * can be RecyclerView.NO_POSITION (-1) if the row is already leaving the list.
         */
        void onItemClick(int position, FileEntity fileEntity);

        void onItemMoreClick(FileEntity fileEntity);
    }

    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: setData and appendData copy the caller's items into it, so later
     * changes to the caller's list do not reach the rows.
     */
    private final List<FileEntity> data = new ArrayList<>();
    private SameFileActionListener listener;

    public SameFileAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setListener(SameFileActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the rows first, then copies the given ones; files must not be null.
     */
    public void setData(List<FileEntity> files) {
        data.clear();
        data.addAll(files);
    }

    /**
     * No redraw happens here; refresh must follow for the new rows to appear.
     */
    public void appendData(List<FileEntity> files) {
        data.addAll(files);
    }

    /** Shows the rows as they are now. */
    public void refresh() {
        // Rebinds every row, since the adapter does not track which items setData or appendData
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public SameFileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SameFileHolder(inflater.inflate(R.layout.item_file_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final SameFileHolder holder, int position) {
        // Captured as final, so the click listeners below report the entity that was bound to this
        // row.
        final FileEntity file = data.get(position);
        holder.iconImage.setImageResource(FileEntityHelper.icon(file));
        holder.nameText.setText(file.name);
        // The info line carries the path, which tells apart files that share a name.
        holder.infoText.setText(file.path);
        holder.lockImage.setVisibility(file.isLocked() ? View.VISIBLE : View.GONE);
        holder.linkImage.setVisibility(file.hasLink() ? View.VISIBLE : View.GONE);
        // Set again on every bind because holders are recycled; the new listener replaces the one
        // left by the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition(), file);
                }
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemMoreClick(file);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class SameFileHolder extends RecyclerView.ViewHolder {
        final ImageView iconImage;
        final TextView nameText;
        final TextView infoText;
        final ImageView moreButton;
        final ImageView lockImage;
        final ImageView linkImage;

        SameFileHolder(View view) {
            super(view);
            iconImage = (ImageView) view.findViewById(R.id.file_row_icon);
            nameText = (TextView) view.findViewById(R.id.file_row_name);
            infoText = (TextView) view.findViewById(R.id.file_row_info);
            moreButton = (ImageView) view.findViewById(R.id.file_row_more);
            // This list has no selection, so the layout's check box is always hidden.
            view.findViewById(R.id.file_row_check).setVisibility(View.GONE);
            lockImage = (ImageView) view.findViewById(R.id.file_row_lock);
            linkImage = (ImageView) view.findViewById(R.id.file_row_link);
        }
    }
}
