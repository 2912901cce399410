// Stands in for Tencent Cloud HuiYan face SDK's com.tencent.could.huiyansdk.api.HuiYanAuthImp (vendor AAR with native code, not served).
// No camera and no Tencent server: a check's outcome comes from the run's input, a test's NEXT_RESULT,
// else the system property "stub.face.result": "success" -> onSuccess(token); "fail" -> onFail(
// 216 "rst_failed" text); unset or anything else -> onFail(202, user cancelled), never a fixed success.
// A check needs init() and a non-empty FaceId token (else onFail 201/203). Answers on the main thread.
// Every check is recorded in CHECKS as "token|licence".
package com.tencent.could.huiyansdk.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.could.huiyansdk.base.HuiYanBaseApi;
import com.tencent.could.huiyansdk.entity.AuthConfig;
import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.entity.OperationModeConfig;
import com.tencent.could.huiyansdk.enums.HuiYanPublicEvent;
import com.tencent.could.huiyansdk.manager.EventReportManager;

import java.util.ArrayList;
import java.util.List;

public class HuiYanAuthImp {
    public static final List<String> CHECKS = new ArrayList<>();
    /** Set by a test to decide the next check ("success" or "fail"); reset after use. */
    public static volatile String NEXT_RESULT;

    private static final HuiYanAuthImp INSTANCE = new HuiYanAuthImp();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CreateFaceIdToken tokenFunction;
    private HuiYanAuthResultListener currentListener;
    private String currentToken;
    private CustomerConfig customerConfig;
    private OperationModeConfig operationModeConfig;
    private boolean shouldShowCustomerTxt;
    private String pubKey;
    private final List<HuiYanPublicEvent> events = new ArrayList<>();

    public static HuiYanAuthImp getInstance() {
        return INSTANCE;
    }

    void init(Application application) {
        HuiYanBaseApi.Holder.INSTANCE.setContext(application);
    }

    void setFaceIdTokenCreateFunction(CreateFaceIdToken function) {
        tokenFunction = function;
    }

    void startAuth(AuthConfig authConfig, final HuiYanAuthResultListener listener) {
        final String token = tokenFunction == null ? null : tokenFunction.getCustomerFaceIdToken();
        currentToken = token;
        currentListener = listener;
        synchronized (CHECKS) {
            CHECKS.add(token + "|" + (authConfig == null ? null : authConfig.getAuthLicense()));
        }
        if (authConfig != null) {
            EventReportManager.Holder.INSTANCE.authConfig = authConfig;
            customerConfig = authConfig.getCustomerConfig();
        }
        String outcome = NEXT_RESULT;
        NEXT_RESULT = null;
        if (outcome == null) {
            outcome = System.getProperty("stub.face.result", "");
        }
        final int code;
        final String msg;
        if (HuiYanBaseApi.Holder.INSTANCE.getContext() == null) {
            code = 201;
            msg = "HuiYanAuth.init was not called";
        } else if (TextUtils.isEmpty(token)) {
            code = 203;
            msg = "FaceId token is empty";
        } else if ("success".equals(outcome)) {
            code = 0;
            msg = "";
        } else if ("fail".equals(outcome)) {
            code = 216;
            msg = "认证失败";
        } else {
            code = 202;
            msg = "用户取消认证";
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == 0) {
                    listener.onSuccess(token);
                } else {
                    listener.onFail(code, msg, token);
                }
            }
        });
    }

    public String getCurrentToken() {
        return currentToken;
    }

    /** Hands a check's final result to the app's listener (error code 0 is success). */
    public void deliverResult(CompareResult result) {
        if (currentListener == null) {
            return;
        }
        if (result.getErrorCode() == 0) {
            currentListener.onSuccess(currentToken);
        } else {
            currentListener.onFail(result.getErrorCode(), result.getErrorMsg(), currentToken);
        }
    }

    void release() {
        tokenFunction = null;
    }

    public void doNoticeCustomConfigSuccess(CustomerConfig config) {
        customerConfig = config;
    }

    public void setShouldShowCustomerTxt(boolean show) {
        shouldShowCustomerTxt = show;
    }

    public boolean isShouldShowCustomerTxt() {
        return shouldShowCustomerTxt;
    }

    public void setOperationModeConfig(OperationModeConfig config) {
        operationModeConfig = config;
    }

    public OperationModeConfig getOperationModeConfig() {
        return operationModeConfig;
    }

    public void setPubKey(String key) {
        pubKey = key;
    }

    /** Encryption is on once the config handed a public key. */
    public boolean isOpenEncrypt() {
        return !TextUtils.isEmpty(pubKey);
    }

    public void sendPublicEvent(HuiYanPublicEvent event) {
        events.add(event);
    }

    /** No Turing risk data is gathered without the native SDK. */
    public String getTuringResultDate() {
        return "";
    }
}
