package com.zalsatec.util.glide;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.j.g;
import com.zalsatec.f.http.SessionHttpClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;

/**
 * Glide 集成OkHttp
 */
public final class OkHttpGlideComponent extends com.bumptech.glide.k.d_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A non-static inner class: each instance keeps a reference to the enclosing component. It
     * takes its client from SessionHttpClient.getClient() once, when constructed.
     */
    public class OkHttpUrlLoaderFactory extends com.bumptech.glide.integration.okhttp3.c_2.a_2 {
        public OkHttpUrlLoaderFactory() {
            super(SessionHttpClient.getClient());
        }

    }

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, Registry registry) {
        if (PatchProxy.proxy(new Object[]{context, glide, registry}, this, changeQuickRedirect, false, 9084, new Class[]{Context.class, com.bumptech.glide.c_2.class, Registry.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new factory, and so the client current at this moment, handles the g model class with
        // InputStream data.
        registry.b(g.class, InputStream.class, new OkHttpUrlLoaderFactory());
    }
}
