/*
 * Stores recent search keywords in the private SharedPreferences file "searching_history", with
 * each keyword as a key and its timestamp as a long value. getInstance lazily creates one shared
 * instance. loadHistory merges the stored entries into a caller's list, newest first. saveHistory
 * replaces the stored set with the first eight entries of a list, and clearHistory empties it.
 */
package com.zalsatec.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsatec.baselibrary.ContextBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class SearchHistory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static SearchHistory instance;
    /**
     * This runs when the single instance is built, so ContextBase.getInstance() must already be
     * available at the first getInstance call.
     */
    private SharedPreferences prefs = ContextBase.getInstance().getSharedPreferences("searching_history", Context.MODE_PRIVATE);

    public static class HistoryEntry {
        public String keyword;
        public long timestamp;
    }

    public static SearchHistory getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2193, new Class[0], SearchHistory.class);
        if (result.isSupported) {
            return (SearchHistory) result.result;
        }
        SearchHistory searchHistory;
        synchronized (SearchHistory.class) {
            if (instance == null) {
                instance = new SearchHistory();
            }
            searchHistory = instance;
        }
        return searchHistory;
    }

    private SearchHistory() {
    }

    public void loadHistory(List<HistoryEntry> hist) {
        if (!PatchProxy.proxy(new Object[]{hist}, this, changeQuickRedirect, false, 2194, new Class[]{List.class}, Void.TYPE).isSupported && hist != null) {
            Map<String, ?> raw = this.prefs.getAll();
            for (String keyword : raw.keySet()) {
                // Every stored value must be a Long; a value of any other type in this file throws
                // ClassCastException here.
                Long timestamp = (Long) raw.get(keyword);
                // insert so that the list stays ordered newest first
                int i = 0;
                // The scan stops at the first older entry, so an entry with an equal timestamp
                // goes after the existing ones. Inserting 200 into [300, 100] stops at i = 1 and
                // gives [300, 200, 100]. Existing list entries are kept, so loading twice into the
                // same list adds every keyword twice.
                while (i < hist.size() && hist.get(i).timestamp >= timestamp) {
                    i++;
                }
                HistoryEntry entry = new HistoryEntry();
                entry.keyword = keyword;
                entry.timestamp = timestamp.longValue();
                hist.add(i, entry);
            }
        }
    }

    public void saveHistory(List<HistoryEntry> hist) {
        if (!PatchProxy.proxy(new Object[]{hist}, this, changeQuickRedirect, false, 2195, new Class[]{List.class}, Void.TYPE).isSupported && hist != null) {
            int limit = Math.min(hist.size(), 8);
            SharedPreferences.Editor e = this.prefs.edit();
            // clear() and the puts share one editor, so on commit the stored set becomes exactly
            // the entries written below.
            e.clear();
            for (int i = 0; i < limit; i++) {
                HistoryEntry entry = hist.get(i);
                if (entry.keyword != null) {
                    // Keywords are the keys, so if a keyword appears twice in the first eight
                    // entries, only its last putLong survives.
                    e.putLong(entry.keyword, entry.timestamp);
                }
            }
            e.commit();
        }
    }

    public void clearHistory() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2196, new Class[0], Void.TYPE).isSupported) {
            SharedPreferences.Editor e = this.prefs.edit();
            e.clear();
            e.commit();
        }
    }
}
