/* Stand-in for the crash reporting SDK (crash.report.core), not served by any registry. */
package crash.report.core;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * Keeps a report of each crash on the device: the stack trace of an uncaught exception is written
 * to files/crash/&lt;time&gt;.txt, then the handler that was in place before runs as usual.
 */
public class ErrorReporter {

    public static void init(Context context, String appId) {
        final File dir = new File(context.getApplicationContext().getFilesDir(), "crash");
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                dir.mkdirs();
                try (PrintStream out = new PrintStream(new FileOutputStream(new File(dir, System.currentTimeMillis() + ".txt")))) {
                    out.println("app " + appId + ", thread " + thread.getName());
                    error.printStackTrace(out);
                } catch (IOException e) {
                    // the report is lost; the crash itself still goes on below
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            }
        });
    }
}
