package com.zalsatec.baselibrary.model.trans.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.zalsatec.baselibrary.model.trans.TaskInfo;

/**
 * Binder callback through which TransmissionService reports a task's state and progress to the
 * clients bound to it (the service runs in the app's process, so the binder is the local object).
 */
public interface RawListener extends IInterface {
    void onStateChanged(TaskInfo taskInfo) throws RemoteException;

    void onProgressChanged(TaskInfo taskInfo) throws RemoteException;

    abstract class Stub extends Binder implements RawListener {
        private static final String DESCRIPTOR = "com.zalsatec.baselibrary.model.trans.internal.RawListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
