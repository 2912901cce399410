// Stands in for Tencent Cloud AI common component's com.tencent.could.component.common.ai.log.AiLog: logs to android.util.Log.
package com.tencent.could.component.common.ai.log;

import android.util.Log;

public class AiLog {
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
