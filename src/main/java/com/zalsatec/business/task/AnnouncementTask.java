package com.zalsatec.business.task;

import android.content.Context;
import android.os.Bundle;

import com.zalsatec.baseapi.request.MsgUnreadRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server for the unread message counts (msg/unread/) and hands them to its listeners as a
 * Bundle: "num" (all unread) and "comment", "notice", "dynamic" (per kind). A reply that arrives
 * after shutdown() is dropped, so a hidden or stopped screen is not touched.
 */
public class AnnouncementTask {

    public interface AnnouncementChangedListener {
        void onAnnouncementInfoChange(Bundle bundle);
    }

    private static final String[] COUNT_KEYS = {"num", "comment", "notice", "dynamic"};

    private final List<AnnouncementChangedListener> mListeners = new ArrayList<>();
    private boolean mRunning;

    // The screen the counts are shown on; the request needs nothing from it.
    public AnnouncementTask(Context context) {
    }

    public void addAnnouncementChangedListener(AnnouncementChangedListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void clearAnnouncementChangedListener() {
        mListeners.clear();
    }

    public void execute() {
        mRunning = true;
        RequestManager.requestObject(new MsgUnreadRequest(), new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, JSONObject json) {
                if (!mRunning || statusCode != 200 || json == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                for (String key : COUNT_KEYS) {
                    bundle.putInt(key, json.optInt(key));
                }
                for (AnnouncementChangedListener listener : new ArrayList<>(mListeners)) {
                    listener.onAnnouncementInfoChange(bundle);
                }
            }
        });
    }

    public void shutdown() {
        mRunning = false;
    }
}
