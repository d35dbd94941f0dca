/*
 * Gives ActivityActionHandler implementations a shared handleAction that calls handleResult only
 * when canHandle accepts the activity and action pair. Subclasses supply both of those methods.
 */
package com.zalsatec.stats.tracker;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.helper.ActivityActionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseActionHandler implements ActivityActionHandler {
	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void handleAction(BaseActivity activity, String action) {
		if (PatchProxy.proxy(new Object[]{activity, action}, this, changeQuickRedirect, false, 3060, new Class[]{BaseActivity.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// When canHandle returns false, the action is ignored without any result or error.
		if (canHandle(activity, action)) {
			handleResult(activity, action);
		}
	}
}
