package com.zalsatec.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.activity.TransferActivity;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.transmission.internal.TransmissionService;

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
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.ReplacementServer;

/**
 * J17 download and transfer list (and the transfer of J16's upload): files go through the app's
 * transfer service between the device and the replacement server; the transfer list shows a
 * finished download under its finished section, and an upload lands in the chosen folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class TransferListJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;
	private org.robolectric.android.controller.ActivityController<TransferActivity> transfers;

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("the transfer did not end", done.getAsBoolean());
	}

	@Before
	public void login() throws Exception {
		server = ReplacementServer.start(0, new File(data.getRoot(), "server"), new File("stubs/server/users.txt"));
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
		// the app's binding to its transfer service, as the system would connect it
		TransmissionService service = Robolectric.buildService(TransmissionService.class).create().get();
		ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), TransmissionService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(null));
		TransmissionManager manager = TransmissionManager.getInstance();
		shadowOf(Looper.getMainLooper()).idle();
		manager.onServiceConnected(name, service.onBind(null));
	}

	@After
	public void stop() {
		// the transfer list unsubscribes, and the app lets go of the transfer service
		if (transfers != null) {
			transfers.pause().stop().destroy();
		}
		TransmissionManager.getInstance().release(true);
		server.stop();
	}

	/** The texts the screen shows, laid out on a phone screen. */
	private static List<String> shown(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		return AppDriver.texts(root);
	}

	@Test
	public void downloadedFileIsListedFinishedInTheTransferList() throws Exception {
		byte[] content = "quarterly report".getBytes();
		Files.write(new File(data.getRoot(), "server/files/self/1001/report.txt").toPath(), content);
		final FileEntity[] file = new FileEntity[1];
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				file[0] = files.get(0);
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onError(FileEntity folder, int statusCode, String errorMsg) {
			}

			@Override
			public void onCommentsLoaded(List<FileEntity> files) {
			}
		}).loadPath("/", "self", false);
		idleUntil(() -> file[0] != null);
		transfers = Robolectric.buildActivity(TransferActivity.class).setup();
		Activity screen = transfers.get();

		new FileOperationHelperBase(screen, null).downloadFiles(List.of(file[0]));

		String finished = screen.getString(R.string.transport_downloaded) + "(1)";
		idleUntil(() -> shown(screen).containsAll(List.of(finished, "report.txt")));
		File local = new File(PreferenceStore.getInstance().getDownloadPosition("1001") + "/self/report.txt");
		assertArrayEquals(content, Files.readAllBytes(local.toPath()));
	}

	@Test
	public void uploadedFileLandsInTheChosenFolderAndItsTaskEndsFinished() throws Exception {
		File local = data.newFile("notes.txt");
		byte[] content = "minutes of the meeting".getBytes();
		Files.write(local.toPath(), content);
		FileEntity root = new FileEntity();
		root.path = "/";
		root.pathType = "self";
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		new FileOperationHelperBase(activity, null).upload(root, List.of(local.getPath()), 0);

		idleUntil(() -> {
			TaskInfo task = TaskInfo.select(local.getPath(), TaskInfo.Direction.U.toString(), ContextBase.userId);
			return task != null && task.state == 16;
		});
		assertArrayEquals(content, Files.readAllBytes(new File(data.getRoot(), "server/files/self/1001/notes.txt").toPath()));
		assertEquals(content.length, TaskInfo.select(local.getPath(), TaskInfo.Direction.U.toString(), ContextBase.userId).position);
	}
}
