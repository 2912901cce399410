// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.utils.LiveTypeListener: reads the live-type reply; a good one is kept
// (as the JSON the face tracker takes) for the running check, a bad one reported as the live-type error.
package com.tencent.could.huiyansdk.utils;

import com.google.gson.Gson;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.huiyansdk.entity.LiveTypeResult;
import com.tencent.could.huiyansdk.manager.EventReportManager;

import org.json.JSONException;

public final class LiveTypeListener implements IJsonDataListener {
    public static String liveTypeJson;
    private final Gson gson;

    public LiveTypeListener(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void onSuccess(String jsonData) {
        LiveTypeResult result = gson.fromJson(jsonData, LiveTypeResult.class);
        if (result == null || result.getErrorCode() != 0) {
            HuiYanSenderHelper.onLiveTypeError(result == null ? "empty live type result" : result.getErrorMsg());
            return;
        }
        try {
            liveTypeJson = HuiYanSenderHelper.buildLiveTypeResultJson(result);
            EventReportManager.Holder.INSTANCE.reportEvent("AuthCheckStage", "GetLiveTypeSuccess", "");
        } catch (JSONException e) {
            HuiYanSenderHelper.onLiveTypeError(e.getMessage());
        }
    }

    @Override
    public void onFailed(String error) {
        HuiYanSenderHelper.onLiveTypeError(error);
    }
}
