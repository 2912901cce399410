/*
 * Loads a paged, newest-first list of orders from the listOrder endpoint and shows each order as
 * several recycler rows, filtered by the origin and destination held by the host OrderActivity.
 * doRequest builds every form request and httpCallBack handles the replies by request code. The
 * shared offset field tracks how far paging has gone; pull-to-refresh, visibility changes, onStart
 * and 401/403 events reset it to zero and reload. Each OrderData is expanded by convertToMultiData
 * into header, address, content and footer rows that MultiRecycleAdapter binds by type. Footer
 * buttons send accept or reject requests for some orders, a success reloads the list, and other
 * taps open the detail screen.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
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

public class OrderUnDispatchFragment extends BaseFragment {
    private final String TAG = "OrderUnDispatchFragment";
    private Unbinder unbinder;
    private Intent mIntent;
    private Context mContext;
    private View emptyView;
    /**
     * offset is the row index sent with the next list request and moves on by limit after each
     * page parsed with state 200 and a nonzero total; limit is the page size sent to the server.
     */
    private int offset = 0, limit = 10;
    /**
     * Backing list handed to the adapter when it is built; first-page replies clear and refill it.
     */
    private ArrayList<MultiOrderItemData> mList = new ArrayList<>();
    private MultiRecycleAdapter mAdapter;
    /**
     * Key for the fast-repeat guard on list requests, kept apart from the keys 1911 and 1912 used
     * by the accept and reject requests.
     */
    private final int ORDER_SEARCH_INTERCEPT = 50002;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;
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
     * Sets up a vertical list with its empty view. Pull-to-refresh reloads from offset 0, while
     * load-more keeps the current offset so the next page is fetched.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // Content is locked while refreshing or loading, so taps cannot land on rows that are
        // being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(2101);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2101);
            }
        });
    }

    private TextView emptyTip;

    /**
     * Inflates the placeholder shown when the adapter has no rows; it must run after mAdapter
     * exists because it registers the view on it. emptyTip holds the placeholder's text field.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(
                R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void fetchData() {
        offset = 0;
        doRequest(2101);
    }

    /**
     * mContext stays null until initParameters has run, so this check keeps a visibility change
     * that arrives before setup from sending a request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            BLogUtils.e(TAG, "setUserVisibleHint");
            offset = 0;
            doRequest(2101);
        }
    }

    /**
     * The isRegistered check keeps a return to the fragment from registering twice; the list
     * reloads only when this page is the visible one.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(2101);
        }
    }

    /**
     * Unbinds the views and stops event delivery to this fragment.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both event types reload the first page, but only while this page is set up and visible; a
     * hidden page reloads instead when it becomes visible or restarts.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {// 更新订单列表
            case 401:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(2101);
                }
                break;
            case 403:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(2101);
                }
            default:
                break;
        }
    }

    @Override
    public void onClickable(int id) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * mContext is cast to Activity here, so it must be one; the destroyed check skips dismissing
     * the dialog once the screen has been torn down.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Builds and posts one form request chosen by code: 2101 lists orders, and 1911 and 1912 send
     * accept and reject. For 1911 and 1912, params[0] must be the order id and params[1] an
     * Integer release type. Each reply comes back through httpCallBack with the same code as its
     * page code.
     */
    @Override
    public void doRequest(final int code, Object... params) {
        Map<String, Object> postParams = new HashMap<String, Object>();
        Map<String, String> heads = new HashMap<String, String>();
        ArrayList<String> hasHeadsFlag = new ArrayList<String>();
        Map<String, Object> parameters = new HashMap<String, Object>();
        Map<String, Object> logParameters;

        switch (code) {
            case 2101:
                // A repeated list request inside the guard window is dropped, and the refresh and
                // load-more indicators are finished so they do not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(ORDER_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // The progress dialog opened here is closed in the 2101 success branch or in
                // onError.
                showDialog();
                // Users whose stored role id is 5, 50, 6 or 60 and whose company has a non-empty
                // admin value are filtered by carrier_company_id. Everyone else, including a
                // missing role (-1), is filtered by their own user id as operator.
                int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                if (roleId == 5 || roleId == 50 || roleId == 6 || roleId == 60) {
                    if (Model.mCompanyData != null && Model.mCompanyData.getAdmin() != null && !StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {
                        parameters.put("carrier_company_id", "" + Model.mCompanyData.getAdmin());
                    } else {
                        parameters.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                    }
                } else {
                    parameters.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                }
                parameters.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameters.put("deviceId", CommonUtils.getUUID(mContext));
                parameters.put("sort", "add_time");
                parameters.put("order", "desc");
                parameters.put("offset", offset);
                parameters.put("limit", limit);// 每页显示行数
                // getActivity() must be an OrderActivity or this cast throws; its origin and
                // destination strings become the address filters.
                parameters.put("start_total_address", ((OrderActivity) getActivity()).mStrOrigin);
                parameters.put("end_total_address", ((OrderActivity) getActivity()).mStrDestination);
                parameters.put("state", 1);
                // 日志中不输出 token
                logParameters = new HashMap<String, Object>(parameters);
                logParameters.remove("token");
                String json = JsonUtil.objectToJson(logParameters);
                BLogUtils.e(TAG, "orderListJson=" + json);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(code + "",
                        "https://api.freight-orders.example/api/order/listOrder.htm",
                        parameters, hasHeadsFlag, code, httpCallBack, mContext, getActivity());
                break;

            case 1911:
                if (DataReqInterceptUtils.isFastDoubleRequest(1911)) {
                    return;
                }
                parameters.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameters.put("deviceId", CommonUtils.getUUID(mContext));
                parameters.put("order_id", params[0]);
                logParameters = new HashMap<String, Object>(parameters);
                logParameters.remove("token");
                json = JsonUtil.objectToJson(logParameters);
                BLogUtils.e(TAG, "lineReceiptJson=" + json);
                String requestUrl = "https://api.freight-orders.example/api/queueRecord/addRecord.htm";
                // Release type 6 switches the accept request from the queueRecord endpoint to the
                // reserveRecord one; any other value uses queueRecord.
                if ((int) params[1] == 6) {
                    requestUrl = "https://api.freight-orders.example/api/reserveRecord/addRecord.htm";
                }
                okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(code + "", requestUrl,
                        parameters, hasHeadsFlag, code, httpCallBack, mContext, getActivity());
                break;

            // Reject mirrors accept but calls updateRecord instead of addRecord, with the same
            // release-type choice of endpoint.
            case 1912:
                if (DataReqInterceptUtils.isFastDoubleRequest(1912)) {
                    return;
                }
                parameters.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameters.put("deviceId", CommonUtils.getUUID(mContext));
                parameters.put("order_id", params[0]);

                logParameters = new HashMap<String, Object>(parameters);
                logParameters.remove("token");
                json = JsonUtil.objectToJson(logParameters);
                BLogUtils.e(TAG, "lineRejectJson=" + json);
                requestUrl = "https://api.freight-orders.example/api/queueRecord/updateRecord.htm";
                if ((int) params[1] == 6) {
                    requestUrl = "https://api.freight-orders.example/api/reserveRecord/updateRecord.htm";
                }
                okHttpUtils = new OkHttpUtils();
                okHttpUtils.postFormContext(code + "", requestUrl,
                        parameters, hasHeadsFlag, code, httpCallBack, mContext, getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * One callback is shared by all requests. It dispatches on the page code that doRequest passed
     * in, and it is also handed to UserLoginUtil on errors.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int pageCode, String res) {
            switch (pageCode) {
                // Login replies: a state of 200 stores the whole response through UserLoginUtil;
                // otherwise the server msg is shown, with a fixed timeout text when msg contains
                // TimeOut.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + res.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int responseCode = jsonObject.getInt("state");
                        if (responseCode == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, res.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, msg, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1911:
                    BLogUtils.e(TAG, "lineReceiptSuccess=" + res.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int responseCode = jsonObject.getInt("state");
                        // On a successful accept, offset is reset so the reload replaces the list
                        // instead of appending to it.
                        if (responseCode == 200) {
                            ToastUtils.show(mContext, "接收成功", 1000);
                            // 刷新列表
                            offset = 0;
                            doRequest(2101);
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReceipt exception=" + e.getMessage());
                    }
                    break;
                case 1912:
                    BLogUtils.e(TAG, "lineRejectSuccess=" + res.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int responseCode = jsonObject.getInt("state");
                        if (responseCode == 200) {
                            ToastUtils.show(mContext, "拒绝成功!", 1000);
                            // 刷新列表
                            offset = 0;
                            doRequest(2101);
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;
                case 2101:
                    // The dialog and indicators are closed before parsing, so they end even when
                    // the body fails to parse.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "orderListSuccess=" + res.toString());
                    try {
                        JSONObject jsonObjectAll = new JSONObject(res);
                        JSONObject jsonObject = jsonObjectAll.getJSONObject("datas");
                        int code = jsonObjectAll.getInt("state");
                        int total = jsonObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + code + "total=" + total + "offset=" + offset);
                        // Paging traced with limit 10 and total 25: at offset 0, 25 > 10, so the
                        // rows replace the list, load-more stays on and offset becomes 10. At
                        // offset 10, 25 > 20 appends and moves to 20. At offset 20, 25 > 30 is
                        // false, so the last rows are appended, load-more is turned off and offset
                        // becomes 30.
                        if (code == 200) {
                            ArrayList<OrderData> orderDataList = new ArrayList<OrderData>();
                            // With no rows at all the list is emptied so the empty view shows, and
                            // load-more is switched off on both the adapter and the refresh
                            // layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String orderList = jsonObject.getJSONArray("rows").toString();
                                orderDataList = JsonUtil.getListBean(
                                        orderList, OrderData.class);
                                // On the first page the converted rows replace the adapter's data;
                                // later pages are appended after the rows already shown.
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(orderDataList));
                                    mAdapter.replaceData(convertToMultiDataList(orderDataList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(orderDataList));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();

                                offset = offset + limit;
                            } else {
                                // Last page: the rows are handled as above, but load-more is
                                // disabled and the adapter is told that nothing more follows.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String orderList = jsonObject.getJSONArray("rows").toString();

                                orderDataList = JsonUtil
                                        .getListBean(orderList, OrderData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(orderDataList));
                                    mAdapter.replaceData(convertToMultiDataList(orderDataList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(orderDataList));
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset = offset + limit;
                            }
                        } else {
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        // Any parse failure is only logged, and the list keeps the rows it had.
                        BLogUtils.e(TAG, "orderList exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int pageCode, String res, int errorCode) {
            super.onError(pageCode, res, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (res == null ? "" : res.toString()) + ",requestCode=" + pageCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, pageCode, res, errorCode, httpCallBack);
        }
    };

    /**
     * Flattens the orders into adapter rows in their given order, so one order's rows stay
     * together; an empty list gives no rows.
     */
    public ArrayList<MultiOrderItemData> convertToMultiDataList(ArrayList<OrderData> orderList) {
        ArrayList<MultiOrderItemData> dataList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            dataList.addAll(convertToMultiData(orderList.get(i)));
        }

        return dataList;
    }

    /**
     * Row sequence for one order is a header (type 1), one address row (type 2) per shipping-goods
     * entry, then content (3) and footer (4). An order with two entries yields five rows, all
     * holding the same OrderData. getOmsShippingGoods must not return null, since its size is
     * read.
     */
    public ArrayList<MultiOrderItemData> convertToMultiData(OrderData orderData) {
        ArrayList<MultiOrderItemData> dataList = new ArrayList<>();
        dataList.add(new MultiOrderItemData(1, orderData));
        ArrayList<OrderAddressData> orderAddressList = (ArrayList<OrderAddressData>) orderData.getOmsShippingGoods();
        for (int i = 0; i < orderAddressList.size(); i++) {
            dataList.add(new MultiOrderItemData(2, orderData, orderAddressList.get(i)));
        }
        dataList.add(new MultiOrderItemData(3, orderData));
        dataList.add(new MultiOrderItemData(4, orderData));
        return dataList;
    }

    /**
     * Maps each row type to its layout; these numbers must match the item types set in
     * convertToMultiData.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiOrderItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiOrderItemData> data) {
            super(data);
            addItemType(1, R.layout.item_order_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_order_content_layout);
            addItemType(4, R.layout.item_order_footer_layout);
        }

        /**
         * Fills a reused row from its OrderData according to its view type. In this adapter
         * setGone with true shows a view and false hides it.
         */
        @Override
        protected void convert(BaseViewHolder holder, final MultiOrderItemData item) {
            final OrderData orderData = item.getOrderData();
            switch (holder.getItemViewType()) {
                case 1:
                    holder.setText(R.id.number_tip, "订单号:");
                    // Grouped orders (nonzero ph_group_id) show the group tip. The invoice badge
                    // shows only for ungrouped orders with a nonzero if_invoice, using the
                    // coloured icon when it is 1 and the grey one otherwise.
                    holder.setGone(R.id.spell_tip, orderData.getPh_group_id() != 0);
                    holder.setGone(R.id.bill, orderData.getPh_group_id() == 0 && orderData.getIf_invoice() != 0);
                    holder.setBackgroundRes(R.id.bill, orderData.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);
                    holder.setText(R.id.numberId, orderData.getSerial_number() + "");

                    // More than one shipping-goods entry labels the order as multiple loads and
                    // unloads; otherwise it is one load and one unload.
                    holder.setText(R.id.loadType, orderData.getOmsShippingGoods().size() > 1 ? "多装多卸" : "1装1卸");

                    // release_type indexes this array, so only values 0 to 6 show a label and
                    // anything else hides the view.
                    String[] robTypes = {"报", "抢", "排", "定", "标", "意", "留"};
                    if (orderData.getRelease_type() >= 0 && orderData.getRelease_type() <= 6) {
                        holder.setText(R.id.robType, robTypes[orderData.getRelease_type()]);
                        holder.setGone(R.id.robType, true);
                    } else {
                        holder.setGone(R.id.robType, false);
                    }

                    // The payment badge shows only when if_invoice is 1; payment methods 1 to 3
                    // map to the three labels, and other values set no text.
                    holder.setGone(R.id.payType, orderData.getIf_invoice() == 1);
                    String[] payTypes = {"预", "信", "到"};
                    switch (orderData.getPayment_method()) {
                        case 1:
                            holder.setText(R.id.payType, payTypes[0]);
                            break;

                        case 2:
                            holder.setText(R.id.payType, payTypes[1]);
                            break;
                        case 3:
                            holder.setText(R.id.payType, payTypes[2]);
                            break;
                    }

                    // carrier_mode 0 or 1 picks the vehicle or ton label; other values hide it.
                    String[] carrierTypes = {"车", "吨"};
                    if (orderData.getCarrier_mode() >= 0 && orderData.getCarrier_mode() <= 1) {
                        holder.setText(R.id.carrierType, carrierTypes[orderData.getCarrier_mode()]);
                        holder.setGone(R.id.carrierType, true);
                    } else {
                        holder.setGone(R.id.carrierType, false);
                    }
                    holder.setGone(R.id.isCharterCar, false);

                    int roleId = (int) SPUtils.get(mContext, "user_role_id", 0);
                    float price = orderData.getPrice();
                    // A price of 0 shows a dash instead of a number.
                    holder.setText(R.id.price, ( "" + (price == 0 ? "-" : (CommonUtils.priceRetain(price) + "")) ));
                    // valuation_method 1 is priced per vehicle; every other value falls back to
                    // per ton.
                    holder.setText(R.id.unit, orderData.getValuation_method() == 1 ? "元/车" : "元/吨");

                    holder.setText(R.id.bid_price, "");
                    holder.setGone(R.id.bid_price, false);
                    holder.setGone(R.id.max_price_tip, false);

                    holder.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;

                case 2:
                    OrderAddressData orderAddressData = item.getOrderAddressData();
                    // The area text is the full address up to the last occurrence of the short
                    // address. With start_total_address XYZ and start_address Z the index is 2, so
                    // XY is shown; an index of 0, or -1 when not found, shows the full address
                    // unchanged.
                    int splitIndexStart = orderAddressData.getStart_total_address().lastIndexOf(orderAddressData.getStart_address());
                    String startTotal = orderAddressData.getStart_total_address();
                    holder.setText(R.id.loading_address_area, splitIndexStart > 0 ? orderAddressData.getStart_total_address().substring(0, splitIndexStart) : startTotal);
                    int splitIndexEnd = orderAddressData.getEnd_total_address().lastIndexOf(orderAddressData.getEnd_address());
                    String endTotal = orderAddressData.getEnd_total_address();
                    holder.setText(R.id.destination_address_area, splitIndexEnd > 0 ? orderAddressData.getEnd_total_address().substring(0, splitIndexEnd) : endTotal);
                    holder.setText(R.id.distance, "" + CommonUtils.kilometreRetain(orderAddressData.getMileage()));

                    holder.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;

                case 3:
                    // Only the first name of a comma-joined goods list is shown.
                    if (orderData.getSplicing_goods_name().contains(",")) {
                        holder.setText(R.id.goodsType, "" + orderData.getSplicing_goods_name().split(",")[0]);
                    } else {
                        holder.setText(R.id.goodsType, "" + orderData.getSplicing_goods_name());
                    }
                    holder.setText(R.id.allTip, orderData.getCarrier_mode() == 0 ? "总车数" : "总吨数");
                    holder.setText(R.id.restTip, orderData.getCarrier_mode() == 0 ? "待分派" : "待分派");

                    // The remaining amount is total minus dispatched. In vehicle mode both numbers
                    // are cast to int, which truncates: total 10 and dispatched 3.5 leave 6.5,
                    // shown as 6. Ton mode formats through tonnageRetain instead.
                    float restDispatchAmount = orderData.getTotal_amount() - orderData.getDispatch_amount();
                    if (orderData.getCarrier_mode() == 0) {
                        holder.setText(R.id.all, ((int) orderData.getTotal_amount()) + "车");
                        holder.setText(R.id.rest, ((int) restDispatchAmount) + "车");
                    } else {
                        holder.setText(R.id.all, CommonUtils.tonnageRetain(orderData.getTotal_amount()) + "吨");
                        holder.setText(R.id.rest, CommonUtils.tonnageRetain(restDispatchAmount) + "吨");
                    }

                    holder.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;

                case 4:
                    holder.setText(R.id.time_tip, "最晚到厂时间:");
                    holder.setText(R.id.time, "" + orderData.getArrive_time());
                    holder.setGone(R.id.time_tip, false);
                    holder.setGone(R.id.time, false);
                    float restAmount = orderData.getTotal_amount() - orderData.getDispatch_amount();
                    // The dispatch button shows only for state 0 or 1 while some amount is still
                    // undispatched.
                    holder.setGone(R.id.operateBtn, (orderData.getState() == 0 || orderData.getState() == 1) && restAmount > 0);
                    holder.setText(R.id.operateBtn, "调度");
                    // The state label starts hidden. State 0 keeps it hidden, state 1 shows it
                    // only once nothing remains to dispatch, and states 3, 4 and 5 show it.
                    holder.setGone(R.id.state, false);
                    switch (orderData.getState()) {
                        case 0:
                            holder.setText(R.id.state, "待确认");
                            break;

                        case 1:
                            holder.setText(R.id.state, "已接单");
                            holder.setGone(R.id.state, !(restAmount > 0));
                            break;

                        case 3:
                            holder.setText(R.id.state, "已完成");
                            holder.setGone(R.id.state, true);
                            break;

                        case 4:
                            holder.setText(R.id.state, "已作废");
                            holder.setGone(R.id.state, true);
                            break;

                        case 5:
                            holder.setText(R.id.state, "超时作废");
                            holder.setGone(R.id.state, true);
                            break;
                    }

                    // The accept and reject bar shows only for release types 2 and 6 while the
                    // order state is 0.
                    holder.setGone(R.id.lineFooterLayout, false);
                    if ((orderData.getRelease_type() == 2 || orderData.getRelease_type() == 6) && orderData.getState() == 0) {
                        holder.setGone(R.id.lineFooterLayout, true);
                    }

                    // Each button has its own fast-click guard keyed by its view id. The order id
                    // and release type passed on are what doRequest reads as params[0] and
                    // params[1].
                    holder.setOnClickListener(R.id.btnUnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btnUnAgree)) {
                                return;
                            }
                            doRequest(1912, item.getOrderData().getId(), item.getOrderData().getRelease_type());
                        }
                    });

                    holder.setOnClickListener(R.id.btnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btnAgree)) {
                                return;
                            }
                            doRequest(1911, item.getOrderData().getId(), item.getOrderData().getRelease_type());
                        }
                    });

                    holder.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });

                    holder.setOnClickListener(R.id.operateBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Opens the detail screen with the order as an extra. The fixed guard key 10001 is shared by
     * every row and the dispatch button, so a second tap anywhere inside the guard window is
     * ignored.
     */
    public void goToDetail(OrderData orderData) {
        if (ButtonUtils.isFastDoubleClick(10001)) {
            return;
        }
        mIntent = new Intent(mContext, OrderDetailNewActivity.class);
        mIntent.putExtra("orderData", orderData);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onResume() {
        // Page timing for analytics starts here and ends in onPause under the same tag.
        super.onResume();
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // The progress dialog is also closed when the page is paused.
        disDialog();
    }

    /**
     * Turns a message whose what is 1 and whose obj is a string map into a PayResult, then shows a
     * toast chosen by its status; other message codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getActivity(), "支付成功", 1000);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        // 其他值就可以判断为支付失败
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
