package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.zalsatec.AppContext;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.transmission.internal.TransmissionService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.ReplacementServer;

/**
 * The app's own application class starts the transfer service (J37, bound by TransmissionManager),
 * and a download (J17) runs through it against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class TransferJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;

	private static void await(boolean[] done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done[0] && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no answer in time", done[0]);
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void downloadRunsThroughTheTransferServiceTheAppBinds() throws Exception {
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		File self = new File(data.getRoot(), "files/self/1001");
		self.mkdirs();
		Files.write(new File(self, "a.txt").toPath(), "first file".getBytes());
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
		await(done);

		final List<FileEntity> rows = new ArrayList<>();
		final boolean[] listed = {false};
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				rows.addAll(files);
				listed[0] = true;
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onError(FileEntity folder, int statusCode, String errorMsg) {
				listed[0] = true;
			}

			@Override
			public void onCommentsLoaded(List<FileEntity> files) {
			}
		}).loadPath("/", "self", false);
		await(listed);
		FileEntity file = rows.get(0);

		// AppContext.onCreate bound the service; the connection is delivered with the service's binder
		TransmissionService service = Robolectric.buildService(TransmissionService.class).create().get();
		TransmissionManager manager = TransmissionManager.getInstance();
		manager.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), TransmissionService.class), service.onBind(null));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(manager.isConnected());

		TaskInfo task = new TaskInfo();
		task.id = file.path;
		task.uid = ContextBase.userId;
		task.direction = TaskInfo.Direction.D.toString();
		task.remote_path = file.path;
		task.path_type = file.pathType;
		task.neid = file.neid;
		task.nsid = file.nsid;
		task.rev = file.rev;
		task.from = file.from;
		task.prefix_neid = file.prefix_neid;
		task.length = file.bytes;
		task.local_path = new File(data.getRoot(), "download/a.txt").getPath();
		final List<Integer> states = new ArrayList<>();
		final boolean[] finished = {false};
		manager.addListener(new TaskListener() {
			@Override
			public void onStateChanged(TaskInfo t) {
				states.add(t.state);
				finished[0] = t.isFinished();
			}

			@Override
			public void onProgressChanged(TaskInfo t) {
			}
		});
		manager.startTasks(Collections.singletonList(task));
		await(finished);

		// each report hands the listeners the live task, so a report read after the download ended
		// already says finished: only the last state is fixed
		assertEquals(16, (int) states.get(states.size() - 1));
		assertEquals("first file", new String(Files.readAllBytes(new File(task.local_path).toPath())));
		assertEquals(0, manager.getTaskCount());
	}
}
