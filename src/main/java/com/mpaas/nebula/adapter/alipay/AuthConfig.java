/*
 * Holds an auth URL and an identity that callers read, set only through the nested Builder.
 */
package com.mpaas.nebula.adapter.alipay;

import android.text.TextUtils;

public class AuthConfig {

    private String authUrl;

    public String getAuthUrl() {
        return authUrl;
    }

    public String getIdentity() {
        return identity;
    }

    private String identity;

    private AuthConfig() {

    }

    /**
     * build() does not check that setAuthUrl() was called, so the URL can be null; each build()
     * returns a new config from the builder's current values.
     */
    public static class Builder {

        private String authUrl;

        public AuthConfig build() {
            AuthConfig config = new AuthConfig();
            config.authUrl = authUrl;
            config.identity = identity;
            return config;
        }

        private String identity;

        public Builder() {

        }

        /**
         * Rejects a null or empty URL with IllegalArgumentException, unlike setIdentity(), which
         * accepts any value.
         */
        public Builder setAuthUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("url cannot be empty.");
            }
            this.authUrl = url;
            return this;
        }

        /**
         * @param identity 已废弃
         * @return {@link Builder}
         */
        @Deprecated
        public Builder setIdentity(String identity) {
            this.identity = identity;
            return this;
        }
    }

}
