/*
 * Switches the flash of the camera held by the shared runtime context on and off, and records the
 * result in the public isFlashOn flag so that a repeated on or off call returns early. Turning on
 * prefers torch mode when the camera lists it and falls back to plain flash-on mode. Turning off
 * sets flash mode off. Each call fetches the camera afresh and only logs a RuntimeException from
 * it.
 */
package com.tencent.could.huiyansdk.api;

import android.hardware.Camera;

import com.tencent.could.huiyansdk.common.CommonRuntime;
import com.tencent.could.huiyansdk.utils.Logger;

import java.util.List;

public class HuiYanCommonUtilApi {
    public static final String TAG = HuiYanCommonUtilApi.class.getSimpleName();

    public static HuiYanCommonUtilApi getInstance() {
        return HuiYanCommonUtilApiHolder.INSTANCE;
    }

    public static final class HuiYanCommonUtilApiHolder {
        public static final HuiYanCommonUtilApi INSTANCE = new HuiYanCommonUtilApi();
    }

    /**
     * Starts false and changes only after setParameters returns, so a failed call leaves the flag
     * as it was.
     */
    public boolean isFlashOn = false;

    /**
     * 开启闪光灯
     */
    public void turnOnFlash() {
        Camera camera = CommonRuntime.ContextProvider.instance.getCamera();
        try {
            // Returns early with a log entry when the flash is already on or no camera is
            // available.
            if (isFlashOn || camera == null) {
                Logger.LoggerHolder.instance.log(TAG, "turn on flash, flash on: " + isFlashOn + ", camera is null" + (camera == null));
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> supportedFlashModes = parameters.getSupportedFlashModes();
            // The null check matters because Camera reports no supported flash modes as null
            // rather than an empty list.
            if (supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                // Used when the camera lists no flash modes, or lists some but not torch.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            }
            camera.setParameters(parameters);
            isFlashOn = true;
        } catch (RuntimeException runtimeException) {
            Logger.LoggerHolder.instance.log(TAG, "open flash error!");
        }
    }

    /**
     * 关闭闪光灯
     */
    public void turnOffFlash() {
        Camera camera = CommonRuntime.ContextProvider.instance.getCamera();
        try {
            if (!isFlashOn || camera == null) {
                Logger.LoggerHolder.instance.log(TAG, "turn off flash, flash on: " + isFlashOn + ", camera is null" + (camera == null));
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            isFlashOn = false;
        } catch (RuntimeException runtimeException) {
            Logger.LoggerHolder.instance.log(TAG, "close flash error!");
        }
    }
}
