/*
 * Stand-in for MSAL (com.microsoft.identity.client, Microsoft Authentication Library for Android),
 * which the registry here does not serve. The single-account client reads the MSAL config file the
 * app writes and signs in through the authority's authorize page in the browser; it keeps no
 * accounts or tokens, so silent requests fail and the app falls back to its web login.
 */
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.List;

/** What an interactive sign-in needs: the activity, the scopes, the callback. */
public class SignInParameters {
    final Activity activity;
    final List<String> scopes;
    final AuthenticationCallback callback;

    private SignInParameters(Builder b) {
        activity = b.activity;
        scopes = b.scopes;
        callback = b.callback;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Activity activity;
        List<String> scopes;
        AuthenticationCallback callback;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(this);
        }
    }
}
