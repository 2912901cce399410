/*
 * Collects a withdrawal amount and a payout account, checks them on the device, then asks for a
 * six-digit trade password; the sixth digit sends the withdrawal request. initParameters reads
 * every input from the launching Intent, and initViews lays out the form for the mode chosen by
 * isWithdrawByOrder. onClick validates the form and opens the password panel, and the TextWatcher
 * then calls doRequest(3022). httpCallBack handles the reply: state 200 posts an event and closes
 * the screen, while any other state clears the password for another try. isAlipay, changed only
 * through chooseAccount, decides the withdraw_type that is sent.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.PasswordInputView;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity.NewCardData;
import com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw.SettingWithdrawPswActivity;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现：把选中的运单运费（WithdrawListActivity）或可用余额（钱包）提到绑定的银行卡或支付宝账户，
 * 输入交易密码后提交；成功后发 804 让提现列表刷新。
 */
public class NewWithdrawActivity extends BaseActivity {
    private static final String TAG = NewWithdrawActivity.class.getSimpleName();
    /**
     * The activity itself; doRequest and disDialog cast it back to Activity.
     */
    private Context mContext = this;
    TextView toolbarTitle;
    Toolbar toolbar;
    TextView tvTipWithdrawAc;
    ImageView ivRmbWithdrawAc;
    EditText etWithdrawMoneyWithdrawAc;
    TextView tvBalanceMoneyWithdrawAc;
    TextView tvAllMoneyWithdrawAc;
    TextView btnWithdrawWithdrawAc;
    ImageView ivCloseWithdrawAc;
    TextView tvTitleWithdrawAc;
    PasswordInputView pswWithdrawAc;
    TextView tvForgetPswWithdrawAc;
    RelativeLayout rlPswWithdrawAc;
    LinearLayout alipayChooseLayout;
    LinearLayout alipayChooseInfoLayout;
    TextView aliPayTip;
    TextView aliPayActivity;
    TextView aliPayChoose;
    LinearLayout alipayInfoLayout;
    ImageView alipayAvatar;
    TextView alipayPhone;
    TextView alipayNickName;
    TextView btnAlipayModify;
    LinearLayout alipayChooseOneLayout;
    LinearLayout alipayChooseOneInfoLayout;
    TextView aliPayTipOne;
    TextView aliPayActivityOne;
    TextView aliPayChooseOne;
    LinearLayout alipayInfoOneLayout;
    ImageView alipayAvatarOne;
    TextView alipayPhoneOne;
    TextView alipayNickNameOne;
    TextView btnAlipayModifyOne;
    LinearLayout bankCardChooseLayout;
    RelativeLayout rlHeadWithdrawAc;
    ImageView ivBankWithdrawAc;
    TextView tvBankNameWithdrawAc;
    TextView tvBankNumberWithdrawAc;
    TextView bankCardChoose;
    TextView bankCardTip;
    RelativeLayout aliPaySendLayout;
    ImageView btnAliPaySendClose;
    TextView aliPaySendTip;
    TextView btnAlipayAgree;
    TextView btnAlipayUnAgree;
    /**
     * Set by ButterKnife.bind in initParameters and released in releaseOnDestroy.
     */
    private Unbinder unbinder;

