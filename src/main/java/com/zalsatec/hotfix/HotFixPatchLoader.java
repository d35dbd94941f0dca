/*
 * Works in two stages. loadPatchIfNeed, on the calling thread, runs HotFixEntity.parse on the
 * stored patch info, then goes through the static HotFixEntity.patchBoxes and picks the first box
 * PatchChecker accepts. load, on a new thread named "hotfix-loader", makes sure patch.jar in that
 * box's folder has the expected MD5, using download to stream it through the session HTTP client
 * when it is absent or different. A patch is recorded in PreferenceStore only after its hash
 * matches.
 */
package com.zalsatec.hotfix;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.f.http.SessionHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import okhttp3.Request;
import okhttp3.Response;

/**
 * At start, takes the hot-fix list of the last update check and, on a background thread, fetches
 * the first patch that PatchChecker accepts for this app and account into its patch folder
 * (patch.jar). A patch whose MD5 matches is recorded as the current hot fix; the Robust runtime
 * applies it.
 */
public class HotFixPatchLoader {

    public void loadPatchIfNeed(final Context context) {
        String info = PreferenceStore.getInstance().getPatchInfo();
        // With empty or absent patch info there is nothing to load.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        // Only a JSONException from malformed stored text is caught here; loading stops with a
        // warning.
        try {
            HotFixEntity.parse(JSON.parseObject(info));
        } catch (JSONException e) {
            Logger.warn(HotFixTags.TAG, "bad patch info", e);
            return;
        }
        // Without a list of boxes there is no patch to try.
        if (HotFixEntity.patchBoxes == null) {
            return;
        }
        // Only the first accepted box is loaded, and the return ends the loop once its thread is
        // started, so each call starts at most one loader thread.
        for (final PatchBox patchBox : HotFixEntity.patchBoxes) {
            if (PatchChecker.isPatchApplicable(patchBox, patchBox.getName())) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        load(context, patchBox);
                    }
                }, "hotfix-loader").start();
                return;
            }
        }
    }

    private void load(Context context, PatchBox patchBox) {
        // For a box named "3.2.0_7" the file is patch.jar in getPatchDir(context, "3.2.0_7").
        File patch = new File(HotFixConstants.getPatchDir(context, patchBox.getName()), "patch.jar");
        // A file already present whose hash matches is reused without a download.
        if (!patch.isFile() || !TextUtils.equals(FileHashUtils.computeFileHash(patch), patchBox.getMd5())) {
            if (!download(patchBox.getUrl(), patch)) {
                return;
            }
        }
        // The hash is checked again after a download, so a wrong or cut-short file is caught here
        // rather than recorded.
        if (TextUtils.equals(FileHashUtils.computeFileHash(patch), patchBox.getMd5())) {
            PreferenceStore.getInstance().setCurrentHotFix(patchBox.getName());
            Logger.debug(HotFixTags.TAG, "patch ready: " + patchBox.getName());
        } else {
            Logger.warn(HotFixTags.TAG, "patch md5 mismatch: " + patchBox.getName());
            // The bad file is removed and the current hot fix stays as it was.
            patch.delete();
        }
    }

    private boolean download(String url, File target) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // On a first patch the box's folder may not exist yet.
        target.getParentFile().mkdirs();
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = SessionHttpClient.getClient().newCall(request).execute()) {
            // Only HTTP 200 with a body counts; any other reply returns false before the target is
            // opened.
            if (response.code() != HttpURLConnection.HTTP_OK || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // true only means the body was copied in full; load checks its content by hash.
            return true;
        } catch (IOException | IllegalArgumentException e) {
            Logger.warn(HotFixTags.TAG, "patch download failed: " + url, e);
            return false;
        }
    }
}
