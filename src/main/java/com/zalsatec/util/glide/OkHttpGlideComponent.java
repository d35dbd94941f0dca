/*
 * Registers an OkHttp-backed loader so Glide fetches GlideUrl models as InputStreams with the
 * client from SessionHttpClient.getClient(). registerComponents first lets PatchProxy take over,
 * and otherwise swaps in the nested factory for the registry's existing GlideUrl loader.
 */
package com.zalsatec.util.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;
import com.zalsatec.f.http.SessionHttpClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;

/**
 * Glide 集成OkHttp
 */
public final class OkHttpGlideComponent extends LibraryGlideModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An inner, non-static class, so it can only be created with an enclosing
     * OkHttpGlideComponent, as registerComponents does.
     */
    public class OkHttpUrlLoaderFactory extends OkHttpUrlLoader.Factory {
        public OkHttpUrlLoaderFactory() {
            super(SessionHttpClient.getClient());
        }

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        if (PatchProxy.proxy(new Object[]{context, glide, registry}, this, changeQuickRedirect, false, 9084, new Class[]{Context.class, Glide.class, Registry.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new factory, and so the client current at this moment, handles the GlideUrl model class with
        // InputStream data.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoaderFactory());
    }
}
