package com.zalsatec.util.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.h;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.g;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 对 RequestOptions 封装
 */
public final class CloudRequestOptions extends g implements Cloneable {
    /**
     * Hook for the Robust hot-patch runtime. In every method here, a supported PatchProxy result
     * is returned as is and the body is skipped. The Class array passed to the proxy must match
     * the method's parameter types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each single-letter override forwards to a named method, and that method calls the super
     * version. Keep the named method calling super: calling the override on this instead would
     * loop back here until the stack overflows.
     */
    @Override
    public com.bumptech.glide.request.a_2 B() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8858, new Class[0], com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : lock();
    }

    @Override
    public com.bumptech.glide.request.a_2 C() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8875, new Class[0], com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : dontTransform();
    }

    @Override
    public com.bumptech.glide.request.a_2 D() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8871, new Class[0], com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : centerCrop();
    }

    @Override
    public com.bumptech.glide.request.a_2 E() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8873, new Class[0], com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : fitCenter();
    }

    @Override
    public com.bumptech.glide.request.a_2 a(com.bumptech.glide.request.a_2 options) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 8859, new Class[]{com.bumptech.glide.request.a_2.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : applyRequestOptions(options);
    }

    @Override
    public com.bumptech.glide.request.a_2 b(boolean isAnimationEnabled) {
        // The flag goes to the patch as a Byte of 1 or 0, while its type is listed as
        // Boolean.TYPE. Keep that pairing the same in every boolean method here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isAnimationEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8900, new Class[]{Boolean.TYPE}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setAnimationEnabled(isAnimationEnabled);
    }

    @Override
    public com.bumptech.glide.request.a_2 clone_2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8885, new Class[0], com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : copy();
    }

    /**
     * Unlike the other named setters, this returns this object itself. It does not cast the
     * inherited result, so when unpatched it always returns the same instance.
     */
    public CloudRequestOptions lock() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8855, new Class[0], CloudRequestOptions.class);
        if (result.isSupported) {
            return (CloudRequestOptions) result.result;
        }
        // The value returned by the inherited call is discarded.
        super.B();
        return this;
    }

    /**
     * The cast holds only while the inherited call returns an instance of this class. Any other
     * options type throws ClassCastException here. The same rule applies to every named setter
     * below that casts a super result.
     */
    public CloudRequestOptions dontTransform() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8839, new Class[0], CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.C();
    }

    public CloudRequestOptions centerCrop() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8843, new Class[0], CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.D();
    }

    public CloudRequestOptions fitCenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8841, new Class[0], CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.E();
    }

    @Override
    public com.bumptech.glide.request.a_2 a() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8857, new Class[0], com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : autoCloneOptions();
    }

    public CloudRequestOptions setAnimationEnabled(boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8814, new Class[]{Boolean.TYPE}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.b(flag);
    }

    /**
     * Object.clone is routed to copy(), so Java cloning and the clone_2 override produce the same
     * kind of result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8903, new Class[0], Object.class);
        return result.isSupported ? result.result : copy();
    }

    @Override
    public com.bumptech.glide.request.a_2 a(Class resourceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false, 8883, new Class[]{Class.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setResourceClass(resourceClass);
    }

    /**
     * Calls super.clone_2() rather than clone_2(), because both clone_2() and clone() forward
     * here.
     */
    public CloudRequestOptions copy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8829, new Class[0], CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.clone_2();
    }

    /**
     * Two overloads named a take a transformation. This one takes the engine h imported at the
     * top; the one further down takes com.bumptech.glide.load.h. The overload is chosen by the
     * static type of the argument, so changing the import or the qualified name would reroute
     * calls.
     */
    @Override
    public com.bumptech.glide.request.a_2 a(h transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8898, new Class[]{h.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : applyTransformation(transformation);
    }

    @Override
    public com.bumptech.glide.request.a_2 a(DownsampleStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 8877, new Class[]{DownsampleStrategy.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setDownsampleStrategy(strategy);
    }

    @Override
    public com.bumptech.glide.request.a_2 a(int width, int height) {
        // Width and height are passed through as is. There is no range check here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 8888, new Class[]{Integer.TYPE, Integer.TYPE}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setOverrideSize(width, height);
    }

    @Override
    public com.bumptech.glide.request.a_2 a(Priority priority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 8897, new Class[]{Priority.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setPriority(priority);
    }

    /**
     * A raw key and an Object value are passed to the generic setOptionValue, so nothing at this
     * point checks that the value fits the key's type.
     */
    @Override
    public com.bumptech.glide.request.a_2 a(com.bumptech.glide.load.d_2 key, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 8884, new Class[]{com.bumptech.glide.load.d_2.class, Object.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setOptionValue(key, value);
    }

    @Override
    public com.bumptech.glide.request.a_2 a(com.bumptech.glide.load.c_2 key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8886, new Class[]{com.bumptech.glide.load.c_2.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setOption(key);
    }

    @Override
    public com.bumptech.glide.request.a_2 a(float sizeMultiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect, false, 8902, new Class[]{Float.TYPE}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setThumbnailMultiplier(sizeMultiplier);
    }

    @Override
    public com.bumptech.glide.request.a_2 a(boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8889, new Class[]{Boolean.TYPE}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setRetrieveFromCacheOnly(flag);
    }

    /**
     * Routes to setBitmapTransformation, whose parameter is load.h<Bitmap>. The raw type here lets
     * any load.h through unchecked.
     */
    @Override
    public com.bumptech.glide.request.a_2 a(com.bumptech.glide.load.h transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8867, new Class[]{com.bumptech.glide.load.h.class}, com.bumptech.glide.request.a_2.class);
        return result.isSupported ? (com.bumptech.glide.request.a_2) result.result : setBitmapTransformation(transformation);
    }

    public CloudRequestOptions setThumbnailMultiplier(float sizeMultiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect, false, 8812, new Class[]{Float.TYPE}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(sizeMultiplier);
    }

    /**
     * super.a(transformation) resolves to the engine h overload because of the parameter's static
     * type.
     */
    public CloudRequestOptions applyTransformation(h transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8816, new Class[]{h.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(transformation);
    }

    public CloudRequestOptions setPriority(Priority priority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{priority}, this, changeQuickRedirect, false, 8817, new Class[]{Priority.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(priority);
    }

    public CloudRequestOptions setRetrieveFromCacheOnly(boolean retrieveOnly) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(retrieveOnly ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8825, new Class[]{Boolean.TYPE}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(retrieveOnly);
    }

    public CloudRequestOptions setOverrideSize(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 8826, new Class[]{Integer.TYPE, Integer.TYPE}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(width, height);
    }

    public CloudRequestOptions setOption(com.bumptech.glide.load.c_2 key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 8828, new Class[]{com.bumptech.glide.load.c_2.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(key);
    }

    public <Y> CloudRequestOptions setOptionValue(com.bumptech.glide.load.d_2<Y> key, Y value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 8830, new Class[]{com.bumptech.glide.load.d_2.class, Object.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(key, value);
    }

    public CloudRequestOptions setResourceClass(Class<?> resourceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false, 8831, new Class[]{Class.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(resourceClass);
    }

    public CloudRequestOptions setDownsampleStrategy(DownsampleStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 8837, new Class[]{DownsampleStrategy.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(strategy);
    }

    /**
     * Here super.a(transformation) resolves to the load.h overload, not the engine h one used by
     * applyTransformation.
     */
    public CloudRequestOptions setBitmapTransformation(com.bumptech.glide.load.h<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false, 8847, new Class[]{com.bumptech.glide.load.h.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(transformation);
    }

    /**
     * CloudRequestManager uses this to copy a plain options object onto a fresh
     * CloudRequestOptions.
     */
    public CloudRequestOptions applyRequestOptions(com.bumptech.glide.request.a_2<?> o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 8854, new Class[]{com.bumptech.glide.request.a_2.class}, CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a(o);
    }

    public CloudRequestOptions autoCloneOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8856, new Class[0], CloudRequestOptions.class);
        return result.isSupported ? (CloudRequestOptions) result.result : (CloudRequestOptions) super.a();
    }
}
