// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.j: the environment (context, token, device model, brand, release).
package com.tencent.turingface.sdk.mfa;

import android.content.Context;
import android.os.Build;

import com.tencent.could.component.common.ai.eventreport.utils.DeviceInfoUtil;

public class j {
    public Context d;
    public String f = "";
    public String j = Build.MODEL;
    public String k = Build.BRAND;
    public String l = Build.VERSION.RELEASE;

    /** The device id (per-install UUID), empty before the SDK has a context. */
    public String b() {
        return d == null ? "" : DeviceInfoUtil.getDeviceUuid(d);
    }
}
