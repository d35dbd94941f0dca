/*
 * Checks a server for a newer app build, offers it in a dialog, downloads it with resume support
 * and starts the package installer, and also stores hot-fix patch descriptions found in the same
 * server reply. doInBackground fetches a JSON reply whose update_path points to an XML version
 * file, parses that file into a VersionInfo and a patch list, and compares versions. Each outcome
 * is posted as a Message to UpdateHandler, which changes the UI on the thread that built the task.
 * The update button starts a DownloadThread that appends to a temp file and reports progress,
 * errors and completion through the same handler. Nearly every method first asks PatchProxy
 * whether a redirect is registered for it and, if so, returns the dispatched result without
 * running its own body.
 */
package com.zalsatec.baseutil.image;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.hotfix.HotFixEntity;
import com.zalsatec.hotfix.HotFixInitializer;
import com.zalsatec.hotfix.HotFixTags;
import com.zalsatec.hotfix.PatchBox;
import com.zalsatec.hotfix.PatchNameFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Takes no parameters and yields no result; all its work shows up as messages to mNotifyHandler
 * and files in the upgrade folder.
 */
public class UpdateTask extends AsyncTask<Void, Void, Void> {

    /**
     * Message codes for UpdateHandler, matched only by equality in handleMessage, so they only
     * need to differ from each other.
     */
    private static final int MSG_DIALOG = 1;
    private static final int MSG_ERROR = 4;
    private static final int MSG_DOWNLOAD_RUNNING = 8;
    private static final int MSG_DOWNLOAD_COMPLETE = 16;
    /**
     * Not a message code: the number of reads allowed to pass before a progress message goes out,
     * so it may share a value with MSG_DOWNLOAD_COMPLETE.
     */
    private static final int INTERVAL = 16;
    private static final int MSG_NORMAL = 2;

    /**
     * Non-cancelable loading dialog, shown in onPreExecute and dismissed in onPostExecute.
     */
    private Dialog mloadDialog;
    private Activity mContext;
    private VersionInfo mVersion;
    /**
     * Private "upgrade" folder under the app's files dir, holding both the .apk.tmp partial
     * download and the finished package.
     */
    private File mWorkspace;
    /**
     * Set in doInBackground only when a newer version exists; DownloadThread renames into it and
     * installApk opens it.
     */
    private File mApkFile;
    /**
     * Blocks a second button press from starting another DownloadThread; cleared only when
     * MSG_ERROR arrives.
     */
    private boolean mDownloading = false;
    /**
     * Null until showDownloadDialog inflates the dialog; progress messages are ignored while it is
     * null.
     */
    private TextView mBtnUpdate;

    /**
     * Built by the no-argument Handler constructor while UpdateTask is constructed, so messages
     * run on the constructing thread's Looper.
     */
    private UpdateHandler mNotifyHandler = new UpdateHandler();
    /**
     * Written by the cancel listener and the close button on the UI thread and read by
     * DownloadThread for each chunk, hence atomic; nothing in this class sets it back to false.
     */
    private AtomicBoolean mCanceled = new AtomicBoolean(false);
    /**
     * When true, failure and "latest version" messages are not posted, so a silent check only
     * surfaces the download dialog.
     */
    private Boolean mBackgroundUpdate = false;
    private ServerConfig mServerConfig;
    /**
     * URL of the language-specific XML version file; the package and patch URLs are derived from
     * it by swapping the file name.
     */
    private String mUpdatePath = "";
    private boolean shouldShowNoLongerCheckBox = false;

    /**
     * Values parsed by requestVersion; version and forceUpdate are private but UpdateTask reads
     * them directly as the enclosing class.
     */
    public static class VersionInfo {
        private String version;
        private boolean forceUpdate;
        public String apkUpdateRule;
        public String description;
        public String packageInfo;

        VersionInfo() {
        }

