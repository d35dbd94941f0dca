package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.activity.MoveOrCopyPositionActivity;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.sdklibrary.network.SessionHelper;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.ReplacementServer;

/**
 * J13 move and J12 create folder through the move screen (MoveOrCopyPositionActivity and its
 * folder list) against the replacement server: the user picks the target folder and the file list
 * moves the file there with the folder the screen hands back, as its onActivityResult does; a
 * folder made with the screen's "new folder" button is created on the server and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class MoveOrCopyJobTest {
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
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		File self = new File(data.getRoot(), "files/self/1001");
		new File(self, "Archive").mkdirs();
		Files.write(new File(self, "a.txt").toPath(), "first".getBytes());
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

	private FileEntity rootFile(String name) throws InterruptedException {
		final FileEntity[] found = new FileEntity[1];
		final boolean[] done = {false};
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				for (FileEntity row : files) {
					if (name.equals(row.name)) {
						found[0] = row;
					}
				}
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
		return found[0];
	}

	/** The folder names the list shows, top to bottom. */
	private static List<String> names(ListView list) {
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		List<String> names = new java.util.ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(com.zalsatec.R.id.name)).getText().toString());
		}
		return names;
	}

	@Test
	public void fileMovedIntoTheFolderPickedOnTheMoveScreen() throws Exception {
		FileEntity file = rootFile("a.txt");
		FileEntity root = new FileEntity();
		root.path = "/";
		root.pathType = "self";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveOrCopyPositionActivity.class);
		intent.putExtra("isMove", true);
		intent.putExtra("com.zalsatec.intent.extra.PATH_TYPE", "self");
		intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE", root);
		intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE", file);
		final Activity activity = Robolectric.buildActivity(MoveOrCopyPositionActivity.class, intent).setup().get();

		// the space's folders are listed; the user opens "Archive" and confirms it
		final ListView[] list = new ListView[1];
		idleUntil(() -> (list[0] = activity.findViewById(com.zalsatec.R.id.chose_position_listview)) != null && list[0].getCount() > 0);
		assertEquals(List.of("Archive"), names(list[0]));
		list[0].performItemClick(list[0].getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(2131298205).performClick();
		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(6, shadow.getResultCode());
		FileEntity target = (FileEntity) shadow.getResultIntent().getSerializableExtra("com.zalsatec.intent.extra.MOVE_COPY_DESTINATION");
		assertEquals("/Archive", target.path);

		File moved = new File(data.getRoot(), "files/self/1001/Archive/a.txt");
		new FileOperationHelperBase(activity, null).moveFiles(List.of(file), target, false);
		idleUntil(moved::isFile);
		assertFalse(new File(data.getRoot(), "files/self/1001/a.txt").exists());
	}

	@Test
	public void folderCreatedFromTheMoveScreenIsListedThere() throws Exception {
		FileEntity file = rootFile("a.txt");
		FileEntity root = new FileEntity();
		root.path = "/";
		root.pathType = "self";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveOrCopyPositionActivity.class);
		intent.putExtra("isMove", false);
		intent.putExtra("com.zalsatec.intent.extra.PATH_TYPE", "self");
		intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_SOURCE_FILE", root);
		intent.putExtra("com.zalsatec.intent.extra.MOVE_COPY_OPERATION_FILE", file);
		final Activity activity = Robolectric.buildActivity(MoveOrCopyPositionActivity.class, intent).setup().get();
		final ListView[] list = new ListView[1];
		idleUntil(() -> (list[0] = activity.findViewById(com.zalsatec.R.id.chose_position_listview)) != null && list[0].getCount() > 0);

		// "new folder", a name typed into the dialog, OK
		activity.findViewById(2131297824).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(com.zalsatec.R.id.folder_name)).setText("Plans");
		dialog.getPositiveButton().performClick();
		idleUntil(() -> list[0].getCount() == 2);

		assertTrue(new File(data.getRoot(), "files/self/1001/Plans").isDirectory());
		assertEquals(List.of("Archive", "Plans"), names(list[0]));
	}
}
