package com.zalsatec.baseapi.request;

import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.sdklibrary.network.HttpService;

/**
 * Asks the holder of a file's lock to unlock it (lock/apply/databox): callers add the file, the
 * holder's email, the applicant's user_name and the message.
 */
public class FileApplyLockRequest extends BaseRequest {

    @Override
    public HttpService.TYPE getMethodType() {
        return HttpService.TYPE.POST;
    }

    @Override
    public String getPath() {
        return "lock/apply/databox";
    }
}
