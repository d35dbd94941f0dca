/*
 * Lets the user browse the device's videos in a grid and either pick one path to hand back to the
 * caller or check several and queue them for upload to a remote folder. onCreate reads the launch
 * extras, builds the views, and starts a CursorLoader that queries the media store for video rows,
 * newest first. A VideoLoadTask walks the first delivered cursor, adds each accepted video to the
 * shared MediaAdapter on the UI thread, and refreshes the grid as it goes. Checking items updates
 * the title, the all-select box and the upload bar. The bar's upload action turns the checked
 * items into TaskInfo records for the inherited file-operation helper, which closes the activity
 * when it finishes. Each method first asks the Robust PatchProxy whether the call is handled
 * elsewhere and, if so, returns at once.
 */
package com.zalsatec.uploadmodule.controller.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.RepeatFileUploadHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseutil.image.ImageLoader;
import com.zalsatec.baseview.adapter.MediaAdapter;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.view.ChoseUploadPathBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaVideoSelectActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener, ChoseUploadPathBar.UploadListener, MediaAdapter.OnItemCheckListener {
    /**
     * Intent extra key for the media kinds to show, read in onCreate with a default of both
     * SELECT_TYPE_IMAGE and SELECT_TYPE_VIDEO (0x01 | 0x02 = 0x03).
     */
    public static String TYPE_TO_SELECT = "type_to_select";
    /**
     * Intent extra key for the adapter display mode. MediaAdapter.MODE_READ_ONLY makes a tap a
     * single pick returned to the caller; other modes allow multi-check and upload.
     */
    public static String TYPE_OF_CHOICE = "type_of_choice";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Width and height passed to ImageLoader for image thumbnails; video thumbnails are requested
     * with 0 for both.
     */
    public static int IMAGE_SIZE = 300;
    public static int SELECT_TYPE_IMAGE = 0x01;
    public static int SELECT_TYPE_VIDEO = 0x02;
    private GridView gridView;
    private CheckBox allSelectBox;
    private ImageView backView;
    private TextView titleView;
    private ChoseUploadPathBar uploadPathBar;
    private MediaAdapter adapter;
    /**
     * Created once in onLoadFinished under a lock on VideoLoadTask.class; while it is non-null, no
     * later cursor starts a task.
     */
    private AsyncTask<Cursor, Void, Void> loadTask;
    /**
     * Destination folder for uploads. It starts from the launch intent, onActivityResult can
     * replace it, and it supplies the remote path and ids of every TaskInfo.
     */
    private FileEntity fileEntity;
    private boolean showUploadPathBar;
    private int choiceType;
    private String remoteUrl;
    /**
     * Copied into each task's isApprove. When it is 1, the upload is refused if the folder's
     * current file count plus the selection exceeds 200.
     */
    private int approveTask = 0;
    /**
     * Number of files already in the destination, from the "currentFileListSize" extra; used only
     * in the 200-file approval check.
     */
    private int fileListSize = 0;

    /**
     * Opens a local file in another app chosen by the MIME type derived from its path. Does
     * nothing for a null file, and shows a toast when no app handles the path or when opening
     * throws.
     */
    public static void openFileOnLocal(Context context, File file) {
        if (PatchProxy.proxy(new Object[]{context, file}, null, changeQuickRedirect, true, 8330, new Class[]{Context.class, File.class}, Void.TYPE).isSupported || file == null) return;
        if (FileTypeUtils.hasApp(context, file.getPath())) {
            String contentType = FileTypeUtils.getMimeTypeFromUrl(file.getPath());

            try {
                FileTypeUtils.open(context, file, contentType);
            } catch (Exception e) {
                Logger.warn("MediaVideoSelectActivity", "路径无法访问：" + file.getPath(), e);
                ContextBase.getInstance().showToast(R.string.not_permissions_file, Toast.LENGTH_SHORT);
            }
        } else {
            ContextBase.getInstance().showToast(R.string.not_found_preview_application, Toast.LENGTH_SHORT);
        }

    }

    /**
     * Callback from the upload path bar. The passed entity is not used; the checked items are
     * uploaded to the fileEntity field instead.
     */
    public void Upload(FileEntity fileEntity) {
        if (PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 8336, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        this.uploadCheckedFiles();
    }

    public void UploadFinish() {
    }

    /**
     * Adapter check callback. In read-only mode the item's path goes back to the caller as the
     * "path" extra with RESULT_OK and the activity closes. Otherwise the item's checked flag flips
     * and the grid, title and upload bar are refreshed.
     */
    public void checkItem(int i, PreviewFileInfo fileInfo) {
        if (PatchProxy.proxy(new Object[]{i, fileInfo}, this, changeQuickRedirect, false, 8338, new Class[]{Integer.TYPE, PreviewFileInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (choiceType == MediaAdapter.MODE_READ_ONLY) {
            Intent intent = new Intent();
            intent.putExtra("path", fileInfo.path);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            fileInfo.isChecked = !fileInfo.isChecked;
            adapter.notifyDataSetChanged();

            refreshSelectionState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 8337, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The destination is replaced only by a non-null result with result code 0 that carries a
        // FileEntity under "box_intent_fileentity". The bar is updated so its display matches the
        // new folder.
        if (data != null && resultCode == 0) {
            FileEntity dest = (FileEntity) data.getSerializableExtra("box_intent_fileentity");
            if (dest != null) {
                fileEntity = dest;
                uploadPathBar.setDestFile(dest);
            }
        }
    }

    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8331, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the back arrow is registered with this listener, so other ids fall through.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        if (PatchProxy.proxy(new Object[]{paramBundle}, this, changeQuickRedirect, false, 8324, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(paramBundle);
        setContentView(R.layout.upload_module_layout_media);
        getIntent().getIntExtra(TYPE_TO_SELECT, SELECT_TYPE_IMAGE | SELECT_TYPE_VIDEO);
        choiceType = getIntent().getIntExtra(TYPE_OF_CHOICE, MediaAdapter.MODE_DEFAULT);
        // Defaults to true, so the upload-path picker stays enabled unless the caller turns it
        // off.
        showUploadPathBar = getIntent().getBooleanExtra("box_intent_approve_chose_upload_path_bar", true);
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        remoteUrl = getIntent().getStringExtra("remote_url");
        getIntent().getStringExtra("path_type");
        getIntent().getLongExtra("currentDir_neid", -1);
        approveTask = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
        fileListSize = getIntent().getIntExtra("currentFileListSize", 0);
        // An empty or missing "remote_url" falls back to the root path "/".
        if (TextUtils.isEmpty(remoteUrl)) {
            remoteUrl = "/";
        }
        // initViews must run before the title is set, because initViews is what assigns titleView.
        initViews();
        titleView.setText(R.string.text_video);
        // Starts or reconnects to the video loader; its cursor arrives in onLoadFinished.
        getLoaderManager().initLoader(VideoLoader.VIDEO_LOADER_ID, null, this);
    }

    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, args}, this, changeQuickRedirect, false, 8333, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        if (result.isSupported) {
            return (Loader) result.result;
        }
        // Queries the external Files table but keeps only rows whose media type is video, sorted
        // newest first by date added, with id, file path, date and media type as columns.
        Uri queryUri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE};
        return new VideoLoader(this, queryUri, projection, MediaStore.Files.FileColumns.MEDIA_TYPE + " == " + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Destroying the loader resets it, which runs VideoLoader.onReset and unregisters its
        // content observer.
        getLoaderManager().destroyLoader(VideoLoader.VIDEO_LOADER_ID);
        super.onDestroy();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        if (PatchProxy.proxy(new Object[]{loader, data}, this, changeQuickRedirect, false, 8339, new Class[]{Loader.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw LoaderCallbacks interface delivers an Object; this bridge casts it to Cursor and
        // calls the typed overload.
        onLoadFinished(loader, (Cursor) data);
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (PatchProxy.proxy(new Object[]{loader, cursor}, this, changeQuickRedirect, false, 8334, new Class[]{Loader.class, Cursor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first cursor starts a task. If the observer forces a reload, the new cursor
        // reaches this method, but loadTask is already set, so no second pass runs.
        synchronized (VideoLoadTask.class) {
            if (loadTask == null) {
                loadTask = new VideoLoadTask();
                loadTask.execute(cursor);
            }
        }
    }

    /**
     * Empties the grid's data when the loader's cursor is about to become invalid.
     */
    public void onLoaderReset(Loader loader) {
        if (PatchProxy.proxy(new Object[]{loader}, this, changeQuickRedirect, false, 8335, new Class[]{Loader.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.clear();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.uploadPathBar = (ChoseUploadPathBar) findViewById(R.id.chose_upload_path_bar);
        // Upload stays disabled until refreshSelectionState sees at least one checked item and a
        // destination the helper accepts.
        this.uploadPathBar.setButtonEnable(false);
        this.uploadPathBar.setDestFile(fileEntity);
        this.uploadPathBar.setUploadOperationListenr(this);
        this.uploadPathBar.setUploadPathEnable(showUploadPathBar);
        this.titleView = (TextView) findViewById(R.id.title);
        this.backView = (ImageView) findViewById(R.id.back);
        this.allSelectBox = (CheckBox) findViewById(R.id.all_select);
        // Hidden by default. Read-only mode switches the box to INVISIBLE, so it keeps its layout
        // space, and hides the upload bar.
        this.allSelectBox.setVisibility(View.GONE);
        if (choiceType == MediaAdapter.MODE_READ_ONLY) {
            this.allSelectBox.setVisibility(View.INVISIBLE);
            this.uploadPathBar.setVisibility(View.GONE);
        }
        this.allSelectBox.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8342, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Applies the box's new state to every item, then redraws the grid and syncs the
                // title and upload bar.
                adapter.setAllChecked(allSelectBox.isChecked());
                adapter.notifyDataSetChanged();
                refreshSelectionState();
            }
        });
        this.backView.setOnClickListener(this);
        this.gridView = (GridView) findViewById(R.id.gridView1);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8343, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Tapping a cell picks the item in read-only mode; otherwise it opens the video in
                // an external viewer instead of toggling it.
                PreviewFileInfo fileInfo = (PreviewFileInfo) adapter.getItem(position);
                if (choiceType == MediaAdapter.MODE_READ_ONLY) {
                    Intent intent = new Intent();
                    intent.putExtra("path", fileInfo.path);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    openFileOnLocal(MediaVideoSelectActivity.this, new File(fileInfo.path));
                }
            }
        });
        // Thumbnails load lazily through this callback. Items are cast to MediaFile, the type
        // VideoLoadTask adds.
        this.adapter = new MediaAdapter(this, new MediaAdapter.ImageLoader() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void loadImage(PreviewFileInfo fileInfo, ImageView imageView) {
                if (PatchProxy.proxy(new Object[]{fileInfo, imageView}, this, changeQuickRedirect, false, 8344, new Class[]{PreviewFileInfo.class, ImageView.class}, Void.TYPE).isSupported) {
                    return;
                }
                MediaAdapter.MediaFile mediaFile = (MediaAdapter.MediaFile) fileInfo;
                loadThumbnail(mediaFile, imageView);
            }
        });
        adapter.setItemCheckListener(this);
        adapter.setSelectable(true);
        adapter.setDisplayMode(choiceType);
        this.gridView.setAdapter(adapter);
    }

    private void refreshSelectionState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8328, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For example, 3 checked items set the title to the selected-count string with 3; 0
        // restores the plain video title.
        int checkedCount = adapter.getCheckedCount();
        if (checkedCount == 0) {
            titleView.setText(R.string.text_video);
        } else {
            titleView.setText(getString(R.string.selected_count_title, checkedCount));
        }
        // With 5 items and 5 checked, the box is ticked; with 4 checked, it is cleared. An empty
        // grid with nothing checked counts as all checked.
        if (checkedCount == adapter.getCount()) {
            allSelectBox.setChecked(true);
        } else {
            allSelectBox.setChecked(false);
        }
        // Upload is enabled only when the inherited helper permits upload to fileEntity and at
        // least one item is checked.
        if (mFileOperationHelper.canUploadFile(fileEntity)) {
            uploadPathBar.setButtonEnable(checkedCount != 0);
        } else {
            uploadPathBar.setButtonEnable(false);
        }
        // The bar receives the current checked list, so its upload action sees the same selection.
        uploadPathBar.setItems(adapter.getCheckedItems());
    }

    /**
     * Builds one upload TaskInfo per checked item and passes the batch to the inherited helper. It
     * returns early with a toast when nothing is selected, when more than 999 items are selected,
     * or when an approval folder would exceed 200 files.
     */
    void uploadCheckedFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final ArrayList<TaskInfo> taskList = new ArrayList<>();
        final List<PreviewFileInfo> checkedItems = adapter.getCheckedItems();
        if (checkedItems.size() == 0) {
            Toast.makeText(this, R.string.please_select_an_file, Toast.LENGTH_SHORT).show();
            return;
        }
        if (checkedItems.size() > 999) {
            String tip = String.format(getString(R.string.text_select_most), 999);
            ContextBase.getInstance().showToastShort(tip);
            return;
        }

        // For example, 150 existing plus 60 selected makes 210, which is over 200 and rejected;
        // 150 plus 50 makes exactly 200, which is allowed.
        if (approveTask == 1 && fileListSize + checkedItems.size() > 200) {
            ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
            return;
        }
        String prefixOfUploadingPictrue = PreferenceStore.getInstance().getPrefixOfUploadingPicture();
        for (PreviewFileInfo item : checkedItems) {
            // Each item's flag is checked again here; if none remains checked, taskList stays
            // empty and the activity just closes.
            if (item.isChecked) {
                TaskInfo taskInfo = new TaskInfo();
                // The local path doubles as the task id, so two entries with the same path would
                // share an id.
                taskInfo.id = item.path;
                taskInfo.direction = TaskInfo.Direction.U.toString();
                taskInfo.local_path = item.path;
                taskInfo.remote_path = fileEntity.path;
                taskInfo.state = 1;
                taskInfo.time = System.currentTimeMillis();
                taskInfo.uid = ContextBase.userId;
                taskInfo.path_type = fileEntity.pathType;
                taskInfo.from = fileEntity.from;
                taskInfo.prefix_neid = fileEntity.prefix_neid;
                taskInfo.neid = fileEntity.neid;
                taskInfo.nsid = fileEntity.nsid;
                // The stored picture prefix is placed in front of the name the task derives
                // itself.
                taskInfo.upload_name = prefixOfUploadingPictrue + taskInfo.getUpladName();
                taskInfo.isOnlineTask = 2;
                taskInfo.isApprove = approveTask;
                taskList.add(taskInfo);
            }
        }
        if (taskList.isEmpty()) {
            finish();
        } else {
            // The listener closes this activity once the helper reports the batch finished.
            mFileOperationHelper.uploadNeedCheckRepeat(taskList, new RepeatFileUploadHelper.OnFinishedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFinished() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8345, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    MediaVideoSelectActivity.this.finish();
                }
            });
        }
    }

    private void loadThumbnail(MediaAdapter.MediaFile mediaFile, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{mediaFile, imageView}, this, changeQuickRedirect, false, 8329, new Class[]{MediaAdapter.MediaFile.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }

        // Videos are requested at 0 by 0, and images at IMAGE_SIZE square; any other type gets no
        // thumbnail.
        if (mediaFile.isVideo()) {
            ImageLoader.loadImageSized(this, mediaFile.path, 0, 0, imageView);
        } else if (mediaFile.isImage()) {
            ImageLoader.loadImageSized(this, mediaFile.path, IMAGE_SIZE, IMAGE_SIZE, imageView);
        }
    }

    /**
     * A CursorLoader that also watches the external media tree, so media changes make it reload.
     */
    public static class VideoLoader extends CursorLoader {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Loader id shared by initLoader in onCreate and destroyLoader in onDestroy.
         */
        static final int VIDEO_LOADER_ID = 0x2FFF;
        static Uri mediaUri = Uri.parse("content://media/external/");

        /**
         * A Loader.ForceLoadContentObserver calls forceLoad on this loader when it is notified.
         */
        final ContentObserver contentObserver = new ForceLoadContentObserver();

        public VideoLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            super(context, uri, projection, selection, selectionArgs, sortOrder);
        }

        @Override
        public void onReset() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8347, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onReset();
            // Unregistered on reset, so the content resolver stops notifying a loader that has
            // been torn down.
            getContext().getContentResolver().unregisterContentObserver(contentObserver);
        }

        @Override
        public void onStartLoading() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8346, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onStartLoading();
            // notifyForDescendants is true, so a change anywhere under the external media URI
            // triggers a reload, not just a change to the queried Files URI.
            getContext().getContentResolver().registerContentObserver(mediaUri, true, contentObserver);
        }
    }

    /**
     * A raw AsyncTask that turns the loader's cursor into MediaFile rows off the UI thread.
     * onPreExecute clears the adapter, the background pass posts rows through runOnUiThread and
     * publishes progress refreshes, and onPostExecute does a final redraw.
     */
    public class VideoLoadTask extends AsyncTask {
        public static ChangeQuickRedirect changeQuickRedirect;

        private VideoLoadTask() {
        }

        /**
         * Walks cursors[0] once from the first row to the last. It checks cancellation only before
         * the loop and closes the cursor in the finally block, even on an early return.
         */
        public Void loadVideoFiles(Cursor... cursors) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{cursors}, this, changeQuickRedirect, false, 8349, new Class[]{Cursor[].class}, Void.class);
            if (result.isSupported) {
                return (Void) result.result;
            }
            Cursor cursor = cursors[0];
            try {
                if (isCancelled()) return null;
                if (cursor.isClosed()) return null;
                cursor.moveToFirst();
                int count = 0;
                while (!cursor.isClosed() && !cursor.isAfterLast()) {
                    // Column indexes are looked up again for every row; getColumnIndex returns -1
                    // when a column is missing from the projection.
                    int colDataIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    int colMediaTypeIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
                    String data = cursor.getString(colDataIdx);
                    int mediaType = cursor.getInt(colMediaTypeIdx);
                    // Although the query already keeps only video rows, this also drops paths that
                    // fail FileSizeUtil.isValidFile or lack a video extension.
                    if (FileSizeUtil.isValidFile(data) && FileTypeUtils.isVideoExtension(data)) {
                        final MediaAdapter.MediaFile mediaFile = new MediaAdapter.MediaFile(data, mediaType);
                        // The grid reads the adapter's list on the UI thread, so the row is added
                        // there, ahead of the refresh published below.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.addItem(mediaFile);
                            }
                        });
                        count++;
                    }
                    // count grows only on accepted rows, so while it is 0 or sits at a multiple of
                    // 10, every row publishes. For example, each rejected row before the first
                    // video refreshes, the 10th video refreshes, and rejected rows after it keep
                    // refreshing until the 11th video is accepted.
                    if (count % 10 == 0) {
                        publishProgress(new Void[0]);
                    }
                    cursor.moveToNext();
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 8354, new Class[]{Object[].class}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // execute was called with a single Cursor through the Cursor-typed loadTask reference,
            // so the varargs array is a Cursor[] and this cast holds.
            return loadVideoFiles((Cursor[]) objects);
        }

        @Override
        public void onPostExecute(Object o) {
            if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8353, new Class[]{Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // loadVideoFiles returns null on every path, so this call only triggers the final
            // redraw.
            refreshList((Void) o);
        }

        @Override
        public void onPreExecute() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8348, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Runs on the UI thread before the background pass, so rows from any earlier load are
            // removed first.
            adapter.clear();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 8352, new Class[]{Object[].class}, Void.TYPE).isSupported) {
                return;
            }
            // Each publishProgress call redraws the grid, so rows posted so far become visible
            // during the scan.
            refreshListProgress((Void[]) values);
        }

        public void refreshList(Void aVoid) {
            if (PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 8350, new Class[]{Void.class}, Void.TYPE).isSupported) {
                return;
            }
            adapter.notifyDataSetChanged();
        }

        public void refreshListProgress(Void... values) {
            if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 8351, new Class[]{Void[].class}, Void.TYPE).isSupported) {
                return;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
