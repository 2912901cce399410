/*
 * Shows the signed-in user's mall orders as a paged list and lets the user pay, cancel, pick up,
 * and view contracts or invoices for each order. doRequest builds each request under a numeric
 * request code, and httpCallBack switches on the same code to handle the response. List loads
 * (2608) share the offset and limit fields for paging, and each order is expanded into three
 * adapter rows (head, content, foot) that share one MallOrderData. Row buttons store the chosen
 * order in fields such as currentMallOrderData, id_str_all and isBatchContractSign. Later
 * callbacks, onActivityResult and EventBus events (600, 961, 962, 403) read those fields to
 * continue the flow, which usually ends in a reload from offset 0.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.ToastUtils;
import com.google.zxing.client.android.utils.ZXingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.MallOrderContractActivity;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MallOrderData;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.MultiMallOrderItemData;
import com.dorbelia.tma.tjyf.newmine.carlist.UploadOtherPicActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.AppBranchUtil;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.AliPayUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;
import com.dorbelia.tma.tjyf.wxapi.WXPayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OrderAllFragment extends BaseFragment {


    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Pickup overlay that holds the QR code (ivQrCode) and the outlet text (tvAddress). The foot
     * row's pickup button shows it, and tapping the overlay hides it again.
     */
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;

    private Unbinder unbinder;
    /**
     * Host activity captured in initParameters. disDialog casts it to Activity, and onEvent treats
     * null as not yet set up.
     */
    private Context mContext;

    private final String TAG = "OrderAllFragment";

    private Intent mIntent;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;// 下拉刷新
    /**
     * Built in initRecycleView around mallOrderDataList. Response handlers use it for paging state
     * as well as for data.
     */
    private MultiRecycleAdapter mAdapter;

    /**
     * Index of the first order to request next. Pull-to-refresh and successful cancel,
     * account-period payment and contract responses reset it to 0, and each successful page
     * advances it by limit.
     */
    private int offset = 0;// 分页偏移量
    private int limit = 10;// 每页条数

    /**
     * Backing list handed to the adapter. It holds three rows per order, so 10 orders give 30
     * rows.
     */
    private ArrayList<MultiMallOrderItemData> mallOrderDataList = new ArrayList<>();
    /**
     * Order the user last tapped pay or cancel on. The voucher upload reads its order_id, the
     * cancel request reads its id_str, and showPayDialog reads its is_period and pay_type. It
     * starts as an empty MallOrderData so those reads have an object even before any tap.
     */
    private MallOrderData currentMallOrderData = new MallOrderData();
    private final int REQ_UPLOAD_PAY_VOUCHER_PHOTO = 1000;
    /**
     * Serial number kept across the contract-signing activity, so that onActivityResult can reopen
     * the pay choices for the same order.
     */
    private String orderSerialNumbers = "";

    private final int REQ_CONTRACT_SIGN =2000;
    /**
     * Together with isBatchContractSign this marks a pending statement contract. Both are set when
     * the pay button routes through the contract page, and they are read when event 600 arrives to
     * choose between request 26907 and a plain refresh.
     */
    private String id_str_all = "";
    private boolean isBatchContractSign = false;

    // 开始网络请求相关的内容
    // 开始网络请求的结果
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {

            switch (requestCode) {

                // Login result. On state 200 the raw response is stored through
                // UserLoginUtil.saveLoginInfo. A msg containing TimeOut gets a fixed timeout text,
                // and any other msg is shown as it is.
                case 1202:
                    BLogUtils.e(TAG,"LoginSuccess="+response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,"登录成功",1000);
                            UserLoginUtil.saveLoginInfo(mContext,response.toString());
                        }else if (jsonObject.getString("msg").contains("TimeOut")){
                            ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                        }else{
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 2608:
                    BLogUtils.e(TAG,"getAllOrderSuccess="+response.toString());
                    disDialog();
                    // Stops both the refresh and load-more indicators, whichever gesture started
                    // this page. This runs before parsing, so the indicators stop even if parsing
                    // throws.
                    if (swipeLayout != null){
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datasJSONObject = jsonObject.getJSONObject("datas");
                            int total = datasJSONObject.getInt("total");
                            BLogUtils.e(TAG,"state="+state+"total="+total+"offset="+offset);
                            ArrayList<MultiMallOrderItemData> data = new ArrayList<MultiMallOrderItemData>();
                            // Empty result: the list is cleared and load-more is switched off on
                            // both the adapter and the layout, so the adapter's empty view is what
                            // shows.
                            if (total == 0) {
                                mallOrderDataList.clear();
                                mAdapter.setNewData(mallOrderDataList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More orders remain beyond this page. Example with limit 10 and
                                // total 25: at offset 0, 25 > 10, so rows load and offset becomes
                                // 10. At offset 10, 25 > 20, so offset becomes 20. At offset 20,
                                // 25 > 30 is false and the else branch runs.
                                if (total > offset + limit) {
                                    String orders = datasJSONObject.getJSONArray("rows").toString();
                                    // JsonUtil.getListBean parses rows into MallOrderData objects,
                                    // and convertToMultiDataList then turns each one into three
                                    // rows.
                                    ArrayList<MallOrderData> mallOrderDatas = JsonUtil.getListBean(orders, MallOrderData.class);
                                    // Offset 0 means a refresh, so the whole list is replaced.
                                    // Later pages are appended through addData instead.
                                    if (offset == 0){
                                        mallOrderDataList.clear();
                                        mallOrderDataList.addAll(convertToMultiDataList(mallOrderDatas));
                                        mAdapter.setNewData(mallOrderDataList);
                                    }else {
                                        mAdapter.addData(convertToMultiDataList(mallOrderDatas));
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    mAdapter.notifyDataSetChanged();
                                    // Offset moves by limit rather than by the number of rows
                                    // parsed.
                                    offset = offset + limit;
                                } else {
                                    String orders = datasJSONObject.getJSONArray("rows").toString();
                                    ArrayList<MallOrderData> mallOrderDatas = JsonUtil.getListBean(orders, MallOrderData.class);
                                    if (offset == 0){
                                        mallOrderDataList.clear();
                                        mallOrderDataList.addAll(convertToMultiDataList(mallOrderDatas));
                                        mAdapter.setNewData(mallOrderDataList);
                                    }else {
                                        mAdapter.addData(convertToMultiDataList(mallOrderDatas));
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    mAdapter.notifyDataSetChanged();
                                    offset = offset + limit;
                                }
                            }

                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        BLogUtils.e(TAG,"getAllOrderException="+e.getMessage());
                    }
                    break;

                // Payment voucher upload result. On success event 600 is posted, and onEvent turns
                // it into either the statement-contract request or a refresh.
                case 2686:
                    BLogUtils.e(TAG,"mallUploadPayVoucherSuccess="+response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                            EventBus.getDefault().post(new MessageEvent(600));//更新订单状态
                        } else {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"mallUploadPayVoucher exception="+e.getMessage());
                    }
                    break;

                // WeChat prepay data. The datas fields are copied into the map handed to
                // WXPayUtils.wxPay, and the static WXPayUtils.APP_ID is set from the same appid
                // before the call. A missing field throws JSONException and is only logged.
                case 88888:
                    BLogUtils.e(TAG,"wxPaySuccess="+response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            HashMap<String,String> wxMap = new HashMap<String,String>();
                            JSONObject datasJSONObject = jsonObject.getJSONObject("datas");
                            WXPayUtils.APP_ID =  datasJSONObject.getString("appid");
                            wxMap.put("appid",datasJSONObject.getString("appid"));
                            wxMap.put("partnerid",datasJSONObject.getString("partnerid"));
                            wxMap.put("prepayid",datasJSONObject.getString("prepayid"));
                            wxMap.put("package",datasJSONObject.getString("package"));
                            wxMap.put("noncestr",datasJSONObject.getString("noncestr"));
                            wxMap.put("timestamp",datasJSONObject.getString("timestamp"));
                            wxMap.put("sign",datasJSONObject.getString("sign"));
                            WXPayUtils.wxPay(mContext,wxMap);
                        } else{
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"wxPay exception="+e.getMessage());
                    }
                    break;

                // Alipay: datas is the order string passed to AliPayUtils.AliPay. The payment
                // outcome comes back through mHandler, not through this callback.
                case 99999:
                    BLogUtils.e(TAG,"aliPaySuccess="+response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            String payOrder = jsonObject.getString("datas");
                            AliPayUtils.AliPay(getActivity(),payOrder,mHandler);
                        } else{
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"),1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"aliPay exception="+e.getMessage());
                    }
                    break;

                // Cancel result. On success the list reloads from the first page so the cancelled
                // order's new state is shown.
                case 26906:
                    BLogUtils.e(TAG,"mallOrderCanceSuccess="+response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"mallOrderCance exception="+e.getMessage());
                    }
                    break;

                // Account-period payment result, handled like cancel: a toast, then a reload from
                // offset 0.
                case 2690:
                    BLogUtils.e(TAG,"getPayIdSuccess="+response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                            offset = 0;
                            doRequest(2608);
                        } else {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"getPayId exception="+e.getMessage());
                    }
                    break;

                // Statement contract creation result. Both outcomes reload the list, but only
                // success clears isBatchContractSign and id_str_all. After a failure they stay
                // set, so the next event 600 sends 26907 again.
                case 26907:
                    BLogUtils.e(TAG,"mallStatementContractSuccess="+response.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                            offset = 0;
                            doRequest(2608);
                            isBatchContractSign = false;
                            id_str_all = "";

                        } else {
                            ToastUtils.show(mContext,jsonObject.getString("msg"),1500);
                            offset = 0;
                            doRequest(2608);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"mallStatementContract exception="+e.getMessage());
                    }
                    break;
            }
        }

        // Failure path for every request. It stops the refresh indicators and the progress dialog,
        // then hands the code, error and this callback to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String errorMessage, int errorType) {
            super.onError(requestCode, errorMessage, errorType);
            if (swipeLayout != null){
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG,"requestFailed="+(errorMessage == null ? "":errorMessage.toString())+",requestCode="+requestCode+"errorCode,"+errorType);
            UserLoginUtil.dealWithError(getActivity(),mContext,requestCode,errorMessage, errorType,httpCallBack);
        }
    };
