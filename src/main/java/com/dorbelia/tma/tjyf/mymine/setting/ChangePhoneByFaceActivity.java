/*
 * Changes the account's phone number in steps: the user confirms an SMS code for the new number,
 * then passes a face check, and only then does the server switch the number. On start, the
 * activity fetches a face-ID token (request 1554), which initDataChinaToken hands to the
 * HuiYanAuth SDK. The send button requests a code (1802) and starts a 60-second lockout. The
 * confirm button checks the code (1107), then startAuth runs the face check, and on success the
 * change is submitted (1806). Every request is sent through doRequest, and its reply comes back to
 * the one httpCallBack, which chooses the next step by request code.
 */
package com.dorbelia.tma.tjyf.mymine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.allen.library.SuperTextView;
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
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.hjq.permissions.XXPermissions;
import com.tencent.could.huiyansdk.api.CreateFaceIdToken;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.tencent.could.huiyansdk.api.HuiYanAuthResultListener;
import com.tencent.could.huiyansdk.entity.AuthConfig;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.enums.PageColorStyle;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.LoginActivity;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layout fields are injected by ButterKnife in initViews. They become null after releaseOnDestroy
 * unbinds them, so late callbacks check them for null.
 */
public class ChangePhoneByFaceActivity extends BaseActivity {

    private static final String TAG = "ChangePhoneByFaceActivity";

