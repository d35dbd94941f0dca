package com.zalsatec.basecontroller.helper;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;

/**
 * Opens the link menus for a file of a list: the link-kind choice (create-link menu) or, for a
 * known kind, the share-link menu straight away.
 */
public class ShareLinkHelper {
    /** Route kinds of ActivityRouter.openLinkMenu. */
    private static final int CREATE_LINK_MENU = 11;
    private static final int SHARE_LINK_MENU = 12;

    private final Activity activity;

    public ShareLinkHelper(Activity activity) {
        this.activity = activity;
    }

    /** Opens the share-link menu for a new link of linkType (1 plain, 2 secure, 3 smart). */
    public void shareFile(FileEntity file, int linkType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_fileentity", file);
        bundle.putInt("box_intent_create_link_type", linkType);
        bundle.putBoolean("box_intent_link_new_link", true);
        ActivityRouter.openLinkMenu(activity, bundle, SHARE_LINK_MENU, -1);
    }

    /** Opens the create-link menu, where the user picks the kind of link for the file. */
    public void sharelink(FileEntity file) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_fileentity", file);
        ActivityRouter.openLinkMenu(activity, bundle, CREATE_LINK_MENU, -1);
    }
}
