/*
 * Folder entries are kept in an adapter-owned list and bound into the file-row layout through
 * ItemViewHolder, which CollectionAdapter also uses. Which items are selected is held in each
 * FileEntity's checked field, so checkAll writes it and getSelectedFiles reads it back in row
 * order. setData, appendData, clear and removeFiles do not redraw, so the caller must call
 * notifyDataSetChanged afterwards. isEditMode and selectType decide which controls a row shows,
 * and the more button reports to the FilesAdapterListener.
 */
package com.zalsatec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;


import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a folder in the file list: icon, name, size and date, lock and link marks and the
 * "more" button; in edit mode each row has a check box.
 */
public class FilesListAdapter extends BaseAdapter {

    /** What the list tells its screen; the grid of the same folder uses it too. */
    public interface FilesAdapterListener {
        void onItemMoreClick(FileEntity item);
    }

    /**
     * Filled once per inflated row and kept in the view's tag.
     */
    public static class ItemViewHolder {
        public CheckBox checkBox;
        public ImageView iconImage;
        public TextView nameText;
        public TextView infoText;
        public ImageView lockImage;
        public ImageView linkImage;
        public ImageView moreButton;
    }

    public boolean isEditMode = false;

    private final LayoutInflater inflater;
    /**
     * getData returns this list itself, not a copy.
     */
    private final ArrayList<FileEntity> data = new ArrayList<>();
    private FilesAdapterListener listener;
    /** Non-zero while the list is used to pick a file: rows then have no "more" button. */
    private int selectType = 0;

    public FilesListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(FilesAdapterListener listener) {
        this.listener = listener;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * A null list leaves the adapter empty.
     */
    public void setData(List<FileEntity> files) {
        // a caller may hand back getData() itself (the comment counts): copy before clearing
        List<FileEntity> rows = files == null ? null : new ArrayList<>(files);
        data.clear();
        if (rows != null) {
            data.addAll(rows);
        }
    }

    /**
     * Keeps the current rows and adds the new ones after them.
     */
    public void appendData(List<FileEntity> files) {
        data.addAll(files);
    }

    public ArrayList<FileEntity> getData() {
        return data;
    }

    /** The rows shown, the order kept; the image viewer pages through it. */
    public List<FileEntity> getFileList() {
        // A copy, so changes the caller makes to it do not touch the rows.
        return new ArrayList<>(data);
    }

    public void clear() {
        data.clear();
    }

    /**
     * Walks backwards so removals do not skip rows; every row with a matching neid goes.
     */
    public void removeFiles(List<FileEntity> files) {
        for (FileEntity removed : files) {
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i).neid == removed.neid) {
                    data.remove(i);
                }
            }
        }
    }

    /**
     * Writes the flag on the FileEntity objects and redraws straight away.
     */
    public void checkAll(boolean checked) {
        for (FileEntity file : data) {
            file.checked = checked;
        }
        notifyDataSetChanged();
    }

    public List<FileEntity> getSelectedFiles() {
        List<FileEntity> selected = new ArrayList<>();
        for (FileEntity file : data) {
            if (file.checked) {
                selected.add(file);
            }
        }
        return selected;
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
        ItemViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.item_file_list_row, parent, false);
            holder = new ItemViewHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.file_row_check);
            holder.iconImage = (ImageView) view.findViewById(R.id.file_row_icon);
            holder.nameText = (TextView) view.findViewById(R.id.file_row_name);
            holder.infoText = (TextView) view.findViewById(R.id.file_row_info);
            holder.lockImage = (ImageView) view.findViewById(R.id.file_row_lock);
            holder.linkImage = (ImageView) view.findViewById(R.id.file_row_link);
            holder.moreButton = (ImageView) view.findViewById(R.id.file_row_more);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        final FileEntity file = data.get(position);
        holder.iconImage.setImageResource(FileEntityHelper.icon(file));
        holder.nameText.setText(file.name);
        // Folders show their modified value, files their description.
        holder.infoText.setText(file.isDir ? file.modified : file.getDesc());
        holder.lockImage.setVisibility(file.isLocked() ? View.VISIBLE : View.GONE);
        holder.linkImage.setVisibility(file.hasLink() ? View.VISIBLE : View.GONE);
        holder.checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(file.checked);
        // Hidden in edit mode or while a pick is running (selectType non-zero).
        holder.moreButton.setVisibility(isEditMode || selectType != 0 ? View.GONE : View.VISIBLE);
        // Rebound on each bind so a recycled row reports its current file.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (listener != null) {
                    listener.onItemMoreClick(file);
                }
            }
        });
        return view;
    }
}
