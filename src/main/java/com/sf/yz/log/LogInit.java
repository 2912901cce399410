/*
 * Writes SDK debug lines to logcat and, once init has found the log directory, also appends them
 * with a timestamp to yz_sdk.log. Until init runs, or when the directory is missing, only logcat
 * receives lines.
 */
package com.sf.yz.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK日志：输出到系统日志；日志目录可用时同时追加到文件
 */
public class LogInit {

    /**
     * Null until init finds the directory; while it is null, d writes nothing to disk.
     */
    private static File logFile;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File dir = FileUtils.getLogDir(context);
        logFile = dir.exists() ? new File(dir, "yz_sdk.log") : null;
    }

    /** 是否写文件日志 */
    public static boolean isStorageLog() {
        return logFile != null;
    }

    /**
     * synchronized keeps concurrent callers from interleaving their lines in the file.
     */
    public static synchronized void d(String tag, String info) {
        Log.d(tag, info);
        if (logFile == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        // Append mode with try-with-resources opens and closes the file for each line, so no
        // writer stays open between calls.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(time + " " + tag + " " + info + "\n");
        } catch (IOException e) {
            // A write failure is reported only to logcat and is never thrown to the caller.
            Log.d(tag, "write log failed " + e);
        }
    }
}
