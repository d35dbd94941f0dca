/*
 * Each test lays out the replacement server's data folder, with shared files under files/ent and
 * the signed-in user's own files under files/self/1001, then drives the app through AppDriver and
 * FilesTab. The first test opens search from the tab bar's panel and checks its single hit, then
 * opens the same-name list and checks its single row. The second test fills more than one page of
 * namesakes and checks the list after one of them is locked. Each test assigns app, which the
 * @After method stops.
 */
package com.zalsatec.searchmodule;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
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
 * Search, from the launcher: the files tab's search finds a file by name in a sub-folder; the
 * file's same-file item lists the user's other file of that name.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
	/**
	 * A fresh root for each test, handed to AppDriver as the server's data folder, so no files
	 * carry over between tests.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void searchFindsAFileAndItsNamesake() throws Exception {
		File docs = new File(data.getRoot(), "files/ent/Docs");
		docs.mkdirs();
		Files.write(new File(docs, "plan.txt").toPath(), "plan".getBytes());
		Files.write(new File(data.getRoot(), "files/ent/notes.txt").toPath(), "notes".getBytes());
		// The user's own copy of plan.txt: search must leave it out, and the same-name list must
		// show it.
		new File(data.getRoot(), "files/self/1001").mkdirs();
		Files.write(new File(data.getRoot(), "files/self/1001/plan.txt").toPath(), "mine".getBytes());
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 2);

		// the tab bar's "+" panel offers Search
		files.main.findViewById(com.zalsatec.R.id.iv_app_icon).performClick();
		// The popup's content is measured and laid out at a 1080x1920 size so its views are placed
		// before withText walks them.
		View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		panel.layout(0, 0, 1080, 1920);
		View tab = AppDriver.withText(panel, files.main.getString(com.zalsatec.R.string.action_search));
		// withText returns the label, but the click listener may sit on an ancestor, so the walk
		// climbs parents until it finds one.
		while (!tab.hasOnClickListeners()) {
			tab = (View) tab.getParent();
		}
		tab.performClick();
		Activity search = app.settle(files.main, 1500);
		EditText edit = search.findViewById(R.id.search_edit);
		// Upper case against the file name plan.txt: the single expected hit shows the match
		// ignores case.
		edit.setText("PLAN");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView results = search.findViewById(R.id.search_result_list);
		FilesTab.waitUntil(() -> results.getAdapter().getCount() > 0);
		assertEquals(1, results.getAdapter().getCount());
		// The path is relative to files/ent; notes.txt does not match, and the user's own copy is
		// not among the results.
		assertEquals("/Docs/plan.txt", ((FileEntity) results.getAdapter().getItem(0)).path);

		files.open("Docs", "plan.txt");
		Activity sameName = files.tap(files.menuOf("plan.txt"), 200180);
		RecyclerView list = sameName.findViewById(R.id.rc_samefile);
		FilesTab.waitUntil(() -> list.getAdapter().getItemCount() > 0);
		assertEquals(1, list.getAdapter().getItemCount());
		// The holder is created and bound straight from the adapter, so the row's text can be read
		// without laying the list out.
		RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
		list.getAdapter().bindViewHolder(row, 0);
		// The user's copy, named by its path inside files/self/1001.
		assertEquals("/plan.txt", ((TextView) row.itemView.findViewById(R.id.file_row_info)).getText().toString());
	}

	@Test
	public void lockingANamesakeAfterTheSecondPageListsTheFirstPageAgain() throws Exception {
		File docs = new File(data.getRoot(), "files/ent/Docs");
		docs.mkdirs();
		Files.write(new File(docs, "plan.txt").toPath(), "plan".getBytes());
		for (int i = 0; i < 31; i++) {
			// Zero-padding keeps the names in order: i=5 gives d05 and i=12 gives d12, so there
			// are 31 folders from d00 to d30.
			File dir = new File(data.getRoot(), "files/self/1001/d" + (i < 10 ? "0" : "") + i);
			dir.mkdirs();
			Files.write(new File(dir, "plan.txt").toPath(), ("mine " + i).getBytes());
		}
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		files.open("Docs", "plan.txt");
		Activity sameName = files.tap(files.menuOf("plan.txt"), 200180);
		RecyclerView list = sameName.findViewById(R.id.rc_samefile);
		// Only 30 of the 31 namesakes arrive at first.
		FilesTab.waitUntil(() -> list.getAdapter().getItemCount() == 30);

		// scrolled to the end, the second page is appended
		FilesTab.layout(sameName);
		list.scrollBy(0, 100000);
		FilesTab.waitUntil(() -> list.getAdapter().getItemCount() == 31);

		// the last namesake's menu: lock, confirmed; the search runs again from its first page
		list.scrollToPosition(30);
		FilesTab.layout(sameName);
		list.findViewHolderForAdapterPosition(30).itemView.findViewById(R.id.file_row_more).performClick();
		Activity menu = app.settle(sameName, 500);
		FileListMoreMenListView items = menu.findViewById(com.zalsatec.R.id.list_view);
		items.performItemClick(null, FilesTab.codes(items).indexOf(400141), 0);
		// Returning through the finished menu screen brings the same-name screen back, with its
		// confirmation dialog.
		app.back(menu, 1500);
		((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
		// The count first has to move off 31, then settles on 30, the size of the first page.
		FilesTab.waitUntil(() -> list.getAdapter().getItemCount() != 31);
		assertEquals(30, list.getAdapter().getItemCount());
	}
}
