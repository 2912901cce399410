/*
 * Shows a wallet screen that queries several account services, fills a swipeable pager of
 * sub-account balance cards, and sends the user on to recharge, withdrawal, card-binding, password
 * and transaction pages. Each query issued here goes out through doRequest with a numeric code,
 * and the single httpCallBack switches on that same code to parse the JSON reply and update fields
 * and views. Some replies start further queries: 3001 leads to 3002, and 3040 leads to 30021.
 * onStart and a type-803 event both call requestData, so the page refetches each time it becomes
 * visible. The callback writes shared state (current card index, password and card flags,
 * withdrawal mode) that the click handlers read, and it also publishes some values to static
 * fields on Model.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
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
import com.dorbelia.tma.tjyf.myhome.newwallet.checkfreight.CheckFreightActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.NewCardListActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newbindcard.entity.NewCardData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.NewDealListActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.NewWithdrawActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.WithdrawListActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw.ChangeWithdrawPswActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.withdrawpsw.SettingWithdrawPswActivity;
import com.dorbelia.tma.tjyf.myhome.wallet.bindcard.entity.BindCardData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * initValues dereferences views such as toolbarTitle and refreshLayout, which only exist after
 * initViews has run ButterKnife.bind, so those two hooks must keep that order.
 */
