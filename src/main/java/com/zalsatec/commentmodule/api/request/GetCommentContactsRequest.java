/*
 * Names a GET call to user_team/search for the BaseRequest layer and exposes two static values for
 * callers.
 */
package com.zalsatec.commentmodule.api.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

public class GetCommentContactsRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not final, so an assignment anywhere changes the value seen by every later reader of this
     * field.
     */
    public static int PAGE_SIZE = 50;
    public static String CONTACTS_TYPE_USER = "user";

    @Override
    public String getPath() {
        return "user_team/search";
    }

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }
}
