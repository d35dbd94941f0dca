package com.zalsatec.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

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
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.transmission.internal.TransmissionService;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.activity.ShareUploadPositionActivity;
import com.zalsatec.uploadmodule.controller.activity.ViewUploadBoxActivity;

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
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * J18 a file shared into the app from another app: MainActivity hands its path to the upload box
 * (ViewUploadBoxActivity), which offers the folder the user uploaded to last time; a tap on the
 * upload button sends the file there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class ShareIntoAppJobTest {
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
		TransmissionService service = Robolectric.buildService(TransmissionService.class).create().get();
		ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), TransmissionService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service.onBind(null));
		shadowOf(Looper.getMainLooper()).idle();
		TransmissionManager.getInstance().onServiceConnected(name, service.onBind(null));
	}

	@After
	public void stop() {
		ContextBase.isLogin = false;
		TransmissionManager.getInstance().release(true);
		server.stop();
	}

	/** The personal space's root folder as the file list loads it (with its rights). */
	private FileEntity selfRoot() throws InterruptedException {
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
	public void sharedFileGoesUpIntoTheFolderUsedLastTime() throws Exception {
		File phone = data.newFolder("phone");
		File shared = new File(phone, "photo.txt");
		Files.write(shared.toPath(), "shared from another app".getBytes());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ContextBase.isLogin = true;
		PreferenceStore.getInstance().setUserLastUploadPath(ContextBase.userId, selfRoot());
		// the extras MainActivity hands on for a file shared into the app
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewUploadBoxActivity.class);
		intent.putExtra("box.intent.share.to.box", true);
		intent.putStringArrayListExtra("box.intent.share.to.box.paths", new ArrayList<>(List.of(shared.getPath())));
		final Activity activity = Robolectric.buildActivity(ViewUploadBoxActivity.class, intent).setup().get();

		assertEquals("photo.txt", ((TextView) activity.findViewById(R.id.upload_fileName)).getText().toString());
		idleUntil(() -> activity.findViewById(R.id.sure).isEnabled());
		activity.findViewById(R.id.sure).performClick();

		File remote = new File(data.getRoot(), "server/files/self/1001/photo.txt");
		idleUntil(remote::isFile);
		assertArrayEquals("shared from another app".getBytes(), Files.readAllBytes(remote.toPath()));
		assertTrue(activity.isFinishing());
	}

	/**
	 * The share's upload position picker (ShareUploadPositionActivity, started with the shared
	 * paths and the space): it lists the space's folders, a tap opens one, confirming uploads
	 * the shared file into it.
	 */
	@Test
	public void sharedFileGoesUpIntoTheFolderPickedInTheList() throws Exception {
		new File(data.getRoot(), "server/files/self/1001/Inbox").mkdirs();
		File shared = new File(data.newFolder("phone"), "note.txt");
		Files.write(shared.toPath(), "picked folder".getBytes());
		selfRoot();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareUploadPositionActivity.class);
		intent.putExtra("com.zalsatec.intent.extra.PATH_TYPE", "self");
		intent.putStringArrayListExtra("box.intent.share.to.box.paths", new ArrayList<>(List.of(shared.getPath())));
		final Activity activity = Robolectric.buildActivity(ShareUploadPositionActivity.class, intent).setup().get();

		final ListView list = activity.findViewById(R.id.chose_position_listview);
		idleUntil(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.sure).performClick();

		File remote = new File(data.getRoot(), "server/files/self/1001/Inbox/note.txt");
		idleUntil(remote::isFile);
		assertArrayEquals("picked folder".getBytes(), Files.readAllBytes(remote.toPath()));
		assertTrue(activity.isFinishing());
	}

	/**
	 * The preview module's copy of the picker, asked only for a place (box_intent_is_chose_upload_path):
	 * the folder opened in the list goes back to the caller and nothing is uploaded.
	 */
	@Test
	public void folderPickedInThePreviewPickerGoesBackToTheCaller() throws Exception {
		new File(data.getRoot(), "server/files/self/1001/Inbox").mkdirs();
		selfRoot();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalreren.previewmudule.controller.activity.ShareUploadPositionActivity.class);
		intent.putExtra("com.zalsatec.intent.extra.PATH_TYPE", "self");
		intent.putExtra("box_intent_is_chose_upload_path", true);
		final Activity activity = Robolectric.buildActivity(com.zalreren.previewmudule.controller.activity.ShareUploadPositionActivity.class, intent).setup().get();

		final ListView list = activity.findViewById(R.id.chose_position_listview);
		idleUntil(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.sure).performClick();

		assertTrue(activity.isFinishing());
		FileEntity picked = (FileEntity) shadowOf(activity).getResultIntent().getSerializableExtra("box_intent_fileentity");
		assertEquals("/Inbox", picked.path);
	}
}