public class WalletActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the MobclickAgent page name in onResume and onPause, so
     * changing it also changes the name under which the page is tracked.
     */
    private String TAG = "WalletActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btnSeeApplyList)
    TextView btnSeeApplyList;
    @BindView(R.id.accountBalance)
    TextView accountBalance;
    @BindView(R.id.btnDealList)
    SuperTextView btnDealList;
    @BindView(R.id.btnWithdraw)
    TextView btnWithdraw;
    @BindView(R.id.withdrawMoneyYes)
    TextView withdrawMoneyYes;
    @BindView(R.id.monthFreightTip)
    TextView monthFreightTip;
    @BindView(R.id.monthFreight)
    TextView monthFreight;
    @BindView(R.id.monthWithDraw)
    TextView monthWithDraw;
    @BindView(R.id.companySource)
    TextView companySource;
    @BindView(R.id.btnChangeSource)
    TextView btnChangeSource;
    @BindView(R.id.companySourceLayout)
    LinearLayout companySourceLayout;
    @BindView(R.id.btnCopyAccountNumber)
    TextView btnCopyAccountNumber;
    @BindView(R.id.rechargeBankImage)
    ImageView rechargeBankImage;
    @BindView(R.id.rechargeCompany)
    TextView rechargeCompany;
    @BindView(R.id.rechargeAccountName)
    TextView rechargeAccountName;
    @BindView(R.id.rechargeBank)
    TextView rechargeBank;
    @BindView(R.id.rechargeAccountNumber)
    TextView rechargeAccountNumber;
    @BindView(R.id.btnRechargeClose)
    TextView btnRechargeClose;
    @BindView(R.id.rechargeLayout)
    LinearLayout rechargeLayout;
    @BindView(R.id.btnWithdrawOld)
    TextView btnWithdrawOld;
    @BindView(R.id.withdrawOldMoney)
    TextView withdrawOldMoney;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.waveView)
    DoubleWaveView waveView;
    @BindView(R.id.withdrawTitle)
    TextView withdrawTitle;
    @BindView(R.id.withdrawClose)
    ImageView withdrawClose;
    @BindView(R.id.withdrawLayout)
    RelativeLayout withdrawLayout;
    @BindView(R.id.contract_freight_tip)
    TextView contractFreightTip;
    @BindView(R.id.btnConfirmBill)
    SuperTextView btnConfirmBill;
    @BindView(R.id.btnAccount)
    SuperTextView btnAccount;
    @BindView(R.id.walletRecycle)
    RecyclerView walletRecycle;
    @BindView(R.id.dotIndicator)
    CircleIndicator2 dotIndicator;
    @BindView(R.id.balanceByOrderLayout)
    RelativeLayout balanceByOrderLayout;
    @BindView(R.id.balanceByMoneyLayout)
    RelativeLayout balanceByMoneyLayout;
    @BindView(R.id.btnRecharge)
    TextView btnRecharge;
    @BindView(R.id.walletLeftTip)
    TextView walletLeftTip;
    @BindView(R.id.walletRightTip)
    TextView walletRightTip;
    @BindView(R.id.btnJzbBalance)
    SuperTextView btnJzbBalance;
    @BindView(R.id.btnPassword)
    SuperTextView btnPassword;
    @BindView(R.id.btnSolution)
    SuperTextView btnSolution;
    /**
     * Returned by ButterKnife.bind in initViews and released in releaseOnDestroy; it is null if
     * binding never happened, which is why releaseOnDestroy checks it.
     */
    private Unbinder unbinder;
    /**
     * Slide animations for the recharge panel, built once in initValues and started by the
     * btnRecharge and btnRechargeClose clicks.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;


    private Context mContext;
    private Intent mIntent;
    /**
     * Stays -1 until initValues reads it from SPUtils; roles 6, 60 and 10 get the recharge-total
     * label and figure, and every other value gets the income label.
     */
    int user_role_id = -1;
    /**
     * Filled from the "map" array of the 3040 reply and offered as choices in showSourceCompany;
     * an empty or null list makes that method refetch instead of showing a sheet.
     */
    private ArrayList<SourceCompanyData> sourceCompanyList = new ArrayList<>();
    /**
     * -1 means no company attribute is sent with queries 30021 and 3040; requestData resets it to
     * -1, and it is set from the picked company in showSourceCompany or from the first company in
     * a 3040 reply.
     */
    private int qysx = -1;
    /**
     * Set from the 30021 reply (if_password equal to "y"); it decides whether btnPassword opens
     * the change or the set-password page and blocks withdrawal while false.
     */
    private boolean isSetPsw = false;
    /**
     * Only the 30041 reply writes this, and only to true when at least one card comes back, so
     * once true it stays true for the life of the page.
     */
    private boolean isBindCard = false;
    /**
     * Lets the bind-card prompt appear at most once per page instance, even though requestData
     * reruns the card query on every onStart.
     */
    private boolean isFirstQueryCardList = true;
    /**
     * Shared by the bind-card prompt and the company action sheet; both listeners dismiss through
     * this field, so it always refers to the dialog most recently created.
     */
    AlertView alertView;
    /**
     * Chooses between the order-based and amount-based withdrawal pages and between the two
     * balance layouts; true unless the 30021 reply carries withdraw_flag "1".
     */
    private boolean isWithdrawByOrder = true;
    private String allMoney = "";
    /**
     * Starts as an empty object so the "bindCardData" extra passed to the withdrawal pages has a
     * value even before the card query answers; replaced by the first card returned by 30041.
     */
    private NewCardData bindCardData = new NewCardData();
    /**
     * These three flags and allOldMoney come from the 3001, 3002 and 3004 replies.
     */
    private boolean isOpenWalletOld = false;
    private boolean isSetPswOld = false;
    private boolean isBindCardOld = false;
    private String allOldMoney = "";
    /**
     * userId comes from the 3001 reply; idCode and idType come from the 3004 reply.
     */
    private String userId = "", idCode = "", idType = "";
    /**
     * Replaced wholesale on each successful 30021 reply; walletCurrentItem indexes into it, so
     * every reader checks that index against the current size first.
     */
    private ArrayList<WalletBalanceData> mBalanceList = new ArrayList<>();

    /**
     * One callback serves every request; the requestCode it receives is the id that was passed to
     * doRequest, so a new query needs a matching case both here and in doRequest.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String datas) {
            // Runs for every reply code, so the pull-to-refresh indicator stops on whichever of
            // the parallel replies started by requestData arrives first.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            switch (requestCode) {
                // Reply to the wallet-info query; this reply decides whether the balance query
                // 3002 is sent at all.
                case 3001:
                    BLogUtils.e(TAG, "jzbAccountInfoSuccess = " + datas);
                    try {
                        JSONObject obj = new JSONObject(datas);
                        if (obj.getInt("state") == 200) {
                            JSONObject jsonObject = obj.getJSONObject("datas");
                            isOpenWalletOld = jsonObject.getBoolean("isOpenMember");
                            isSetPswOld = jsonObject.getBoolean("ispayPwd");
                            userId = jsonObject.getString("userId");
                            // The account id is stored on the static Model.CUST_ACCTID before 3002
                            // is sent, because doRequest(3002) reads it from there as custAcctId;
                            // swapping these two lines would send a stale or empty id.
                            if (isOpenWalletOld) {
                                Model.CUST_ACCTID = jsonObject.getString("pay_account_number");
                                doRequest(3002);
                            }
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "jzbAccountInfoException=" + ex.getMessage());
                    }
                    break;
                // Reply to the balance query that 3001 triggers.
                case 3002:
                    BLogUtils.e(TAG, "jzbBalanceSuccess = " + datas);
                    try {
                        JSONObject obj = new JSONObject(datas);
                        if (obj.getInt("state") == 200) {
                            JSONArray jsonArray = new JSONArray();
                            jsonArray = obj.getJSONArray("datas");
                            // Only the first element of the array is read; an empty array throws,
                            // the exception is logged below, and allOldMoney keeps its previous
                            // value.
                            JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                            allOldMoney = jsonObject.getString("totalBalance");
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "jzbBalanceException=" + ex.getMessage());
                    }
                    break;
                // Reply to the card-list query; the id fields are read first and the rows string
                // is parsed into BindCardData items.
                case 3004:
                    BLogUtils.e(TAG, "jzbCardListSuccess = " + datas);
                    try {
                        JSONObject obj = new JSONObject(datas);
                        if (obj.getInt("state") == 200) {
                            JSONObject jsonObject = obj.getJSONObject("datas");
                            idCode = jsonObject.getString("id_code");
                            idType = jsonObject.getString("id_type");
                            String rows = jsonObject.getJSONObject("datas").getString("rows");
                            ArrayList<BindCardData> mList = new ArrayList<>();
                            mList = JsonUtil.getListBean(rows.toString(), BindCardData.class);
                            // With at least one row the card is marked bound, and idCode and
                            // idType are then taken from the intent that launched this page in
                            // place of the reply's values.
                            if (mList != null && mList.size() > 0) {
                                isBindCardOld = true;
                                idCode = getIntent().getStringExtra("idCode");
                                idType = getIntent().getStringExtra("idType");
                            }
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "jzbCardListException=" + ex.getMessage());
                    }
                    break;
                // Reply to the card query whose result gates withdrawal and feeds the bind-card
                // prompt.
                case 30041:
                    BLogUtils.e(TAG, "znskCardListSuccess=" + datas);
                    try {
                        JSONObject obj = new JSONObject(datas);
                        if (obj.getInt("state") == 200) {
                            // Cleared before parsing so that a reply with no cards leaves the
                            // static flag false instead of keeping an earlier true.
                            Model.hasDefaultCard = false;
                            List<NewCardData> mList = new ArrayList<>();
                            mList = JsonUtil.getListBean(obj.getString("datas").toString(), NewCardData.class);
                            if (null != mList && mList.size() > 0) {
                                isBindCard = true;
                                bindCardData = mList.get(0);
                                // A first card with if_default equal to 2 is what sets the
                                // default-card flag; any other value leaves it false.
                                Model.hasDefaultCard = bindCardData.getIf_default() == 2;
                            }
                            // Prompts only on the first query of this instance and only when the
                            // list is empty; later empty replies stay silent.
                            if (isFirstQueryCardList && mList.size() == 0) {
                                isFirstQueryCardList = false;
                                showBindCardDialog();
                            }

                            // if_open_gd is copied only when the "map" object and its key are
                            // present and non-null; otherwise the static Model value keeps
                            // whatever it held before.
                            if (obj.has("map") && !obj.isNull("map")) {
                                JSONObject jsonObject = obj.getJSONObject("map");
                                if (jsonObject.has("if_open_gd") && !jsonObject.isNull("if_open_gd")) {
                                    Model.if_open_gd = jsonObject.getInt("if_open_gd");
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "znskCardListException=" + ex.getMessage());
                    }
                    break;
                // Reply to the balance query, which drives both the page-level figures and the
                // card pager.
                case 30021:
                    BLogUtils.e(TAG, "znskBalanceSuccess = " + datas);
                    // Pairs with showDialog in doRequest(30021); onError dismisses it for the
                    // failure path.
                    disDialog();
                    try {
                        JSONObject obj = new JSONObject(datas);
                        if (obj.getInt("state") == 200) {

                            JSONObject jsonObject = obj.getJSONObject("obj");
                            // "1" switches to amount-based withdrawal; any other value, a missing
                            // key or a null value all mean order-based. Example: withdraw_flag "1"
                            // gives isWithdrawByOrder false, which shows balanceByMoneyLayout.
                            if (jsonObject.has("withdraw_flag") && !jsonObject.isNull("withdraw_flag")) {
                                isWithdrawByOrder = !"1".equals(jsonObject.getString("withdraw_flag"));
                            } else {
                                isWithdrawByOrder = true;
                            }
                            // Exactly one of the two balance layouts is visible, chosen by the
                            // flag just computed.
                            balanceByOrderLayout.setVisibility(isWithdrawByOrder ? View.VISIBLE : View.GONE);
                            balanceByMoneyLayout.setVisibility(isWithdrawByOrder ? View.GONE : View.VISIBLE);

                            // The dot indicator is hidden in order mode and is shown in amount
                            // mode only while mBalanceList is non-empty at this point.
                            dotIndicator.setVisibility(isWithdrawByOrder ? View.GONE : (mBalanceList.size() > 0 ? View.VISIBLE : View.GONE));
                            allMoney = jsonObject.getString("SubAccBalance");
                            //分账户，是否设置过提现密码
                            isSetPsw = "y".equals(jsonObject.getString("if_password"));
                            // These views are null-checked because the reply can arrive after
                            // unbinding has cleared the bound fields.
                            if (null != accountBalance) {
                                accountBalance.setText(allMoney);
                            }
                            if (null != withdrawMoneyYes) {
                                withdrawMoneyYes.setText(jsonObject.getString("available_amount"));
                            }
                            if (null != monthFreight) {
                                // Same role split as in the card adapter: roles 6, 60 and 10 see
                                // the monthly recharge total, all other roles see monthly income.
                                if (user_role_id == 6 || user_role_id == 60 || user_role_id == 10) {
                                    monthFreightTip.setText("本月累计充值(元)");
                                    monthFreight.setText(jsonObject.getString("cur_month_recharge_amount"));
                                } else {
                                    monthFreightTip.setText("本月累计收入(元)");
                                    monthFreight.setText(jsonObject.getString("cur_month_amount"));
                                }
                            }
                            if (null != monthWithDraw) {
                                monthWithDraw.setText(jsonObject.getString("cur_month_tx_amount"));
                            }
                            // The recharge button is shown only when the integer "visibility"
                            // field equals 1.
                            btnRecharge.setVisibility(1 == jsonObject.getInt("visibility") ? View.VISIBLE : View.GONE);


                            // A new list is parsed from "datas" and handed to the adapter at
                            // setNewData below; the adapter does not see it before that call.
                            mBalanceList = new ArrayList<>();
                            JSONArray jsonArray = obj.getJSONArray("datas");
                            mBalanceList = JsonUtil.getListBean(jsonArray.toString(), WalletBalanceData.class);
                            if (mBalanceList != null && mBalanceList.size() > 0) {
                                // Page-level values are copied into every card, because convert
                                // shows each card's cur_month_recharge_amount for roles 6, 60 and
                                // 10, and btnRecharge reads each card's company_name.
                                for (int i = 0; i < mBalanceList.size(); i++) {
                                    WalletBalanceData walletBalanceData = mBalanceList.get(i);
                                    mBalanceList.get(i).setCur_month_recharge_amount(jsonObject.getString("cur_month_recharge_amount"));
                                    mBalanceList.get(i).setCompany_name(jsonObject.getString("company_name"));
                                    String subAccountName = "";
                                    // The label comes from the qysx and current_bank pair; only
                                    // the four listed pairs get a label, and any other pair gets
                                    // an empty string.
                                    if (walletBalanceData.getQysx() == 1 && walletBalanceData.getCurrent_bank() == 1) {
                                        subAccountName = "（运友平安）";
                                    } else if (walletBalanceData.getQysx() == 4 && walletBalanceData.getCurrent_bank() == 1) {
                                        subAccountName = "（智慧平安）";
                                    } else if (walletBalanceData.getQysx() == 7 && walletBalanceData.getCurrent_bank() == 1) {
                                        subAccountName = "（运达友通平安）";
                                    } else if (walletBalanceData.getQysx() == 4 && walletBalanceData.getCurrent_bank() == 2) {
                                        subAccountName = "（智慧光大）";
                                    }
                                    mBalanceList.get(i).setSubAccountName(subAccountName + "");
                                }
                            }
                            mWallerAdapter.setNewData(mBalanceList);
                            if (mBalanceList.size() > 0) {
                                // Keeps the selected card when it still exists and otherwise falls
                                // back to the first. Example: card 2 was selected and the new list
                                // has 2 entries, so the index becomes 0 and the pager scrolls to
                                // 0.
                                if (walletCurrentItem == -1 || walletCurrentItem >= mBalanceList.size()) {
                                    walletCurrentItem = 0;
                                }
                                walletRecycle.scrollToPosition(walletCurrentItem);
                            }
                            // The left arrow hides on the first card and the right arrow hides on
                            // the last; both stay hidden with fewer than two cards. Example: 3
                            // cards with index 1 shows both arrows.
                            if (mBalanceList.size() > 1 && walletCurrentItem != -1 && walletCurrentItem < mBalanceList.size()) {
                                walletLeftTip.setVisibility(walletCurrentItem == 0 ? View.GONE : View.VISIBLE);
                                walletRightTip.setVisibility(walletCurrentItem == (mBalanceList.size() - 1) ? View.GONE : View.VISIBLE);
                            } else {
                                walletLeftTip.setVisibility(View.GONE);
                                walletRightTip.setVisibility(View.GONE);
                            }

                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "znskBalanceException=" + ex.getMessage());
                    }
                    break;
                // Reply to the company and recharge-info query sent after a company is picked in
                // showSourceCompany.
                case 3040:
                    BLogUtils.e(TAG, "rechargeInfoSuccess=" + datas);
                    try {
                        JSONObject obj = new JSONObject(datas);
                        if (obj.getInt("state") == 200) {
                            JSONObject jsonObject = obj.getJSONObject("datas");
                            rechargeCompany.setText(jsonObject.getString("company_name"));
                            rechargeAccountName.setText(jsonObject.getString("account_name"));
                            rechargeBank.setText(jsonObject.getString("bank"));
                            // The account number is shown in groups of four via addblankinmiddle;
                            // btnCopyAccountNumber strips those spaces again before copying.
                            rechargeAccountNumber.setText(addblankinmiddle(jsonObject.getString("account")));
                            JSONArray jsonArray = obj.getJSONArray("map");
                            sourceCompanyList = JsonUtil.getListBean(jsonArray.toString(), SourceCompanyData.class);
                            if (sourceCompanyList != null && sourceCompanyList.size() > 0) {
                                //默认显示第一个
                                qysx = sourceCompanyList.get(0).getQysx();
                                companySource.setText(sourceCompanyList.get(0).getAccount_name());
                                // The company row and the recharge button are shown only when
                                // "obj" is the string "1".
                                companySourceLayout.setVisibility("1".equals(obj.getString("obj")) ? View.VISIBLE : View.GONE);
                                btnRecharge.setVisibility("1".equals(obj.getString("obj")) ? View.VISIBLE : View.GONE);
                            }
                            // The balance is re-queried on success; by now qysx holds the first
                            // listed company's attribute, so that value is what doRequest(30021)
                            // sends.
                            doRequest(30021);
                        } else {
                            // On a non-200 reply, the page falls back to the list it already had,
                            // or clears qysx to -1 and hides the company row when there is no
                            // list.
                            if (sourceCompanyList != null && sourceCompanyList.size() > 0) {
                                //默认显示第一个
                                qysx = sourceCompanyList.get(0).getQysx();
                                companySource.setText(sourceCompanyList.get(0).getAccount_name());
                                companySourceLayout.setVisibility(View.VISIBLE);
                            } else {
                                qysx = -1;
                                companySource.setText("票源公司：-");
                                companySourceLayout.setVisibility(View.GONE);
                            }
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (Exception ex) {
                        BLogUtils.e(TAG, "rechargeInfoException=" + ex.getMessage());
                    }
                    break;
                // 1202 is not sent by doRequest here; when its reply reaches this callback,
                // success stores the login data and failure shows the message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + datas.toString());
                    try {
                        JSONObject obj = new JSONObject(datas);
                        if (obj.getInt("state") == 200) {
                            //保存用户信息
                            UserLoginUtil.saveLoginInfo(mContext, datas.toString());
                        } else {
                            //提示信息
                            if (obj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, obj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        // Every failure dismisses the progress dialog and stops the refresh indicator before
        // UserLoginUtil handles the error with this same callback.
        @Override
        public void onError(int requestCode, String error, int stateNum) {
            super.onError(requestCode, error, stateNum);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + ((null == error) ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + stateNum);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            UserLoginUtil.dealWithError(WalletActivity.this, mContext, requestCode, error, stateNum, httpCallBack);
        }
    };
    /**
     * mShouldScroll is set while a finger drag actually moves the pager and cleared once a snap
     * target is chosen; ddx keeps the last dragged dx, whose sign gives the swipe direction.
     */
    private boolean mShouldScroll = false;
    private int ddx = 0;

    /**
     * Index of the card in view within mBalanceList; -1 means no card has been chosen yet, and the
     * 30021 reply sets it to 0 when cards arrive.
     */
    private int walletCurrentItem = -1;
    /**
     * Binds one balance card per WalletBalanceData; its data list is replaced by setNewData in the
     * 30021 reply.
     */
    BaseQuickAdapter mWallerAdapter = new BaseQuickAdapter<WalletBalanceData, BaseViewHolder>(R.layout.item_wallet_balance_list_layout, mBalanceList) {
        @Override
        protected void convert(BaseViewHolder helper, WalletBalanceData item) {
            RelativeLayout root_View = helper.getView(R.id.root_View);
            TextView accountBalanceName = helper.getView(R.id.accountBalanceName);
            TextView accountBalanceNameTip = helper.getView(R.id.accountBalanceNameTip);
            TextView btnCopyAccount = helper.getView(R.id.btnCopyAccount);
            TextView accountBalance = helper.getView(R.id.accountBalance);
            TextView withdrawMoneyYes = helper.getView(R.id.withdrawMoneyYes);
            TextView monthFreightTip = helper.getView(R.id.monthFreightTip);
            TextView monthFreight = helper.getView(R.id.monthFreight);
            TextView monthWithDraw = helper.getView(R.id.monthWithDraw);
            TextView btnSeeApplyList = helper.getView(R.id.btnSeeApplyList);
            // The sub-account is shown with spaces every four characters, while the copy button
            // below copies the raw value.
            accountBalanceName.setText(addblankinmiddle(item.getSubAccount()));
            accountBalanceNameTip.setText(item.getSubAccountName());
            accountBalance.setText(item.getSubAccBalance());
            withdrawMoneyYes.setText(item.getAvailable_amount());
            if (user_role_id == 6 || user_role_id == 60 || user_role_id == 10) {
                monthFreightTip.setText("本月累计充值(元)");
                monthFreight.setText(item.getCur_month_recharge_amount());
            } else {
                monthFreightTip.setText("本月累计收入(元)");
                monthFreight.setText(item.getCur_month_amount());
            }
            monthWithDraw.setText(item.getCur_month_tx_amount());
            // Visibility depends on the same authority path that initValues checks for the
            // page-level button.
            btnSeeApplyList.setVisibility(CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid") ? View.VISIBLE : View.GONE);
            btnSeeApplyList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The throttle key is btnDealList's id, so this button, btnSeeApplyList and
                    // btnDealList on the page share one double-tap window.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDealList)) {
                        return;
                    }
                    mIntent = new Intent(mContext, NewDealListActivity.class);
                    startActivity(mIntent);
                }
            });
            btnCopyAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCopyAccount)) {
                        return;
                    }
                    CommonUtils.copyToClipBoard(mContext, item.getSubAccount());
                }
            });
        }

    };


    @Override
    public void onClickable(int id) {
    }

    /**
     * Event type 803 reruns all four queries; other types are ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 803:
                requestData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initParameters() {
        // Every later cast of mContext to Activity depends on this being the activity itself.
        mContext = this;
    }

    @Override
    public void initViews() {
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // layout that was just set.
        setContentView(R.layout.activity_new_wallet_layout);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_wallet));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The role is read once here; the adapter and the 30021 reply compare it against 6, 60 and
        // 10.
        user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        btnSeeApplyList.setVisibility(CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid") ? View.VISIBLE : View.GONE);
        // Moves the panel from one full own-height above its place down into place over 500 ms;
        // mHiddenAction below runs the reverse, from place to one height above.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(500);
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(500);
        // The isRegistered check keeps a repeated initValues from registering twice;
        // releaseOnDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Content is disabled while refreshing, and load-more is off because the page has no
        // paging; a pull reruns requestData.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        initWallethRecycleView();
        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
        // The contract-freight tip is shown only for roles 1, 2 and 3.
        contractFreightTip.setVisibility(user_role_id == 1 || user_role_id == 2 || user_role_id == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks whether to bind a card; the second button opens the card list with the same extras
     * btnAccount uses.
     */
    private void showBindCardDialog() {
        String msg = "";
        alertView = new AlertView("温馨提示", msg + "您还未绑定银行卡，是否去绑定", null, new String[]{"取消", "去绑卡"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Positions 0 and 1 follow the order of the two-button array passed above.
                if (position == 0) {
                    alertView.dismissImmediately();
                } else if (position == 1) {
                    alertView.dismissImmediately();
                    //前去绑卡
                    mIntent = new Intent(mContext, NewCardListActivity.class);
                    mIntent.putExtra("pageTag", "wallet");
                    mIntent.putExtra("isSetPsw", isSetPsw);
                    startActivity(mIntent);

                }
            }
        });
        alertView.show();
    }


    /**
     * qysx is reset first so the balance query goes out without a company filter; the four
     * requests are sent back to back without waiting, so their replies may arrive in any order.
     */
    private void requestData() {
        qysx = -1;
        //查询分账户余额
        doRequest(30021);
        //请求银行卡数据
        doRequest(30041);
        //请求聚合钱包信息
        doRequest(3001);
        //查询聚合钱包银行卡列表
        doRequest(3004);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so coming back from the withdrawal, card or password pages shows
        // fresh flags and balances.
        requestData();
    }

    //日志中不输出token
    private String paramsToLogJson(Map<String, Object> params) {
        // A copy is logged so that removing the token leaves the map actually sent untouched.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int id, Object... reqData) {
        // Every case builds its own map with the same five base fields (token, device id and the
        // three yywl_ entries); the request tag and the callback code are both the id.
        Map<String, Object> paramsMap = new HashMap<>();
        HashMap<String, File> fileMap = new HashMap<>();
        List fileList = new ArrayList<File>();
        switch (id) {
            case 3001:
                //查询聚合钱包信息
                paramsMap = new HashMap<>();
                paramsMap.put("token", SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String jzbJson = paramsToLogJson(paramsMap);
                BLogUtils.e(TAG, "jzbAccountInfoJson=" + jzbJson);
                new OkHttpUtils().postFormContext("" + id, "https://api.logistics-platform.example/api/pay_app/memberWalletPermissions.htm", paramsMap, fileList, id, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3002:
                //查询聚合钱包余额
                paramsMap = new HashMap<>();
                paramsMap.put("token", SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                paramsMap.put("custAcctId", Model.CUST_ACCTID);
                paramsMap.put("selectFlag", "2");
                String jzbBalanceJson = paramsToLogJson(paramsMap);
                BLogUtils.e(TAG, "jzbBalanceJson=" + jzbBalanceJson);
                new OkHttpUtils().postFormContext("" + id, "https://api.logistics-platform.example/api/pay_app/memberBalanceQuery.htm", paramsMap, fileList, id, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3004:
                //查询聚合钱包银行卡列表
                paramsMap = new HashMap<>();
                paramsMap.put("token", SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                paramsMap.put("roleFlag", "user");
                paramsMap.put("bindingFlag", "success");
                String jzbCardListJson = paramsToLogJson(paramsMap);
                BLogUtils.e(TAG, "jzbCardListJson=" + jzbCardListJson);
                new OkHttpUtils().postFormContext("" + id, "https://api.logistics-platform.example/api/pay_app/memberBindingBankCardList.htm", paramsMap, fileList, id, httpCallBack, mContext, (Activity) mContext);
                break;
            case 30021:
                // Only the balance query shows the progress dialog; it is dismissed in the 30021
                // success branch or in onError.
                showDialog();
                paramsMap = new HashMap<>();
                paramsMap.put("token", SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                paramsMap.put("userId", SPUtils.get(mContext, "user_id", ""));
                //如果选择切换公司，传入跟票源公司相同的企业属性
                if (qysx != -1) {
                    // Sent only when qysx is not -1, that is after a company was picked or
                    // defaulted from a 3040 reply; requestData clears it.
                    paramsMap.put("qysx", qysx);
                }
                String znskBalanceJson = paramsToLogJson(paramsMap);
                BLogUtils.e(TAG, "znskBalanceJson=" + znskBalanceJson);
                new OkHttpUtils().postFormContext("" + id, "https://api.logistics-platform.example/api/znsk_app/subAccountBalanceQuery.htm", paramsMap, fileList, id, httpCallBack, mContext, (Activity) mContext);
                break;
            case 30041:
                //请求银行卡信息
                paramsMap = new HashMap<>();
                paramsMap.put("token", SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String znskCardListJson = paramsToLogJson(paramsMap);
                BLogUtils.e(TAG, "znskCardListJson=" + znskCardListJson);
                new OkHttpUtils().postFormContext("" + id, "https://api.logistics-platform.example/api/znsk_app/queryZnskBankCardByUserId.htm", paramsMap, fileList, id, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3040:
                //查询开票公司信息和充值信息
                paramsMap = new HashMap<>();
                paramsMap.put("token", SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("yywl_type", "logistics");
                paramsMap.put("yywl_source", "android");
                paramsMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The same rule as for 30021: the company attribute goes out only when one is set.
                if (qysx != -1) {
                    paramsMap.put("qysx", qysx);
                }
                String rechargeJson = paramsToLogJson(paramsMap);
                BLogUtils.e(TAG, "rechargeInfoJson=" + rechargeJson);
                new OkHttpUtils().postFormContext("" + id, "https://api.logistics-platform.example/api/select/getRemittanceInfo.htm", paramsMap, fileList, id, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.btnRechargeClose, R.id.btnCopyAccountNumber, R.id.btnChangeSource, R.id.btnConfirmBill, R.id.btnAccount, R.id.btnRecharge, R.id.btnDealList, R.id.btnSeeApplyList, R.id.btnWithdraw, R.id.withdrawClose, R.id.btnPassword, R.id.btnSolution, R.id.btnJzbBalance, R.id.btnWithdrawOld})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSolution:
                // Each button throttles on its own id and ends the click by leaving the switch
                // when it fires too soon after the previous one.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSolution)) {
                    break;
                }
                goSolutionToWalletProblems();
                break;
            case R.id.btnPassword:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnPassword)) {
                    break;
                }
                // The page opened depends on whether the last 30021 reply reported a withdrawal
                // password.
                if (isSetPsw) {
                    mIntent = new Intent(mContext, ChangeWithdrawPswActivity.class);
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, SettingWithdrawPswActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.btnRecharge:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRecharge)) {
                    break;
                }
                // The panel needs a valid card index; before the first balance reply, or after a
                // reply with fewer cards, the user is asked to refresh.
                if (walletCurrentItem == -1 || walletCurrentItem >= mBalanceList.size()) {
                    ToastUtils.show(mContext, "充值信息获取失败，请下拉刷新后重试", 1500);
                } else {
                    WalletBalanceData mData = mBalanceList.get(walletCurrentItem);
                    rechargeCompany.setText(mData.getCompany_name());
                    rechargeAccountName.setText(mData.getAccount_name());
                    rechargeBank.setText(mData.getBank());
                    rechargeAccountNumber.setText(mData.getSubAccount());
                    int current_bank = mData.getCurrent_bank();
                    // current_bank 2 selects icon_guangda, and any other value selects
                    // icon_pingan; the withdrawal handler maps the same split to "gd" and "pa".
                    rechargeBankImage.setBackground(mContext.getResources().getDrawable(current_bank == 2 ? R.drawable.icon_guangda : R.drawable.icon_pingan));
                    // The animation starts before the panel becomes visible, so the panel slides
                    // in from above.
                    rechargeLayout.startAnimation(mShowAction);
                    rechargeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnRechargeClose:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnRechargeClose)) {
                    break;
                }
                // The panel is set to GONE right after its slide-out animation starts.
                rechargeLayout.startAnimation(mHiddenAction);
                rechargeLayout.setVisibility(View.GONE);
                break;
            case R.id.btnConfirmBill:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirmBill)) {
                    break;
                }
                mIntent = new Intent(mContext, CheckFreightActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btnAccount:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAccount)) {
                    break;
                }
                mIntent = new Intent(mContext, NewCardListActivity.class);
                mIntent.putExtra("pageTag", "wallet");
                mIntent.putExtra("isSetPsw", isSetPsw);
                startActivity(mIntent);
                break;

            case R.id.btnJzbBalance:

                break;
            case R.id.btnChangeSource:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnChangeSource)) {
                    break;
                }
                showSourceCompany();
                break;
            case R.id.btnCopyAccountNumber:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCopyAccountNumber)) {
                    break;
                }
                BLogUtils.e(TAG, "account=" + rechargeAccountNumber.getText().toString().trim());
                // Spaces inserted by addblankinmiddle are removed so the copied account number is
                // contiguous.
                CommonUtils.copyToClipBoard(mContext, rechargeAccountNumber.getText().toString().replaceAll(" ", ""));
                break;
            case R.id.btnSeeApplyList:
            // Both buttons open the transaction list and share btnDealList's throttle key.
            case R.id.btnDealList:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDealList)) {
                    break;
                }
                mIntent = new Intent(mContext, NewDealListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.withdrawClose:
            case R.id.btnWithdraw:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnWithdraw)) {
                    break;
                }
                // The checks run in order: password first, then bound card, so a user missing both
                // only hears about the password.
                if (!isSetPsw) {
                    ToastUtils.show(mContext, "请先设置提现密码", 1500);
                } else if (!isBindCard) {
                    ToastUtils.show(mContext, "请先绑定提现账户", 1500);
                } else {
                    withdrawLayout.setVisibility(View.GONE);
                    // Order mode opens the order-based withdrawal list; amount mode opens the
                    // amount page with the current card's details.
                    if (isWithdrawByOrder) {
                        mIntent = new Intent(mContext, WithdrawListActivity.class);
                        mIntent.putExtra("bindCardData", bindCardData);
                        startActivity(mIntent);
                    } else {
                        WalletBalanceData mData = new WalletBalanceData();
                        // The card index can be stale or -1 when the list is empty or has shrunk,
                        // so it is checked before use.
                        if (walletCurrentItem < 0 || walletCurrentItem >= mBalanceList.size()) {
                            ToastUtils.show(mContext, "请下来刷新页面后重试", 1500);
                            break;
                        }
                        mData = mBalanceList.get(walletCurrentItem);
                        mIntent = new Intent(mContext, NewWithdrawActivity.class);
                        mIntent.putExtra("bindCardData", bindCardData);
                        mIntent.putExtra("selectMoney", "");
                        mIntent.putExtra("withdrawIdStr", "");
                        mIntent.putExtra("isWithdrawByOrder", false);
                        mIntent.putExtra("qysx", mData.getQysx());
                        mIntent.putExtra("available_amount", mData.getAvailable_amount() + "");
                        // The bank code passed on is "gd" when current_bank is 2 and "pa"
                        // otherwise.
                        mIntent.putExtra("current_bank", mData.getCurrent_bank() == 2 ? "gd" : "pa");
                        startActivity(mIntent);
                    }
                }
                break;

        }
    }

    //选择票源公司
    public void showSourceCompany() {
        // Lists the company names as an action sheet; picking one sets qysx and sends 3040, whose
        // reply then re-queries the balance.
        if (sourceCompanyList != null && sourceCompanyList.size() > 0) {

            String strItem[] = new String[sourceCompanyList.size()];
            for (int i = 0; i < sourceCompanyList.size(); i++) {
                strItem[i] = sourceCompanyList.get(i).getAccount_name();
            }
            alertView = new AlertView(null, null, "取消", null, strItem, mContext, AlertView.Style.ActionSheet,
                    new com.bigkoo.alertview.OnItemClickListener() {
                        public void onItemClick(Object o, int position) {
                            //点击事件回调
                            BLogUtils.e(TAG, "position=" + position);
                            alertView.dismissImmediately();
                            // Any position other than -1 is taken as an index into
                            // sourceCompanyList.
                            if (position != -1) {
                                qysx = sourceCompanyList.get(position).getQysx();
                                doRequest(3040);
                            }
                        }
                    });
            alertView.show();
        } else {
            // With no companies loaded, all queries are rerun and a toast asks the user to try
            // again later.
            requestData();
            ToastUtils.show(mContext, "票源公司列表获取失败，请稍后重试", 1500);
        }
    }

    /**
     * Opens the wallet help PDF in WebViewActivity, after CommonUtils.getAssetPdfUrl has turned
     * the address into the URL to load.
     */
    public void goSolutionToWalletProblems() {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = "https://files.logistics-platform.example/Common/SolutionsToWalletProblems.pdf";
        url = CommonUtils.getAssetPdfUrl(true, url);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_wallet_solutions));
        startActivity(mIntent);
    }

    /**
     * Inserts a space after every group of four characters, with no trailing space; str must be
     * non-null. Example: "1234567890" gives "1234 5678 90", "12345678" gives "1234 5678", and
     * "1234" is returned unchanged.
     */
    public String addblankinmiddle(String str) {
        String result;
        int count;
        int blankNum = str.length();

        //设置中间间隔符号
        String iterchar = " ";

        // count is the number of spaces to insert: none for 4 or fewer characters, length/4 when
        // there is a remainder, and one fewer when the length is an exact multiple of 4, which
        // avoids a trailing space.
        if (blankNum <= 4) {
            count = 0;
        } else if (blankNum % 4 > 0) {
            count = blankNum / 4;
        } else {
            count = str.length() / 4 - 1;
        }

        if (count > 0) {
            result = str;
            for (int i = 0; i < count; i++) {
                // Each earlier insertion shifts the text by one, hence the "+ i". Example: for
                // length 10 at i=1 the cut is at 9 and the tail runs to 11.
                result = result.substring(0, (i + 1) * 4 + i) + iterchar + result.substring((i + 1) * 4 + i, blankNum + i);
            }
        } else {
            result = str;
            BLogUtils.e(TAG, "输入的字符串不多于4位，不需要添加空格");
        }
        return result;
    }

    /**
     * Sets up a horizontal pager of balance cards: PagerSnapHelper snaps one card at a time, the
     * listener tracks walletCurrentItem and the edge arrows, and the dot indicator follows the
     * adapter.
     */
    public void initWallethRecycleView() {
        OffsetLinearLayoutManager linearLayoutManager = new OffsetLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        walletRecycle.setLayoutManager(linearLayoutManager);
        walletRecycle.setHasFixedSize(true);
        mWallerAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        walletRecycle.setAdapter(mWallerAdapter);
        walletRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When a drag starts, the arrows follow the current card only if no drag
                    // movement is pending; otherwise both hide until the pager settles.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        BLogUtils.e(TAG, "scroll2=walletCurrentItem=" + walletCurrentItem + ",size=" + mBalanceList.size());
                        if (!mShouldScroll && mBalanceList.size() > 1 && walletCurrentItem != -1 && walletCurrentItem < mBalanceList.size()) {
                            walletLeftTip.setVisibility(walletCurrentItem == 0 ? View.GONE : View.VISIBLE);
                            walletRightTip.setVisibility(walletCurrentItem == (mBalanceList.size() - 1) ? View.GONE : View.VISIBLE);
                        } else {
                            walletLeftTip.setVisibility(View.GONE);
                            walletRightTip.setVisibility(View.GONE);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // After a drag that moved the pager, the first and last visible children
                        // are read; the swipe direction picks which one becomes current and is
                        // scrolled to.
                        if (mShouldScroll) {
                            int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                            int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

                            // ddx > 0 means the content moved toward later cards. Example:
                            // children at positions 0 and 1 with room to scroll right lead to
                            // smoothScrollToPosition(1) and walletCurrentItem 1.
                            if (ddx > 0 && recyclerView.canScrollHorizontally(1)) {//用手指左滑
                                walletRecycle.smoothScrollToPosition(lastItem);
                                mShouldScroll = false;
                                walletCurrentItem = lastItem;
                            }
                            if (ddx < 0 && recyclerView.canScrollHorizontally(-1)) {//用手指右滑动
                                walletRecycle.smoothScrollToPosition(firstItem);
                                mShouldScroll = false;
                                walletCurrentItem = firstItem;
                            }
                            BLogUtils.e(TAG, "ddx=" + (ddx > 0 ? "左滑" : "右滑") + "firstItem=" + firstItem + ",lastItem=" + lastItem + ",currentItem=" + walletCurrentItem);
                        }
                        // Clamps the index to the last card; with an empty list this sets it to
                        // -1, which then hides both arrows.
                        if (walletCurrentItem > (mBalanceList.size() - 1)) {
                            walletCurrentItem = (mBalanceList.size() - 1);
                        }
                        BLogUtils.e(TAG, "scroll1=walletCurrentItem=" + walletCurrentItem + ",size=" + mBalanceList.size());
                        if (mBalanceList.size() > 1 && walletCurrentItem != -1) {
                            walletLeftTip.setVisibility(walletCurrentItem == 0 ? View.GONE : View.VISIBLE);
                            walletRightTip.setVisibility(walletCurrentItem == (mBalanceList.size() - 1) ? View.GONE : View.VISIBLE);
                        } else {
                            walletLeftTip.setVisibility(View.GONE);
                            walletRightTip.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        BLogUtils.e(TAG, "scroll3=walletCurrentItem=" + walletCurrentItem + ",size=" + mBalanceList.size());
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only movement made while a finger is dragging marks a pending snap, so the
                // programmatic smooth scrolls above do not retrigger it.
                if (RecyclerView.SCROLL_STATE_DRAGGING == recyclerView.getScrollState()) {
                    mShouldScroll = true;
                    ddx = dx;
                }

            }

        });
        // The same snap helper is given to the dot indicator so the dots follow the snapped card.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(walletRecycle);
        dotIndicator.attachToRecyclerView(walletRecycle, pagerSnapHelper);
        // Lets the dots update when setNewData replaces the card list.
        mWallerAdapter.registerAdapterDataObserver(dotIndicator.getAdapterDataObserver());
    }

    /**
     * LinearLayoutManager that records child widths after each layout and derives a scroll offset
     * from them.
     */
    public class OffsetLinearLayoutManager extends LinearLayoutManager {
        public OffsetLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * Keyed by child index within the laid-out children, not by adapter position, and
         * refreshed by onLayoutCompleted.
         */
        private Map<Integer, Integer> widthMap = new HashMap<>();

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            final int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = getChildAt(i);
                widthMap.put(i, view.getWidth());
            }
        }

        /**
         * Adds up the recorded widths for indices below the first visible position and adds how
         * far that item has moved left. Example: first visible position 2 at x=-30 with widths 300
         * and 300 gives 30+600=630. With no children, or on any exception, it returns 0.
         */
        @Override
        public int computeVerticalScrollOffset(RecyclerView.State state) {
            if (getChildCount() == 0) {
                return 0;
            }
            try {
                int firstVisiblePosition = findFirstVisibleItemPosition();
                View firstVisibleItem = findViewByPosition(firstVisiblePosition);
                int itemHeight = (int) -firstVisibleItem.getX();
                for (int i = 0; i < firstVisiblePosition; i++) {
                    // 计算这个item前面的偏移量
                    itemHeight += widthMap.get(i) == null ? 0 : widthMap.get(i);
                }
                return itemHeight;
            } catch (Exception ex) {

            }
            return 0;
        }

    }

    /**
     * Unbinds the views and unregisters from EventBus, undoing initViews and the registration in
     * initValues.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    //销毁加载框
    public void disDialog() {
        // On API 17 and above, a destroyed activity skips the dismiss call; older versions always
        // call it.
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
        // onPageStart and onResume are paired with onPageEnd and onPause in onPause under the same
        // TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);              //统计时长
    }

    @Override
    protected void onPause() {
        // A progress dialog left open by a pending balance query is dismissed when the page leaves
        // the foreground.
        super.onPause();
        // 关闭进度框
        disDialog();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

}
