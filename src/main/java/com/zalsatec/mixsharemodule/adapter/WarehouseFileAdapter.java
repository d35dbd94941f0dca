/*
 * Feeds a list view with the warehouse files held in its own list, binding new or recycled rows in
 * getView. replaceFiles swaps the whole list and does not notify the view, so callers must call
 * notifyDataSetChanged afterwards. Each file carries its own checked flag, which setAllChecked
 * sets and getCheckedFiles reads. The check box is always bound from that flag, while
 * selectionMode only hides the menu button. Menu taps go to the single listener set with
 * setListener.
 */
package com.zalsatec.mixsharemodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.databinding.CheckableItemBinding;
import com.zalsatec.mixsharemodule.model.WarehouseFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the warehouse: check box, file icon, name, size and update time, and a menu button
 * outside selection mode. Files deleted from their space are shown dimmed.
 */
public class WarehouseFileAdapter extends BaseAdapter {
    private final Context context;
    private final List<WarehouseFile> files = new ArrayList<>();
    private MoreClickListener listener;
    /** While true the rows are being picked for deletion and their menu buttons are hidden. */
    public boolean selectionMode;

    public interface MoreClickListener {
        void onItemMoreClick(WarehouseFile file);
    }

    public WarehouseFileAdapter(Context context) {
        this.context = context;
    }

    public void setListener(MoreClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list leaves the adapter empty rather than keeping the old files.
     */
    public void replaceFiles(List<WarehouseFile> list) {
        files.clear();
        if (list != null) {
            files.addAll(list);
        }
    }

    /**
     * Returns a new list in display order, which is empty when nothing is checked.
     */
    public List<WarehouseFile> getCheckedFiles() {
        List<WarehouseFile> checked = new ArrayList<>();
        for (WarehouseFile file : files) {
            if (file.checked) {
                checked.add(file);
            }
        }
        return checked;
    }

    public void setAllChecked(boolean checked) {
        for (WarehouseFile file : files) {
            file.checked = checked;
        }
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The file's id serves as the row id.
        return files.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableItemBinding binding;
        // As in the share list, the binding is kept on the root under the check_box id, so
        // recycled rows skip inflation and view lookups.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_warehouse_item, parent, false);
            binding.getRoot().setTag(R.id.check_box, binding);
        } else {
            binding = (CheckableItemBinding) convertView.getTag(R.id.check_box);
        }
        final WarehouseFile file = files.get(position);
        binding.checkBox.setChecked(file.checked);
        binding.fileIcon.setImageResource(FileIcons.getFileIcon(file.name));
        binding.fileName.setText(file.name);
        binding.fileInfo.setText(context.getString(R.string.text_warehouse_file_info, FileSizeUtil.formatSize(file.bytes), file.utime));
        // Alpha is set in both directions on every bind; otherwise a recycled row would keep the
        // dimming of the file it showed before.
        binding.getRoot().setAlpha(file.deleted ? 0.5f : 1f);
        binding.moreButton.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
        // The listener is rebound each time so a tap reports the file now in this row; with no
        // listener set, the tap is ignored.
        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemMoreClick(file);
                }
            }
        });
        return binding.getRoot();
    }
}
