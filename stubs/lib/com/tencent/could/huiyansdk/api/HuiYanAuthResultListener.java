// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.api.HuiYanAuthResultListener: the check's outcome.
package com.tencent.could.huiyansdk.api;

public interface HuiYanAuthResultListener {
    void onSuccess(String token);

    void onFail(int errorCode, String errorMsg, String token);
}
