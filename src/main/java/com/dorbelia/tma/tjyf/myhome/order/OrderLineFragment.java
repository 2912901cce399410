/*
 * Shows one tab of the order list: a paged, pull-to-refresh list of orders in state 0, and lets
 * the user accept or reject queued and reserved orders. A list load (request 2101) builds its
 * filters from the user's stored role and ids and from static filter fields on the hosting
 * OrderActivity, posts them, and the shared callback turns the JSON rows into four kinds of
 * adapter rows per order. Accepting first asks the server about an oil card (1940), may show a
 * second confirmation, and then posts the accept (1911). Rejecting posts 1912 directly. Both
 * reload the list from the first page when they succeed. The offset, the list and the pending
 * order id/type are shared between the request builder, the callback and the dialogs, so they must
 * stay consistent.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.UnloadInstructionActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.order.detail.OrderDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.MultiOrderItemData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderAddressData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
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

public class OrderLineFragment extends BaseFragment {
    private final String TAG = "OrderLineFragment";
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;
    private TextView emptyTip;
    private View emptyView;
    /**
     * Start index of the next page to ask for. Every full refresh resets it to 0, and each
     * successful list response advances it by limit.
     */
    private int offset = 0;
    // 每页数量
    private int limit = 10;
    private Intent mIntent;
    private MultiRecycleAdapter mAdapter;
    private Unbinder unbinder;
    private Context mContext;
    private ArrayList<MultiOrderItemData> mList = new ArrayList<>();
    AlertView alertView;
    /**
     * Key for the repeat-request guard on list loads. All list triggers share it, so a refresh, a
     * load-more and a visibility change that arrive close together collapse into one request.
     */
    private final int ORDER_SEARCH_INTERCEPT = 50001;
    /**
     * Order id and release type remembered when Accept is confirmed. They are read back after the
     * oil-card check, either directly or from the receipt dialog, to send request 1911.
     */
    private String currentOrderId = "";
    private int currentReleaseType = 0;
    /**
     * Always restarts from the first page. doRequest itself drops the call while the fragment is
     * not visible.
     */
    @Override
    public void fetchData() {
        offset = 0;
        doRequest(2101);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mContext != null) {
                BLogUtils.e(TAG, "setUserVisibleHint");
                offset = 0;
                doRequest(2101);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mContext != null) {
            if (getUserVisibleHint()) {
                offset = 0;
                doRequest(2101);
            }
        }
    }

    /**
     * Event types 401 and 403 are handled the same way: the visible tab reloads from offset 0.
     * Other event types are ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 401:
                if (mContext != null) {
                    if (getUserVisibleHint()) {
                        offset = 0;
                        doRequest(2101);
                    }
                }
                break;
            case 403:
                if (mContext != null) {
                    if (getUserVisibleHint()) {
                        offset = 0;
                        doRequest(2101);
                    }
                }
                break;
        }
    }

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        View rootView = inject(R.layout.fragment_common_listview_layout);
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * The adapter is built over mList itself, so later changes to mList change the data the
     * adapter shows.
     */
    public void initRecycleView() {
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        //设置适配器
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addEmptyView();

        recycler.setAdapter(mAdapter);
        // Turning off content interaction during refresh and load-more keeps taps on rows that are
        // about to be replaced from opening stale orders.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current offset, so it asks for the page after the rows
                // already shown.
                doRequest(2101);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2101);
            }
        });
    }

    private void addEmptyView() {
        // The empty view fills the list area and is shown by the adapter whenever it has no rows,
        // for example after a response with total 0.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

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

    public void disDialog() {
        // mContext is the host activity (set in initParameters). Dismissing the progress dialog
        // after that activity is destroyed is skipped, which matters because network callbacks can
        // arrive late.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void onClickable(int requestCode) {

    }

    // Request parameters as JSON for logging, with the session token masked
    private String toLogJson(Map<String, Object> params) {
        // The masking works on a copy, so the map that is actually posted still carries the real
        // token.
        Map<String, Object> logParams = new HashMap<>(params);
        if (logParams.containsKey("token")) {
            logParams.put("token", "***");
        }
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int requestCode, Object... args) {
        Map<String,Object> params = new HashMap<>();
        Map<String,String> mapHeader = new HashMap<>();
        ArrayList httpContexts = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            case 1911:
                if (DataReqInterceptUtils.isFastDoubleRequest(1911)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("order_id", args[0]);
                String paramsStr2 = toLogJson(map);
                BLogUtils.e(TAG, "lineReceiptJson=" + paramsStr2);
                // Release type 6 goes to the reserveRecord endpoint and any other value to
                // queueRecord. For example, accepting an order with release type 2 posts to
                // queueRecord.
                String mUrl = (Integer)args[1] == 6 ? "https://www.freight-app.example/api/reserveRecord/addRecord.htm" : "https://www.freight-app.example/api/queueRecord/addRecord.htm";
                new OkHttpUtils().postFormContext("" + requestCode, mUrl, map, httpContexts, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1912:
                if (DataReqInterceptUtils.isFastDoubleRequest(1912)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("order_id", args[0]);
                String paramsStr3 = toLogJson(map);
                BLogUtils.e(TAG, "lineRejectJson=" + paramsStr3);
                String mUrl2 = (Integer)args[1] == 6 ? "https://www.freight-app.example/api/reserveRecord/updateRecord.htm" : "https://www.freight-app.example/api/queueRecord/updateRecord.htm";
                new OkHttpUtils().postFormContext("" + requestCode, mUrl2, map, httpContexts, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1940:
                if (DataReqInterceptUtils.isFastDoubleRequest(1940)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("shipping_id", args[0]);
                String paramsStr4 = toLogJson(map);
                BLogUtils.e(TAG, "ifHaveOliCardJson=" + paramsStr4);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/oilCard/card/ifHaveOilCard.htm", map, httpContexts, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 2101:
                // Only the visible tab loads, and only after initParameters. This gate is why the
                // onStart, setUserVisibleHint and event paths can call doRequest without checking
                // visibility themselves.
                if (mContext == null||!getUserVisibleHint()) {
                    return;
                }
                if (DataReqInterceptUtils.isFastDoubleRequest(ORDER_SEARCH_INTERCEPT)) {
                    // A dropped request still has to end the pull-to-refresh and load-more
                    // animations, or the spinner would stay on screen.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                // The user's role decides the filter. For the four listed role values, when a
                // company admin value is present, orders are filtered by carrier company. In every
                // other case they are filtered by the stored user id as operator, which also
                // covers the default -1 when no role is stored.
                int role = (int) SPUtils.get(mContext, "user_role_id", -1);
                if ((role == 5 || role == 50 || role == 6 || role ==60) && Model.mCompanyData != null && Model.mCompanyData.getAdmin() != null && !StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {
                    map.put("carrier_company_id", "" + Model.mCompanyData.getAdmin());
                } else {
                    map.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                //排序字段
                map.put("sort", "sort_time");
                //排序顺序:降序
                map.put("order","desc");
                //分页起始位置
                map.put("offset", offset);
                //每页数量
                map.put("limit", limit);
                //起始地址
                OrderActivity orderActivity1 = (OrderActivity) getActivity();
                // Origin, destination and date filters are static fields of OrderActivity. Every
                // tab therefore shares them, and this fragment must be hosted by OrderActivity,
                // since the cast below fails otherwise.
                map.put("start_total_address", OrderActivity.mStrOrigin);
                //目的地址
                OrderActivity orderActivity2 = (OrderActivity) getActivity();
                map.put("end_total_address", OrderActivity.mStrDestination);
                //添加开始日期
                OrderActivity orderActivity3 = (OrderActivity) getActivity();
                String add_time_from = OrderActivity.add_time_from;
                //添加结束日期
                OrderActivity orderActivity4 = (OrderActivity) getActivity();
                String add_time_to = OrderActivity.add_time_to;
                // The picked dates are bare days. Adding start-of-day and end-of-day times makes
                // the range include both end days in full.
                if (!StringUtils.isEmpty(add_time_from)) {
                    map.put("add_time_from", add_time_from+" 00:00:00");
                }
                if (!StringUtils.isEmpty(add_time_to)) {
                    map.put("add_time_to", add_time_to+" 23:59:59");
                }
                // Option 1 on the host narrows the list to orders of source type 4, which the row
                // binding below shows as containers.
                if (((OrderActivity) getActivity()).stateOption == 1) {
                    map.put("source_type", 4);
                }
                //运单状态：0 待确认
                map.put("state", 0);
                String paramsStr5 = toLogJson(map);
                BLogUtils.e(TAG, "orderListJson=" + paramsStr5);
                // The request code is passed both as the tag and as the code, so onSuccess and
                // onError can tell the responses apart.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/order/listOrder.htm", map, httpContexts, requestCode, httpCallBack, mContext, getActivity());
                break;
        }
    }

    //创建监听
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Handles each response by its request code. Every branch parses the body as JSON with a
        // "state" field, where 200 means success, and shows the server's "msg" as a toast
        // otherwise. Parse errors are only logged.
        @Override
        public void onSuccess(int code, String result) {
            JSONObject jsonObject;
            switch (code) {
                case 2101:
                    // The dialog and the refresh indicators are closed before parsing, so they
                    // also end when the body is malformed and the exception branch is taken.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "orderListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        jsonObject = jsonObject1.getJSONObject("datas");
                        int state = jsonObject1.getInt("state");
                        // Paging trace with limit 10 and total 25. At offset 0, 25 > 10, so the
                        // page is shown, load-more stays on and offset becomes 10. At offset 10,
                        // 25 > 20, so offset becomes 20. At offset 20, 25 > 30 is false, so the
                        // last branch adds the final rows, turns load-more off and sets offset to
                        // 30.
                        int total = jsonObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            if (total == 0) {
                                // With no matching orders, the list is emptied (which shows the
                                // empty view) and load-more is turned off in both the adapter and
                                // the refresh layout.
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset+limit)) {
                                // A first-page response rebuilds the rows from scratch. Later
                                // pages are appended with addData.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                ArrayList<OrderData> orderDataArrayList = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), OrderData.class);
                                if(offset == 0) {
                                    mList.addAll(convertToMultiDataList(orderDataArrayList));
                                    mAdapter.replaceData(convertToMultiDataList(orderDataArrayList));
                                }else {
                                    mAdapter.addData(convertToMultiDataList(orderDataArrayList));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // The offset moves forward only after the rows are in the adapter.
                                // A failed or dropped page therefore asks for the same offset
                                // again next time.
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                ArrayList<OrderData> orderDataArrayList = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), OrderData.class);
                                if(offset == 0) {
                                    mList.addAll(convertToMultiDataList(orderDataArrayList));
                                    mAdapter.replaceData(convertToMultiDataList(orderDataArrayList));
                                }else {
                                    mAdapter.addData(convertToMultiDataList(orderDataArrayList));
                                }
                                // Both the adapter's load-more and the refresh layout's load-more
                                // are turned off, so no further page is asked for until a refresh
                                // resets offset to 0.
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject1.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "orderList exception=" + e.getMessage());
                    }
                    break;
                case 1940:
                    disDialog();
                    BLogUtils.e(TAG, "ifHaveOliCardSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        if (jsonObject1.getInt("state") == 200) {
                            // A "datas" value of 1 means a second confirmation about the oil-card
                            // share is shown before accepting. Any other value accepts right away
                            // with the remembered order id and type.
                            if (jsonObject1.getInt("datas") == 1) {
                                showReceiptDialog();
                            } else {
                                doRequest(1911, currentOrderId, currentReleaseType);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject1.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "ifHaveOliCard exception=" + e.getMessage());
                    }
                    break;
                case 1911:
                    disDialog();
                    BLogUtils.e(TAG, "lineReceiptSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        if (jsonObject1.getInt("state") == 200) {
                            ToastUtils.show(mContext, "接受成功", 1000);
                            // After a successful accept, the list reloads from the first page, so
                            // the accepted order's new state replaces the old row.
                            offset = 0;
                            doRequest(2101);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject1.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReceipt exception=" + e.getMessage());
                    }
                    break;
                case 1912:
                    disDialog();
                    BLogUtils.e(TAG, "lineRejectSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        if (jsonObject1.getInt("state") == 200) {
                            ToastUtils.show(mContext, "拒绝成功!", 1000);
                            offset = 0;
                            doRequest(2101);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject1.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;
                case 1202:
                    // Handles a login response. On success the raw body is stored through
                    // saveLoginInfo. A failure message containing "TimeOut" gets a fixed timeout
                    // toast, and any other message is shown as it is.
                    BLogUtils.e(TAG,"LoginSuccess="+result.toString());
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        if(jsonObject1.getInt("state")==200){
                            UserLoginUtil.saveLoginInfo(mContext,result.toString());
                        }else{
                            if(jsonObject1.getString("msg").contains("TimeOut")){
                                ToastUtils.show(mContext,"连接服务器超时，请稍后重试!",1000);
                            }else{
                                ToastUtils.show(mContext,jsonObject1.getString("msg"),1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int code, String errMsg, int errorCode) {
            // Network failures end the refresh indicators and the progress dialog, just as the
            // success path does, before the error is handed on.
            super.onError(code, errMsg, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errMsg != null ? errMsg.toString() : "") + ",requestCode=" + code + "" + "errorCode," + errorCode);
            // The callback itself is handed over together with the failed code, so any request
            // dealWithError makes reports back into this same onSuccess/onError.
            UserLoginUtil.dealWithError(getActivity(),mContext,code,errMsg,errorCode,httpCallBack);
        }
    };

    /**
     * Type 1 is accept and type 2 is reject. Button position 0 cancels and position 1 confirms.
     */
    public void showLineConfirmDialog(MultiOrderItemData data, int type) {
        alertView = new AlertView("温馨提示", "是否确认" + (type == 1 ? "接受" : "拒绝") + "本单？", null, null, new String[]{"取消", "确认"},
                getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        // Accept does not post directly. It stores the order id and release type,
                        // then runs the oil-card check keyed by shipping id. The 1940 response
                        // decides whether the receipt dialog comes first.
                        if (type == 1) {
                            currentOrderId = data.getOrderData().getId();
                            currentReleaseType = data.getOrderData().getRelease_type();
                            doRequest(1940,data.getOrderData().getShipping_id());
                        }else if (type == 2) {
                            // Reject needs no pre-check, so the order id and release type go
                            // straight into request 1912.
                            doRequest(1912, data.getOrderData().getId(),data.getOrderData().getRelease_type());
                        }
                        break;
                }
            }
        });
        alertView.show();
    }

    public void showReceiptDialog() {
        // Reached only from the 1940 response. Confirming sends the accept using the order id and
        // type stored when the first dialog was confirmed.
        alertView = new AlertView("温馨提示", "本单将有部分运费，作为油卡发放", null, null, new String[]{"取消", "接受"},
                getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1911, currentOrderId, currentReleaseType);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Flattens orders into adapter rows, keeping order and within-order sequence.
     */
    public ArrayList<MultiOrderItemData> convertToMultiDataList(ArrayList<OrderData> mListData) {
        ArrayList<MultiOrderItemData> mListDataMulti = new ArrayList<>();
        for (int i = 0; i < mListData.size(); i++) {
            mListDataMulti.addAll(convertToMultiData(mListData.get(i)));
        }
        return mListDataMulti;
    }

    /**
     * Each order becomes a header (type 1), one address row (type 2) per shipping-goods entry,
     * then a content row (type 3) and a footer (type 4). An order with two goods entries yields
     * five rows: 1, 2, 2, 3, 4.
     */
    public ArrayList<MultiOrderItemData> convertToMultiData(OrderData orderData) {
        ArrayList<MultiOrderItemData> mListDataMulti = new ArrayList<>();
        MultiOrderItemData multiOrderHeaderItemData = new MultiOrderItemData(1, orderData);
        mListDataMulti.add(multiOrderHeaderItemData);
        ArrayList<OrderAddressData> orderAddressDataList = (ArrayList<OrderAddressData>) orderData.getOmsShippingGoods();
        for (int i = 0; i < orderAddressDataList.size(); i++) {
            MultiOrderItemData multiOrderItemData = new MultiOrderItemData(2, orderData, orderAddressDataList.get(i));
            mListDataMulti.add(multiOrderItemData);
        }
        MultiOrderItemData multiOrderContentItemData = new MultiOrderItemData(3, orderData);
        MultiOrderItemData multiOrderFooterItemData = new MultiOrderItemData(4, orderData);
        mListDataMulti.add(multiOrderContentItemData);
        mListDataMulti.add(multiOrderFooterItemData);
        return mListDataMulti;
    }

    /**
     * Maps the four row types from convertToMultiData to their layouts. All rows of one order
     * share the same OrderData.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiOrderItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiOrderItemData> data) {
            super(data);
            addItemType(1, R.layout.item_order_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_order_content_layout);
            addItemType(4, R.layout.item_order_footer_layout);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final MultiOrderItemData item) {
            // In this adapter library, setGone(id, true) shows a view and setGone(id, false) hides
            // it with GONE. The argument means "visible".
            switch (helper.getItemViewType()) {
                case 4:
                    OrderData orderData = item.getOrderData();
                    helper.setText(R.id.time_tip, "最晚到厂时间:");
                    helper.setText(R.id.time, "" + orderData.getArrive_time());
                    helper.setGone(R.id.time_tip, false);
                    helper.setGone(R.id.time, false);
                    // Remaining quantity equals the total minus the dispatched amount. For
                    // example, a total of 10 with 4 dispatched leaves 6.
                    float freeSurplusTotal = orderData.getTotal_amount() - orderData.getDispatch_amount();
                    helper.setGone(R.id.carrier_require, orderData.getRequire_open() == 2 ? true : false);
                    helper.setOnClickListener(R.id.carrier_require, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("shipping_id", orderData.getShipping_id());
                            startActivity(mIntent);
                        }
                    });

                    // The dispatch button shows only for states 0 and 1 while some quantity
                    // remains. A total of 10 with 10 dispatched gives 0, so the button is hidden.
                    helper.setGone(R.id.operateBtn, (orderData.getState() == 0 || orderData.getState() == 1) && freeSurplusTotal>0?true:false);
                    helper.setText(R.id.operateBtn, "调度");
                    // The state label starts hidden. State 0 keeps it hidden. State 1 shows it
                    // only once nothing remains. States 3, 4 and 5 always show it.
                    helper.setGone(R.id.state, false);
                    switch (orderData.getState()) {
                        case 0:
                            helper.setText(R.id.state, "待确认");
                            break;
                        case 1:
                            helper.setText(R.id.state, "已接单");
                            helper.setGone(R.id.state, freeSurplusTotal>0?false:true);
                            break;
                        case 3:
                            helper.setText(R.id.state, "已完成");
                            helper.setGone(R.id.state, true);
                            break;
                        case 4:
                            helper.setText(R.id.state, "已作废");
                            helper.setGone(R.id.state, true);
                            break;
                        case 5:
                            helper.setText(R.id.state, "超时作废");
                            helper.setGone(R.id.state, true);
                            break;
                    }
                    // The accept/reject bar shows only for release types 2 and 6 while the order
                    // is in state 0. Otherwise it is hidden, including when a recycled view showed
                    // it before.
                    helper.setGone(R.id.lineFooterLayout, false);
                    if ((orderData.getRelease_type() == 2 || orderData.getRelease_type() == 6) && orderData.getState() == 0) {
                        helper.setGone(R.id.lineFooterLayout, true);
                    }
                    //排队拒绝
                    helper.setOnClickListener(R.id.btnUnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fast-click guard is keyed by button id, so a double tap on the
                            // same button opens only one confirmation dialog.
                            if (ButtonUtils.isFastDoubleClick(R.id.btnUnAgree)) {
                                return;
                            }
                            showLineConfirmDialog(item,2);
                        }
                    });
                    //排队接受
                    helper.setOnClickListener(R.id.btnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btnAgree)) {
                                return;
                            }
                            showLineConfirmDialog(item,1);
                        }
                    });
                    helper.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    helper.setOnClickListener(R.id.operateBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 2:
                    orderData = item.getOrderData();
                    OrderAddressData orderAddressData = item.getOrderAddressData();
                    helper.setGone(R.id.shipper_company_name,true);
                    helper.setText(R.id.shipper_company_name,"托运方："+orderData.getShipper_company_name());
                    // The area text is whatever comes before the last occurrence of the short
                    // address inside the full address. For "RegionCityStreet 1" with address
                    // "Street 1", it shows "RegionCity". When the short address is not found (-1)
                    // or starts the string (0), the full address is shown.
                    int start_address_pos = orderAddressData.getStart_total_address().lastIndexOf(orderAddressData.getStart_address());
                    String startTotalAddress = orderAddressData.getStart_total_address();
                    helper.setText(R.id.loading_address_area, start_address_pos > 0 ? orderAddressData.getStart_total_address().substring(0, start_address_pos) : startTotalAddress);
                    int end_address_pos = orderAddressData.getEnd_total_address().lastIndexOf(orderAddressData.getEnd_address());
                    String endTotalAddress = orderAddressData.getEnd_total_address();
                    helper.setText(R.id.destination_address_area, end_address_pos > 0 ? orderAddressData.getEnd_total_address().substring(0, end_address_pos) : endTotalAddress);
                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(orderAddressData.getMileage()));
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 3:
                    orderData = item.getOrderData();
                    // Only the first name of a comma-separated goods list is shown. "Coal,Sand"
                    // shows "Coal".
                    if (orderData.getSplicing_goods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + orderData.getSplicing_goods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + orderData.getSplicing_goods_name());
                    }
                    if (orderData.getSource_type() == 4) {
                        helper.setText(R.id.allTip, "总箱量");
                        helper.setText(R.id.restTip, "待分派");
                    }else {
                        helper.setText(R.id.allTip, orderData.getCarrier_mode() == 0 ? "总车数" : "总吨数");
                        helper.setText(R.id.restTip, orderData.getCarrier_mode() == 0 ? "待分派" : "待分派");
                    }
                    // Casting to int drops the fraction for car and container counts. 7.9
                    // remaining shows as 7. Tonnage keeps decimals through tonnageRetain.
                    float freeTotal = orderData.getTotal_amount() - orderData.getDispatch_amount();
                    if (orderData.getSource_type() == 4) {
                        helper.setText(R.id.all, orderData.getContainer_type());
                        helper.setText(R.id.rest, (int)freeTotal + "箱");
                    }else {
                        if (orderData.getCarrier_mode() == 0) {
                            helper.setText(R.id.all, (int)orderData.getTotal_amount() + "车");
                            helper.setText(R.id.rest, (int)freeTotal + "车");
                        } else {
                            helper.setText(R.id.all, CommonUtils.tonnageRetain(orderData.getTotal_amount()) + "吨");
                            helper.setText(R.id.rest, CommonUtils.tonnageRetain(freeTotal) + "吨");
                        }
                    }
                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 1:
                    orderData = item.getOrderData();
                    helper.setText(R.id.number_tip, "订单号:");

                    // A nonzero group id shows the group marker. The invoice icon then appears
                    // only for ungrouped orders whose invoice flag is nonzero. Its image is the
                    // active icon for flag 1 and the gray icon for other values.
                    helper.setGone(R.id.spell_tip, orderData.getPh_group_id() != 0);
                    helper.setGone(R.id.bill, (orderData.getPh_group_id() == 0 && (orderData.getIf_invoice() != 0)) ? true : false);
                    helper.setBackgroundRes(R.id.bill,orderData.getIf_invoice()==1?R.drawable.icon_bill:R.drawable.icon_bill_gray);
                    helper.setText(R.id.numberId, "" + orderData.getSerial_number());
                    helper.setText(R.id.loadType, orderData.getOmsShippingGoods().size() > 1 ? "多装多卸" : "1装1卸");
                    String[] mRobTypeArray = {"报", "抢", "排", "定", "标", "意", "留"};
                    //抢单类型(0报价，1抢单，2排单，3定向指定,4 标书,5 意向标,6 留存定向)
                    if (orderData.getRelease_type() >= 0 && orderData.getRelease_type() <= 6) {
                        // The range check keeps the array index valid. Release types outside 0 to
                        // 6 hide the badge instead of throwing.
                        helper.setText(R.id.robType, mRobTypeArray[orderData.getRelease_type()]);
                        helper.setGone(R.id.robType, true);
                    } else {
                        helper.setGone(R.id.robType, false);
                    }
                    // The payment badge is visible only when the invoice flag is 1. Its letter
                    // comes from payment methods 1 to 3, mapped to array entries 0 to 2.
                    helper.setGone(R.id.payType, orderData.getIf_invoice() == 1 ? true : false);
                    String[] payArray = {"预", "信", "到"};
                    switch (orderData.getPayment_method()) {
                        case 1:
                            helper.setText(R.id.payType, payArray[0]);
                            break;
                        case 2:
                            helper.setText(R.id.payType, payArray[1]);
                            break;
                        case 3:
                            helper.setText(R.id.payType, payArray[2]);
                            break;
                    }
                    String[] carTypeArray = {"车", "吨"};
                    // Carrier mode 0 or 1 picks the badge letter. Any other value hides the badge.
                    if (orderData.getCarrier_mode() >= 0 && orderData.getCarrier_mode() <= 1) {
                        helper.setText(R.id.carrierType, carTypeArray[orderData.getCarrier_mode()]);
                        helper.setGone(R.id.carrierType,true);
                    }else {
                        helper.setGone(R.id.carrierType,false);
                    }
                    helper.setGone(R.id.isCharterCar, false);
                    ((Integer) SPUtils.get(mContext, "user_role_id", 0)).intValue();
                    float price = orderData.getPrice();
                    // A price of 0 is shown as "-". Any other price is formatted through
                    // priceRetain.
                    helper.setText(R.id.price, "" + (price == 0 ? "-" : "" + CommonUtils.priceRetain(price)));
                    // Container orders (source type 4) are priced per container. Otherwise
                    // valuation method 1 is per car and any other value is per ton.
                    if(orderData.getSource_type() == 4) {
                        helper.setText(R.id.unit, "元/箱");
                    }else {
                        helper.setText(R.id.unit, orderData.getValuation_method() == 1 ? "元/车" : "元/吨");
                    }
                    helper.setText(R.id.bid_price, "");
                    helper.setGone(R.id.bid_price, false);
                    helper.setGone(R.id.max_price_tip, false);
                    helper.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
            }
        }
    }

    /**
     * One guard key covers every detail tap. Tapping any row of any order within the guard window
     * opens the detail screen only once.
     */
    public void goToDetail(OrderData orderData) {
        if(ButtonUtils.isFastDoubleClick(10002)) {
            return;
        }
        mIntent = new Intent(mContext, OrderDetailNewActivity.class);
        mIntent.putExtra("orderData", orderData);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        disDialog();
    }

    /**
     * Message what 1 carries a String-to-String map of a payment result. The toast depends only on
     * the resultStatus string, and other message codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status is compared as a string with TextUtils.equals, which also handles
                    // a null status without throwing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show(getActivity(), "支付成功", 1000);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show(mContext, "支付结果确认中", 1000);
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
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
}
