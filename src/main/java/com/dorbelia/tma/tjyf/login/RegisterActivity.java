/*
 * Runs a three-step sign-up screen: step 1 picks a role, step 2 checks a phone number with an SMS
 * code, and step 3 sets a password. Once registration succeeds, the screen logs in at once and
 * opens the main page. switchTab shows one panel chosen by tabIndex, and the back arrow and back
 * key move tabIndex down before they close the screen. Each server call goes through doRequest
 * with a numeric request id, and the shared httpCallBack switches on the same id to read the reply
 * and start the next step. Sending a code first needs a captcha in a WebView dialog, whose ticket
 * is stored in fields that the code request reads, and a countdown then blocks the get-code
 * button.
 */
package com.dorbelia.tma.tjyf.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.captcha.JsBridge;
import com.dorbelia.tma.tjyf.captcha.TCaptChaData;
import com.dorbelia.tma.tjyf.captcha.TCaptchaCallBack;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    private final String TAG = "RegisterActivity";
    private Context mContext;
    private Intent mIntent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.roleCarOwner)
    LinearLayout roleCarOwner;
    @BindView(R.id.roleDriverCarOwner)
    LinearLayout roleDriverCarOwner;
    @BindView(R.id.roleCompany)
    LinearLayout roleCompany;
    @BindView(R.id.roleTourist)
    LinearLayout roleTourist;
    @BindView(R.id.roleDriver)
    LinearLayout roleDriver;
    @BindView(R.id.roleBusiness)
    LinearLayout roleBusiness;
    @BindView(R.id.roleChooseLayout)
    LinearLayout roleChooseLayout;
    @BindView(R.id.codeLayout)
    LinearLayout codeLayout;
    @BindView(R.id.pwdLayout)
    LinearLayout pwdLayout;
    @BindView(R.id.goLogin)
    TextView goLogin;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.privacySelect)
    ImageView privacySelect;
    @BindView(R.id.privacySelectLayout)
    LinearLayout privacySelectLayout;
    @BindView(R.id.platformAgreement)
    TextView platformAgreement;
    @BindView(R.id.privacyDeclareAgreement)
    TextView privacyDeclareAgreement;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.rePwd)
    ClearEditText rePwd;
    @BindView(R.id.referee)
    ClearEditText referee;

    private Unbinder unbinder;
    /**
     * Current step: 1 is role choice, 2 is phone and code, and 3 is the password. Every change is
     * followed by switchTab, so the visible panel matches this value.
     */
    private int tabIndex = 1;
    /**
     * Role picked in step 1, sent as user_role_id in the registration request; it stays 0 until a
     * role tile is clicked.
     */
    private int roleType = 0;
    /**
     * Set when the server confirms a code was sent, and kept so that releaseOnDestroy can stop the
     * running countdown.
     */
    private CountDownUtils mCountDownUtils;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_register_layout);
        // Binding has to follow setContentView, because ButterKnife looks up the annotated ids in
        // the inflated layout. The returned Unbinder is kept for releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Uses mContext from initParameters and the views bound in initViews, so both must have run
     * before this.
     */
    @Override
    public void initValues() {
        // The two watchers cap the name at 20 characters and the phone at 11, and the phone
        // watcher also drives the get-code button state.
        name.addTextChangedListener(accountWatcher);
        phone.addTextChangedListener(phoneNumberWatcher);
        //导航返回
        toolbar.setNavigationIcon(mContext.getResources().getDrawable(R.mipmap.icon_back));
        // Steps back one panel instead of leaving. At step 3 it shows step 2, and only from step 1
        // does it finish the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tabIndex > 1) {
                    tabIndex--;
                    switchTab(tabIndex);
                } else {
                    finish();
                }
            }
        });
        // tabIndex starts at 1, so the screen opens on the role choice panel.
        switchTab(tabIndex);
        //设置导航标题
        String title = mContext.getString(R.string.title_register);
        toolbarTitle.setText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the toolbar arrow: go back one step, or close the screen from step 1.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tabIndex > 1) {
                tabIndex--;
                switchTab(tabIndex);
            } else {
                finish();
            }
        }
        return false;
    }

    /**
     * Hides all three panels first, then shows the one for index and moves focus to its first
     * field. An index other than 1, 2 or 3 leaves every panel hidden.
     */
    public void switchTab(int index) {
        roleChooseLayout.setVisibility(View.GONE);
        codeLayout.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.GONE);
        switch (index) {
            case 1:
                roleChooseLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                codeLayout.setVisibility(View.VISIBLE);
                phone.requestFocus();
                break;
            case 3:
                pwdLayout.setVisibility(View.VISIBLE);
                pwd.requestFocus();
                break;
        }
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void doRequest(int requestId, Object... parameterValues) {
        // files stays empty in every branch. Each branch fills form with its own fields plus the
        // same three yywl_ entries, logs it as JSON and posts it. The request id is passed both as
        // the tag string and as the code that httpCallBack receives back.
        ArrayList files = new ArrayList<>();
        HashMap form = new HashMap<>();
        switch (requestId) {
            // Checks the name and phone with the server; a success reply chains straight into the
            // code request 1205.
            case 1101:
                form.put("user_name", name.getText().toString());
                form.put("phone", phone.getText().toString());
                form.put("yywl_type", "logistics");
                form.put("yywl_source", "android");
                form.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String phoneIsRegisterJson = JsonUtil.objectToJson(form);
                BLogUtils.e(TAG, "phoneIsRegisterJson=" + phoneIsRegisterJson);
                new OkHttpUtils().postFormContext("" + requestId, "https://www.freightapp.example/api/user/ifUserName.htm", form, files, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            // Logs in with the phone number as user_name, the password just set in step 3 and a
            // device id. The request id 1202 routes the reply to the login branch of httpCallBack.
            case 1202:
                try {
                    form.put("user_name", phone.getText().toString());
                    form.put("password", pwd.getText().toString());
                    form.put("deviceId", CommonUtils.getUUID(mContext));
                    form.put("yywl_type", "logistics");
                    form.put("yywl_source", "android");
                    form.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    // the password is left out of the logged form
                    HashMap loginLogForm = new HashMap(form);
                    loginLogForm.remove("password");
                    String loginAccountJson = JsonUtil.objectToJson(loginLogForm);
                    BLogUtils.e(TAG, "loginAccountJson=" + loginAccountJson);
                    new OkHttpUtils().postFormContext("" + requestId, "https://www.freightapp.example/api/user/login.htm", form, files, requestId, httpCallBack, mContext, (Activity) mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Asks the server to send an SMS code. tCaptcha_ticket and randstr are the values
            // stored by the captcha callback in initTCaptchaView.
            case 1205:
                form.put("phone", phone.getText().toString());
                form.put("type", "1");
                form.put("deviceId", CommonUtils.getUUID(mContext));
                form.put("ticket", tCaptcha_ticket);
                form.put("randstr", randstr);
                form.put("yywl_type", "logistics");
                form.put("yywl_source", "android");
                form.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getCodeJson = JsonUtil.objectToJson(form);
                BLogUtils.e(TAG, "getCodeJson=" + getCodeJson);
                new OkHttpUtils().postFormContext("" + requestId, "https://www.freightapp.example/api/user/notLoginMessage.htm", form, files, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            // Sends the phone and the typed code for checking; only a success reply lets the user
            // reach step 3.
            case 1103:
                form.put("phone", phone.getText().toString());
                form.put("code", code.getText().toString());
                form.put("yywl_type", "logistics");
                form.put("yywl_source", "android");
                form.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String checkCodeJson = JsonUtil.objectToJson(form);
                BLogUtils.e(TAG, "checkCodeJson=" + checkCodeJson);
                new OkHttpUtils().postFormContext("" + requestId, "https://www.freightapp.example/api/user/checkMessage.htm", form, files, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
            // The progress dialog shown here is closed by the 1202 reply, by a failed 1104 state,
            // or by onError, so it stays up through both register and login.
            case 1104:
                showDialog();
                form.put("phone", phone.getText().toString());
                form.put("password", pwd.getText().toString());
                form.put("user_role_id", roleType);
                form.put("code", code.getText().toString());
                form.put("app_pwd_rule", "1");
                form.put("yywl_type", "logistics");
                form.put("yywl_source", "android");
                form.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the password is left out of the logged form
                HashMap registerLogForm = new HashMap(form);
                registerLogForm.remove("password");
                String registerJson = JsonUtil.objectToJson(registerLogForm);
                BLogUtils.e(TAG, "registerJson=" + registerJson);
                new OkHttpUtils().postFormContext("" + requestId, "https://www.freightapp.example/api/user/register.htm", form, files, requestId, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Every reply is read as JSON with an int "state", where 200 means success; otherwise "msg" is
     * shown as a toast. Parse errors are only logged and leave the screen where it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1101:
                    BLogUtils.e(TAG, "phoneIsRegisterSuccess=" + result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            // A name check that passes leads straight into sending the SMS code.
                            doRequest(1205);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "phoneIsRegister exception=" + e.getMessage());
                    }
                    break;
                case 1202:
                    disDialog();
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        // On success the raw reply is saved as the login info, and
                        // ActivityCollector.finishAll closes the screens it tracks. Only then is
                        // the main page started, and this activity finishes itself as well.
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            ActivityCollector.finishAll();
                            mIntent = new Intent(mContext, MainPageActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else {
                            // A server message containing "TimeOut" is replaced by a fixed timeout
                            // toast; any other message is shown as sent.
                            if (jsonObj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1205:
                    BLogUtils.e(TAG, "getCodeSuccess=" + result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                            // Passes 60 * 1000 = 60000 to the countdown, shows cutDown and makes
                            // getCode unclickable until countDownListener.onFinished runs.
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            getCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;
                case 1103:
                    BLogUtils.e(TAG, "checkCodeSuccess=" + result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            // Step 3 opens only after the server accepts the code, so the password
                            // panel is never reached with an unchecked code.
                            tabIndex = 3;
                            switchTab(tabIndex);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkCode exception=" + e.getMessage());
                    }
				break;
                case 1104:
                    BLogUtils.e(TAG, "registerSuccess=" + result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        int state = jsonObj.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "注册成功", 1000);
                            // Registration is followed by a login with the same phone and
                            // password, so the progress dialog stays open until the 1202 reply.
                            doRequest(1202);
                        } else {
                            // No login follows a failed registration, so the dialog opened in
                            // doRequest(1104) is closed here.
                            disDialog();
                            ToastUtils.show(mContext, "" + jsonObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "register exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String msg, int returnCode) {
            // Any failure closes the progress dialog and logs the code. The error is then passed,
            // together with this same callback, to UserLoginUtil.dealWithError.
            super.onError(requestCode, msg, returnCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + returnCode);
            UserLoginUtil.dealWithError(RegisterActivity.this, mContext, requestCode, msg, returnCode, httpCallBack);
        }
    };

    private WebView dialogWebView;
    private WebSettings webSettings;

    /**
     * Builds a new full-screen dialog with a transparent background on each call. It loads
     * captcha.html from the app assets with JavaScript on and caching off. The page reports back
     * through the object registered under the name "jsBridge", which holds the dialog and the
     * callback below.
     */
    private void initTCaptchaView() {
        final Dialog bottomDialog = new Dialog(this);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(R.layout.dialog_webview);
        Window window = bottomDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getAttributes();
        }
        WebView dialogWebView = (WebView) bottomDialog.findViewById(R.id.dialogWebView);
        dialogWebView.setBackgroundColor(0); // 设置背景色
        webSettings = dialogWebView.getSettings();
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        // getTicket parses the JSON from the page into TCaptChaData and stores ticket and randstr.
        // It then requests the code, so the fields are set before doRequest(1205) reads them.
        dialogWebView.addJavascriptInterface(new JsBridge(bottomDialog, new TCaptchaCallBack() {
            @Override
            public void getTicket(String s) {
                TCaptChaData tCaptChaData = JsonUtil.jsonToBean(s, TCaptChaData.class);
                tCaptcha_ticket = tCaptChaData.getTicket();
                randstr = tCaptChaData.getRandstr();
                BLogUtils.e(TAG, "tCaptcha_ticket=" + tCaptChaData.getTicket());
                ToastUtils.show(mContext, "验证成功", 1000);
                doRequest(1205);
            }
        }), "jsBridge");
        dialogWebView.loadUrl("file:///android_asset/captcha.html");
        bottomDialog.show();
    }

    /**
     * Filled by the captcha callback and read only by the code request 1205.
     */
    private String tCaptcha_ticket = "";
    private String randstr = "";

    @OnClick({R.id.roleCarOwner, R.id.roleDriverCarOwner, R.id.roleCompany, R.id.roleTourist, R.id.roleDriver,
            R.id.roleBusiness, R.id.btnRegister, R.id.goLogin, R.id.next, R.id.getCode, R.id.privacySelectLayout,
            R.id.platformAgreement, R.id.privacyDeclareAgreement})
    public void onViewClicked(View view) {
        // Each role tile stores its roleType and moves to step 2. For example, roleCompany sets
        // roleType 5, which later goes out as user_role_id.
        switch (view.getId()) {
            case R.id.roleCarOwner:
                roleType = 2;
                tabIndex = 2;
                switchTab(tabIndex);
                break;
            case R.id.roleDriverCarOwner:
                roleType = 1;
                tabIndex = 2;
                switchTab(tabIndex);
                break;
            case R.id.roleCompany:
                roleType = 5;
                tabIndex = 2;
                switchTab(tabIndex);
                break;
            case R.id.roleTourist:
                roleType = 12;
                tabIndex = 2;
                switchTab(tabIndex);
                break;
            case R.id.roleDriver:
                roleType = 3;
                tabIndex = 2;
                switchTab(tabIndex);
                break;
            case R.id.roleBusiness:
                roleType = 6;
                tabIndex = 2;
                switchTab(tabIndex);
                break;
            case R.id.btnRegister:
                // Repeated fast taps on the register button are ignored, so one tap sends one
                // registration.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Checks run in order: password not blank, password without the phone number,
                // password rule, confirmation not blank, the two entries equal, and agreement
                // ticked. The first failure shows a toast and stops.
                if (pwd.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "请设置密码", 1000);
                    pwd.requestFocus();
                    return;
                }
                // If the phone field holds 12345678901, a password abc12345678901x is rejected
                // because it contains that text.
                if (pwd.getText().toString().contains(phone.getText().toString())) {
                    ToastUtils.show(mContext, "【密码设置错误】密码不能包含用户名", 1000);
                    return;
                }
                if (!CommonUtils.isValidPwd(pwd.getText().toString())) {
                    ToastUtils.show(mContext, "【密码设置错误】请按密码设置规则设置密码", 1000);
                    return;
                }
                if (rePwd.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "确认密码不能为空", 1000);
                    rePwd.requestFocus();
                    return;
                }
                if (!rePwd.getText().toString().equals(pwd.getText().toString())) {
                    ToastUtils.show(mContext, "两次输入密码不一致，请重新输入", 1000);
                    return;
                }
                if (!privacySelect.isSelected()) {
                    ToastUtils.show(mContext, "请阅读并勾选《平台注册协议》《隐私政策》", 1000);
                    return;
                }
                doRequest(1104);
                break;
            case R.id.goLogin:
                finish();
                break;
            case R.id.next:
                // Only format is checked here; whether the code is right is decided by the server
                // in request 1103.
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    phone.requestFocus();
                    return;
                }
                if (!CommonUtils.isPhoneNum(phone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式有误", 1000);
                    phone.requestFocus();
                    return;
                }
                if (code.getText().toString().length() == 0) {
                    ToastUtils.show(mContext, "请输入验证码", 1000);
                    code.requestFocus();
                    return;
                }
                doRequest(1103);
                break;
            case R.id.getCode:
                // Uses the same phone checks as the next button, but opens the captcha instead of
                // calling the server. The code is requested only from the captcha callback.
                if (ButtonUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    phone.requestFocus();
                    return;
                }
                if (!CommonUtils.isPhoneNum(phone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式有误", 1000);
                    phone.requestFocus();
                    return;
                }
                initTCaptchaView();
                break;
            case R.id.privacySelectLayout:
                // The image's selected state is the agreement checkbox; btnRegister reads it
                // before registering.
                if (privacySelect.isSelected()) {
                    privacySelect.setSelected(false);
                } else {
                    privacySelect.setSelected(true);
                }
                break;
            case R.id.platformAgreement:
                // Opens the platform agreement in WebViewActivity, passing the page address as
                // load_url and a title string.
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freightapp.example/register/agreement.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_register_agreement));
                startActivity(mIntent);
                break;
            case R.id.privacyDeclareAgreement:
                // Same as the agreement link, but with the privacy policy page and its own title.
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("load_url", "https://www.freightapp.example/privacy/policy.htm");
                mIntent.putExtra("title", mContext.getResources().getString(R.string.title_privacy_declare));
                startActivity(mIntent);
                break;
        }
    }

    /**
     * onInit and onProgress show the remaining time as minute:second in cutDown. The null checks
     * cover views that ButterKnife's unbind has cleared.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils util, String hour, String minute, String second) {
            if (cutDown != null) {
                cutDown.setText(minute + ":" + second);
            }
        }

        @Override
        public void onInit(CountDownUtils util, String hour, String minute, String second) {
            if (cutDown != null) {
                cutDown.setText(minute + ":" + second);
            }
        }

        @Override
        public void onFinished(CountDownUtils util) {
            // When the countdown ends the timer text is hidden and getCode can be tapped again.
            if (cutDown != null) {
                cutDown.setVisibility(View.GONE);
            }
            if (getCode != null) {
                getCode.setClickable(true);
            }
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and stops any running countdown, so no tick touches this screen after
        // it is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since the dialog was shown with this
        // activity as its context.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for the analytics agent uses TAG as the page name; onPause ends the same
        // page.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // A progress dialog is closed whenever the screen leaves the foreground, so it does not
        // stay over another screen.
        disDialog();
    }

    /**
     * temp keeps the text passed to beforeTextChanged, and afterTextChanged compares its length
     * with the 20-character limit.
     */
    private TextWatcher accountWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = name.getSelectionStart();
            editEnd = name.getSelectionEnd();
            // Past the limit, the character just before the cursor is removed. With the cursor at
            // 21 after a 21st character is typed, the range 20 to 21 is deleted, the cursor is
            // restored and a length tip is shown.
            if (temp.length() > 20) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                name.setText(s);
                name.setSelection(tempSelection);
                ToastUtils.show(mContext, "" + mContext.getString(R.string.login_account_length_tip), 1000);
            }
        }
    };

    //监听手机号
    private TextWatcher phoneNumberWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = phone.getSelectionStart();
            editEnd = phone.getSelectionEnd();
            // Same trimming as the name watcher, with a limit of 11 characters.
            if (temp.length() > 11) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                phone.setText(s);
                phone.setSelection(tempSelection);
            }
            // At exactly 11 trimmed characters getCode is marked selected and made clickable.
            // Below that it is only deselected, and its clickable state is left as it was.
            if (phone.getText().toString().trim().length() == 11) {
                getCode.setSelected(true);
                getCode.setClickable(true);
            } else {
                getCode.setSelected(false);
            }
        }
    };
}
