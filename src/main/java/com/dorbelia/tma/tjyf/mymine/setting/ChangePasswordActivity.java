/*
 * Password-reset screen: the user enters a phone number, passes a captcha shown in a WebView
 * dialog to get an SMS code, then submits that code with a new password typed twice. A single
 * doRequest/httpCallBack pair keyed by request code carries the network steps: 1205 sends the code
 * and starts a 60-second lockout of the send button, 1801 submits the new password, and 1101, when
 * issued, chains into 1205. When the user is not logged in, a "no code" overlay takes phone, name
 * and ID number; request 1106 checks them, and a passed face check leads to
 * ChangePasswordNoCodeActivity. Screenshots are blocked while a password field has focus and the
 * keyboard is open.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.aip.fp.APIService;
import com.baidu.aip.fp.Config;
import com.baidu.aip.fp.OnResultListener;
import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.baidu.aip.fp.model.LivenessVsIdcardResult;
import com.baidu.aip.fp.utils.PoliceVerifyError;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.IdcardValidator;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.captcha.JsBridge;
import com.dorbelia.tma.tjyf.captcha.TCaptChaData;
import com.dorbelia.tma.tjyf.captcha.TCaptchaCallBack;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameCheckActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码页面
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * Log tag, also passed to MobclickAgent as the page name in onResume and onPause.
     */
    private String TAG = "ChangePasswordActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_phone_cpAc)
    ClearEditText tvPhoneCpAc;
    @BindView(R.id.tv_code_cpAc)
    TextView tvCodeCpAc;
    @BindView(R.id.et_code_cpAc)
    ClearEditText etCodeCpAc;
    @BindView(R.id.tv_send_cpAc)
    TextView tvSendCpAc;
    @BindView(R.id.tv_now_cpAc)
    TextView tvNowCpAc;
    @BindView(R.id.tv_newpsw_cpAc)
    TextView tvNewpswCpAc;
    @BindView(R.id.cet_newpsw_cpAc)
    ClearEditText cetNewpswCpAc;
    @BindView(R.id.iv_eyeopen1_cpAc)
    ImageView ivEyeopen1CpAc;
    @BindView(R.id.tv_renewpsw_cpAc)
    TextView tvRenewpswCpAc;
    @BindView(R.id.cet_renewpsw_cpAc)
    ClearEditText cetRenewpswCpAc;
    @BindView(R.id.iv_eyeopen2_cpAc)
    ImageView ivEyeopen2CpAc;
    @BindView(R.id.tv_reset_cpAc)
    TextView tvResetCpAc;
    /**
     * Settings of the captcha WebView; reassigned each time initTCaptchaView builds a new dialog.
     */
    private WebSettings webSettings;
    private WebView dialogWebView;
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    /**
     * Read from the "isLogin" intent extra. When true, the phone is prefilled from SPUtils and
     * locked, the no-code entry is hidden, and a successful reset sets no activity result.
     */
    private boolean isLogin = false;
    @BindView(R.id.resetPwd_cutDown)
    TextView resetPwdCutDown;
    /**
     * Created anew on each successful 1205 response; stopped in releaseOnDestroy so no tick
     * reaches an unbound view.
     */
    private CountDownUtils mCountDownUtils;
    @BindView(R.id.noCode)
    LinearLayout noCode;
    @BindView(R.id.noCodeLayout)
    LinearLayout noCodeLayout;
    @BindView(R.id.noCodeCardNumber)
    ClearEditText noCodeCardNumber;
    @BindView(R.id.noCodePhone)
    ClearEditText noCodePhone;
    @BindView(R.id.noCodeBtnFace)
    TextView noCodeBtnFace;
    @BindView(R.id.noCodeName)
    ClearEditText noCodeName;

    /**
     * Request code matched in onActivityResult for a result carrying a "bestimage_path" extra;
     * that branch leads to initAccessToken and policeVerify.
     */
    private int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    /**
     * Request code used with RealNameCheckActivity in startLiveDetection and matched again in
     * onActivityResult.
     */
    private int REQ_REAL_FACE = 200;
    /**
     * Best-image path from the liveness result. Kept in a field because initAccessToken's
     * asynchronous callback passes it to policeVerify.
     */
    private String filePath = "";
    /**
     * Set to false once initAccessToken gets a non-empty token.
     */
    private boolean waitAccesstoken = true;
    /**
     * name, card_number and user_id are filled together on a successful 1106 response. They are
     * then sent on to RealNameCheckActivity, policeVerify and ChangePasswordNoCodeActivity.
     */
    private String name = "";
    private String card_number = "";
    private String user_id = "";
    /**
     * The three flags are updated by two focus listeners and the keyboard listener. Each listener
     * re-evaluates the same combined condition, so the order in which the events arrive does not
     * matter.
     */
    private boolean isPasswordFocus = false;
    private boolean isRePasswordFocus = false;
    private boolean isKeyboardOpen = false;

    private final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    @Override
    public void initParameters() {
        // The activity itself. Used as a Context and cast back to Activity for OkHttpUtils and
        // disDialog.
        mContext = this;
        Intent intent = getIntent();
        // Defaults to false when the caller passes no extra, which means the not-logged-in flow
        // with the no-code overlay.
        isLogin = intent.getBooleanExtra("isLogin", false);
    }

    @Override
    public void initViews() {
        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // the inflated layout. Every @BindView field used in initValues depends on this order.
        setContentView(R.layout.activity_change_password_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_changPsw));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow acts like the back key in onKeyDown: it first closes the
                // no-code overlay and finishes only when the overlay is hidden.
                if (noCodeLayout.getVisibility() == View.VISIBLE) {
                    noCodeLayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
        // A logged-in user resets the password of the stored phone, so the field is filled from
        // SPUtils and made read-only by the next call.
        if (isLogin) {
            tvPhoneCpAc.setText((String) SPUtils.get(mContext, "phone", ""));
        }
        setEditOperable(tvPhoneCpAc, !isLogin);
        // Adding the watcher after the prefill means the stored phone is set before any length
        // trimming starts.
        tvPhoneCpAc.addTextChangedListener(phoneNumberWatcher);

        // The no-code path, which uses identity and face checks, is offered only to users who are
        // not logged in.
        noCode.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        cetNewpswCpAc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BLogUtils.e(TAG, "hasFocus=" + hasFocus);
                isPasswordFocus = hasFocus;
                // Example: focus moves from the new-password field to the confirm field with the
                // keyboard open. The first field's loss of focus briefly re-enables screenshots,
                // then the second field's gain of focus disables them again.
                if ((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen) {
                    CommonUtils.setScreenShot(false, ChangePasswordActivity.this);
                } else {
                    CommonUtils.setScreenShot(true, ChangePasswordActivity.this);
                }
            }
        });
        cetRenewpswCpAc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BLogUtils.e(TAG, "hasFocus=" + hasFocus);
                isRePasswordFocus = hasFocus;
                if ((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen) {
                    CommonUtils.setScreenShot(false, ChangePasswordActivity.this);
                } else {
                    CommonUtils.setScreenShot(true, ChangePasswordActivity.this);
                }
            }
        });
        // The keyboard closing re-enables screenshots even when a password field keeps focus;
        // reopening it disables them again.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {

            @Override
            public void onVisibilityChanged(boolean keyboardOpen) {
                BLogUtils.e(TAG, "keyboardOpen=" + keyboardOpen);
                isKeyboardOpen = keyboardOpen;
                if ((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen) {
                    CommonUtils.setScreenShot(false, ChangePasswordActivity.this);
                } else {
                    CommonUtils.setScreenShot(true, ChangePasswordActivity.this);
                }
            }
        });
        // Initialises the identity SDK once per screen creation, before any face check can start.
        initDataChina();
    }

    /**
     * 初始化慧眼SDK
     */
    private void initDataChina() {
        // Passes the Application rather than the activity, so the SDK holds no reference to this
        // screen.
        HuiYanAuth.init(getApplication());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the overlay if it is showing and otherwise finishes. The method returns
        // false for every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (noCodeLayout.getVisibility() == View.VISIBLE) {
                noCodeLayout.setVisibility(View.GONE);
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Handles results for request code 101: each permission is logged, and only a camera
        // denial shows a toast. Other codes go to the superclass.
        switch (requestCode) {
            case 101: {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        BLogUtils.e(TAG, "Permissions --> " + "Permission Granted: " + permissions[i]);
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        BLogUtils.e(TAG, "Permissions --> " + "Permission Denied: " + permissions[i]);
                        if (Manifest.permission.CAMERA.equals(permissions[i])) {
                            ToastUtils.show(mContext, mContext.getResources().getString(R.string.permission_camera), 1000);
                        }
                    }
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * With operable true, the field can take focus and shows the cursor. With false, the field
     * cannot take focus and its clear icon is hidden, but it stays clickable. The true branch does
     * not re-show the clear icon.
     */
    private void setEditOperable(ClearEditText mEtCodeTc, boolean operable) {
        if (operable) {
            mEtCodeTc.setFocusable(true);
            mEtCodeTc.setCursorVisible(true);
            mEtCodeTc.setFocusableInTouchMode(true);
        } else {

            mEtCodeTc.setFocusable(false);
            mEtCodeTc.setClearIconVisible(false);
            mEtCodeTc.setFocusableInTouchMode(false);
            mEtCodeTc.setClickable(true);
        }
    }

    @Override
    public void doRequest(int requestCode, Object... cancel) {

        // An empty list is passed with each request. The request code, as a string, becomes the
        // request tag, and the same code is handed back to httpCallBack to choose the response
        // branch.
        List<String> cancelRequestId = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        switch (requestCode) {
            case 1801:
                // Only the reset request shows the progress dialog here. It is dismissed in the
                // 1801 success branch or in onError.
                showDialog();
                params.put("phone", tvPhoneCpAc.getText().toString());
                params.put("code", etCodeCpAc.getText().toString());
                params.put("password", cetNewpswCpAc.getText().toString());
                params.put("app_pwd_rule", "1");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // 日志中不输出密码
                Map<String, String> logParams = new HashMap<String, String>(params);
                logParams.remove("password");
                String resetPwdJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "resetPwdJson=" + resetPwdJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/user/updatePassword.htm", params, cancelRequestId, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1205:
                params.put("phone", tvPhoneCpAc.getText().toString());
                params.put("type", "2");
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Ticket and random string come from the captcha bridge in initTCaptchaView.
                // Before any captcha has passed, both are empty strings.
                params.put("ticket", tCaptcha_ticket);
                params.put("randstr", randstr);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getCodeJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "getCodeJson=" + getCodeJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/user/notLoginMessage.htm", params, cancelRequestId, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1101:
                params.put("phone", tvPhoneCpAc.getText().toString());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String phoneIsRegisterJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "phoneIsRegisterJson=" + phoneIsRegisterJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/user/getByPhone.htm", params, cancelRequestId, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1106:
                // The no-code check sends trimmed overlay values. The name and card kept on
                // success are re-read untrimmed in the callback.
                params.put("deviceId", CommonUtils.getUUID(mContext));//设备号
                params.put("phone", noCodePhone.getText().toString().trim());//手机号
                params.put("real_name", noCodeName.getText().toString().trim()); //姓名
                params.put("card", noCodeCardNumber.getText().toString().trim()); //身份证号码
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String checkInfoByPhoneJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "checkInfoByPhoneJson=" + checkInfoByPhoneJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app.example/api/user/getByPhoneNameCard.htm", params, cancelRequestId, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    private void startLiveDetection() {

        // Resets the flag before launching. onActivityResult then proceeds only if
        // RealNameCheckActivity stores true under "isFaceRecognition" and returns result code 200.
        SPUtils.put(mContext, "isFaceRecognition", false);
        mIntent = new Intent(mContext, RealNameCheckActivity.class);
        mIntent.putExtra("real_name", name);
        mIntent.putExtra("card", card_number);
        startActivityForResult(mIntent, REQ_REAL_FACE);
    }


    /**
     * Shared callback for every request code. Each branch parses the body as JSON and treats state
     * 200 as success; any other state shows the server's msg. Parse failures are only logged, so
     * the user sees no message in that case.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String obj) {
            switch (requestCode) {
                case 1801:
                    disDialog();
                    BLogUtils.e(TAG, "resetPwdSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            // When the user is not logged in, stores the phone as both "user_name"
                            // and "phone" and returns result code 200 with an empty intent before
                            // finishing, so the caller can use the new credentials.
                            if (!isLogin) {
                                SPUtils.put(mContext, "user_name", tvPhoneCpAc.getText().toString());
                                SPUtils.put(mContext, "phone", tvPhoneCpAc.getText().toString());
                                mIntent = new Intent();
                                setResult(200, mIntent);
                            }
                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "resetPwd exception=" + e.getMessage());
                    }
                    break;
                case 1205:
                    BLogUtils.e(TAG, "getCodeSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            // 60 * 1000L gives 60000 ms. The send button stays unclickable and the
                            // countdown label stays visible until onFinished reverses both.
                            mCountDownUtils = new CountDownUtils(60 * 1000L, countDownListener);
                            mCountDownUtils.start();
                            resetPwdCutDown.setVisibility(View.VISIBLE);
                            tvSendCpAc.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;
                case 1101:
                    BLogUtils.e(TAG, "phoneIsRegisterSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // A successful phone lookup chains straight into sending the
                            // verification code.
                            doRequest(1205);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "phoneIsRegister exception=" + e.getMessage());
                    }
                    break;
                case 1106:

                    BLogUtils.e(TAG, "checkInfoByPhoneSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj);
                        int state = object.getInt("state");
                        if (state == 200) {
                            // The user_id from the response's "datas" object is forwarded later to
                            // ChangePasswordNoCodeActivity.
                            JSONObject datas = object.getJSONObject("datas");
                            user_id = datas.getString("user_id");
                            name = noCodeName.getText().toString();
                            card_number = noCodeCardNumber.getText().toString();
                            // From API 23, camera access is checked at runtime. A missing grant
                            // opens a dialog that sends the user to the app's settings page
                            // instead of requesting the permission; position 1 is the second
                            // button.
                            if (Build.VERSION.SDK_INT >= 23) {
                                List<String> permissions = new ArrayList<String>();
                                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    permissions.add(Manifest.permission.CAMERA);
                                }
                                if (!permissions.isEmpty()) {
                                    AlertView mAlertView = new AlertView("温馨提示", "请到手机的设置页面打开【拍照权限】后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            if (position == 1) {
                                                ChangePasswordActivity.this.getAppDetailSettingIntent(mContext);
                                            }
                                        }
                                    });
                                    mAlertView.show();
                                } else {
                                    startLiveDetection();
                                }
                            } else {
                                startLiveDetection();
                            }
                        } else {

                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkInfoByPhone exception=" + e.getMessage());
                    }
                    break;
                // On state 200, stores the raw login response through UserLoginUtil. A msg
                // containing "TimeOut" gets a fixed retry toast instead of the server text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + obj.toString());
                    try {
                        JSONObject object = new JSONObject(obj);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, obj.toString());
                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            // Dismisses the progress dialog whatever the request code was, then hands the error to
            // UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, errorMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (null == errorMsg ? "" : errorMsg.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ChangePasswordActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }

    };

    private String tCaptcha_ticket = "";
    private String randstr = "";
    /**
     * Limits the phone field. When the text seen through temp is longer than 11 characters, the
     * character before the cursor is deleted, the text is set back and the cursor is restored to
     * editStart. The setText call runs the watcher again; that nested pass finds at most 11
     * characters and changes nothing.
     */
    private TextWatcher phoneNumberWatcher = new TextWatcher() {
        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = tvPhoneCpAc.getSelectionStart();
            editEnd = tvPhoneCpAc.getSelectionEnd();
            if (temp.length() > 11) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                tvPhoneCpAc.setText(s);
                tvPhoneCpAc.setSelection(tempSelection);
            }
            tvPhoneCpAc.getText().toString();

        }
    };
    /**
     * Shows the hour:minute strings that CountDownUtils supplies. Views are null-checked because
     * ButterKnife's unbind clears bound fields, and a tick can arrive after releaseOnDestroy.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils timer, String day, String hour, String minte) {
            if (resetPwdCutDown != null) {
                resetPwdCutDown.setText(hour + ":" + minte);
            }
        }

        @Override
        public void onInit(CountDownUtils timer, String day, String hour, String mine) {
            if (resetPwdCutDown != null) {
                resetPwdCutDown.setText(hour + ":" + mine);
            }
        }

        @Override
        public void onFinished(CountDownUtils timer) {
            if (resetPwdCutDown != null) {
                resetPwdCutDown.setVisibility(View.GONE);
            }
            if (tvSendCpAc != null) {

                tvSendCpAc.setClickable(true);
            }
        }
    };

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Network callbacks and onPause can run after the activity is destroyed; the dialog is
        // left alone in that case.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int viewId) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page and session tracking are paired with onPageEnd and onPause below.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Dismisses any progress dialog and switches both password fields back to masked input, so
        // a revealed password is hidden when the user returns.
        disDialog();
        if (ivEyeopen1CpAc != null && ivEyeopen1CpAc.isSelected() && cetNewpswCpAc != null) {
            ivEyeopen1CpAc.setSelected(false);
            cetNewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        if (ivEyeopen2CpAc != null && ivEyeopen2CpAc.isSelected() && cetRenewpswCpAc != null) {
            ivEyeopen2CpAc.setSelected(false);
            cetRenewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    public void releaseOnDestroy() {
        // Unbinding clears the view fields and stopping the countdown ends the ticks that write to
        // them.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }

    /**
     * One handler for all bound clicks, chosen by view id. Validation steps toast and return at
     * the first failure.
     */
    @OnClick({R.id.iv_eyeopen1_cpAc, R.id.tv_send_cpAc, R.id.tv_reset_cpAc, R.id.iv_eyeopen2_cpAc, R.id.noCode, R.id.noCodeBtnFace})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_eyeopen1_cpAc:
                // The eye icon's selected state means the password is shown; each tap flips both
                // the icon state and the input type.
                if (ivEyeopen1CpAc.isSelected()) {
                    ivEyeopen1CpAc.setSelected(false);
                    cetNewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ivEyeopen1CpAc.setSelected(true);
                    cetNewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;

            case R.id.tv_send_cpAc:
                // The phone is only format-checked here. The code request is sent later, after the
                // captcha in initTCaptchaView yields a ticket.
                if (StringUtils.isEmpty(tvPhoneCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isPhoneNum(tvPhoneCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式有误", 1000);
                    return;
                }
                initTCaptchaView();
                break;
            case R.id.tv_reset_cpAc:
                // The fast-double-click guard stops a repeated tap from sending a second reset
                // request.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_reset_cpAc)) return;
                if (StringUtils.isEmpty(tvPhoneCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isPhoneNum(tvPhoneCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式有误", 1000);
                    return;
                }
                // Checks run in this order: phone present, phone format, code present, new
                // password present, password not containing the phone, password rule, confirmation
                // present, confirmation equal.
                if (etCodeCpAc.getText().toString().length() == 0) {
                    ToastUtils.show(mContext, "请输入验证码", 1000);
                    etCodeCpAc.requestFocus();
                    return;
                }
                if (cetNewpswCpAc.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "请输入新密码", 1000);
                    cetNewpswCpAc.requestFocus();
                    return;
                }
                // Rejects any password that has the whole phone string inside it, for example the
                // phone digits with letters added before or after.
                if (cetNewpswCpAc.getText().toString().contains(tvPhoneCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "【密码设置错误】密码不能包含用户名", 1000);
                    return;
                }

                if (!CommonUtils.isValidPwd(cetNewpswCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "【密码设置错误】请按密码设置规则设置密码", 1000);
                    return;
                }
                if (cetRenewpswCpAc.getText().toString().trim().length() == 0) {
                    ToastUtils.show(mContext, "确认密码不能为空", 1000);
                    cetRenewpswCpAc.requestFocus();
                    return;
                }
                // Compared without trimming, so a trailing space in only one of the fields counts
                // as a mismatch.
                if (!cetRenewpswCpAc.getText().toString().equals(cetNewpswCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "两次输入密码不一致，请重新输入", 1000);
                    return;
                }
                doRequest(1801);
                break;
            case R.id.noCode:
                if (ButtonUtils.isFastDoubleClick(R.id.noCode)) return;
                // Copies the phone already typed into the overlay's phone field before the overlay
                // is shown.
                noCodePhone.setText(tvPhoneCpAc.getText().toString());
                noCodeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_eyeopen2_cpAc:
                if (ivEyeopen2CpAc.isSelected()) {
                    ivEyeopen2CpAc.setSelected(false);
                    cetRenewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ivEyeopen2CpAc.setSelected(true);
                    cetRenewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.noCodeBtnFace:
                if (ButtonUtils.isFastDoubleClick(R.id.noCodeBtnFace)) return;
                if (StringUtils.isEmpty(noCodePhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isPhoneNum(noCodePhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式有误", 1000);
                    return;
                }
                if (StringUtils.isEmpty(noCodeName.getText().toString())) {
                    ToastUtils.show(mContext, "请输入姓名", 1000);
                    return;
                }

                if (StringUtils.isEmpty(noCodeCardNumber.getText().toString())) {
                    ToastUtils.show(mContext, "请输入身份证号", 1000);
                    return;
                }

                // Only the ID number is trimmed before validation. Name and phone are checked as
                // typed, and doRequest(1106) trims all three.
                if (!IdcardValidator.isValidatedAllIdcard(noCodeCardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                doRequest(1106);

                break;
        }
    }

    /**
     * Opens this app's details page in system settings so the user can grant camera access.
     * NEW_TASK is set on the intent, which is started from a plain Context.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Builds a new full-screen transparent dialog on each tap. Its WebView loads the bundled
     * captcha page, and the page reports the result through the "jsBridge" object.
     */
    private void initTCaptchaView() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_webview);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = window.getAttributes();
        }
        WebView dialogWebView = (WebView) dialog.findViewById(R.id.dialogWebView);
        dialogWebView.setBackgroundColor(0);

        webSettings = dialogWebView.getSettings();

        //自适应屏幕
        //设置此属性，可任意比例缩放。大视图模式
        webSettings.setUseWideViewPort(true);
        //和setUseWideViewPort()配合使用，加载的页面自适应手机屏幕，可以缩放到手机屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // No caching, so the captcha page and its scripts are reloaded on every dialog.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持加载JavaScript
        webSettings.setJavaScriptEnabled(true);
        // The bridge name must match the name the captcha page calls. getTicket parses the JSON
        // into ticket and randstr, stores them for the 1205 params, and sends the code request.
        dialogWebView.addJavascriptInterface(new JsBridge(dialog, new TCaptchaCallBack() {
            @Override
            public void getTicket(String rawValue) {
                TCaptChaData mTCaptChaData = JsonUtil.jsonToBean(rawValue, TCaptChaData.class);
                tCaptcha_ticket = mTCaptChaData.getTicket();
                randstr = mTCaptChaData.getRandstr();
                BLogUtils.e(TAG, "tCaptcha_ticket=" + mTCaptChaData.getTicket());
                ToastUtils.show(mContext, "验证成功", 1000);
                doRequest(1205);
            }
        }), "jsBridge");
        dialogWebView.loadUrl("file:///android_asset/captcha.html");
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two independent branches: a best-image result under OFFLINE_FACE_LIVENESS_REQUEST, and a
        // RealNameCheckActivity result under REQ_REAL_FACE.
        super.onActivityResult(requestCode, resultCode, data);
        // 从离线活体sdk返回，获取最佳图片
        if (resultCode == Activity.RESULT_OK && requestCode == OFFLINE_FACE_LIVENESS_REQUEST && data != null) {
            // 获得最佳图片
            filePath = data.getStringExtra("bestimage_path");
            // A result that carries no image path toasts and closes the whole screen.
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            initAccessToken();
        }
        // Proceeds only on result code 200 with the flag set by the check screen; that flag was
        // reset in startLiveDetection. Any other outcome leaves the user on this screen.
        if (requestCode == REQ_REAL_FACE && resultCode == 200) {
            Boolean isFaceRecognition = (Boolean) SPUtils.get(mContext, "isFaceRecognition", false);
            if (isFaceRecognition) {
                mIntent = new Intent(mContext, ChangePasswordNoCodeActivity.class);
                mIntent.putExtra("name", name);
                mIntent.putExtra("card_number", card_number);
                mIntent.putExtra("user_id", user_id);
                mIntent.putExtra("phone", noCodePhone.getText().toString());
                startActivity(mIntent);
                finish();
            }

        }
    }

    /**
     * 初始化sdk,采用应用的apikey、secretkey生成access_token
     */
    private void initAccessToken() {
        // Initialises APIService and requests a token with the configured key pair. A non-empty
        // token triggers policeVerify on the stored filePath; an empty token or an error shows a
        // dialog instead.
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                if (null != accessToken && !TextUtils.isEmpty(accessToken.getAccessToken())) {
                    waitAccesstoken = false;
                    // 执行人脸活体对比验证
                    policeVerify(filePath);
                } else if(accessToken != null){
                    showVerifyDialog("token获取失败,请退出当前页面重试");
                }else {
                    showVerifyDialog("oken获取失败,请退出当前页面重试");
                }
            }

            @Override
            public void onError(FaceException error) {
                showVerifyDialog("oken获取失败,请退出当前页面重试");
            }
        }, Config.apiKey, Config.secretKey);
    }

    /**
     * Single-button notice; the button only closes it.
     */
    private void showVerifyDialog(String msg) {

        AlertView alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"}, ChangePasswordActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        });
        alertView.show();
    }

    /**
     * Same single-button notice, used for face-comparison outcomes.
     */
    private void showPoliceVerifyDialog(String msg) {

        AlertView alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"}, ChangePasswordActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        });
        alertView.show();
    }

    // 最佳图片文件
    private File cameraFile;

    /**
     * Checks that the path is non-empty and the file exists, then shows progress and compares the
     * image with the stored name and card number. A score of 80 or more passes: 85 opens
     * ChangePasswordNoCodeActivity, while 79 shows the mismatch dialog.
     */
    public void policeVerify(String policeVerifyPath) {
        if (TextUtils.isEmpty(policeVerifyPath)) {
            BLogUtils.e(TAG, "filePath is empty");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        cameraFile = new File(policeVerifyPath);
        if (!cameraFile.exists()) {
            BLogUtils.e(TAG, "filePath is not exit");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        showDialog();
        BLogUtils.e(TAG, "goto policeVerify name=" + name + ",card_number=" + card_number + ",file=" + policeVerifyPath);
        APIService.getInstance().policeVerify(name, card_number, policeVerifyPath, new OnResultListener<LivenessVsIdcardResult>() {
            @Override
            public void onResult(final LivenessVsIdcardResult result) {
                BLogUtils.e(TAG, "faceliveness=" + result.getFaceliveness());
                // 刷新UI界面前，判断结果返回是否有效
                if (result != null && result.getScore() >= 80) {
                    com.zhy.http.okhttp.OkHttpUtils.delete();
                    mIntent = new Intent(mContext, ChangePasswordNoCodeActivity.class);
                    mIntent.putExtra("name", name);
                    mIntent.putExtra("card_number", card_number);
                    mIntent.putExtra("user_id", user_id);
                    mIntent.putExtra("phone", noCodePhone.getText().toString());
                    startActivity(mIntent);
                    finish();
                } else {
                    disDialog();
                    BLogUtils.e(TAG, "result=" + result.getScore());
                    showPoliceVerifyDialog("人脸识别验证失败\n与身份证信息不一致");
                }
            }

            @Override
            public void onError(FaceException error) {
                com.zhy.http.okhttp.OkHttpUtils.delete();
                PoliceVerifyError mPoliceVerifyError = new PoliceVerifyError();
                String msg = mPoliceVerifyError.getPoliceVerifyErrorMessage(error.getErrorCode(), error.getMessage());
                BLogUtils.e(TAG, "onError=" + error.getErrorCode() + error.getMessage() + error.getErrorMessage());
                // Error code -1 shows no dialog; every other code shows the message that
                // PoliceVerifyError maps from the code and text.
                if (error.getErrorCode() != -1) {
                    showPoliceVerifyDialog(msg);
                }
                disDialog();
            }
        });
    }

}
