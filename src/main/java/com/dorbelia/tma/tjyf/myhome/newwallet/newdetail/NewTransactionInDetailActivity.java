/*
 * Shows the details of one freight transaction passed in through the intent extra "detailData",
 * then asks the server for the route addresses of that transaction's dispatch and fills up to five
 * start/end address rows. The bound view fields can be used only after initParameters has inflated
 * the layout and run ButterKnife. initViews fills every field that comes from the intent data.
 * initValues sends request 30341 through doRequest, and the reply comes back to
 * httpCallBack.onSuccess under the same request code. Failures go to onError, which hands them to
 * UserLoginUtil.dealWithError. releaseOnDestroy undoes the binding.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.entity.TransActionDetailData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one transaction record; it reads the record from the intent and the route addresses
 * from the server.
 */
public class NewTransactionInDetailActivity extends BaseActivity {


    /**
     * Log tag that every BLogUtils call in this class uses.
     */
    private String TAG = "NewTransactionInDetailActivity";

    /**
     * Set to this activity in initParameters. doRequest also casts it to Activity, which works
     * because it always holds this activity.
     */
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Created again on each click of the dispatch number. It carries only the flag and the
     * dispatch id for the detail screen.
     */
    private Intent mIntent;
    /**
     * Filled from the "detailData" extra by both initViews and initValues. The click listener and
     * the request read it later.
     */
    private TransActionDetailData transActionDetailData;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_unit_transactionInDetail)
    TextView tvUnitTransactionInDetail;
    @BindView(R.id.tv_money_transactionInDetail)
    TextView tvMoneyTransactionInDetail;
    @BindView(R.id.stv_all_money_transactionInDetail)
    SuperTextView stvAllMoneyTransactionInDetail;
    @BindView(R.id.stv_subsidy_transactionInDetail)
    SuperTextView stvSubsidyTransactionInDetail;
    @BindView(R.id.stv_shipper_transactionInDetail)
    SuperTextView stvShipperTransactionInDetail;
    @BindView(R.id.stv_dispatch_time_transactionInDetail)
    SuperTextView stvDispatchTimeTransactionInDetail;
    @BindView(R.id.tv_title_transactionInDetail)
    TextView tvTitleTransactionInDetail;
    @BindView(R.id.tv_dispatchNumber_transactionInDetail)
    TextView tvDispatchNumberTransactionInDetail;
    @BindView(R.id.stv_payment_transactionInDetail)
    SuperTextView stvPaymentTransactionInDetail;
    @BindView(R.id.stv_plate_transactionInDetail)
    SuperTextView stvPlateTransactionInDetail;
    @BindView(R.id.stv_state_transactionInDetail)
    SuperTextView stvStateTransactionInDetail;
    @BindView(R.id.stv_time_transactionInDetail)
    SuperTextView stvTimeTransactionInDetail;
    @BindView(R.id.stv_service_money_transactionInDetail)
    SuperTextView stvServiceMoneyTransactionInDetail;
    @BindView(R.id.stv_send_transactionInDetail)
    SuperTextView stvSendTransactionInDetail;
    @BindView(R.id.stv_price_transactionInDetail)
    SuperTextView stvPriceTransactionInDetail;
    @BindView(R.id.stv_tonnage_transactionInDetail)
    SuperTextView stvTonnageTransactionInDetail;

    /**
     * Five numbered groups (0 to 4) of title, address text and container. onSuccess only ever
     * makes a container VISIBLE, so the layout decides how a container looks before the reply
     * arrives.
     */
    @BindView(R.id.tv_startTitle0_withdrawRcItem)
    TextView tvStartTitle0WithdrawRcItem;
    @BindView(R.id.stv_startSite0_withdrawRcItem)
    TextView stvStartSite0WithdrawRcItem;
    @BindView(R.id.rl_startSite0_withdrawRcItem)
    RelativeLayout rlStartSite0WithdrawRcItem;

    @BindView(R.id.tv_endTitle0_withdrawRcItem)
    TextView tvEndTitle0WithdrawRcItem;
    @BindView(R.id.stv_endSite0_withdrawRcItem)
    TextView stvEndSite0WithdrawRcItem;
    @BindView(R.id.rl_endSite0_withdrawRcItem)
    RelativeLayout rlEndSite0WithdrawRcItem;

    @BindView(R.id.tv_startTitle1_withdrawRcItem)
    TextView tvStartTitle1WithdrawRcItem;
    @BindView(R.id.stv_startSite1_withdrawRcItem)
    TextView stvStartSite1WithdrawRcItem;
    @BindView(R.id.rl_startSite1_withdrawRcItem)
    RelativeLayout rlStartSite1WithdrawRcItem;

    @BindView(R.id.tv_endTitle1_withdrawRcItem)
    TextView tvEndTitle1WithdrawRcItem;
    @BindView(R.id.stv_endSite1_withdrawRcItem)
    TextView stvEndSite1WithdrawRcItem;
    @BindView(R.id.rl_endSite1_withdrawRcItem)
    RelativeLayout rlEndSite1WithdrawRcItem;

    @BindView(R.id.tv_startTitle2_withdrawRcItem)
    TextView tvStartTitle2WithdrawRcItem;
    @BindView(R.id.stv_startSite2_withdrawRcItem)
    TextView stvStartSite2WithdrawRcItem;
    @BindView(R.id.rl_startSite2_withdrawRcItem)
    RelativeLayout rlStartSite2WithdrawRcItem;

    @BindView(R.id.tv_endTitle2_withdrawRcItem)
    TextView tvEndTitle2WithdrawRcItem;
    @BindView(R.id.stv_endSite2_withdrawRcItem)
    TextView stvEndSite2WithdrawRcItem;
    @BindView(R.id.rl_endSite2_withdrawRcItem)
    RelativeLayout rlEndSite2WithdrawRcItem;

    @BindView(R.id.tv_startTitle3_withdrawRcItem)
    TextView tvStartTitle3WithdrawRcItem;
    @BindView(R.id.stv_startSite3_withdrawRcItem)
    TextView stvStartSite3WithdrawRcItem;
    @BindView(R.id.rl_startSite3_withdrawRcItem)
    RelativeLayout rlStartSite3WithdrawRcItem;

    @BindView(R.id.tv_endTitle3_withdrawRcItem)
    TextView tvEndTitle3WithdrawRcItem;
    @BindView(R.id.stv_endSite3_withdrawRcItem)
    TextView stvEndSite3WithdrawRcItem;
    @BindView(R.id.rl_endSite3_withdrawRcItem)
    RelativeLayout rlEndSite3WithdrawRcItem;

    @BindView(R.id.tv_startTitle4_withdrawRcItem)
    TextView tvStartTitle4WithdrawRcItem;
    @BindView(R.id.stv_startSite4_withdrawRcItem)
    TextView stvStartSite4WithdrawRcItem;
    @BindView(R.id.rl_startSite4_withdrawRcItem)
    RelativeLayout rlStartSite4WithdrawRcItem;

    @BindView(R.id.tv_endTitle4_withdrawRcItem)
    TextView tvEndTitle4WithdrawRcItem;
    @BindView(R.id.stv_endSite4_withdrawRcItem)
    TextView stvEndSite4WithdrawRcItem;
    @BindView(R.id.rl_endSite4_withdrawRcItem)
    RelativeLayout rlEndSite4WithdrawRcItem;
    /**
     * Left empty; this screen handles its clicks through the listeners set in initViews.
     */
    @Override
    public void onClickable(int clickableId) {

    }

    @Override
    public void initParameters() {
        // The layout must be inflated before ButterKnife.bind, because bind looks up each
        // @BindView id in this content view.
        setContentView(R.layout.activity_new_transaction_detail);
        // Kept so that releaseOnDestroy can release the bound views.
        unbinder = ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void initViews() {
        // The back arrow only finishes this activity, which returns to whatever screen started it.
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The extra is cast to TransActionDetailData, so the caller must put a
        // TransActionDetailData under the key "detailData".
        transActionDetailData = (TransActionDetailData) getIntent().getSerializableExtra("detailData");
        BLogUtils.e(TAG, transActionDetailData.toString());

        // Only transaction types 6 and 7 set the toolbar title and the top amount. Any other type
        // skips both and shows only the common fields below.
        switch (transActionDetailData.getTransaction_type()) {
            case 6:
                toolbarTitle.setText("运费收入");
                //应收金额
                if (transActionDetailData.getTotal_freight().contains("+")) {
                    tvMoneyTransactionInDetail.setTextColor(getResources().getColor(R.color.google_green));
                } else {
                    tvMoneyTransactionInDetail.setTextColor(getResources().getColor(R.color.google_red));
                }
                //实收金额
                if (transActionDetailData.getTran_amount().contains("+")) {
                    stvAllMoneyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_green));
                } else {
                    stvAllMoneyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_red));
                }
                //补贴收入
                if (transActionDetailData.getSubsidized_freight().contains("+")) {
                    stvSubsidyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_green));
                } else {
                    stvSubsidyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_red));
                }
                // For type 6 the large amount is the total freight and the "all money" row shows
                // the transaction amount. Type 7 swaps these two fields.
                tvMoneyTransactionInDetail.setText(transActionDetailData.getTotal_freight());
                stvAllMoneyTransactionInDetail.setRightString(transActionDetailData.getTran_amount());
                stvSubsidyTransactionInDetail.setRightString(transActionDetailData.getSubsidized_freight());

                // Type 6 makes the subsidy, shipper and dispatch time rows visible. Type 7 hides
                // only the subsidy row and leaves the other two as the layout sets them.
                stvSubsidyTransactionInDetail.setVisibility(View.VISIBLE);
                stvShipperTransactionInDetail.setVisibility(View.VISIBLE);
                stvDispatchTimeTransactionInDetail.setVisibility(View.VISIBLE);

                // The payer value fills the shipper row here and also fills the payment row
                // further down.
                stvShipperTransactionInDetail.setRightString(transActionDetailData.getPayer());
                stvDispatchTimeTransactionInDetail.setRightString(transActionDetailData.getDispatch_add_time());
                break;
            case 7:
                // Title for type 7, which means freight expense; type 6 uses the freight income
                // title.
                toolbarTitle.setText("运费支出");
                //交易金额
                if (transActionDetailData.getTran_amount().contains("+")) {
                    tvMoneyTransactionInDetail.setTextColor(getResources().getColor(R.color.google_green));
                } else {
                    tvMoneyTransactionInDetail.setTextColor(getResources().getColor(R.color.google_red));
                }
                // In type 7 the colour of the "all money" row follows the total freight string,
                // because that is the value shown in the row.
                if (transActionDetailData.getTotal_freight().contains("+")) {
                    stvAllMoneyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_green));
                } else {
                    stvAllMoneyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_red));
                }
                tvMoneyTransactionInDetail.setText(transActionDetailData.getTran_amount());
                stvAllMoneyTransactionInDetail.setRightString(transActionDetailData.getTotal_freight());
                stvSubsidyTransactionInDetail.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The order serial number is displayed, but clicking it navigates by dispatch id, not by
        // this number.
        tvDispatchNumberTransactionInDetail.setText(transActionDetailData.getOrder_serial_number());
        // setFlags replaces every paint flag with the underline flag alone, which also clears
        // anti-aliasing. The next line turns anti-aliasing back on, and without it the underlined
        // text would draw jagged.
        tvDispatchNumberTransactionInDetail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvDispatchNumberTransactionInDetail.getPaint().setAntiAlias(true);

        stvPaymentTransactionInDetail.setRightString(transActionDetailData.getPayer());
        stvPlateTransactionInDetail.setRightString(transActionDetailData.getPlate());

        // The status must match the success string exactly to turn green. Any other status text,
        // including a variant with extra spaces, turns red.
        if (transActionDetailData.getStatus().equals("成功")) {
            stvStateTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_green));
        } else {
            stvStateTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_red));
        }

        stvStateTransactionInDetail.setRightString(transActionDetailData.getStatus());
        stvTimeTransactionInDetail.setRightString(transActionDetailData.getPay_submit_date());

        //手续费
        if (transActionDetailData.getHand_fee().contains("+")) {
            stvServiceMoneyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_green));
        } else {
            stvServiceMoneyTransactionInDetail.setRightTextColor(getResources().getColor(R.color.google_red));
        }

        stvServiceMoneyTransactionInDetail.setRightString(transActionDetailData.getHand_fee());
        stvSendTransactionInDetail.setRightString(transActionDetailData.getOperator_company_name());
        // A carrier mode of 0 prices per vehicle, and any other value prices per ton. For example,
        // a price of 300 with mode 0 shows "300元/车", and with mode 1 it shows "300元/吨".
        if (transActionDetailData.getCarrier_mode() == 0) {
            stvPriceTransactionInDetail.setRightString(transActionDetailData.getPrice() + "元/车");
        } else {
            stvPriceTransactionInDetail.setRightString(transActionDetailData.getPrice() + "元/吨");
        }
        // The ton unit is added whatever the carrier mode is, so a per-vehicle transaction still
        // shows its carried amount in tons.
        stvTonnageTransactionInDetail.setRightString(transActionDetailData.getActual_carrier_amount() + "吨");


        // Opens the dispatch detail screen for this transaction. The "isFromWallet" flag tells
        // that screen it was started from the wallet.
        tvDispatchNumberTransactionInDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                mIntent.putExtra("isFromWallet", true);
                mIntent.putExtra("dispatchId", transActionDetailData.getDispatch_id());
                mContext.startActivity(mIntent);
            }
        });
    }

    @Override
    public void initValues() {
        // Reads the extra again, so this method does not depend on initViews having set the field
        // first.
        transActionDetailData = (TransActionDetailData) getIntent().getSerializableExtra("detailData");
        BLogUtils.e(TAG, transActionDetailData.toString());
        // The dispatch id becomes args[0] in doRequest, where it is sent as "dispatch_id".
        doRequest(30341, transActionDetailData.getDispatch_id());
    }

    //通用请求
    @Override
    public void doRequest(int requestCode, Object... args) {
        // Builds the form parameters for the given request code. Only 30341 is handled; any other
        // code leaves url null and sends nothing.
        HashMap<String, Object> params = new HashMap<>();
        // Stays empty because this request uploads no files, but postFormContext still takes the
        // list.
        ArrayList files = new ArrayList<>();
        String url = null;
        switch (requestCode) {
            case 30341:
                // The token stored in SPUtils is sent, or an empty string when none has been
                // saved.
                params.put("token", SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                // "detail" together with the dispatch id selects the address rows of one dispatch.
                // The paging and filter keys below are present but sent as empty strings.
                params.put("queryFlag", "detail");
                params.put("dispatch_id", args[0]);
                params.put("offset", "");
                params.put("limit", "");
                params.put("dispatch_time_start", "");
                params.put("dispatch_time_end", "");
                params.put("dispatch_serial_numbe", "");
                params.put("plate", "");
                params.put("shipper_company_name", "");
                // the token is left out of the logged copy
                HashMap<String, Object> logParams = new HashMap<>(params);
                logParams.remove("token");
                // The JSON log shows every parameter except the token, taken from the copy made
                // above.
                String sendQueryWithdrawListDetailJson = JsonUtil.objectToJson(logParams);
                BLogUtils.e(TAG, "sendQueryWithdrawListDetailJson=" + sendQueryWithdrawListDetailJson);

                url = "https://www.freight-service.example/api/znsk_app/unWithdrawalsList.htm";
                // The request code is passed as a string tag and again as an int. The int comes
                // back in httpCallBack, and onSuccess switches on it to decide how to parse the
                // reply.
                new OkHttpUtils().postFormContext("" + requestCode, url, params, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }

    }

    /**
     * One callback object serves both this activity's requests and dealWithError, which receives
     * this same instance in onError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String json) {
            // The request code picks the parser. Codes with no case are ignored.
            switch (requestCode) {
                // Login reply: a state of 200 shows a login success toast and saves the raw JSON
                // through UserLoginUtil.saveLoginInfo. A msg that contains "TimeOut" shows a
                // connection timeout toast, and any other msg is shown as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject json1 = new JSONObject(json);
                        int state = json1.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else if (json1.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, json1.getString("msg"), 1000);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // Address reply for the dispatch requested in initValues. The rows are under
                // datas.rows.
                case 30341:
                    BLogUtils.e(TAG, "getQueryWithdrawListDetailJson = " + json);
                    try {
                        JSONObject getValues = new JSONObject(json);
                        int state = getValues.getInt("state");
                        JSONObject datas = getValues.getJSONObject("datas");
                        JSONArray rows = datas.getJSONArray("rows");
                        if (state == 200) {
                            // fastjson maps each JSON row to a WithdrawAddressData object, and
                            // each row supplies one start address and one end address.
                            List<WithdrawAddressData> withdrawAddressDataList = JSON.parseArray(rows.toString(), WithdrawAddressData.class);
                            if (withdrawAddressDataList.size() > 0) {
                                // Row i fills slot i, for up to five rows. For example, three rows
                                // make slots 0, 1 and 2 visible with their addresses and leave
                                // slots 3 and 4 untouched. A list of six or more rows matches no
                                // case, so no slot is filled.
                                switch (withdrawAddressDataList.size()) {
                                    case 1:
                                        rlStartSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getStart_total_address());
                                        stvEndSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getEnd_total_address());
                                        break;
                                    case 2:
                                        rlStartSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getStart_total_address());
                                        stvEndSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getEnd_total_address());

                                        rlStartSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getStart_total_address());
                                        stvEndSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getEnd_total_address());

                                        break;
                                    case 3:
                                        rlStartSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getStart_total_address());
                                        stvEndSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getEnd_total_address());

                                        rlStartSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getStart_total_address());
                                        stvEndSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getEnd_total_address());

                                        rlStartSite2WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite2WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite2WithdrawRcItem.setText(withdrawAddressDataList.get(2).getStart_total_address());
                                        stvEndSite2WithdrawRcItem.setText(withdrawAddressDataList.get(2).getEnd_total_address());
                                        break;
                                    case 4:
                                        rlStartSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getStart_total_address());
                                        stvEndSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getEnd_total_address());

                                        rlStartSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getStart_total_address());
                                        stvEndSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getEnd_total_address());

                                        rlStartSite2WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite2WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite2WithdrawRcItem.setText(withdrawAddressDataList.get(2).getStart_total_address());
                                        stvEndSite2WithdrawRcItem.setText(withdrawAddressDataList.get(2).getEnd_total_address());

                                        rlStartSite3WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite3WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite3WithdrawRcItem.setText(withdrawAddressDataList.get(3).getStart_total_address());
                                        stvEndSite3WithdrawRcItem.setText(withdrawAddressDataList.get(3).getEnd_total_address());
                                        break;
                                    case 5:
                                        rlStartSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite0WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getStart_total_address());
                                        stvEndSite0WithdrawRcItem.setText(withdrawAddressDataList.get(0).getEnd_total_address());

                                        rlStartSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite1WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getStart_total_address());
                                        stvEndSite1WithdrawRcItem.setText(withdrawAddressDataList.get(1).getEnd_total_address());

                                        rlStartSite2WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite2WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite2WithdrawRcItem.setText(withdrawAddressDataList.get(2).getStart_total_address());
                                        stvEndSite2WithdrawRcItem.setText(withdrawAddressDataList.get(2).getEnd_total_address());

                                        rlStartSite3WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite3WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite3WithdrawRcItem.setText(withdrawAddressDataList.get(3).getStart_total_address());
                                        stvEndSite3WithdrawRcItem.setText(withdrawAddressDataList.get(3).getEnd_total_address());

                                        rlStartSite4WithdrawRcItem.setVisibility(View.VISIBLE);
                                        rlEndSite4WithdrawRcItem.setVisibility(View.VISIBLE);
                                        stvStartSite4WithdrawRcItem.setText(withdrawAddressDataList.get(4).getStart_total_address());
                                        stvEndSite4WithdrawRcItem.setText(withdrawAddressDataList.get(4).getEnd_total_address());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            // A state other than 200 shows the server's msg for 1500 ms, and no
                            // address slot changes.
                            ToastUtils.show(mContext, getValues.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 服务器请求失败
         *
         * @param requestCode
         * @param json             传过来的json
         * @param errorCode
         */
        @Override
        public void onError(int requestCode, String json, int errorCode) {
            // The base handler runs first. Then the failure is logged, with an empty string in
            // place of a null body, and passed to dealWithError.
            super.onError(requestCode, json, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + ((json == null) ? "" : json.toString()) + "," + "requestCode=" + requestCode + "errorCode," + errorCode);
            // dealWithError receives the activity, its context, the original code, the body and
            // the error code, together with this callback.
            UserLoginUtil.dealWithError(NewTransactionInDetailActivity.this, mContext, requestCode, json, errorCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbinder is set only in initParameters, so the check guards the case where binding never
        // happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Left empty; the clicks on this screen go to the anonymous listeners set in initViews.
     */
    @Override
    public void onClick(View view) {

    }
}
