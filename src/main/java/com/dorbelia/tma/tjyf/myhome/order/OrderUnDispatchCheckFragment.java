/*
 * Fetches orders with state 1 from the server page by page, binds each into a row with tags,
 * addresses, amounts and action buttons, and lets the user pick several rows for a combined
 * dispatch. Nearly every trigger resets offset to 0 and calls doRequest(2101): becoming visible,
 * onStart, pull-to-refresh, bus events 401, 403 and 600, and successful row actions. The reply in
 * httpCallBack either replaces or extends mOrderList and advances offset by limit. Row actions
 * (accept, reject, pin) go through doRequest with their own codes and reload the list on a state
 * 200 reply. In manage mode, switched by event 402, taps check rows under one eligibility rule;
 * the combined dispatch button gathers them, runs the unpaid-bill check 2501, and opens the
 * combined-assignment screen only when no unpaid bill is found.
 */
package com.dorbelia.tma.tjyf.myhome.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.UnloadInstructionActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.assign.AddAssignAllActivity;
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AddAssignOrderActivity;
import com.dorbelia.tma.tjyf.myhome.order.assignorder.AssignOrderListActivity;
import com.dorbelia.tma.tjyf.myhome.order.detail.OrderDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderAddressData;
import com.dorbelia.tma.tjyf.myhome.order.entity.OrderData;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PaymentRecordNewActivity;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

// Order list of undispatched orders; in manage mode orders can be checked for combined dispatch
public class OrderUnDispatchCheckFragment extends BaseFragment {

    /**
     * Tag for log lines, and the page name reported to analytics in onResume and onPause.
     */
    private final String TAG = "OrderUnDispatchCheckFragment";

    /**
     * Set from getActivity() in initParameters; several methods treat null as not yet initialised
     * and skip their work, and disDialog casts it to Activity.
     */
    private Context mContext;
    /**
     * Shared by every navigation path; each click overwrites it before starting an activity, so it
     * carries nothing between clicks.
     */
    private Intent mIntent;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;

    private Unbinder unbinder;

    //分页
    private int offset = 0;
    /**
     * offset is the index of the next row to request and limit is the page size; each successful
     * list reply advances offset by limit (0, 10, 20, ...), and refreshes reset it to 0 before
     * requesting.
     */
    private int limit = 10;

    /**
     * The adapter field declared further down is built over this list; field initializers run in
     * declaration order, so this list must stay declared first to be non-null when the adapter is
     * constructed.
     */
    private ArrayList<OrderData> mOrderList = new ArrayList<>();
    /**
     * Orders chosen for combined dispatch, rebuilt from the checked rows on each btnAllAssign tap
     * and handed to the combined-assignment screen once the unpaid check passes.
     */
    private ArrayList<OrderData> mAssignList = new ArrayList<>();

    /**
     * Key for the fast double-request check on list loads, so the many triggers that fire close
     * together send a single request.
     */
    private final int ORDER_SEARCH_INTERCEPT = 50002;
    private View emptyView;
    private TextView emptyTip;

    /**
     * 选择的状态
     */
    private boolean isCheckable = false;
    //操作
    @BindView(R.id.operateLayout)
    RelativeLayout operateLayout;
    /**
     * These three buttons are handled together in onViewClicked.
     */
    @BindView(R.id.btnCheckAll)
    TextView btnCheckAll;
    @BindView(R.id.btnUnCheckAll)
    TextView btnUnCheckAll;
    @BindView(R.id.btnAllAssign)
    TextView btnAllAssign;


    /**
     * Request codes for startActivityForResult; onActivityResult reloads the list for all three
     * when the result code is 200, and only REQ_ASSIGN may then open a payment detail page.
     */
    private final int REQ_ASSIGN = 222;
    private final int REQ_ASSIGN_ORDER = 333;
    private final int REQ_MODIFY_CARRIER = 444;

    /**
     * 401 and 403 reload only while the page is initialised and visible. 600 reloads without that
     * check, though doRequest still returns early when the page is hidden. 402 syncs manage mode
     * with the host activity.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 401:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(2101);
                }
                break;
            // Reads manage mode from the host, which must be an OrderActivity for the cast to
            // succeed, shows or hides the bottom bar, and redraws rows so each check box follows
            // isCheckable.
            case 402:
                //管理
                isCheckable = ((OrderActivity) getActivity()).isManage();
                operateLayout.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
                if (mAdapterCheck != null) {
                    // Checks are cleared only on entering manage mode, so each selection starts
                    // empty; leaving manage mode keeps the flags, but convert hides the boxes.
                    if (isCheckable) {
                        //重置
                        if (mOrderList.size() > 0) {
                            for (int i = 0; i < mOrderList.size(); i++) {
                                mOrderList.get(i).setCheck(false);
                            }
                        }
                    }
                    mAdapterCheck.notifyDataSetChanged();
                }
                break;
            case 403:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(2101);
                }
                break;
            // Posted by mHandler after a successful payment.
            case 600:
                offset = 0;
                doRequest(2101);
                break;
            default:
                break;
        }
    }

    @Override
    public void fetchData() {
        // Starts the list again from the first page.
        offset = 0;
        doRequest(2101);
    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before initParameters, hence the mContext check; each time the page becomes
        // visible it reloads from the first page.
        super.setUserVisibleHint(isVisibleToUser);
        //可见状态
        if (isVisibleToUser && mContext != null) {
            BLogUtils.e(TAG, "setUserVisibleHint");
            offset = 0;
            doRequest(2101);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart runs on every return to the page, while
        // unregistering happens only in releaseOnDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads on each start while visible, so changes made on other screens appear on return;
        // bursts with the visibility callback are collapsed by the double-request check in
        // doRequest.
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(2101);
        }
    }

    /**
     * Kept in a field so its own item listener can dismiss it.
     */
    AlertView alertView;

    @Override
    public void initParameters() {
        // Must run before any request, since doRequest and the callbacks read preferences and show
        // toasts through mContext.
        mContext = getActivity();
    }

    //初始化控件
    @Override
    public void initViews() {
        View bindView = inject(R.layout.fragment_order_assign_listview_layout);
        // ButterKnife binds the @BindView fields and the @OnClick handler to the view returned by
        // inject; unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this, bindView);
    }

