// Stands in for AMap track SDK (猎鹰) com.amap.api.track.AMapTrackClient (vendor download, not served).
// It keeps the track service's side in memory: terminals by service and name, tracks, and the
// service/gather state; it records every call in CALLS and answers the listeners on the main
// thread with the SDK's status codes (2005 track started, 2007 already started, 2010 gather
// started, 2009 already gathering, 2013 gather stopped, 2014 track stopped).
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMapTrackClient {
    /** What the app asked, in order, e.g. "startTrack sid=62978 tid=1". */
    public static final List<String> CALLS = new ArrayList<>();
    /**
     * Terminals live only in this static map, keyed "sid/name". They are shared by every client
     * and last until the process ends, whereas the SDK asks the track server.
     */
    private static final Map<String, Long> TERMINALS = new HashMap<>();
    private static long nextId = 1;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean trackRunning;
    private boolean gathering;
    private long trackId;
    private int gatherInterval;
    private int packInterval;
    private int cacheSize;

    public AMapTrackClient(Context context) throws Exception {
        if (!privacyShow || !privacyAgree) {
            throw new Exception("AMap privacy consent not given: call updatePrivacyShow/updatePrivacyAgree first");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShow = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    /**
     * These settings are only stored and recorded. Nothing is gathered, cached or uploaded, unlike
     * the SDK.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
        record("setInterval gather=" + gatherInterval + " pack=" + packInterval);
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
        record("setCacheSize " + cacheSize);
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
        record("setTrackId " + trackId);
    }

    public long getTrackId() {
        return trackId;
    }

    public void queryTerminal(final QueryTerminalRequest request, final OnTrackListener listener) {
        record("queryTerminal sid=" + request.sid + " name=" + request.terminal);
        Long tid;
        synchronized (TERMINALS) {
            tid = TERMINALS.get(request.sid + "/" + request.terminal);
        }
        final long found = tid == null ? 0 : tid;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryTerminalCallback(new QueryTerminalResponse(found));
            }
        });
    }

    public void addTerminal(final AddTerminalRequest request, final OnTrackListener listener) {
        final long tid;
        synchronized (TERMINALS) {
            // One counter numbers both terminals and tracks from 1 up. Within a process, no tid or
            // trid is handed out twice.
            tid = nextId++;
            TERMINALS.put(request.sid + "/" + request.terminal, tid);
        }
        record("addTerminal sid=" + request.sid + " name=" + request.terminal + " -> tid=" + tid);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCreateTerminalCallback(new AddTerminalResponse(tid));
            }
        });
    }

    public void addTrack(final AddTrackRequest request, final OnTrackListener listener) {
        final long trid;
        synchronized (TERMINALS) {
            trid = nextId++;
        }
        record("addTrack sid=" + request.sid + " tid=" + request.tid + " -> trid=" + trid);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAddTrackCallback(new AddTrackResponse(trid));
            }
        });
    }

    public void startTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        record("startTrack sid=" + param.getSid() + " tid=" + param.getTid());
        // No service is bound and no track is started. The callbacks are posted with fixed codes:
        // 2005 on the first call and 2007 while the track is already marked running.
        final int status = trackRunning ? 2007 : 2005;
        trackRunning = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onBindServiceCallback(2001, "bind service success");
                    listener.onStartTrackCallback(status, status == 2005 ? "start track success" : "track already started");
                }
            }
        });
    }

    public void stopTrack(TrackParam param, final OnTrackLifecycleListener listener) {
        record("stopTrack sid=" + param.getSid() + " tid=" + param.getTid());
        trackRunning = false;
        gathering = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStopTrackCallback(2014, "stop track success");
                }
            }
        });
    }

    public void startGather(final OnTrackLifecycleListener listener) {
        record("startGather trid=" + trackId);
        final int status = gathering ? 2009 : 2010;
        gathering = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartGatherCallback(status, status == 2010 ? "start gather success" : "gather already started");
                }
            }
        });
    }

    public void stopGather(final OnTrackLifecycleListener listener) {
        record("stopGather trid=" + trackId);
        gathering = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStopGatherCallback(2013, "stop gather success");
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private static void record(String call) {
        synchronized (CALLS) {
            CALLS.add(call);
        }
    }
}