    /**
     * May be null. In that case the card labels stay unset, acct_id is sent as "", and the
     * bank-card path refuses to open the password panel.
     */
    private NewCardData bindCardData;
    private boolean isWithdrawByOrder = false;//true按运单提现，false按金额提现
    /**
     * initParameters turns a null or empty extra into "", so doRequest never puts null into the
     * form; the id and serial strings go out unchanged as dispatch_ids, serial_numbers and
     * order_ids.
     */
    private String withdrawIdStr = "", selectMoney = "", serialNumberStr = "", orderIdStr = "";
    /**
     * If either flag is true, tvTipWithdrawAc is shown.
     */
    private boolean isContainZhihui = false, isContainYunyou = false;
    /**
     * -1 means the Intent carried no qysx; only other values are added to the request.
     */
    private int qysx = -1;
    /**
     * availableAmount is the balance shown in amount mode, the text the all-amount button copies
     * into the field, and the upper limit checked in onClick. If it does not parse as a number,
     * that limit check is skipped.
     */
    private String availableAmount = "", currentBank = "";
    private boolean isAlipay = false;//收款账户：false银行卡，true支付宝
    /**
     * Request code given to startActivityForResult when the reset-password screen opens.
     */
    private static final int TYPE_RESET_PWD = 1001;

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_new_withdraw_layout);
        // bind must come after setContentView so the layout's views exist when the fields are
        // looked up.
        unbinder = ButterKnife.bind(this);
        Intent intent = getIntent();
        bindCardData = (NewCardData) intent.getSerializableExtra("bindCardData");
        isWithdrawByOrder = intent.getBooleanExtra("isWithdrawByOrder", false);
        // Each string extra is read twice: null or empty becomes "", anything else is stored as
        // given.
        withdrawIdStr = StringUtils.isEmpty(intent.getStringExtra("withdrawIdStr")) ? "" : intent.getStringExtra("withdrawIdStr");
        selectMoney = StringUtils.isEmpty(intent.getStringExtra("selectMoney")) ? "" : intent.getStringExtra("selectMoney");
        serialNumberStr = StringUtils.isEmpty(intent.getStringExtra("serialNumberStr")) ? "" : intent.getStringExtra("serialNumberStr");
        orderIdStr = StringUtils.isEmpty(intent.getStringExtra("orderIdStr")) ? "" : intent.getStringExtra("orderIdStr");
        isContainZhihui = intent.getBooleanExtra("isContainZhihui", false);
        isContainYunyou = intent.getBooleanExtra("isContainYunyou", false);
        // Stays -1 when the extra is absent, which doRequest reads as "do not send qysx".
        qysx = intent.getIntExtra("qysx", -1);
        availableAmount = StringUtils.isEmpty(intent.getStringExtra("available_amount")) ? "" : intent.getStringExtra("available_amount");
        currentBank = StringUtils.isEmpty(intent.getStringExtra("current_bank")) ? "" : intent.getStringExtra("current_bank");
    }

    @Override
    public void initViews() {
        toolbarTitle.setText("提现");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (bindCardData != null) {
            tvBankNameWithdrawAc.setText(bindCardData.getBank_name());
            String acct = bindCardData.getAcct_id();
            // Shows only the last four characters after the label, e.g. "6222021234567890" becomes
            // "尾号7890"; an id of four characters or fewer is shown whole. A null acct id would
            // throw here.
            tvBankNumberWithdrawAc.setText(acct.length() > 4 ? "尾号" + acct.substring(acct.length() - 4) : acct);
        }
        // 按运单提现时金额就是所选运费，不能修改
        if (isWithdrawByOrder) {
            etWithdrawMoneyWithdrawAc.setText(selectMoney);
            etWithdrawMoneyWithdrawAc.setEnabled(false);
            // The all-amount button is hidden because its click would replace the fixed freight
            // with availableAmount.
            tvAllMoneyWithdrawAc.setVisibility(View.GONE);
            tvBalanceMoneyWithdrawAc.setText("已选运费" + selectMoney + "元");
        } else {
            tvBalanceMoneyWithdrawAc.setText("可提现金额" + availableAmount + "元");
        }
        tvTipWithdrawAc.setVisibility(isContainZhihui || isContainYunyou ? View.VISIBLE : View.GONE);
        // The password panel and the Alipay consent panel stay hidden until onClick shows them.
        alipayInfoLayout.setVisibility(View.GONE);
        alipayChooseOneLayout.setVisibility(View.GONE);
        rlPswWithdrawAc.setVisibility(View.GONE);
        aliPaySendLayout.setVisibility(View.GONE);
        // The bank card is the default payout account.
        chooseAccount(false);

        tvAllMoneyWithdrawAc.setOnClickListener(this);
        btnWithdrawWithdrawAc.setOnClickListener(this);
        ivCloseWithdrawAc.setOnClickListener(this);
        tvForgetPswWithdrawAc.setOnClickListener(this);
        aliPayChoose.setOnClickListener(this);
        bankCardChoose.setOnClickListener(this);
        btnAliPaySendClose.setOnClickListener(this);
        btnAlipayAgree.setOnClickListener(this);
        btnAlipayUnAgree.setOnClickListener(this);
        // 6位交易密码输满即提交
        pswWithdrawAc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field, as onClick and a failed reply both do, drops the length to
                // 0. Only a freshly typed sixth digit submits.
                if (s.length() == 6) {
                    doRequest(3022);
                }
            }
        });
    }

    @Override
    public void initValues() {
    }

    /**
     * Keeps isAlipay, the selected state of both choose buttons and their captions in step; every
     * account switch goes through here.
     */
    private void chooseAccount(boolean alipay) {
        isAlipay = alipay;
        aliPayChoose.setSelected(alipay);
        bankCardChoose.setSelected(!alipay);
        aliPayChoose.setText(alipay ? "已选择" : "选择");
        bankCardChoose.setText(alipay ? "选择" : "已选择");
    }

    @Override
    public void doRequest(int requestCode, Object... objects) {
        switch (requestCode) {
            case 3022://提现
                // This progress dialog is closed by disDialog, both in onSuccess for 3022 and in
                // onError.
                showDialog();
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("token", SPUtils.get(mContext, "token", ""));
                mMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Password and amount are read from the views at send time, so the amount is
                // whatever the field holds when the sixth digit is typed.
                mMap.put("password", pswWithdrawAc.getText().toString().trim());
                mMap.put("amount", etWithdrawMoneyWithdrawAc.getText().toString().trim());
                mMap.put("withdraw_type", isAlipay ? "alipay" : "bank");
                // "" when no card was passed in.
                mMap.put("acct_id", bindCardData == null ? "" : bindCardData.getAcct_id());
                mMap.put("isWithdrawByOrder", isWithdrawByOrder);
                mMap.put("dispatch_ids", withdrawIdStr);
                mMap.put("serial_numbers", serialNumberStr);
                mMap.put("order_ids", orderIdStr);
                if (qysx != -1) {
                    mMap.put("qysx", qysx);
                }
                mMap.put("current_bank", currentBank);
                List<File> mFiles = new ArrayList<>();
                BLogUtils.e(TAG, "sendWithdraw amount=" + mMap.get("amount") + ",ids=" + withdrawIdStr);
                // requestCode serves as the tag string and as the code handed back to
                // httpCallBack, which routes the reply by it.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/znsk_app/withdrawals.htm", mMap, mFiles, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * One callback serves every request; onSuccess switches on the code that doRequest passed.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String json) {
            switch (code) {
                case 3022://提现
                    // The dialog closes before parsing, so a malformed reply still removes it.
                    disDialog();
                    BLogUtils.e(TAG, "getWithdrawJson = " + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The server's msg is shown for both success and failure.
                        ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        // Only state 200 counts as success; the 804 event is posted before finish.
                        if (jsonObject.getInt("state") == 200) {
                            EventBus.getDefault().post(new MessageEvent(804));
                            finish();
                        } else {
                            // 密码错误等：清空密码重新输入
                            pswWithdrawAc.setText("");
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or lacks msg or state, only prints the stack
                        // trace. The dialog is already gone and the screen stays open.
                        e.printStackTrace();
                    }
                    break;
                // No request here sends 1202. This branch handles a 1202 reply delivered to this
                // same callback, which is also handed to dealWithError below, and stores the login
                // data on state 200.
                case 1202://登录
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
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
        public void onError(int code, String json, int i0) {
            // Closes the dialog, then leaves the rest to UserLoginUtil.dealWithError, passing this
            // callback along.
            super.onError(code, json, i0);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + json + ",requestCode=" + code + "errorCode," + i0);
            UserLoginUtil.dealWithError(NewWithdrawActivity.this, mContext, code, json, i0, httpCallBack);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_allMoney_withdrawAc://全部提现
                // Copies the balance text as-is; it is validated only when the withdraw button is
                // pressed.
                etWithdrawMoneyWithdrawAc.setText(availableAmount);
                break;
            case R.id.btn_withdraw_withdrawAc:
                String money = etWithdrawMoneyWithdrawAc.getText().toString().trim();
                // toMoney returns null for text that is not a number, e.g. "" or "1,5", so both
                // results must be checked for null.
                BigDecimal amount = toMoney(money), available = toMoney(availableAmount);
                // Rejects empty, non-numeric, zero and negative amounts; "0.00" compares equal to
                // ZERO and is refused.
                if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
                    ToastUtils.show(mContext, "请输入正确的提现金额", 1500);
                    break;
                }
                // The cap applies only in amount mode and only when availableAmount parses. Amount
                // 120 against "100.00" is refused; against "" it passes.
                if (!isWithdrawByOrder && available != null && amount.compareTo(available) > 0) {
                    ToastUtils.show(mContext, "提现金额不能大于可提现金额", 1500);
                    break;
                }
                // A bound card is required only on the bank path; Alipay can go on without one.
                if (!isAlipay && bindCardData == null) {
                    ToastUtils.show(mContext, "请先绑定提现账户", 1500);
                    break;
                }
                // Clearing first fires the watcher at length 0, which does not submit, so the next
                // six digits start from an empty field.
                pswWithdrawAc.setText("");
                tvTitleWithdrawAc.setText("请输入交易密码");
                rlPswWithdrawAc.setVisibility(View.VISIBLE);
                pswWithdrawAc.requestFocus();
                break;
            case R.id.iv_close_withdrawAc:
                // Hiding the panel keeps the typed digits; the next press of the withdraw button
                // clears them.
                rlPswWithdrawAc.setVisibility(View.GONE);
                break;
            case R.id.tv_forgetPsw_withdrawAc:
                Intent mIntent = new Intent(mContext, SettingWithdrawPswActivity.class);
                // Opens the password screen in reset mode.
                mIntent.putExtra("isResetPsw", true);
                startActivityForResult(mIntent, TYPE_RESET_PWD);
                break;
            case R.id.aliPayChoose:
                // This only opens the consent panel; the account switches to Alipay only through
                // btnAlipayAgree.
                aliPaySendLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnAlipayAgree:
                aliPaySendLayout.setVisibility(View.GONE);
                chooseAccount(true);
                break;
            case R.id.btnAliPaySendClose:
            // Closing or declining keeps the account that was already selected.
            case R.id.btnAlipayUnAgree:
                aliPaySendLayout.setVisibility(View.GONE);
                break;
            case R.id.bankCardChoose:
                chooseAccount(false);
                break;
            default:
                break;
        }
    }

    /**
     * BigDecimal keeps values such as "0.1" exact in the comparisons in onClick. The String
     * constructor throws NumberFormatException on text like "" or "12a", which is mapped to null
     * here.
     */
    private BigDecimal toMoney(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onClickable(int i) {
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // isDestroyed exists only from API 17, so older devices skip the check. On a destroyed
        // activity the dismissal is skipped.
        if (Build.VERSION.SDK_INT >= 17 && ((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is still null if initParameters never ran.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }
}
