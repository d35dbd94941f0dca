/*
 * Runs the update check against a JDK HttpServer on a free local port. Set-up points the server
 * configuration at it and serves two fixed answers: a JSON answer naming the path of the update
 * description, and an XML description holding a version and one hot-fix patch. The test calls
 * doInBackground directly on the test thread. It then reads the path the task found, the patch
 * list the task saved to PreferenceStore as JSON, and the APK URL derived from the version folder.
 */
package com.zalsatec.baseutil.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.zalsatec.basehttp.CoreTestApplication;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The update check asks the server where its update description is (the English one under the
 * English test locale), reads the version and the hot-fix list from it, and keeps the list for the
 * patch loader with each patch's URL built from its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class UpdateTaskTest {
    /**
     * A new server is started before each test and stopped after it, so every test gets its own
     * port.
     */
    private HttpServer server;
    private String base;

    /**
     * Each request under the given path is answered with status 200, the content type and the
     * body. The length sent is the UTF-8 byte count, not the character count, so a non-ASCII body
     * still gets a correct Content-Length.
     */
    private void serve(String path, String contentType, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", contentType);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port; base is then built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The task builds its request URLs from the master address, so that address must point at
        // this server. The first answer's update_path also embeds base, which sends the second
        // request here too.
        ServerConfig.getInstance().setMasterURI(base);
        serve("/v2/client/update/android", "application/json", "{\"update_path\":\"" + base + "/pkg/9.9.9/LenovoBox_en.xml\"}");
        serve("/pkg/9.9.9/LenovoBox_en.xml", "text/xml", "<root><version>9.9.9</version><force_update>false</force_update>"
                + "<description>fixes</description><hot_fix><patch><name>9.9.9_2</name><md5>abc</md5>"
                + "<patch_rule>.*</patch_rule><apk_hash>h</apk_hash></patch></hot_fix></root>");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void updateDescriptionGivesTheHotFixListWithPatchUrls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateTask task = new UpdateTask(activity);
        task.setBackgroundUpdate(true);

        // Calling doInBackground directly, not through execute, runs the check synchronously, so
        // its effects are in place before the assertions.
        assertNull(task.doInBackground());

        assertEquals(base + "/pkg/9.9.9/LenovoBox_en.xml", task.getUpdatePath());
        JSONObject saved = JSON.parseObject(PreferenceStore.getInstance().getPatchInfo());
        JSONObject patch = saved.getJSONArray("patch").getJSONObject(0);
        assertEquals("9.9.9_2", patch.getString("name"));
        assertEquals(".*", patch.getString("patch_rule"));
        // The patch URL puts the patch name in place of the version folder, so /pkg/9.9.9/ becomes
        // /pkg/9.9.9_2/patch.jar.
        assertEquals(base + "/pkg/9.9.9_2/patch.jar", patch.getString("url"));
        // Only the suffix is checked, since the APK name comes from the version folder of the
        // update path.
        assertTrue(task.getApkDownloadUrl().endsWith("/pkg/9.9.9/LenovoBox.apk"));
    }
}
