package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * Who holds a file's lock (lock/info/databox, beside lock/databox and unlock/databox): callers add
 * the file's neid, nsid, path_type and from; the reply carries lock_username and lock_email.
 */
public class FileLockInfoRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.GET;
    }

    @Override
    public String getPath() {
        return "lock/info/databox";
    }
}
