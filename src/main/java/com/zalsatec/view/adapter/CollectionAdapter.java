/*
 * Favorite rows are bound into the file-row layout, reusing FilesListAdapter's holder. Callers
 * fill and trim the list with setData, addData, removeItem and removeFiles, none of which notify,
 * so the caller must call notifyDataSetChanged; only setAllChecked redraws by itself. Checked
 * state lives in each Favorite's check field, which setAllChecked writes and getCheckedItems
 * reads. manageMode decides whether a row shows its check box or its more button, and a tap on the
 * latter goes to the ItemCallback if one is set, otherwise to the OnMoreClickListener.
 */
package com.zalsatec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsatec.basemodel.RecentBrowseHelper;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.util.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the home lists (recently opened, favourites): icon, name, description, the "more"
 * button, and a check box while the list is managed.
 */
public class CollectionAdapter extends BaseAdapter {

    public interface OnMoreClickListener {
        void onMoreClick(Favorite favorite);
    }

    /** The favourites list's row actions. */
    public interface ItemCallback {
        void onItemMore(Favorite item);

        void onItemDelete(Favorite item);
    }

    /** True while rows are being picked for a batch action. */
    public boolean manageMode = false;

    protected final Context context;
    protected final LayoutInflater inflater;
    /**
     * Owned by the adapter, but getData returns it live, so edits made through that reference show
     * on the next redraw.
     */
    protected final List<Favorite> data = new ArrayList<>();
    /** Favorite.COMMON_LIST_RECENTBROWSE or COMMON_LIST_COLLECTION: which description a row shows. */
    protected int listType = Favorite.COMMON_LIST_RECENTBROWSE;
    private OnMoreClickListener onMoreClickListener;
    private ItemCallback itemCallback;

    public CollectionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * Copies the given items into the adapter's list without redrawing.
     */
    public void setData(List<? extends Favorite> items) {
        data.clear();
        data.addAll(items);
    }

    public void addData(List<? extends Favorite> items) {
        data.addAll(items);
    }

    public List<Favorite> getData() {
        return data;
    }

    /**
     * Walks backwards so a removal does not skip the next row. A row goes if it is the same object
     * or has a non-zero neid == the item's; rows with neid 0 go only by identity, and every
     * duplicate is removed.
     */
    public void removeItem(Favorite item) {
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i) == item || (data.get(i).neid == item.neid && data.get(i).neid != 0)) {
                data.remove(i);
            }
        }
    }

    /**
     * Every row whose neid == the file's neid is removed, so one file can take out several rows.
     */
    public void removeFiles(List<FileEntity> files) {
        for (FileEntity file : files) {
            for (int i = data.size() - 1; i >= 0; i--) {
                if (data.get(i).neid == file.neid) {
                    data.remove(i);
                }
            }
        }
    }

    /**
     * A new list in row order; empty when nothing is checked.
     */
    public ArrayList<Favorite> getCheckedItems() {
        ArrayList<Favorite> checked = new ArrayList<>();
        for (Favorite item : data) {
            if (item.check) {
                checked.add(item);
            }
        }
        return checked;
    }

    /**
     * Writes the flag on the Favorite objects themselves, so anyone holding them sees the change.
     */
    public void setAllChecked(boolean checked) {
        for (Favorite item : data) {
            item.check = checked;
        }
        notifyDataSetChanged();
    }

    /** The images of the list, as files, for the image viewer to page through. */
    public ArrayList<FileEntity> getFileInfos() {
        // Folders and non-image paths are skipped, so an image's index here can differ from its
        // row position.
        ArrayList<FileEntity> images = new ArrayList<>();
        for (Favorite item : data) {
            if (!item.getIsDir() && FileTypeUtils.isImageExtension(item.path)) {
                images.add(FileEntityHelper.fromFavorite(item));
            }
        }
        return images;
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
        // The holder is built once per inflated row and kept in the view's tag, so recycled rows
        // skip the lookups.
        FilesListAdapter.ItemViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(com.zalsatec.R.layout.item_file_list_row, parent, false);
            holder = new FilesListAdapter.ItemViewHolder();
            holder.checkBox = view.findViewById(com.zalsatec.R.id.file_row_check);
            holder.iconImage = view.findViewById(com.zalsatec.R.id.file_row_icon);
            holder.nameText = view.findViewById(com.zalsatec.R.id.file_row_name);
            holder.infoText = view.findViewById(com.zalsatec.R.id.file_row_info);
            holder.lockImage = view.findViewById(com.zalsatec.R.id.file_row_lock);
            holder.linkImage = view.findViewById(com.zalsatec.R.id.file_row_link);
            holder.moreButton = view.findViewById(com.zalsatec.R.id.file_row_more);
            view.setTag(holder);
        } else {
            holder = (FilesListAdapter.ItemViewHolder) view.getTag();
        }
        final Favorite item = data.get(position);
        // Every shown field is set on each bind because a recycled row still carries its previous
        // item's values.
        holder.iconImage.setImageResource(RecentBrowseHelper.iconRes(item));
        holder.nameText.setText(item.getName());
        holder.infoText.setText(item.desc(listType));
        // These rows never show the lock mark.
        holder.lockImage.setVisibility(View.GONE);
        holder.linkImage.setVisibility(item.hasLink() ? View.VISIBLE : View.GONE);
        // The check box and the more button are never shown together: manageMode picks one of
        // them.
        holder.checkBox.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(item.check);
        holder.moreButton.setVisibility(manageMode ? View.GONE : View.VISIBLE);
        // A new listener is made on each bind so a recycled row's button acts on its current item.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemCallback != null) {
                    itemCallback.onItemMore(item);
                } else if (onMoreClickListener != null) {
                    onMoreClickListener.onMoreClick(item);
                }
            }
        });
        return view;
    }
}
