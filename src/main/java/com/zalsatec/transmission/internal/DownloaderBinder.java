/*
 * Exposes the ITaskService binder interface to clients and forwards each request into
 * TransmissionService. Most calls do no work on the binder thread: they wrap the argument in a
 * Message with a fixed what code and post it to the service's mBinderHandler, returning before the
 * handler runs it, while getTaskCount reads the service directly. The service reference is shared
 * state that detachService clears; after that the posting calls log a warning and getTaskCount
 * returns 0.
 */
package com.zalsatec.transmission.internal;

import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.internal.ITaskService;
import com.zalsatec.baselibrary.model.trans.internal.RawListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DownloaderBinder extends ITaskService.Stub {
   public static ChangeQuickRedirect changeQuickRedirect;
   static final String TAG = DownloaderBinder.class.getName();
   /**
    * Each method reads this once into a local, so a single call works with one value even if
    * detachService clears the reference from another thread meanwhile.
    */
   private final AtomicReference<TransmissionService> serviceRef = new AtomicReference<>();

   DownloaderBinder(TransmissionService service) {
      this.serviceRef.set(service);
   }

   @Override
   public void addRawListener(RawListener listener) throws RemoteException {
      // When the Robust patch redirect reports the call as handled (isSupported), the method
      // returns at once and none of the body runs; the later methods that open with
      // PatchProxy.proxy follow the same rule.
      if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 8065, new Class[]{RawListener.class}, Void.TYPE).isSupported) {
         return;
      }
      Log.d(TAG, "addRawListener()");
      TransmissionService service = this.serviceRef.get();
      // Only this method puts the handler check into the warning condition, so a missing handler
      // is logged here; a null listener is rejected here and in removeRawListener.
      if (service != null && service.mBinderHandler != null && listener != null) {
         if (service.mBinderHandler != null) {
            // What code 16 carries the listener as obj, and the handler receives it on its own
            // looper thread, after this method has returned.
            Message.obtain(service.mBinderHandler, 16, listener).sendToTarget();
         }
      } else {
         Log.w(TAG, "DownloaderBinder.addRawListener() failed!");
      }
   }

   @Override
   public void addTask(List<TaskInfo> list) throws RemoteException {
      if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8062, new Class[]{List.class}, Void.TYPE).isSupported) {
         return;
      }
      Log.d(TAG, "addTask()");
      TransmissionService service = this.serviceRef.get();
      if (service != null) {
         // With a live service but no handler the request is dropped and nothing is logged; the
         // warning covers only a detached service.
         if (service.mBinderHandler != null) {
            Message.obtain(service.mBinderHandler, 2, list).sendToTarget();
         }
      } else {
         Log.w(TAG, "DownloaderBinder.addTask() failed!");
      }
   }

   @Override
   public void deleteTask(TaskInfo info) throws RemoteException {
      if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 8064, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
         return;
      }
      Log.d(TAG, "deleteTask()");
      TransmissionService service = this.serviceRef.get();
      if (service != null) {
         if (service.mBinderHandler != null) {
            Message.obtain(service.mBinderHandler, 8, info).sendToTarget();
         }
      } else {
         Log.w(TAG, "DownloaderBinder.deleteTask() failed!");
      }
   }

   @Override
   public void pauseAllTask() throws RemoteException {
      TransmissionService service = this.serviceRef.get();
      if (service != null) {
         if (service.mBinderHandler != null) {
            // What code 64 carries no payload.
            Message.obtain(service.mBinderHandler, 64).sendToTarget();
         }
      } else {
         Log.w(TAG, "DownloaderBinder.pauseAllTask() failed!");
      }
   }

   /**
    * After this, the binder stays reachable by clients, but every method finds a null service and
    * takes its fallback branch.
    */
   void detachService() {
      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8068, new Class[0], Void.TYPE).isSupported) {
         this.serviceRef.set(null);
      }
   }

   @Override
   public int getTaskCount() throws RemoteException {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8067, new Class[0], Integer.TYPE);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         TransmissionService service = this.serviceRef.get();
         int count;
         if (service != null) {
            // Runs synchronously on the calling binder thread, unlike the other methods, which
            // post to the handler.
            count = service.getTaskCount();
         } else {
            // A detached service reports 0 tasks, with no warning logged.
            count = 0;
         }

         return count;
      }
   }

   @Override
   public void pauseTask(TaskInfo info) throws RemoteException {
      if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 8063, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
         return;
      }
      Log.d(TAG, "pauseTask()");
      TransmissionService service = this.serviceRef.get();
      if (service != null) {
         if (service.mBinderHandler != null) {
            Message.obtain(service.mBinderHandler, 4, info).sendToTarget();
         }
      } else {
         Log.w(TAG, "DownloaderBinder.pauseTask() failed!");
      }
   }

   @Override
   public void removeRawListener(RawListener listener) throws RemoteException {
      if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 8066, new Class[]{RawListener.class}, Void.TYPE).isSupported) {
         return;
      }
      Log.d(TAG, "removeRawListener()");
      TransmissionService service = this.serviceRef.get();
      if (service != null && listener != null) {
         if (service.mBinderHandler != null) {
            Message.obtain(service.mBinderHandler, 32, listener).sendToTarget();
         }
      } else {
         Log.w(TAG, "DownloaderBinder.removeRawListener() failed!");
      }
   }

   @Override
   public void setRootStorageDirectory(String path) throws RemoteException {
      if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 8061, new Class[]{String.class}, Void.TYPE).isSupported) {
         return;
      }
      Log.d(TAG, "setRootStorageDirectory()");
      TransmissionService service = this.serviceRef.get();
      if (service != null) {
         if (service.mBinderHandler != null) {
            Message.obtain(service.mBinderHandler, 1, path).sendToTarget();
         }
      } else {
         Log.w(TAG, "DownloaderBinder.setRootStorageDirectory() failed!");
      }
   }
}
