package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.fragment.FileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J11 file actions: a file's more menu in the files tab, opened from its row, deletes the file on
 * the replacement server and the list drops it.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActionsJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		new File(ent, "Docs").mkdirs();
		Files.write(new File(ent, "a.txt").toPath(), "first".getBytes());
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		PreferenceStore.getInstance().setIsFirstInstall(false);
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The names the list holds, once it holds count rows. */
	private static List<String> names(ListView list, int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (list.getAdapter().getCount() != count && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		List<String> names = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((FileEntity) adapter.getItem(i)).name);
		}
		return names;
	}

	@Test
	public void deleteFromTheFileMoreMenuRemovesTheFile() throws Exception {
		Activity main = app.settle(app.launch(), 2000);
		main.findViewById(R.id.radio_tab_first).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FileFragment files = null;
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FileFragment && !f.isHidden()) {
				files = (FileFragment) f;
			}
		}
		android.view.View screen = files.getFileBrowserFragment().getView();
		ListView list = screen.findViewById(android.R.id.list);
		int row = names(list, 2).indexOf("a.txt");

		list.getAdapter().getView(row, null, list).findViewById(R.id.file_row_more).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		FileListMoreMenListView menu = screen.findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
		List<String> items = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			items.add(((MenuItem) menu.getAdapter().getItem(i)).title);
		}
		String delete = main.getString(R.string.define_privilege_delete);
		assertTrue(items.toString(), items.contains(main.getString(R.string.define_privilege_rename)) && items.contains(delete));

		menu.performItemClick(null, items.indexOf(delete), 0);
		assertEquals(List.of("Docs"), names(list, 1));
		assertFalse(new File(data.getRoot(), "files/ent/a.txt").exists());
	}
}
