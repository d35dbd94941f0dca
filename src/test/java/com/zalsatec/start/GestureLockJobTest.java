package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.GuestureLockActivity;
import com.zalsatec.view.guesturelock.GuestureLockView;
import com.zalsatec.view.guesturelock.LockPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;


/**
 * J7 gesture lock through GuestureLockActivity against the replacement server: a gesture is set
 * by drawing it twice; with one set, a wrong gesture costs a chance and the right one unlocks
 * (the server holds no gesture, so the stored one decides).
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		app.login("demo", "demo1234");
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Runs the main looper until done[0] is set (or, without done, for the given time). */
	private static void settle(boolean[] done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while ((done == null || !done[0]) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws the gesture through the points of the given numbers (1..9) with one finger. */
	@SuppressWarnings("unchecked")
	private static void draw(GuestureLockActivity activity, String numbers) throws Exception {
		FrameLayout container = activity.findViewById(R.id.pattern_container);
		View line = container.getChildAt(0);
		GuestureLockView grid = (GuestureLockView) container.getChildAt(1);
		Field field = GuestureLockView.class.getDeclaredField("points");
		field.setAccessible(true);
		List<LockPoint> points = (List<LockPoint>) field.get(grid);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < numbers.length(); i++) {
			LockPoint p = points.get(numbers.charAt(i) - '1');
			line.onTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, p.getCenterX(), p.getCenterY(), 0));
		}
		line.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		settle(null, 1000);
	}

	@Test
	public void settingAGestureTakesTheSameDrawingTwice() throws Exception {
		PreferenceStore.getInstance().setGuestureLockPassword("");
		GuestureLockActivity activity = Robolectric.buildActivity(GuestureLockActivity.class).setup().get();
		draw(activity, "1235");
		assertEquals("", PreferenceStore.getInstance().getGuestureLockPassword());
		draw(activity, "1235");
		assertEquals("1235", PreferenceStore.getInstance().getGuestureLockPassword());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aWrongGestureCostsAChanceAndTheRightOneUnlocks() throws Exception {
		PreferenceStore.getInstance().setGuestureLockPassword("1235");
		GuestureLockActivity activity = Robolectric.buildActivity(GuestureLockActivity.class).setup().get();
		draw(activity, "7412");
		TextView error = activity.findViewById(R.id.tv_error_tips);
		assertEquals(View.VISIBLE, error.getVisibility());
		assertTrue(error.getText().toString(), error.getText().toString().contains("4"));
		assertFalse(activity.isFinishing());
		settle(null, 2000); // the wrong drawing stays on show for a second
		draw(activity, "1235");
		assertTrue(activity.isFinishing());
	}
}
