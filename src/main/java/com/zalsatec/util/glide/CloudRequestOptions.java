/*
 * Extends Glide's RequestOptions so that chained option calls come back as CloudRequestOptions.
 * Named methods call the superclass version and cast its result. The casts hold because Glide
 * returns either this object or, once autoClone is on, a copy made through clone. This class
 * routes clone to copy and super.clone, which keeps the runtime class. Every method first offers
 * the call to PatchProxy with the shared changeQuickRedirect and returns the proxy's result when
 * it reports support. B, C, D and E are aliases for lock, dontTransform, centerCrop and fitCenter.
 */
package com.zalsatec.util.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 对 RequestOptions 封装
 */
public final class CloudRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Shared by all instances and passed to every PatchProxy.proxy call in this class. A method
     * runs its own body only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each override forwards to a named method, and that method calls the super
     * version. Keep the named method calling super: calling the override on this instead would
     * loop back here until the stack overflows.
     */
    public RequestOptions B() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8858, new Class[0], RequestOptions.class);
        // lock resolves to this class's override, so B returns this same object, now locked.
        return result.isSupported ? (RequestOptions) result.result : lock();
    }

    /**
     * Returns whatever dontTransform returns, only typed as plain RequestOptions.
     */
    public RequestOptions C() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8875, new Class[0], RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : dontTransform();
    }

    /**
     * Alias for centerCrop, which sets Glide's center-crop bitmap transformation on these options.
     */
    public RequestOptions D() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8871, new Class[0], RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : centerCrop();
    }

    /**
     * Alias for fitCenter, which sets Glide's fit-center bitmap transformation on these options.
     */
    public RequestOptions E() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8873, new Class[0], RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : fitCenter();
    }

    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 8859, new Class[]{BaseRequestOptions.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : applyRequestOptions(options);
    }

    @Override
    public RequestOptions useAnimationPool(boolean isAnimationEnabled) {
        // The boolean is boxed as a Byte for the proxy's argument array while the declared
        // parameter class stays boolean. For example, true is sent as Byte 1 and false as Byte 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isAnimationEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8900, new Class[]{Boolean.TYPE}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setAnimationEnabled(isAnimationEnabled);
    }

    /**
     * Alias for copy. It gives the same result as clone and is typed as RequestOptions.
     */
    public RequestOptions clone_2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8885, new Class[0], RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : copy();
    }

    /**
     * Glide's lock marks these options locked, after which mutating calls throw unless autoClone
     * is enabled. This returns this directly rather than casting the superclass result.
     */
    public CloudRequestOptions lock() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8855, new Class[0], CloudRequestOptions.class);
        if (result.isSupported) {
            return (CloudRequestOptions) result.result;
        }
        super.lock();
        return this;
    }

    public CloudRequestOptions dontTransform() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8839, new Class[0], CloudRequestOptions.class);
        // Glide's dontTransform clears any transformation set so far; the cast holds because the
        // superclass returns this or a clone of it.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.dontTransform();
    }

    public CloudRequestOptions centerCrop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8843, new Class[0], CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.centerCrop();
    }

    public CloudRequestOptions fitCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8841, new Class[0], CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.fitCenter();
    }

    @Override
    public RequestOptions autoClone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8857, new Class[0], RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : autoCloneOptions();
    }

    public CloudRequestOptions setAnimationEnabled(boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8814, new Class[]{Boolean.TYPE}, CloudRequestOptions.class);
        // Passes the flag straight to Glide's useAnimationPool. The cast is safe for the same
        // reason as in the other named methods.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * clone is routed to copy(), so Java cloning and clone_2 produce the same kind of result.
     */
    @Override
    public CloudRequestOptions clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8903, new Class[0], Object.class);
        return result.isSupported ? (CloudRequestOptions) result.result : copy();
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false, 8883, new Class[]{Class.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setResourceClass(resourceClass);
    }

    /**
     * Calls super.clone() rather than clone_2(), because both clone_2() and clone() forward
     * here.
     */
    public CloudRequestOptions copy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8829, new Class[0], CloudRequestOptions.class);
        // Glide's clone resets the locked and autoClone flags and copies the option and
        // transformation maps, so changes to the copy do not reach this instance.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.clone();
    }

    /**
     * The disk cache strategy goes to applyTransformation; Glide's transform(Transformation) is
     * the override further down.
     */
    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8898, new Class[]{DiskCacheStrategy.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : applyTransformation(transformation);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 8877, new Class[]{DownsampleStrategy.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setDownsampleStrategy(strategy);
    }

    @Override
    public RequestOptions override(int width, int height) {
        // width and height are boxed as Integer for the proxy, with int.class listed twice as the
        // declared types. For example, override(200, 100) sends Integer 200 and Integer 100.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 8888, new Class[]{Integer.TYPE, Integer.TYPE}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setOverrideSize(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 8897, new Class[]{Priority.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setPriority(priority);
    }

    @Override
    public RequestOptions set(Option key, Object value) {
        // The raw Option lets a value of any type reach setOptionValue's generic Y without a
        // compile-time check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 8884, new Class[]{Option.class, Object.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setOptionValue(key, value);
    }

    @Override
    public RequestOptions signature(Key key) {
        // Forwards to setOption, which sets the key through super.signature. Glide mixes the
        // signature into its cache keys, so a different key makes earlier cached results miss.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8886, new Class[]{Key.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setOption(key);
    }

    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        // Forwards to setThumbnailMultiplier. Glide rejects multipliers outside the range 0 to 1.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect, false, 8902, new Class[]{Float.TYPE}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setThumbnailMultiplier(sizeMultiplier);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        // When true, Glide fails the load rather than fetching the resource if it is not already
        // cached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8889, new Class[]{Boolean.TYPE}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setRetrieveFromCacheOnly(flag);
    }

    /**
     * Routes to setBitmapTransformation, whose parameter is Transformation<Bitmap>. The raw type
     * here lets any Transformation through unchecked.
     */
    @Override
    public RequestOptions transform(Transformation transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8867, new Class[]{Transformation.class}, RequestOptions.class);
        return result.isSupported ? (RequestOptions) result.result : setBitmapTransformation(transformation);
    }

    public CloudRequestOptions setThumbnailMultiplier(float sizeMultiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect, false, 8812, new Class[]{Float.TYPE}, CloudRequestOptions.class);
        // The multiplier scales the target size. For example, 0.5 on a 400 by 200 target loads at
        // 200 by 100.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Sets the disk cache strategy (super.diskCacheStrategy).
     */
    public CloudRequestOptions applyTransformation(DiskCacheStrategy transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8816, new Class[]{DiskCacheStrategy.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.diskCacheStrategy(transformation);
    }

    public CloudRequestOptions setPriority(Priority priority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 8817, new Class[]{Priority.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.priority(priority);
    }

    public CloudRequestOptions setRetrieveFromCacheOnly(boolean retrieveOnly) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(retrieveOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8825, new Class[]{Boolean.TYPE}, CloudRequestOptions.class);
        // Calls super.onlyRetrieveFromCache, not this class's override, which would loop back into
        // this method.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.onlyRetrieveFromCache(retrieveOnly);
    }

    public CloudRequestOptions setOverrideSize(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 8826, new Class[]{Integer.TYPE, Integer.TYPE}, CloudRequestOptions.class);
        // Calls super.override, so the width and height are stored by Glide rather than routed
        // back through this class.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.override(width, height);
    }

    public CloudRequestOptions setOption(Key key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8828, new Class[]{Key.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.signature(key);
    }

    public <Y> CloudRequestOptions setOptionValue(Option<Y> key, Y value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 8830, new Class[]{Option.class, Object.class}, CloudRequestOptions.class);
        // Y ties the value's type to the Option, which the raw override above cannot check.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.set(key, value);
    }

    public CloudRequestOptions setResourceClass(Class<?> resourceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false, 8831, new Class[]{Class.class}, CloudRequestOptions.class);
        // Sets the resource class Glide decodes to, through super.decode.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.decode(resourceClass);
    }

    public CloudRequestOptions setDownsampleStrategy(DownsampleStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 8837, new Class[]{DownsampleStrategy.class}, CloudRequestOptions.class);
        // Stores the strategy through super.downsample, which Glide uses when it scales bitmaps
        // during decoding.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.downsample(strategy);
    }

    /**
     * Here super.transform takes the bitmap transformation, not the disk cache strategy of
     * applyTransformation.
     */
    public CloudRequestOptions setBitmapTransformation(Transformation<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8847, new Class[]{Transformation.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.transform(transformation);
    }

    public CloudRequestOptions applyRequestOptions(BaseRequestOptions<?> o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8854, new Class[]{BaseRequestOptions.class}, CloudRequestOptions.class);
        // super.apply merges o into this object in place, unless autoClone is on, in which case it
        // merges into a copy and returns that. Callers must use the return value.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.apply(o);
    }

    public CloudRequestOptions autoCloneOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8856, new Class[0], CloudRequestOptions.class);
        // super.autoClone ends by calling lock, which dispatches to this class's lock override.
        // After that, each mutating call works on a clone made through clone and copy, so the
        // casts still succeed.
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.autoClone();
    }
}
