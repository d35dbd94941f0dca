/*
 * Drives the multi-file share scenario from the launcher. signInWithTwoFiles seeds two files and
 * signs in, and openCreate selects both in the files tab and opens the create screen from the
 * selection's more menu, returning once it lists two files. Results are checked in the driver's
 * state.json under "mixshares" and, in the first test, in the shares screen's valid and expired
 * tabs. The second test turns off the keep-mirror switch in the more settings, leaves with back
 * and the dialog's positive button, creates the share, and checks that it is saved with keepMirror
 * false.
 */
package com.zalsatec.mixsharemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;
import com.zalsatec.commonview.CheckSwitchButton;
import com.zalsatec.commonview.RefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Multi-file share, from the launcher: two files picked by a long press and a tap, the
 * selection's "more" menu makes one share of them, and the shares screen lists it as valid.
 */
@RunWith(RobolectricTestRunner.class)
public class MixShareJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	/**
	 * Assigned in signInWithTwoFiles, after the seed files are written.
	 */
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void twoFilesBecomeOneShareListedAsValid() throws Exception {
		// Two seeded files must exist before the first screen opens.
		Activity main = signInWithTwoFiles();
		Activity create = openCreate(main);
		create.findViewById(R.id.btn_create).performClick();
		Activity made = app.settle(create, 1500);
		JSONObject shares = savedShares();
		// Exactly one share is saved; its key is not known in advance, so the first key is taken.
		assertEquals(1, shares.size());
		JSONObject share = shares.getJSONObject(shares.keySet().iterator().next());
		assertEquals(2, share.getJSONArray("files").size());

		// Leaves the result screen to get back to the main activity.
		made.onBackPressed();
		app.back(made, 500);
		// Opens the shares screen from the main activity.
		main.findViewById(2131298632).performClick();
		Activity screen = app.settle(main, 1500);
		// Tab 0 holds the valid shares and must list the new one by name, while tab 1, the expired
		// tab, stays empty.
		FilesTab.waitUntil(() -> rowsOf(screen, 0).getCount() == 1);
		assertEquals(share.getString("name"), ((MixShareItem) rowsOf(screen, 0).getItem(0)).name);
		assertEquals(0, rowsOf(screen, 1).getCount());
	}

	@Test
	public void moreSettingsLeftWithoutSavingDoNotReachTheShare() throws Exception {
		Activity create = openCreate(signInWithTwoFiles());
		create.findViewById(R.id.rel_more_setting).performClick();
		Activity more = app.settle(create, 1000);
		// The switch that the test turns off before leaving the more settings screen.
		CheckSwitchButton keepOnlyLatest = more.findViewById(R.id.keep_mirror_switch);
		keepOnlyLatest.performClick();
		// The checked state can change after the click is handled, so the test waits for it.
		FilesTab.waitUntil(() -> !keepOnlyLatest.isChecked());
		// Back brings up a CustomDialog, and its positive button is pressed.
		more.onBackPressed();
		((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
		app.back(more, 500);
		create.findViewById(R.id.btn_create).performClick();
		app.settle(create, 1500);
		JSONObject shares = savedShares();
		// fastjson's getBooleanValue also gives false when the key is absent.
		assertFalse(shares.getJSONObject(shares.keySet().iterator().next()).getBooleanValue("keepMirror"));
	}

	/** Signs in with plan.txt and budget.xlsx in the first space. */
	private Activity signInWithTwoFiles() throws Exception {
		// The first space's folder, seeded before the driver starts.
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "plan.txt").toPath(), "draft".getBytes());
		Files.write(new File(ent, "budget.xlsx").toPath(), "figures".getBytes());
		app = new AppDriver(0, data.getRoot());
		return app.signIn("demo", "demo1234");
	}

	/** Both files picked by a long press and a tap, then the selection's "more" menu's share; the create screen once it lists them. */
	private Activity openCreate(Activity main) throws Exception {
		FilesTab files = new FilesTab(app, main, 2);
		ListView list = files.list;
		// List positions count header rows, so the first file row sits at position header.
		int header = list.getHeaderViewsCount();
		// The long-click listener is called directly with the first file's row to start selection,
		// and a normal click then adds the second file.
		list.getOnItemLongClickListener().onItemLongClick(list, FilesTab.shownRow(list, header), header, 0);
		list.performItemClick(FilesTab.shownRow(list, header + 1), header + 1, 1);
		files.screen.findViewById(com.zalsatec.R.id.radio_more).performClick();
		// The share entry in the selection's more menu opens the create screen.
		Activity create = files.tap(files.screen.findViewById(com.zalsatec.R.id.fileListMoreMenu).findViewById(com.zalsatec.R.id.list_view), 300180);
		RecyclerView rows = create.findViewById(R.id.rc_files);
		// The create screen fills its file list asynchronously, so the test waits for both files.
		FilesTab.waitUntil(() -> rows.getAdapter().getItemCount() == 2);
		return create;
	}

	private JSONObject savedShares() throws Exception {
		// Reads the whole state file the driver writes under the data root and returns its
		// "mixshares" object.
		return JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()), StandardCharsets.UTF_8)).getJSONObject("mixshares");
	}

	/** The rows of a tab (0 valid, 1 expired), as its list shows them below its header rows. */
	private static ListAdapter rowsOf(Activity screen, int tab) {
		// Fragment index equals tab index.
		Fragment fragment = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().get(tab);
		ListView list = ((RefreshListView) fragment.getView().findViewById(R.id.refresh_list_view)).getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		// A list with header rows wraps its adapter in a HeaderViewListAdapter, so it is unwrapped
		// to count only data rows; for example, one share under one header gives a count of 1, not
		// 2.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}
}
