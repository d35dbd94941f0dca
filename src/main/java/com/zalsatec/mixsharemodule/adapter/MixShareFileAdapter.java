/*
 * Feeds a RecyclerView with the files of a multi-file share, each row bound through
 * FileDetailBinding. After setFiles the adapter holds the screen's own list, so addFiles and clear
 * change that list too. The screen chooses the redraw: notifyFilesChanged or refreshList for a
 * full redraw, or updateViews to rebind every row. fetchExtraMetadata asks the server for the
 * files' tags and copies their save tags onto the matching files before redrawing. Clicks on a
 * row, its description and its settings button go to the FileItemListener when one is set.
 */
package com.zalsatec.mixsharemodule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baseapi.request.GetExtraMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.databinding.FileDetailBinding;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of a multi-file share: icon, name, size and the rights the link gives on the file,
 * and its description. On the create screen ("create") each row has a settings button; the
 * detail screen ("edit") shows the files as the link holds them.
 */
public class MixShareFileAdapter extends RecyclerView.Adapter<MixShareFileAdapter.FileHolder> {
    private final Context context;
    /**
     * Only "create" shows each row's settings button; any other value hides it.
     */
    private final String mode;
    /**
     * Not final, because setFiles swaps in the caller's list; from then on the adapter and the
     * screen share one list object.
     */
    private List<MixShareDetailFile> files = new ArrayList<>();
    private FileItemListener fileItemListener;

    public interface FileItemListener {
        void onItemDetailClick(int position, String description);

        void onItemPreviewClick(MixShareDetailFile file);

        void onItemSettingClick(int position);
    }

    static class FileHolder extends RecyclerView.ViewHolder {
        final FileDetailBinding binding;

        FileHolder(FileDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public MixShareFileAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setFileItemListener(FileItemListener listener) {
        this.fileItemListener = listener;
    }

    public List<MixShareDetailFile> getFiles() {
        return files;
    }

    /** Shows the given list itself, so the screen's later changes to it show on the next refresh. */
    public void setFiles(List<MixShareDetailFile> files) {
        this.files = files;
    }

    public void addFiles(List<MixShareDetailFile> list) {
        files.addAll(list);
    }

    public void clear() {
        files.clear();
    }

    public void notifyFilesChanged() {
        notifyDataSetChanged();
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    /** Rebinds the rows in place, for file details changed under the same list. */
    public void updateViews() {
        // The range runs from 0 to getItemCount() - 1, for example rows 0 to 4 for five files.
        // With no files the range is empty and nothing is rebound.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Fetches the files' tags (extra_meta) and keeps each file's save tags, which decide whether
     * its settings screen shows the save-tag row.
     */
    public void fetchExtraMetadata() {
        // With no files nothing is requested. files.get(0) below also relies on there being at
        // least one file.
        if (files.isEmpty()) {
            return;
        }
        // Each file goes into the request twice: its neid into the id list, and a {neid, nsid}
        // object into the JSON array.
        List<Long> neids = new ArrayList<>();
        JSONArray neidJson = new JSONArray();
        for (MixShareDetailFile file : files) {
            neids.add(file.neid);
            try {
                JSONObject object = new JSONObject();
                object.put("neid", file.neid);
                object.put("nsid", file.nsid);
                neidJson.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The first file's nsid is used to read the whole reply, for every file.
        final String nsid = files.get(0).nsid;
        final GetExtraMetadataRequest request = new GetExtraMetadataRequest();
        request.setParams(neids, neidJson.toString());
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject obj) {
                // On any code other than 200, or on an empty reply, the files keep their save tags
                // and nothing is redrawn.
                if (code != 200 || obj == null) {
                    return;
                }
                for (FileEntity entity : request.parseResponse(obj, nsid)) {
                    for (MixShareDetailFile file : files) {
                        // Files are matched by neid, so every file with that neid takes the tags.
                        // A reply entry with no tag list leaves the file's earlier tags in place.
                        if (file.neid == entity.neid && entity.saveTagsList != null) {
                            file.saveTagsList = entity.saveTagsList;
                        }
                    }
                }
                // One redraw after all files have been updated.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FileDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_mixshare_choose_file_item, parent, false);
        return new FileHolder(binding);
    }

    @Override
    public void onBindViewHolder(final FileHolder holder, int position) {
        final MixShareDetailFile file = files.get(position);
        // An empty name falls back to the name taken from the path; both the icon and the label
        // use it.
        String name = TextUtils.isEmpty(file.name) ? MixShareDetailFile.getFileName(file.path) : file.name;
        holder.binding.fileIcon.setImageResource(FileIcons.getFileIcon(name));
        holder.binding.fileName.setText(name);
        // The rights label joins the preview and download states. For example, a file with preview
        // on and download off shows the preview string, " / " and the no-download string, placed
        // after the size and two spaces.
        String rights = context.getString(file.preview ? R.string.define_privilege_preview : R.string.text_mixshare_no_preview)
                + " / " + context.getString(file.download ? R.string.text_mixshare_download : R.string.text_mixshare_no_download);
        holder.binding.fileInfo.setText(FileSizeUtil.formatSize(file.size) + "  " + rights);
        // The description row is hidden when empty, so it can only be tapped when it has text.
        holder.binding.fileDescription.setVisibility(TextUtils.isEmpty(file.description) ? View.GONE : View.VISIBLE);
        holder.binding.fileDescription.setText(file.description);
        holder.binding.fileDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileItemListener != null) {
                    // getAdapterPosition gives the row's current place rather than the position it
                    // was bound at. It can be -1 (NO_POSITION) if the row has just been removed.
                    fileItemListener.onItemDetailClick(holder.getAdapterPosition(), file.description);
                }
            }
        });
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileItemListener != null) {
                    // The preview click hands on the file bound to this row, not a position.
                    fileItemListener.onItemPreviewClick(file);
                }
            }
        });
        holder.binding.settingButton.setVisibility("create".equals(mode) ? View.VISIBLE : View.GONE);
        holder.binding.settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fileItemListener != null) {
                    fileItemListener.onItemSettingClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
