/*
 * Screen that collects diagnostics. The grab button flushes LogUtils, then a single background
 * thread writes device info into the Logan directory. That thread zips the log, files and Logan
 * directories into a timestamped archive under LoganPaths.getZipDirPath and opens
 * HistLoganActivity to list the archives. A five-second guard kept in lastGrabTime limits repeated
 * grabs. The history button opens the same list without packing anything.
 */
package com.valdenex.logan;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.log.LogUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.helper.DeviceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SettingLoganActivity extends BaseActivity {

    /**
     * Robust hot-patch hook checked first in every method and listener below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String logTag = "SettingLoganActivity";

    private ImageView backView = null;

    private Button histButton = null;

    private Button startGrabButton = null;

    /**
     * One worker thread, so accepted grabs run one after another and two archives are never being
     * written at once.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35, new Class[0], Void.TYPE).isSupported) {
            backView = findViewById(R.id.back);
            histButton = findViewById(R.id.histBtn);
            startGrabButton = findViewById(R.id.start_grap_logan);
        }
    }

    /**
     * Returns a logs folder under FileSizeUtil.getRootPath and creates it on first use. Returns
     * null when the folder is missing and mkdirs fails.
     */
    private File getLogDir() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38, new Class[0], File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        String path = FileSizeUtil.getRootPath();
        File fileDir = new File(path, "logs");
        if (!fileDir.exists()) {
            boolean created = fileDir.mkdirs();
            if (created) {
                return fileDir;
            }
            Logger.error(logTag, "the external storage can not write!");
            return null;
        }
        return fileDir;
    }

    private String createTimestamp() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Hyphens replace colons so the time can sit in a file name. Fields run from year down to
        // second, so names compare as text in time order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    private void initTitle() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40, new Class[0], Void.TYPE).isSupported) {
            final TextView textView = (TextView) findViewById(R.id.activity_title);
            textView.setText(R.string.logan_setting);
        }
    }

    // Zips the log directory, the files directory and the Logan directory into one archive
    private void packLogs() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37, new Class[0], Void.TYPE).isSupported) {
            try {
                // For example, a grab at some second T produces logan_ followed by T's formatted
                // time and .zip, so each archive gets a new name.
                String zipName = "logan_" + createTimestamp() + ".zip";
                File toZip = new File(LoganPaths.getZipFilePath(this, zipName));
                // The parent is the zip directory, created here on first use so the zipper has
                // somewhere to write.
                if (!toZip.getParentFile().exists()) {
                    toZip.getParentFile().mkdirs();
                }
                ArrayList<File> files = new ArrayList<>();
                File logDir = getLogDir();
                files.add(logDir);
                File shareFoldr = new File(getCacheDir().getParentFile(), "shared_prefs");
                files.add(getFilesDir());
                File loganDir = new File(LoganPaths.getLoganPath(this));
                files.add(loganDir);
                // The three directories are passed in the order logs, files, Logan. An IOException
                // is only logged, so the runnable still goes on to open the history list.
                FileZipper.zipFiles(files, toZip);
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(logTag, e.getMessage());
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.setting_logan);
            initTitle();
            initViews();
            // initListeners must follow initViews, because it sets listeners on the views found
            // there.
            initListeners();
        }
    }

    private void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36, new Class[0], Void.TYPE).isSupported) {
            backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SettingLoganActivity.this.finish();
                    }
                }
            });
            histButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43, new Class[]{View.class}, Void.TYPE).isSupported) {
                        HistLoganActivity.gotoHistLoganActivity(SettingLoganActivity.this);
                    }
                }
            });
            startGrabButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 44, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Ignore taps within five seconds of the last grab
                        if (System.currentTimeMillis() - lastGrabTime < 5000) {
                            Toast.makeText(SettingLoganActivity.this, "请稍等一下", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // LogUtils.flush runs on the UI thread before the packing work is queued.
                        LogUtils.flush();
                        // Recorded at the tap, before the work is queued, so the five-second
                        // window counts from the tap rather than from the end of packing.
                        lastGrabTime = System.currentTimeMillis();
                        Toast.makeText(SettingLoganActivity.this, "开始抓取日志,压缩文件", Toast.LENGTH_SHORT).show();
                        showProgress();
                        executor.execute(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void run() {
                                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45, new Class[0], Void.TYPE).isSupported) {
                                    // Device info is written into the Logan directory before
                                    // packLogs runs, so the same archive contains it.
                                    File file = new File(LoganPaths.getLoganPath(SettingLoganActivity.this), "SytemInfo");
                                    DeviceInfo.writeTo(file);
                                    packLogs();
                                    // Opened with fromSettings true only after packLogs returns,
                                    // so the new archive is already in the directory the list
                                    // reads.
                                    HistLoganActivity.gotoHistLoganActivity(SettingLoganActivity.this, true);
                                    dismissProgress();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Time in milliseconds of the last accepted grab; starting at 0 lets the first tap through.
     */
    private long lastGrabTime = 0;
}
