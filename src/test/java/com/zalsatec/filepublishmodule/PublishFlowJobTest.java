package com.zalsatec.filepublishmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.filepublishmodule.controller.ProcessSelectActivity;
import com.zalsatec.filepublishmodule.controller.PublishLaunchReasultActivity;
import com.zalsatec.filepublishmodule.controller.PublishTransportListActivity;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Publish flows, from the launcher: Alice signs in (publishing is on in the account's
 * switches); her file's more menu offers Publish, which opens the flow picker with the flows open
 * to her; Create starts a publish request of the chosen flow with the file, and Commit submits
 * it, for Demo, the flow's approver.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishFlowJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		// two flows: one for everyone, approved by demo (1001); one only for demo
		Files.write(new File(data.getRoot(), "state.json").toPath(), ("{\"publish_flows\":["
				+ "{\"id\":11,\"name\":\"Quarterly reports\",\"approveMod\":0,\"approvers\":[\"1001\"],\"path\":\"/Reports\",\"applicableUsers\":\"\"},"
				+ "{\"id\":13,\"name\":\"Contracts\",\"approveMod\":1,\"approvers\":[\"1001\"],\"path\":\"/Contracts\",\"applicableUsers\":\"1001\"}]}").getBytes());
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/q3.txt").toPath(), "third quarter".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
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
	public void aFileIsPublishedThroughAFlowFromItsMenu() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		FilesTab files = new FilesTab(app, main, 1);
		assertEquals("q3.txt", ((FileEntity) files.list.getAdapter().getItem(0 + files.list.getHeaderViewsCount())).name);
		Activity shown = files.tap(files.menuOf("q3.txt"), main.getString(R.string.file_to_publish));

		// the flow picker: the flows open to Alice; Create starts the chosen one
		ProcessSelectActivity picker = (ProcessSelectActivity) app.until(shown, ProcessSelectActivity.class, 3000);
		ListView flows = picker.findViewById(R.id.lv_process);
		FilesTab.waitUntil(() -> flows.getCount() > 0);
		assertEquals(List.of("Quarterly reports"), texts(flows, R.id.tv_process_name));
		flows.performItemClick(flows.getChildAt(0), 0, 11);
		picker.findViewById(R.id.btn_create_publish).performClick();

		// the request's file list holds the file; Commit submits it
		PublishTransportListActivity request = (PublishTransportListActivity) app.until(picker, PublishTransportListActivity.class, 3000);
		ListView list = request.findViewById(R.id.process_listview);
		FilesTab.waitUntil(() -> list.getCount() == 1);
		assertEquals(List.of("q3.txt"), texts(list, R.id.title));
		request.findViewById(R.id.btn_commit_publish).performClick();
		assertTrue(app.until(request, PublishLaunchReasultActivity.class, 3000) instanceof PublishLaunchReasultActivity);

		JSONObject submitted = (JSONObject) app.server.state().publishApprovals().values().iterator().next();
		assertEquals("1002", submitted.getString("applicant"));
		assertEquals("Quarterly reports", submitted.getString("name"));
		assertEquals(1, submitted.getIntValue("status"));
		assertEquals("q3.txt", submitted.getJSONArray("files").getJSONObject(0).getString("file_name"));
	}
}
