// Stands in for Baidu OCR SDK's com.baidu.ocr.sdk.OCR (vendor download with native code, not served).
// The app only fetches a token and hands the licence string to the camera screen (the recognition
// itself is done by the app's own backend). The token is issued locally, on the main thread; the
// licence is empty until a token was issued, as in the SDK.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {
    private static OCR instance;
    private String license = "";

    private OCR() {

    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * This never calls onError, unlike the SDK, where a failed token request does.
     */
    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        license = "stub." + Integer.toHexString(context.getPackageName().hashCode());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new AccessToken(license));
            }
        });
    }

    public String getLicense() {
        return license;
    }
}
