/*
 * Lists the user's dispatch orders in dispatch state 10, page by page with pull-to-refresh and
 * load-more, reading its filter and search values from the hosting AssignActivity, and offers
 * actions on each order such as pinning, advance-payment requests, QR codes, car and driver
 * changes, map navigation and payment lookups. Every server call is built in doRequest under an
 * int type code and answered in the shared httpCallBack, whose onSuccess switches on the same
 * code. Handlers that act on one order first store it in currentDispatchData or dispatchId so that
 * the later request and its reply can find it. Paging state lives in offset and limit: reloads set
 * offset to 0 before requesting 2201, and each page with a nonzero total moves it forward by
 * limit. convertToMultiData flattens the server rows into six row types, which MultiRecycleAdapter
 * draws.
 */
package com.dorbelia.tma.tjyf.myhome.assignlist;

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

import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.MapUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.UnloadInstructionActivity;
import com.dorbelia.tma.tjyf.WebViewActivity;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.advancefreight.AdvanceFreightActivity;
import com.dorbelia.tma.tjyf.myhome.advancefreight.AdvanceScheduleActivity;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.AssignData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchAddressData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.DispatchData;
import com.dorbelia.tma.tjyf.myhome.assignlist.entity.MultiAssignItemData;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.ZczyChangeCarDriverActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.ZczyQrCodeActivity;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.entity.ZcOrCodeData;
import com.dorbelia.tma.tjyf.mymine.carlist.CarListActivity;
import com.dorbelia.tma.tjyf.mymine.payrecord.PaymentRecordData;
import com.dorbelia.tma.tjyf.mymine.payrecord.newversion.PayRecordDetailNewActivity;
import com.dorbelia.tma.tjyf.newmine.safety.SafetyTipActivity;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.dorbelia.tma.tjyf.utils.alipay.PayResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * mContext stays null until initParameters runs, and setUserVisibleHint, onStart and the 2201
 * request all check it, so no list request goes out before setup. Most screen-level state here
 * (paging, the order being acted on, payment info, the map target) lives in plain fields that the
 * click handlers, request builders and reply handlers read and write in turn.
 */
public class AssignUnPayFragment extends BaseFragment {

    /**
     * Serves both as the log tag and as the page name passed to the analytics calls in onResume
     * and onPause, so renaming it also changes the reported page name.
     */
    private final String TAG = "AssignUnPayFragment";

    private Context mContext;
    private Intent mIntent;
    private MultiRecycleAdapter mAdapter;
    /**
     * Index of the first row to ask for in the next 2201 request. Reloads set it to 0, and the
     * 2201 reply adds limit after each page with a nonzero total, so load-more continues from
     * where the last page ended.
     */
    private int offset = 0;//分页算法
    /**
     * Page size sent with every 2201 request. The reply also compares total against offset + limit
     * to decide whether more pages remain.
     */
    private int limit = 10;//分页算法
    /**
     * Shared by most tip and confirm dialogs. Their click listeners dismiss the dialog through
     * this field, so it must point at the dialog that is on screen. Several show methods return
     * early while it is showing, so a second dialog does not stack on the first.
     */
    AlertView alertView;

    private Unbinder unbinder;
    /**
     * Throttle key passed to DataReqInterceptUtils.isFastDoubleRequest for the list request, kept
     * apart from the other request codes so list reloads have their own throttle.
     */
    private final int ASSIGN_SEARCH_INTERCEPT = 40004;
    /**
     * Request code for ZczyChangeCarDriverActivity. onActivityResult reloads the list when that
     * screen returns result code 200.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22224;
    /**
     * Request code for the safety-signing screen opened before a QR code is fetched. A result of
     * 200 makes onActivityResult reload the list and then request the QR code for
     * currentDispatchData.
     */
    private final int REQ_SEE_ORCODE = 33336;

    private TextView emptyTip;
    /**
     * Inflated once in addEmptyView and handed to the adapter, which shows it when there are no
     * rows, for example after a reply with total 0.
     */
    private View emptyView;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * Row list passed to the adapter's constructor. The first page of a 2201 reply clears and
     * refills it, and a reply with total 0 clears it and sets it as the adapter's data.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<>();

    /**
     * The order a pending action refers to. Click handlers set it before calling doRequest with
     * 2214, 2325 or 2226, before showing the revoke dialog, and before signing. The request
     * builders, toAdvanceMoneyActivity, toAdvanceFreightActivity and the REQ_SEE_ORCODE result
     * read it back, so a later click on another row replaces it.
     */
    private DispatchData currentDispatchData = new DispatchData();//标记当前被操作data
    /**
     * Id string set in goToDetail and sent by the 2226 payment-info request. The 2504 request
     * reads the same field.
     */
    private String dispatchId = "";

