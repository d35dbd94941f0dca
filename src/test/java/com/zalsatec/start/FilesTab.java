package com.zalsatec.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.controller.fragment.FileFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The files tab of the main screen as a user works it: its space tabs, the rows the shown space lists,
 * a row's "more" button and the items of the menu it opens. Also runs the looper until a condition
 * holds, lays a screen out and hands a finished screen's result back to the screen that asked for it.
 */
public class FilesTab {
	public final AppDriver app;
	public final Activity main;
	public View screen;
	public ListView list;

	/** Taps the files tab of the main screen and waits until it lists at least rows entries. */
	public FilesTab(AppDriver app, Activity main, int rows) throws Exception {
		this.app = app;
		this.main = main;
		main.findViewById(R.id.radio_tab_first).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		screen = shown().getView();
		list = screen.findViewById(android.R.id.list);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= rows + list.getHeaderViewsCount());
	}

	/** Taps the space tab at index (0 the company space, 1 the personal space, 2 and 3 the share lists); its list is worked from then on. */
	public FilesTab space(int index) throws Exception {
		TabLayout tabs = main.findViewById(R.id.tablayout_file);
		((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
		app.settle(main, 1000);
		screen = shown().getView();
		list = screen.findViewById(android.R.id.list);
		return this;
	}

	/** The file list the files tab shows now. */
	public FileBrowserFragment shown() {
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FileFragment && !f.isHidden()) {
				return ((FileFragment) f).getCurrentFragment();
			}
		}
		throw new AssertionError("the files tab is not shown");
	}

	/** The names of the rows (the header row holds none). */
	public List<String> names() {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof FileEntity) {
				names.add(((FileEntity) list.getAdapter().getItem(i)).name);
			}
		}
		return names;
	}

	/** The row of that name, or null (the list's header row, search and sort, holds no file). */
	public FileEntity row(String name) {
		int position = position(name);
		return position < 0 ? null : (FileEntity) list.getAdapter().getItem(position);
	}

	/** The position of the row of that name in the list, or -1. */
	private int position(String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof FileEntity && name.equals(((FileEntity) list.getAdapter().getItem(i)).name)) {
				return i;
			}
		}
		return -1;
	}

	/** Taps the row of that name (a folder opens, a file is previewed) and waits until the next row shows, if any. */
	public void open(String name, String next) throws Exception {
		waitUntil(() -> row(name) != null);
		int position = position(name);
		list.performItemClick(shownRow(list, position), position, position);
		if (next != null) {
			waitUntil(() -> row(next) != null);
		}
	}

	/** Taps the "more" button of the named row; returns the menu it opens. */
	public FileListMoreMenListView menuOf(String name) throws Exception {
		waitUntil(() -> row(name) != null);
		shownRow(list, position(name)).findViewById(R.id.file_row_more).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return screen.findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
	}

	/** The row the list shows at that position, the list scrolled to it first as a user would if it is not wholly on screen. */
	public static View shownRow(ListView list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		if (row == null || row.getBottom() > list.getHeight()) {
			list.setSelection(position);
			shadowOf(Looper.getMainLooper()).idle();
			row = list.getChildAt(position - list.getFirstVisiblePosition());
		}
		assertTrue("row " + position + " is not on screen", row != null && row.isShown());
		return row;
	}

	/** The action codes the menu offers, in order. */
	public static List<Integer> codes(FileListMoreMenListView menu) {
		List<Integer> codes = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			codes.add(((MenuItem) menu.getAdapter().getItem(i)).operationCode);
		}
		return codes;
	}

	/** The titles the menu offers, in order. */
	public static List<String> titles(FileListMoreMenListView menu) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			titles.add(((MenuItem) menu.getAdapter().getItem(i)).title);
		}
		return titles;
	}

	/** Taps the item of that title and follows the screens it opens; returns the one shown last. */
	public Activity tap(FileListMoreMenListView menu, String title) throws Exception {
		List<String> titles = titles(menu);
		assertTrue(titles.toString(), titles.contains(title));
		return tap(menu, codes(menu).get(titles.indexOf(title)));
	}

	/** Taps the item of that action code and follows the screens it opens; returns the one shown last. */
	public Activity tap(FileListMoreMenListView menu, int code) throws Exception {
		List<Integer> codes = codes(menu);
		assertTrue(codes.toString(), codes.contains(code));
		menu.performItemClick(null, codes.indexOf(code), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return app.settle(main, 1000);
	}

	/** Comes back to the main screen (the screens above it closed) and waits until it lists its rows again. */
	public void back() throws Exception {
		int rows = list.getAdapter().getCount();
		app.resume(main);
		waitUntil(() -> list.getAdapter().getCount() >= rows);
	}

	/** Lays the activity's window out on a 1080x1920 screen, so lists bind their rows. */
	public static void layout(Activity activity) {
		layout(activity.getWindow().getDecorView());
	}

	/** Lays a view out on a 1080x1920 screen. */
	public static void layout(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
	}

	/** Hands the finished child's result to the parent that started it for one; returns the parent. */
	public static Activity returnTo(Activity parent, Activity child) {
		Intent data = shadowOf(child).getResultIntent();
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), data);
		shadowOf(Looper.getMainLooper()).idle();
		return parent;
	}

	/** Runs the main looper while the server answers, until the condition holds (10 s at most). */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}
}
