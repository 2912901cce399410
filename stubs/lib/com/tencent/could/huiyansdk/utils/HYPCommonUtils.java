// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.utils.HYPCommonUtils: the service's base urls (system property
// "stub.huiyan.url" and "stub.huiyan.deputyUrl", placeholders otherwise), the token query and the final
// result hand-off to the app's listener.
package com.tencent.could.huiyansdk.utils;

import android.net.Uri;

import com.tencent.could.component.common.ai.utils.TwoTuple;
import com.tencent.could.huiyansdk.api.HuiYanAuthImp;
import com.tencent.could.huiyansdk.entity.CompareResult;

public class HYPCommonUtils {
    public static TwoTuple<String, String> getRequestConnectIp(boolean backup) {
        return new TwoTuple<>(System.getProperty("stub.huiyan.url", "https://huiyan.service.example"),
                System.getProperty("stub.huiyan.deputyUrl", "https://huiyan-deputy.service.example"));
    }

    public static String getTokenUrl(String url) {
        String token = HuiYanAuthImp.getInstance().getCurrentToken();
        return Uri.parse(url).buildUpon().appendQueryParameter("token", token == null ? "" : token).build().toString();
    }

    public static void doResultCallBackResult(CompareResult result) {
        HuiYanAuthImp.getInstance().deliverResult(result);
    }
}
