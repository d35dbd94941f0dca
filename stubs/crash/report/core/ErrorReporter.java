// Stand-in for the crash reporter SDK (crash.report.core.ErrorReporter, a Bugly-style reporter),
// which no registry serves. Instead of uploading, it writes each uncaught exception with its
// stack trace to files/crash/<time>.txt and then lets the previous handler end the process.
package crash.report.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class ErrorReporter {
    private static File crashDir;
    private static String appId;

    private ErrorReporter() {
    }

    public static synchronized void init(Context context, String id) {
        appId = id;
        crashDir = new File(context.getFilesDir(), "crash");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                record(thread, error);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }

    static void record(Thread thread, Throwable error) {
        if (crashDir == null || (!crashDir.isDirectory() && !crashDir.mkdirs())) {
            return;
        }
        File file = new File(crashDir, System.currentTimeMillis() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("app " + appId + " thread " + thread.getName());
            error.printStackTrace(out);
        } catch (IOException e) {
            Log.e("ErrorReporter", "crash not written: " + file, e);
        }
    }
}
