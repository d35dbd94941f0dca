package com.zalsatec.baselibrary.log;

import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The diagnostics log the user can send from the log settings screen: records are kept in memory
 * and written to "logan/logan.log" under the app's storage when 50 have gathered or on flush.
 */
public class LogUtils {
    private static final int BATCH = 50;
    private static final List<String> pending = new ArrayList<>();

    private LogUtils() {
    }

    public static void log(String msg, Logger.Level level) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()) + " " + level.name() + " " + msg;
        boolean full;
        synchronized (pending) {
            pending.add(line);
            full = pending.size() >= BATCH;
        }
        if (full) {
            flush();
        }
    }

    public static File getLogFile() {
        return new File(new File(FileSizeUtil.getRootPath(), "logan"), "logan.log");
    }

    /**
     * Writes the gathered records out; they stay gathered if the file cannot be written.
     */
    public static synchronized void flush() {
        List<String> lines;
        synchronized (pending) {
            lines = new ArrayList<>(pending);
        }
        File file = getLogFile();
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            for (String line : lines) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException e) {
            return;
        }
        synchronized (pending) {
            pending.subList(0, lines.size()).clear();
        }
    }
}
