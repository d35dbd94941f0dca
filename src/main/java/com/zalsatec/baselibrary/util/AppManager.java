/*
 * Keeps one process-wide, newest-last list of weak references to activities and finishes them on
 * request. Activities enter through addActivity and leave through removeActivity; the weak
 * references let a destroyed activity be collected even if it is never removed. The four list
 * methods are synchronized on the singleton. removeActivity kills the process when it leaves the
 * list empty, and restartApp finishes all tracked activities and then exits the VM, so the process
 * lifetime is tied to this list.
 */
package com.zalsatec.baselibrary.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalsatec.transmission.client.TransmissionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AppManager {
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AppManager instance;
    /**
     * Robust hot-patch hook: when it is set, the methods that check it offer each call to
     * PatchProxy first; clearTasks does not check it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Insertion order is kept, so the last element is the most recently added activity, the one
     * finishOthers spares.
     */
    private final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 2045, new Class[0], AppManager.class);
            if (patchProxyResult.isSupported) {
                return (AppManager) patchProxyResult.result;
            }
        }
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void removeActivity(Activity activity) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2047, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            if (activity != null) {
                // Walks backwards so that remove(i) never shifts entries still to be visited;
                // cleared references met on the way are dropped, and the walk stops at the first
                // entry holding this activity.
                for (int i = this.activities.size() - 1; i >= 0; i--) {
                    WeakReference<Activity> weakReference = this.activities.get(i);
                    if (weakReference == null || weakReference.get() == null) {
                        this.activities.remove(i);
                    } else if (weakReference.get().equals(activity)) {
                        this.activities.remove(i);
                        break;
                    }
                }
                // An empty list after the walk kills the current process, including a list that
                // was already empty or held only cleared references.
                if (this.activities.size() < 1) {
                    Process.killProcess(Process.myPid());
                }
            }
        }
    }

    public synchronized void addActivity(Activity activity) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2046, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            if (activity != null) {
                // Duplicates are found with equals, so adding an already tracked activity does
                // nothing; cleared entries are left in place.
                for (int i = this.activities.size() - 1; i >= 0; i--) {
                    WeakReference<Activity> weakReference = this.activities.get(i);
                    if (weakReference != null) {
                        Activity tracked = weakReference.get();
                        if (tracked != null && tracked.equals(activity)) {
                            return;
                        }
                    }
                }
                this.activities.add(new WeakReference<>(activity));
            }
        }
    }

    public synchronized void finishOthers() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2050, new Class[0], Void.TYPE).isSupported) {
            if (this.activities.size() > 1) {
                // Starts at size() - 2 so the newest entry survives. Each live activity is removed
                // before finish() is called, while cleared or null entries are skipped and stay in
                // the list.
                for (int i = this.activities.size() - 2; i >= 0; i--) {
                    WeakReference<Activity> weakReference = this.activities.get(i);
                    if (weakReference != null) {
                        Activity activity = weakReference.get();
                        if (activity != null) {
                            this.activities.remove(i);
                            activity.finish();
                        }
                    }
                }
                if (this.activities.size() < 1) {
                    Process.killProcess(Process.myPid());
                }
            }
        }
    }

    public synchronized void finishAllActivities() {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2049, new Class[0], Void.TYPE).isSupported) {
            // Removes and finishes every live activity, newest first. Cleared entries stay, so the
            // list need not end empty, and unlike removeActivity this never kills the process.
            for (int i = this.activities.size() - 1; i >= 0; i--) {
                WeakReference<Activity> weakReference = this.activities.get(i);
                if (weakReference != null) {
                    Activity activity = weakReference.get();
                    if (activity != null) {
                        this.activities.remove(i);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Stops the transfers of the session that is ending (a new sign-in): the transfer service
     * pauses every task it runs, and they stay stored under their account.
     */
    public void clearTasks() {
        TransmissionManager.getInstance().pauseAllTasks();
    }

    public void restartApp(Context context) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2051, new Class[]{Context.class}, Void.TYPE).isSupported) {
            try {
                // Activities are finished before restartPackage and System.exit(0) end the
                // process; an exception at any step stops the rest and is only printed, so the app
                // keeps running.
                finishAllActivities();
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).restartPackage(context.getPackageName());
                System.exit(0);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