        private boolean isUpdateAvailable(String currentVersion) {
            if (PatchProxy.isSupport(new Object[]{currentVersion}, this, changeQuickRedirect, false, 2991, new Class[]{String.class}, boolean.class)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[]{currentVersion}, this, changeQuickRedirect, false, 2991, new Class[]{String.class}, boolean.class);
            }
            // An update is offered only when compareVersion(current, server) is negative; zero or
            // positive leads doInBackground to the "latest version" message.
            return AppUtil.compareVersion(currentVersion, this.version) < 0;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Must be called on a thread with a Looper, normally the UI thread, because the handler field
     * binds to it; builds the loading dialog and makes sure the upgrade folder exists.
     */
    public UpdateTask(Activity context) {
        mContext = context;
        mServerConfig = ServerConfig.getInstance();
        mloadDialog = new Dialog(mContext, R.style.noback_dialog);
        mloadDialog.getWindow().setContentView(R.layout.loading_dialog_content_view);
        mloadDialog.setCancelable(false);
        mloadDialog.setCanceledOnTouchOutside(false);
        mWorkspace = new File(mContext.getFilesDir(), "upgrade");
        if (!mWorkspace.exists()) {
            mWorkspace.mkdirs();
        }
    }

    @Override
    public void onPreExecute() {
        // When PatchProxy reports a redirect for this method id, the patched code runs instead and
        // the body is skipped; the same prologue opens most methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2961, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2961, new Class[0], Void.TYPE);
            return;
        }
        // Shows the loading dialog before the background work begins.
        if (!mloadDialog.isShowing() && mloadDialog != null) {
            mloadDialog.show();
        }
    }


    @Override
    public void onPostExecute(Void nothing) {
        if (PatchProxy.isSupport(new Object[]{nothing}, this, changeQuickRedirect, false, 2960, new Class[]{Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nothing}, this, changeQuickRedirect, false, 2960, new Class[]{Void.class}, Void.TYPE);
            return;
        }
        // Runs once doInBackground returns, whatever the outcome; the download dialog posted via
        // MSG_DIALOG is a separate dialog and stays up.
        if (mloadDialog.isShowing() && mloadDialog != null) {
            mloadDialog.dismiss();
        }

    }

    /**
     * Runs off the UI thread and every path returns null; results reach the UI only through
     * messages. Order: update path, version file, hot-fix init, version compare.
     */
    public Void doInBackground(Void... arg0) {
        if (PatchProxy.isSupport(new Object[]{arg0}, this, changeQuickRedirect, false, 2962, new Class[]{Void[].class}, Void.class)) {
            return (Void) PatchProxy.accessDispatch(new Object[]{arg0}, this, changeQuickRedirect, false, 2962, new Class[]{Void[].class}, Void.class);
        }
        try {
            // getUpdatePath already posts its own failure message and returns null, so a null or
            // empty path returns here without a second message.
            this.mUpdatePath = getUpdatePath();
            if (TextUtils.isEmpty(mUpdatePath)) {
                return null;
            } else {
                mVersion = requestVersion(mUpdatePath);
            }
        } catch (Exception ex) {
            if (!mBackgroundUpdate) {
                String message = mContext.getResources().getString(R.string.setting_request_version_failed);
                Message.obtain(mNotifyHandler, MSG_NORMAL, message).sendToTarget();
            }
            return null;
        }
        // requestVersion returns null when the XML had no root element.
        if (mVersion == null) {
            if (!mBackgroundUpdate) {
                String message = mContext.getResources().getString(R.string.setting_request_version_failed);
                Message.obtain(mNotifyHandler, MSG_NORMAL, message).sendToTarget();
            }
            return null;
        }
        // Runs after requestVersion has stored any new patch info, and runs even when no newer
        // version is found.
        new HotFixInitializer().init(mContext);
        String current_version = AppUtil.getAppVersionName(mContext);
        if (TextUtils.isEmpty(current_version)) {
            if (!mBackgroundUpdate) {
                String message = mContext.getResources().getString(R.string.setting_get_version_failed);
                Message.obtain(mNotifyHandler, MSG_NORMAL, message).sendToTarget();
            }
            return null;
        } else if (!mVersion.isUpdateAvailable(current_version)) {
            if (!mBackgroundUpdate) {
                String message = mContext.getResources().getString(R.string.setting_latest_version);
                Message.obtain(mNotifyHandler, MSG_NORMAL, message).sendToTarget();
            }
        } else {
            // Named from the server version; DownloadThread writes the same name plus ".tmp" and
            // renames it to this. MSG_DIALOG is posted even in background mode.
            mApkFile = new File(mWorkspace, "LenovoBox_" + mVersion.version + ".apk");
            Message.obtain(mNotifyHandler, MSG_DIALOG).sendToTarget();
            return null;
        }
        return null;
    }

