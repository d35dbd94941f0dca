package com.zalsatec.commonview;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A switch dragged past its middle settles on the far side; one let go short of the middle goes
 * back (the checked end is at the left: thumb centre 20, the unchecked one 60).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckSwitchButtonTest {
	private static void drag(CheckSwitchButton button, float from, float to) {
		long t = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, 50, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, to, 50, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, to, 50, 0));
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
	}

	@Test
	public void aDragSettlesOnTheNearerSide() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		CheckSwitchButton button = new CheckSwitchButton(activity);
		activity.setContentView(button);
		drag(button, 60, 50);
		assertFalse(button.isChecked());
		drag(button, 60, 25);
		assertTrue(button.isChecked());
		drag(button, 20, 30);
		assertTrue(button.isChecked());
		drag(button, 20, 55);
		assertFalse(button.isChecked());
	}
}
