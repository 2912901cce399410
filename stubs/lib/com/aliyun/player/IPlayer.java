// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.IPlayer: player states, rotate modes, listeners and controls.
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum RotateMode { ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270 }

    interface OnPreparedListener { void onPrepared(); }
    interface OnCompletionListener { void onCompletion(); }
    interface OnErrorListener { void onError(ErrorInfo errorInfo); }
    interface OnInfoListener { void onInfo(InfoBean infoBean); }
    interface OnSeekCompleteListener { void onSeekComplete(); }
    interface OnStateChangedListener { void onStateChanged(int newState); }

    void prepare();
    void start();
    void pause();
    void stop();
    void seekTo(long position);
    void release();
    void reload();
    void setDisplay(SurfaceHolder holder);
    void surfaceChanged();
    int getState();
    long getCurrentPosition();
    void setAutoPlay(boolean autoPlay);
    void setRotateMode(RotateMode mode);
    PlayerConfig getConfig();
    void setConfig(PlayerConfig config);
    MediaInfo getMediaInfo();
    void setOnPreparedListener(OnPreparedListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnSeekCompleteListener(OnSeekCompleteListener l);
    void setOnStateChangedListener(OnStateChangedListener l);
}
