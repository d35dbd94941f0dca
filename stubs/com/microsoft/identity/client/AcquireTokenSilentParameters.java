/*
 * Stand-in for MSAL (com.microsoft.identity.client, Microsoft Authentication Library for Android),
 * which the registry here does not serve. The single-account client reads the MSAL config file the
 * app writes and signs in through the authority's authorize page in the browser; it keeps no
 * accounts or tokens, so silent requests fail and the app falls back to its web login.
 */
package com.microsoft.identity.client;

import java.util.List;

/** What a silent token request needs: the scopes, the account, the callback. */
public class AcquireTokenSilentParameters {
    final List<String> scopes;
    final IAccount account;
    final SilentAuthenticationCallback callback;

    private AcquireTokenSilentParameters(Builder b) {
        scopes = b.scopes;
        account = b.account;
        callback = b.callback;
    }

    public static class Builder {
        List<String> scopes;
        IAccount account;
        SilentAuthenticationCallback callback;

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
