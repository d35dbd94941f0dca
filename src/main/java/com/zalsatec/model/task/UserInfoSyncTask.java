package com.zalsatec.model.task;

import android.os.Handler;
import android.os.Looper;

import com.zalsatec.authmodule.account.UserInfoSaver;
import com.zalsatec.baseapi.request.GetAccountSessionRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;

import org.json.JSONObject;

/**
 * While the main screen is shown, reads the account (account/getsess) every five minutes and
 * stores it as a login does, so quota, role and names stay current.
 */
public class UserInfoSyncTask {

    private static final long INTERVAL_MILLIS = 5 * 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable syncRound = new Runnable() {
        @Override
        public void run() {
            RequestManager.requestObject(new GetAccountSessionRequest(), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                @Override
                public void onResult(int code, JSONObject response) {
                    if (code == 200 && response != null) {
                        UserInfoSaver.saveUserInfo(response);
                    }
                }
            });
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    /** Reads the account now and from then on every five minutes. */
    public void restart() {
        handler.removeCallbacks(syncRound);
        handler.post(syncRound);
    }

    public void cancel() {
        handler.removeCallbacks(syncRound);
    }
}