    //支付相关
    private int if_payment_code = 0;//0不需要   1调度单支付   2微信网站已经支付，app无法支付
    /**
     * Contact name from the 2226 reply, appended to the unpaid tip shown when if_payment_code is
     * 2. It is reset to empty on each successful 2226 reply.
     */
    private String payment_real_name = "";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(2201);
        }
    }

    //EventBus接收消息后调用
    public void onEvent(MessageEvent event) {
        int type = event.getType();
        switch (type) {
            case 301:
                offset = 0;
                doRequest(2201);
                break;
            case 302:
                offset = 0;
                doRequest(2201);
                break;
            case 600:
                offset = 0;
                doRequest(2201);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
//        注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mContext != null) {
            if (this.getUserVisibleHint()) {
                offset = 0;
                doRequest(2201);
            }
        }
    }

    /**
     * Address label passed to the map apps in showMapDialog. It must be set before the 2206
     * geocode request, because the reply only stores the coordinates and then opens the map
     * dialog.
     */
    private String mapAddress = "";

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        View view = inject(R.layout.fragment_common_listview_layout);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * Builds the list. mAdapter must exist before addEmptyView, which hands it the empty view.
     * Refresh resets offset to 0, while load-more keeps the offset that the previous reply already
     * moved forward, so both gestures go through the same 2201 request.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);//设置动画
        addEmptyView();
        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止内容的所有手势
        swipeLayout.setDisableContentWhenLoading(true);//加载更多的时候禁止内容的所有手势

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0; //下拉刷新 从第0条开始
                doRequest(2201);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No reset here: offset already points past the rows shown, for example 10 after a
                // first page of 10.
                doRequest(2201);
            }
        });
    }

    /**
     * Fills the whole list area when empty. It is inflated with a null parent, so the layout
     * params are set by hand to MATCH_PARENT in both directions.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);

        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);

        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        //取消EventBus 注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int clickabled) {
    }

    //网络请求
    @Override
    public void doRequest(int type, Object... params) {
        Map<String, Object> headValues = new HashMap<>();
        Map<String, Object> bodyValues = new HashMap<>();
        ArrayList<String> uploads = new ArrayList<String>();

        String json;

        switch (type) {
            case 2201://页签   进行中
                // The list request needs a context and a visible page. When the page is hidden or
                // the call is throttled, the refresh and load-more animations are still ended so
                // the spinner does not keep running with no request behind it.
                if (mContext == null) {
                    return;
                }
                if (!getUserVisibleHint()) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // Drops a repeat of the list request within the throttle window, for example a
                // refresh and a visibility change firing together.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                //按条件查询的参数
                bodyValues.put("sort", "sort_time");//排序字段
                bodyValues.put("order", "desc");//排序方式
                // offset and limit select the page, for example offset 20 with limit 10 asks for
                // rows 21 to 30 in sort_time descending order.
                bodyValues.put("offset", offset);//开始
                bodyValues.put("limit", limit);//结束
                //页签状态
                bodyValues.put("dispatch_state", 10);
                //是否安单标识
                int stateOption = ((AssignActivity) getActivity()).stateOption;
                if (stateOption == 1) {
                    bodyValues.put("if_invoice", "1");
                } else if (stateOption == 2) {
                    bodyValues.put("if_invoice", "0");
                }
                //搜索
                int assignStateOption = ((AssignActivity) getActivity()).assignStateOption;
                // assignStateOption picks the search field. 0 sends the search box text as plate,
                // 1 sends the same text as dispatch_serial_number, and 2 sends the date range. Any
                // other value sends no search field.
                if (assignStateOption == 0) {
                    bodyValues.put("plate", ((AssignActivity) getActivity()).plateSearch.getText().toString());
                } else if (assignStateOption == 1) {
                    bodyValues.put("dispatch_serial_number", ((AssignActivity) getActivity()).plateSearch.getText().toString());
                } else if (assignStateOption == 2) {
                    // Each date that is present is widened to a full day, so a date D becomes "D
                    // 00:00:00" as the start and "D 23:59:59" as the end. An empty box is left
                    // out, leaving that side of the range open.
                    String startTime = ((AssignActivity) getActivity()).addTimeFrom.getText().toString();
                    String endTime = ((AssignActivity) getActivity()).addTimeTo.getText().toString();
                    if (!StringUtils.isEmpty(startTime)) {
                        bodyValues.put("start_add_time", startTime + " 00:00:00");
                    }
                    if (!StringUtils.isEmpty(endTime)) {
                        bodyValues.put("end_add_time", endTime + " 23:59:59");
                    }
                }
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "assignListJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/dispatch/listForApp.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            case 2214:
                // Checks the advance-payment rule for currentDispatchData before the apply screen
                // opens. A successful reply calls toAdvanceMoneyActivity.
                if (DataReqInterceptUtils.isFastDoubleRequest(2214)) {
                    return;
                }
                showDialog();
                //拼接json开始
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("id", currentDispatchData.getId() + "");
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "checkRuleJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/prepaid/checkRule.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // Uses the id and serial number of currentDispatchData, which the revoke button stores
            // before showRevokeAdvanceDialog sends this request.
            case 2223://撤回垫资申请
                if (DataReqInterceptUtils.isFastDoubleRequest(2223)) {
                    return;
                }
                showDialog();
                //拼接json开始
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("id", currentDispatchData.getId() + "");
                bodyValues.put("serial_number", currentDispatchData.getSerial_number());
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "revokeAdvanceJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/prepaid/withdraw.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // No throttle check here. goToDetail sets dispatchId and currentDispatchData just
            // before calling, and the reply decides whether the payment screen or a tip is shown.
            case 2226://获取调度单收款单位
                showDialog();
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("dispatch_id", dispatchId + "");
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/dispatch/getDispatchPayInfo.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // Asks whether the prepaid-freight information is complete and approved for
            // currentDispatchData. A successful reply opens AdvanceFreightActivity.
            case 2325://判断垫付运费信息是否完整、审核状态
                showDialog();
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("dispatch_id", currentDispatchData.getId() + "");
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // Both codes share one request and one reply handler. params[0] must be the business
            // number, which showPayDialog passes as the order id. No progress dialog is shown and
            // no throttle is checked, and pay_status 0 limits the result to unpaid records.
            case 2502:
            case 2503://支付记录
                //拼接json开始
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("pay_status", 0);//查询未支付的
                bodyValues.put("business_number", params[0]);
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "paymentRecordListJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/pay/operation/carrierDispatchPayList.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // Sends dispatchId, which goToDetail sets, and the reply reloads the list whatever
            // state comes back.
            case 2504://更新支付状态
                showDialog();
                //拼接json开始
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("dispatchId", dispatchId);
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "updatePayOrderJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/pay/operation/setUpdateTPayOrder.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // Throttled with an explicit 1000 ms window. params[0] is the plate, converted to text
            // by appending an empty string.
            case 16021:
                if (DataReqInterceptUtils.isFastDoubleRequest(16021, 1000L)) {
                    return;
                }
                showDialog();
                //拼接json开始
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("plate", params[0] + "");
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "carListJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/spare/ifUsufructAudit.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // params[0] must be a String order id and params[1] an int: 1 pins the order and 2
            // unpins it. The footer's isTop button computes that flag from sort_type.
            case 2207://置顶
                if (DataReqInterceptUtils.isFastDoubleRequest(2207)) {
                    return;
                }
                //拼接json开始
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("id", (String) params[0]);
                bodyValues.put("type", (int) params[1]);//1置顶  2取消置顶
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "assignTopJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/dispatch/updateSortTime.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // A plain GET to the AMap geocode service, with no token, device fields or progress
            // dialog. The address is appended to the query string as given, and the reply handler
            // reads only the first geocode result.
            case 2206://把地址转换为经纬度
                BLogUtils.e(TAG, "sendCoordinate2206" + params[0]);
                new OkHttpUtils().getJson(type + "",
                        "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address="
                                + (String) params[0],
                        type, httpCallBack);
                break;
            // params[0] is the dispatch id as a String. The reply opens the QR screen on success
            // and reloads the list either way.
            case 1414://获取二维码数据
                if (DataReqInterceptUtils.isFastDoubleRequest(1414)) {
                    return;
                }
                showDialog();
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("dispatch_id", (String) params[0]);
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/zczy/qrCode.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            // Asks the server to replace the car and driver on the dispatch given in params[0]. A
            // successful reply reloads the list.
            case 1415://更换车辆司机
                if (DataReqInterceptUtils.isFastDoubleRequest(1415)) {
                    return;
                }
                showDialog();
                bodyValues.put("token", SPUtils.get(mContext, "token", ""));
                bodyValues.put("deviceId", CommonUtils.getUUID(mContext));
                bodyValues.put("dispatch_id", (String) params[0]);
                bodyValues.put("yywl_type", "logistics");
                bodyValues.put("yywl_source", "android");
                bodyValues.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(bodyValues);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + json);
                new OkHttpUtils().postFormContext(type + "",
                        "https://www.freight.example/api/zczy/replaceCarDriver.htm", bodyValues, uploads, type, httpCallBack, mContext, getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * One callback serves every request, so each reply is routed by the same type code that
     * doRequest used. Replies are parsed as JSON where state 200 means success, and parse errors
     * are only logged, so a malformed reply leaves the screen as it was apart from the ended
     * spinner and animations.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int type, String json) {
            switch (type) {
                // On state 200 the whole reply is stored through UserLoginUtil.saveLoginInfo. Any
                // other state shows the server message, or a fixed timeout message when that
                // message contains "TimeOut".
                case 1202://登录成功
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        final JSONObject object = new JSONObject(json);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // The dialog and both animations are ended before parsing, so a failed parse does
                // not leave them running. total and state are both read before state is checked.
                case 2201://运单 进行中的数据
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + json.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject;
                        JSONObject object = new JSONObject(json);
                        jsonObject = object.getJSONObject("datas");
                        int state = object.getInt("state");//请求数据是否成功
                        int total = jsonObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            ArrayList<AssignData> arrayList = new ArrayList<>();
                            if (total != 0) {
                                // More rows remain when total exceeds the end of this page. Trace
                                // with total 25 and limit 10: offset 0 shows rows 1 to 10 and
                                // keeps load-more on, offset 10 shows rows 11 to 20, and at offset
                                // 20 the check 25 > 30 fails, so the else branch appends the last
                                // 5 and turns load-more off.
                                if (total > offset + limit) {//返回数据判断
                                    // A first page replaces everything: mList is cleared and
                                    // refilled, and the adapter gets a fresh conversion of the
                                    // same rows. Later pages go through addData so rows already on
                                    // screen stay.
                                    if (offset == 0) {//第一次加载数据 手动刷新控件
                                        mList.clear();
                                    }
                                    arrayList = (ArrayList<AssignData>) JsonUtil.getListBean(jsonObject.getJSONArray("rows")
                                            .toString(), AssignData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(arrayList));
                                        mAdapter.replaceData(convertToMultiDataList(arrayList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(arrayList));
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    // Moves the window forward only after a page has been added. A
                                    // failed request leaves offset unchanged, so the next
                                    // load-more asks for the same page again.
                                    offset += limit;
                                } else {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    arrayList = (ArrayList<AssignData>) JsonUtil.getListBean(jsonObject.getJSONArray("rows")
                                            .toString(), AssignData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(arrayList));
                                        mAdapter.replaceData(convertToMultiDataList(arrayList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(arrayList));
                                    }
                                    // Marks the end of the data and disables load-more both on the
                                    // adapter and on swipeLayout, so further pull-ups send no
                                    // request. offset still moves forward, and any reload sets it
                                    // back to 0.
                                    mAdapter.loadMoreEnd();
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    offset += limit;
                                }
                            } else {
                                // A total of 0 empties the list, which lets the adapter show the
                                // empty view, and turns load-more off. offset is not changed in
                                // this branch.
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignList exception=" + e.getMessage());
                    }
                    break;
                // On success the apply screen opens for currentDispatchData. Otherwise only the
                // server message is shown.
                case 2214:
                    BLogUtils.e(TAG, "checkRuleSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            toAdvanceMoneyActivity();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                    }
                    break;
                // The server message is shown on both outcomes. Only a success reloads the list
                // from the first page, so the revoked order's buttons are redrawn.
                case 2223:
                    BLogUtils.e(TAG, "revokeAdvanceSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "revokeAdvance exception=" + e.getMessage());
                    } finally {
                    }
                    break;
                // Both payment fields are reset before reading, so values from an earlier order
                // cannot carry over when obj or a key is missing or null. Code 1 goes on to the
                // payment-record lookup, code 2 shows the contact tip, and anything else tells the
                // user no payment is needed.
                case 2226://收款单位信息
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            if_payment_code = 0;
                            payment_real_name = "";
                            if (object.has("obj") && !object.isNull("obj")) {
                                JSONObject objObject = object.getJSONObject("obj");
                                if (objObject.has("if_payment_code") && !objObject.isNull("if_payment_code")) {
                                    if_payment_code = objObject.getInt("if_payment_code");
                                }
                                if (objObject.has("payment_real_name") && !objObject.isNull("payment_real_name")) {
                                    payment_real_name = objObject.getString("payment_real_name");
                                }
                            }
                            if (if_payment_code == 1) {//调度单支付
                                showPayDialog(currentDispatchData.getId());
                            } else if (if_payment_code == 2) {//微信网站已经支付，app无法支付
                                String str = "该调度单尚未支付\n请联系：" + payment_real_name;
                                showPayTip(str);
                            } else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + e.getMessage());
                    }
                    break;
                // A success opens AdvanceFreightActivity for currentDispatchData. Any other state
                // shows the server message.
                case 2325://垫付运费申请信息，判断是否可以进行垫资
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;
                // Opens the first unpaid record on PayRecordDetailNewActivity, using its id as
                // tpo_id. When no record comes back, the message depends on the if_payment_code
                // saved from the earlier 2226 reply: code 2 shows the contact tip with
                // payment_real_name, and codes 1, 0 and any other value show the "no payment
                // needed" toast.
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            JSONObject jsonObject;
                            jsonObject = object.getJSONObject("datas");
                            int total = jsonObject.getInt("total");
                            if (total > 0) {
                                ArrayList<PaymentRecordData> arrayList = new ArrayList<>();
                                arrayList = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(jsonObject.getJSONArray("rows")
                                        .toString(), PaymentRecordData.class);
                                if (arrayList != null && arrayList.size() > 0) {
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", arrayList.get(0).getId() + "");
                                    startActivity(mIntent);
                                } else {
                                    if (if_payment_code == 1) {//调度单支付
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    } else if (if_payment_code == 2) {//微信网站已经支付，app无法支付
                                        String str = "该调度单尚未支付\n请联系：" + payment_real_name;
                                        showPayTip(str);
                                    } else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }
                                }
                            } else {
                                if (if_payment_code == 1) {//调度单支付
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                } else if (if_payment_code == 2) {//微信网站已经支付，app无法支付
                                    String str = "该调度单尚未支付\n请联系：" + payment_real_name;
                                    showPayTip(str);
                                } else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + e.getMessage());
                    }
                    break;
                // Both outcomes reload the first page and then show the server message, so the
                // list picks up whatever pay state the server now holds.
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        } else {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    } finally {
                    }
                    break;
                // Roles 1, 2 and 3 count as individual users. car_owner_type 1 and 2 choose
                // between the two variants of showOwnerConfirmDialog. Type 3 asks individuals
                // whether they are the beneficiary and gives other roles the info-only dialog. Any
                // other type shows nothing.
                case 16021:
                    BLogUtils.e(TAG, "carListSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {//查询成功
                            int role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean isIndividual;
                            if (role_id == 1 ||
                                    role_id == 2 ||
                                    role_id == 3) {
                                isIndividual = true;
                            } else {
                                isIndividual = false;
                            }
                            JSONObject objObject = object.getJSONObject("datas");
                            int car_owner_type = objObject.getInt("car_owner_type");
                            String plate = objObject.getString("plate");
                            if (car_owner_type == 1) {
                                showOwnerConfirmDialog(true, plate);
                            } else if (car_owner_type == 2) {
                                showOwnerConfirmDialog(false, plate);
                            } else if (car_owner_type == 3) {
                                if (isIndividual) {
                                    showOwnerConfirmOneDialog(plate);
                                } else {
                                    showOwnerConfirmTwoDialog(false, plate);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    } finally {
                    }
                    break;
                // A success reloads from the first page, so the pinned order moves to its new sort
                // position. Failures only show the server message.
                case 2207://置顶/取消
                    BLogUtils.e(TAG, "assignTopSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "assignTop exception=" + e.getMessage());
                    } finally {
                    }
                    break;
                // The list is reloaded on both outcomes because fetching the code can change the
                // order's transfer state. On success the parsed ZcOrCodeData goes to
                // ZczyQrCodeActivity, and on failure the message appears in a dialog instead of a
                // toast.
                case 1414://查询/生成二维码
                    disDialog();
                    BLogUtils.e(TAG, "zczyOrCodeSuccess=" + json);
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            ZcOrCodeData codeData = new ZcOrCodeData();
                            codeData = (ZcOrCodeData) JsonUtil.jsonToBean(object.getJSONObject("datas").toString(), ZcOrCodeData.class);
                            mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                            mIntent.putExtra("codeData", codeData);
                            startActivity(mIntent);
                        } else {
                            showMsgTip(object.getString("msg") + "");
                        }
                        offset = 0;
                        doRequest(2201);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyOrCode exception=" + e.getMessage());
                    }
                    break;
                // Success reloads and toasts. A failure shows its message in a dialog with a
                // single confirm button.
                case 1415://更换车辆司机信息
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + json);
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + object.getString("msg"), 1500);
                        } else {
                            showMsgTip(object.getString("msg") + "");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;
                case 2206://高德获取经纬度
                    BLogUtils.e(TAG, "getCoordinateJson=" + json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // The location string holds longitude first and latitude second, so
                        // "116.40,39.90" becomes a point with latitude 39.90 and longitude 116.40.
                        // A location without a comma shows a failure toast instead of the map
                        // chooser.
                        String location = jsonObject.getJSONArray("geocodes").getJSONObject(0).getString("location");
                        String[] strings = location.split(",");
                        if (strings.length > 1) {
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(strings[1]), Double.parseDouble(strings[0]));
                            showMapDialog();
                        } else {
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int type, String errorInfo, int errorNum) {
            super.onError(type, errorInfo, errorNum);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorInfo == null ? "" : errorInfo.toString()) + ",requestCode="
                    + type + "errorCode," + errorNum);
            UserLoginUtil.dealWithError(getActivity(), mContext, type, errorInfo, errorNum, httpCallBack);
        }
    };

    /**
     * Confirm button index 1 asks the server to replace the car and driver for the given id. Index
     * 0 only closes the dialog.
     */
    private void showReplaceCarTip(String str, String id) {
        alertView = new AlertView("温馨提示", "" + str, null, null, new String[]{"取消", "替换人车"}, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1415, "" + id);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * A single-button dialog. The message is prefixed with an empty string, so a null message
     * shows as the text "null" instead of throwing.
     */
    private void showMsgTip(String str) {
        alertView = new AlertView("温馨提示", "" + str, null, null, new String[]{"我知道了"}, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    //取消滚动圈圈
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    //把列表数据拆分为多类型条目
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> list) {
        ArrayList<MultiAssignItemData> multiList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            multiList.addAll(convertToMultiData(list.get(i)));
        }
        return multiList;
    }

    //每个调度单依次拆为：标题、装卸货地、重量信息、司机信息、底部
    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData assignData) {
        ArrayList<MultiAssignItemData> multiList = new ArrayList<>();
        multiList.add(new MultiAssignItemData(0, assignData));
        List<DispatchData> disList = assignData.getDisList();
        for (int i = 0; i < disList.size(); i++) {
            multiList.add(new MultiAssignItemData(1, assignData, disList.get(i)));
            ArrayList<DispatchAddressData> dgList = (ArrayList<DispatchAddressData>) disList.get(i).getDgList();
            multiList.add(new MultiAssignItemData(2, assignData, disList.get(i), dgList.get(0)));
            multiList.add(new MultiAssignItemData(3, assignData, disList.get(i)));
            multiList.add(new MultiAssignItemData(4, assignData, disList.get(i)));
            multiList.add(new MultiAssignItemData(5, assignData, disList.get(i)));
        }
        return multiList;
    }

    /**
     * The layout for each type is registered in the constructor, and the type number stored in
     * each MultiAssignItemData picks the layout and the branch of convert that fills it.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiAssignItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiAssignItemData> data) {
            super(data);
            addItemType(0, R.layout.item_assign_header_layout);//头布局
            addItemType(1, R.layout.item_assign_title_layout);//调度信息
            addItemType(2, R.layout.item_assign_address_layout);//装卸货地
            addItemType(3, R.layout.item_assign_content_layout);//重量信息
            addItemType(4, R.layout.item_assign_driver_layout);//司机信息
            addItemType(5, R.layout.item_assign_footer_layout);//底部布局
        }

        @Override
        protected void convert(BaseViewHolder holder, MultiAssignItemData multiItem) {
            switch (holder.getItemViewType()) {
                case 0: {//头部
                    AssignData assignData = multiItem.getAssignData();
                    holder.setText(R.id.numberId, assignData.getSerial_number() + "");
                    break;
                }
                case 1: {
                    final AssignData assignData = multiItem.getAssignData();
                    final DispatchData dispatchData = multiItem.getDispatchData();
                    //所属保险
                    holder.setGone(R.id.insuranceImage, dispatchData.getIf_effect_insurance() == 1);
                    holder.setOnClickListener(R.id.insuranceImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Throttling is keyed by view id, so quick taps on this icon in any
                            // row count as one.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.insuranceImage)) {
                                return;
                            }
                            if (!StringUtils.isEmpty(dispatchData.getIns_file_epolicy_path())) {
                                goToElectronicPolicy(dispatchData.getIns_file_epolicy_path());
                            } else {
                                ToastUtils.show(mContext, "暂时无法查看", 1500);
                            }
                        }
                    });
                    //运单号
                    boolean isZczyOrder = false;
                    if (dispatchData.getIs_zczy_order() == 1) {
                        isZczyOrder = true;
                    }
                    holder.setGone(R.id.zczyLayout, isZczyOrder);
                    int zczy_state = dispatchData.getZczy_state();
                    // A transfer state of -1 shows "not synced" when there are no remarks and
                    // "sync failed" when remarks exist. Any other state shows the transfer order
                    // id, or "-" when it is empty.
                    holder.setText(R.id.zczy_order_id,
                            zczy_state == -1 ? StringUtils.isEmpty(dispatchData.getZczy_remarks()) ? "未同步" : "同步失败" :
                                    StringUtils.isEmpty(dispatchData.getZczy_order_id()) ? "-" : dispatchData.getZczy_order_id());
                    // The remarks link appears only when no transfer order id exists yet and
                    // remarks are present, which is the case the text above reports as a failed
                    // sync.
                    holder.setGone(R.id.zczyRemarks, StringUtils.isEmpty(dispatchData.getZczy_order_id())
                            && !StringUtils.isEmpty(dispatchData.getZczy_remarks()));
                    //查看未同步/同步失败的原因
                    holder.setOnClickListener(R.id.zczyRemarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyRemarks)) {
                                return;
                            }
                            showMsgTip(dispatchData.getZczy_remarks());
                        }
                    });
                    //转运订单状态
                    String[] zczyStateArr = new String[]{"未摘单", "已摘单", "已发货", "已收货", "已支付", "已作废"};
                    // Only states 0 to 5 have labels. Anything else, including -1, shows "-".
                    // State 5 is drawn in grey and all other states in red.
                    String zcStr = zczy_state >= 0 && zczy_state <= 5 ? zczyStateArr[zczy_state] : "-";
                    TextView tvZczyState = (TextView) holder.getView(R.id.zczyState);
                    tvZczyState.setText(zcStr);
                    tvZczyState.setTextColor(mContext.getResources()
                            .getColor(zczy_state == 5 ? R.color.word_black_99 : R.color.word_red_e16366));
                    //同步错误
                    holder.setGone(R.id.zczyStateError, dispatchData.getZczy_replace_state() == 1);
                    final String user_id = (String) SPUtils.get(mContext, "user_id", "");
                    final String driver_user_id = dispatchData.getDriver_user_id();
                    // The QR button appears for transfer states 0 and -1 unless the order itself
                    // is voided, which is state 5.
                    holder.setGone(R.id.btnQrCode, (zczy_state == 0 || zczy_state == -1)
                            && dispatchData.getState() != 5);
                    //收货审核状态
                    int zczy_receipt_check_state = dispatchData.getZczy_receipt_check_state();
                    String[] qrCodes = new String[]{"未审核", "异常", "审核通过"};
                    // The receipt-check label is filled only in transfer state 3 with a check
                    // state from 0 to 2. Every other combination shows "-".
                    holder.setText(R.id.zczy_receipt_check_state,
                            zczy_state == 3 && (zczy_receipt_check_state >= 0
                                    && zczy_receipt_check_state <= 2) ? qrCodes[zczy_receipt_check_state] : "-");
                    holder.setGone(R.id.zczy_receipt_check_remarks,
                            !StringUtils.isEmpty(dispatchData.getZczy_receipt_check_remarks()));

                    //生成二维码
                    holder.setOnClickListener(R.id.btnQrCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnQrCode)) {
                                return;
                            }
                            int freight_safety_notice = dispatchData.getFreight_safety_notice();//是否需要签署货运安全告知书 1 是
                            int handan_safety_responsibility_state = dispatchData.getHandan_safety_responsibility_state();//是否需要签署邯单押运安全责任书
                            // A driver who opens the QR code for his own order must first sign any
                            // pending safety form. The order is saved in currentDispatchData so
                            // that onActivityResult can request its QR code after signing returns
                            // 200. Anyone else, or a driver with nothing to sign, gets the QR
                            // request directly.
                            if (driver_user_id.equals(user_id)
                                    && (freight_safety_notice == 1
                                            || handan_safety_responsibility_state == 1)) {
                                //安全协议尚未签，则调用H5进行安全协议签署
                                currentDispatchData = dispatchData;
                                // The sign-off date is today's date in year-month-day form with
                                // Chinese unit characters, as required by the query string built
                                // in toSignSafetyTip.
                                String confirm_date = TimeUtils
                                        .parseTimeToString(new Date().getTime(), "yyyy年MM月dd日") + "";
                                toSignSafetyTip(freight_safety_notice == 1, handan_safety_responsibility_state
                                                == 1, true, dispatchData.getId(),
                                        dispatchData.getDriver_name(), dispatchData.getDriver_phone(),
                                        dispatchData.getPlate(), confirm_date, REQ_SEE_ORCODE);
                            } else {
                                //获取二维码
                                doRequest(1414, dispatchData.getId() + "");
                            }
                        }
                    });
                    //修改车辆和司机信息
                    holder.setOnClickListener(R.id.zczyStateError, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyStateError)) {
                                return;
                            }
                            mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                            mIntent.putExtra("plate", dispatchData.getZczy_plate());
                            mIntent.putExtra("driver_name", dispatchData.getZczy_driver_name());
                            mIntent.putExtra("driver_phone", dispatchData.getZczy_driver_phone());
                            mIntent.putExtra("dispatch_id", dispatchData.getId());
                            startActivityForResult(mIntent, TYPE_CHANGE_CAR_DRIVER);
                        }
                    });

                    //查看收货审核备注
                    holder.setOnClickListener(R.id.zczy_receipt_check_remarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczy_receipt_check_remarks)) {
                                return;
                            }
                            showMsgTip(dispatchData.getZczy_receipt_check_remarks());
                        }
                    });

                    //显示垫资
                    int if_prepaid = dispatchData.getIf_prepaid();
                    int state = dispatchData.getState();
                    // The advance badge shows for if_prepaid 2, 3 and 4, once the order state is
                    // at least 2 and not voided (5). Each of the three values picks its own
                    // background.
                    holder.setGone(R.id.canAdvance, (if_prepaid == 2 || if_prepaid == 3 || if_prepaid == 4) && state >= 2 && state != 5);
                    if (if_prepaid == 2) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_can);
                    } else if (if_prepaid == 3) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    } else if (if_prepaid == 4) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }
                    //编号
                    String reSearch = "";
                    // Supplementary orders get a suffix after the serial number.
                    if (dispatchData.getIf_supplement() == 1) {
                        reSearch = "(补货)";
                    }
                    holder.setText(R.id.dispatch_numberId, dispatchData.getSerial_number() + reSearch);
                    //开票
                    holder.setGone(R.id.billType, dispatchData.getShipping_if_invoice() == 1);
                    //锁单
                    holder.setGone(R.id.locking, dispatchData.getLocking() == 1);
                    //听抢类型
                    String[] robType = new String[]{"报", "抢", "排", "定", "标", "意", "留"};
                    // Release types 0 to 6 each map to a one-character tag. Values outside that
                    // range leave the tag as the layout or a recycled row left it.
                    if (dispatchData.getShipping_release_type() >= 0
                            && dispatchData.getShipping_release_type() <= 6) {
                        holder.setGone(R.id.robType, true);
                        holder.setText(R.id.robType, robType[dispatchData.getShipping_release_type()]);
                    }
                    //查看调度详情
                    holder.setOnClickListener(R.id.item_assign_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(multiItem.getDispatchData());

                        }
                    });

                    // A paid transfer order hides the status label entirely. The switch below
                    // still sets its text.
                    if (isZczyOrder && (zczy_state == 4 || state == 11)) {//已支付的转运单，不显示状态
                        holder.setGone(R.id.state, false);
                    } else {
                        holder.setGone(R.id.state, true);
                    }
                    //状态
                    switch (dispatchData.getState()) {
                        case 0://已调度
                            holder.setText(R.id.state, "已调度");
                            break;
                        case 2://已装货
                            holder.setText(R.id.state, "已装货");
                            break;
                        case 3://已送达
                            holder.setText(R.id.state, "已送达");
                            break;
                        case 4://已收货
                            holder.setText(R.id.state, "已收货");
                            break;
                        case 5://已作废
                            holder.setText(R.id.state, "已作废");
                            break;
                        case 10://待支付
                            holder.setText(R.id.state, "待支付");
                            break;
                        case 11://已支付
                            holder.setText(R.id.state, "已支付");
                            break;
                        case 20://待提现
                            holder.setText(R.id.state, "待提现");
                            break;
                        case 21://已提现
                            holder.setText(R.id.state, "已提现");
                            break;
                    }
                    int driver_confirm_state = dispatchData.getDriver_confirm_state();
                    // For state 0, a driver confirmation state of 1 or 2 replaces the generic
                    // status text. A refusal (2) also switches the label to grey on white in any
                    // order state.
                    if (dispatchData.getState() == 0) {
                        if (driver_confirm_state == 1) {//司机确认状态 1待确认 2 拒绝
                            holder.setText(R.id.state, "司机待接单");
                        } else if (driver_confirm_state == 2) {
                            holder.setText(R.id.state, "司机拒绝接单");
                        }
                    }
                    if (driver_confirm_state == 2) {
                        holder.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        holder.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }
                    break;
                }
                case 2: {//装卸货地
                    AssignData assignData = multiItem.getAssignData();
                    DispatchData dispatchData = multiItem.getDispatchData();
                    final DispatchAddressData dispatchAddressData = multiItem.getDispatchAddressData();
                    // Removes the detail part from the end of the full address to leave the area.
                    // With full "Province City Road 8" and detail "Road 8", the index is 14, so
                    // the label shows "Province City ". An index of 0 or -1, meaning the detail is
                    // the whole string or is not found, keeps the full address.
                    int start_total_addressIndex = dispatchAddressData.getStart_total_address().lastIndexOf
                            (dispatchAddressData.getStart_address());
                    String start_total_address = dispatchAddressData.getStart_total_address();
                    if (start_total_addressIndex > 0) {
                        start_total_address = dispatchAddressData.getStart_total_address().substring(0,
                                start_total_addressIndex);
                    }
                    holder.setText(R.id.loading_address_area, start_total_address);
                    int end_total_addressIndex = dispatchAddressData.getEnd_total_address().lastIndexOf
                            (dispatchAddressData.getEnd_address());
                    String end_total_address = dispatchAddressData.getEnd_total_address();
                    if (end_total_addressIndex > 0) {
                        end_total_address = dispatchAddressData.getEnd_total_address().substring(0,
                                end_total_addressIndex);
                    }
                    holder.setText(R.id.destination_address_area, end_total_address);
                    String distance = CommonUtils.kilometreRetain(dispatchAddressData.getMileage()) + "";
                    holder.setText(R.id.distance, distance);
                    //查看调度详情
                    holder.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(multiItem.getDispatchData());
                        }
                    });
                    //装卸货地址图标
                    final String finalStart_total_address = start_total_address;
                    holder.setOnClickListener(R.id.tv_to_map_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = finalStart_total_address;
                            doRequest(2206, finalStart_total_address);
                        }
                    });
                    final String finalEnd_total_address = end_total_address;
                    holder.setOnClickListener(R.id.tv_to_map_end, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = finalEnd_total_address;
                            doRequest(2206, finalEnd_total_address);
                        }
                    });
                    // Navigation passes the full start and end addresses, not the trimmed areas
                    // shown in the labels, so the geocode receives the complete address.
                    holder.setGone(R.id.btnNavigation, true);
                    holder.setOnClickListener(R.id.btnNavigation, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNavigation)) {
                                return;
                            }
                            btnNavigation(dispatchAddressData.getStart_total_address(),
                                    dispatchAddressData.getEnd_total_address());
                        }
                    });
                    break;
                }
                case 3: {//重量信息
                    AssignData assignData = multiItem.getAssignData();
                    final DispatchData dispatchData = multiItem.getDispatchData();
                    // Only the first goods name is shown: "coal,ore" shows "coal".
                    if (dispatchData.getDgList().get(0).getGoods_name().contains(",")) {
                        holder.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name().split(",")[0]);
                    } else {
                        holder.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name());
                    }
                    // Source type 4 shows the final address and the box type in place of the
                    // tonnage pair. All other types show dispatched and loaded tonnage, rounded by
                    // CommonUtils.tonnageRetain.
                    if (dispatchData.getSource_type() == 4) {
                        holder.setGone(R.id.final_address_layout, true);
                        holder.setText(R.id.final_address, "" + (StringUtils.isEmpty(dispatchData.getEnd_total_address()) ?
                                "-" : dispatchData.getEnd_total_address()));
                        holder.setGone(R.id.restLayout, false);
                        String str = "1";
                        holder.setText(R.id.allTip, "箱型:");
                        holder.setText(R.id.all, str + dispatchData.getMeter_type());
                    } else {
                        holder.setGone(R.id.final_address_layout, false);
                        holder.setGone(R.id.restLayout, true);
                        holder.setText(R.id.allTip, "调度吨数:");
                        String dis_tonnage = CommonUtils.tonnageRetain(dispatchData.getDispatch_weight());
                        holder.setText(R.id.all, dis_tonnage + "吨");
                        holder.setText(R.id.restTip, "装车吨数:");
                        String disd_tonnage = CommonUtils.tonnageRetain(dispatchData.getDispatched_weight());
                        holder.setText(R.id.rest, disd_tonnage + "吨");
                    }
                    //查看调度详情
                    holder.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(multiItem.getDispatchData());
                        }
                    });
                    break;
                }
                case 4: {//司机
                    AssignData assignData = multiItem.getAssignData();
                    final DispatchData dispatchData = multiItem.getDispatchData();

                    holder.setGone(R.id.owner_layout, true);
                    //车主
                    if (!StringUtils.isEmpty(dispatchData.getOwner_name())) {
                        holder.setText(R.id.owner, dispatchData.getOwner_name() + "(" + dispatchData.getOwner_phone() + ")");
                    } else {
                        holder.setText(R.id.owner, "暂无");
                    }
                    //油卡
                    holder.setGone(R.id.oliCardLayout, dispatchData.getOil_card_money() > 0);
                    holder.setText(R.id.oliTip, "(含)油费：" + dispatchData.getOil_card_money() + "元");
                    if (dispatchData.getOil_card_state() == 2) {
                        holder.setGone(R.id.oliCardUseTipTwo, true);
                        holder.setGone(R.id.oliCardUseTip, false);
                        holder.setGone(R.id.unBindBenefitTip, false);
                    } else {
                        holder.setGone(R.id.oliCardUseTipTwo, false);
                        holder.setGone(R.id.oliCardUseTip, !StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                        holder.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                    }
                    // Voided orders get the other background. The block stays clickable either
                    // way.
                    holder.setBackgroundRes(R.id.oliCardLayout, dispatchData.getState() == 5 ? R.drawable.circlecorner_oli_bg_no : R.drawable.circlecorner_oli_bg_yes);
                    holder.setOnClickListener(R.id.oliCardLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliCardLayout)) {
                                return;
                            }
                            // Card state 1 gets the usage text, varying with whether an owner
                            // exists. Any other state gets the release-node message from
                            // oil_effective_node.
                            showOliCardUseDialog(dispatchData.getOil_card_state() == 1,
                                    dispatchData.getOil_effective_node(),
                                    !StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                        }
                    });

                    //司机
                    holder.setText(R.id.driver, dispatchData.getDriver_name() + "(" + dispatchData.getDriver_phone() + ")");
                    holder.setText(R.id.plate, dispatchData.getPlate());
                    holder.setText(R.id.time_tip, "调度时间：");
                    holder.setText(R.id.time, dispatchData.getAdd_time());
                    holder.setGone(R.id.time_tip, true);
                    holder.setGone(R.id.time, true);
                    BLogUtils.e(TAG, "dispatchData.getOob_state()=" + dispatchData.getOob_state());
                    //显示待支付
                    holder.setGone(R.id.unpay_tip, dispatchData.getOob_state() == 1);
                    //查看调度详情
                    holder.setOnClickListener(R.id.root_driver, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(multiItem.getDispatchData());
                        }
                    });
                    // The lock icon shows when the beneficiary plate equals the dispatch plate. A
                    // null beneficiary plate hides it.
                    holder.setGone(R.id.iv_lock, multiItem.getDispatchData().getBeneficiary_plate() != null && multiItem.getDispatchData().getBeneficiary_plate().equals(multiItem.getDispatchData().getPlate()));
                    // Tracking is shown in the driver row. The footer row uses the same view id
                    // and hides it there.
                    holder.setGone(R.id.BtnTracking, true);
                    holder.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnTracking)) {
                                return;
                            }
                            //追踪物流
                            if (isPrepaidCompany(dispatchData.getIs_prepaid_company())) {
                                return;
                            }
                            //跳转物流追踪界面
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", multiItem.getDispatchData().getId() + "");
                            mIntent.putExtra("serial_number", multiItem.getDispatchData().getSerial_number() + "");
                            mIntent.putExtra("plate", multiItem.getDispatchData().getPlate() + "");
                            mIntent.putExtra("startTime", StringUtils.isEmpty(multiItem.getDispatchData().getAdd_time()) ?
                                    "" : multiItem.getDispatchData().getAdd_time());
                            mIntent.putExtra("endTime", StringUtils.isEmpty(multiItem.getDispatchData().getDeliver_time()) ?
                                    "" : multiItem.getDispatchData().getDeliver_time());
                            mIntent.putExtra("if_invoice", "" + multiItem.getDispatchData().getShipping_if_invoice());
                            // The start and end area ids come from the first address entry, which
                            // convertToMultiData already requires to exist.
                            String start_area = multiItem.getDispatchData().getDgList().get(0).getStart_area();
                            String end_area = multiItem.getDispatchData().getDgList().get(0).getEnd_area();
                            mIntent.putExtra("startAreaId", start_area);
                            mIntent.putExtra("endAreaId", end_area);
                            startActivity(mIntent);
                        }
                    });
                    break;
                }
                case 5: {
                    AssignData assignData = multiItem.getAssignData();
                    DispatchData dispatchData = multiItem.getDispatchData();
                    // The footer layout reuses the driver row's view ids, so this branch hides the
                    // time and tracking views that the driver row shows, and later the status
                    // label and operate button.
                    holder.setText(R.id.time_tip, "最晚到厂时间:");
                    holder.setText(R.id.time, "" + dispatchData.getShipping_arrive_time());
                    holder.setGone(R.id.time_tip, false);
                    holder.setGone(R.id.time, false);
                    holder.setGone(R.id.BtnTracking, false);
                    int state = dispatchData.getDispatch_state();
                    int shipping_if_invoice = dispatchData.getShipping_if_invoice();
                    int shipping_release_type = dispatchData.getShipping_release_type();
                    boolean hasRole = CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid");
                    // Apply-advance appears only when oob_state is not 2, the user holds the apply
                    // permission, no advance record exists yet, the shipment is invoiced, the
                    // dispatch state is 3 or 4, and the release type is not 4. A failing check
                    // hides the button.
                    holder.setGone(R.id.BtnAdvanceMoney, dispatchData.getOob_state() != 2 && hasRole && StringUtils.isEmpty(dispatchData.getAdvance_record_id()) &&
                            shipping_if_invoice == 1 && (state == 3 || state == 4) && shipping_release_type != 4);

                    String explain_id = dispatchData.getDgList().get(0).getUnloading_info_id();
                    int trasport_require_id = dispatchData.getDgList().get(0).getTrasport_require_id();
                    // Unload instructions are offered when the first address entry has an
                    // unloading info id or a positive transport requirement id.
                    holder.setGone(R.id.BtnUnLoad, !StringUtils.isEmpty(explain_id) || trasport_require_id > 0);
                    holder.setGone(R.id.isTop, true);
                    final int sort_type = dispatchData.getSort_type();
                    // sort_type 1 means pinned, so the button reads "unpin" and sends type 2. Any
                    // other value reads "pin" and sends type 1.
                    holder.setText(R.id.isTop, sort_type == 1 ? "取消置顶" : "置顶");
                    //卸货指令
                    holder.setOnClickListener(R.id.BtnUnLoad, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnUnLoad)) {
                                return;
                            }
                            //只能垫资的单据不可查看卸货指令
                            if (isPrepaidCompany(dispatchData.getIs_prepaid_company())) {
                                return;
                            }
                            mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("dispatch_id", multiItem.getDispatchData().getId() + "");
                            mIntent.putExtra("serial_number", multiItem.getDispatchData().getSerial_number() + "");
                            mIntent.putExtra("shipping_id", multiItem.getDispatchData().getShipping_id() + "");
                            startActivity(mIntent);
                        }
                    });
                    //追踪物流
                    holder.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            //追踪物流
                            if (isPrepaidCompany(dispatchData.getIs_prepaid_company())) {
                                return;
                            }
                            //跳转物流追踪界面
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", multiItem.getDispatchData().getId() + "");
                            mIntent.putExtra("serial_number", multiItem.getDispatchData().getSerial_number() + "");
                            mIntent.putExtra("plate", multiItem.getDispatchData().getPlate() + "");
                            mIntent.putExtra("startTime", StringUtils.isEmpty(multiItem.getDispatchData().getAdd_time()) ?
                                    "" : multiItem.getDispatchData().getAdd_time());
                            mIntent.putExtra("endTime", StringUtils.isEmpty(multiItem.getDispatchData().getDeliver_time()) ?
                                    "" : multiItem.getDispatchData().getDeliver_time());
                            mIntent.putExtra("if_invoice", "" + multiItem.getDispatchData().getShipping_if_invoice());
                            String start_area = multiItem.getDispatchData().getDgList().get(0).getStart_area();
                            String end_area = multiItem.getDispatchData().getDgList().get(0).getEnd_area();
                            mIntent.putExtra("startAreaId", start_area);
                            mIntent.putExtra("endAreaId", end_area);
                            startActivity(mIntent);
                        }
                    });
                    //状态
                    switch (dispatchData.getState()) {
                        case 0://已调度
                            holder.setText(R.id.state, "已调度");
                            break;
                        case 2://已装货
                            holder.setText(R.id.state, "已装货");
                            break;
                        case 3://已送达
                            holder.setText(R.id.state, "已送达");
                            break;
                        case 4://已收货
                            holder.setText(R.id.state, "已收货");
                            break;
                        case 5://已作废
                            holder.setText(R.id.state, "已作废");
                            break;
                        case 10://待支付
                            holder.setText(R.id.state, "待支付");
                            break;
                        case 11://已支付
                            holder.setText(R.id.state, "已支付");
                            break;
                        case 20://待提现
                            holder.setText(R.id.state, "待提现");
                            break;
                        case 21://已提现
                            holder.setText(R.id.state, "已提现");
                            break;
                    }
                    // The switch above sets the status text, but the footer hides the label, so
                    // the header row is the only place it appears.
                    holder.setGone(R.id.state, false);
                    holder.setGone(R.id.operateBtn, false);//操作按钮
                    holder.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(multiItem.getDispatchData());
                        }
                    });
                    // Captured as final for the pin listener, which sends it as the String that
                    // the 2207 request casts params[0] to.
                    final String dispatch_id = dispatchData.getId();
                    //置顶/取消
                    holder.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int type = sort_type == 1 ? 2 : 1;
                            doRequest(2207, dispatch_id, type);
                        }
                    });
                    //申请垫资
                    holder.setOnClickListener(R.id.BtnAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            // The order must be stored before 2214, because both the request and
                            // toAdvanceMoneyActivity read currentDispatchData instead of taking
                            // arguments.
                            currentDispatchData = dispatchData;
                            doRequest(2214);
                        }
                    });
                    //撤销垫资申请
                    holder.setGone(R.id.BtnRevokeAdvanceMoney, CommonUtils.hasAuthority(mContext, "/oms/prepaid/withdraw")
                            && !StringUtils.isEmpty(dispatchData.getAdvance_record_id()));
                    holder.setOnClickListener(R.id.BtnRevokeAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnRevokeAdvanceMoney)) {
                                return;
                            }
                            currentDispatchData = dispatchData;
                            //展示撤销提示
                            showRevokeAdvanceDialog();
                        }
                    });
                    //垫付运费
                    int if_prepaid = dispatchData.getIf_prepaid();
                    int orderState = dispatchData.getState();
                    // Prepaid freight is offered only for if_prepaid 2, once the order state is at
                    // least 2 and not voided. Values 3 and 4 show the progress button instead.
                    holder.setGone(R.id.BtnAdvance, if_prepaid == 2 && orderState >= 2 && orderState != 5);
                    holder.setOnClickListener(R.id.BtnAdvance, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //快速点击拦截
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvance)) {
                                return;
                            }
                            currentDispatchData = dispatchData;
                            doRequest(2325);
                        }
                    });
                    //垫资进度
                    holder.setGone(R.id.BtnAdvanceDetail, if_prepaid == 3 || if_prepaid == 4);
                    holder.setOnClickListener(R.id.BtnAdvanceDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //快速点击拦截
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvanceDetail)) {
                                return;
                            }
                            currentDispatchData = dispatchData;
                            mIntent = new Intent(mContext, AdvanceScheduleActivity.class);
                            mIntent.putExtra("dispatchId", dispatchData.getId());
                            // Started through the context, not the fragment, so no result comes
                            // back to onActivityResult for this screen.
                            mContext.startActivity(mIntent);
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Builds the intent for SafetyTipActivity and starts it for a result with the given request
     * code. freight_safety picks the title and the general tip URL; when it is false the title
     * changes and the tip URL is empty. handan_safety adds a second URL whose query carries the
     * dispatch, driver, phone, plate and date values as given.
     */
    private void toSignSafetyTip(boolean freight_safety, boolean handan_safety, boolean isSign, String dispatchId,
                                 String driverName, String driverPhone, String plate, String confirmDate, int requestCode) {
        String safeTipTitle = "";
        String safeTipUrl = "";
        String safeHanDanTipUrl = "";
        if (freight_safety) {//货运安全提示
            safeTipTitle = "货运安全提示";
            safeTipUrl = "https://www.freight.example/cargo/safety/tips.htm";
        } else {//安全责任告知书
            safeTipTitle = "安全责任告知书";
            safeTipUrl = "";
        }
        if (handan_safety) {
            String url = "https://www.freight.example/safety/responsibilityNotice.htm" + "?dispatch_id=" + dispatchId;
            url += "&driver_name=" + driverName;
            url += "&driver_phone=" + driverPhone;
            url += "&plate=" + plate;
            url += "&confirm_date=" + confirmDate;
            safeHanDanTipUrl = url;
        }

        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", safeTipTitle);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", dispatchId);
        // Started for a result so that onActivityResult can act on a result of 200 for the given
        // request code.
        startActivityForResult(mIntent, requestCode);
    }

    //查看保险电子保单
    public void goToElectronicPolicy(String ins_file_epolicy_path) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + ins_file_epolicy_path);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }

    /**
     * Returns early while another dialog from alertView is showing. When oil_card_state is false,
     * the message names the node at which the card is issued, and when true it explains use of the
     * card or, without an owner, why it cannot be issued.
     */
    private void showOliCardUseDialog(boolean oil_card_state, int oil_effective_node, boolean has_owner) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        String str;
        if (!oil_card_state) {
            // Indexes 0 and 5 hold empty text, so those nodes, like any value outside 0 to 6,
            // produce the message with nothing inserted. Node 2 inserts the text for after
            // loading.
            String[] oliTipArr = new String[]{"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};
            if (oil_effective_node >= 0 && oil_effective_node <= 6) {
                str = oliTipArr[oil_effective_node];
            } else {
                str = "";
            }
            str = "本单将在" + str + "发放油卡";
        } else {
            str = has_owner ? "如何使用油卡?\n1、如果您是该车辆的车主，\n可以直接使用油卡，或者将油\n卡授权给您名下的司机使用；\n2、如果您是该车辆的司机，\n可以联系车主向您授权油卡使\n用。" :
                    "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。";
        }
        alertView = new AlertView("温馨提示", "" + str, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Confirm button index 1 sends the 2223 revoke request for currentDispatchData, which the
     * revoke button stored before calling this.
     */
    private void showRevokeAdvanceDialog() {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您确定要撤回此垫资申请吗？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        //撤销垫资
                        doRequest(2223);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Returns true and shows a toast for orders from a prepaid-only company (is_prepaid_company
     * 1). Callers stop their action on true.
     */
    private boolean isPrepaidCompany(int is_prepaid_company) {
        if (is_prepaid_company == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        }
        return false;
    }

    /**
     * isSign true shows an info-only "review in progress" dialog. False offers a rebind:
     * confirming repeats the role check used by the 16021 reply, then asks individuals whether
     * they are the beneficiary and gives other roles the info-only dialog.
     */
    private void showOwnerConfirmDialog(boolean isSign, String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        if (isSign) {
            alertView = new AlertView("温馨提示", "您对该车辆的收益权正在审核\n中，请稍后查看结果", null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case -1:
                            break;
                        case 0:
                            alertView.dismissImmediately();
                            break;
                    }
                }
            });
            alertView.show();
        } else {
            alertView = new AlertView("温馨提示", "该车辆的收益人正在审核中，\n是否需要重新绑定收益人?", null, new String[]{"关闭", "是"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case -1:
                            break;
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            int role_id = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean isIndividual;
                            if (role_id == 1 ||
                                    role_id == 2 ||
                                    role_id == 3) {
                                isIndividual = true;
                            } else {
                                isIndividual = false;
                            }
                            if (isIndividual) {
                                showOwnerConfirmOneDialog(plate);
                            } else {
                                showOwnerConfirmTwoDialog(false, plate);
                            }
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    //个人确认车主弹框
    private void showOwnerConfirmOneDialog(final String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您是否为该车辆的实际收益人?", null, new String[]{"不是", "是"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        showOwnerConfirmTwoDialog(false, plate);
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        showOwnerConfirmTwoDialog(true, plate);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * 去绑定车主弹框
     *
     * @param is_personal
     */
    private void showOwnerConfirmTwoDialog(boolean is_personal, final String plate) {
        if (is_personal) {
            String strContent = mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", "" + strContent, null, new String[]{"暂不", "去升级收益权"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case -1:
                            break;
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            mIntent = new Intent(mContext, CarListActivity.class);
                            mIntent.putExtra("plate", plate);
                            startActivity(mIntent);
                            break;
                    }
                }
            });
            alertView.show();
        } else {
            String strContent = mContext.getString(R.string.owner_confirm_tip_two);
            alertView = new AlertView("温馨提示", "" + strContent, null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case -1:
                            break;
                        case 0:
                            alertView.dismissImmediately();
                            break;
                    }
                }
            });
            alertView.show();
        }
    }

    private void toAdvanceFreightActivity() {
        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Reads the valuation method and id from currentDispatchData, so it must run after the 2214
     * reply for that same order.
     */
    private void toAdvanceMoneyActivity() {
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Voided orders (state 5) never open. A paid order that is not invoiced first asks for payment
     * info through 2226 and leaves the next screen to that reply. Every other order opens
     * DispatchDetailNewActivity with the dispatch data.
     */
    public void goToDetail(DispatchData dispatchData) {
        if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
            return;
        }
        //已作废的单子，不可以跳转
        if (dispatchData.getState() == 5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }
        int shipping_if_invoice = dispatchData.getShipping_if_invoice();
        //已支付且非开票的单子，先查询收款信息
        if (dispatchData.getPay_state() == 1 && shipping_if_invoice != 1) {
            dispatchId = dispatchData.getId() + "";
            currentDispatchData = dispatchData;
            doRequest(2226);
        } else {
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData", dispatchData);
            startActivity(mIntent);
        }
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

    //调度单未支付提示
    public void showPayTip(String str) {
        alertView = new AlertView("温馨提示", "" + str, null, null, new String[]{"我知道了"}, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case -1:
                        break;
                    case 0:
                        alertView.dismissImmediately();
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Starts the payment-record lookup (2502) with the order id as the business number. The reply
     * either opens the first unpaid record or falls back to the tips chosen by if_payment_code.
     */
    public void showPayDialog(String id) {
        doRequest(2502, id);
    }

    AlertView mapAlertView;
    /**
     * Set by the 2206 geocode reply just before showMapDialog opens, and read when a map app is
     * picked.
     */
    private LatLonPoint mapLatLonPoint;

    /**
     * An action sheet for choosing the start or end address. Position -1 is the sheet's cancel
     * button and only closes it. Either choice stores the address in mapAddress and geocodes it,
     * and the reply opens the map chooser.
     */
    private void btnNavigation(final String finalStart_total_address, final String finalEnd_total_address) {
        mapAlertView = new AlertView("请选择导航的地点", null, "取消", null, new String[]{"装货地", "卸货地"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1:
                        mapAlertView.dismissImmediately();
                        break;
                    case 0: {
                        mapAlertView.dismissImmediately();
                        mapAddress = finalStart_total_address;
                        doRequest(2206, mapAddress);
                    }
                    break;
                    case 1: {
                        mapAlertView.dismissImmediately();
                        mapAddress = finalEnd_total_address;
                        doRequest(2206, mapAddress);
                    }
                    break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * Launches the chosen map app with the last geocoded point and mapAddress. Both must already
     * be set by the 2206 reply, which calls this only after it has stored the point.
     */
    public void showMapDialog() {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null, new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1:
                        mapAlertView.dismissImmediately();
                        break;
                    case 0: {
                        mapAlertView.dismissImmediately();
                        MapUtil.invokingGD(mContext, mapLatLonPoint, mapAddress);
                    }
                    break;
                    case 1: {
                        mapAlertView.dismissImmediately();
                        MapUtil.invokingBD(mContext, mapLatLonPoint, mapAddress);
                    }
                    break;
                }
            }
        });
        mapAlertView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_CHANGE_CAR_DRIVER && resultCode == 200) {//更换人车成功后的回调
            offset = 0;
            doRequest(2201);
        }
        if (requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            offset = 0;
            doRequest(2201);
            doRequest(1414, "" + currentDispatchData.getId());
        }
        if (requestCode == 100 && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
    }

    //处理支付宝支付的结果
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表 支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        ToastUtils.show(getActivity(), "支付成功", 1000);
                        //更新支付记录界面
                        EventBus.getDefault().post(new MessageEvent(600));
                    } else if (TextUtils.equals(resultStatus, "8000")) {//待确认
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {//支付失败
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
                }
            }
        }
    };
}
