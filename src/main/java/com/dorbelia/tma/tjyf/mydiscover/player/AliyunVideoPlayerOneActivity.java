/*
 * Full-screen player page built around AliyunVodPlayView. initViews creates the view as the
 * content root. initValues then wires the finish, replay and error handlers and hands over a
 * UrlSource with autoplay on. The title and URL come from two protected hooks, which a subclass
 * overrides to read a different extra. Key events go to the player first, and releaseOnDestroy
 * frees it.
 */
package com.dorbelia.tma.tjyf.mydiscover.player;

import android.view.KeyEvent;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.common.base.BaseActivity;
import com.common.utils.ToastUtils;
import com.common.view.aliyunplayer.AliyunVodPlayView;

/**
 * @描述：播放一段视频（上传视频、示例视频、绑车说明）：extras title（标题）、video_link（视频地址）
 */
public class AliyunVideoPlayerOneActivity extends BaseActivity {
    /**
     * Created in initViews and set to null in releaseOnDestroy, which is why onKeyDown checks it
     * for null.
     */
    protected AliyunVodPlayView mAliyunVodPlayerView;

    @Override
    public void initParameters() {
    }

    @Override
    public void initViews() {
        mAliyunVodPlayerView = new AliyunVodPlayView(this);
        // the page's root, under the translucent status bar: it fits the system windows so its title bar stays below the bar
        mAliyunVodPlayerView.setFitsSystemWindows(true);
        setContentView(mAliyunVodPlayerView);
    }

    protected String getVideoTitle() {
        return getIntent().getStringExtra("title");
    }

    protected String getVideoUrl() {
        return getIntent().getStringExtra("video_link");
    }

    @Override
    public void initValues() {
        // A null title is shown as empty text; getVideoTitle runs twice here, reading the extra
        // each time.
        mAliyunVodPlayerView.setTitleBarTitle(getVideoTitle() == null ? "" : getVideoTitle());
        mAliyunVodPlayerView.setOnFinishListener(new AliyunVodPlayView.OnFinishListener() {
            @Override
            public void onFinishClick() {
                finish();
            }
        });
        mAliyunVodPlayerView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // When playback ends, the replay control is shown instead of closing the page.
                mAliyunVodPlayerView.showReplay();
            }
        });
        mAliyunVodPlayerView.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Prefixes the player SDK's own error message with a fixed label.
                ToastUtils.show(AliyunVideoPlayerOneActivity.this, "视频播放失败：" + errorInfo.getMsg(), 1500);
            }
        });
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(getVideoUrl());
        // The source gets the raw title, which may be null.
        urlSource.setTitle(getVideoTitle());
        // Autoplay is on, so playback starts without a tap once the source is set.
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setLocalSource(urlSource);
    }

    @Override
    public void onClickable(int id) {
    }

    @Override
    public void doRequest(int msgid, Object... params) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A false answer from the player ends here without the activity's default key handling.
        // super.onKeyDown runs only when the player returns true or no player exists.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void releaseOnDestroy() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            // Dropping the reference makes a repeat call do nothing.
            mAliyunVodPlayerView = null;
        }
    }
}
