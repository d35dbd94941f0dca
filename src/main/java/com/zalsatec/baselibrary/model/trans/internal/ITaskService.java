package com.zalsatec.baselibrary.model.trans.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.zalsatec.baselibrary.model.trans.TaskInfo;

import java.util.List;

/**
 * The calls a client makes on TransmissionService through the binder it gets on bind.
 */
public interface ITaskService extends IInterface {
    void setRootStorageDirectory(String path) throws RemoteException;

    void addTask(List<TaskInfo> list) throws RemoteException;

    void pauseTask(TaskInfo info) throws RemoteException;

    void deleteTask(TaskInfo info) throws RemoteException;

    void pauseAllTask() throws RemoteException;

    void addRawListener(RawListener listener) throws RemoteException;

    void removeRawListener(RawListener listener) throws RemoteException;

    int getTaskCount() throws RemoteException;

    abstract class Stub extends Binder implements ITaskService {
        private static final String DESCRIPTOR = "com.zalsatec.baselibrary.model.trans.internal.ITaskService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's binder as this interface; null when the binder is null or is not a
         * TransmissionService binder of this process.
         */
        public static ITaskService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITaskService ? (ITaskService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
