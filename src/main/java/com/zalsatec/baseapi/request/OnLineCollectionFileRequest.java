/*
 * POST to bookmark/create for adding an online file to favourites, the same method and path as
 * OnlineCollectionRequest, with no parameters set here.
 */
package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 在线文件收藏
 */
public class OnLineCollectionFileRequest extends BaseRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "bookmark/create";
    }
}
