package com.zalsatec.uploadmodule.create;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.baseapi.request.CreateOfficeFileRequest;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.uploadmodule.R;

import org.json.JSONObject;

/**
 * Creates a folder (fileops/create_folder/databox) or a new empty file of a type (txt, leboxnote,
 * docx, xlsx, pptx: fileops/create_file/databox) in a folder of the server, for the "new" screens;
 * the screen hears of the created item, a new file with the wish to open it.
 */
public class CreateFileController {

    /** newType codes of the new-file screens (note, txt, docx, xlsx, pptx); 65539 and every other code is a folder. */
    private static final int[] FILE_TYPES = {65537, 65538, 65540, 65541, 65542};

    public interface CreateFolderListener {
        /** created: the new folder or file; shouldPreview: a new file, to be opened. */
        void onCreateFolderSucceeded(FileEntity created, boolean shouldPreview);
    }

    private final Activity activity;
    private final CreateFolderListener listener;

    public CreateFileController(Activity activity, CreateFolderListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Whether name may be given to a new item of type ("folder" or a file type) in the folder at
     * parentPath; a toast tells the first rule broken: empty, "." or "..", or a character names
     * may not hold.
     */
    public boolean validateFileName(String parentPath, String name, String type) {
        boolean folder = "folder".equals(type);
        if (StringUtils.isEmpty(name)) {
            ContextBase.getInstance().showToast(folder ? R.string.edit_dir_null : R.string.edit_file_null, Toast.LENGTH_SHORT);
            return false;
        }
        if (name.equals(".") || name.equals("..")) {
            ContextBase.getInstance().showToast(R.string.edit_file_dir_is_point, Toast.LENGTH_SHORT);
            return false;
        }
        String forbidden = "＜＞？＂／：＼＊｜/\\:*?\"<>|";
        for (char c : name.toCharArray()) {
            if (forbidden.indexOf(c) >= 0) {
                ContextBase.getInstance().showToast(R.string.edit_file_dir_error, Toast.LENGTH_SHORT);
                return false;
            }
        }
        return true;
    }

    /** Whether the user may create an item of newType in folder: files need the upload right, folders the create-folder right. */
    public boolean hasPermission(FileEntity folder, int newType) {
        if (folder == null) {
            return false;
        }
        for (int fileType : FILE_TYPES) {
            if (fileType == newType) {
                return folder.canUpload();
            }
        }
        return folder.canCreateDir();
    }

    /** Creates the folder or file named name in folder; type "folder" or the file type. */
    public void createItem(String name, FileEntity folder, String type) {
        if ("folder".equals(type)) {
            CreateDirRequest request = new CreateDirRequest();
            request.setParams(folder, name);
            send(request, false);
        } else {
            CreateOfficeFileRequest request = new CreateOfficeFileRequest();
            request.setParams(folder, name, type);
            send(request, true);
        }
    }

    /**
     * As createItem for a folder, stored in the data centre dcId (regionName is that data centre's
     * region; the request names the data centre by its id).
     */
    public void createFolder(String name, FileEntity folder, String type, int dcId, String regionName) {
        CreateDirRequest request = new CreateDirRequest();
        request.setParams(folder, dcId, name);
        send(request, false);
    }

    private void send(BaseRequest request, final boolean isFile) {
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                if (code == 200 && response != null) {
                    if (listener != null) {
                        listener.onCreateFolderSucceeded(FileEntity.fromJson(response), isFile);
                    }
                } else if (response != null && !TextUtils.isEmpty(response.optString("message"))) {
                    Toast.makeText(activity, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
