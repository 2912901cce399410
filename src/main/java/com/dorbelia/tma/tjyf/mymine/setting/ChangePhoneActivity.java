/*
 * Lets a logged-in user move their account to a new phone number in three server steps. Tapping
 * send checks the new number and posts it to the phone-check endpoint (request 1101). A state of
 * 200 there leads into the SMS-code request (1802), and success on that starts a 60-second
 * countdown that keeps send disabled. Tapping modify checks the optional password, the new number
 * and the code, then posts the change (1806); on success the new number replaces the stored
 * "phone" preference and the activity finishes with result 300. Every request uses the one
 * httpCallBack, which branches on the request code.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.newPhone)
    ClearEditText newPhone;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.btnModify)
    TextView btnModify;
    @BindView(R.id.cutDown)
    TextView cutDown;
    private Context mContext;
    /**
     * Used as the log tag and also as the analytics page name in onResume and onPause.
     */
    private String TAG = "ChangePhoneActivity";
    private Unbinder unbinder;
    @BindView(R.id.newPhoneTip)
    TextView newPhoneTip;
    @BindView(R.id.codeTip)
    TextView codeTip;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.pwdTip)
    TextView pwdTip;
    @BindView(R.id.eyeOpen)
    ImageView eyeOpen;
    /**
     * A new one is created on each successful code request, and releaseOnDestroy stops it.
     */
    private CountDownUtils mCountDownUtils;
    private Intent mIntent;

    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        // The layout must be set before binding, because ButterKnife finds each annotated field by
        // id, and initValues needs both steps done.
        setContentView(R.layout.activity_change_phone_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void initValues() {

        toolbarTitle.setText(mContext.getResources().getString(R.string.title_changePhone));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The current number comes from the stored "phone" preference, or is empty if there is
        // none. Request 1806 later sends this label's text as the old number.
        phone.setText((String) SPUtils.get(mContext, "phone", ""));
        newPhone.addTextChangedListener(phoneNumberWatcher);
        // Model.haveChangePhoneNumberPassword is read again at click and request time, so the
        // password row, its check and the password field of request 1806 all follow its current
        // value.
        if (Model.haveChangePhoneNumberPassword) {
            rlPassword.setVisibility(View.VISIBLE);
        } else {
            rlPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        // No files are uploaded, so an empty list is passed. The request code also serves as the
        // request tag and comes back to httpCallBack.
        ArrayList fileList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        String requestJson;
        switch (requestCode) {
            // Checks the new number with the server. This map holds no token, so it is logged
            // unmasked.
            case 1101:
                map.put("phone", newPhone.getText().toString());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestJson = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "phoneIsRegisterJson=" + requestJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.shipper.example/api/user/getIfPhone.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Asks the server to send an SMS code to the new number. It runs only after request
            // 1101 returns state 200.
            case 1802:
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("phone", newPhone.getText().toString());
                map.put("type", "11");//修改绑定的手机号码
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestJson = maskedJson(map);
                BLogUtils.e(TAG, "getCodeJson=" + requestJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.shipper.example/api/user/message.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1806:
                // The progress dialog opened here is closed by disDialog, both in the 1806 success
                // branch and in onError.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The old number is read from the label filled in initValues; the user does not
                // type it.
                map.put("phone", phone.getText().toString());
                map.put("newPhone", newPhone.getText().toString());
                map.put("code", code.getText().toString());
                if (Model.haveChangePhoneNumberPassword) {
                    map.put("password", pwd.getText().toString());
                }
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestJson = maskedJson(map);
                BLogUtils.e(TAG, "changePhoneJson=" + requestJson);

                new OkHttpUtils().postFormContext(requestCode + "", "https://www.shipper.example/api/user/updatePhone.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    // Request parameters as JSON for logging, without the token and password.
    private String maskedJson(HashMap<String, String> map) {
        // Masking a copy keeps the token and password in the map that is actually posted.
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        logMap.remove("password");
        return JsonUtil.objectToJson(logMap);
    }

    private TextWatcher phoneNumberWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {
            // With no selection, start and end are both the cursor position just after the typed
            // character.
            editStart = newPhone.getSelectionStart();
            editEnd = newPhone.getSelectionEnd();
            // Limit the new phone number to 11 characters
            if (temp.length() > 11) {
                // Removes the one character before the cursor. For example, when this fires with
                // the cursor collapsed at 12, delete(11, 12) drops the character just typed.
                arg0.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                newPhone.setText(arg0);
                newPhone.setSelection(tempSelection);
            }

            phone.getText().toString();

        }

        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Keeps the CharSequence passed in before the edit; afterTextChanged compares its
            // length against 11.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

    };


    /**
     * The single callback for every request. onSuccess branches on the request code, treats only
     * state 200 as success, and otherwise shows the server's msg.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String responseJson) {
            switch (requestCode) {
                case 1101:
                    BLogUtils.e(TAG, "phoneIsRegisterSuccess=" + responseJson.toString());
                    try {
                        JSONObject jObject = new JSONObject(responseJson);
                        int state = jObject.getInt("state");
                        if (state == 200) {
                            // A 200 here goes straight on to the SMS-code request for the same
                            // number.
                            doRequest(1802);
                        } else {
                            ToastUtils.show(mContext, "" + jObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "phoneIsRegister exception=" + e.getMessage());
                    }
                    break;
                case 1802:
                    BLogUtils.e(TAG, "getCodeSuccess=" + responseJson.toString());
                    try {
                        JSONObject jObject = new JSONObject(responseJson);
                        int state = jObject.getInt("state");
                        if (state == 200) {
                            code.requestFocus();
                            ToastUtils.show(mContext, "" + jObject.getString("msg"), 1000);
                            // 60000 ms gives the 60-second wait. send stays unclickable until
                            // onFinished turns it back on.
                            mCountDownUtils = new CountDownUtils(60000L, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            send.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jObject.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;
                // Handles a login response: state 200 saves it through UserLoginUtil and finishes
                // the activity. A msg containing "TimeOut" gets a fixed connection-timeout toast
                // instead of the server text. This branch catches only JSONException, unlike the
                // others.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + responseJson.toString());
                    try {
                        JSONObject jObject = new JSONObject(responseJson);
                        int state = jObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, responseJson.toString());
                            finish();
                        } else {
                            if (jObject.getString("msg").contains("TimeOut")) {//超时错误对连接超时提示
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jObject.getString("msg"), 1000);
                            }
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 1806:
                    // Closed before parsing, so the dialog goes away even when the response cannot
                    // be parsed.
                    disDialog();
                    BLogUtils.e(TAG, "changePhoneSuccess=" + responseJson.toString());
                    try {
                        JSONObject jObject = new JSONObject(responseJson);
                        int state = jObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + jObject.getString("msg"), 1000);
                            // Storing the new number updates what initValues shows next time.
                            // Result code 300 is what the starting activity receives when this one
                            // finishes.
                            SPUtils.put(mContext, "phone", newPhone.getText().toString());
                            setResult(300);

                            finish();
                        } else {
                            ToastUtils.show(mContext, "" + jObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "changePhone exception=" + e.getMessage());
                    }

                    break;
                default:
                    break;
            }
        }



        @Override
        public void onError(int requestCode, String error, int errorType) {
            // Closes the dialog from request 1806 first, then passes the request code, the error
            // and this same callback to UserLoginUtil.dealWithError.
            super.onError(requestCode, error, errorType);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + errorType);
            UserLoginUtil.dealWithError(ChangePhoneActivity.this,mContext, requestCode, error, errorType, httpCallBack);
        }

    };


    /**
     * Drives the cutDown label and re-enables send at the end. Each callback checks the views for
     * null because unbind clears the bound fields.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils conutDownUtils, String toFinishedDate, String min, String second) {
            if (cutDown != null) {
                cutDown.setText(min + ":" + second);
            }
        }

        @Override
        public void onInit(CountDownUtils conutDownUtils, String toFinishedDate, String min, String second) {
            if (cutDown != null) {
                cutDown.setText(min + ":" + second);
            }
        }

        @Override
        public void onFinished(CountDownUtils conutDownUtils) {
            if (cutDown != null) {
                cutDown.setVisibility(View.GONE);
            }
            if (send != null) {
                send.setClickable(true);
            }
        }
    };


    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Stops the countdown so its listener no longer updates this activity's views after
        // teardown.
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }


    /**
     * Shows the progress dialog with an empty message; only request 1806 opens it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // mContext is this activity, set in initParameters. Dismissal is skipped once the activity
        // is destroyed, so a late response or error after teardown does nothing here.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking and session tracking start together here and end together in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Leaving the screen closes any open progress dialog, even if request 1806 has not yet
        // answered.
        disDialog();
    }


    @Override
    public void onClick(View v) {

    }



    @OnClick({R.id.eyeOpen, R.id.send, R.id.btnModify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eyeOpen:
                // The selected state means the password is shown. Toggling it switches pwd between
                // a masked text input and the visible-password variation.
                if (eyeOpen.isSelected()) {
                    eyeOpen.setSelected(false);
                    pwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    eyeOpen.setSelected(true);
                    pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.send:
                // ButtonUtils.isFastDoubleClick, keyed by view id, drops quick repeated taps on
                // send.
                if (ButtonUtils.isFastDoubleClick(R.id.send)) {
                    return;
                }

                // Emptiness is checked before format, so each case gets its own toast and focus
                // moves back to the field.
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

                // This only starts the check; the code request follows from the 1101 response.
                doRequest(1101);
                break;
            case R.id.btnModify:
                if (ButtonUtils.isFastDoubleClick(R.id.btnModify)) {
                    return;
                }
                // Checks run in order: password (only when the flag is set), then new number, then
                // code. The first failure shows a toast and returns without sending anything.
                if (Model.haveChangePhoneNumberPassword) {
                    if (StringUtils.isEmpty(pwd.getText().toString())) {
                        ToastUtils.show(mContext, "请输入密码", 1000);
                        pwd.requestFocus();
                        return;
                    }
                }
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

                doRequest(1806);



                break;
        }
    }
}
