// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.common.CommonRuntime: the running check's activity, camera and mode.
package com.tencent.could.huiyansdk.common;

import android.app.Activity;
import android.hardware.Camera;

public class CommonRuntime {
    public static final class ContextProvider {
        public static final ContextProvider INSTANCE = new ContextProvider();
        public static final ContextProvider instance = INSTANCE;

        public boolean parallelMode;
        public String nonce;
        private Activity activity;
        private Camera camera;

        public Activity getActivity() {
            return activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public Camera getCamera() {
            return camera;
        }

        public void setCamera(Camera camera) {
            this.camera = camera;
        }
    }
}
