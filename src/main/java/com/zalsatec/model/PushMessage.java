package com.zalsatec.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pushed file notice: the text to show and the folder it concerns (neid, path, path type, from,
 * prefix neid and name, under the keys the server's file metadata uses).
 */
public class PushMessage {
    private long neid;
    private String path;
    private String pathType;
    private long from;
    private long prefixNeid;
    private String name;
    private String message;

    public PushMessage parse(String content) throws JSONException {
        JSONObject json = new JSONObject(content);
        neid = json.optLong("neid");
        path = json.optString("path");
        pathType = json.optString("path_type");
        from = json.optLong("from");
        prefixNeid = json.optLong("prefix_neid");
        name = json.optString("name");
        message = json.optString("message");
        return this;
    }

    public long getNeid() {
        return neid;
    }

    public String getPath() {
        return path;
    }

    public String getPathType() {
        return pathType;
    }

    public long getFrom() {
        return from;
    }

    public long getPrefixNeid() {
        return prefixNeid;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