    //处理数据
    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * Needs the views bound in initViews and mContext from initParameters. Sets up a vertical list
     * with dividers and wires pull-to-refresh and load-more to the list request.
     */
    public void initRecycleView() {
        LinearLayoutManager layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layout);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // Tells RecyclerView that item changes do not alter the list view's own size.
        recycler.setHasFixedSize(true);
        mAdapterCheck.openLoadAnimation(1);
        // The empty view is attached before setAdapter, so an empty first result shows it.
        addEmptyView();
        recycler.setAdapter(mAdapterCheck);


        //必要的刷新设置
        swipeLayout.setDisableContentWhenRefresh(true);
        // Content is blocked while refreshing or loading, so taps cannot land on rows that are
        // about to be replaced.
        swipeLayout.setDisableContentWhenLoading(true);
        //下拉刷新与上拉加载
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at offset 0, so the reply replaces the rows.
                offset = 0;
                doRequest(2101);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps the current offset, which the last reply already advanced by
                // limit, so this reply is appended.
                doRequest(2101);
            }
        });
    }

    /**
     * Inflates the empty-state layout with full-size params so it fills the list area when the
     * adapter has no rows; emptyTip keeps a reference to its tip text.
     */
    private void addEmptyView() {
        //空页面
        LayoutInflater inflater = getActivity().getLayoutInflater();
        emptyView = inflater.inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lps);
        mAdapterCheck.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        // After this, views are unbound and bus events no longer reach onEvent.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 提示框
     */
    public void showDialog() {
        // Shown before a list request; it is closed in onSuccess, onError and onPause.
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 关闭框
     */
    public void disDialog() {
        // Skips dismissal once the activity is destroyed; the cast requires mContext to be the
        // host Activity, as set in initParameters.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    // Copy of the request parameters without the session token, for logging
    private static Map<String, Object> withoutToken(Map<String, Object> params) {
        // Only the logged JSON uses this copy, and the map sent to the server keeps its token;
        // e.g. token, deviceId and order_id are logged as just deviceId and order_id.
        Map<String, Object> copy = new HashMap<>(params);
        copy.remove("token");
        return copy;
    }

    @Override
    public void doRequest(int requestCode, Object... objs) {
        // Single entry point for every server call. The request code picks the parameters and
        // endpoint, and the same code returns to httpCallBack.onSuccess or onError, where the
        // reply is handled. objs carry per-call arguments: order id and release type for 1911 and
        // 1912, row id and pin type for 2105.
        Map<String, Object> headerMap = new HashMap<>();
        Map<String, Object> paramsMap = new HashMap<>();
        ArrayList mMediaType = new ArrayList<>();
        String json;
        String uri;
        OkHttpUtils okHttp;
        HashMap<String, Object> map;
        switch (requestCode) {
            case 2101://货源列表
                // List loads are skipped until the fragment is initialised and visible; this also
                // drops a reload from event 600 while another page is shown.
                if (mContext == null || !getUserVisibleHint()) {
                    return;
                }
                /**
                 * 快速双重请求拦截
                 */
                if (DataReqInterceptUtils.isFastDoubleRequest(ORDER_SEARCH_INTERCEPT)) {
                    // A request dropped as a duplicate gets no reply, so the refresh header and
                    // footer are finished here to stop their spinners.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                map = new HashMap<>();

                // role_id defaults to -1 when not stored. For ids 5, 50, 6 and 60 the list is
                // filtered by company admin id when Model.mCompanyData has a non-empty one; any
                // other role, or a missing admin, filters by the user's own id as operator.
                int role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                if (role_id == 5 || role_id == 50 || role_id == 6 || role_id == 60) {
                    if (Model.mCompanyData != null &&
                            Model.mCompanyData.getAdmin() != null && !StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {
                        map.put("carrier_company_id", "" + Model.mCompanyData.getAdmin());
                    } else {
                        map.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                    }
                } else {
                    map.put("operator", (String) SPUtils.get(mContext, "user_id", ""));
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));

                // Rows come back ordered by sort_time, newest first.
                map.put("sort", "sort_time");
                map.put("order", "desc");

                map.put("offset", offset);//分页开始偏移量
                map.put("limit", limit);//分页每页数量

                // Origin, destination and date filters come from static fields of OrderActivity. A
                // date filter is sent only when set, and it is widened to whole days: the start
                // date gets the day's first second and the end date its last second.
                map.put("start_total_address", OrderActivity.mStrOrigin);
                map.put("end_total_address", OrderActivity.mStrDestination);

                String add_time_from = OrderActivity.add_time_from;
                String add_time_to = OrderActivity.add_time_to;
                if (!StringUtils.isEmpty(add_time_from)) {
                    map.put("add_time_from", add_time_from + " 00:00:00");
                }

                if (!StringUtils.isEmpty(add_time_to)) {
                    map.put("add_time_to", add_time_to + " 23:59:59");
                }

                // stateOption 1 on the host narrows the list to source_type 4, the value convert
                // treats as priced per box; state is always sent as 1.
                if (((OrderActivity) getActivity()).stateOption == 1) {
                    map.put("source_type", 4);
                }
                map.put("state", 1);
                json = JsonUtil.objectToJson(withoutToken(map));
                BLogUtils.e(TAG, "orderListJson=" + json);
                uri = "https://www.freight.example/api/order/listOrder.htm";
                okHttp = new OkHttpUtils();
                // The request code goes in both as a string and as an int; the callback receives
                // it back as requestCode.
                okHttp.postFormContext(requestCode + "", uri, map, mMediaType, requestCode, httpCallBack, mContext, getActivity());
                break;

            case 1911://确定接单
                // Keyed by its own request code so a double tap on accept sends one request; the
                // button listener adds a second click guard.
                if (DataReqInterceptUtils.isFastDoubleRequest(1911)) {
                    return;
                }
                headerMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                headerMap.put("deviceId", CommonUtils.getUUID(mContext));
                headerMap.put("order_id", objs[0]);//线路货源的订单id
                json = JsonUtil.objectToJson(withoutToken(headerMap));
                BLogUtils.e(TAG, "lineReceiptJson=" + json);
                uri = "";
                // objs[1] is the row's release_type: 6 posts to the reserve-record endpoint and
                // any other value to the queue-record endpoint. Reject uses the same split.
                int release_type = (int) objs[1];
                if (release_type == 6) {
                    uri = "https://www.freight.example/api/reserveRecord/addRecord.htm";//预约单
                } else {
                    uri = "https://www.freight.example/api/queueRecord/addRecord.htm";//排队单
                }
                okHttp = new OkHttpUtils();
                okHttp.postFormContext(requestCode + "", uri, headerMap, mMediaType, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1912://拒绝
                // Reject sends the same fields as accept, to the matching update endpoint; a state
                // 200 reply reloads the list from the first page.
                if (DataReqInterceptUtils.isFastDoubleRequest(1912)) {
                    return;
                }
                headerMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                headerMap.put("deviceId", CommonUtils.getUUID(mContext));
                headerMap.put("order_id", objs[0]);//线路货源的订单id
                json = JsonUtil.objectToJson(withoutToken(headerMap));
                BLogUtils.e(TAG, "lineRejectJson=" + json);
                uri = "";
                int release_type1 = (int) objs[1];
                if (release_type1 == 6) {
                    uri = "https://www.freight.example/api/reserveRecord/updateRecord.htm";//预约单
                } else {
                    uri = "https://www.freight.example/api/queueRecord/updateRecord.htm";//排队单
                }
                okHttp = new OkHttpUtils();
                okHttp.postFormContext(requestCode + "", uri, headerMap, mMediaType, requestCode, httpCallBack, mContext, getActivity());
                break;

            case 2105://置顶
                /**
                 * 快速双重请求拦截
                 */
                if (DataReqInterceptUtils.isFastDoubleRequest(2105)) {
                    return;
                }
                headerMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                headerMap.put("deviceId", CommonUtils.getUUID(mContext));

                // objs[0] must be a String and objs[1] an int, or the casts throw; convert passes
                // the row id and the type it derives from sort_type.
                headerMap.put("id", (String) objs[0]);//订单行的id
                headerMap.put("type", (int) objs[1]);//1置顶  2取消置顶

                json = JsonUtil.objectToJson(withoutToken(headerMap));
                BLogUtils.e(TAG, "orderTopJson=" + json);
                uri = "https://www.freight.example/api/order/updateSortTime.htm";
                okHttp = new OkHttpUtils();
                okHttp.postFormContext(requestCode + "", uri, headerMap, mMediaType, requestCode, httpCallBack, mContext, getActivity());
                break;

            case 2501://未支付的调度单
                if (DataReqInterceptUtils.isFastDoubleRequest(2501)) {
                    return;
                }
                headerMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                headerMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Asks for this carrier's dispatch payments with pay_status 0; onSuccess blocks
                // the combined dispatch when the reply's total is above zero.
                headerMap.put("pay_status", 0);
                headerMap.put("business_type_dis", 1);
                json = JsonUtil.objectToJson(withoutToken(headerMap));
                BLogUtils.e(TAG, "paymentRecordListJson=" + json);
                uri = "https://www.freight.example/api/pay/operation/carrierDispatchPayList.htm";
                okHttp = new OkHttpUtils();
                okHttp.postFormContext(requestCode + "", uri, headerMap, mMediaType, requestCode, httpCallBack, mContext, getActivity());
                break;
            default:
                break;
        }
    }


    /**
     * 跳转详情页面
     *
     * @param orderData
     */
    public void goToDetail(OrderData orderData) {
        // The fast double-click guard stops repeated taps from opening several detail pages; the
        // whole order is passed as an Intent extra.
        if (ButtonUtils.isFastDoubleClick(10000)) {
            return;
        }
        mIntent = new Intent(mContext, OrderDetailNewActivity.class);
        mIntent.putExtra("orderData", orderData);
        mContext.startActivity(mIntent);
    }

    /**
     * Builds an action sheet that lists only the allowed actions. Omitted actions shift the
     * positions, so a choice is matched by its title, not its index: with carrier change
     * disallowed and both assignment flags set, position 0 is the create-assignment entry.
     */
    private void showMoreDialog(
            boolean isCanModifyCarrier,//修改承运人
            boolean isCanAddAssignAll,//创建分派单
            boolean isCanlookAssignOrder,//查看分派单
            String order_id,
            int needDispatch
    ) {
        ArrayList<String> list = new ArrayList<>();

        if (isCanModifyCarrier) {
            list.add("修改承运人");
        }

        if (isCanAddAssignAll) {
            list.add("创建分派单");
        }

        if (isCanlookAssignOrder) {
            list.add("查看分派单");
        }

        final String[] mTitleList = list.toArray(new String[list.size()]);
        alertView = new AlertView("请选择", null, "取消", null,
                mTitleList, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {//-1 为取消
                BLogUtils.e(TAG, "position=" + position);
                // Dismissed first for any choice, including cancel.
                alertView.dismissImmediately();
                if (position != -1) {
                    if ("修改承运人".equals(mTitleList[position])) {
                        mIntent = new Intent(mContext, ModifyCarrierActivity.class);
                        mIntent.putExtra("order_id", order_id);
                        // Carrier change and new assignment are started for a result so
                        // onActivityResult can reload the list; viewing assignments needs no
                        // reload.
                        startActivityForResult(mIntent, REQ_MODIFY_CARRIER);
                    } else if ("创建分派单".equals(mTitleList[position])) {
                        mIntent = new Intent(mContext, AddAssignOrderActivity.class);
                        mIntent.putExtra("order_id", order_id);
                        mIntent.putExtra("needDispatch", needDispatch);
                        startActivityForResult(mIntent, REQ_ASSIGN_ORDER);
                    } else if ("查看分派单".equals(mTitleList[position])) {
                        mIntent = new Intent(mContext, AssignOrderListActivity.class);
                        mIntent.putExtra("order_id", order_id);
                        startActivity(mIntent);
                    }
                }
            }
        });
        alertView.show();
    }

    /**
     * Binds one order per row. Rows are recycled, so each visibility is set on every bind;
     * otherwise a view hidden for one order could stay hidden for the next. Click listeners close
     * over the bound orderData and its position, and read isCheckable at click time, so switching
     * manage mode changes how existing rows react without a rebind.
     */
    BaseQuickAdapter mAdapterCheck = new BaseQuickAdapter<OrderData, BaseViewHolder>(R.layout.item_order_list_layout, mOrderList) {
        @Override
        protected void convert(final BaseViewHolder helper, final OrderData orderData) {
            RelativeLayout root = (RelativeLayout) helper.getView(R.id.item_order_list_root);

            final ImageView isCheck = (ImageView) helper.getView(R.id.isCheck);
            // Shown only in manage mode; the selected state mirrors the order's check flag.
            isCheck.setVisibility(isCheckable ? View.VISIBLE : View.GONE);
            isCheck.setSelected(orderData.isCheck());//状态

            ImageView bill = (ImageView) helper.getView(R.id.bill);
            ImageView spell = (ImageView) helper.getView(R.id.spell);

            TextView number_tip = (TextView) helper.getView(R.id.number_tip);
            TextView numberId = (TextView) helper.getView(R.id.numberId);

            TextView loadType = (TextView) helper.getView(R.id.loadType);

            TextView robType = (TextView) helper.getView(R.id.robType);
            TextView carrierType = (TextView) helper.getView(R.id.carrierType);
            TextView payType = (TextView) helper.getView(R.id.payType);
            TextView isCharterCar = (TextView) helper.getView(R.id.isCharterCar);

            TextView price = (TextView) helper.getView(R.id.price);
            TextView unit = (TextView) helper.getView(R.id.unit);

            TextView bid_price = (TextView) helper.getView(R.id.bid_price);
            TextView max_price_tip = (TextView) helper.getView(R.id.max_price_tip);
            TextView assignRobTip = (TextView) helper.getView(R.id.assignRobTip);

            TextView shipper_company_name = (TextView) helper.getView(R.id.shipper_company_name);

            RelativeLayout addressLayout = (RelativeLayout) helper.getView(R.id.addressLayout);

            TextView loading_address_area = (TextView) helper.getView(R.id.loading_address_area);
            TextView loading_address_city = (TextView) helper.getView(R.id.loading_address_city);


            TextView destination_address_area = (TextView) helper.getView(R.id.destination_address_area);
            TextView destination_address_city = (TextView) helper.getView(R.id.destination_address_city);
            TextView distance = (TextView) helper.getView(R.id.distance);

            RelativeLayout item_order_address_root2 = (RelativeLayout) helper.getView(R.id.item_order_address_root2);
            RelativeLayout addressLayout2 = (RelativeLayout) helper.getView(R.id.addressLayout2);
            TextView loading_address_area2 = (TextView) helper.getView(R.id.loading_address_area2);
            TextView loading_address_city2 = (TextView) helper.getView(R.id.loading_address_city2);
            TextView destination_address_area2 = (TextView) helper.getView(R.id.destination_address_area2);
            TextView destination_address_city2 = (TextView) helper.getView(R.id.destination_address_city2);
            TextView distance2 = (TextView) helper.getView(R.id.distance2);

            RelativeLayout item_order_address_root3 = (RelativeLayout) helper.getView(R.id.item_order_address_root3);
            RelativeLayout addressLayout3 = (RelativeLayout) helper.getView(R.id.addressLayout3);
            TextView loading_address_area3 = (TextView) helper.getView(R.id.loading_address_area3);
            TextView loading_address_city3 = (TextView) helper.getView(R.id.loading_address_city3);
            TextView destination_address_area3 = (TextView) helper.getView(R.id.destination_address_area3);
            TextView destination_address_city3 = (TextView) helper.getView(R.id.destination_address_city3);
            TextView distance3 = (TextView) helper.getView(R.id.distance3);


            TextView goodsType = (TextView) helper.getView(R.id.goodsType);

            TextView allTip = (TextView) helper.getView(R.id.allTip);
            TextView all = (TextView) helper.getView(R.id.all);
            TextView restTip = (TextView) helper.getView(R.id.restTip);
            TextView rest = (TextView) helper.getView(R.id.rest);

            LinearLayout dealPriceLayout = (LinearLayout) helper.getView(R.id.dealPriceLayout);
            TextView dealPriceTip = (TextView) helper.getView(R.id.dealPriceTip);
            TextView dealPriceBtn = (TextView) helper.getView(R.id.dealPriceBtn);

            TextView time_tip = (TextView) helper.getView(R.id.time_tip);
            TextView time = (TextView) helper.getView(R.id.time);

            //底部按钮
            LinearLayout operateLayout = (LinearLayout) helper.getView(R.id.operateLayout);
            TextView state = (TextView) helper.getView(R.id.state);
            TextView operateBtn = (TextView) helper.getView(R.id.operateBtn);

            //线路货源
            LinearLayout lineFooterLayout = (LinearLayout) helper.getView(R.id.lineFooterLayout);
            TextView btnUnAgree = (TextView) helper.getView(R.id.btnUnAgree);
            TextView btnAgree = (TextView) helper.getView(R.id.btnAgree);
            final TextView isTop = (TextView) helper.getView(R.id.isTop);


            // Authority checks for two API paths, made on each bind; they decide the assignment
            // tip and the options in the more sheet.
            final boolean hasAddAssignAuthority = CommonUtils.hasAuthority(mContext, "/api/assignment/addAssignment");
            final boolean hasAssignmentListAuthority = CommonUtils.hasAuthority(mContext, "/api/assignment/assignmentList");

            isTop.setVisibility(View.VISIBLE);
            // sort_type 1 labels the button as unpin, and its click handler below sends the
            // opposite action.
            isTop.setText(orderData.getSort_type() == 1 ? "取消置顶" : "置顶");

            //卸货须知
            TextView carrier_require = (TextView) helper.getView(R.id.carrier_require);
            // Shown only when require_open is 2; the tap opens the instructions for the row's
            // shipping_id.
            carrier_require.setVisibility(orderData.getRequire_open() == 2 ? View.VISIBLE : View.GONE);
            carrier_require.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                    mIntent.putExtra("shipping_id", orderData.getShipping_id());
                    startActivity(mIntent);
                }
            });
            // Position at bind time, used by the check toggles to write this row back through
            // setData.
            final int position = helper.getAdapterPosition();
            //判断是否为统配
            int source_type = orderData.getSource_type();

            number_tip.setText("订单号:");

            //拼货角标
            spell.setVisibility(orderData.getPh_group_id() == 0 ? View.GONE : View.VISIBLE);//未组合 0,已组合 !=0
            // The invoice badge is hidden when the order is grouped (ph_group_id not 0) or
            // if_invoice is 0. Otherwise it is shown, colored for if_invoice 1 and gray for any
            // other value; e.g. ph_group_id 0 with if_invoice 2 gives the gray icon.
            bill.setVisibility((orderData.getPh_group_id() != 0 || orderData.getIf_invoice() == 0) ? View.GONE : View.VISIBLE);
            bill.setBackgroundResource(orderData.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);

            numberId.setText(orderData.getSerial_number() + "");

            // Requires omsShippingGoods to be non-null; more than one entry gives the multi-load
            // label.
            int length = orderData.getOmsShippingGoods().size();
            loadType.setText(length > 1 ? "多装多卸" : "1装1卸");

            //发布类型 release_type
            String[] rob_type = {"报", "抢", "排", "定", "标", "意", "留"};
            // release_type 0 to 6 indexes the seven tags, e.g. 3 shows the fourth; any other value
            // hides the tag.
            if (orderData.getRelease_type() >= 0 && orderData.getRelease_type() <= 6) {
                robType.setText(rob_type[orderData.getRelease_type()]);
                robType.setVisibility(View.VISIBLE);
            } else {
                robType.setVisibility(View.GONE);
            }

            // The payment tag is visible only for invoiced orders; payment_method 1 to 3 picks its
            // letter.
            payType.setVisibility(orderData.getIf_invoice() == 1 ? View.VISIBLE : View.GONE);//是否开票
            //支付方式	payment_method 1预付 2信付 3到付
            String[] payment_type = {"预", "信", "到"};
            switch (orderData.getPayment_method()) {
                case 1:
                    payType.setText(payment_type[0]);
                    break;
                case 2:
                    payType.setText(payment_type[1]);
                    break;
                case 3:
                    payType.setText(payment_type[2]);
                    break;
                default:
                    break;
            }
            //承运方式  carrier_mode  0车  1吨
            String[] carrier_mode_type = {"车", "吨"};
            // carrier_mode 0 or 1 picks the tag; any other value hides it.
            if (orderData.getCarrier_mode() >= 0 && orderData.getCarrier_mode() <= 1) {
                carrierType.setText(carrier_mode_type[orderData.getCarrier_mode()]);
                carrierType.setVisibility(View.VISIBLE);
            } else {
                carrierType.setVisibility(View.GONE);
            }

            isCharterCar.setVisibility(View.GONE);

            int role_id = (int) SPUtils.get(mContext, "user_role_id", 0);

            float mPrice = orderData.getPrice();
            // A price of 0 shows as a dash; other prices are formatted by priceRetain.
            price.setText("" + (mPrice == 0 ? "-" : "" + CommonUtils.priceRetain(mPrice)));

            // source_type 4 is priced per box; other orders are priced per vehicle when
            // valuation_method is 1 and per ton otherwise.
            if (source_type == 4) {
                unit.setText("元/箱");
            } else {
                unit.setText(orderData.getValuation_method() == 1 ? "元/车" : "元/吨");
            }

            bid_price.setText("");
            bid_price.setVisibility(View.GONE);
            max_price_tip.setVisibility(View.GONE);

            // Shown only when assignmentState is 1 and the user may list assignments; a tap opens
            // the assignment list unless manage mode is on.
            assignRobTip.setVisibility((orderData.getAssignmentState() == 1 && hasAssignmentListAuthority) ? View.VISIBLE : View.GONE);
            assignRobTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 快速双重请求拦截
                     */
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.assignRobTip)) {
                        return;
                    }
                    if (!isCheckable) {
                        mIntent = new Intent(mContext, AssignOrderListActivity.class);
                        mIntent.putExtra("order_id", (orderData.getId()));
                        startActivity(mIntent);
                    }
                }
            });

            shipper_company_name.setVisibility(View.VISIBLE);
            shipper_company_name.setText("托运方：" + orderData.getShipper_company_name());
            //地址信息
            ArrayList<OrderAddressData> mAddressList = (ArrayList<OrderAddressData>) orderData.getOmsShippingGoods();
            // Requires at least one address entry, since get(0) throws on an empty list.
            OrderAddressData mOrderAddress = mAddressList.get(0);

            // The area is the total address cut at the last occurrence of the detailed address:
            // total "AB Road 1" with address "Road 1" gives index 3, so the area is "AB ". When
            // the detail is absent (index -1) or starts the string (index 0), the full total is
            // shown.
            int indexFrom = mOrderAddress.getStart_total_address().lastIndexOf(mOrderAddress.getStart_address());
            loading_address_area.setText(indexFrom > 0 ?
                    mOrderAddress.getStart_total_address().substring(0, indexFrom) :
                    mOrderAddress.getStart_total_address());

            int indexTo = mOrderAddress.getEnd_total_address().lastIndexOf(mOrderAddress.getEnd_address());
            destination_address_area.setText(indexTo > 0 ?
                    mOrderAddress.getEnd_total_address().substring(0, indexTo) :
                    mOrderAddress.getEnd_total_address());

            //预估公里数	mileage
            distance.setText("" + CommonUtils.kilometreRetain(mOrderAddress.getMileage()));

            // The second and third address rows are hidden first so a recycled row never keeps a
            // route from another order; entries beyond the third are not displayed.
            item_order_address_root2.setVisibility(View.GONE);
            item_order_address_root3.setVisibility(View.GONE);
            if (mAddressList.size() >= 2) {
                item_order_address_root2.setVisibility(View.VISIBLE);

                mOrderAddress = mAddressList.get(1);

                int indexFrom2 = mOrderAddress.getStart_total_address().lastIndexOf(mOrderAddress.getStart_address());
                loading_address_area2.setText(indexFrom2 > 0 ?
                        mOrderAddress.getStart_total_address().substring(0, indexFrom2) :
                        mOrderAddress.getStart_total_address());

                int indexTo2 = mOrderAddress.getEnd_total_address().lastIndexOf(mOrderAddress.getEnd_address());
                destination_address_area2.setText(indexTo2 > 0 ?
                        mOrderAddress.getEnd_total_address().substring(0, indexTo2) :
                        mOrderAddress.getEnd_total_address());

                //预估公里数	mileage
                distance2.setText("" + CommonUtils.kilometreRetain(mOrderAddress.getMileage()));
            }

            if (mAddressList.size() >= 3) {
                item_order_address_root3.setVisibility(View.VISIBLE);

                mOrderAddress = mAddressList.get(2);

                int indexFrom2 = mOrderAddress.getStart_total_address().lastIndexOf(mOrderAddress.getStart_address());
                loading_address_area3.setText(indexFrom2 > 0 ?
                        mOrderAddress.getStart_total_address().substring(0, indexFrom2) :
                        mOrderAddress.getStart_total_address());

                int indexTo2 = mOrderAddress.getEnd_total_address().lastIndexOf(mOrderAddress.getEnd_address());
                destination_address_area3.setText(indexTo2 > 0 ?
                        mOrderAddress.getEnd_total_address().substring(0, indexTo2) :
                        mOrderAddress.getEnd_total_address());

                //预估公里数	mileage
                distance3.setText("" + CommonUtils.kilometreRetain(mOrderAddress.getMileage()));
            }

            // Only the first name of a comma-separated goods list is shown, e.g. "coal,ore" shows
            // "coal".
            if (orderData.getSplicing_goods_name().contains(",")) {
                goodsType.setText("" + orderData.getSplicing_goods_name().split(",")[0]);
            } else {
                goodsType.setText("" + orderData.getSplicing_goods_name());
            }


            // 统配
            if (source_type == 4) {
                // source_type 4 labels amounts as boxes; other orders label the total by
                // carrier_mode, vehicles for 0 and tons otherwise.
                allTip.setText("总箱量");
                restTip.setText("待分派");
            } else {
                //选车
                String allTail = orderData.getCarrier_mode() == 0 ? "总车数" : "总吨数";
                allTip.setText(allTail);

                String restTail = "待分派";
                restTip.setText(restTail);
            }

            // 待分派数 = total_amount - dispatch_amount - void_amount
            float restValue = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
            // Clamped so the shown rest is never negative: total 10, dispatched 7 and voided 4
            // give -1, shown as 0.
            restValue = restValue < 0 ? 0 : restValue;
            // Vehicle and box counts are truncated to int, e.g. 2.6 shows as 2; tons go through
            // tonnageRetain.
            if (source_type == 4) {
                all.setText(orderData.getContainer_type());
                rest.setText((int) restValue + "箱");
            } else {
                if (orderData.getCarrier_mode() == 0) {
                    all.setText((int) orderData.getTotal_amount() + "车");
                    rest.setText((int) restValue + "车");
                } else {
                    all.setText(CommonUtils.tonnageRetain(orderData.getTotal_amount()) + "吨");
                    rest.setText(CommonUtils.tonnageRetain(restValue) + "吨");
                }
            }
            time_tip.setText("最晚到厂时间:");
            time.setText(orderData.getArrive_time() + "");
            time_tip.setVisibility(View.GONE);
            time.setVisibility(View.GONE);


            TextView btnAddAssignOrder = (TextView) helper.getView(R.id.btnAddAssignOrder);
            TextView btnSeeAssignOrder = (TextView) helper.getView(R.id.btnSeeAssignOrder);
            // Final copy of the clamped rest for the click handlers; it is cast to int when passed
            // on, so 2.5 becomes 2.
            final float needDispatch = restValue;
            // Both assignment handlers ignore taps in manage mode, and each has its own
            // double-request key.
            helper.setOnClickListener(R.id.btnAddAssignOrder, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 快速双重请求拦截
                     */
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnAddAssignOrder)) {
                        return;
                    }
                    if (!isCheckable) {
                        mIntent = new Intent(mContext, AddAssignOrderActivity.class);
                        mIntent.putExtra("order_id", (orderData.getId()));
                        mIntent.putExtra("needDispatch", (int) needDispatch);
                        startActivityForResult(mIntent, REQ_ASSIGN_ORDER);
                    }
                }
            });

            helper.setOnClickListener(R.id.btnSeeAssignOrder, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 快速双重请求拦截
                     */
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSeeAssignOrder)) {
                        return;
                    }
                    if (!isCheckable) {
                        mIntent = new Intent(mContext, AssignOrderListActivity.class);
                        mIntent.putExtra("order_id", (orderData.getId()));
                        startActivity(mIntent);
                    }
                }
            });


            btnAddAssignOrder.setVisibility(View.GONE);
            btnSeeAssignOrder.setVisibility(View.GONE);

            TextView btnMore = (TextView) helper.getView(R.id.btnMore);

            // Carrier change is allowed only for orders that are not source_type 4 and have
            // nothing dispatched and nothing voided; e.g. dispatch_amount 1 disables it.
            final boolean canModifyCarrier = !((orderData.getSource_type() == 4) ||
                    (orderData.getDispatch_amount() != 0) ||
                    (orderData.getVoid_amount() != 0));

            // Shown when at least one of the three actions is allowed; the sheet receives the same
            // three flags.
            btnMore.setVisibility((canModifyCarrier || hasAddAssignAuthority || hasAssignmentListAuthority) ? View.VISIBLE : View.GONE);
            helper.setOnClickListener(R.id.btnMore, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /**
                     * 快速双重请求拦截
                     */
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnMore)) {
                        return;
                    }
                    if (!isCheckable) {
                        showMoreDialog(canModifyCarrier, hasAddAssignAuthority, hasAssignmentListAuthority, orderData.getId(), (int) needDispatch);
                    }
                }
            });

            // Dispatch shows for state 0 or 1 orders that still have something to dispatch and are
            // not batch orders.
            boolean disViewVisible = ((orderData.getState() == 0 || orderData.getState() == 1) && (restValue > 0)) && (orderData.getIs_batch_order() != 1);
            operateBtn.setVisibility(disViewVisible ? View.VISIBLE : View.GONE);
            operateBtn.setText("调度");

            // Hidden by default on each bind. State 1 shows only once nothing is left to dispatch,
            // since the dispatch button covers the other case; 3, 4 and 5 always show, and 0 sets
            // the text but keeps the label hidden.
            state.setVisibility(View.GONE);
            switch (orderData.getState()) {
                case 0:
                    state.setText("待确认");
                    break;
                case 1:
                    state.setText("已接单");
                    state.setVisibility(restValue > 0 ? View.GONE : View.VISIBLE);
                    break;
                case 3:
                    state.setText("已完成");
                    state.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    state.setText("已作废");
                    state.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    state.setText("超时作废");
                    state.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            lineFooterLayout.setVisibility(View.GONE);
            // Accept and reject show only for state 0 orders of release_type 2 or 6; the release
            // type is sent with the request to pick the endpoint.
            if ((orderData.getRelease_type() == 2 || orderData.getRelease_type() == 6) && orderData.getState() == 0) {///线路货源
                lineFooterLayout.setVisibility(View.VISIBLE);
            }

            btnUnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Per-button double-click guard, on top of the per-code request guard in
                    // doRequest.
                    if (ButtonUtils.isFastDoubleClick(R.id.btnUnAgree)) {
                        return;
                    }
                    doRequest(1912, orderData.getId(), orderData.getRelease_type());
                }
            });
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick(R.id.btnAgree)) {
                        return;
                    }
                    doRequest(1911, orderData.getId(), orderData.getRelease_type());
                }
            });

            isTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtils.isFastDoubleClick(R.id.isTop)) {
                        return;
                    }
                    if (!isCheckable) {
                        // Sends 2 when the order is pinned and 1 otherwise; the list reloads after
                        // a 200 reply.
                        int type = orderData.getSort_type() == 1 ? 2 : 1;
                        doRequest(2105, orderData.getId(), type);
                    }
                }
            });


            operateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In manage mode a tap toggles the check flag: checking must pass the
                    // combined-dispatch rule, while unchecking always succeeds. Outside manage
                    // mode the tap opens the detail page.
                    if (isCheckable) {//是否可以操作
                        if (!orderData.isCheck()) {
                            int release_type = orderData.getRelease_type();
                            float rest = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
                            // Combined-dispatch rule: release_type 0, 1 or 3, carrier_mode 0,
                            // valuation_method 0, difference_mode not 3, advance_switch not 1,
                            // ph_group_id 0, is_zczy_order not 2, not a batch order, and rest
                            // above 0. The row root and select-all repeat this test, so any change
                            // must be made in all three places.
                            if ((release_type == 0 || release_type == 1 || release_type == 3)
                                    && orderData.getCarrier_mode() == 0
                                    && orderData.getValuation_method() == 0
                                    && (orderData.getDifference_mode() != 3)
                                    && (orderData.getAdvance_switch() != 1)
                                    && (orderData.getPh_group_id() == 0)
                                    && (orderData.getIs_zczy_order() != 2)
                                    && (orderData.getIs_batch_order() != 1)
                                    && (rest > 0)) {
                                orderData.setCheck(true);
                                // Writes the order back at its bound position and redraws that
                                // row, so the check box updates.
                                mAdapterCheck.setData(position, orderData);
                            } else {
                                ToastUtils.show(mContext, "该订单不能拼单调度", 1000);
                            }
                        } else {
                            orderData.setCheck(false);
                            mAdapterCheck.setData(position, orderData);
                        }
                    } else {
                        goToDetail(orderData);
                    }
                }
            });


            // The whole row behaves like the dispatch button: it toggles the check in manage mode
            // and opens the detail page otherwise.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isCheckable) {//是否可以操作
                        if (!orderData.isCheck()) {
                            int release_type = orderData.getRelease_type();
                            float rest = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
                            if ((release_type == 0 || release_type == 1 || release_type == 3)
                                    && orderData.getCarrier_mode() == 0
                                    && orderData.getValuation_method() == 0
                                    && (orderData.getDifference_mode() != 3)
                                    && (orderData.getAdvance_switch() != 1)
                                    && (orderData.getPh_group_id() == 0)
                                    && (orderData.getIs_zczy_order() != 2)
                                    && (orderData.getIs_batch_order() != 1)
                                    && (rest > 0)) {
                                orderData.setCheck(true);
                                mAdapterCheck.setData(position, orderData);
                            } else {
                                ToastUtils.show(mContext, "该订单不能拼单调度", 1000);
                            }
                        } else {
                            orderData.setCheck(false);
                            mAdapterCheck.setData(position, orderData);
                        }
                    } else {
                        goToDetail(orderData);
                    }
                }
            });
        }
    };

    //支付宝支付结果
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what 1 are read, and obj must be the payment result map. Status
            // "9000" shows success and posts event 600, which reloads the list; "8000" shows the
            // pending message; any other status shows failure.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(getActivity(), "支付成功", 1000);
                    EventBus.getDefault().post(new MessageEvent(600));
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtils.show(mContext, "支付结果确认中", 1000);
                } else {
                    ToastUtils.show(mContext, "支付失败", 1000);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // onResume starts and onPause ends the analytics page, both under the same TAG.
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any progress dialog left by an unfinished list request when leaving the page.
        disDialog();
    }

    public void goPayDialog() {
        new AlertView("温馨提示", "您还有未支付的单子，\n请先支付后再调度", null, null, new String[]{"取消", "去支付"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The second button opens the payment records; the first only closes the alert.
                if (position == 1) {
                    mIntent = new Intent(mContext, PaymentRecordNewActivity.class);
                    startActivity(mIntent);
                }
            }
        }).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == REQ_ASSIGN) {
            //全部分派回调
            offset = 0;
            doRequest(2101);

            // data must be non-null on this path. The payment detail opens only when payId and
            // amount are both present and amount parses above zero; a non-numeric amount makes
            // parseFloat throw NumberFormatException.
            String payId = data.getStringExtra("payId");
            String amount = data.getStringExtra("amount");

            if (!StringUtils.isEmpty(payId) && !StringUtils.isEmpty(amount) && Float.parseFloat(amount) > 0) {
                mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                mIntent.putExtra("tpo_id", payId + "");
                startActivity(mIntent);
            }
        }

        if (resultCode == 200 && requestCode == REQ_ASSIGN_ORDER) {
            //生成分派单后返回刷新
            offset = 0;
            doRequest(2101);

        }

        if (resultCode == 200 && requestCode == REQ_MODIFY_CARRIER) {
            //修改承运人后返回刷新
            offset = 0;
            doRequest(2101);

        }
    }

    @OnClick({R.id.btnAllAssign, R.id.btnCheckAll, R.id.btnUnCheckAll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAllAssign:
                // Rebuilds the selection from the current check flags; request 2501 then decides
                // in onSuccess whether to show the pay prompt or open the combined-assignment
                // screen.
                mAssignList.clear();
                for (OrderData orderData : mOrderList) {
                    if (orderData.isCheck()) {
                        mAssignList.add(orderData);
                    }
                }

                if (mAssignList.size() > 0) {
                    doRequest(2501);
                } else {
                    ToastUtils.show(mContext, "请选择订单", 1000);
                }

                break;
            case R.id.btnCheckAll:
                // Select-all uses the same rule as tapping a row, so it skips orders that a single
                // tap would refuse with a toast.
                if (mOrderList.size() > 0) {
                    for (int i = 0; i < mOrderList.size(); i++) {

                        OrderData orderData = mOrderList.get(i);
                        int release_type = orderData.getRelease_type();
                        float rest = orderData.getTotal_amount() - orderData.getDispatch_amount() - orderData.getVoid_amount();
                        if ((release_type == 0 || release_type == 1 || release_type == 3)
                                && orderData.getCarrier_mode() == 0
                                && orderData.getValuation_method() == 0
                                && (orderData.getDifference_mode() != 3)
                                && (orderData.getAdvance_switch() != 1)
                                && (orderData.getPh_group_id() == 0)
                                && (orderData.getIs_zczy_order() != 2)
                                && (orderData.getIs_batch_order() != 1)
                                && (rest > 0)) {
                            mOrderList.get(i).setCheck(true);
                        }
                    }
                    // Redraws all rows once, after the loop.
                    if (mAdapterCheck != null) {
                        mAdapterCheck.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btnUnCheckAll:
                // Clears every check flag with no eligibility test.
                if (mOrderList.size() > 0) {
                    for (int i = 0; i < mOrderList.size(); i++) {
                        mOrderList.get(i).setCheck(false);
                    }
                    if (mAdapterCheck != null) {
                        mAdapterCheck.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shared callback for every request; each case matches the code doRequest sent. Each case
     * reads state, treats 200 as success, and shows the server's msg for any other state.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                case 2101://货源列表
                    // Progress and the refresh indicators end before parsing, so they stop even
                    // when the reply fails to parse.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "orderListSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        // datas and total are read before state, so a reply without them goes to
                        // the catch and is only logged.
                        JSONObject datas = object.getJSONObject("datas");
                        int state = object.getInt("state");
                        int total = datas.getInt("total");

                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);

                        if (state == 200) {//成功
                            ArrayList<OrderData> OnClickables = new ArrayList<>();
                            // With limit 10 and total 25: the first page (offset 0) replaces the
                            // rows, leaves load-more on, and sets offset to 10; the second appends
                            // and sets 20; the third finds 25 not above 30, appends, turns
                            // load-more off, and sets 30. A total of 0 clears the list and turns
                            // load-more off.
                            if (total == 0) {
                                mOrderList.clear();
                                mAdapterCheck.setNewData(mOrderList);
                                mAdapterCheck.loadMoreComplete();
                                mAdapterCheck.loadMoreEnd();
                                mAdapterCheck.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapterCheck.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0) {
                                    mOrderList.clear();
                                }
                                String rows = datas.getJSONArray("rows").toString();
                                OnClickables = JsonUtil.getListBean(rows, OrderData.class);

                                // offset 0 means a refresh, so the rows replace the list; any
                                // later page is appended.
                                if (offset == 0) {
                                    mOrderList.addAll(OnClickables);
                                    mAdapterCheck.replaceData(OnClickables);
                                } else {
                                    mAdapterCheck.addData(OnClickables);
                                }
                                mAdapterCheck.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapterCheck.notifyDataSetChanged();
                                // Advanced only after a successful page, so a failed load-more
                                // retries the same offset.
                                offset = offset + limit;
                            } else {
                                // This page reaches the end: its rows are kept, and load-more
                                // stays off until a later reply with more rows turns it back on.
                                if (offset == 0) {
                                    mOrderList.clear();
                                }
                                String rows = datas.getJSONArray("rows").toString();
                                OnClickables = JsonUtil.getListBean(rows, OrderData.class);

                                if (offset == 0) {
                                    mOrderList.addAll(OnClickables);
                                    mAdapterCheck.replaceData(OnClickables);
                                } else {
                                    mAdapterCheck.addData(OnClickables);
                                }

                                mAdapterCheck.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapterCheck.loadMoreEnd();
                                mAdapterCheck.notifyDataSetChanged();
                                offset = offset + limit;
                            }
                        } else {
                            //请求异常

                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "orderList exception=" + e.getMessage());
                    }
                    break;
                case 1911://确定接单
                    BLogUtils.e(TAG, "lineReceiptSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        int state = object.getInt("state");
                        // Success shows a toast and reloads the list from the first page.
                        if (state == 200) {//成功,刷新
                            ToastUtils.show(mContext, "接收成功", 1000);
                            offset = 0;
                            doRequest(2101);
                        } else {
                            //请求异常
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReceipt exception=" + e.getMessage());
                    }
                    break;
                case 1912://拒绝
                    BLogUtils.e(TAG, "lineRejectSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        int state = object.getInt("state");
                        if (state == 200) {//成功,刷新
                            ToastUtils.show(mContext, "拒绝成功!", 1000);
                            offset = 0;
                            doRequest(2101);
                        } else {
                            //请求异常
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;
                case 2105://置顶
                    BLogUtils.e(TAG, "orderTopSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        int state = object.getInt("state");
                        if (state == 200) {//成功,刷新
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                            offset = 0;
                            doRequest(2101);
                        } else {
                            //请求异常
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "lineReject exception=" + e.getMessage());
                    }
                    break;

                // doRequest here sends no 1202 request. On success this case saves the login
                // reply; a msg containing TimeOut gets the connection-timeout toast.
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        int state = object.getInt("state");
                        if (state == 200) {//成功
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            //请求异常
                            String result = object.getString("msg");
                            if (result.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                case 2501://未支付的调度单
                    BLogUtils.e(TAG, "paymentRecordListSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        int state = object.getInt("state");
                        if (state == 200) {//成功
                            JSONObject datas = object.getJSONObject("datas");
                            int total = datas.getInt("total");

                            // Any unpaid bill blocks combined dispatch with the pay prompt. With
                            // none, the selected orders go to the combined-assignment screen,
                            // whose result returns as REQ_ASSIGN.
                            if (total > 0) {
                                goPayDialog();
                            } else {
                                mIntent = new Intent(mContext, AddAssignAllActivity.class);
                                mIntent.putExtra("mOrderList", mAssignList);
                                startActivityForResult(mIntent, REQ_ASSIGN);
                            }
                        } else {
                            //请求异常
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecordList exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errCode, int id) {
            // Every failure stops the refresh indicators and the progress dialog, then
            // UserLoginUtil.dealWithError handles the error using this same callback.
            super.onError(requestCode, errCode, id);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errCode == null ? "" : errCode.toString()) + ",requestCode=" + requestCode + "errorCode," + id);

            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errCode, id, httpCallBack);
        }
    };

}
