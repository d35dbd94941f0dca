/*
 * Tests NetworkClient against an in-process HttpServer on a free local port, with ServerConfig's
 * master URI pointed at it. get_comment answers with a one-comment JSON body for neid 42, page 1,
 * and otherwise with a plain-text 404. create_comment answers with id 77 only for a POST form
 * carrying the expected words, reply id and mentions, and otherwise with a 400 that echoes the
 * form. Each test runs one request whose callback records status and body in atomics, and await
 * pumps the main looper until the status arrives or 10 s pass. The tests check parsed bodies,
 * main-thread delivery, that the same Comment instance is returned, and a null body for a non-JSON
 * error.
 */
package com.zalsatec.professionnetwork.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalsatec.basehttp.CoreTestApplication;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.comment.Comment;
import com.zalsatec.professionnetwork.api.request.comment.AddCommentRequest;
import com.zalsatec.professionnetwork.api.request.comment.GetCommentsRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class NetworkClientTest {
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 picks a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v2/comment/get_comment", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Matched by substring: a query with neid=42 and page_num=1 is known, while neid=7
            // from the last test gets 404 "no such file".
            boolean known = query.contains("neid=42") && query.contains("page_num=1");
            byte[] body = (known ? "{\"comments\":[{\"id\":5}],\"page_num\":1,\"comments_total\":1}" : "no such file")
                    .getBytes(StandardCharsets.UTF_8);
            // The length comes from the encoded bytes, so Content-Length matches the UTF-8 body.
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/v2/comment/create_comment", exchange -> {
            // The whole body is URL-decoded so the checks compare plain text; mentions 3 and 4
            // must arrive as "at_uids=3,4".
            String form = java.net.URLDecoder.decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), "UTF-8");
            boolean reply = "POST".equals(exchange.getRequestMethod()) && form.contains("words=hello there")
                    && form.contains("reply_id=9") && form.contains("at_uids=3,4");
            // The failure reply echoes the decoded form, so the reply test's first assertion shows
            // what was sent.
            byte[] body = (reply ? "{\"id\":77}" : "{\"code\":\"bad\",\"message\":\"" + form + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(reply ? 200 : 400, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set after start(), once the chosen port is known.
        ServerConfig.getInstance().setMasterURI("http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // read returns -1 at end of stream, so everything before that is copied in chunks of up to
        // 1024 bytes.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @After
    public void stopServer() {
        // Stops at once, with no delay for open exchanges.
        server.stop(0);
    }

    private static void await(AtomicInteger status) {
        // Status 0 means no callback yet. Each round idles the main looper so callbacks posted
        // there run, then sleeps 10 ms for the network thread; after 10 s it returns and the
        // status assertions fail.
        long end = System.currentTimeMillis() + 10000;
        while (status.get() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void commentsComeBackParsedOnTheMainThread() {
        final AtomicInteger status = new AtomicInteger();
        final AtomicReference<JSONObject> reply = new AtomicReference<>();
        // Records whether the callback ran on the main looper.
        final AtomicReference<Boolean> onMain = new AtomicReference<>();

        // The server checks only neid=42 and page_num=1 in this request.
        NetworkClient.execute(new GetCommentsRequest("1", 42L, 50, 1, (statusCode, jsonData) -> {
            onMain.set(Looper.myLooper() == Looper.getMainLooper());
            reply.set(jsonData);
            status.set(statusCode);
        }));
        await(status);

        assertEquals(200, status.get());
        assertEquals(1, reply.get().optInt("comments_total"));
        assertEquals(5, reply.get().optJSONArray("comments").optJSONObject(0).optInt("id"));
        assertTrue(onMain.get());
    }

    @Test
    public void replyCommentIsPostedAsAFormAndComesBackWithItsId() {
        FileEntity file = new FileEntity();
        file.neid = 42L;
        file.nsid = "1";
        Comment comment = new Comment();
        comment.content = "hello there";
        comment.type = Comment.TYPE_REPLY;
        comment.replyId = 9;
        comment.mentionedUserIds.add(3);
        comment.mentionedUserIds.add(4);
        final AtomicInteger status = new AtomicInteger();
        final AtomicReference<JSONObject> reply = new AtomicReference<>();
        final AtomicReference<Comment> returned = new AtomicReference<>();

        NetworkClient.execute(new AddCommentRequest(file, comment, (sent, statusCode, jsonData) -> {
            returned.set(sent);
            reply.set(jsonData);
            status.set(statusCode);
        }));
        await(status);

        // The reply is passed as the message, so a 400 shows the echoed form.
        assertEquals(reply.get().toString(), 200, status.get());
        assertEquals(77, reply.get().optInt("id"));
        // Compares by identity: the callback gets back the same Comment object that was passed in.
        assertTrue(returned.get() == comment);
    }

    @Test
    public void errorReplyThatIsNotJsonGivesStatusAndNoBody() {
        final AtomicInteger status = new AtomicInteger();
        // Starts non-null, so assertNull proves the callback set a null body.
        final AtomicReference<JSONObject> reply = new AtomicReference<>(new JSONObject());

        // neid 7 is unknown to the server, which sends a plain-text 404.
        NetworkClient.execute(new GetCommentsRequest("1", 7L, 50, 1, (statusCode, jsonData) -> {
            reply.set(jsonData);
            status.set(statusCode);
        }));
        await(status);

        assertEquals(404, status.get());
        assertNull(reply.get());
    }
}
