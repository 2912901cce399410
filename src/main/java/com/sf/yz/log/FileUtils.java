/*
 * Resolves the yz_log directory for log files, preferring the app's external files directory.
 */
package com.sf.yz.log;

import android.content.Context;

import java.io.File;

/**
 * 日志文件位置
 */
public class FileUtils {

    /**
     * 日志目录：应用外部文件目录（不可用时用内部文件目录）下的 yz_log，不存在时创建
     */
    public static File getLogDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "yz_log");
        if (!dir.exists()) {
            // The mkdirs result is ignored, so the returned File may not exist; LogInit checks
            // this with exists().
            dir.mkdirs();
        }
        return dir;
    }
}
