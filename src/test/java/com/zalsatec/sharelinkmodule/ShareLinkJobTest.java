package com.zalsatec.sharelinkmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.commonview.LinkEditText;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Share links and sending one, from the launcher: a link for each of two files from their
 * "Delivery" item, sent by the one way left with no sharing app installed (copy link); one of them
 * edited from its history, where an expiry past the rules' limit is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareLinkJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	/** The links the server holds, by code. */
	private JSONObject links() throws Exception {
		return JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()), StandardCharsets.UTF_8)).getJSONObject("links");
	}

	/** The server's link of the file (neid). */
	private JSONObject linkOf(long neid) throws Exception {
		for (Object o : links().values()) {
			if (String.valueOf(neid).equals(((JSONObject) o).getString("neid"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** The file's "Delivery" item, a common link, then the share way offered; returns what the clipboard holds. */
	private String makeAndCopyLink(FilesTab files, String name) throws Exception {
		Activity kinds = files.tap(files.menuOf(name), 200120);
		kinds.findViewById(R.id.rel_common_link).performClick();
		Activity menu = app.settle(kinds, 1500);
		FilesTab.layout(menu);
		assertEquals("Link name: " + name + "'s share link", ((TextView) menu.findViewById(R.id.tv_link_name)).getText().toString());
		RecyclerView ways = menu.findViewById(R.id.recy_share_the_way);
		List<String> offered = new ArrayList<>();
		for (int i = 0; i < ways.getChildCount(); i++) {
			offered.add(((TextView) ways.getChildAt(i).findViewById(R.id.tv_share_the_way)).getText().toString());
		}
		// no WeChat, QQ, WeWork, DingTalk or mail app on the device: copying the link is the way left
		assertEquals(List.of(menu.getString(R.string.link_copy_link)), offered);
		ways.getChildAt(0).performClick();
		app.settle(menu, 1500);
		assertTrue(menu.isFinishing());
		return ((ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}

	/** Drags the view from its right edge to its left, as a finger does. */
	private static void swipeLeft(View view) {
		long now = SystemClock.uptimeMillis();
		float y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() - 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 10, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 10, y, 0));
		assertTrue(view.getScrollX() > 0);
	}

	@Test
	public void linksMadeSentEditedAndRefused() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "plan.txt").toPath(), "draft".getBytes());
		Files.write(new File(ent, "report.txt").toPath(), "numbers".getBytes());
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 2);

		for (String name : new String[]{"plan.txt", "report.txt"}) {
			String copied = makeAndCopyLink(files, name);
			assertEquals(linkOf(files.row(name).neid).getString("url"), copied);
		}
		assertEquals(2, links().size());

		// back on the list the file has a link: its menu offers the link history
		files.back();
		Activity kinds = files.tap(files.menuOf("plan.txt"), 200120);
		kinds.findViewById(R.id.rel_history_link).performClick();
		Activity history = app.settle(kinds, 1500);
		ListView rows = history.findViewById(R.id.listview_link_history);
		FilesTab.waitUntil(() -> rows.getAdapter().getCount() == 1);
		View row = FilesTab.shownRow(rows, 0);
		assertEquals("plan.txt's share link", ((TextView) row.findViewById(R.id.tv_link_name)).getText().toString());
		// the row dragged to the left shows its edit and delete buttons
		swipeLeft(row);
		row.findViewById(R.id.iv_link_edit).performClick();
		Activity edit = app.settle(history, 1500);
		((LinkEditText) edit.findViewById(R.id.et_link_name)).setText("Plan for review");
		TextView expiry = edit.findViewById(R.id.tv_expiration);
		String before = expiry.getText().toString();

		// the rules allow a year at most: the longer choices are not offered, a date two years on is refused
		edit.findViewById(R.id.rel_expiration).performClick();
		Activity choose = app.settle(edit, 1000);
		assertEquals(View.GONE, choose.findViewById(R.id.tv_expiration_1825).getVisibility());
		assertEquals(View.GONE, choose.findViewById(R.id.tv_expiration_all).getVisibility());
		choose.findViewById(R.id.tv_expiration_user).performClick();
		FilesTab.returnTo(edit, choose);
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		Calendar far = Calendar.getInstance();
		far.add(Calendar.YEAR, 2);
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(far.get(Calendar.YEAR), far.get(Calendar.MONTH), far.get(Calendar.DAY_OF_MONTH));
		dialog.getPositiveButton().performClick();
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(edit.getString(R.string.link_expiration_more_than, "")));
		assertEquals(before, expiry.getText().toString());

		edit.findViewById(R.id.rel_expiration).performClick();
		choose = app.settle(edit, 1000);
		choose.findViewById(R.id.tv_expiration_30).performClick();
		FilesTab.returnTo(edit, choose);
		edit.findViewById(R.id.tv_link_share_link).performClick();
		Activity saved = app.settle(edit, 1500);
		assertEquals("Link name: Plan for review", ((TextView) saved.findViewById(R.id.tv_link_name)).getText().toString());
		JSONObject link = linkOf(files.row("plan.txt").neid);
		assertEquals("Plan for review", link.getString("name"));
		assertEquals(DateUtil.toDetailDate(System.currentTimeMillis() + 30L * 24 * 3600 * 1000), link.getString("expiration"));
		assertEquals(2, links().size());
	}

	@Test
	public void newLinkWithoutRuledValidityLastsTheAllowedYear() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "plan.txt").toPath(), "draft".getBytes());
		app = new AppDriver(0, data.getRoot());
		// the rules give no default validity, only the limit of a year
		app.server.config().getJSONObject("delivery_rule").remove("linkValid");
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		makeAndCopyLink(files, "plan.txt");
		assertEquals(DateUtil.toDetailDate(System.currentTimeMillis() + 365L * 24 * 3600 * 1000),
				linkOf(files.row("plan.txt").neid).getString("expiration").substring(0, 10));
	}

	/** The file's link history with its one link's edit button tapped; returns the history screen. */
	private Activity editFromHistory(FilesTab files, String name) throws Exception {
		files.back();
		Activity kinds = files.tap(files.menuOf(name), 200120);
		kinds.findViewById(R.id.rel_history_link).performClick();
		Activity history = app.settle(kinds, 1500);
		ListView rows = history.findViewById(R.id.listview_link_history);
		FilesTab.waitUntil(() -> rows.getAdapter().getCount() == 1);
		View row = FilesTab.shownRow(rows, 0);
		swipeLeft(row);
		row.findViewById(R.id.iv_link_edit).performClick();
		return history;
	}

	@Test
	public void linkPasswordKeptWhenRulesComeToAskForOne() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "plan.txt").toPath(), "draft".getBytes());
		app = new AppDriver(0, data.getRoot());
		// the rules let links be open to everyone, where a link may carry a password
		app.server.config().getJSONObject("delivery_rule").put("staffOnlyList", "0,1,2,3");
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		makeAndCopyLink(files, "plan.txt");
		Activity history = editFromHistory(files, "plan.txt");
		Activity edit = app.settle(history, 1500);
		TextView field = edit.findViewById(R.id.tv_password_settings);
		// the switch turned on fills in a password
		edit.findViewById(R.id.csb_password_switch).performClick();
		FilesTab.waitUntil(() -> field.getText().length() >= 4);
		String password = field.getText().toString();
		edit.findViewById(R.id.tv_link_share_link).performClick();
		Activity saved = app.settle(edit, 1500);
		assertEquals(password, linkOf(files.row("plan.txt").neid).getString("password"));
		FilesTab.layout(saved);
		((RecyclerView) saved.findViewById(R.id.recy_share_the_way)).getChildAt(0).performClick();
		app.settle(saved, 1500);
		history.findViewById(R.id.back).performClick();

		// the rules now ask every link for a password: saving the link again keeps its own
		app.server.config().getJSONObject("delivery_rule").put("needPassword", true);
		edit = app.settle(editFromHistory(files, "plan.txt"), 1500);
		assertEquals(password, ((TextView) edit.findViewById(R.id.tv_password_settings)).getText().toString());
		edit.findViewById(R.id.tv_link_share_link).performClick();
		app.settle(edit, 1500);
		assertEquals(password, linkOf(files.row("plan.txt").neid).getString("password"));
	}
}
