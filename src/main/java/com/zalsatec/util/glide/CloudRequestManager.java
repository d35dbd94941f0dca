/*
 * Makes a Glide RequestManager hand out CloudRequestBuilder instances and keep its default options
 * as CloudRequestOptions. Glide's public entry points (as, the asX variants and both load
 * overloads) forward to typed methods that call the superclass and cast the result. The cast holds
 * because the superclass builds through as(Class), and this class overrides as(Class) to construct
 * a CloudRequestBuilder. Every method first offers the call to PatchProxy with the shared
 * changeQuickRedirect, and returns the proxy's result instead when it reports support.
 */
package com.zalsatec.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

/**
 * 自定义 RequestManager，请求统一使用 CloudRequestOptions
 */
public class CloudRequestManager extends RequestManager {
    /**
     * Shared by every instance. Each method passes it to PatchProxy.proxy and skips its own body
     * only when the returned result has isSupported set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passes all four arguments unchanged to Glide's RequestManager. The glide and context fields
     * it stores are the ones createRequestBuilder hands to each new builder.
     */
    public CloudRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * This is the one place a CloudRequestBuilder gets constructed. super.asBitmap,
     * super.asDrawable and the like build through as(Class), so their results come back here, and
     * that is what makes the casts in the typed methods below succeed.
     */
    @Override
    public RequestBuilder as(Class cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 9055, new Class[]{Class.class}, RequestBuilder.class);
        return result.isSupported ? (RequestBuilder) result.result : createRequestBuilder(cls);
    }

    @Override
    public RequestBuilder asBitmap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9070, new Class[0], RequestBuilder.class);
        return result.isSupported ? (RequestBuilder) result.result : asBitmapRequest();
    }

    @Override
    public RequestBuilder asDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9068, new Class[0], RequestBuilder.class);
        return result.isSupported ? (RequestBuilder) result.result : asDrawableRequest();
    }

    @Override
    public RequestBuilder asFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9056, new Class[0], RequestBuilder.class);
        return result.isSupported ? (RequestBuilder) result.result : asFileRequest();
    }

    @Override
    public RequestBuilder asGif() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9069, new Class[0], RequestBuilder.class);
        return result.isSupported ? (RequestBuilder) result.result : asGifRequest();
    }

    @Override
    public RequestBuilder load(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 9063, new Class[]{File.class}, RequestBuilder.class);
        return result.isSupported ? (RequestBuilder) result.result : loadFromFile(file);
    }

    public CloudRequestBuilder<Bitmap> asBitmapRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9040, new Class[0], CloudRequestBuilder.class);
        // super.asBitmap creates the builder through the overridden as(Bitmap.class) and then
        // applies Glide's bitmap decode options to it, so the object returned is still the
        // CloudRequestBuilder made by createRequestBuilder.
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.asBitmap();
    }

    public CloudRequestBuilder<Drawable> asDrawableRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9042, new Class[0], CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.asDrawable();
    }

    public CloudRequestBuilder<File> asFileRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9053, new Class[0], CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.asFile();
    }

    public CloudRequestBuilder<GifDrawable> asGifRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9041, new Class[0], CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.asGif();
    }

    @Override
    public RequestBuilder load(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9065, new Class[]{String.class}, RequestBuilder.class);
        return result.isSupported ? (RequestBuilder) result.result : loadFromString(str);
    }

    /**
     * Builds a new builder on every call from the manager's glide and context, with this manager
     * as owner. Nothing is reused, so two calls give two independent builders.
     */
    public <ResourceType> CloudRequestBuilder<ResourceType> createRequestBuilder(Class<ResourceType> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 9036, new Class[]{Class.class}, CloudRequestBuilder.class);
        return result.isSupported ? (CloudRequestBuilder) result.result : new CloudRequestBuilder<>(this.glide, this, cls, this.context);
    }

    public CloudRequestBuilder<Drawable> loadFromString(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9045, new Class[]{String.class}, CloudRequestBuilder.class);
        // Glide's load(String) starts from asDrawable, which this class overrides, so the string
        // is loaded into a CloudRequestBuilder<Drawable>.
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.load(str);
    }

    public CloudRequestBuilder<Drawable> loadFromFile(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 9047, new Class[]{File.class}, CloudRequestBuilder.class);
        // Like loadFromString, this starts from the overridden asDrawable, so the file is set on a
        // Drawable CloudRequestBuilder.
        return result.isSupported ? (CloudRequestBuilder) result.result : (CloudRequestBuilder) super.load(file);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (PatchProxy.proxy(new Object[]{requestOptions}, this, changeQuickRedirect, false, 9054, new Class[]{RequestOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Options that are already CloudRequestOptions are passed on as given. Any other
        // RequestOptions are copied onto a fresh CloudRequestOptions, so the superclass stores
        // only that type. For example, a plain RequestOptions with centerCrop becomes a
        // CloudRequestOptions with centerCrop set.
        if (requestOptions instanceof CloudRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Glide's apply copies only the settings the given options have set, so everything
            // else keeps the defaults of the new CloudRequestOptions.
            super.setRequestOptions(new CloudRequestOptions().applyRequestOptions(requestOptions));
        }
    }
}
