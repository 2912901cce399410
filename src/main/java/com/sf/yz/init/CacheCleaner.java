/*
 * Keeps failed upload payloads in up to ten storage slots and retries them on a timer.
 * cacheFailedData writes a payload into the first free slot and starts the timer. Every ten
 * seconds the timer task picks the first occupied slot and calls sendCachedData, which posts the
 * stored JSON and frees the slot only when the request succeeds. When a tick finds no occupied
 * slot, the task stops the timer, so the cycle ends on its own. Callers share one instance, and
 * with it the timer, cleanTask and requestQueue, through getInstance.
 */
package com.sf.yz.init;

import android.text.TextUtils;
import android.util.Log;

import com.sf.yz.http.JsonRequest;
import com.sf.yz.net.Callbacks;
import com.sf.yz.net.NetworkError;
import com.sf.yz.sdk.YzInit;
import com.sf.yz.sdk.YzLog;
import com.sf.yz.sdk.utils.YzConfig;
import com.sf.yz.sdk.volley.RequestQueue;
import com.sf.yz.storage.AppStorage;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CacheCleaner {
    public String environment;
    public volatile static CacheCleaner instance;
    public RequestQueue requestQueue;
    public Timer timer;
    public TimerTask cleanTask;
    /**
     * Fixed slot names: at most ten payloads can wait for a retry at once. Caching and cleanup
     * both scan the slots in this order.
     */
    public String[] cacheKeys = {
            "content_p1", "content_p2", "content_p3", "content_p4", "content_p5",
            "content_p6", "content_p7", "content_p8", "content_p9", "content_p10"
    };

    public CacheCleaner(String environment) {
        this.environment = environment;
        requestQueue = RequestQueueFactory.newRequestQueue(YzInit.getInstance().getsContext());
    }

    /**
     * Double-checked locking on the volatile field creates one instance. The environment argument
     * matters only on the first call; later calls get the existing instance whatever they pass.
     */
    public static CacheCleaner getInstance(String environment) {
        if (instance == null) {
            synchronized (CacheCleaner.class) {
                if (instance == null) {
                    instance = new CacheCleaner(environment);
                }
            }
        }
        return instance;
    }

    /**
     * 缓存失败数据
     */
    public void cacheFailedData(JSONObject data, Map<String, String> bizcontent) {
        boolean isCached = false;
        if (data != null) {
            if (AppStorage.INSTANCE.isReady()) {
                // Takes the first slot not yet present in storage. For example, if content_p1 and
                // content_p2 are filled, the payload goes to content_p3. When all ten are filled,
                // or storage is not ready, the payload is dropped and the log reports failure.
                for (String key : cacheKeys) {
                    if (AppStorage.INSTANCE.contains(key)) {
                        continue;
                    }
                    AppStorage.INSTANCE.putJson(key, data);
                    isCached = true;
                    if (timer == null) {
                        startTimer();
                    }
                    break;
                }
            }
        }
        // The timer starts even when nothing was stored, so slots already filled still get
        // retried. The task stops itself on the first tick that finds no slot.
        if (timer == null) {
            startTimer();
        }
        // bizcontent must not be null, because the log reads bizType and orderId from it.
        YzLog.d("YzInit", "缓存数据 net b " + bizcontent.get("bizType") + " o " + bizcontent.get("orderId") + (isCached ? "成功" : "失败"));
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (cleanTask != null) {
            cleanTask.cancel();
            cleanTask = null;
        }
    }

    public void startTimer() {
        // Cancels any running timer and task first, so repeated starts never leave two tasks
        // sending the same slot.
        stopTimer();
        timer = new Timer();
        cleanTask = new TimerTask() {
            @Override
            public void run() {
                // Any exception is swallowed, so one bad tick does not end the Timer thread; an
                // uncaught exception there would stop all later runs.
                try {
                    String key = null;
                    if (AppStorage.INSTANCE.isReady()) {
                        // Sends only one slot per tick, the first occupied one. With three filled
                        // slots, and each send succeeding before the next tick, sends happen on
                        // ticks one to three and cleanup ends on the fourth.
                        for (String k : cacheKeys) {
                            if (AppStorage.INSTANCE.contains(k)) {
                                key = k;
                                break;
                            }
                        }
                    }

                    // An empty result ends the cycle by cancelling the timer from inside its own
                    // task. Storage not being ready also gives an empty result.
                    if (TextUtils.isEmpty(key)) {
                        stopTimer();
                        YzLog.d("YzInit", "缓存清理结束");
                        return;
                    }
                    YzLog.d("YzInit", "缓存清理");
                    sendCachedData(key);
                } catch (Exception e) {
                }
            }
        };
        // First run after ten seconds, then every ten seconds; the values are in milliseconds.
        timer.schedule(cleanTask, 10 * 1000, 10 * 1000);
    }

    /**
     * 缓存上报
     *
     * @param key 缓存键
     */
    public void sendCachedData(final String key) {
        // Without a service URL for the environment, nothing is sent and the slot stays for the
        // next tick.
        String serviceUrl = YzConfig.getServiceUrl(this.environment);
        if (TextUtils.isEmpty(serviceUrl)) {
            Log.e("init", "environment 值需要是 debug release 境变量错误");
            return;
        }

        // 2. 验证缓存是否已存在
        JSONObject jsonObject2 = null;
        if (AppStorage.INSTANCE.isReady()) {
            try {
                // An absent or unreadable entry is removed from storage, so the next tick moves on
                // to the following slot.
                jsonObject2 = AppStorage.INSTANCE.getJson(key, null);
                if (jsonObject2 == null) {
                    jsonObject2 = null;
                    AppStorage.INSTANCE.remove(key);
                }
            } catch (Exception e) {
                jsonObject2 = null;
                AppStorage.INSTANCE.remove(key);
            }
        }

        YzLog.d("YzInit", "YzConnection cache ");
        // 3. post加密json
        JsonRequest request = new JsonRequest(1, serviceUrl, jsonObject2, new Callbacks.ResponseListener() {
            @Override
            public void onResponse(Object o) {
                JSONObject json = (JSONObject) o;
                // Only a successful response frees the slot. On error the slot is kept and the
                // next tick retries it.
                deleteKey(key);
                YzLog.d("YzInit", "YzConnection cache deleteKey " + key);
            }
        }, new Callbacks.ErrorListener() {
            @Override
            public void onErrorResponse(NetworkError volleyError) {
                YzLog.d("YzInit", "YzConnection cache error");
            }
        });

        requestQueue.add(request);
    }

    private void deleteKey(String key) {
        if (AppStorage.INSTANCE.isReady()) {
            AppStorage.INSTANCE.remove(key);
        }
    }
}
