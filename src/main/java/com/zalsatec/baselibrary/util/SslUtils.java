/*
 * Sets an SSL socket factory and hostname verifier on an HttpsURLConnection, or installs them as
 * process-wide defaults, when SslConfig enables this; createSslSocketFactory builds the same
 * factory on demand. Server chains are still checked by the platform's default X509TrustManager.
 * Host names are checked by the default verifier that was in place when TrustAllHostnameVerifier
 * was first loaded. The public static methods, verify and checkServerTrusted first defer to a
 * Robust patch when one is installed.
 */
package com.zalsatec.baselibrary.util;

import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.core.SslConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This is read once, when the nested class is initialized at the first new
         * TrustAllHostnameVerifier(). In applyTrustAll(null) that happens before
         * setDefaultHostnameVerifier runs, so this field holds the previous default, not an
         * instance of this class.
         */
        private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        @Override
        public boolean verify(String hostname, SSLSession session) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{hostname, session}, this, changeQuickRedirect, false, 2187, new Class[]{String.class, SSLSession.class}, Boolean.TYPE);
            return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : PLATFORM_VERIFIER.verify(hostname, session);
        }
    }

    public static void applyTrustAll(HttpsURLConnection connection) {
        if (PatchProxy.proxy(new Object[]{connection}, null, changeQuickRedirect, true, 2184, new Class[]{HttpsURLConnection.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the feature is disabled, the method returns without touching the connection or the
        // defaults.
        if (!SslConfig.isTrustAllEnabled()) {
            return;
        }
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Each call builds a new context, and its TrustAllManager decides which server chains
            // sockets from this factory accept.
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            if (connection != null) {
                connection.setHostnameVerifier(new TrustAllHostnameVerifier());
                connection.setSSLSocketFactory(sslContext.getSocketFactory());
            } else {
                // no connection given: install as process-wide defaults
                HttpsURLConnection.setDefaultHostnameVerifier(new TrustAllHostnameVerifier());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
            }
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Both setters run only after init succeeds, so on these failures the connection or
            // the defaults keep what they had.
            e.printStackTrace();
        }
    }

    public static SSLSocketFactory createSslSocketFactory() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2185, new Class[0], SSLSocketFactory.class);
        if (proxyResult.isSupported) {
            return (SSLSocketFactory) proxyResult.result;
        }
        try {
            // Unlike applyTrustAll, this path does not consult SslConfig, and any setup failure is
            // rethrown as an unchecked RuntimeException.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static class TrustAllManager implements X509TrustManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {
            if (PatchProxy.proxy(new Object[]{certificates, authType}, this, changeQuickRedirect, false, 2188, new Class[]{X509Certificate[].class, String.class}, Void.TYPE).isSupported) {
                return;
            }
            if (certificates == null) {
                // A null chain raises IllegalArgumentException, not CertificateException, so a
                // caller catching only CertificateException will not catch it.
                throw new IllegalArgumentException("Check Server x509Certificates is null");
            }
            // A chain that the default trust store rejects makes the platform manager throw
            // CertificateException, which propagates out of this method.
            platformTrustManager().checkServerTrusted(certificates, authType);
        }

        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                // A new factory is built on every server check. Initializing it with a null
                // KeyStore loads the system default trust store, and the first X509TrustManager
                // found is used. Errors from the algorithm or key store are wrapped as
                // CertificateException, so they fail the handshake like a rejected chain.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
