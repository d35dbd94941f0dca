/*
 * Stand-in for com.filez.ldjsbridge.library.LDJsBridgeCore (the vendor's JS bridge, not served by
 * any registry): the listener type of LDJsBridge.callJavascript.
 */
package com.filez.ldjsbridge.library;

public class LDJsBridgeCore {

    public interface OnJsResponseListener {
        void onJsResponse(String response);
    }
}
