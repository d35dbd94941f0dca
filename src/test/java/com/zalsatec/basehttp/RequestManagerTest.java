/*
 * Starts a JDK HttpServer on a free loopback port before each test and points ServerConfig's
 * master URI at it. Requests are then sent through RequestManager, and the test waits until the
 * callback has stored the reply. The server answers two paths. The account-functions path records
 * each Cookie header and returns 401 for the session id "expired". The version-5 group path echoes
 * the posted id inside a code/msg/data envelope. After each test the session is cleared and the
 * server is stopped.
 */
package com.zalsatec.basehttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalsatec.baseapi.request.AccountFunctionRequest;
import com.zalsatec.baseapi.request.GroupInfoGetRequest;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.SessionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests go through RequestManager to a small server started here, at the address a user
 * would set in ServerConfig.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class RequestManagerTest {
    private HttpServer server;
    /**
     * Holds the Cookie header of each account-functions request, in arrival order. The server
     * thread adds to it, and the test reads it once the reply has arrived.
     */
    private final List<String> cookies = new ArrayList<>();

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        // The length sent is the UTF-8 byte count, not the character count, so a body with
        // multibyte characters still matches its declared length.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Reads 1024-byte chunks until read returns -1, then decodes the whole body as UTF-8.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port. A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/account/funs/get", exchange -> {
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            // The session cookie "expired" gets a 401 with an invalid-session body; any other
            // cookie gets 200 with two feature flags.
            if (exchange.getRequestHeaders().getFirst("Cookie").contains("X-LENOVO-SESS-ID=expired")) {
                reply(exchange, 401, "{\"code\":\"Invalid session\",\"message\":\"session expired\"}");
            } else {
                reply(exchange, 200, "{\"open_fts\":true,\"video_view\":false}");
            }
        });
        server.createContext("/v5/mscspace/group/get", exchange -> {
            JSONObject sent = JSON.parseObject(read(exchange.getRequestBody()));
            JSONObject data = new JSONObject();
            data.put("name", "group " + sent.getString("id"));
            JSONObject envelope = new JSONObject();
            envelope.put("code", 200);
            envelope.put("msg", "ok");
            envelope.put("data", data);
            reply(exchange, 200, envelope.toJSONString());
        });
        server.start();
        // The URI is built from the port actually bound, since port 0 was asked for.
        ServerConfig.getInstance().setMasterURI("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // Clearing the session keeps one test's session id from reaching the next.
        SessionHelper.clearSession();
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private static <T> HttpResult<T> send(BaseRequest request, BaseCallback<T> holder, AtomicReference<HttpResult<T>> result) {
        RequestManager.requestObject(request, holder);
        // The reply arrives asynchronously, so the loop idles the main looper every 10 ms to run
        // posted callbacks for up to 10 s. It returns null if nothing came.
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return result.get();
    }

    /**
     * The callback only stores the reply, which is the value send's loop waits for.
     */
    private static BaseCallback<JSONObject> into(final AtomicReference<HttpResult<JSONObject>> result) {
        return new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> reply) {
                result.set(reply);
            }
        };
    }

    @Test
    public void classicReplyIsParsedAndCarriesTheSessionCookie() {
        SessionHelper.setSessionId("abc");
        AtomicReference<HttpResult<JSONObject>> result = new AtomicReference<>();

        HttpResult<JSONObject> reply = send(new AccountFunctionRequest(), into(result), result);

        assertEquals("200", reply.statusCode);
        assertTrue(reply.data.getBooleanValue("open_fts"));
        // The first request's cookie must begin with the session id set above, followed directly
        // by the language entry.
        assertTrue(cookies.get(0).startsWith("X-LENOVO-SESS-ID=abc;language="));
    }

    @Test
    public void version5EnvelopeGivesCodeMessageAndData() {
        GroupInfoGetRequest request = new GroupInfoGetRequest();
        // The id "7" is posted and echoed back as the group name "group 7".
        request.setParams("7");
        AtomicReference<HttpResult<JSONObject>> result = new AtomicReference<>();

        HttpResult<JSONObject> reply = send(request, into(result), result);

        assertEquals("200", reply.statusCode);
        // For the version-5 envelope, statusCode comes from "code" and body from "msg".
        assertEquals("ok", reply.body);
        assertEquals("group 7", reply.data.getString("name"));
    }

    @Test
    public void invalidSessionBroadcastsTheTimeout() {
        SessionHelper.setSessionId("expired");
        AtomicReference<HttpResult<JSONObject>> result = new AtomicReference<>();

        HttpResult<JSONObject> reply = send(new AccountFunctionRequest(), into(result), result);

        assertEquals("401", reply.statusCode);
        // A 401 reply carries no data, even though the server sent a JSON body.
        assertNull(reply.data);
        List<String> actions = new ArrayList<>();
        // Robolectric records every broadcast sent from the application, so both session-expiry
        // actions can be found here.
        for (Intent intent : shadowOf(ContextBase.getInstance()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        assertTrue(actions.contains("box.zalsatec.session.timeout"));
        assertTrue(actions.contains("BOX_INTENT_OFFLINE_CHECK"));
    }
}
