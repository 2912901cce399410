// Stands in for Tencent Turing face risk SDK's obfuscated com.tencent.turingface.sdk.mfa.f2: the MFA lookup. Without the native SDK the ticket is the
// device's per-install id.
package com.tencent.turingface.sdk.mfa;

import android.content.Context;

import com.tencent.could.component.common.ai.eventreport.utils.DeviceInfoUtil;

public class f2 {
    public static class h_2 {
        public static s2 a(Context context, boolean force, int type) {
            s2 result = s2.a(0);
            result.a = context == null ? "" : DeviceInfoUtil.getDeviceUuid(context);
            result.f = "";
            return result;
        }
    }
}
