/*
 * Shows one wallet transaction, received as a serialized extra, as the only row of a RecyclerView,
 * and for a withdrawal row asks the server for the live withdrawal state. initParameters puts the
 * extra into transActionDetailData and mList. initViews sets up the toolbar and the list, whose
 * adapter chooses labels and colours in convert by transaction_type. Binding a type-1 row sends
 * request 3021 once; httpCallBack stores the reply in withDrawState and messageDetail, which
 * convert reads, and calls notifyDataSetChanged to rebind the row.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.entity.TransActionDetailData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class TransctionDetailActivity extends BaseActivity {

    /**
     * Used both as the log tag and as the page name reported to MobclickAgent in onResume and
     * onPause.
     */
    private String TAG = "TransctionDetailActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_head_transactionDetailAc)
    RelativeLayout rlHeadTransactionDetailAc;
    @BindView(R.id.gv_transactionDetailAc)
    GifImageView gvTransactionDetailAc;
    @BindView(R.id.rc_transactionDetailAc)
    RecyclerView rcTransactionDetailAc;
    @BindView(R.id.srl_transactionDetailAc)
    SmartRefreshLayout srlTransactionDetailAc;
    private Unbinder unbinder;
    /**
     * The activity itself, assigned in initParameters; doRequest and the callbacks use it for
     * preferences, toasts and resources.
     */
    private Context mContext;
    private View emptyView;
    private TransActionDetailData transActionDetailData;
    /**
     * Empty means the row shows the item's own status; otherwise it holds the state parsed from
     * the 3021 reply.
     */
    private String withDrawState = "";
    /**
     * Text for the row's detail line; stays empty until a 3021 reply with state 200 arrives.
     */
    private String messageDetail = "";
    /**
     * Guards request 3021 so that only the first bind of a withdrawal row sends it, even though
     * each reply causes a rebind.
     */
    private boolean isStateQueried = false;
    private Intent mIntent;

    @Override
    public void initParameters() {
        setContentView(R.layout.activity_wallet_transctiondetail);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        // The caller must supply the "detailData" extra: if it is missing, the toString call on
        // the next line throws a NullPointerException.
        transActionDetailData = (TransActionDetailData) intent.getSerializableExtra("detailData");
        BLogUtils.e(TAG, transActionDetailData.toString());
        // mList and mAdapter are field initializers, so they exist before this runs, and the
        // adapter was built around this same list; the one item added here becomes the only row.
        mList.add(transActionDetailData);
    }


    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_transactionDetail));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化recycleView
        initRecycleView();
    }

    private ArrayList<TransActionDetailData> mList = new ArrayList<>();

    /**
     * Configures the list, its empty view and the refresh container; refresh and load-more are
     * both disabled and their listeners do nothing, so the container only wraps the list.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTransactionDetailAc.setLayoutManager(linearLayoutManager);
        rcTransactionDetailAc.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.color.white));
        rcTransactionDetailAc.setHasFixedSize(true);
        // The empty view is set before the adapter is attached and is shown only while mList has
        // no items.
        addEmptyView();
        rcTransactionDetailAc.setAdapter(mAdapter);
        srlTransactionDetailAc.setDisableContentWhenRefresh(false);
        srlTransactionDetailAc.setDisableContentWhenLoading(false);
        srlTransactionDetailAc.setEnableLoadMore(false);
        srlTransactionDetailAc.setEnableRefresh(false);
        srlTransactionDetailAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }
        });
    }

    /**
     * Binds each TransActionDetailData into rcitem_transactiondetail. The amount colour depends
     * only on whether the text contains "+": "+12.00" turns green, while "-12.00" or an unsigned
     * "12.00" turns red.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<TransActionDetailData, BaseViewHolder>(R.layout.rcitem_transactiondetail, mList) {
        @Override
        protected void convert(BaseViewHolder helper, TransActionDetailData item) {
            TextView tvDispatchNumberRcItem = helper.getView(R.id.tv_dispatchNumber_transactionDetailRcItem);
            TextView tvMoneyRcItem = helper.getView(R.id.tv_money_transactionDetailRcItem);
            SuperTextView stvPaymnetRcItem = helper.getView(R.id.stv_payment_transactionDetailRcItem);
            SuperTextView stvPlateRcItem = helper.getView(R.id.stv_plate_transactionDetailRcItem);
            SuperTextView stvStateRcItem = helper.getView(R.id.stv_state_transactionDetailRcItem);
            SuperTextView stvTimeRcItem = helper.getView(R.id.stv_time_transactionDetailRcItem);
            SuperTextView stvServiceMoneyRcItme = helper.getView(R.id.stv_service_money_transactionDetailRcItem);
            SuperTextView stvAllMoneyRcItem = helper.getView(R.id.stv_all_money_transactionDetailRcItem);
            SuperTextView stvSubsidyRcItem = helper.getView(R.id.stv_subsidy_transactionDetailRcItem);
            LinearLayout llDetailRcItem = helper.getView(R.id.ll_detail_transactionDetailRcItem);
            TextView tvDetailRcItem = helper.getView(R.id.tv_detail_transactionDetailRcItem);
            BLogUtils.e(TAG, item.toString());
            stvStateRcItem.setRightString(item.getStatus());
            // Types 1 to 5 choose the serial label, payer label and money fields; any other type
            // skips all of this, and only status, fee, subsidy colour and time are set.
            switch (item.getTransaction_type()) {
                case 1:
                    // For withdrawals, every bind sends a state query; the reply updates
                    // withDrawState and messageDetail and then rebinds the row.
                    // 只查一次：查询结果会刷新本行，每次刷新都再查会无休止地请求
                    if (!isStateQueried) {
                        // The flag is set before sending, so the notifyDataSetChanged that the
                        // reply triggers rebinds the row without starting another request.
                        isStateQueried = true;
                        doRequest(3021);
                    }
                    tvDispatchNumberRcItem.setText("流水单号：" + item.getOrder_serial_number());
                    stvPaymnetRcItem.setLeftString("提现方");
                    stvPaymnetRcItem.setRightString(item.getPayer());
                    stvPlateRcItem.setRightString("暂无");
                    // A non-empty state from the server reply replaces the item's status; an empty
                    // one falls back to item.getStatus().
                    if (!StringUtils.isEmpty(withDrawState)) {
                        stvStateRcItem.setRightString(withDrawState);
                    } else {
                        stvStateRcItem.setRightString(item.getStatus());
                    }
                    tvDetailRcItem.setText(messageDetail);
                    llDetailRcItem.setVisibility(View.VISIBLE);
                    // Withdrawal rows hide the service-fee and total rows; the detail line stays
                    // visible and shows messageDetail.
                    stvServiceMoneyRcItme.setVisibility(View.GONE);
                    stvAllMoneyRcItem.setVisibility(View.GONE);
                    tvMoneyRcItem.setText(item.getTran_amount());
                    if (item.getTran_amount().contains("+")){
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    }else {
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_red));
                    }
                    break;
                case 2:
                    tvDispatchNumberRcItem.setText("调度单号：" + item.getDispatch_id());
                    stvPaymnetRcItem.setLeftString("付款方");
                    stvPaymnetRcItem.setRightString(item.getPayer());
                    stvPlateRcItem.setRightString(item.getPlate());
                    // Only type 2 makes the subsidy row visible; the headline shows total_freight
                    // and the total row shows tran_amount.
                    stvSubsidyRcItem.setVisibility(View.VISIBLE);
                    stvSubsidyRcItem.setRightString(item.getSubsidized_freight());
                    stvServiceMoneyRcItme.setVisibility(View.VISIBLE);
                    stvAllMoneyRcItem.setVisibility(View.VISIBLE);
                    tvMoneyRcItem.setText(item.getTotal_freight());
                    if (item.getTotal_freight().contains("+")){
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    }else {
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_red));
                    }
                    stvAllMoneyRcItem.setRightString(item.getTran_amount());
                    if (item.getTran_amount().contains("+")){
                        stvAllMoneyRcItem.setRightTextColor(getResources().getColor(R.color.google_green));
                    }else {
                        stvAllMoneyRcItem.setRightTextColor(getResources().getColor(R.color.google_red));
                    }
                    break;
                case 3:
                    tvDispatchNumberRcItem.setText("调度单号：" + item.getDispatch_id());
                    stvPaymnetRcItem.setLeftString("付款方");
                    stvPaymnetRcItem.setRightString(item.getPayer());
                    stvPlateRcItem.setRightString(item.getPlate());
                    // Type 3 reverses type 2: the headline shows tran_amount and the total row
                    // shows total_freight.
                    stvServiceMoneyRcItme.setVisibility(View.VISIBLE);
                    stvAllMoneyRcItem.setVisibility(View.VISIBLE);
                    tvMoneyRcItem.setText(item.getTran_amount());
                    if (item.getTran_amount().contains("+")){
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    }else {
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_red));
                    }
                    stvAllMoneyRcItem.setRightString(item.getTotal_freight());
                    if (item.getTotal_freight().contains("+")){
                        stvAllMoneyRcItem.setRightTextColor(getResources().getColor(R.color.google_green));
                    }else {
                        stvAllMoneyRcItem.setRightTextColor(getResources().getColor(R.color.google_red));
                    }
                    break;
                case 4:
                    // Types 4 and 5 differ only in the payer label; neither changes the visibility
                    // of the fee, total or subsidy rows.
                    tvDispatchNumberRcItem.setText("转账单号：" + item.getDispatch_id());
                    stvPaymnetRcItem.setLeftString("转出方");
                    stvPaymnetRcItem.setRightString(item.getPayer());
                    stvPlateRcItem.setRightString("暂无");
                    if (item.getTran_amount().contains("+")){
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    }else {
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_red));
                    }
                    tvMoneyRcItem.setText(item.getTran_amount());
                    break;
                case 5:
                    tvDispatchNumberRcItem.setText("转账单号：" + item.getDispatch_id());
                    stvPaymnetRcItem.setLeftString("转入方");
                    stvPaymnetRcItem.setRightString(item.getPayer());
                    stvPlateRcItem.setRightString("暂无");
                    if (item.getTran_amount().contains("+")){
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    }else {
                        tvMoneyRcItem.setTextColor(getResources().getColor(R.color.google_red));
                    }
                    tvMoneyRcItem.setText(item.getTran_amount());
                    break;
            }
            // Runs for every type, after the switch. Fee and subsidy are coloured even when their
            // rows are hidden, and the same "+" rule applies.
            if (item.getHand_fee().contains("+")){
                stvServiceMoneyRcItme.setRightTextColor(getResources().getColor(R.color.google_green));
            }else {
                stvServiceMoneyRcItme.setRightTextColor(getResources().getColor(R.color.google_red));
            }
            if (item.getSubsidized_freight().contains("+")){
                stvSubsidyRcItem.setRightTextColor(getResources().getColor(R.color.google_green));
            }else {
                stvSubsidyRcItem.setRightTextColor(getResources().getColor(R.color.google_red));
            }
            stvServiceMoneyRcItme.setRightString(item.getHand_fee());
            stvTimeRcItem.setRightString(item.getPay_submit_date());
        }

    };

    @Override
    public void initValues() {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only code 3021 builds and sends a request; any other code returns without doing anything.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList files = new ArrayList<>();
        HashMap hashMap = new HashMap<>();
        switch (requestCode) {
            case 3021:
                // The token comes from saved preferences and defaults to an empty string; id and
                // origThirdLogNo come from the transaction passed in.
                hashMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                hashMap.put("deviceId", CommonUtils.getUUID(mContext));
                hashMap.put("id", transActionDetailData.getId());
                hashMap.put("origThirdLogNo", transActionDetailData.getOrder_serial_number());
                // Takes the first 10 characters of the submit date and removes hyphens. A date
                // shorter than 10 characters throws StringIndexOutOfBoundsException.
                hashMap.put("tranDate", transActionDetailData.getPay_submit_date().substring(0, 10).replace("-", ""));
                // The JSON form is only logged; the request itself sends hashMap as form fields.
                String sendDetailJson = JsonUtil.objectToJson(hashMap);
                BLogUtils.e(TAG, "sendDetailJson=" + sendDetailJson);
                // The request code is passed both as a string tag and as an int, and httpCallBack
                // later switches on the int to route the reply.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.logistics.example/api/pay_app/queryMemberWithdrawalsState.htm", hashMap, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }


    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int tag, String json) {
            switch (tag) {
                case 3021:
                    try {
                        BLogUtils.e(TAG, "getDetailJson = " + json);
                        JSONObject jsonObject = new JSONObject(json);
                        // Only state 200 updates the row. Any other state shows the server msg and
                        // clears withDrawState without rebinding.
                        if (jsonObject.getInt("state") == 200) {
                            //如果请求成功才更新adapter
                            jsonObject = jsonObject.getJSONObject("datas");
                            // "成功" is checked before "失败", so a msg that contains both counts as
                            // success. A msg with neither sets the state to empty, and the row
                            // falls back to the item's status.
                            if (jsonObject.getString("msg").contains("成功")){
                                withDrawState = "成功";
                            }else if (jsonObject.getString("msg").contains("失败")){
                                withDrawState = "失败";
                            }else {
                                withDrawState = "";
                            }
                            messageDetail = jsonObject.getString("msgdetail");
                            if (mAdapter!=null){
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                            withDrawState = "";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Handles a login reply: on state 200 the raw JSON is saved through UserLoginUtil,
                // and otherwise a msg containing "TimeOut" becomes a fixed timeout toast.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            //登录成功，保存资料
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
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
            }
        }

        @Override
        public void onError(int tag, String message, int errorCode) {
            super.onError(tag, message, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + tag + "errorCode," + errorCode);
            // Error handling is passed to UserLoginUtil, together with this same callback object.
            UserLoginUtil.dealWithError(TransctionDetailActivity.this, mContext, tag, message, errorCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initParameters never ran. The binding's unbind throws
        // IllegalStateException if it is called twice.
        if (unbinder != null) unbinder.unbind();
    }

    private void addEmptyView() {
        // Inflated with no parent, so the match-parent layout params are set explicitly before the
        // view goes to the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start and end calls are paired with the same TAG in onResume and onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
