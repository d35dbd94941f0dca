package com.zalsatec.util.glide;

import android.content.Context;

import com.bumptech.glide.load.engine.x.f_2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Glide 全局配置
 */
public final class ValdeNexGlideModule extends com.bumptech.glide.k.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void a(Context context, com.bumptech.glide.d_2 registry) {
        // If a hot patch reports this call as supported, nothing below runs and no f_2 instance is
        // registered.
        if (PatchProxy.proxy(new Object[]{context, registry}, this, changeQuickRedirect, false, 9083, new Class[]{Context.class, com.bumptech.glide.d_2.class}, Void.TYPE).isSupported) {
            return;
        }
        registry.a(new f_2(context));
    }
}
