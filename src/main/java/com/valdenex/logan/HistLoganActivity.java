/*
 * Lists the names of earlier log archives. gotoHistLoganActivity reads the file names from
 * LoganPaths.getZipDirPath and reverses their listing order. It passes the list as a serializable
 * extra under HISTORY_PATH. onCreate reads that extra into historyPaths and hands the list to a
 * LoganHistoryAdapter. The static fromSettings flag records how the last launch was made and is
 * shared by every instance.
 */
package com.valdenex.logan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;

public class HistLoganActivity extends BaseActivity {

    /**
     * Robust hot-patch hook. A null target in the proxy call below marks a static method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Extra key written by gotoHistLoganActivity and looked up by readIntentExtras.
     */
    public static final String HISTORY_PATH = "histroy_path";

    private ImageView backView = null;

    private ListView historyList = null;

    /**
     * Starts empty, so without a HISTORY_PATH extra the adapter is given an empty list.
     */
    private ArrayList<String> historyPaths = new ArrayList<>();

    /**
     * Static, so the launcher sets it before the activity exists.
     */
    static boolean fromSettings = false;

    LoganHistoryAdapter adapter;

    // File names of the directory, newest (last listed) first
    private static ArrayList<String> listLogFileNames(String dir) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dir}, null, changeQuickRedirect, true, 18, new Class[]{String.class}, ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        File folder = new File(dir);
        File[] listOfFiles = folder.listFiles();
        // listFiles gives null when the path is missing, is not a directory or cannot be read; an
        // empty list is returned then.
        if (listOfFiles == null) {
            Log.e("error", "空目录");
            return new ArrayList<>();
        }
        ArrayList<String> filesList = new ArrayList<>();
        // Walks the array backwards, so files listed a, b, c come out as c, b, a. File.listFiles
        // promises no order, so the result is newest first only where names are listed in
        // ascending order. The archive names carry a year-to-second timestamp, so ascending name
        // order is also time order.
        for (int i = listOfFiles.length - 1; i >= 0; --i) {
            filesList.add(listOfFiles[i].getName());
        }
        return filesList;
    }

    private void findViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21, new Class[0], Void.TYPE).isSupported) {
            backView = findViewById(R.id.back);
            historyList = findViewById(R.id.history_logan);
        }
    }

    private void initTitleAndList() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22, new Class[0], Void.TYPE).isSupported) {
            ((TextView) findViewById(R.id.activity_title)).setText(R.string.history_log);
            adapter = new LoganHistoryAdapter(this);
            adapter.setData(historyPaths);
            historyList.setAdapter(adapter);
        }
    }

    private void readIntentExtras() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20, new Class[0], Void.TYPE).isSupported) {
            Intent intent = getIntent();
            if (intent.hasExtra(HISTORY_PATH)) {
                // The raw cast relies on gotoHistLoganActivity having stored an ArrayList of
                // file-name strings.
                historyPaths = (ArrayList) intent.getSerializableExtra(HISTORY_PATH);
            }
        }
    }

    public static void gotoHistLoganActivity(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 16, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // Same as the two-argument launcher with fromSettings false.
            gotoHistLoganActivity(context, false);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.hist_logan);
            // readIntentExtras must run before initTitleAndList hands historyPaths to the adapter.
            // findViews must find the views before the adapter and the click listener use them.
            readIntentExtras();
            findViews();
            initTitleAndList();
            backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23, new Class[]{View.class}, Void.TYPE).isSupported) {
                        HistLoganActivity.this.finish();
                    }
                }
            });
        }
    }

    public static void gotoHistLoganActivity(Context context, boolean fromSettings) {
        // For the patch hook the boolean is boxed as a Byte, 1 or 0, while its declared type stays
        // Boolean.TYPE.
        if (!PatchProxy.proxy(new Object[]{context, Byte.valueOf(fromSettings ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 17, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            HistLoganActivity.fromSettings = fromSettings;
            ArrayList<String> fileNames = listLogFileNames(LoganPaths.getZipDirPath(context));
            Intent intent = new Intent(context, HistLoganActivity.class);
            // ArrayList is Serializable, so the whole list travels inside the intent and
            // readIntentExtras reads it back.
            intent.putExtra(HISTORY_PATH, fileNames);
            context.startActivity(intent);
        }
    }
}
