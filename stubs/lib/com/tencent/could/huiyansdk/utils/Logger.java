// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.utils.Logger: the SDK's log switch, writing to android.util.Log.
package com.tencent.could.huiyansdk.utils;

import android.util.Log;

public class Logger {
    public boolean enabled = true;

    public static final class LoggerHolder {
        public static final Logger INSTANCE = new Logger();
        public static final Logger instance = INSTANCE;
    }

    public void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
