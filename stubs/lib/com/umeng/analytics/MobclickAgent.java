// Stands in for UMeng analytics' com.umeng.analytics.MobclickAgent. The served com.umeng.umsdk:common
// 9.5.2 jar cannot load on a JVM: its classes are Java 7 (version 51) class files stripped of stack map
// frames, so the verifier rejects them (VerifyError "Expecting a stackmap frame" for MobclickAgent and
// UMConfigure). No statistics are sent; the page and session events the app reports are kept in EVENTS.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL, E_UM_GAME }

    public static final List<String> EVENTS = new ArrayList<>();
    private static EScenarioType scenarioType = EScenarioType.E_UM_NORMAL;
    private static boolean debugMode;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    private static void record(String event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }
}
