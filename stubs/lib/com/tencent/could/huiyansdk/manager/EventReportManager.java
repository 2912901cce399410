// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.manager.EventReportManager: collects the check's events (kept in EVENTS,
// no Tencent reporting server is reached) and holds the running check's AuthConfig.
package com.tencent.could.huiyansdk.manager;

import com.tencent.could.huiyansdk.entity.AuthConfig;

import java.util.ArrayList;
import java.util.List;

public class EventReportManager {
    public static final List<String> EVENTS = new ArrayList<>();
    public AuthConfig authConfig = new AuthConfig();

    public static final class Holder {
        public static final EventReportManager INSTANCE = new EventReportManager();
    }

    public static String buildErrorMessage(long errorCode, String message) {
        return "errorCode: " + errorCode + ", errorMsg: " + message;
    }

    public void reportEvent(String stage, String event, String message) {
        synchronized (EVENTS) {
            EVENTS.add(stage + "/" + event + (message == null || message.isEmpty() ? "" : ": " + message));
        }
    }
}