    @BindView(R.id.oldPhone)
    SuperTextView oldPhone;
    @BindView(R.id.card)
    SuperTextView card;
    @BindView(R.id.name)
    SuperTextView name;
    @BindView(R.id.step_two_icon)
    TextView stepTwoIcon;
    @BindView(R.id.step_two_word)
    TextView stepTwoWord;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.stepOneLayout)
    LinearLayout stepOneLayout;
    @BindView(R.id.newPhone)
    SuperTextView newPhone;
    @BindView(R.id.codeTip)
    TextView codeTip;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.cutDown)
    TextView cutDown;
    @BindView(R.id.btnFact)
    TextView btnFact;

    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    /**
     * A new timer is created each time an SMS code is sent successfully. It drives
     * countDownListener, which shows the remaining time and turns the send button back on at the
     * end.
     */
    private CountDownUtils mCountDownUtils;


    /**
     * These start as empty strings, and initParameters puts "" back for any intent extra that is
     * absent, so the request maps never get a null name, ID number, phone or user id.
     */
    private String nameStr="";
    private String cardStr="";
    private String phoneStr="";
    private String user_idStr="";

    /**
     * Set from the 1554 reply's datas.token. The supplier registered with HuiYanAuth reads this
     * field each time it is asked, so a later 1554 reply updates the token without registering the
     * supplier again.
     */
    private String dataChinaToken="";
    /**
     * Sent as redirectUrl in the 1554 token request.
     */
    private String backUrl = "https://www.logistics-app.example/authentication/loading.htm";

    /**
     * Shared by the permission prompt and showMsgTipDialog. Each item-click listener dismisses
     * whichever dialog was assigned last.
     */
    AlertView alertView;
    @Override
    public void initParameters() {
        mContext = this;
        // Reads the current user's details from the starting intent. The old phone, ID number and
        // name are only shown masked, while the name and ID number are also sent in the 1554
        // request.
        phoneStr = getIntent().getStringExtra("phone");
        user_idStr = getIntent().getStringExtra("user_id");
        nameStr = getIntent().getStringExtra("name");
        cardStr = getIntent().getStringExtra("card");
        if(StringUtils.isEmpty(phoneStr)){
            phoneStr = "";
        }
        if(StringUtils.isEmpty(user_idStr)){
            user_idStr = "";
        }
        if(StringUtils.isEmpty(nameStr)){
            nameStr = "";
        }
        if(StringUtils.isEmpty(cardStr)){
            cardStr = "";
        }
    }

    @Override
    public void initViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up the @BindView
        // ids in the inflated view tree.
        setContentView(R.layout.activity_change_phone_by_face_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_change_phone_by_face));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The three rows show values formatted by CommonUtils helpers. The "" + prefix makes each
        // argument a String for setRightString.
        oldPhone.setRightString(""+CommonUtils.changePhone(phoneStr));
        card.setRightString(""+CommonUtils.changeIdNumber(cardStr));
        name.setRightString(""+CommonUtils.changeName(nameStr));
        // The new number is taken from Model.mUserData. Requests 1802, 1107 and 1806 read it back
        // from this row with getRightString, so the row is the one source for the number.
        newPhone.setRightString(Model.mUserData.getPhone()+"");
        // The face-ID token is fetched as soon as the screen fills in, so HuiYanAuth already has a
        // token supplier when the user reaches the face check.
        doRequest(1554);
    }

    @Override
    public void doRequest(final int RequestCode, Object... params) {
        ArrayList header = new ArrayList<>();
        HashMap content = new HashMap<>();
        switch (RequestCode) {
            // Asks the server to send an SMS code to the new number. The type value "24" is sent
            // as a string here, and the same 24 is sent as an int in 1107.
            case 1802:
                showDialog();
                content.put("token", (String) SPUtils.get(mContext, "token", ""));
                content.put("deviceId", CommonUtils.getUUID(mContext));
                content.put("phone", newPhone.getRightString());
                content.put("type", "24");
                content.put("yywl_type", "logistics");
                content.put("yywl_source", "android");
                content.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String getCodeJson = JsonUtil.objectToJson(content);
                BLogUtils.e(TAG, "getCodeJson=" + getCodeJson);
                new OkHttpUtils().postFormContext(RequestCode + "", "https://www.logistics-app.example/api/user/message.htm", content, header, RequestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Posts only the shared token, device and version fields. If the reply state is 200,
            // onSuccess logs the user out locally.
            case 1204:
                showDialog();
                content.put("token", (String) SPUtils.get(mContext, "token", ""));
                content.put("deviceId", CommonUtils.getUUID(mContext));
                content.put("yywl_type", "logistics");
                content.put("yywl_source", "android");
                content.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String delLoginJson = JsonUtil.objectToJson(content);
                BLogUtils.e(TAG, "logoutJson=" + delLoginJson);
                new OkHttpUtils().postFormContext(RequestCode + "", "https://www.logistics-app.example/api/user/delLogin.htm", content, header, RequestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            // Checks the entered SMS code against the new number with the same type 24 used when
            // the code was requested.
            case 1107:
                showDialog();
                content.put("token", (String) SPUtils.get(mContext, "token", ""));
                content.put("deviceId", CommonUtils.getUUID(mContext));
                content.put("phone", newPhone.getRightString());
                content.put("type", 24);
                content.put("code", code.getText().toString());
                content.put("yywl_type", "logistics");
                content.put("yywl_source", "android");
                content.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String checkPhoneCodeJson = JsonUtil.objectToJson(content);
                BLogUtils.e(TAG, "checkPhoneCodeJson=" + checkPhoneCodeJson);
                new OkHttpUtils().postFormContext(RequestCode + "", "https://www.logistics-app.example/api/user/loginCheckMessage.htm", content, header, RequestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Asks for the token that the face-check SDK needs. sceneType, model and the
            // verifyQuestion fields are fixed values, and the name and ID number come from the
            // intent extras.
            case 1554:
                showDialog();
                content.put("token", (String) SPUtils.get(mContext, "token", ""));
                content.put("deviceId", CommonUtils.getUUID(mContext));//设备号
                content.put("sceneType", 2);
                content.put("redirectUrl", backUrl + "");
                content.put("model", 1);
                content.put("name", nameStr);
                content.put("idCard", cardStr);
                content.put("verifyQuestionText", "");//问题文本为空不需要设置
                content.put("verifyQuestionHardModel", false);
                content.put("yywl_type", "logistics");
                content.put("yywl_source", "android");
                content.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String dataChinaTokenJson = JsonUtil.objectToJson(content);
                BLogUtils.e(TAG, "dataChinaTokenJson=" + dataChinaTokenJson);
                new OkHttpUtils().postFormContext(RequestCode + "", "https://www.logistics-app.example/api/user/realPersonIntg/token/get.htm", content, header, RequestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Submits the phone change with the user id, the new number and the SMS code the user
            // entered. It runs only after the face check succeeds.
            case 1806:
                showDialog();
                content.put("token", (String) SPUtils.get(mContext, "token", ""));
                content.put("deviceId", CommonUtils.getUUID(mContext));
                content.put("user_id", user_idStr);
                content.put("newPhone", newPhone.getRightString());
                content.put("code", code.getText().toString());
                content.put("yywl_type", "logistics");
                content.put("yywl_source", "android");
                content.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String changePhoneJson = JsonUtil.objectToJson(content);
                BLogUtils.e(TAG, "changePhoneJson=" + changePhoneJson);
                new OkHttpUtils().postFormContext(RequestCode + "", "https://www.logistics-app.example/api/entication/checkPhone.htm", content, header, RequestCode, httpCallBack,  mContext, (Activity) mContext);
                break;
        }

    }

    /**
     * Every reply branch parses the response as JSON and treats state 200 as success. A parse
     * error is caught and logged, or silently ignored in case 1204, so a malformed reply leaves
     * the screen as it was.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, final String response) {
            switch (requestCode) {

                case 1802:
                    disDialog();
                    BLogUtils.e(TAG, "getCodeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg")+"", 1000);
                            // Starts a 60000 ms countdown and makes the send button unclickable.
                            // Only countDownListener.onFinished turns it back on, so a second code
                            // cannot be requested within the minute.
                            mCountDownUtils = new CountDownUtils(60000, countDownListener);
                            mCountDownUtils.start();
                            cutDown.setVisibility(View.VISIBLE);
                            send.setClickable(false);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg")+"", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "getCode exception=" + e.getMessage());
                    }
                    break;

                case 1204:
                    disDialog();
                    BLogUtils.e(TAG, "logoutSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            toLogout();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg")+"", 1000);
                        }
                    } catch (Exception e) {

                    }
                    break;

                case 1107:
                    disDialog();
                    BLogUtils.e(TAG, "checkPhoneCodeSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // The SMS code is valid, so startAuth runs the face check. The phone
                            // change (1806) is sent only if that check passes.
                            startAuth();//验证成功 调用天御认证code
                        } else {
                            showMsgTipDialog(""+jsonObject.getString("msg"),false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkPhoneCode exception=" + e.getMessage());
                    }
                    break;
                case 1806:
                    disDialog();
                    BLogUtils.e(TAG, "changePhoneSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            // The true flag makes the dialog's button call toLogout, because the
                            // user must sign in again with the new number.
                            showMsgTipDialog("更换成功，请重新登录", true);
                        } else {
                            showMsgTipDialog(jsonObject.getString("msg"),false);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "changePhone exception=" + e.getMessage());
                    }
                    break;

                // This reply branch neither closes the progress dialog nor advances the flow. It
                // saves the login info when state is 200, and otherwise shows a special timeout
                // message when msg contains "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg")+"", 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 1554:
                    disDialog();
                    BLogUtils.e(TAG, "dataChinaTokenSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject datasJJ = jsonObject.getJSONObject("datas");
                            // A reply with state 200 but no datas object or token throws
                            // JSONException. It is caught below, so initDataChinaToken is not
                            // reached and the supplier keeps any earlier token.
                            dataChinaToken = datasJJ.getString("token");
                            initDataChinaToken();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg")+"", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dataChinaToken exception=" + e.getMessage());
                    }
                    break;
            }
        }


        @Override
        public void onError(int requestCode, String errMsg, int errorCode) {
            super.onError(requestCode, errMsg, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((null == errMsg) ? "" : errMsg.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ChangePhoneByFaceActivity.this, mContext, requestCode, errMsg, errorCode, httpCallBack);
        }
    };

    @Override
    @OnClick({R.id.send, R.id.btnFact})
    public void onClick(View v) {
        // Both buttons go through DataReqInterceptUtils.isFastDoubleRequest with their own view
        // id, so a quick repeat tap on the same button is dropped before any request is made.
        switch (v.getId()){
            case R.id.send:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.send)) {
                    return;
                }else{
                    doRequest(1802);
                }
                break;
            case R.id.btnFact:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnFact)) {
                    return;
                }else {
                    // An empty code is rejected here, before the camera permission is checked and
                    // before 1107 is sent.
                    if(StringUtils.isEmpty(code.getText().toString())){
                        ToastUtils.show(mContext,"请输入验证码",1000);
                        return;
                    }
                    // When the camera permission is already granted, 1107 is sent right away.
                    // Otherwise getPermissions shows a prompt, and its confirm button sends 1107.
                    if(getPermissions("是否同意访问您的相机权限，\n用于人脸识别检测？")){
                        doRequest(1107);
                    }
                }
                break;
        }

    }

    /**
     * Returns true only if the camera permission is already granted. Otherwise it shows a
     * two-button dialog and returns false, so the caller does nothing now. Position 0 is Cancel
     * and just closes the dialog. Position 1 is Confirm, which closes it and sends 1107, the same
     * call as the granted path.
     */
    private boolean getPermissions(String msg) {
        if (XXPermissions.isGrantedPermissions(mContext, "android.permission.CAMERA")) {
            return true;
        }else{
            alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"取消", "确定"},
                    null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            doRequest(1107);
                            break;
                    }
                }
            });
            alertView.show();
            return false;
        }
    }

    private void startAuth() {
        AuthConfig config=new AuthConfig();
        config.setPageColorStyle(PageColorStyle.Light);//黑色Dark or 白色 Light
        // The SDK's authentication timeout is set to 10000 ms, and the countdown is shown on the
        // face-check page.
        config.setAuthTimeOutMs(10000);//单位毫秒
        config.setAuthLicense("datachina_SDKLicense_2023-09-15 10_19_05.license");
        CustomerConfig customerConfig = new CustomerConfig();
        customerConfig.setShowCountdown(true);//显示超时倒计时
        customerConfig.setHiddenProtocolPage(false);//不隐藏协议转场页
        config.setCustomerConfig(customerConfig);

        // The SDK gets its face-ID token from the supplier registered in initDataChinaToken, so
        // the first 1554 reply must have arrived before this call.
        HuiYanAuth.startHuiYanAuth(config, new HuiYanAuthResultListener() {
            @Override
            public void onSuccess(String token) {
                BLogUtils.e(TAG, "认证成功");
                // After a successful check, a fresh token is requested (1554) and the phone change
                // is posted (1806) straight away. The two requests run independently, and each
                // one's reply closes the progress dialog.
                doRequest(1554);
                doRequest(1806);
            }

            @Override
            public void onFail(int code, String msg, String token) {
                BLogUtils.e(TAG, "认证失败 code:" + code + " msg: " + msg);
                showMsgTipDialog(msg,false);
                // After a failure, the SDK's message is shown and a new token is fetched, ready
                // for the user to try the face check again.
                doRequest(1554);
            }
        });
    }

    /**
     * Stops JPush, clears the login state, opens LoginActivity, then closes all tracked activities
     * and this one. LoginActivity is started before ActivityCollector.finishAll, so the app has a
     * screen to show when the stack is cleared.
     */
    private void toLogout() {
        JPushInterface.clearAllNotifications(mContext);
        SPUtils.put(mContext, "isSetAlign", false);
        JPushInterface.stopPush(getApplicationContext());
        BLogUtils.e(TAG, "isPushStopped=" + JPushInterface.isPushStopped(getApplicationContext()));
        BLogUtils.e(TAG, "getRegistrationID=" + JPushInterface.getRegistrationID(getApplicationContext()));
        UserLoginUtil.cleanLoginInfo(mContext);
        mIntent = new Intent(mContext, LoginActivity.class);
        startActivity(mIntent);
        ActivityCollector.finishAll();
        finish();
    }

    //倒计时回调
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {

        @Override
        public void onProgress(CountDownUtils timer, String hours, String minutes, String seconds) {
            // The countdown can still tick after ButterKnife unbinds the views, so each callback
            // checks the view for null before using it.
            if(cutDown!=null){
                cutDown.setText(minutes + ":" + seconds);
            }
        }

        @Override
        public void onInit(CountDownUtils timer, String hours, String minutes, String seconds) {
            if(cutDown!=null){
                cutDown.setText(minutes + ":" + seconds);
            }
        }

        @Override
        public void onFinished(CountDownUtils timer) {
            // When the 60 seconds run out, the timer text is hidden and send is made clickable
            // again, which undoes what the 1802 success branch did.
            if(cutDown!=null) {
                cutDown.setVisibility(View.GONE);
            }
            if(send!=null) {
                send.setClickable(true);
            }
        }
    };


    /**
     * Shows a one-button notice. When isBack is true, pressing the button logs out. That happens
     * only after a successful 1806 reply.
     */
    private void showMsgTipDialog(String msg, final boolean isBack) {
        alertView = new AlertView("温馨提示", "" + msg, null, new String[]{"我知道了"},
                null, mContext, AlertView.Style.Alert,  new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        if(isBack) {
                            toLogout();
                        }
                        break;
                }
            }
        });
        alertView.show();
    }

    private void initDataChinaToken() {

        // The supplier returns the field itself, not a copy made at registration, so every 1554
        // reply replaces the token the SDK will get next.
        HuiYanAuth.setFaceIdTokenCreateFunction(new CreateFaceIdToken() {
            @Override
            public String getCustomerFaceIdToken() {
                return dataChinaToken;
            }
        });

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestroy() {
        // Unbinding sets the injected view fields to null. That is why the countdown callbacks
        // check for null.
        if (unbinder != null) unbinder.unbind();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // If the activity is already destroyed, for example when a reply arrives after finish or
        // toLogout, dismissal is skipped so ProgressUtil is not called with a dead activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open progress dialog when the screen is paused, for example while the
        // face-check SDK is in front. It then ends the Umeng page timing that onResume started
        // with the same TAG.
        disDialog();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
