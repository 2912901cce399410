/*
 * Tracks recognition progress in the public status field and forwards only a successful result to
 * the handler.
 */
package com.dorbelia.tma.tjyf.myhome.goods.speech.listener;

import android.os.Handler;
import android.os.Message;

/**
 * 识别状态回调：最终结果以 obj=识别文字 发给 handler，其余状态只记状态
 */
public class MessageStatusRecogListener {

    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_FINISHED = 6;

    private Handler handler;
    /**
     * MyRecognizer drives it from NONE to READY to FINISHED and back to NONE, unless the run is
     * cancelled first.
     */
    public int status = STATUS_NONE;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    public void onAsrReady() {
        status = STATUS_READY;
    }

    public void onAsrFinalResult(String[] results) {
        status = STATUS_FINISHED;
        // Only the first candidate is sent, with what equal to STATUS_FINISHED (6). A null handler
        // or an empty array updates status only.
        if (handler != null && results != null && results.length > 0) {
            handler.sendMessage(handler.obtainMessage(STATUS_FINISHED, results[0]));
        }
    }

    /**
     * Errors send nothing to the handler, so a failed recognition is visible only through status.
     */
    public void onAsrFinishError(int errorCode, String errorMessage) {
        status = STATUS_FINISHED;
    }

    public void onAsrExit() {
        status = STATUS_NONE;
    }
}
