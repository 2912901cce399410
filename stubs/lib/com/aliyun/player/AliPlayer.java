// Stands in for the Aliyun player SDK's (AliyunPlayer AAR with native code, only on Alibaba's own Maven) com.aliyun.player.AliPlayer. No media is decoded: the player keeps the state machine
// (idle -> initalized -> prepared -> started/paused -> stopped/completion, or error) and the position,
// and fires the listeners on the main thread as the SDK does. prepare() fails with an error when the
// source is empty or is a local file that does not exist; a url is taken as playable.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.File;

public class AliPlayer implements IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UrlSource source;
    private int state = idle;
    private boolean autoPlay;
    private long position;
    private RotateMode rotateMode = RotateMode.ROTATE_0;
    private PlayerConfig config = new PlayerConfig();
    private MediaInfo mediaInfo;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnStateChangedListener stateChangedListener;

    AliPlayer(Context context) {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        mediaInfo = null;
        position = 0;
        setState(initalized);
    }

    @Override
    public void prepare() {
        final String uri = source == null ? null : source.getUri();
        if (TextUtils.isEmpty(uri)) {
            fail(ErrorCode.ERROR_DATASOURCE_EMPTYURL, "empty url");
            return;
        }
        if (!uri.contains("://") && !new File(uri).isFile()) {
            fail(ErrorCode.ERROR_GENERAL_EIO, "file not found: " + uri);
            return;
        }
        mediaInfo = new MediaInfo(uri, source.getTitle());
        handler.post(new Runnable() {
            @Override
            public void run() {
                setState(prepared);
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (autoPlay) {
                    start();
                    info(InfoCode.AutoPlayStart, 0);
                }
            }
        });
    }

    @Override
    public void start() {
        if (state == prepared || state == paused || state == completion) {
            setState(started);
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    @Override
    public void stop() {
        if (state != idle && state != stopped) {
            setState(stopped);
        }
    }

    @Override
    public void seekTo(long position) {
        this.position = Math.max(0, position);
        handler.post(new Runnable() {
            @Override
            public void run() {
                info(InfoCode.CurrentPosition, AliPlayer.this.position);
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    /** Playback reached the end (no decoder here drives this; the view or a test may call it). */
    public void complete() {
        if (state == started || state == paused) {
            setState(completion);
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        }
    }

    @Override
    public void reload() {
        stop();
        position = 0;
        setState(initalized);
        prepare();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        setState(idle);
        source = null;
    }

    /**
     * The holder is ignored in this stub, so nothing is ever drawn, whereas the SDK renders the
     * decoded video into the surface of the holder it is given.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) { }
    /**
     * Does nothing in this stub, whereas in the SDK it tells the player that the surface size has
     * changed so that it redraws the picture to fit.
     */
    @Override
    public void surfaceChanged() { }
    @Override
    public int getState() { return state; }
    @Override
    public long getCurrentPosition() { return position; }
    @Override
    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    @Override
    public void setRotateMode(RotateMode mode) { rotateMode = mode; }
    public RotateMode getRotateMode() { return rotateMode; }
    @Override
    public PlayerConfig getConfig() { return config; }
    @Override
    public void setConfig(PlayerConfig config) { this.config = config; }
    @Override
    public MediaInfo getMediaInfo() { return mediaInfo; }
    @Override
    public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    @Override
    public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    @Override
    public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
    @Override
    public void setOnInfoListener(OnInfoListener l) { infoListener = l; }
    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) { seekCompleteListener = l; }
    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) { stateChangedListener = l; }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (infoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            infoListener.onInfo(bean);
        }
    }

    private void fail(final ErrorCode code, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setState(error);
                if (errorListener != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(code);
                    info.setMsg(msg);
                    errorListener.onError(info);
                }
            }
        });
    }
}
