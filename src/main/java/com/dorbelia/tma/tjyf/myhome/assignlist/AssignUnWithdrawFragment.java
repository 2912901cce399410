/*
 * Lists dispatch orders in the host screen's "awaiting withdrawal" tab, with dispatch_state fixed
 * at 20, and runs the follow-up actions a user can start from each row. doRequest builds a form
 * map for each numeric request code and posts it through OkHttpUtils. Every reply comes back
 * through the shared httpCallBack, which switches on the same code to update the list, open
 * another screen or chain into the next request. Server rows are flattened into six view types for
 * MultiRecycleAdapter. Fields such as currentDispatchData, dispatchId, mapAddress and
 * if_payment_code carry state from a click to the reply that handles it, so each must be set
 * before its request is sent.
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

public class AssignUnWithdrawFragment extends BaseFragment {

    /**
     * Used as the log tag and as the page name passed to MobclickAgent in onResume and onPause.
     */
    private final String TAG = "AssignUnWithdrawFragment";
    /**
     * Assigned from getActivity() in initParameters. Every reload path checks it for null, so
     * nothing is requested before the fragment is attached.
     */
    private Context mContext;
    private MultiRecycleAdapter mAdapter;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Paging cursor for request 2201. Every full reload resets it to 0, and each successful page
     * advances it by limit.
     */
    private int offset = 0;
    /**
     * Page size sent with each list request; it also sets the threshold for whether another page
     * exists.
     */
    private int limit = 10;
    /**
     * Key passed to DataReqInterceptUtils so that repeated list requests fired close together are
     * dropped.
     */
    private final int ASSIGN_SEARCH_INTERCEPT = 40005;
    /**
     * Request code for ZczyChangeCarDriverActivity; a result of 200 under this code reloads the
     * list.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22225;
    /**
     * Request code for SafetyTipActivity opened from the QR-code button; a result of 200 reloads
     * the list and then requests the QR code.
     */
    private final int REQ_SEE_ORCODE = 33338;
    /**
     * Backing list handed to the adapter constructor. It is cleared and refilled only when the
     * first page (offset 0) arrives.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<>();
    /**
     * Shared by every navigation in this class; each click overwrites it before starting an
     * activity.
     */
    private Intent mIntent;

    private Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * The dispatch an action was last started on. Requests 2214, 2223, 2325 and 1414 after the
     * safety screen, plus showPayDialog, read its id, so it must be assigned before those requests
     * are sent.
     */
    private DispatchData currentDispatchData = new DispatchData();
    /**
     * Dispatch id as a string, set in goToDetail and read by requests 2226 and 2504.
     */
    private String dispatchId = "";
    /**
     * Set before each geocode request 2206 and later passed to the map apps by showMapDialog.
     */
    private String mapAddress = "";  //保存当前点击的经纬度坐标的address
    /**
     * Filled from the 2226 reply: 1 leads to the payment record lookup, 2 shows a contact tip, and
     * any other value means nothing is due. The 2502 handler reads it again when no payment record
     * is found.
     */
    private int if_payment_code = 0;
    /**
     * Contact name from the 2226 reply, shown in the unpaid tip; it is reset to empty before each
     * parse.
     */
    private String payment_real_name = "";

    /**
     * Parsed from the geocode reply and read when a map app is chosen in showMapDialog.
     */
    private LatLonPoint mapLatLonPoint;


    /**
     * Reloads from the first page each time the tab becomes visible. The mContext check skips the
     * call made before initParameters has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(2201);
        }
    }

    /**
     * Three event types (301, 302 and 600) all lead to the same reload from offset 0. Type 600 is
     * the one posted by mHandler after a successful payment.
     */
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 301://列表
                offset = 0;
                doRequest(2201);
                break;
            case 302://列表
                offset = 0;
                doRequest(2201);
                break;
            case 600://列表
                offset = 0;
                doRequest(2201);
                break;

        }
    }


    /**
     * Registers with EventBus only when not already registered, because onStart runs on every
     * return to the screen and a second register call would fail.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads on each start, but only for the tab the user is looking at.
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(2201);
        }
    }

    /**
     * Must run before any request, since doRequest, the dialogs and the adapter all read mContext.
     */
    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    /**
     * Binds the ButterKnife views to the inflated layout. The Unbinder is kept so releaseOnDestroy
     * can release them.
     */
    @Override
    public void initViews() {

        View view = inject(R.layout.fragment_common_listview_layout);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * Sets up the list after the views are bound, because initRecycleView uses the bound recycler
     * and swipeLayout.
     */
    @Override
    public void initValues() {
        initRecycleView();
    }

    @Override
    public void fetchData() {

    }

    /**
     * Wires the vertical list to the adapter, attaches the empty view and connects the
     * SmartRefreshLayout. Pull-to-refresh resets offset to 0, while load-more keeps the current
     * offset, so the next page is requested.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        // Turns on the adapter's item load animation, using the animation type numbered 1.
        mAdapter.openLoadAnimation(1);
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or load-more is running, so rows cannot be
        // clicked while the data underneath them is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(2201);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Leaves offset untouched; the 2201 success handler has already moved it past the
                // rows loaded so far.
                doRequest(2201);
            }
        });
    }

    /**
     * Inflates the placeholder that the adapter shows when its data is empty, and keeps the tip
     * TextView for later changes.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // Makes the placeholder fill the list area, because a view inflated with a null parent has
        // no layout params of its own.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * Releases the bound views and the EventBus registration made in onStart.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatcher for every request this screen sends. Each case fills a form map with the session
     * token, device id, its own fields and three client-identification fields, then posts the map
     * with the request code, so the reply reaches httpCallBack under the same code. Callers pass
     * values through params, and each case casts them to the type it expects.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        // The JSON string is built only for logging; the map itself is what gets posted.
        String json = "";
        Map<String, Object> map = new HashMap<>();
        // An empty key list is passed to postFormContext with every request.
        List<String> keys = new ArrayList<>();
        switch (requestCode) {
            case 2201:
                // A list load is skipped while the fragment is detached or not the visible tab, so
                // hidden tabs do not load in the background.
                if (mContext == null || !getUserVisibleHint()) {
                    return;
                }
                // When the call is dropped as too soon after the last one, the refresh and
                // load-more animations are still stopped; otherwise the spinner would stay up with
                // no reply coming.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // The progress dialog shown here is dismissed by disDialog in either onSuccess or
                // onError.
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("sort", "sort_time");
                map.put("order", "desc");
                map.put("offset", offset);
                map.put("limit", limit);
                // Fixed status filter for this tab. The adapter labels the same value 20 in its
                // status switch.
                map.put("dispatch_state", 20);

                // Reads the filters straight from the host activity, so the host must be an
                // AssignActivity or the cast throws. stateOption 1 sends if_invoice "1", 2 sends
                // "0", and any other value leaves the field out, so both kinds are listed.
                int stateOption = ((AssignActivity) getActivity()).stateOption;
                if (stateOption == 1) {
                    map.put("if_invoice", "1");
                } else if (stateOption == 2) {
                    map.put("if_invoice", "0");
                }
                // assignStateOption chooses the search mode. Mode 0 sends the search box text as a
                // plate, mode 1 sends the same box as a serial number, mode 2 sends a date range,
                // and other values send no search field.
                int assignStateOption = ((AssignActivity) getActivity()).assignStateOption;
                if (assignStateOption == 0) {
                    String plateSearch = ((AssignActivity) getActivity()).plateSearch.getText().toString();
                    map.put("plate", plateSearch);
                } else if (assignStateOption == 1) {
                    String serialSearch = ((AssignActivity) getActivity()).plateSearch.getText().toString();
                    map.put("dispatch_serial_number", serialSearch);
                } else if (assignStateOption == 2) {
                    // A start date D is sent as "D 00:00:00" and an end date E as "E 23:59:59", so
                    // both end days are fully included. An empty field leaves that bound out.
                    String startDate = ((AssignActivity) getActivity()).addTimeFrom.getText().toString();
                    String endDate = ((AssignActivity) getActivity()).addTimeTo.getText().toString();
                    if (!StringUtils.isEmpty(startDate)) {
                        map.put("start_add_time", startDate + " 00:00:00");
                    }
                    if (!StringUtils.isEmpty(endDate)) {
                        map.put("end_add_time", endDate + " 23:59:59");
                    }
                }
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "assignListJson=" + json);
                // Posted with the same code as its tag and request code, so the 2201 branch of
                // httpCallBack handles the reply.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/dispatch/listForApp.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 2207:
                // Toggles the pin state of a dispatch. params[0] must be the dispatch id as a
                // String and params[1] the new sort type as an int, or the casts throw.
                if (DataReqInterceptUtils.isFastDoubleRequest(2207)) {
                    return;
                }
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", (String) params[0]);
                map.put("type", (int) params[1]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "assignTopJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/dispatch/updateSortTime.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 2214://预支类型
                // Checks whether an advance request is allowed for currentDispatchData; a 200
                // reply opens the advance-money screen.
                if (DataReqInterceptUtils.isFastDoubleRequest(2214)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                // The id is read at send time, so currentDispatchData must already be the row the
                // user tapped.
                map.put("id", "" + currentDispatchData.getId());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "checkRuleJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/prepaid/checkRule.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 2223://撤回预支
                // Withdraws an advance on currentDispatchData, sending its id and serial number.
                // It is sent only after the user confirms in showRevokeAdvanceDialog.
                if (DataReqInterceptUtils.isFastDoubleRequest(2223)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", "" + currentDispatchData.getId());
                map.put("serial_number", currentDispatchData.getSerial_number());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "revokeAdvanceJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/prepaid/withdraw.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Fetches payment info for dispatchId. This case has no double-request guard, so the
            // guard in goToDetail is the only throttle before it.
            case 2226:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatch_id", "" + dispatchId);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/dispatch/getDispatchPayInfo.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Queries the prepaid freight record for currentDispatchData; a 200 reply opens
            // AdvanceFreightActivity.
            case 2325:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatch_id", "" + currentDispatchData.getId());
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 16021:
                // This guard passes its own window of 1000 ms instead of the default used by the
                // other cases.
                if (DataReqInterceptUtils.isFastDoubleRequest(16021, 1000L)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("plate", "" + params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "carListJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/spare/ifUsufructAudit.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Sends dispatchId to the pay-order update, and the reply reloads the list whatever
            // the state.
            case 2504:
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatchId", "" + dispatchId);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "updatePayOrderJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/pay/operation/setUpdateTPayOrder.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Codes 2502 and 2503 send the same payment-record query, with pay_status 0 and
            // params[0] as the business number. They show no progress dialog, and their handler
            // dismisses none.
            case 2502:
            case 2503:
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("pay_status", 0);
                map.put("business_number", params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "paymentRecordListJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/pay/operation/carrierDispatchPayList.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1414:
                // Requests the QR-code data for the dispatch id in params[0]. The reply opens
                // ZczyQrCodeActivity or shows the server message, then reloads the list.
                if (DataReqInterceptUtils.isFastDoubleRequest(1414)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatch_id", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/zczy/qrCode.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Same form as 1414 but posted to the car-and-driver replacement action; a 200 reply
            // reloads the list.
            case 1415:
                if (DataReqInterceptUtils.isFastDoubleRequest(1415)) {
                    return;
                }
                showDialog();
                map.put("token", (String) SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("dispatch_id", (String) params[0]);
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                json = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + json);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/zczy/replaceCarDriver.htm", map, keys, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Geocodes the address in params[0] with the AMap web service over GET. No progress
            // dialog is shown, and the handler reads the first geocode's location.
            case 2206:
                BLogUtils.e(TAG, "sendCoordinate2206" + params[0]);
                // The address is concatenated into the query string as it is, with no encoding
                // step.
                new OkHttpUtils().getJson(requestCode + "", "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address=" + (String) params[0], requestCode, httpCallBack);
                break;
            default:
                break;
        }

    }

    private void showReplaceCarTip(String tip, String id) {
        alertView = new AlertView("温馨提示", "" + tip, null, null,
                new String[]{"取消", "替换人车"},
                getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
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
     * Single-button message box built on the shared alertView field, so it replaces whatever
     * dialog that field held before.
     */
    private void showMsgTip(String content) {
        alertView = new AlertView("温馨提示", "" + content, null, null,
                new String[]{"我知道了"},
                getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
     * Shows the shared progress dialog bound to the host activity; disDialog is its counterpart.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissal once the activity is destroyed, because dismissing a dialog of a destroyed
     * window can throw. The cast relies on mContext having come from getActivity().
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Routes every reply by the code it was sent with. Most branches first dismiss the progress
     * dialog, then treat state 200 as success and otherwise show the server msg. JSON parse
     * failures are only logged.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            switch (requestCode) {
                // Loads a page of the list. The refresh and load-more spinners are stopped before
                // parsing, so a parse failure cannot leave them running.
                case 2201:
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + json.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        JSONObject datas = dataJsonObject.getJSONObject("datas");
                        int state = dataJsonObject.getInt("state");
                        // total is read before state is checked, so a reply without datas.total
                        // goes straight to the catch and is only logged.
                        int totalCount = datas.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + totalCount + "offset=" + offset);
                        if (state == 200) {//200是正常
                            ArrayList<AssignData> assignList = new ArrayList<>();
                            // A zero total empties the list and turns load-more off in both the
                            // adapter and the refresh layout, so the empty view shows and no
                            // further page is requested.
                            if (totalCount == 0) {//列表是空
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                            } else if (totalCount > offset + limit) {//可以加载更多的
                                // Only the first page clears the backing list; later pages are
                                // appended through addData.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String resultString = datas.getJSONArray("rows").toString();
                                assignList = JsonUtil.getListBean(resultString, AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(assignList));
                                    // Each AssignData expands into one header row plus five rows
                                    // per dispatch, so the list row count is larger than the
                                    // number of server records.
                                    mAdapter.replaceData(convertToMultiDataList(assignList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(assignList));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // The cursor moves by limit, not by the number of rows returned.
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                String resultString = datas.getJSONArray("rows").toString();
                                assignList = JsonUtil.getListBean(resultString, AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(assignList));
                                    mAdapter.replaceData(convertToMultiDataList(assignList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(assignList));
                                }
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                // Also advanced here, but load-more is off, so the next request
                                // only happens after a reset to 0.
                                offset = offset + limit;
                            }
                        } else {
                            // For a non-200 state the message is read from datas, unlike most
                            // other branches, which read msg from the top level.
                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignList exception=" + e.getMessage());
                    }
                    break;
                // Login reply. State 200 saves the whole payload through UserLoginUtil; otherwise
                // a msg containing "TimeOut" gets a fixed timeout toast and any other msg is shown
                // as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            String msg = dataJsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, dataJsonObject.getString("msg"), 1000);
                            }

                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // Pin toggle reply: success reloads from the first page, so the new sort order
                // shows at once.
                case 2207:
                    BLogUtils.e(TAG, "assignTopSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, dataJsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "assignTop exception=" + e.getMessage());
                    }
                    break;
                // Advance-rule check reply: success opens ApplyAdvanceMoneyActivity for
                // currentDispatchData.
                case 2214://预支类型
                    BLogUtils.e(TAG, "checkRuleSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            toAdvanceMoneyActivity();
                        } else {
                            ToastUtils.show(mContext, "" + dataJsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                    }
                    break;
                // Advance withdrawal reply: on success the server message is shown and the list
                // reloaded; on failure only the message is shown.
                case 2223://撤回预支
                    BLogUtils.e(TAG, "revokeAdvanceSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, dataJsonObject.getString("msg"), 1000);
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, dataJsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "revokeAdvance exception=" + e.getMessage());
                    }
                    break;
                // Payment info reply for the row opened in goToDetail. The two fields are reset
                // first, so values from an earlier dispatch never carry over when obj or a key is
                // missing or null.
                case 2226:
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            if_payment_code = 0;
                            payment_real_name = "";
                            if (dataJsonObject.has("obj") && !dataJsonObject.isNull("obj")) {
                                JSONObject resultObj = dataJsonObject.getJSONObject("obj");
                                if (resultObj.has("if_payment_code") && !resultObj.isNull("if_payment_code")) {
                                    if_payment_code = resultObj.getInt("if_payment_code");
                                }
                                if (resultObj.has("payment_real_name") && !resultObj.isNull("payment_real_name")) {
                                    payment_real_name = resultObj.getString("payment_real_name");
                                }
                            }
                            // Code 1 goes on to the payment record lookup (2502), code 2 shows a
                            // tip naming payment_real_name, and any other value, including a
                            // missing one left at 0, toasts that nothing needs paying.
                            if (if_payment_code == 1) {
                                showPayDialog(currentDispatchData.getId());
                            } else if (if_payment_code == 2) {
                                String tip = "该调度单尚未支付\n请联系：" + payment_real_name;
                                showPayTip(tip);
                            } else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + dataJsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + e.getMessage());
                    }
                    break;
                // Prepaid freight query reply: success opens AdvanceFreightActivity for
                // currentDispatchData.
                case 2325:
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext, "" + dataJsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;
                // Beneficiary check reply. car_owner_type 1 and 2 open the two variants of
                // showOwnerConfirmDialog. Type 3 asks users whose stored role is 1, 2 or 3 whether
                // they are the real beneficiary, and shows everyone else the closing tip directly.
                // Other types show nothing.
                case 16021:
                    BLogUtils.e(TAG, "carListSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            // The role is read from SharedPreferences with -1 as the default, so a
                            // user with no stored role counts as having no right.
                            int userRole = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean hasRight = (userRole == 1 || userRole == 2
                                    || userRole == 3) ? true : false;
                            JSONObject jsonObject = dataJsonObject.getJSONObject("datas");
                            int carOwnerType = jsonObject.getInt("car_owner_type");
                            String plate = jsonObject.getString("plate");
                            if (carOwnerType == 1) {
                                showOwnerConfirmDialog(true, plate);
                            } else if (carOwnerType == 2) {
                                showOwnerConfirmDialog(false, plate);
                            } else if (carOwnerType == 3) {
                                if (hasRight) {
                                    showOwnerConfirmOneDialog(plate);
                                } else {
                                    showOwnerConfirmTwoDialog(false, plate);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + dataJsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;
                // QR-code reply: success opens ZczyQrCodeActivity with the parsed ZcOrCodeData,
                // failure shows the message in a dialog.
                case 1414:
                    disDialog();
                    BLogUtils.e(TAG, "zczyOrCodeSuccess=" + json);
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            ZcOrCodeData zcOrCodeData = new ZcOrCodeData();
                            JSONObject datas = dataJsonObject.getJSONObject("datas");
                            zcOrCodeData = JsonUtil.jsonToBean(datas.toString(), ZcOrCodeData.class);

                            mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                            mIntent.putExtra("codeData", zcOrCodeData);
                            startActivity(mIntent);
                        } else {
                            showMsgTip("" + dataJsonObject.getString("msg"));
                        }
                        // Runs after either outcome, so the row's status is refreshed whether or
                        // not the code was shown.
                        offset = 0;
                        doRequest(2201);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyOrCode exception=" + e.getMessage());
                    }
                    break;
                // Car-and-driver replacement reply: success reloads the list and toasts, failure
                // shows the message in a dialog.
                case 1415:
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + json);
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + dataJsonObject.getString("msg"), 1500);
                        } else {
                            showMsgTip("" + dataJsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;
                // Payment record lookup reached from showPayDialog. When at least one record
                // exists, the id of the first row opens PayRecordDetailNewActivity.
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + json.toString());
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = dataJsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            // With no records, the if_payment_code left by the 2226 reply picks
                            // the fallback: code 2 shows the contact tip, and codes 1 and 0 both
                            // toast that nothing needs paying.
                            if (total > 0) {
                                ArrayList<PaymentRecordData> dataList = new ArrayList<>();
                                String dataString = datas.getJSONArray("rows").toString();
                                dataList = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(dataString, PaymentRecordData.class);
                                // Also covers a positive total whose rows parse to an empty list,
                                // which falls back to the same if_payment_code messages.
                                if (dataList != null && dataList.size() > 0) {
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", "" + dataList.get(0).getId());
                                    startActivity(mIntent);
                                } else {
                                    if (if_payment_code == 1) {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    } else if (if_payment_code == 2) {
                                        String tip = "该调度单尚未支付\n请联系：" + payment_real_name;
                                        showPayTip(tip);
                                    } else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }
                                }
                            } else {
                                if (if_payment_code == 1) {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                } else if (if_payment_code == 2) {
                                    String tip = "该调度单尚未支付\n请联系：" + payment_real_name;
                                    showPayTip(tip);
                                } else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + dataJsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + e.getMessage());
                    }
                    break;
                // Pay-order update reply: both outcomes reload the list from the first page and
                // toast the server message.
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + json.toString());
                    disDialog();
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        int state = dataJsonObject.getInt("state");
                        if (state == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, dataJsonObject.getString("msg"), 1500);
                        } else {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, dataJsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                // Geocode reply. Only the first entry of geocodes is used, and a missing array or
                // entry is caught and printed.
                case 2206:
                    BLogUtils.e(TAG, "getCoordinateJson=" + json);
                    try {
                        JSONObject dataJsonObject = new JSONObject(json);
                        JSONObject datas = dataJsonObject.getJSONArray("geocodes").getJSONObject(0);
                        String coordinate = datas.getString("location");
                        // The location string is split on a comma into longitude then latitude.
                        // For "116.4,39.9", zuobiao[0] is 116.4 and zuobiao[1] is 39.9, so the
                        // point is built as (39.9, 116.4) with latitude first.
                        String[] zuobiao = coordinate.split(",");
                        if (zuobiao.length > 1) {
                            // The map choice dialog opens only after a point has been stored,
                            // because its options read mapLatLonPoint.
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(zuobiao[1]), Double.parseDouble(zuobiao[0]));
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

        // Any failed request stops both spinners and the progress dialog, then passes the failure
        // to UserLoginUtil.dealWithError together with this callback, so any retry it makes
        // reports back here.
        @Override
        public void onError(int requestCode, String result, int errCode) {
            super.onError(requestCode, result, errCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode + "errorCode," + errCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, result, errCode, httpCallBack);
        }

    };

    //支付宝支付结果
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what == 1 are handled; obj must be the Map of result fields that
            // PayResult reads.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status "9000" posts event 600, which reloads this list through onEvent. "8000"
                // and any other status only toast.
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


    /**
     * Flattens server records into adapter rows in their server order by joining the output of
     * convertToMultiData for each record.
     */
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> dataList) {
        ArrayList<MultiAssignItemData> multiDataList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<MultiAssignItemData> dataTemp = convertToMultiData(dataList.get(i));
            multiDataList.addAll(dataTemp);
        }
        return multiDataList;
    }

    /**
     * Expands one AssignData into a header row of type 0, followed by rows of types 1 to 5 for
     * each dispatch in disList. Two dispatches give 1 + 2 × 5 = 11 rows. A record with an empty
     * disList yields only the header.
     */
    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData assignData) {
        ArrayList<MultiAssignItemData> itemData = new ArrayList<>();
        itemData.add(new MultiAssignItemData(0, assignData));

        // disList must not be null, since size() is called on it directly.
        List<DispatchData> disList = assignData.getDisList();
        for (int j = 0; j < disList.size(); j++) {
            itemData.add(new MultiAssignItemData(1, assignData, disList.get(j)));
            // Only the first address of each dispatch becomes an address row, so dgList must hold
            // at least one entry.
            ArrayList<DispatchAddressData> dispatchAddressDataList = (ArrayList<DispatchAddressData>) disList.get(j).getDgList();
            itemData.add(new MultiAssignItemData(2, assignData, disList.get(j),
                    dispatchAddressDataList.get(0)));
            itemData.add(new MultiAssignItemData(3, assignData, disList.get(j)));
            itemData.add(new MultiAssignItemData(4, assignData, disList.get(j)));
            itemData.add(new MultiAssignItemData(5, assignData, disList.get(j)));
        }
        return itemData;
    }

    /**
     * Multi-type adapter whose view type numbers 0 to 5 match the type numbers assigned in
     * convertToMultiData. Rows 1 to 5 of one dispatch share the same DispatchData, and each click
     * handler captures it when the row is bound.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiAssignItemData, BaseViewHolder> {

        /**
         * Registers one layout for each type number; a row with a type missing from this list
         * could not be inflated.
         */
        public MultiRecycleAdapter(List<MultiAssignItemData> data) {
            super(data);
            addItemType(0, R.layout.item_assign_header_layout);
            addItemType(1, R.layout.item_assign_title_layout);
            addItemType(2, R.layout.item_assign_address_layout);
            addItemType(3, R.layout.item_assign_content_layout);
            addItemType(4, R.layout.item_assign_driver_layout);
            addItemType(5, R.layout.item_assign_footer_layout);
        }

        /**
         * Binds one row per call according to its view type. Because holders are recycled, any
         * view this method shows or hides without setting the opposite case keeps its state from
         * the row it last displayed.
         */
        @Override
        protected void convert(BaseViewHolder holder, MultiAssignItemData item) {
            switch (holder.getItemViewType()) {
                // Header row: shows only the serial number of the parent AssignData.
                case 0:
                    holder.setText(R.id.numberId, "" + item.getAssignData().getSerial_number());
                    break;
                // Title row: badges, the external-order block, the status label and the row-click
                // for one dispatch.
                case 1:
                    AssignData assData = item.getAssignData();
                    DispatchData dispData = item.getDispatchData();
                    // setGone in this adapter takes "visible": true shows the view and false hides
                    // it. So the insurance icon appears only when if_effect_insurance is 1.
                    boolean if_effect_insurance = dispData.getIf_effect_insurance() == 1 ? true : false;
                    holder.setGone(R.id.insuranceImage, if_effect_insurance);
                    // Opens the electronic policy only when a policy path exists; otherwise it
                    // toasts that the policy cannot be viewed yet.
                    holder.setOnClickListener(R.id.insuranceImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.insuranceImage)) {
                                return;
                            }
                            if (!StringUtils.isEmpty(dispData.getIns_file_epolicy_path())) {
                                goToElectronicPolicy(dispData.getIns_file_epolicy_path());
                            } else {
                                ToastUtils.show(mContext, "暂时无法查看", 1500);
                            }
                        }
                    });

                    // The whole zczy block, including its state and QR button, is shown only when
                    // is_zczy_order is 1.
                    boolean isZczyOrder = dispData.getIs_zczy_order() == 1 ? true : false;
                    holder.setGone(R.id.zczyLayout, isZczyOrder);
                    // A zczy_state of -1 shows one label when remarks are empty and another when
                    // remarks exist. Any other state shows the zczy order id, or "-" when that is
                    // empty.
                    holder.setText(R.id.zczy_order_id, dispData.getZczy_state() == -1 ?
                            (StringUtils.isEmpty(dispData.getZczy_remarks()) ? "未同步" : "同步失败") :
                            (StringUtils.isEmpty(dispData.getZczy_order_id()) ? "-" : dispData.getZczy_order_id()));
                    // The remarks link appears only when there is no order id but remarks exist,
                    // which is the -1-with-remarks case above.
                    holder.setGone(R.id.zczyRemarks, StringUtils.isEmpty(dispData.getZczy_order_id()) && !StringUtils.isEmpty(dispData.getZczy_remarks()));
                    holder.setOnClickListener(R.id.zczyRemarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyRemarks)) {
                                return;
                            }

                            showMsgTip(dispData.getZczy_remarks());
                        }
                    });

                    // zczy_state values 0 to 5 index the six labels; any value outside that range,
                    // including -1, shows "-".
                    int zczy_state = dispData.getZczy_state();
                    String[] stateText = new String[]{"未摘单", "已摘单", "已发货", "已收货", "已支付", "已作废"};
                    String zczyStateResult = (zczy_state >= 0 && zczy_state <= 5) ? stateText[zczy_state] : "-";
                    TextView stateView = holder.getView(R.id.zczyState);
                    stateView.setText(zczyStateResult);
                    // State 5 gets the grey text colour, and every other state gets red.
                    stateView.setTextColor(mContext.getResources().getColor(zczy_state == 5 ? R.color.word_black_99 : R.color.word_red_e16366));
                    // The error link shows when zczy_replace_state is 1, and it opens the
                    // car-and-driver change screen.
                    holder.setGone(R.id.zczyStateError, dispData.getZczy_replace_state() == 1);
                    // Read at bind time for the QR button check below. driverId must not be null,
                    // because equals is called on it.
                    String userId = (String) SPUtils.get(mContext, "user_id", "");
                    String driverId = dispData.getDriver_user_id();
                    // The QR button shows for zczy_state 0 or -1, unless the dispatch itself has
                    // state 5.
                    holder.setGone(R.id.btnQrCode, (zczy_state == 0 || zczy_state == -1) && dispData.getState() != 5);
                    int zczyCheckState = dispData.getZczy_receipt_check_state();
                    String[] checkStateText = new String[]{"未审核", "异常", "审核通过"};
                    // The receipt-check label is shown only when zczy_state is 3 and the check
                    // state is 0, 1 or 2; in every other case it shows "-".
                    String checkState = (zczy_state == 3 && (zczyCheckState >= 0 && zczyCheckState <= 2)) ? checkStateText[zczyCheckState] : "-";
                    holder.setText(R.id.zczy_receipt_check_state, checkState);
                    holder.setGone(R.id.zczy_receipt_check_remarks, !StringUtils.isEmpty(dispData.getZczy_receipt_check_remarks()));
                    holder.setOnClickListener(R.id.btnQrCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnQrCode)) {
                                return;
                            }
                            int freightSafetyNoticeState = dispData.getFreight_safety_notice();
                            int handanSafetyResponsibilityState = dispData.getHandan_safety_responsibility_state();
                            // When the signed-in user is this dispatch's driver and either safety
                            // flag is 1, the safety screen must be signed first. Its result code
                            // 200 arrives in onActivityResult under REQ_SEE_ORCODE, which then
                            // requests the QR code. Other users request it directly.
                            if (driverId.equals(userId) &&
                                    (freightSafetyNoticeState == 1 || handanSafetyResponsibilityState == 1)) {
                                // Stored now because onActivityResult reads the id from
                                // currentDispatchData after the safety screen returns.
                                currentDispatchData = dispData;
                                String confirmDate = "";
                                // Today's date is formatted with TimeUtils and sent as
                                // confirm_date in the query string of the signing page.
                                confirmDate = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
                                toSignSafetyTip(freightSafetyNoticeState == 1, handanSafetyResponsibilityState == 1, true,
                                        dispData.getId(), dispData.getDriver_name(), dispData.getDriver_phone(),
                                        dispData.getPlate(), confirmDate, REQ_SEE_ORCODE);
                            } else {
                                doRequest(1414, "" + dispData.getId());
                            }
                        }
                    });
                    // Passes the zczy-side plate, driver name and phone, so the change screen
                    // starts from the external values, not the dispatch's own.
                    holder.setOnClickListener(R.id.zczyStateError, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyStateError)) {
                                return;
                            }
                            mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                            mIntent.putExtra("plate", dispData.getZczy_plate());
                            mIntent.putExtra("driver_name", dispData.getZczy_driver_name());
                            mIntent.putExtra("driver_phone", dispData.getZczy_driver_phone());
                            mIntent.putExtra("dispatch_id", dispData.getId());
                            startActivityForResult(mIntent, TYPE_CHANGE_CAR_DRIVER);
                        }
                    });
                    holder.setOnClickListener(R.id.zczy_receipt_check_remarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczy_receipt_check_remarks)) {
                                return;
                            }
                            showMsgTip(dispData.getZczy_receipt_check_remarks());
                        }
                    });


                    // The advance badge needs if_prepaid 2, 3 or 4 and a state of at least 2 other
                    // than 5. For example, if_prepaid 3 with state 4 shows the badge with its
                    // second icon.
                    boolean canAdvance = false;
                    int ifPrepaid = dispData.getIf_prepaid();
                    int dispatchState = dispData.getState();
                    canAdvance = ((ifPrepaid == 2 || ifPrepaid == 3 || ifPrepaid == 4)
                            && (dispatchState >= 2 && dispatchState != 5)) ? true : false;
                    holder.setGone(R.id.canAdvance, canAdvance);
                    // Each if_prepaid value chooses its own icon; other values leave the
                    // background unchanged, but the badge is hidden then anyway.
                    if (ifPrepaid == 2) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_can);
                    } else if (ifPrepaid == 3) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    } else if (ifPrepaid == 4) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }
                    String resource = "";
                    // Appends a marker to the serial number when if_supplement is 1.
                    resource = dispData.getIf_supplement() == 1 ? "(补货)" : "";
                    holder.setText(R.id.dispatch_numberId, "" + dispData.getSerial_number() + resource);
                    holder.setGone(R.id.billType, dispData.getShipping_if_invoice() == 1);
                    holder.setGone(R.id.locking, dispData.getLocking() == 1);

                    // shipping_release_type values 0 to 6 index seven one-character labels.
                    // Outside that range the label is neither set nor hidden here.
                    String[] robTypeStateText = new String[]{"报", "抢", "排", "定", "标", "意", "留"};
                    if (dispData.getShipping_release_type() >= 0 && dispData.getShipping_release_type() <= 6) {
                        holder.setGone(R.id.robType, true);
                        String robTypeText = robTypeStateText[dispData.getShipping_release_type()];
                        holder.setText(R.id.robType, robTypeText);
                    }
                    // Tapping the title row opens the detail flow in goToDetail, the same as the
                    // address, content, driver and footer rows.
                    holder.setOnClickListener(R.id.item_assign_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    // Hides the status label for external orders when zczy_state is 4 or the
                    // dispatch state is 11. All other rows show it.
                    if (isZczyOrder && (zczy_state == 4 || dispatchState == 11)) {
                        holder.setGone(R.id.state, false);
                    } else {
                        holder.setGone(R.id.state, true);
                    }
                    // States without a case keep whatever text the recycled view had.
                    switch (dispatchState) {
                        case 0:
                            holder.setText(R.id.state, "已调度");
                            break;
                        case 2:
                            holder.setText(R.id.state, "已装货");
                            break;
                        case 3:
                            holder.setText(R.id.state, "已送达");
                            break;
                        case 4:
                            holder.setText(R.id.state, "已收货");
                            break;
                        case 10:
                            holder.setText(R.id.state, "待支付");
                            break;
                        case 11:
                            holder.setText(R.id.state, "已支付");
                            break;
                        case 5:
                            holder.setText(R.id.state, "已作废");
                            break;
                        case 20:
                            holder.setText(R.id.state, "待提现");
                            break;
                        case 21:
                            holder.setText(R.id.state, "已提现");
                            break;
                    }
                    int driverConfirmState = dispData.getDriver_confirm_state();
                    // For state 0 the label reflects the driver's answer: confirm state 1 and 2
                    // replace the "dispatched" text with their own wording.
                    if (dispData.getState() == 0) {
                        if (driverConfirmState == 1) {//待接单
                            holder.setText(R.id.state, "司机待接单");
                        } else if (driverConfirmState == 2) {//拒绝接单
                            holder.setText(R.id.state, "司机拒绝接单");

                        }
                    }
                    // Grey styling follows driver_confirm_state 2 whatever the dispatch state, and
                    // every other row gets the red styling.
                    if (driverConfirmState == 2) {//拒绝接单
                        holder.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        holder.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }
                    break;
                // Address row: shows the area part of each address and opens the map or navigation
                // choices.
                case 2:
                    AssignData addressData = item.getAssignData();
                    DispatchData disData = item.getDispatchData();
                    DispatchAddressData dispatchAddressData = item.getDispatchAddressData();
                    // Cuts the detailed address off the end of the full address to leave the area.
                    // With full "North City Main St 5" and detail "Main St 5", lastI is 11 and the
                    // text becomes "North City ". When the detail is not found (-1) or sits at
                    // index 0, the full address is kept.
                    int lastI = dispatchAddressData.getStart_total_address().lastIndexOf(dispatchAddressData.getStart_address());
                    String startAreaFinal = dispatchAddressData.getStart_total_address();
                    if (lastI > 0) {
                        String startAreaResult = dispatchAddressData.getStart_total_address().substring(0, lastI);
                        startAreaFinal = startAreaResult;
                    }
                    holder.setText(R.id.loading_address_area, "" + startAreaFinal);
                    int lastIndex = dispatchAddressData.getEnd_total_address().lastIndexOf(dispatchAddressData.getEnd_address());
                    String endAreaFinal = dispatchAddressData.getEnd_total_address();
                    if (lastIndex > 0) {
                        String endAddressResult = dispatchAddressData.getEnd_total_address().substring(0, lastIndex);
                        endAreaFinal = endAddressResult;
                    }
                    holder.setText(R.id.destination_address_area, "" + endAreaFinal);
                    // Mileage goes through CommonUtils.kilometreRetain for display.
                    holder.setText(R.id.distance, "" + CommonUtils.kilometreRetain(dispatchAddressData.getMileage()));
                    holder.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    // Copies into locals so the click listeners capture the trimmed area text of
                    // this row.
                    String finalStartAddress = startAreaFinal;
                    holder.setOnClickListener(R.id.tv_to_map_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stored first so showMapDialog can pass the same address to the map
                            // app once the geocode reply arrives.
                            mapAddress = finalStartAddress;
                            doRequest(2206, finalStartAddress);
                        }
                    });
                    String finalEndAddress = endAreaFinal;
                    holder.setOnClickListener(R.id.tv_to_map_end, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = finalEndAddress;
                            doRequest(2206, finalEndAddress);
                        }
                    });
                    // The navigation button is always shown on this row type.
                    holder.setGone(R.id.btnNavigation, true);
                    holder.setOnClickListener(R.id.btnNavigation, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNavigation)) {
                                return;
                            }
                            // Passes the full addresses, not the trimmed area text used by the two
                            // map links above.
                            btnNavigation(dispatchAddressData.getStart_total_address(), dispatchAddressData.getEnd_total_address());
                        }
                    });
                    break;
                // Content row: goods name and either container details or tonnage.
                case 3:
                    AssignData imgData = item.getAssignData();
                    DispatchData dispImgData = item.getDispatchData();
                    String goodsTypeResult = "";
                    // Only the text before the first comma of the first goods name is shown;
                    // "coal,coke" becomes "coal". A name without a comma is shown whole.
                    if (dispImgData.getDgList().get(0).getGoods_name().contains(",")) {
                        goodsTypeResult = dispImgData.getDgList().get(0).getGoods_name().split(",")[0];
                    } else {
                        goodsTypeResult = dispImgData.getDgList().get(0).getGoods_name();
                    }
                    holder.setText(R.id.goodsType, "" + goodsTypeResult);

                    // source_type 4 shows the final address and the container layout and hides the
                    // second tonnage line. All other source types show dispatch and loaded
                    // tonnage.
                    if (dispImgData.getSource_type() == 4) {
                        holder.setGone(R.id.final_address_layout, true);
                        String address = (!StringUtils.isEmpty(dispImgData.getEnd_total_address()) ? dispImgData.getEnd_total_address() : "-");
                        holder.setText(R.id.final_address, "" + address);
                        holder.setGone(R.id.restLayout, false);
                        holder.setText(R.id.allTip, "箱型:");
                        // The container text is "1" followed by meter_type as it is.
                        String containerType = "1" + dispImgData.getMeter_type();
                        holder.setText(R.id.all, containerType);
                    } else {
                        holder.setGone(R.id.final_address_layout, false);
                        holder.setGone(R.id.restLayout, true);
                        holder.setText(R.id.allTip, "调度吨数:");
                        holder.setText(R.id.all, CommonUtils.tonnageRetain(dispImgData.getDispatch_weight()) + "吨");
                        holder.setText(R.id.restTip, "装车吨数:");
                        holder.setText(R.id.rest, CommonUtils.tonnageRetain(dispImgData.getDispatched_weight()) + "吨");
                    }
                    holder.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    break;
                // Driver row: owner, oil card, driver, plate, dispatch time and tracking.
                case 4:
                    AssignData driverData = item.getAssignData();
                    DispatchData dispDriverData = item.getDispatchData();
                    holder.setGone(R.id.owner_layout, true);
                    if (!StringUtils.isEmpty(dispDriverData.getOwner_name())) {
                        holder.setText(R.id.owner, "" + dispDriverData.getOwner_name() + "(" + dispDriverData.getOwner_phone() + ")");
                    } else {
                        holder.setText(R.id.owner, "暂无");
                    }
                    // The oil card block shows only when oil_card_money is above zero.
                    holder.setGone(R.id.oliCardLayout, dispDriverData.getOil_card_money() > 0 ? true : false);
                    holder.setText(R.id.oliTip, "(含)油费：" + dispDriverData.getOil_card_money() + "元");
                    // oil_card_state 2 shows only the second tip. Otherwise the usage tip shows
                    // when an oil card owner is set, and the unbound-beneficiary tip shows when
                    // none is.
                    if (dispDriverData.getOil_card_state() == 2) {
                        holder.setGone(R.id.oliCardUseTipTwo, true);
                        holder.setGone(R.id.oliCardUseTip, false);
                        holder.setGone(R.id.unBindBenefitTip, false);
                    } else {
                        holder.setGone(R.id.oliCardUseTipTwo, false);
                        holder.setGone(R.id.oliCardUseTip, !StringUtils.isEmpty(dispDriverData.getOil_card_owner()));
                        holder.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispDriverData.getOil_card_owner()));
                    }
                    // State 5 gets a different background for the oil card block.
                    holder.setBackgroundRes(R.id.oliCardLayout, dispDriverData.getState() == 5 ? R.drawable.circlecorner_oli_bg_no : R.drawable.circlecorner_oli_bg_yes);
                    holder.setOnClickListener(R.id.oliCardLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliCardLayout)) {
                                return;
                            }
                            // hasAudit is true only for oil_card_state 1, and isBind is true when
                            // an oil card owner exists. The dialog picks its text from these two
                            // flags.
                            showOliCardUseDialog(dispDriverData.getOil_card_state() == 1, dispDriverData.getOil_effective_node(),
                                    !StringUtils.isEmpty(dispDriverData.getOil_card_owner()));
                        }
                    });
                    holder.setText(R.id.driver, dispDriverData.getDriver_name() + "(" + dispDriverData.getDriver_phone() + ")");
                    holder.setText(R.id.plate, dispDriverData.getPlate());
                    // The driver row and the footer row use the same time and tracking view ids.
                    // This row shows them with the dispatch time, and the footer hides them.
                    holder.setText(R.id.time_tip, "调度时间：");
                    holder.setText(R.id.time, dispDriverData.getAdd_time());
                    holder.setGone(R.id.time_tip, true);
                    holder.setGone(R.id.time, true);
                    // The unpaid tip shows when oob_state is 1.
                    holder.setGone(R.id.unpay_tip, dispDriverData.getOob_state() == 1 ? true : false);
                    holder.setOnClickListener(R.id.root_driver, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    // The lock icon shows when the beneficiary plate equals the dispatch plate.
                    // A null beneficiary plate hides it.
                    holder.setGone(R.id.iv_lock, item.getDispatchData().getBeneficiary_plate() != null && item.getDispatchData().getBeneficiary_plate().equals(item.getDispatchData().getPlate()));
                    // The tracking button is shown on this row. isPrepaidCompany stops the action,
                    // with a toast, for dispatches limited to advances.
                    holder.setGone(R.id.BtnTracking, true);
                    holder.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnTracking)) {
                                return;
                            }
                            // Returns before opening tracking when is_prepaid_company is 1.
                            if (isPrepaidCompany(dispDriverData.getIs_prepaid_company())) return;
                            mIntent = new Intent(MultiRecycleAdapter.this.mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("plate", "" + item.getDispatchData().getPlate());
                            mIntent.putExtra("startTime", StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time());
                            mIntent.putExtra("endTime", StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time());
                            mIntent.putExtra("if_invoice", "" + item.getDispatchData().getShipping_if_invoice());
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());
                            startActivity(mIntent);
                        }
                    });
                    break;
                // Footer row: the action buttons. Their visibility depends on dispatch state,
                // prepaid flags and the user's authority paths.
                case 5:
                    AssignData footdata = item.getAssignData();
                    DispatchData dispFootData = item.getDispatchData();
                    holder.setText(R.id.time_tip, "最晚到厂时间:");
                    holder.setText(R.id.time, "" + dispFootData.getShipping_arrive_time());
                    // Hides the shared time and tracking views, so the tracking listener set
                    // further down has nothing visible to trigger on this row.
                    holder.setGone(R.id.time_tip, false);
                    holder.setGone(R.id.time, false);


                    holder.setGone(R.id.BtnTracking, false);
                    // The advance button uses getDispatch_state, while the status text below uses
                    // getState.
                    int state = dispFootData.getDispatch_state();
                    int ifInvoice = dispFootData.getShipping_if_invoice();
                    int shipping_release_type = dispFootData.getShipping_release_type();
                    // Authority is checked by the path string held through
                    // CommonUtils.hasAuthority.
                    boolean isProviderRole = CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid");
                    boolean hasApplyRight = (!StringUtils.isEmpty(dispFootData.getAdvance_record_id())) ? false : true;
                    // Apply-advance needs all of these: oob_state not 2, the apply authority, no
                    // existing advance record, if_invoice 1, a dispatch state of 3 or 4, and a
                    // release type other than 4.
                    holder.setGone(R.id.BtnAdvanceMoney, (dispFootData.getOob_state() != 2) && isProviderRole
                            && hasApplyRight && ifInvoice == 1 && (state == 3
                            || state == 4) && shipping_release_type != 4);
                    // The unload button shows when the first goods entry has an unloading info id
                    // or a positive transport requirement id.
                    String sign_file_path = dispFootData.getDgList().get(0).getUnloading_info_id();
                    int trasport_require_id = dispFootData.getDgList().get(0).getTrasport_require_id();
                    holder.setGone(R.id.BtnUnLoad, !StringUtils.isEmpty(sign_file_path) || trasport_require_id > 0);
                    //置顶的控件赋值
                    holder.setGone(R.id.isTop, true);
                    // sort_type 1 labels the pin button "unpin"; any other value labels it "pin".
                    int sort_type = dispFootData.getSort_type();
                    holder.setText(R.id.isTop, sort_type == 1 ? "取消置顶" : "置顶");
                    // Opens UnloadInstructionActivity with the dispatch id, serial number and
                    // shipping id, unless the dispatch is limited to advances.
                    holder.setOnClickListener(R.id.BtnUnLoad, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnUnLoad)) {
                                return;
                            }
                            // Returns before opening the unload screen when is_prepaid_company is
                            // 1.
                            if (isPrepaidCompany(dispFootData.getIs_prepaid_company())) return;
                            mIntent = new Intent(MultiRecycleAdapter.this.mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("shipping_id", "" + item.getDispatchData().getShipping_id());
                            startActivity(mIntent);
                        }
                    });
                    // Its double-click check is keyed on the advance-money button id, so it shares
                    // a throttle window with that button.
                    holder.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            if (isPrepaidCompany(dispFootData.getIs_prepaid_company())) return;
                            mIntent = new Intent(MultiRecycleAdapter.this.mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("plate", "" + item.getDispatchData().getPlate());
                            mIntent.putExtra("startTime", StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time());
                            mIntent.putExtra("endTime", StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time());
                            mIntent.putExtra("if_invoice", "" + item.getDispatchData().getShipping_if_invoice());
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());
                            startActivity(mIntent);
                        }
                    });
                    // Sets the status text for this row, but the label is hidden just below.
                    int footState = dispFootData.getState();
                    switch (footState) {
                        case 0:
                            holder.setText(R.id.state, "已调度");
                            break;
                        case 2:
                            holder.setText(R.id.state, "已装货");
                            break;
                        case 3:
                            holder.setText(R.id.state, "已送达");
                            break;
                        case 4:
                            holder.setText(R.id.state, "已收货");
                            break;
                        case 5:
                            holder.setText(R.id.state, "已作废");
                            break;
                        case 10:
                            holder.setText(R.id.state, "待支付");
                            break;
                        case 11:
                            holder.setText(R.id.state, "已支付");
                            break;
                        case 20:
                            holder.setText(R.id.state, "待提现");
                            break;
                        case 21:
                            holder.setText(R.id.state, "已提现");
                            break;
                    }
                    // The footer never shows its status label or operate button.
                    holder.setGone(R.id.state, false);
                    holder.setGone(R.id.operateBtn, false);
                    holder.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // Sends the opposite pin state: sort_type 1 sends 2, and any other value sends
                    // 1. A successful reply reloads the list.
                    holder.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //置顶未置顶的，取消置顶的
                            int sort_type = (dispFootData.getSort_type() == 1) ? 2 : 1;
                            // The id and the int match the casts that case 2207 of doRequest makes
                            // on params.
                            doRequest(2207, dispFootData.getId(), sort_type);
                        }
                    });
                    // Stores the row first, because request 2214 reads its id from
                    // currentDispatchData.
                    holder.setOnClickListener(R.id.BtnAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            currentDispatchData = dispFootData;
                            doRequest(2214);
                        }
                    });
                    // The withdraw button needs the withdraw authority and an existing advance
                    // record, which is the reverse of the hasApplyRight condition above.
                    holder.setGone(R.id.BtnRevokeAdvanceMoney, CommonUtils.hasAuthority(mContext, "/oms/prepaid/withdraw")
                            && !StringUtils.isEmpty(dispFootData.getAdvance_record_id()));
                    holder.setOnClickListener(R.id.BtnRevokeAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnRevokeAdvanceMoney)) {
                                return;
                            }
                            currentDispatchData = dispFootData;
                            showRevokeAdvanceDialog();
                        }
                    });
                    // This button shows only for if_prepaid 2 with a state of at least 2 other
                    // than 5, the same rule as the title-row badge limited to value 2.
                    int footIfPrepaid = dispFootData.getIf_prepaid();
                    int disState = dispFootData.getState();
                    holder.setGone(R.id.BtnAdvance, (footIfPrepaid == 2 && (disState >= 2 && disState != 5)));
                    holder.setOnClickListener(R.id.BtnAdvance, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvance)) {
                                return;
                            }
                            currentDispatchData = dispFootData;
                            // Request 2325 reads the id from currentDispatchData, which was set on
                            // the line before.
                            doRequest(2325);
                        }
                    });
                    // The advance detail button shows for if_prepaid 3 or 4 and opens
                    // AdvanceScheduleActivity with the dispatch id.
                    holder.setGone(R.id.BtnAdvanceDetail, (footIfPrepaid == 3 || footIfPrepaid == 4) ? true : false);
                    holder.setOnClickListener(R.id.BtnAdvanceDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvanceDetail)) {
                                return;
                            }
                            currentDispatchData = dispFootData;
                            mIntent = new Intent(MultiRecycleAdapter.this.mContext, AdvanceScheduleActivity.class);
                            mIntent.putExtra("dispatchId", dispFootData.getId());
                            MultiRecycleAdapter.this.mContext.startActivity(mIntent);
                        }
                    });
                    break;
            }

        }
    }

    /**
     * Explains the oil card state. It returns without showing anything while the shared alertView
     * is visible, so dialogs do not stack.
     */
    private void showOliCardUseDialog(boolean hasAudit, int oilEffectiveNode, boolean isBind) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        // Node values 0 to 6 index the labels. Values 0 and 5 and anything out of range give an
        // empty label, so the sentence then names no node.
        String[] oliCardEffectNode = new String[]{"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};
        String effectNode = (oilEffectiveNode >= 0 && oilEffectiveNode <= 6) ? oliCardEffectNode[oilEffectiveNode] : "";
        // Without audit the text names when the card will be issued; for example, node 2 shows the
        // label at index 2. With audit but no bound beneficiary it explains the binding step, and
        // otherwise it explains how the card is used.
        String advance = !hasAudit ? "本单将在" + effectNode + "发放油卡" :
                !isBind ? "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。" :
                        "如何使用油卡?\n1、如果您是该车辆的车主，\n可以直接使用油卡，或者将油\n卡授权给您名下的司机使用；\n2、如果您是该车辆的司机，\n可以联系车主向您授权油卡使\n用。";

        alertView = new AlertView("温馨提示", "" + advance, null, new String[]{"我知道了"},
                null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
     * One dialog field is shared by most dialogs in this class. Each new dialog overwrites it, and
     * the isShowing checks read whatever it holds at that moment.
     */
    AlertView alertView;

    //撤回预支弹出框
    private void showRevokeAdvanceDialog() {
        // Ignores the tap while another dialog held in alertView is showing.
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您确定要撤回此垫资申请吗？", null,
                new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                break;
                            case 1:
                                alertView.dismissImmediately();
                                // Sends the withdrawal only after confirmation. The row was stored
                                // in currentDispatchData by the button that opened this dialog.
                                doRequest(2223);
                                break;
                        }
                    }
                });

        alertView.show();
    }

    /**
     * Returns true and shows a toast when the flag is 1; callers then stop their action. Any other
     * value returns false.
     */
    private boolean isPrepaidCompany(int state) {
        if (state == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Skips when a dialog is already showing. hasAudit true shows a close-only notice. Otherwise
     * it offers to rebind, and "yes" applies the same role rule as the 16021 handler: roles 1 to 3
     * get the beneficiary question, and others get the closing tip.
     */
    private void showOwnerConfirmDialog(boolean hasAudit, String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        if (hasAudit) {
            String result = "您对该车辆的收益权正在审核\n中，请稍后查看结果";
            alertView = new AlertView("温馨提示", "" + result, null, new String[]{"关闭"},
                    null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
        } else {
            String result = "该车辆的收益人正在审核中，\n是否需要重新绑定收益人?";
            alertView = new AlertView("温馨提示", "" + result, null,
                    new String[]{"关闭", "是"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            // The role is read again at click time with -1 as the default, so a
                            // missing role leads to the closing tip.
                            int userRole = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean hasRight = (userRole == 1 || userRole == 2
                                    || userRole == 3) ? true : false;
                            if (hasRight) {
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

    /**
     * Asks whether the user is the real beneficiary. "no" leads to the closing tip, and "yes"
     * leads to the upgrade prompt.
     */
    private void showOwnerConfirmOneDialog(String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        String result = "您是否为该车辆的实际收益人?";
        alertView = new AlertView("温馨提示", "" + result, null,
                new String[]{"不是", "是"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        // The current dialog is dismissed first, so the next dialog replaces it in
                        // alertView.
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
     * Has no isShowing guard, because it is opened from other dialogs right after they are
     * dismissed. hasRight true offers to open CarListActivity for the plate, and false shows a
     * close-only tip.
     */
    private void showOwnerConfirmTwoDialog(boolean hasRight, String plate) {
        String result = "";
        if (hasRight) {
            // The text comes from string resources, unlike the other dialogs, whose text is
            // written inline.
            result = mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", "" + result, null,
                    new String[]{"暂不", "去升级收益权"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            // The plate is passed on so the car list can focus on the vehicle
                            // being asked about.
                            mIntent = new Intent(mContext, CarListActivity.class);
                            mIntent.putExtra("plate", plate);
                            startActivity(mIntent);
                            break;
                    }
                }
            });
            alertView.show();
        } else {
            result = mContext.getString(R.string.owner_confirm_tip_two);
            alertView = new AlertView("温馨提示", "" + result, null, new String[]{"关闭"},
                    null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
    }

    /**
     * Reads the id from currentDispatchData, so the 2325 reply must belong to the row stored when
     * the button was pressed.
     */
    private void toAdvanceFreightActivity() {
        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Passes the valuation method and id of currentDispatchData, which were stored before request
     * 2214 was sent.
     */
    private void toAdvanceMoneyActivity() {
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    //打开详情界面
    public void goToDetail(DispatchData dispatchData) {
        // Throttled through ButtonUtils with the advance-money button id as its key.
        if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
            return;
        }
        // Void dispatches (state 5) cannot be opened; a toast explains why.
        if (dispatchData.getState() == 5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }
        int ifInvoice = dispatchData.getShipping_if_invoice();
        // An unpaid dispatch (pay_state 1) that is not invoiced goes through the payment check
        // (2226) instead of opening the detail screen. Both dispatchId and currentDispatchData are
        // stored for that chain.
        if (dispatchData.getPay_state() == 1 && ifInvoice != 1) {//未支付
            dispatchId = "" + dispatchData.getId();
            currentDispatchData = dispatchData;
            doRequest(2226);
        } else {
            // All other dispatches open DispatchDetailNewActivity with the whole DispatchData as
            // an extra.
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData", dispatchData);
            startActivity(mIntent);
        }
    }

    /**
     * Close-only dialog used for the unpaid-contact tip. It has no isShowing guard and replaces
     * whatever alertView held.
     */
    public void showPayTip(String tip) {
        alertView = new AlertView("温馨提示", tip, null, null,
                new String[]{"我知道了"},
                mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
     * Starts the payment record lookup with the dispatch id as its business number. The reply
     * decides between the record screen and the fallback tips.
     */
    public void showPayDialog(String id) {
        doRequest(2502, id);
    }


    /**
     * Starts Umeng page tracking under TAG; onPause ends it.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * Ends the page tracking started in onResume and dismisses any progress dialog, so it does not
     * stay up while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(TAG);
        disDialog();
    }

    /**
     * Separate from alertView, so the navigation and map sheets do not disturb the isShowing
     * checks on other dialogs.
     */
    AlertView mapAlertView;
    /**
     * Action sheet asking for the loading or the unloading address; the choice is geocoded through
     * request 2206, whose reply opens showMapDialog.
     */
    private void btnNavigation(String originName, String destinationName) {//跳转地图
        mapAlertView = new AlertView("请选择导航的地点", null, "取消",
                null,
                new String[]{"装货地", "卸货地"},
                mContext,
                AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // Position -1 is the sheet's cancel button, which only dismisses.
                if (position != -1) {
                    switch (position) {
                        case 0:
                            mapAlertView.dismissImmediately();
                            // Stores the chosen address before the request, because showMapDialog
                            // passes it to the map app.
                            mapAddress = originName;
                            doRequest(2206, mapAddress);
                            break;
                        case 1:
                            mapAlertView.dismissImmediately();
                            mapAddress = destinationName;
                            doRequest(2206, mapAddress);
                            break;
                    }
                } else {
                    mapAlertView.dismissImmediately();
                }
            }
        });

        mapAlertView.show();

    }

    /**
     * Offers two map apps. Both receive mapLatLonPoint and mapAddress, so the geocode reply must
     * have stored them before this opens.
     */
    public void showMapDialog() {//展示地图选择框
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消",
                null,
                new String[]{"高德地图", "百度地图"},
                mContext,
                AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // As in btnNavigation, -1 is the cancel button and only dismisses.
                if (position != -1) {
                    switch (position) {
                        case 0:
                            mapAlertView.dismissImmediately();
                            MapUtil.invokingGD(mContext, mapLatLonPoint, mapAddress);
                            break;
                        case 1:
                            mapAlertView.dismissImmediately();
                            MapUtil.invokingBD(mContext, mapLatLonPoint, mapAddress);
                            break;
                    }
                } else {
                    mapAlertView.dismissImmediately();
                }
            }
        });
        mapAlertView.show();

    }

    /**
     * Results count only with result code 200; any other result code changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the car and driver change screen, the list is reloaded.
        if (requestCode == TYPE_CHANGE_CAR_DRIVER && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
        // After the safety screen is signed, the list is reloaded and the QR code requested for
        // the row stored before the screen was opened.
        if (requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            offset = 0;
            doRequest(2201);
            // currentDispatchData still holds the row set in the QR button handler, as long as
            // nothing else replaced it while the safety screen was open.
            doRequest(1414, "" + currentDispatchData.getId());
        }
        // Request code 100 returning 200 also reloads from the first page.
        if (requestCode == 100 && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }

    }

    /**
     * Opens SafetyTipActivity for a result under the given request code. The title and freight tip
     * page follow isFreightTip, and the second page is filled only when isHandanSafetyTip is set.
     */
    private void toSignSafetyTip(boolean isFreightTip, boolean isHandanSafetyTip, boolean isSign,
                                 String id, String driverName, String driverPhone, String plate, String confirmDate, int request) {
        String title = "";
        String safeTipUrl = "", safeHanDanTipUrl = "";
        // When the freight tip is off, the title switches to the responsibility notice and the
        // freight page is left empty.
        if (isFreightTip) {
            title = "货运安全提示";
            safeTipUrl = "https://www.freight-app.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
        }
        // Builds the query string by plain concatenation of the dispatch id, driver name, phone,
        // plate and confirmation date, with no encoding.
        if (isHandanSafetyTip) {
            String dataUrl = "";
            dataUrl = "https://www.freight-app.example/safety/responsibilityNotice.htm" + "?dispatch_id=" + id;
            dataUrl += ("&driver_name=" + driverName);
            dataUrl += ("&driver_phone=" + driverPhone);
            dataUrl += ("&plate=" + plate);
            dataUrl += ("&confirm_date=" + confirmDate);
            safeHanDanTipUrl = dataUrl;

        }
        // Both page addresses are always put in the Intent, with an empty string standing for a
        // page that is not shown.
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", id);
        // Started for a result so that onActivityResult can continue the QR-code flow when the
        // request code is REQ_SEE_ORCODE.
        startActivityForResult(mIntent, request);
    }


    /**
     * 去电子保单
     */
    public void goToElectronicPolicy(String policy) {
        // Opens WebViewActivity on the policy document with the electronic-policy title from
        // resources.
        mIntent = new Intent(mContext, WebViewActivity.class);
        // The stored path is joined to Model.URL_BASE_IMAGE_PATH and passed through
        // CommonUtils.getAssetPdfUrl with false, and the result is what the web view loads.
        String url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + policy);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }
}
