/*
 * Turns a value into a JSON request body: fastjson serializes it to UTF-8 bytes, using whichever
 * of the optional serialize config and features are set, and the bytes are wrapped with an
 * application/json media type.
 */
package com.zalsatec.sdklibrary.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter{
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    JsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... features) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = features;
    }

    @Override

    public Object convert(Object value) throws IOException {

        // Retrofit calls this raw method, and the cast to T is unchecked, so any object is passed
        // on to convertBody.
        return convertBody((T) value);

    }


    public RequestBody convertBody(T s) throws IOException {

        byte[] content;
        // Four branches pick the toJSONBytes overload that matches which of config and features
        // are non-null; features is null when the constructor received null for the varargs.
        if (this.serializeConfig != null) {
            if (this.serializerFeatures != null) {
                content = JSON.toJSONBytes(s, this.serializeConfig, this.serializerFeatures);
            } else {
                content = JSON.toJSONBytes(s, this.serializeConfig);
            }
        } else if (this.serializerFeatures != null) {
            content = JSON.toJSONBytes(s, this.serializerFeatures);
        } else {
            content = JSON.toJSONBytes(s);
        }

        return RequestBody.create(MEDIA_TYPE, content);
    }


}
