package com.zalsatec.searchmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.searchmodule.controller.AllSearchActivity;
import com.zalsatec.searchmodule.controller.SearchSameFileActivity;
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
import java.util.function.BooleanSupplier;

/**
 * J33 search: the search screen of the enterprise space finds files by name in every folder; a
 * found file's same-name search (opened through its route) lists the user's other file of that
 * name, and its search button goes back to the folder search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		File docs = new File(data.getRoot(), "files/ent/Docs");
		docs.mkdirs();
		Files.write(new File(docs, "plan.txt").toPath(), "plan".getBytes());
		Files.write(new File(data.getRoot(), "files/ent/notes.txt").toPath(), "notes".getBytes());
		Files.write(new File(data.getRoot(), "files/self/1001/plan.txt").toPath(), "mine".getBytes());
		app.setServerAddress();
		app.login("demo", "demo1234");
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
	}

	@Test
	public void searchFindsFilesByNameAndTheirNamesakes() throws Exception {
		FileEntity space = new FileEntity();
		space.path = "/";
		space.pathType = "ent";
		AllSearchActivity search = (AllSearchActivity) app.start(new Intent().setClassName("com.valdenex.filez",
				AllSearchActivity.class.getName()).putExtra("box_intent_search_folder", space));
		EditText edit = search.findViewById(R.id.search_edit);
		edit.setText("PLAN");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView results = search.findViewById(R.id.search_result_list);
		until(() -> results.getAdapter().getCount() > 0);
		assertEquals(1, results.getAdapter().getCount());
		FileEntity found = (FileEntity) results.getAdapter().getItem(0);
		assertEquals("/Docs/plan.txt", found.path);

		Bundle bundle = new Bundle();
		bundle.putSerializable("same_file", found);
		ActivityRouter.openSearchSameFile(search, bundle);
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchSameFileActivity.class.getName(), next.getComponent().getClassName());
		SearchSameFileActivity sameName = (SearchSameFileActivity) app.start(next);
		RecyclerView list = sameName.findViewById(R.id.rc_samefile);
		until(() -> list.getAdapter().getItemCount() > 0);
		assertEquals(1, list.getAdapter().getItemCount());
		RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
		list.getAdapter().bindViewHolder(row, 0);
		assertEquals("/plan.txt", ((android.widget.TextView) row.itemView.findViewById(R.id.file_row_info)).getText().toString());

		sameName.findViewById(R.id.iv_cancel).performClick();
		until(() -> shadowOf(sameName).peekNextStartedActivity() != null);
		Intent back = shadowOf(sameName).getNextStartedActivity();
		assertEquals(AllSearchActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("/Docs", ((FileEntity) back.getSerializableExtra("box_intent_search_folder")).path);
	}
}
