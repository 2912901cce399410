// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.callback.OperationModeCallback: told when the operation-mode config arrived.
package com.tencent.could.huiyansdk.callback;

public interface OperationModeCallback {
    void onSuccess();

    void onFailed(String error);
}
