/*
 * Lists dispatch orders with dispatch_state 2, filtered by the host activity's search options,
 * page by page, and drives the follow-up actions on each order. doRequest builds a form post for
 * each numeric request code and sends it with httpCallBack as the receiver. httpCallBack.onSuccess
 * switches on the same code to update the list, open another screen or show a dialog. Each
 * AssignData in a list reply is flattened into one header row plus five rows per contained
 * DispatchData, which MultiRecycleAdapter binds by item type and wires to click handlers that call
 * doRequest or start activities. The fields offset, currentDispatchData, dispatchId,
 * if_payment_code, payment_real_name, mapAddress and mapLatLonPoint carry state from a click to
 * the request it starts and on to the handling of its reply.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Expects to be hosted by AssignActivity: doRequest casts getActivity() to it to read stateOption,
 * assignStateOption and the search and date fields, so any other host fails with a
 * ClassCastException on the first list load.
 */
public class AssignUnDeliveredFragment extends BaseFragment {
    /**
     * Serves as the log tag and as the page name passed to MobclickAgent in onResume and onPause,
     * so renaming the class also renames the tracked page.
     */
    private final String TAG = AssignUnDeliveredFragment.class.getSimpleName();
    private View emptyView;
    private TextView emptyTip;
    /**
     * Bound by ButterKnife in initViews; these three views are null before that and after
     * releaseOnDestroy unbinds them, which is why swipeLayout is null-checked before the refresh
     * indicators are finished.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Set from getActivity() in initParameters; the visibility and onStart guards skip loading
     * while it is still null, and disDialog casts it to Activity.
     */
    private Context mContext;
    private MultiRecycleAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * Paging cursor sent as offset with code 2201; reset to 0 before every first-page reload and
     * advanced by limit after each successful page, for example 0, then 10, then 20.
     */
    private int offset = 0;
    /**
     * Page size sent as limit; the list reply compares total against offset + limit to decide
     * whether another page exists.
     */
    private int limit = 10;
    /**
     * Shared by every alert dialog here; several dialog methods return early while it is still
     * showing, so only one such alert is up at a time. The click listeners dismiss through this
     * field, so it must still point to the alert that was shown.
     */
    AlertView alertView;
    /**
     * Holds the action sheet from btnNavigation or showMapDialog so its listener can dismiss it.
     */
    AlertView mapAlertView;
    /**
     * Throttle key for list loads, passed to DataReqInterceptUtils instead of 2201 so every list
     * reload shares one window, whatever triggered it.
     */
    private final int ASSIGN_SEARCH_INTERCEPT = 40003;
    /**
     * Request code for ZczyChangeCarDriverActivity; a result of 200 reloads the list.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22223;
    /**
     * Request code for the safety tip screen opened before a QR code; a result of 200 reloads the
     * list and then requests the QR code for currentDispatchData.
     */
    private final int REQ_SEE_ORCODE = 33334;
    /**
     * Reused for each navigation; every use overwrites it before starting an activity.
     */
    private Intent mIntent;
    /**
     * Coordinates from the last geocode reply (code 2206), read by showMapDialog when a map app is
     * chosen.
     */
    private LatLonPoint mapLatLonPoint;
    /**
     * Backing list handed to the adapter in initRecycleView; cleared on first-page loads and
     * refilled with converted rows.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<MultiAssignItemData>();
    /**
     * Order picked by the last click that needs a follow-up request. The requests 2214, 2223 and
     * 2325 and the reply handlers for 2214, 2226 and 2325 read it, so it must be set before those
     * requests are sent. It starts as an empty DispatchData rather than null.
     */
    private DispatchData currentDispatchData = new DispatchData();
    /**
     * Order id as text, saved by goToDetail for the payment info request 2226 and also sent by
     * code 2504.
     */
    private String dispatchId = "";
    /**
     * Payment mode from the last 2226 reply, reset to 0 before parsing. The 2502 reply falls back
     * on it when no payment record is found, so its value links the two requests: 1 leads to the
     * record lookup, 2 to a contact tip, anything else to a no-payment toast.
     */
    private int if_payment_code = 0;
    /**
     * Contact name from the same 2226 reply, shown in the unpaid tip when if_payment_code is 2.
     */
    private String payment_real_name = "";
    /**
     * Address text handed to the map app; set just before each geocode request so it matches the
     * mapLatLonPoint that the reply produces.
     */
    private String mapAddress = "";

