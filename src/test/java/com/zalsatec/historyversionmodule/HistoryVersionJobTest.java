package com.zalsatec.historyversionmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.historyversionmodule.controller.HistoryVersionActivity;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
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
 * J34 version history: the versions screen lists a file's versions newest first, the newest
 * tagged current, and a change of the file shows up as a new version when the screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class HistoryVersionJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;
	private File file;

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
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		file = new File(data.getRoot(), "files/self/1001/report.txt");
		Files.write(file.toPath(), "first".getBytes());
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
				done[0] = true;
			}
		});
		idleUntil(() -> done[0]);
	}

	@After
	public void stop() {
		server.stop();
	}

	private FileEntity listedFile() throws InterruptedException {
		final List<FileEntity> rows = new ArrayList<>();
		final boolean[] done = {false};
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				rows.addAll(files);
				done[0] = true;
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onError(FileEntity folder, int statusCode, String errorMsg) {
				done[0] = true;
			}

			@Override
			public void onCommentsLoaded(List<FileEntity> files) {
			}
		}).loadPath("/", "self", false);
		idleUntil(() -> done[0]);
		return rows.get(0);
	}

	/** Each row's version label, operation and whether it carries the "current" tag. */
	private static List<String> rows(ListView list) {
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.icon)).getText() + " " + ((TextView) row.findViewById(R.id.userop)).getText()
					+ (row.findViewById(R.id.tv_current).getVisibility() == View.VISIBLE ? " current" : ""));
		}
		return rows;
	}

	@Test
	public void versionsListedNewestFirstAndAChangeAddsOne() throws Exception {
		FileEntity root = new FileEntity();
		root.path = "/";
		root.pathType = "self";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryVersionActivity.class);
		intent.putExtra("box_intent_history_parentFile", root);
		intent.putExtra("box_intent_history_file", listedFile());
		ActivityController<HistoryVersionActivity> controller = Robolectric.buildActivity(HistoryVersionActivity.class, intent).setup();
		final ListView list = controller.get().findViewById(R.id.lv_oldversion_list);
		idleUntil(() -> list.getCount() == 1);
		assertEquals(List.of("V1 Created current"), rows(list));
		assertEquals("report.txt", ((TextView) controller.get().findViewById(R.id.tv_file_name)).getText().toString());

		// the file changes on the server; the screen lists again when it comes back
		Files.write(file.toPath(), "second".getBytes());
		controller.pause().stop().restart().start().resume();
		idleUntil(() -> list.getCount() == 2);
		assertEquals(List.of("V2 Updated current", "V1 Created"), rows(list));
		// no milestones yet: no filter
		assertEquals(View.GONE, controller.get().findViewById(R.id.filter).getVisibility());
	}
}
