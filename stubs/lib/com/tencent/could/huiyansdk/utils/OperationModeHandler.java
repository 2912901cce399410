// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.utils.OperationModeHandler: passes the operation-mode config's
// outcome on to the waiting listener.
package com.tencent.could.huiyansdk.utils;

import com.tencent.could.huiyansdk.callback.OperationModeCallback;

public class OperationModeHandler implements OperationModeCallback {
    public final OperationModeCallback listener;

    public OperationModeHandler(OperationModeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        listener.onSuccess();
    }

    @Override
    public void onFailed(String error) {
        listener.onFailed(error);
    }
}
