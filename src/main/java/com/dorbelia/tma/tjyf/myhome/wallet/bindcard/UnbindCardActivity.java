/*
 * Shows a bound bank card's details and unbinds the card after an SMS code check. The card arrives
 * as a serialized intent extra of one of two types, chosen by the isFromNewWallet flag.
 * initParameters stores the card, and initViews copies its fields into the rows. Tapping the
 * get-code link starts a one-minute countdown and sends request 3013, and tapping OK with a
 * non-empty code sends request 3014 to the endpoint for the chosen wallet. Both requests read the
 * phone back from the displayed phone row. Every response lands in httpCallBack, and a successful
 * unbind posts two events and closes the screen.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity.NewCardData;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BindCardData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnbindCardActivity extends BaseActivity {


    /**
     * Serves as the log tag and also as the page name reported to the analytics agent in onResume
     * and onPause.
     */
    private String TAG = "UnbindCardActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.stv_memberName_unbindAc)
    SuperTextView stvMemberNameUnbindAc;
    @BindView(R.id.stv_bankName_unbindAc)
    SuperTextView stvBankNameUnbindAc;
    @BindView(R.id.stv_cardNumber_unbindAc)
    SuperTextView stvCardNumberUnbindAc;
    @BindView(R.id.stv_memberType_unbindAc)
    SuperTextView stvMemberTypeUnbindAc;
    @BindView(R.id.stv_card_unbindAc)
    SuperTextView stvCardUnbindAc;
    @BindView(R.id.stv_phone_unbindAc)
    SuperTextView stvPhoneUnbindAc;
    @BindView(R.id.tv_code_unbindAc)
    TextView tvCodeUnbindAc;
    @BindView(R.id.cet_code_unbindAc)
    ClearEditText cetCodeUnbindAc;
    @BindView(R.id.tv_getCode_unbindAc)
    TextView tvGetCodeUnbindAc;
    @BindView(R.id.tv_cutDown_unbindAc)
    TextView tvCutDownUnbindAc;
    @BindView(R.id.btn_ok_unbindAc)
    Button btnOkUnbindAc;

    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Only one of bindCardData and newCardData is filled, as chosen by isFromNewWallet; the other
     * stays null for the life of the screen.
     */
    private BindCardData bindCardData;
    private NewCardData newCardData;
    private boolean isFromNewWallet = false;//true-新版钱包解绑，false-老版钱包解绑

    @Override
    public void initParameters() {
        // The layout has to be set before ButterKnife.bind, because the generated binding looks
        // the views up in the window's decor view.
        setContentView(R.layout.activity_wallet_unbindcard);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // A missing extra reads as false, so the old-wallet path is the default.
        isFromNewWallet = getIntent().getBooleanExtra("isFromNewWallet",false);
        if (isFromNewWallet) {
            // The caller must pass a "bindCardData" extra whose type matches the flag, because the
            // cast and the log call on the next line both dereference it.
            newCardData = (NewCardData) getIntent().getSerializableExtra("bindCardData");
            BLogUtils.e(TAG,"newCardData"+newCardData.toString());
        }else {
            bindCardData = (BindCardData)getIntent().getSerializableExtra("bindCardData");
            BLogUtils.e(TAG,"bindCardData"+bindCardData.toString());
        }
    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_unbindCard));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads fields set in initParameters, so it must run after that method.
        if (isFromNewWallet) {
            // A null card leaves every row with its layout defaults.
            if (newCardData != null) {
                stvMemberNameUnbindAc.setRightString(newCardData.getCust_name());
                stvBankNameUnbindAc.setRightString(newCardData.getBank_name());
                stvCardNumberUnbindAc.setRightString(newCardData.getAcct_id());
                stvPhoneUnbindAc.setRightString(newCardData.getMobile_phone());
                if (newCardData.getId_type().equals("1")) {//1-身份证，否则为营业执照
                    stvMemberNameUnbindAc.setLeftString("司机姓名");
                    stvMemberTypeUnbindAc.setRightString("身份证");
                    stvCardUnbindAc.setLeftString("身份证号");
                    stvCardUnbindAc.setRightString(newCardData.getId_code());
                    stvPhoneUnbindAc.setLeftString("银行预留手机号");
                }else {
                    stvMemberNameUnbindAc.setLeftString("公司名称");
                    stvMemberTypeUnbindAc.setRightString("营业执照");
                    stvCardUnbindAc.setLeftString("营业执照号");
                    stvCardUnbindAc.setRightString(newCardData.getId_code());
                    stvPhoneUnbindAc.setLeftString("手机号");
                }
            }
        }else {
            if (bindCardData != null) {
                stvMemberNameUnbindAc.setRightString(bindCardData.getCust_name());
                stvBankNameUnbindAc.setRightString(bindCardData.getBank_name());
                stvCardNumberUnbindAc.setRightString(bindCardData.getAcct_id());
                stvPhoneUnbindAc.setRightString(bindCardData.getMobile_phone());
                if (bindCardData.getId_type().equals("1")) {//1-身份证，否则为营业执照
                    stvMemberNameUnbindAc.setLeftString("司机姓名");
                    stvMemberTypeUnbindAc.setRightString("身份证");
                    stvCardUnbindAc.setLeftString("身份证号");
                    stvCardUnbindAc.setRightString(bindCardData.getId_code());
                    stvPhoneUnbindAc.setLeftString("银行预留手机号");
                }else {
                    stvMemberNameUnbindAc.setLeftString("公司名称");
                    stvMemberTypeUnbindAc.setRightString("营业执照");
                    stvCardUnbindAc.setLeftString("营业执照号");
                    stvCardUnbindAc.setRightString(bindCardData.getId_code());
                    stvPhoneUnbindAc.setLeftString("手机号");
                }
            }
        }

    }

    @Override
    public void initValues() {
        // The activity itself is the listener, so both clicks are routed to onClick below.
        tvGetCodeUnbindAc.setOnClickListener(UnbindCardActivity.this);
        btnOkUnbindAc.setOnClickListener(UnbindCardActivity.this);
    }

    /**
     * Left empty; this screen does nothing with this hook.
     */
    @Override
    public void onClickable(int clickable) {

    }



    @Override
    public void doRequest(int requestCode, Object... args) {
        switch (requestCode) {
            //发送解绑银行卡验证码
            case 3013:

                HashMap<String, String> sendMap = new HashMap<>();
                HashMap<String, String> fileMap = new HashMap<>();
                List<String> photoList = new ArrayList<>();
                // The token comes from shared preferences, and the device id identifies this
                // install to the server.
                sendMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                sendMap.put("deviceId", CommonUtils.getUUID(mContext));
                // The phone is read back from the row text filled by initViews, so it is the
                // number currently shown, not a field of the card object.
                sendMap.put("phone", stvPhoneUnbindAc.getRightString());
                sendMap.put("operateType", "4");
                // the token is left out of the logged copy
                HashMap<String, String> logSendMap = new HashMap<>(sendMap);
                logSendMap.remove("token");
                String sendUnbindCardJson = JsonUtil.objectToJson(logSendMap);
                BLogUtils.e(TAG, "sendGetUnbindCardCodeJson=" + sendUnbindCardJson);
                // The request code goes in twice, once as a string tag and once as an int, and
                // httpCallBack receives it back to pick its branch; the photo list is empty, so
                // only form fields are posted.
                new OkHttpUtils()
                        .postFormContext(requestCode + "", "https://www.wallet-service.example/api/pay_app/getMessageCode.htm", sendMap, photoList, requestCode, httpCallBack, mContext, this);
                break;
            //解绑银行卡
            case 3014:
                HashMap<String, String> unbindMap = new HashMap<>();
                HashMap<String, String> fileMap1 = new HashMap<>();
                List<String> photoList1 = new ArrayList<>();
                unbindMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                unbindMap.put("deviceId", CommonUtils.getUUID(mContext));
                unbindMap.put("phone", stvPhoneUnbindAc.getRightString());
                // The card id and account number come from whichever card object the flag
                // selected; the id is turned into text by concatenating it with an empty string.
                if (isFromNewWallet) {
                    unbindMap.put("id", newCardData.getId() + "");
                    unbindMap.put("acctId", newCardData.getAcct_id());
                }else {
                    unbindMap.put("id", bindCardData.getId() + "");
                    unbindMap.put("acctId", bindCardData.getAcct_id());
                }
                // The code is trimmed before sending, so surrounding spaces typed by the user are
                // dropped.
                unbindMap.put("code", cetCodeUnbindAc.getText().toString().trim());
                // the token is left out of the logged copy
                HashMap<String, String> logUnbindMap = new HashMap<>(unbindMap);
                logUnbindMap.remove("token");
                String unbindCardJson = JsonUtil.objectToJson(logUnbindMap);
                BLogUtils.e(TAG, "sendUnbindCardJson=" + unbindCardJson);
                // Only the endpoint differs between wallets; both use the same form fields.
                if (isFromNewWallet) {//新版钱包进行解绑
                    new OkHttpUtils()
                            .postFormContext(requestCode + "", "https://www.wallet-service.example/api/znsk_app/unBindingZnskBankCard.htm", unbindMap, photoList1, requestCode, httpCallBack, mContext, this);
                }else {//旧版钱包进行解绑
                    new OkHttpUtils()
                            .postFormContext(requestCode + "", "https://www.wallet-service.example/api/pay_app/unbindingBankCard.htm", unbindMap, photoList1, requestCode, httpCallBack, mContext, this);
                }
                break;
        }
    }



    /**
     * One callback instance serves every request from this screen, and it dispatches on the
     * request code handed to postFormContext.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        /**
         * 请求响应数据成功，回调负载json文本
         *
         * @param requestCode 该次请求的请求码
         * @param json        负载json文本
         */
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                //司机登录
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());

                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A state of 200 means success; on success the whole response text is
                        // stored as the login info.
                        if (jsonObject.getInt("state") == 200) {

                            UserLoginUtil.saveLoginInfo(mContext, json.toString());

                        } else {
                            // A server message containing "TimeOut" is replaced by a fixed timeout
                            // notice; any other message is shown as sent.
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
                //发送解绑银行卡验证码
                case 3013:
                    try {
                        BLogUtils.e(TAG, "getGetUnbindCardCodeJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Both branches show the server's message, so a sent code and a refusal
                        // look alike apart from the text.
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                //解绑银行卡
                case 3014:
                    try {
                        BLogUtils.e(TAG, "getUnbindCardJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            // Events 802 and 803 are posted before finish, so subscribers get them
                            // while this screen is still closing.
                            EventBus.getDefault().post(new MessageEvent(802));
                            EventBus.getDefault().post(new MessageEvent(803));
                            finish();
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
        public void onError(int requestCode, String msg, int state) {
            super.onError(requestCode, msg, state);
            // A null message is logged as empty text, which avoids calling toString on null.
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + requestCode+"errorCode,"+state);
            // Passes this callback along, so error handling in UserLoginUtil can call back into
            // it.
            UserLoginUtil.dealWithError(UnbindCardActivity.this,mContext,requestCode,msg,state,this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end calls are paired with onPause, so each visit is timed from resume to
        // pause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void releaseOnDestroy() {
        // The unbinder is only set in initParameters, hence the null check.
        if (unbinder != null) {
            // Unbinding sets every bound view field to null, which is why the countdown listener
            // checks its views for null.
            unbinder.unbind();
        }
        // A countdown exists only after the get-code link was tapped at least once.
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_ok_unbindAc://解绑银行卡

                // A second tap within the guard's window returns early, so at most one unbind
                // request goes out per quick burst of taps.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_ok_modifyCardAc)) {
                    return;
                }
                // An empty field shows a prompt and sends nothing.
                if (cetCodeUnbindAc.getText().toString().equals("")) {
                    ToastUtils.show(mContext, "请输入验证码", 1500);
                } else {
                    doRequest(3014);
                }
                break;



            case  R.id.tv_getCode_unbindAc://获取验证码

                if (ButtonUtils.isFastDoubleClick(R.id.btn_ok_modifyCardAc)) {
                    return;
                }

                // The duration is 1 * 60 * 1000 = 60000 ms, or one minute.
                mCountDownUtils = new CountDownUtils(1 * 60 * 1000, countDownListener);
                mCountDownUtils.start();

                // The countdown label is shown and the link is disabled until onFinished restores
                // it, whatever the request's outcome.
                tvCutDownUnbindAc.setVisibility(View.VISIBLE);
                tvGetCodeUnbindAc.setClickable(false);
                doRequest(3013);
                break;

        }
    }

    /**
     * Holds the most recent countdown so that releaseOnDestroy can stop it.
     */
    private CountDownUtils mCountDownUtils;
    //倒计时接口
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils bean, String hours, String minutes, String seconds) {
            //倒计时进度，而且分，秒在 回调
            if (tvCutDownUnbindAc != null) {
                // The hours value is dropped; only the minute and second strings are joined with a
                // colon.
                tvCutDownUnbindAc.setText( minutes + ":" + seconds);
            }
        }

        @Override
        public void onInit(CountDownUtils bean, String hours, String minutes, String seconds) {
            //初始化对象时传过来的倒计时
            if (tvCutDownUnbindAc != null) {
                tvCutDownUnbindAc.setText(minutes + ":" + seconds);
            }
        }

        @Override
        public void onFinished(CountDownUtils bean) {
            //倒计时结束
            if (tvCutDownUnbindAc != null) {
                // When the countdown ends the label is hidden and the link becomes tappable again,
                // allowing a fresh code request.
                tvCutDownUnbindAc.setVisibility(View.GONE);
            }
            if (tvGetCodeUnbindAc != null) {
                tvGetCodeUnbindAc.setClickable(true);
            }
        }
    };
}
