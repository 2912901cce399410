/*
 * Shows the details of one oil card transaction: a single request fetches the record and the
 * screen is filled from the JSON reply. initParameters reads the record id, the dispatch id and a
 * headline from the launching Intent. initValues needs the views bound by initViews and the
 * context set in initParameters. It sets up the address list and calls doRequest(2536), which
 * posts the token, device id and both ids. httpCallBack receives the reply for that same code,
 * parses the "datas" object into detailData and calls refreshView, which writes every field into
 * the views. Clicks open the dispatch detail screen, or show and hide an inline detail panel.
 */
package com.dorbelia.tma.tjyf.myolicard;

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
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardDealDetailData;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 油卡交易明细
 */
public class OliCardDealDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.deal_tip)
    TextView dealTip;
    @BindView(R.id.deal_freight)
    TextView dealFreight;
    @BindView(R.id.deal_status)
    TextView dealStatus;
    @BindView(R.id.deal_total_freight)
    SuperTextView dealTotalFreight;
    @BindView(R.id.deal_total_freight_tip)
    ImageView dealTotalFreightTip;
    @BindView(R.id.see_detail)
    TextView seeDetail;
    @BindView(R.id.deal_add_time)
    SuperTextView dealAddTime;
    @BindView(R.id.deal_type)
    TextView dealType;
    @BindView(R.id.deal_price)
    SuperTextView dealPrice;
    @BindView(R.id.deal_tonnage)
    SuperTextView dealTonnage;
    @BindView(R.id.address_recycle)
    RecyclerView addressRecycle;
    @BindView(R.id.deal_plate)
    SuperTextView dealPlate;
    @BindView(R.id.deal_shipper_company)
    SuperTextView dealShipperCompany;
    @BindView(R.id.deal_serial_number)
    SuperTextView dealSerialNumber;
    @BindView(R.id.deal_serial_number1)
    TextView dealSerialNumber1;
    @BindView(R.id.freightTitleTip)
    TextView freightTitleTip;
    @BindView(R.id.freightTip)
    TextView freightTip;
    @BindView(R.id.freightState)
    TextView freightState;
    @BindView(R.id.oliCardUseTip)
    TextView oliCardUseTip;
    @BindView(R.id.oliCardState)
    TextView oliCardState;
    @BindView(R.id.btnDetailCancel)
    TextView btnDetailCancel;
    @BindView(R.id.detail_layout)
    LinearLayout detailLayout;

    /**
     * Log tag used by every BLogUtils call in this screen.
     */
    private String TAG = "OliCardDealDetailActivity";
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Record id from the Intent, sent as "id" in the detail request.
     */
    private String id;
    /**
     * Sent with the request and also passed on as "dispatchId" when the serial number is tapped.
     */
    private String dispatch_id;
    /**
     * Shown unchanged as the headline in refreshView.
     */
    private String title;

    /**
     * Starts empty and is replaced by the parsed reply, so refreshView reads whatever the last
     * successful response held.
     */
    private OliCardDealDetailData detailData = new OliCardDealDetailData();
    private ArrayList<WithdrawAddressData> addressDataList = new ArrayList<>();
    /**
     * The adapter starts with this list, but refreshView hands it a new list through setNewData,
     * so after the first reply the field and the adapter share the new list.
     */
    BaseQuickAdapter mSelectAddressAdapter = new BaseQuickAdapter<WithdrawAddressData, BaseViewHolder>
            (R.layout.item_deal_detail_address_layout, addressDataList) {
        @Override
        protected void convert(BaseViewHolder helper, WithdrawAddressData item) {
            TextView loadAddress = (TextView) helper.getView(R.id.loading_address);
            TextView destinationAddress = (TextView) helper.getView(R.id.destination_address);
            loadAddress.setText(item.getStart_total_address() + "");
            destinationAddress.setText(item.getEnd_total_address() + "");
        }
    };

    @Override
    public void initParameters() {
        // The activity itself serves as the context, which is why doRequest and disDialog can cast
        // mContext to Activity.
        mContext = OliCardDealDetailActivity.this;
        id = getIntent().getStringExtra("id");
        dispatch_id = getIntent().getStringExtra("dispatch_id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_deal_detail_layout);
        // Binding must happen after setContentView, because the binder looks views up in the
        // inflated layout. All view fields stay null until this runs.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("交易明细");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The list is wired before the request goes out, so refreshView always has an adapter to
        // push data into.
        initAdressRecycleView();
        doRequest(2536);
    }

    public void initAdressRecycleView() {
        //初始化发货地址
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecycle.setLayoutManager(layoutManager);
        // Allowed because the list's size never changes what the RecyclerView's own size is.
        addressRecycle.setHasFixedSize(true);
        mSelectAddressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressRecycle.setAdapter(mSelectAddressAdapter);
    }

    /**
     * 数据刷新
     */
    private void refreshView() {
        // Parsing or view errors are logged here rather than crashing the screen.
        try {
            // These labels are fixed; only the rest comes from detailData.
            dealType.setText("收");
            dealType.setBackground(mContext.getDrawable(R.drawable.circular_dot_blue));
            dealTip.setText(title + "");
            dealFreight.setText(detailData.getPrice() + "元");
            dealStatus.setText("成功");
            dealTotalFreight.setRightString(detailData.getPrice() + "元");
            dealAddTime.setRightString(detailData.getOperation_time() + "");
            // A valuation_method of 1 means the price is per vehicle; any other value is shown per
            // ton.
            dealPrice.setRightString(detailData.getUnit_price() + (detailData.getValuation_method() == 1 ? "元/车" : "元/吨"));
            dealTonnage.setRightString(detailData.getWeight() + "吨");
            dealPlate.setRightString(detailData.getPlate() + "");
            dealShipperCompany.setRightString(detailData.getShipper_company_name() + "");

            dealSerialNumber1.setText(detailData.getSerial_number() + "");
            // setFlags replaces all paint flags, which also drops anti-aliasing, so the next line
            // turns it back on.
            dealSerialNumber1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            dealSerialNumber1.getPaint().setAntiAlias(true);

            // The reply holds a single start and end address, so the list always gets exactly one
            // row.
            addressDataList = new ArrayList<>();
            WithdrawAddressData data = new WithdrawAddressData();
            data.setStart_total_address(detailData.getStart_total_address());
            data.setEnd_total_address(detailData.getEnd_total_address());
            addressDataList.add(data);
            mSelectAddressAdapter.setNewData(addressDataList);
            mSelectAddressAdapter.notifyDataSetChanged();

            // oob_state 2 switches both the title and the status to the paid wording; every other
            // value reads as expected and unpaid.
            freightTitleTip.setText(detailData.getOob_state() == 2 ? "运费尾款收益" : "预计运费尾款收入");
            freightTip.setText(detailData.getTotal_freight() + "元");
            freightState.setText(detailData.getOob_state() == 2 ? "已支付" : "未支付");

            // The used amount is the card amount minus the price. For example, 500 and 200 give
            // 300.0 shown as used.
            float cardAmount = detailData.getCard_amount() - detailData.getPrice();
            oliCardUseTip.setText(detailData.getCard_amount() + "元(" + cardAmount + "元已使用)");
            oliCardState.setText("已发放");
        } catch (Exception e) {
            BLogUtils.e(TAG, "refreshView exception=" + e.getMessage());
        }
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        // fileKeys stays empty, so the form carries only the text fields.
        HashMap params = new HashMap<>();
        ArrayList fileKeys = new ArrayList<>();

        switch (requestCode) {
            case 2536:
                //油卡交易明细
                showDialog();
                // An empty token is sent if none was saved.
                params.put("token", SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", id);
                params.put("dispatch_id", dispatch_id);
                // This JSON is only logged; the request itself sends the params map.
                String oliDealDetailInfoJson = JsonUtil.objectToJson(params);
                BLogUtils.e(TAG, "oliDealDetailInfoJson=" + oliDealDetailInfoJson);
                // requestCode is passed both as a string tag and as an int; the int comes back in
                // httpCallBack to pick the matching case.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.oilcard-service.example/api/oilCard/card/transactionDetails.htm", params,
                        fileKeys, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;

            default:
                break;
        }
    }

    /**
     * The binding class routes clicks on these three views here, each through a debouncing
     * listener.
     */
    @Override
    @OnClick({R.id.deal_serial_number1, R.id.see_detail, R.id.btnDetailCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deal_serial_number1:
                //跳转至发货单详情页
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.see_detail)) return;
                try {
                    mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    // Tells the target screen it was opened from this wallet flow and which
                    // dispatch to load.
                    mIntent.putExtra("isFromWallet", true);
                    mIntent.putExtra("dispatchId", dispatch_id);
                    mContext.startActivity(mIntent);
                } catch (Exception e) {
                    ToastUtils.show(mContext, "暂时无法查看", 1500);
                    BLogUtils.e(TAG, "goToDispatchDetail exception=" + e.getMessage());
                }
                break;
            case R.id.see_detail:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.see_detail)) return;
                //显示发货单明细
                detailLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btnDetailCancel:
                //关闭发货单明细
                detailLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickable(int requestCode) {

    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            // One callback serves every request, so the request code decides how the response is
            // parsed.
            switch (requestCode) {
                // Handles a login reply: state 200 saves the login data, and any other state shows
                // the server message, with timeout messages replaced by a friendlier prompt.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject obj = new JSONObject(response);
                        int state = obj.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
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
                case 2536:
                    // The dialog is dismissed before parsing, so it closes whether or not the
                    // reply is usable.
                    disDialog();
                    BLogUtils.e(TAG, "oliDealDetailInfoSuccess = " + response);
                    try {
                        JSONObject jsObj = new JSONObject(response);
                        if (jsObj.getInt("state") == 200) {
                            JSONObject datasObj = jsObj.getJSONObject("datas");

                            // The whole detailData object is replaced, so any field missing from
                            // the reply is reset rather than kept.
                            detailData = JsonUtil.jsonToBean(datasObj.toString(), OliCardDealDetailData.class);
                            refreshView();
                        } else {
                            ToastUtils.show(mContext, jsObj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {

                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String requestFailedResult, int errorCode) {
            super.onError(requestCode, requestFailedResult, errorCode);
            BLogUtils.e(TAG, "requestFailed=" + (requestFailedResult == null ? "" : requestFailedResult.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // The same callback is passed on, so any reply that follows error handling comes back
            // through onSuccess.
            UserLoginUtil.dealWithError(OliCardDealDetailActivity.this, mContext, requestCode, requestFailedResult, errorCode, httpCallBack);
        }
    };

    @Override
    public void releaseOnDestroy() {
        // unbind clears the view fields and click listeners so they don't outlive the activity.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A reply can arrive after the screen has closed; dismissing the dialog on a destroyed
        // activity is skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
}
