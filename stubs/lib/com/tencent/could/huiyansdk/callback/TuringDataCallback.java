// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.callback.TuringDataCallback: the risk level answer for sent face data.
package com.tencent.could.huiyansdk.callback;

public interface TuringDataCallback {
    void onSuccess(String result);

    void onFailed(int errorCode, String errorMsg);
}
