/*
 * Shows the service-fee breakdown for one dispatch, whose id arrives as the "id" intent extra.
 * initValues sets up the toolbar and list, then doRequest(2234) posts the token, device id and
 * dispatch id. The shared httpCallBack parses the reply into the three data fields plus mList,
 * pushes mList into mAdapter and calls refreshData to fill in the three fee sections and show or
 * hide each one. Each unpaid list row offers a pay button that opens PayRecordDetailNewActivity;
 * returning from that screen with TYPE_TO_PAY repeats the same request, so the paid states are
 * reloaded. A progress dialog is shown for each request and dismissed on reply, on error or on
 * pause.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.FreightDeductionData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ThirdpartyPayAllData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ThirdpartyPayData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ZczyDeductData;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：服务费明细
 */
public class SeviceFeeDetailActivity extends BaseActivity {

    /**
     * Log tag, and also the page name reported to the analytics agent in onResume and onPause.
     */
    private final String TAG = "SeviceFeeDetailActivity";
    private Unbinder unbinder;
    private Context mContext;

    //标题栏
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //三方代扣
    private ZczyDeductData zczyDeductData = new ZczyDeductData();
    @BindView(R.id.zczyDeductLayout)
    LinearLayout zczyDeductLayout;
    @BindView(R.id.zczyDeductTotal)
    TextView zczyDeductTotal;
    @BindView(R.id.zczyDeductService)
    TextView zczyDeductService;

    //运费代扣
    private FreightDeductionData freightDeductionData = new FreightDeductionData();
    @BindView(R.id.freightLayout)
    LinearLayout freightLayout;
    @BindView(R.id.freightTotal)
    TextView freightTotal;//运费扣除
    @BindView(R.id.freightMsgFee)
    TextView freightMsgFee;//平台技术服务费
    @BindView(R.id.freightServiceFee)
    TextView freightServiceFee;//调度技术服务费
    @BindView(R.id.freightPersonalFee)
    TextView freightPersonalFee;//司机技术服务费
    @BindView(R.id.freightTotalPriceShow)
    TextView freightTotalPriceShow;//运费调整金额
    @BindView(R.id.freightServiceFeeAmount)
    TextView freightServiceFeeAmount;//自定义服务费
    @BindView(R.id.freightLogisticsFee)
    TextView freightLogisticsFee;//物流公司服务费

    //二维码
    private ThirdpartyPayAllData thirdpartyPayAllData = new ThirdpartyPayAllData();
    @BindView(R.id.thirdPartyLayout)
    LinearLayout thirdPartyLayout;
    @BindView(R.id.thirdPartyTotal)
    TextView thirdPartyTotal;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Sent as dispatch_id; getStringExtra returns null if the launching intent lacks the extra.
     */
    String id = "";

