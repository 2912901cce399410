// Stands in for Tencent Cloud AI common component's com.tencent.could.component.common.ai.eventreport.utils.DeviceInfoUtil: a stable per-install device id.
package com.tencent.could.component.common.ai.eventreport.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceInfoUtil {
    public static String getDeviceUuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("txy_device_info", Context.MODE_PRIVATE);
        String uuid = sp.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
