/*
 * Screen for setting or resetting the withdrawal transaction password, switching between a
 * verification-code panel and a two-field password panel inside one activity. The isResetPsw extra
 * picks the starting panel: set mode goes straight to the password panel, while reset mode first
 * shows a captcha WebView dialog whose ticket triggers the SMS request, then checks the entered
 * code with the server before revealing the password panel. doRequest builds each form request
 * keyed by an integer code, and the shared httpCallBack switches on the same code to update
 * panels, start the resend countdown or finish with result 200. psw1 and the captcha ticket fields
 * are written by UI handlers and read later by doRequest.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.common.view.PasswordInputView;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.captcha.JsBridge;
import com.dorbelia.tma.tjyf.captcha.TCaptChaData;
import com.dorbelia.tma.tjyf.captcha.TCaptchaCallBack;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//提现设置密码界面
public class SettingWithdrawPswActivity extends BaseActivity {
    private String TAG = "SettingWithdrawPswActivity";

    private Intent mIntent;
    private Context mContext;

    private Unbinder unbinder;
    private CountDownUtils mCountDownUtils;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rl_head_setPswAc)
    RelativeLayout rlHeadSetPswAc;
    @BindView(R.id.rl_set_setPswAc)
    RelativeLayout rlSetSetPswAc;
    @BindView(R.id.rl_code_setPswAc)
    RelativeLayout rlCodeSetPswAc;
    @BindView(R.id.tv_phone_setPswAc)
    TextView tvPhoneSetPswAc;
    @BindView(R.id.psw1_setPswAc)
    PasswordInputView psw1SetPswAc;
    @BindView(R.id.psw2_setPswAc)
    PasswordInputView psw2SetPswAc;
    @BindView(R.id.tv_code_setPswAc)
    TextView tvCodeSetPswAc;
    @BindView(R.id.et_code_setPswAc)
    ClearEditText etCodeSetPswAc;
    @BindView(R.id.tv_getMsgPhone_setPswAc)
    TextView tvGetMsgPhoneSetPswAc;
    @BindView(R.id.tv_submit_setPswAc)
    TextView tvSubmitSetPswAc;
    @BindView(R.id.tv_next_setPswAc)
    TextView tvNextSetPswAc;
    @BindView(R.id.tv_sendMsg_setPswAc)
    TextView tvSendMsgSetPswAc;
    @BindView(R.id.ll_timeTip_setPswAc)
    LinearLayout llTimeTipSetPswAc;
    @BindView(R.id.tv_time_setPswAc)
    TextView tvTimeSetPswAc;

    /**
     * Written by the submit click after validation and read by doRequest when building the 3036 or
     * 3038 request.
     */
    private String psw1 = "", psw2 = "";//新密码、确认密码
    /**
     * Read once from the launching intent; false, also the default when the extra is absent, means
     * first-time setup, and true means reset through SMS verification. It also decides whether
     * submit sends 3038 or 3036.
     */
    private boolean isResetPsw = false;

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_setting_withdraw_psw);
        // Views are bound here, so initViews and every click handler depend on this having run
        // first.
        unbinder = ButterKnife.bind(this);
        mContext = this;

        isResetPsw = getIntent().getBooleanExtra("isResetPsw", false);
    }

    @Override
    public void initViews() {
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both labels get the same account phone, but later requests read the number back from the
        // TextViews: 1205 and 3039 use tvGetMsgPhoneSetPswAc, while 3038 uses tvPhoneSetPswAc.
        tvPhoneSetPswAc.setText(Model.mUserData.getPhone());
        tvGetMsgPhoneSetPswAc.setText(Model.mUserData.getPhone());
        if (isResetPsw){//重置密码(先验证验证码)
            toolbarTitle.setText("填写验证码");
            rlCodeSetPswAc.setVisibility(View.VISIBLE);
            rlSetSetPswAc.setVisibility(View.GONE);
            // Reset mode opens the captcha dialog at once; the SMS is only requested after the
            // user passes it.
            initTCaptchaView();
        }else {
            toolbarTitle.setText("设置交易密码");
            rlCodeSetPswAc.setVisibility(View.GONE);
            rlSetSetPswAc.setVisibility(View.VISIBLE);
        }
        // The activity itself is the click listener; onClick dispatches by view id.
        tvSubmitSetPswAc.setOnClickListener(this);
        tvNextSetPswAc.setOnClickListener(this);
        tvSendMsgSetPswAc.setOnClickListener(this);
    }

    @Override
    public void initValues() {

    }

    /**
     * Builds the form map for the given request code and posts it. The code is passed both as the
     * request tag (code + "") and as the callback code, so the matching case in
     * httpCallBack.onSuccess handles the reply. A code with no case sends nothing.
     */
    @Override
    public void doRequest(int code, Object... obj) {
        HashMap<String, Object> mMap = new HashMap<>();
        HashMap<String, String> mImageMap = new HashMap<>();
        // Empty file list, since none of these requests upload files.
        List<String> listFile = new ArrayList<>();
        String json = "";
        switch (code) {
            case 1205://获取短信验证码
                // The token comes from SharedPreferences, with an empty string passed as the
                // default.
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("phone", tvGetMsgPhoneSetPswAc.getText().toString());
                mMap.put("type", "2");
                // Ticket and randstr come from the captcha callback; they stay empty strings until
                // a captcha has passed.
                mMap.put("ticket", tCaptcha_ticket);
                mMap.put("randstr", randstr);
                // Only the masked copy is serialized for the log; mMap itself, with the real
                // token, goes to the server.
                json = JsonUtil.objectToJson(maskSecrets(mMap));
                BLogUtils.e(TAG, "setCodeJson=" + json);
                new OkHttpUtils().postFormContext(code + "", "https://www.freight-app.example/api/user/notLoginMessage.htm", mMap, listFile, code,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            case 3036://发送添加交易密码请求
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("password", psw1);
                json = JsonUtil.objectToJson(maskSecrets(mMap));
                BLogUtils.e(TAG, "sendSetPswJson=" + json);
                new OkHttpUtils().postFormContext(code + "", "https://www.freight-app.example/api/znsk_app/addPassword.htm", mMap, listFile, code,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            case 3038://发送重置密码请求
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("password",psw1);
                // The code is sent again with the new password, so the field must still hold the
                // value the server accepted in 3039.
                mMap.put("code",etCodeSetPswAc.getText().toString().trim());
                mMap.put("phone_number",tvPhoneSetPswAc.getText().toString().trim());
                json = JsonUtil.objectToJson(maskSecrets(mMap));
                BLogUtils.e(TAG, "sendResetPswJson=" + json);
                new OkHttpUtils().postFormContext(code + "", "https://www.freight-app.example/api/znsk_app/updateCodePassword.htm", mMap, listFile, code,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            case 3039://判断手机号和验证码是否匹配
                // The progress dialog opened here is dismissed in the 3039 success branch through
                // disDialog.
                showDialog();
                mMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                mMap.put("code",etCodeSetPswAc.getText().toString().trim());
                mMap.put("phone_number",tvGetMsgPhoneSetPswAc.getText().toString());
                json = JsonUtil.objectToJson(maskSecrets(mMap));
                BLogUtils.e(TAG, "sendCheckJson=" + json);
                new OkHttpUtils().postFormContext(code + "", "https://www.freight-app.example/api/znsk_app/getCodePassword.htm", mMap, listFile, code,
                        httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    // 日志用的参数副本，隐藏 token 和密码
    private HashMap<String, Object> maskSecrets(HashMap<String, Object> map) {
        // Copies the map so replacing values leaves the sent map alone; for example {token=abc,
        // password=123456, deviceId=d} is logged as {token=***, password=***, deviceId=d} while
        // the request still carries abc and 123456. Keys that are absent are not added.
        HashMap<String, Object> copy = new HashMap<>(map);
        if (copy.containsKey("token")) {
            copy.put("token", "***");
        }
        if (copy.containsKey("password")) {
            copy.put("password", "***");
        }
        return copy;
    }


    /**
     * Shared by every request in doRequest and also handed to UserLoginUtil.dealWithError. Each
     * success branch parses the reply as JSON and treats state 200 as success; otherwise the
     * server's msg is shown as a toast.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String json) {
            switch (code) {
                case 1205://获取短信验证码
                    BLogUtils.e(TAG, "getCodeSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // On success a 60 * 1000 = 60,000 ms countdown starts and the send
                            // button is swapped for the timer row; onFinished swaps them back.
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                            llTimeTipSetPswAc.setVisibility(View.VISIBLE);
                            tvSendMsgSetPswAc.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A reply that is not JSON or lacks state or msg is only logged here,
                        // leaving the UI unchanged.
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;
                case 1202://手机号登录请求
                    try {
                        BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3036://发送交易密码请求
                    try {
                        BLogUtils.e(TAG, "getSetPswJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            // Event 803 goes to EventBus subscribers before finishing, and the
                            // caller receives result code 200 with an empty intent.
                            EventBus.getDefault().post(new MessageEvent(803));
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3038://发送重置密码请求
                    try {
                        BLogUtils.e(TAG, "getResetPswJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            mIntent = new Intent();
                            setResult(200, mIntent);
                            finish();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            // A wrong-code reply puts the user back on the code panel, so a new
                            // code must be verified through 3039 before submitting again.
                            if (jsonObject.getString("msg").contains("验证码有误")){
                                rlCodeSetPswAc.setVisibility(View.VISIBLE);
                                rlSetSetPswAc.setVisibility(View.GONE);
                                toolbarTitle.setText("填写验证码");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3039://判断手机号和验证码是否匹配
                    try {
                        // Dismissed before parsing, so the progress dialog closes even when the
                        // reply is malformed.
                        disDialog();
                        BLogUtils.e(TAG, "getCheckCodeJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            // Only after the server accepts the code does the password panel
                            // replace the code panel.
                            rlSetSetPswAc.setVisibility(View.VISIBLE);
                            rlCodeSetPswAc.setVisibility(View.GONE);
                            toolbarTitle.setText("重置密码");
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int code, String json, int i0) {
            super.onError(code, json, i0);
            BLogUtils.e(TAG, "requestFailed=" + (null == json ? "" : json.toString()) + ",requestCode=" + code + "errorCode," + i0);
            // Failures of every request go to UserLoginUtil.dealWithError, which receives this
            // activity and the same callback object.
            UserLoginUtil.dealWithError(SettingWithdrawPswActivity.this, mContext, code, json, i0, httpCallBack);
        }

    };

    @Override
    public void releaseOnDestroy() {
        // Stopping the countdown keeps its listener from firing after the activity is gone; the
        // listener also null-checks views because ButterKnife's unbind clears the bound fields.
        if (null != unbinder) {
            unbinder.unbind();
        }
        if (null != mCountDownUtils) {
            mCountDownUtils.stop();
        }
    }

    @Override
    public void onClickable(int i) {

    }

    /**
     * Filled by the captcha callback and read when the SMS request 1205 is built.
     */
    private String tCaptcha_ticket = "", randstr = "";
    private WebView dialogWebView;
    private WebSettings webSettings;

    //WEBVIEW
    private void initTCaptchaView() {
        // Each call creates a new dialog and WebView; it runs on entering reset mode and again
        // from the send-button and timer taps.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_webview);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
        }
        WebView webView = (WebView) dialog.findViewById(R.id.dialogWebView);
        // Color 0 is fully transparent, so with the transparent window background only the page
        // content shows.
        webView.setBackgroundColor(0);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        // No cache, so the page is loaded fresh every time the dialog opens; JavaScript is needed
        // for the page to reach the bridge.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        // The bridge is exposed to the page's JavaScript under the name jsBridge. When the page
        // reports a result, getTicket parses it into TCaptChaData, stores ticket and randstr, and
        // sends the SMS request right away.
        webView.addJavascriptInterface(new JsBridge(dialog, new TCaptchaCallBack() {
            @Override
            public void getTicket(String str) {
                TCaptChaData tCaptChaData = JsonUtil.jsonToBean(str, TCaptChaData.class);
                tCaptcha_ticket = tCaptChaData.getTicket();
                randstr = tCaptChaData.getRandstr();
                BLogUtils.e(TAG, "tCaptcha_ticket=" + tCaptChaData.getTicket());
                ToastUtils.show(mContext, "验证成功", 1000);
                doRequest(1205);
            }
        }), "jsBridge");
        webView.loadUrl("file:///android_asset/captcha.html");//加载打包好的app中的文件

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_setPswAc://提交
                // Both entries are trimmed before the checks. For example "12345" fails the length
                // test and focuses the first field, while "123456" and "123457" pass both length
                // tests but fail the equality check, so no request is sent.
                psw1 = psw1SetPswAc.getText().toString().trim();
                psw2 = psw2SetPswAc.getText().toString().trim();
                if (psw1.length()<6) {
                    ToastUtils.show(mContext,"请输入完整的新密码",1500);
                    psw1SetPswAc.requestFocus();
                    return;
                }
                if (psw2.length()<6){
                    ToastUtils.show(mContext,"请输入完整的确认密码",1500);
                    psw2SetPswAc.requestFocus();
                    return;
                }
                if (!psw1.equals(psw2)){
                    ToastUtils.show(mContext,"两次密码输入不一致，请检查",1500);
                    return;
                }
                // The mode flag read at start picks which request code is sent.
                if (isResetPsw){
                    doRequest(3038);
                }else {
                    doRequest(3036);
                }
                break;
            case R.id.tv_next_setPswAc://验证验证码
                // Blank or whitespace-only input is rejected locally; the code itself is only
                // checked on the server through 3039.
                if (etCodeSetPswAc.getText().toString().trim().equals("")) {
                    ToastUtils.show(mContext,"请输入验证码",1500);
                    etCodeSetPswAc.requestFocus();
                    return;
                } else {
                    doRequest(3039);
                }
                break;
            case R.id.tv_sendMsg_setPswAc://发送短信验证码(生成滑块验证码)
            // Tapping the timer reopens the captcha, the same as the send button.
            case R.id.tv_time_setPswAc:
                initTCaptchaView();
                break;
        }
    }

    /**
     * Drives the resend timer started after a successful SMS request; onInit and onProgress show
     * min:sec, and onFinished hides the timer row and brings back the send button.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils countDownUtils, String hour, String min, String sec) {
            if (null != tvTimeSetPswAc)
                tvTimeSetPswAc.setText(min + ":" + sec);
        }

        @Override
        public void onInit(CountDownUtils countDownUtils, String hour, String min, String sec) {
            if (null != tvTimeSetPswAc)
                tvTimeSetPswAc.setText(min + ":" + sec);
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            if (null != llTimeTipSetPswAc)
                llTimeTipSetPswAc.setVisibility(View.GONE);
            if (null != tvSendMsgSetPswAc)
                tvSendMsgSetPswAc.setVisibility(View.VISIBLE);
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Activity.isDestroyed exists only from API 17, so on older versions the check is skipped
        // and dismissal always runs; on a destroyed activity dismissal is skipped.
        if (Build.VERSION.SDK_INT >= 17) {
            if (((Activity) mContext).isDestroyed()) {
                return;
            }
        }
        ProgressUtil.dismissDialog(mContext);
    }
}
