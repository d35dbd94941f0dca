/*
 * Shows the device's images grouped into one row per containing folder, and passes the picked
 * folder on to MediaFileSelectActivity. onCreate reads the selection settings from the launching
 * intent, wires the list to a MediaAlbumAdapter and starts a loader. That loader is a
 * MediaCursorLoader that queries MediaStore for image rows, newest first. Each finished cursor is
 * grouped by parent directory in an AsyncTask, and the resulting folders are swapped into the
 * adapter on the UI thread. Tapping a folder opens the file screen for a result, which either
 * closes this screen or is relayed to this screen's caller.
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
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseview.adapter.MediaAdapter;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.view.adapter.MediaAlbumAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both the loader callbacks and the cancel button's click listener, so the activity
 * itself is passed to initLoader and setOnClickListener.
 */
public class MediaAlbumActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener {
    /**
     * Each method first passes this to PatchProxy.proxy; when the returned result isSupported, the
     * method returns at once, with the proxied result where it has one, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the launching intent in onCreate and handed unchanged to each
     * MediaFileSelectActivity launch; the same holds for choiceType, approveTask and fileListSize.
     */
    private FileEntity fileEntity;
    private MediaAlbumAdapter adapter;
    private ListView albumList;
    private TextView cancelButton;
    private TextView titleView;
    /**
     * The same list object is given to the adapter in onCreate and is indexed by position when a
     * row is tapped.
     */
    private ArrayList<MediaAlbumAdapter.MediaFileFolder> folders;
    /**
     * Rebuilt on every scan and keyed by a folder's absolute path, so images from the same
     * directory land in one entry.
     */
    private Map<String, MediaAlbumAdapter.MediaFileFolder> folderMap;
    private int choiceType;
    private int approveTask;
    private int fileListSize;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8228, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 closes the album without setting any result for the caller.
        if (resultCode == 1) {
            finish();
        } else if (resultCode == RESULT_OK && data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("path"))) {
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8229, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the cancel view is registered with this listener; it closes the screen without
        // setting a result.
        if (v.getId() == R.id.cancel) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8224, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_album);
        fileEntity = (FileEntity) getIntent().getSerializableExtra("box_intent_fileentity");
        // Missing extras fall back to MediaAdapter.MODE_DEFAULT for the choice type and to 0 for
        // the other two int extras.
        choiceType = getIntent().getIntExtra(MediaFileSelectActivity.TYPE_OF_CHOICE, MediaAdapter.MODE_DEFAULT);
        approveTask = getIntent().getIntExtra("box_intent_approve_task_approve", 0);
        fileListSize = getIntent().getIntExtra("currentFileListSize", 0);
        cancelButton = (TextView) findViewById(R.id.cancel);
        albumList = (ListView) findViewById(R.id.lv_album);
        titleView = (TextView) findViewById(R.id.activity_title);
        cancelButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.album);
        // The title bar shows the cancel action in place of the back arrow.
        findViewById(R.id.back).setVisibility(View.GONE);
        folders = new ArrayList<MediaAlbumAdapter.MediaFileFolder>();
        adapter = new MediaAlbumAdapter(this, folders);
        albumList.setAdapter(adapter);
        cancelButton.setOnClickListener(this);
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8232, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Forwards the values read in onCreate, so the file screen gets the same entity,
                // choice type, approve-task value and current list size.
                Intent intent = new Intent(MediaAlbumActivity.this, MediaFileSelectActivity.class);
                intent.putExtra("path_type", "ent");
                // The tapped folder's file list travels through the static ContextBase.mAlbumFiles
                // rather than as an intent extra.
                ContextBase.mAlbumFiles = folders.get(position).getFileList();
                intent.putExtra("box_intent_album_name", adapter.getFolderItem(position).getFolderName());
                intent.putExtra("box_intent_fileentity", fileEntity);
                intent.putExtra(MediaFileSelectActivity.TYPE_OF_CHOICE, choiceType);
                intent.putExtra("box_intent_approve_task_approve", approveTask);
                intent.putExtra("currentFileListSize", fileListSize);
                // Uses request code 0; whatever the file screen returns is handled by
                // onActivityResult.
                startActivityForResult(intent, 0);
            }
        });

        // Calls onCreateLoader on first use; each cursor the loader produces is delivered to
        // onLoadFinished.
        getLoaderManager().initLoader(8191, null, this);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), args}, this, changeQuickRedirect, false, 8225, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        if (result.isSupported) {
            return (Loader) result.result;
        }
        // Selects only rows whose MEDIA_TYPE equals MEDIA_TYPE_IMAGE from the external Files
        // table, ordered by DATE_ADDED descending, so the images within each folder come out
        // newest first.
        return new MediaCursorLoader(this, MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE},
                MediaStore.Files.FileColumns.MEDIA_TYPE + " == " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Destroying the loader resets it, which makes MediaCursorLoader.onReset unregister its
        // content observer.
        getLoaderManager().destroyLoader(8191);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        if (PatchProxy.proxy(new Object[]{loader}, this, changeQuickRedirect, false, 8227, new Class[]{Loader.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs when the previous cursor is no longer available; emptying the adapter keeps the
        // list blank until the next load.
        adapter.clear();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        if (PatchProxy.proxy(new Object[]{loader, data}, this, changeQuickRedirect, false, 8231, new Class[]{Loader.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw LoaderCallbacks signature takes Object, so this casts to Cursor and delegates to
        // the typed overload.
        onLoadFinished(loader, (Cursor) data);
    }

    /**
     * Each delivered cursor starts a fresh AsyncTask: onPreExecute clears the list, doInBackground
     * groups the rows, and onPostExecute installs the folders.
     */
    public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
        if (PatchProxy.proxy(new Object[]{loader, data}, this, changeQuickRedirect, false, 8226, new Class[]{Loader.class, Cursor.class}, Void.TYPE).isSupported) {
            return;
        }
        // Groups the media files by their parent directory in the background
        new AsyncTask() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Set only when a scan runs to the end; it stays null if the task is cancelled or the
            // cursor is already closed.
            private List<MediaAlbumAdapter.MediaFileFolder> scannedFolders;

            public Void buildFolders(Cursor... params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 8234, new Class[]{Cursor[].class}, Void.class);
                if (result.isSupported) {
                    return (Void) result.result;
                }
                // A fresh map per scan means folders from an earlier cursor never mix with the
                // current one.
                folderMap = new HashMap<>();
                // The cursor belongs to the loader and is left open when this block exits,
                // including on the early returns below.
                Cursor cursor = params[0];
                {
                    if (isCancelled()) return null;

                    if (cursor.isClosed()) return null;

                    // On an empty cursor, moveToFirst returns false and isAfterLast is true, so
                    // the loop is skipped and an empty folder list is published.
                    cursor.moveToFirst();

                    // Re-checking isClosed on each pass ends the scan if the cursor is closed
                    // part-way through.
                    while (!cursor.isClosed() && !cursor.isAfterLast()) {
                        int index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                        int typeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE);
                        String path = cursor.getString(index);
                        int type = cursor.getInt(typeIndex);
                        File file = new File(path);
                        // Rows whose file no longer exists on disk are dropped.
                        if (file.exists()) {
                            File parent = file.getParentFile();
                            String parentPath = parent.getAbsolutePath();
                            // For rows /sdcard/DCIM/Camera/a.jpg, /sdcard/Pictures/b.jpg and
                            // /sdcard/DCIM/Camera/c.jpg, the first and third share the key
                            // /sdcard/DCIM/Camera. That gives two folders: Camera holding a and c
                            // in cursor order, and Pictures holding b.
                            if (folderMap.containsKey(parentPath)) {
                                MediaAdapter.MediaFile mediaFile = new MediaAdapter.MediaFile(path, type);
                                folderMap.get(parentPath).getFileList().add(mediaFile);
                            } else {
                                MediaAlbumAdapter.MediaFileFolder folder = new MediaAlbumAdapter.MediaFileFolder();
                                List<MediaAdapter.MediaFile> mediaFiles = new ArrayList<>();
                                mediaFiles.add(new MediaAdapter.MediaFile(path, type));
                                folder.setFileList(mediaFiles);
                                folder.setFolderPath(parentPath);
                                folder.setFolderName(parent.getName());
                                folderMap.put(parentPath, folder);
                            }
                        }
                        cursor.moveToNext();
                    }

                    // Folder order follows HashMap iteration, so it is not tied to image dates or
                    // folder names.
                    List<MediaAlbumAdapter.MediaFileFolder> folders = new ArrayList<>();
                    for (Map.Entry<String, MediaAlbumAdapter.MediaFileFolder> entry : folderMap.entrySet()) {
                        folders.add(entry.getValue());
                    }
                    scannedFolders = folders;
                    return null;
                }
            }

            public void refreshAdapter(Void... values) {
                if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 8236, new Class[]{Void[].class}, Void.TYPE).isSupported) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }

            public void refreshAdapter(Void value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 8235, new Class[]{Void.class}, Void.TYPE).isSupported) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPreExecute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8233, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Runs on the UI thread before the scan, so the list is empty while grouping is in
                // progress.
                adapter.clear();
            }

            @Override
            public void onProgressUpdate(Object[] values) {
                if (PatchProxy.proxy(new Object[]{values}, this, changeQuickRedirect, false, 8237, new Class[]{Object[].class}, Void.TYPE).isSupported) {
                    return;
                }
                // Forwards to the Void[] overload of refreshAdapter, which only notifies the
                // adapter.
                refreshAdapter((Void[]) values);
            }

            @Override
            public void onPostExecute(Object result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8238, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The data is swapped in and the adapter is notified here on the UI thread.
                if (scannedFolders != null) {
                    adapter.replaceFolders(scannedFolders);
                }
                // Notifies even when scannedFolders is null, in which case the list stays as
                // onPreExecute emptied it.
                refreshAdapter((Void) result);

            }

            @Override
            public Object doInBackground(Object[] params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 8239, new Class[]{Object[].class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                // The execute call passes a Cursor[] holding the loaded cursor, so this cast holds
                // and buildFolders reads it as params[0]; the work runs off the UI thread.
                return buildFolders((Cursor[]) params);

            }
        }.execute(new Cursor[]{data});
    }

    // Reloads whenever anything under external media changes
    public static class MediaCursorLoader extends CursorLoader {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Observed with notifyForDescendants set to true, so a change to any URI beneath it
         * counts, not only the query's Files URI.
         */
        static Uri EXTERNAL_URI = Uri.parse("content://media/external/");
        final ContentObserver contentObserver;

        public MediaCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            super(context, uri, projection, selection, selectionArgs, sortOrder);
            // ForceLoadContentObserver makes the loader reload through onContentChanged whenever
            // it is notified.
            this.contentObserver = new ForceLoadContentObserver();
        }

        @Override
        public void onStartLoading() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8240, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onStartLoading();
            // Registered each time loading starts, after the superclass start logic has run.
            this.getContext().getContentResolver().registerContentObserver(EXTERNAL_URI, true, this.contentObserver);
        }

        @Override
        public void onReset() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8241, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            super.onReset();
            // Unregistered on reset so the resolver stops calling back into a loader that is being
            // torn down.
            this.getContext().getContentResolver().unregisterContentObserver(this.contentObserver);
        }
    }
}
