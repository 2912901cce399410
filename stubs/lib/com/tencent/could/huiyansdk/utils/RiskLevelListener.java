// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.utils.RiskLevelListener: hands the risk-level reply to the callback.
package com.tencent.could.huiyansdk.utils;

import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.huiyansdk.callback.TuringDataCallback;

public final class RiskLevelListener implements IJsonDataListener {
    public final TuringDataCallback callback;

    public RiskLevelListener(TuringDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String jsonData) {
        callback.onSuccess(jsonData);
    }

    @Override
    public void onFailed(String error) {
        callback.onFailed(210, error);
    }
}
