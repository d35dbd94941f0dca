/*
 * Mirrors each message to Logcat and, when its level reaches a threshold kept in PreferenceStore
 * (W by default), also hands it to LogUtils and to a file writer. The file path runs through
 * enqueueRecord, which snapshots the message into a LogRecord and posts it to LogWriterHandler on
 * a single background HandlerThread. That handler appends the formatted record to a per-day file
 * in a "logs" folder. The static initializer starts the thread, and enqueueRecord restarts it if
 * it is missing or dead, so callers need no setup step.
 */
package com.zalsatec.baselibrary.util;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.log.LogUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StoragePermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Logger {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Starting the writer thread at class load means a handler normally exists before the
        // first record is queued.
        ensureHandlerThread();
    }

    public static void error(String tag, String msg) {
        // When the patch proxy reports the call as handled, the method returns at once; the same
        // guard opens most methods below.
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 2156, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty message becomes "", so Logcat and the later string concatenation always
        // receive a non-null value.
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        Log.e(tag, msg);
        // Logcat always gets the message; the file and LogUtils only get it when isLoggable
        // passes.
        if (isLoggable(Level.E)) {
            logToLogan(Level.W, tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 2152, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        Log.i(tag, msg);
        if (isLoggable(Level.I)) {
            logToLogan(Level.I, tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 2154, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        Log.w(tag, msg);
        if (isLoggable(Level.W)) {
            logToLogan(Level.W, tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, 2155, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        Log.w(tag, msg, tr);
        // Variants taking a Throwable go straight to enqueueRecord: there is no storage-permission
        // check and no LogUtils write, and the stack trace ends up only in the file.
        if (isLoggable(Level.W)) {
            enqueueRecord(Level.W, tag, msg, tr);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        Log.d(tag, msg, tr);
        if (isLoggable(Level.D)) {
            enqueueRecord(Level.D, tag, msg, tr);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (PatchProxy.proxy(new Object[]{tag, msg, tr}, null, changeQuickRedirect, true, 2157, new Class[]{String.class, String.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        Log.e(tag, msg, tr);
        if (isLoggable(Level.E)) {
            enqueueRecord(Level.W, tag, msg, tr);
        }
    }

    /**
     * Threshold used whenever the stored level comes back null.
     */
    private final static Level defaultLevel = Level.W;

    /**
     * Shared with enqueueRecord and ensureHandlerThread; it is created once and started again if
     * found dead.
     */
    private static HandlerThread logThread;

    /**
     * Immutable snapshot built on the caller's thread, so pid and tid name the logging thread
     * rather than the writer thread.
     */
    public static class LogRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        final Level level;
        final String tag;
        final int pid;
        final long tid;
        final String message;
        final Throwable throwable;

        LogRecord(Level level, String tag, int pid, long tid, String message, Throwable throwable) {
            this.level = level;
            this.tag = tag;
            this.pid = pid;
            this.tid = tid;
            this.message = message;
            this.throwable = throwable;
        }

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2169, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }

            // The timestamp is taken when toString runs on the writer thread, not when the caller
            // logged; a line looks like "MM-dd HH:mm:ss.SSS W/Tag (pid tid): message".
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());

            StringBuilder builder = new StringBuilder();
            builder.append(sdf.format(new Date()))
                    .append(" ")
                    .append(level.name())
                    .append("/")
                    .append(tag)
                    .append(" (")
                    .append(pid)
                    .append(" ")
                    .append(tid)
                    .append("): ")
                    .append(message);

            // The stack trace goes on its own lines, and the final newline keeps records separate
            // in the appended file.
            if (throwable != null) {
                builder.append("\n");
                builder.append(Log.getStackTraceString(throwable));
            }

            builder.append("\n");

            return builder.toString();
        }

    }


    /**
     * Each value holds the matching android.util.Log priority (VERBOSE 2 up to ERROR 6), so
     * comparing getValue orders them V < D < I < W < E.
     */
    public enum Level {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR);

        public static ChangeQuickRedirect changeQuickRedirect;
        private int value;

        Level(int level) {
            this.value = level;
        }

        public int getValue() {
            return value;
        }
    }

    private static ThreadLocal<Level> levelHolder = new ThreadLocal<>();

    /**
     * Bound to logThread's looper; ensureHandlerThread replaces it whenever it starts the thread.
     */
    private static LogWriterHandler handler;

    public static class LogWriterHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect;

        private LogWriterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 2172, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // Messages carrying no record are ignored.
            if (msg.obj == null)
                return;

            // If external storage is not mounted, the record is dropped with only a Logcat
            // warning.
            if (!isStorageMounted()) {
                Log.w("DocSpace", "device not ready!!!");
            } else {
                writeRecord((LogRecord) msg.obj);
            }
        }

        void writeRecord(LogRecord record) {
            if (PatchProxy.proxy(new Object[]{record}, this, changeQuickRedirect, false, 2173, new Class[]{LogRecord.class}, Void.TYPE).isSupported) {
                return;
            }
            if (!FileSizeUtil.isExternalStorageWritable()) {
                Log.e("DocSpace", "the external storage can not write!"); //$NON-NLS-1$
                return;
            }

            File logDir = getLogDir();
            // mkdirs creates any missing parent folders; if creation fails, the record is dropped.
            if (!logDir.exists() && !logDir.mkdirs()) {
                Log.e("DocSpace", "the external storage can not write!"); //$NON-NLS-1$
                return;
            }

            // The file name is resolved again for each record, so writes after the date changes go
            // to the new day's file.
            File logFile = new File(getLogDir(), getLogFileName());

            // Opened in append mode and closed by try-with-resources after every record; any I/O
            // exception is only reported to Logcat and the record is lost.
            try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
                writer.append(record.toString());
                writer.flush();

            } catch (Exception ex) {
                Log.w("DocSpace", ex.getMessage(), ex);
            }
        }
    }

    public static void debug(String tag, String msg) {

        if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 2150, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        Log.d(tag, msg);
        if (isLoggable(Level.D)) {
            logToLogan(Level.D, tag, msg);
        }
    }

    static File getLogDir() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2167, new Class[0], File.class);
        if (result.isSupported) {
            return (File) result.result;
        }

        // Log files live in a "logs" folder under the root path supplied by FileSizeUtil.
        return new File(FileSizeUtil.getRootPath(), "logs");
    }

    static boolean isStorageMounted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2166, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    static String getLogFileName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2168, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // One file per calendar day, named "log.<yyyyMMdd>.log" using the default locale.
        return String.format("log.%1$s.log", new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));
    }

    static void logToLogan(Level level, String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{level, tag, msg}, null, changeQuickRedirect, true, 2160, new Class[]{Level.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without storage permission the message reaches neither the file nor LogUtils.
        if (!StoragePermissionUtils.hasStoragePermission(ContextBase.getInstance())) {
            return;
        }
        // The file write is only queued here, while the LogUtils write below runs synchronously on
        // the caller's thread.
        enqueueRecord(level, tag, msg, null);
        // write to logan
        try {
            writeLoganRecord(tag + ": " + msg, level);
        } catch (Exception ex) {
            Log.w("DocSpace", "loganW failed!!!   " + ex.getMessage());
        }
    }

    public static void setLevel(Level level) {
        if (PatchProxy.proxy(new Object[]{level}, null, changeQuickRedirect, true, 2158, new Class[]{Level.class}, Void.TYPE).isSupported) {
            return;
        }
        // The stored preference is what isLoggable reads on every call, so the new threshold
        // applies to later checks on any thread.
        levelHolder.set(level);
        PreferenceStore.getInstance().setLoganLevel(level);
    }

    public static Level getLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2159, new Class[0], Level.class);
        if (result.isSupported) {
            return (Level) result.result;
        }
        Level level = loadLevel();
        return level == null ? defaultLevel : level;
    }

    static Level loadLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2165, new Class[0], Level.class);
        if (result.isSupported) {
            return (Level) result.result;
        }
        // defaultLevel is passed as the fallback for when nothing has been stored yet.
        return PreferenceStore.getInstance().getLoganLevel(defaultLevel);
    }

    private static void writeLoganRecord(String msg, Level logLevel) {
        if (PatchProxy.proxy(new Object[]{msg, logLevel}, null, changeQuickRedirect, true, 2161, new Class[]{String.class, Level.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Exceptions from LogUtils are caught here, so the catch in logToLogan only sees
            // failures from the patch guard or argument building.
            LogUtils.log(msg, logLevel);
        } catch (Exception ex) {
            Log.e("DocSpace", ex.getMessage());
        }
    }

    static void enqueueRecord(Level level, String tag, String message, Throwable throwable) {
        if (PatchProxy.proxy(new Object[]{level, tag, message, throwable}, null, changeQuickRedirect, true, 2162, new Class[]{Level.class, String.class, String.class, Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Restarts the writer when the thread was never created or has finished.
            if (logThread == null || (logThread != null && !logThread.isAlive())) {
                ensureHandlerThread();
            }
            // pid and tid are read here because Process.myTid() on the handler would report the
            // writer thread.
            LogRecord record = new LogRecord(level, tag, Process.myPid(), Process.myTid(), message, throwable);
            // Messages go through one looper thread, so records are written in the order they were
            // enqueued; a failure here is only logged.
            Message.obtain(handler, 0, record).sendToTarget();
        } catch (Exception ex) {
            Log.w("DocSpace", ex.getMessage(), ex);
        }
    }

    static void ensureHandlerThread() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The HandlerThread object is created once and kept in logThread.
        if (logThread == null) {
            logThread = new HandlerThread("file-logger", Process.THREAD_PRIORITY_BACKGROUND);
        }
        // getLooper blocks until the freshly started thread has prepared its looper, so the
        // handler is never built on a null looper.
        if (!logThread.isAlive()) {
            logThread.start();
            handler = new LogWriterHandler(logThread.getLooper());
        } else if (handler == null) {
            handler = new LogWriterHandler(logThread.getLooper());
        }
    }

    static boolean isLoggable(Level level) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{level}, null, changeQuickRedirect, true, 2164, new Class[]{Level.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // The threshold is read from preferences on every call rather than cached, so a change
        // made through setLevel takes effect at once.
        Level threshold = loadLevel();
        if (threshold == null) {
            threshold = defaultLevel;
        }

        // For example, with threshold W (5), info at I (4) gives 4 < 5 and is skipped, while error
        // at E (6) passes.
        if (level.getValue() < threshold.getValue()) {
            return false;
        } else {
            return true;
        }
    }

}
