/*
 * Delivers one outcome per start(). onAsrReady fires synchronously. On a later main-thread turn,
 * the listener then gets either a final result or an error, followed by onAsrExit. cancel() and
 * release() clear listening, so a pending turn does nothing.
 */
package com.dorbelia.tma.tjyf.myhome.goods.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorbelia.tma.tjyf.myhome.goods.speech.listener.MessageStatusRecogListener;

import java.util.Map;

/**
 * 语音识别器。
 * Stands in for the speech-recognition engine: the recognised text is the run's own input, the
 * system property "stub.speech.text" (e.g. "北京到上海"); without it recognition ends with an error.
 */
public class MyRecognizer {

    private MessageStatusRecogListener listener;
    /**
     * Bound to the main looper, so every callback after onAsrReady runs on the UI thread,
     * whichever thread called start().
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean listening = false;
    private boolean released = false;

    public MyRecognizer(Context context, MessageStatusRecogListener listener) {
        this.listener = listener;
    }

    public void start(Map<String, Object> params) {
        if (released) {
            throw new IllegalStateException("recognizer released");
        }
        listening = true;
        listener.onAsrReady();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // If cancel() or release() ran before this task, no result, error or exit callback
                // is sent, and the listener's status stays at READY.
                if (!listening) return;
                listening = false;
                String text = System.getProperty("stub.speech.text");
                if (text == null || text.length() == 0) {
                    listener.onAsrFinishError(7, "No recognition result matched");
                } else {
                    listener.onAsrFinalResult(new String[]{text});
                }
                listener.onAsrExit();
            }
        });
    }

    /**
     * 停止录音，已录到的内容照常给出结果
     */
    public void stop() {
    }

    public void cancel() {
        listening = false;
    }

    public void release() {
        listening = false;
        // After release(), any further start() throws IllegalStateException.
        released = true;
    }
}
