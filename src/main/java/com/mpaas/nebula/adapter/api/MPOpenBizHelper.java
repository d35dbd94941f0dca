/*
 * Keeps two per-app string tables, scene codes and campaign ids, in one lazily created shared
 * instance. Setters store a value only when the app id is non-empty, and getters return what was
 * last stored for that id, or null if nothing was. Both maps are concurrent, so any thread may
 * read or write them.
 */
package com.mpaas.nebula.adapter.api;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class MPOpenBizHelper {
    private static MPOpenBizHelper sInstance;

    /**
     * 场景码
     */
    private ConcurrentHashMap<String, String> bizSceneCodeMap = new ConcurrentHashMap<String, String>();

    /**
     * 活动码
     */
    private ConcurrentHashMap<String, String> campaignIdsMap = new ConcurrentHashMap<String, String>();

    /**
     * 获取该类的唯一实例
     * Get MPOpenBizHelper instance
     */
    public static MPOpenBizHelper getInstance() {
        // The null check is repeated inside the lock so that two threads that both saw null create
        // only one instance.
        if (sInstance == null) {
            synchronized (MPOpenBizHelper.class) {
                if (sInstance == null) {
                    sInstance = new MPOpenBizHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取场景码
     */
    public String getBizSceneCode(String appId) {
        // ConcurrentHashMap.get throws NullPointerException for a null appId. An empty appId only
        // finds nothing, because the setters never store one.
        return bizSceneCodeMap.get(appId);
    }

    /**
     * 获取活动码
     */
    public String getCampaignIds(String appId) {
        return campaignIdsMap.get(appId);
    }

    /**
     * 设置场景码
     */
    public void setBizSceneCode(String appId, String bizSceneCode) {
        if (!TextUtils.isEmpty(appId)) {
            // ConcurrentHashMap rejects null values, so a null bizSceneCode throws
            // NullPointerException here. The same holds for campaignIds below.
            bizSceneCodeMap.put(appId, bizSceneCode);
        }
    }

    /**
     * 设置活动码
     */
    public void setCampaignIds(String appId, String campaignIds) {
        if (!TextUtils.isEmpty(appId)) {
            campaignIdsMap.put(appId, campaignIds);
        }
    }
}
