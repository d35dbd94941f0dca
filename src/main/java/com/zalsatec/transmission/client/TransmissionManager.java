/*
 * Binds the app to TransmissionService and forwards task commands to it through the ITaskService
 * binder. A single shared instance binds on creation and counts its users; release unbinds and,
 * once the count reaches zero, drops the service, its listeners and the static instance, so the
 * next getInstance binds anew. Listeners live in one ListenerBroadcaster that is registered with
 * the service when it connects, so they can be added beforehand. Commands issued before the
 * connection are either skipped by an isConnected check or fail on the null service and are
 * logged.
 */
package com.zalsatec.transmission.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.model.trans.internal.ITaskService;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.transmission.internal.ListenerBroadcaster;
import com.zalsatec.transmission.internal.TransmissionService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TransmissionManager implements ServiceConnection {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance, created lazily by getInstance and set back to null when the last user
     * releases or the service disconnects.
     */
    private static TransmissionManager instance;
    private Context context;
    private String rootStorageDirectory;
    /**
     * Binder proxy for the service; null until onServiceConnected and again after a disconnect or
     * the final release.
     */
    private ITaskService service;
    /**
     * Local listener set; it is handed to the service once per connection, so listeners added
     * early receive events after connect.
     */
    private ListenerBroadcaster callback = new ListenerBroadcaster();
    /**
     * Counts bind calls not yet matched by release; only the constructor binds, so each new
     * instance starts at 1.
     */
    private AtomicInteger refCount = new AtomicInteger(0);

    private TransmissionManager() {
        bind();
    }

    /**
     * synchronized so concurrent first calls create and bind only one manager.
     */
    public static synchronized TransmissionManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8078, new Class[0], TransmissionManager.class);
        if (proxy.isSupported) {
            return (TransmissionManager) proxy.result;
        }
        if (instance == null) {
            instance = new TransmissionManager();
        }
        return instance;
    }

    private void bind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8079, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.refCount.incrementAndGet();
        this.context = ContextBase.getInstance();
        if (isConnected()) {
            return;
        }
        // Context.BIND_AUTO_CREATE creates the service if it is not already running. service stays
        // null until onServiceConnected arrives asynchronously.
        this.context.bindService(new Intent(this.context, TransmissionService.class), this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing if bind never set context. Each call unbinds; only the call that brings the
     * count to zero clears state, and only then does z=true also stop the service.
     */
    public void release(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8080, new Class[]{boolean.class}, Void.TYPE).isSupported || this.context == null) {
            return;
        }
        // A failed unbind, such as when this connection is no longer bound, is logged and the
        // count is still decremented.
        try {
            this.context.unbindService(this);
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
        }
        if (this.refCount.decrementAndGet() == 0) {
            this.callback.clearListeners();
            this.service = null;
            // Clearing the static reference makes the next getInstance build and bind a fresh
            // manager.
            instance = null;
            if (z) {
                this.context.stopService(new Intent(this.context, TransmissionService.class));
            }
        }
    }

    public boolean isConnected() {
        return this.service != null;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (PatchProxy.proxy(new Object[]{componentName, iBinder}, this, changeQuickRedirect, false, 8088, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
            return;
        }
        // asInterface returns a local object when the service runs in this process and a binder
        // proxy otherwise.
        this.service = ITaskService.Stub.asInterface(iBinder);
        try {
            // The storage directory is pushed before the listener is added, and only if one was
            // set on this manager.
            if (this.rootStorageDirectory != null) {
                this.service.setRootStorageDirectory(this.rootStorageDirectory);
            }
            this.service.addRawListener(this.callback);
        } catch (Exception e) {
            Log.w("TransmissionManager", e.getMessage(), e);
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
        if (PatchProxy.proxy(new Object[]{componentName}, this, changeQuickRedirect, false, 8089, new Class[]{ComponentName.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Removing the listener over a dead binder may throw RemoteException, which is ignored
            // because the connection is already gone.
            this.service.removeRawListener(this.callback);
        } catch (RemoteException unused) {
        }
        this.callback.clearListeners();
        this.service = null;
        // Like a final release, a disconnect discards this manager so the next getInstance
        // rebinds.
        instance = null;
    }

    public void addListener(TaskListener taskListener) {
        if (PatchProxy.proxy(new Object[]{taskListener}, this, changeQuickRedirect, false, 8083, new Class[]{TaskListener.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Listeners go to the local broadcaster, so adding one works whether or not the
            // service is connected.
            this.callback.addListener(taskListener);
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
        }
    }

    public void stopTask(TaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 8085, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Pauses rather than deletes the task; cancelTask is the call that removes it.
            this.service.pauseTask(taskInfo);
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
        }
    }

    /**
     * Pauses every transfer the service is running; the tasks stay stored, paused. Nothing runs
     * before the service is connected, so there is nothing to pause then.
     */
    public void pauseAllTasks() {
        if (!isConnected()) {
            return;
        }
        try {
            this.service.pauseAllTask();
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
        }
    }

    /**
     * Cancels the task in the service and drops it from its queue.
     */
    public void cancelTask(TaskInfo taskInfo) {
        try {
            this.service.deleteTask(taskInfo);
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
        }
    }

    public void removeListener(TaskListener taskListener) {
        if (PatchProxy.proxy(new Object[]{taskListener}, this, changeQuickRedirect, false, 8082, new Class[]{TaskListener.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.callback.removeListener(taskListener);
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
        }
    }

    public void startTasks(List<TaskInfo> list) {
        // Before the connection the list is dropped, not queued for later.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8084, new Class[]{List.class}, Void.TYPE).isSupported || !isConnected()) {
            return;
        }
        try {
            this.service.addTask(list);
        } catch (Exception e) {
            Logger.error("TransmissionManager", e.getMessage(), e);
        }
    }

    public void startTask(TaskInfo taskInfo) {
        if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 8086, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Wraps the task in a one-element list to reuse the batch addTask call.
            this.service.addTask(java.util.Collections.singletonList(taskInfo));
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
        }
    }

    public int getTaskCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8087, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        try {
            // Any exception, including the one from calling before the service connects, is logged
            // and reported as 0 tasks.
            return this.service.getTaskCount();
        } catch (Exception e) {
            Log.e("TransmissionManager", e.getMessage(), e);
            return 0;
        }
    }
}
