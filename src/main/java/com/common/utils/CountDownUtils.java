package com.common.utils;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * 倒计时（如短信验证码重发），每秒回调一次剩余的 时、分、秒（两位）
 */
public class CountDownUtils {

    private final long totalMillis;

    private final CountDownListener listener;

    private CountDownTimer timer;

    public CountDownUtils(long totalMillis, CountDownListener listener) {
        this.totalMillis = totalMillis;
        this.listener = listener;
    }

    public void start() {
        // Cancels any running timer, so repeated start() calls never leave two timers ticking.
        stop();
        String[] t = split(totalMillis);
        // onInit fires synchronously with the full duration, before the first tick.
        listener.onInit(this, t[0], t[1], t[2]);
        timer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String[] t = split(millisUntilFinished);
                listener.onProgress(CountDownUtils.this, t[0], t[1], t[2]);
            }

            @Override
            public void onFinish() {
                // Cleared so that a later stop() does nothing.
                timer = null;
                listener.onFinished(CountDownUtils.this);
            }
        };
        timer.start();
    }

    /**
     * 取消倒计时，不回调 onFinished
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private static String[] split(long millis) {
        // Rounds up to whole seconds: 59001 ms -> 60 s -> "00","01","00". Ticks arrive slightly
        // before each second boundary, so flooring would show one second too few. Hours are not
        // capped at 24.
        long s = (millis + 999) / 1000;
        return new String[]{String.format(Locale.CHINA, "%02d", s / 3600),
                String.format(Locale.CHINA, "%02d", s % 3600 / 60),
                String.format(Locale.CHINA, "%02d", s % 60)};
    }

    public interface CountDownListener {
        void onInit(CountDownUtils countDownUtils, String hour, String min, String sec);

        void onProgress(CountDownUtils countDownUtils, String hour, String min, String sec);

        void onFinished(CountDownUtils countDownUtils);
    }
}
