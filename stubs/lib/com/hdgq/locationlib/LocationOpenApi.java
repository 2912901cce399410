// Stands in for the national freight platform location SDK's com.hdgq.locationlib.LocationOpenApi
// (Ministry of Transport vendor AAR, not served). It keeps the platform's side in memory: the notes in
// progress after start/restart, dropped by stop, kept by pause; records every call in CALLS; and answers
// each listener on the main thread with success and the notes in progress, each carrying the report
// interval (INTERVAL_MS, which a test may change). auth fails only before init.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LocationOpenApi {
    /** What the app asked, in order, e.g. "start [SN1]". */
    public static final List<String> CALLS = new ArrayList<>();
    /** The report interval the platform hands back with each note, in ms. */
    public static long INTERVAL_MS = 60_000L;
    private static final Map<String, ShippingNoteInfo> IN_PROGRESS = new LinkedHashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static boolean initialised;

    public static void init(Application application) {
        initialised = true;
        record("init", null);
    }

    public static void auth(Context context, String packageName, String appId, String appSecurity,
                            String environment, final OnResultListener listener) {
        record("auth " + packageName + " " + environment, null);
        if (!initialised) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure("888884", "SDK not initialised");
                }
            });
            return;
        }
        answer(listener);
    }

    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        record("start", notes);
        synchronized (IN_PROGRESS) {
            for (ShippingNoteInfo note : notes) {
                note.setInterval(INTERVAL_MS);
                note.setVehicleNumber(vehicleNumber);
                note.setDriverName(driverName);
                IN_PROGRESS.put(note.getShippingNoteNumber(), note);
            }
        }
        answer(listener);
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        start(context, vehicleNumber, driverName, remark, notes, listener);
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        record("pause", notes);
        answer(listener);
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        record("stop", notes);
        synchronized (IN_PROGRESS) {
            for (ShippingNoteInfo note : notes) {
                IN_PROGRESS.remove(note.getShippingNoteNumber());
            }
        }
        answer(listener);
    }

    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, final OnSendResultListener listener) {
        record("send", notes);
        final List<ShippingNoteInfo> list = inProgress();
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(list);
            }
        });
    }

    private static void answer(final OnResultListener listener) {
        final List<ShippingNoteInfo> list = inProgress();
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSuccess(list);
                }
            }
        });
    }

    private static List<ShippingNoteInfo> inProgress() {
        synchronized (IN_PROGRESS) {
            return new ArrayList<>(IN_PROGRESS.values());
        }
    }

    private static void record(String call, ShippingNoteInfo[] notes) {
        StringBuilder line = new StringBuilder(call);
        if (notes != null) {
            line.append(" [");
            for (int i = 0; i < notes.length; i++) {
                line.append(i > 0 ? "," : "").append(notes[i] == null ? null : notes[i].getShippingNoteNumber());
            }
            line.append(']');
        }
        synchronized (CALLS) {
            CALLS.add(line.toString());
        }
    }
}