    @Override
    public void initParameters() {
        mContext = this;
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_service_fee_detail_layout);
        // Binding has to follow setContentView so the views exist; the Unbinder is kept for
        // releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        // Uses views bound in initViews, so this method has to run after it.
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_service_fee_detail));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapter is attached before the request starts, so the reply can fill it directly.
        initRecycleView();

        //加载数据
        doRequest(2234);
    }

    //初始化recycleView
    public void initRecycleView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // A fixed size lets RecyclerView skip re-measuring itself when items change.
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // The empty view is registered before setAdapter, so it shows while mList is still empty.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

    }

    //设置空布局View
    private View emptyView;
    private TextView emptyTip;
    private void addEmptyView() {
        // The view is inflated with no parent, so explicit match-parent params are set to make it
        // fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void onClickable(int clickable) {

    }

    @Override
    public void doRequest(int requestState, Object... object) {
        // Each call builds fresh params and an empty file list; only request code 2234 is handled,
        // and any other code sends nothing.
        HashMap<String, String> params = new HashMap<>();
        ArrayList files = new ArrayList<>();
        switch (requestState) {
            case 2234:
                // The dialog is closed by disDialog, either in case 2234 of onSuccess or in
                // onError.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", id);
                BLogUtils.e(TAG, "serviceInfo dispatch_id=" + id);
                // The request code serves as the tag string and as the callback code, so the reply
                // reaches case 2234 of httpCallBack.
                new OkHttpUtils().postFormContext(requestState + "", "https://www.freight-app.example/api/dispatch/getDispatchServiceFeeInfo.htm", params, files, requestState, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    //三方平台JsonArray
    private ArrayList<ThirdpartyPayData> mList = new ArrayList<>();
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonDatas) {
            switch (requestCode) {
                // Login reply: state 200 stores the raw body as login info. Otherwise msg is
                // toasted, and any msg containing TimeOut is replaced by a fixed timeout notice.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject object = new JSONObject(jsonDatas);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, jsonDatas.toString());
                        } else {
                            String msg = object.getString("msg");
                            //连接服务器超时
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2234:
                    BLogUtils.e(TAG, "serviceInfoSuccess=" + jsonDatas.toString());
                    // Dismissed before parsing, so the dialog closes even if parsing throws.
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(jsonDatas);
                        if (object.getInt("state") == 200) {
                            // The keys zczy_deduct, freight_deduction and thirdparty_pay are all
                            // required; a missing key throws, the catch below only logs it, and
                            // the sections keep their previous content.
                            JSONObject datas = object.getJSONObject("datas");
                            zczyDeductData = JsonUtil.jsonToBean(datas.getJSONObject("zczy_deduct").toString(), ZczyDeductData.class);
                            freightDeductionData = JsonUtil.jsonToBean(datas.getJSONObject("freight_deduction").toString(), FreightDeductionData.class);
                            thirdpartyPayAllData = (ThirdpartyPayAllData) JsonUtil.jsonToBean(datas.getJSONObject("thirdparty_pay").toString(), ThirdpartyPayAllData.class);
                            mList = thirdpartyPayAllData.getList();
                            mAdapter.setNewData(mList);
                            // The whole list arrives in one reply, so load-more is switched off.
                            mAdapter.setEnableLoadMore(false);
                            mAdapter.notifyDataSetChanged();

                            refreshData();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG, "serviceInfo exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestState, String errMessage, int errorCode) {
            super.onError(requestState, errMessage, errorCode);
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errMessage == null ? "" : errMessage.toString()) + ",requestCode=" + requestState + "errorCode," + errorCode);
            // The error and this same callback are handed to UserLoginUtil.dealWithError for
            // further handling.
            UserLoginUtil.dealWithError(SeviceFeeDetailActivity.this, mContext, requestState, errMessage, errorCode, httpCallBack);
        }

    };

    /**
     * Rows show the type name, the amount in yuan and the paid state. A pay_status of 1 reads 已缴
     * and any other value reads 未缴, while the toPay button is visible only for 0, so a status of 2
     * shows 未缴 with no button.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<ThirdpartyPayData, BaseViewHolder>(R.layout.item_service_fee_detail_layout,mList) {
        @Override
        protected void convert(BaseViewHolder helper, ThirdpartyPayData item) {
            helper.setText(R.id.name,item.getBusiness_type_name()+"：");
            helper.setText(R.id.content,item.getMoney()+"元");
            helper.setText(R.id.state,item.getPay_status()==1?"（已缴）":"（未缴）");
            helper.setGone(R.id.toPay,item.getPay_status()==0);
            helper.setOnClickListener(R.id.toPay, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps within the guard's window are dropped; the key is the button
                    // id, which all rows share.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.toPay)) {
                        return;
                    }
                    // Without a third-party pay order id the tap does nothing.
                    if(!StringUtils.isEmpty(item.getT_pay_order_id())){
                        mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                        mIntent.putExtra("tpo_id","" + item.getT_pay_order_id());
                        // The result is matched in onActivityResult by its request code alone.
                        startActivityForResult(mIntent, TYPE_TO_PAY);
                    }
                }
            });
        }
    };


    private Intent mIntent;
    /**
     * Request code for the pay screen, checked in onActivityResult.
     */
    private final int TYPE_TO_PAY = 11111;

    /**
     * Fills the three sections from the current data fields. The freight and zczy sections are
     * visible only when total_amount parses above zero: "0.00" gives GONE and "12.5" gives
     * VISIBLE. The scan-to-pay section depends on mList being non-empty instead of on its total. A
     * null or non-numeric amount makes parseFloat throw; the catch logs it, and that section and
     * every section after it keep their previous state.
     */
    private void refreshData(){
        try {
            if (freightDeductionData != null) {
                freightLayout.setVisibility(Float.parseFloat(freightDeductionData.getTotal_amount()) > 0 ? View.VISIBLE : View.GONE);
                freightTotal.setText("运费扣除："+freightDeductionData.getTotal_amount()+"元");
                freightMsgFee.setText("平台技术服务费："+freightDeductionData.getMsg_fee()+"元");
                freightServiceFee.setText("调度技术服务费："+freightDeductionData.getService_fee()+"元");
                freightPersonalFee.setText("司机技术服务费："+freightDeductionData.getPersonal_tax_fee()+"元");
                freightTotalPriceShow.setText("运费调整金额："+freightDeductionData.getChange_total_price_show()+"元");
                freightServiceFeeAmount.setText("自定义服务费："+freightDeductionData.getService_fee_amount()+"元");
                freightLogisticsFee.setText("物流公司服务费："+freightDeductionData.getLogistics_company_service_fee()+"元");
            }

            if (thirdpartyPayAllData != null) {
                thirdPartyLayout.setVisibility(mList.size() > 0 ? View.VISIBLE : View.GONE);
                thirdPartyTotal.setText("扫码缴费："+thirdpartyPayAllData.getTotal_amount()+"元");
            }

            if (zczyDeductData != null) {
                zczyDeductLayout.setVisibility(Float.parseFloat(zczyDeductData.getTotal_amount()) > 0 ? View.VISIBLE : View.GONE);
                zczyDeductTotal.setText("三方平台代扣："+zczyDeductData.getTotal_amount()+"元");
                zczyDeductService.setText("保费："+zczyDeductData.getService_fee()+"元");
            }
        }catch (Exception e){
            BLogUtils.e(TAG, "refreshDataException=" + e.getMessage());
        }
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // Clears the view fields through the generated binding; unbinder is null only if
            // initViews never ran.
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismissal once the activity is destroyed, because a reply can still arrive
        // after that point.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled pay screen, triggers a fresh fetch of the fees
        // and paid states.
        if (requestCode == TYPE_TO_PAY) {
            doRequest(2234);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);       //每次进入此页面都有记录此页面时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);//每次进入此页面都有记录此页面时长
        // Closes a pending progress dialog when the page leaves the foreground; a reply that
        // arrives later calls disDialog again.
        disDialog();
    }

    @Override
    public void onClick(View view) {

    }

}
