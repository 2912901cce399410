/*
 * Shows and changes whether contracts are signed automatically, backed by the shared flags
 * Model.isAutoSignContract and Model.isConfirmSignStyle. While isConfirmSignStyle is false,
 * tapping confirm opens a layout showing the account phone. Get-code there sends request 1404, and
 * a successful reply starts a countdown that keeps the button disabled. Confirm sends request 1406
 * with the entered code and the chosen style. Replies to both requests arrive in httpCallBack by
 * request code. Only a 1406 reply with state 200 sets the flags and closes the layout. After that,
 * later confirm taps only copy the toggle into Model, locally.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractSignStyleActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.noticeReceive)
    SuperTextView noticeReceive;
    @BindView(R.id.autoSignToggle)
    ToggleButton autoSignToggle;
    @BindView(R.id.autoSignConfirm)
    TextView autoSignConfirm;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    /**
     * Returned by ButterKnife.bind in initViews and released in releaseOnDestroy. It is null
     * before binding, hence the check there.
     */
    private Unbinder unbinder;
    private String TAG = "ContractSignStyleActivity";
    /**
     * Set to this activity in initParameters. The (Activity) casts in doRequest rely on that.
     */
    private Context mContext;
    private Intent mIntent;
    /**
     * A single callback shared by every request here, with requestCode choosing the branch. Each
     * branch treats a JSON state of 200 as success and otherwise shows the server's msg. Any code
     * other than 1202, 1404 and 1406 is ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // On success the raw response is stored as login info. A missing state or msg
                // field throws JSONException, which is printed and otherwise swallowed.
                case 1202:// 登录
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            // A msg containing TimeOut is replaced by a fixed timeout message
                            // instead of being shown as it was sent.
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
                case 1404:// 获取签约方式验证码
                    BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            // 倒计时
                            mCountDownUtils = new CountDownUtils(1000 * 60, countDownListener);
                            mCountDownUtils.start();
                            signStyleCutDown.setVisibility(View.VISIBLE);
                            signStyleGetCode.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                    }
                    break;
                case 1406:// 确认签约方式
                    BLogUtils.e(TAG, "confirmSignStyleSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // Marking the style confirmed makes later autoSignConfirm taps skip
                            // this layout. The auto-sign flag and the outer toggle both take the
                            // dialog toggle's value, e.g. a dialog toggle left off turns
                            // autoSignToggle off.
                            Model.isConfirmSignStyle = true;
                            Model.isAutoSignContract = signStyleToggle.isChecked();
                            autoSignToggle.setChecked(signStyleToggle.isChecked());
                            signStyleLayout.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "confirmSignStyle exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String response, int errorCode) {
            // After logging, the failure goes to UserLoginUtil.dealWithError along with this
            // activity and this callback.
            super.onError(requestCode, response, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (response == null ? "" : response.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ContractSignStyleActivity.this, mContext, requestCode, response, errorCode, httpCallBack);
        }
    };
    /**
     * The current countdown, or null until the first successful 1404. It is stopped when the
     * layout is reopened or cancelled.
     */
    private CountDownUtils mCountDownUtils;

    @Override
    public void initParameters() {
        mContext = ContractSignStyleActivity.this;
    }

    @Override
    public void initViews() {
        // Binding must follow setContentView, because the binder searches the window's views for
        // every id.
        setContentView(R.layout.activity_contract_sign_style_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Uses views bound in initViews, so that must have run first. The outer toggle starts from
        // the shared Model flag.
        autoSignToggle.setChecked(Model.isAutoSignContract);
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_contract_sign_style));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Clicks on this screen reach onViewClicked through the view binding, not this method.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the form for request 1404 or 1406 and posts it, and the result comes back to
     * httpCallBack under the same request code. Any other code sends nothing. Each case returns
     * early when DataReqInterceptUtils reports the same code as a fast repeat.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        new HashMap<>();
        HashMap<String, String> params_data = new HashMap<>();
        ArrayList requestParamsList = new ArrayList<>();
        String jsonArr = "";
        switch (requestCode) {
            case 1404:// 获取签约方式验证码
                if (DataReqInterceptUtils.isFastDoubleRequest(1404)) {
                    return;
                }
                params_data.put("token", (String) SPUtils.get(mContext, "token", ""));
                params_data.put("deviceId", CommonUtils.getUUID(mContext));
                // The phone is read from the dialog text, which autoSignConfirm filled from
                // Model.mUserData before showing the layout.
                params_data.put("phone", signStylePhone.getText().toString());
                params_data.put("type", "15");
                params_data.put("yywl_type", "logistics");
                params_data.put("yywl_source", "android");
                params_data.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the logged copy leaves out the token
                HashMap<String, String> codeLogData = new HashMap<>(params_data);
                codeLogData.remove("token");
                jsonArr = JsonUtil.objectToJson(codeLogData);
                BLogUtils.e(TAG, "signStyleGetCodeJson=" + jsonArr);
                // Posted as a form. mContext is this activity, so the cast succeeds.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/user/message.htm", params_data, requestParamsList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 1406:// 确认签约方式
                if (DataReqInterceptUtils.isFastDoubleRequest(1406)) {
                    return;
                }
                params_data.put("token", (String) SPUtils.get(mContext, "token", ""));
                params_data.put("deviceId", CommonUtils.getUUID(mContext));
                // Here the phone comes straight from Model.mUserData rather than from the dialog
                // text. The two match because the dialog was filled from that same value.
                params_data.put("phone", "" + Model.mUserData.getPhone());
                params_data.put("code", "" + signStyleCode.getText().toString());
                // A checked dialog toggle sends contract_check 3 and an unchecked one sends 2. The
                // same checked state is what a 1406 success copies into Model.isAutoSignContract.
                params_data.put("contract_check", signStyleToggle.isChecked() ? "3" : "2");
                params_data.put("yywl_type", "logistics");
                params_data.put("yywl_source", "android");
                params_data.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the logged copy leaves out the token and the verification code
                HashMap<String, String> confirmLogData = new HashMap<>(params_data);
                confirmLogData.remove("token");
                confirmLogData.remove("code");
                jsonArr = JsonUtil.objectToJson(confirmLogData);
                BLogUtils.e(TAG, "confirmSignStyleConfirmJson=" + jsonArr);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight.example/api/user/updateContractCheck.htm", params_data, requestParamsList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // Clears the bound views. Callbacks that run after this see null fields, which is why the
        // countdown listener checks for null.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired by TAG across onResume and onPause for Umeng page
        // tracking.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * The view binding routes these four ids here, and any other id falls through the switch.
     */
    @OnClick({R.id.autoSignConfirm, R.id.signStyleCancel, R.id.signStyleGetCode, R.id.signStyleConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.autoSignConfirm:
                // Before confirmation, a tap opens the layout in a fresh state: any running
                // countdown stops, the outer toggle is forced on, get-code becomes clickable and
                // the countdown text is hidden. After confirmation no request is sent, and the
                // toast reports success while only the local flag changes.
                if (!Model.isConfirmSignStyle) {
                    if (mCountDownUtils != null) {
                        mCountDownUtils.stop();
                    }
                    autoSignToggle.setChecked(true);
                    signStylePhone.setText("" + Model.mUserData.getPhone());
                    signStyleGetCode.setClickable(true);
                    signStyleCutDown.setVisibility(View.GONE);
                    signStyleLayout.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.show(mContext, "设置成功", 1000);
                    Model.isAutoSignContract = autoSignToggle.isChecked();
                }
                break;
            case R.id.signStyleCancel:
                // Cancel stops the countdown but keeps mCountDownUtils, and leaves the flags
                // untouched.
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.signStyleGetCode:
                // Taps that ButtonUtils reports as repeats are dropped before doRequest runs its
                // own repeat check.
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleGetCode)) {
                    return;
                }
                doRequest(1404);
                break;
            case R.id.signStyleConfirm:
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleConfirm)) {
                    return;
                }
                // Only an empty code is rejected here. The entered code is checked by the server
                // through request 1406.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                // The choice is sent as request 1406 and is marked confirmed once the server
                // accepts it.
                doRequest(1406);
                break;
        }
    }

    /**
     * Shows the time left as minute:second. Every callback checks for null because it may fire
     * after releaseOnDestroy has cleared the views.
     */
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils mCountDownUtils, String mHour, String mMinute, String mSecond) {
            if (signStyleCutDown != null) {
                signStyleCutDown.setText(mMinute + ":" + mSecond);
            }
        }

        @Override
        public void onInit(CountDownUtils mCountDownUtils, String mHour, String mMinute, String mSecond) {
            if (signStyleCutDown != null) {
                signStyleCutDown.setText(mMinute + ":" + mSecond);
            }
        }

        @Override
        public void onFinished(CountDownUtils mCountDownUtils) {
            if (signStyleCutDown != null) {
                signStyleCutDown.setVisibility(View.GONE);
            }
            if (signStyleGetCode != null) {
                signStyleGetCode.setClickable(true);
            }
        }
    };

    @Override
    public void onClickable(int i) {

    }
}
