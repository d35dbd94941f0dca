package com.zalreren.previewmudule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zalreren.previewmudule.controller.activity.PackageExtractActivity;
import com.zalreren.previewmudule.controller.activity.PreviewOWAActivity;
import com.zalreren.previewmudule.controller.activity.PreviewTXTActivity;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.start.AppDriver;
import com.zalsatec.webview.BoxWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * J19 preview a server file: a text file of the replacement server, opened with the bundle the file
 * list hands to ActivityRouter.openFileOrPreview, passes Preview_MainActivity's policy check, opens
 * in PreviewTXTActivity, and the page its web view loads (the server's conversion) holds the text.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTextJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/notes.txt").toPath(), "Meeting at nine".getBytes());
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		DatabaseManager.init(new com.zalsatec.model.database.TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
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

	@Test
	public void textFileOfTheServerShowsItsTextInThePreview() throws Exception {
		final FileEntity[] file = {null};
		GetMetadataRequest request = new GetMetadataRequest();
		request.setParams("/notes.txt", "ent");
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				FileEntity entity = FileEntity.fromJson(response);
				FileEntityHelper.compute(entity);
				file[0] = entity;
			}
		});
		idleUntil(() -> file[0] != null);

		Bundle bundle = new Bundle();
		bundle.putSerializable("box_intent_preview_file", file[0]);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Preview_MainActivity.class).putExtras(bundle);
		Activity shown = app.settle(app.start(intent), 3000);
		assertEquals(PreviewTXTActivity.class, shown.getClass());

		BoxWebView web = shown.findViewById(R.id.webview);
		idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		String url = shadowOf(web).getLastLoadedUrl();
		assertNotNull("the preview loaded no page", url);
		try (InputStream in = new URL(url).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(page, page.contains("Meeting at nine"));
		}
	}

	/** The metadata of a file of the enterprise space, as the file list holds it. */
	private FileEntity serverFile(String path) throws Exception {
		final FileEntity[] file = {null};
		GetMetadataRequest request = new GetMetadataRequest();
		request.setParams(path, "ent");
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				FileEntity entity = FileEntity.fromJson(response);
				FileEntityHelper.compute(entity);
				file[0] = entity;
			}
		});
		idleUntil(() -> file[0] != null);
		return file[0];
	}

	private Activity preview(FileEntity file) throws Exception {
		Bundle bundle = new Bundle();
		bundle.putSerializable("box_intent_preview_file", file);
		return app.settle(app.start(new Intent(RuntimeEnvironment.getApplication(), Preview_MainActivity.class).putExtras(bundle)), 3000);
	}

	/**
	 * An office file goes to PreviewOWAActivity; its edit record is defined from the server's
	 * version, and a local copy (kept by an earlier download) that differs is reported.
	 */
	@Test
	public void officeFileOpensInTheOfficePreviewAndAChangedLocalCopyIsReported() throws Exception {
		Files.write(new File(data.getRoot(), "files/ent/report.docx").toPath(), "server version".getBytes());
		FileEntity file = serverFile("/report.docx");
		File local = data.newFile("report.docx");
		Files.write(local.toPath(), "edited on the device".getBytes());
		TaskRelation relation = new TaskRelation();
		relation.userId = ContextBase.userId;
		relation.fileName = "report.docx";
		relation.localPath = local.getPath();
		relation.remotePath = file.path;
		relation.pathType = file.pathType;
		relation.insert();

		Activity shown = preview(file);
		assertEquals(PreviewOWAActivity.class, shown.getClass());
		assertEquals(file.hash, EditDataRecord.findByPathTypeAndNeid(file.path, file.pathType, file.neid).hash);
		Dialog conflict = ShadowDialog.getLatestDialog();
		assertTrue(conflict.isShowing());
		assertEquals(shown.getString(R.string.local_file_changed),
				((TextView) conflict.findViewById(R.id.tv_conflict_message)).getText().toString());
	}

	/** With package extraction on, a zip archive opens in PackageExtractActivity, which lists its top entries. */
	@Test
	public void archiveOpensInThePackageScreenListingItsEntries() throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(data.getRoot(), "files/ent/bundle.zip")))) {
			zip.putNextEntry(new ZipEntry("docs/a.txt"));
			zip.write("a".getBytes());
			zip.putNextEntry(new ZipEntry("readme.txt"));
			zip.write("read me".getBytes());
		}
		PreferenceStore.getInstance().setExtractPkg(true);

		Activity shown = preview(serverFile("/bundle.zip"));
		assertEquals(PackageExtractActivity.class, shown.getClass());
		ListView list = shown.findViewById(R.id.listview_file_list);
		idleUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("/docs", ((com.zalsatec.baselibrary.model.RemoteFile) list.getAdapter().getItem(0)).path);
		assertEquals("/readme.txt", ((com.zalsatec.baselibrary.model.RemoteFile) list.getAdapter().getItem(1)).path);
	}
}
