package com.zalsatec.filepublishmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.fragment.FileFragment;
import com.zalsatec.filepublishmodule.controller.ProcessSelectActivity;
import com.zalsatec.filepublishmodule.controller.PublishLaunchReasultActivity;
import com.zalsatec.filepublishmodule.controller.PublishTransportListActivity;
import com.zalsatec.start.AppDriver;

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
import java.util.function.BooleanSupplier;

/**
 * J27 publish flows, from the launcher: Alice signs in (publishing is on in the account's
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

	private static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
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
		main.findViewById(R.id.radio_tab_first).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View screen = null;
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FileFragment && !f.isHidden()) {
				screen = ((FileFragment) f).getFileBrowserFragment().getView();
			}
		}
		ListView files = screen.findViewById(android.R.id.list);
		until(() -> files.getAdapter() != null && files.getAdapter().getCount() == 1 + files.getHeaderViewsCount());
		assertEquals("q3.txt", ((FileEntity) files.getAdapter().getItem(0 + files.getHeaderViewsCount())).name);
		files.getAdapter().getView(0 + files.getHeaderViewsCount(), null, files).findViewById(R.id.file_row_more).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FileListMoreMenListView menu = screen.findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			titles.add(((MenuItem) menu.getAdapter().getItem(i)).title);
		}
		assertTrue(titles.toString(), titles.contains(main.getString(R.string.file_to_publish)));
		menu.performItemClick(null, titles.indexOf(main.getString(R.string.file_to_publish)), 0);

		// the flow picker: the flows open to Alice; Create starts the chosen one
		ProcessSelectActivity picker = (ProcessSelectActivity) app.until(main, ProcessSelectActivity.class, 3000);
		ListView flows = picker.findViewById(R.id.lv_process);
		until(() -> flows.getCount() > 0);
		assertEquals(List.of("Quarterly reports"), texts(flows, R.id.tv_process_name));
		flows.performItemClick(flows.getChildAt(0), 0, 11);
		picker.findViewById(R.id.btn_create_publish).performClick();

		// the request's file list holds the file; Commit submits it
		PublishTransportListActivity request = (PublishTransportListActivity) app.until(picker, PublishTransportListActivity.class, 3000);
		ListView list = request.findViewById(R.id.process_listview);
		until(() -> list.getCount() == 1);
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
