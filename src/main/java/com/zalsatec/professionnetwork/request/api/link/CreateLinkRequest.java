/*
 * The constructor turns a PrivateShareLinkInfo into form parameters. run then posts them as one
 * form body, and onResult hands the raw status and reply to the callback on the main thread. The
 * constructor is the only place where the link's fields are read, so later changes to linkInfo are
 * not sent.
 */
package com.zalsatec.professionnetwork.request.api.link;

import com.zalsatec.baselibrary.model.link.EodInfo;
import com.zalsatec.baselibrary.model.link.PrivateShareLinkInfo;
import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a private-cloud link (link/create), or saves an existing one when the link has its id.
 * The fields go under the keys PrivateShareLinkInfo.fromJson reads back; with offline control on
 * (isOpenNativeControl) the eod settings go as one JSON object under "eod", the read window as
 * the texts the screen built ("yyyy-MM-dd HH:mm:ss", an open end empty). The reply is the link.
 */
public class CreateLinkRequest extends JsonOperation {
    private final Callback callback;

    public interface Callback {
        void onResult(int statusCode, JSONObject body);
    }

    public CreateLinkRequest(PrivateShareLinkInfo linkInfo, Callback callback) {
        // The key is built from the file's neid, so requests for the same file share it.
        super("link_create_" + linkInfo.neid, OperationPriority.USER);
        this.callback = callback;
        // Only a positive id is sent. With 0 or less the id field is left out, which asks for a
        // new link rather than a save.
        if (linkInfo.id > 0) {
            params.put("id", String.valueOf(linkInfo.id));
        }
        params.put("neid", String.valueOf(linkInfo.neid));
        // The text fields nsid, linkName and password go out as empty strings when they are null.
        // mode and expiration are put as they are.
        params.put("nsid", linkInfo.nsid == null ? "" : linkInfo.nsid);
        params.put("creator_remark", linkInfo.linkName == null ? "" : linkInfo.linkName);
        params.put("mode", linkInfo.mode);
        params.put("expiration", linkInfo.expiration);
        params.put("password", linkInfo.password == null ? "" : linkInfo.password);
        // String.valueOf writes the switches as "true" or "false" and the download limit as its
        // decimal number.
        params.put("limited_download", String.valueOf(linkInfo.downloadTimes));
        params.put("is_snapshot", String.valueOf(linkInfo.isSnapshot));
        params.put("is_checked_watermark", String.valueOf(linkInfo.isCheckedWatermark));
        params.put("is_login_verify", String.valueOf(linkInfo.isLoginVerify));
        params.put("is_approval", String.valueOf(linkInfo.isApproval));
        // approve_desc is left out entirely when it is null, rather than sent empty.
        if (linkInfo.approveDesc != null) {
            params.put("approve_desc", linkInfo.approveDesc);
        }
        if (linkInfo.isOpenNativeControl) {
            // eod must be set whenever isOpenNativeControl is on, because its fields are read here
            // without a null check.
            EodInfo eod = linkInfo.eod;
            JSONObject eodJson = new JSONObject();
            try {
                eodJson.put("eod_password", eod.eod_password == null ? "" : eod.eod_password);
                eodJson.put("is_read_only", eod.is_read_only);
                eodJson.put("is_print", eod.is_print);
                eodJson.put("is_expired_delete", eod.is_expired_delete);
                eodJson.put("is_file_recovery", eod.is_file_recovery);
                eodJson.put("max_read_times", eod.max_read_times);
                eodJson.put("max_read_duration", eod.max_read_duration);
                eodJson.put("read_start_time", eod.read_start_time);
                eodJson.put("read_end_time", eod.read_end_time);
                // watermark_content is left out of the eod object when it is null.
                if (eod.watermark_content != null) {
                    eodJson.put("watermark_content", eod.watermark_content);
                }
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so it comes out of the
                // constructor and no request is built.
                throw new IllegalStateException(e);
            }
            // The whole eod object travels as one form field that holds its JSON text.
            params.put("eod", eodJson.toString());
        }
    }

    @Override
    protected String getPath() {
        return "/link/create";
    }

    @Override
    protected boolean isPost() {
        // With true, JsonOperation puts the parameters in a form body instead of the query string.
        return true;
    }

    @Override
    protected void onResult(int statusCode, JSONObject body) {
        callback.onResult(statusCode, body);
    }
}
