/*
 * Shows one directory level as a selectable file list and passes the user's choices to a host
 * through callbackListener. After the fragment is attached, onCreateView calls initListView, which
 * calls loadFiles to build name/path/type/size maps, folders first, and binds them to
 * UploadPositionAdapter. Tapping a folder asks the host to push a new fragment for that path.
 * Tapping a file flips its "isSelected" flag and reports it. The fragment and the adapter share
 * the same map list, so a flag changed in a map shows up once the adapter refreshes. onResume
 * hands the host this fragment and the list of plain files (folders excluded) built by loadFiles.
 */
package com.zalsatec.uploadmodule.controller.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.fragment.BaseFragment;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.activity.ChoseUploadPositionActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadPositionFragment extends BaseFragment {
    /**
     * Every method here, and the nested comparators and adapter, first passes its arguments to
     * PatchProxy.proxy with this field; when the result reports isSupported, the method returns
     * that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set from the arguments in onAttach and read by loadFiles, so it must be set before
     * onCreateView runs.
     */
    String currentDirPath = null;// 当前文件夹路径
    public static String rootPath = "/";// 根目录
    /**
     * Filled by loadFiles with file entries only, never folders, and handed to the host in
     * onResume.
     */
    private List<Map<String, Object>> allFiles = new ArrayList<>();//保存当前目录全部的文件

    private ListView listView = null;//文件列表
    private RelativeLayout emptyView = null; // 空目录提示
    public UploadPositionAdapter adapter = null;
    /**
     * The same list object is given to the adapter, so entries changed here are the rows the
     * adapter draws.
     */
    private List<Map<String, Object>> files = new ArrayList<>();
    /**
     * Compared with "PublishTransportListActivity" on each file tap to decide whether the 1 GB
     * limit applies.
     */
    private String toLocalFile;

    public UploadPositionFragment() {
        new ArrayList<String>();
    }

    /**
     * Stores pos, the directory to list and the caller tag in the argument bundle under the keys
     * onAttach reads back.
     */
    public static UploadPositionFragment newInstance(int pos, String currentDirPath, String localUri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos), currentDirPath, localUri}, null, changeQuickRedirect, true, 6049, new Class[]{Integer.TYPE, String.class, String.class}, UploadPositionFragment.class);
        if (result.isSupported) {
            return (UploadPositionFragment) result.result;
        } else {
            UploadPositionFragment newFragment = new UploadPositionFragment();
            Bundle args = new Bundle();
            args.putInt("num", pos);
            args.putString("currentDirPath", currentDirPath);
            args.putString("to_local_file", localUri);
            newFragment.setArguments(args);
            return newFragment;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 6050, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onAttach(activity);
            // With no arguments, both the directory and the caller tag fall back to rootPath "/".
            int mNum = getArguments() != null ? getArguments().getInt("num") : 1;
            currentDirPath = getArguments() != null ? getArguments().getString("currentDirPath") : rootPath;
            toLocalFile = getArguments() != null ? getArguments().getString("to_local_file") : rootPath;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6051, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6052, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        } else {
            // The list and empty view must be found before initListView, which sets the listener,
            // loads entries and may show the empty view.
            view = inflater.inflate(R.layout.chose_upload_position_fragment, container, false);
            listView = (ListView) view.findViewById(R.id.chose_upload_listview);
            Dialog rd = new Dialog(context, R.style.noback_dialog);
            emptyView = (RelativeLayout) view.findViewById(R.id.current_folder_null);
            initListView();
            return view;
        }
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6053, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Item positions index into files, the same list the adapter shows, so a tapped row and
        // its map always match.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 6058, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                } else {
                    Map<String, Object> file = files.get(position);
                    // 如果是文件夹就跳转
                    if ("folder".equals(file.get("type"))) {
                        String path = (String) file.get("path");
                        // Folders are not selected; the host is asked to show a new level for that
                        // path instead.
                        callbackListener.addFragmentToStack(path);
                    }
                    else {
                        // 如果是文件就标记选择
                        Map<String, Object> info = files.get(position);
                        // An entry with no "isSelected" key counts as unselected, so the first tap
                        // selects it.
                        boolean isSelected = false;
                        if (info != null && info.containsKey("isSelected")) {
                            isSelected = (boolean) info.get("isSelected");
                        }
                        //限制大小
                        if (TextUtils.equals(toLocalFile, "PublishTransportListActivity")) {
                            //达到1GB时不可传输
                            String fileSize = (String) files.get(position).get("size");
                            // Applies only when the size string contains "GB": the text before the
                            // first space is parsed, so "1.5 GB" gives 1.5, which is at least 1,
                            // and the toast is shown with no toggle; "900 MB" passes. A first
                            // token that is not a number makes Double.valueOf throw
                            // NumberFormatException.
                            if (fileSize != null && fileSize.contains("GB")) {
                                double numSize = Double.valueOf(fileSize.split(" ")[0]);
                                if (numSize >= 1) {
                                    ContextBase.getInstance().showToast(context.getString(R.string.process_filesize_max), Toast.LENGTH_SHORT);
                                    return;
                                }
                            }
                        }
                        // The flag is changed in the shared map, so the refresh draws the new
                        // checkbox state and the host gets the same map with the new value.
                        info.put("isSelected", !isSelected);
                        adapter.notifyDataSetChanged();// 刷新列表
                        callbackListener.transferUploadTask(info, !isSelected);
                    }
                }
            }
        });
        // loadFiles replaces the field's list with a new one, so the adapter has to be built after
        // this line to share it.
        files = loadFiles();
        // The empty view is only ever made visible here; nothing in this class hides it again.
        if (files.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter = new UploadPositionAdapter(context, files);
        listView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6055, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6054, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            super.onResume();
            // allFiles reflects the last loadFiles run, so the host gets the plain files of this
            // directory each time the fragment resumes.
            callbackListener.transferCurrentDirAllFile(allFiles);
            callbackListener.transferFragment(this);
        }
    }

    /**
     * 更新列表项的选中状态并刷新列表
     */
    @Override
    public void transferUploadTask(Map<String, Object> info, boolean uploading) {
        if (PatchProxy.proxy(new Object[]{info, new Byte(uploading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6057, new Class[]{Map.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // contains and indexOf use Map equality, so the entry replaced is the first one whose keys
        // and values all equal those of info.
        if (files.contains(info)) {
            int pos = files.indexOf(info);
            files.set(pos, info);
        }
        // Refreshes even when info is not in this list, so rows are redrawn either way.
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载本地文件目录
     */
    private List<Map<String, Object>> loadFiles() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6056, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            File sdCardRoot = Environment.getExternalStorageDirectory();
            ChoseUploadPositionActivity activity = (ChoseUploadPositionActivity) getActivity();
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> folders = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> itemFiles = new ArrayList<Map<String, Object>>();
            // Cleared before listing so entries from an earlier call are not kept.
            allFiles.clear();

            File libFolder = new File(currentDirPath);
            // listFiles returns null when the path is not a readable directory; the null check
            // below then returns an empty list and the empty view is shown.
            File[] fs = libFolder.listFiles();
            // 当前文件夹是sdcard根目录时清除分类类型
            if (sdCardRoot.getAbsolutePath().equals(currentDirPath) && activity != null) {
                // Clearing the type at the storage root turns off the category filter below for
                // this listing and later ones.
                activity.mClassify_type = "";
            }
            if (fs != null) {
                for (File f : fs) {
                    // 微信分类下，MicroMsg 目录只显示 Download 和 WeiXin
                    if (activity != null && "weixin".equals(activity.mClassify_type)) {
                        File wxfile = new File(sdCardRoot, "Tencent/MicroMsg");
                        // With the "weixin" type, a listing of exactly <storage>/Tencent/MicroMsg
                        // keeps only the entries named "Download" and "WeiXin"; other directories
                        // are not filtered.
                        if (currentDirPath.equals(wxfile.getAbsolutePath()) && !"Download".equals(f.getName()) && !"WeiXin".equals(f.getName())) {
                            continue;
                        }
                    }
                    Map<String, Object> item = new HashMap<String, Object>();
                    item.put("name", f.getName());
                    item.put("path", f.getPath());
                    // Anything that is not a plain file, directories included, is typed "folder"
                    // and so opens on tap rather than being selected.
                    item.put("type", f.isFile() ? "file" : "folder");
                    item.put("modified", f.lastModified());
                    item.put("isSelected", false);
                    if (f.isDirectory()) {
                        item.put("img", R.drawable.img_folder);
                    } else {
                        item.put("img", FileIcons.getFileIcon(f.getName()));
                        item.put("size", FileSizeUtil.formatSize(f.length()));
                        // Only file entries get "size" and join allFiles; folder maps have no
                        // "size" key.
                        allFiles.add(item);
                    }
                    // Keeping folders and files in separate lists lets each group be sorted on its
                    // own and folders placed first.
                    if (f.isDirectory()) {
                        folders.add(item);
                    } else {
                        itemFiles.add(item);
                    }

                }
                Collections.sort(folders, new Comparator<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public int compareByModified(Map<String, Object> obj1, Map<String, Object> obj2) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 6059, new Class[]{Map.class, Map.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return ((Integer) result.result).intValue();
                        }
                        // Compares the string forms of the two "modified" values with obj2 first,
                        // so the order is the reverse of their string order.
                        return (obj2.get("modified") + "").compareTo(obj1.get("modified") + "");
                    }

                    @Override
                    public int compare(Object arg0, Object arg1) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 6060, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return ((Integer) result.result).intValue();
                        } else {
                            Map<String, Object> obj1 = (Map<String, Object>) arg0;
                            Map<String, Object> obj2 = (Map<String, Object>) arg1;
                            return compareByModified(obj1, obj2);
                        }
                    }
                });
                Collections.sort(itemFiles, new Comparator<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public int compareByModified(Map<String, Object> obj1, Map<String, Object> obj2) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj1, obj2}, this, changeQuickRedirect, false, 6061, new Class[]{Map.class, Map.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return ((Integer) result.result).intValue();
                        }
                        return (obj2.get("modified") + "").compareTo(obj1.get("modified") + "");
                    }

                    @Override
                    public int compare(Object arg0, Object arg1) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 6062, new Class[]{Object.class, Object.class}, Integer.TYPE);
                        if (result.isSupported) {
                            return ((Integer) result.result).intValue();
                        } else {
                            Map<String, Object> obj1 = (Map<String, Object>) arg0;
                            Map<String, Object> obj2 = (Map<String, Object>) arg1;
                            return compareByModified(obj1, obj2);
                        }
                    }
                });
                // For a directory with folder "a" and file "b.txt", the result is [a, b.txt]:
                // every folder comes before every file.
                items.addAll(folders);
                items.addAll(itemFiles);
            }
            return items;
        }
    }

    /**
     * Draws the shared map list; rows are read by position through data, not through getItem.
     */
    public static class UploadPositionAdapter extends BaseAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private LayoutInflater inflater;
        /**
         * Holds the caller's list itself, so updates made to those maps appear after
         * notifyDataSetChanged.
         */
        private List<Map<String, Object>> data;

        public UploadPositionAdapter(Context context, List<Map<String, Object>> datalist) {
            this.inflater = LayoutInflater.from(context);
            this.data = datalist;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6063, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else {
                return data.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position; callers read rows through the list they share with
            // this adapter.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, arg2}, this, changeQuickRedirect, false, 6064, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            } else {
                ViewHolder holder;
                // A new row is inflated only when none is recycled; its view lookups are stored in
                // a ViewHolder tag so a reused row skips findViewById.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.upload_position_listview_item_upload, null);
                    holder.icon = (ImageView) convertView.findViewById(R.id.type);
                    holder.nameText = (TextView) convertView.findViewById(R.id.file_or_folder_name);
                    holder.infoText = (TextView) convertView.findViewById(R.id.file_info);
                    holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_select);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The checkbox only shows state; selection is changed by the list's item click
                // handler.
                holder.checkBox.setClickable(false);
                holder.icon.setBackgroundResource((Integer) data.get(position).get("img"));
                holder.nameText.setText((String) data.get(position).get("name"));

                String type = (String) data.get(position).get("type");
                // Unboxes the Long stored from File.lastModified in loadFiles.
                long time = (long) data.get(position).get("modified");
                String mime = "";
                if (TextUtils.equals(type, "file")) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    mime = (String) data.get(position).get("size");
                    holder.infoText.setVisibility(View.VISIBLE);
                    holder.infoText.setText(StringUtils.formatTime(time) + "    " + mime);
                    // 根据保存的选中状态设置勾选框
                    Map<String, Object> map = data.get(position);
                    // A recycled row may still show another entry's state, so the checkbox is set
                    // both ways on every bind.
                    if (map.containsKey("isSelected") && (boolean) map.get("isSelected")) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    // Folder rows have no size or selection, so the checkbox and info text are
                    // hidden; file rows make them visible again when a row is reused.
                    holder.checkBox.setVisibility(View.GONE);
                    holder.infoText.setVisibility(View.GONE);
                }
                return convertView;
            }
        }

        /**
         * ListView Item 管理类
         */
        public final class ViewHolder {
            public ImageView icon;
            public TextView nameText;
            public TextView infoText;
            public CheckBox checkBox;// 选择框
        }
    }
}
