/*
 * Holds the public key request as a nested class. That request takes no parameters and passes its
 * status code and body straight to its callback.
 */
package com.zalsatec.professionnetwork.api.request;

import com.zalsatec.professionnetwork.engine.JsonOperation;

import org.json.JSONObject;

/**
 * The server's RSA key for encrypting passwords.
 */
public class RsaKeyApi {

    /**
     * Private, so the holder class is never instantiated.
     */
    private RsaKeyApi() {
    }

    /**
     * The public key in PEM form under "public_key" (gl/publickey, as CommonPublicKeyRequest).
     */
    public static class PublicKeyRequest extends JsonOperation {
        private final Callback callback;

        public interface Callback {
            void onResult(int resultCode, JSONObject respData);
        }

        public PublicKeyRequest(Callback callback) {
            // Runs at EMERGENCY priority, unlike the fixed USER priority of the other requests
            // shown here.
            super("public_key", OperationPriority.EMERGENCY);
            this.callback = callback;
        }

        @Override
        protected void onResult(int statusCode, JSONObject body) {
            callback.onResult(statusCode, body);
        }

        @Override
        protected String getPath() {
            return "/gl/publickey";
        }

    }
}
