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
import android.widget.TextView;

import com.zalreren.previewmudule.controller.activity.PreviewOWAActivity;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * J19 preview an office file: a .docx of the replacement server, opened with the file list's
 * bundle, goes through Preview_MainActivity to PreviewOWAActivity; a local copy of it (kept by an
 * earlier download) that differs from the server's version is reported in the conflict dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewOfficeJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/report.docx").toPath(), "server version".getBytes());
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		DatabaseManager.init(new com.zalsatec.model.database.TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
	}

	@After
	public void stop() {
		ContextBase.isLogin = false;
		app.stop();
	}

	@Test
	public void officeFileOpensInTheOfficePreviewAndAChangedLocalCopyIsReported() throws Exception {
		final FileEntity[] file = {null};
		GetMetadataRequest request = new GetMetadataRequest();
		request.setParams("/report.docx", "ent");
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				FileEntity entity = FileEntity.fromJson(response);
				FileEntityHelper.compute(entity);
				file[0] = entity;
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (file[0] == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertNotNull(file[0]);
		File local = data.newFile("report.docx");
		Files.write(local.toPath(), "edited on the device".getBytes());
		TaskRelation relation = new TaskRelation();
		relation.userId = ContextBase.userId;
		relation.fileName = "report.docx";
		relation.localPath = local.getPath();
		relation.remotePath = file[0].path;
		relation.pathType = file[0].pathType;
		relation.insert();

		Bundle bundle = new Bundle();
		bundle.putSerializable("box_intent_preview_file", file[0]);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Preview_MainActivity.class).putExtras(bundle);
		Activity shown = app.settle(app.start(intent), 3000);
		assertEquals(PreviewOWAActivity.class, shown.getClass());

		EditDataRecord record = EditDataRecord.findByPathTypeAndNeid(file[0].path, file[0].pathType, file[0].neid);
		assertEquals(file[0].hash, record.hash);
		Dialog conflict = ShadowDialog.getLatestDialog();
		assertNotNull("no conflict dialog", conflict);
		assertTrue(conflict.isShowing());
		assertEquals(shown.getString(R.string.local_file_changed),
				((TextView) conflict.findViewById(R.id.tv_conflict_message)).getText().toString());
	}
}
