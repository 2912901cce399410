/*
 * Drives one order's freight-advance application: it reads the order id and valuation method from
 * the launching intent, asks the server for the applicable rule, collects the tonnage, amount or
 * ratio, and an optional supporting picture, and then submits the application. Every network call
 * goes through doRequest, and its reply comes back to the single httpCallBack, which branches on
 * the same request code and writes the shared fields (rule id, limits, prices, flags, contract
 * data) that the click handlers later read. The order is fixed: the first rule check (2214) fills
 * those fields and opens the tonnage dialog, which sends a second check (2217) with the weight.
 * When the rule needs signing, the contract data (2218) is fetched, the contract page must be
 * scrolled to its end, and an SMS code (1404) is requested before the final submission (2215).
 * Without signing, the application goes straight to 2215; the fee preview (2216) skips the picture
 * and signing checks.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.CountDownUtils;
import com.common.utils.JsonUtil;
import com.common.utils.NetUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.AlertDialog;
import com.common.view.ProgressWebView;
import com.common.view.myscollview.ObservableScrollView;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.PhotoShowActivity;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.TakePhotoActivity;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.AdvanceContractData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请垫款
 */
public class ApplyAdvanceMoneyActivity extends BaseActivity {
    /**
     * Used both as the log tag and as the page name passed to the analytics agent in onResume and
     * onPause.
     */
    private String TAG = "ApplyAdvanceMoneyActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.price)
    SuperTextView price;
    @BindView(R.id.tonnage_tip)
    TextView tonnageTip;
    @BindView(R.id.tonnage)
    TextView tonnage;
    @BindView(R.id.tonnage_layout)
    LinearLayout tonnageLayout;
    @BindView(R.id.total_price)
    SuperTextView totalPrice;
    @BindView(R.id.ratio_tip)
    TextView ratioTip;
    @BindView(R.id.ratio_unit_tip)
    TextView ratioUnitTip;
    @BindView(R.id.ratio)
    EditText ratio;
    @BindView(R.id.ratio_layout)
    LinearLayout ratioLayout;
    @BindView(R.id.logistics_fee)
    TextView logisticsFee;
    @BindView(R.id.logistics_fee_layout)
    LinearLayout logisticsFeeLayout;
    @BindView(R.id.btnSignSkip)
    TextView btnSignSkip;
    @BindView(R.id.footerLayout)
    LinearLayout footerLayout;
    @BindView(R.id.btn_get_logistics_fee)
    TextView btnGetLogisticsFee;
    @BindView(R.id.already_logistics_fee)
    SuperTextView alreadyLogisticsFee;
    @BindView(R.id.logistics_fee_type)
    TextView logisticsFeeType;
    @BindView(R.id.advanceTip)
    TextView advanceTip;
    @BindView(R.id.logistics_fee_tip)
    TextView logisticsFeeTip;
    @BindView(R.id.logistics_fee_title)
    TextView logisticsFeeTitle;
    @BindView(R.id.logistics_fee_upper)
    TextView logisticsFeeUpper;
    @BindView(R.id.logistics_fee_upper_tip)
    TextView logisticsFeeUpperTip;
    @BindView(R.id.advance_pic)
    SuperTextView advancePic;
    @BindView(R.id.advance_pic_see)
    ImageView advancePicSee;
    @BindView(R.id.advance_pic_Layout)
    RelativeLayout advancePicLayout;
    @BindView(R.id.frozen_fee)
    SuperTextView frozenFee;
    @BindView(R.id.advance_total_fee)
    SuperTextView advanceTotalFee;
    @BindView(R.id.advance_account_balance)
    TextView advanceAccountBalance;
    @BindView(R.id.contract_title)
    TextView contractTitle;
    @BindView(R.id.contract_sign_tip)
    TextView contract_sign_tip;
    @BindView(R.id.contractCancel1)
    ImageView contractCancel1;
    @BindView(R.id.progressWebView)
    ProgressWebView progressWebView;
    @BindView(R.id.contract_freight_tip)
    TextView contractFreightTip;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.btnApply)
    TextView btnApply;
    @BindView(R.id.contractFooterLayout)
    RelativeLayout contractFooterLayout;
    @BindView(R.id.contractLayout)
    RelativeLayout contractLayout;
    @BindView(R.id.signStyleCancel)
    ImageView signStyleCancel;
    @BindView(R.id.signTitle)
    TextView signTitle;
    @BindView(R.id.signStylePhone)
    TextView signStylePhone;
    @BindView(R.id.signStyleGetCode)
    TextView signStyleGetCode;
    @BindView(R.id.signStyleCutDown)
    TextView signStyleCutDown;
    @BindView(R.id.signStyleConfirm)
    TextView signStyleConfirm;
    @BindView(R.id.signStyleConfirmTip)
    TextView signStyleConfirmTip;
    @BindView(R.id.signStyleCode)
    EditText signStyleCode;
    @BindView(R.id.signStyleToggle)
    ToggleButton signStyleToggle;
    @BindView(R.id.signStyleToggleLayout)
    LinearLayout signStyleToggleLayout;
    @BindView(R.id.signStyleLayout)
    RelativeLayout signStyleLayout;
    @BindView(R.id.signSkipTip)
    TextView signSkipTip;
    /**
     * Checked only in onActivityResult, where a result of 200 submits the application with the
     * sign_state and code carried in the returned intent.
     */
    private static final int REQ_APPLY_CONTRACT = 0x834;
    /**
     * Built fresh each time showChangeWeightDialog runs; the back key dismisses it before
     * finishing so the dialog does not outlive the page.
     */
    private AlertDialog mChangeWeightDialog;
    private Intent mIntent;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Order id from the launching intent; it is sent as "id" in every request except the SMS one
     * and is also placed in the agreement URL.
     */
    private String id;
    /**
     * Input field of the tonnage dialog, kept so the soft keyboard can be closed once a valid
     * weight is confirmed.
     */
    private EditText editText;
    private boolean isModifyTonnage = false;
    /**
     * Holds the last confirmed weight, which is both shown in the tonnage view and sent with the
     * 2217 check.
     */
    private String tempChangeTonnage = "";
    /**
     * Besides labelling the input, it picks the validation in Clicked and the endpoint that the
     * 2215 and 2216 requests post to.
     */
    private int logisticsFee_type = 1;//运费类型。0百分比,1固定值
    /**
     * Starts at 100 and is overwritten by advance_limit from each successful rule check; in
     * percent mode it caps both the typed value and the validation, e.g. with 80 a typed 95 is
     * reset to 80.
     */
    private int advance_limit_upper = 100;//最高可垫资比例
    private double prepaid_freight = 0;//已垫资运费
    /**
     * Server string; in fixed-only mode it pre-fills the amount field, and it is shown as the
     * upper limit, with "-" when empty.
     */
    private String availablePerpaidPrice;
    /**
     * Only matters while the order has not been advanced yet; the same combined condition controls
     * the picture row and the upload requirement on submit.
     */
    private int remark_pic_state = 0;//是否需要上传资料
    /**
     * A value of 1 triggers the contract fetch after each rule check and routes the apply button
     * through the contract page instead of submitting directly.
     */
    private int if_sign = 0;//是否需要签约
    /**
     * A new timer is created after each successful SMS send; it is stopped when the code dialog is
     * closed or reopened.
     */
    private CountDownUtils mCountDownUtils;
    /**
     * Starts at 1 and changes only when a rule response carries a non-null isZczy key; when it is
     * 2, the amount field is locked and the fee-type chooser refuses to open.
     */
    private int isZczy = 1;//为2时只能固定额且全额垫资
    /**
     * Shown only in fixed-only mode; it keeps its last value when the key is absent or null.
     */
    private String totalPerpaidPrice = "0";//总可垫资金额
    private String frozenPerpaidPrice = "0";//冻结垫资金额
    /**
     * Filled only when the rule's advance_type is 3 and the nested map object reports state 200.
     */
    private String available_amount = "";//可垫资相关账户余额

    /**
     * Starts as an empty instance so the getters used for the contract number and the phone are
     * never called on a null field before the 2218 reply replaces it.
     */
    private AdvanceContractData advanceContractData = new AdvanceContractData();

    /**
     * 接口请求回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            // Code 1202 is never requested by doRequest here; this same callback object is handed
            // to UserLoginUtil.dealWithError in onError, so it also handles that login reply:
            // state 200 stores the login data, and a msg containing TimeOut is replaced by a fixed
            // timeout message.
            if (requestCode == 1202) {
                BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getInt("state") == 200) {
                        UserLoginUtil.saveLoginInfo(mContext, response.toString());
                    } else {
                        if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    }
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "login exception=" + e.getMessage());
                }
            } else if (requestCode == 2214
                    || requestCode == 2217) {
                BLogUtils.e(TAG, "checkRuleSuccess=" + response.toString());
                // The progress dialog is closed before parsing, so it also closes when parsing
                // throws into the catch below.
                disDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getInt("state") == 200) {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        JSONObject jsonObject0 = jsonObject.getJSONObject("datas");
                        JSONObject jsonObject1 = jsonObject.getJSONObject("obj");
                        // Kept so later submissions (2215) and fee previews (2216) can send the
                        // rule they were checked against.
                        rule_id = jsonObject0.getInt("id");
                        advance_type = jsonObject0.getInt("advance_type");
                        advance_limit = jsonObject0.getInt("advance_limit");//最高可垫资比例
                        // Copying the limit makes the percent-mode cap in the text watcher and in
                        // the validation follow the server rule instead of the default of 100.
                        advance_limit_upper = advance_limit;
                        tax_point = jsonObject1.getDouble("tax_point");//税点
                        original_price = jsonObject1.getDouble("price");
                        final_price = jsonObject1.getDouble("final_price");//最终结算单价
                        if_prepaided = jsonObject1.getInt("if_prepaided");//是否已垫资，1为是
                        dispatched_weight = jsonObject1.getDouble("dispatched_weight");//调度重量
                        prepaid_freight = jsonObject1.getDouble("prepaid_freight");//已垫资运费
                        availablePerpaidPrice = jsonObject1.getString("availablePerpaidPrice");
                        remark_pic_state = jsonObject1.getInt("remark_pic_state");//是否需要上传资料
                        if_sign = jsonObject1.getInt("if_sign");//是否需要签署合同
                        warning = jsonObject1.getString("warning");
                        // These keys are optional; when one is absent or null, the field keeps its
                        // previous value (1 for isZczy, "0" for the two amounts).
                        if (jsonObject1.has("isZczy") && !jsonObject1.isNull("isZczy")) {
                            isZczy = jsonObject1.getInt("isZczy");
                        }

                        if (jsonObject1.has("frozenPerpaidPrice")
                                && !jsonObject1.isNull("frozenPerpaidPrice")) {
                            frozenPerpaidPrice = jsonObject1.getString("frozenPerpaidPrice");
                        }
                        if (jsonObject1.has("totalPerpaidPrice")
                                && !jsonObject1.isNull("totalPerpaidPrice")) {
                            totalPerpaidPrice = jsonObject1.getString("totalPerpaidPrice");
                        }

                        // In fixed-only mode the amount is forced to the full available sum; the
                        // field is made non-focusable but stays clickable, so a tap reaches
                        // Clicked and shows the explanatory toast instead of opening the keyboard.
                        if (isZczy == 2) {//只能垫资固定值
                            frozenFee.setRightString(frozenPerpaidPrice + "元");
                            frozenFee.setVisibility(View.VISIBLE);
                            advanceTotalFee.setRightString(totalPerpaidPrice + "元");
                            advanceTotalFee.setVisibility(View.VISIBLE);
                            advanceTip.setText("" + mContext.getResources().getString(R.string.advanceTip_zczy));
                            logisticsFee_type = 1;
                            logisticsFeeType.setText("固定值");
                            ratio.setHint("请填写金额");
                            ratio.setText("" + availablePerpaidPrice);
                            ratioUnitTip.setText("元");
                            ratio.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            //不可直接输入
                            ratio.setFocusable(false);
                            ratio.setFocusableInTouchMode(false);
                            ratio.setClickable(true);
                            ratio.setTextColor(mContext.getResources().getColor(R.color.word_gray_99));
                        } else {
                            frozenFee.setVisibility(View.GONE);
                            advanceTotalFee.setVisibility(View.GONE);
                            advanceTip.setText("" + mContext.getResources().getString(R.string.advanceTip));
                        }

                        // This runs after every successful check, so a 2217 re-check with a new
                        // weight fetches the contract data again.
                        if (if_sign == 1) {//获取合同信息，获取手机号
                            doRequest(2218);
                        }
                        // The picture row is visible only when the order is not yet advanced and
                        // the rule asks for material; the submit path repeats this test.
                        advancePicLayout.setVisibility((if_prepaided != 1 && remark_pic_state == 1) ? View.VISIBLE : View.GONE);//等于1才需要上传资料
                        // A valuation_method of 1 is priced per truck; any other value, including
                        // the default of -1, is labelled per ton.
                        price.setRightString("" + original_price + (valuation_method == 1 ? "元/车" : "元/吨"));
                        //垫资运费上限
                        logisticsFeeUpper.setText((StringUtils.isEmpty(availablePerpaidPrice) ? "-" : availablePerpaidPrice) + "元");
                        //可垫资账户余额
                        advanceAccountBalance.setVisibility(View.GONE);//默认不显示
                        // Only rule type 3 carries the account balance; the balance line stays
                        // hidden unless the nested map also reports state 200.
                        if (advance_type == 3) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("map");
                            if (jsonObject2.getInt("state") == 200) {
                                JSONObject jsonObject3 = jsonObject2.getJSONObject("obj");
                                available_amount = jsonObject3.getString("available_amount");
                                advanceAccountBalance.setText("可垫资账户余额：" + available_amount + "元");
                                advanceAccountBalance.setVisibility(View.VISIBLE);
                            }

                        }
                        // Only the first check touches the tonnage and the dialog; on 2217 the
                        // tonnage was already set from the dialog before the request.
                        if (requestCode == 2214) {
                            // An order that is already advanced uses the dispatched weight as is,
                            // and no tonnage dialog is shown.
                            if (if_prepaided == 1) {//已垫资，则显示调度重量
                                tonnage.setText("" + dispatched_weight);
                                toCalculateTotalFreight();
                            } else {//未垫资显示弹框去填写垫资重量
                                totalPrice.setRightString("本单结算总运费：-元");
                                // A positive dispatched weight, e.g. 25.5, is pre-filled and
                                // priced, but the dialog below still opens so the user confirms or
                                // changes it.
                                if (dispatched_weight > 0) {//则默认显示调度重量
                                    tonnage.setText("" + dispatched_weight);
                                    toCalculateTotalFreight();
                                }
                                showChangeWeightDialog("吨位确认", "请输入吨数", warning);
                            }
                        }

                        // Refreshed on every successful check, so it always reflects the latest
                        // prepaid amount from the server.
                        alreadyLogisticsFee.setRightString(prepaid_freight + "元");


                    } else {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        // A rejected weight reopens the tonnage dialog; cancelling it there
                        // finishes the activity.
                        if (requestCode == 2217) {
                            showChangeWeightDialog("吨位确认", "请输入吨数", warning);
                        }
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                }
            } else if (requestCode == 2215) {
                BLogUtils.e(TAG, "applyPrepaidSuccess=" + response.toString());
                disDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getInt("state") == 200) {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        mIntent = new Intent();
                        setResult(200, mIntent);
                        finish();
                    } else {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "applyPrepaid exception=" + e.getMessage());
                }
            } else if (requestCode == 2216) {
                BLogUtils.e(TAG, "getLogisticsFeeSuccess=" + response.toString());
                disDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getInt("state") == 200) {
                        logisticsFee.setText("" + jsonObject.getDouble("datas"));
                    } else {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "getLogisticsFee exception=" + e.getMessage());
                }
            } else if (requestCode == 2218) {
                BLogUtils.e(TAG, "checkRuleContractInfoSuccess=" + response.toString());
                disDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getInt("state") == 200) {
                        advanceContractData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), AdvanceContractData.class);
                    } else {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "checkRuleContractInfo exception=" + e.getMessage());
                }
            } else if (requestCode == 1404) {//签署合同-发送验证码
                BLogUtils.e(TAG, "signStyleGetCodeSuccess=" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getInt("state") == 200) {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        mCountDownUtils = new CountDownUtils(1 * 60 * 1000, countDownListener);
                        mCountDownUtils.start();//开始计时
                        signStyleCutDown.setVisibility(View.VISIBLE);
                        signStyleGetCode.setClickable(false);
                    } else {
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    }
                } catch (Exception e) {
                    BLogUtils.e(TAG, "signStyleGetCode exception=" + e.getMessage());
                }
            }
        }

        @Override
        public void onError(int requestCode, String error, int errorCode) {
            super.onError(requestCode, error, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode="
                    + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(ApplyAdvanceMoneyActivity.this, mContext, requestCode, error, errorCode, httpCallBack);
        }
    };
    private boolean isTop = true;
    /**
     * Set by the contract scroll listener; the confirm button opens the code dialog only while it
     * is true.
     */
    private boolean isBottom = false;
    /**
     * Replaced by the agreement URL, built from the order id and the company admin, before the
     * contract page loads.
     */
    private String mCurrentUrl = "https://www.advance-freight.example";
    /**
     * Used only to build the text of the freight-fee explanation.
     */
    private double tax_point;
    private double original_price;
    private double final_price;
    /**
     * A value of 3 makes the rule reply carry an account-balance block.
     */
    private int advance_type;
    private int advance_limit;
    /**
     * A value of 1 means the order was already advanced; this disables the picture requirement and
     * the tonnage dialog.
     */
    private int if_prepaided;
    private double dispatched_weight;
    /**
     * Read from the intent, with -1 as the default; per-weight pricing multiplies price by
     * tonnage, per-truck uses the price as the total, and -1 leaves the total at 0.
     */
    private int valuation_method = -1;//0按重量，1按车
    /**
     * Shared by both explanation dialogs; the listeners dismiss through this field, so it always
     * points at the most recently shown one.
     */
    AlertView alertView;
    /**
     * Taken from the rule reply and shown in red inside the tonnage dialog when it is not empty.
     */
    private String warning = "";
    /**
     * Path returned by the photo screen; it is prefixed with the image base path for display and
     * sent unchanged as advance_remark_pic.
     */
    private String advanvePath = "";
    /**
     * Rule id from the last successful check; it is 0 until that reply arrives.
     */
    private int rule_id;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;

    /**
     * The back key closes the tonnage dialog and finishes the page; the method returns false for
     * every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果点的是系统按键返回按键
            if (mChangeWeightDialog != null) {
                mChangeWeightDialog.dismis();
            }
            finish();
        }
        return false;
    }

    /**
     * Must run before initValues, because the first rule check sends the id read here.
     */
    @Override
    public void initParameters() {
        mContext = this;
        valuation_method = getIntent().getIntExtra("valuation_method", -1);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_apply_advance_money_layout);
        // Views must be bound before initValues, which writes to the toolbar and the amount field.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_apply_advance_money));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Attached once; the watcher keeps at most two decimals and enforces the percent cap
        // whenever the fee type is switched to percent.
        setNumDigit(ratio, 2);
        logisticsFee_type = 1;
        logisticsFeeType.setText("固定值");
        ratio.setHint("请填写金额");
        ratio.setText("");
        ratioUnitTip.setText("元");
        ratio.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        doRequest(2214);
    }

    /**
     * 计算总运费
     */
    private void toCalculateTotalFreight() {
        try {
            BLogUtils.e(TAG, "tonnage=" + tonnage.getText().toString());
            boolean isCorrectTonnage = CommonUtils.isThreeDecimal(tonnage.getText().toString().trim());
            BLogUtils.e(TAG, "isCorrectTonnage=" + isCorrectTonnage);
            if (isCorrectTonnage) {
                double price0 = 0;
                if (valuation_method == 0) {
                    price0 = CommonUtils.calculateMul("" + original_price, tonnage.getText().toString());
                } else if (valuation_method == 1) {
                    price0 = original_price;
                }
                totalPrice.setRightString("本单结算总运费：" + price0 + "元");
            } else {
                totalPrice.setRightString("本单结算总运费：-元");
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "toCalculateTotalFreight exception=" + e.getMessage());
        }


    }

    // 日志中隐藏token与验证码
    private String toLogJson(Map<String, Object> params) {
        Map<String, Object> logParams = new HashMap<String, Object>(params);
        if (logParams.containsKey("token")) {
            logParams.put("token", "***");
        }
        if (logParams.containsKey("code")) {
            logParams.put("code", "***");
        }
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        String url = "";
        Map<String, Object> oriParams = new HashMap<String, Object>();
        Map<String, String> _oriParams = new HashMap<String, String>();
        List<File> files = new ArrayList<File>();
        Map<String, List<File>> mutliFilterParams = new HashMap<>();
        String json = "";
        // Final submission; the progress dialog is shown here and closed in the 2215 branch of the
        // callback or in onError.
        if (requestCode == 2215) {
            if (DataReqInterceptUtils.isFastDoubleRequest(2215)) {
                return;
            }
            showDialog();
            oriParams.put("token", (String) SPUtils.get(mContext, "token", ""));
            oriParams.put("deviceId", CommonUtils.getUUID(mContext));
            oriParams.put("id", "" + id);
            oriParams.put("prepaidPercentage", "" + ratio.getText().toString());//垫资比例
            oriParams.put("rule_id", "" + rule_id);//填写规则
            oriParams.put("advance_weight", tonnage.getText().toString());//申请垫资的重量
            oriParams.put("type", 1);//1为申请垫资
            //已垫资，则不需上传备注资料
            if (if_prepaided != 1 && remark_pic_state == 1) {
                oriParams.put("advance_remark_pic", advanvePath);
            }
            // When signing is required, callers must pass sign_state as an Integer in args: 1 for
            // SMS-code signing (which also sends the typed code) and 2 for skipping; without
            // signing, args is not read.
            if (if_sign == 1) {
                oriParams.put("contract_number", advanceContractData.getContract_number());//合同编号
                int sign_state;//1为验证码签约，需要code
                sign_state = (int) args[0];
                oriParams.put("sign_state", sign_state);
                if (sign_state == 1) {
                    oriParams.put("code", "" + signStyleCode.getText().toString());
                }
            }
            oriParams.put("yywl_type", "logistics");
            oriParams.put("yywl_source", "android");
            oriParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            json = toLogJson(oriParams);
            BLogUtils.e(TAG, "applyPrepaidJson=" + json);
            // The fixed-amount and percent modes post to different endpoints, and the 2216 preview
            // uses the same pair; the type field (1 here, 2 there) tells apply from preview.
            if (logisticsFee_type == 1) {//运费类型。0百分比,1固定值
                url = "https://www.advance-freight.example/api/prepaid/applyPrepaidFixed.htm";
            } else {
                url = "https://www.advance-freight.example/api/prepaid/applyPrepaid.htm";
            }
            new OkHttpUtils().postFormContext(requestCode + "", url, oriParams, files, requestCode, httpCallBack, mContext, ApplyAdvanceMoneyActivity.this);


        } else if (requestCode == 2216) {
            if (DataReqInterceptUtils.isFastDoubleRequest(2215)) {
                return;
            }
            showDialog();
            oriParams.put("token", (String) SPUtils.get(mContext, "token", ""));
            oriParams.put("deviceId", CommonUtils.getUUID(mContext));
            oriParams.put("id", "" + id);
            oriParams.put("prepaidPercentage", "" + ratio.getText().toString());//垫资比例
            oriParams.put("rule_id", "" + rule_id);//填写规则
            oriParams.put("advance_weight", tonnage.getText().toString());//申请垫资的重量
            oriParams.put("type", 2);//2为获取垫资运费
            oriParams.put("yywl_type", "logistics");
            oriParams.put("yywl_source", "android");
            oriParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            json = toLogJson(oriParams);
            BLogUtils.e(TAG, "getLogisticsFeeJson=" + json);
            if (logisticsFee_type == 1) {//运费类型。0百分比,1固定值
                url = "https://www.advance-freight.example/api/prepaid/applyPrepaidFixed.htm";
            } else {
                url = "https://www.advance-freight.example/api/prepaid/applyPrepaid.htm";
            }
            new OkHttpUtils().postFormContext(requestCode + "", url, oriParams, files, requestCode, httpCallBack, mContext, ApplyAdvanceMoneyActivity.this);


        } else if (requestCode == 2214
                || requestCode == 2217) {
            if (DataReqInterceptUtils.isFastDoubleRequest(11111)) {
                return;
            }
            showDialog();
            oriParams.put("token", (String) SPUtils.get(mContext, "token", ""));
            oriParams.put("deviceId", CommonUtils.getUUID(mContext));
            oriParams.put("id", "" + id);
            // Only the dialog-driven re-check sends a weight, and it goes as the text the user
            // confirmed.
            if (requestCode == 2217) {
                oriParams.put("advance_weight", "" + args[0]);
            }
            oriParams.put("yywl_type", "logistics");
            oriParams.put("yywl_source", "android");
            oriParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            json = toLogJson(oriParams);
            BLogUtils.e(TAG, "checkRuleJson=" + json);
            url = "https://www.advance-freight.example/api/prepaid/checkRule.htm";
            new OkHttpUtils().postFormContext(requestCode + "", url, oriParams, files, requestCode, httpCallBack, mContext, ApplyAdvanceMoneyActivity.this);

        } else if (requestCode == 2218) {//合同信息
            if (DataReqInterceptUtils.isFastDoubleRequest(2218)) {
                return;
            }
            oriParams.put("token", (String) SPUtils.get(mContext, "token", ""));
            oriParams.put("deviceId", CommonUtils.getUUID(mContext));
            oriParams.put("id", "" + id);
            oriParams.put("user_id", Model.mUserData.getVcompany().getAdmin());//司机admin
            oriParams.put("yywl_type", "logistics");
            oriParams.put("yywl_source", "android");
            oriParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            json = toLogJson(oriParams);
            BLogUtils.e(TAG, "checkRuleContractInfoJson=" + json);
            url = "https://www.advance-freight.example/api/prepaid/contractMsg.htm";
            new OkHttpUtils().postFormContext(requestCode + "", url, oriParams, files, requestCode, httpCallBack, mContext, ApplyAdvanceMoneyActivity.this);

        } else if (requestCode == 1404) {//签署合同-发送验证码
            if (DataReqInterceptUtils.isFastDoubleRequest(1404)) {
                return;
            }
            oriParams.put("token", (String) SPUtils.get(mContext, "token", ""));
            oriParams.put("deviceId", CommonUtils.getUUID(mContext));
            oriParams.put("phone", advanceContractData.getPhone());
            oriParams.put("type", "15");
            oriParams.put("yywl_type", "logistics");
            oriParams.put("yywl_source", "android");
            oriParams.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            json = toLogJson(oriParams);
            BLogUtils.e(TAG, "signStyleGetCodeJson=" + json);
            url = "https://www.advance-freight.example/api/user/message.htm";
            new OkHttpUtils().postFormContext(requestCode + "", url, oriParams, files, requestCode, httpCallBack, mContext, ApplyAdvanceMoneyActivity.this);

        }
    }

    /**
     * One handler serves every view in the annotation's id list and dispatches on the clicked
     * view's id.
     */
    @OnClick({2131296751, 2131296798, 2131298459, 2131297061, 2131298460, 2131298463, 2131296836, 2131297421,
            2131299584, 2131299589, 2131299595, 2131299586, 2131296443, 2131296445, 2131296997, 2131299100})
    public void Clicked(View view) {
        switch (view.getId()) {
            case R.id.advance_pic_see://查看上传资料
                // Each case that throttles uses its own view id as the key, so quick repeats on
                // one view do not block another.
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.advance_pic_see)) {
                    return;
                }
                if (StringUtils.isEmpty(advanvePath)) {
                    ToastUtils.show(mContext, "图片未上传", 1000);
                    return;
                }
                mIntent = new Intent(mContext, PhotoShowActivity.class);
                mIntent.putExtra("imageUrl", Model.URL_BASE_IMAGE_PATH + advanvePath);
                mIntent.putExtra("title", "上传图片");
                mIntent.putExtra("isLocal", false);
                startActivity(mIntent);
                break;
            case R.id.advance_pic://上传资料
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.advance_pic)) {
                    return;
                }
                // The photo screen gets the current path so an existing picture can be shown; its
                // result comes back to onActivityResult under 2221.
                mIntent = new Intent(mContext, TakePhotoActivity.class);
                mIntent.putExtra("photoPath", advanvePath);
                mIntent.putExtra("requestCode", 2221);//垫资
                startActivityForResult(mIntent, 2221);
                break;
            case R.id.signStyleCancel://取消短信验证方式
                // The timer is stopped so its callbacks stop updating a hidden dialog.
                if (mCountDownUtils != null) {
                    mCountDownUtils.stop();
                }
                signStyleLayout.setVisibility(View.GONE);
                break;
            case R.id.signStyleGetCode://签约验证方式-短信获取验证码
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleGetCode)) {
                    return;
                }
                doRequest(1404);
                break;
            case R.id.signStyleConfirm://签约验证方式-信息验证
                if (ButtonUtils.isFastDoubleClick(R.id.signStyleConfirm)) {
                    return;
                }
                // The SMS path always submits with sign_state 1, and an empty code is rejected
                // here before any request.
                if (StringUtils.isEmpty(signStyleCode.getText().toString())) {
                    ToastUtils.show(mContext, "验证码不能为空", 1000);
                    signStyleCode.requestFocus();
                    return;
                }
                doRequest(2215, 1);
                break;
            case R.id.btnSignSkip://合同签约状态点击跳过，直接申请垫资
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSignSkip)) {
                    return;
                }
                // Skipping signs with state 2, which sends no code.
                doRequest(2215, 2);
                break;
            case R.id.ratio:
                // Only in fixed-only mode is this field clickable without taking focus, and the
                // tap explains why it cannot be edited.
                if (isZczy == 2) {
                    ToastUtils.show(mContext, "当前单据只能固定额且全额垫资", 1500);
                }
                break;
            case R.id.contractCancel1://关闭合同弹框
                contractLayout.setVisibility(View.GONE);
                break;
            case R.id.logistics_fee_type://选择运费类型
                showLogisticsFeeTypeDialog();
                break;
            case R.id.logistics_fee_title://查看垫资运费说明
                showLogisticsFreightTip();
                break;
            case R.id.btnConfirm://签约合同
                //显示验证码框
                if (isBottom) {
                    if (mCountDownUtils != null) {
                        mCountDownUtils.stop();
                    }
                    signTitle.setText("验证码验证");
                    signStyleToggle.setChecked(false);
                    signStylePhone.setText("" + advanceContractData.getPhone());
                    signStyleGetCode.setClickable(true);
                    signStyleCode.setText("");
                    signStyleToggleLayout.setVisibility(View.GONE);
                    signStyleConfirmTip.setVisibility(View.GONE);
                    signStyleCutDown.setVisibility(View.GONE);
                    signStyleLayout.setVisibility(View.VISIBLE);

                } else {
                    ToastUtils.show(mContext, "请向下滑动查看合同", 2000);
                }
                break;
            case R.id.btnCancel:
                finish();
                break;
            // Both buttons share the amount or ratio validation below; only the apply button goes
            // on to the picture and signing steps.
            case R.id.btnApply://本工单申请垫资
            case R.id.btn_get_logistics_fee://获取垫资运费
                boolean is_correct_ratio = CommonUtils.isPositiveInteger(ratio.getText().toString());
                boolean is_correct_ratio1 = CommonUtils.isTwoDecimal(ratio.getText().toString());
                //验证百分比

                if (logisticsFee_type == 0) {
                    if (!is_correct_ratio
                            || Double.parseDouble(ratio.getText().toString()) > advance_limit_upper) {
                        ToastUtils.show(mContext, "请输入大于0小于" + advance_limit_upper + "的合法正整数的垫资百分比", 1000);
                        return;
                    }
                } else if (logisticsFee_type == 1) {//固定值
                    if (!is_correct_ratio1) {
                        ToastUtils.show(mContext, "请输入大于0的合法垫资金额", 1000);
                        return;
                    }
                }
                // The preview needs only a valid amount, so it returns before the picture and
                // contract checks.
                if (view.getId() == R.id.btn_get_logistics_fee) {//获取垫资运费,不需要验证签字
                    doRequest(2216);
                    return;
                }

                if (if_prepaided != 1 && remark_pic_state == 1) {//没有垫资且等于1，才需要上传资料
                    if (StringUtils.isEmpty(advanvePath)) {
                        ToastUtils.show(mContext, "请上传图片再提交垫资申请", 1000);
                        return;
                    }
                }

                // When signing is required, the application is not sent here: the contract page is
                // shown and submission waits for the code dialog or the skip button.
                if (if_sign == 1) {
                    String admin = Model.mUserData.getVcompany().getAdmin();

                    mCurrentUrl = "https://www.advance-freight.example/advance/agreement.htm?id=" + id + "&user_id=" + admin;
                    //获取合同正文，并展示合同页面
                    BLogUtils.e(TAG, "url=" + mCurrentUrl);
                    initTransContract();
                    progressWebView.loadUrl(mCurrentUrl);
                    contractLayout.setVisibility(View.VISIBLE);

                } else {//直接申请垫资
                    // Without signing, the 2 passed here is never read, because doRequest reads
                    // args only when if_sign is 1.
                    doRequest(2215, 2);
                }
                break;
        }
    }


    /**
     * 选择运费类型弹框
     */
    public void showLogisticsFeeTypeDialog() {
        if (isZczy == 2) {
            ToastUtils.show(mContext, "当前单据只能固定额且全额垫资", 1500);
            return;
        }
        String[] strs = {"百分比", "固定值"};
        alertView = new AlertView(null, null, "取消", null, strs, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                if (position == 0) {
                    logisticsFee_type = 0;//百分比
                    logisticsFeeType.setText("百分比");
                    ratio.setHint("请填写垫资比例");
                    ratio.setText("");
                    ratioUnitTip.setText("%");
                    ratio.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (position == 1) {
                    logisticsFee_type = 1;//固定值
                    logisticsFeeType.setText("固定值");
                    ratio.setHint("请填写金额");
                    ratio.setText("");
                    ratioUnitTip.setText("元");
                    ratio.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
            }
        });

        alertView.show();
    }

    //限制EditText输入的小数位数
    public void setNumDigit(final EditText editText, final int num) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cuts extra decimals; e.g. with num 2, "12.345" has the point at index 2 and 6 -
                // 1 - 2 = 3 decimals, so it becomes "12.34" and the cursor moves to the end.
                if (charSequence.toString().contains(".")) {
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > num) {
                        charSequence = charSequence.toString()
                                .subSequence(0,
                                        charSequence.toString().indexOf(".") + num + 1);
                        editText.setText(charSequence);
                        editText.setSelection(charSequence.length());
                    }

                }

                // 以小数点开头时补0
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editText.setText(charSequence);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a point; e.g. "05" is cut back to "0",
                // while "0.5" is kept.
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        editText.setText(charSequence.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In percent mode an entry above the cap is replaced by the cap; any other change
                // clears the fee preview so a stale fee is not shown for new input.
                String str = editable.toString();
                boolean is_positive_integer = CommonUtils.isPositiveInteger(str);
                if (is_positive_integer && logisticsFee_type == 0//百分比
                        && Double.parseDouble(str) > advance_limit_upper) {
                    ToastUtils.show(mContext, "垫资比例最多垫资" + advance_limit_upper + "%", 1000);
                    ratio.setText("" + advance_limit_upper);
                    return;
                }
                logisticsFee.setText("");
            }
        });
    }

    /**
     * The positive button accepts a weight only if it is non-empty, passes isThreeDecimal and is
     * at most 300, and only when the network is up; it then shows the weight, reprices, sends the
     * 2217 check and closes the dialog, while the negative button leaves the page.
     */
    private void showChangeWeightDialog(String title, String hint, String warning) {
        mChangeWeightDialog = new AlertDialog(mContext).builder();
        mChangeWeightDialog.setTitle(title);
        mChangeWeightDialog.setEditText("", hint);
        if (!StringUtils.isEmpty(warning)) {
            mChangeWeightDialog.setMsg(warning);
            mChangeWeightDialog.setMsgColor(mContext.getResources().getColor(R.color.word_red_EF736D));
        }
        editText = mChangeWeightDialog.getEdittxt_result();
        editText.requestFocus();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        CommonUtils.setTonnagePoint(editText);
        mChangeWeightDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weight = mChangeWeightDialog.getEditTextContent();
                weight = weight.trim();
                if (StringUtils.isEmpty(weight)) {
                    ToastUtils.show(mContext, "请填写吨数", 1000);
                    return;
                }
                if (CommonUtils.isThreeDecimal(weight)) {
                    // 300 is accepted, and e.g. 300.5 is rejected with the same message used for
                    // malformed input.
                    if ((Double.parseDouble(weight) > 300)) {
                        ToastUtils.show(mContext, "吨数须大于0且不超过300，最多保留3位小数", 1000);
                        return;
                    }
                    // Without a network connection the click returns with no message and the
                    // dialog stays open for another try.
                    if (NetUtils.isNetworkConnected(mContext)) {
                        tempChangeTonnage = weight;
                        tonnage.setText(tempChangeTonnage);
                        toCalculateTotalFreight();
                        doRequest(2217, tempChangeTonnage);
                    } else {
                        return;
                    }
                    KeyBoardUtils.closeKeybord(editText, mContext);
                    mChangeWeightDialog.dismis();

                } else {
                    ToastUtils.show(mContext, "吨数须大于0且不超过300，最多保留3位小数", 1000);
                }
            }
        });
        mChangeWeightDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChangeWeightDialog.dismis();
                finish();
            }
        });
        mChangeWeightDialog.show();
    }

    /**
     * 垫资运费提示
     */
    public void showLogisticsFreightTip() {
        String msg = "垫资运费额=可垫资运费上限(不含税)x垫资比例x(1+" + tax_point + ")";
        if (logisticsFee_type == 1) {//固定值
            msg = "垫资运费额=垫资金额x(1+" + tax_point + ")";
        }
        alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * 显示可垫资运费上限提示
     */
    public void showAdvanceUpperTip() {
        String msg = "最高可垫资金额 = {[（(单价)-(物流服务费含税)）x（吨位）-（调度技术服务费）-（平台技术服务费）-（其他服务费）]-（不含税已垫资总金额）}x（平台配置最高垫资比例）";

        if (valuation_method == 1) {
            msg = "最高可垫资金额 = {[（包车价)-(物流服务费含税)）-（调度技术服务费）-（平台技术服务费）-（其他服务费）]-（不含税已垫资总金额）}x（平台配置最高垫资比例）";
        }
        alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // Null-checked because a failure before initViews would leave the unbinder unset.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2221
                && resultCode == 200) {//垫资
            advanvePath = data.getStringExtra("photoPath");
            Glide.with(this).load(Model.URL_BASE_IMAGE_PATH + advanvePath)
                    .transform(new RoundedCorners(5))
                    .placeholder(AppBranchUtil.getDefaultDrawable())
                    .centerCrop().
                            error(AppBranchUtil.getDefaultDrawable()).into(advancePicSee);
        }
        if (requestCode == REQ_APPLY_CONTRACT && resultCode == 200) {//垫资申请
            // A result without a sign_state extra submits as 2, the skip state, which sends no
            // code.
            int sign_state = data.getIntExtra("sign_state", 2);

            String code = data.getStringExtra("code");
            signStyleCode.setText("" + code);
            doRequest(2215, sign_state);
        }

    }

    //下载链接交给外部应用打开
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Loads the contract page and listens to the outer scroll view: the confirm button turns red
     * and becomes active once the view is within 100 px of the end; e.g. with content 3000 tall
     * and a view 1000 tall, y = 1950 gives 3050 > 3000.
     */
    private void initTransContract() {
        try {
            if (progressWebView != null) {
                progressWebView.loadUrl(mCurrentUrl);
                progressWebView.setDownloadListener(new MyWebViewDownLoadListener());
                //设置进度
                progressWebView.setOnProgressListener(new ProgressWebView.OnProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (progress >= 100) {
                            isTop = true;
                        }
                    }
                });

                progressWebView.setOnCustomScroolChangeListener(new ProgressWebView.ScrollInterface() {
                    @Override
                    public void onSChanged(int l, int t, int oldl, int oldt) {

                        int webViewContentHeight = progressWebView.getContentHeight();
                        float webViewContent = progressWebView.getScale();
                        int webViewHeight = progressWebView.getHeight();
                        int scrollPostion = progressWebView.getScrollY();
                        if (progressWebView.getScrollY() == 0) {
                            isTop = true;
                        } else {
                            isTop = false;
                        }
                    }
                });
            }

            //合同最下部才显示
            if (scrollView != null) {
                // 滑动到指定位置
                scrollView.scrollTo(0, 0);
                scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        //判断是否滑到底部
                        BLogUtils.e(TAG, "oldScrollY=" + oldy + ",scrollY=" + y);
                        if (y + scrollView.getHeight() + 100 > scrollView.getChildAt(0).getMeasuredHeight()) {
                            isBottom = true;
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_red));
                            btnConfirm.setText("确认同意合同内容");
                        } else {
                            btnConfirm.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rect_bg_solid_gray));
                            btnConfirm.setText("请滑到底");
                            isBottom = false;
                        }
                    }
                });
            }
        } catch (Exception e) {
            BLogUtils.e(TAG, "initTransContract exception=" + e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int prossing) {

    }

    /**
     * Paired with disDialog; the callback and onError close it, while 2218 and 1404 are sent
     * without it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Replies can arrive after the page is destroyed; the check avoids touching the progress
        // dialog of a destroyed activity.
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

    /**
     * Closing the progress dialog here keeps it from staying on screen while another page is in
     * front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        disDialog();

    }

    // 计时器回调接口
    public CountDownUtils.CountDownListener countDownListener = new CountDownUtils.CountDownListener() {
        @Override
        public void onProgress(CountDownUtils countDownUtils, String h, String m, String s) {//每隔1秒回调
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setText(m + ":" + s);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onProgress exception=" + e.getMessage());
            }
        }

        @Override
        public void onInit(CountDownUtils countDownUtils, String h, String m, String s) {
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setText(m + ":" + s);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onInit exception=" + e.getMessage());
            }

        }

        @Override
        public void onFinished(CountDownUtils countDownUtils) {//结束回调
            try {
                if (signStyleLayout != null && signStyleLayout.getVisibility() == View.VISIBLE) {
                    if (signStyleCutDown != null) {
                        signStyleCutDown.setVisibility(View.GONE);
                    }
                    if (signStyleGetCode != null) {
                        signStyleGetCode.setClickable(true);
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "onFinished exception=" + e.getMessage());
            }
        }
    };

}
