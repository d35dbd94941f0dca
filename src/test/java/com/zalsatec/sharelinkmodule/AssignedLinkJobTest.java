/*
 * The test creates a file's link, sets it to assigned users, picks two users through the server's
 * user search, and saves it. It then reads the saved link from the server's state.json, has the
 * app notify its users, and checks user 1002's activities in the live server state. Each screen is
 * followed through app.settle, and the test waits for the edit screen to come back after each
 * chooser screen closes.
 */
package com.zalsatec.sharelinkmodule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ServerState;

/**
 * Assigned sharing, from the launcher: a file's new link set to "assigned users", two users
 * picked from the server's by a search, the link saved with them and its users told of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AssignedLinkJobTest {
	/**
	 * The server writes state.json into this folder; the test reads it after saving.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void linkAssignedToTwoUsers() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "plan.txt").toPath(), "draft".getBytes());
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		Activity kinds = files.tap(files.menuOf("plan.txt"), 200120);
		kinds.findViewById(R.id.rel_common_link).performClick();
		Activity menu = app.settle(kinds, 1500);
		menu.findViewById(R.id.rel_linkInfo).performClick();
		Activity edit = app.settle(menu, 1500);
		edit.findViewById(R.id.rel_visit_mode).performClick();
		Activity modes = app.settle(edit, 1000);
		modes.findViewById(R.id.rl_visit_destine).performClick();
		// The mode screen closes once the choice is made; the rest of the test works on the edit
		// screen again.
		FilesTab.returnTo(edit, modes);
		edit.findViewById(R.id.rel_destine_user).performClick();
		Activity destine = app.settle(edit, 1000);

		ListView found = destine.findViewById(R.id.search_list);
		for (int pick = 0; pick < 2; pick++) {
			((EditText) destine.findViewById(R.id.et_input)).setText("example.com");
			// Exactly two users match, so pick 0 and then pick 1 choose two different users.
			FilesTab.waitUntil(() -> found.getAdapter().getCount() == 2);
			found.performItemClick(null, pick, pick);
		}
		assertEquals(destine.getString(R.string.text_choose_destine_num, 2), ((TextView) destine.findViewById(R.id.tv_listnum)).getText().toString());
		((TitleBar) destine.findViewById(R.id.title)).getRightTextView().performClick();
		FilesTab.returnTo(edit, destine);
		assertEquals("2", ((TextView) edit.findViewById(R.id.tv_destine_user)).getText().toString());
		edit.findViewById(R.id.tv_link_share_link).performClick();
		Activity saved = app.settle(edit, 1500);

		// Only one link was made, so the links map's first value is that link.
		JSONObject link = (JSONObject) JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()), StandardCharsets.UTF_8))
				.getJSONObject("links").values().iterator().next();
		assertEquals(3, link.getIntValue("only_staff"));
		List<String> assigned = new ArrayList<>();
		for (Object o : link.getJSONArray("assignList")) {
			assigned.add(((JSONObject) o).getString("targetValue"));
		}
		// The order follows the picks: position 0, then position 1.
		assertEquals(List.of("1001", "1002"), assigned);

		// the link's menu offers to tell its users; Alice then finds it among her activities
		FilesTab.layout(saved);
		RecyclerView ways = saved.findViewById(R.id.recy_share_the_way);
		ways.getChildAt(ways.getChildCount() - 1).performClick();
		ServerState state = app.server.state();
		FilesTab.waitUntil(() -> {
			try {
				return state.dynamics(state.userById("1002")).size() == 1;
			} catch (java.io.IOException e) {
				// The condition lambda cannot throw the checked IOException, so it is rethrown
				// unchecked.
				throw new IllegalStateException(e);
			}
		});
		// The activity names the file by its path inside files/ent.
		assertEquals("/plan.txt", state.dynamics(state.userById("1002")).get(0).getString("path"));
	}
}
