/*
 * Stand-in for MSAL (com.microsoft.identity.client, Microsoft Authentication Library for Android),
 * which the registry here does not serve. The single-account client reads the MSAL config file the
 * app writes and signs in through the authority's authorize page in the browser; it keeps no
 * accounts or tokens, so silent requests fail and the app falls back to its web login.
 */
package com.microsoft.identity.client;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.microsoft.identity.client.exception.MsalException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PublicClientApplication {
    private PublicClientApplication() {
    }

    /**
     * Reads client_id, redirect_uri and the first authority's authority_url from the config file;
     * without a client id or authority the listener hears onError.
     */
    public static void createSingleAccountPublicClientApplication(Context context, File configFile,
                                                                  IPublicClientApplication.ISingleAccountApplicationCreatedListener listener) {
        try {
            JSONObject config = new JSONObject(new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8));
            JSONArray authorities = config.optJSONArray("authorities");
            String authority = authorities == null || authorities.length() == 0 ? "" : authorities.getJSONObject(0).optString("authority_url");
            String clientId = config.optString("client_id");
            if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(authority)) {
                listener.onError(new MsalException("invalid_configuration", "client_id and authority_url are required"));
                return;
            }
            listener.onCreated(new SingleAccountClient(clientId, authority, config.optString("redirect_uri")));
        } catch (Exception e) {
            listener.onError(new MsalException("invalid_configuration", String.valueOf(e.getMessage())));
        }
    }

    static class SingleAccountClient implements ISingleAccountPublicClientApplication {
        private final String clientId;
        private final String authority;
        private final String redirectUri;

        SingleAccountClient(String clientId, String authority, String redirectUri) {
            this.clientId = clientId;
            this.authority = authority;
            this.redirectUri = redirectUri;
        }

        @Override
        public void getCurrentAccountAsync(CurrentAccountCallback callback) {
            callback.onAccountLoaded(null);
        }

        /**
         * Opens the authorize page in the browser. Without a browser the callback hears onError;
         * the browser's answer does not come back to this stand-in, so it hears onCancel.
         */
        @Override
        public void signIn(SignInParameters parameters) {
            String scope = parameters.scopes == null ? "" : TextUtils.join(" ", parameters.scopes);
            Uri uri = Uri.parse(authority.endsWith("/") ? authority + "oauth2/v2.0/authorize" : authority + "/oauth2/v2.0/authorize").buildUpon()
                    .appendQueryParameter("client_id", clientId)
                    .appendQueryParameter("response_type", "code")
                    .appendQueryParameter("redirect_uri", redirectUri)
                    .appendQueryParameter("scope", scope)
                    .build();
            try {
                parameters.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                parameters.callback.onCancel();
            } catch (ActivityNotFoundException e) {
                parameters.callback.onError(new MsalException("browser_not_found", "no browser to sign in with"));
            }
        }

        @Override
        public void signInAgain(SignInParameters parameters) {
            signIn(parameters);
        }

        @Override
        public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
            parameters.callback.onError(new MsalException("no_tokens_found", "no token is kept for this account"));
        }

        @Override
        public void signOut(SignOutCallback callback) {
            callback.onSignOut();
        }
    }
}
