/*
 * Builds, in code, an overlay with a back button, a message and one action button, and keeps it
 * hidden until showErrorTipView or showReplayTipView makes it visible. Those two methods set
 * mIsReplay and mErrorCode, and the action button's click handler reads them to choose between
 * onReplay and onRetryPlay(errorCode). Of the OnTipClickListener methods, only those two are
 * called here.
 */
package com.common.view.aliyunplayer.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 播放器上的提示层：出错时显示错误信息与“重试”，播放结束时显示“重播”，左上角“返回”。
 */
public class TipsView extends LinearLayout {

    /**
     * Implementers must supply every method, even though this view calls only onReplay and
     * onRetryPlay.
     */
    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRefreshSts();

        void onRetryPlay(int playerErrorCode);

        void onReplay();

        void onWait();

        void onExit();
    }

    private final TextView mMessage;
    private final Button mActionBtn;
    private OnTipClickListener mOnTipClickListener;
    private OnTipsViewBackClickListener mOnBackClickListener;
    /**
     * The code from the last error tip, passed back unchanged to onRetryPlay.
     */
    private int mErrorCode;
    /**
     * True after showReplayTipView and false after showErrorTipView; it decides which callback the
     * action button fires.
     */
    private boolean mIsReplay;

    public TipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The 0xCC alpha (about 80%) gives a mostly opaque black, so the video behind stays
        // faintly visible.
        setBackgroundColor(0xCC000000);
        Button back = new Button(context);
        back.setText("返回");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBackClickListener != null) {
                    mOnBackClickListener.onBackClick();
                }
            }
        });
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setGravity(Gravity.CENTER);
        mActionBtn = new Button(context);
        mActionBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides before notifying, so a listener that immediately shows a new tip is not
                // undone. With no listener set, the tap only hides the overlay.
                hide();
                if (mOnTipClickListener == null) {
                    return;
                }
                if (mIsReplay) {
                    mOnTipClickListener.onReplay();
                } else {
                    mOnTipClickListener.onRetryPlay(mErrorCode);
                }
            }
        });
        addView(back);
        addView(mMessage);
        addView(mActionBtn);
        // Starts hidden; one of the show methods must be called to display it.
        setVisibility(GONE);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        mOnBackClickListener = listener;
    }

    /**
     * 显示错误提示与“重试”
     */
    public void showErrorTipView(int errorCode, String msg) {
        mErrorCode = errorCode;
        mIsReplay = false;
        // Error code 4001 with msg "Network error" shows two lines: the message, then the code
        // label followed by 4001.
        mMessage.setText(msg + "\n错误码：" + errorCode);
        mActionBtn.setText("重试");
        setVisibility(VISIBLE);
    }

    /**
     * 显示“重播”
     */
    public void showReplayTipView() {
        mIsReplay = true;
        mMessage.setText("播放结束");
        mActionBtn.setText("重播");
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