    /**
     * Synchronous GET of the update-info URI with the shared session client; optString returns an
     * empty string when update_path is absent, which doInBackground treats as no update.
     */
    private String fetchUpdatePath() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2967, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2967, new Class[0], String.class);
        }
        Request.Builder reqbuilder = new Request.Builder();
        reqbuilder.get();
        reqbuilder.url(mServerConfig.getUpdateInfoURI());
        Request req = reqbuilder.build();

        OkHttpClient client = SessionHttpClient.getClient();
        Response resp = client.newCall(req).execute();

        try {
            if (resp.code() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 becomes a plain exception, caught by getUpdatePath.
                throw new Exception(); // Something wrong
            }
            String json = resp.body().string();
            JSONObject jsonobj = new JSONObject(json);
            return jsonobj.optString("update_path");
        } finally {
            if (resp != null && resp.body() != null) {
                resp.body().close();
            }
        }
    }

    /**
     * Replaces the language-specific XML file name in mUpdatePath with the package file name, e.g.
     * a path ending in the _en XML name becomes the same path ending in the apk name. Any language
     * string containing "en" is tested before "ja"; if the expected name is absent, replace leaves
     * the path unchanged.
     */
    public String getApkDownloadUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], String.class);
        }
        if (ServerConfig.getInstance().getCurrentLanguage(this.mContext).contains("en")) {
            return this.mUpdatePath.replace("LenovoBox_en.xml", "LenovoBox.apk");
        } else if (ServerConfig.getInstance().getCurrentLanguage(this.mContext).contains("ja")) {
            return this.mUpdatePath.replace("LenovoBox_ja.xml", "LenovoBox.apk");
        } else {
            return this.mUpdatePath.replace("LenovoBox.xml", "LenovoBox.apk");
        }
    }

    /**
     * Same language-based name swap as getApkDownloadUrl but yielding the patch.jar URL, which
     * requestVersion then adapts per patch.
     */
    public String getPatchDownloadUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2965, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2965, new Class[0], String.class);
        }
        if (ServerConfig.getInstance().getCurrentLanguage(this.mContext).contains("en")) {
            return this.mUpdatePath.replace("LenovoBox_en.xml", "patch.jar");
        } else if (ServerConfig.getInstance().getCurrentLanguage(this.mContext).contains("ja")) {
            return this.mUpdatePath.replace("LenovoBox_ja.xml", "patch.jar");
        } else {
            return this.mUpdatePath.replace("LenovoBox.xml", "patch.jar");
        }
    }

    /**
     * Pull-parses the XML version file into a VersionInfo, collecting patch entries along the way;
     * returns null if no root element appeared.
     */
    private VersionInfo requestVersion(String url) throws Exception {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 2966, new Class[]{String.class}, VersionInfo.class)) {
            return (VersionInfo) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 2966, new Class[]{String.class}, VersionInfo.class);
        }
        Request.Builder reqbuilder = new Request.Builder();
        reqbuilder.get();
        reqbuilder.url(url);
        Request req = reqbuilder.build();
        OkHttpClient client = SessionHttpClient.getClient();
        Response resp = client.newCall(req).execute();
        VersionInfo vi = null;
        try {
            if (resp.code() != HttpURLConnection.HTTP_OK) {
                throw new Exception(); // Something wrong
            }
            // Parses straight from the response stream, so the body has to stay open until the
            // loop ends; it is closed in finally.
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(resp.body().byteStream(), "UTF-8");

            // Parse state across events: hotFixEntity records that a hot_fix section was seen,
            // patchBox is the patch being filled, patchUrl holds the URL from the last name tag.
            HotFixEntity hotFixEntity = null;
            ArrayList<PatchBox> patchBoxes = null;
            String patchUrl = null;
            PatchBox patchBox = null;
            int event_type = parser.getEventType();
            while (event_type != XmlPullParser.END_DOCUMENT) {
                switch (event_type) {
                    case XmlPullParser.START_DOCUMENT:// 文档开始
                        break;
                    case XmlPullParser.START_TAG:// 标签开始
                        switch (parser.getName()) {
                            // The root element must come before the other version tags, since they
                            // write into vi.
                            case "root":
                                vi = new VersionInfo();
                                break;
                            case "version":
                                // nextText leaves the parser on this element's end tag, so the
                                // following next() steps past it and END_TAG handling never sees
                                // leaf elements.
                                vi.version = parser.nextText();
                                break;
                            case "force_update":
                                // Only the exact lowercase text "true" turns on forced update.
                                vi.forceUpdate = parser.nextText().equals("true");
                                break;
                            case "apk_update_rule":
                                vi.apkUpdateRule = parser.nextText();
                                break;
                            case "description":
                                vi.description = parser.nextText();
                                break;
                            case "package":
                                vi.packageInfo = parser.nextText();
                                break;
                            // A new list is started here, so patches collected before hot_fix are
                            // dropped.
                            case "hot_fix":
                                hotFixEntity = new HotFixEntity();
                                patchBoxes = new ArrayList<>();
                                break;
                            case "patch":
                                patchBox = new PatchBox();
                                break;
                            case "name":
                                // A name, md5, rule or hash outside any patch element still gets a
                                // box, which the next closing patch tag adds to the list.
                                if (patchBox == null) {
                                    patchBox = new PatchBox();
                                }
                                patchBox.setName(parser.nextText());
                                // Builds this patch's URL by replacing each match of the version
                                // text, used by replaceAll as a regular expression, with the
                                // formatted patch name; the version element must have been read
                                // first.
                                patchUrl = getPatchDownloadUrl().replaceAll(vi.version, PatchNameFormatter.format(patchBox));
                                break;
                            case "md5":
                                if (patchBox == null) {
                                    patchBox = new PatchBox();
                                }
                                patchBox.setMd5(parser.nextText());
                                break;
                            case "patch_rule":
                                if (patchBox == null) {
                                    patchBox = new PatchBox();
                                }
                                patchBox.setPatchRule(parser.nextText());
                                break;
                            case "apk_hash":
                                if (patchBox == null) {
                                    patchBox = new PatchBox();
                                }
                                patchBox.setAppHash(parser.nextText());
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:// 标签结束
                        // On each closing patch tag the box gets the last computed URL, joins the
                        // list, and is reset so the next patch starts empty.
                        if ("patch".equals(parser.getName())) {
                            if (patchBox == null) {
                                patchBox = new PatchBox();
                            }
                            if (patchBoxes == null) {
                                patchBoxes = new ArrayList<>();
                            }
                            patchBox.setUrl(patchUrl);
                            patchBoxes.add(patchBox);
                            patchBox = null;
                        }
                        break;
                }
                event_type = parser.next();// 进入下一个元素并触发相应事件
            }
            // Patch info is saved only when a hot_fix element appeared; the list goes into the
            // static HotFixEntity.patchBoxes before the entity is serialized.
            if (null != hotFixEntity) {
                HotFixEntity.patchBoxes = patchBoxes;
                savePatchInfo(hotFixEntity.toJSON().toJSONString());
            }
        } finally {
            if (resp != null && resp.body() != null) {
                resp.body().close();
            }
        }
        return vi;
    }

    /**
     * An empty string is ignored, keeping earlier stored info; otherwise the JSON is logged and
     * replaces the stored patch info.
     */
    private void savePatchInfo(String patchInfo) {
        if (PatchProxy.isSupport(new Object[]{patchInfo}, this, changeQuickRedirect, false, 2963, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{patchInfo}, this, changeQuickRedirect, false, 2963, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(patchInfo)) {
            return;
        }
        Logger.debug(HotFixTags.TAG, "patchInfo: " + patchInfo);
        PreferenceStore.getInstance().setPatchInfo(patchInfo);
    }

    /**
     * Polled by DownloadThread before each chunk is written.
     */
    private boolean isCanceled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2970, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2970, new Class[0], Boolean.TYPE);
        }
        return mCanceled.get();
    }

    /**
     * Inner thread sharing the task's fields; downloadUrl is computed when the thread object is
     * built in download(), so mUpdatePath must be set by then.
     */
    public class DownloadThread extends Thread {
        public static ChangeQuickRedirect changeQuickRedirect;

        String downloadUrl = getApkDownloadUrl();

        private DownloadThread() {
        }

        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2989, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2989, new Class[0], Void.TYPE);
                return;
            }
            // The temp file's current length is the resume offset sent in the Range header.
            File download = new File(mWorkspace, "LenovoBox_" + mVersion.version + ".apk.tmp");
            long downloaded = 0;
            long total = 0;
            byte[] buff = new byte[8192];
            int read = 0;
            int num = 0;
            int progress = 0;
            RandomAccessFile out = null;
            InputStream ins = null;
            Response resp = null;
            OkHttpClient client = SessionHttpClient.getClient();
            Request.Builder builder = new Request.Builder();
            builder.get();
            builder.url(downloadUrl);
            // resume after the bytes already in the temp file
            builder.header("Range", String.format("bytes=%1$d-", download.length()));
            Request req = builder.build();
            Call call = SessionHttpClient.getClient().newCall(req);
            try {
                resp = client.newCall(req).execute();
                // For a 206 reply this is the size of the remaining range, so progress counts from
                // the resume point: with 400 KB on disk and 600 KB sent, 300 KB read shows 50.
                total = resp.body().contentLength();
                // 206 appends to the existing bytes and 200 rewrites the file; other codes are
                // handled below.
                if (resp.code() == HttpURLConnection.HTTP_PARTIAL || resp.code() == HttpURLConnection.HTTP_OK) {
                    ins = resp.body().byteStream();
                    out = new RandomAccessFile(download, "rw");
                    if (resp.code() == HttpURLConnection.HTTP_OK) {
                        // server sent the whole file, so start the temp file again
                        out.setLength(0);
                    }
                    // After setLength(0) the length is 0, so a 200 reply writes from the start; a
                    // 206 reply seeks to the end and appends.
                    out.seek(download.length());
                    while ((read = ins.read(buff)) != -1) {
                        // Checked before each write; returning leaves the temp file for a later
                        // resume and posts no message, while finally still closes the file and
                        // body.
                        if (isCanceled()) {
                            call.cancel();
                            return;
                        }
                        out.write(buff, 0, read);
                        downloaded += read;
                        // A report goes out on the 17th read since the last one, or when the byte
                        // count reaches the total, so the final 100 is always sent when sizes
                        // agree.
                        if (++num > INTERVAL || downloaded == total) {
                            // Multiplies before dividing in long arithmetic, e.g. 307200 * 100 /
                            // 614400 = 50.
                            progress = (int) ((downloaded * 100) / total);
                            Message.obtain(mNotifyHandler, MSG_DOWNLOAD_RUNNING, Integer.valueOf(progress)).sendToTarget();
                            num = 0;

                        }
                    }
                    // The rename happens only after the stream ends; if it fails the download is
                    // reported as failed.
                    if (download.renameTo(mApkFile)) {
                        Message.obtain(mNotifyHandler, MSG_DOWNLOAD_COMPLETE).sendToTarget();
                    } else {
                        String message = mContext.getResources().getString(R.string.setting_downloading_package_failed);
                        Message.obtain(mNotifyHandler, MSG_ERROR, message).sendToTarget();
                    }
                } else if (resp.code() == 416 && download.renameTo(mApkFile)) {
                    // temp file already holds the whole package
                    Message.obtain(mNotifyHandler, MSG_DOWNLOAD_COMPLETE).sendToTarget();
                } else {
                    // Any other status is thrown so the catch below posts the download failure
                    // message.
                    throw new IOException("HTTP " + resp.code());
                }
            } catch (Exception ex) {
                String message = mContext.getResources().getString(R.string.setting_downloading_package_failed);
                Message.obtain(mNotifyHandler, MSG_ERROR, message).sendToTarget();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                if (resp != null && resp.body() != null) {
                    resp.body().close();
                }
            }
        }
    }

    /**
     * Runs on the constructing thread's Looper, so all dialog and button changes made from
     * doInBackground and DownloadThread happen here.
     */
    public class UpdateHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        UpdateHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2990, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 2990, new Class[]{Message.class}, Void.TYPE);
                return;
            }
            switch (msg.what) {
                case MSG_DIALOG:
                    showDownloadDialog();
                    break;
                case MSG_NORMAL:
                    showInfoDialog((String) msg.obj);
                    break;
                case MSG_DOWNLOAD_RUNNING:
                    if (mBtnUpdate != null) {
                        mBtnUpdate.setText(mContext.getString(R.string.update_btn_downloading_format, msg.obj));
                        // msg.obj holds the percentage from 0 to 100, used both in the label and
                        // for the bar.
                        setUpdateProgress((Integer) msg.obj);
                    }
                    break;
                case MSG_ERROR:
                    // Restores the button so the user can retry; a retry resumes from the bytes
                    // already in the temp file.
                    if (mDownloading) {
                        mDownloading = false;
                        mBtnUpdate.setEnabled(true);
                        mBtnUpdate.setBackgroundResource(R.drawable.bg_update_btn);
                        mBtnUpdate.setText(R.string.update_btn_upgrade_now);
                    }
                    showInfoDialog((String) msg.obj);
                    break;
                case MSG_DOWNLOAD_COMPLETE:
                    // The dialog is closed before the installer activity starts.
                    dismissUpdateDialog();
                    installApk();
                    break;
            }
        }
    }

    /**
     * The dialog built by the latest showDownloadDialog call; closed on completion or by the close
     * button.
     */
    private Dialog mUpdateDialog;
    /**
     * Attached only to non-forced dialogs; back or outside-touch cancel sets the flag so a running
     * DownloadThread stops at its next chunk.
     */
    private DialogInterface.OnCancelListener mListener = new DialogInterface.OnCancelListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCancel(DialogInterface dialog) {
            if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 2988, new Class[]{DialogInterface.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, 2988, new Class[]{DialogInterface.class}, Void.TYPE);
                return;
            }
            mCanceled.set(true);
        }
    };

    /**
     * Only dismisses when a dialog exists and is showing, so repeated calls do nothing.
     */
    private void dismissUpdateDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2973, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2973, new Class[0], Void.TYPE);
            return;
        }
        if (mUpdateDialog != null && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
    }

    /**
     * Works only when the button background is a LayerDrawable whose progress layer is a
     * ClipDrawable; level runs from 0 to 10000, so 37 percent becomes 3700. Other backgrounds are
     * left unchanged.
     */
    private void setUpdateProgress(int progress) {
        if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, 2974, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{progress}, this, changeQuickRedirect, false, 2974, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Drawable bgdrawable = mBtnUpdate.getBackground();
        if (bgdrawable instanceof LayerDrawable) {
            Drawable pgdrawable = ((LayerDrawable) bgdrawable).findDrawableByLayerId(android.R.id.progress);
            if (pgdrawable instanceof ClipDrawable) {
                pgdrawable.setLevel(progress * 100);
            }
        }
    }

    private void showDownloadDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Void.TYPE);
            return;
        }
        // When the account rule rejects this user, no dialog appears and nothing is posted.
        if (!isAllowApkUpdate(mVersion)) {
            return;
        }
        mUpdateDialog = new Dialog(mContext, R.style.update_dialog_style);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);
        mUpdateDialog.setContentView(view);
        // An 8 dp rounded outline; setClipToOutline makes the content follow the rounded corners.
        final float radius = AppUtil.dpToPx(mContext, 8);
        view.setOutlineProvider(new ViewOutlineProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getOutline(View view, Outline outline) {
                if (PatchProxy.isSupport(new Object[]{view, outline}, this, changeQuickRedirect, false, 2985, new Class[]{View.class, Outline.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, outline}, this, changeQuickRedirect, false, 2985, new Class[]{View.class, Outline.class}, Void.TYPE);
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
        // A forced update can't be dismissed by back or outside touch, and the close icon is
        // hidden but keeps its layout space.
        if (mVersion.forceUpdate) {
            mUpdateDialog.setCancelable(false);
            mUpdateDialog.setCanceledOnTouchOutside(false);
            View closeView = view.findViewById(R.id.iv_update_close);
            closeView.setVisibility(View.INVISIBLE);
        } else {
            mUpdateDialog.setCancelable(true);
            mUpdateDialog.setCanceledOnTouchOutside(true);
            mUpdateDialog.setOnCancelListener(mListener);
        }
        Window window = mUpdateDialog.getWindow();
        if (window != null) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // Width is 85% of the screen, capped at 320 dp: on a 1080-pixel screen that gives 918,
            // kept if dpToPx(320) is larger.
            int defaultWidth = (int) (dm.widthPixels * 0.85f);
            int width = Math.min(defaultWidth, AppUtil.dpToPx(mContext, 320));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        ((TextView) view.findViewById(R.id.tv_update_version)).setText("V" + mVersion.version);
        ((TextView) view.findViewById(R.id.tv_update_message)).setText(mVersion.description);
        mBtnUpdate = view.findViewById(R.id.btn_update);
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2986, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2986, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Ignores presses while a download is running, so only one DownloadThread is
                // started.
                if (mDownloading) {
                    return;
                }
                mDownloading = true;
                mBtnUpdate.setEnabled(false);
                mBtnUpdate.setBackgroundResource(R.drawable.bg_update_progress);
                // Resets the bar to empty on the new progress background before the thread's first
                // report.
                setUpdateProgress(0);
                mBtnUpdate.setText(mContext.getString(R.string.update_btn_downloading_format, 0));
                download();
            }
        });
        view.findViewById(R.id.iv_update_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2987, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2987, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Sets the cancel flag directly because dismiss does not trigger the
                // OnCancelListener.
                mCanceled.set(true);
                dismissUpdateDialog();
            }
        });
        mUpdateDialog.show();
    }

    /**
     * An empty rule allows every account; otherwise the rule is a regular expression that must
     * match the whole account id, e.g. "10\d+" matches "1042" but not "91042".
     */
    private boolean isAllowApkUpdate(VersionInfo version) {
        if (PatchProxy.isSupport(new Object[]{version}, this, changeQuickRedirect, false, 2975, new Class[]{VersionInfo.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{version}, this, changeQuickRedirect, false, 2975, new Class[]{VersionInfo.class}, Boolean.TYPE);
        }
        String apk_limit = version.apkUpdateRule;
        if (TextUtils.isEmpty(apk_limit)) {
            return true;
        }
        Pattern p = Pattern.compile(apk_limit);
        return p.matcher(ContextBase.accountId).matches();
    }

    /**
     * Every info and error message appears under the same update title.
     */
    private void showInfoDialog(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 2976, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 2976, new Class[]{String.class}, Void.TYPE);
            return;
        }
        CommonUtils.showErrorDialog(mContext, mContext.getString(R.string.setting_update_update), msg);
    }

    /**
     * Opens the downloaded package with the system installer; NEW_TASK is set on the intent before
     * the activity is started.
     */
    private void installApk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2968, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2968, new Class[0], Void.TYPE);
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);

        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        }
        // This MIME type routes the intent to the Android package installer.
        install.setDataAndType(AppUtil.getFileUri(mContext, mApkFile), "application/vnd.android.package-archive");
        mContext.startActivity(install);
    }

    /**
     * Must be set before execute so doInBackground sees it.
     */
    public void setBackgroundUpdate(Boolean isBackgroundUpdate) {
        mBackgroundUpdate = isBackgroundUpdate;
    }

    public Boolean isBackgroundUpdate() {
        return mBackgroundUpdate;
    }

    /**
     * Starts a new thread on each call; the button handler keeps presses from overlapping.
     */
    public void download() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2969, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2969, new Class[0], Void.TYPE);
            return;
        }
        new DownloadThread().start();
    }

    /**
     * Turns any fetch failure into a null result, posting the failure message first unless in
     * background mode.
     */
    public String getUpdatePath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2964, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2964, new Class[0], String.class);
        }
        try {
            return fetchUpdatePath();
        } catch (Exception ex) {
            if (!mBackgroundUpdate) {
                String message = mContext.getResources().getString(R.string.setting_request_version_failed);
                Message.obtain(mNotifyHandler, MSG_NORMAL, message).sendToTarget();
            }
        }
        return null;
    }

    public void setIsShowNoLongerCheckBox(boolean isShow) {
        shouldShowNoLongerCheckBox = isShow;
    }

    /**
     * Redirect slot PatchProxy checks for UpdateTask's own methods; nested types keep their own
     * slots.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
