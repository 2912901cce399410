/*
 * Keeps one process-wide list of receivers paired with intent filters and delivers an intent to
 * those whose filter lists its action. Registering, unregistering and sending all touch this list
 * under its lock, while delivery happens later on the main thread.
 */
package com.dorbelia.tma.tjyf.utils.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内广播：只在本进程内分发，推送消息经此转给 MainPageActivity 的 MessageReceiver。
 * 注册与注销须使用同一个实例（getInstance）。
 */
public class LocalBroadcastManager {
    private static LocalBroadcastManager mInstance;

    /**
     * The application context keeps the singleton from holding an activity, and it is the context
     * passed to every onReceive.
     */
    private final Context mAppContext;
    /**
     * Bound to the main looper, so receivers run on the main thread whichever thread sends.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by synchronizing on the list itself; registering the same receiver twice adds two
     * entries.
     */
    private final List<Receiver> mReceivers = new ArrayList<>();

    private static class Receiver {
        final BroadcastReceiver receiver;
        final IntentFilter filter;

        Receiver(BroadcastReceiver receiver, IntentFilter filter) {
            this.receiver = receiver;
            this.filter = filter;
        }
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (mInstance == null) {
            // The application context is taken even when an activity is passed in, so only the
            // first caller's context is kept.
            mInstance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return mInstance;
    }

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            mReceivers.add(new Receiver(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            // Walks backward so removing index i does not shift entries not yet visited; every
            // entry of the receiver is removed, compared by identity.
            for (int i = mReceivers.size() - 1; i >= 0; i--) {
                if (mReceivers.get(i).receiver == receiver) {
                    mReceivers.remove(i);
                }
            }
        }
    }

    /**
     * 发送广播：匹配 action 的接收者在主线程依次收到，返回是否有接收者。
     */
    public boolean sendBroadcast(final Intent intent) {
        // Matches are copied under the lock, so delivery runs without it and later changes to the
        // list do not affect this send.
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (mReceivers) {
            for (Receiver r : mReceivers) {
                // Only the action is checked, and an intent without an action reaches no receiver.
                if (intent.getAction() != null && r.filter.hasAction(intent.getAction())) {
                    targets.add(r.receiver);
                }
            }
        }
        if (targets.isEmpty()) {
            return false;
        }
        // Delivery is posted, so sendBroadcast returns before any onReceive runs, and a receiver
        // unregistered in between still gets this intent.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : targets) {
                    receiver.onReceive(mAppContext, intent);
                }
            }
        });
        return true;
    }
}
