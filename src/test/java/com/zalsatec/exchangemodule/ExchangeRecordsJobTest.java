package com.zalsatec.exchangemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.exchangemodule.controller.ExchangeSpaceActivity;
import com.zalsatec.exchangemodule.controller.fragment.ExchangeRecordsFragment;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.start.StartTestApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * J30 exchange records: the exchange space lists the records the user sent (its first tab), each
 * with its serial number, channel and time; records of others and received ones stay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class ExchangeRecordsJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no answer from the server", done.getAsBoolean());
	}

	@Before
	public void login() throws Exception {
		// the server's records: two sent by demo, one sent by someone else, one received by demo
		Files.write(new File(data.getRoot(), "state.json").toPath(), ("{\"exchange_tasks\":["
				+ "{\"serialNumber\":\"EX-001\",\"type\":0,\"channelName\":\"Lab link\",\"ctime\":\"2026-12-01 09:00\",\"sender\":{\"slug\":\"demo\"}},"
				+ "{\"serialNumber\":\"EX-002\",\"type\":0,\"channelName\":\"Office link\",\"ctime\":\"2026-12-02 10:30\",\"sender\":{\"slug\":\"demo\"}},"
				+ "{\"serialNumber\":\"EX-003\",\"type\":0,\"channelName\":\"Lab link\",\"ctime\":\"2026-12-03 11:00\",\"sender\":{\"slug\":\"other\"}},"
				+ "{\"serialNumber\":\"EX-004\",\"type\":1,\"channelName\":\"Lab link\",\"ctime\":\"2026-12-04 12:00\",\"receiverOriginal\":\"demo\"}]}").getBytes());
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		ServerConfig.getInstance().init(RuntimeEnvironment.getApplication());
		PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
		DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());
		final boolean[] done = {false};
		LoginInBoxRequest request = new LoginInBoxRequest();
		request.setParams(0, "demo", "demo1234", "", false);
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				SessionHelper.setSessionId(response.optString("X-LENOVO-SESS-ID"));
				ContextBase.userId = response.optString("user_id");
				PreferenceStore.getInstance().setUserSlug(response.optString("user_slug"));
				done[0] = true;
			}
		});
		idleUntil(() -> done[0]);
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void sentTabListsTheUsersSentRecords() throws Exception {
		ActivityController<ExchangeSpaceActivity> controller = Robolectric.buildActivity(ExchangeSpaceActivity.class);
		controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
		ExchangeSpaceActivity activity = controller.setup().get();
		ListView sent = null;
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof ExchangeRecordsFragment && f.isResumed()) {
				sent = (ListView) f.getView();
			}
		}
		final ListView list = sent;
		idleUntil(() -> list.getCount() > 0);
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.tv_record_serial)).getText() + " " + ((TextView) row.findViewById(R.id.tv_record_channel)).getText()
					+ " " + ((TextView) row.findViewById(R.id.tv_record_time)).getText());
		}
		assertEquals(List.of("EX-001 Lab link 2026-12-01 09:00", "EX-002 Office link 2026-12-02 10:30"), rows);
	}
}
