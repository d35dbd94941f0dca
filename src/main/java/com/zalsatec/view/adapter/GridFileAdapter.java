/*
 * Shows a folder's files as grid cells behind an optional single header view, and maps adapter
 * positions to file indexes by subtracting the header count. setData, appendData and clear only
 * change the backing list, so the grid changes only after a notify call, while addHeaderView
 * notifies by itself. Binding reads isEditMode and each file's checked flag to show the checkbox
 * and the highlighted corners, and wires taps and long presses to the GridItemListener with the
 * file's index.
 */
package com.zalsatec.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder shown as a grid of tiles, under an optional header (the search box). Taps and long
 * presses go to the GridItemListener with the file's position in the folder.
 */
public class GridFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface GridItemListener {
        void onItemClick(int position, FileEntity file, RecyclerView.ViewHolder holder);

        boolean onItemLongClick(int position, FileEntity file);
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public final View topLayout;
        public final View bottomLayout;
        final ImageView iconImage;
        final TextView nameText;

        GridViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.file_cell_check);
            topLayout = view.findViewById(R.id.file_cell_top);
            bottomLayout = view.findViewById(R.id.file_cell_bottom);
            iconImage = (ImageView) view.findViewById(R.id.file_cell_icon);
            nameText = (TextView) view.findViewById(R.id.file_cell_name);
        }
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * The header takes position 0 when one is set, and every other position is a file cell.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FILE = 2;

    /**
     * Read at bind time: when true, cells show their checkbox and checked files get the checked
     * corner drawables, and a change shows on cells as they are bound again.
     */
    public boolean isEditMode = false;

    private final LayoutInflater inflater;
    private final List<FileEntity> data = new ArrayList<>();
    private View headerView;
    private GridItemListener gridItemListener;
    private FilesListAdapter.FilesAdapterListener listener;

    public GridFileAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(FilesListAdapter.FilesAdapterListener listener) {
        this.listener = listener;
    }

    public void setGridItemListener(GridItemListener gridItemListener) {
        this.gridItemListener = gridItemListener;
    }

    public void addHeaderView(View header) {
        this.headerView = header;
        notifyDataSetChanged();
    }

    /**
     * Copies the given list's entries, so later changes to the caller's list don't reach the grid,
     * and null leaves the grid empty; nothing is notified here.
     */
    public void setData(List<FileEntity> files) {
        data.clear();
        if (files != null) {
            data.addAll(files);
        }
    }

    public void appendData(List<FileEntity> files) {
        data.addAll(files);
    }

    public void clear() {
        data.clear();
    }

    /**
     * One when a header view is set, else zero; every position calculation is offset by this.
     */
    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_FILE;
    }

    @Override
    public int getItemCount() {
        // Header plus files, e.g. a header and 5 files give 6 positions.
        return headerCount() + data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder wraps the view given to addHeaderView instead of inflating one.
            return new HeaderHolder(headerView);
        }
        return new GridViewHolder(inflater.inflate(R.layout.item_file_grid_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header holders have nothing to bind.
        if (!(holder instanceof GridViewHolder)) {
            return;
        }
        // With a header, adapter position 3 maps to file index 2; without one the two are equal.
        final int index = position - headerCount();
        final FileEntity file = data.get(index);
        GridViewHolder cell = (GridViewHolder) holder;
        cell.iconImage.setImageResource(FileEntityHelper.icon(file));
        cell.nameText.setText(file.name);
        cell.checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        cell.checkBox.setChecked(file.checked);
        // The highlight needs both edit mode and the checked flag, so checked files outside edit
        // mode look plain.
        boolean marked = isEditMode && file.checked;
        cell.topLayout.setBackgroundResource(marked ? R.drawable.shape_corner_top_checked : R.drawable.shape_corner_top);
        cell.bottomLayout.setBackgroundResource(marked ? R.drawable.shape_corner_bottom_checked : R.drawable.shape_corner_bottom);
        cell.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridItemListener != null) {
                    // Reports the index and file captured at bind time, and passes the holder
                    // itself.
                    gridItemListener.onItemClick(index, file, holder);
                }
            }
        });
        cell.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener the long press returns false and so is not consumed.
                return gridItemListener != null && gridItemListener.onItemLongClick(index, file);
            }
        });
    }
}
