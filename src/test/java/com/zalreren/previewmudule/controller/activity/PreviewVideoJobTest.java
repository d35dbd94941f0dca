package com.zalreren.previewmudule.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalreren.previewmudule.Preview_MainActivity;
import com.zalreren.previewmudule.R;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.ReplacementServer;

/**
 * J19 preview a server file: a video of the replacement server larger than the server's online
 * preview limit (config.json "preview_size_limit", here 1 MB) opens in PreviewVideoActivity, which
 * asks metadata/previewlimit and shows the limit in MB with no refresh button.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewVideoJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/trip.mp4").toPath(), new byte[2 * 1024 * 1024]);
		// the server's settings with a 1 MB preview limit
		ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt")).stop();
		File config = new File(data.getRoot(), "config.json");
		JSONObject settings = JSON.parseObject(new String(Files.readAllBytes(config.toPath())));
		settings.put("preview_size_limit", 1024 * 1024);
		Files.write(config.toPath(), settings.toJSONString().getBytes());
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
	public void videoOverThePreviewLimitShowsTheLimitWithoutRetry() throws Exception {
		final FileEntity[] trip = {null};
		GetMetadataRequest request = new GetMetadataRequest();
		request.setParams("/trip.mp4", "ent");
		RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
			@Override
			public void onSuccess(int code, org.json.JSONObject response) {
				trip[0] = FileEntity.fromJson(response);
				FileEntityHelper.compute(trip[0]);
			}
		});
		idleUntil(() -> trip[0] != null);

		Bundle bundle = new Bundle();
		bundle.putSerializable("box_intent_preview_file", trip[0]);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Preview_MainActivity.class).putExtras(bundle);
		Activity shown = app.settle(app.start(intent), 3000);
		assertEquals(PreviewVideoActivity.class, shown.getClass());
		TextView error = shown.findViewById(R.id.tv_load_error);
		idleUntil(() -> shown.findViewById(R.id.ll_error_view).getVisibility() == View.VISIBLE);
		assertEquals("Videos over 1.0 MB cannot be played online", error.getText().toString());
		assertEquals(View.GONE, shown.findViewById(R.id.refresh_loading).getVisibility());
	}
}
