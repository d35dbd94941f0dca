package com.zalsatec.jsbridge;

import com.filez.ldjsbridge.library.LDJsBridgeMessage;
import com.zalsatec.baselibrary.model.FileEntity;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Reads the files a web page hands over through the JS bridge: the message's data is a JSON array
 * of file objects in the server's metadata form.
 */
public class FileListParser {

    private FileListParser() {
    }

    /** The files of the message, in the page's order; null when the data is not such an array. */
    public static ArrayList<FileEntity> parseFileEntities(LDJsBridgeMessage message) {
        try {
            JSONArray array = new JSONArray(message.getData());
            ArrayList<FileEntity> files = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                files.add(FileEntity.fromJson(array.optJSONObject(i)));
            }
            return files;
        } catch (JSONException e) {
            return null;
        }
    }
}
