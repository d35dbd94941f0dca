package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalsatec.AppContext;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.activity.CreateActivity;
import com.zalsatec.uploadmodule.controller.activity.CreateFolderActivity;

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
import java.util.List;

import server.ReplacementServer;

/**
 * J12 new file: on the "new" screen (CreateActivity) for a Word document the user types a name and
 * confirms; the file is made in the folder on the replacement server (a taken name gets a free
 * one) and the screen closes to open it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class NewFileJobTest {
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
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@After
	public void stop() {
		server.stop();
	}

	private static FileEntity selfRoot() throws InterruptedException {
		final FileEntity[] root = new FileEntity[1];
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				root[0] = folder;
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
		idleUntil(() -> root[0] != null);
		return root[0];
	}

	@Test
	public void newWordDocumentIsMadeInTheFolderUnderAFreeName() throws Exception {
		File remote = new File(data.getRoot(), "server/files/self/1001");
		new File(remote, "Plan.docx").createNewFile();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateActivity.class);
		intent.putExtra("folder_info", selfRoot());
		intent.putExtra("new_type", 65540);
		Activity activity = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();

		((EditText) activity.findViewById(R.id.et_new_name)).setText("Plan");
		activity.findViewById(R.id.btn_ok).performClick();

		idleUntil(activity::isFinishing);
		assertTrue(new File(remote, "Plan(1).docx").isFile());
		assertEquals(0, new File(remote, "Plan(1).docx").length());
	}

	/** J12 new folder: CreateFolderActivity makes the folder and opens the file list on it. */
	@Test
	public void newFolderIsMadeAndTheFileListOpensOnIt() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateFolderActivity.class);
		intent.putExtra("folder_info", selfRoot());
		intent.putExtra("new_type", 65539);
		Activity activity = Robolectric.buildActivity(CreateFolderActivity.class, intent).setup().get();

		((EditText) activity.findViewById(R.id.et_new_name)).setText("Reports");
		activity.findViewById(R.id.btn_ok).performClick();

		idleUntil(activity::isFinishing);
		assertTrue(new File(data.getRoot(), "server/files/self/1001/Reports").isDirectory());
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("/Reports", ((FileEntity) opened.getSerializableExtra("location_folder")).path);
	}
}
