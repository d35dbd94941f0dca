package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.GuestureLockActivity;
import com.zalsatec.controller.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A signed-in user turns the gesture lock on in the settings tab and draws the gesture twice;
 * the next start of the app asks for it, a wrong drawing costs a chance and the right one enters
 * the main screen with the kept session.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Draws the gesture through the points of the given numbers (1..9) with one finger; returns the screen shown after. */
	private Activity draw(Activity lock, String numbers) throws Exception {
		FrameLayout container = lock.findViewById(R.id.pattern_container);
		View line = container.getChildAt(0);
		ViewGroup grid = (ViewGroup) container.getChildAt(1);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < numbers.length(); i++) {
			View point = grid.getChildAt(numbers.charAt(i) - '1');
			float x = (point.getLeft() + point.getRight()) / 2f;
			float y = (point.getTop() + point.getBottom()) / 2f;
			line.onTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		line.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		return app.settle(lock, 300);
	}

	@Test
	public void gestureSetInSettingsGuardsTheNextStart() throws Exception {
		Activity main = app.signIn("demo", "demo1234");
		main.findViewById(R.id.radio_tab_fourth).performClick();
		app.settle(main, 500);
		main.findViewById(R.id.csb_guseture_on_off).performClick();
		Activity set = app.settle(main, 500);
		assertEquals(GuestureLockActivity.class, set.getClass());
		draw(set, "1235");
		assertEquals("", PreferenceStore.getInstance().getGuestureLockPassword());
		draw(set, "1235");
		assertEquals("1235", PreferenceStore.getInstance().getGuestureLockPassword());
		assertTrue(set.isFinishing());

		// the app starts again in a new process
		ContextBase.isLogin = false;
		PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);
		Activity lock = app.settle(app.launch(), 1500);
		assertEquals(GuestureLockActivity.class, lock.getClass());
		draw(lock, "7412");
		TextView error = lock.findViewById(R.id.tv_error_tips);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertTrue(error.getText().toString(), error.getText().toString().contains("4"));
		assertFalse(lock.isFinishing());
		app.settle(lock, 1500); // the wrong drawing stays on show for a second
		assertEquals(MainActivity.class, app.until(draw(lock, "1235"), MainActivity.class, 3000).getClass());
	}
}
