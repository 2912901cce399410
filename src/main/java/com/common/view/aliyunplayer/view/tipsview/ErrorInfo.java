/*
 * Three error tip kinds for the player, Normal among them.
 */
package com.common.view.aliyunplayer.view.tipsview;

/**
 * 播放器当前的错误提示类型
 */
public enum ErrorInfo {
    Normal, UnConnectInternet, TrafficDemand
}
