// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.operate.CloudOperateManager: times the check's steps (state 1 = started,
// 2 = finished) into the current CloudOperateBody.
package com.tencent.could.huiyansdk.operate;

import java.util.HashMap;
import java.util.Map;

public class CloudOperateManager {
    public CloudOperateBody operateBody;
    private final Map<String, Long> started = new HashMap<>();

    public static final class Holder {
        public static final CloudOperateManager INSTANCE = new CloudOperateManager();
    }

    public void recordUseTime(String key, int state, boolean finished, String message) {
        long now = System.currentTimeMillis();
        if (state == 1) {
            started.put(key, now);
            return;
        }
        Long start = started.remove(key);
        if (operateBody != null) {
            operateBody.updateInfo(key, finished ? 2 : state, start == null ? now : start, now);
        }
    }
}
