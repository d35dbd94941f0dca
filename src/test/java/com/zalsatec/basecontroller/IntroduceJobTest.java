package com.zalsatec.basecontroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * J15 introductions. No screen of the app opens them (no caller, route or preference read in the
 * code), so each is started the way its own code expects: the guide with its "introduce_list".
 */
@RunWith(RobolectricTestRunner.class)
public class IntroduceJobTest {

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("box_preferences", Context.MODE_PRIVATE);
	}

	/** A page per item with a dot each; earlier pages offer skipping, the last one closes the guide. */
	@Test
	public void guideShowsAPagePerItemAndItsLastButtonCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroduceActivity.class)
				.putExtra("introduce_list", new ArrayList<>(Arrays.asList("metadata", "approve")));
		IntroduceActivity guide = Robolectric.buildActivity(IntroduceActivity.class, intent).setup().get();

		RadioGroup dots = guide.findViewById(R.id.rg);
		assertEquals(View.VISIBLE, dots.getVisibility());
		assertEquals(2, dots.getChildCount());
		assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());

		ViewPager pager = guide.findViewById(R.id.vp_introduce);
		IntroduceActivity.IntroducePagerAdapter pages = (IntroduceActivity.IntroducePagerAdapter) pager.getAdapter();
		assertEquals(2, pages.getCount());
		View first = pages.views.get(0);
		View last = pages.views.get(1);
		assertEquals(guide.getString(R.string.text_introduce_title, "metadata"), ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.jump).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.btn).getVisibility());
		assertEquals(View.VISIBLE, last.findViewById(R.id.btn).getVisibility());
		assertEquals(View.INVISIBLE, last.findViewById(R.id.jump).getVisibility());

		pager.setCurrentItem(1);
		assertTrue(((RadioButton) dots.getChildAt(1)).isChecked());

		guide.onBackPressed();
		assertFalse(guide.isFinishing());
		last.findViewById(R.id.btn).performClick();
		assertTrue(guide.isFinishing());
		assertTrue(prefs().getBoolean("new_metadata", false));
	}

	/** The file-empower note stays on back and closes on its OK, remembering it was shown. */
	@Test
	public void fileEmpowerNoteClosesOnOk() {
		IntroduceFileEmpowerActivity note = Robolectric.buildActivity(IntroduceFileEmpowerActivity.class).setup().get();
		note.onBackPressed();
		assertFalse(note.isFinishing());
		note.findViewById(R.id.tv_ok).performClick();
		assertTrue(note.isFinishing());
		assertTrue(prefs().getBoolean("new_file_empower", false));
	}
}
