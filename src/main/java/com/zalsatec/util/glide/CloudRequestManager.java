package com.zalsatec.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.f_2;
import com.bumptech.glide.g;
import com.bumptech.glide.manager.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * 自定义 RequestManager，请求统一使用 CloudRequestOptions
 */
public class CloudRequestManager extends g {
    /**
     * Robust hot-patch hook. A supported PatchProxy result replaces each method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CloudRequestManager(com.bumptech.glide.c_2 glide, com.bumptech.glide.manager.g lifecycle, k treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * As in CloudRequestOptions, each override forwards to a named method that calls super.
     * Pointing that method at this instead would recurse without end.
     */
    @Override
    public f_2 a(Class cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 9055, new Class[]{Class.class}, f_2.class);
        return result.isSupported ? (f_2) result.result : createRequestBuilder(cls);
    }

    @Override
    public f_2 b() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9070, new Class[0], f_2.class);
        return result.isSupported ? (f_2) result.result : asBitmapRequest();
    }

    @Override
    public f_2 c() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9068, new Class[0], f_2.class);
        return result.isSupported ? (f_2) result.result : asDrawableRequest();
    }

    @Override
    public f_2 d() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9056, new Class[0], f_2.class);
        return result.isSupported ? (f_2) result.result : asFileRequest();
    }

    @Override
    public f_2 e() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9069, new Class[0], f_2.class);
        return result.isSupported ? (f_2) result.result : asGifRequest();
    }

    @Override
    public f_2 a(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 9063, new Class[]{File.class}, f_2.class);
        return result.isSupported ? (f_2) result.result : loadFromFile(file);
    }

    /**
     * The cast holds only while the inherited call returns a CloudRequestBuilder; otherwise it
     * throws ClassCastException. The same applies to the other as...Request methods and to the two
     * load methods below.
     */
    public CloudRequestBuilder<Bitmap> asBitmapRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9040, new Class[0], CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.b();
    }

    public CloudRequestBuilder<Drawable> asDrawableRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9042, new Class[0], CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.c();
    }

    public CloudRequestBuilder<File> asFileRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9053, new Class[0], CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.d();
    }

    public CloudRequestBuilder<com.bumptech.glide.load.k.g.c_2> asGifRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9041, new Class[0], CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.e();
    }

    @Override
    public f_2 a(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9065, new Class[]{String.class}, f_2.class);
        return result.isSupported ? (f_2) result.result : loadFromString(str);
    }

    /**
     * Builds the CloudRequestBuilder that the casts in this class expect, passing this manager as
     * the second argument.
     */
    public <ResourceType> CloudRequestBuilder<ResourceType> createRequestBuilder(Class<ResourceType> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 9036, new Class[]{Class.class}, CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : new CloudRequestBuilder<>(this.c, this, cls, this.d);
    }

    public CloudRequestBuilder<Drawable> loadFromString(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9045, new Class[]{String.class}, CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.a(str);
    }

    public CloudRequestBuilder<Drawable> loadFromFile(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 9047, new Class[]{File.class}, CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.a(file);
    }

    /**
     * Options that are not already CloudRequestOptions, including null, are first applied onto a
     * fresh CloudRequestOptions. This way the inherited setter receives this class whenever the
     * body runs.
     */
    @Override
    public void a(com.bumptech.glide.request.g requestOptions) {
        if (PatchProxy.proxy(new Object[]{requestOptions}, this, changeQuickRedirect, false, 9054, new Class[]{com.bumptech.glide.request.g.class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestOptions instanceof CloudRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new CloudRequestOptions().applyRequestOptions(requestOptions));
        }
    }
}
