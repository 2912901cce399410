/*
 * A two-value enum for the player's screen state, Small or Full.
 */
package com.common.view.aliyunplayer.util;

/**
 * 播放器屏幕模式：小屏、全屏
 */
public enum AliyunScreenMode {
    Small, Full
}
