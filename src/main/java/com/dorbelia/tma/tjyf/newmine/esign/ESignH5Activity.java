/*
 * Runs an e-sign H5 flow in a WebView and handles the native steps the page cannot do by itself:
 * custom-scheme result callbacks, Alipay hand-offs, camera permission for face verification, and
 * file or video uploads. Launch data is read by processExtraData, either a deep-link Uri carrying
 * realnameUrl or a load_url extra. Navigation goes through processUrlLoading. The inner
 * H5FaceWebChromeClient stores the page's pending file callbacks in the activity fields
 * uploadMessage and uploadMessageAboveL, then asks for camera or storage permission. The results
 * come back through onRequestPermissionsResult and onActivityResult, which answer those callbacks
 * or resume face verification through WBH5FaceVerifySDK.
 */
package com.dorbelia.tma.tjyf.newmine.esign;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.ToastUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.dorbelia.tma.tjyf.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;

public class ESignH5Activity extends BaseActivity {

    private static final String TAG = "ESignH5Activity";

    //刷脸相关
    public static final int RECORD_VIDEO_REQUEST_CODE = 2002;
    /**
     * These camera codes serve both as permission request codes and as startActivityForResult
     * codes for the settings screen, so they arrive in both onRequestPermissionsResult and
     * onActivityResult.
     */
    public static final int PERMISSION_QUEST_TRTC_CAMERA_VERIFY = 12;
    public static final int PERMISSION_QUEST_OLD_CAMERA_VERIFY = 11;
    public static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Has the same value as the literal 0 that the chrome client passes to requestPermissions for
     * camera and storage.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 0;
    /**
     * Remembers which old-mode capture API was last asked for, so a return from the settings
     * screen resumes the same mode.
     */
    private boolean belowApi21 = false;
    private Context mContext = this;

    /**
     * Pending page callbacks shared by the chrome client and the activity; each is answered at
     * most once and then set to null, so a later result with nothing pending is ignored.
     */
    private ValueCallback<Uri> uploadMessage; //接收刷脸的结果
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Kept so permission results can resume face verification on the same client that holds the
     * PermissionRequest and the chooser parameters.
     */
    private H5FaceWebChromeClient webChromeClient;

    //权限提示的 dialog
    private MessageDialog messageDialog;

