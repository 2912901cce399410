// Stands in for Baidu face SDK's com.baidu.aip.fp.APIService (vendor download, not served): the
// police (public security) photo-vs-ID check. No Baidu server is reached. The outcome comes from the
// run's input: a test's own NEXT_RESULT, else the system property "stub.face.result":
//   "success" -> score 95, "fail" -> score 30 (not the card holder), "error:<code>" -> FaceException;
// unset, the check fails with error 222202 (no face found). A missing photo file is error 222001.
// Answers arrive on the main thread. Every check is recorded in CHECKS as "name|idNumber|path".
package com.baidu.aip.fp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.baidu.aip.fp.model.LivenessVsIdcardResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class APIService {
    public static final List<String> CHECKS = new ArrayList<>();
    /** Set by a test to decide the next check ("success", "fail", "error:<code>"); reset after use. */
    public static volatile String NEXT_RESULT;

    private static final APIService INSTANCE = new APIService();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String accessToken;

    public static APIService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, final String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            post(listener, null, new FaceException(110, "Access Token失效"));
            return;
        }
        // The token is made locally from the key pair, so any non-empty pair succeeds, unlike
        // Baidu's server, which rejects wrong keys. 2592000 s is 30 days.
        accessToken = "stub." + Integer.toHexString((ak + sk).hashCode());
        post(listener, new AccessToken(accessToken, 2592000), null);
    }

    public void policeVerify(String name, String idNumber, String imagePath,
                             OnResultListener<LivenessVsIdcardResult> listener) {
        synchronized (CHECKS) {
            CHECKS.add(name + "|" + idNumber + "|" + imagePath);
        }
        String outcome = NEXT_RESULT;
        NEXT_RESULT = null;
        if (outcome == null) {
            outcome = System.getProperty("stub.face.result", "");
        }
        if (accessToken == null) {
            post(listener, null, new FaceException(110, "Access Token失效"));
        } else if (imagePath == null || !new File(imagePath).isFile()) {
            post(listener, null, new FaceException(222001, "image file missing"));
        } else if ("success".equals(outcome)) {
            post(listener, new LivenessVsIdcardResult(95, 0.99), null);
        } else if ("fail".equals(outcome)) {
            post(listener, new LivenessVsIdcardResult(30, 0.99), null);
        } else if (outcome.startsWith("error:")) {
            int code;
            try {
                code = Integer.parseInt(outcome.substring(6).trim());
            } catch (NumberFormatException e) {
                code = 222202;
            }
            post(listener, null, new FaceException(code, "face check error " + code));
        } else {
            post(listener, null, new FaceException(222202, "pic not has face"));
        }
    }

    private <T> void post(final OnResultListener<T> listener, final T result, final FaceException error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResult(result);
                }
            }
        });
    }
}
