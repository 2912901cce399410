/*
 * Changes the phone number bound to an account without logging in, in two steps shown as two
 * layouts. Step one checks the old phone, name and ID card locally, posts them as request 1106,
 * saves the returned user_id and encrypt_rule, and launches RealNameCheckActivity; a qualifying
 * result, or a policeVerify match from the face SDK, reveals step two. Step two posts an SMS code
 * request (1802) only after the web captcha returns a ticket, then submits the change (1810), and
 * on success auto-logs in; that login reply arrives as 1202 and opens the main page. Every reply
 * goes through the one httpCallBack, switched on request code, and hardware back and toolbar back
 * both return from step two to step one instead of finishing.
 */
package com.dorbelia.tma.tjyf.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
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
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.captcha.JsBridge;
import com.dorbelia.tma.tjyf.captcha.TCaptChaData;
import com.dorbelia.tma.tjyf.captcha.TCaptchaCallBack;
import com.dorbelia.tma.tjyf.newmine.certification.RealNameCheckActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which step is active is tracked only by the visibility of stepOneLayout and stepTwoLayout; the
 * back handlers, onActivityResult and policeVerify all read or set that visibility.
 */
public class ChangePhoneFaceActivity extends BaseActivity {
    private static final String TAG = "ChangePhoneFaceActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.oldPhone)
    ClearEditText oldPhone;
    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.cardNumber)
    ClearEditText cardNumber;
    @BindView(R.id.btnFace)
    TextView btnFace;
    @BindView(R.id.stepOneLayout)
    LinearLayout stepOneLayout;
    @BindView(R.id.stepTwoLayout)
    LinearLayout stepTwoLayout;
    @BindView(R.id.stepTwoTip)
    TextView stepTwoTip;
    @BindView(R.id.stepOneTip)
    TextView stepOneTip;
    @BindView(R.id.iv_eyeopen1_cpAc)
    ImageView ivEyeopen1CpAc;
    @BindView(R.id.cet_newpsw_cpAc)
    ClearEditText cetNewpswCpAc;
    @BindView(R.id.tv_newpsw_cpAc)
    TextView tvNewpswCpAc;
    @BindView(R.id.iv_eyeopen2_cpAc)
    ImageView ivEyeopen2CpAc;
    @BindView(R.id.cet_renewpsw_cpAc)
    ClearEditText cetRenewpswCpAc;
    @BindView(R.id.tv_renewpsw_cpAc)
    TextView tvRenewpswCpAc;
    @BindView(R.id.password_rule_tip)
    TextView passwordRuleTip;
    @BindView(R.id.newPhone)
    ClearEditText newPhone;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    private int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    /**
     * Passed to startActivityForResult in startLiveDetection and matched in onActivityResult to
     * recognise the real-name face check result.
     */
    private int REQ_REAL_FACE = 200;
    /**
     * Filled when request 1106 succeeds and reused by 1810 and the face checks, so step two sends
     * the values that were verified rather than the current text of the name field.
     */
    private String user_name = "";
    private String card_number = "";
    /**
     * Server-assigned id from the 1106 reply; stays empty until step one succeeds, and 1810 sends
     * it as user_id.
     */
    private String user_id = "";
    private String filePath = "";
    private boolean waitAccesstoken = true;
    private File cameraFile;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.codeTip)
    TextView codeTip;

    /**
     * A new instance is created each time an SMS code is sent; back navigation and
     * releaseOnDestroy stop it so the send button is not left disabled.
     */
    private CountDownUtils mCountDownUtils;
    @BindView(R.id.passwordLayout)
    LinearLayout passwordLayout;
    /**
     * Defaults to 1, which hides and skips the password fields; a 1106 reply of 0 makes the
     * password layout visible, validated in btnConfirm and sent with 1810.
     */
    private int encrypt_rule = 1;

    @Override
    public void initParameters() {
        // doRequest and disDialog cast mContext to Activity, which works only because it is this
        // activity.
        mContext = this;

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_change_phone_face_layout);
        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the inflated layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Each visit starts at step one, with the step-two indicator unselected.
        stepOneLayout.setVisibility(View.VISIBLE);
        stepTwoLayout.setVisibility(View.GONE);
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_changePhoneFace));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        stepTwoTip.setSelected(false);
        // Same logic as onKeyDown: from step two it stops the countdown, hides it, re-enables send
        // and shows step one; from step one it closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stepTwoLayout.getVisibility() == View.VISIBLE) {
                    if (cutDown != null)
                        cutDown.setVisibility(View.GONE);
                    if (send != null)
                        send.setClickable(true);
                    if (mCountDownUtils != null) {
                        mCountDownUtils.stop();
                    }
                    stepTwoLayout.setVisibility(View.GONE);
                    stepOneLayout.setVisibility(View.VISIBLE);
                    stepTwoTip.setSelected(false);
                } else
                    finish();
            }
        });

        // The two focus listeners and the keyboard listener share three flags and recompute one
        // condition, so whichever event arrives last decides. CommonUtils.setScreenShot gets false
        // only while a password field has focus and the keyboard is open, and true otherwise.
        cetNewpswCpAc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BLogUtils.e(TAG, "hasFocus=" + hasFocus);
                isPasswordFocus = hasFocus;
                if ((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen) {
                    CommonUtils.setScreenShot(false, ChangePhoneFaceActivity.this);
                } else {
                    CommonUtils.setScreenShot(true, ChangePhoneFaceActivity.this);
                }
            }
        });
        cetRenewpswCpAc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BLogUtils.e(TAG, "hasFocus=" + hasFocus);
                isRePasswordFocus = hasFocus;
                if ((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen) {
                    CommonUtils.setScreenShot(false, ChangePhoneFaceActivity.this);
                } else {
                    CommonUtils.setScreenShot(true, ChangePhoneFaceActivity.this);
                }
            }
        });

        // Keyboard visibility is the third input to the screenshot condition; focus alone does not
        // switch it to false.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardOpen) {
                BLogUtils.e(TAG, "keyboardOpen=" + keyboardOpen);
                isKeyboardOpen = keyboardOpen;
                if ((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen) {
                    CommonUtils.setScreenShot(false, ChangePhoneFaceActivity.this);
                } else {
                    CommonUtils.setScreenShot(true, ChangePhoneFaceActivity.this);
                }
            }
        });
        initDataChina();
    }

    private void initDataChina() {
        // Initialises HuiYanAuth with the application context when the views are set up.
        HuiYanAuth.init(getApplication());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled here without calling super. Leaving step two also resets the countdown
        // and the send button, so a later return to step two can request a fresh code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (stepTwoLayout.getVisibility() == View.VISIBLE) {
                if (cutDown != null)
                    cutDown.setVisibility(View.GONE);
                if (send != null)
                    send.setClickable(true);
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                stepTwoLayout.setVisibility(View.GONE);
                stepOneLayout.setVisibility(View.VISIBLE);
                stepTwoTip.setSelected(false);
            } else
                finish();
        }

        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * One handler for the confirm, face, eye-toggle and send buttons; the three network buttons
     * ignore fast repeat taps through ButtonUtils, keyed by each button's id.
     */
    @OnClick({R.id.btnConfirm, R.id.btnFace, R.id.iv_eyeopen1_cpAc, R.id.iv_eyeopen2_cpAc, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.btnConfirm)) {
                    return;
                }
                // Step-two submit: the new phone and SMS code must be present, and the phone must
                // pass CommonUtils.isPhoneNum, before any password checks.
                if (StringUtils.isEmpty(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入新手机号", 1000);
                    newPhone.requestFocus();
                    return;
                }
                if (!CommonUtils.isPhoneNum(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号", 1000);
                    return;
                }
                if (StringUtils.isEmpty(code.getText().toString())) {
                    ToastUtils.show(mContext, "请输入验证码", 1000);
                    code.requestFocus();
                    return;
                }
                // Password rules apply only when the server reported encrypt_rule 0; with any
                // other value the submit goes ahead with phone and code alone.
                if (encrypt_rule == 0) {
                    if (cetNewpswCpAc.getText().toString().trim().length() == 0) {
                        ToastUtils.show(mContext, "请输入新密码", 1000);
                        cetNewpswCpAc.requestFocus();
                        return;
                    }
                    // The new phone is known to be non-empty here, so this rejects only passwords
                    // that contain it, e.g. phone 13800000000 with password Ab13800000000 is
                    // refused.
                    if (cetNewpswCpAc.getText().toString().contains(newPhone.getText().toString())) {
                        ToastUtils.show(mContext, "【密码设置错误】密码不能包含用户名", 1000);
                        return;
                    }
                    if (!CommonUtils.isValidPwd(cetNewpswCpAc.getText().toString())) {
                        ToastUtils.show(mContext, "【密码设置错误】请按密码设置规则设置密码", 1000);
                        return;
                    }
                    // Emptiness is tested on trimmed text but the match below compares raw text,
                    // so "abc1" and "abc1 " count as different.
                    if (cetRenewpswCpAc.getText().toString().trim().length() == 0) {
                        ToastUtils.show(mContext, "确认密码不能为空", 1000);
                        cetRenewpswCpAc.requestFocus();
                        return;
                    }
                    if (!cetRenewpswCpAc.getText().toString().equals(cetNewpswCpAc.getText().toString())) {
                        ToastUtils.show(mContext, "两次输入密码不一致，请重新输入", 1000);
                        return;
                    }
                }
                doRequest(1810);
                break;
            case R.id.btnFace:
                if (ButtonUtils.isFastDoubleClick(R.id.btnFace)) {
                    return;
                }
                // Step-one checks run in order and stop at the first failure with a toast; the ID
                // card is checked on trimmed text.
                if (StringUtils.isEmpty(oldPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isPhoneNum(oldPhone.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式有误", 1000);
                    return;
                }
                if (StringUtils.isEmpty(name.getText().toString())) {
                    ToastUtils.show(mContext, "请输入姓名", 1000);
                    return;
                }
                if (StringUtils.isEmpty(cardNumber.getText().toString())) {
                    ToastUtils.show(mContext, "请输入身份证号", 1000);
                    return;
                }
                if (!IdcardValidator.isValidatedAllIdcard(cardNumber.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请输入有效身份证号", 1000);
                    return;
                }
                doRequest(1106);
                break;
            case R.id.iv_eyeopen1_cpAc:
                // A selected eye icon means the field is currently shown in plain text; tapping
                // flips both the icon and the input type.
                if (ivEyeopen1CpAc.isSelected()) {
                    ivEyeopen1CpAc.setSelected(false);
                    cetNewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    ivEyeopen1CpAc.setSelected(true);
                    cetNewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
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
            case R.id.send:
                if (ButtonUtils.isFastDoubleClick(R.id.send)) {
                    return;
                }
                // Validates the new phone, then opens the captcha; the SMS request itself is sent
                // only from the captcha callback.
                if (StringUtils.isEmpty(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入新手机号", 1000);
                    newPhone.requestFocus();
                    return;
                }
                if (!CommonUtils.isPhoneNum(newPhone.getText().toString())) {
                    ToastUtils.show(mContext, "请输入正确手机号", 1000);
                    newPhone.requestFocus();
                    return;
                }
                initTCaptchaView();
                break;
        }
    }


    /**
     * Shared by the two focus listeners and the keyboard listener to decide the screenshot
     * setting.
     */
    private boolean isPasswordFocus = false;
    private boolean isRePasswordFocus = false;
    private boolean isKeyboardOpen = false;


    @Override
    public void doRequest(int reqCode, Object... var) {
        // Every request is a form post with an empty file list; params differs per request code.
        List<OkHttpUtils.Param> files = new ArrayList<>();
        HashMap<String, Object> params = new HashMap<>();
        switch (reqCode) {
            // ticket and randstr come from the latest captcha callback; type 11 and the yywl_*
            // fields are sent with fixed values.
            case 1802:
                params.put("phone", newPhone.getText().toString());
                params.put("type", "11");
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("ticket", tCaptcha_ticket);
                params.put("randstr", randstr);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The JSON string is built only for the log; the request sends the params map.
                String getCodeJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "getCodeJson=" + getCodeJson);
                new OkHttpUtils().postFormContext("" + reqCode, "https://www.freight-app.example/api/user/notLoginMessage.htm", params, files, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Sends the trimmed step-one fields; a success reply carries user_id and encrypt_rule
            // in datas.
            case 1106:
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("phone", oldPhone.getText().toString().trim());
                params.put("real_name", name.getText().toString().trim());
                params.put("card", cardNumber.getText().toString().trim());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String checkInfoByPhoneJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "checkInfoByPhoneJson=" + checkInfoByPhoneJson);
                new OkHttpUtils().postFormContext("" + reqCode, "https://www.freight-app.example/api/user/getByPhoneNameCard.htm", params, files, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1810:
                // Only this request shows the progress dialog, but the 1802 and 1106 handlers also
                // call disDialog.
                showDialog();
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // real_name and card come from the values saved after 1106, while phone is read
                // from the old-phone field at submit time.
                params.put("user_id", user_id);
                params.put("phone", oldPhone.getText().toString());
                params.put("real_name", user_name);
                params.put("card", card_number);
                params.put("newPhone", newPhone.getText().toString());
                params.put("code", code.getText().toString());
                // The password key is added only under encrypt_rule 0, matching when the password
                // fields were shown and checked.
                if (encrypt_rule == 0)
                    params.put("password", cetNewpswCpAc.getText().toString());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the password is left out of the logged copy
                HashMap<String, Object> logParams = new HashMap<>(params);
                logParams.remove("password");
                String changePhoneFaceJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "changePhoneFaceJson=" + changePhoneFaceJson);
                new OkHttpUtils().postFormContext("" + reqCode, "https://www.freight-app.example/api/user/updatePhoneNotlogin.htm", params, files, reqCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    private void startLiveDetection() {
        // The flag is cleared before launch, so onActivityResult can move to step two only if the
        // check activity sets it true during this visit; a true left over from an earlier run does
        // not count.
        SPUtils.put(mContext, "isFaceRecognition", false);
        mIntent = new Intent(mContext, RealNameCheckActivity.class);
        mIntent.putExtra("real_name", user_name);
        mIntent.putExtra("card", card_number);
        startActivityForResult(mIntent, REQ_REAL_FACE);
    }

    /**
     * Opens this package's app-details settings page so the user can grant the camera permission;
     * the intent carries FLAG_ACTIVITY_NEW_TASK.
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
     * 以下是网络连接获取结果处理回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Handles every request code, including 1202 from UserLoginUtil.autoLogin, which gets this
        // same callback. JSON parse failures are logged and produce no toast.
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // On state 200 a 60 * 1000 = 60000 ms countdown starts, and send stays unclickable
                // until countDownListener.onFinished restores it; any other state shows the server
                // message.
                case 1802:
                    disDialog();
                    String getCodeSuccess = result.toString();
                    BLogUtils.e(TAG, "getCodeSuccess=" + getCodeSuccess);
                    try {
                        JSONObject jsonObject = new JSONObject(getCodeSuccess);
                        if (jsonObject.getInt("state") == 200) {
                            code.requestFocus();
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            mCountDownUtils = new CountDownUtils(60 * 1000L, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            send.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;
                case 1106:
                    disDialog();
                    String checkInfoByPhoneSuccess = result.toString();
                    BLogUtils.e(TAG, "checkInfoByPhoneSuccess=" + checkInfoByPhoneSuccess);
                    try {
                        JSONObject jsonObject = new JSONObject(checkInfoByPhoneSuccess);
                        // datas.user_id and datas.encrypt_rule are read before the layout changes,
                        // so passwordLayout visibility later reflects this reply.
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            user_id = datas.getString("user_id");
                            encrypt_rule = datas.getInt("encrypt_rule");
                            user_name = name.getText().toString();
                            card_number = cardNumber.getText().toString();
                            // From API 23 the camera permission is checked at run time. If it is
                            // missing, the dialog's second button (position 1) opens settings and
                            // the flow stops; the user has to tap the face button again after
                            // granting.
                            if (Build.VERSION.SDK_INT >= 23) {
                                List<String> permissions = new ArrayList<>();
                                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    permissions.add(Manifest.permission.CAMERA);
                                }
                                if (!permissions.isEmpty()) {
                                    new AlertView("温馨提示", "请到手机的设置页面打开【拍照权限】后才可以进行后续操作，是否去设置？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            if (position == 1) {
                                                getAppDetailSettingIntent(mContext);
                                            }
                                        }
                                    }).show();
                                } else {
                                    // Camera permission is already granted, so the real-name face
                                    // check starts straight away.
                                    startLiveDetection();
                                }
                            } else {
                                startLiveDetection();
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkInfoByPhone exception=" + e.getMessage());
                    }
                    break;
                case 1810:
                    disDialog();
                    String changePhoneFaceSuccess = result.toString();
                    BLogUtils.e(TAG, "changePhoneFaceSuccess=" + changePhoneFaceSuccess);
                    try {
                        JSONObject jsonObject = new JSONObject(changePhoneFaceSuccess);
                        // On success the new phone, user_name and user_id are stored through
                        // SPUtils before autoLogin, so the login can use them; the login reply
                        // comes back as 1202.
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            SPUtils.put(mContext, "phone", newPhone.getText().toString());
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            SPUtils.put(mContext, "user_name", datas.getString("user_name"));
                            SPUtils.put(mContext, "user_id", datas.getString("user_id"));
                            UserLoginUtil.autoLogin(mContext, httpCallBack);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "changeFacePhone exception=" + e.getMessage());
                    }
                    break;
                // A login with state 200 saves the login info, opens MainPageActivity and closes
                // this screen; a message containing TimeOut gets a generic timeout toast instead
                // of the raw text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result.toString());
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            mIntent = new Intent(mContext, MainPageActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        // Any failed request hides the progress dialog, then hands the error to
        // UserLoginUtil.dealWithError together with this callback so it can reply through the same
        // switch.
        @Override
        public void onError(int requestCode, String result, int resultCode) {
            super.onError(requestCode, result, resultCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + resultCode);
            UserLoginUtil.dealWithError(ChangePhoneFaceActivity.this, mContext, requestCode, result, resultCode, httpCallBack);
        }
    };

    @Override
    public void onClickable(int i) {

    }

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and stops the countdown so no further ticks update the cut-down text.
        if (unbinder != null)
            unbinder.unbind();
        if (mCountDownUtils != null)
            mCountDownUtils.stop();
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        // Shows a ProgressUtil dialog with an empty message; disDialog is its counterpart.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Returns early once the activity is destroyed, so a late network reply does not dismiss a
        // dialog on a dead window; onPause also calls this.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Liveness path: RESULT_OK plus request code 100 reads bestimage_path; an empty path
        // finishes the screen, otherwise initAccessToken leads on to policeVerify.
        if (resultCode == Activity.RESULT_OK && requestCode == OFFLINE_FACE_LIVENESS_REQUEST) {
            if (data != null) {
                filePath = data.getStringExtra("bestimage_path");
                if (TextUtils.isEmpty(filePath)) {
                    Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                BitmapFactory.decodeFile(filePath);
                initAccessToken();

            }
        }
        // Real-name path: the result code must be exactly 200 (not RESULT_OK, which is -1) and
        // isFaceRecognition must have been set true; both conditions reveal step two.
        if (requestCode == REQ_REAL_FACE && resultCode == 200 && (Boolean) SPUtils.get(mContext, "isFaceRecognition", false)) {
            stepOneLayout.setVisibility(View.GONE);
            stepTwoLayout.setVisibility(View.VISIBLE);
            stepTwoTip.setSelected(true);
            // The password section appears only when encrypt_rule is 0, as set by the 1106 reply.
            passwordLayout.setVisibility(encrypt_rule == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void initAccessToken() {
        // The face APIService is initialised before a token is requested with Config.apiKey and
        // Config.secretKey; only a non-empty token moves on to policeVerify with the saved
        // filePath.
        APIService.getInstance().init(getApplicationContext());
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    waitAccesstoken = false;
                    policeVerify(filePath);
                } else {
                    if (result != null) {
                        showVerifyDialog("token获取失败,请退出当前页面重试");
                    } else {
                        showVerifyDialog("oken获取失败,请退出当前页面重试");
                    }
                }
            }

            @Override
            public void onError(FaceException error) {
                showVerifyDialog("oken获取失败,请退出当前页面重试");
            }
        }, Config.apiKey, Config.secretKey);
    }

    private void showVerifyDialog(String message) {
        // Informational alert whose single button only dismisses it; used for token failures.
        new AlertView("温馨提示", message, null, null, new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
            }
        }).show();
    }

    private void showPoliceVerifyDialog(String message) {
        // Same alert layout, used for face verification failures.
        new AlertView("温馨提示", message, null, null, new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
            }
        }).show();
    }

    public void policeVerify(String path) {
        // Both an empty path and a missing file stop with the same toast before any progress
        // dialog is shown.
        if (TextUtils.isEmpty(path)) {
            BLogUtils.e(TAG, "filePath is empty");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        cameraFile = new File(path);
        if (!cameraFile.exists()) {
            BLogUtils.e(TAG, "filePath is not exit");
            ToastUtils.show(mContext, "该文件不存在，请重新上传", 1000);
            return;
        }
        showDialog();
        BLogUtils.e(TAG, "goto policeVerify name=" + user_name + ",card_number=" + card_number + ",file=" + path);
        // Compares the saved name and card number with the image at path; a score of 80 or more
        // reveals step two (80 passes, 79 does not), and anything lower shows a mismatch dialog.
        APIService.getInstance().policeVerify(user_name, card_number, path, new OnResultListener<LivenessVsIdcardResult>() {

            @Override
            public void onResult(LivenessVsIdcardResult result) {
                BLogUtils.e(TAG, "faceliveness=" + result.getFaceliveness());
                if (result != null && result.getScore() >= 80) {
                    try {
                        com.zhy.http.okhttp.OkHttpUtils.delete();
                        disDialog();
                        // Same step-two switch as the real-name path in onActivityResult,
                        // including the encrypt_rule check for passwordLayout.
                        stepOneLayout.setVisibility(View.GONE);
                        stepTwoLayout.setVisibility(View.VISIBLE);
                        stepTwoTip.setSelected(true);
                        passwordLayout.setVisibility(encrypt_rule == 0 ? View.VISIBLE : View.GONE);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "policeVerify onResult =" + e.getMessage());
                        showPoliceVerifyDialog("人脸识别验证失败\n请重试");
                    }
                } else {
                    disDialog();
                    BLogUtils.e(TAG, "result=" + result.getScore());
                    showPoliceVerifyDialog("人脸识别验证失败\n与身份证信息不一致");
                }
            }

            @Override
            public void onError(FaceException error) {
                com.zhy.http.okhttp.OkHttpUtils.delete();
                String tip = new PoliceVerifyError().getPoliceVerifyErrorMessage(error.getErrorCode(), error.getMessage());
                BLogUtils.e(TAG, "onError=" + error.getErrorCode() + error.getMessage() + error.getErrorMessage());
                // Error code -1 hides the progress dialog without showing a message; every other
                // code shows the message from PoliceVerifyError.
                if (error.getErrorCode() != -1)
                    showPoliceVerifyDialog(tip);
                disDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-start and resume calls are paired with the page-end and pause calls in onPause.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides any progress dialog when the screen leaves the foreground and switches both
        // password fields back to hidden input, so they are masked when the user returns.
        disDialog();
        if (ivEyeopen1CpAc != null && ivEyeopen1CpAc.isSelected()) {
            if (cetNewpswCpAc != null) {
                ivEyeopen1CpAc.setSelected(false);
                cetNewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        }
        if (ivEyeopen2CpAc != null && ivEyeopen2CpAc.isSelected()) {
            if (cetRenewpswCpAc != null) {
                ivEyeopen2CpAc.setSelected(false);
                cetRenewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    /**
     * Writes the remaining time as minute:second into cutDown on init and on each tick; onFinished
     * hides it and makes send clickable again. Views are null-checked because ticks can arrive
     * after unbinding.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils playerTimer, String hour, String minute, String second) {
            if (cutDown != null)
                cutDown.setText(minute + ":" + second);

        }

        @Override
        public void onInit(CountDownUtils playerTimer, String hour, String minute, String second) {
            if (cutDown != null)
                cutDown.setText(minute + ":" + second);

        }

        @Override
        public void onFinished(CountDownUtils playerTimer) {
            if (cutDown != null)
                cutDown.setVisibility(View.GONE);
            if (send != null)
                send.setClickable(true);
        }
    };


    //腾讯验证码
    private WebView dialogWebView;
    private WebSettings webSettings;
    /**
     * Both stay empty until the captcha succeeds; 1802 sends whatever values they hold at that
     * moment.
     */
    private String tCaptcha_ticket = "";
    private String randstr = "";

    /**
     * Each send tap builds a new full-screen dialog whose WebView loads the bundled captcha.html.
     * The page reports back through JsBridge, registered under the name jsBridge, and a successful
     * getTicket saves the ticket and randstr and then sends the SMS request 1802.
     */
    private void initTCaptchaView() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_webview);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置对话框的大小
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));//去掉dialog的边角
            dialogWindow.getAttributes();
        }
        WebView dialogWebView = dialog.findViewById(R.id.dialogWebView);
        // Colour 0 is fully transparent, matching the transparent dialog background so that only
        // the page content shows.
        dialogWebView.setBackgroundColor(0);
        webSettings = dialogWebView.getSettings();
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript must be on for the captcha page to run and to call the jsBridge interface.
        webSettings.setJavaScriptEnabled(true);
        dialogWebView.addJavascriptInterface(new JsBridge(dialog, new TCaptchaCallBack() {
            @Override
            public void getTicket(String ticketData) {
                // The ticket data is parsed into TCaptChaData; its ticket and randstr become the
                // 1802 parameters.
                TCaptChaData tcaptchadata = JsonUtil.jsonToBean(ticketData, TCaptChaData.class);
                tCaptcha_ticket = tcaptchadata.getTicket();
                randstr = tcaptchadata.getRandstr();
                BLogUtils.e(TAG, "tCaptcha_ticket=" + tcaptchadata.getTicket());
                ToastUtils.show(mContext, "验证成功", 1000);
                doRequest(1802);
            }
        }), "jsBridge");
        dialogWebView.loadUrl("file:///android_asset/captcha.html");
        dialog.show();
    }
}
