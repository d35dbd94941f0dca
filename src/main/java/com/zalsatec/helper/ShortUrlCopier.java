package com.zalsatec.helper;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatec.R;
import com.zalsatec.baseapi.request.CreateShortUrlRequest;
import com.zalsatec.baseapi.request.OpenCopyUrlRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;

import android.widget.Toast;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens a file link ("/v/f/CODE") the user copied: the link is taken off the clipboard, the server
 * tells which file or folder the code stands for, and that file opens in the preview (a folder in
 * the file browser).
 */
public class ShortUrlCopier {

    private static final Pattern LINK_CODE = Pattern.compile("/v/f/([^/?#\\s]+)");

    public static void openCopyUrl(String content, final Activity activity) {
        ClipboardUtils.clearClipboard(activity);
        Matcher matcher = LINK_CODE.matcher(content);
        if (!matcher.find()) {
            return;
        }
        RequestManager.requestObject(new OpenCopyUrlRequest(matcher.group(1)), new JsonObjectCallback<org.json.JSONObject>() {
            @Override
            public void onResult(int code, org.json.JSONObject result) {
                // an error reply (unknown or expired code) opens nothing
                if (code != 200 || result == null) {
                    return;
                }
                FileEntity file = FileEntity.fromJson(result);
                if (file.isDir) {
                    ActivityRouter.openFileBrowserNoUpload(activity, file);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("box_intent_preview_file", file);
                    ActivityRouter.openFileOrPreview(activity, bundle);
                }
            }
        });
    }

    /**
     * Asks the server for a short link to file (file_refer/create/short_url) and puts it on the
     * clipboard: the reply's value that holds a "/v/f/CODE" link, the form openCopyUrl opens again.
     */
    public static void copyShortUrl(FileEntity file, final Activity activity) {
        CreateShortUrlRequest request = new CreateShortUrlRequest();
        request.setParams(file);
        RequestManager.requestObject(request, new JsonObjectCallback<org.json.JSONObject>() {
            @Override
            public void onResult(int code, org.json.JSONObject result) {
                if (code != 200 || result == null) {
                    return;
                }
                Iterator<String> keys = result.keys();
                while (keys.hasNext()) {
                    String value = result.optString(keys.next());
                    if (LINK_CODE.matcher(value).find()) {
                        ClipboardUtils.copyToClipboard(value, activity);
                        Toast.makeText(activity, R.string.copy_success, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        });
    }
}
