package com.zalsatec.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

/** The taps of the main screen's files tab the file jobs' tests share (space tabs, rows, a row's menu), by the names shown. */
public final class FileLists {
	private FileLists() {
	}

	/** Taps the files tab and then the space tab at index (0 the company space, 1 the personal space); returns the main screen. */
	public static Activity open(AppDriver app, Activity main, int space) throws Exception {
		main.findViewById(R.id.radio_tab_first).performClick();
		main = app.settle(main, 1000);
		TabLayout tabs = main.findViewById(R.id.tablayout_file);
		((ViewGroup) tabs.getChildAt(0)).getChildAt(space).performClick();
		return app.settle(main, 1000);
	}

	/** The file list the files tab shows now. */
	public static FileBrowserFragment shown(Activity main) {
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FileFragment && !f.isHidden()) {
				return ((FileFragment) f).getCurrentFragment();
			}
		}
		throw new AssertionError("the files tab is not shown");
	}

	public static ListView list(Activity main) {
		return shown(main).getView().findViewById(android.R.id.list);
	}

	/** The names of the rows (the header row holds none). */
	public static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object row = list.getAdapter().getItem(i);
			if (row instanceof FileEntity) {
				names.add(((FileEntity) row).name);
			}
		}
		return names;
	}

	public static int position(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object row = list.getAdapter().getItem(i);
			if (row instanceof FileEntity && name.equals(((FileEntity) row).name)) {
				return i;
			}
		}
		throw new AssertionError(name + " not listed: " + names(list));
	}

	/** Taps the row; returns the screen shown then. */
	public static Activity tap(AppDriver app, Activity main, String name) throws Exception {
		ListView list = list(main);
		list.performItemClick(null, position(list, name), 0);
		return app.settle(main, 2000);
	}

	/** The titles of the file's "more" menu, opened by its row's button. */
	public static List<String> menu(Activity main, String name) {
		ListView list = list(main);
		list.getAdapter().getView(position(list, name), null, list).findViewById(R.id.file_row_more).performClick();
		FileListMoreMenListView menu = shown(main).getView().findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			titles.add(((MenuItem) menu.getAdapter().getItem(i)).title);
		}
		return titles;
	}

	/** Taps the menu item of that title in the file's "more" menu; returns the screen shown then. */
	public static Activity menuItem(AppDriver app, Activity main, String name, String title) throws Exception {
		List<String> titles = menu(main, name);
		assertTrue(titles.toString(), titles.contains(title));
		FileListMoreMenListView menu = shown(main).getView().findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
		menu.performItemClick(null, titles.indexOf(title), 0);
		return app.settle(main, 1000);
	}
}
