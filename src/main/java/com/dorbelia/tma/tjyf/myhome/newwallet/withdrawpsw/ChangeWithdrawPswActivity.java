/*
 * Lets a user change the withdrawal password by entering the old password and the new one twice.
 * ButterKnife binds the views in initParameters, and initViews relies on those fields to show the
 * phone number and route the submit and forgot-password taps to onClick. onClick validates the
 * input into the psw1, psw2 and oldPsw fields, then doRequest posts them under request code 3037.
 * The shared httpCallBack shows the server's message and closes the screen on state 200. The
 * forgot-password path opens SettingWithdrawPswActivity for a result and closes this screen when
 * that returns result code 200.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.PasswordInputView;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeWithdrawPswActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_head_changePswAc)
    RelativeLayout rlHeadChangePswAc;
    @BindView(R.id.tv_phone_changePswAc)
    TextView tvPhoneChangePswAc;
    @BindView(R.id.psw1_changePswAc)
    PasswordInputView psw1ChangePswAc;
    @BindView(R.id.psw2_changePswAc)
    PasswordInputView psw2ChangePswAc;
    @BindView(R.id.tv_submit_changePswAc)
    TextView tvSubmitChangePswAc;
    /**
     * Returned by ButterKnife.bind and released in releaseOnDestroy; it keeps the field bindings
     * alive until then.
     */
    private Unbinder unbinder;
    private String TAG = "ChangeWithdrawPswActivity";
    private Context mContext;
    @BindView(R.id.psw_old_changePswAc)
    PasswordInputView pswOldChangePswAc;
    @BindView(R.id.tv_forgetPsw_changePswAc)
    TextView tvForgetPswChangePswAc;
    private Intent mIntent;
    /**
     * Request code for starting the reset screen; onActivityResult compares against it to
     * recognise that screen's result.
     */
    private int TYPE_RESET_PWD = 1111;

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_change_withdraw_psw);
        // Must follow setContentView, since binding looks up views in the layout just set;
        // initViews uses the fields filled here.
        unbinder = ButterKnife.bind(this);
        mContext = this;

    }

    @Override
    public void initViews() {
        toolbarTitle.setText("修改交易密码");
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reads the phone from the shared Model.mUserData, which must be filled before this screen
        // opens; concatenating with "" turns the helper's result into text, so a null would show
        // as "null".
        tvPhoneChangePswAc.setText("" + CommonUtils.changePhone(Model.mUserData.getPhone()));
        // The activity itself is the click listener, so taps on both views reach onClick below.
        tvSubmitChangePswAc.setOnClickListener(this);
        tvForgetPswChangePswAc.setOnClickListener(this);
    }

    @Override
    public void initValues() {

    }

    @Override
    public void doRequest(final int requestCode, Object... objects) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, File> files = new HashMap<>();
        // Passed empty to the post call; only params carries the form data.
        final ArrayList pairs = new ArrayList<>();
        switch (requestCode) {
            // change the withdraw password
            case 3037:
                // The token falls back to an empty string when none is stored in shared
                // preferences.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Only psw1 is sent as the new password; psw2 serves just the equality check in
                // onClick.
                params.put("password", psw1);
                params.put("original_password", oldPsw);
                BLogUtils.e(TAG, "sendSetPswJson");
                // The request code is passed both as the tag string and as a number, so
                // httpCallBack can tell which response it receives.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.app-host.example/api/znsk_app/updatePassword.htm", params, pairs, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers the case where initParameters never ran and unbinder was never
        // assigned.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClickable(int noDoubleTimes) {

    }

    /**
     * Filled by onClick from the input views and read later by doRequest; they keep the last
     * submitted values.
     */
    String psw1 = "";
    String psw2 = "";
    String oldPsw = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_changePswAc:
                // Values are trimmed before the checks, so surrounding spaces neither count toward
                // the length nor get sent.
                psw1 = psw1ChangePswAc.getText().toString().trim();
                psw2 = psw2ChangePswAc.getText().toString().trim();
                oldPsw = pswOldChangePswAc.getText().toString().trim();
                // Checks run in the order old, new, confirm. The first field shorter than 6
                // characters gets a toast and focus, and submission stops. For example, an old
                // value of "12345" stops here even if both new entries are fine.
                if (oldPsw.length() < 6) {
                    ToastUtils.show(mContext, "请输入完整的原密码", 1500);
                    pswOldChangePswAc.requestFocus();
                    return;
                }
                if (psw1.length() < 6) {
                    ToastUtils.show(mContext, "请输入完整的新密码", 1500);
                    psw1ChangePswAc.requestFocus();
                    return;
                }
                if (psw2.length() < 6) {
                    ToastUtils.show(mContext, "请输入完整的确认密码", 1500);
                    psw2ChangePswAc.requestFocus();
                    return;
                }
                // Equality is checked only after both new entries reach 6 characters; a mismatch
                // shows a toast, moves no focus and sends nothing.
                if (!psw1.equals(psw2)) {
                    ToastUtils.show(mContext, "两次密码输入不一致，请检查", 1500);
                    return;
                }
                doRequest(3037);
                break;
            case R.id.tv_forgetPsw_changePswAc:
                showResetTip();
                break;
        }
    }

    public void showResetTip(){
        // The dialog's button positions follow the array order, so the second entry is position 1
        // in onItemClick.
        AlertView mAlertView = new AlertView("温馨提示","您当前绑定的是手机号为"+ Model.mUserData.getPhone()+"可以通过短信验证码来重置密码，是否发送验证码到"+Model.mUserData.getPhone()+"?", null, null, new String[]{"取消", "确定"}, ChangeWithdrawPswActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if(position==1){
                    mIntent = new Intent(mContext, SettingWithdrawPswActivity.class);
                    // Starts the next screen with isResetPsw set to true; its result comes back
                    // through onActivityResult under TYPE_RESET_PWD.
                    mIntent.putExtra("isResetPsw",true);
                    startActivityForResult(mIntent, TYPE_RESET_PWD);
                }
            }
        });
        mAlertView.show();
    }


    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // Dispatches on the request code given to postFormContext; of the codes handled here,
            // only 3037 is sent from this class.
            switch (requestCode) {
                // login
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            // A failure message that contains "TimeOut" is replaced by a fixed
                            // retry prompt; any other message is shown as returned.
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
                // change the withdraw password
                case 3037:
                    try {
                        BLogUtils.e(TAG, "getSetPswJson = " + result);
                        JSONObject obj = new JSONObject(result);
                        // On state 200 the server message is shown and the screen closes. Any
                        // other state shows the message and keeps the inputs for another attempt.
                        // A missing state or msg key throws JSONException, which is only printed.
                        if (obj.getInt("state") == 200) {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                            finish();
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int state) {
            // Base handling runs first. The error is then logged and handed to
            // UserLoginUtil.dealWithError together with this same callback.
            super.onError(requestCode, result, state);
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            UserLoginUtil.dealWithError(ChangeWithdrawPswActivity.this, mContext, requestCode, result, state, httpCallBack);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes only when the reset screen started from here reports result code 200; a cancel or
        // any other code keeps this screen open.
        if (requestCode == TYPE_RESET_PWD&& resultCode== 200) {
            finish();
        }
    }
}
