/*
 * Handles the operation-mode config reply: the JSON is parsed into OperationModeConfig, stored on
 * HuiYanAuthImp, and spread into SDK state before the owning handler hears of success. Angle
 * thresholds, when present, are copied into an UpdateYtConfig and pushed through HuiYanSdk. The
 * operation mode sets the shared parallel flag, and the nonce is stored in CommonRuntime. A null
 * parse and a network failure both go to the handler's onFailed, so the callback must be an
 * OperationModeHandler or the cast throws.
 */
package com.tencent.could.huiyansdk.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.huiyansdk.api.HuiYanAuthImp;
import com.tencent.could.huiyansdk.api.HuiYanSdk;
import com.tencent.could.huiyansdk.callback.OperationModeCallback;
import com.tencent.could.huiyansdk.common.CommonRuntime;
import com.tencent.could.huiyansdk.entity.LiveTypeDataConfig;
import com.tencent.could.huiyansdk.entity.OperationModeConfig;
import com.tencent.could.huiyansdk.entity.UpdateYtConfig;

/**
 * Handles the operation mode config response.
 */
public final class OperationModeConfigListener implements IJsonDataListener {

    /**
     * The field is declared as the interface, but every path casts it to OperationModeHandler,
     * which supplies both onFailed and the success listener.
     */
    public final OperationModeCallback callback;

    public OperationModeConfigListener(OperationModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(String jsonData) {
        Logger logger = Logger.LoggerHolder.INSTANCE;
        String message = "got config: " + jsonData;
        if (logger.enabled) {
            AiLog.debug("HuiYanSenderHelper", message);
        }

        Gson gson = new Gson();
        OperationModeConfig result = gson.fromJson(jsonData, OperationModeConfig.class);
        // Gson returns null for an empty body, so this catches an empty reply. Malformed JSON
        // makes fromJson throw instead.
        if (result == null) {
            if (Logger.LoggerHolder.INSTANCE.enabled) {
                AiLog.error("HuiYanSenderHelper", "operationModeConfig is null");
            }
            ((OperationModeHandler) callback).onFailed(jsonData);
            return;
        }

        HuiYanAuthImp.getInstance().setOperationModeConfig(result);

        LiveTypeDataConfig.AngleDetectConfig angleDetectConfig = result.getAngleDetectConfig();
        if (angleDetectConfig != null) {
            UpdateYtConfig updateYtConfig = new UpdateYtConfig();
            UpdateYtConfig.AngleDetectConfig config = new UpdateYtConfig.AngleDetectConfig();
            config.secondaryPitchThreshold = angleDetectConfig.getSecondaryPitchThreshold();
            config.secondaryRollThreshold = angleDetectConfig.getSecondaryRollThreshold();
            config.secondaryYawThreshold = angleDetectConfig.getSecondaryYawThreshold();
            updateYtConfig.angleDetectConfig = config;
            HuiYanSdk.updateYtConfigFunction(updateYtConfig);
        }
        // Only the exact string "parallel" turns parallel mode on. Null or any other value,
        // including "Parallel", sets it to false.
        CommonRuntime.ContextProvider.INSTANCE.parallelMode = "parallel".equals(result.getOperationMode());
        CommonRuntime.ContextProvider.INSTANCE.nonce = result.getNonce();
        // An empty or missing key keeps whatever public key was set before.
        if(!TextUtils.isEmpty(result.getEncryptPubKey())){
            HuiYanAuthImp.getInstance().setPubKey(result.getEncryptPubKey());
        }
        if (logger.enabled) {
            AiLog.debug("HuiYanSenderHelper", "parallel: " + CommonRuntime.ContextProvider.INSTANCE.parallelMode);
        }

        ((OperationModeHandler) callback).listener.onSuccess();
    }

    @Override
    public void onFailed(String error) {
        Logger logger = Logger.LoggerHolder.INSTANCE;
        String message = "get config error! " + error;
        if (logger.enabled) {
            AiLog.error("HuiYanSenderHelper", message);
        }
        ((OperationModeHandler) callback).onFailed(error);
    }
}
