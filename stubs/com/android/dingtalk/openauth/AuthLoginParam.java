/*
 * Stand-in for com.android.dingtalk.openauth.AuthLoginParam (DingTalk open-auth SDK, not served
 * by any registry): the parameters of a DingTalk sign-in request.
 */
package com.android.dingtalk.openauth;

public class AuthLoginParam {
    final String appId;
    final String redirectUri;
    final String responseType;
    final String scope;
    final String nonce;
    final String state;
    final String prompt;

    private AuthLoginParam(AuthLoginParamBuilder b) {
        appId = b.appId;
        redirectUri = b.redirectUri;
        responseType = b.responseType;
        scope = b.scope;
        nonce = b.nonce;
        state = b.state;
        prompt = b.prompt;
    }

    public static class AuthLoginParamBuilder {
        String appId;
        String redirectUri;
        String responseType;
        String scope;
        String nonce;
        String state;
        String prompt;

        public static AuthLoginParamBuilder newBuilder() {
            return new AuthLoginParamBuilder();
        }

        public AuthLoginParamBuilder appId(String v) {
            appId = v;
            return this;
        }

        public AuthLoginParamBuilder redirectUri(String v) {
            redirectUri = v;
            return this;
        }

        public AuthLoginParamBuilder responseType(String v) {
            responseType = v;
            return this;
        }

        public AuthLoginParamBuilder scope(String v) {
            scope = v;
            return this;
        }

        public AuthLoginParamBuilder nonce(String v) {
            nonce = v;
            return this;
        }

        public AuthLoginParamBuilder state(String v) {
            state = v;
            return this;
        }

        public AuthLoginParamBuilder prompt(String v) {
            prompt = v;
            return this;
        }

        public AuthLoginParam build() {
            return new AuthLoginParam(this);
        }
    }
}
