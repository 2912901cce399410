/*
 * Shows a paged list of the user's orders in a RecyclerView and lets the user pin, accept or
 * reject orders. Each order is flattened into a header row, one row per address, a content row and
 * a footer row. doRequest builds a form post for a request code and hands it to OkHttpUtils with
 * httpCallBack, whose onSuccess switches on the same code. For 2101 it merges the page into the
 * adapter and advances offset; for 2105, 1911 and 1912 a success resets offset and reloads the
 * list. Every reload path sets offset to 0 first, except load-more, because offset, limit and
 * mList are shared by all of them.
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
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AssignOrderListActivity;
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

/**
 * Must be hosted by an OrderActivity, because doRequest casts getActivity() to read stateOption
 * and reads its static search fields.
 */
public class OrderFinishFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in initViews. The callback paths check swipeLayout for null because a
     * response can arrive after releaseOnDestroy has unbound the views.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * Kept so releaseOnDestroy can release the ButterKnife bindings.
     */
    private Unbinder unbinder;
    /**
     * Points at the tip text inside the empty placeholder and is assigned in addEmptyView.
     */
    private TextView emptyTip;
    private View emptyView;

    /**
     * Reused by every navigation click and overwritten each time, so it only holds the most recent
     * intent.
     */
    private Intent mIntent;
    private final String TAG = "OrderFinishFragment";
    //服务器分页操作变量
    private int offset = 0;
    //服务器分页每页数量
    private int limit = 10;
    /**
     * Host activity, set in initParameters. Refresh paths treat a null value as "not ready" and
     * skip the request, and disDialog casts it to Activity, so it must be one.
     */
    private Context mContext;
    /**
     * The same list is passed to the adapter constructor and holds the flattened rows: header,
     * addresses, content and footer for each order.
     */
    private ArrayList<MultiOrderItemData> mList = new ArrayList<MultiOrderItemData>();
    private MultiRecycleAdapter mAdapter;
    /**
     * Throttle key passed to DataReqInterceptUtils.isFastDoubleRequest for list requests. Other
     * requests use their own codes or view ids as keys, so each action is throttled separately.
     */
    private final int ORDER_SEARCH_INTERCEPT = 50003;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public OrderFinishFragment() {

    }

    //Fragment lazy 加载方式
    @Override
    public void fetchData() {
        // Starting from offset 0 makes the response replace the list instead of appending to it.
        offset = 0;
        doRequest(2101);
    }

    /**
     * The pager calls this on show and hide. mContext stays null until initParameters has run, so
     * a visibility change that early sends no request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            //判断是否查询数据
            offset = 0;
            doRequest(2101);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws if an already
        // registered subscriber registers again, so registration is guarded. Unregistering happens
        // only in releaseOnDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads the first page each time the fragment starts while it is the visible page.
        if (mContext != null && getUserVisibleHint()) {
            //判断是否查询数据
            offset = 0;
            doRequest(2101);
        }
    }

    /**
     * Event types 401 and 403 both trigger a first-page reload, but only while the fragment is
     * ready and visible. Other event types are ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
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
                break;
        }

    }

    /**
     * Must run before initValues, because initRecycleView passes mContext to the layout manager.
     */
    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Inflates the shared list layout through the base class's inject and binds recycler,
        // swipeLayout and gifView, which are null before this call.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        // The views bound in initViews must exist before the adapter and refresh listeners are
        // attached here.
        initRecycleView();
    }

    /**
     * Wires the adapter over mList, attaches the empty view, and routes pull-to-refresh and
     * load-more to doRequest(2101).
     */
    public void initRecycleView() {
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        recycler.setLayoutManager(layoutManager);
        //设置为固定大小
        recycler.setHasFixedSize(true);
        //创建适配器，并且设置
        mAdapter = new MultiRecycleAdapter(mList);
        //初始化动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Must come after the adapter is created, because addEmptyView hands the placeholder to
        // mAdapter.
        addEmptyView();
        recycler.setAdapter(mAdapter);

        //SmartRefreshLayout初始化
        swipeLayout.setDisableContentWhenRefresh(true);
        // Blocks taps on rows while a refresh or load is running, so the user cannot act on rows
        // that are about to be replaced.
        swipeLayout.setDisableContentWhenLoading(true);
        //上拉，下拉等事件监听
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Pull-down resets offset so the reply is treated as a fresh first page.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据源
                offset = 0;
                doRequest(2101);
            }

            // Keeps offset, which onSuccess advanced by limit after the last page. For example,
            // after the first page offset is 10, so this requests rows 10 to 19.
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载数据源
                doRequest(2101);
            }
        });
    }

    /**
     * Inflated without a parent, so MATCH_PARENT params are set explicitly to fill the list area.
     * The adapter shows this view whenever it has no rows.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        // Pairs with the guarded register in onStart.
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissal once the host activity is destroyed. mContext must be an Activity, or the
     * cast throws.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * 接受网络返回监听
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // requestCode is the code doRequest passed to OkHttpUtils, so each case here handles the
        // reply to one kind of request.
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // Login reply: a state of 200 stores the raw response through UserLoginUtil.
                // Otherwise the server msg is shown, replaced by a fixed timeout text when it
                // contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            //用户信息本地化
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (obj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, obj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        //登录异常处理
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2101:
                    // The dialog and the refresh and load indicators are stopped before parsing,
                    // so they end even if parsing throws.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "orderListSuccess=" + result.toString());
                    try {
                        //得到orderlistdata
                        JSONObject obj = new JSONObject(result);
                        // datas is read before state is checked, so a reply without a datas object
                        // falls into the catch and is only logged.
                        JSONObject datas = obj.getJSONObject("datas");
                        int state = obj.getInt("state");
                        //查询总的数量total
                        int total = datas.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            //rows
                            ArrayList<OrderData> orderListDatas = new ArrayList<OrderData>();
                            // An empty result clears the rows and switches load-more off in both
                            // the adapter and SmartRefreshLayout, so pulling up requests nothing.
                            if (total == 0) {
                                //无数据
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                //BaseQuickAdapter
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                //满足加载更多的条件，有数据
                                if (total > offset + limit) {
                                    // Offset 0 marks a first page, so the old rows are dropped.
                                    // Later pages are appended through addData.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    orderListDatas = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OrderData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(orderListDatas));
                                        mAdapter.replaceData(convertToMultiDataList(orderListDatas));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(orderListDatas));
                                    }
                                    //加载更多事件 BaseQuickAdapter
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    mAdapter.notifyDataSetChanged();
                                    //公共刷新参数递增
                                    offset += limit;
                                } else {
                                    //已经最后一页
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    orderListDatas = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OrderData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(orderListDatas));
                                        mAdapter.replaceData(convertToMultiDataList(orderListDatas));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(orderListDatas));
                                    }
                                    //加载更多事件 BaseQuickAdapter
                                    mAdapter.setEnableLoadMore(false);
                                    // On the last page load-more is disabled in both places, but
                                    // offset still advances. Only a reset to 0 re-enables paging.
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    mAdapter.notifyDataSetChanged();
                                    //公共刷新参数递增
                                    offset += limit;
                                }
                            }
                        } else {
                            // For a state other than 200, the message is read from datas, not from
                            // the top-level object.
                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "orderList exception=" + e.getMessage());
                    }
                    break;
                // Reply to a pin or unpin. On success the first page is reloaded so the rows
                // reflect the change; otherwise the server msg is shown.
                case 2105:
                    BLogUtils.e(TAG, "orderTopSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                            offset = 0;
                            doRequest(2101);
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;
                // Accept (1911) and reject (1912) replies follow the same pattern as 2105: a fixed
                // success toast, then a first-page reload; on failure the server msg is shown.
                case 1911:
                    //接单
                    BLogUtils.e(TAG, "lineReceiptSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "接收成功", 1000);
                            offset = 0;
                            doRequest(2101);
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReceipt exception=" + e.getMessage());
                    }
                    break;
                case 1912:
                    BLogUtils.e(TAG, "lineRejectSuccess=" + result.toString());
                    try {
                        JSONObject obj = new JSONObject(result);
                        if (obj.getInt("state") == 200) {
                            ToastUtils.show(mContext, "拒绝成功!", 1000);
                            offset = 0;
                            doRequest(2101);
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        // Stops the indicators and the dialog first, then logs the failure and hands it, with its
        // request code and this callback, to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String message, int errorCode) {
            super.onError(requestCode, message, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            // Keeps the log line free of a null message.
            String errorStr = "";
            if (message != null) {
                errorStr = message.toString();
            }
            BLogUtils.e(TAG, "requestFailed=" + errorStr + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, message, errorCode, httpCallBack);
        }
    };

    // token is left out of logged request parameters
    private static Map<String, Object> withoutToken(Map<String, Object> params) {
        // Works on a copy, so removing the token affects only the logged JSON while the posted map
        // still carries it.
        Map<String, Object> copy = new HashMap<>(params);
        copy.remove("token");
        return copy;
    }

    /**
     * objs depend on the code. 2105 expects (String id, int type), and 1911 and 1912 expect (order
     * id, int release type). Other types throw ClassCastException, and missing entries throw an
     * index error.
     */
    @Override
    public void doRequest(int requestCode, Object... objs) {
        Map<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<String, String>();
        // Stays empty, so none of these posts upload files.
        List<String> filePath = new ArrayList<>();
        switch (requestCode) {
            case 2101:
                // The list loads only when the fragment is ready and visible. Otherwise the
                // indicators are stopped so a pull gesture does not spin forever.
                if (mContext != null && getUserVisibleHint()) {
                    // A duplicate list request inside the throttle window is dropped, and the
                    // indicators are finished just as for a real reply.
                    if (DataReqInterceptUtils.isFastDoubleRequest(ORDER_SEARCH_INTERCEPT)) {
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        return;
                    }
                    showDialog();
                    //匹配角色，判断是否是承运公司
                    int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                    if (roleId == 5 || roleId == 50 || roleId == 6 || roleId == 60) {
                        //承运商公司
                        if (Model.mCompanyData == null || Model.mCompanyData.getAdmin() == null || StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {
                            map.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                        } else {
                            //承运公司老板id
                            map.put("carrier_company_id", "" + Model.mCompanyData.getAdmin());
                        }
                    } else {
                        map.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                    }
                    //token校验
                    map.put("token", (String) SPUtils.get(mContext, "token", ""));
                    //deviceId校验
                    map.put("deviceId", CommonUtils.getUUID(mContext));
                    //排序规则
                    map.put("sort", "sort_time");
                    //降序
                    map.put("order", "desc");
                    // Server-side paging: offset is where the page starts and limit is the page
                    // size, and onSuccess moves offset forward by limit.
                    map.put("offset", offset);
                    map.put("limit", limit);
                    //订单搜索起始目的地
                    map.put("start_total_address", OrderActivity.mStrOrigin);
                    // Search filters come from static fields on OrderActivity and are put into the
                    // map as they are.
                    map.put("end_total_address", OrderActivity.mStrDestination);
                    // A chosen day D is sent as "D 00:00:00" to "D 23:59:59", so the range
                    // includes the whole end day. An empty value omits its key.
                    String sTime = OrderActivity.add_time_from;
                    String eTime = OrderActivity.add_time_to;
                    if (!StringUtils.isEmpty(sTime)) {
                        map.put("add_time_from", sTime + " 00:00:00");
                    }
                    if (!StringUtils.isEmpty(eTime)) {
                        map.put("add_time_to", eTime + " 23:59:59");
                    }
                    // stateOption 1 adds source_type 4, the same value the row binding uses to
                    // switch to per-box units and labels.
                    if (((OrderActivity) getActivity()).stateOption == 1) {
                        map.put("source_type", 4);
                    }
                    map.put("appstate", 1);
                    //打印接口参数
                    String orderListJson = JsonUtil.objectToJson(withoutToken(map));
                    BLogUtils.e(TAG, "orderListJson=" + orderListJson);
                    // The code is passed both as a string tag and as requestCode, so onSuccess and
                    // onError can tell which request replied.
                    new OkHttpUtils().postFormContext(2101 + "", "https://www.freight-app.example/api/order/listOrder.htm", map, filePath, requestCode, httpCallBack, mContext, getActivity());
                } else if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                break;
            case 2105:
                // Throttled by its own code. There are no indicators to reset, so a duplicate is
                // simply dropped.
                if (DataReqInterceptUtils.isFastDoubleRequest(2105)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The footer's pin button passes the order id and type 2 when the order is pinned,
                // otherwise 1.
                map.put("id", (String) objs[0]);
                map.put("type", (int) objs[1]);
                String orderTopJson = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "orderTopJson=" + orderTopJson);
                new OkHttpUtils().postFormContext(2105 + "", "https://www.freight-app.example/api/order/updateSortTime.htm", map, filePath, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1911:
                if (DataReqInterceptUtils.isFastDoubleRequest(1911)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("order_id", objs[0]);
                String lineReceiptJson = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "lineReceiptJson=" + lineReceiptJson);
                String url = "";
                // Release type 6 selects the reservation record endpoint, and any other value
                // selects the queue record endpoint. The footer shows these buttons only for types
                // 2 and 6, so type 2 goes to the queue endpoint.
                int releaseType = (int) objs[1];
                if (releaseType == 6) {
                    url = "https://www.freight-app.example/api/reserveRecord/addRecord.htm";
                } else {
                    url = "https://www.freight-app.example/api/queueRecord/addRecord.htm";
                }
                new OkHttpUtils().postFormContext(1911 + "", url, map, filePath, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1912:
                // Reject mirrors accept: same parameters and the same release-type split, with the
                // update endpoints instead of the add endpoints.
                if (DataReqInterceptUtils.isFastDoubleRequest(1912)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("order_id", objs[0]);
                String lineRejectJson = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "lineRejectJson=" + lineRejectJson);
                String rejectUrl = "";
                int releaseType2 = (int) objs[1];
                if (releaseType2 == 6) {
                    //取消预订
                    rejectUrl = "https://www.freight-app.example/api/reserveRecord/updateRecord.htm";
                } else {
                    //取消排队
                    rejectUrl = "https://www.freight-app.example/api/queueRecord/updateRecord.htm";
                }
                new OkHttpUtils().postFormContext(1912 + "", rejectUrl, map, filePath, requestCode, httpCallBack, mContext, getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Concatenates each order's rows in order. An order with n addresses yields n+3 rows, so
     * orders with 1 and 3 addresses give 4 + 6 = 10 rows.
     */
    public ArrayList<MultiOrderItemData> convertToMultiDataList(ArrayList<OrderData> orderDatas) {
        ArrayList<MultiOrderItemData> mDataList = new ArrayList<>();
        for (int i = 0; i < orderDatas.size(); i++) {
            OrderData itemData = orderDatas.get(i);
            mDataList.addAll(convertToMultiData(itemData));
        }
        return mDataList;
    }

    /**
     * 4种Item路由
     */
    public ArrayList<MultiOrderItemData> convertToMultiData(OrderData orderData) {
        // Item types 1 to 4 must match the addItemType registrations in MultiRecycleAdapter.
        // Address rows carry both the order and that address.
        ArrayList<MultiOrderItemData> mDataList = new ArrayList<MultiOrderItemData>();
        mDataList.add(new MultiOrderItemData(1, orderData));
        //地址
        ArrayList<OrderAddressData> listAddressData = (ArrayList<OrderAddressData>) orderData.getOmsShippingGoods();
        for (int i = 0; i < listAddressData.size(); i++) {
            mDataList.add(new MultiOrderItemData(2, orderData, listAddressData.get(i)));
        }
        mDataList.add(new MultiOrderItemData(3, orderData));
        mDataList.add(new MultiOrderItemData(4, orderData));
        return mDataList;
    }

    /**
     * BaseMultiItemQuickAdapter picks the layout for each row from the item's type, so every
     * MultiOrderItemData type needs a layout registered here.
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
        protected void convert(BaseViewHolder helper, final MultiOrderItemData item) {
            // Rows are recycled, so every bind sets visibility, text and listeners again; a field
            // left unset keeps whatever the previous row put there.
            switch (helper.getItemViewType()) {
                case 1:
                    OrderData orderData = item.getOrderData();
                    //货运信息
                    helper.setText(R.id.number_tip, "订单号:");
                    //是否拼团
                    helper.setGone(R.id.spell_tip, orderData.getPh_group_id() != 0);
                    //拼团不显示是否开票,不拼团显示开票需要
                    helper.setGone(R.id.bill, orderData.getPh_group_id() == 0 && orderData.getIf_invoice() != 0);
                    //是否开票
                    helper.setBackgroundRes(R.id.bill, orderData.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);
                    //订单id
                    helper.setText(R.id.numberId, "" + orderData.getSerial_number());
                    //装卸方式
                    helper.setText(R.id.loadType, orderData.getOmsShippingGoods().size() > 1 ? "多装多卸" : "1装1卸");
                    // release_type indexes this array and is range-checked to 0..6. Values outside
                    // that range hide the badge; for example, 2 shows the third entry.
                    String[] robTypes = new String[]{"报", "抢", "排", "定", "标", "意", "留"};
                    //接单方式
                    if (orderData.getRelease_type() < 0 || orderData.getRelease_type() > 6) {
                        helper.setGone(R.id.robType, false);
                    } else {
                        helper.setText(R.id.robType, robTypes[orderData.getRelease_type()]);
                        helper.setGone(R.id.robType, true);
                    }
                    //支付方式 是否开票
                    helper.setGone(R.id.payType, orderData.getIf_invoice() == 1);
                    String[] payTypes = new String[]{"预", "信", "到"};
                    switch (orderData.getPayment_method()) {
                        case 1:
                            helper.setText(R.id.payType, payTypes[0]);
                            break;
                        case 2:
                            helper.setText(R.id.payType, payTypes[1]);
                            break;
                        case 3:
                            helper.setText(R.id.payType, payTypes[2]);
                            break;
                        default:
                            break;
                    }
                    //车型 0车 1吨
                    String[] carrierTypes = new String[]{"车", "吨"};
                    // carrier_mode indexes the two-entry array, and values other than 0 or 1 hide
                    // the badge.
                    if (orderData.getCarrier_mode() < 0 || orderData.getCarrier_mode() > 1) {
                        helper.setGone(R.id.carrierType, false);
                    } else {
                        helper.setText(R.id.carrierType, carrierTypes[orderData.getCarrier_mode()]);
                        helper.setGone(R.id.carrierType, true);
                    }
                    //包车运输
                    helper.setGone(R.id.isCharterCar, false);
                    //匹配角色
                    int rId = (int) SPUtils.get(mContext, "user_role_id", 0);
                    //定价
                    float priceF = orderData.getPrice();
                    // A price of 0 shows "-"; any other price is formatted by
                    // CommonUtils.priceRetain.
                    String price = "" + (priceF == 0 ? "-" : "" + CommonUtils.priceRetain(priceF));
                    helper.setText(R.id.price, "" + price);
                    // source_type 4 always shows a per-box unit, whatever valuation_method holds.
                    if (orderData.getSource_type() == 4) {
                        //元/箱
                        helper.setText(R.id.unit, "元/箱");
                    } else {
                        //计价方法
                        helper.setText(R.id.unit, orderData.getValuation_method() == 1 ? "元/车" : "元/吨");
                    }
                    helper.setText(R.id.bid_price, "");
                    //是否竞价
                    helper.setGone(R.id.bid_price, false);
                    //当前用户是否有指派权限
                    boolean addAssignment = CommonUtils.hasAuthority(mContext, "/api/assignment/addAssignment");
                    //当前用户是否有指派记录查看权限
                    boolean assignmentList = CommonUtils.hasAuthority(mContext, "/api/assignment/assignmentList");
                    //订单竞价按钮逻辑处理
                    helper.setGone(R.id.max_price_tip, false);
                    //运单指派状态判断抢单出现
                    helper.setGone(R.id.assignRobTip, orderData.getAssignmentState() == 1 && assignmentList);
                    helper.setOnClickListener(R.id.assignRobTip, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Throttled by the view id, so quick double taps open one screen.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.assignRobTip)) {
                                return;
                            }
                            mIntent = new Intent(mContext, AssignOrderListActivity.class);
                            mIntent.putExtra("order_id", orderData.getId());
                            startActivity(mIntent);
                        }
                    });
                    //跳转
                    helper.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 2:
                    OrderData address_orderData = item.getOrderData();
                    OrderAddressData orderAddressData = item.getOrderAddressData();
                    //发货地址
                    helper.setGone(R.id.shipper_company_name, true);
                    helper.setText(R.id.shipper_company_name, "托运方：" + address_orderData.getShipper_company_name());
                    // Strips the trailing detail address. With total "ABCdet" and start address
                    // "det", lastIndexOf gives 3 and "ABC" is shown. If the detail is not found
                    // (-1) or starts at index 0, the full string is shown.
                    int startLen = orderAddressData.getStart_total_address().lastIndexOf(orderAddressData.getStart_address());
                    String strStartAll = orderAddressData.getStart_total_address();
                    helper.setText(R.id.loading_address_area, startLen > 0 ? orderAddressData.getStart_total_address().substring(0, startLen) : strStartAll);
                    //目的地地址
                    int endLen = orderAddressData.getEnd_total_address().lastIndexOf(orderAddressData.getEnd_address());
                    String strEndAll = orderAddressData.getEnd_total_address();
                    helper.setText(R.id.destination_address_area, endLen > 0 ? orderAddressData.getEnd_total_address().substring(0, endLen) : strEndAll);
                    //距离
                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(orderAddressData.getMileage()));
                    //跳转
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 3:
                    OrderData order_orderData = item.getOrderData();
                    // Goods names arrive comma-joined, and only the first name is shown.
                    if (order_orderData.getSplicing_goods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + order_orderData.getSplicing_goods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + order_orderData.getSplicing_goods_name());
                    }
                    // Remaining = total − dispatched − voided, clamped at 0. For example, 10 − 6 −
                    // 5 = −1 shows 0.
                    float restGoods = order_orderData.getTotal_amount() - order_orderData.getDispatch_amount() - order_orderData.getVoid_amount();
                    restGoods = restGoods < 0 ? 0 : restGoods;
                    // source_type 4 uses box labels. Otherwise carrier_mode 0 counts vehicles and
                    // other values count tonnage.
                    if (order_orderData.getSource_type() == 4) {
                        helper.setText(R.id.allTip, "总箱量");
                        helper.setText(R.id.restTip, "待分派");
                    } else {
                        helper.setText(R.id.allTip, order_orderData.getCarrier_mode() == 0 ? "总车数" : "总吨数");
                        helper.setText(R.id.restTip, order_orderData.getCarrier_mode() == 0 ? "待分派" : "待分派");
                    }
                    //货品
                    if (order_orderData.getSource_type() == 4) {
                        helper.setText(R.id.all, order_orderData.getContainer_type());
                        helper.setText(R.id.rest, ((int) restGoods) + "箱");
                    } else {
                        if (order_orderData.getCarrier_mode() == 0) {
                            // Vehicle counts are cast to int, which truncates: 3.7 shows as 3.
                            helper.setText(R.id.all, ((int) order_orderData.getTotal_amount()) + "车");
                            helper.setText(R.id.rest, ((int) restGoods) + "车");
                        } else {
                            helper.setText(R.id.all, CommonUtils.tonnageRetain(order_orderData.getTotal_amount()) + "吨");
                            helper.setText(R.id.rest, CommonUtils.tonnageRetain(restGoods) + "吨");
                        }
                    }
                    //跳转
                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getOrderData());
                        }
                    });
                    break;
                case 4:
                    OrderData order_footer_orderData = item.getOrderData();
                    //置顶
                    helper.setGone(R.id.isTop, true);
                    // sort_type 1 means pinned, so the button offers to unpin.
                    helper.setText(R.id.isTop, order_footer_orderData.getSort_type() == 1 ? "取消置顶" : "置顶");
                    //托运时间
                    helper.setText(R.id.time_tip, "最晚到厂时间:");
                    helper.setText(R.id.time, "" + order_footer_orderData.getArrive_time());
                    // The arrival time text is filled but both views are then hidden.
                    helper.setGone(R.id.time_tip, false);
                    helper.setGone(R.id.time, false);
                    //查看指派单按钮
                    helper.setGone(R.id.btnSeeAssignOrder, CommonUtils.hasAuthority(mContext, "/api/assignment/assignmentList"));
                    helper.setOnClickListener(R.id.btnSeeAssignOrder, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeAssignOrder)) {
                                return;
                            }
                            mIntent = new Intent(mContext, AssignOrderListActivity.class);
                            mIntent.putExtra("order_id", order_footer_orderData.getId());
                            startActivity(mIntent);
                        }
                    });
                    //是否还有剩余货品
                    float restVolume = order_footer_orderData.getTotal_amount() - order_footer_orderData.getDispatch_amount();
                    helper.setGone(R.id.carrier_require, order_footer_orderData.getRequire_open() == 2);
                    helper.setOnClickListener(R.id.carrier_require, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("shipping_id", order_footer_orderData.getShipping_id());
                            startActivity(mIntent);
                        }
                    });
                    //调度按钮显示
                    helper.setGone(R.id.operateBtn, (order_footer_orderData.getState() == 0 || order_footer_orderData.getState() == 1) && restVolume > 0);
                    helper.setText(R.id.operateBtn, "调度");
                    // The state label starts hidden each bind. State 1 shows only when nothing
                    // remains, states 3 to 5 always show, and states 0 and 2 stay hidden.
                    helper.setGone(R.id.state, false);
                    switch (order_footer_orderData.getState()) {
                        case 0:
                            helper.setText(R.id.state, "待确认");
                            break;
                        case 1:
                            //是否还有剩余货品
                            helper.setText(R.id.state, "已接单");
                            helper.setGone(R.id.state, !(restVolume > 0) ? true : false);
                            break;
                        case 2:
                            break;
                        case 3:
                            //显示
                            helper.setText(R.id.state, "已完成");
                            helper.setGone(R.id.state, true);
                            break;
                        case 4:
                            //显示
                            helper.setText(R.id.state, "已作废");
                            helper.setGone(R.id.state, true);
                            break;
                        case 5:
                            //显示
                            helper.setText(R.id.state, "超时作废");
                            helper.setGone(R.id.state, true);
                            break;
                    }
                    //底部接收或者拒绝按钮
                    helper.setGone(R.id.lineFooterLayout, false);
                    //在线接单才有需要有接收或者拒绝按钮
                    if ((order_footer_orderData.getRelease_type() == 2 || order_footer_orderData.getRelease_type() == 6) && order_footer_orderData.getState() == 0) {
                        helper.setGone(R.id.lineFooterLayout, true);
                    }
                    helper.setOnClickListener(R.id.btnUnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ButtonUtils throttles the tap, and doRequest then applies its own
                            // per-code throttle.
                            if (ButtonUtils.isFastDoubleClick(R.id.btnUnAgree)) {
                                return;
                            }
                            //不同意
                            doRequest(1912, item.getOrderData().getId(), item.getOrderData().getRelease_type());
                        }
                    });

                    helper.setOnClickListener(R.id.btnAgree, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.btnAgree)) {
                                return;
                            }
                            //同意
                            doRequest(1911, item.getOrderData().getId(), item.getOrderData().getRelease_type());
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
                    //0不置顶 1置顶
                    int sortType = order_footer_orderData.getSort_type();
                    String orderId = order_footer_orderData.getId();
                    helper.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the pin: a pinned order (1) sends type 2, any other order
                            // sends 1.
                            int type = sortType == 1 ? 2 : 1;
                            doRequest(2105, orderId, type);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Shared by every row's root and by the dispatch button. The single throttle key 10003 also
     * blocks quick taps on different rows.
     */
    public void goToDetail(OrderData listData) {
        if (ButtonUtils.isFastDoubleClick(10003)) {
            return;
        }
        //查看运单-订单详情
        mIntent = new Intent(mContext, OrderDetailNewActivity.class);
        // putExtra requires OrderData to be Serializable or Parcelable, so the detail screen
        // receives a copy.
        mIntent.putExtra("orderData", listData);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onClickable(int viewId) {

    }

    //友盟统计
    @Override
    public void onResume() {
        // MobclickAgent page tracking is keyed by TAG; onPageStart here pairs with onPageEnd in
        // onPause.
        super.onResume();
        //友盟统计组件
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计组件
        MobclickAgent.onPageEnd(TAG);
        // Dismisses any loading dialog when the page leaves the foreground, so it does not outlive
        // the visible page.
        disDialog();
    }

    /**
     * 接收返回信息
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // Message 1 must carry a Map<String, String> in obj. The unchecked cast fails
                    // only when PayResult reads a mismatched entry.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getActivity(), "支付成功", 1000);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show(mContext, "支付结果确认中", 1000);
                        } else {
                            // 其他值就可以判断为支付失败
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
