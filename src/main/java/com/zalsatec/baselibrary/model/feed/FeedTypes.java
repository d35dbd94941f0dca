package com.zalsatec.baselibrary.model.feed;

import com.zalsatec.baselibrary.model.dynamic.DynamicActionMaps;

import java.util.HashMap;

/**
 * What an activity-feed entry (DynamicInfo.action) opens in the message center: notices open
 * nothing, file entries their file, space entries their space, link entries their page. The
 * action names are those of DynamicActionMaps.
 */
public class FeedTypes {
    /** Changes the administrator made to the user's account, and approvals: shown only. */
    public static HashMap<String, String> noticeTypes = new HashMap<>();
    /** Entries about a file or folder. */
    public static HashMap<String, String> fileTypes = new HashMap<>(DynamicActionMaps.fileActions);
    /** Quota changes of a space (spaceType says which). */
    public static HashMap<String, String> spaceTypes = new HashMap<>();
    /** Deliveries, which point to their link's page. */
    public static HashMap<String, String> linkTypes = new HashMap<>(DynamicActionMaps.deliveryActions);

    static {
        String[] spaces = {"open_user_space", "update_user_space", "close_user_space", "open_user_cloud_space",
                "update_user_cloud_space", "close_user_cloud_space", "open_enterprise_cloud_space",
                "update_enterprise_cloud_space", "close_enterprise_cloud_space"};
        for (String action : spaces) {
            spaceTypes.put(action, action);
        }
        for (String action : DynamicActionMaps.userSettingActions.keySet()) {
            if (!spaceTypes.containsKey(action)) {
                noticeTypes.put(action, action);
            }
        }
        noticeTypes.putAll(DynamicActionMaps.approveActions);
    }
}
