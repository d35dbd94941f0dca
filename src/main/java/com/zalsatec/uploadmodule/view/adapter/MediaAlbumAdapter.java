/*
 * Feeds a list view with media folders, where each row shows the folder name, how many files it
 * holds and a thumbnail loaded from the folder's first file. The adapter keeps the ArrayList it is
 * given and edits that same object in replaceFolders and clear, so the caller's list changes too,
 * and a later view refresh must be requested separately. Rows are recycled through a ViewHolder
 * stored as the view's tag. Most methods first ask Robust's PatchProxy whether a patch takes the
 * call, and they return the patched result when isSupported is true.
 */
package com.zalsatec.uploadmodule.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baseutil.image.ImageLoader;
import com.zalsatec.baseview.adapter.MediaAdapter.MediaFile;
import com.zalsatec.uploadmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaAlbumAdapter extends BaseAdapter {
    /**
     * Patch hook that PatchProxy.proxy consults before each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 上下文
     */
    private Context context;

    /**
     * 文件夹列表
     */
    private ArrayList<MediaFileFolder> folders;

    /**
     * 构造器
     * @param context 上下文
     * @param folders 文件夹列表
     */
    public MediaAlbumAdapter(Context context, ArrayList<MediaFileFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    /**
     * Replaces the contents in place by clearing the held list, then copying every element of
     * fileFolders into it. Passing the very list given to the constructor empties it first and
     * leaves nothing to copy.
     */
    public void replaceFolders(List<MediaFileFolder> fileFolders) {
        if (PatchProxy.proxy(new Object[]{fileFolders}, this, changeQuickRedirect, false, 8594, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.folders.clear();
        this.folders.addAll(fileFolders);
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.folders.clear();
    }

    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8596, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as 0 rows, so the view asks for no positions.
        return this.folders == null ? 0 : this.folders.size();
    }

    public MediaFileFolder getFolderItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8597, new Class[]{Integer.TYPE}, MediaFileFolder.class);
        if (result.isSupported) {
            return (MediaFileFolder) result.result;
        }
        // position must be in [0, getCount()), else ArrayList.get throws
        // IndexOutOfBoundsException.
        return this.folders.get(position);
    }

    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 8599, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return getFolderItem(position);
    }

    /**
     * The position doubles as the id, so ids move when folders are replaced or reordered.
     */
    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View contentView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), contentView, parent}, this, changeQuickRedirect, false, 8598, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder;
        // A fresh row is inflated only when there is no view to recycle. Its three child views are
        // looked up once and cached in a ViewHolder kept as the tag.
        if (contentView == null) {
            contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_album_item, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) contentView.findViewById(R.id.iv_img);
            holder.nameView = (TextView) contentView.findViewById(R.id.tv_name);
            holder.countView = (TextView) contentView.findViewById(R.id.tv_nums);
            contentView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder, so no lookups are repeated.
            holder = (ViewHolder) contentView.getTag();
        }
        MediaFileFolder folder = getFolderItem(position);
        holder.nameView.setText(folder.folderName);
        // The count shown is the size of the file list, e.g. a folder with 12 files shows "12".
        holder.countView.setText(folder.getFileList().size() + "");
        // The first file is the cover, so each folder's list must hold at least one file or get(0)
        // throws.
        MediaFile file = folder.fileList.get(0);
        // Videos are loaded with a 0 by 0 size argument and images with 120 by 120. A file that is
        // neither starts no load.
        if (file.isVideo()) {
            ImageLoader.loadImageSized(this.context, file.path, 0, 0, holder.imageView);
        } else if (file.isImage()) {
            ImageLoader.loadImageSized(this.context, file.path, 120, 120, holder.imageView);
        }
        return contentView;
    }

    /**
     * Holds the row's cover, name and count views so getView can rebind without calling
     * findViewById.
     */
    public class ViewHolder {
        ImageView imageView;
        TextView nameView;
        TextView countView;

        private ViewHolder() {
        }
    }

    /**
     * Serializable value for one folder, made of its name, path and file list. The fixed
     * serialVersionUID keeps saved instances readable while the serialized fields stay the same.
     */
    public static class MediaFileFolder implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = -352476692937482612L;
        //文件夹名字
        private String folderName;
        //文件夹路径
        private String folderPath;
        //文件列表
        private List<MediaFile> fileList;

        public List<MediaFile> getFileList() {
            return this.fileList;
        }

        public String getFolderName() {
            return this.folderName;
        }

        public String getFolderPath() {
            return this.folderPath;
        }

        public void setFileList(List<MediaFile> fileList) {
            this.fileList = fileList;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public void setFolderPath(String folderPath) {
            this.folderPath = folderPath;
        }
    }
}
