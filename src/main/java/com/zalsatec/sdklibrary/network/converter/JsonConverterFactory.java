/*
 * Retrofit converter factory that serializes request bodies and parses response bodies with
 * fastjson, whatever the declared type; create() is the only way to get one, since the constructor
 * is private.
 */
package com.zalsatec.sdklibrary.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nothing here assigns serializeConfig or serializerFeatures, so they stay null and the
     * request converter takes its plain toJSONBytes branch.
     */
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;
    private ParserConfig parserConfig = ParserConfig.getGlobalInstance();
    private int parserFeatures = JSON.DEFAULT_PARSER_FEATURE;
    /**
     * OrderedField keeps the keys of parsed JSON objects in the order they appear in the response
     * text.
     */
    private Feature[] features = {Feature.OrderedField};

    private JsonConverterFactory() {
        // Empty Constructor
    }

    public static JsonConverterFactory create() {

        return new JsonConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        return new JsonRequestBodyConverter(serializeConfig, serializerFeatures);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // A new converter is made for each method and bound to its result type, for example
        // JSONArray for Response<JSONArray>.
        return new JsonResponseBodyConverter(type, parserConfig, parserFeatures, features);
    }

}
