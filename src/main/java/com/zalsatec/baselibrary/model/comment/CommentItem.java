package com.zalsatec.baselibrary.model.comment;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comment on one of the user's files, as the message center's comment tab lists it: who wrote
 * what and when (ctime in ms), and the file it is on.
 */
public class CommentItem implements Serializable {
    public long id;
    public String userName;
    public String content;
    public long ctime;
    public FileEntity file;

    /** {id, user_name, content, ctime, file: the file's metadata}. */
    public static CommentItem fromJson(JSONObject json) {
        CommentItem item = new CommentItem();
        item.id = json.optLong("id");
        item.userName = json.optString("user_name");
        item.content = json.optString("content");
        item.ctime = json.optLong("ctime");
        JSONObject file = json.optJSONObject("file");
        if (file != null) {
            item.file = FileEntity.fromJson(file);
            FileEntityHelper.compute(item.file);
        }
        return item;
    }

    public static List<CommentItem> fromJson(JSONArray array) {
        List<CommentItem> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(fromJson(array.optJSONObject(i)));
        }
        return items;
    }
}
