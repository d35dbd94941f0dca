package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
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
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.MainActivity;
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
import java.util.ArrayList;
import java.util.List;

/**
 * J9 browse: from the launcher with a kept session, the files tab lists the enterprise space of the
 * replacement server, and tapping a folder lists what is in it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		new File(ent, "Docs").mkdirs();
		Files.write(new File(ent, "Docs/plan.txt").toPath(), "plan".getBytes());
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

	/** The names the list holds, once the server's answer is in. */
	private static List<String> names(ListView list, int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (list.getAdapter().getCount() != count && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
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
	public void filesTabListsTheSpaceAndOpensAFolder() throws Exception {
		Activity main = app.settle(app.launch(), 2000);
		assertEquals(MainActivity.class, main.getClass());
		main.findViewById(R.id.radio_tab_first).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FileFragment files = null;
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FileFragment && !f.isHidden()) {
				files = (FileFragment) f;
			}
		}
		ListView list = files.getFileBrowserFragment().getView().findViewById(android.R.id.list);
		List<String> root = names(list, 2);
		assertTrue(root.toString(), root.contains("Docs") && root.contains("a.txt"));

		list.performItemClick(null, root.indexOf("Docs"), 0);
		assertEquals(List.of("plan.txt"), names(list, 1));
	}
}
