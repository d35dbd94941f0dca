package com.zalsatec.sharelinkmodule.share;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.TrackCreateRequest;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basemodel.TrackCreateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports how long the user spent on a link's settings, as a "DELIVERY" tracking record of the
 * given link kind (the same record CreateLinkMenuActivity sends for its "CLICK_SHARE" time).
 */
public class DeliveryTracker {
    private static final String TAG = "DeliveryTracker";

    /**
     * Sends one record: subBiz is the link kind ("DELIVERY", "SAFETY_DELIVERY", "SMART_SHARE"),
     * code the measured step (e.g. "LINK_CONFIG_INTERVAL_CREATE") and time its length in ms.
     * Nothing is sent while tracking is off.
     */
    public static void reportDelivery(String subBiz, boolean isDir, String code, long time) {
        if (!PreferenceStore.getInstance().isTrackOpen()) {
            return;
        }
        TrackCreateModel trackCreateModel = new TrackCreateModel();
        trackCreateModel.bizCode = "DELIVERY";
        trackCreateModel.subBiz = subBiz;
        trackCreateModel.fileType = isDir ? "DIR" : "FILE";
        List<TrackCreateModel.OpDataDTO> opData = new ArrayList<>();
        TrackCreateModel.OpDataDTO optDataItem = new TrackCreateModel.OpDataDTO();
        optDataItem.code = code;
        optDataItem.type = "TIME";
        optDataItem.value = String.valueOf(time);
        opData.add(optDataItem);
        trackCreateModel.opData = opData;

        List<TrackCreateModel> trackDatas = new ArrayList<>();
        trackDatas.add(trackCreateModel);
        TrackCreateRequest request = new TrackCreateRequest();
        request.setParam(trackDatas);
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (!result.isSuccess()) {
                    Logger.debug(TAG, "track " + code + " not recorded: " + result.statusCode);
                }
            }
        });
    }
}
