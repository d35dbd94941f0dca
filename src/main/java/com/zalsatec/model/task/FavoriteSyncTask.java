/*
 * Runs a repeating check on a main-thread Handler. execute posts syncRound at once, and each round
 * sends the collection list request and, while running is true, posts itself again a minute later.
 * When the response arrives, the round gathers the neid of each entry in its content array. It
 * then deletes every stored favourite of the current user whose neid is absent and tells each
 * listener, followed by one onStateChanged if anything was removed. shutdown stops further rounds,
 * but a request already sent still completes and can still remove favourites.
 */
package com.zalsatec.model.task;

import android.os.Handler;
import android.os.Looper;

import com.zalsatec.baseapi.request.GetOnlineCollectionListRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * While a screen that shows favourites is up, checks every minute the favourites stored on the
 * device against the server's list (bookmark/list): one the server no longer holds is removed here
 * and reported to the listeners.
 */
public class FavoriteSyncTask {

    public interface FavoriteStateChangedListener {
        void onFavoriteRemoved(Favorite item);

        /**
         * A sync round removed favourites (after their onFavoriteRemoved calls); listeners that
         * follow the removals one by one need nothing more.
         */
        default void onStateChanged() {
        }
    }

    /**
     * 60 * 1000 ms is one minute, counted from when a round sends its request, not from its
     * response.
     */
    private static final long INTERVAL_MILLIS = 60 * 1000;

    private final List<FavoriteStateChangedListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops a second execute from starting a second chain of rounds.
     */
    private boolean running = false;

    private final Runnable syncRound = new Runnable() {
        @Override
        public void run() {
            sync();
            if (running) {
                handler.postDelayed(this, INTERVAL_MILLIS);
            }
        }
    };

    public void addFavoriteStateChangedListener(FavoriteStateChangedListener listener) {
        // A listener added twice is kept once, so it hears each removal once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearFavoriteStateChangedListener() {
        listeners.clear();
    }

    public void execute() {
        if (running) {
            return;
        }
        running = true;
        handler.post(syncRound);
    }

    public void shutdown() {
        running = false;
        // Removes a round already queued; without this, one more round would still run after
        // shutdown.
        handler.removeCallbacks(syncRound);
    }

    private void sync() {
        RequestManager.requestObject(new GetOnlineCollectionListRequest(), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int code, JSONObject response) {
                // A failed request, or a response without a content array, leaves the stored
                // favourites untouched, so an error removes nothing.
                if (code != 200 || response == null || response.optJSONArray("content") == null) {
                    return;
                }
                JSONArray content = response.optJSONArray("content");
                Set<Long> onServer = new HashSet<>();
                for (int i = 0; i < content.length(); i++) {
                    onServer.add(content.optJSONObject(i).optLong("neid"));
                }
                boolean removed = false;
                for (Favorite favorite : Favorite.getAll(ContextBase.userId, Favorite.COMMON_LIST_COLLECTION)) {
                    if (!onServer.contains(favorite.neid)) {
                        favorite.delete();
                        removed = true;
                        // Listeners are called on a copy of the list, so a listener may add or
                        // remove listeners during its call.
                        for (FavoriteStateChangedListener listener : new ArrayList<>(listeners)) {
                            listener.onFavoriteRemoved(favorite);
                        }
                    }
                }
                if (removed) {
                    for (FavoriteStateChangedListener listener : new ArrayList<>(listeners)) {
                        listener.onStateChanged();
                    }
                }
            }
        });
    }
}
