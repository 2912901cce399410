/*
 * Runs three checks on a new thread: the RECORD_AUDIO permission, a language key in the
 * recognition parameters, and whether offline mode was requested, which is always reported as
 * unsupported. The caller supplies the handler, receives the message on that handler's thread and
 * calls obtainErrorMessage() for the text.
 */
package com.dorbelia.tma.tjyf.myhome.goods.speech;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

/**
 * 识别配置自检：检查录音权限和识别参数，检查完后以 what=100、obj=this 通知 handler
 */
public class AutoCheck {

    private Context context;
    private Handler handler;
    private boolean enableOffline;
    private StringBuilder errors = new StringBuilder();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(final Map<String, Object> params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Appends happen under the instance lock. With params from
                // OnlineRecogParams.fetch, the language check always passes because that method
                // inserts a default.
                synchronized (AutoCheck.this) {
                    if (context.checkCallingOrSelfPermission("android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        errors.append("缺少录音权限 android.permission.RECORD_AUDIO\n");
                    }
                    if (params == null || !params.containsKey("language")) {
                        errors.append("缺少识别参数 language\n");
                    }
                    if (enableOffline) {
                        errors.append("不支持离线识别\n");
                    }
                }
                Message msg = handler.obtainMessage(100, AutoCheck.this);
                handler.sendMessage(msg);
            }
        }).start();
    }

    public String obtainErrorMessage() {
        // An empty buffer means no check failed, and the fixed success text is returned instead.
        return errors.length() == 0 ? "集成自动排查工具： 检测正常" : errors.toString();
    }
}
