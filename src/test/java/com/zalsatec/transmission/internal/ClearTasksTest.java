/*
 * Builds TransmissionService under Robolectric and connects TransmissionManager to its binder. It
 * then plants in the service's request map one task in state 4, whose transfer() returns false
 * straight away. After AppManager.clearTasks the service must hold no tasks and the task's info
 * must be in state 2. The test polls for up to 5 s because the clearing may finish after the call
 * returns.
 */
package com.zalsatec.transmission.internal;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;

import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.AppManager;
import com.zalsatec.transmission.client.TransmissionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A new sign-in clears the running tasks (Auth_PublicActivity): AppManager.clearTasks has the
 * transfer service pause every task it runs and forget them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class ClearTasksTest {

	@Test
	public void clearTasksPausesEveryRunningTransfer() throws Exception {
		TransmissionService service = Robolectric.buildService(TransmissionService.class).create().get();
		// Calling the connection callback directly gives the manager the service's binder without
		// a bindService round trip.
		TransmissionManager.getInstance().onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), TransmissionService.class), service.onBind(null));
		TaskInfo info = new TaskInfo();
		info.id = "/a.txt";
		info.state = 4;
		// Because transfer() is overridden to return false, the task does no real transfer work.
		TransferTask running = new TransferTask(service, info, service.mResponseHandler) {
			@Override
			boolean transfer() {
				return false;
			}
		};
		// Putting the task straight into the map makes the service count it without ever starting
		// it.
		service.getRequestMap().put(info.id, running);

		AppManager.getInstance().clearTasks();
		long end = System.currentTimeMillis() + 5000;
		while (service.getTaskCount() > 0 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals(0, service.getTaskCount());
		assertEquals(2, info.state);
	}
}
