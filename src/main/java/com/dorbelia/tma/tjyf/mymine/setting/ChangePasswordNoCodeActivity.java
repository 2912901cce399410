/*
 * Resets a user's password without a verification code, using the phone, name, card number and
 * user id passed in the intent. The phone is shown read-only, and the user types the new password
 * twice, with eye icons that switch each field between masked and plain text. Tapping reset runs a
 * chain of checks and then posts request 1801. When that succeeds, the user id and phone are
 * stored and autoLogin is called with the same callback, and its successful result opens the main
 * page. Focus and keyboard listeners share three flags that decide whether screenshots are
 * allowed.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.MainPageActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordNoCodeActivity extends BaseActivity {

    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_now_cpAc)
    TextView tvNowCpAc;
    @BindView(R.id.tv_phone_cpAc)
    ClearEditText tvPhoneCpAc;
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
    private Context mContext;
    private Intent mIntent;
    private String TAG = "ChangePasswordNoCodeActivity";
    /**
     * These are filled from the intent extras in initParameters, and getStringExtra returns null
     * for a missing extra, replacing the empty defaults. All four values are sent unchanged in the
     * reset request.
     */
    private String phone="",name="",card_number="",user_id="";
    /**
     * The focus state of the two password fields and the keyboard visibility together decide
     * whether screenshots are allowed.
     */
    private boolean isPasswordFocus = false;
    private boolean isRePasswordFocus = false;
    private boolean isKeyboardOpen = false;
    @Override
    public void initParameters() {
        // mContext is set here and is used afterwards by initValues, the dialogs and the HTTP
        // callback.
        mContext = this;
        phone=getIntent().getStringExtra("phone");
        name=getIntent().getStringExtra("name");
        card_number=getIntent().getStringExtra("card_number");
        user_id=getIntent().getStringExtra("user_id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_change_password_nocode_layout);
        // Binding must come after setContentView so that the ids resolve. The returned Unbinder is
        // released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_changPsw));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // The displayed phone comes from the intent and cannot be edited, so the password check
        // that forbids containing the phone always compares against this value.
        tvPhoneCpAc.setText(""+phone);
        setEditOperable(tvPhoneCpAc,false);
        cetNewpswCpAc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BLogUtils.e(TAG,"hasFocus=" + hasFocus);
                isPasswordFocus = hasFocus;
                // Screenshots are blocked only while a password field has focus and the keyboard
                // is open. For example, gaining focus with the keyboard closed leaves screenshots
                // allowed until the keyboard listener sees it open.
                if((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen){
                    CommonUtils.setScreenShot(false,ChangePasswordNoCodeActivity.this);//有焦点且键盘已打开,设置截屏状态为false
                }
                else{
                    CommonUtils.setScreenShot(true,ChangePasswordNoCodeActivity.this);//无焦点或键盘未打开,设置截屏状态为true
                }
            }
        });

        cetRenewpswCpAc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                BLogUtils.e(TAG,"hasFocus=" + hasFocus);
                isRePasswordFocus = hasFocus;
                if((isPasswordFocus || isRePasswordFocus) && isKeyboardOpen){
                    CommonUtils.setScreenShot(false,ChangePasswordNoCodeActivity.this);//有焦点且键盘已打开,设置截屏状态为false
                }
                else{
                    CommonUtils.setScreenShot(true,ChangePasswordNoCodeActivity.this);//无焦点或键盘未打开,设置截屏状态为true
                }
            }
        });

        // A keyboard change applies the same rule as the focus listeners, because either event on
        // its own can change the result.
        KeyboardVisibilityEvent.setEventListener(
                this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean keyboardOpen) {
                        BLogUtils.e(TAG,"keyboardOpen=" + keyboardOpen);
                        isKeyboardOpen = keyboardOpen;
                        if(isPasswordFocus || isRePasswordFocus){//有焦点
                            if(isKeyboardOpen){//键盘已打开,设置截屏状态为false
                                CommonUtils.setScreenShot(false,ChangePasswordNoCodeActivity.this);
                            }
                            else{//键盘未打开,设置截屏状态为true
                                CommonUtils.setScreenShot(true,ChangePasswordNoCodeActivity.this);
                            }
                        }
                        else{//无焦点,设置截屏状态为true
                            CommonUtils.setScreenShot(true,ChangePasswordNoCodeActivity.this);
                        }
                    }
                }
        );
    }

    //重置密码与自动登录的回调
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            // Code 1801 answers the reset sent by doRequest. Code 1202 handles a login result,
            // such as the one from the autoLogin call made after a successful reset.
            switch (requestCode) {

                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject joLoginUtil = new JSONObject(json);
                        // A state of 200 means success: the raw JSON is saved as login info, the
                        // main page opens and this activity finishes.
                        if (joLoginUtil.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                            mIntent = new Intent(mContext, MainPageActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else {
                            // A server message that contains TimeOut is replaced with a fixed
                            // timeout text, while any other message is shown as it is.
                            if (joLoginUtil.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, joLoginUtil.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed login reply is only logged, and no toast is shown.
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 1801:
                    // The dialog shown by doRequest is dismissed before parsing, so it closes even
                    // when the reply is malformed.
                    disDialog();
                    BLogUtils.e(TAG, "resetPwdNoCodeSuccess=" + json.toString());
                    try {
                        JSONObject jo = new JSONObject(json);
                        if (jo.getInt("state") == 200) {
                            ToastUtils.show(mContext, ""+ jo.getString("msg"), 1000);
                            // These values are saved before autoLogin runs, and the phone is
                            // stored as both user_name and phone.
                            SPUtils.put(mContext, "user_id",user_id);
                            SPUtils.put(mContext, "user_name",phone);
                            SPUtils.put(mContext, "phone",phone);
                            //自动登录
                            UserLoginUtil.autoLogin(mContext,httpCallBack);
                        } else {
                            ToastUtils.show(mContext, "" + jo.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "resetPwd exception=" + e.getMessage());
                    }
                    break;

            }
        }



        @Override
        public void onError(int requestCode, String msg, int code) {
            // The dialog is dismissed, and then the failure is passed with this same callback to
            // UserLoginUtil.dealWithError.
            super.onError(requestCode, msg, code);
            //隐藏加载窗口
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode + "errorCode," + code);
            UserLoginUtil.dealWithError(ChangePasswordNoCodeActivity.this,mContext,requestCode,msg,code,httpCallBack);
        }
    };

    /**
     * Passing true makes the field editable with a visible cursor. Passing false removes
     * focusability and hides the clear icon but leaves the field clickable, so it shows text
     * without accepting input.
     */
    private void setEditOperable(ClearEditText editText, boolean b) {

        if (b) {
            editText.setFocusable(true);
            editText.setCursorVisible(true);
            editText.setFocusableInTouchMode(true);
        } else {
            editText.setFocusable(false);
            editText.setClearIconVisible(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int i) {

    }


    /**
     * Only code 1801 sends anything, and any other code builds empty maps and returns. The request
     * carries the intent fields, the new password, the device id and three fixed validity fields.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        ArrayList fileDatas = new ArrayList();
        HashMap<String, String> params =  new HashMap<>();
        switch (requestCode){
            case 1801:
                showDialog();
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("user_id",user_id);
                params.put("phone", phone);
                params.put("real_name", name);
                params.put("card", card_number);
                params.put("password", cetNewpswCpAc.getText().toString());
                params.put("yywl_type", "logistics");//添加默认合法性参数判断
                params.put("yywl_source", "android");//添加默认合法性参数判断
                params.put("yywl_version", ""+ ApkManager.getVersionName(mContext));//添加默认合法性参数判断
                // 日志中不输出密码
                HashMap<String, String> logParams = new HashMap<>(params);
                logParams.remove("password");
                String json = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "resetPwdNoCodeJson=" + json);
                // The request code is passed as a string tag and as the int code returned to
                // httpCallBack. The cast of mContext to Activity holds because mContext is this
                // activity.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.service.example/api/user/facePassword.htm", params, fileDatas, requestCode, httpCallBack,mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran, so the check avoids a null call.
        if (unbinder != null)
            unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissal is skipped once the activity is destroyed, because onPause and late network
        // callbacks can still call this method.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);// （页面名称）
        MobclickAgent.onPause(this);
        // Leaving the page dismisses any dialog and masks again any password shown as plain text,
        // so it is hidden when the user comes back.
        disDialog();
        if (ivEyeopen1CpAc != null) {
            if (ivEyeopen1CpAc.isSelected() && cetNewpswCpAc != null) {
                ivEyeopen1CpAc.setSelected(false);
                cetNewpswCpAc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
        if (ivEyeopen2CpAc != null) {
            if (ivEyeopen2CpAc.isSelected() && cetRenewpswCpAc != null) {
                ivEyeopen2CpAc.setSelected(false);
                cetRenewpswCpAc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }



    /**
     * The bound ids are the two eye icons and the reset button.
     */
    @OnClick({R.id.iv_eyeopen1_cpAc,R.id.iv_eyeopen2_cpAc, R.id.tv_reset_cpAc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eyeopen1_cpAc:
                // The icon's selected state records whether the password is shown, and selected
                // means plain text.
                if (ivEyeopen1CpAc.isSelected()) {
                    ivEyeopen1CpAc.setSelected(false);
                    cetNewpswCpAc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivEyeopen1CpAc.setSelected(true);
                    // The visible variation is set without TYPE_CLASS_TEXT, while masking restores
                    // TYPE_CLASS_TEXT together with the password variation.
                    cetNewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.iv_eyeopen2_cpAc:
                if (ivEyeopen2CpAc.isSelected()) {
                    ivEyeopen2CpAc.setSelected(false);
                    cetRenewpswCpAc.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    ivEyeopen2CpAc.setSelected(true);
                    cetRenewpswCpAc.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_reset_cpAc:
                // Rapid repeat taps on reset are ignored before any check runs.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_reset_cpAc)) {
                    return;
                }
                // The checks run in order and stop at the first failure with a toast: the phone
                // must be present and well formed, and the new password must be non-blank, must
                // not contain the phone and must pass isValidPwd. The confirmation must then be
                // non-blank and identical.
                if(StringUtils.isEmpty(tvPhoneCpAc.getText().toString())){
                    ToastUtils.show(mContext, "请输入手机号", 1000);
                    return;
                }
                if (!CommonUtils.isPhoneNum(tvPhoneCpAc.getText().toString())) {
                    ToastUtils.show(mContext, "手机号码格式有误", 1000);
                    return;
                }
                // Blank means empty after trimming, so three spaces count as empty, while the
                // later checks use the untrimmed text.
                if ((cetNewpswCpAc.getText().toString().trim()).length() == 0) {

                    ToastUtils.show(mContext, "请输入新密码", 1000);
                    cetNewpswCpAc.requestFocus();

                    return;

                }

                // With phone 13800001111, the password ab13800001111 is rejected here because it
                // contains the phone as a substring.
                if (cetNewpswCpAc.getText().toString().contains(tvPhoneCpAc.getText().toString())) {

                    ToastUtils.show(mContext, "【密码设置错误】密码不能包含用户名", 1000);

                    return;

                }

                if (!CommonUtils.isValidPwd(cetNewpswCpAc.getText().toString())) {

                    ToastUtils.show(mContext, "【密码设置错误】请按密码设置规则设置密码", 1000);

                    return;

                }


                if ((cetRenewpswCpAc.getText().toString().trim()).length() == 0) {

                    ToastUtils.show(mContext, "确认密码不能为空", 1000);

                    cetRenewpswCpAc.requestFocus();

                    return;

                }

                // The comparison is exact and untrimmed, so a trailing space in only one field
                // makes it fail.
                if (!cetRenewpswCpAc.getText().toString().equals(cetNewpswCpAc.getText().toString())) {

                    ToastUtils.show(mContext, "两次输入密码不一致，请重新输入", 1000);

                    return;

                }

                // The reset request, with its progress dialog, is sent only after every check has
                // passed.
                doRequest(1801);

                break;
        }
    }
}
