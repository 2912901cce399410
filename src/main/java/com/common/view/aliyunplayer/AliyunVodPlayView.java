/*
 * A video player view built entirely in code: a SurfaceView at the bottom, with a title bar, a
 * play/pause button and a tips layer stacked above it in that order. A single AliPlayer per view
 * renders into the surface while the surface exists. The view installs its own player listeners
 * once. Each one updates the UI and then forwards to whichever page listener is stored at that
 * moment, so the setters may be called before or after playback starts. The page forwards back-key
 * presses to onKeyDown and must call onDestroy to stop and release the player.
 */
package com.common.view.aliyunplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.common.view.aliyunplayer.listener.OnStoppedListener;
import com.common.view.aliyunplayer.theme.Theme;
import com.common.view.aliyunplayer.util.AliyunScreenMode;
import com.common.view.aliyunplayer.view.tipsview.OnTipsViewBackClickListener;
import com.common.view.aliyunplayer.view.tipsview.TipsView;

/**
 * 点播播放器控件：视频画面、标题栏（返回、标题）、播放/暂停按钮、提示层（出错重试、播放结束重播）。
 * 控件全部在代码中创建，播放由 AliPlayer 完成，播放器事件转给页面设置的监听。
 */
public class AliyunVodPlayView extends FrameLayout {

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    public interface OnFinishListener {
        void onFinishClick();
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int playerState);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean from, AliyunScreenMode currentMode);
    }

    /**
     * Created once in the constructor and released in onDestroy; it must not be used after that.
     */
    private final AliPlayer mAliyunVodPlayer;
    private final LinearLayout mTitleBar;
    private final TextView mTitleText;
    private final Button mPlayStateBtn;
    private final TipsView mTipsView;

    private IPlayer.OnPreparedListener mOutPreparedListener;
    private IPlayer.OnCompletionListener mOutCompletionListener;
    private IPlayer.OnErrorListener mOutErrorListener;
    private IPlayer.OnInfoListener mOutInfoListener;
    private IPlayer.OnSeekCompleteListener mOutSeekCompleteListener;
    private OnStoppedListener mOnStoppedListener;
    private OnFinishListener mOnFinishListener;
    private OnSeekStartListener mOnSeekStartListener;
    private OnPlayStateBtnClickListener mOnPlayStateBtnClickListener;
    private OnOrientationChangeListener mOrientationChangeListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;

    /**
     * Within the view, only needOnlyFullScreenPlay and onKeyDown change this value, and it decides
     * whether back leaves full screen.
     */
    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    private boolean mIsNeedOnlyFullScreen;
    private boolean mTitleBarCanShow = true;
    private int mScreenBrightness;
    private boolean mNativeLog;

    public AliyunVodPlayView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Black shows wherever the video does not fill the view.
        setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitleBar = new LinearLayout(context);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFinishListener != null) {
                    mOnFinishListener.onFinishClick();
                }
            }
        });
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.WHITE);
        mTitleBar.addView(back);
        mTitleBar.addView(mTitleText);
        // Children added later draw above earlier ones, so the title bar and button sit over the
        // video and the tips layer sits over all of them.
        addView(mTitleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mPlayStateBtn = new Button(context);
        mPlayStateBtn.setText("播放");
        mPlayStateBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayerState();
            }
        });
        addView(mPlayStateBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        mTipsView = new TipsView(context);
        addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The application context is passed, not the view's own context, so the activity is not
        // handed to the player through this argument.
        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only while a surface exists. The surface is attached when it is
                // created, the player is told about size changes, and the surface is detached
                // before it goes away.
                mAliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mAliyunVodPlayer.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mAliyunVodPlayer.setDisplay(null);
            }
        });
        // Listeners are set on the player once, here. The public setters only swap the stored page
        // listeners that these forward to.
        initPlayerListeners();
    }

    private void initPlayerListeners() {
        mAliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Hides any error or replay tip left from an earlier attempt before telling the
                // page.
                mTipsView.hide();
                if (mOutPreparedListener != null) {
                    mOutPreparedListener.onPrepared();
                }
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (mOutCompletionListener != null) {
                    mOutCompletionListener.onCompletion();
                }
            }
        });
        mAliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Shows the error code as its numeric value together with the message, before the
                // page's own listener runs.
                mTipsView.showErrorTipView(errorInfo.getCode().getValue(), errorInfo.getMsg());
                if (mOutErrorListener != null) {
                    mOutErrorListener.onError(errorInfo);
                }
            }
        });
        mAliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(com.aliyun.player.bean.InfoBean infoBean) {
                if (mOutInfoListener != null) {
                    mOutInfoListener.onInfo(infoBean);
                }
            }
        });
        mAliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                if (mOutSeekCompleteListener != null) {
                    mOutSeekCompleteListener.onSeekComplete();
                }
            }
        });
        mAliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // The button text follows the real player state, so it stays correct even when
                // playback is changed by something other than the button. Only the stopped state
                // is reported through OnStoppedListener.
                mPlayStateBtn.setText(newState == IPlayer.started ? "暂停" : "播放");
                if (newState == IPlayer.stopped && mOnStoppedListener != null) {
                    mOnStoppedListener.onStop();
                }
            }
        });
    }

    /**
     * 播放/暂停切换，并把切换后的状态告诉页面
     */
    private void switchPlayerState() {
        // From started, the player pauses. From paused, prepared or completion, it starts again.
        // From stopped or initalized, it prepares first. Any other state changes nothing, but the
        // page is still told.
        int state = mAliyunVodPlayer.getState();
        if (state == IPlayer.started) {
            mAliyunVodPlayer.pause();
        } else if (state == IPlayer.paused || state == IPlayer.prepared || state == IPlayer.completion) {
            mAliyunVodPlayer.start();
        } else if (state == IPlayer.stopped || state == IPlayer.initalized) {
            mAliyunVodPlayer.prepare();
        }
        if (mOnPlayStateBtnClickListener != null) {
            // Reports the state read right after the call, not the state before it.
            mOnPlayStateBtnClickListener.onPlayBtnClick(mAliyunVodPlayer.getState());
        }
    }

    /**
     * 设置播放源并开始准备
     */
    public void setLocalSource(UrlSource urlSource) {
        // Hides any old tip before the new source is prepared, so an earlier error does not stay
        // over the new video.
        mTipsView.hide();
        mAliyunVodPlayer.setDataSource(urlSource);
        mAliyunVodPlayer.prepare();
    }

    /**
     * 重试：重新加载当前播放源
     */
    public void reTry() {
        mTipsView.hide();
        // reload() uses the source already set through setLocalSource. The tip is hidden first so
        // the error layer does not cover the reloaded video.
        mAliyunVodPlayer.reload();
    }

    public void showReplay() {
        // Only shows the tip; clicks on it go to the listener set through setOnTipClickListener.
        mTipsView.showReplayTipView();
    }

    public MediaInfo getMediaInfo() {
        return mAliyunVodPlayer.getMediaInfo();
    }

    public PlayerConfig getPlayerConfig() {
        return mAliyunVodPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        mAliyunVodPlayer.setConfig(playerConfig);
    }

    public void setRenderRotate(IPlayer.RotateMode rotateMode) {
        mAliyunVodPlayer.setRotateMode(rotateMode);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunVodPlayer.setAutoPlay(autoPlay);
    }

    public void setTheme(Theme theme) {
        // Only the play button's text takes the theme color.
        mPlayStateBtn.setTextColor(theme.getColor());
    }

    public void needOnlyFullScreenPlay(boolean isNeed) {
        mIsNeedOnlyFullScreen = isNeed;
        // Forcing full-screen mode means onKeyDown never leaves it while the flag is set. Passing
        // false later clears the flag but leaves the mode unchanged.
        if (isNeed) {
            mCurrentScreenMode = AliyunScreenMode.Full;
        }
    }

    public void setTitleBarCanShow(boolean canShow) {
        mTitleBarCanShow = canShow;
        // GONE also frees the space the title bar took up.
        mTitleBar.setVisibility(canShow ? VISIBLE : GONE);
    }

    public void setTitleBarTitle(String title) {
        mTitleText.setText(title);
    }

    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    public void enableNativeLog() {
        mNativeLog = true;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOutPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOutCompletionListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOutErrorListener = listener;
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        mOutInfoListener = listener;
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        mOutSeekCompleteListener = listener;
    }

    public void setOnStoppedListener(OnStoppedListener listener) {
        mOnStoppedListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mOnFinishListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        mOnPlayStateBtnClickListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    public void setOnTipClickListener(TipsView.OnTipClickListener listener) {
        // Both tip listeners are passed straight to the TipsView rather than stored here.
        mTipsView.setOnTipClickListener(listener);
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        mTipsView.setOnTipsViewBackClickListener(listener);
    }

    /**
     * 全屏（非只全屏播放）时返回键先退出全屏，返回 false 表示已处理；其余按键交给页面。
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The return values are the reverse of the usual Android meaning. false says the back
        // press was used to leave full screen, so the page should not finish; true leaves the key
        // to the page. Leaving full screen calls the orientation listener with from set to false
        // and the new Small mode.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCurrentScreenMode == AliyunScreenMode.Full && !mIsNeedOnlyFullScreen) {
            mCurrentScreenMode = AliyunScreenMode.Small;
            if (mOrientationChangeListener != null) {
                mOrientationChangeListener.orientationChange(false, mCurrentScreenMode);
            }
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // Stops the player before releasing it. After this the player cannot be used again, so the
        // view must not be reused.
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
    }
}
