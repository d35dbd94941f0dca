package com.zalsatec.basecontroller.helper;

import android.app.Activity;
import android.os.Bundle;

import com.zalsatec.baseapi.request.DeleteLinkRequest;
import com.zalsatec.baseapi.request.DevliveryHistoryRequest;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.constants.ApiParams;

import org.json.JSONObject;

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

    /** Answer of getFileDeliveryHistory: the server's body (its "result" array) and status. */
    public interface DeliveryHistoryCallback {
        void onResult(JSONObject jsonObject, int statusCode);
    }

    /** Answer of deleteLink: the status and the server's body ("message" on failure). */
    public interface DeleteLinkCallback {
        void onResult(int statusCode, JSONObject jsonObject);
    }

    /**
     * Asks delivery/history for size links of the file from offset start; linkType filters them
     * (0 all, 1 common, 2 security, 3 smart-share). A failed call answers status 0 with no body.
     */
    public void getFileDeliveryHistory(long neid, String nsid, int start, int size, int linkType,
                                       final DeliveryHistoryCallback callback) {
        BaseRequest request = new DevliveryHistoryRequest();
        request.addParam("neid", neid);
        request.addParam("nsid", nsid);
        request.addParam("start", start);
        request.addParam("size", size);
        request.addParam(ApiParams.TYPE, linkType);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int statusCode, JSONObject jsonObject) {
                callback.onResult(jsonObject, statusCode);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onResult(null, 0);
            }
        });
    }

    /** Deletes the link of the delivery code through delivery/batch_delete. */
    public void deleteLink(String deliveryCode, final DeleteLinkCallback callback) {
        BaseRequest request = new DeleteLinkRequest();
        request.addParam(ApiParams.DELIVERY_CODES, deliveryCode);
        RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int statusCode, JSONObject jsonObject) {
                callback.onResult(statusCode, jsonObject);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onResult(0, new JSONObject());
            }
        });
    }
}
