package com.zalsatec.filepublishmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.filepublishmodule.controller.ProcessDetailActivity;
import com.zalsatec.filepublishmodule.controller.ProcessSelectActivity;
import com.zalsatec.filepublishmodule.controller.PublishLaunchReasultActivity;
import com.zalsatec.filepublishmodule.controller.PublishTransportListActivity;
import com.zalsatec.filepublishmodule.model.ProcessEntity;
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
 * J27 publish flows: the flow picker lists the flows open to the user, a flow's details show its
 * approvers, Create starts an approval of the chosen flow and moves on to its file list, where the
 * chosen box file is added and the request is submitted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class PublishFlowJobTest {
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
		// three flows: one for everyone, one only for alice (1002), one only for demo (1001)
		Files.write(new File(data.getRoot(), "state.json").toPath(), ("{\"publish_flows\":["
				+ "{\"id\":11,\"name\":\"Quarterly reports\",\"approveMod\":0,\"approvers\":[\"1002\"],\"path\":\"/Reports\",\"applicableUsers\":\"\"},"
				+ "{\"id\":12,\"name\":\"Press releases\",\"approveMod\":0,\"approvers\":[\"1001\"],\"path\":\"/Press\",\"applicableUsers\":\"1002\"},"
				+ "{\"id\":13,\"name\":\"Contracts\",\"approveMod\":1,\"approvers\":[\"1001\",\"1002\"],\"path\":\"/Contracts\",\"applicableUsers\":\"1001\"}],"
				// a publish request demo started from the first flow, with no files yet
				+ "\"publish_approvals\":{\"900\":{\"id\":900,\"name\":\"Quarterly reports\",\"flow_id\":\"11\",\"applicant\":\"1001\",\"status\":0}}}").getBytes());
		File reports = new File(data.getRoot(), "files/ent/Reports");
		reports.mkdirs();
		Files.write(new File(reports, "q3.txt").toPath(), "third quarter".getBytes());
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

	private static List<String> texts(ListView list, int id) {
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	@Test
	public void pickerListsTheUsersFlowsAndCreateOpensTheChosenFlowsFileList() throws Exception {
		FileEntity file = new FileEntity();
		file.name = "q3.pdf";
		Intent intent = new Intent().putExtra("select_box_file", file);
		ProcessSelectActivity activity = Robolectric.buildActivity(ProcessSelectActivity.class, intent).setup().get();
		final ListView list = activity.findViewById(R.id.lv_process);
		idleUntil(() -> list.getCount() > 0);
		assertEquals(List.of("Quarterly reports", "Contracts"), texts(list, R.id.tv_process_name));
		View create = activity.findViewById(R.id.btn_create_publish);
		assertFalse(create.isEnabled());

		list.performItemClick(list.getChildAt(1), 1, 13);
		assertTrue(create.isEnabled());
		create.performClick();
		idleUntil(activity::isFinishing);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PublishTransportListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Contracts", next.getStringExtra("approval_name"));
		assertTrue(next.getLongExtra("approval_id", 0) > 0);
		assertEquals(13, ((ProcessEntity) next.getSerializableExtra("approval")).getId());
		assertEquals("q3.pdf", ((FileEntity) next.getSerializableExtra("select_box_file")).name);
	}

	@Test
	public void flowDetailShowsItsFolderAndApprovers() throws Exception {
		Intent intent = new Intent().putExtra("select_process_id", 13L);
		ProcessDetailActivity activity = Robolectric.buildActivity(ProcessDetailActivity.class, intent).setup().get();
		final TextView name = activity.findViewById(R.id.tv_mark);
		idleUntil(() -> name.getText().length() > 0);
		assertEquals("Contracts", name.getText().toString());
		assertEquals("/Contracts", ((TextView) activity.findViewById(R.id.tv_save_directory)).getText().toString());
		assertEquals(List.of("Demo User", "Alice"), texts(activity.findViewById(R.id.lv_approver), R.id.tv_approver_name));
	}

	@Test
	public void fileListAddsTheChosenBoxFileAndSubmitsTheRequest() throws Exception {
		FileEntity file = new FileEntity();
		file.neid = server.state().neidOf("1", "/Reports/q3.txt");
		file.nsid = "1";
		file.name = "q3.txt";
		ProcessEntity flow = new ProcessEntity();
		flow.setId(11);
		Intent intent = new Intent().putExtra("select_box_file", file).putExtra("approval_id", 900L)
				.putExtra("approval_name", "Quarterly reports").putExtra("approval", flow);
		PublishTransportListActivity activity = Robolectric.buildActivity(PublishTransportListActivity.class, intent).setup().get();
		assertEquals("Quarterly reports", ((TextView) activity.findViewById(R.id.tv_process_name)).getText().toString());
		final ListView list = activity.findViewById(R.id.process_listview);
		idleUntil(() -> list.getCount() == 1);
		assertEquals(List.of("q3.txt"), texts(list, R.id.title));

		View commit = activity.findViewById(R.id.btn_commit_publish);
		assertTrue(commit.isEnabled());
		commit.performClick();
		idleUntil(activity::isFinishing);
		assertEquals(PublishLaunchReasultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, server.state().publishApprovals().getJSONObject("900").getIntValue("status"));
	}
}
