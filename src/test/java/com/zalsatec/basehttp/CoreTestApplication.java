package com.zalsatec.basehttp;

import com.zalsatec.baselibrary.ContextBase;

/**
 * Test application: makes itself the ContextBase instance, as the app's AppContext does.
 */
public class CoreTestApplication extends ContextBase {
    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
