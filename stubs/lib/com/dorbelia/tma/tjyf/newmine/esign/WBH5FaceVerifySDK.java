// Stands in for Tencent Cloud's WBH5FaceVerifySDK helper (WeBank H5 face check: it records the face
// video with the camera for the H5 page's file chooser). No camera: a recording's outcome comes from
// the run's input, a test's NEXT_RESULT, else the system property "stub.face.result": "success" ->
// the page receives a recorded video file; anything else or unset -> it receives nothing (cancelled).
package com.dorbelia.tma.tjyf.newmine.esign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.io.IOException;

public class WBH5FaceVerifySDK {
    /** Set by a test to decide the next recording ("success" or not); reset after use. */
    public static volatile String NEXT_RESULT;
    private static final int VIDEO_REQUEST = 17;
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUserAgentString(settings.getUserAgentString() + ";webank/h5face;webank/1.0");
    }

    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {
        mUploadMessage = uploadMessage;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> uploadCallbackAboveL) {
        mUploadCallbackAboveL = uploadCallbackAboveL;
    }

    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        if (acceptType == null || !acceptType.contains("video")) {
            return false;
        }
        mUploadMessage = uploadMsg;
        // The page gets its answer before this returns true, since record delivers it at once;
        // with Tencent's helper the camera opens and the answer comes later, when the activity
        // hands its result to receiveH5FaceVerifyResult.
        record(activity);
        return true;
    }

    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        boolean video = false;
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
            for (String type : fileChooserParams.getAcceptTypes()) {
                video |= type != null && type.contains("video");
            }
        }
        if (!video) {
            return false;
        }
        mUploadCallbackAboveL = filePathCallback;
        record(activity);
        return true;
    }

    /** The camera's answer, delivered as the H5 page would get it from onActivityResult. */
    private void record(Activity activity) {
        String outcome = NEXT_RESULT;
        NEXT_RESULT = null;
        if (outcome == null) {
            outcome = System.getProperty("stub.face.result", "");
        }
        Intent data = null;
        if ("success".equals(outcome)) {
            File file = new File(activity.getCacheDir(), "h5face_" + System.currentTimeMillis() + ".mp4");
            try {
                file.createNewFile();
                data = new Intent().setData(Uri.fromFile(file));
            } catch (IOException e) {
                data = null;
            }
        }
        receiveH5FaceVerifyResult(VIDEO_REQUEST, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    public void receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) {
            return;
        }
        Uri result = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    public void resetReceive() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }
}
