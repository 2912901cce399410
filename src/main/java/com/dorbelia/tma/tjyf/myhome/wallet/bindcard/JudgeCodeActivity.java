/*
 * Runs the last step of binding a bank card and shows one of three panels, chosen by the "pageTag"
 * intent extra: a success notice for "halfPenny", an amount form for "halfBind" and an SMS-code
 * form for "UnionBind". Taps in onClick check the input and call doRequest with a request code
 * (3008 fetch a code, 3009 verify the amount, 3010 verify the code). doRequest posts a form, and
 * the reply comes back to httpCallBack under that same code. When the state is 200, the form is
 * hidden, the finish panel is shown and MessageEvent(802) is posted on the default EventBus; any
 * other state shows the server's message in a toast. The countdown field is started from initViews
 * and from the 3008 reply, and stopped in releaseOnDestroy.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JudgeCodeActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_half_penny_success_JudgeCodeAc)
    TextView tvHalfPennySuccessJudgeCodeAc;
    @BindView(R.id.ll_half_penny_success_JudgeCodeAc)
    LinearLayout llHalfPennySuccessJudgeCodeAc;
    @BindView(R.id.stv_phone_judgeCodeAc)
    SuperTextView stvPhoneJudgeCodeAc;
    @BindView(R.id.tv_code_judgeCodeAc)
    TextView tvCodeJudgeCodeAc;
    @BindView(R.id.tv_getCode_judgeCodeAc)
    TextView tvGetCodeJudgeCodeAc;
    @BindView(R.id.tv_cutDown_judgeCodeAc)
    TextView tvCutDownJudgeCodeAc;
    @BindView(R.id.cet_code_judgeCodeAc)
    ClearEditText cetCodeJudgeCodeAc;
    @BindView(R.id.tv_judge_code_judgeCodeAc)
    TextView tvJudgeCodeJudgeCodeAc;
    @BindView(R.id.ll_judge_code_judgeCodeAc)
    LinearLayout llJudgeCodeJudgeCodeAc;
    @BindView(R.id.cet_money_judgeCodeAc)
    ClearEditText cetMoneyJudgeCodeAc;
    @BindView(R.id.tv_judge_money_judgeCodeAc)
    TextView tvJudgeMoneyJudgeCodeAc;
    @BindView(R.id.ll_judge_money_judgeCodeAc)
    LinearLayout llJudgeMoneyJudgeCodeAc;
    @BindView(R.id.bindBank_complete)
    TextView bindBankComplete;
    @BindView(R.id.ll_finish_judgeCodeAc)
    LinearLayout llFinishJudgeCodeAc;
    /**
     * Used as the log tag and as the page name passed to the analytics calls in onResume and
     * onPause.
     */
    private String TAG = "JudgeCodeActivity";
    private String pageTag = "";
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * id and acctId are read only in the "halfBind" and "UnionBind" modes and are sent as form
     * fields by requests 3009 and 3010.
     */
    private String id;
    private String acctId;
    /**
     * In "UnionBind" mode this map is replaced by the intent's "getCodeMap" extra, and request
     * 3008 posts it unchanged as the form body.
     */
    private HashMap<String, Object> getCodeMap = new HashMap<>();
    /**
     * Stays null until a countdown starts, so releaseOnDestroy has to check it before stopping.
     */
    private CountDownUtils mCountDownUtils;

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_wallet_judgecode);
        // ButterKnife.bind must follow setContentView, because it looks up the views in the layout
        // that was just set.
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // initViews reads pageTag and mContext, so this method has to run before it.
        pageTag = getIntent().getStringExtra("pageTag");
    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_bindBank));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A pageTag other than the three handled values leaves every panel hidden.
        if (pageTag.equals("halfPenny")) {
            //第一次小额打款鉴权
            llHalfPennySuccessJudgeCodeAc.setVisibility(View.VISIBLE);
        } else if (pageTag.equals("halfBind")) {
            //小额打款验证金额
            llJudgeMoneyJudgeCodeAc.setVisibility(View.VISIBLE);
            // The same ids are read again in the "UnionBind" branch, because each mode fills only
            // the fields its request uses.
            id = getIntent().getStringExtra("id");
            acctId = getIntent().getStringExtra("acctId");
            setPricePoint(cetMoneyJudgeCodeAc);
        } else if (pageTag.equals("UnionBind")) {
            //银联绑卡验证
            id = getIntent().getStringExtra("id");
            acctId = getIntent().getStringExtra("acctId");
            getCodeMap = (HashMap<String, Object>) getIntent().getSerializableExtra("getCodeMap");
            // This assumes the passed map holds a "mobilePhone" entry, which is shown as the
            // target number.
            stvPhoneJudgeCodeAc.setRightString(getCodeMap.get("mobilePhone").toString());
            llJudgeCodeJudgeCodeAc.setVisibility(View.VISIBLE);
            tvCutDownJudgeCodeAc.setVisibility(View.VISIBLE);
            // The get-code button stays disabled until countDownListener.onFinished makes it
            // clickable again.
            tvGetCodeJudgeCodeAc.setClickable(false);
            //开始倒计时
            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
            mCountDownUtils.start();
        }
    }

    @Override
    public void initValues() {
        // The activity itself handles these clicks, and onClick dispatches on the view id.
        tvHalfPennySuccessJudgeCodeAc.setOnClickListener(this);
        tvCodeJudgeCodeAc.setOnClickListener(this);
        tvGetCodeJudgeCodeAc.setOnClickListener(this);
        tvJudgeCodeJudgeCodeAc.setOnClickListener(this);
        tvJudgeMoneyJudgeCodeAc.setOnClickListener(this);
        bindBankComplete.setOnClickListener(this);
    }



    /**
     * Each case parses the reply as JSON and treats a "state" of 200 as success. A JSONException
     * is only printed, so a malformed reply leaves the screen unchanged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultJson) {
            switch (requestCode) {
                // None of the doRequest cases sends 1202; a reply under this code saves the login
                // data through UserLoginUtil on success.
                case 1202:
                    try {
                        BLogUtils.e(TAG, "LoginSuccess=" + resultJson.toString());
                        JSONObject getLoginJson = new JSONObject(resultJson);
                        if (getLoginJson.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultJson.toString());
                        } else {
                            // Any message containing "TimeOut" is replaced by a fixed timeout
                            // toast; every other message is shown as sent.
                            if (getLoginJson.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else{
                                ToastUtils.show(mContext, getLoginJson.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3008:
                    try {
                        BLogUtils.e(TAG, "getGetCodeJson = " + resultJson);
                        JSONObject getGetCodeJson = new JSONObject(resultJson);
                        if (getGetCodeJson.getInt("state") == 200) {
                            ToastUtils.show(mContext, getGetCodeJson.getString("msg"), 1500);
                            tvCutDownJudgeCodeAc.setVisibility(View.VISIBLE);
                            tvGetCodeJudgeCodeAc.setClickable(false);
                            //开始倒计时
                            mCountDownUtils = new CountDownUtils(60 * 1000, countDownListener);
                            mCountDownUtils.start();
                        } else {
                            ToastUtils.show(mContext, getGetCodeJson.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3009:
                    try {
                        BLogUtils.e(TAG, "getHalfBindJson = " + resultJson);
                        JSONObject getHalfBindJson = new JSONObject(resultJson);
                        if (getHalfBindJson.getInt("state") == 200) {
                            llJudgeMoneyJudgeCodeAc.setVisibility(View.GONE);
                            llFinishJudgeCodeAc.setVisibility(View.VISIBLE);
                            // Both verification paths post this same event code once they succeed.
                            EventBus.getDefault().post(new MessageEvent(802));
                        } else {
                            ToastUtils.show(mContext, getHalfBindJson.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3010:
                    try {
                        BLogUtils.e(TAG, "getUnionPayJson = " + resultJson);
                        JSONObject getUnionPayJson = new JSONObject(resultJson);
                        if (getUnionPayJson.getInt("state") == 200) {
                            llJudgeCodeJudgeCodeAc.setVisibility(View.GONE);
                            llFinishJudgeCodeAc.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new MessageEvent(802));
                        } else {
                            ToastUtils.show(mContext, getUnionPayJson.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg , int resultCode ) {
            super.onError(requestCode, errorMsg,resultCode);
            BLogUtils.e(TAG, "requestFailed="+(errorMsg==null?"":errorMsg.toString())+",requestCode="+requestCode+"errorCode,"+ resultCode);
            // The callback is passed in as well, so UserLoginUtil can route any follow-up reply
            // back through the same requestCode dispatch.
            UserLoginUtil.dealWithError(JudgeCodeActivity.this, mContext, requestCode, errorMsg, resultCode, httpCallBack );
        }
    };

    @Override
    public void onClickable(int id) {

    }


    /*倒计时类*/
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils countDownUtils, String hour, String minute, String second) {
            if(tvCutDownJudgeCodeAc!=null) {
                // Only minute and second are shown, so the hour value is dropped from the display.
                tvCutDownJudgeCodeAc.setText(minute + ":" + second);
            }
        }

        @Override
        public void onInit(CountDownUtils countDownUtils, String hour, String minute, String second) {
            tvCutDownJudgeCodeAc.setText(minute + ":" + second);
        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {
            if(tvGetCodeJudgeCodeAc!=null) {
                // The button is clickable again only once the countdown ends, which is the only
                // way a new code can be requested.
                tvGetCodeJudgeCodeAc.setClickable(true);
            }
            if(tvCutDownJudgeCodeAc!=null) {
                tvCutDownJudgeCodeAc.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Limits typed amounts to a price format by correcting the text as it changes. Because s is
     * reassigned after each fix, every later check sees the corrected text. Calling setText inside
     * onTextChanged fires this watcher again, but the corrected text passes all three checks.
     */
    public static void setPricePoint(final EditText editText) { //动态检测输入是否符合价格要求
        editText.addTextChangedListener(new TextWatcher() { //动态检测EditText中输入的内容
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // For example, with "1.234" the dot is at index 1 and 5 - 1 - 1 = 3 > 2, so
                    // the text is cut to subSequence(0, 4) = "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                //只输入“.”时在前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                //如果第一个数字为0，第二个不为点，就不允许输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For example, "05" is cut back to "0", while "0.5" is kept because its second
                    // character is a dot.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, String> reqMap = new HashMap<>();
        // An empty list is passed because none of these requests sends a file.
        ArrayList files = new ArrayList<>();
        String requestJson;
        HashMap<String, Object> logMap;
        OkHttpUtils okHttpUtils = null;
        switch (requestCode) {
            case 3008:
                // Request 3008 sends the map received from the intent exactly as it is, with no
                // token or device fields added.
                requestJson = JsonUtil.objectToJson(getCodeMap);
                BLogUtils.e(TAG, "sendGetCodeJson=" + requestJson);
                okHttpUtils = new OkHttpUtils();
                // The request code is passed both as a string tag and as the int that httpCallBack
                // switches on, so the reply reaches the matching case.
                okHttpUtils.postFormContext(requestCode + "", "https://www.payapp.example/api/pay_app/memberBindingAccount.htm", getCodeMap, files, requestCode, httpCallBack, mContext, this);
                break;
            case 3009:
                // When no token is stored, SPUtils returns the default "", and that empty value is
                // sent.
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id",id);
                map.put("acctId",acctId);
                // The amount is sent as the trimmed text, already checked in onClick to be
                // non-empty, not "0" and not above 1.
                map.put("tranAmount",cetMoneyJudgeCodeAc.getText().toString().trim());
                map.put("reserve","");
                //日志中不输出token
                logMap = new HashMap<>(map);
                logMap.remove("token");
                requestJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "sendHalfBindJson=" + requestJson);
                okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "", "https://www.payapp.example/api/pay_app/checkVerificationAmount.htm", map, files, requestCode, httpCallBack, mContext, this);
                break;
            case 3010:
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("userId", SPUtils.get(mContext, "user_id", ""));
                map.put("id",id);
                map.put("acctId",acctId);
                // Unlike 3009, this request also sends the stored user_id, and it sends the SMS
                // code rather than an amount.
                map.put("messageCode",cetCodeJudgeCodeAc.getText().toString().trim());
                map.put("reserve","");
                //日志中不输出token
                logMap = new HashMap<>(map);
                logMap.remove("token");
                requestJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "sendUnionPayJson=" + requestJson);
                okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(requestCode + "", "https://www.payapp.example/api/pay_app/checkVerificationCode.htm", map, files, requestCode, httpCallBack, mContext, this);
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // Unbinding nulls every bound view field, which is why the countdown listener checks
            // for null.
            unbinder.unbind();
        }
        if (mCountDownUtils != null) {
            mCountDownUtils.stop();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_half_penny_success_JudgeCodeAc:
                //小额打款成功
                finish();
                break;
            case R.id.tv_getCode_judgeCodeAc:
                //获取验证码
                if (ButtonUtils.isFastDoubleClick(R.id.tv_getCode_judgeCodeAc)) return;
                doRequest(3008);
                break;
            case R.id.tv_judge_code_judgeCodeAc:
                //银联鉴权
                if (ButtonUtils.isFastDoubleClick(R.id.tv_judge_code_judgeCodeAc)) return;
                doRequest(3010);
                break;
            case R.id.tv_judge_money_judgeCodeAc:
                //小额打款鉴权
                if (ButtonUtils.isFastDoubleClick(R.id.tv_judge_money_judgeCodeAc)) return;
                if (cetMoneyJudgeCodeAc.getText().toString().trim().equals("") || cetMoneyJudgeCodeAc.getText().toString().length() == 0) {
                    ToastUtils.show(mContext, "请输入验证金额", 1500);
                    cetMoneyJudgeCodeAc.requestFocus();
                    return;
                }
                // Only the exact text "0" is rejected here. Other values are then parsed as
                // numbers.
                if(cetMoneyJudgeCodeAc.getText().toString().trim().equals("0")){
                    ToastUtils.show(mContext, "验证金额不能为0元", 1500);
                    cetMoneyJudgeCodeAc.requestFocus();
                    return;
                }
                // For example, "1.5" parses to 1.5 > 1 and is rejected, while "1" and "0.99" pass
                // on to request 3009.
                if (Double.parseDouble(cetMoneyJudgeCodeAc.getText().toString().trim()) > 1) {
                    ToastUtils.show(mContext, "验证金额不得大于1元", 1500);
                    cetMoneyJudgeCodeAc.requestFocus();
                    return;
                }
                doRequest(3009);
                break;
            case R.id.bindBank_complete:
                //完成绑卡
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each page start and resume here is matched by a page end and pause in onPause, with the
        // same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
