/*
 * Starts ReplacementServer on a free port, with its data in a temporary folder and its users read
 * from stubs/server/users.txt. The test talks to it over plain HttpURLConnection. post sends a
 * form body and returns the status, the parsed JSON body and the Set-Cookie header. The test logs
 * in, builds the session cookie from the answer, creates a folder twice, lists the root and checks
 * that a call without a cookie is refused.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The replacement server on a free port: login with the session cookie, then folders. */
public class ReplacementServerTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;

	@Before
	public void start() throws Exception {
		// The users file path is relative to the working directory the tests run in.
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Returns {status code, body as JSONObject, Set-Cookie or null}. Both success and error bodies
	 * must be JSON objects, or parseObject fails.
	 */
	private Object[] post(String path, String form, String cookie) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		if (cookie != null) {
			// The language cookie is sent only when a session cookie is sent with it.
			c.setRequestProperty("Cookie", cookie + ";language=en");
		}
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		int code = c.getResponseCode();
		// For codes of 400 and up, getInputStream throws, so those bodies are read from the error
		// stream.
		try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
			return new Object[]{code, JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), c.getHeaderField("Set-Cookie")};
		}
	}

	@Test
	public void loginThenCreateAndListFolder() throws Exception {
		Object[] bad = post("/v2/user/login_new", "loginkey=demo&password=wrong", null);
		assertEquals(401, bad[0]);

		Object[] login = post("/v2/user/login_new", "loginkey=demo&password=demo1234", null);
		assertEquals(200, login[0]);
		String sess = ((JSONObject) login[1]).getString("X-LENOVO-SESS-ID");
		// Set-Cookie starts with name=value, and attributes may follow it, so only the prefix is
		// checked.
		assertTrue(((String) login[2]).startsWith("X-LENOVO-SESS-ID=" + sess));
		String cookie = "X-LENOVO-SESS-ID=" + sess;

		assertEquals(200, post("/v2/fileops/create_folder/databox", "path_type=self&path=/Reports&neid=0", cookie)[0]);
		// Creating the same path again is answered with 409 Conflict.
		assertEquals(409, post("/v2/fileops/create_folder/databox", "path_type=self&path=/Reports&neid=0", cookie)[0]);

		Object[] list = post("/v2/metadata/databox", "path_type=self&path=/&neid=0", cookie);
		JSONArray content = ((JSONObject) list[1]).getJSONArray("content");
		// The root of the fresh data folder lists only the folder created above.
		assertEquals(1, content.size());
		assertEquals("/Reports", content.getJSONObject(0).getString("path"));
		assertTrue(content.getJSONObject(0).getBooleanValue("is_dir"));

		// This request has neither a neid nor a cookie. The server answers 401 with the code
		// "Invalid session".
		Object[] noSession = post("/v2/metadata/databox", "path_type=self&path=/", null);
		assertEquals(401, noSession[0]);
		assertEquals("Invalid session", ((JSONObject) noSession[1]).getString("code"));
	}
}
