package com.zalsatec.transmission.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.transmission.client.TransmissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J37: the app's own application class binds the transfer service through TransmissionManager; once
 * connected, what the service reports reaches the listeners the screens add, on the main thread,
 * and no longer after they remove themselves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class TransmissionBindingTest {

	@Test
	public void serviceReportsReachTheAppsListenersOnceConnected() throws Exception {
		TransmissionService service = Robolectric.buildService(TransmissionService.class).create().get();
		TransmissionManager manager = TransmissionManager.getInstance();
		manager.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), TransmissionService.class), service.onBind(null));
		assertTrue(manager.isConnected());

		final List<String> seen = new ArrayList<>();
		TaskListener listener = new TaskListener() {
			@Override
			public void onStateChanged(TaskInfo t) {
				seen.add(t.id + ":" + t.state + ":" + (Looper.myLooper() == Looper.getMainLooper()));
			}

			@Override
			public void onProgressChanged(TaskInfo t) {
				seen.add(t.id + ":progress");
			}
		};
		manager.addListener(listener);
		TaskInfo task = new TaskInfo();
		task.id = "/a.txt";
		task.state = 16;
		// the listener registration travels through the service's binder thread
		long end = System.currentTimeMillis() + 5000;
		while (seen.isEmpty() && System.currentTimeMillis() < end) {
			service.notifyStateChanged(task);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("/a.txt:16:true", seen.get(0));

		manager.removeListener(listener);
		seen.clear();
		service.notifyProgressChanged(task);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, seen.size());
	}
}
