/*
 * A single-method callback that an implementer supplies to be told playback has stopped.
 */
package com.common.view.aliyunplayer.listener;

/**
 * 播放停止回调
 */
public interface OnStoppedListener {
    void onStop();
}
