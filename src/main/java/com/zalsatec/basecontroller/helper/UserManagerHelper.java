/*
 * Looks up managers for a set of ids. When the network check passes, it sends a
 * UserManageredRequest through RequestManager and forwards the status code and org.json object
 * from the JsonObjectCallback to the caller's UserQueryCallback; otherwise it only shows a network
 * error toast.
 */
package com.zalsatec.basecontroller.helper;

import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.UserManageredRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserManagerHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Not static, so callers need an instance; it holds no state of its own. The callback must be
     * non-null, since the inner class calls it without a check.
     */
    public void queryManagers(long[] ids, UserQueryCallback callback) {
        if (!PatchProxy.proxy(new Object[]{ids, callback}, this, changeQuickRedirect, false, 1609, new Class[]{long[].class, UserQueryCallback.class}, Void.TYPE).isSupported) {
            // For network type 3 no request is sent; only the error_net toast is shown, with
            // Toast.LENGTH_LONG, and the callback never runs.
            if (CommonUtils.getNetworkType(ContextBase.getInstance()) != 3) {
                UserManageredRequest api = new UserManageredRequest();
                api.setParams(ids);
                RequestManager.requestObject(api, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int statusCode, org.json.JSONObject object) {
                        if (!PatchProxy.proxy(new Object[]{new Integer(statusCode), object}, this, changeQuickRedirect, false, 1610, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            callback.onResult(statusCode, object);
                        }
                    }
                });
                // Returns so the toast below runs only on the no-request branch.
                return;
            }
            Toast.makeText(ContextBase.getInstance(), R.string.error_net, Toast.LENGTH_LONG).show();
        }
    }

    public interface UserQueryCallback {
        /**
         * Receives the status code and object exactly as JsonObjectCallback passes them on.
         */
        void onResult(int statusCode, org.json.JSONObject response);
    }
}
