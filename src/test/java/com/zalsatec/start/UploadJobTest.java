package com.zalsatec.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.zalsatec.AppContext;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.popup.UploadHelper;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.transmission.internal.TransmissionService;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.activity.ChoseUploadPositionActivity;
import com.zalsatec.uploadmodule.controller.activity.LocalFileQuickPreviewActivity;
import com.zalsatec.uploadmodule.controller.activity.MediaFileUploadActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * J16 upload from the device: on the upload screen (ChoseUploadPositionActivity with its folder
 * list) the user ticks two local files and confirms; the server's duplicate check finds one name
 * taken in the target folder, the user keeps both, and both files go up (the taken one under its
 * free name) while the file already there stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class UploadJobTest {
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
	public void tickedFilesGoUpAndATakenNameIsKeptBesideTheOldFile() throws Exception {
		File remote = new File(data.getRoot(), "server/files/self/1001");
		Files.write(new File(remote, "a.txt").toPath(), "first".getBytes());
		File phone = data.newFolder("phone");
		Files.write(new File(phone, "a.txt").toPath(), "second".getBytes());
		Files.write(new File(phone, "b.txt").toPath(), "bee".getBytes());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseUploadPositionActivity.class);
		intent.putExtra("box_intent_fileentity", selfRoot());
		intent.putExtra("mount_point", phone.getPath());
		final Activity activity = Robolectric.buildActivity(ChoseUploadPositionActivity.class, intent).setup().get();

		ListView list = activity.findViewById(R.id.chose_upload_listview);
		assertEquals(2, list.getCount());
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		list.performItemClick(list.getChildAt(0), 0, 0);
		list.performItemClick(list.getChildAt(1), 1, 0);
		activity.findViewById(R.id.sure).performClick();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

		idleUntil(() -> new File(remote, "a(1).txt").isFile() && new File(remote, "b.txt").isFile());
		assertArrayEquals("second".getBytes(), Files.readAllBytes(new File(remote, "a(1).txt").toPath()));
		assertArrayEquals("first".getBytes(), Files.readAllBytes(new File(remote, "a.txt").toPath()));
		assertTrue(activity.isFinishing());
	}

	/**
	 * Quick view of a local file shared into the app (the extras MainActivity hands on for share
	 * scene 2): once the space has room the file goes up, under a time-stamped name, into the
	 * space's mobile-files folder, and the uploaded copy is opened for viewing.
	 */
	@Test
	public void sharedLocalFileGoesUpToTheMobileFolderAndOpensForViewing() throws Exception {
		File remote = new File(data.getRoot(), "server/files/self/1001/\u79fb\u52a8\u7aef\u6587\u4ef6");
		remote.mkdirs();
		File shared = new File(data.newFolder("phone"), "memo.txt");
		Files.write(shared.toPath(), "quick view".getBytes());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		ContextBase.isLogin = true;
		PreferenceStore.getInstance().setOnlyWifi(ContextBase.userId, false);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalFileQuickPreviewActivity.class);
		intent.putExtra("box.intent.share.to.box", true);
		intent.putStringArrayListExtra("box.intent.share.to.box.paths", new ArrayList<>(List.of(shared.getPath())));
		intent.putExtra("box.intent.share.scene.type", 2);
		final Activity activity = Robolectric.buildActivity(LocalFileQuickPreviewActivity.class, intent).setup().get();

		assertEquals("memo.txt", ((TextView) activity.findViewById(R.id.name_text)).getText().toString());
		idleUntil(activity::isFinishing);
		File[] uploaded = remote.listFiles();
		assertEquals(1, uploaded.length);
		assertTrue(uploaded[0].getName(), uploaded[0].getName().matches("memo_\\d+\\.txt"));
		assertArrayEquals("quick view".getBytes(), Files.readAllBytes(uploaded[0].toPath()));
		assertTrue(shadowOf(activity).getNextStartedActivity() != null);
	}

	/** The device's media store as the picture grid queries it: one row a file under pictures. */
	public static class MediaStoreRows extends ContentProvider {
		static final List<File> pictures = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "date_added", "media_type"});
			for (File picture : pictures) {
				rows.addRow(new Object[]{rows.getCount() + 1, picture.getPath(), picture.lastModified() / 1000, 1});
			}
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Pictures from the "+" menu: the gallery entry opens the picture grid (MediaFileUploadActivity)
	 * on the device's pictures grouped by day; the picture ticked there goes up into the folder.
	 */
	@Test
	public void pictureTickedInTheGridGoesUpIntoTheFolder() throws Exception {
		File picture = new File(data.newFolder("DCIM"), "cat.jpg");
		Files.write(picture.toPath(), new byte[]{1, 2, 3});
		MediaStoreRows.pictures.add(picture);
		Robolectric.setupContentProvider(MediaStoreRows.class, "media");
		Activity files = Robolectric.buildActivity(Activity.class).setup().get();
		UploadHelper.handleUploadEvent(files, null, new TypedValue(25), selfRoot(), null, null, 0, null);
		final Activity activity = Robolectric.buildActivity(MediaFileUploadActivity.class, shadowOf(files).getNextStartedActivity()).setup().get();

		final RecyclerView grid = activity.findViewById(R.id.rv_all_pic_list);
		idleUntil(() -> grid.getAdapter().getItemCount() == 2);
		grid.measure(1080, 1920);
		grid.layout(0, 0, 1080, 1920);
		grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox).performClick();
		activity.findViewById(R.id.sure).performClick();

		File remote = new File(data.getRoot(), "server/files/self/1001/cat.jpg");
		idleUntil(remote::isFile);
		assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(remote.toPath()));
		assertTrue(activity.isFinishing());
	}
}
