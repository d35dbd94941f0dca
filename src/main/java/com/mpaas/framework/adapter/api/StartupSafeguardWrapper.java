/*
 * Holds two process-wide lists of keys, one for shared preferences and one for databases, which
 * callers can append to, replace or read. Each read returns a new ArrayList copy, so changing the
 * result does not change the stored list.
 */
package com.mpaas.framework.adapter.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StartupSafeguardWrapper {

    private static CopyOnWriteArrayList<String> mSPWhiteList = new CopyOnWriteArrayList<String>();
    private static CopyOnWriteArrayList<String> mDBWhiteList = new CopyOnWriteArrayList<String>();

    StartupSafeguardWrapper() {
    }

    /**
     * Appends the keys as given and keeps duplicates.
     */
    public static void addDBWhiteList(List<String> dbKeys) {
        mDBWhiteList.addAll(dbKeys);
    }

    public static void addSPWhiteList(List<String> spKeys) {
        mSPWhiteList.addAll(spKeys);
    }

    public static List<String> getDBWhiteList() {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, mDBWhiteList.toArray(new String[mDBWhiteList.size()]));
        return list;
    }

    public static List<String> getSPWhiteList() {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, mSPWhiteList.toArray(new String[mSPWhiteList.size()]));
        return list;
    }

    /**
     * Clearing and adding are separate steps, so a concurrent reader can briefly see an empty
     * list.
     */
    public static void setDBWhiteList(List<String> dbKeys) {
        mDBWhiteList.clear();
        mDBWhiteList.addAll(dbKeys);
    }

    public static void setSPWhiteList(List<String> spKeys) {
        mSPWhiteList.clear();
        mSPWhiteList.addAll(spKeys);
    }
}
