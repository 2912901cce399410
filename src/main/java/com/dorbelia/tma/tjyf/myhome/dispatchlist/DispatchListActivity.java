/*
 * Shows the dispatch records of one order as a paged, pull-to-refresh list, and routes taps to the
 * detail, reassign or payment-record screens. doRequest builds form posts keyed by integer codes,
 * and httpCallBack's onSuccess switches on the same codes to update the list or the payment
 * fields. Each dispatch is flattened by convertToMultiData into a header row, one row per address
 * entry and a content row, which MultiRecycleAdapter draws by item type. The shared offset is
 * reset to 0 by onStart, pull-down refresh, a type-600 event and the 2504 reply, and grows by
 * limit after each parsed page. Tapping a dispatch with pay_state 1 and shipping_if_invoice other
 * than 1 first fetches pay info (2226), then either queries payment records (2502) or shows a tip.
 */
package com.dorbelia.tma.tjyf.myhome.dispatchlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AddAssignActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchOrderData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.mymine.payrecord.PaymentRecordData;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class DispatchListActivity extends BaseActivity {
    /**
     * Used as the log tag, and as the page name passed to the analytics agent in onResume and
     * onPause.
     */
    private final String TAG = "DispatchListActivity";
    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    private Context mContext;
    private Intent mIntent;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Replaced in initParameters by the "orderData" intent extra; its id is the order_id of every
     * 2203 list request.
     */
    private OrderData orderData=new OrderData();


    /**
     * Start index of the next 2203 page. At 0 a reply replaces the list, and above 0 it appends.
     * It only grows after a page has been parsed, so a failed load-more asks for the same page
     * again.
     */
    private int offset = 0;
    /**
     * Page size. With total 25, pages are asked for at offsets 0, 10 and 20, and the third reply
     * turns load-more off.
     */
    private int limit=10;

    private MultiRecycleAdapter mAdapter;
    /**
     * Handed to the adapter when it is built. It is cleared and refilled from the rows on
     * first-page replies and cleared on a zero total.
     */
    private ArrayList<MultiDispatchItemData> mList=new ArrayList<>();

    /**
     * Id of the dispatch last tapped in goToDetail. It is sent as dispatch_id by 2226 and as
     * dispatchId by 2504.
     */
    private String dispatchId="";

    /**
     * Set from the 2226 reply. 1 leads to a payment-record query, 2 shows a tip naming
     * payment_real_name, and any other value shows the no-payment toast. The 2502 reply reuses it
     * when no record is found.
     */
    private int if_payment_code=0;
    private String payment_real_name="";
    /**
     * The dispatch whose pay info is being fetched. Its id becomes the business_number of the 2502
     * query when 2226 returns code 1.
     */
    private DispatchData currentDispatchData=new DispatchData();

    @BindView(R.id.gifView)
    GifImageView gifView;
    @Override
    public void initParameters() {
        // The activity itself; the casts to Activity in doRequest and disDialog depend on this.
        mContext = this;
        orderData=(OrderData) getIntent().getSerializableExtra("orderData");

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_dispatch_list_layout);
        // Binding must follow setContentView so the @BindView fields find their views; the
        // Unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void initValues() {
        // Uses recycler and swipeLayout, so it needs the views bound in initViews.
        initRecycleView();
        toolbarTitle.setText(""+mContext.getResources().getString(R.string.title_dispatch_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int requestCode) {

    }
    /**
     * A type-600 event reloads from the first page. The handler below posts one after a "9000"
     * payment result. Events arrive only while the subscriber registered in onStart is on the bus.
     */
    public void onEvent(MessageEvent event) {
        if (event.getType() == 600) {
            offset = 0;
            doRequest(2203);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check keeps the same subscriber from being registered twice, because onStart runs
        // every time the activity comes back to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloading the first page on each start shows fresh data after returning from the detail
        // or reassign screens.
        offset = 0;
        doRequest(2203);
    }
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);
        // Must come after the adapter is created, because addEmptyView sets the view on mAdapter.
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // Rows cannot be touched while a refresh or load-more is running, so taps do not land on
        // rows that are about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at offset 0. Load-more keeps the offset that the last parsed
                // page advanced.
                offset = 0;
                doRequest(2203);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(2203);
            }
        });
    }
    private void addEmptyView() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the fill-parent layout params are set explicitly on the
        // next line.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(params);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    // request parameters as JSON for logging, without the session token
    private String toLogJson(Map<String, Object> params) {
        // Works on a copy, so the token stays in the map that is actually posted.
        Map<String, Object> logParams = new HashMap<String, Object>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }


    @Override
    public void doRequest(int httpUtilKey, Object... values) {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> urls = new HashMap<>();
        ArrayList<HashMap<String, String>> uploadfiles = new ArrayList<HashMap<String, String>>();
        Map<String, Object> params = new HashMap<String, Object>();
        String json="";
        switch (httpUtilKey){
            case 2203: // dispatch list

                // When a repeated 2203 request is reported, no request is sent, but both
                // indicators are still closed so the spinner does not stay open.
                if(DataReqInterceptUtils.isFastDoubleRequest(2203)){
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // Dismissed by the 2203 branch of onSuccess or by onError.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                params.put("order_id",orderData.getId());
                // Newest dispatches first, ordered by add_time.
                params.put("sort", "add_time");
                params.put("order", "desc");

                params.put("offset", offset);
                params.put("limit", limit);
                json = toLogJson(params);
                BLogUtils.e(TAG, "dispatchListJson=" + json);
                new OkHttpUtils().postFormContext("" + httpUtilKey, "https://www.freight-dispatch.example/api/dispatch/listByOrderId.htm", params, uploadfiles, httpUtilKey, httpCallBack, mContext, (Activity) mContext);
                break;
            // Sent from goToDetail after dispatchId and currentDispatchData are set; the reply
            // decides between the record query and the tip.
            case 2226: // dispatch pay info
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id",""+dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = toLogJson(params);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + json);
                new OkHttpUtils().postFormContext("" + httpUtilKey, "https://www.freight-dispatch.example/api/dispatch/getDispatchPayInfo.htm", params, uploadfiles, httpUtilKey, httpCallBack, mContext, (Activity) mContext);
                break;
            // Both outcomes of this request reload the list from offset 0 in the callback.
            case 2504: // update pay order
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatchId",dispatchId);
                json = toLogJson(params);
                BLogUtils.e(TAG, "updatePayOrderJson=" + json);
                new OkHttpUtils().postFormContext("" + httpUtilKey, "https://www.freight-dispatch.example/api/pay/operation/setUpdateTPayOrder.htm", params, uploadfiles, httpUtilKey, httpCallBack, mContext, (Activity) mContext);
                break;
            case 2502:
            case 2503: // payment record list
                // No progress dialog is shown for these keys, and both keys share this request and
                // the same reply branch. Only records with pay_status 0 for the given business
                // number are asked for.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));

                params.put("pay_status",0);
                params.put("business_number",values[0]);
                json = toLogJson(params);
                BLogUtils.e(TAG, "paymentRecordListJson=" + json);
                new OkHttpUtils().postFormContext("" + httpUtilKey, "https://www.freight-dispatch.example/api/pay/operation/carrierDispatchPayList.htm", params, uploadfiles, httpUtilKey, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }
    /**
     * Every reply is routed by the key that was given to postFormContext. The same object is
     * passed to UserLoginUtil.dealWithError in onError.
     */
    OkHttpUtils.HttpCallBack httpCallBack=new OkHttpUtils.HttpCallBack(){
        @Override
        public void onSuccess(int httpUtilKey, String result) {
            switch (httpUtilKey){
                // No branch of doRequest sends 1202. On state 200 the login reply is saved;
                // otherwise a msg containing "TimeOut" gets a fixed timeout toast, and any other
                // msg is shown as is.
                case 1202://重连情况处理
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        int state = jsonObject1.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        }else{
                            if(jsonObject1.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            }else {
                                ToastUtils.show(mContext, jsonObject1.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login Exception=" + e.getMessage());
                    }
                    break;
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // With at least one row, the first record's id opens the payment-record
                        // detail as tpo_id. With no rows or a zero total, the tip is shown if
                        // if_payment_code is 2; otherwise the no-payment toast is shown. Example:
                        // total 0 and code 2 give the tip naming payment_real_name.
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            if(total>0){
                                ArrayList<PaymentRecordData> paymentList=new ArrayList<>();
                                paymentList= (ArrayList<PaymentRecordData>) JsonUtil.getListBean(datas.getJSONArray("rows").toString(),PaymentRecordData.class);
                                if(null!=paymentList&&paymentList.size()>0){
                                    mIntent=new Intent(mContext,PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id",""+paymentList.get(0).getId());
                                    startActivity(mIntent);
                                }else{
                                    if(if_payment_code==1){
                                        ToastUtils.show(mContext,"无需支付，请尝试刷新列表",1500);
                                    }else if(if_payment_code==2){
                                        String tip="该调度单尚未支付\n请联系："+payment_real_name;
                                        showPayTip(tip);
                                    }else{
                                        ToastUtils.show(mContext,"无需支付，请尝试刷新列表",1500);
                                    }

                                }
                            }else{
                                if(if_payment_code==1){
                                    ToastUtils.show(mContext,"无需支付，请尝试刷新列表",1500);
                                }else if(if_payment_code==2){
                                    String tip="该调度单尚未支付\n请联系："+payment_real_name;
                                    showPayTip(tip);
                                }else{
                                    ToastUtils.show(mContext,"无需支付，请尝试刷新列表",1500);
                                }

                            }

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + e.getMessage());
                    }
                    break;
                case 2203:
                    // The dialog and both indicators are closed before parsing, so they also close
                    // when parsing throws into the catch below.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "dispatchListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        // datas is read before state, so a reply without datas goes straight to
                        // the catch and is only logged.
                        JSONObject datas = jsonObject1.getJSONObject("datas");
                        int state = jsonObject1.getInt("state");
                        int total = datas.getInt("total");
                        BLogUtils.e(TAG, "state=" + state+"total="+total+"offset="+offset);
                        if (state == 200) {
                           ArrayList<DispatchData> dispatchList=new ArrayList<>();
                           // A zero total empties the list and turns load-more off in both the
                           // adapter and the refresh layout, so the empty view shows.
                           if(total==0){
                               mList.clear();
                               mAdapter.setNewData(mList);
                               mAdapter.loadMoreComplete();//完成数据加载
                               mAdapter.loadMoreEnd();//客户端请求的数据已经达到你给出的总数，不再进行加载更多的请求
                               mAdapter.setEnableLoadMore(false);
                               swipeLayout.setEnableLoadMore(false);
                               mAdapter.notifyDataSetChanged();

                           }else{
                               // More pages remain when total exceeds offset+limit. With total 25:
                               // offset 0 replaces and moves to 10, offset 10 appends and moves to
                               // 20, and offset 20 (25 > 30 fails) appends in the else branch and
                               // turns load-more off.
                               if(total>(offset+limit)){

                                       if(offset==0){
                                           mList.clear();
                                       }
                                       // For the first page the rows are converted twice, once
                                       // into mList and once for replaceData, and each call builds
                                       // new item objects.
                                       dispatchList=JsonUtil.getListBean(datas.getJSONArray("rows").toString(),DispatchData.class);
                                       if(offset==0){
                                           mList.addAll(convertToMultiDataList(dispatchList));
                                           mAdapter.replaceData(convertToMultiDataList(dispatchList));
                                       }else{
                                           mAdapter.addData(convertToMultiDataList(dispatchList));
                                       }
                                       mAdapter.setEnableLoadMore(true);
                                       swipeLayout.setEnableLoadMore(true);
                                       mAdapter.notifyDataSetChanged();
                                       // Advanced only here, after a page was parsed.
                                       offset+=limit;


                               }else{
                                   // Last page: its rows are added the same way as above, but
                                   // load-more is turned off and loadMoreEnd is signalled.
                                   if(offset==0){
                                       mList.clear();
                                   }

                                       dispatchList=JsonUtil.getListBean(datas.getJSONArray("rows").toString(),DispatchData.class);
                                   if(offset==0){
                                       mList.addAll(convertToMultiDataList(dispatchList));
                                       mAdapter.replaceData(convertToMultiDataList(dispatchList));
                                   }else{
                                       mAdapter.addData(convertToMultiDataList(dispatchList));
                                   }
                                   mAdapter.setEnableLoadMore(false);
                                   swipeLayout.setEnableLoadMore(false);
                                   mAdapter.loadMoreEnd();
                                   mAdapter.notifyDataSetChanged();
                                   offset+=limit;

                               }
                           }
                        } else {
                            // For a non-200 state the message is taken from datas, not from the
                            // top-level object.
                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchList Exception=" + e.getMessage());
                    }
                    break;
                case 2226:
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Both fields are reset before reading, so values from an earlier
                            // dispatch are never reused. An absent or null obj or field leaves 0
                            // and "".
                            if_payment_code=0;
                            payment_real_name="";
                            if(jsonObject.has("obj")&&!jsonObject.isNull("obj")){
                                JSONObject obj = jsonObject.getJSONObject("obj");
                                if(obj.has("if_payment_code")&&!obj.isNull("if_payment_code")){
                                    if_payment_code=obj.getInt("if_payment_code");
                                }
                                if(obj.has("payment_real_name")&&!obj.isNull("payment_real_name")){//支付账号真实名
                                    payment_real_name=obj.getString("payment_real_name");
                                }
                            }

                            // Code 1 goes on to the 2502 payment-record query for the current
                            // dispatch, and that reply then opens the record detail or falls back.
                            if(if_payment_code==1){
                                showPayDialog(currentDispatchData.getId());
                            }else if(if_payment_code==2){
                                String tip="该调度单尚未支付\n请联系："+payment_real_name;
                                showPayTip(tip);
                            }else{
                                ToastUtils.show(mContext,"无需支付，请尝试刷新列表",1500);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }


                    } catch (Exception e) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + e.getMessage());
                    }
                    break;
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Success and failure do the same thing: reload from the first page
                            // and show the server msg.
                            offset = 0;
                            doRequest(2203);

                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);

                        } else {
                            offset = 0;
                            doRequest(2203);
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                        }


                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
            }
        }
        @Override
        public void onError(int httpUtilKey, String error, int errorCode) {
            super.onError(httpUtilKey, error, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString())+",requestCode="+httpUtilKey+"errorCode,"+errorCode);


            UserLoginUtil.dealWithError(DispatchListActivity.this, mContext, httpUtilKey, error, errorCode, httpCallBack);
        }
    };
    /**
     * Its three item types match the rows built by convertToMultiData: 1 header, 2 address, 3
     * content.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiDispatchItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiDispatchItemData> data) {
            super(data);
            addItemType(1, R.layout.item_dispatch_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_dispatch_content_layout);

        }

        @Override
        protected void convert(final BaseViewHolder helper, final MultiDispatchItemData item) {
            switch (helper.getItemViewType()) {
                case 1:
                    final DispatchData dispatchData=item.getDispatchData();
                    helper.setText(R.id.numberId,dispatchData.getSerial_number());
                    String[] dispatchStateName = new String[]{"待装货", "装货中", "运输中", "已送达", "已完成","已作废" };
                    // -1 shows the pre-dispatch label, and 0 to 5 index the array, so state 3
                    // gives dispatchStateName[3]. Any other state sets no text here.
                    switch ((dispatchData.getState())) {
                        case - 1://预调度
                            helper.setText(R.id.state, "预调度");
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            helper.setText(R.id.state, "" + dispatchStateName[dispatchData.getState()]);
                            break;

                    }
                    // The carrier label and value are always hidden in this list.
                    helper.setGone(R.id.carrier_tip, false);
                    helper.setGone(R.id.carrier, false);
                    helper.setText(R.id.shipper, item.getDispatchOrder().getShipper_company_name());
                    // Header taps open the detail through goToDetail, and a double-click guard
                    // keyed by the view id drops a fast second tap.
                    helper.setOnClickListener(R.id.item_dispatch_header_root, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.item_dispatch_header_root)) {

                                return;
                            }
                            goToDetail(item.getDispatchData());
                        }
                    });

                    break;
                case 2:
                    DispatchData dataValue=item.getDispatchData();
                    final DispatchAddressData addressData=item.getDispatchAddressData();
                    // Cuts the short address off the end of the full address, leaving the area
                    // prefix. Example: full "AreaRoad 1" with start "Road 1" gives index 4 and
                    // shows "Area". An index of -1 (not found) or 0 shows the full address.
                    int startLocation=addressData.getStart_total_address().lastIndexOf(addressData.getStart_address());
                    String start_total_address=addressData.getStart_total_address();
                    helper.setText(R.id.loading_address_area,startLocation>0?addressData.getStart_total_address().substring(0,startLocation):start_total_address);
                    int endLocation=addressData.getEnd_total_address().lastIndexOf(addressData.getEnd_address());
                    String end_total_address=addressData.getEnd_total_address();
                    helper.setText(R.id.destination_address_area,endLocation>0?addressData.getEnd_total_address().substring(0,endLocation):end_total_address);
                    helper.setText(R.id.distance,""+ CommonUtils.kilometreRetain(addressData.getMileage()));
                    // Unlike the header and content rows, this tap has no double-click guard.
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    break;
                case 3:
                    final DispatchData d = item.getDispatchData();
                     helper.setText(R.id.driver, d.getDriver_name() + "(" + d.getDriver_phone() + ")");
                     helper.setText(R.id.plate, d.getPlate());
                    //基本信息
                    int user_role_id=(int)SPUtils.get(mContext, "user_role_id", -1);
                    int isZczy=(d.getIs_zczy_order()==1?1:0);
                    int zczyState=d.getZczy_state();
                    // Release type 5 always hides the reassign button.
                    if(("" + d.getDispatchOrder().getRelease_type()).equals("5")){
                        helper.setGone(R.id.btnAssign,false);
                    }else{
                        // self is 1 when the stored user_id equals the dispatch operator and the
                        // state is 0 or 1. role is 1 for roles 5, 50, 6 or 60 with state 0 or 1.
                        int if_boolean_self=d.getOperator().equals(""+SPUtils.get(mContext, "user_id", ""))&&(d.getState()==0||d.getState()==1)?1:0;
                        int if_boolean_role=(user_role_id==5||user_role_id==50||user_role_id==6||user_role_id==60)&&(d.getState()==0||d.getState()==1)?1:0;


                        // The button shows when either flag is 1 and the order is not zczy, or is
                        // zczy with zczy_state 0 or -1. Example: role 5, state 1, zczy order with
                        // zczy_state 2 stays hidden.
                        if((if_boolean_self==1||if_boolean_role==1)&&(isZczy==0||(isZczy==1&&(zczyState==0||zczyState==-1)))){
                            helper.setGone(R.id.btnAssign,true);
                        }else{
                            helper.setGone(R.id.btnAssign,false);
                        }
                    }

                    // State 5 hides the button after all the rules above, overriding them.
                    if(d.getState()==5){
                        helper.setGone(R.id.btnAssign,false);
                    }

                    helper.setOnClickListener(R.id.btnAssign, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btnAssign)) {
                                return;
                            }

                            String ContentTip = "";
                            // Joins the remarks as shipping + ";" + special. Example: "A" and "B"
                            // give "A;B", only "B" gives "B", and only "A" gives "A;".
                            if (!StringUtils.isEmpty(item.getDispatchData().getShipping_remark()) || !StringUtils.isEmpty(item.getDispatchData().getSpecial_remark())) {
                                if (!StringUtils.isEmpty(item.getDispatchData().getShipping_remark())) {
                                    ContentTip = "" + item.getDispatchData().getShipping_remark();
                                    ContentTip += ";";
                                }
                                if (!StringUtils.isEmpty(item.getDispatchData().getSpecial_remark())) {
                                    ContentTip += item.getDispatchData().getSpecial_remark();
                                }
                            }
                            // Opens the assign screen in modify mode with this dispatch's order,
                            // vehicle and company ids and the price-change tip.
                            mIntent = new Intent(mContext, AddAssignActivity.class);
                            mIntent.putExtra("if_valuable_goods", item.getDispatchData().getIf_valuable_goods());
                            mIntent.putExtra("isModify", true);
                            mIntent.putExtra("remarks", ContentTip);
                            mIntent.putExtra("dispatchId", item.getDispatchData().getId());
                            mIntent.putExtra("orderId", item.getDispatchData().getDispatchOrder().getId());
                            mIntent.putExtra("if_invoice", "" + item.getDispatchData().getDispatchOrder().getIf_invoice());
                            mIntent.putExtra("release_type", "" + item.getDispatchData().getDispatchOrder().getRelease_type());
                            mIntent.putExtra("plate", "" + item.getDispatchData().getPlate());
                            mIntent.putExtra("conveyance_id", "" + item.getDispatchData().getConveyance_id());
                            mIntent.putExtra("shipper_company_id", "" + item.getDispatchData().getDispatchOrder().getShipper_company_id());
                            mIntent.putExtra("shipping_id", "" + item.getDispatchData().getDispatchOrder().getShipping_id());
                            mIntent.putExtra("carrier_company_id", item.getDispatchData().getDispatchOrder().getCarrier_company_id());
                            mIntent.putExtra("changePriceTip", getChangePriceTip(item.getDispatchData()));
                            startActivity(mIntent);

                        }
                    });
                    helper.setOnClickListener(R.id.item_dispatch_content_root, new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.item_dispatch_content_root)) {
                                return;
                            }
                            goToDetail(item.getDispatchData());
                        }
                    });

                    break;


                default:
                    break;
            }
        }
    }
    /**
     * Flattens the dispatches in order. Each dispatch adds 2 rows plus one per address entry, so
     * dispatches with 1 and 3 entries give 3 + 5 = 8 items.
     */
    public ArrayList<MultiDispatchItemData> convertToMultiDataList(ArrayList<DispatchData> dispatchList) {
        ArrayList<MultiDispatchItemData> mDispatchList=new ArrayList<>();
        BLogUtils.e(TAG,"dispatchList"+dispatchList.size());
        for(int i=0;i<dispatchList.size();i++){
           mDispatchList.addAll( convertToMultiData(dispatchList.get(i)));
        }
        return mDispatchList;
    }

    // item types: 1 header, 2 address, 3 content
    public ArrayList<MultiDispatchItemData> convertToMultiData(DispatchData dispatchData) {
        // A dispatch with two address entries yields header, address, address, content. The header
        // and content rows carry the order, and each address row carries one address entry.
        ArrayList<MultiDispatchItemData> mDispatchList=new ArrayList<>();
        mDispatchList.add(new MultiDispatchItemData(1,dispatchData,dispatchData.getDispatchOrder()));
        ArrayList<DispatchAddressData> mDgList=(ArrayList<DispatchAddressData>) dispatchData.getDgList();
        for(int i=0;i<mDgList.size();i++){
            mDispatchList.add(new MultiDispatchItemData(2,dispatchData,mDgList.get(i)));
        }
        mDispatchList.add(new MultiDispatchItemData(3,dispatchData,dispatchData.getDispatchOrder()));

        BLogUtils.e(TAG,"mDispatchList"+mDispatchList.size());
        return mDispatchList;
    }
    /**
     * Only change_price_state 2, 3 or 4 produces text; any other state returns "". Valuation
     * method 1 is priced per car, any other method per ton. Example: price 500, change_price 450
     * and method 1 give a notice from 500 yuan/car to 450 yuan/car.
     */
    private String getChangePriceTip(DispatchData mData){
        String ContentTip = "";
        if (mData.getChange_price_state() == 2 || mData.getChange_price_state() == 3 || mData.getChange_price_state() == 4) {
            DispatchOrderData order =  mData.getDispatchOrder();
            int  user_role_id=(int)SPUtils.get(mContext, "user_role_id", -1);
            String oldNumber="",newNumber="";
            oldNumber = "" + order.getPrice();
            newNumber = "" + mData.getChange_price();
            if(order.getValuation_method()==1) {
                ContentTip = "【注意】该调度单托运方已申请改价，从" + oldNumber + "元/车";
                ContentTip = ContentTip + "改为" + newNumber +"元/车";
            }else{
                ContentTip = "【注意】该调度单托运方已申请改价，从" + oldNumber + "元/吨";
                ContentTip = ContentTip + "改为" + newNumber +"元/吨";
            }

        }
        return ContentTip;
    }

    /**
     * Held in a field so the button listener in showPayTip can dismiss this alert.
     */
    AlertView alertView;
    /**
     * A voided dispatch (state 5) only gets a toast. pay_state 1 with shipping_if_invoice other
     * than 1 stores the dispatch and asks for pay info instead of opening the detail. Everything
     * else opens the detail screen with the dispatch as a serializable extra.
     */
    public void goToDetail(DispatchData dispatchData) {

        if(dispatchData.getState()==5){
            ToastUtils.show(mContext,"该调度单已作废不可查看",1000);
            return;
        }

        if (dispatchData.getPay_state() == 1&&dispatchData.getShipping_if_invoice()!=1) {
            dispatchId=""+dispatchData.getId();
            currentDispatchData=dispatchData;
            doRequest(2226);
            return;
        }

            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData",dispatchData);
            startActivity(mIntent);

    }
    /**
     * A single-button alert; position 0 is the only button, and it dismisses the alert.
     */
    public void showPayTip(String tip) {
        alertView = new AlertView("温馨提示", tip, null, null, new String[]{"我知道了"}, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                break;

                        }
                    }
                });
        alertView.show();

    }
    /**
     * Shows nothing itself: it posts a 2502 payment-record query with the dispatch id as
     * business_number, and the reply decides what is shown.
     */
    public void showPayDialog(String dispatchId) {
        doRequest(2502,dispatchId);
    }
    /**
     * Message what 1 carries a result map. "9000" shows success and posts event 600, which makes
     * onEvent reload the list; "8000" means still confirming; anything else is shown as a failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(DispatchListActivity.this, "支付成功", 1000);
                        EventBus.getDefault().post(new MessageEvent(600));
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show(mContext, "支付结果确认中", 1000);

                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.show(mContext, "支付失败", 1000);
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and takes the subscriber off the bus that onStart registered it on.
        if (null != unbinder)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips the dismiss once the activity is destroyed, because network replies can arrive
        // after the activity is gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The page name is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG); //手动统计页面
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //手动统计页面
        MobclickAgent.onPause(this); //统计时长
        // Closes any open progress dialog when the page is left, so it does not stay over the next
        // screen.
        disDialog();
    }

}
