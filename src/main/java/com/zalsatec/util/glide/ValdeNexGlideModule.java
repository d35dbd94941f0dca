package com.zalsatec.util.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Glide 全局配置
 */
public final class ValdeNexGlideModule extends AppGlideModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void applyOptions(Context context, GlideBuilder registry) {
        // If a hot patch reports this call as supported, nothing below runs and no disk cache factory is
        // registered.
        if (PatchProxy.proxy(new Object[]{context, registry}, this, changeQuickRedirect, false, 9083, new Class[]{Context.class, GlideBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        registry.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context));
    }
}
