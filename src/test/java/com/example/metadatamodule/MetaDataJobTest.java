package com.example.metadatamodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.metadatamodule.controller.MetaDataMainActivity;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.start.StartTestApp;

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
 * J36 metadata: the metadata screen of a file lists the templates on it with their fields'
 * values, as the server holds them, and offers Add to a user who may edit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class MetaDataJobTest {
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
		// two templates; file 4242 carries the contract one
		Files.write(new File(data.getRoot(), "state.json").toPath(), ("{\"metadata_templates\":["
				+ "{\"templateId\":7,\"templateName\":\"Contract\",\"templateRemark\":\"Signed papers\",\"metadatas\":["
				+ "{\"metadataId\":1,\"metadataName\":\"Party\",\"metadataType\":\"text\"},"
				+ "{\"metadataId\":2,\"metadataName\":\"Amount\",\"metadataType\":\"number\"}]},"
				+ "{\"templateId\":8,\"templateName\":\"Invoice\",\"metadatas\":[]}],"
				+ "\"metadata_values\":{\"4242\":{\"7\":{\"1\":\"ACME\",\"2\":\"1200\"}}}}").getBytes());
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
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

	@Test
	public void mainScreenListsTheFilesTemplatesWithTheirValues() throws Exception {
		FileEntity file = new FileEntity();
		file.neid = 4242L;
		file.nsid = "1";
		file.path = "/Reports/contract.pdf";
		Intent intent = new Intent().putExtra("metadata_file", file);
		MetaDataMainActivity activity = Robolectric.buildActivity(MetaDataMainActivity.class, intent).setup().get();
		final RecyclerView list = activity.findViewById(R.id.rcl_info);
		idleUntil(() -> list.getAdapter().getItemCount() > 0);
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		View row = list.getChildAt(0);
		assertEquals("Contract", ((TextView) row.findViewById(R.id.tv_template_name)).getText().toString());
		ViewGroup fields = row.findViewById(R.id.ll_metadata_fields);
		List<String> lines = new ArrayList<>();
		for (int i = 0; i < fields.getChildCount(); i++) {
			lines.add(((TextView) fields.getChildAt(i)).getText().toString());
		}
		assertEquals(List.of("Party: ACME", "Amount: 1200"), lines);
		assertEquals(1, list.getAdapter().getItemCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add).getVisibility());
	}
}
