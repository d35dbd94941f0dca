/*
 * Feeds a RecyclerView with a share's files in the order they are held, one holder per row
 * inflated from layout_mixshare_sort_file_item. Pressing a row's drag handle hands that row's
 * holder to the DragListener, which starts the drag. addFiles and replaceFiles only change the
 * data, so the rows update only after refresh or the caller's own notify call.
 */
package com.zalsatec.mixsharemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.databinding.ItemBinding;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of a multi-file share in their order; touching a row's handle starts dragging it.
 */
public class SortFileAdapter extends RecyclerView.Adapter<SortFileAdapter.SortHolder> {
    private final Context context;
    private final List<MixShareDetailFile> files = new ArrayList<>();
    private DragListener dragListener;

    public interface DragListener {
        void startDrag(RecyclerView.ViewHolder viewHolder);
    }

    static class SortHolder extends RecyclerView.ViewHolder {
        final ItemBinding binding;

        SortHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SortFileAdapter(Context context) {
        this.context = context;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    /**
     * A null list is ignored; the files are appended after those already held.
     */
    public void addFiles(List<MixShareDetailFile> list) {
        if (list != null) {
            files.addAll(list);
        }
    }

    /** Takes the list in its new order; the rows already moved, so nothing is redrawn. */
    public void replaceFiles(List<MixShareDetailFile> list) {
        // Unlike addFiles, the list must not be null here, since the old files are cleared first
        // and addAll then throws on null.
        files.clear();
        files.addAll(list);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public SortHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_mixshare_sort_file_item, parent, false);
        return new SortHolder(binding);
    }

    @Override
    public void onBindViewHolder(final SortHolder holder, int position) {
        MixShareDetailFile file = files.get(position);
        // A file without a name shows the name derived from its path, and the icon is chosen from
        // that same shown name.
        String name = TextUtils.isEmpty(file.name) ? MixShareDetailFile.getFileName(file.path) : file.name;
        holder.binding.fileIcon.setImageResource(FileIcons.getFileIcon(name));
        holder.binding.fileName.setText(name);
        // The touch listener is set on each bind and captures the holder rather than the position,
        // so the drag starts for whatever row the holder shows at that moment.
        holder.binding.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && dragListener != null) {
                    dragListener.startDrag(holder);
                }
                // Returning false leaves the touch unconsumed, so the event still goes on to the
                // view's other handling.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