// 结束网络请求的结果


    @Override
    public void fetchData() {
        // This fragment also receives event 962 in onEvent, where it becomes an auto refresh when
        // the fragment is visible.
        EventBus.getDefault().post(new MessageEvent(962));//更新订单状态
    }

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Inflates the order layout through inject and binds all @BindView fields. The unbinder is
        // released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_mall_order_layout));
        // The isRegistered check prevents a second register call if initViews runs again while the
        // fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initValues() {
        // The adapter and refresh listener must exist before autoRefresh, because autoRefresh
        // fires onRefresh, which sends the first 2608 request.
        initRecycleView();
        if (swipeLayout != null){
            swipeLayout.autoRefresh();
        }

        // Tapping the pickup overlay hides it and posts 962, which refreshes the list when the
        // fragment is visible.
        rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPop.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(962));//更新订单状态
            }
        });
    }

    /**
     * Order-change events. 403, 961 and 962 only trigger an auto refresh, and only when
     * swipeLayout and mContext exist and the fragment is visible to the user.
     */
    public void onEvent(MessageEvent event){
        switch (event.getType()) {
            case 403:
            case 961:
            case 962:
                if (swipeLayout != null && mContext != null && getUserVisibleHint()) {
                    swipeLayout.autoRefresh();//自动刷新
                }
                break;

            // Posted after a successful payment or voucher upload. If a statement contract is
            // pending (flag set and id_str_all non-empty), the contract is created first through
            // 26907, whose response then reloads. Otherwise this is a plain refresh.
            case 600:
                if (isBatchContractSign && !StringUtils.isEmpty(id_str_all)){
                    doRequest(26907);
                }
                else if (swipeLayout != null && mContext != null && getUserVisibleHint()) {
                    swipeLayout.autoRefresh();//自动刷新
                }
                break;
        }
    }

    /**
     * The adapter wraps mallOrderDataList itself, so clear and addAll on that list followed by
     * setNewData keep the field and the adapter in step.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mallOrderDataList);
        addEmptyView();
        mAdapter.openLoadAnimation(1);
        recycler.setAdapter(mAdapter);
        if (swipeLayout != null){
            swipeLayout.setDisableContentWhenRefresh(true); // 是否在刷新的时候禁止对象的操作
            swipeLayout.setDisableContentWhenLoading(true); // 是否在加载的时候禁止内容的操作
            swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Refresh restarts paging at 0 and re-enables load-more, which the last page
                    // or an empty result may have turned off.
                    offset = 0;
                    if (swipeLayout != null){
                        swipeLayout.setEnableLoadMore(true);
                    }
                    doRequest(2608);
                }

                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more reuses the current offset, which the previous page's response
                    // already advanced.
                    doRequest(2608);
                }
            });
        }
    }

    private View emptyView;
    private TextView emptyTip;
    /**
     *  设置没有数据的时候显示的内容
     */
    private void addEmptyView() {
        // Inflated with a null parent, so explicit MATCH_PARENT params are set to make the empty
        // view fill the list.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无数据");
    }

    /**
     * 生成用于日志的请求参数，token 不写入日志
     */
    private String toLogJson(Map<String, Object> maps) {
        // Copies the map so that masking the token does not change the map actually sent. For
        // example, {token=abc, offset=0} logs the token as *** while the request keeps abc. Maps
        // without a token key are logged unchanged.
        Map<String, Object> logMaps = new HashMap<String, Object>(maps);
        if (logMaps.containsKey("token")) {
            logMaps.put("token", "***");
        }
        return JsonUtil.objectToJson(logMaps);
    }

    @Override
    public void doRequest(int requestCode, Object... param) {
        final List list = new ArrayList();
        Map<String, Object> maps = new HashMap<String, Object>();


        switch (requestCode) {

            // No request is built for 1202 here; its response branch lives in httpCallBack.
            case 1202:
                break;


            case 2608:
                {
                    // Each 2608 shows the progress dialog, and both the success branch and onError
                    // dismiss it. offset and limit are sent as they stand, and the response
                    // advances offset.
                    showDialog();
                    maps.clear();
                    // The token defaults to an empty string when none is stored.
                    maps.put("token",(String)SPUtils.get(mContext,"token",""));
                    maps.put("deviceId", CommonUtils.getUUID(mContext));
                    maps.put("offset",offset);
                    maps.put("limit",limit);
                    maps.put("yywl_type", "logistics");
                    maps.put("yywl_source", "android");
                    maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String json = toLogJson(maps);
                    BLogUtils.e(TAG,"getAllOrderJson="+json);
                    new OkHttpUtils().postFormContext(""+ requestCode, "https://www.mall-service.example/api/smartmallApp/order/queryMyselfOrderList.htm", maps, list, requestCode, httpCallBack, mContext,getActivity());
                }
                break;

            case 2686:
                {
                    if (DataReqInterceptUtils.isFastDoubleRequest(2686)) {
                        return;
                    }
                    showDialog();
                    maps.clear();
                    maps.put("token",(String) SPUtils.get(mContext,"token",""));
                    maps.put("deviceId", CommonUtils.getUUID(mContext));
                    // The voucher belongs to currentMallOrderData, set when the pay button was
                    // tapped. param[0] is the photo path returned by the upload activity.
                    maps.put("id",currentMallOrderData.getOrder_id());
                    maps.put("payment_voucher",(String) param[0]);
                    maps.put("yywl_type", "logistics");
                    maps.put("yywl_source", "android");
                    maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String json = toLogJson(maps);
                    BLogUtils.e(TAG,"mallUploadPayVoucherJson="+json);
                    new OkHttpUtils().postFormContext(""+ requestCode, "https://www.mall-service.example/api/yymallOrder/uploadPaymentVoucher.htm", maps, list, requestCode, httpCallBack, mContext,getActivity());
                }
                break;

            // The three payment codes share one request body and URL. They differ only in pay_type
            // (2 WeChat, 3 Alipay, 1 account period, as passed from showPayDialog) and in which
            // response branch handles the result. They also share throttle key 88888, so any
            // second pay tap right after the first is dropped. param must hold the serial, an
            // Integer pay_type and a log label, or the cast or the index fails.
            case 88888:
            case 2690:
            case 99999:
                {
                    if (DataReqInterceptUtils.isFastDoubleRequest(88888)) {
                        return;
                    }
                    showDialog();
                    maps.clear();
                    maps.put("token",(String)SPUtils.get(mContext,"token",""));
                    maps.put("deviceId", CommonUtils.getUUID(mContext));
                    maps.put("order_number",""+param[0]);
                    maps.put("pay_type",(Integer) param[1]);
                    maps.put("yywl_type", "logistics");
                    maps.put("yywl_source", "android");
                    maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String json = toLogJson(maps);
                    BLogUtils.e(TAG,""+param[2]+"Json="+json);
                    new OkHttpUtils().postFormContext(""+ requestCode, "https://www.mall-service.example/api/smartmallApp/order/payOrder.htm", maps, list, requestCode, httpCallBack, mContext,getActivity());
                }
                break;

            case 26906:
                {
                    if (DataReqInterceptUtils.isFastDoubleRequest(26906)) {
                        return;
                    }
                    showDialog();
                    maps.clear();
                    maps.put("token",(String)SPUtils.get(mContext,"token",""));
                    maps.put("deviceId", CommonUtils.getUUID(mContext));
                    // Cancels the order that the cancel tap saved in currentMallOrderData.
                    maps.put("idStr",""+currentMallOrderData.getId_str());
                    maps.put("yywl_type", "logistics");
                    maps.put("yywl_source", "android");
                    maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                    String json = toLogJson(maps);
                    BLogUtils.e(TAG,"mallOrderCancelJson="+json);
                    new OkHttpUtils().postFormContext(""+ requestCode, "https://www.mall-service.example/api/smartmallApp/order/orderCancel.htm", maps, list, requestCode, httpCallBack, mContext,getActivity());
                }
                break;

            case 26907:
            {
                showDialog();
                maps.clear();
                maps.put("token",(String)SPUtils.get(mContext,"token",""));
                maps.put("deviceId", CommonUtils.getUUID(mContext));
                // id_str_all is the id string of the order whose statement contract was just
                // signed, and user_id comes from local storage.
                maps.put("id_str",id_str_all);
                maps.put("user_id", (String) SPUtils.get(mContext, "user_id", ""));
                maps.put("yywl_type", "logistics");
                maps.put("yywl_source", "android");
                maps.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json = toLogJson(maps);
                BLogUtils.e(TAG,"mallStatementContractJson="+json);
                new OkHttpUtils().postFormContext(""+ requestCode, "https://www.mall-service.example/api/smartmallApp/order/createStatementContractByIdStr.htm", maps, list, requestCode, httpCallBack, mContext,getActivity());
            }
            break;
        }
    }
    // 结束网络请求相关的内容

    public ArrayList<MultiMallOrderItemData> convertToMultiDataList(ArrayList<MallOrderData> mallOrderDatas){
        ArrayList<MultiMallOrderItemData> multiMallOrderItemData = new ArrayList<>();
        for (int i =0; i < mallOrderDatas.size(); i++) {
            multiMallOrderItemData.addAll(convertToMultiData(mallOrderDatas.get(i)));
        }
        return multiMallOrderItemData;
    }

    /**
     * Row types 1, 2 and 3 must match the item types registered in MultiRecycleAdapter. All three
     * rows reference the same MallOrderData object.
     */
    public ArrayList<MultiMallOrderItemData> convertToMultiData(MallOrderData mallOrderData){
        ArrayList<MultiMallOrderItemData> multiMallOrderItemData = new ArrayList<>();
        multiMallOrderItemData.add(new MultiMallOrderItemData(1,mallOrderData));
        multiMallOrderItemData.add(new MultiMallOrderItemData(2,mallOrderData));
        multiMallOrderItemData.add(new MultiMallOrderItemData(3,mallOrderData));
        return multiMallOrderItemData;
    }


    /**
     * Binds the three row types. Each row reads its order through item.getMallOrderData(), and the
     * click listeners capture that order so taps act on the row's own order.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiMallOrderItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiMallOrderItemData> data) {
            super(data);
            addItemType(1, R.layout.rcitem_mall_order_head);
            addItemType(2, R.layout.rcitem_mall_order_content);
            addItemType(3, R.layout.rcitem_mall_order_foot);
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiMallOrderItemData item) {
            switch (holder.getItemViewType()) {
                case 1: {
                    MallOrderData mallOrderData = item.getMallOrderData();
                    holder.setText(R.id.tv_order_number,"订单号:" + mallOrderData.getOrder_serial_number());
                    // The payType view is shown only for account payment (pay_type 2).
                    holder.setGone(R.id.payType, mallOrderData.getPay_type()==2);

                    // payment_state and pickup_state arrive as strings and must be numeric;
                    // Integer.parseInt throws on anything else, including null.
                    int payment_state = Integer.parseInt(mallOrderData.getPayment_state());//1待支付待提货  2已支付待提货 3订单取消已支付已提货
                    int pickup_state = Integer.parseInt(mallOrderData.getPickup_state());//1未提货 2已提货
                    int if_refund = mallOrderData.getIf_refund();//是否退货 1未退货2已退货
                    // Fully refunded when the refund quantity equals the commodity quantity. For
                    // example, 5 bought and 5 refunded gives true.
                    boolean isRefundAll = (mallOrderData.getCommodity_quantity()-mallOrderData.getRefund_quantity() == 0 ? true : false);//是否全部退货

                    // Status text is chosen in three passes, each overriding the one before:
                    // payment, pickup and refund state; then invoiced; then cancelled. Example:
                    // payment_state 2, pickup_state 1, 5 bought and 5 refunded gives 已退款. The same
                    // order with invoice_state 2 shows 已申请开票, and payment_state 3 shows 订单取消
                    // regardless.
                    if (payment_state == 1){
                        if (pickup_state == 2){
                            holder.setText(R.id.tv_order_state,isRefundAll ? "已退货" : "待支付已提货");
                        }else{
                            holder.setText(R.id.tv_order_state,"待支付待提货");
                        }
                    }else if (payment_state == 2){
                        if (pickup_state == 2){
                            holder.setText(R.id.tv_order_state,isRefundAll ? "已退货退款" : "已支付已提货");
                        }else{
                            holder.setText(R.id.tv_order_state,isRefundAll ? "已退款" : "已支付待提货");
                        }
                    }

                    if ("2".equals(mallOrderData.getInvoice_state())){//开发票状态(1 未开票  2 已开票)
                        holder.setText(R.id.tv_order_state,"已申请开票");
                    }

                    if (payment_state == 3){//订单取消
                        holder.setText(R.id.tv_order_state,"订单取消");
                    }

                    break;
                }

                case 2: {
                    MallOrderData myMallOrderData = item.getMallOrderData();

                    ImageView iv_goods = ((ImageView)holder.getView(R.id.iv_goods));
                    holder.setText(R.id.tv_goods_name,myMallOrderData.getCategory_name());
                    holder.setText(R.id.tv_unit_price,"¥" + myMallOrderData.getCommodity_price());
                    holder.setText(R.id.tv_goods_number,"x" + myMallOrderData.getCommodity_quantity());
                    holder.setText(R.id.tv_address,""+ myMallOrderData.getOutlets_name());
                    // The image path is appended to Model.URL_BASE_IMAGE_PATH, and the default
                    // drawable shows while loading and on failure.
                    Glide.with(mContext)
                            .load(Model.URL_BASE_IMAGE_PATH + myMallOrderData.getCommodity_url())
                            .transform(new RoundedCorners(2))
                            .placeholder(AppBranchUtil.getDefaultDrawable())
                            .centerCrop()
                            .error(AppBranchUtil.getDefaultDrawable())
                            .into(iv_goods);

                    // Each contract button shows only when its path is non-empty. Its click builds
                    // the full URL from the same base plus that path.
                    boolean isVisibleContract = !StringUtils.isEmpty(myMallOrderData.getContract_url());//查看合同是否可见
                    boolean isVisibleContractStatement = !StringUtils.isEmpty(myMallOrderData.getStatement_contract_url());//查看对账合同是否可见
                    holder.setGone(R.id.btnSeeContract, isVisibleContract);
                    holder.setGone(R.id.btnSeeContractStatement, isVisibleContractStatement);

                    holder.setOnClickListener(R.id.btnSeeContract, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Throttled by the button's view id, so rapid taps open only one
                            // action sheet.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContract)) {
                                return;
                            }
                            String url =  Model.URL_BASE_IMAGE_PATH + "";
                            url = url + myMallOrderData.getContract_url();
                            BLogUtils.e(TAG,"url="+url);
                            showPdfDialog(url,"合同查看");
                        }
                    });

                    holder.setOnClickListener(R.id.btnSeeContractStatement, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeContractStatement)) {
                                return;
                            }
                            String url =  Model.URL_BASE_IMAGE_PATH + "";
                            url = url + myMallOrderData.getStatement_contract_url();
                            BLogUtils.e(TAG,"url="+url);
                            showPdfDialog(url,"对账合同查看");
                        }
                    });
                    break;
                }
                case 3: {

                    MallOrderData mallOrderDataFoot = item.getMallOrderData();
                    // Settlement method 3 means offline. It hides the online pay button, lets
                    // pickup go ahead without payment, and tags amounts with 线下支付 or 线下退款.
                    boolean isOffineSettlementMethod = (mallOrderDataFoot.getSettlement_method() == 3 ? true :false );

                    String isOffline = isOffineSettlementMethod ? "(线下支付)" : "";
                    String isOfflineRefund = isOffineSettlementMethod ? "(线下退款)" : "";
                    holder.setText(R.id.tv_all_price,"总价¥"+mallOrderDataFoot.getOrder_commodity_amount());
                    holder.setText(R.id.tv_discount_price,"优惠¥"+mallOrderDataFoot.getCoupon_discount_amount());
                    holder.setText(R.id.tv_pay_price,"实付款¥"+mallOrderDataFoot.getPayment_amount()+isOffline);

                    TextView tv_pay = (TextView) holder.getView(R.id.tv_pay);
                    TextView tv_do = (TextView) holder.getView(R.id.tv_do);
                    TextView tv_refund = (TextView) holder.getView(R.id.tv_refund);
                    TextView tv_see_bill = (TextView) holder.getView(R.id.tv_see_bill);
                    TextView tv_see_voucher = (TextView) holder.getView(R.id.tv_see_voucher);
                    // The voucher viewer button is hidden on every bind. Its listener opens
                    // UploadOtherPicActivity read-only (isEnable false) with the stored voucher.
                    tv_see_voucher.setVisibility(View.GONE);
                    tv_see_voucher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_voucher)) {
                                return;
                            }
                            String photoPath = mallOrderDataFoot.getPayment_voucher();
                            mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                            mIntent.putExtra("photoUrl", photoPath);
                            mIntent.putExtra("type", "mallPayVoucher");
                            mIntent.putExtra("isEnable", false);
                            OrderAllFragment.this.startActivity(mIntent);
                        }
                    });


                    tv_see_bill.setVisibility("2".equals(mallOrderDataFoot.getInvoice_state()) ? View.VISIBLE : View.GONE);//是否显示"查发票"按钮
                    tv_see_bill.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_see_bill)) {
                                return;
                            }
                            // Opens invoice details for this order's invoice_id. The button is
                            // shown only when invoice_state is 2.
                            mIntent = new Intent(mContext, MallBillInfoActivity.class);
                            mIntent.putExtra("invoice_id", mallOrderDataFoot.getInvoice_id());
                            startActivity(mIntent);
                        }
                    });


                    boolean isRefundAll = (mallOrderDataFoot.getCommodity_quantity()-mallOrderDataFoot.getRefund_quantity() == 0 ? true : false);//是否全部退货
                    int payment_state = Integer.parseInt(mallOrderDataFoot.getPayment_state());//1待支付待提货  2已支付待提货 3订单取消已支付已提货
                    int pickup_state = Integer.parseInt(mallOrderDataFoot.getPickup_state());//1未提货 2已提货
                    int if_refund = mallOrderDataFoot.getIf_refund();//是否退货 1未退货2已退货

                    // Reset to hidden on every bind so a recycled row does not keep it; only the
                    // refunded-after-pickup case below turns it back on.
                    holder.setGone(R.id.tv_refund_tip,false);//有货物退货才显示提示

                    // The online pay button appears only for unpaid, not fully refunded,
                    // non-offline orders. For example, payment_state 1 with settlement_method 3
                    // hides it.
                    tv_pay.setVisibility((payment_state == 1 && !isRefundAll && !isOffineSettlementMethod) ? View.VISIBLE : View.GONE);


                    //提货按钮
                    int pay_type = mallOrderDataFoot.getPay_type();//支付类型
                    // 支付成功 或 待支付且是账户支付时都可以提货
                    boolean isPayOrder = payment_state == 2 || (payment_state == 1 && pay_type == 2);
                    // The pickup button shows for any order that is not picked up, not cancelled
                    // and not fully refunded, even if unpaid. The payment check happens on click
                    // through isPayOrder, which accepts paid orders and unpaid account-payment
                    // orders (pay_type 2).
                    tv_do.setVisibility((pickup_state == 1 && payment_state != 3 && !isRefundAll) ? View.VISIBLE : View.GONE);//订单取消不显示立即提货功能

                    // A refund line appears only when if_refund is 2. Before pickup, the quantity
                    // is included only when refund_quantity > 0; after pickup the quantity is
                    // always shown and the refund tip appears. Example: pickup_state 1,
                    // refund_quantity 0 and refund_amount 50 show 退款金额¥50.
                    if(if_refund == 2){//是否退货 1未退货2已退货
                        if(pickup_state == 1){
                            boolean partRefund = (mallOrderDataFoot.getRefund_quantity()>0 ? true : false);//是否部分退货
                            tv_refund.setText((partRefund ? "退款数量"+ mallOrderDataFoot.getRefund_quantity()+"件" + "  " : "")+"退款金额¥" + mallOrderDataFoot.getRefund_amount()+ isOfflineRefund);
                        }else{
                            tv_refund.setText("退款数量"+ mallOrderDataFoot.getRefund_quantity()+"件" + "  " + "退款金额¥" + mallOrderDataFoot.getRefund_amount() + isOfflineRefund);
                            holder.setGone(R.id.tv_refund_tip,true);//只退款也显示提示
                        }
                        tv_refund.setVisibility(View.VISIBLE);
                    }else{
                        tv_refund.setVisibility(View.GONE);
                    }

//                    提货
                    String userId =  (String) SPUtils.get(mContext, "user_id", "");
                    String  address = mallOrderDataFoot.getOutlets_name();
                    tv_do.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(1001)) {
                                return;
                            }

                            // Pickup is allowed when the order counts as paid by isPayOrder or is
                            // settled offline. The overlay gets the outlet name and a QR code
                            // encoding the serial number and user id joined by &, then event 961
                            // refreshes the list behind it.
                            if (isPayOrder || isOffineSettlementMethod){//已支付或线下结算才能提货
                                rlPop.setVisibility(View.VISIBLE);
                                tvAddress.setText("提货网点为："+address);
                                ivQrCode.setImageBitmap(ZXingUtils.createQRCodeImage(mallOrderDataFoot.getOrder_serial_number() + "&" +userId));

                                EventBus.getDefault().post(new MessageEvent(961));//更新订单状态
                            } else{
                                ToastUtils.show(mContext, "请先支付后，才可提货",1500);
                            }
                        }
                    });

//                    在线付款
                    tv_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(1000)) {
                                return;
                            }
                            // Stores this order for later steps: currentMallOrderData for
                            // showPayDialog and the voucher upload, and id_str_all and
                            // orderSerialNumbers for the contract path. isBatchContractSign is
                            // cleared so a flag left from an earlier order cannot trigger 26907.
                            currentMallOrderData = mallOrderDataFoot;
                            id_str_all = mallOrderDataFoot.getId_str();
                            orderSerialNumbers = "" + mallOrderDataFoot.getOrder_serial_number();
                            isBatchContractSign = false;
                            // 对账处理：pay_type==2 且对账合同路径不为空时，必须先签对账合同
                            int pay_type = mallOrderDataFoot.getPay_type();//支付类型
                            String add_good_contract =  mallOrderDataFoot.getBatch_statement_contract_path();
                            // Account-payment orders with a batch statement contract path go to
                            // the contract page first, whose URL carries from_type, id_str and
                            // user_id as query parameters. A result code of 200 reopens the pay
                            // choices with isCanPayByContret true, which hides the account-period
                            // option. isBatchContractSign then makes event 600 after payment
                            // create the contract through 26907.
                            if(pay_type == 2 && !StringUtils.isEmpty(add_good_contract)){
                                String userId =  (String) SPUtils.get(mContext, "user_id", "");
                                String contractH5Url = "https://www.mall-service.example" + add_good_contract + "?from_type=mall_order_list&id_str=" + id_str_all + "&user_id=" + userId;
                                isBatchContractSign = true;
                                mIntent = new Intent(mContext, MallOrderContractActivity.class);
                                mIntent.putExtra("title", "对账合同确认");
                                mIntent.putExtra("load_url", contractH5Url);
                                startActivityForResult(mIntent, REQ_CONTRACT_SIGN);
                            } else{
                                showPayDialog("" + mallOrderDataFoot.getOrder_serial_number(),false);
                            }
                        }
                    });

//                    取消订单
                    TextView tv_cancel = (TextView) holder.getView(R.id.tv_cancel);
                    // Cancel is shown only while the order is unpaid (payment_state 1). The tap
                    // saves this order and asks for confirmation before sending 26906.
                    tv_cancel.setVisibility(payment_state == 1 ? View.VISIBLE : View.GONE);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.tv_cancel)) {
                                return;
                            }
                            currentMallOrderData = mallOrderDataFoot;
                            showCancelOrderTip();
                        }
                    });


                    break;
                }
            }
        }

    }

    @Override
    public void onClickable(int clickId) {

    }

    /**
     * Action sheet for a contract URL. Position 0 converts the URL with CommonUtils.getAssetPdfUrl
     * and previews it in WebViewActivity. Position 1 copies the raw URL and shows a confirmation.
     * The listener dismisses through the shared alertView field, which holds this sheet while it
     * is the latest dialog created.
     */
    public void showPdfDialog(final String faqurl, final String title) {
        alertView = new AlertView(null, null, "取消",
                null, new String[]{"预览", "复制链接"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG,"position="+position);
                if (position == 0) {//预览
                    String url = (CommonUtils.getAssetPdfUrl(false,faqurl));
                    mIntent = new Intent(mContext, WebViewActivity.class);
                    mIntent.putExtra("load_url", url);
                    mIntent.putExtra("title", title);
                    startActivity(mIntent);
                    alertView.dismissImmediately();
                } else if (position == 1) {//复制链接
                    alertView.dismissImmediately();
                    copyToClipBoard(faqurl);//复制网页内容到粘帖板
                }
            }
        });
        alertView.show();
    }


    /**
     * 复制网页内容到粘帖板
     * @param content
     */
    private void copyToClipBoard(String content){
        // Puts the content on the system clipboard as plain text labelled text, then shows the
        // copy confirmation.
        ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", content);
        cm.setPrimaryClip(mClipData);
        if (cm.hasPrimaryClip()) {
           ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
           CharSequence text = item.getText(); // 得到复制文本
        }
        showCopyTip();
    }

    /**
     * 提示复制链接成功
     */
    private void showCopyTip(){
        alertView = new AlertView("复制链接成功！", "请去浏览器粘贴，即可下载到该合同。", null, null, new String[]{"我知道了"}, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if(position == 0){
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * 提示取消订单
     */
    private void showCancelOrderTip(){
        // The button order fixes the positions: 0 is 取消 and only dismisses, 1 is 确定 and sends
        // 26906 for currentMallOrderData.
        alertView = new AlertView("温馨提示", "您确定要取消此订单吗？", null, null, new String[]{"取消","确定"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position){
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(26906);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Shared by every dialog in this fragment. Each new dialog overwrites it, and the listeners
     * dismiss through it.
     */
    AlertView alertView;

    /**
     *上传线下支付凭证
     */
    public void showPayOneDialog() {
        // Single-option sheet that opens the voucher uploader in editable mode. onActivityResult
        // picks up the photo path when that activity returns result code 200.
        alertView = new AlertView(null, null, "取消",
                null, new String[]{"已完成线下支付，上传支付凭证"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG,"position="+position);
                if (position == 0) {//上传支付凭证
                    mIntent = new Intent(mContext, UploadOtherPicActivity.class);
                    mIntent.putExtra("photoUrl", "");
                    mIntent.putExtra("type", "mallPayVoucher");
                    mIntent.putExtra("isEnable", true);
                    startActivityForResult(mIntent, REQ_UPLOAD_PAY_VOUCHER_PHOTO);
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == REQ_UPLOAD_PAY_VOUCHER_PHOTO) {// 上传支付凭证
            doRequest(2686, data.getStringExtra("photoPath"));
        }
        if (resultCode == 200 && requestCode == REQ_CONTRACT_SIGN) {// 签合同回调
            showPayDialog("" + orderSerialNumbers,true);
        }
    }

    /**
     * 选择支付方式
     */
    public void showPayDialog(final String order_serial_number, final boolean isCanPayByContret) {
        // Options are matched by label rather than index, because the account-period entry is
        // inserted first when allowed. It is allowed when is_period is 2, pay_type is 1 and the
        // dialog was not opened after contract signing. For example, is_period 2 and pay_type 1
        // from a direct tap give 账期支付, 微信, 支付宝, so position 1 is WeChat.
        String[] stringItems = {"微信", "支付宝"};
        if(currentMallOrderData.getIs_period() == 2 && currentMallOrderData.getPay_type() == 1 && !isCanPayByContret){//是否支持账期支付(1 不支持 2支持),支付类型（1 全款现金  2账户）
            stringItems = new String[]{"账期支付", "微信", "支付宝"};
        }
        final String[] items = stringItems;

        alertView = new AlertView(null, null, "取消",
                null, items, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG,"position="+position);
                // The range check keeps any position outside items from indexing the array, and
                // the sheet is dismissed in every case.
                if (0 <= position && position < items.length) {
                    String item = items[position];
                    if ("微信".equals(item)) {
                        // A missing WeChat app only triggers a toast; the prepay request is still
                        // sent.
                        if(!ApkManager.isWeiXinInStalled(mContext)){
                            ToastUtils.show(mContext,""+mContext.getResources().getString(R.string.weixin_is_installed),1000);
                        }
                        doRequest(88888, order_serial_number, 2, "wxPay");
                    } else if("支付宝".equals(item)) {
                        doRequest(99999, order_serial_number, 3, "aliPay");
                    } else if ("账期支付".equals(item)) {
                        doRequest(2690, order_serial_number, 1, "accountPay");
                    }
                }
                alertView.dismissImmediately();
            }
        });
        alertView.show();
    }


    public void showDialog(){
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog(){
        // Skips dismissal once the host activity is destroyed. mContext must be the Activity set
        // in initParameters for this cast to work.
        if (((Activity)mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Receives the Alipay result from AliPayUtils.AliPay. Only what 1 is handled, with msg.obj as
     * the result map. Status 9000 posts event 600 like other payment successes, 8000 only reports
     * that confirmation is pending, and anything else reports failure.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(mContext, "支付成功",1000);
                        EventBus.getDefault().post(new MessageEvent(600));//更新订单状态


                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.show(mContext, "支付结果确认中",1000);

                    } else {
                        ToastUtils.show(mContext, "支付失败",1000);
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void releaseOnDestroy() {
        // Unbinds the views and unregisters from EventBus, pairing with initViews so that no
        // events reach a destroyed fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
