package com.zalsatec.classificationmodule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.classificationmodule.controller.ClassificationBorrowingActivity;
import com.zalsatec.classificationmodule.controller.ClassificationManagementActivity;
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

/**
 * Security classification, from the launcher: Alice signs in; her file's more menu in the
 * files tab offers the secret-level items (the server has borrowing and downgrade policies). The
 * level she picks on the management screen is held by the server for the file; a borrowing asked
 * for with a typed reason becomes a classification approval on the server, waiting for Demo.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/plan.txt").toPath(), "plan".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Taps the item of that title in plan.txt's more menu in the files tab; returns the screen it opens. */
	private Activity fileMenu(Activity main, int title) throws Exception {
		FilesTab files = new FilesTab(app, main, 1);
		assertEquals("plan.txt", ((FileEntity) files.list.getAdapter().getItem(0 + files.list.getHeaderViewsCount())).name);
		FileListMoreMenListView menu = files.menuOf("plan.txt");
		FilesTab.waitUntil(() -> FilesTab.titles(menu).contains(main.getString(title)));
		return files.tap(menu, main.getString(title));
	}

	@Test
	public void aLevelIsSetAndABorrowingIsAskedForFromTheFileMenu() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		long neid = app.server.state().neidOf("1", "/plan.txt");

		ClassificationManagementActivity levels = (ClassificationManagementActivity) fileMenu(main, R.string.classification_management);
		RecyclerView list = levels.findViewById(R.id.recycler_view);
		FilesTab.waitUntil(() -> list.getAdapter().getItemCount() == 3);
		list.measure(0, 0);
		list.layout(0, 0, 1080, 1920);
		RecyclerView.ViewHolder secret = list.findViewHolderForAdapterPosition(2);
		assertEquals("Secret", ((TextView) secret.itemView.findViewById(R.id.tv_tag_name)).getText().toString());
		secret.itemView.performClick();
		levels.findViewById(R.id.titlebar_righttext).performClick();
		FilesTab.waitUntil(levels::isFinishing);
		assertEquals(Integer.valueOf(3), app.server.state().fileSecretLevel(neid));

		ClassificationBorrowingActivity borrow = (ClassificationBorrowingActivity) fileMenu(main, R.string.classification_borrowing);
		borrow.findViewById(R.id.ll_download_option).performClick();
		((EditText) borrow.findViewById(R.id.et_info).findViewById(R.id.et_input)).setText("for the audit");
		borrow.findViewById(R.id.btn_apply).performClick();
		FilesTab.waitUntil(borrow::isFinishing);
		JSONObject approvals = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()))).getJSONObject("approvals");
		assertEquals(1, approvals.size());
		JSONObject asked = approvals.getJSONObject(approvals.keySet().iterator().next());
		assertEquals("9", asked.getString("action_type"));
		assertEquals("1002", asked.getString("applicant"));
		assertEquals("for the audit", asked.getString("appli_comment"));
		assertEquals("[\"1001\"]", asked.getJSONArray("approvers").toJSONString());
	}
}
