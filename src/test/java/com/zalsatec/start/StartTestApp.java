package com.zalsatec.start;

import com.zalsatec.baselibrary.ContextBase;

/**
 * Test application for the start part's tests that run before the app's own AppContext is in the
 * build: it makes itself the ContextBase instance, as AppContext does.
 */
public class StartTestApp extends ContextBase {
	@Override
	public void onCreate() {
		instance = this;
		super.onCreate();
	}
}
