package com.zalsatec.classificationmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.classificationmodule.controller.ClassificationBorrowingActivity;
import com.zalsatec.classificationmodule.controller.ClassificationManagementActivity;
import com.zalsatec.controller.fragment.FileFragment;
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
 * J29 security classification, from the launcher: Alice signs in; her file's more menu in the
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

	private static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Taps the item of that title in plan.txt's more menu in the files tab; returns the screen it opens. */
	private Activity fileMenu(Activity main, int title) throws Exception {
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
		assertEquals("plan.txt", ((FileEntity) files.getAdapter().getItem(0 + files.getHeaderViewsCount())).name);
		files.getAdapter().getView(0 + files.getHeaderViewsCount(), null, files).findViewById(R.id.file_row_more).performClick();
		FileListMoreMenListView menu = screen.findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
		List<String> titles = new ArrayList<>();
		until(() -> {
			titles.clear();
			for (int i = 0; i < menu.getAdapter().getCount(); i++) {
				titles.add(((MenuItem) menu.getAdapter().getItem(i)).title);
			}
			return titles.contains(main.getString(title));
		});
		menu.performItemClick(null, titles.indexOf(main.getString(title)), 0);
		return app.settle(main, 1500);
	}

	@Test
	public void aLevelIsSetAndABorrowingIsAskedForFromTheFileMenu() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		long neid = app.server.state().neidOf("1", "/plan.txt");

		ClassificationManagementActivity levels = (ClassificationManagementActivity) fileMenu(main, R.string.classification_management);
		RecyclerView list = levels.findViewById(R.id.recycler_view);
		until(() -> list.getAdapter().getItemCount() == 3);
		list.measure(0, 0);
		list.layout(0, 0, 1080, 1920);
		RecyclerView.ViewHolder secret = list.findViewHolderForAdapterPosition(2);
		assertEquals("Secret", ((TextView) secret.itemView.findViewById(R.id.tv_tag_name)).getText().toString());
		secret.itemView.performClick();
		levels.findViewById(R.id.titlebar_righttext).performClick();
		until(levels::isFinishing);
		assertEquals(Integer.valueOf(3), app.server.state().fileSecretLevel(neid));

		ClassificationBorrowingActivity borrow = (ClassificationBorrowingActivity) fileMenu(main, R.string.classification_borrowing);
		borrow.findViewById(R.id.ll_download_option).performClick();
		((EditText) borrow.findViewById(R.id.et_info).findViewById(R.id.et_input)).setText("for the audit");
		borrow.findViewById(R.id.btn_apply).performClick();
		until(borrow::isFinishing);
		JSONObject approvals = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()))).getJSONObject("approvals");
		assertEquals(1, approvals.size());
		JSONObject asked = approvals.getJSONObject(approvals.keySet().iterator().next());
		assertEquals("9", asked.getString("action_type"));
		assertEquals("1002", asked.getString("applicant"));
		assertEquals("for the audit", asked.getString("appli_comment"));
		assertEquals("[\"1001\"]", asked.getJSONArray("approvers").toJSONString());
	}
}
