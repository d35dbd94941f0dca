/*
 * Parses a whole response body into the type Retrofit asked for, using fastjson with the parser
 * config and features given at construction.
 */
package com.zalsatec.sdklibrary.network.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used when features is null, so that parseObject always receives an array.
     */
    private static final Feature[] EMPTY_FEATURES = new Feature[0];
    private Type type;
    private ParserConfig parserConfig;
    private int parserFeatures;
    private Feature[] features;

    JsonResponseBodyConverter(Type type, ParserConfig config, int featureValues, Feature... features) {
        this.type = type;
        this.parserConfig = config;
        this.parserFeatures = featureValues;
        this.features = features;

    }

    @SuppressWarnings("unchecked")

    public T convertResponse(ResponseBody responseBody) throws IOException {

        // The body is read fully into memory first, so it can be closed before parsing starts.
        String text = responseBody.string();
        responseBody.close();
        return JSON.parseObject(text, this.type, this.parserConfig, this.parserFeatures, this.features != null ? this.features : EMPTY_FEATURES);
    }

    @Override
    public Object convert(Object value) throws IOException {

        // Retrofit passes the ResponseBody through this raw signature, and any other argument
        // fails the cast.
        return convertResponse((ResponseBody) value);

    }
}
