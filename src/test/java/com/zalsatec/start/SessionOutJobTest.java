package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.IntentFilter;
import android.os.Looper;

import com.zalsatec.baseapi.request.GetAccountSessionRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.receiver.SessionOutReceiver;
import com.zalsatec.sdklibrary.network.SessionHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import server.ReplacementServer;

/**
 * J37 session receiver: a session the server no longer knows ends in the session-timeout broadcast,
 * which SessionOutReceiver hands to its listener once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class SessionOutJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;

	@Before
	public void start() throws Exception {
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		ServerConfig.getInstance().init(RuntimeEnvironment.getApplication());
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void unknownSessionReachesTheSessionOutListener() throws Exception {
		final int[] timeouts = {0};
		final int[] status = {0};
		RuntimeEnvironment.getApplication().registerReceiver(new SessionOutReceiver(() -> timeouts[0]++),
				new IntentFilter("box.zalsatec.session.timeout"));
		SessionHelper.setSessionId("0123456789abcdef");

		RequestManager.requestObject(new GetAccountSessionRequest(), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				status[0] = code;
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (status[0] == 0 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(401, status[0]);
		assertEquals(1, timeouts[0]);
	}
}
