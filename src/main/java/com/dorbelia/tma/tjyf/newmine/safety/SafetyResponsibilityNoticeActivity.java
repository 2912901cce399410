/*
 * Shows a notice page in a WebView inside a scroll view and walks the user through confirming it
 * with a handwritten signature and an SMS code. Scrolling near the bottom sets isBottom and makes
 * the confirm button active. Confirming then opens either a signature prompt or the code panel,
 * depending on the cached sign state and isToSignature. Submitting a code first posts a check
 * (1518); its reply either moves on to the final confirmation request (2225) or opens an identity
 * dialog that leads to an e-sign web page, and returning from that page repeats the check as 1519.
 * All network replies arrive in one shared callback keyed by request code. Child screens report
 * back through onActivityResult, which resumes the flow or reloads the page.
 */
package com.dorbelia.tma.tjyf.newmine.safety;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mymine.certification.CompanyCertificationNewActivity;
import com.dorbelia.tma.tjyf.mymine.certification.DriverCertificationNewActivity;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameAuthActivity;
import com.dorbelia.tma.tjyf.newmine.esign.ESignH5Activity;
import com.dorbelia.tma.tjyf.newmine.signature.SignatureActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The init methods depend on each other: initValues reads title and isNoBack, so initParameters
 * must have run first, and initViews must have bound the views.
 */
public class SafetyResponsibilityNoticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = SafetyResponsibilityNoticeActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.realTipLayout)
    RelativeLayout realTipLayout;
    @BindView(R.id.btnRealCancel)
    TextView btnRealCancel;
    @BindView(R.id.btnRealConfirm)
    TextView btnRealConfirm;
    @BindView(R.id.signCodeLayout)
    RelativeLayout signCodeLayout;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.signCodePhone)
    TextView signCodePhone;
    @BindView(R.id.signCode)
    EditText signCode;
    @BindView(R.id.signCodeCancel)
    ImageView signCodeCancel;
    @BindView(R.id.signCodeConfirm)
    TextView signCodeConfirm;
    @BindView(R.id.signCutDown)
    TextView signCutDown;
    @BindView(R.id.signGetCode)
    TextView signGetCode;

    private Unbinder unbinder;
    /**
     * isBottom is the gate toCheckSign checks before any signing step. Only the scroll view
     * listener changes it, so it stays false until the user scrolls within 200 pixels of the end.
     */
    private boolean isTop = true, isBottom = false;
    private Intent mIntent;
    private Context mContext;
    private String title = "";
    /**
     * Overwritten by the load_url extra in initParameters and rebuilt by reloadUrl; onRefresh and
     * initProgress both load whatever value it holds at that moment.
     */
    private String mCurrentUrl = "https://www.freight-platform.example";
    /**
     * isNoBack only hides the toolbar icon. When isNeedSignConfirm and isMustSign are both true,
     * both back paths show the sign-or-logout dialog instead of finishing.
     */
    private boolean isNoBack = false;
    private boolean isNeedSignConfirm = false;
    private boolean isMustSign = false;
    /**
     * These request codes are passed to startActivityForResult and matched in onActivityResult to
     * decide which step of the flow resumes.
     */
    private final int REQUEST_CERTIFICATION_CODE = 12000;
    private final int REQ_TO_SIGNATURE = 13000;
    /**
     * Set once the signature screen returns 200. It lets toCheckSign open the code panel even
     * though the cached sign_state in Model.mUserData still says no signature (0 or 3).
     */
    private boolean isToSignature = false;
    private final int REQ_TO_REAL_NAME = 14000;
    private final int TYPE_TO_E_SIGN = 112233;
    private final int TYPE_TO_PERSON = 223344;
    /**
     * Shared by the three AlertView dialogs; each item listener dismisses through this field, so
     * it always refers to the dialog built most recently.
     */
    AlertView alertView;
    /**
     * A new timer is created on every successful code request; the code panel's cancel and reopen
     * paths stop the current one first.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * Snapshot of the user's real name and card taken by toRealCheck. onActivityResult compares
     * the current values against it to decide whether the page must be rebuilt.
     */
    private String temp_driver_name = "", temp_card = "";

    @Override
    public void initParameters() {
        this.mContext = this;
        this.title = getIntent().getStringExtra("title");
        // A missing or empty title extra falls back to a default heading; the boolean extras
        // default to false, which gives a plain page that finishes on back.
        if (StringUtils.isEmpty(title)) {
            title = "详情";
        }
        this.mCurrentUrl = getIntent().getStringExtra("load_url");
        this.isNoBack = getIntent().getBooleanExtra("isNoBack", false);
        this.isNeedSignConfirm = getIntent().getBooleanExtra("isNeedSignConfirm", false);
        this.isMustSign = getIntent().getBooleanExtra("isMustSign", false);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_safety_responsibility_notice_layout);
        // Binding has to follow setContentView, because ButterKnife looks the annotated ids up in
        // the inflated layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(title);
        if (!isNoBack) {
            toolbar.setNavigationIcon(R.drawable.icon_back);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as onKeyDown, so the toolbar arrow and the hardware back key behave
                // identically.
                if (isNeedSignConfirm && isMustSign) {
                    toBackTipDialog();
                } else {
                    finish();
                }
            }
        });
        // The page is loaded and the scroll listeners attached before the real-name check decides
        // whether the prompt layout covers it.
        initProgress();
        toRealCheck();
    }

    /**
     * Copies the name and card into the snapshot fields and shows realTipLayout when either one is
     * empty. From that layout the user can log out or open driver certification.
     */
    private void toRealCheck() {
        temp_driver_name = "" + Model.mUserData.getReal_name();
        temp_card = "" + Model.mUserData.getCard();
        if (StringUtils.isEmpty(temp_driver_name) || StringUtils.isEmpty(temp_card)) {
            realTipLayout.setVisibility(View.VISIBLE);
        } else {
            //已经实名认证
            realTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads mCurrentUrl and attaches the listeners. Downloads are handed to another app, and the
     * scroll listener drives isBottom and the confirm button's look. Any exception is only logged,
     * so a failure part-way skips the remaining setup.
     */
    private void initProgress() {
        try {
            progressWebView.loadUrl(mCurrentUrl);
            progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
            progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // isTop is reset when loading reaches 100 percent, since a freshly loaded page
                    // starts at the top.
                    if (progress >= 100) {
                        isTop = true;
                    }
                }
            });
            progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
                @Override
                public void onSChanged(int l, int t, int oldl, int oldt) {
                    float webcontent = progressWebView.getContentHeight();//webview的高度
                    float webnow = progressWebView.getScale() * progressWebView.getHeight();//当前webview的高度
                    float webheight = webcontent - webnow;// 此变量表示：webview在手机屏幕最顶部时，可滑动的最大偏移距离
                    float ScrollY = progressWebView.getScrollY();//webView已经滑动的距离
                    // isTop is true only when the WebView's own vertical scroll offset is exactly
                    // 0.
                    if (progressWebView.getScrollY() == 0) {
                        isTop = true;
                    } else {
                        isTop = false;
                    }
                }
            });
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        // Counts as bottom when fewer than 200 pixels remain. Example: with a
                        // viewport of 1000 and content of 3000, y=1800 gives 3000 <= 3000 and
                        // stays gray, while y=1801 gives 3001 and turns the button red with the
                        // consent text.
                        if (scrollView.getHeight() + y + 200 <= scrollView.getChildAt(0).getMeasuredHeight()) {
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            btnConfirm.setText("请滑到底");
                            isBottom = false;
                        } else {
                            isBottom = true;
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            btnConfirm.setText("本人已认真阅读上述内容，并承诺自愿遵守");
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initProgressException=" + e.getMessage());
        }
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        // Every branch builds form fields with the stored token, the device id and app version
        // fields, logs them as JSON and posts them through OkHttpUtils. The request code is passed
        // along, so httpCallBack can tell the replies apart. The file list is always empty.
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> formParams = new HashMap<>();
        List<File> files = new ArrayList<>();
        String url;
        String json;
        switch (requestCode) {
            // 1518 follows code entry and 1519 follows a return from the e-sign page. Both hit the
            // same check endpoint and are handled together in onSuccess.
            case 1518:
            case 1519:
                showDialog();
                url = "https://www.freight-platform.example/api/esign/verification/checkPersonalVerification.htm";
                formParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                formParams.put("deviceId", CommonUtils.getUUID(mContext));
                formParams.put("user_id", Model.mUserData.getAdmin());
                formParams.put("yywl_type", "logistics");
                formParams.put("yywl_source", "android");
                formParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(formParams);
                BLogUtils.e(TAG, "eSignCheckJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, url, formParams, files, requestCode, httpCallBack, mContext, this);
                break;
            // Logout. The success branch in httpCallBack clears push and login state and sends the
            // user to LoginActivity.
            case 1204:
                showDialog();
                url = "https://www.freight-platform.example/api/user/delLogin.htm";
                formParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                formParams.put("deviceId", CommonUtils.getUUID(mContext));
                formParams.put("yywl_type", "logistics");
                formParams.put("yywl_source", "android");
                formParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(formParams);
                BLogUtils.e(TAG, "logoutJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, url, formParams, files, requestCode, httpCallBack, mContext, this);
                break;
            case 1404:
                // A repeat of this code reported by DataReqInterceptUtils is dropped. This branch
                // shows no progress dialog, so the UI stays usable while the code is sent.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                url = "https://www.freight-platform.example/api/user/message.htm";
                formParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                formParams.put("deviceId", CommonUtils.getUUID(mContext));
                // The code goes to the number shown in signCodePhone, which toCheckSign fills from
                // Model.mUserData before showing the panel.
                formParams.put("phone", signCodePhone.getText().toString());
                formParams.put("type", "15");
                formParams.put("yywl_type", "logistics");
                formParams.put("yywl_source", "android");
                formParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(formParams);
                BLogUtils.e(TAG, "getCodeJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, url, formParams, files, requestCode, httpCallBack, mContext, this);
                break;
            case 2225:
                // Final confirmation. It sends whatever is currently typed in signCode, so the
                // code panel's text must still be present when the check reply or the real-name
                // screen triggers this request.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                url = "https://www.freight-platform.example/api/user/cfmSaftRespLtrEleSignature.htm";
                formParams.put("token", (String) SPUtils.get(mContext, "token", ""));
                formParams.put("deviceId", CommonUtils.getUUID(mContext));
                formParams.put("code", "" + signCode.getText().toString());
                formParams.put("yywl_type", "logistics");
                formParams.put("yywl_source", "android");
                formParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(formParams);
                BLogUtils.e(TAG, "updateSafetyResponsibilityJson=" + json);
                new OkHttpUtils().postFormContext("" + requestCode, url, formParams, files, requestCode, httpCallBack, mContext, this);
                break;
        }
    }

    /**
     * Every success reply is parsed as JSON and branched on its integer "state" field; 200 is the
     * success value in each case.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String object) {
            switch (requestCode) {
                // Saves the login data on 200. Otherwise it shows a fixed timeout toast when msg
                // contains "TimeOut", or the server's msg as is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + object.toString());
                    try {
                        JSONObject json = new JSONObject(object.toString());
                        int stateCode = json.getInt("state");
                        switch (stateCode) {
                            case 200:
                                UserLoginUtil.saveLoginInfo(mContext, object.toString());
                                break;
                            default:
                                if (json.getString("msg").contains("TimeOut")) {
                                    ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                } else {
                                    ToastUtils.show(mContext, json.getString("msg"), 1000);
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1204:
                    disDialog();
                    BLogUtils.e(TAG, "logoutSuccess=" + object.toString());
                    try {
                        JSONObject json = new JSONObject(object.toString());
                        int stateCode = json.getInt("state");
                        switch (stateCode) {
                            // Push notifications are cleared and stopped before the login data is
                            // wiped. All activities are then closed, so only the freshly started
                            // LoginActivity remains.
                            case 200:
                                JPushInterface.clearAllNotifications(mContext);
                                SPUtils.put(mContext, "isSetAlign", false);
                                //停止推送
                                JPushInterface.stopPush(getApplicationContext());
                                //检查推送是否已停止
                                BLogUtils.e(TAG, "isPushStopped=" + JPushInterface.isPushStopped(getApplicationContext()));
                                BLogUtils.e(TAG, "getRegistrationID=" + JPushInterface.getRegistrationID(getApplicationContext()));
                                UserLoginUtil.cleanLoginInfo(mContext);
                                mIntent = new Intent(mContext, LoginActivity.class);
                                startActivity(mIntent);
                                ActivityCollector.finishAll();
                                finish();
                                break;
                            default:
                                ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                                break;
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 1404:
                    BLogUtils.e(TAG, "getCodeSuccess=" + object.toString());
                    try {
                        JSONObject json = new JSONObject(object.toString());
                        int stateCode = json.getInt("state");
                        switch (stateCode) {
                            // Starts a 60 * 1000 = 60000 ms timer and makes the get-code button
                            // unclickable; countDownListener.onFinished makes it clickable again
                            // and hides the timer.
                            case 200:
                                ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                                mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                                mCountDownUtils.start();
                                signCutDown.setVisibility(View.VISIBLE);
                                signGetCode.setClickable(false);
                                break;
                            default:
                                ToastUtils.show(mContext, "" + json.getString("msg"), 1000);
                                break;
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;
                case 2225:
                    BLogUtils.e(TAG, "updateSafetyResponsibilitySuccess=" + object.toString());
                    disDialog();
                    try {
                        JSONObject json = new JSONObject(object.toString());
                        int stateCode = json.getInt("state");
                        switch (stateCode) {
                            // State 200 returns result code 200 to the caller and finishes. State
                            // 202 means the user is not yet verified and opens the real-name
                            // dialog; other states toast the server's msg.
                            case 200:
                                mIntent = new Intent();
                                setResult(200, mIntent);
                                finish();
                                break;
                        }
                        switch (stateCode) {
                            case 202:
                                showRealDialog();
                                break;
                            default:
                                ToastUtils.show(mContext, "" + json.getString("msg"), 1500);
                                break;
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "updateSafetyResponsibility exception=" + e.getMessage());
                    }
                    break;
                case 1518:
                case 1519:
                    disDialog();
                    BLogUtils.e(TAG, "eSignCheckSuccess=" + object.toString());
                    try {
                        JSONObject json = new JSONObject(object.toString());
                        int stateCode = json.getInt("state");
                        switch (stateCode) {
                            case 200:
                                // Check passed: toSafetySign either submits 2225 or returns 200
                                // directly, depending on isNeedSignConfirm.
                                toSafetySign();
                                break;
                            case 201:
                            case 202:
                                // Both 201 and 202 open the identity dialog. Only 202 needs a URL,
                                // because showESignInfo shows the confirm button only for type
                                // 202. Example: state 201 with no "obj" leaves the URL empty, and
                                // the dialog opens without a way to reach toESign.
                                String e_sign_url = "";
                                if (!json.has("obj") || json.isNull("obj")) {
                                } else {
                                    e_sign_url = json.getString("obj");
                                }
                                if (stateCode == 202 && StringUtils.isEmpty(e_sign_url)) {
                                    ToastUtils.show(mContext, "验证页面加载失败，请重试", 1500);
                                    return;
                                }
                                // Starts from the cached sh_state and is replaced by the "map"
                                // value when one is present. The name and card stay empty when
                                // "map" or its keys are absent or null.
                                int sh_state = Model.mUserData.getSh_state();
                                String real_name = "";
                                String card = "";
                                if (!json.has("map") || json.isNull("map")) {
                                } else {
                                    JSONObject jsonObject = json.getJSONObject("map");
                                    if (!jsonObject.has("real_name") || jsonObject.isNull("real_name")) {
                                    } else {
                                        real_name = jsonObject.getString("real_name");
                                    }
                                    if (!jsonObject.has("card") || jsonObject.isNull("card")) {
                                    } else {
                                        card = jsonObject.getString("card");
                                    }
                                    if (!jsonObject.has("sh_state") || jsonObject.isNull("sh_state")) {
                                    } else {
                                        sh_state = Integer.parseInt(jsonObject.getString("sh_state"));
                                    }
                                }
                                showESignInfo(e_sign_url, real_name, card, sh_state, stateCode);
                                break;
                            default:
                                ToastUtils.show(mContext, json.getString("msg"), 1500);
                                break;
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "eSignCheck exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String object, int erroCode) {
            // The progress dialog is dismissed first, then UserLoginUtil.dealWithError receives
            // the activity, the request code and this same callback.
            super.onError(requestCode, object, erroCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (object == null ? "" : object.toString()) + ",requestCode=" + requestCode + "errorCode," + erroCode);
            UserLoginUtil.dealWithError(SafetyResponsibilityNoticeActivity.this, mContext, requestCode, object, erroCode, httpCallBack);
        }
    };

    private void showRealDialog() {
        String realInfo = "" + CommonUtils.realNameTip(14);
        // The message text comes from CommonUtils.realNameTip(14).
        alertView = new AlertView("签署本协议前，请先完成实名认证", "" + realInfo, null, new String[]{"去修改个人信息", "去实名"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    // Position -1 is ignored; the two buttons map to positions 0 and 1.
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
                        // Its return goes through the REQUEST_CERTIFICATION_CODE branch, which
                        // reloads the page only if the name or card changed.
                        startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, RealNameAuthActivity.class);
                        // Returning from this screen resubmits 2225 whatever its result code, so
                        // the confirmation is retried with the code already typed.
                        startActivityForResult(mIntent, REQ_TO_REAL_NAME);
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onRefresh() {
        // Reloads the current URL, not the initial extra, so a page rebuilt by reloadUrl keeps its
        // query parameters.
        progressWebView.loadUrl(mCurrentUrl);
    }

    /**
     * ButterKnife routes these six ids here. Each branch first drops repeated taps that
     * DataReqInterceptUtils reports for that view id.
     */
    @OnClick({R.id.btnConfirm, R.id.btnRealCancel, R.id.btnRealConfirm, R.id.signCodeConfirm, R.id.signGetCode, R.id.signCodeCancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                    return;
                }
                toCheckSign();
                break;
            case R.id.btnRealCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRealCancel)) {
                    return;
                }
                // Cancelling the real-name prompt logs the user out instead of just hiding it.
                doRequest(1204);
                break;
            case R.id.btnRealConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRealConfirm)) {
                    return;
                }
                mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
                startActivityForResult(mIntent, REQUEST_CERTIFICATION_CODE);
                break;
            case R.id.signCodeConfirm:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signCodeConfirm)) {
                    return;
                }
                // The code is only checked for emptiness here. It is not sent until 2225, which
                // runs after the 1518 check returns state 200 and isNeedSignConfirm is true.
                String code = signCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.show(mContext, "请输入验证码", 1500);
                    return;
                }
                doRequest(1518);
                break;
            case R.id.signGetCode:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signGetCode)) {
                    return;
                }
                doRequest(1404);
                break;
            case R.id.signCodeCancel:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.signCodeCancel)) {
                    return;
                }
                // Stops the timer before hiding the panel, so a later reopen starts from a clean
                // state set by toCheckSign.
                if (mCountDownUtils != null)
                    mCountDownUtils.stop();
                signCodeLayout.setVisibility(View.GONE);
                break;
        }
    }

    private void toPersonInfo() {
        // The role id comes from SPUtils with -1 as the default. Roles 1 to 3 open driver
        // certification; any other role, or no stored role, opens company certification with
        // isLogisticsCompany set to false.
        int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
        if (roleId != -1) {
            switch (roleId) {
                case 1:
                case 2:
                case 3:
                    mIntent = new Intent(mContext, DriverCertificationNewActivity.class);
                    startActivityForResult(mIntent, TYPE_TO_PERSON);
                    break;
                default:
                    mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
                    mIntent.putExtra("isLogisticsCompany", false);
                    startActivityForResult(mIntent, TYPE_TO_PERSON);
                    break;
            }
        } else {
            mIntent = new Intent(mContext, CompanyCertificationNewActivity.class);
            mIntent.putExtra("isLogisticsCompany", false);
            startActivityForResult(mIntent, TYPE_TO_PERSON);
        }
    }

    private void showESignInfo(String e_sign_url, String real_name, String cardNum, int sh_state, int type) {
        // The dialog is not cancelable, so one of its own buttons has to close it. Its views come
        // from the layout bound here, and the captured parameters decide which buttons appear.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_e_sign_info_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView tip = v.findViewById(R.id.tip);
                TextView name = v.findViewById(R.id.name);
                TextView card = v.findViewById(R.id.card);
                TextView describe = v.findViewById(R.id.describe);
                TextView btnCancel = v.findViewById(R.id.btnCancel);
                TextView btnModify = v.findViewById(R.id.btnModify);
                // This local btnConfirm shadows the activity's confirm button field; the listener
                // set below acts only on the dialog's button.
                TextView btnConfirm = v.findViewById(R.id.btnConfirm);
                // When sh_state is 1 or 3 the modify button is hidden and the description tells
                // the user to contact the platform; otherwise it points to the modify button.
                btnModify.setVisibility((sh_state == 1 || sh_state == 3) ? View.GONE : View.VISIBLE);
                btnConfirm.setVisibility(type == 202 ? View.VISIBLE : View.GONE);
                int run_length = 31, all_length = 48;
                String tip_info = "本次电子合同签署将由第三方e签宝提供签章服务，根据e签宝规则，签署人必须完成实名认证后方可签章。平台将调取您的账号信息同步至e签宝，需账号本人完成实名核验，本次核验信息如下：";
                SpannableString spannableString = new SpannableString(tip_info);
                int color = ContextCompat.getColor(mContext, R.color.word_red_FD1501);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                // Colors characters 31 to 47 of tip_info (the end, 48, is exclusive). Editing
                // tip_info moves the colored range, and an end past the text length would make
                // setSpan throw.
                spannableString.setSpan(foregroundColorSpan, run_length, all_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setText(spannableString);
                name.setText("签署方姓名：" + real_name);
                card.setText("身份证号：" + cardNum);
                String tip_describe = "";
                if (sh_state == 1 || sh_state == 3) {
                    tip_describe = "若身份信息有误，会导致认证失败。请联系平台更正。";
                } else {
                    tip_describe = "若身份信息有误，会导致认证失败。您可点击下方【修改信息】跳转编辑资料，修改完成后重新发起签署认证。";
                }
                // The service number from Model is always appended on a new line after either
                // description.
                tip_describe += "\n平台客服热线：" + Model.serviceNumber;
                describe.setText("" + tip_describe);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCancel)) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
                btnModify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnModify)) {
                            return;
                        }
                        dialog.dismiss();
                        // After this screen returns, nothing in onActivityResult handles
                        // TYPE_TO_PERSON, so the user must start the check again from the notice
                        // page.
                        toPersonInfo();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) {
                            return;
                        }
                        dialog.dismiss();
                        toESign(e_sign_url);
                    }
                });
            }
        }).setRootPadding(0)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setMaskColor(Color.parseColor("#80000000"))
                .setCancelable(false);
    }

    private void toSafetySign() {
        // With isNeedSignConfirm the server records the confirmation through 2225; otherwise the
        // caller receives result code 200 right away and does its own recording.
        if (isNeedSignConfirm) {
            doRequest(2225);
        } else {
            mIntent = new Intent();
            setResult(200, mIntent);
            finish();
        }
    }

    private void toESign(String e_sign_url) {
        mIntent = new Intent(mContext, ESignH5Activity.class);
        mIntent.putExtra("load_url", e_sign_url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_e_sign));
        // Its return runs the 1519 check whatever the result code, so the flow continues from the
        // server's view of the verification.
        startActivityForResult(mIntent, TYPE_TO_E_SIGN);
    }

    private void toReSign(String e_sign_url) {
        // Confirming reopens the e-sign page with the same URL; cancelling only dismisses the
        // dialog.
        MessageDialog.build()
                .setTitle("温馨提示")
                .setMessage("e签宝认证失败，是否继续验证")
                .setOkButton("确定")
                .setCancelButton("取消")
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        toESign(e_sign_url);
                        return true;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        baseDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    private void reloadUrl() {
        // The URL is rebuilt from the current user data, today's date formatted as year, month and
        // day, and the stored user id. It replaces mCurrentUrl, so refreshes keep the updated
        // values.
        String driver_driver_name = "" + Model.mUserData.getReal_name();
        String driver_driver_card = "" + Model.mUserData.getCard();
        String confirm_date = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
        String user_id = "" + SPUtils.get(mContext, "user_id", "");
        String url = "https://www.freight-platform.example/newSafety/responsibilityNotice.htm?";
        url += "driver_name=" + driver_driver_name;
        url += "&driver_card=" + driver_driver_card;
        url += "&confirm_date=" + confirm_date;
        url += "&user_id=" + user_id;
        BLogUtils.e(TAG, "load_url=" + url);
        mCurrentUrl = url;
        progressWebView.loadUrl(mCurrentUrl);
    }

    private void toCheckSign() {
        // Every confirm path starts here, so nothing can be signed until the scroll listener has
        // seen the bottom.
        if (!isBottom) {
            ToastUtils.show(mContext, "请下滑查看完整协议内容", 1500);
            return;
        }
        int sign_state = Model.mUserData.getSign_state();
        // Example: sign_state 0 with isToSignature false opens the signature prompt. After
        // SignatureActivity returns 200, isToSignature is true and the same call opens the code
        // panel instead.
        if ((sign_state != 0 && sign_state != 3) || isToSignature) {
            if (mCountDownUtils != null)
                mCountDownUtils.stop();
            // Reopening resets the panel: any running timer is stopped, the phone is refilled, and
            // the get-code button is clickable again.
            signCodePhone.setText("" + Model.mUserData.getPhone());
            signGetCode.setClickable(true);
            signCutDown.setVisibility(View.GONE);
            signCodeLayout.setVisibility(View.VISIBLE);
        } else {
            showSignDialog();
        }
    }

    private void toBackTipDialog() {
        String signTip = "您需要阅读并签署本协议后方可继续使用，若您选择不签署，我们将为您退出登录。";
        // The text is wrapped by CommonUtils.strNewLine with 14 before being shown.
        String realInfo = CommonUtils.strNewLine(signTip, 14);
        alertView = new AlertView("温馨提示", "" + realInfo, null, new String[]{"退出登录", "继续签署"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        // Choosing logout sends 1204; the other button only closes the dialog and
                        // leaves the user on the page.
                        doRequest(1204);
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    private void showSignDialog() {
        String realInfo = "" + "请先绘制手写签名";
        alertView = new AlertView("您尚未绘制手写签名", "" + realInfo, null, new String[]{"取消", "确认"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        // Only a result code of 200 from this screen moves the flow on, through
                        // the REQ_TO_SIGNATURE branch.
                        mIntent = new Intent(mContext, SignatureActivity.class);
                        startActivityForResult(mIntent, REQ_TO_SIGNATURE);
                        break;
                }
            }
        });
        alertView.show();
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads started inside the page are not saved here; the URL is handed to whichever
            // app handles ACTION_VIEW.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches are separate ifs, but each tests a different request code, so at most one
        // of them acts on a given result.
        if (requestCode == TYPE_TO_E_SIGN) {
            doRequest(1519);
        }
        // isBottom still holds its earlier value, so toCheckSign passes its scroll gate and goes
        // straight to the code panel.
        if (requestCode == REQ_TO_SIGNATURE && resultCode == 200) {
            isToSignature = true;
            toCheckSign();
        }
        if (requestCode == REQ_TO_REAL_NAME) {
            doRequest(2225);
        }
        // Reloads only when the name or card differs from the snapshot, then retakes the snapshot
        // and rechecks the real-name prompt through toRealCheck.
        if (requestCode == REQUEST_CERTIFICATION_CODE && (!Model.mUserData.getReal_name().equals(temp_driver_name)
                || !Model.mUserData.getCard().equals(temp_card))) {
            reloadUrl();
            toRealCheck();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // mContext is this activity; dismissing after destruction is skipped because onPause and
        // late network replies can both reach this method.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int requestCode) {

    }

    @Override
    public void releaseOnDestroy() {
        // ButterKnife's unbind clears the bound view fields, which is why the timer callbacks
        // below check the views for null.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * onInit and onProgress show the remaining time as minute:seconds. onFinished hides the timer
     * and makes the get-code button clickable again, so a new code can be requested.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils countDownUtils, String hours, String minute, String seconds) {
            if (signCutDown != null)
                signCutDown.setText(minute + ":" + seconds);
        }

        @Override
        public void onInit(CountDownUtils countDownUtils, String hours, String minute, String seconds) {
            if (signCutDown != null)
                signCutDown.setText(minute + ":" + seconds);
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            if (signCutDown != null)
                signCutDown.setVisibility(View.GONE);
            if (signGetCode != null)
                signGetCode.setClickable(true);
        }
    };

    @Override
    protected void onResume() {
        // Page tracking starts here and ends in onPause under the same TAG; onPause also closes
        // any progress dialog left open by a pending request.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: with isNeedSignConfirm and isMustSign both true it
        // shows the sign-or-logout dialog, otherwise it finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isNeedSignConfirm && isMustSign) {
                toBackTipDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
