/*
 * Holds fixed settings for the system speech engine and builds the parameter map of volume, speed
 * and pitch, keyed by InitConfig's parameter names.
 */
package com.dorbelia.tma.tjyf.utils.speech;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音合成配置（系统 TextToSpeech 引擎，不需要账号）
 */
public class SpeechConfig {

    public static String appId = "";
    public static String appKey = "";
    public static String secretKey = "";
    /** 合成模式：系统引擎由其自身决定在线或离线 */
    public static String ttsMode = "system";

    /**
     * 合成参数
     * volume 音量 0-15；speed 语速 0-15；pitch 语调 0-15（5 为正常）
     */
    public static Map<String, String> getParams(Context context) {
        // A new map is built on every call, so a caller that changes its copy does not affect the
        // next call.
        Map<String, String> params = new HashMap<>();
        // Volume is set to 15, the top of the 0-15 range, while speed and pitch stay at the normal
        // value 5.
        params.put(InitConfig.PARAM_VOLUME, "15");
        params.put(InitConfig.PARAM_SPEED, "5");
        params.put(InitConfig.PARAM_PITCH, "5");
        return params;
    }
}
