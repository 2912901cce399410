/*
 * Shows the form for binding a bank card to a personal or a company account, then sends the bind
 * request. initValues fills the name and document rows from Model's user or company data,
 * depending on the idType extra. The bank comes from one of two places: a lookup by card number
 * (request 3023) or a pick in BankActivity. Either way it is stored in chooseBankData. On confirm,
 * the form is checked and bindCard picks request 3007 or 3008. httpCallBack then opens
 * JudgeCodeActivity and finishes this screen. All requests share that one callback, which branches
 * on the request code.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.bindcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.ActivityCollector;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BankData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works through BaseActivity's hooks (initParameters, initViews, initValues, doRequest,
 * releaseOnDestroy) and serves as the click listener for its own views, which initValues registers
 * with setOnClickListener(this).
 */
public class BindCardActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar            toolbar;
    @BindView(R.id.toolbar_title)
    TextView           toolbarTitle;
    @BindView(R.id.tv_employee_bindCardAc)
    TextView           tvEmployeeBindCardAc;
    @BindView(R.id.tv_company_bindCardAc)
    TextView           tvCompanyBindCardAc;
    @BindView(R.id.stv_menberName_bindCardAc)
    SuperTextView      stvMenberNameBindCardAc;
    @BindView(R.id.stv_paperType_bindCardAc)
    SuperTextView      stvPaperTypeBindCardAc;
    @BindView(R.id.stv_paperNumber_bindCardAc)
    SuperTextView      stvPaperNumberBindCardAc;
    @BindView(R.id.tv_phoneNumber_bindCardAc)
    TextView           tvPhoneNumberBindCardAc;
    @BindView(R.id.et_phoneNumber_bindCardAc)
    EditText           etPhoneNumberBindCardAc;
    @BindView(R.id.tv_cardNumber_bindCardAc)
    TextView           tvCardNumberBindCardAc;
    @BindView(R.id.et_cardNumber_bindCardAc)
    EditText           etCardNumberBindCardAc;
    @BindView(R.id.stv_bankName_bindCardAc)
    SuperTextView      stvBankNameBindCardAc;
    @BindView(R.id.btn_ok_bindCardAc)
    TextView           btnOkBindCardAc;
    @BindView(R.id.ll_role_bindCardAc)
    LinearLayout       llRoleBindCardAc;
    @BindView(R.id.rl_phoneNumber_bindCardAc)
    RelativeLayout     rlPhoneNumberBindCardAc;
    @BindView(R.id.rl_cardNumber_bindCardAc)
    RelativeLayout     rlCardNumberBindCardAc;

    private Context    mContext;
    /**
     * One tag serves both as the log tag and as the analytics page name in onResume and onPause.
     */
    private String     TAG                = "BindCardActivity";
    private Unbinder   unbinder;
    /**
     * The selected bank, set by onActivityResult or by a successful 3023 lookup. Requests 3007 and
     * 3008 dereference it without a null check, so only judgeMessageIsWrite keeps them from
     * running while it is null.
     */
    private BankData   chooseBankData;
    private Intent     mIntent;
    /**
     * Starts from the intent extra, but bindCard overwrites it with "1" or "68" from the selected
     * role before any bind request is built.
     */
    private String     idType             = "";
    private String     idCode             = "";
    /**
     * Bound to the very map sent by request 3008, not a copy, so it still holds the token. It is
     * forwarded to JudgeCodeActivity after a successful 3008 reply.
     */
    private HashMap<String, Object> getCodeMap         = new HashMap<>();
    /**
     * Works with delayRun so that each card-number edit cancels the pending post and schedules a
     * new one 2000 ms later.
     */
    private Handler              handler            = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {

        }
    };

    @Override
    public void initParameters() {
        // The layout must be inflated before ButterKnife.bind, because binding looks the annotated
        // ids up in the content view.
        setContentView(R.layout.activity_wallet_bindcard);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        ActivityCollector.addActivity(this);
    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_bindBank));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The back arrow simply finishes, with no result set for any caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initValues() {
        // Both extras are needed: getStringExtra yields null for a missing key, and the equals
        // calls below run directly on these values. An empty idCode keeps the document number
        // taken from the profile.
        idCode = getIntent().getStringExtra("idCode");
        idType = getIntent().getStringExtra("idType");
        stvBankNameBindCardAc.setOnClickListener(this);
        btnOkBindCardAc.setOnClickListener(this);
        tvEmployeeBindCardAc.setOnClickListener(this);
        tvCompanyBindCardAc.setOnClickListener(this);
        tvEmployeeBindCardAc.setOnClickListener(this);
        tvCompanyBindCardAc.setOnClickListener(this);

        // "1" shows the personal form and "68" the company form; both hide the role switch. Any
        // other value keeps the role row visible with company selected, so the user can switch
        // roles in onClick.
        if (idType.equals("1")) {//个人
            llRoleBindCardAc.setVisibility(View.GONE);
            tvEmployeeBindCardAc.setSelected(true);
            stvMenberNameBindCardAc.setLeftString("姓名");
            stvPaperTypeBindCardAc.setRightString("身份证");
            stvPaperNumberBindCardAc.setLeftString("身份证号");
            tvPhoneNumberBindCardAc.setText("银行预留手机号");
            if (Model.mUserData != null) {
                stvMenberNameBindCardAc.setRightString(Model.mUserData.getReal_name());
                stvPaperNumberBindCardAc.setRightString(Model.mUserData.getCard());
                etPhoneNumberBindCardAc.setText(Model.mUserData.getPhone());
            }
        } else if (idType.equals("68")) {//企业
            llRoleBindCardAc.setVisibility(View.GONE);
            tvCompanyBindCardAc.setSelected(true);
            tvEmployeeBindCardAc.setSelected(false);
            tvCardNumberBindCardAc.setText("银行账户");
            stvMenberNameBindCardAc.setLeftString("公司名称");
            stvPaperTypeBindCardAc.setRightString("营业执照");
            stvPaperNumberBindCardAc.setLeftString("营业执照号");
            tvPhoneNumberBindCardAc.setText("手机号");
            if (Model.mCompanyData != null) {
                stvMenberNameBindCardAc.setRightString(Model.mCompanyData.getCompany_name());
                stvPaperNumberBindCardAc.setRightString(Model.mCompanyData.getBusiness_license());
                etPhoneNumberBindCardAc.setText(Model.mUserData.getPhone());
            }
        } else {//其他情况
            tvCompanyBindCardAc.setSelected(true);
            tvEmployeeBindCardAc.setSelected(false);
            tvCardNumberBindCardAc.setText("银行账户");
            stvMenberNameBindCardAc.setLeftString("企业名称：");
            stvPaperTypeBindCardAc.setRightString("营业执照");
            stvPaperNumberBindCardAc.setLeftString("营业执照号：");
            if (Model.mCompanyData != null) {
                stvMenberNameBindCardAc.setRightString(Model.mCompanyData.getCompany_name());
                stvPaperNumberBindCardAc.setRightString(Model.mCompanyData.getBusiness_license());
                etPhoneNumberBindCardAc.setText(Model.mUserData.getPhone());
            }
        }
        // A non-empty idCode from the intent overrides whatever document number the profile filled
        // in above.
        if (!idCode.equals("")) {
            stvPaperNumberBindCardAc.setRightString(idCode);
        }

        // Any edit to the card number makes the bank row clickable again, since a bank fixed by an
        // earlier lookup may no longer match the new number.
        etCardNumberBindCardAc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                stvBankNameBindCardAc.setClickable(true);//可以点击
                if (delayRun != null) {

                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);

                }

                //延迟2000ms，如果不再输入字符，则执行该线程的run方法

                handler.postDelayed(delayRun, 2000);

            }
        });

        // Losing focus runs the lookup only when the card number has more than 6 characters: 7
        // characters trigger request 3023, while 6 do not.
        etCardNumberBindCardAc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cardNumber = etCardNumberBindCardAc.getText().toString().trim();
                if (!hasFocus) {
                    if (cardNumber.length() > 6) {
                        doRequest(3023, cardNumber);
                    }
                }
            }
        });
    }

    @Override
    public void onClickable(int value) {

    }


    /**
     * 根据 requestCode 发出请求
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        // Both collections are fresh for each call; the file list stays empty because none of
        // these requests uploads files.
        HashMap<String, Object> paramsModel  = new HashMap<>();
        ArrayList               mFileSources = new ArrayList();//上传文件
        switch (requestCode) {
            case 3023://根据银行卡号查银行信息
                // The token is read from shared preferences, with "" as the default when no login
                // has been stored.
                paramsModel.put("token", SPUtils.get(mContext, "token", ""));
                paramsModel.put("deviceId", CommonUtils.getUUID(mContext));
                paramsModel.put("idCard", params[0]);
                // The logged copy drops the token, so only the remaining fields reach the log
                // output.
                HashMap<String, Object> selectLogModel = new HashMap<>(paramsModel);
                selectLogModel.remove("token");
                String sendSelectBankByNumberJson = JsonUtil.objectToJson(selectLogModel);
                BLogUtils.e(TAG, "sendSelectBankByNumberJson=" + sendSelectBankByNumberJson);

                // The request code travels with the call and comes back in httpCallBack.onSuccess,
                // which branches on it to parse the reply.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bindpay.example/api/pay_app/getUserBankCardInfo.htm", paramsModel, mFileSources, requestCode, httpCallBack, mContext, this);
                break;
            // Used for a personal bind when the bank's issupportunionpay is "0", and for every
            // company bind.
            case 3007://没有联行号绑卡(半分钱绑卡)
                paramsModel.put("token", SPUtils.get(mContext, "token", ""));
                paramsModel.put("deviceId", CommonUtils.getUUID(mContext));
                paramsModel.put("updateFlag", "");
                paramsModel.put("idCode", stvPaperNumberBindCardAc.getRightString());
                paramsModel.put("custName", stvMenberNameBindCardAc.getRightString());
                paramsModel.put("idType", idType);
                paramsModel.put("acctId", etCardNumberBindCardAc.getText().toString().trim());
                // Needs chooseBankData to be non-null; that is reached through onClick only after
                // judgeMessageIsWrite has checked it.
                paramsModel.put("bankName", chooseBankData.getSbankshortname());
                paramsModel.put("mobilePhone", etPhoneNumberBindCardAc.getText().toString().trim());
                if (chooseBankData.getSbankshortname().contains("平安")) {
                    paramsModel.put("bankType", "1");//1为平安银行，2为他行
                } else {
                    paramsModel.put("bankType", "2");
                }
                // The same bank number goes under sBankCode when status is "1" and under bankCode
                // when it is "2". Any other status sends neither key.
                if (chooseBankData.getStatus().equals("1")) {//联行号
                    paramsModel.put("sBankCode", chooseBankData.getSbankno());
                } else if (chooseBankData.getStatus().equals("2")) {//银行编码
                    paramsModel.put("bankCode", chooseBankData.getSbankno());
                }

                HashMap<String, Object> halfPennyLogModel = new HashMap<>(paramsModel);
                halfPennyLogModel.remove("token");
                String sendHalfPennyJson = JsonUtil.objectToJson(halfPennyLogModel);
                BLogUtils.e(TAG, "sendHalfPennyJson=" + sendHalfPennyJson);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bindpay.example/api/pay_app/memberBindingSmallAccount.htm",
                        paramsModel, mFileSources, requestCode, httpCallBack, mContext, this);

                break;
            // Used only for a personal bind whose bank has issupportionpay "1". Its parameter map
            // is kept in getCodeMap for the verification screen.
            case 3008://支持联行号绑卡
                paramsModel.put("token", SPUtils.get(mContext, "token", ""));
                paramsModel.put("deviceId", CommonUtils.getUUID(mContext));
                paramsModel.put("idCode", stvPaperNumberBindCardAc.getRightString());
                paramsModel.put("custName", stvMenberNameBindCardAc.getRightString());
                paramsModel.put("idType", idType);
                paramsModel.put("acctId", etCardNumberBindCardAc.getText().toString().trim());
                paramsModel.put("bankName", chooseBankData.getSbankshortname());
                paramsModel.put("mobilePhone", etPhoneNumberBindCardAc.getText().toString().trim());
                paramsModel.put("updateBank", "N");
                if (chooseBankData.getSbankshortname().contains("平安")) {
                    paramsModel.put("bankType", "1");//1为平安银行，2为他行
                } else {
                    paramsModel.put("bankType", "2");
                }

                if (chooseBankData.getStatus().equals("1")) {//联行号
                    paramsModel.put("sBankCode", chooseBankData.getSbankno());
                } else if (chooseBankData.getStatus().equals("2")) {//银行编码
                    paramsModel.put("bankCode", chooseBankData.getSbankno());
                }
                getCodeMap = paramsModel;
                HashMap<String, Object> unionpayLogModel = new HashMap<>(paramsModel);
                unionpayLogModel.remove("token");
                String sendUionpayJson = JsonUtil.objectToJson(unionpayLogModel);
                BLogUtils.e(TAG, "sendUionpayJson=" + sendUionpayJson);

                new OkHttpUtils().postFormContext("" + requestCode, "https://www.bindpay.example/api/pay_app/memberBindingAccount.htm",
                        paramsModel, mFileSources, requestCode, httpCallBack, mContext, this);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch first asks ButtonUtils.isFastDoubleClick with its own view id and returns
        // early when that reports a repeated tap.
        switch (view.getId()) {
            case R.id.btn_ok_bindCardAc:
                if (ButtonUtils.isFastDoubleClick(R.id.btn_ok_bindCardAc)) {
                    return;
                }
                boolean isWriteAll = judgeMessageIsWrite();
                if (isWriteAll) {
                    bindCard();
                }
                break;
            case R.id.stv_bankName_bindCardAc://选择银行
                if (ButtonUtils.isFastDoubleClick(R.id.stv_bankName_bindCardAc)) {
                    return;
                }
                String cardNumber = etCardNumberBindCardAc.getText().toString().trim();
                // Fewer than 6 characters opens the bank list; 6 or more queries the bank by card
                // number. For example, "62220" (5 characters) opens BankActivity, while a
                // 6-character number sends 3023.
                if (cardNumber.length() < 6) {
                    mIntent = new Intent(mContext, BankActivity.class);
                    mIntent.putExtra("pageTag", "bind");
                    // Request code 300 is matched in onActivityResult, which accepts the pick only
                    // when the result code is 400.
                    startActivityForResult(mIntent, 300);
                } else {
                    //根据银行卡号查银行信息
                    doRequest(3023, cardNumber);
                }
                break;
            case R.id.tv_company_bindCardAc:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_company_bindCardAc)) {
                    return;
                }
                // Switching role changes only the labels and the name and document values. The
                // phone and card fields keep what was typed, and the values stay as they were when
                // the matching Model data is null.
                tvEmployeeBindCardAc.setSelected(false);
                tvCompanyBindCardAc.setSelected(true);
                stvMenberNameBindCardAc.setLeftString("企业名称：");
                stvPaperTypeBindCardAc.setRightString("企业");
                stvPaperNumberBindCardAc.setLeftString("营业执照号：");
                if (Model.mCompanyData != null) {
                    stvMenberNameBindCardAc.setRightString(Model.mCompanyData.getCompany_name());
                    stvPaperNumberBindCardAc.setRightString(Model.mCompanyData.getBusiness_license());
                }
                break;
            case R.id.tv_employee_bindCardAc:
                if (ButtonUtils.isFastDoubleClick(R.id.tv_employee_bindCardAc)) {
                    return;
                }
                tvEmployeeBindCardAc.setSelected(true);
                tvCompanyBindCardAc.setSelected(false);
                stvMenberNameBindCardAc.setLeftString("姓名：");
                stvPaperTypeBindCardAc.setRightString("个人");
                stvPaperNumberBindCardAc.setLeftString("身份证号：");
                if (Model.mUserData != null) {
                    stvMenberNameBindCardAc.setRightString(Model.mUserData.getReal_name());
                    stvPaperNumberBindCardAc.setRightString(Model.mUserData.getCard());
                }
                break;
        }
    }

    //判断信息是否填写完整
    private boolean judgeMessageIsWrite() {
        //根据选中的角色判断
        if (tvEmployeeBindCardAc.isSelected()) {
            String phone = etPhoneNumberBindCardAc.getText().toString().trim();
            String cardNumber = etCardNumberBindCardAc.getText().toString().trim();
            if (!CommonUtils.isPhoneNum(phone)) {
                ToastUtils.show(mContext, "请输入正确的手机号", 1000);
                return false;
            } else if (cardNumber.length() < 9) {
                ToastUtils.show(mContext, "请输入正确的银行卡号", 1000);
                return false;
            } else if (stvBankNameBindCardAc.getRightString().equals("请选择开户银行")) {
                ToastUtils.show(mContext, "请选择开户银行", 1000);
                return false;
            } else if (chooseBankData == null) {
                ToastUtils.show(mContext, "请选择开户银行", 1000);
                return false;
            }
        } else if (tvCompanyBindCardAc.isSelected()) {
            String phone = etPhoneNumberBindCardAc.getText().toString().trim();
            String cardNumber = etCardNumberBindCardAc.getText().toString().trim();
            if (!CommonUtils.isPhoneNum(phone)) {
                ToastUtils.show(mContext, "请输入正确的手机号", 1000);
                return false;
            } else if (cardNumber.length() < 9) {
                ToastUtils.show(mContext, "请输入正确的银行卡号", 1000);
                return false;
            } else if (stvBankNameBindCardAc.getRightString().equals("请选择开户银行")) {
                ToastUtils.show(mContext, "请选择开户银行", 1000);
                return false;
            } else if (chooseBankData == null) {
                ToastUtils.show(mContext, "请选择开户银行", 1000);
                return false;
            }
        }
        return true;
    }

    //绑卡
    private void bindCard() {
        // The two role checks are separate ifs, so the request sent depends only on which tab is
        // selected. A personal bind sends nothing when issupportunionpay is neither "0" nor "1".
        if (tvEmployeeBindCardAc.isSelected()) {
            idType = "1";//1：个人，
            //判断是否支持联行号 0为不支持，1为支持
            if (chooseBankData.getIssupportunionpay().equals("0")) {
                doRequest(3007);
            } else if (chooseBankData.getIssupportunionpay().equals("1")) {
                doRequest(3008);
            }
        }
        if (tvCompanyBindCardAc.isSelected()) {
            idType = "68";//68：企业
            doRequest(3007);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (resultCode == 400) {
                    chooseBankData = (BankData) data.getExtras().getSerializable("mBankData");
                    BLogUtils.e(TAG, "" + chooseBankData.toString());
                    stvBankNameBindCardAc.setRightString(chooseBankData.getSbankshortname());
                    // Setting the text colour marks the row as filled rather than showing the
                    // prompt.
                    stvBankNameBindCardAc.setRightTextColor(getResources().getColor(R.color.word_tv));
                }
                break;

        }
    }

    /**
     * One callback handles every request of this screen. onSuccess picks the branch by request
     * code, and onError hands all failures to UserLoginUtil.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            try {
                JSONObject jsonObject;
                switch (requestCode) {
                    // On state 200, the id from datas, the saved request map and the card number
                    // all go to JudgeCodeActivity, and this screen finishes. Any other state shows
                    // the server's msg.
                    case 3008:
                        try {
                            BLogUtils.e(TAG, "getUionpayJson = " + result);
                            JSONObject jsonObject3 = new JSONObject(result);
                            int state = jsonObject3.getInt("state");
                            if (state == 200) {
                                JSONObject datas = jsonObject3.getJSONObject("datas");
                                mIntent = new Intent(mContext, JudgeCodeActivity.class);
                                String id = datas.getString("id");
                                mIntent.putExtra("pageTag", "UnionBind");
                                mIntent.putExtra("id", id);
                                mIntent.putExtra("getCodeMap", getCodeMap);
                                mIntent.putExtra("acctId", etCardNumberBindCardAc.getText().toString().trim());
                                startActivity(mIntent);
                                finish();
                            } else {
                                String msg = jsonObject3.getString("msg");
                                ToastUtils.show(mContext, msg, 1500);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // On state 200, JudgeCodeActivity opens with only the "halfPenny" page tag,
                    // and this screen finishes. Otherwise the server's msg is shown.
                    case 3007:
                        try {
                            BLogUtils.e(TAG, "getHalfPennyJson = " + result);
                            JSONObject jsonObject2 = new JSONObject(result);
                            int state = jsonObject2.getInt("state");
                            if (state == 200) {
                                mIntent = new Intent(mContext, JudgeCodeActivity.class);
                                mIntent.putExtra("pageTag", "halfPenny");
                                startActivity(mIntent);
                                finish();
                            } else {
                                String msg = jsonObject2.getString("msg");
                                ToastUtils.show(mContext, msg, 1500);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // This branch has no try of its own, so a malformed reply is caught by the
                    // outer catch and only printed.
                    case 3023://根据银行卡号查银行信息
                        BLogUtils.e(TAG, "getSelectBankByNumberJson = " + result);
                        JSONObject jsonObject1 = new JSONObject(result);
                        int state2 = jsonObject1.getInt("state");
                        if (state2 == 200) {
                            // The test is on the array's string form: "[]" has length 2 and counts
                            // as no match. Any element with at least one field makes the length
                            // exceed 5, and even "[{}]", at length 4, counts as no match.
                            if (jsonObject1.getJSONArray("datas").toString().length() > 5) {
                                // Only the first match is used. Making the row unclickable fixes
                                // this bank until the card text changes, because afterTextChanged
                                // makes it clickable again.
                                chooseBankData = JSON.parseObject(jsonObject1.getJSONArray("datas").get(0).toString(), BankData.class);
                                stvBankNameBindCardAc.setRightString(chooseBankData.getSbankshortname());
                                stvBankNameBindCardAc.setRightTextColor(getResources().getColor(R.color.word_tv));
                                stvBankNameBindCardAc.setClickable(false);//不可点击
                            } else {
                                stvBankNameBindCardAc.setClickable(true);//可以点击
                                mIntent = new Intent(mContext, BankActivity.class);
                                mIntent.putExtra("pageTag", "bind");
                                startActivityForResult(mIntent, 300);
                            }
                        } else {
                            String msg = jsonObject1.getString("msg");
                            // A msg containing "TimeOut" is replaced by a fixed timeout toast;
                            // every other msg is shown as received.
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                return;
                            }
                            ToastUtils.show(mContext, msg, 1000);
                        }
                        break;
                }
                // doRequest in this class never sends 1202. On state 200, the raw reply is stored
                // through UserLoginUtil.saveLoginInfo, and other states show msg as above.
                switch (requestCode) {
                    case 1202://登录
                        BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                        try {
                            jsonObject = new JSONObject(result);
                            int state = jsonObject.getInt("state");
                            if (state == 200) {
                                UserLoginUtil.saveLoginInfo(mContext, result.toString());
                            } else {
                                String msg = jsonObject.getString("msg");
                                if (msg.contains("TimeOut")) {
                                    ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                                    return;
                                }
                                ToastUtils.show(mContext, msg, 1000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorType) {
            // Every failure is logged with its code and type, then passed to
            // UserLoginUtil.dealWithError together with this activity and this same callback.
            super.onError(requestCode, errorMsg, errorType);
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorType);
            UserLoginUtil.dealWithError(BindCardActivity.this, mContext, requestCode, errorMsg, errorType, httpCallBack);
        }
    };


    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initParameters; the null check covers a
        // destroy that happens before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onResume() {
        // Umeng page timing: onPageStart and onResume here pair with onPageEnd and onPause in
        // onPause, both under the same TAG.
        super.onResume();//统计时长
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();//统计时长
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
