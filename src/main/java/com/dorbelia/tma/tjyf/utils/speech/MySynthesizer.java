/*
 * Wraps an Android TextToSpeech engine built on the application context. A successful init
 * callback sets the language, rate and pitch, marks the object ready and speaks the queued backlog
 * in order, while a failed init drops the backlog. speak, release and the init handler all
 * synchronize on the instance, so queuing, flushing and release never interleave.
 */
package com.dorbelia.tma.tjyf.utils.speech;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.common.utils.BLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 语音合成：用系统 TextToSpeech 播报文字。
 * 引擎初始化是异步的，初始化完成前 speak 的文字先排队，完成后依次播报。
 * 用完记得调用 release() 释放资源。
 */
public class MySynthesizer {

    private static final String TAG = "MySynthesizer";

    /**
     * Set to null by release; speak and the init handler treat null as released.
     */
    private TextToSpeech tts;
    private InitConfig initConfig;
    private boolean isReady = false;
    private List<String> pending = new ArrayList<>();
    /**
     * Gives each utterance a distinct id made of TAG followed by this counter.
     */
    private int utteranceIndex = 0;

    public MySynthesizer(Context context, InitConfig initConfig) {
        this.initConfig = initConfig;
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineInit(status);
            }
        });
    }

    private synchronized void onEngineInit(int status) {
        // Also covers an init callback that arrives after release, when tts is already null; any
        // queued text is discarded.
        if (status != TextToSpeech.SUCCESS || tts == null) {
            BLogUtils.e(TAG, "tts init failed status=" + status);
            pending.clear();
            return;
        }
        tts.setLanguage(Locale.CHINA);
        // 5 档为正常语速/语调
        tts.setSpeechRate(initConfig.getLevel(InitConfig.PARAM_SPEED, 5) / 5f);
        tts.setPitch(initConfig.getLevel(InitConfig.PARAM_PITCH, 5) / 5f);
        isReady = true;
        // Queued texts are spoken in the order they were added.
        for (String text : pending) {
            doSpeak(text);
        }
        pending.clear();
    }

    /**
     * 播报文字，追加在正在播报的内容之后
     */
    public synchronized void speak(String text) {
        if (tts == null) {
            return;
        }
        if (!isReady) {
            pending.add(text);
            return;
        }
        doSpeak(text);
    }

    /**
     * Called only with the lock held and tts set, from speak or from the init handler.
     */
    private void doSpeak(String text) {
        Bundle bundle = new Bundle();
        // The level divided by 15 is the volume, so 15 gives 1.0 and 6 gives 0.4.
        bundle.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, initConfig.getLevel(InitConfig.PARAM_VOLUME, 15) / 15f);
        int result = tts.speak(text, TextToSpeech.QUEUE_ADD, bundle, TAG + (utteranceIndex++));
        if (result != TextToSpeech.SUCCESS) {
            BLogUtils.e(TAG, "speak failed text=" + text);
        }
    }

    /**
     * 停止播报并释放引擎
     */
    public synchronized void release() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        // Clears readiness and the queue; later speak calls return early because tts is null.
        isReady = false;
        pending.clear();
    }
}
