// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.operate.CloudOperateBody: per-step status and times of one check.
package com.tencent.could.huiyansdk.operate;

import java.util.LinkedHashMap;
import java.util.Map;

public class CloudOperateBody {
    public final Map<String, long[]> steps = new LinkedHashMap<>();

    public void updateInfo(String step, int status, long startTime, long endTime) {
        steps.put(step, new long[]{status, startTime, endTime});
    }
}
