/*
 * Lists downloaded items for offline use in one of two modes, chosen by whether the intent carries
 * a TaskInfo. With a TaskInfo it walks the real directory tree under the download folder, keeping
 * a stack of the directories entered. Without one it walks TaskRelation records by parent id,
 * starting from the "rid" extra. Both modes turn entries into maps that FileListAdapter draws. A
 * row's action icon opens OfflineListMenuActivity and saves the row position, and onActivityResult
 * then opens, deletes or shares that row. Files open locally, or after a GetMetadataRequest
 * fetches their server details.
 */
package com.zalsatec.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.FilePreviewLauncher;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.view.expandablelist.ActionSlideExpandableListView;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class FileBrowserOfflineActivity extends BaseFragmentActivity {
    private ImageView backButton;
    private TextView titleView;
    /**
     * Directory mode only: the folder shown first, set in onCreate. enterDirectory reads it only
     * while dirStack is empty.
     */
    private String rootPath;
    private ActionSlideExpandableListView listView;
    private FileListAdapter adapter;
    /**
     * Row whose action icon was tapped last. onActivityResult acts on this position once the menu
     * activity returns.
     */
    private int clickedPosition;
    /**
     * Directory mode only. The top entry is the folder on screen and the bottom one is rootPath,
     * so the stack size is the depth plus one.
     */
    private Stack<File> dirStack = new Stack<File>();
    private View emptyView;
    /**
     * Non-null selects directory mode. Null selects record mode, and every branch below checks
     * this.
     */
    private TaskInfo taskInfo;
    private long rid;
    /**
     * Record mode: a parent id kept for goBack to use when the list is empty, because goBack
     * normally reads the parent from the first row's "pid".
     */
    private long rootParentId;
    /**
     * Collects the map of every file record (not folder) that toItemMaps(List) builds, across all
     * loads.
     */
    private List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
    /**
     * From the "nsid" extra, or "" if it is absent. It is passed on only for the group path type.
     */
    private String nsid = "";

    /**
     * Shows the top directory's name. While the stack is empty the title is left as it is.
     */
    private void updateTitle() {
        if (!dirStack.empty()) {
            String title = dirStack.peek().getName();
            titleView.setText(title);
        }
    }

    /**
     * Must run after setContentView and before any load, since enterDirectory and loadChildren use
     * the adapter and the title view.
     */
    private void init() {
        backButton = (ImageView) findViewById(R.id.nav_back_img);
        titleView = (TextView) findViewById(R.id.title_text);
        listView = (ActionSlideExpandableListView) findViewById(R.id.transf_task_listview);
        adapter = new FileListAdapter(this);
        listView.setAdapter(adapter);
        emptyView = findViewById(R.id.emptyview);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem(position);
            }
        });

        // 返回键
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back arrow through the same rules as the hardware back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The menu's choice comes back in an extra. Its default of -1 matches no branch, so
        // nothing happens.
        if (data != null) {
            int type = data.getIntExtra("box_intent_pull_down_menu_type", -1);
            // 400240 opens the row, 400260 deletes it, and 200130 and 400190 share it with that
            // code passed on. 400230 does nothing.
            if (type == 400240) {
                openItem(clickedPosition);
            } else if (type == 400230) {
            } else if (type == 400260) {
                //删除
                deleteItem(clickedPosition);
            } else if (type == 200130) {
                shareItem(clickedPosition, 200130);
            } else if (type == 400190) {
                shareItem(clickedPosition, 400190);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Directory mode at the root, where the stack size is 1, or with nothing pushed, closes
        // the screen. Record mode always calls goBack, which closes the screen itself at the top
        // level.
        if (taskInfo != null && dirStack.size() <= 1) {
            finish();
        } else {
            goBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_broswer);
        Bundle b = getIntent().getExtras();

        // Only the "box_intent_preview_task" extra decides the mode for the rest of the activity's
        // life.
        taskInfo = (TaskInfo) b.getSerializable("box_intent_preview_task");
        nsid = getIntent().getStringExtra("nsid");

        if (taskInfo != null) {
            // Example: with download position "/D", path_type "self" and remote_path "/docs", the
            // root is "/D/self/docs".
            rootPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + taskInfo.path_type +
                    taskInfo.remote_path;
            init();

            // With the stack empty the name is ignored, so "" makes enterDirectory push rootPath
            // as the bottom entry.
            enterDirectory("");
        } else {
            // The starting folder's record id. The default of -1 lists records whose parent id is
            // -1.
            rid = getIntent().getLongExtra("rid", -1);
            init();

            loadChildren(rid);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void openItem(int position) {
        // Opening is refused only when there is no network and the offline-check preference is
        // off.
        if (!NetworkUtils.isNetworkAvailable(this) && !PreferenceStore.getInstance().isAppOfflineCheck()) {
            ContextBase.getInstance().showToastShort(R.string.lenovo_no_network);
            return;
        }

        Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);

        // Directory mode resolves the row name against the folder shown. Record mode uses the
        // record id and the "type" key, which holds isDir.
        if (taskInfo != null) {
            String name = (String) item.get("name");
            File file = new File(dirStack.peek(), name);
            if (file.isDirectory()) {
                enterDirectory(name);
            } else {
                openFileByName(name);
            }
        } else {
            int itemType = (Integer) item.get("type");
            if (itemType == 1) {
                // 进入文件夹
                loadChildren((Long) item.get("id"));
            } else {
                // 打开文件
                openTaskFile(TaskRelation.getById((Long) item.get("id")));
            }
        }
    }

    private void deleteItem(int position) {

        // Browsing a downloaded folder's copy (a task, as shareItem tells the two apart), the row
        // is a file or folder in the directory shown; it has no TaskRelation id.
        if (taskInfo != null) {
            // Deletes the file or folder on disk in the background, then drops the row and closes
            // any open action panel.
            FileOperationHelperBase.asyncDeleteLocalFile(new File(dirStack.peek(), (String) ((Map<String, Object>) adapter.getItem(position)).get("name")));
            adapter.removeItem(position);
            adapter.notifyDataSetChanged();
            listView.expandableAdapter.collapseLastOpen();
            return;
        }

        // Before the last row goes, its "pid" is saved. After removal the list is empty, and
        // goBack can then find the parent through rootParentId.
        if (adapter.getCount() == 1) {
            rootParentId = (Long) ((Map<String, Object>) adapter.getItem(0)).get("pid");
        }

        long id = (Long) ((Map<String, Object>) adapter.getItem(position)).get("id");
        TaskRelation relation = TaskRelation.getById(id);

        // Only file records have their local copy deleted. A folder record just loses its record
        // and its row.
        if (relation.isDir == 0) {
            File file = new File(relation.localPath);

            FileOperationHelperBase.asyncDeleteLocalFile(file);
        }

        TaskRelation.deleteById(id);
        adapter.removeItem(position);
        adapter.notifyDataSetChanged();
        listView.expandableAdapter.collapseLastOpen();
    }

    private void shareItem(int position, int type) {
        Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);

        File file;
        // The File is built as in openItem. If it is a folder, the list also moves into it before
        // the share below runs.
        if (taskInfo != null) {
            String name = (String) item.get("name");
            file = new File(dirStack.peek(), name);

            if (file.isDirectory()) {
                enterDirectory(name);
            }
        } else {
            long id = (Long) item.get("id");
            TaskRelation relation = TaskRelation.getById(id);
            file = new File(relation.localPath);

            if (file.isDirectory()) {
                loadChildren(id);
            }
        }

        // 400190 uses shareOriginalOnLocal and every other code uses shareFileOnLocal. A path that
        // does not exist is not shared.
        if (file.exists()) {
            if (type == 400190) {
                FileTypeUtils.shareOriginalOnLocal(this, file);
            } else {
                FileTypeUtils.shareFileOnLocal(this, file);
            }
        }
    }

    /**
     * Leaves the title unchanged when no record has this id.
     */
    private void showTitleById(long id) {
        TaskRelation relation = TaskRelation.getById(id);
        if (relation != null) {
            titleView.setText(relation.fileName);
        }
    }

    /**
     * 进入子文件夹
     */
    private void enterDirectory(String directoryName) {
        // The new folder is the named child of the top entry. When the stack is empty the name is
        // ignored and rootPath is used.
        File currentDirectory;
        if (dirStack.size() > 0) {
            currentDirectory = new File(dirStack.peek(), directoryName);
        } else {
            currentDirectory = new File(rootPath);
        }

        // The list reloads and the stack grows only when the target is an existing directory.
        // Otherwise the list and stack stay as they were.
        if (currentDirectory.isDirectory() && currentDirectory.exists()) {
            adapter.setData(toItemMaps(currentDirectory));
            adapter.notifyDataSetChanged();

            dirStack.push(currentDirectory);
        }

        updateTitle();
    }

    /**
     * 退回上一层
     */
    private void goBack() {
        // Pops then peeks. This relies on at least two entries, which onBackPressed ensures by
        // finishing at a size of 1 or less.
        if (taskInfo != null) {
            dirStack.pop();
            File currentDirectory = dirStack.peek();
            if (currentDirectory.exists() && currentDirectory.isDirectory()) {
                adapter.setData(toItemMaps(currentDirectory));
                adapter.notifyDataSetChanged();
            }

            updateTitle();
        } else {
            long parentId;
            // The current folder's id is taken from the first row's "pid". An empty list has no
            // rows, so the id saved in rootParentId is used instead.
            if (adapter.isEmpty()) {
                parentId = rootParentId;
            } else {
                parentId = (Long) ((Map<String, Object>) adapter.getItem(0)).get("pid");
            }

            TaskRelation relation = TaskRelation.getById(parentId);
            // A missing parent record, or one whose own parent id is 0 or less, counts as the top
            // level, and the screen closes.
            if (relation == null || relation.parentId <= 0) {
                finish();
            } else {
                relation = TaskRelation.getById(parentId);
                // Example: rows have pid 7 and record 7 has parentId 3. The children of 3 are
                // listed, which includes 7, and the title comes from record 3. An empty result
                // leaves the list as it was.
                List<TaskRelation> list = TaskRelation.listByParentId(relation.parentId);
                if (list != null && !list.isEmpty()) {
                    adapter.setData(toItemMaps(list));
                    adapter.notifyDataSetChanged();
                }

                showTitleById(relation.parentId);
            }
        }
    }

    /**
     * 进入子文件夹
     */
    private void loadChildren(long directoryId) {
        // The list is expected to be non-null, since isEmpty is called on it directly.
        List<TaskRelation> list = TaskRelation.listByParentId(directoryId);
        if (list.isEmpty()) {
            // Example: opening empty folder 9 sets rootParentId to 9. Back then reads record 9
            // (say parentId 4) and lists the children of 4.
            rootParentId = directoryId;
        }
        adapter.setData(toItemMaps(list));
        adapter.notifyDataSetChanged();

        showTitleById(directoryId);
    }

    /**
     * 打开文件
     */
    private void openFileByName(String fileName) {
        // Only an existing regular file is opened. Missing paths and folders do nothing.
        final File file = new File(dirStack.peek(), fileName);
        if (file.exists() && file.isFile()) {
            // When no app can open the file, a toast is shown and nothing is opened.
            if (!FileTypeUtils.isFileAssoc(this, file.getPath())) {
                Toast.makeText(this, R.string.lenovo_text_no_file_according, Toast.LENGTH_SHORT).show();
                return;
            }

            // Supported types go through a preview: "Extract" opens locally, and other types fetch
            // server details first. Unsupported types open locally straight away.
            if (FileTypeUtils.isSupportedExtension(fileName)) {
                // Shadows the field and leaves out remote_path. Example: root "/D/self" is 7
                // characters, so "/D/self/docs/a.txt" gives "/docs/a.txt".
                String rootPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + taskInfo.path_type;
                String remote_path = file.getPath().substring(rootPath.length());

                if (TextUtils.equals(taskInfo.path_type, "Extract")) {
                    FileTypeUtils.openFileOnLocal(this, file);
                } else {
                    FileEntity entity = new FileEntity();
                    entity.neid = -1;
                    entity.path = remote_path;
                    entity.pathType = taskInfo.path_type;
                    entity.from = taskInfo.from;
                    entity.prefix_neid = taskInfo.prefix_neid;

                    //从服务端获取文件信息
                    GetMetadataRequest request = new GetMetadataRequest();
                    request.setParams(entity.path, entity.pathType);
                    request.setShareInParams(entity.from, entity.prefix_neid);
                    // For the group path type, a second setParams call adds 0 and nsid after the
                    // path parameters.
                    if (entity.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                        request.setParams(0L,nsid);
                    }
                    RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {

                        @Override
                        public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                            // 200 parses the server entry and previews the local file under that
                            // entry's neid. 404 and other codes show their own toasts.
                            if (statusCode == 200) {
                                FileEntity entity = FileEntity.fromJson(jsonObject);

                                openRemoteFile(FileBrowserOfflineActivity.this, file, entity.neid);
                            } else if (statusCode == 404) {
                                AppContext.getInstance().showToastShort(R.string.lenovo_loadfailed_file_notexist);
                            } else {
                                AppContext.getInstance().showToastShort(R.string.lenovo_loadfailed);
                            }
                        }
                    });
                }
            } else {
                FileTypeUtils.openFileOnLocal(this, file);
            }
        }
    }

    /**
     * Rebuilds a FileEntity from the local path alone, so the file can be previewed with the neid
     * found by the server lookup.
     */
    private void openRemoteFile(Context context, File file, long neid) {
        if (file != null) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.isOldData = true;
            fileEntity.neid = neid;
            String rootPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
            // Strips the download root and its separator. Example: root "/D" and file
            // "/D/ent/x/a.doc" give "ent/x/a.doc", then pathType "ent" and path "/x/a.doc".
            String remote_path = file.getPath().substring(rootPath.length() + 1);
            if (remote_path.startsWith("ent")) {
                fileEntity.pathType = "ent";
            } else if (remote_path.startsWith("self")) {
                fileEntity.pathType = "self";
            } else if (remote_path.startsWith("share_out")) {
                fileEntity.pathType = "share_out";
            } else if (remote_path.startsWith("Link")) {
                fileEntity.pathType = "Link";
            } else {
                // Any first segment other than the four names tested is treated as "share_in".
                fileEntity.pathType = "share_in";
            }
            fileEntity.bytes = file.length();
            fileEntity.path = remote_path.substring(fileEntity.pathType.length());
            fileEntity.accessMode = 5;
            FilePreviewLauncher.openLocalPreview(context, fileEntity);
        }
    }

    /**
     * 打开文件
     */
    private void openTaskFile(TaskRelation task) {
        File file = new File(task.localPath);

        // Records whose local copy is missing, or is not a regular file, are ignored.
        if (!file.exists() || !file.isFile()) {
            return;
        }

        if (!FileTypeUtils.isFileAssoc(this, file.getPath())) {
            Toast.makeText(this, R.string.lenovo_text_no_file_according, Toast.LENGTH_SHORT).show();
            return;
        }

        // PDFs are previewed from the record's own fields and the local file size, with no server
        // call.
        if (FileTypeUtils.isPDFExtension(task.localPath)) {
            FileEntity fileEntity = new FileEntity();
            fileEntity.name = task.fileName;
            fileEntity.path = task.remotePath;
            fileEntity.pathType = task.pathType;


            // Group files also carry nsid so the preview can place them.
            if (fileEntity.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                fileEntity.nsid = nsid;
            }
            File localCopy = new File(task.localPath);
            if (localCopy.exists()) {
                fileEntity.bytes = localCopy.length();
                FilePreviewLauncher.openLocalPreview(this, fileEntity);
            } else {
                AppContext.getInstance().showToastShort(R.string.lenovo_retrieve_remote_failed);
            }
        } else if (FileTypeUtils.isSupportedExtension(task.localPath)) {
            FileEntity entity = new FileEntity();
            entity.neid = -1;
            entity.path = task.remotePath;
            entity.pathType = task.pathType;

            // "Extract" files are opened locally at once and never looked up on the server.
            if (TextUtils.equals(entity.pathType, "Extract")) {
                FileTypeUtils.openFileOnLocal(this, file);
                return;
            } else {
                entity.from = task.fileFrom;
                entity.prefix_neid = task.prefixNeid;
            }

            //从服务端获取文件信息
            GetMetadataRequest request = new GetMetadataRequest();
            request.setParams(entity.path, entity.pathType);
            request.setShareInParams(entity.from, entity.prefix_neid);
            if (entity.pathType.equals(GroupEntity.PATH_TYPE_GROUP)) {
                request.setParams(0L,nsid);
            }
            RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {

                @Override
                public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                    // On 200, the server path and the local path are compared by their text after
                    // the last dot, to pick the name that decides preview versus local open.
                    if (statusCode == 200) {
                        FileEntity entity = FileEntity.fromJson(jsonObject);
                        String originalName;
                        if (!TextUtils.isEmpty(entity.path) && !TextUtils.isEmpty(task.localPath)) {
                            String serverPath = entity.path;
                            String localPath = task.localPath;
                            String serverExtension = "";
                            String localExtension = "";
                            int serverDotIndex = serverPath.lastIndexOf(".");
                            if (serverDotIndex != -1) {
                                serverExtension = serverPath.substring(serverDotIndex);
                            }
                            int localDotIndex = localPath.lastIndexOf(".");
                            if (localDotIndex != -1) {
                                localExtension = localPath.substring(localDotIndex);
                            }

                            // Example: server "/docs/r.docx" and local "/D/self/docs/r.pdf" give
                            // ".docx" and ".pdf". They differ, so the record's fileName is used
                            // and also written into entity.name.
                            if (!TextUtils.isEmpty(serverExtension) && !TextUtils.isEmpty(localExtension) &&
                                    !TextUtils.equals(serverExtension, localExtension)) {
                                originalName = task.fileName;
                                entity.name = originalName;
                            } else {
                                originalName = StringUtils.getFileName(entity.path);
                            }
                        } else {
                            originalName = StringUtils.getFileName(entity.path);
                        }
                        // The chosen name's type decides between the preview screen and a local
                        // open with another app.
                        if (FileTypeUtils.isSupportedExtension(originalName)) {
                            FilePreviewLauncher.openLocalPreview(FileBrowserOfflineActivity.this, entity);
                        } else {
                            FileTypeUtils.openFileOnLocal(FileBrowserOfflineActivity.this, file);
                        }
                    } else if (statusCode == 404) {
                        AppContext.getInstance().showToastShort(R.string.lenovo_loadfailed_file_notexist);
                    } else {
                        AppContext.getInstance().showToastShort(R.string.lenovo_loadfailed);
                    }
                }
            });
        } else {
            // Any other type, neither PDF nor supported, is handed to a local app.
            FileTypeUtils.openFileOnLocal(FileBrowserOfflineActivity.this, file);
        }
    }

    /**
     * Builds one row map per record, and an empty list for null input. "type" copies isDir, which
     * the adapter reads as 1 for a folder and 0 for a file.
     */
    private List<Map<String, Object>> toItemMaps(List<TaskRelation> items) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                TaskRelation item = items.get(i);
                Map<String, Object> map = new HashMap<String, Object>();

                map.put("id", item.taskId);
                map.put("pid", item.parentId);
                map.put("name", item.fileName);
                map.put("path", item.localPath);
                map.put("type", item.isDir);
                map.put("isSelected", false);

                if (item.isDir == 1) {
                    map.put("img", R.drawable.ic_folder);
                } else {
                    // File rows read their date and size from the local copy. Folder rows get
                    // neither, and the adapter reads these keys only when type is 0.
                    File file = new File(item.localPath);

                    map.put("modified", file.lastModified());
                    map.put("img", FileIcons.getFileIcon(item.fileName));
                    map.put("size", FileSizeUtil.formatFileSize(file.length()));

                    dataList.add(map);
                }

                result.add(map);
            }
        }

        return result;
    }

    /**
     * Builds row maps for a folder's children in the order listFiles returns them. A null from
     * listFiles gives an empty list.
     */
    private List<Map<String, Object>> toItemMaps(File directory) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

        File[] items = directory.listFiles();
        if (items != null) {
            for (File item : items) {
                // These maps have no "id" or "pid". The record lookups in the row menu code
                // therefore depend on the catch there in directory mode.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", item.getName());
                map.put("path", item.getPath());
                map.put("type", item.isFile() ? 0 : 1);
                map.put("modified", item.lastModified());
                map.put("isSelected", false);

                if (item.isDirectory()) {
                    map.put("img", R.drawable.ic_folder);
                } else {
                    map.put("img", FileIcons.getFileIcon(item.getName()));
                    map.put("size", FileSizeUtil.formatFileSize(item.length()));
                }

                result.add(map);
            }
        }

        return result;
    }

    /**
     * Draws the maps built by the toItemMaps methods, one row each. The list has no data until
     * setData runs.
     */
    public class FileListAdapter extends BaseAdapter {
        private List<Map<String, Object>> items;
        private LayoutInflater inflater;

        public FileListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<Map<String, Object>> items) {
            // Keeps the caller's list itself, so removeItem changes that same list.
            this.items = items;
        }

        public void removeItem(int index) {
            items.remove(index);
        }

        @Override
        public int getCount() {
            // Returns 0 before setData, which keeps the list view empty at start-up.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are reused. The ViewHolder caches the child views in the row's tag, so each
            // bind skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_file_broswer, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.img_show);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.timeSizeText = (TextView) convertView.findViewById(R.id.tv_time);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                holder.actionIcon = (ImageView) convertView.findViewById(R.id.icon_action);
                holder.statusIcon = (ImageView) convertView.findViewById(R.id.icon_status);
                holder.moreIcon = (ImageView) convertView.findViewById(R.id.img_more);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each bind resets every optional view, because a reused row may still show another
            // item's state.
            holder.moreIcon.setVisibility(View.GONE);
            holder.statusIcon.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
            holder.actionIcon.setVisibility(View.VISIBLE);
            final String fileName = (String) items.get(position).get("name");
            holder.nameText.setText(fileName);
            holder.icon.setImageResource((Integer) items.get(position).get("img"));

            int type = (Integer) items.get(position).get("type");

            // File rows need a Long "modified" and a String "size". Folder rows hide the date and
            // size line.
            if (type == 0) {
                long modifiedTime = (Long) items.get(position).get("modified");
                String sizeStr = (String) items.get(position).get("size");

                holder.timeSizeText.setVisibility(View.VISIBLE);
                holder.timeSizeText.setText(StringUtils.formatTime(modifiedTime) + "    " + sizeStr);

            } else {
                holder.timeSizeText.setVisibility(View.GONE);
            }

            // For images, the icon set above is replaced from the file at "path".
            if (FileTypeUtils.isImageExtension(fileName)) {
                String path = (String) items.get(position).get("path");
                loadLocalImage(path, holder.icon);
            }

            // A final copy so the click listener can read the icon of the row being drawn.
            final ViewHolder holderRef = holder;
            holder.actionIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Saved so onActivityResult knows which row the chosen menu action applies to.
                    clickedPosition = position;
                    Intent intent = new Intent(FileBrowserOfflineActivity.this, OfflineListMenuActivity.class);
                    intent.putExtra("box_intent_pull_down_menu_data", fileName);
                    holderRef.icon.setDrawingCacheEnabled(true);
                    // The icon's drawing cache is sent to the menu as a bitmap extra.
                    intent.putExtra("box_intent_pull_down_menu_data_bitmap", holderRef.icon.getDrawingCache());
                    intent.putExtra("box_intent_pull_down_menu_data_can_update", false);
                    try {
                        // A missing record or "id" throws here. The catch skips only the folder
                        // flag, and the menu still opens.
                        long id = (Long) ((Map<String, Object>) adapter.getItem(position)).get("id");
                        TaskRelation relation = TaskRelation.getById(id);
                        intent.putExtra("BOX_INTENT_PULL_DOWN_MENU_IS_DIR", relation.isDir == 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The result comes back through onActivityResult, which ignores the request
                    // code.
                    startActivityForResult(intent, 0);
                    overridePendingTransition(0, 0);
                }

            });
            return convertView;
        }

        /**
         * Holds a row's child views so a reused row can be bound again without looking them up.
         */
        public final class ViewHolder {
            public CheckBox checkBox;
            public ImageView icon;
            public TextView nameText;
            public TextView timeSizeText;
            public ImageView actionIcon;
            public ImageView statusIcon;
            public ImageView moreIcon;
        }
    }

}
