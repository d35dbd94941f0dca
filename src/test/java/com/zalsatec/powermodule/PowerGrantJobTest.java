/*
 * Drives the file-permission scenarios from the launcher. start() seeds a.txt, reads its id from
 * the server state, and gives it one active Editor grant for Demo User. The first test opens the
 * grant screen from the file's more menu, adds Alice through the department picker, removes the
 * seeded grant from its setting screen, saves, and checks the server's grants and the reopened
 * screen. The second test seeds a folder with an inheritable grant, enables a server flag, turns
 * the subfolder option off through batch settings, and checks the saved grant. The row helpers
 * scroll RecyclerViews so each row is bound before it is read, and granted flattens the nested
 * group lists into names.
 */
package com.zalsatec.powermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.powermodule.controller.PrivilegeSettingActivity;
import com.zalsatec.powermodule.impower.ui.ImPowerUserListFragment;
import com.zalsatec.powermodule.newpower.activity.PowerListActivity;
import com.zalsatec.powermodule.newpower.activity.PowerMainActivity;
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
import java.util.Collections;
import java.util.List;

/**
 * Permissions, from the launcher: demo signs in, a file's more menu in the files tab opens
 * the grant screen, which lists the grant the server holds; Alice, picked in the department list,
 * is added with the default privilege, the held grant is removed (its row, Delete, confirm), and
 * saving leaves the server with Alice's grant only, which the grant screen then lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerGrantJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;
	/**
	 * Id of a.txt, set in start() and used both to seed grants and to read them back.
	 */
	private long neid;

	@Before
	public void start() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "a.txt").toPath(), "first".getBytes());
		app = new AppDriver(0, data.getRoot());
		// Read from the driver's server state, so it is available only once the driver exists.
		neid = app.server.state().neidOf("1", "/a.txt");
		// The grant held before each test, built with the same keys the test later reads from the
		// server's grant list.
		JSONObject editor = new JSONObject();
		editor.put("agent_id", 1001);
		editor.put("agent_type", "user");
		editor.put("user_name", "Demo User");
		editor.put("privilege_id", 2001);
		editor.put("privilege_name", "Editor");
		editor.put("allowed_mask_new", 32767);
		editor.put("active", true);
		app.server.state().setGrants("1", neid, Collections.singletonList(editor), Collections.<Long>emptyList());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The row of that name the member list shows. */
	private static View row(RecyclerView list, String name) {
		// Each candidate row is scrolled into view and bound before its name is read, so rows off
		// screen are found too; an AssertionError names the row when nothing matches.
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			if (name.equals(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString())) {
				return row(list, i);
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** The row the list shows at that position, the list scrolled to it first as a user would. */
	private static View row(RecyclerView list, int position) {
		// RecyclerView binds only rows near the visible area, so scrolling and then idling the
		// main looper lets layout run before the holder is looked up.
		list.scrollToPosition(position);
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
		// A null holder means the position was never laid out.
		assertTrue("row " + position + " is not on screen", holder != null && holder.itemView.isShown());
		return holder.itemView;
	}

	private static RecyclerView shownMembers(PowerListActivity picker) {
		List<Fragment> fragments = picker.getSupportFragmentManager().getFragments();
		// The picker stacks list fragments, and the last one added is the list on screen; the type
		// check catches any other fragment on top.
		Fragment top = fragments.get(fragments.size() - 1);
		assertTrue(top instanceof ImPowerUserListFragment);
		return top.getView().findViewById(R.id.rv_power_user);
	}

	/** The names the grant screen lists, group by group. */
	private static List<String> granted(PowerMainActivity power) {
		RecyclerView groups = power.findViewById(R.id.rv_power_group);
		List<String> names = new ArrayList<>();
		for (int g = 0; g < groups.getAdapter().getItemCount(); g++) {
			RecyclerView members = row(groups, g).findViewById(R.id.list);
			for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
				names.add(((TextView) row(members, i).findViewById(R.id.tv_name)).getText().toString());
			}
		}
		return names;
	}

	/** Opens the grant screen from the file's more menu in the files tab. */
	private PowerMainActivity openGrants(Activity main) throws Exception {
		FilesTab files = new FilesTab(app, main, 1);
		// a.txt, the only file start() seeds, must be the first data row after the headers.
		assertEquals("a.txt", ((FileEntity) files.list.getAdapter().getItem(0 + files.list.getHeaderViewsCount())).name);
		// The menu entry is found by its share_power text, and until waits up to 3000 ms for the
		// grant screen.
		PowerMainActivity power = (PowerMainActivity) app.until(files.tap(files.menuOf("a.txt"), main.getString(R.string.share_power)), PowerMainActivity.class, 3000);
		RecyclerView groups = power.findViewById(R.id.rv_power_group);
		// Groups load from the server asynchronously.
		FilesTab.waitUntil(() -> groups.getAdapter().getItemCount() > 0);
		return power;
	}

	@Test
	public void grantsAreAddedAndRemovedFromTheFileMoreMenu() throws Exception {
		Activity main = app.signIn("demo", "demo1234");
		PowerMainActivity power = openGrants(main);
		// Before any change, only the grant seeded in start() is listed.
		assertEquals(List.of("Demo User"), granted(power));

		// add: open the department, pick Alice, confirm
		power.findViewById(R.id.ll_add_power).performClick();
		PowerListActivity picker = (PowerListActivity) app.settle(power, 1500);
		// The fragment list is empty until the picker attaches its first list, and the && stops
		// shownMembers from indexing an empty list.
		FilesTab.waitUntil(() -> !picker.getSupportFragmentManager().getFragments().isEmpty() && shownMembers(picker).getAdapter().getItemCount() == 2);
		RecyclerView departments = shownMembers(picker);
		row(departments, "Replacement Server").findViewById(R.id.ll_content).performClick();
		// the department's list takes the place of the first one (the picker holds one list at a time)
		FilesTab.waitUntil(() -> shownMembers(picker) != departments && shownMembers(picker).getAdapter().getItemCount() == 2);
		// Demo User, who holds the seeded grant, appears checked and cannot be changed.
		CheckBox lockedDemo = row(shownMembers(picker), "Demo User").findViewById(R.id.cb_check);
		assertTrue(lockedDemo.isChecked() && !lockedDemo.isEnabled());
		row(shownMembers(picker), "Alice").findViewById(R.id.cb_check).performClick();
		picker.findViewById(R.id.tv_OK).performClick();
		// The picker sets result 200 when it confirms.
		assertEquals(200, shadowOf(picker).getResultCode());
		app.back(picker, 500);
		// Alice is listed alongside the seeded grant, so there are two names.
		FilesTab.waitUntil(() -> granted(power).size() == 2);

		// remove the held grant: its row opens its setting, whose Delete is confirmed
		RecyclerView groups = power.findViewById(R.id.rv_power_group);
		// After Alice is added, the seeded grant sits in the second group row, index 1.
		row(row(groups, 1).findViewById(R.id.list), "Demo User").findViewById(R.id.ll_content).performClick();
		PrivilegeSettingActivity setting = (PrivilegeSettingActivity) app.settle(power, 500);
		setting.findViewById(R.id.ll_delete).performClick();
		// The confirm dialog's button is found by its delete text in the topmost view.
		AppDriver.withText(AppDriver.topView(setting), setting.getString(R.string.delete)).performClick();
		app.back(setting, 500);
		assertEquals(List.of("Alice"), granted(power));

		power.findViewById(R.id.tv_save).performClick();
		// Saving finishes the activity once it is done, so isFinishing is the signal to read the
		// server.
		FilesTab.waitUntil(power::isFinishing);
		app.back(power, 500);
		JSONArray grants = app.server.state().grants("1", neid);
		assertEquals(1, grants.size());
		JSONObject alice = grants.getJSONObject(0);
		// The stored grant for Alice: agent 1002, privilege 2009 and mask 1025, the values the
		// picker's default privilege produced here.
		assertEquals(1002, alice.getIntValue("agent_id"));
		assertEquals("user", alice.getString("agent_type"));
		assertEquals(2009, alice.getIntValue("privilege_id"));
		assertEquals(1025, alice.getIntValue("allowed_mask_new"));

		// the grant screen shows the server's list
		assertEquals(List.of("Alice"), granted(openGrants(main)));
	}

	@Test
	public void aBatchSettingsSubfolderOptionIsSaved() throws Exception {
		// The folder is created on disk before its id is looked up.
		new File(data.getRoot(), "files/ent/docs").mkdirs();
		long docs = app.server.state().neidOf("1", "/docs");
		JSONObject editor = JSONObject.parseObject("{\"agent_id\":1001,\"agent_type\":\"user\",\"user_name\":\"Demo User\",\"privilege_id\":2001,"
				+ "\"privilege_name\":\"Editor\",\"allowed_mask_new\":32767,\"is_subfolder_inheritable\":true,\"active\":true}");
		app.server.state().setGrants("1", docs, Collections.singletonList(editor), Collections.<Long>emptyList());
		// Set in the server config before sign-in, so the session starts with the flag on.
		app.server.config().getJSONObject("funs").put("auth_inherited_account_id_whitelist", true);
		Activity main = app.signIn("demo", "demo1234");
		FilesTab files = new FilesTab(app, main, 1);
		PowerMainActivity power = (PowerMainActivity) app.until(files.tap(files.menuOf("docs"), main.getString(R.string.share_power)), PowerMainActivity.class, 3000);
		RecyclerView groups = power.findViewById(R.id.rv_power_group);
		FilesTab.waitUntil(() -> groups.getAdapter().getItemCount() > 0);

		// a long press selects the grant; the batch setting's subfolder row is tapped, then its
		// switch turns the option off
		row(row(groups, 0).findViewById(R.id.list), "Demo User").findViewById(R.id.ll_content).performLongClick();
		// Lets the long press's selection take effect before the batch setting button is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		power.findViewById(R.id.ll_batch_setting).performClick();
		PrivilegeSettingActivity setting = (PrivilegeSettingActivity) app.settle(power, 500);
		ListView options = setting.findViewById(R.id.lv_privilege_list);
		// the toggles are the list's last rows
		options.setSelection(options.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		View subfolders = null;
		// Scans only the laid-out children and matches the shown label against the
		// authorize_to_subfolders text, taking the check box of that row.
		for (int i = 0; i < options.getChildCount(); i++) {
			TextView name = options.getChildAt(i).findViewById(R.id.tv_allow_name);
			if (name != null && name.isShown() && setting.getString(R.string.authorize_to_subfolders).equals(name.getText().toString())) {
				subfolders = options.getChildAt(i).findViewById(R.id.cb_allow_extends);
			}
		}
		// The seeded grant is inheritable, so the option starts checked.
		assertTrue(subfolders != null && ((CompoundButton) subfolders).isChecked());
		View subfoldersRow = subfolders;
		// Climbs from the check box to the list's direct child, the row view whose position
		// performItemClick needs.
		while (subfoldersRow.getParent() != options) {
			subfoldersRow = (View) subfoldersRow.getParent();
		}
		// The row is tapped first, as a user would, and then its switch.
		options.performItemClick(subfoldersRow, options.getPositionForView(subfoldersRow), 0);
		subfolders.performClick();
		setting.findViewById(R.id.iv_back).performClick();
		app.back(setting, 500);

		power.findViewById(R.id.tv_save).performClick();
		FilesTab.waitUntil(power::isFinishing);
		app.back(power, 500);
		JSONArray grants = app.server.state().grants("1", docs);
		assertEquals(1, grants.size());
		// Only the subfolder option changed; the privilege stays the seeded 2001.
		assertEquals(false, grants.getJSONObject(0).getBooleanValue("is_subfolder_inheritable"));
		assertEquals(2001, grants.getJSONObject(0).getIntValue("privilege_id"));
	}
}