    //支付结果回调
    Handler mHandler = new Handler() {
        // Only messages with what == 1 are read; their obj must be a Map, which PayResult wraps,
        // and the result status chooses between the success, pending and failure toasts.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show(getActivity(), "支付成功", 1000);
                    // Only the success status posts MessageEvent 600, and onEvent turns that event
                    // into a first-page reload for this fragment and any other registered
                    // subscriber.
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
     * fragment 在帧下变成可见状态时候 不可见状态时候
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When called before initParameters has set mContext, nothing loads here; onStart then
        // performs the load if the tab is visible.
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(2201);
        }
    }

    /**
     * EventBus delivers events here by its onEvent method-name convention once onStart has
     * registered the fragment. Types 301, 302 and 600 each reset paging and reload the first page;
     * other types are ignored.
     */
    public void onEvent(MessageEvent msg) {
        switch (msg.getType()) {
            case 301:
                offset = 0;
                doRequest(2201);
                break;
            case 302:
                offset = 0;
                doRequest(2201);
                break;
            case 600://支付成功
                offset = 0;
                doRequest(2201);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The registration check keeps repeated onStart calls from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads only the tab the user is looking at; hidden tabs load later through
        // setUserVisibleHint.
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(2201);
        }
    }

    @Override
    public void initParameters() {
        // mContext is the host activity; every request, toast and dialog in this fragment uses it.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // The view returned by inject is what ButterKnife binds, so recycler, gifView and
        // swipeLayout are only available after this method.
        View view = inject(R.layout.fragment_common_listview_layout);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * Needs the ButterKnife-bound recycler and swipeLayout, so it can only run after initViews. It
     * creates the adapter over mList, attaches the empty view and wires pull-to-refresh to a
     * first-page reload and load-more to the next page at the current offset.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size, letting
        // it skip full relayouts of the list view.
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);
        addEmptyView();
        recycler.setAdapter(mAdapter);
        //刷新与加载
        swipeLayout.setDisableContentWhenRefresh(true);
        // Touches on the list are blocked during refresh and load-more, so rows whose data is
        // about to be replaced cannot be tapped mid-load.
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(2201);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // No offset reset here: the page requested starts at the offset advanced by the
                // previous successful reply.
                doRequest(2201);
            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so the layout params of the XML root are dropped; setting
        // MATCH_PARENT explicitly lets the empty view fill the list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the registration in onStart, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClickable(int clickable) {
    }

    //日志中不输出 token
    private String paramsForLog(HashMap<String, Object> params) {
        // Copies the map so removing the token for the log leaves the map that is actually posted
        // untouched.
        HashMap<String, Object> logParams = new HashMap<String, Object>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    @Override
    public void doRequest(int requestId, Object... values) {
        // Every request code builds a fresh parameter map; most cases add token, deviceId and the
        // three yywl_ fields, log the map without the token and post it through a new OkHttpUtils
        // with httpCallBack as receiver. The request code is passed both as the tag string and as
        // the code given back to onSuccess or onError. Codes not listed do nothing.
        HashMap<String, Object> params = new HashMap<String, Object>();
        // No case here adds anything to this list, so every post goes out without files.
        ArrayList fileList = new ArrayList();
        switch (requestId) {
            case 2201:
                // List loads are dropped while the fragment has no context or is not the visible
                // tab, so hidden tabs do not fetch.
                if (mContext == null || !getUserVisibleHint()) return;
                // When a list load falls inside the throttle window, the refresh and load-more
                // indicators are still finished; otherwise the pull gesture that triggered it
                // would keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                // The token is read through SPUtils with an empty string as default when none is
                // stored.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("sort", "sort_time");
                params.put("order", "desc");
                params.put("offset", offset);
                params.put("limit", limit);
                // dispatch_state 2 fixes which orders this tab asks for; the remaining filters
                // come from the host activity.
                params.put("dispatch_state", 2);
                int stateOption = (((AssignActivity) getActivity()).stateOption);
                // stateOption 1 sends if_invoice "1", 2 sends "0", and any other value leaves
                // if_invoice out of the request.
                if (stateOption == 1) {
                    params.put("if_invoice", "1");
                } else if (stateOption == 2) {
                    params.put("if_invoice", "0");
                }
                // assignStateOption decides what the search box means: 0 sends its text as plate,
                // 1 as dispatch_serial_number, 2 ignores it and sends the date range instead. Any
                // other value adds no search filter.
                int assignStateOption = ((AssignActivity) getActivity()).assignStateOption;
                if (assignStateOption == 0) {
                    params.put("plate", ((AssignActivity) getActivity()).plateSearch.getText().toString());
                } else if (assignStateOption == 1) {
                    params.put("dispatch_serial_number", ((AssignActivity) getActivity()).plateSearch.getText().toString());
                } else if (assignStateOption == 2) {
                    String addTimeStart = ((AssignActivity) getActivity()).addTimeFrom.getText().toString();
                    String addTimeEnd = ((AssignActivity) getActivity()).addTimeTo.getText().toString();
                    if (!StringUtils.isEmpty(addTimeStart)) {
                        // Start and end dates get 00:00:00 and 23:59:59 appended so both chosen
                        // days are covered entirely; an empty field leaves that bound unsent.
                        params.put("start_add_time", addTimeStart + " 00:00:00");
                    }
                    if (!StringUtils.isEmpty(addTimeEnd)) {
                        params.put("end_add_time", addTimeEnd + " 23:59:59");
                    }
                }
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String assignListJson = paramsForLog(params);
                BLogUtils.e(TAG, "assignListJson=" + assignListJson);
                // The reply arrives in httpCallBack.onSuccess under code 2201, which finishes the
                // refresh indicators and updates the list.
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/dispatch/listForApp.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2214:
                // Codes 2214, 2223, 2207, 1414 and 1415 are throttled by their own request code;
                // 2226, 2325, 2504, 2502, 2503 and 2206 have no throttle in this method.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestId)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Reads the order from currentDispatchData, so the apply-advance button sets that
                // field before sending 2214.
                params.put("id", currentDispatchData.getId() + "");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String checkRuleJson = paramsForLog(params);
                BLogUtils.e(TAG, "checkRuleJson=" + checkRuleJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/prepaid/checkRule.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2223:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestId)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", currentDispatchData.getId() + "");
                // Withdrawing needs both the id and the serial number of currentDispatchData, set
                // by the revoke button before its confirmation dialog.
                params.put("serial_number", currentDispatchData.getSerial_number());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String revokeAdvanceJson = paramsForLog(params);
                BLogUtils.e(TAG, "revokeAdvanceJson=" + revokeAdvanceJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/prepaid/withdraw.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2226:
                // Uses the dispatchId string saved by goToDetail rather than currentDispatchData.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", dispatchId + "");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String diapatchPayInfoJson = paramsForLog(params);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + diapatchPayInfoJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/dispatch/getDispatchPayInfo.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2325:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", currentDispatchData.getId() + "");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String applyPrepaidFreightInfoJson = paramsForLog(params);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + applyPrepaidFreightInfoJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 16021:
                // Same throttle as the other codes, but with an explicit window of 1000 ms.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestId, 1000L)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // values[0] is the plate; concatenating with an empty string turns any object,
                // null included, into text.
                params.put("plate", values[0] + "");
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String carListJson = paramsForLog(params);
                BLogUtils.e(TAG, "carListJson=" + carListJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/spare/ifUsufructAudit.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2504://更新支付订单
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // Sends the same dispatchId as the 2226 payment info request, under the key
                // dispatchId.
                params.put("dispatchId", dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String updatePayOrderJson = paramsForLog(params);
                BLogUtils.e(TAG, "updatePayOrderJson=" + updatePayOrderJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/pay/operation/setUpdateTPayOrder.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2207:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestId)) {
                    return;
                }

                // values[0] must be the order id as a String and values[1] an Integer type, or the
                // casts throw; no progress dialog is opened for this request.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", (String) values[0]);
                params.put("type", (Integer) values[1]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String assignTopJson = paramsForLog(params);
                BLogUtils.e(TAG, "assignTopJson=" + assignTopJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/dispatch/updateSortTime.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2502:
            case 2503:
                // 2502 and 2503 post the same payment list query with pay_status 0 and
                // business_number taken from values[0]; neither opens a progress dialog.
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("pay_status", 0);
                params.put("business_number", values[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String paymentRecordListJson = paramsForLog(params);
                BLogUtils.e(TAG, "paymentRecordListJson=" + paymentRecordListJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/pay/operation/carrierDispatchPayList.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 2206:
                BLogUtils.e(TAG, "sendCoordinate2206" + values[0]);
                // A GET to the AMap geocoding REST API with the address appended as given; the
                // reply under code 2206 supplies the coordinates for showMapDialog.
                new OkHttpUtils().getJson(requestId + "", "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address=" + (String) values[0], requestId, this.httpCallBack);
                break;
            case 1414:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestId)) {
                    return;
                }

                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                // values[0] must be the dispatch id as a String, as the QR button and
                // onActivityResult pass it.
                params.put("dispatch_id", (String) values[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String zczyOrCodeJson = paramsForLog(params);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + zczyOrCodeJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/zczy/qrCode.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
            case 1415:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestId)) {
                    return;
                }

                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", (String) values[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                String zczyReplaceCarDriverJson = paramsForLog(params);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + zczyReplaceCarDriverJson);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight-platform.example/api/zczy/replaceCarDriver.htm", params, fileList, requestId, this.httpCallBack, mContext, getActivity());
                break;
        }
    }

    /***
     * @param replaceCarMsg 弹出替换司机框
     */
    private void showReplaceCarTip(String replaceCarMsg, String id) {
        // The second button (position 1) sends code 1415 for the given order id; the first only
        // dismisses.
        alertView = new AlertView("温馨提示", replaceCarMsg + "", null, null, new String[]{"取消", "替换人车"}, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1415, id + "");
                        break;
                }
            }
        });
        alertView.show();
    }

    /***
     * @param msg 弹出提示框
     */
    private void showMsgTip(String msg) {
        // Single-button dialog for server messages and remarks; it replaces whatever alertView
        // held without checking whether another alert is showing.
        alertView = new AlertView("温馨提示", msg + "", null, null, new String[]{"我知道了"}, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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

    public void showDialog() {
        // Shows the shared progress dialog; disDialog closes it from onError, from most reply
        // handlers and from onPause.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {

        // Skips dismissal once the host activity is destroyed; mContext must be an Activity for
        // this cast.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Flattens every AssignData in order into adapter rows; for example two assignments holding
     * one and two dispatches give (1 + 5) + (1 + 10) = 17 rows.
     */
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> dataList) {
        ArrayList<MultiAssignItemData> result = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ArrayList<MultiAssignItemData> assignItemDataList = convertToMultiData(dataList.get(i));
            result.addAll(assignItemDataList);
        }
        return result;
    }

    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData data) {
        ArrayList<MultiAssignItemData> result = new ArrayList<>();
        MultiAssignItemData itemData;

        // The type 0 header row carries only the assignment, so one header appears per AssignData
        // even when it holds no dispatches.
        itemData = new MultiAssignItemData(0, data);//顶部编号
        result.add(itemData);

        List<DispatchData> list = data.getDisList();
        // Each dispatch yields five rows of types 1 to 5 in a fixed order, matching the layouts
        // registered in MultiRecycleAdapter; all five refer to the same DispatchData object.
        for (int i = 0; i < list.size(); i++) {
            itemData = new MultiAssignItemData(1, data, list.get(i));//状态栏
            result.add(itemData);

            ArrayList<DispatchAddressData> dataList = (ArrayList<DispatchAddressData>) list.get(i).getDgList();
            // Only the first entry of the dispatch's address list becomes the address row, so that
            // list must hold at least one entry.
            itemData = new MultiAssignItemData(2, data, list.get(i), dataList.get(0));//地址信息
            result.add(itemData);

            itemData = new MultiAssignItemData(3, data, list.get(i));//内容
            result.add(itemData);

            itemData = new MultiAssignItemData(4, data, list.get(i));//司机信息
            result.add(itemData);

            itemData = new MultiAssignItemData(5, data, list.get(i));//底部操作栏
            result.add(itemData);

        }
        return result;
    }

    /**
     * 撤回垫资申请
     */
    private void showRevokeAdvanceDialog() {
        // Skipped while another alert is showing, so a second tap cannot stack a second dialog.
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        // Position 1 sends code 2223 to withdraw the application of currentDispatchData; the
        // revoke button sets that field before showing this dialog.
        alertView = new AlertView("温馨提示", "您确定要撤回此垫资申请吗？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(2223);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * @param showSafetyNotice        是否需要签字告知书  安全提示
     * @param showResponsibility      安全责任告知书
     * @param isSign                  是否需要签字
     * @param dispatchId              调度单id
     * @param driverName              司机名称
     * @param driverPhone             司机电话
     * @param plate                   车牌号
     * @param confirmDate             年月日
     * @param TypeRequestForResultCap 调转类型
     */

    private void toSignSafetyTip(boolean showSafetyNotice, boolean showResponsibility, boolean isSign, String dispatchId, String driverName, String driverPhone, String plate, String confirmDate, int TypeRequestForResultCap) {
        // The freight safety notice decides the title when requested; when only the responsibility
        // notice is requested, safeTipUrl stays empty and just that notice is passed.
        String title = "";
        String safeTipUrl = "";
        if (showSafetyNotice) {
            title = "货运安全提示";
            safeTipUrl = "https://www.freight-platform.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
        }
        String safeHanDanTipUrl = "";
        if (showResponsibility) {
            // The responsibility notice URL carries dispatch_id, driver_name, driver_phone, plate
            // and confirm_date as query parameters in that order, with the values joined in as
            // they are.
            String handanUrl = "https://www.freight-platform.example/safety/responsibilityNotice.htm" + "?dispatch_id=" + dispatchId;
            String driverNameTemp = handanUrl + "&driver_name=" + driverName;
            String driverPhoneTemp = driverNameTemp + "&driver_phone=" + driverPhone;
            String plateTemp = driverPhoneTemp + "&plate=" + plate;
            String confirmDateTemp = plateTemp + "&confirm_date=" + confirmDate;
            safeHanDanTipUrl = confirmDateTemp;
        }
        // The result comes back to onActivityResult under TypeRequestForResultCap, which the QR
        // button sets to REQ_SEE_ORCODE so signing can be followed by the QR request.
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", dispatchId);
        startActivityForResult(mIntent, TypeRequestForResultCap);
    }

    public void goToElectronicPolicy(String epolicyUrl) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        // The policy path is relative: it is appended to Model.URL_BASE_IMAGE_PATH and passed
        // through CommonUtils.getAssetPdfUrl with false before WebViewActivity loads it.
        String url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + epolicyUrl);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }

    /**
     * 选择装货地或卸货地后查询坐标并选择地图导航
     */
    private void btnNavigation(String startAddress, String endAddress) {
        // The cancel button is handled as position -1, the first option as the start address and
        // the second as the end address. The chosen address is stored in mapAddress and geocoded
        // with code 2206, whose reply opens showMapDialog.
        mapAlertView = new AlertView("请选择导航的地点", null, "取消", null, new String[]{"装货地", "卸货地"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1:
                        mapAlertView.dismissImmediately();
                        break;
                    case 0:
                        mapAlertView.dismissImmediately();
                        // Stored before the request so the map app later receives the same address
                        // that was geocoded.
                        AssignUnDeliveredFragment.this.mapAddress = startAddress;
                        doRequest(2206, mapAddress);

                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        AssignUnDeliveredFragment.this.mapAddress = endAddress;
                        doRequest(2206, mapAddress);
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /***
     * 使用油卡的说明
     */
    private void showOliCardUseDialog(boolean isRelease, int operatingNode, boolean hasOwner) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        // The operating node indexes this array; 0 and 5 map to empty text, and values outside 0
        // to 6 leave node empty too. For example node 2 gives the after-loading label, so an
        // unreleased card reads that the card is issued after loading.
        String[] nodeStr = {"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};
        String node = "";
        if (operatingNode >= 0 && operatingNode <= 6) {
            node = nodeStr[operatingNode];
        }

        String msg = "如何使用油卡?" +
                "\n1、如果您是该车辆的车主，\n" +
                "可以直接使用油卡，或者将油\n" +
                "卡授权给您名下的司机使用；\n" +
                "2、如果您是该车辆的司机，\n" +
                "可以联系车主向您授权油卡使\n" +
                "用。";
        // Not released shows the node sentence; released with no card owner shows the unbound
        // beneficiary text; released with an owner keeps the usage instructions above.
        if (!isRelease) {
            msg = "本单将在" + node + "发放油卡";
        } else {
            if (!hasOwner) {
                msg = "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。";
            }
        }

        alertView = new AlertView("温馨提示", msg + "", null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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


    //判断有无开垫资公司
    private boolean isPrepaidCompany(int value) {
        // Returns true and shows a toast when the flag is 1; callers then return at once, so
        // tracking and unload instructions do not open for such orders.
        if (value == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        } else {
            return false;
        }
    }


    /***
     * @param ownerType  true:您对该车辆的收益权审核中 false:该车辆的收益人审核中
     */
    private void showOwnerConfirmDialog(boolean ownerType, String plate) {
        // Guarded like the other dialogs; ownerType true shows a one-button notice that the user's
        // own claim is under review, false asks whether to rebind the beneficiary.
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        if (ownerType) {
            alertView = new AlertView("温馨提示", "您对该车辆的收益权正在审核\n中，请稍后查看结果", null, new String[]{"关闭"}
                    , null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                    }
                }
            });
        } else {
            alertView = new AlertView("温馨提示", "该车辆的收益人正在审核中，\n是否需要重新绑定收益人?", null, new String[]{"关闭", "是"}
                    , null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            //获取角色ID
                            int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                            // Roles 1, 2 and 3 are first asked whether they are the actual
                            // beneficiary; any other role, including the default -1 when none is
                            // stored, goes straight to the notice without an upgrade button.
                            boolean beneficiaryFlag = roleId == 1
                                    || roleId == 2
                                    || roleId == 3;
                            if (beneficiaryFlag) {
                                showOwnerConfirmOneDialog(plate);
                            } else {
                                showOwnerConfirmTwoDialog(false, plate);
                            }
                            break;
                    }
                }
            });
        }
        alertView.show();
    }


    /***
     * @param plate 车牌号
     */

    private void showOwnerConfirmOneDialog(String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        // Answering no leads to the notice without upgrade, yes to the upgrade offer; both go
        // through showOwnerConfirmTwoDialog with the same plate.
        alertView = new AlertView("温馨提示", "您是否为该车辆的实际收益人?", null, new String[]{"不是", "是"}
                , null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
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


    /***
     * @param ownerState true 可以升级收益权 false 不可以
     */

    private void showOwnerConfirmTwoDialog(boolean ownerState, String plate) {
        String str = "";
        // No isShowing guard here, so alertView is replaced in both branches. true offers a button
        // that opens CarListActivity with the plate to upgrade the beneficiary right; false shows
        // a close-only notice.
        if (ownerState) {
            str = mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", str + "", null, new String[]{"暂不", "去升级收益权"}
                    , null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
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
        } else {
            str = mContext.getString(R.string.owner_confirm_tip_two);
            alertView = new AlertView("温馨提示", str + "", null, new String[]{"关闭"}
                    , null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                    }
                }
            });

        }
        alertView.show();
    }


    //申请垫付页面
    private void toAdvanceFreightActivity() {
        // Opened only after code 2325 returns 200, using the order the freight advance button
        // saved in currentDispatchData.
        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    //申请垫资页面
    private void toAdvanceMoneyActivity() {
        // Opened after code 2214 returns 200; passes the valuation method and id of
        // currentDispatchData.
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /***
     * @param currentItem 点击跳转详情
     */
    public void goToDetail(DispatchData currentItem) {
        //该单已作废不可查看
        if (currentItem.getState() == 5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }
        // Orders with pay_state 1 whose shipping is not invoiced go to the payment flow instead of
        // details: the id and order are saved for code 2226, whose reply chooses between the
        // payment record, a contact tip or a toast. All other orders open
        // DispatchDetailNewActivity with the whole DispatchData as an extra.
        int shipping_if_invoice = currentItem.getShipping_if_invoice();
        if (currentItem.getPay_state() == 1 && shipping_if_invoice != 1) {
            dispatchId = currentItem.getId() + "";
            currentDispatchData = currentItem;
            doRequest(2226);
        } else {
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData", currentItem);
            startActivity(mIntent);
        }
    }

    public void showPayTip(String str) {
        // One-button tip used for the unpaid case, showing the contact name from
        // payment_real_name.
        alertView = new AlertView("温馨提示", str, null, null, new String[]{"我知道了"}
                , mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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


    //显示支付弹框
    public void showPayDialog(String business_number) {
        // Looks up the payment record by business number through code 2502; its reply opens the
        // record detail or falls back on if_payment_code.
        doRequest(2502, business_number);
    }

    /**
     * Binds the six row types produced by convertToMultiData, each with its own layout and its own
     * branch in convert. Listeners are set anew on every bind and capture that row's data, so a
     * recycled view acts on the order it now shows.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiAssignItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiAssignItemData> data) {
            super(data);
            addItemType(0, R.layout.item_assign_header_layout);
            addItemType(1, R.layout.item_assign_title_layout);
            addItemType(2, R.layout.item_assign_address_layout);
            addItemType(3, R.layout.item_assign_content_layout);
            addItemType(4, R.layout.item_assign_driver_layout);
            addItemType(5, R.layout.item_assign_footer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiAssignItemData item) {
            AssignData assignData;
            final DispatchData dispatchData;
            final DispatchAddressData dispatchAddressData;
            switch (helper.getItemViewType()) {
                case 0:
                    assignData = item.getAssignData();
                    helper.setText(R.id.numberId, "" + assignData.getSerial_number());
                    break;
                case 1:
                    assignData = item.getAssignData();
                    dispatchData = item.getDispatchData();
                    // The insurance icon shows when if_effect_insurance is 1; tapping it opens the
                    // electronic policy when a path exists and shows a toast otherwise.
                    helper.setGone(R.id.insuranceImage, dispatchData.getIf_effect_insurance() == 1);
                    helper.setOnClickListener(R.id.insuranceImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;
                            if (!StringUtils.isEmpty(dispatchData.getIns_file_epolicy_path())) {
                                goToElectronicPolicy(dispatchData.getIns_file_epolicy_path());
                            } else {
                                ToastUtils.show(mContext, "暂时无法查看", 1500);
                            }
                        }
                    });
                    // The zczy block appears only when is_zczy_order is 1, but its texts and
                    // listeners are still bound for every title row.
                    boolean isZczyOrder = dispatchData.getIs_zczy_order() == 1;
                    helper.setGone(R.id.zczyLayout, isZczyOrder);

                    int zczyState = dispatchData.getZczy_state();
                    // A zczy_state of -1 shows sync failed when remarks exist and not synced when
                    // not; any other state shows the zczy order id, or - when it is empty.
                    helper.setText(R.id.zczy_order_id, dispatchData.getZczy_state() == -1 ?
                            (!StringUtils.isEmpty(dispatchData.getZczy_remarks()) ? "同步失败" : "未同步")
                            :
                            (StringUtils.isEmpty(dispatchData.getZczy_order_id()) ? "-" : dispatchData.getZczy_order_id()));
                    // The remarks button appears only when there is no zczy order id but there are
                    // remarks, and tapping it shows those remarks.
                    helper.setGone(R.id.zczyRemarks, StringUtils.isEmpty(dispatchData.getZczy_order_id())
                            && !StringUtils.isEmpty(dispatchData.getZczy_remarks()));
                    helper.setOnClickListener(R.id.zczyRemarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;
                            showMsgTip(dispatchData.getZczy_remarks());
                        }
                    });
                    // States 0 to 5 index this array; anything else, -1 included, shows -. State 5
                    // is drawn gray and every other value red.
                    String[] zczyStateArr = {"未摘单", "已摘单", "已发货", "已收货", "已支付", "已作废"};
                    String zczyStateValue = "-";
                    if (zczyState >= 0 && zczyState <= 5) {
                        zczyStateValue = zczyStateArr[zczyState];
                    }
                    TextView zczyStateView = helper.getView(R.id.zczyState);
                    zczyStateView.setText(zczyStateValue);
                    zczyStateView.setTextColor(mContext.getResources().getColor(zczyState == 5 ? R.color.word_black_99 : R.color.word_red_e16366));
                    helper.setGone(R.id.zczyStateError, dispatchData.getZczy_replace_state() == 1);
                    // Compared with the order's driver user id to decide whether the safety
                    // notices must be signed before the QR code.
                    final String thisUserId = (String) SPUtils.get(mContext, "user_id", "");
                    final String dispatchUserId = dispatchData.getDriver_user_id();//司机ID
                    // The QR button shows for zczy states 0 and -1 unless the order itself is
                    // voided (state 5).
                    helper.setGone(R.id.btnQrCode, (zczyState == 0 || zczyState == -1) && dispatchData.getState() != 5);

                    //回单审核状态
                    int zczy_receipt_check_state = dispatchData.getZczy_receipt_check_state();
                    // The receipt check state shows only at zczy state 3 and for values 0 to 2;
                    // otherwise the cell reads -.
                    String[] receiptState = {"未审核", "异常", "审核通过"};
                    helper.setText(R.id.zczy_receipt_check_state, zczyState == 3 && zczy_receipt_check_state >= 0 && zczy_receipt_check_state <= 2 ? receiptState[zczy_receipt_check_state] : "-");

                    helper.setGone(R.id.zczy_receipt_check_remarks, !StringUtils.isEmpty(dispatchData.getZczy_receipt_check_remarks()));
                    helper.setOnClickListener(R.id.btnQrCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;

                            //安全告知书
                            boolean isFreightSafetyNotice = dispatchData.getFreight_safety_notice() == 1;
                            boolean isHandanSafetyResponsibility = dispatchData.getHandan_safety_responsibility_state() == 1;
                            // When the current user is this order's driver and either safety
                            // notice is required, the order is saved and the notices open for
                            // signing with today's date as yyyy年MM月dd日 and REQ_SEE_ORCODE, so the
                            // QR request waits for onActivityResult. Otherwise the QR code is
                            // requested at once with code 1414.
                            if (dispatchUserId.equals(thisUserId) && (isFreightSafetyNotice || isHandanSafetyResponsibility)) {
                                currentDispatchData = dispatchData;
                                String confirmDate = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
                                toSignSafetyTip(isFreightSafetyNotice, isHandanSafetyResponsibility, true, dispatchData.getId(), dispatchData.getDriver_name(), dispatchData.getDriver_phone(), dispatchData.getPlate(), confirmDate, REQ_SEE_ORCODE);

                            } else {
                                doRequest(1414, dispatchData.getId() + "");
                            }
                        }
                    });
                    helper.setOnClickListener(R.id.zczyStateError, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;
                            // Opens the replace car and driver screen with the zczy plate, driver
                            // and phone; a result of 200 under TYPE_CHANGE_CAR_DRIVER reloads the
                            // list.
                            mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                            mIntent.putExtra("plate", dispatchData.getZczy_plate());
                            mIntent.putExtra("driver_name", dispatchData.getZczy_driver_name());
                            mIntent.putExtra("driver_phone", dispatchData.getZczy_driver_phone());
                            mIntent.putExtra("dispatch_id", dispatchData.getId());
                            startActivityForResult(mIntent, TYPE_CHANGE_CAR_DRIVER);
                        }
                    });
                    helper.setOnClickListener(R.id.zczy_receipt_check_remarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;
                            showMsgTip(dispatchData.getZczy_receipt_check_remarks());
                        }
                    });

                    // The advance badge needs if_prepaid 2, 3 or 4, state at least 2 and not
                    // voided; for example if_prepaid 3 at state 2 shows the in-progress icon,
                    // while the same order at state 5 hides it. The background below is chosen
                    // from if_prepaid alone.
                    int if_prepaid = dispatchData.getIf_prepaid();
                    int orderState = dispatchData.getState();
                    boolean isCanAdvance = (if_prepaid == 2
                            || if_prepaid == 3
                            || if_prepaid == 4) && orderState >= 2 && orderState != 5;
                    helper.setGone(R.id.canAdvance, isCanAdvance);
                    if (if_prepaid == 2) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_can);
                    } else if (if_prepaid == 3) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    } else if (if_prepaid == 4) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }
                    // Supplement orders get (补货) appended to their serial number.
                    String ifSupplement = dispatchData.getIf_supplement() == 1 ? "(补货)" : "";
                    helper.setText(R.id.dispatch_numberId, dispatchData.getSerial_number() + ifSupplement);

                    boolean isBill = dispatchData.getShipping_if_invoice() == 1;
                    helper.setGone(R.id.billType, isBill);
                    //是否锁定
                    helper.setGone(R.id.locking, dispatchData.getLocking() == 1);
                    //争抢类型
                    String[] releaseType = {"报", "抢", "排", "定", "标", "意", "留"};
                    // Release types 0 to 6 show their one-character label; for other values the
                    // robType view is not touched.
                    if (dispatchData.getShipping_release_type() >= 0 && dispatchData.getShipping_release_type() <= 6) {
                        helper.setGone(R.id.robType, true);
                        helper.setText(R.id.robType, releaseType[dispatchData.getShipping_release_type()]);
                    }
                    // Tapping the title row, like the address, content, driver and footer rows,
                    // goes through goToDetail, which may start a payment lookup instead of opening
                    // details.
                    helper.setOnClickListener(R.id.item_assign_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // The status label is hidden for zczy orders once zczy state is 4 or the order
                    // state is 11.
                    if (isZczyOrder && (zczyState == 4 || orderState == 11)) {
                        helper.setGone(R.id.state, false);
                    } else {
                        helper.setGone(R.id.state, true);
                    }
                    // Maps the order state to its label; states not listed set no text here.
                    switch (dispatchData.getState()) {
                        case 0:
                            helper.setText(R.id.state, "已调度");
                            break;
                        case 2:
                            helper.setText(R.id.state, "已装货");
                            break;
                        case 3:
                            helper.setText(R.id.state, "已送达");
                            break;
                        case 4:
                            helper.setText(R.id.state, "已收货");
                            break;
                        case 5:
                            helper.setText(R.id.state, "已作废");
                            break;
                        case 10:
                            helper.setText(R.id.state, "待支付");
                            break;
                        case 11:
                            helper.setText(R.id.state, "已支付");
                            break;
                        case 20:
                            helper.setText(R.id.state, "待提现");
                            break;
                        case 21:
                            helper.setText(R.id.state, "已提现");
                            break;
                    }
                    //1=待接单，2=拒绝接单
                    int driver_confirm_state = dispatchData.getDriver_confirm_state();
                    // The driver's answer overrides the label only at state 0, while the gray
                    // style below follows driver_confirm_state 2 in any state.
                    if (dispatchData.getState() == 0) {
                        if (driver_confirm_state == 1) {
                            helper.setText(R.id.state, "司机待接单");
                        } else if (driver_confirm_state == 2) {
                            helper.setText(R.id.state, "司机拒绝接单");
                        }
                    }
                    // Refused orders get a gray background with white text; all others get the red
                    // style.
                    if (driver_confirm_state == 2) {
                        helper.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        helper.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }
                    break;
                case 2:
                    String tempAddress1 = "";
                    String tempAddress2 = "";
                    assignData = item.getAssignData();
                    dispatchData = item.getDispatchData();
                    dispatchAddressData = item.getDispatchAddressData();
                    //装货地
                    tempAddress1 = dispatchAddressData.getStart_total_address();
                    // Trims the street part off the full address: when start_address occurs after
                    // position 0, only the text before its last occurrence is shown. For example a
                    // total of AreaRoad 5 with address Road 5 shows Area; when the part is absent
                    // or starts the string, the whole total is shown.
                    int startIndex = tempAddress1.lastIndexOf(dispatchAddressData.getStart_address());
                    if (startIndex > 0) {
                        tempAddress2 = dispatchAddressData.getStart_total_address().substring(0, startIndex);
                    } else {
                        tempAddress2 = dispatchAddressData.getStart_total_address();
                    }
                    helper.setText(R.id.loading_address_area, tempAddress2);
                    // Captured now because tempAddress2 is reused for the end address below.
                    final String finalStartAddress = tempAddress2;
                    //卸货地址
                    tempAddress1 = dispatchAddressData.getEnd_total_address();
                    int endIndex = tempAddress1.lastIndexOf(dispatchAddressData.getEnd_address());
                    if (endIndex > 0) {
                        tempAddress2 = dispatchAddressData.getEnd_total_address().substring(0, endIndex);
                    } else {
                        tempAddress2 = dispatchAddressData.getEnd_total_address();
                    }
                    helper.setText(R.id.destination_address_area, tempAddress2);
                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(dispatchAddressData.getMileage()));//公里
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    //跳转地图
                    helper.setOnClickListener(R.id.tv_to_map_start, new View.OnClickListener() {
                        // The map links geocode this trimmed area text, while btnNavigation below
                        // geocodes the full total addresses.
                        @Override
                        public void onClick(View v) {
                            mapAddress = finalStartAddress;
                            doRequest(2206, finalStartAddress);
                        }
                    });
                    final String finalEndAddress = tempAddress2;
                    helper.setOnClickListener(R.id.tv_to_map_end, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = finalEndAddress;
                            doRequest(2206, finalEndAddress);
                        }
                    });
                    helper.setGone(R.id.btnNavigation, true);
                    helper.setOnClickListener(R.id.btnNavigation, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;

                            // Passes the untrimmed total addresses; the action sheet then geocodes
                            // whichever the user picks.
                            btnNavigation(dispatchAddressData.getStart_total_address(), dispatchAddressData.getEnd_total_address());
                        }
                    });
                    break;
                case 3:
                    assignData = item.getAssignData();
                    dispatchData = item.getDispatchData();
                    // Only the first goods entry's name is shown, cut at its first comma when the
                    // name holds several.
                    if (dispatchData.getDgList().get(0).getGoods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name());
                    }
                    // Source type 4 shows the final address (or - when empty) and the box type
                    // prefixed with 1, hiding the second figure; other sources show dispatched and
                    // loaded tonnage, both formatted by CommonUtils.tonnageRetain.
                    if (dispatchData.getSource_type() == 4) {
                        helper.setGone(R.id.final_address_layout, true);
                        helper.setText(R.id.final_address, "" + (!StringUtils.isEmpty(dispatchData.getEnd_total_address()) ? dispatchData.getEnd_total_address() : "-"));
                        helper.setGone(R.id.restLayout, false);
                        helper.setText(R.id.allTip, "箱型:");
                        helper.setText(R.id.all, "1" + dispatchData.getMeter_type());
                    } else {
                        helper.setGone(R.id.final_address_layout, false);
                        helper.setGone(R.id.restLayout, true);
                        helper.setText(R.id.allTip, "调度吨数:");
                        helper.setText(R.id.all, CommonUtils.tonnageRetain(dispatchData.getDispatch_weight()) + "吨");
                        helper.setText(R.id.restTip, "装车吨数:");
                        helper.setText(R.id.rest, CommonUtils.tonnageRetain(dispatchData.getDispatched_weight()) + "吨");
                    }
                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    break;
                case 4:
                    assignData = item.getAssignData();
                    dispatchData = item.getDispatchData();
                    helper.setGone(R.id.owner_layout, true);
                    // Owner text falls back to 暂无 when no owner name is set; otherwise the phone
                    // follows the name in brackets.
                    if (!StringUtils.isEmpty(dispatchData.getOwner_name())) {
                        helper.setText(R.id.owner, dispatchData.getOwner_name() + "(" + dispatchData.getOwner_phone() + ")");
                    } else {
                        helper.setText(R.id.owner, "暂无");
                    }
                    // The oil card block shows only for a positive oil card amount.
                    helper.setGone(R.id.oliCardLayout, dispatchData.getOil_card_money() > 0);
                    helper.setText(R.id.oliTip, "(含)油费：" + dispatchData.getOil_card_money() + "元");
                    // oil_card_state 2 shows only the second tip; otherwise exactly one of the
                    // usage tip and the unbound beneficiary tip shows, depending on whether an oil
                    // card owner is set.
                    if (dispatchData.getOil_card_state() == 2) {
                        helper.setGone(R.id.oliCardUseTipTwo, true);
                        helper.setGone(R.id.oliCardUseTip, false);
                        helper.setGone(R.id.unBindBenefitTip, false);
                    } else {
                        helper.setGone(R.id.oliCardUseTipTwo, false);
                        helper.setGone(R.id.oliCardUseTip, !StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                        helper.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                    }
                    // Voided orders (state 5) get the muted oil background.
                    helper.setBackgroundRes(R.id.oliCardLayout, dispatchData.getState() == 5 ? R.drawable.circlecorner_oli_bg_no : R.drawable.circlecorner_oli_bg_yes);
                    helper.setOnClickListener(R.id.oliCardLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;

                            // Released is passed as oil_card_state == 1, so state 2 and every
                            // other value count as not released in the dialog.
                            showOliCardUseDialog(dispatchData.getOil_card_state() == 1, dispatchData.getOil_effective_node(), !StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                        }
                    });
                    helper.setText(R.id.driver, dispatchData.getDriver_name() + "(" + dispatchData.getDriver_phone() + ")");
                    helper.setText(R.id.plate, dispatchData.getPlate());
                    helper.setText(R.id.time_tip, "调度时间：");
                    helper.setText(R.id.time, dispatchData.getAdd_time());
                    helper.setGone(R.id.time_tip, true);
                    helper.setGone(R.id.time, true);
                    // unpay_tip shows when oob_state is 1.
                    helper.setGone(R.id.unpay_tip, dispatchData.getOob_state() == 1);
                    helper.setOnClickListener(R.id.root_driver, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    //锁定收益权
                    helper.setGone(R.id.iv_lock, item.getDispatchData().getBeneficiary_plate() != null && item.getDispatchData().getBeneficiary_plate().equals(item.getDispatchData().getPlate()));
                    // The lock icon shows when beneficiary_plate is set and equals the order's
                    // plate; the tracking button is shown in the driver row.
                    helper.setGone(R.id.BtnTracking, true);
                    helper.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //停止重复点击
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;
                            // Prepaid company orders stop here; otherwise
                            // LogisticsTrackingActivity gets ids, plate, dispatch and delivery
                            // times (empty when unset), the invoice flag and the area ids of the
                            // first address entry.
                            if (isPrepaidCompany(dispatchData.getIs_prepaid_company())) return;
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", item.getDispatchData().getId() + "");
                            mIntent.putExtra("serial_number", item.getDispatchData().getSerial_number() + "");
                            mIntent.putExtra("plate", item.getDispatchData().getPlate() + "");
                            mIntent.putExtra("startTime", (StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time()));
                            mIntent.putExtra("endTime", (StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time()));
                            mIntent.putExtra("if_invoice", item.getDispatchData().getShipping_if_invoice() + "");
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());
                            startActivity(mIntent);
                        }
                    });
                    break;
                case 5:
                    assignData = item.getAssignData();
                    dispatchData = item.getDispatchData();
                    // The footer layout uses the same view ids as the driver row for the time
                    // fields and tracking button, and hides them here.
                    helper.setText(R.id.time_tip, "最晚到厂时间:");
                    helper.setText(R.id.time, dispatchData.getShipping_arrive_time() + "");
                    helper.setGone(R.id.time_tip, false);
                    helper.setGone(R.id.time, false);
                    helper.setGone(R.id.BtnTracking, false);
                    final int dispatch_state = dispatchData.getDispatch_state();
                    final int shipping_if_invoice = dispatchData.getShipping_if_invoice();
                    int shipping_release_type = dispatchData.getShipping_release_type();
                    boolean applyAdvanceAuth = CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid");
                    // The apply-advance button needs oob_state other than 2, the
                    // /oms/prepaid/applyPrepaid authority, no existing advance record, invoiced
                    // shipping, dispatch_state 3 or 4 and a release type other than 4; any failing
                    // condition hides it.
                    boolean isApplyAdvanceMoneyShow = (dispatchData.getOob_state() != 2)
                            && applyAdvanceAuth
                            && (StringUtils.isEmpty(dispatchData.getAdvance_record_id()))
                            && shipping_if_invoice == 1
                            && (dispatch_state == 3 || dispatch_state == 4)
                            && shipping_release_type != 4;
                    helper.setGone(R.id.BtnAdvanceMoney, isApplyAdvanceMoneyShow);
                    String unloading_info_id = dispatchData.getDgList().get(0).getUnloading_info_id();
                    int trasport_require_id = dispatchData.getDgList().get(0).getTrasport_require_id();
                    // The unload button shows when the first address entry has an unloading info
                    // id or a positive transport requirement id.
                    helper.setGone(R.id.BtnUnLoad, !StringUtils.isEmpty(unloading_info_id) || trasport_require_id > 0);
                    //处理是否置顶
                    helper.setGone(R.id.isTop, true);
                    // The label follows sort_type: 1 reads 取消置顶, anything else 置顶.
                    helper.setText(R.id.isTop, dispatchData.getSort_type() == 1 ? "取消置顶" : "置顶");
                    helper.setOnClickListener(R.id.BtnUnLoad, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Throttled on the fixed id R.id.unload_instruction rather than the
                            // tapped view, so all unload buttons share one window.
                            if (ButtonUtils.isFastDoubleClick(R.id.unload_instruction)) {
                                return;
                            }

                            if (isPrepaidCompany(dispatchData.getIs_prepaid_company())) return;

                            mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("dispatch_id", item.getDispatchData().getId() + "");
                            mIntent.putExtra("serial_number", item.getDispatchData().getSerial_number() + "");
                            mIntent.putExtra("shipping_id", item.getDispatchData().getShipping_id() + "");
                            startActivity(mIntent);
                        }
                    });
                    helper.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isPrepaidCompany(dispatchData.getIs_prepaid_company())) return;
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", item.getDispatchData().getId() + "");
                            mIntent.putExtra("serial_number", item.getDispatchData().getSerial_number() + "");
                            mIntent.putExtra("plate", item.getDispatchData().getPlate() + "");
                            mIntent.putExtra("startTime", (StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time()));
                            mIntent.putExtra("endTime", (StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time()));
                            mIntent.putExtra("if_invoice", item.getDispatchData().getShipping_if_invoice() + "");
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());
                            startActivity(mIntent);
                        }
                    });
                    // The footer fills the state text and then hides the state view.
                    switch (dispatchData.getState()) {
                        case 0:
                            helper.setText(R.id.state, "已调度");
                            break;
                        case 2:
                            helper.setText(R.id.state, "已装货");
                            break;
                        case 3:
                            helper.setText(R.id.state, "已送达");
                            break;
                        case 4:
                            helper.setText(R.id.state, "已收货");
                            break;
                        case 5:
                            helper.setText(R.id.state, "已作废");
                            break;
                        case 10:
                            helper.setText(R.id.state, "待支付");
                            break;
                        case 11:
                            helper.setText(R.id.state, "已支付");
                            break;
                        case 20:
                            helper.setText(R.id.state, "待提现");
                            break;
                        case 21:
                            helper.setText(R.id.state, "已提现");
                            break;
                    }
                    helper.setGone(R.id.state, false);
                    helper.setGone(R.id.operateBtn, false);
                    helper.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    //置顶与取消置顶
                    final int sort_type = dispatchData.getSort_type();
                    // Captured once per bind so the pin listener sends the id and sort_type the
                    // row showed when it was bound.
                    final String dispatch_id = dispatchData.getId();
                    helper.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends type 2 to unpin an order whose sort_type is 1 and type 1
                            // otherwise; the 2207 reply reloads the first page.
                            int type = sort_type == 1 ? 2 : 1;
                            doRequest(2207, dispatch_id, type);
                        }
                    });
                    //申请垫资
                    helper.setOnClickListener(R.id.BtnAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                                return;
                            }
                            // Saved for the 2214 request and for toAdvanceMoneyActivity after its
                            // reply.
                            currentDispatchData = dispatchData;
                            doRequest(2214);
                        }
                    });
                    //撤回垫资
                    helper.setGone(R.id.BtnRevokeAdvanceMoney,
                            CommonUtils.hasAuthority(mContext, "/oms/prepaid/withdraw") && !StringUtils.isEmpty(dispatchData.getAdvance_record_id()));
                    // The revoke button shows with the /oms/prepaid/withdraw authority and an
                    // existing advance record; the tap saves the order and asks for confirmation
                    // before 2223 is sent.
                    helper.setOnClickListener(R.id.BtnRevokeAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                                return;
                            }
                            currentDispatchData = dispatchData;
                            showRevokeAdvanceDialog();
                        }
                    });
                    //申请运费垫付
                    int prepaidState = dispatchData.getIf_prepaid();
                    int currentState = dispatchData.getState();
                    // The freight advance button shows for if_prepaid 2 at state 2 or later and
                    // not voided, the same rule as the title row badge at that value.
                    helper.setGone(R.id.BtnAdvance, prepaidState == 2 && currentState >= 2 && currentState != 5);
                    helper.setOnClickListener(R.id.BtnAdvance, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //停止重复点击
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;

                            currentDispatchData = dispatchData;
                            doRequest(2325);
                        }
                    });
                    //查看垫付进度
                    helper.setGone(R.id.BtnAdvanceDetail, prepaidState == 3 || prepaidState == 4);
                    // The progress button shows for if_prepaid 3 or 4 and starts
                    // AdvanceScheduleActivity through mContext rather than the fragment.
                    helper.setOnClickListener(R.id.BtnAdvanceDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //停止重复点击
                            if (DataReqInterceptUtils.isFastDoubleRequest(v.getId())) return;
                            currentDispatchData = dispatchData;
                            mIntent = new Intent(mContext, AdvanceScheduleActivity.class);
                            mIntent.putExtra("dispatchId", dispatchData.getId());
                            mContext.startActivity(mIntent);
                        }
                    });
                    break;
            }
        }
    }

    //选择地图应用查看路线
    public void showMapDialog() {
        // Offers two map apps for mapLatLonPoint and mapAddress, which the 2206 reply and its
        // caller set before this runs; position -1 is the cancel button.
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null, new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1:
                        mapAlertView.dismissImmediately();
                        break;
                    case 0:
                        mapAlertView.dismissImmediately();
                        // invokingGD and invokingBD receive the same point and address; which app
                        // each starts is decided by MapUtil.
                        MapUtil.invokingGD(mContext, mapLatLonPoint, mapAddress);
                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        MapUtil.invokingBD(mContext, mapLatLonPoint, mapAddress);
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * Receives the reply to every doRequest, keyed by the request code passed there, and is also
     * handed to UserLoginUtil.dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onError(final int requestCode, String error, final int state) {
            super.onError(requestCode, error, state);
            // For any request code, errors finish the refresh indicators and dismiss the progress
            // dialog before UserLoginUtil.dealWithError handles the rest.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + state);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, error, state, httpCallBack);
        }

        @Override
        public void onSuccess(int requestCode, String result) {
            // Key names for the JSON replies, which carry state and msg, with datas holding total
            // and rows for lists and obj for payment info.
            JSONObject jsonObject;
            final String INDEX = "datas";
            final String STATE = "state";
            final String MSG = "msg";
            final String TOTAL = "total";
            final String ROWS = "rows";
            final String OBJ = "obj";
            JSONObject obj;
            JSONObject resultObject;
            int state;
            switch (requestCode) {
                // A state of 200 stores the whole reply through UserLoginUtil.saveLoginInfo; a
                // message containing TimeOut gives a timeout toast, and any other message is shown
                // as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject obj2 = new JSONObject(result);
                        int state1 = obj2.getInt(STATE);
                        if (state1 == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (obj2.getString(MSG).contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, obj2.getString(MSG), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2201://赋单首页列表
                    // The dialog and indicators are cleared before parsing, so a parse failure
                    // does not leave them running.
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + result.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    JSONObject resObj;
                    JSONObject dataObj;
                    ArrayList<AssignData> list1;
                    try {
                        resObj = new JSONObject(result);
                        dataObj = resObj.getJSONObject(INDEX);
                        // state is read after datas, so a reply without datas throws before its
                        // state is checked and ends in the catch below.
                        int state2 = resObj.getInt(STATE);
                        int total1 = dataObj.getInt(TOTAL);
                        BLogUtils.e(TAG, "state=" + state2 + "total=" + total1 + "offset=" + offset);
                        if (state2 == 200) {
                            list1 = new ArrayList<AssignData>();
                            // total 0 empties the list, ends load-more and disables it on both the
                            // adapter and the refresh layout.
                            if (total1 == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                            } else if (total1 > (offset + limit)) {
                                // Only a first page clears and replaces the rows; later pages
                                // append through addData.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                list1 = JsonUtil.getListBean(dataObj.getJSONArray(ROWS).toString(), AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(list1));
                                    mAdapter.replaceData(convertToMultiDataList(list1));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(list1));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                // Final page: same fill rules, then load-more is ended and
                                // disabled until a reply with more pages enables it again.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                list1 = JsonUtil.getListBean(dataObj.getJSONArray(ROWS).toString(), AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(list1));
                                    mAdapter.replaceData(convertToMultiDataList(list1));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(list1));
                                }
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + dataObj.getString(MSG), 1000);
                        }
                    } catch (Exception e) {
                        // Any parse failure is only logged; the rows already shown stay in place.
                        BLogUtils.e(TAG, "assignList exception=" + e.getMessage());
                    }
                    break;
                case 2214://调度单 垫资规则
                    BLogUtils.e(TAG, "checkRuleSuccess=" + result.toString());
                    disDialog();
                    JSONObject resultObject1;
                    try {
                        resultObject1 = new JSONObject(result);
                        int state0 = resultObject1.getInt(STATE);
                        // A state of 200 means the rule check passed and the advance application
                        // opens for currentDispatchData; otherwise the server message is shown.
                        if (state0 == 200) {
                            toAdvanceMoneyActivity();
                        } else {
                            ToastUtils.show(mContext, "" + resultObject1.getString(MSG), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                    }
                    break;
                case 16021://获取车辆权全信息
                    BLogUtils.e(TAG, "carListSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        int state3 = jsonObject.getInt(STATE);
                        // car_owner_type 1 and 2 open the review dialogs, 3 starts the beneficiary
                        // questions by role, and any other value shows nothing.
                        if (state3 == 200) {
                            //获取角色ID
                            int roleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean beneficiaryFlag = roleId == 1
                                    || roleId == 2
                                    || roleId == 3;
                            int ownerStatus;
                            String plate;
                            JSONObject dataObj2 = jsonObject.getJSONObject(INDEX);
                            ownerStatus = dataObj2.getInt("car_owner_type");//车主状态
                            plate = dataObj2.getString("plate");//车牌
                            if (ownerStatus == 1) {
                                showOwnerConfirmDialog(true, plate);
                            } else if (ownerStatus == 2) {
                                showOwnerConfirmDialog(false, plate);
                            } else if (ownerStatus == 3) {
                                if (beneficiaryFlag) {
                                    showOwnerConfirmOneDialog(plate);
                                } else {
                                    showOwnerConfirmTwoDialog(false, plate);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString(MSG), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;
                case 2502://支付列表
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + result.toString());
                    try {
                        resultObject = new JSONObject(result);
                        state = resultObject.getInt(STATE);
                        if (state == 200) {
                            obj = resultObject.getJSONObject("datas");
                            int total = obj.getInt("total");
                            ArrayList<PaymentRecordData> dataList1 = new ArrayList<>();
                            // A payment record opens PayRecordDetailNewActivity with the first
                            // row's id; with no rows, if_payment_code from the previous 2226 reply
                            // picks the message, and 2 shows the contact tip.
                            if (total > 0) {
                                dataList1 = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(obj.getJSONArray("rows").toString(), PaymentRecordData.class);
                                if (dataList1 != null && dataList1.size() > 0) {
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", dataList1.get(0).getId() + "");
                                    startActivity(mIntent);
                                } else {
                                    if (if_payment_code == 1) {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    } else if (if_payment_code == 2) {
                                        String payTipCode2 = "该调度单尚未支付\n请联系：" + payment_real_name;
                                        showPayTip(payTipCode2);
                                    } else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }
                                }
                            } else {
                                if (if_payment_code == 1) {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                } else if (if_payment_code == 2) {
                                    String payTip0 = "该调度单尚未支付\n请联系：" + payment_real_name;
                                    showPayTip(payTip0);
                                } else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + resultObject.getString(MSG), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + e.getMessage());
                    }
                    break;
                case 2325://无运费垫资详情
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + result.toString());
                    disDialog();
                    JSONObject resObj1;
                    try {
                        resObj1 = new JSONObject(result);
                        int state4 = resObj1.getInt(STATE);
                        // A state of 200 opens the freight advance page for currentDispatchData.
                        if (state4 == 200) {
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext, "" + resObj1.getString(MSG), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;
                case 2226://调度单 支付信息
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        resultObject1 = new JSONObject(result);
                        int state5 = resultObject1.getInt(STATE);
                        if (state5 == 200) {
                            // Both payment fields are reset before parsing, so a reply without obj
                            // or without one key falls back to 0 and an empty name instead of a
                            // previous order's values.
                            if_payment_code = 0;
                            payment_real_name = "";
                            if (resultObject1.has(OBJ) && !(resultObject1.isNull(OBJ))) {
                                obj = resultObject1.getJSONObject(OBJ);
                                if (obj.has("if_payment_code") && !(obj.isNull("if_payment_code"))) {
                                    if_payment_code = obj.getInt("if_payment_code");
                                }
                                if (obj.has("payment_real_name") && !(obj.isNull("payment_real_name"))) {
                                    payment_real_name = obj.getString("payment_real_name");
                                }
                            }
                            // 1 looks up the payment record using the order id as business number,
                            // 2 shows whom to contact, and any other value says no payment is
                            // needed.
                            if (if_payment_code == 1) {
                                showPayDialog(currentDispatchData.getId());
                            } else if (if_payment_code == 2) {
                                String payTip1 = "该调度单尚未支付\n请联系：" + payment_real_name;
                                showPayTip(payTip1);
                            } else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + resultObject1.getString(MSG), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + e.getMessage());
                    }
                    break;
                case 2207://置顶
                    BLogUtils.e(TAG, "assignTopSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        // A successful pin change reloads the first page.
                        if (jsonObject.getInt(STATE) == 200) {
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(MSG), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "assignTop exception=" + e.getMessage());
                    }
                    break;
                case 2223://撤回垫资申请
                    BLogUtils.e(TAG, "revokeAdvanceSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        // A successful withdrawal shows the server message and reloads from offset
                        // 0.
                        if (jsonObject.getInt(STATE) == 200) {
                            ToastUtils.show(mContext, jsonObject.getString(MSG), 1000);
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(MSG), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "revokeAdvance exception=" + e.getMessage());
                    }
                    break;
                case 2504://更新支付订单
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + result.toString());
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        // Both outcomes reload the first page and show the server message.
                        if (jsonObject.getInt(STATE) == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, jsonObject.getString(MSG), 1500);
                        } else {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, jsonObject.getString(MSG), 1500);
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                case 2206:
                    //高德转换位置
                    BLogUtils.e(TAG, "getCoordinateJson=" + result);
                    try {
                        resObj = new JSONObject(result);
                        // Only the first geocode is used; an empty geocodes array makes
                        // getJSONObject throw, which the catch below handles.
                        JSONArray geocodesArray = resObj.getJSONArray("geocodes");
                        JSONObject geocodesObject = geocodesArray.getJSONObject(0);
                        String location = geocodesObject.getString("location");
                        // location is two numbers separated by a comma; the second becomes
                        // latitude and the first longitude for LatLonPoint, and fewer than two
                        // parts gives a failure toast.
                        String[] sspMapCenter = location.split(",");
                        if (sspMapCenter.length > 1) {
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(sspMapCenter[1]), Double.parseDouble(sspMapCenter[0]));
                            showMapDialog();
                        } else {
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1414://摘单二维码
                    BLogUtils.e(TAG, "zczyOrCodeSuccess=" + result);
                    disDialog();
                    try {
                        jsonObject = new JSONObject(result);
                        // On 200 the datas object becomes ZcOrCodeData and opens the QR screen;
                        // otherwise the message is shown in a dialog. Both paths then reload the
                        // first page.
                        if (jsonObject.getInt(STATE) == 200) {
                            ZcOrCodeData codeData = new ZcOrCodeData();
                            codeData = JsonUtil.jsonToBean(jsonObject.getJSONObject(INDEX).toString(), ZcOrCodeData.class);
                            mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                            mIntent.putExtra("codeData", codeData);
                            startActivity(mIntent);
                        } else {
                            showMsgTip(jsonObject.getString(MSG) + "");
                        }
                        offset = 0;
                        doRequest(2201);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyOrCode exception=" + e.getMessage());
                    }
                    break;
                case 1415://替换人车
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + result);
                    try {
                        jsonObject = new JSONObject(result);
                        // Success reloads the list and shows a toast; failure shows the message in
                        // a dialog.
                        if (jsonObject.getInt(STATE) == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, jsonObject.getString(MSG) + "", 1500);
                        } else {
                            showMsgTip(jsonObject.getString(MSG) + "");
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking pairs onPageStart here with onPageEnd in onPause under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Any progress dialog still up is dismissed when the page pauses.
        disDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as success for each request code handled here.
        if (requestCode == TYPE_CHANGE_CAR_DRIVER && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
        if (requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            offset = 0;
            doRequest(2201);
            // After signing, the list reloads and the QR code is requested for the order the QR
            // button saved in currentDispatchData; both requests pass through doRequest's
            // throttles.
            doRequest(1414, currentDispatchData.getId() + "");
        }
        if (requestCode == 100 && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
    }

}
