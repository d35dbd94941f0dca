package com.zalreren.previewmudule.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivato.android.BrivatoCadFilesActivity;
import com.zalreren.previewmudule.Preview_MainActivity;
import com.zalreren.previewmudule.R;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.start.AppDriver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * J19 preview a CAD drawing: a .dwg opened as the file list opens it reaches PreviewCADActivity,
 * which shows the name and the file icon only, hands the local copy to the CAD SDK's viewer and
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewCADJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;
	private FileEntity plan;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/plan.dwg").toPath(), "AC1027".getBytes());
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		DatabaseManager.init(new com.zalsatec.model.database.TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
		PreferenceStore.getInstance().setCadCanView(true);
		GetMetadataRequest request = new GetMetadataRequest();
		request.setParams("/plan.dwg", "ent");
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				plan = FileEntity.fromJson(response);
				FileEntityHelper.compute(plan);
			}
		});
		idleUntil(() -> plan != null);
	}

	@After
	public void stop() {
		app.stop();
	}

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Opens the drawing through Preview_MainActivity and lets the CAD screen run until it closes. */
	private Activity open(boolean onlyPreview) throws Exception {
		Bundle bundle = new Bundle();
		bundle.putSerializable("box_intent_preview_file", plan);
		bundle.putBoolean("box_intent_preview_isOnlyPreview", onlyPreview);
		Activity main = app.start(new Intent(RuntimeEnvironment.getApplication(), Preview_MainActivity.class).putExtras(bundle));
		Intent[] next = {null};
		idleUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
		Activity cad = app.start(next[0]);
		assertEquals(PreviewCADActivity.class, cad.getClass());
		idleUntil(cad::isFinishing);
		assertTrue(cad.isFinishing());
		return cad;
	}

	private File localCopy(File file) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), "AC1027".getBytes());
		return file;
	}

	@Test
	public void downloadedDrawingShowsNameAndIconAndGoesToTheViewer() throws Exception {
		File local = localCopy(new File(PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId), "ent/plan.dwg"));
		Activity cad = open(false);
		assertEquals("plan.dwg", ((TextView) cad.findViewById(R.id.document_name)).getText().toString());
		assertEquals(View.VISIBLE, cad.findViewById(R.id.rl_error_empty_file).getVisibility());
		Intent viewer = shadowOf(cad).getNextStartedActivity();
		assertEquals(BrivatoCadFilesActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(local.getAbsolutePath(), viewer.getStringExtra("fileName"));
	}

	@Test
	public void drawingWithoutLocalCopyOnlyToasts() throws Exception {
		Activity cad = open(false);
		assertNull(shadowOf(cad).getNextStartedActivity());
		assertEquals(cad.getString(R.string.error_opentxt_noexist), ShadowToast.getTextOfLatestToast());
	}

	/** Without download right the CAD cache copy is read, unless the caller asked for preview only. */
	@Test
	public void previewOnlyRightReadsTheCadCacheUnlessOpenedAsOnlyPreview() throws Exception {
		plan.accessMode = PermissionFlags.PREVIEW;
		File cache = localCopy(new File(FileSizeUtil.getCadCachePath(RuntimeEnvironment.getApplication(), plan.path)));
		File local = localCopy(new File(PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId), "ent/plan.dwg"));
		assertEquals(cache.getAbsolutePath(), shadowOf(open(false)).getNextStartedActivity().getStringExtra("fileName"));
		assertEquals(local.getAbsolutePath(), shadowOf(open(true)).getNextStartedActivity().getStringExtra("fileName"));
	}
}
