/*
 * Runs file transfers as a bound Android service: onBind hands out a DownloaderBinder built over
 * this service, and the package-private methods here add, pause, cancel and count tasks and manage
 * listeners. addTaskRequest records each new task in mRequestMap under mRequestMapLock and posts
 * it to the enqueue handler thread, which starts it on the download, online-edit or upload
 * executor, each with a single thread. Requests get the TransferStateHandler made in onCreate, and
 * the service passes state and progress on to registered RawListeners and posts notifications.
 * onCreate must build the handler threads and executors before tasks arrive, and onDestroy pauses
 * every task and tears them down.
 */
package com.zalsatec.transmission.internal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.zalsatec.basecontroller.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.internal.RawListener;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.NotificationHelper;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TransmissionService extends Service {
    public static final int DEFAULT_SOCKET_TIMEOUT = 30000;
    public static final int DEFAULT_MAX_CONNECTIONS = 10;
    public static final int DEFAULT_SOCKET_BUFFER_SIZE = 8192;
    static final String TAG = "SyncDrive";
    /**
     * Fallback download folder, "download" under the storage root; both setRootStorageDirectory
     * and getDownloadDirectory return to it.
     */
    static final File sDefaultDownloadDirectory = new File(FileSizeUtil.getStorageRoot(), "download");
    /**
     * The progress and completion notifications share this id, so each new one replaces the last;
     * upload completion uses its own id and stays on screen beside it.
     */
    private static final int NOTIFICATION_TRANSMISSION = 0xFFFF;
    private static final int NOTIFICATION_TRANSMISSION_UPLOAD = 0xFFF0;
    private static final int NOTIFICATION_INTERVAL = 10;
    private static final int CORE_POOL_SIZE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
  Handler mEnqueueHandler;
  /**
   * Copy-on-write, so the notify loops can iterate while binder calls add or remove listeners,
   * without taking a lock.
   */
  private List<RawListener> mListeners = new CopyOnWriteArrayList<>();
  private File mDownloadDirectory = sDefaultDownloadDirectory;
  private PreferenceStore mPreferences = PreferenceStore.getInstance();
  private boolean mIsWifiConnected = false;
  private boolean mIsNetworkAvailable = false;
  /**
   * Fair lock guarding the changes to mRequestMap made in this class; waiting threads acquire it
   * in arrival order.
   */
  private Lock mRequestMapLock = new ReentrantLock(true);
  /**
   * In-flight tasks keyed by task id; an id present here is treated as already running, so a
   * second add of that id is ignored.
   */
  private HashMap<String, TransferTask> mRequestMap = new HashMap<>();
    private ConnectivtyChangedReceiver nConnectivtyChangedReceiver;
    ServiceMessageHandler mBinderHandler;
    private DownloaderBinder mDownloaderBinder;
    TransferStateHandler mResponseHandler;
    private ExecutorService mExecutor;
    private ExecutorService mOnlineEditExecutor;
    private ExecutorService mUploadExecutor;
    private NotificationManager mNotificationManager;
    /**
     * Set first in onDestroy so that late task callbacks cannot post a fresh notification after
     * the service has stopped.
     */
    private boolean mIsNotificationCanceled = false;

    static ExecutorService newFixedThreadPool() {
        // PatchProxy may hold a redirect for this method; when its result is supported that value
        // is returned and the body below is skipped, and every other method here follows the same
        // pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8073, new Class[0], ExecutorService.class);
        if (result.isSupported) {
            return (ExecutorService) result.result;
        }
        // One thread per pool, so tasks in a pool run strictly one after another; mExecutor and
        // mUploadExecutor each get their own pool, so a download and an upload can run at the same
        // time.
        return Executors.newFixedThreadPool(1, new ThreadFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private final AtomicInteger threadCounter = new AtomicInteger(1);

            public Thread newThread(Runnable r) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 8076, new Class[]{Runnable.class}, Thread.class);
                if (result.isSupported) {
                    return (Thread) result.result;
                }
                // The counter belongs to this factory, so each pool names its first thread
                // "Transmission #1".
                return new Thread(r, "Transmission #" + this.threadCounter.getAndIncrement());
            }
        });
    }

    static ExecutorService newThreadPoolForOnlineEdit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8074, new Class[0], ExecutorService.class);
        if (result.isSupported) {
            return (ExecutorService) result.result;
        }
        // Separate single-thread pool, so online-edit transfers never wait behind a long ordinary
        // download.
        return Executors.newFixedThreadPool(1, new ThreadFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private final AtomicInteger threadCounter = new AtomicInteger(1);

            public Thread newThread(Runnable r) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, 8077, new Class[]{Runnable.class}, Thread.class);
                if (result.isSupported) {
                    return (Thread) result.result;
                }
                return new Thread(r, "Online edit Transmission #" + this.threadCounter.getAndIncrement());
            }
        });
    }

    void setRootStorageDirectory(String local) {
        if (PatchProxy.proxy(new Object[]{local}, this, changeQuickRedirect, false, 8053, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fallback cases: if the path names an existing file, or the folder is missing and mkdirs
        // fails, the default folder is used; otherwise the given folder, created if needed.
        File dir = new File(local);

        // fall back to the default directory when the path is unusable
        if (dir.isFile()) {
            mDownloadDirectory = sDefaultDownloadDirectory;
        } else if (!dir.exists() && !dir.mkdirs()) {
            mDownloadDirectory = sDefaultDownloadDirectory;
        } else {
            mDownloadDirectory = dir;
        }
    }

    File getDownloadDirectory() {
        // Null is mapped to the default on read, so callers always get a File back.
        if (mDownloadDirectory == null) {
            mDownloadDirectory = sDefaultDownloadDirectory;
        }
        return mDownloadDirectory;
    }

    @Override
    public void onCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8050, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCreate();

        /*
         * binder message handler
         */
        new HandlerThread("binder-handler-thread") {
            {
                start();
                mBinderHandler = new ServiceMessageHandler(getLooper(), TransmissionService.this);
            }
        };

        /*
         * response callback message handler
         */
        new HandlerThread("response-handler-thread") {
            {
                start();
                mResponseHandler = new TransferStateHandler(getLooper(), TransmissionService.this);
            }
        };

        /*
         *  add task to queue
         */
        new HandlerThread("enqueue-task-thread ") {
            {
                start();
                // Receives the messages sent by addTaskRequest: obj is the TransferTask and arg1
                // is the task's isOnlineTask value, which picks the executor.
                mEnqueueHandler = new Handler(getLooper()) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void handleMessage(Message message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 8075, new Class[]{Message.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        AsyncTask task = (TransferTask) message.obj;
                        if (message.arg1 == TaskInfo.DOWNLOAD_TASK) {
                            // executeOnExecutor is called here, on the enqueue thread, not under
                            // mRequestMapLock; an arg1 matching none of the three kinds leaves the
                            // task unstarted.
                            task.executeOnExecutor(mExecutor, new Void[0]);

                        } else if (message.arg1 == TaskInfo.ONLINE_TASK) {
                            task.executeOnExecutor(mOnlineEditExecutor, new Void[0]);

                        } else if (message.arg1 == TaskInfo.UPLOAD_TASK) {
                            task.executeOnExecutor(mUploadExecutor, new Void[0]);

                        }
                    }

                };
            }
        };

        // Built after the three handlers, since the binder and every request depend on them.
        mDownloaderBinder = new DownloaderBinder(this);

        mExecutor = newFixedThreadPool();

        mOnlineEditExecutor = newThreadPoolForOnlineEdit();

        mUploadExecutor = newFixedThreadPool();
        // The receiver is registered before the network flags are first read, so a change landing
        // between the two is not missed.
        nConnectivtyChangedReceiver = new ConnectivtyChangedReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(nConnectivtyChangedReceiver, intentFilter, null, null);

        // check the network state
        mIsWifiConnected = ConnectivtyChangedReceiver.isWifiConnected(this);
        mIsNetworkAvailable = ConnectivtyChangedReceiver.isNetworkConnected(this);
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // tasks left in state 4 or 2 are set back to state 8
        for (TaskInfo t : TaskInfo.selectAll(ContextBase.userId)) {
            if (t.state == 4
                    || t.state == 2) {
                t.state = 8;
                t.update();
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 8052, new Class[]{Intent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mDownloaderBinder;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Raised before anything else so callbacks from tasks being paused below cannot post
        // notifications.
        mIsNotificationCanceled = true;

        // clear listeners
        mListeners.clear();

        // stop upload/download task
        pauseAllTask();
        mExecutor.shutdownNow();
        mOnlineEditExecutor.shutdown();
        mUploadExecutor.shutdownNow();

        // stop binder/handler
        mDownloaderBinder.detachService();
        // The handler fields are nulled after quitting; code that reaches them after onDestroy
        // would find null.
        mBinderHandler.quit();
        mBinderHandler = null;
        mResponseHandler.quit();
        mResponseHandler = null;
        // Looper.quit drops any enqueue messages still pending, so queued tasks that were never
        // started are not started.
        mEnqueueHandler.getLooper().quit();

        // Only the shared notification is cancelled; the upload completion one stays.
        mNotificationManager.cancel(NOTIFICATION_TRANSMISSION);
        unregisterReceiver(nConnectivtyChangedReceiver);

        super.onDestroy();
    }

    ParentAwareTransferRequest addSubTask(TaskInfo task, FolderDownloadRequest parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task, parent}, this, changeQuickRedirect, false, 8054, new Class[]{TaskInfo.class, FolderDownloadRequest.class}, ParentAwareTransferRequest.class);
        if (result.isSupported) {
            return (ParentAwareTransferRequest) result.result;
        }

        ParentAwareTransferRequest request = null;
        if (task.isFolderTask == 1) {
            // Children of a folder download are started directly on mExecutor, bypassing
            // mRequestMap and the enqueue handler, so they do not change the task count that
            // addTaskRequest posts.
            request = new FolderDownloadRequest(this, task, mResponseHandler, parent);
        } else {
            request = new FileDownloadRequest(this, task, mResponseHandler, parent);
        }
        request.executeOnExecutor(mExecutor, new Void[0]);

        return request;
    }

    void addTask(List<TaskInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8055, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list does nothing, not even a toast.
        if (list != null && list.size() > 0) {
            TaskInfo info = list.get(0);

            // show message
            List<TaskInfo> all = TaskInfo.selectAll(ContextBase.userId);
            boolean add = true;
            for (TaskInfo i : all) {
                if (i.id.equals(info.id)) {
                    add = false;
                    break;
                }
            }

            // Direction D picks the download text; any other direction picks the upload text.
            if (TaskInfo.Direction.D.toString().equals(info.direction)) {
                if (add) {
                    ContextBase.getInstance().showToastShort(R.string.task_download_add_to_list);
                }
            } else {
                if (add) {
                    ContextBase.getInstance().showToastShort(R.string.task_upload_add_to_list);
                }
            }

            // Called for the whole list whether or not a toast was shown.
            addTaskRequest(list);
        }
    }

    private void addTaskRequest(List<TaskInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 8056, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (TaskInfo t : list) {
            // The lock is taken per item, so other callers can interleave between items of one
            // list.
            mRequestMapLock.lock();
            try {
                if (!mRequestMap.containsKey(t.id)) {
                    // a new task gets its stored row, which the transfer list reads and each
                    // state report updates
                    if (TaskInfo.select(t.id, t.direction, t.uid) == null) {
                        t.insert();
                    }
                    TransferTask task = null;
                    // Folder tasks always become FolderDownloadRequest; every other task goes
                    // through TransferTask.build.
                    if (t.isFolderTask == 1) {
                        task = new FolderDownloadRequest(this, t, mResponseHandler);
                    } else {
                        task = TransferTask.build(this, t, mResponseHandler);
                    }
                    mRequestMap.put(t.id, task);
                    // The posted value pairs 1 with the new map size, e.g. 3 after a third task is
                    // added.
                    EventBus.post(new TypedValue<>(1, mRequestMap.size()));
                    // Only the message is sent here; the task starts later on the enqueue thread.
                    mEnqueueHandler.obtainMessage(0, t.isOnlineTask, 0, task).sendToTarget();
                }
            } finally {
                mRequestMapLock.unlock();
            }
        }
    }

    void cancelTask(TaskInfo t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 8058, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        mRequestMapLock.lock();
        try {
            if (mRequestMap.containsKey(t.id)) {
                TransferTask task = mRequestMap.remove(t.id);
                // The caller's isOfflineDeleted flag is copied onto the running task's own
                // TaskInfo before cancel, so the cancel logic sees it.
                task.getTask().isOfflineDeleted = t.isOfflineDeleted;
                if (task != null) {
                    task.cancel();
                }
            }
        } finally {
            mRequestMapLock.unlock();
        }

        // The count is posted after the lock is released, and skipped when the caller's task is in
        // state 32.
        if (t.state != 32) {
            EventBus.post(new TypedValue<>(1, mRequestMap.size()));
        }
    }

    void pauseTask(TaskInfo t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 8057, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        mRequestMapLock.lock();
        try {
            if (mRequestMap.containsKey(t.id)) {
                // Pausing also drops the task from the map, so a later addTask with the same id
                // builds a new request; no count event is posted here.
                TransferTask task = mRequestMap.remove(t.id);
                if (task != null) {
                    task.pause();
                }
            }
        } finally {
            mRequestMapLock.unlock();
        }
    }

    void pauseAllTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8059, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mRequestMapLock.lock();
        try {
            Iterator<Entry<String, TransferTask>> it = mRequestMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, TransferTask> entry = it.next();

                // Every task is paused while the lock is held, then the map is emptied in one
                // step; no count event is posted.
                entry.getValue().pause();
            }

            mRequestMap.clear();
        } finally {
            mRequestMapLock.unlock();
        }
    }

    void addRawListener(RawListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 8060, new Class[]{RawListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removing any entry for the same binder first keeps one entry per remote listener, so
        // registering twice does not deliver each callback twice.
        removeRawListener(l);

        mListeners.add(l);
    }

    void removeRawListener(RawListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 8061, new Class[]{RawListener.class}, Void.TYPE).isSupported) {
            return;
        }
        RawListener listener = findListener(l);

        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    private RawListener findListener(RawListener l) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 8064, new Class[]{RawListener.class}, RawListener.class);
        if (result.isSupported) {
            return (RawListener) result.result;
        }
        for (RawListener i : mListeners) {
            // Matches on binder identity rather than on the listener object, since separate
            // proxies for the same remote listener are different objects.
            if (i.asBinder() == l.asBinder()) {
                return i;
            }
        }
        return null;
    }

    public HashMap<String, TransferTask> getRequestMap() {
        // Hands out the live map itself, not a copy; mRequestMapLock is not held by this call.
        return mRequestMap;
    }

    void notifyStateChanged(TaskInfo t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 8065, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        for (RawListener l : mListeners) {
            // A RemoteException from one listener is logged and the loop goes on, so one gone
            // client does not stop updates to the others.
            try {
                l.onStateChanged(t);
            } catch (RemoteException re) {
                Log.e("SyncDrive", re.getMessage(), re);
            }
        }
    }

    void notifyProgressChanged(TaskInfo t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 8066, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        for (RawListener l : mListeners) {
            try {
                l.onProgressChanged(t);
            } catch (RemoteException re) {
                Log.e("SyncDrive", re.getMessage(), re);
            }
        }
    }

    boolean canDownload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8067, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True when the only-Wi-Fi setting is off, or when it is on and Wi-Fi is connected; e.g.
        // setting on and Wi-Fi off gives false.
        return (this.mPreferences.getIsOnlyWifi(ContextBase.userId) && this.mIsWifiConnected) || !this.mPreferences.getIsOnlyWifi(ContextBase.userId);
    }

    void publishNotification(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8068, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mIsNotificationCanceled) {
            return;
        }

        // The count is formatted into the transmission string resource.
        String ticker = getString(R.string.transmission, count);
        Class<?> mainActivityClass = Navigator.resolveActivityClass(this, "/valdeNex/MainActivity");
        Intent i = new Intent(this, mainActivityClass);
        // Every notification opens the same activity with extra id 2; request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras.
        i.putExtra("id", 2);
        PendingIntent pending = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationHelper.buildNotification(this.getApplication(), ticker, ticker, "", pending);
        mNotificationManager.notify(NOTIFICATION_TRANSMISSION, notification);
    }

    void publishCompleteNotification(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8069, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mIsNotificationCanceled) {
            return;
        }

        // Posted under NOTIFICATION_TRANSMISSION, so it replaces the progress notification.
        String ticker = getString(R.string.transmission_completed, count);
        Class<?> mainActivityClass = Navigator.resolveActivityClass(this, "/valdeNex/MainActivity");
        Intent i = new Intent(this, mainActivityClass);
        i.putExtra("id", 2);
        PendingIntent pending = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationHelper.buildNotification(this.getApplication(), ticker, ticker, "", pending);
        mNotificationManager.notify(NOTIFICATION_TRANSMISSION, notification);
    }

    void publishUploadCompleteNotification(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 8070, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mIsNotificationCanceled) {
            return;
        }

        String ticker = getString(R.string.transmission_completed_upload, count);
        Class<?> mainActivityClass = Navigator.resolveActivityClass(this, "/valdeNex/MainActivity");
        Intent i = new Intent(this, mainActivityClass);
        i.putExtra("id", 2);
        PendingIntent pending = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationHelper.buildNotification(this.getApplication(), ticker, ticker, "", pending);
        // Under NOTIFICATION_TRANSMISSION_UPLOAD, so neither cancelNotification nor onDestroy
        // removes it.
        mNotificationManager.notify(NOTIFICATION_TRANSMISSION_UPLOAD, notification);
    }

    void publishTransferCompletedNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mIsNotificationCanceled) {
            return;
        }

        // Takes no count, unlike the other three notifications.
        String ticker = getString(R.string.transfer_completed);
        Class<?> mainActivityClass = Navigator.resolveActivityClass(this, "/valdeNex/MainActivity");
        Intent i = new Intent(this, mainActivityClass);
        i.putExtra("id", 2);
        PendingIntent pending = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.Notification notification = NotificationHelper.buildNotification(this.getApplication(), ticker, ticker, "", pending);
        mNotificationManager.notify(NOTIFICATION_TRANSMISSION, notification);
    }

    void cancelNotification() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears only the shared transmission notification.
        mNotificationManager.cancel(NOTIFICATION_TRANSMISSION);
    }

    boolean isNetworkAvailable() {
        return mIsNetworkAvailable;
    }

    void setNetworkAvailable(boolean state) {
        mIsNetworkAvailable = state;
    }

    void setWifiConnected(boolean state) {
        mIsWifiConnected = state;
    }

    int getTaskCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8062, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Read without the lock, so the size can be stale while another thread is adding or
        // removing.
        return mRequestMap.size();
    }

    void removeTask(TaskInfo t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 8063, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        mRequestMapLock.lock();
        try {
            if (mRequestMap.containsKey(t.id)) {
                // Only drops the map entry; the task is neither paused nor cancelled.
                mRequestMap.remove(t.id);
                // The count is posted only when the task is not in state 64.
                if (t.state != 64) {
                    EventBus.post(new TypedValue<>(1, mRequestMap.size()));
                }
            }
        } finally {
            mRequestMapLock.unlock();
        }
    }

}