    private Unbinder unbinder;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Intent mIntent;
    private String title = "";
    private String curUrl = "";
    public static final String SCHEMA_REAL = "esign://demo/realBack";//认证成功之后的返回
    public static final String SCHEMA_SIGN = "esign://demo/signBack";//扫码签署返回
    /**
     * The WebView clients are attached before processExtraData so the first URL load already goes
     * through processUrlLoading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_sign_webview_layout);
        unbinder = ButterKnife.bind(this);
        initWebView();
        processExtraData();
        title = getIntent().getStringExtra("title");
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * setIntent makes getIntent return the new launch, otherwise processExtraData would re-read
     * the original intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * Deep-link launches carry a data Uri and are checked first; a plain launch falls back to the
     * load_url extra.
     */
    private void processExtraData() {
        Intent data = getIntent();
        Uri uri = data.getData();
        // A realnameUrl beginning with "http" (which also covers "https") is decoded as UTF-8 and
        // loaded; any other non-empty value ends the page with a toast; an empty or missing value
        // does nothing.
        if (uri != null) {
            //认证完成后会回调app开发者所提供的回调地址，在回调地址中会url回传认证结果
            String realnameUrl = uri.getQueryParameter("realnameUrl");
            BLogUtils.e(TAG, realnameUrl);
            if (!TextUtils.isEmpty(realnameUrl)) {
                if (realnameUrl.startsWith("http") || realnameUrl.startsWith("https")) {
                    try {
                        webview.loadUrl(URLDecoder.decode(realnameUrl, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    //toast认证完成 结束h5页面
                    ToastUtils.show(mContext, "认证完成", 1500);
                    finish();
                }
            }
        } else {
            //使用 e签宝 实现签署
            String load_url = data.getStringExtra("load_url");
            BLogUtils.e(TAG, load_url);
            // An alipays URL is handed to an external app and the method returns without touching
            // the WebView; if that launch throws, control falls through and the same URL is loaded
            // in the WebView.
            if (load_url != null && load_url.startsWith("alipays")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(load_url));
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            curUrl = load_url;
            if (load_url != null) {
                webview.loadUrl(load_url);
            }
        }
    }

    @Override
    public void initParameters() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initValues() {


    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void doRequest(int type, Object... params) {

    }

    @Override
    public void onClickable(int type) {

    }

    /**
     * Pauses and resumes the WebView together with the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (webview != null) {
            webview.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webview != null) {
            webview.onResume();
        }
    }

    /**
     * Stops any load in progress when the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (webview != null) {
            webview.stopLoading();
        }
    }

    /**
     * Views are unbound first, then the WebView's children are removed before destroy; exceptions
     * from either step are only printed so the dialog cleanup below still runs.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
            if (webview != null) {
                webview.removeAllViews();
                webview.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (messageDialog != null && messageDialog.isShow()) {
            messageDialog.dismiss();
        }
        messageDialog = null;
    }

    @Override
    public void releaseOnDestroy() {

    }
    /**
     * WBH5FaceVerifySDK applies its own WebView settings before the clients are set.
     */
    private void initWebView() {
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webview, mContext);
        WebViewClient webViewClient = new WebViewClient() {

            // Both shouldOverrideUrlLoading variants go through processUrlLoading, so older and
            // newer WebView versions route URLs the same way.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return processUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return processUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Uses the default handling, which cancels the load on a certificate error.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        };
        webview.setWebViewClient(webViewClient);
        webChromeClient = new H5FaceWebChromeClient(this);
        webview.setWebChromeClient(webChromeClient);
    }
    /**
     * Returning true means the URL was handled here; false lets the WebView load it itself. The
     * custom schemes return true so the WebView never tries to open them as pages.
     */
    private boolean processUrlLoading(WebView view, String url) {
        if (url == null) return false;
        Uri webUrl = Uri.parse(url);
        String scheme = webUrl.getScheme();
        BLogUtils.e(TAG, "要加载的地址:" + scheme + " " + url + " ");
        // http and https are loaded explicitly into the same view rather than left to the default.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (view != null) {
                view.loadUrl(url);
            }
            return true;
        } else if (url.startsWith(SCHEMA_REAL)) {
            //此时已认证完成，status代表认证结果（注意认证为成功）
            boolean status = webUrl.getBooleanQueryParameter("status", false);//默认为false
            if (status) {
                ToastUtils.show(mContext, "认证成功", 1500);
                finish();

            }
            return true;
        } else if (url.startsWith(SCHEMA_SIGN)) {
            //url回调中返回是否扫码成功
            if (url.contains("signResult")) {
                // This branch is taken whenever "signResult" appears anywhere in the URL, so it
                // wins over tsignCode when both are present.
                boolean signResult = webUrl.getBooleanQueryParameter("signResult", false);
                ToastUtils.show(mContext, "签署结果：  signResult = " + signResult, 1500);

            } else if (url.contains("tsignCode")) {
                // Only a tsignCode of exactly "0" counts as success. Any other value, or a null
                // from a URL where the text appears outside the query, shows failure.
                String tsignCode = webUrl.getQueryParameter("tsignCode");
                String signResultStr = "";
                if ("0".equals(tsignCode)) {
                    signResultStr = "签署成功";
                } else {
                    signResultStr = "签署失败";
                }
                ToastUtils.show(mContext, "签署结果： " + signResultStr, 1500);

            }
            //扫码签署完成，都结束当前的h5页面
            finish();
            return true;
        } else if ("alipays".equals(scheme)) {
            // If no app can open the alipays URL, the exception is printed and the method returns
            // false, leaving the URL to the WebView.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Completes every pending page callback with null so the page's chooser call finishes without
     * a file and does not stay blocked; both fields end up null.
     */
    private void onPermissionCancel() {
        if (uploadMessage == null && uploadMessageAboveL == null) return;
        if (null != uploadMessage) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (null != uploadMessageAboveL) {//回调给 H5
            uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, null));
            uploadMessageAboveL = null;
        } else if (null != uploadMessage) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Builds the multi-file result for the Uri[] callback. A cancelled result or missing intent
     * yields null. ClipData items fill the array, but a non-null data string then replaces it. For
     * example, three clip items with no data string give three Uris, while any data string gives a
     * one-element array.
     */
    private void onActivityResultAboveL2(int requestCode, int resultCode, Intent intent) {
        if (uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Results from video capture, the file picker, the settings screen and request code 17 are all
     * dispatched here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        BLogUtils.e(TAG, "onActivityResult --------" + requestCode);
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled recording, or one with no returned Uri, answers every pending callback with
        // null. This guard is also what lets the video branch below read intent.getData() without
        // a null check.
        if (requestCode == RECORD_VIDEO_REQUEST_CODE && (Activity.RESULT_OK != resultCode || null == intent || null == intent.getData())) {
            onPermissionCancel();
            return;
        }
        // Request code 17 is passed unchanged to WBH5FaceVerifySDK.receiveH5FaceVerifyResult.
        if (requestCode == 17) {
            WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, intent);
        } else if (requestCode == PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            requestCameraPermission(true, belowApi21);
        } else if (requestCode == PERMISSION_QUEST_OLD_CAMERA_VERIFY) {
            requestCameraPermission(false, belowApi21);
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With nothing pending, the picker result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // The single Uri is used only for the older single-Uri callback; the Uri[] callback
            // gets its own result from onActivityResultAboveL2.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (null != uploadMessageAboveL) {
                onActivityResultAboveL2(requestCode, resultCode, intent);
            } else if (null != uploadMessage) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == RECORD_VIDEO_REQUEST_CODE) {
            // Only the Uri[] callback is answered here; a pending single-Uri callback is left as
            // it is.
            Uri[] uris = null;
            if (intent.getData() != null) {
                uris = new Uri[]{intent.getData()};
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            }
        }

    }

    /**
     * The belowApi21 flag is stored first so a later callback can reuse it. Without CAMERA, API
     * 23+ requests it with the code for the chosen mode, and the rationale check only changes the
     * log line. Older releases show the settings dialog instead. With CAMERA already granted,
     * verification resumes at once.
     */
    private void requestCameraPermission(boolean isTrtcFaceVerify, boolean belowApi21) {
        this.belowApi21 = belowApi21;
        int permissionStatus = checkSelfPermission(Manifest.permission.CAMERA);
        if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
            BLogUtils.e(TAG, "checkSelfPermission false");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    BLogUtils.e(TAG, "shouldShowRequestPermissionRationale true");
                    if (isTrtcFaceVerify) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_QUEST_OLD_CAMERA_VERIFY);
                    }
                } else {
                    BLogUtils.e(TAG, "shouldShowRequestPermissionRationale false");
                    if (isTrtcFaceVerify) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_QUEST_OLD_CAMERA_VERIFY);
                    }
                }
            } else {
               //显示默认认证建议
                if (isTrtcFaceVerify) {//获取摄像头权限
                    // The request code is carried through the dialog to the settings screen, so
                    // returning from settings re-enters requestCameraPermission through
                    // onActivityResult.
                    openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                } else {
                    openAppDetail(PERMISSION_QUEST_OLD_CAMERA_VERIFY);
                }
            }
        } else {
            BLogUtils.e(TAG, "checkSelfPermission true");
            if (isTrtcFaceVerify) {
                if (webChromeClient != null) {
                    webChromeClient.enterTrtcFaceVerify();
                }
            } else {
                if (webChromeClient != null) {
                    webChromeClient.enterOldModeFaceVerify(belowApi21);
                }
            }
        }
    }

    /**
     * Any request code other than the two camera codes, including the 0 used by the chrome client
     * for camera and storage, first completes pending page callbacks with null. An empty
     * grantResults, which arrives when the request is interrupted, does nothing more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_QUEST_OLD_CAMERA_VERIFY && requestCode != PERMISSION_QUEST_TRTC_CAMERA_VERIFY) {
            onPermissionCancel();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_QUEST_OLD_CAMERA_VERIFY: {
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        BLogUtils.e(TAG, "PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED");
                        if (webChromeClient != null) {
                            webChromeClient.enterOldModeFaceVerify(belowApi21);
                        }
                    } else {
                        // When the rationale is no longer shown, the user chose not to be asked
                        // again, so only the settings screen can grant the permission. Otherwise
                        // the denial is treated as a plain refusal.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            ToastUtils.show(mContext, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", 1500);
                            openAppDetail(PERMISSION_QUEST_OLD_CAMERA_VERIFY);
                        } else {
                            BLogUtils.e(TAG, "onRequestPermissionsResult  camera deny");
                            askPermissionError();
                        }
                    }
                }
            }
            break;
            case PERMISSION_QUEST_TRTC_CAMERA_VERIFY:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        BLogUtils.e(TAG, "onRequestPermissionsResult grant");
                        if (webChromeClient != null) {
                            webChromeClient.enterTrtcFaceVerify();
                        }
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        // A denial with no rationale to show leads to the settings dialog; any
                        // other non-granted result is reported and the verification state is
                        // reset.
                        BLogUtils.e(TAG, "onRequestPermissionsResult deny");
                        openAppDetail(PERMISSION_QUEST_TRTC_CAMERA_VERIFY);
                    } else {
                        BLogUtils.e(TAG, "拒绝权限并且之前没有点击不再提醒");
                        askPermissionError();
                    }
                }
                break;
        }
    }

    /**
     * Goes to settings only through the confirmation dialog, never directly.
     */
    private void openAppDetail(int requestCode) {
        showWarningDialog(requestCode);

    }

    /**
     * The details screen for this package is opened only if some activity resolves the intent;
     * otherwise nothing happens and no result comes back.
     */
    private void enterSettingActivity(int requestCode) {
        //lanuch the app detail
        Uri packageUrl = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        final Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUrl);
        if (getPackageManager().resolveActivity(settingIntent, 0) != null) {
            startActivityForResult(settingIntent, requestCode);
        }
    }

    /**
     * Pending callbacks are answered with null and the SDK's receive state is reset, so the page
     * can start verification again.
     */
    private void askPermissionError() {
        ToastUtils.show(mContext, "用户拒绝了权限,5秒后按钮可再点击", 1500);
        onPermissionCancel();
        WBH5FaceVerifySDK.getInstance().resetReceive();
    }

    /**
     * 请前往设置->应用->权限中打开相应权限，否则功能无法正常运行
     */
    private void showWarningDialog(int requestCode) {
        // The dialog is kept in messageDialog so onDestroy can dismiss it if it is still showing.
        // Confirm opens the settings screen with the given request code; cancel only resets the
        // SDK's receive state.
        messageDialog = MessageDialog.build()
                .setTitle("权限申请提示")
                .setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        messageDialog.dismiss();
                        enterSettingActivity(requestCode);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        messageDialog.dismiss();
                        WBH5FaceVerifySDK.getInstance().resetReceive();
                        return false;
                    }
                })
                .show();

    }

    /**
     * Reads the permission state through ContextCompat on API 23 and above, and through
     * PackageManager for this package below that; both return a PackageManager.PERMISSION_* value.
     */
    private int checkSdkPermission(String permission) {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//API 23
            result = ContextCompat.checkSelfPermission(this, permission);
            BLogUtils.e(TAG, "checkSdkPermission >=23 " + result + " permission=" + permission);
        } else {
            result = getPackageManager().checkPermission(permission, getPackageName());
            BLogUtils.e(TAG, "checkSdkPermission <23 =" + result + " permission=" + permission);
        }
        return result;
    }

    /**
     * Bridges WebView requests for the camera and for files to the activity's permission and
     * result handling. It stores the PermissionRequest, chooser parameters and accept type that
     * the later resume calls need.
     */
    public class H5FaceWebChromeClient extends android.webkit.WebChromeClient {
        private ESignH5Activity activity;
        private WebView webView;
        private WebChromeClient.FileChooserParams fileChooserParams;
        private String acceptType;
        private PermissionRequest request;

        public H5FaceWebChromeClient(ESignH5Activity h5FaceVerifyActivity) {
            this.activity = h5FaceVerifyActivity;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Every JavaScript confirm is accepted at once without showing a dialog; returning true
         * tells the WebView it was handled.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        /**
         * The request is stored before asking for CAMERA, because the grant or deny happens later
         * in enterTrtcFaceVerify, either at once when CAMERA is already granted or after the
         * permission result.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {//API >= 21时 腾讯刷脸相机访问的权限申请
            BLogUtils.e(TAG,"onPermissionRequest 发起腾讯h5刷脸的相机授权");
            this.request = request;
            if (activity != null) {
                activity.requestCameraPermission(true, false);
            }
        }

        /**
         * Runs only on releases above LOLLIPOP. If a stored request exists, it is granted or
         * denied. If none is stored but the chooser's WebView can go back, it navigates back
         * instead.
         */
        public void enterTrtcFaceVerify() {
            BLogUtils.e(TAG, "enterTrtcFaceVerify");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (request != null && request.getOrigin() != null) {
                    //只给正在显示的页面（含跳转到的刷脸页）所在的源授予刷脸要用的摄像头
                    Uri page = Uri.parse(String.valueOf(webview.getUrl()));
                    if (TextUtils.equals(page.getScheme(), request.getOrigin().getScheme()) && TextUtils.equals(page.getAuthority(), request.getOrigin().getAuthority())
                            && Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
                    } else {
                        request.deny();
                    }
                    request.getOrigin();
                } else if (request == null && webView != null && webView.canGoBack()) {
                    webView.goBack();
                }
            }
        }

        /**
         * The flag picks the SDK's pre-21 path, which uses the single-Uri callback and accept
         * type, or the API 21 path, which uses the Uri[] callback and stored chooser parameters.
         * The result is true only when the SDK reports that it handled the capture.
         */
        public boolean enterOldModeFaceVerify(boolean belowApi21) {
            BLogUtils.e(TAG,"enterOldFaceVerify");
            if (belowApi21) {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApiBelow21(uploadMessage, acceptType, activity)) {
                    return true;
                }
            } else {
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, uploadMessageAboveL, activity, fileChooserParams)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Stores the single-Uri callback in the activity and registers it with the SDK, then asks
         * for CAMERA in old mode with belowApi21 set, so a granted camera goes straight to
         * recordVideoForApiBelow21.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsgValue, String acceptType, String capture) {
            uploadMessage = uploadMsgValue;
            this.acceptType = acceptType;
            WBH5FaceVerifySDK.getInstance().setmUploadMessage(uploadMsgValue);
            if (activity != null) {
                activity.requestCameraPermission(false, true);
            }
        }

        /**
         * Returning true in every branch means this client owns filePathCallback and must answer
         * it through one of the activity paths.
         */
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            this.webView = webView;
            uploadMessageAboveL = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            boolean recordVideoPermission = false;

            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            for (String acceptType : acceptTypes) {
                if (acceptType.contains("video")) {
                    recordVideoPermission = true;
                    break;
                }
            }
            // The SDK gets the first chance to handle the capture; only if it declines does the
            // plain camera intent or a CAMERA request follow.
            if (recordVideoPermission) {
                WBH5FaceVerifySDK.getInstance().setmUploadCallbackAboveL(filePathCallback);
                if (WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, uploadMessageAboveL, activity, fileChooserParams)) {
                    return true;
                }
                // The CAMERA request here uses code 0, so its result goes to the activity's
                // generic branch and does not resume recording.
                if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    recordVideo(filePathCallback);
                } else {
                    if (activity != null) {
                        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 0);
                    }
                }
            } else {
                openFileInput(webView.getContext());
            }
            return true;
        }

        /**
         * The recording result comes back to onActivityResult under RECORD_VIDEO_REQUEST_CODE; if
         * starting the camera throws, the callback stays pending.
         */
        private void recordVideo(ValueCallback<Uri[]> filePathCallback) {
            uploadMessageAboveL = filePathCallback;
            try {
                // EXTRA_VIDEO_QUALITY 1 asks the camera app for high quality, and the read grant
                // flag lets it share the result Uri.
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                startActivityForResult(intent, RECORD_VIDEO_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * With read access, any openable file type is offered and the pick returns under
         * FILE_CHOOSER_RESULT_CODE. If no app can handle the intent, nothing starts and the
         * callback stays pending.
         */
        private void openFileInput(final Context context) {
            int checkPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    if (activity != null) {
                        activity.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
                    }
                }
            } else {
                // Without read access only the permission is requested, with code 0; its result
                // cancels the pending callback, so the page has to open the chooser again.
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }
            }
        }
    }

}
