/*
 * Shows the details of one wallet transaction passed in through the launching Intent, for freight
 * income (types 6 and 16) and withdrawals (type 8). The base activity lifecycle calls
 * initParameters, initViews and initValues in turn, and initValues fills the header through
 * refreshView. Server calls go out through doRequest and come back by request code in
 * httpCallBack. A withdrawal's records load first (3035) and then refill the view, and any
 * dispatch id shown also loads its loading and destination addresses (30341) into the list.
 * Tapping "see detail" fetches the fee breakdown (30342), which fills an overlay panel.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.entity.NewDetailSingleData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newdetail.entity.TransactionOutData;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.entity.TransActionDetailData;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every bound view is usable only after initViews has called ButterKnife.bind; touching one before
 * that gives a null reference.
 */
public class NewDealDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.deal_type)
    TextView dealType;
    @BindView(R.id.deal_tip)
    TextView dealTip;
    @BindView(R.id.deal_freight)
    TextView dealFreight;
    @BindView(R.id.deal_status)
    TextView dealStatus;
    @BindView(R.id.see_detail)
    TextView seeDetail;
    @BindView(R.id.advanceLayout)
    LinearLayout advanceLayout;
    @BindView(R.id.advanceFinalState)
    TextView advanceFinalState;
    @BindView(R.id.advanceFinalMoney)
    TextView advanceFinalMoney;
    @BindView(R.id.advanceState)
    TextView advanceState;
    @BindView(R.id.advanceMoney)
    TextView advanceMoney;
    @BindView(R.id.deal_price)
    SuperTextView dealPrice;
    @BindView(R.id.deal_tonnage)
    SuperTextView dealTonnage;
    @BindView(R.id.deal_total_freight)
    SuperTextView dealTotalFreight;
    @BindView(R.id.deal_subsidy)
    SuperTextView dealSubsidy;
    @BindView(R.id.deal_plate)
    SuperTextView dealPlate;
    @BindView(R.id.deal_shipper_company)
    SuperTextView dealShipperCompany;
    @BindView(R.id.deal_add_time)
    SuperTextView dealAddTime;
    @BindView(R.id.deal_serial_number)
    SuperTextView dealSerialNumber;
    @BindView(R.id.deal_serial_number1)
    TextView dealSerialNumber1;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;
    @BindView(R.id.total_freight_detail)
    SuperTextView totalFreightDetail;
    @BindView(R.id.actual_carrier_amount_detail)
    SuperTextView actualCarrierAmountDetail;
    @BindView(R.id.price_detail)
    SuperTextView priceDetail;
    @BindView(R.id.service_fee_amount_detail)
    SuperTextView serviceFeeAmountDetail;
    @BindView(R.id.deal_total_freight_tip)
    ImageView dealTotalFreightTip;
    @BindView(R.id.freight_adjust)
    SuperTextView freightAdjust;
    @BindView(R.id.freight_service)
    SuperTextView freightService;
    @BindView(R.id.freight_advance)
    SuperTextView freightAdvance;
    @BindView(R.id.btn_close_detail)
    ImageView btnCloseDetail;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.freightAdjustCut)
    SuperTextView freightAdjustCut;
    @BindView(R.id.personal_tax_fee_detail)
    SuperTextView personalTaxFeeDetail;
    @BindView(R.id.service_fee_detail)
    SuperTextView serviceFeeDetail;
    @BindView(R.id.mileage_service_fee)
    SuperTextView mileageServiceFee;
    @BindView(R.id.subsidized_freight_detail)
    SuperTextView subsidizedFreightDetail;
    @BindView(R.id.oliFee)
    SuperTextView oliFee;
    @BindView(R.id.advanceFee)
    SuperTextView advanceFee;
    @BindView(R.id.btnAdvanceClose)
    ImageView btnAdvanceClose;
    @BindView(R.id.msg_fee_detail)
    SuperTextView msgFeeDetail;
    @BindView(R.id.serviceFeeAll)
    SuperTextView serviceFeeAll;
    @BindView(R.id.carrier_fee_detail)
    SuperTextView carrierFeeDetail;

    /**
     * Holds this activity, set in initParameters, and is used as the Context for requests, toasts,
     * dialogs and drawables.
     */
    private Context mContext;
    private Unbinder unbinder;
    private String TAG = "NewDealDetailActivity";
    private Intent mIntent;
    /**
     * Replaced in initParameters by the "detailData" extra, so the empty default object only
     * covers the time before that runs.
     */
    private TransActionDetailData detailData = new TransActionDetailData();
    /**
     * Starts as the adapter's list and is then replaced, not added to, by each address response,
     * which hands the new list to the adapter.
     */
    private ArrayList<WithdrawAddressData> addressDataList = new ArrayList<>();

    /**
     * Filled only by a successful 3035 response; refreshView and the serial-number click read just
     * its first element.
     */
    private ArrayList<TransactionOutData> withdrawList = new ArrayList<>();

    /**
     * Each row shows the start and end address of one WithdrawAddressData, and appending "" turns
     * each value into a String for setText.
     */
    BaseQuickAdapter mSelectAddressAdapter = new BaseQuickAdapter<WithdrawAddressData, BaseViewHolder>(
            R.layout.item_deal_detail_address_layout, addressDataList) {
        @Override
        protected void convert(BaseViewHolder helper, final WithdrawAddressData item) {
            TextView loadingAddress = helper.getView(R.id.loading_address);
            TextView destinationAddress = helper.getView(R.id.destination_address);
            loadingAddress.setText(item.getStart_total_address() + "");
            destinationAddress.setText(item.getEnd_total_address() + "");
        }
    };


    @Override
    public void initParameters() {
        mContext = this;
        // The cast assumes the caller put a TransActionDetailData under "detailData"; initValues
        // reads its fields at once.
        detailData = (TransActionDetailData) getIntent().getSerializableExtra("detailData");

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_new_deal_detail_layout);
        // The returned Unbinder is kept so releaseOnDestroy can release the view bindings.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("交易明细");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter has to be attached before refreshView, because refreshView may start an
        // address request whose reply is shown through this adapter.
        initAdressRecycleView();
        refreshView();
        // For a withdrawal, the first refreshView finds withdrawList empty and fills only the
        // header; this request loads the records, and its reply calls refreshView again.
        if (detailData.getTransaction_type() == 8) {
            doRequest(3035);
        }
        // Only income types 6 and 16 have a fee breakdown to fetch, so other types hide the entry.
        seeDetail.setVisibility((detailData.getTransaction_type() == 6 || detailData.getTransaction_type() == 16) ? View.VISIBLE : View.GONE);
    }

    /**
     * A vertical list with a fixed size, fading rows in with the ALPHAIN animation.
     */
    public void initAdressRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        addressRecycle.setHasFixedSize(true);
        mSelectAddressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(mSelectAddressAdapter);
    }

    private void refreshView() {
        try {
            // Underlines the serial number so it reads as a link, since tapping it opens the
            // dispatch detail.
            dealSerialNumber1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            dealSerialNumber1.getPaint().setAntiAlias(true);
            int transactionType = detailData.getTransaction_type();
            // Type 16 reuses the type 6 layout but hides price, tonnage, subsidy, adjustment,
            // service fee and advance rows, and relabels the total row.
            if (transactionType == 6 || transactionType == 16) {
                // The address list for this dispatch loads while the rest of the fields fill in.
                doRequest(30341, detailData.getDispatch_id());
                dealType.setText("收");
                dealType.setBackground(mContext.getDrawable(R.drawable.circular_dot_blue));
                // Type 16 gets a fixed label, and type 6 shows the server's transaction name.
                dealTip.setText(transactionType == 16 ? "预付运费收入" : detailData.getTransaction_name() + "");
                dealFreight.setText(detailData.getTotal_freight() + "元");
                dealStatus.setText(detailData.getStatus() + "");
                // carrier_mode 0 prices per vehicle, and any other value prices per ton; for
                // example price 120 with carrier_mode 1 reads "120元/吨".
                dealPrice.setRightString(detailData.getPrice() + (detailData.getCarrier_mode() == 0 ? "元/车" : "元/吨"));
                dealTonnage.setRightString(detailData.getActual_carrier_amount() + "吨");
                dealPrice.setVisibility(transactionType == 16 ? View.GONE : View.VISIBLE);
                dealTonnage.setVisibility(transactionType == 16 ? View.GONE : View.VISIBLE);
                dealTotalFreight.setLeftString(transactionType == 16 ? "预付运费" : "总运费");
                // The total row shows tran_amount, while the header amount above it uses
                // total_freight.
                dealTotalFreight.setRightString(detailData.getTran_amount() + "元");
                dealSubsidy.setRightString(detailData.getSubsidized_freight() + "元");
                dealSubsidy.setVisibility(transactionType == 16 ? View.GONE : View.VISIBLE);
                freightAdjust.setVisibility(transactionType == 16 ? View.GONE : View.VISIBLE);
                freightAdjust.setRightString(detailData.getOdcp_price() + "元");
                freightService.setRightString(detailData.getHand_fee() + "元");
                freightService.setVisibility(transactionType == 16 ? View.GONE : View.VISIBLE);
                // The frozen amount always gets a leading minus, because it is shown as a
                // deduction from the freight.
                freightAdvance.setRightString("-" + detailData.getFrozen_amount() + "元");
                freightAdvance.setVisibility(transactionType == 16 ? View.GONE : View.VISIBLE);
                dealPlate.setRightString(detailData.getPlate() + "");
                dealShipperCompany.setRightString(detailData.getPayer() + "");
                dealAddTime.setRightString(detailData.getPay_submit_date() + "");
                dealSerialNumber1.setText(detailData.getOrder_serial_number() + "");
            } else if (detailData.getTransaction_type() == 8) {
                dealType.setText("提");
                dealType.setBackground(mContext.getDrawable(R.drawable.circular_dot_orange));
                dealTip.setText("提现");
                dealFreight.setText(detailData.getTran_amount() + "元");
                dealStatus.setText(detailData.getStatus() + "");
                // The rows fill only once the 3035 reply has stored records; before that, or if
                // the reply has no rows, they keep their layout defaults.
                if (withdrawList != null && withdrawList.size() > 0) {
                    TransactionOutData data = withdrawList.get(0);
                    // Addresses for a withdrawal are looked up by the record's dispatch id, not by
                    // detailData's.
                    doRequest(30341, data.getDispatch_id());
                    dealPrice.setRightString(data.getPrice() + (data.getCarrier_mode() == 0 ? "元/车" : "元/吨"));
                    dealTonnage.setRightString(data.getActual_carrier_amount() + "吨");
                    dealTotalFreight.setRightString(data.getTran_amount() + "元");
                    dealSubsidy.setRightString(data.getSubsidized_freight() + "元");
                    freightAdjust.setVisibility(View.VISIBLE);
                    // Adjustment, service fee and frozen amount still come from detailData, and
                    // the trip fields come from the record.
                    freightAdjust.setRightString(detailData.getOdcp_price() + "元");
                    freightService.setRightString(detailData.getHand_fee() + "元");
                    freightService.setVisibility(View.VISIBLE);
                    freightAdvance.setRightString("-" + detailData.getFrozen_amount() + "元");
                    freightAdvance.setVisibility(transactionType == 16 ? View.GONE : View.VISIBLE);
                    dealPlate.setRightString(data.getPlate() + "");
                    dealShipperCompany.setRightString(data.getPayer() + "");
                    dealAddTime.setRightString(data.getPay_submit_date() + "");
                    dealSerialNumber1.setText(data.getOrder_serial_number() + "");
                }
            }
        } catch (Exception e) {
            // Any exception while filling views is only logged, so the screen may stay partly
            // filled.
            BLogUtils.e(TAG, "refreshView exception=" + e.getMessage());
        }
    }

    @Override
    public void doRequest(int requestCode, Object... params) {
        String requestJson = "";
        String url = "";
        HashMap map = new HashMap<>();
        ArrayList files = new ArrayList<>();
        HashMap logMap;
        switch (requestCode) {
            // Address list for a dispatch; the caller has to pass the dispatch id as params[0]. No
            // progress dialog is shown, because this runs alongside the other requests.
            case 30341:
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("queryFlag", "detail");
                map.put("dispatch_id", params[0]);
                // the session token is masked before the request is logged
                logMap = new HashMap(map);
                logMap.put("token", "***");
                requestJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "getAddressListJson=" + requestJson);
                url = "https://www.freight-service.example/api/znsk_app/unWithdrawalsList.htm";
                new OkHttpUtils().postFormContext(requestCode + "", url, map, files, requestCode, httpCallBack, mContext, this);
                break;
            // Withdrawal records for detailData's dispatch id; the dialog opened here is closed in
            // the 3035 success case.
            case 3035:
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatch_id", detailData.getDispatch_id());
                logMap = new HashMap(map);
                logMap.put("token", "***");
                requestJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "withdrawDetailJson=" + requestJson);
                url = "https://www.freight-service.example/api/znsk_app/queryWithdrawalsDetailList.htm";
                new OkHttpUtils().postFormContext(requestCode + "", url, map, files, requestCode, httpCallBack, mContext, this);
                break;
            // Fee breakdown for this transaction's id; its dialog is closed in the 30342 success
            // case.
            case 30342:
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", detailData.getId());
                logMap = new HashMap(map);
                logMap.put("token", "***");
                requestJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "walletDetailSingleJson=" + requestJson);
                url = "https://www.freight-service.example/api/pay_app/transactionRecordDetail.htm";
                new OkHttpUtils().postFormContext(requestCode + "", url, map, files, requestCode, httpCallBack, mContext, this);
                break;
            default:
                break;
        }
    }

    /**
     * A null argument is ignored. Type 16 shows the prepaid and remaining freight panel, with the
     * prepaid part always marked paid. Other types fill the fee breakdown panel.
     */
    private void toShowDetail(NewDetailSingleData singleData) {
        if (singleData != null) {
            try {
                if (detailData.getTransaction_type() == 16) {
                    advanceFinalMoney.setText(singleData.getResidue_freight() + "元");
                    advanceFinalState.setText(singleData.getState());
                    advanceMoney.setText(singleData.getPrepaid_freight() + "元");
                    advanceState.setText("已支付");
                    advanceLayout.setVisibility(View.VISIBLE);
                } else {
                    totalFreightDetail.setRightString(singleData.getTotal_freight() + "元");
                    // Here valuation_method "1" means per vehicle and anything else per ton,
                    // unlike refreshView, which uses a numeric carrier_mode.
                    priceDetail.setRightString(singleData.getPrice() + ("1".equals(singleData.getValuation_method()) ? "元/车" : "元/吨"));
                    actualCarrierAmountDetail.setRightString(singleData.getActual_carrier_amount() + "吨");
                    // Deduction rows get a "-" prefix and appear only when their amount is above
                    // zero; for example an odcp_price of 0 hides the adjustment row, and 15 shows
                    // "-15元".
                    freightAdjustCut.setRightString("-" + singleData.getOdcp_price() + "元");
                    freightAdjustCut.setVisibility(singleData.getOdcp_price() > 0 ? View.VISIBLE : View.GONE);
                    serviceFeeAll.setRightString(singleData.getHand_fee() + "元");
                    // The total service fee row is always shown, even when it is zero, while the
                    // separate fee rows below it hide at zero.
                    serviceFeeAll.setVisibility(View.VISIBLE);
                    serviceFeeAmountDetail.setRightString("-" + singleData.getService_fee_amount() + "元");
                    serviceFeeAmountDetail.setVisibility(singleData.getService_fee_amount() > 0 ? View.VISIBLE : View.GONE);
                    personalTaxFeeDetail.setRightString("-" + singleData.getPersonal_tax_fee() + "元");
                    personalTaxFeeDetail.setVisibility(singleData.getPersonal_tax_fee() > 0 ? View.VISIBLE : View.GONE);
                    msgFeeDetail.setRightString("-" + singleData.getMsg_fee() + "元");
                    msgFeeDetail.setVisibility(singleData.getMsg_fee() > 0 ? View.VISIBLE : View.GONE);
                    carrierFeeDetail.setRightString("-" + singleData.getLogistics_service_fee() + "元");
                    carrierFeeDetail.setVisibility(singleData.getLogistics_service_fee() > 0 ? View.VISIBLE : View.GONE);
                    serviceFeeDetail.setRightString("-" + singleData.getService_fee() + "元");
                    serviceFeeDetail.setVisibility(singleData.getService_fee() > 0 ? View.VISIBLE : View.GONE);
                    mileageServiceFee.setRightString("-" + singleData.getMileage_service_fee() + "元");
                    mileageServiceFee.setVisibility(singleData.getMileage_service_fee() > 0 ? View.VISIBLE : View.GONE);
                    // The subsidy adds to the freight, so it gets a "+" prefix, with the same
                    // hide-at-zero rule.
                    subsidizedFreightDetail.setRightString("+" + singleData.getSubsidized_freight() + "元");
                    subsidizedFreightDetail.setVisibility(singleData.getSubsidized_freight() > 0 ? View.VISIBLE : View.GONE);
                    oliFee.setRightString("-" + singleData.getOil_card_amount() + "元");
                    oliFee.setVisibility(singleData.getOil_card_amount() > 0 ? View.VISIBLE : View.GONE);
                    advanceFee.setRightString("-" + singleData.getPrepaid_freight() + "元");
                    advanceFee.setVisibility(singleData.getPrepaid_freight() > 0 ? View.VISIBLE : View.GONE);
                    // The panel appears only after every row is set, and btn_close_detail hides it
                    // again.
                    detailLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "toShowDetailException=" + e.getMessage());
            }
        }
    }

    /**
     * Gets each reply by request id. Success replies carry an int "state", with 200 meaning
     * success, a "msg" string, and data in datas.rows.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestId, String result) {
            switch (requestId) {
                // Handles a login reply. On state 200 the raw result is saved as the login info,
                // and a msg containing "TimeOut" gets a timeout toast instead of the server
                // message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (object.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3035:
                    // The dialog is closed before parsing, so it also closes when parsing fails.
                    disDialog();
                    BLogUtils.e(TAG, "withdrawDetailSuccess = " + result);
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        JSONObject datas = object.getJSONObject("datas");
                        JSONArray rows = datas.getJSONArray("rows");
                        if (state == 200) {
                            // Replacing the list and calling refreshView again is what fills the
                            // withdrawal rows and starts the address request for the first record.
                            withdrawList = JsonUtil.getListBean(rows.toString(), TransactionOutData.class);
                            refreshView();
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 30341:
                    BLogUtils.e(TAG, "getAddressListSuccess = " + result);
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        JSONObject datas = object.getJSONObject("datas");
                        JSONArray rows = datas.getJSONArray("rows");
                        if (state == 200) {
                            // The parsed list replaces the field and is handed to the adapter, so
                            // rows from an earlier reply do not stay.
                            addressDataList = JsonUtil.getListBean(rows.toString(), WithdrawAddressData.class);
                            mSelectAddressAdapter.setNewData(addressDataList);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 30342:
                    disDialog();
                    BLogUtils.e(TAG, "walletDetailSingleSuccess = " + result);
                    try {
                        JSONObject object = new JSONObject(result);
                        int state = object.getInt("state");
                        JSONObject datas = object.getJSONObject("datas");
                        JSONArray rows = datas.getJSONArray("rows");
                        if (state == 200) {
                            // Only the first row is shown; an empty result gets a toast and leaves
                            // both panels hidden.
                            ArrayList<NewDetailSingleData> list = JsonUtil.getListBean(rows.toString(), NewDetailSingleData.class);
                            if (list != null && list.size() > 0) {
                                toShowDetail(list.get(0));
                            } else {
                                ToastUtils.show(mContext, "未查询到交易明细", 1000);
                            }
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onError(int requestId, String error_msg, int error_code) {
            // Logs the failure and passes it, with this same callback, to
            // UserLoginUtil.dealWithError, which decides what to do next.
            super.onError(requestId, error_msg, error_code);
            BLogUtils.e(TAG, "requestFailed=" + (error_msg == null ? "" : error_msg.toString()) + ",requestCode=" + requestId + "errorCode," + error_code);
            //处理错误信息
            UserLoginUtil.dealWithError(NewDealDetailActivity.this, mContext, requestId, error_msg, error_code, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // The Unbinder is null if initViews never ran, so the check prevents a null dereference.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Dismissing a dialog on a destroyed activity can fail, so a reply that arrives after
        // destruction leaves it alone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Kept in a field so the button listener created in showPredictTotalFreightTip can dismiss the
     * same dialog it belongs to.
     */
    AlertView alertView;

    /**
     * ButterKnife sends taps on these six views here, and the shared view id picks the branch.
     */
    @OnClick({R.id.deal_serial_number, R.id.see_detail, R.id.deal_serial_number1, R.id.deal_total_freight_tip, R.id.btn_close_detail, R.id.btnAdvanceClose})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deal_serial_number:
            case R.id.deal_serial_number1:
                try {
                    String dispatchId = detailData.getDispatch_id();
                    // A withdrawal links to its first record's dispatch; if no records have
                    // loaded, get(0) throws and the catch below shows a toast instead of
                    // navigating.
                    if (detailData.getTransaction_type() == 8) {
                        dispatchId = withdrawList.get(0).getDispatch_id();
                    }
                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    // isFromWallet and dispatchId are the extras DispatchDetailNewActivity is
                    // opened with.
                    mIntent.putExtra("isFromWallet", true);
                    mIntent.putExtra("dispatchId", dispatchId);
                    mContext.startActivity(mIntent);
                } catch (Exception e) {
                    ToastUtils.show(mContext, "暂时无法查看", 1500);
                    BLogUtils.e(TAG, "goToDispatchDetail exception=" + e.getMessage());
                }
                break;
            case R.id.deal_total_freight_tip:
                showPredictTotalFreightTip("总运费是指经成交价格与结算\n吨位相乘后的金额减去平台服\n务费所得的运费金额");
                break;
            case R.id.see_detail:
                // Repeated taps within the ButtonUtils window are dropped, so the breakdown is not
                // requested twice.
                if (ButtonUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                doRequest(30342);
                break;
            case R.id.btn_close_detail:
                // The close buttons only hide their panels, and the next fetch shows them again
                // with new data.
                detailLayout.setVisibility(View.GONE);
                break;
            case R.id.btnAdvanceClose:
                advanceLayout.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    @Override
    public void onClickable(int clickable0) {

    }

    /**
     * Shows msg in a one-button alert; the only button has position 0 and closes the dialog at
     * once.
     */
    public void showPredictTotalFreightTip(String msg) {
        alertView = new AlertView("温馨提示", msg, null, null, new String[]{"我知道了"},
                this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }
}
