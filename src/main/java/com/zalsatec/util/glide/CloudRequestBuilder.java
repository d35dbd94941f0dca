package com.zalsatec.util.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The request builder CloudRequestManager hands out (Glide's generated request type for this
 * app): a RequestBuilder of the given resource class bound to that manager.
 */
public class CloudRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    public CloudRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
