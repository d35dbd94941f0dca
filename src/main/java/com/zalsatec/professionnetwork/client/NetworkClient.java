package com.zalsatec.professionnetwork.client;

import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.zalsatec.sdklibrary.remote.api.IAsyncOperation;

/**
 * Sends a request operation through NetworkEngine; its callback is called on the main thread.
 */
public class NetworkClient {

    private NetworkClient() {
    }

    public static void execute(IAsyncOperation request) {
        NetworkEngine.submit(request);
    }

    public static void enqueue(IAsyncOperation request) {
        NetworkEngine.submit(request);
    }

    public static void sendRequest(IAsyncOperation request) {
        NetworkEngine.submit(request);
    }
}
