/*
 * Application subclass that, on startup, runs the base onCreate, stores itself as the shared
 * instance, then initializes the preference store and the server configuration with this context,
 * and finally constructs a SpaceSettingsLoader.
 */
package com.zalsatec.basecontroller.application;

import com.zalsatec.basecontroller.helper.SpaceSettingsLoader;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseDebugApplication extends ContextBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PreferenceStore configManager = PreferenceStore.getInstance();

    /**
     * Casts the inherited shared instance, so it throws ClassCastException if that field holds any
     * other ContextBase subtype.
     */
    public static BaseDebugApplication getInstance() {
        return (BaseDebugApplication) instance;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();
        instance = this;
        this.configManager.init(this);
        ServerConfig.getInstance().init(this);
        new SpaceSettingsLoader();
    }
}
