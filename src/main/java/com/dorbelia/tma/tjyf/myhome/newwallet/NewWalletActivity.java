/*
 * Screen that loads two sets of account data from the server and sends the user on to the
 * withdraw, card, password, statement, help and recharge screens. Each start triggers a
 * pull-to-refresh. Its listener picks requests by the stored user role: roles 6, 60 and 10 first
 * fetch remittance info (3040), whose success chains the balance query (30021), while other roles
 * query the balance directly. The 30041 card list and the jzb permission (3001) and card (3004)
 * queries run alongside, and 3001 may chain the jzb balance (3002). All responses land in one
 * shared callback that writes the flags and fields the click handler later checks, such as
 * isSetPsw, isBindCard, isWithdrawByOrder, bindCardData and qysx. An EventBus event of type 803
 * reruns the same refresh.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.doublewave.DoubleWaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.NewCardListActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity.NewCardData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.NewDealListActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.NewWithdrawActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.WithdrawListActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw.ChangeWithdrawPswActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw.SettingWithdrawPswActivity;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BindCardData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

//新钱包
public class NewWalletActivity extends BaseActivity {
    /**
     * Set to this activity in initParameters and cast back to Activity by doRequest and disDialog,
     * so initParameters must run before initViews reads resources through it and before any
     * request is sent.
     */
    private Context mContext;
    private String TAG = "NewWalletActivity";
    //见证宝
    private boolean isOpenWalletOld = false;
    private boolean isSetPswOld = false;
    /**
     * Becomes true once a 3004 response lists at least one card; nothing in this class sets it
     * back to false.
     */
    private boolean isBindCardOld = false;
    //智能货运
    private boolean isSetPsw = false;
    /**
     * Set by each successful 30041: true when the card list has at least one entry, false when it
     * is empty or null.
     */
    private boolean isBindCard = false;
    private boolean isRefresh = false;//是否主动刷新
    /**
     * Taken from the 3004 response, then replaced by the launching intent's idType and idCode
     * extras when that response lists a card.
     */
    private String idType = "";
    private String idCode = "";
    private String userId = "";

    /**
     * Starts as an empty object, so the withdraw intents always carry a non-null card extra; each
     * 30041 success replaces it with the first card or a fresh empty one.
     */
    private NewCardData bindCardData = new NewCardData();
    /**
     * SubAccBalance text from the last successful 30021, shown in tvAllMoneyWalletFrag; onError
     * writes it back to that label for error codes 3001 and 3002.
     */
    private String allMoney = "";
    private String allOldMoney = "";//原见证宝余额
    /**
     * Defaults to true, which sends withdrawals through the order list; a 30021 response with
     * withdraw_flag "1" switches both withdraw paths to the direct withdraw screen.
     */
    private boolean isWithdrawByOrder = true;//是否按订单提现
    /**
     * Replaced by the map array of each successful 3040. Its first entry supplies the default
     * qysx, and the company action sheet lists each entry's account name in this order.
     */
    private ArrayList<SourceCompanyData> sourceCompanyList = new ArrayList<>();
    /**
     * -1 means no value: requests 3040 and 30021 add qysx to their form only when it differs from
     * -1. The refresh path for roles other than 6, 60 and 10 resets it to -1 before querying the
     * balance.
     */
    private int qysx = -1;//企业属性
    private int sh_state;//审核状态

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.stv_detail_walletFrag)
    SuperTextView stvDetailWalletFrag;
    @BindView(R.id.stv_transform_walletFrag)
    SuperTextView stvTransformWalletFrag;
    @BindView(R.id.stv_property_walletFrag)
    SuperTextView stvPropertyWalletFrag;
    @BindView(R.id.stv_oilCard_walletFrag)
    SuperTextView stvOilCardWalletFrag;
    @BindView(R.id.stv_account_walletFrag)
    SuperTextView stvAccountWalletFrag;
    TextView tvAllMoneyWalletFrag;
    @BindView(R.id.tv_title_tip2_walletAc)
    TextView tvTitleTip2WalletAc;
    @BindView(R.id.tv_content1_tip2_walletAc)
    TextView tvContent1Tip2WalletAc;
    @BindView(R.id.tv_content2_tip2_walletAc)
    TextView tvContent2Tip2WalletAc;
    /**
     * Also unannotated and looked up in initViews; the 3002 success writes the jzb balance into
     * it.
     */
    private TextView tvContent3Tip2WalletAc;
    @BindView(R.id.tv_content4_tip2_walletAc)
    TextView tvContent4Tip2WalletAc;
    @BindView(R.id.iv_close_walletAc)
    ImageView ivCloseWalletAc;
    @BindView(R.id.btn_withdraw_walletAc)
    Button btnWithdrawWalletAc;
    @BindView(R.id.gif_walletAc)
    GifImageView gifWalletAc;
    @BindView(R.id.jzb_money)
    TextView jzbMoney;
    @BindView(R.id.jzb_money_layout)
    LinearLayout jzbMoneyLayout;
    @BindView(R.id.jzb_money_withdraw)
    TextView jzbMoneyWithdraw;
    @BindView(R.id.rl_tip_withdraw_walletAc)
    RelativeLayout rlTipWithdrawWalletAc;
    @BindView(R.id.wv_walletAc)
    DoubleWaveView wvWalletAc;
    @BindView(R.id.rl_head_walletAc)
    RelativeLayout rlHeadWalletAc;
    @BindView(R.id.monthFreight)
    TextView monthFreight;
    @BindView(R.id.monthFreightTip)
    TextView monthFreightTip;
    @BindView(R.id.monthWithDraw)
    TextView monthWithDraw;
    @BindView(R.id.availableAmount)
    TextView availableAmount;
    @BindView(R.id.availableAmountTip)
    TextView availableAmountTip;
    @BindView(R.id.stv_detail_solutions)
    SuperTextView stvDetailSolutions;
    @BindView(R.id.stv_password_walletFrag)
    SuperTextView stvPasswordWalletFrag;
    @BindView(R.id.wallet_withdraw)
    TextView walletWithdraw;
    @BindView(R.id.srl_walletAc)
    SmartRefreshLayout srlWalletAc;
    @BindView(R.id.ll_all_walletAc)
    LinearLayout llAllWalletAc;
    @BindView(R.id.wallet_recharge)
    TextView walletRecharge;
    @BindView(R.id.recharge_account_name)
    TextView rechargeAccountName;
    @BindView(R.id.recharge_bank_name)
    TextView rechargeBankName;
    @BindView(R.id.recharge_account_number)
    TextView rechargeAccountNumber;
    @BindView(R.id.recharge_account_number_copy)
    Button rechargeAccountNumberCopy;
    @BindView(R.id.recharge_company_name)
    TextView rechargeCompanyName;
    @BindView(R.id.recharge_btn_cancel)
    TextView rechargeBtnCancel;
    @BindView(R.id.recharge_layout)
    RelativeLayout rechargeLayout;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    @BindView(R.id.source_company)
    TextView sourceCompany;
    @BindView(R.id.source_company_change)
    TextView sourceCompanyChange;
    @BindView(R.id.source_company_layout)
    LinearLayout sourceCompanyLayout;
    // ButterKnife 解绑
    private Unbinder unbinder;
    /**
     * Used only by goSolutionToWalletProblems to open the help document.
     */
    private Intent mIntent;

    //初始化参数
    @Override
    public void initParameters() {
        // The layout must be in place before ButterKnife.bind, which finds each @BindView id in
        // the current content view.
        setContentView(R.layout.activity_new_wallet);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // Guarded so the same subscriber is not registered twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //初始化控件布局
    @Override
    public void initViews() {
        // Reads resources through mContext, so initParameters has to have run first.
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_wallet));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both views have no binding annotation; the null checks on tvAllMoneyWalletFrag in the
        // callback rely on this lookup having run.
        tvContent3Tip2WalletAc = findViewById(R.id.tv_content3_tip2_walletAc);
        tvAllMoneyWalletFrag = findViewById(R.id.tv_allMoney_walletFrag);
        // Show animation: moves the view from -1 times its own height, fully above its place, down
        // to 0 over 500 ms, with no horizontal move.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        // Hide animation takes the reverse path, from 0 to -1 heights; onClick sets the view GONE
        // straight after starting it.
        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
    }

    //初始化数据变量
    @Override
    public void initValues() {
        // Each listed view shares the activity's onClick, which switches on the view id; a view
        // not registered here never reaches that switch.
        stvDetailWalletFrag.setOnClickListener(this);
        stvTransformWalletFrag.setOnClickListener(this);
        stvAccountWalletFrag.setOnClickListener(this);
        stvDetailSolutions.setOnClickListener(this);
        stvPasswordWalletFrag.setOnClickListener(this);
        walletWithdraw.setOnClickListener(this);
        btnWithdrawWalletAc.setOnClickListener(this);
        ivCloseWalletAc.setOnClickListener(this);
        jzbMoneyWithdraw.setOnClickListener(this);
        walletRecharge.setOnClickListener(this);
        sourceCompanyChange.setOnClickListener(this);
        rechargeAccountNumberCopy.setOnClickListener(this);
        rechargeBtnCancel.setOnClickListener(this);
        // Runs for manual pulls, for autoRefresh from onStart and for event 803. Only the 3040 and
        // 30021 requests show the progress dialog.
        srlWalletAc.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // The role comes from shared preferences with -1 as the default, so a missing role
                // takes the else branch.
                int userRole = (int) SPUtils.get(mContext, "user_role_id", -1);
                BLogUtils.e(TAG, "user_role_id=" + userRole);
                // Roles 6, 60 and 10 share one path. Their balance query is chained from the 3040
                // success, so the first source company's qysx is already set when 30021 is built.
                if (userRole == 6 || userRole == 60) {
                    doRequest(3040);//充值汇款信息
                } else if (userRole == 10) {
                    doRequest(3040);//充值汇款信息
                } else {
                    // Reset so the direct balance query carries no qysx; a value left from an
                    // earlier 3040 would otherwise be sent with it.
                    qysx = -1;
                    doRequest(30021);//余额账户内查询
                }
                // These three run on every refresh regardless of role. Since onSuccess calls
                // finishRefresh for every request code, the first success of any request ends the
                // spinner.
                doRequest(30041);//绑卡列表查询
                doRequest(3001);//见证宝钱包权限信息查询
                doRequest(3004);//见证宝绑定的银行卡列表
            }
        });
    }

    //进入页面就刷新
    @Override
    protected void onStart() {
        super.onStart();
        // Cleared before autoRefresh, whose listener sets it back to true.
        isRefresh = false;
        // Runs on every return to the screen, so balances, cards and the password flag reload
        // after a withdraw, card or password screen closes.
        srlWalletAc.autoRefresh();//自动刷新
    }

    //网络请求
    @Override
    @SuppressWarnings("all")
    public void doRequest(int requestCode, Object... objs) {
        // Each call builds a fresh client and parameter map. The request code is passed both as a
        // string and as an int, together with httpCallBack, so onSuccess can switch on it.
        OkHttpUtils okHttpUtils = new OkHttpUtils();
        HashMap paramsMap = new HashMap<>();
        // Stays empty; no request here uploads files.
        ArrayList fileList = new ArrayList<>();
        // Built only for logging; the form post sends paramsMap itself.
        String requestJson = "";
        // Shared base for the jzb endpoints; the 30041, 30021 and 3040 cases write their full
        // address inline.
        String basePath = "https://www.wallet-app.example";
        switch (requestCode) {
            case 3001://见证宝钱包权限信息查询
                // Token and device id form the common pair sent with every request in this switch.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                requestJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "jzbAccountInfoJson=" + requestJson);
                okHttpUtils.postFormContext(requestCode + "", basePath + "/api/pay_app/memberWalletPermissions.htm"
                        , paramsMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3002://会员余额查询（交易——展示与隐藏该界面）
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Model.CUST_ACCTID is set by the 3001 callback right before it issues this
                // request, so in this class 3002 goes out only after a 3001 success for an open
                // member.
                paramsMap.put("custAcctId", Model.CUST_ACCTID);
                paramsMap.put("selectFlag", "2");
                requestJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "jzbBalanceJson=" + requestJson);
                okHttpUtils.postFormContext(requestCode + "", basePath + "/api/pay_app/memberBalanceQuery.htm"
                        , paramsMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3004://绑定的银行卡(见证宝)
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("roleFlag", "user");
                paramsMap.put("bindingFlag", "success");
                requestJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "jzbCardListJson=" + requestJson);
                okHttpUtils.postFormContext(requestCode + "", basePath + "/api/pay_app/memberBindingBankCardList.htm"
                        , paramsMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            //智能货运
            case 30041://绑定的银行卡(余付支付-智能货运)
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                requestJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "znskCardListJson=" + requestJson);
                okHttpUtils.postFormContext(requestCode + "", "https://www.wallet-app.example/api/znsk_app/queryZnskBankCardByUserId.htm"
                        , paramsMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 30021://余付支付余额(余付支付-智能货运)
                // Opens the progress dialog; the 30021 success and onError close it.
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("userId", (String) SPUtils.get(mContext, "user_id", ""));
                // Added only when a company has been chosen; it goes into the map as a number,
                // unlike the string values.
                if (qysx != -1) {
                    paramsMap.put("qysx", qysx);
                }
                requestJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "znskBalanceJson=" + requestJson);
                okHttpUtils.postFormContext(requestCode + "", "https://www.wallet-app.example/api/znsk_app/subAccountBalanceQuery.htm"
                        , paramsMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3040://充值汇款信息
                // The 3040 success closes this dialog before chaining 30021, which shows it again.
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                if (qysx != -1) {
                    paramsMap.put("qysx", qysx);
                }
                requestJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "rechargeInfoJson=" + requestJson);
                okHttpUtils.postFormContext(requestCode + "", "https://www.wallet-app.example/api/select/getRemittanceInfo.htm"
                        , paramsMap, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    //银行卡号加空格
    public String addblankinmiddle(String str) {
        // Splits the string into blocks of four. The space count is length / 4, minus one when
        // length is an exact multiple of 4, so no space ends the result; strings of four or fewer
        // characters come back as they were.
        int blankCount = 0;//需要加的多少个空格
        int length = str.length();
        if (length <= 4) {//输入的<=4位，不需要加空格
            blankCount = 0;
        } else {
            // Example: 10 digits give 10 / 4 = 2 spaces, 9 digits give 2, 8 digits give 8 / 4 - 1
            // = 1.
            if (length % 4 > 0) {
                blankCount = length / 4;
            } else {//输入的正好是4的倍数位，则最后不需要多加一个空格
                blankCount = str.length() / 4 - 1;
            }
        }
        if (blankCount > 0) {
            //字符串遍历
            for (int i = 0; i < blankCount; i++) {
                // Each space already inserted shifts later positions right by one, hence the + i
                // offsets; length + i is the current string length. Tracing 10 digits: i = 0
                // splits at 4 giving 1234 567890 (11 chars), i = 1 splits at 8 + 1 = 9 giving 1234
                // 5678 90.
                int blankLocation = (i + 1) * 4;
                str = str.substring(0, blankLocation + i) + " " + str.substring(blankLocation + i, length + i);
            }
        } else {
            BLogUtils.e(TAG, "输入的字符串不多于4位，不需要添加空格");
        }
        return str;
    }

    //接受EventBus事件
    public void onEvent(MessageEvent messageEvent) {
        // EventBus of this package finds subscriber methods by the name onEvent, so the name must
        // stay. Only type 803 is handled; other types fall through.
        switch (messageEvent.getType()) {
            case 803://接受了钱包刷新通知
                BLogUtils.e(TAG, "接受了到了钱包刷新通知");
                // Reruns the whole refresh, the same as a manual pull.
                srlWalletAc.autoRefresh();
                break;
        }
    }

    //解绑
    @Override
    public void releaseOnDestroy() {
        // The null check covers a destroy that happens before initParameters has bound the views.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    // 选择票源公司
    public void showSourceCompany() {
        // Does nothing when no 3040 response has filled the list yet, or when parsing gave null.
        if (sourceCompanyList != null && sourceCompanyList.size() > 0) {
            String str[] = new String[sourceCompanyList.size()];
            for (int i = 0; i < sourceCompanyList.size(); i++) {
                str[i] = sourceCompanyList.get(i).getAccount_name();
            }
            // Action sheet with no title or message, a cancel button and one item per company in
            // list order, so position maps straight back into sourceCompanyList.
            new AlertView(null, null, "取消", null, str, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    BLogUtils.e(TAG, "position=" + position);
                    // A position of -1 is skipped. For a real pick, the company's qysx is sent in
                    // a new 3040 request, whose success then chains the balance query.
                    if (position != -1) {
                        qysx = sourceCompanyList.get(position).getQysx();
                        doRequest(3040);
                    }
                }
            }).show();
        }
    }

    // 复制内容到剪切板
    private void copyText(String content) {
        // Puts the text on the system clipboard as a plain-text clip labeled text, then confirms
        // with a 1.5 second toast.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", content);
        cmb.setPrimaryClip(clip);
        if (cmb.hasPrimaryClip()) {
            cmb.getPrimaryClip().getItemAt(0).getText();
        }
        ToastUtils.show(mContext, "复制成功", 1500);
    }

    //点击事件
    @Override
    public void onClick(View view) {
        // Each case opens its target screen with extras. The two withdraw cases run the same
        // checks in order, password first and then a bound card, and toast and return at the first
        // one that fails.
        Intent intent;
        switch (view.getId()) {
            // Tapping close on the tip panel also goes on to withdrawal once both checks pass; the
            // panel is hidden on every path through this case.
            case R.id.iv_close_walletAc://关闭智能货运未设置密码或没有绑卡的弹窗
                if (!isSetPsw) {
                    ToastUtils.show(mContext, "请先设置提现密码", 1500);
                    rlTipWithdrawWalletAc.setVisibility(View.GONE);
                    return;
                }
                if (!isBindCard) {
                    ToastUtils.show(mContext, "请先绑定提现账户", 1500);
                    rlTipWithdrawWalletAc.setVisibility(View.GONE);
                    return;
                }
                rlTipWithdrawWalletAc.setVisibility(View.GONE);
                // Reached when the last 30021 gave withdraw_flag "1": the withdraw screen opens
                // with an empty amount and empty order ids, plus the current card and qysx.
                if (!isWithdrawByOrder) {//直接单个提现
                    intent = new Intent(mContext, NewWithdrawActivity.class);
                    intent.putExtra("bindCardData", bindCardData);
                    intent.putExtra("selectMoney", "");//没有提现的指定运单
                    intent.putExtra("withdrawIdStr", "");//没有提现的运单id
                    intent.putExtra("isWithdrawByOrder", false);//是否按照运单提现，false不是根据运单提现，true是根据运单提现
                    intent.putExtra("qysx", qysx);
                    startActivity(intent);
                    break;
                }
                // Default path: orders are chosen first in WithdrawListActivity, which receives
                // only the card.
                intent = new Intent(mContext, WithdrawListActivity.class);
                intent.putExtra("bindCardData", bindCardData);
                startActivity(intent);
                break;
            case R.id.stv_detail_walletFrag://交易明细
                intent = new Intent(mContext, NewDealListActivity.class);
                startActivity(intent);
                break;
            case R.id.stv_account_walletFrag://银行卡账户
                intent = new Intent(mContext, NewCardListActivity.class);
                intent.putExtra("pageTag", "wallet");
                // The card screen receives whether a withdraw password exists.
                intent.putExtra("isSetPsw", isSetPsw);
                startActivity(intent);
                break;
            case R.id.stv_password_walletFrag://设置提现密码、修改提现密码
                // Chooses change or first-time setup from the last 30021 result; before any 30021
                // success isSetPsw is false, so setup opens.
                if (isSetPsw) {
                    intent = new Intent(mContext, ChangeWithdrawPswActivity.class);
                } else {
                    intent = new Intent(mContext, SettingWithdrawPswActivity.class);
                }
                startActivity(intent);
                break;
            // Same flow as the close-tip case, except that a failed check leaves the tip panel as
            // it is.
            case R.id.wallet_withdraw://新版的提现按钮
                if (!isSetPsw) {
                    ToastUtils.show(mContext, "请先设置提现密码", 1500);
                    return;
                }
                if (!isBindCard) {
                    ToastUtils.show(mContext, "请先绑定提现账户", 1500);
                    return;
                }
                rlTipWithdrawWalletAc.setVisibility(View.GONE);
                if (!isWithdrawByOrder) {//直接单个提现
                    intent = new Intent(mContext, NewWithdrawActivity.class);
                    intent.putExtra("bindCardData", bindCardData);
                    intent.putExtra("selectMoney", "");//没有提现的指定运单
                    intent.putExtra("withdrawIdStr", "");//没有提现的运单id
                    intent.putExtra("isWithdrawByOrder", false);//是否按照运单提现，false不是根据运单提现，true是根据运单提现
                    intent.putExtra("qysx", qysx);
                    startActivity(intent);
                    break;
                }
                intent = new Intent(mContext, WithdrawListActivity.class);
                intent.putExtra("bindCardData", bindCardData);
                startActivity(intent);
                break;
            case R.id.stv_detail_solutions://解决方案--wallet_problems
                goSolutionToWalletProblems();
                break;
            case R.id.wallet_recharge://充值
                // Starts the slide-in and then shows the panel.
                rechargeLayout.startAnimation(mShowAction);
                rechargeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.recharge_btn_cancel://取消
                rechargeLayout.startAnimation(mHiddenAction);
                rechargeLayout.setVisibility(View.GONE);
                break;
            case R.id.recharge_account_number_copy://复制账号
                // Copies the shown number with outer whitespace trimmed; the inner spaces added by
                // addblankinmiddle stay in the copied text.
                copyText(rechargeAccountNumber.getText().toString().trim());
                break;
            case R.id.source_company_change://更换票源公司
                showSourceCompany();
                break;
        }
    }

    //请求回调
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultJson) {
            // Every success, whatever its code, ends the refresh indicator; the null check covers
            // a response that arrives after the views are unbound.
            if (srlWalletAc != null) {
                srlWalletAc.finishRefresh();
            }
            switch (requestCode) {
                // doRequest has no 1202 case. On state 200 the raw response is stored through
                // UserLoginUtil.saveLoginInfo; a msg containing TimeOut gets a fixed timeout
                // toast, and any other msg is shown as it is.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + resultJson);
                    try {
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultJson);
                        } else if (resultObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3001://见证宝钱包权限信息查询
                    try {
                        BLogUtils.e(TAG, "jzbAccountInfoSuccess = " + resultJson);
                        JSONObject resultObject = new JSONObject(resultJson);
                        // The jzb balance row is hidden on every parsed 3001 response, before the
                        // state check.
                        if (jzbMoneyLayout != null) {
                            jzbMoneyLayout.setVisibility(View.GONE);
                        }
                        if (resultObject.getInt("state") == 200) {
                            JSONObject resultDataObject = resultObject.getJSONObject("datas");
                            isOpenWalletOld = resultDataObject.getBoolean("isOpenMember");
                            isSetPswOld = resultDataObject.getBoolean("ispayPwd");
                            sh_state = resultDataObject.getInt("shState");
                            userId = resultDataObject.getString("userId");
                            // Only an open member has an account number. It is stored in
                            // Model.CUST_ACCTID for the 3002 request issued next.
                            if (isOpenWalletOld) {//是否开通见证宝钱包
                                Model.CUST_ACCTID = resultDataObject.getString("pay_account_number");//会员ID
                                doRequest(3002);
                            }
                        } else {
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3002://会员余额查询（交易——展示与隐藏该界面）
                    // Stops early when the views are already unbound.
                    if (jzbMoney == null) {
                        break;
                    }
                    try {
                        BLogUtils.e(TAG, "jzbBalanceSuccess = " + resultJson);
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {
                            JSONObject resultDataObject;
                            JSONArray jsonArray = new JSONArray();
                            // Only the first element of datas is read; an empty array makes get(0)
                            // throw JSONException, which the catch logs.
                            resultDataObject = (JSONObject) resultObject.getJSONArray("datas").get(0);
                            allOldMoney = resultDataObject.getString("totalBalance");
                            // The texts change only for a positive balance; for example "0.00"
                            // parses to 0 and leaves them as they were.
                            if (!StringUtils.isEmpty(allOldMoney) && Double.parseDouble(allOldMoney) > 0) {
                                tvContent3Tip2WalletAc.setText(allOldMoney + " 元");
                                jzbMoney.setText("见证宝余额：" + allOldMoney + "元，点击");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3004://绑定的银行卡(见证宝)
                    try {
                        BLogUtils.e(TAG, "jzbCardListSuccess = " + resultJson);
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {
                            JSONObject resultDataObject = resultObject.getJSONObject("datas");
                            // id_code and id_type come from the outer datas; the card rows sit in
                            // a nested datas object as a JSON string that fastjson parses into
                            // BindCardData.
                            idCode = resultDataObject.getString("id_code");
                            idType = resultDataObject.getString("id_type");
                            String jsonStr = resultDataObject.getJSONObject("datas").getString("rows");
                            ArrayList<BindCardData> jzbBindCardDataList = new ArrayList<>();
                            jzbBindCardDataList = (ArrayList<BindCardData>) JSON.parseArray(jsonStr, BindCardData.class);
                            if (jzbBindCardDataList != null && jzbBindCardDataList.size() > 0) {
                                isBindCardOld = true;//是否绑定银行卡
                                idCode = getIntent().getStringExtra("idCode");
                                idType = getIntent().getStringExtra("idType");
                            }
                        } else {
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3040://充值汇款信息
                    // Closes the dialog before the unbind check, so it is dismissed even when the
                    // views are gone.
                    disDialog();
                    if (rechargeAccountName == null) {
                        break;
                    }
                    try {
                        BLogUtils.e(TAG, "rechargeInfoSuccess=" + resultJson);
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {
                            JSONObject resultDataObject = resultObject.getJSONObject("datas");
                            rechargeAccountName.setText("开户名称：" + resultDataObject.getString("account_name"));
                            rechargeBankName.setText("开户银行：" + resultDataObject.getString("bank"));
                            // The account number is shown with a space after every four
                            // characters; for example 16 digits become four groups.
                            rechargeAccountNumber.setText(addblankinmiddle(resultDataObject.getString("account")));
                            rechargeCompanyName.setText(resultDataObject.getString("company_name") + ",");
                            // map sits at the top level next to datas; its entries become the
                            // source company list.
                            JSONArray mapDataArray = resultObject.getJSONArray("map");
                            sourceCompanyList = JsonUtil.getListBean(mapDataArray.toString(), SourceCompanyData.class);
                            if (sourceCompanyList != null && sourceCompanyList.size() > 0) {
                                // The first company becomes the current one on every success,
                                // replacing any earlier pick.
                                qysx = sourceCompanyList.get(0).getQysx();
                                sourceCompany.setText("票源公司：" + sourceCompanyList.get(0).getAccount_name());
                                // The company row and the recharge button are shown only when the
                                // top-level obj equals "1"; with an empty company list both keep
                                // their last visibility.
                                sourceCompanyLayout.setVisibility("1".equals(resultObject.getString("obj")) ? View.VISIBLE : View.GONE);
                                walletRecharge.setVisibility("1".equals(resultObject.getString("obj")) ? View.VISIBLE : View.GONE);
                            }
                            // Chained after qysx is set above, so the balance query carries that
                            // company.
                            doRequest(30021);//余付支付余额
                        } else {
                            // On failure, a list from an earlier success is kept and its first
                            // entry restored; with no list, qysx goes back to -1 and a dash is
                            // shown.
                            if (sourceCompanyList != null && sourceCompanyList.size() > 0) {
                                qysx = sourceCompanyList.get(0).getQysx();
                                sourceCompany.setText("票源公司：" + sourceCompanyList.get(0).getAccount_name());
                            } else {
                                qysx = -1;
                                sourceCompany.setText("票源公司：-");
                            }
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 30041://绑定的银行卡(余付支付-智能货运)
                    try {
                        BLogUtils.e(TAG, "znskCardListSuccess=" + resultJson);
                        JSONObject resultObject = new JSONObject(resultJson);
                        if (resultObject.getInt("state") == 200) {
                            ArrayList<NewCardData> newCardDataList = new ArrayList<>();
                            // datas is parsed as an array of NewCardData; fastjson can return null
                            // here, which the check below treats like an empty list.
                            newCardDataList = (ArrayList<NewCardData>) JSON.parseArray(resultObject.getString("datas"), NewCardData.class);
                            // A null list is logged as size 0.
                            BLogUtils.e(TAG, "newCardDataList" + (newCardDataList == null ? 0 : newCardDataList.size()));
                            if (newCardDataList != null && newCardDataList.size() > 0) {
                                // Only the first card is passed to withdrawals. An empty list
                                // clears the bound state and the card.
                                bindCardData = newCardDataList.get(0);
                                isBindCard = true;
                            } else {
                                bindCardData = new NewCardData();
                                isBindCard = false;
                            }
                        } else {
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 30021://余付支付余额--查询可用资金量、本月运费汇总、本月提现
                    disDialog();
                    try {
                        BLogUtils.e(TAG, "znskBalanceSuccess = " + resultJson);
                        JSONObject resultObject = new JSONObject(resultJson);
                        // obj is read before the state check, so a response without it goes
                        // straight to the catch with no toast.
                        JSONObject resultDataObject = resultObject.getJSONObject("obj");
                        if (resultObject.getInt("state") == 200) {
                            //withdraw_flag 为1时不按运单提现
                            if (resultDataObject.has("withdraw_flag") && !resultDataObject.isNull("withdraw_flag")) {
                                isWithdrawByOrder = !"1".equals(resultDataObject.getString("withdraw_flag"));
                            } else {
                                isWithdrawByOrder = true;
                            }
                            // Stored for the total-balance label and for the onError path.
                            allMoney = resultDataObject.getString("SubAccBalance");//查询可用资金
                            if (resultDataObject.getString("if_password").equals("n")) {
                                isSetPsw = false;
                            }else {
                                isSetPsw = true;
                            }
                            // Each view is null-checked because the response can land after the
                            // views are unbound.
                            if (monthFreight != null) {
                                monthFreight.setText(resultDataObject.getString("cur_month_amount"));//本月运费汇总
                            }
                            if (availableAmount != null) {
                                availableAmount.setText(resultDataObject.getString("available_amount"));//可用资金量
                            }
                            if (monthWithDraw != null) {
                                monthWithDraw.setText(resultDataObject.getString("cur_month_tx_amount"));//本月提现
                            }
                            if (tvAllMoneyWalletFrag != null) {
                                tvAllMoneyWalletFrag.setText(allMoney);
                            }
                        } else {
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int errorCode, String requestCode, int requestPath) {
            // Dialog and spinner are closed first, so a failed request does not leave either
            // running.
            super.onError(errorCode, requestCode, requestPath);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (requestCode == null ? "" : requestCode.toString()) + ",requestCode=" + errorCode + "errorCode," + requestPath);
            if (srlWalletAc != null) {
                srlWalletAc.finishRefresh();
            }
            // For error codes 3001 and 3002 the total label is set back to allMoney, which stays
            // empty until a 30021 success.
            if (errorCode == 3001 || errorCode == 3002) {
                tvAllMoneyWalletFrag.setText(allMoney);
            }
            //超时和其他错误
            UserLoginUtil.dealWithError(NewWalletActivity.this, mContext, errorCode, requestCode, requestPath, httpCallBack);
        }
    };

    //钱包解决方案
    public void goSolutionToWalletProblems() {
        // Opens the help PDF in WebViewActivity. CommonUtils.getAssetPdfUrl turns the document
        // address into the load_url the web view receives, and the title comes from resources.
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = CommonUtils.getAssetPdfUrl(true, "https://files.wallet-app.example/Common/SolutionsToWalletProblems.pdf");
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_wallet_solutions));
        startActivity(mIntent);
    }

    //弹窗
    public void showDialog() {
        // Shows an empty message; the 3040 and 30021 success handlers, onError and onPause close
        // it through disDialog.
        ProgressUtil.showDialog(mContext, "");
    }

    //取消弹窗
    public void disDialog() {
        // mContext is this activity. isDestroyed needs API 17, so on older devices the dismiss
        // always runs.
        Activity activity = (Activity) mContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses TAG as the page name; onPause closes it with the matching end call.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any dialog still open from a pending request before the screen leaves the
        // foreground.
        disDialog();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClickable(int clickable) {

    }
}
