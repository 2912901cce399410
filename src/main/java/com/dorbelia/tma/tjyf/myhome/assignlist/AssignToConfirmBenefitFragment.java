/*
 * Shows one tab of a paged dispatch list inside AssignActivity. It reads that activity's search
 * fields to build each list request, and it turns every returned assignment into one header row
 * plus five rows per dispatch for a multi-type RecyclerView adapter. Every server call goes
 * through doRequest with a numeric request code, and the single httpCallBack switches on that same
 * code to handle the reply, so a code added in one place must also be handled in the other. Row
 * buttons store the dispatch they act on in currentDispatchData (and sometimes dispatchId) before
 * sending a request, and the reply handlers and onActivityResult read it back. Most successful
 * actions, EventBus events and screens returning a result reset offset to 0 and reload the first
 * page.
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
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * BaseFragment hooks (initParameters, initViews, initValues, doRequest, releaseOnDestroy) are
 * overridden here. The fragment holds the list state, the dialog state and the last dispatch acted
 * on, so every method below shares these fields rather than passing them around.
 */
public class AssignToConfirmBenefitFragment extends BaseFragment {
    /**
     * Used as the log tag for every BLogUtils line and as the page name passed to MobclickAgent in
     * onResume and onPause.
     */
    private final String TAG = "AssignToConfirmBenefitFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Created in initRecycleView over mList, so it must not be used before initValues has run.
     */
    private MultiRecycleAdapter mAdapter;

    private Context mContext;
    private Unbinder unbinder;
    /**
     * Row offset of the next page to ask for. It is reset to 0 for a fresh first page and raised
     * by limit after each successful page reply in the 2201 handler.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Key handed to DataReqInterceptUtils.isFastDoubleRequest for the list request (2201), kept
     * apart from the request code itself.
     */
    private final int ASSIGN_SEARCH_INTERCEPT = 40008;
    /**
     * Request code for ZczyChangeCarDriverActivity; a result of 200 reloads the first page in
     * onActivityResult.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22228;
    /**
     * Request code for the safety signing screen opened from the QR button; a result of 200
     * reloads the list and then asks for the QR code of currentDispatchData.
     */
    private final int REQ_SEE_ORCODE = 33332;
    /**
     * Flat list of adapter rows, with six row types produced by convertToMultiData. It is cleared
     * and refilled only when a first page (offset 0) arrives.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<>();
    private View emptyView;
    private TextView emptyTip;
    /**
     * The dispatch the latest row action targets. Requests 2222, 2214 and 2325, the activity
     * starters and onActivityResult read its id and fields, so it must be set before those
     * requests are sent.
     */
    private DispatchData currentDispatchData = new DispatchData();
    /**
     * String id set only in goToDetail, and sent by requests 2226 and 2504.
     */
    private String dispatchId = "";
    /**
     * Written by the 2226 reply (0 when absent) and read again by the 2502/2503 reply, so a
     * pay-info reply must arrive before the pay-record reply can pick its message.
     */
    private int if_payment_code = 0;
    private String payment_real_name = "";
    /**
     * Shared by every alert dialog here. Several dialog builders check isShowing on it first, so a
     * second dialog is not stacked over one still open.
     */
    AlertView alertView;
    AlertView mapAlertView;
    /**
     * Address text and coordinates for the map picker. The address is set before the geocode
     * request 2206, and the point is filled by its reply, before showMapDialog reads both.
     */
    private String mapAddress = "";
    private LatLonPoint mapLatLonPoint;
    /**
     * Reused for every Intent this fragment starts; each use builds a fresh Intent before filling
     * extras.
     */
    private Intent mIntent;
    /**
     * Request codes for ConfirmBeneficiaryActivity and AssignBeneficiaryActivity; onActivityResult
     * reloads on 200, and for the confirm screen a 300 result triggers the plate check 16021.
     */
    private final int TYPE_CONFIRM_BENEFIT = 210;
    private final int TYPE_ASSIGN_BENEFIT = 211;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the first page each time this tab becomes visible. The mContext check skips the
        // call made before initParameters has run.
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(2201);
        }
    }

    /**
     * Handles events received after onStart registers with EventBus. Types 600, 301 and 302 all
     * reset to the first page and reload; 600 is also what mHandler posts after a payment result
     * of "9000".
     */
    public void onEvent(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            case 600:
            case 301:
                offset = 0;
                doRequest(2201);
                break;
            case 302:
                offset = 0;
                doRequest(2201);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the check keeps the fragment from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads when the fragment restarts while its tab is the visible one. Hidden tabs wait
        // for setUserVisibleHint instead.
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(2201);
        }
    }

    @Override
    public void initParameters() {
        // mContext is the host activity; doRequest and disDialog rely on it being non-null, and
        // disDialog casts it to Activity.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // The layout must be injected and ButterKnife bound before initRecycleView touches
        // recycler and swipeLayout, or those fields are still null.
        View mRoot = inject(R.layout.fragment_common_listview_layout);
        unbinder = ButterKnife.bind(this, mRoot);

    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * Wires the list to mAdapter and connects pull-to-refresh and load-more to the same list
     * request 2201. Refresh starts again at offset 0, while load-more keeps the current offset so
     * the next page is fetched.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // Row heights vary by type, but setHasFixedSize only concerns the RecyclerView's own size,
        // which the layout keeps fixed.
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Must run after mAdapter exists, because the empty view is attached to the adapter, and
        // before setAdapter.
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or a load-more is running, so rows are not
        // tapped while mList is being replaced.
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
                // Does not reset offset: the 2201 handler has already moved it past the last page
                // that was loaded.
                doRequest(2201);
            }
        });

    }

    private void addEmptyView() {
        // Inflated with a null parent, so the MATCH_PARENT params are set by hand below to let it
        // fill the list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view whenever it holds no rows, for example after a reply with
        // total 0.
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        // Unbinds the ButterKnife views and drops the EventBus registration made in onStart, so no
        // event reaches a destroyed fragment.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    //日志中不输出token
    private String toLogJson(HashMap params) {
        // Copies the request map and removes "token" from the copy only, so the request itself
        // still carries the token while the logged JSON does not.
        HashMap logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Builds the form parameters for one request code and posts them through a new OkHttpUtils
     * with httpCallBack. The same code is passed as the tag and as the request code, so onSuccess
     * and onError can switch on it. The varargs params carry per-code inputs: a dispatch id, a
     * plate, an owner-confirm type, a top flag or an address. Codes not listed here do nothing.
     */
    @Override
    public void doRequest(final int requestCode, final Object... params) {
        // One map and one empty file list per call; every case adds token, deviceId and the three
        // yywl_* fields alongside its own keys.
        HashMap params2 = new HashMap<>();
        ArrayList files = new ArrayList<>();
        String jsonData;
        switch (requestCode) {
            case 2201:
                // A list request for a hidden tab or before mContext is set is dropped. The
                // refresh and load-more indicators are closed first, or the spinner would keep
                // running with no reply to stop it.
                if (mContext == null || getUserVisibleHint() == false) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // Same early return for a repeated list call reported by the guard under
                // ASSIGN_SEARCH_INTERCEPT, again closing both indicators.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // The progress dialog opened here is closed by disDialog in the 2201 reply or in
                // onError.
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("sort", "sort_time");
                params2.put("order", "desc");
                // Paging window: with limit 10, offset 0 asks for rows 0–9 and offset 10 asks for
                // rows 10–19.
                params2.put("offset", offset);
                params2.put("limit", limit);
                //查询状态
                params2.put("dispatch_state", 30);
                //查询开票日期
                int stateOption = ((AssignActivity) getActivity()).stateOption;
                // Reads the invoice filter from AssignActivity: option 1 sends if_invoice "1",
                // option 2 sends "0", and any other option sends no invoice filter. The casts
                // assume the host activity is always an AssignActivity.
                if (stateOption == 1) {
                    params2.put("if_invoice", "1");//1-开票0-不开票
                } else if (stateOption == 2) {
                    params2.put("if_invoice", "0");//1-开票0-不开票
                }
                // The search mode decides what the shared text box means: mode 0 sends it as
                // plate, mode 1 sends the same text as dispatch_serial_number, and mode 2 ignores
                // it and uses the date range instead.
                int assignStateOption = ((AssignActivity) getActivity()).assignStateOption;
                if (assignStateOption == 0) {
                    params2.put("plate", ((AssignActivity) getActivity()).plateSearch.getText().toString());
                } else if (assignStateOption == 1) {
                    params2.put("dispatch_serial_number", ((AssignActivity) getActivity())
                            .plateSearch.getText().toString());
                } else if (assignStateOption == 2) {
                    // Each chosen day is widened to a whole day: a start day D becomes "D
                    // 00:00:00" and an end day E becomes "E 23:59:59". An empty field adds no
                    // bound on that side.
                    String addTimeFrom = ((AssignActivity) getActivity()).addTimeFrom.getText().toString();
                    String addTimeTo = ((AssignActivity) getActivity()).addTimeTo.getText().toString();
                    if (StringUtils.isEmpty(addTimeFrom) == false) {
                        params2.put("start_add_time", addTimeFrom + " 00:00:00");
                    }
                    if (StringUtils.isEmpty(addTimeTo) == false) {
                        params2.put("end_add_time", addTimeTo + " 23:59:59");
                    }
                }
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // Logs the parameters without the token via toLogJson.
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "assignListJson=" + jsonData);
                OkHttpUtils okHttpUtilsAssignList = new OkHttpUtils();
                // Posted as a form together with the host activity; the reply arrives in
                // httpCallBack under code 2201.
                okHttpUtilsAssignList.postFormContext(requestCode + "", "https://www.freight-platform.example/api/dispatch/listForApp.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Pay info for the dispatch chosen in goToDetail, which sets dispatchId and
            // currentDispatchData before calling this.
            case 2226:
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("dispatch_id", dispatchId + "");
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + jsonData);
                OkHttpUtils okHttpUtilsPayInfo = new OkHttpUtils();
                okHttpUtilsPayInfo.postFormContext(requestCode + "", "https://www.freight-platform.example/api/dispatch/getDispatchPayInfo.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Pay-record lookup for one business number, passed as params[0] by showPayDialog. No
            // progress dialog is opened for it, and its reply does not close one.
            case 2502:
            case 2503:
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("pay_status", 0);
                params2.put("business_number", params[0]);
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "paymentRecordListJson=" + jsonData);
                OkHttpUtils paymentRecordList = new OkHttpUtils();
                paymentRecordList.postFormContext(requestCode + "", "https://www.freight-platform.example/api/pay/operation/carrierDispatchPayList.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Sends the dispatchId field set in goToDetail; its reply reloads the list whether or
            // not the state is 200.
            case 2504:
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("dispatchId", dispatchId + "");
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "updatePayOrderJson=" + jsonData);
                OkHttpUtils updatePayOrder = new OkHttpUtils();
                updatePayOrder.postFormContext(requestCode + "", "https://www.freight-platform.example/api/pay/operation/setUpdateTPayOrder.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Prepaid freight check for currentDispatchData; a 200 reply opens
            // AdvanceFreightActivity for the same dispatch.
            case 2325:
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("dispatch_id", currentDispatchData.getId() + "");
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + jsonData);
                OkHttpUtils applyPrepaidFreightInfo = new OkHttpUtils();
                applyPrepaidFreightInfo.postFormContext(requestCode + "", "https://www.freight-platform.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Plate check reached from the beneficiary confirm screen (result 300). Its repeat
            // guard uses an explicit 1000 ms window, unlike the other guarded codes here.
            case 16021:
                if (DataReqInterceptUtils.isFastDoubleRequest(16021, 1000L)) {
                    return;
                }
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("plate", params[0] + "");
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "carListJson=" + jsonData);
                OkHttpUtils carList = new OkHttpUtils();
                carList.postFormContext(requestCode + "", "https://www.freight-platform.example/api/spare/ifUsufructAudit.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Beneficiary record query. params[0] must be a String holding the dispatch's
            // confirm_owner_type, because it is cast before being sent.
            case 2222:
                if (DataReqInterceptUtils.isFastDoubleRequest(2222)) {
                    return;
                }
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("dispatch_id", currentDispatchData.getId() + "");
                params2.put("confirm_owner_type", (String) params[0]);
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "confirmBenefitRecordJson=" + jsonData);
                OkHttpUtils confirmBenefitRecord = new OkHttpUtils();
                confirmBenefitRecord.postFormContext(requestCode + "", "https://www.freight-platform.example/api/dispatch/getConfirmBeneficiaryInfo.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Rule check before applying for an advance; the dispatch is sent under the key "id"
            // rather than "dispatch_id".
            case 2214:
                if (DataReqInterceptUtils.isFastDoubleRequest(2214)) {
                    return;
                }
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", currentDispatchData.getId() + "");
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "checkRuleJson=" + jsonData);
                OkHttpUtils checkRuleUtils = new OkHttpUtils();
                checkRuleUtils.postFormContext(requestCode + "", "https://www.freight-platform.example/api/prepaid/checkRule.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // QR code request. params[0] is the dispatch id as a String, passed by the QR button
            // or by onActivityResult after signing.
            case 1414:
                if (DataReqInterceptUtils.isFastDoubleRequest(1414)) {
                    return;
                }
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("dispatch_id", (String) params[0]);
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + jsonData);
                OkHttpUtils zczyOrCode = new OkHttpUtils();
                zczyOrCode.postFormContext(requestCode + "", "https://www.freight-platform.example/api/zczy/qrCode.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Car and driver replacement for the dispatch id in params[0] as a String; a 200 reply
            // reloads the list.
            case 1415:
                if (DataReqInterceptUtils.isFastDoubleRequest(1415)) {
                    return;
                }
                showDialog();
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("dispatch_id", (String) params[0]);
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + jsonData);
                OkHttpUtils zczyReplaceCarDriver = new OkHttpUtils();
                zczyReplaceCarDriver.postFormContext(requestCode + "", "https://www.freight-platform.example/api/zczy/replaceCarDriver.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Pin toggle: params[0] is the dispatch id String and params[1] an Integer type, 1 or
            // 2, chosen by the footer row from the current sort_type.
            case 2207:
                if (DataReqInterceptUtils.isFastDoubleRequest(2207)) {
                    return;
                }
                params2.put("token", (String) SPUtils.get(mContext, "token", ""));
                params2.put("deviceId", CommonUtils.getUUID(mContext));
                params2.put("id", (String) params[0]);
                params2.put("type", (Integer) params[1]);
                params2.put("yywl_type", "logistics");
                params2.put("yywl_source", "android");
                params2.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                jsonData = toLogJson(params2);
                BLogUtils.e(TAG, "assignTopJson=" + jsonData);
                OkHttpUtils assignTop = new OkHttpUtils();
                assignTop.postFormContext(requestCode + "", "https://www.freight-platform.example/api/dispatch/updateSortTime.htm", params2, files, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Geocodes a free-text address through the AMap REST geocoder with a GET request. The
            // address is appended to the query string as given, and the reply is read in the 2206
            // case of onSuccess.
            case 2206:
                BLogUtils.e(TAG, "sendCoordinate2206" + params[0]);
                OkHttpUtils getCoordinate = new OkHttpUtils();
                getCoordinate.getJson(requestCode + "", "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address=" + (String) params[0], requestCode, httpCallBack);
                break;
            default:
                break;
        }
    }

    /**
     * Two-button prompt; choosing the second button (position 1) sends the replacement request
     * 1415 for the given dispatch id.
     */
    private void showReplaceCarTip(String message, final String replaceDispatchId) {
        alertView = new AlertView("温馨提示", message + "", null, null, new String[]{"取消", "替换人车"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1415, replaceDispatchId + "");
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Single-button notice that reuses the shared alertView field, so a later dialog replaces the
     * reference held here.
     */
    private void showMsgTip(String message) {
        alertView = new AlertView("温馨提示", message + "", null, null, new String[]{"我知道了"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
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
     * Opens the shared progress dialog with empty text; each matching reply or onError closes it
     * through disDialog.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Shows the beneficiaries already confirmed, with the option to confirm again. Re-confirming
     * opens ConfirmBeneficiaryActivity with the ids of currentDispatchData under
     * TYPE_CONFIRM_BENEFIT, the same extras the 201 reply sends.
     */
    private void showConfirmRecordDialog(String message) {
        alertView = new AlertView("已确认收益人", message + "", null, new String[]{"取消", "重新确认"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        mIntent = new Intent(mContext, ConfirmBeneficiaryActivity.class);
                        mIntent.putExtra("conveyance_id", currentDispatchData.getConveyance_id());
                        mIntent.putExtra("carrier_company_id", currentDispatchData.getCarrier_company_id());
                        mIntent.putExtra("shipping_id", currentDispatchData.getShipping_id());
                        mIntent.putExtra("shipper_company_id", currentDispatchData.getShipper_company_id());
                        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
                        mIntent.putExtra("plate", currentDispatchData.getPlate());
                        startActivityForResult(mIntent, TYPE_CONFIRM_BENEFIT);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Single callback for every request posted by doRequest, switching on the request code that
     * was sent. Most branches parse the reply as JSON with a top-level "state", treat 200 as
     * success, and otherwise toast the server's "msg". Parse failures are caught and logged, so a
     * malformed reply leaves the screen unchanged apart from the closed progress dialog.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String responseInfo) {
            switch (requestCode) {
                // Login reply. doRequest does not send 1202 itself, but this callback stores the
                // login info on state 200 and otherwise toasts the message, swapping any text
                // containing "TimeOut" for a fixed retry notice.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + responseInfo.toString());
                    try {
                        JSONObject jb = new JSONObject(responseInfo);
                        int state = jb.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, responseInfo.toString());
                        } else {
                            if (jb.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jb.getString("msg"), 1000);
                            }

                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2201:
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + responseInfo.toString());
                    // Indicators are closed before parsing, so they stop even when the JSON below
                    // throws.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject isq = new JSONObject(responseInfo);
                        // datas and total are read before state is checked; a reply without them
                        // throws and only the catch below logs it.
                        JSONObject datajb = isq.getJSONObject("datas");
                        int state = isq.getInt("state");
                        int total = datajb.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            ArrayList<AssignData> assignDataArray = new ArrayList<>();
                            // Empty result: clears the rows, so the adapter's empty view appears,
                            // and turns load-more off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                            } else if (total > offset + limit) {
                                // A first page (refresh, filter change or reload) discards the old
                                // rows; later pages are appended.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                assignDataArray = JsonUtil.getListBean(datajb.getJSONArray("rows").toString(), AssignData.class);
                                // For a first page the converted rows are put into mList and also
                                // given to replaceData; later pages go only through addData.
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(assignDataArray));
                                    mAdapter.replaceData(convertToMultiDataList(assignDataArray));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(assignDataArray));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // Offset moves by limit, not by the number of rows returned, since
                                // each row in the reply is one assignment that expands to several
                                // adapter rows.
                                offset += limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                assignDataArray = JsonUtil.getListBean(datajb.getJSONArray("rows").toString(), AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(assignDataArray));
                                    mAdapter.replaceData(convertToMultiDataList(assignDataArray));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(assignDataArray));
                                }
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                // Offset still advances here, but load-more is off, so it is reset
                                // to 0 before it is used again.
                                offset += limit;
                            }

                        } else
                            ToastUtils.show(mContext, "" + datajb.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignList exception=" + e.getMessage());
                    }
                    break;
                // Pay-info reply for goToDetail. Both shared payment fields are reset first so
                // values from an earlier dispatch cannot leak, then filled only from non-null keys
                // inside obj.
                case 2226:
                    disDialog();
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + responseInfo.toString());
                    try {
                        JSONObject jb = new JSONObject(responseInfo);
                        if (jb.getInt("state") == 200) {
                            if_payment_code = 0;
                            payment_real_name = "";
                            if (jb.has("obj") && jb.isNull("obj") == false) {
                                JSONObject objJb = jb.getJSONObject("obj");
                                if (objJb.has("if_payment_code") && objJb.isNull("if_payment_code") == false) {
                                    if_payment_code = objJb.getInt("if_payment_code");
                                }
                                if (objJb.has("payment_real_name") && objJb.isNull("payment_real_name") == false) {
                                    payment_real_name = objJb.getString("payment_real_name");
                                }
                            }
                            // payment code 1 looks up the pay record for currentDispatchData
                            // (request 2502); code 2 shows who has to pay; any other value,
                            // including a missing one (0), only toasts that no payment is needed.
                            if (if_payment_code == 1) {
                                showPayDialog(currentDispatchData.getId());
                            } else if (if_payment_code == 2) {
                                String tipInfo = "该调度单尚未支付\n请联系：" + payment_real_name;
                                showPayTip(tipInfo);
                            } else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jb.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + e.getMessage());
                    }
                    break;
                // Pay-record reply. A non-empty list opens PayRecordDetailNewActivity for the
                // first record's id. An empty reply (total 0 or no rows) falls back on the
                // if_payment_code kept from the 2226 reply: 2 shows the payer tip, and every other
                // value toasts.
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + responseInfo.toString());
                    try {
                        JSONObject json = new JSONObject(responseInfo);
                        if (json.getInt("state") == 200) {
                            JSONObject objJson = json.getJSONObject("datas");
                            if (objJson.getInt("total") > 0) {
                                ArrayList<PaymentRecordData> paymentRecordDataArray = new ArrayList<>();
                                paymentRecordDataArray = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(objJson.getJSONArray("rows").toString(), PaymentRecordData.class);
                                if (paymentRecordDataArray != null && paymentRecordDataArray.size() > 0) {
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", paymentRecordDataArray.get(0).getId() + "");
                                    startActivity(mIntent);
                                } else {
                                    if (if_payment_code == 1) {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    } else if (if_payment_code == 2) {
                                        String tipInfo = "该调度单尚未支付\n请联系：" + payment_real_name;
                                        showPayTip(tipInfo);
                                    } else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }
                                }
                            } else {
                                if (if_payment_code == 1) {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                } else if (if_payment_code == 2) {
                                    String tipInfo = "该调度单尚未支付\n请联系：" + payment_real_name;
                                    showPayTip(tipInfo);
                                } else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, json.getString("msg") + "", 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + e.getMessage());
                    }
                    break;
                // Pay-order update reply: both branches reload the first page and toast the
                // server's message, so the list is refreshed whatever the state.
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + responseInfo.toString());
                    disDialog();
                    try {
                        final JSONObject aliJson = new JSONObject(responseInfo);
                        if (aliJson.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, aliJson.getString("msg"), 1500);
                        } else {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, aliJson.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                // Geocode reply. Only the first geocode is used, and its location text is
                // "longitude,latitude". For "120.1,30.2" the point becomes LatLonPoint(30.2,
                // 120.1), since the constructor takes latitude first. An empty geocodes array
                // throws at index 0 and is only printed.
                case 2206:
                    BLogUtils.e(TAG, "getCoordinateJson=" + responseInfo);
                    try {
                        JSONObject json = new JSONObject(responseInfo);
                        JSONArray geocodesArray = json.getJSONArray("geocodes");
                        JSONObject geoJson = geocodesArray.getJSONObject(0);
                        String location = geoJson.getString("location");
                        String[] split = location.split(",");
                        // A location without a comma cannot be split into two numbers, so the map
                        // picker is skipped and a retry toast shown.
                        if (split.length > 1) {
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                            showMapDialog();
                        } else {
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Plate check reply after beneficiary confirmation. car_owner_type 1 shows the
                // pending-review notice, 2 offers to rebind, and 3 asks role 1–3 users whether
                // they are the real beneficiary while other roles get the second tip directly.
                // Other owner types show nothing.
                case 16021:
                    BLogUtils.e(TAG, "carListSuccess=" + responseInfo.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        if (jsonObject.getInt("state") == 200) {
                            // user_role_id defaults to -1 when not stored, which counts as not one
                            // of the roles 1, 2 or 3.
                            int userRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean isRoleFlag = userRoleId == 1 || userRoleId == 2 || userRoleId == 3;
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int ownerType = datas.getInt("car_owner_type");
                            String plate = datas.getString("plate");
                            if (ownerType == 1) {
                                showOwnerConfirmDialog(true, plate);
                            } else if (ownerType == 2) {
                                showOwnerConfirmDialog(false, plate);
                            } else if (ownerType == 3) {
                                if (isRoleFlag) {
                                    showOwnerConfirmOneDialog(plate);
                                } else {
                                    showOwnerConfirmTwoDialog(false, plate);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;
                // Prepaid freight check reply: 200 opens the advance-freight screen for
                // currentDispatchData; otherwise the message is toasted.
                case 2325:
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + responseInfo.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        if (jsonObject.getInt("state") == 200) {
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;
                // Beneficiary record reply, branching on state. 200 just shows the message; 201
                // opens ConfirmBeneficiaryActivity; 202 lists the beneficiaries already confirmed
                // and offers to confirm again; 203 opens AssignBeneficiaryActivity. Any other
                // state shows the message in a dialog.
                case 2222:
                    BLogUtils.e(TAG, "confirmBenefitRecordSuccess=" + responseInfo.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            showMsgTip(jsonObject.getString("msg"));
                        } else if (state == 201) {
                            mIntent = new Intent(mContext, ConfirmBeneficiaryActivity.class);
                            mIntent.putExtra("conveyance_id", currentDispatchData.getConveyance_id());
                            mIntent.putExtra("carrier_company_id", currentDispatchData.getCarrier_company_id());
                            mIntent.putExtra("shipping_id", currentDispatchData.getShipping_id());
                            mIntent.putExtra("shipper_company_id", currentDispatchData.getShipper_company_id());
                            mIntent.putExtra("dispatch_id", currentDispatchData.getId());
                            mIntent.putExtra("plate", currentDispatchData.getPlate());
                            startActivityForResult(mIntent, TYPE_CONFIRM_BENEFIT);
                        } else if (state == 202) {
                            String tipInfo = "";
                            JSONObject dataShipperTip = jsonObject.getJSONObject("datas");
                            if (dataShipperTip.has("confirm_dispatch") && dataShipperTip.isNull("confirm_dispatch") == false) {
                                JSONObject dispatchJson = dataShipperTip.getJSONObject("confirm_dispatch");
                                if (dispatchJson.has("owner_name")) {
                                    tipInfo += "您【调度】时确认收益人为：";
                                    tipInfo += ("\n收益人：" + dispatchJson.getString("owner_name"));
                                    tipInfo += ("\n联系电话：" + dispatchJson.getString("owner_phone"));
                                }
                            }
                            if (dataShipperTip.has("confirm_arrive") && dataShipperTip.isNull("confirm_arrive") == false) {
                                JSONObject dispatchJson = dataShipperTip.getJSONObject("confirm_arrive");
                                if (dispatchJson.has("owner_name")) {
                                    if (StringUtils.isEmpty(tipInfo) == false) {
                                        tipInfo += "\n";
                                    }
                                    tipInfo += "您【送达】时确认收益人为：";
                                    tipInfo += ("\n收益人：" + dispatchJson.getString("owner_name"));
                                    tipInfo += ("\n联系电话：" + dispatchJson.getString("owner_phone"));
                                }
                            }
                            showConfirmRecordDialog(tipInfo);
                        } else if (state == 203) {
                            mIntent = new Intent(mContext, AssignBeneficiaryActivity.class);
                            mIntent.putExtra("dispatch_id", currentDispatchData.getId());
                            startActivityForResult(mIntent, TYPE_ASSIGN_BENEFIT);
                        } else {
                            showMsgTip(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "confirmBenefitRecord exception=" + e.getMessage());
                    }
                    break;
                // Advance rule reply: 200 opens ApplyAdvanceMoneyActivity for currentDispatchData.
                case 2214:
                    BLogUtils.e(TAG, "checkRuleSuccess=" + responseInfo.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo);
                        if (jsonObject.getInt("state") == 200) {
                            toAdvanceMoneyActivity();
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                    }
                    break;
                // QR code reply: 200 parses datas into ZcOrCodeData and opens the QR screen,
                // otherwise the message is shown. In both cases the list then reloads from offset
                // 0.
                case 1414:
                    disDialog();
                    BLogUtils.e(TAG, "zczyOrCodeSuccess=" + responseInfo);
                    try {
                        JSONObject json = new JSONObject(responseInfo);
                        if (json.getInt("state") == 200) {
                            ZcOrCodeData codeData = new ZcOrCodeData();
                            codeData = JsonUtil.jsonToBean(json.getJSONObject("datas").toString(), ZcOrCodeData.class);
                            mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                            mIntent.putExtra("codeData", codeData);
                            startActivity(mIntent);
                        } else {
                            showMsgTip(json.getString("msg") + "");
                        }
                        // Reached only when the reply parsed; a JSONException skips the reload.
                        offset = 0;
                        doRequest(2201);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyOrCode exception=" + e.getMessage());
                    }
                    break;
                // Replacement reply: success reloads and toasts, failure shows the message in a
                // dialog and leaves the list as it is.
                case 1415:
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + responseInfo);
                    try {
                        JSONObject json = new JSONObject(responseInfo);
                        if (json.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, json.getString("msg") + "", 1500);
                        } else {
                            showMsgTip(json.getString("msg") + "");
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;
                // Pin toggle reply: success reloads the first page so the new sort order appears;
                // failure only toasts.
                case 2207:
                    BLogUtils.e(TAG, "assignTopSuccess=" + responseInfo.toString());
                    disDialog();
                    try {
                        JSONObject jb = new JSONObject(responseInfo);
                        if (jb.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                        } else
                            ToastUtils.show(mContext, jb.getString("msg"), 1000);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "assignTop exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        // Any failed request closes both indicators and the progress dialog first. The failure is
        // then handed to UserLoginUtil.dealWithError together with this same callback, for its
        // handling by request and error code.
        @Override
        public void onError(int requestCode, String responseInfo, int errorCode) {
            super.onError(requestCode, responseInfo, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (responseInfo == null ? "" : responseInfo.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, responseInfo, errorCode, httpCallBack);
        }
    };

    /**
     * Multi-type adapter: each MultiAssignItemData carries a view type 0–5 that picks one of the
     * six layouts below and one branch in convert. Types must match the numbers used in
     * convertToMultiData.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiAssignItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiAssignItemData> data) {
            super(data);
            // Type order per assignment: 0 header, then for each dispatch 1 title, 2 address, 3
            // goods, 4 driver, 5 footer.
            addItemType(0, R.layout.item_assign_header_layout);
            addItemType(1, R.layout.item_assign_title_layout);
            addItemType(2, R.layout.item_assign_address_layout);
            addItemType(3, R.layout.item_assign_content_layout);
            addItemType(4, R.layout.item_assign_driver_layout);
            addItemType(5, R.layout.item_assign_footer_layout);
        }

        /**
         * Binds one row by its view type. Rows are recycled, so every branch sets each view's
         * visibility and listeners afresh. Click listeners capture the row's item or dispatch, so
         * they act on that row even after the list changes.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final MultiAssignItemData item) {
            switch (helper.getItemViewType()) {
                // Assignment header row: shows only the assignment serial number.
                case 0: {
                    helper.setText(R.id.numberId, item.getAssignData().getSerial_number() + "");
                    break;
                }
                // Goods row; it reads the first entry of getDgList, so each dispatch needs at
                // least one entry.
                case 3: {
                    AssignData assignData = item.getAssignData();
                    final DispatchData dispatchData = item.getDispatchData();
                    // Several goods names arrive comma-joined and only the first is shown:
                    // "coal,ore" shows "coal".
                    if (dispatchData.getDgList().get(0).getGoods_name().contains(",")) {
                        helper.setText(R.id.goodsType, dispatchData.getDgList().get(0).getGoods_name().split(",")[0] + "");
                    } else {
                        helper.setText(R.id.goodsType, dispatchData.getDgList().get(0).getGoods_name() + "");
                    }
                    // source_type 4 shows the final address and a box-type line built from "1"
                    // plus the meter type, and hides the second weight line. Every other source
                    // shows the dispatched and loaded tonnage through CommonUtils.tonnageRetain.
                    if (dispatchData.getSource_type() == 4) {
                        helper.setGone(R.id.final_address_layout, true);
                        helper.setText(R.id.final_address, "" + (StringUtils.isEmpty(dispatchData.getEnd_total_address()) ? "-" : dispatchData.getEnd_total_address()));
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
                }
                // Address row bound to the first DispatchAddressData of the dispatch, passed in by
                // convertToMultiData.
                case 2: {
                    AssignData assignDataAdapter = item.getAssignData();
                    DispatchData dispatchDataAdapter = item.getDispatchData();
                    DispatchAddressData dispatchAddressData = item.getDispatchAddressData();
                    // Cuts the short address off the end of the full one to leave the area part.
                    // If the full text is "AreaX Street 5" and the short one "Street 5", the row
                    // shows "AreaX ". When the short text is not found (-1) or starts the full
                    // text (0), the whole full address is kept.
                    int startLastIndex = dispatchAddressData.getStart_total_address().lastIndexOf(dispatchAddressData.getStart_address());
                    String loadingAddress = dispatchAddressData.getStart_total_address();
                    if (startLastIndex > 0) {
                        loadingAddress = dispatchAddressData.getStart_total_address().substring(0, startLastIndex);
                    }
                    helper.setText(R.id.loading_address_area, loadingAddress);
                    int endLastIndex = dispatchAddressData.getEnd_total_address().lastIndexOf(dispatchAddressData.getEnd_address());
                    String endAddress = dispatchAddressData.getEnd_total_address();
                    if (endLastIndex > 0) {
                        endAddress = dispatchAddressData.getEnd_total_address().substring(0, endLastIndex);
                    }
                    helper.setText(R.id.destination_address_area, endAddress);
                    // Mileage text is formatted by CommonUtils.kilometreRetain.
                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(dispatchAddressData.getMileage()));
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // The map links use the trimmed area text, copied into locals the listeners
                    // capture; mapAddress is set before the geocode request so showMapDialog can
                    // label the point.
                    String finalStartAddress = loadingAddress;
                    helper.setOnClickListener(R.id.tv_to_map_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = finalStartAddress;
                            doRequest(2206, finalStartAddress);
                        }
                    });
                    String finalEndAddress = endAddress;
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
                            // The navigation sheet sends the full start and end addresses, not the
                            // trimmed ones used by the map links.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNavigation)) {
                                return;
                            }
                            btnNavigation(dispatchAddressData.getStart_total_address(), dispatchAddressData.getEnd_total_address());
                        }
                    });
                    break;
                }
                // Title row: insurance, platform-order status, advance badge, serial number,
                // invoice, lock, release type and dispatch state.
                case 1: {
                    AssignData assignDataReplace = item.getAssignData();
                    final DispatchData dispatchDataReplace = item.getDispatchData();
                    // setGone(view, true) shows the view and false hides it, so the icon appears
                    // only when if_effect_insurance is 1.
                    if (dispatchDataReplace.getIf_effect_insurance() == 1) {
                        helper.setGone(R.id.insuranceImage, true);
                    } else {
                        helper.setGone(R.id.insuranceImage, false);
                    }
                    helper.setOnClickListener(R.id.insuranceImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.insuranceImage)) {
                                return;
                            }
                            // Without a policy path the tap only toasts that the policy cannot be
                            // viewed yet.
                            if (StringUtils.isEmpty(dispatchDataReplace.getIns_file_epolicy_path()) == false) {
                                goToElectronicPolicy(dispatchDataReplace.getIns_file_epolicy_path());
                            } else {
                                ToastUtils.show(mContext, "暂时无法查看", 1500);
                            }
                        }
                    });
                    // isZczyOrder is kept for the state-label rule further down, besides toggling
                    // the zczy block.
                    boolean isZczyOrder;
                    if (dispatchDataReplace.getIs_zczy_order() == 1) {
                        isZczyOrder = true;
                        helper.setGone(R.id.zczyLayout, true);
                    } else {
                        isZczyOrder = false;
                        helper.setGone(R.id.zczyLayout, false);
                    }

                    // zczy_state -1 shows "sync failed" when remarks exist and "not synced"
                    // otherwise; any other state shows the order id, or "-" when it is empty.
                    if (dispatchDataReplace.getZczy_state() == -1) {
                        helper.setText(R.id.zczy_order_id, StringUtils.isEmpty(dispatchDataReplace.getZczy_remarks()) == false ? "同步失败" : "未同步");
                    } else {
                        helper.setText(R.id.zczy_order_id, StringUtils.isEmpty(dispatchDataReplace.getZczy_order_id()) ? "-" : dispatchDataReplace.getZczy_order_id());
                    }
                    // The remarks link shows only when there is no order id but there are remarks,
                    // the same case the -1 text above reports as a failed sync.
                    helper.setGone(R.id.zczyRemarks, StringUtils.isEmpty(dispatchDataReplace.getZczy_order_id())
                            && StringUtils.isEmpty(dispatchDataReplace.getZczy_remarks()) == false);
                    helper.setOnClickListener(R.id.zczyRemarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyRemarks)) {
                                return;
                            }
                            showMsgTip(dispatchDataReplace.getZczy_remarks());
                        }
                    });
                    //zczy 订单状态
                    ArrayList<String> zczyStateDetail = new ArrayList<>();
                    // Status labels indexed by zczy_state 0–5; values outside that range,
                    // including -1, show "-".
                    zczyStateDetail.add("未摘单");
                    zczyStateDetail.add("已摘单");
                    zczyStateDetail.add("已发货");
                    zczyStateDetail.add("已收货");
                    zczyStateDetail.add("已支付");
                    zczyStateDetail.add("已作废");
                    int zczyState = dispatchDataReplace.getZczy_state();
                    String zczyStateDetailText = "-";
                    if (zczyState >= 0 && zczyState <= 5) {
                        zczyStateDetailText = zczyStateDetail.get(zczyState);
                    }
                    TextView textView = helper.getView(R.id.zczyState);
                    textView.setText(zczyStateDetailText);
                    // State 5, the voided label in this list, is drawn grey and all others red.
                    if (zczyState == 5) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.word_black_99));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.word_red_e16366));
                    }
                    if (dispatchDataReplace.getZczy_replace_state() == 1) {
                        helper.setGone(R.id.zczyStateError, true);
                    } else {
                        helper.setGone(R.id.zczyStateError, false);
                    }
                    // user_id comes from stored preferences and is compared with the dispatch's
                    // driver id in the QR click handler.
                    final String user_id = (String) SPUtils.get(mContext, "user_id", "");
                    final String driver_user_id = dispatchDataReplace.getDriver_user_id();
                    //二维码
                    helper.setGone(R.id.btnQrCode, (zczyState == 0 || zczyState == -1) && dispatchDataReplace.getState() != 5);
                    //签收审核
                    int zczy_receipt_check_state = dispatchDataReplace.getZczy_receipt_check_state();
                    // The receipt-check label shows only when zczy_state is 3 and the check state
                    // is 0–2, indexing the three labels; for example check state 2 with zczy state
                    // 3 shows the third label, and anything else shows "-".
                    helper.setText(R.id.zczy_receipt_check_state, (zczyState == 3 && zczy_receipt_check_state >= 0 && zczy_receipt_check_state <= 2) ? new String[]{"未审核", "异常", "审核通过"}[zczy_receipt_check_state] : "-");
                    helper.setGone(R.id.zczy_receipt_check_remarks, StringUtils.isEmpty(dispatchDataReplace.getZczy_receipt_check_remarks()) == false);
                    // The QR button above is shown only for zczy state 0 or -1 on a dispatch whose
                    // state is not 5. Its click first sends the driver to sign any pending safety
                    // notice, then asks for the code.
                    helper.setOnClickListener(R.id.btnQrCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnQrCode)) {
                                return;
                            }
                            //司机没有签署需要先到签署界面
                            int freight_safety_notice = dispatchDataReplace.getFreight_safety_notice();
                            int handan_safety_responsibility_state = dispatchDataReplace.getHandan_safety_responsibility_state();
                            // Only the driver of this dispatch is sent to sign, and only when
                            // either notice flag is 1. currentDispatchData is stored so
                            // onActivityResult can request the QR code once signing returns 200.
                            if (driver_user_id.equals(user_id) && (freight_safety_notice == 1 || handan_safety_responsibility_state == 1)) {
                                currentDispatchData = dispatchDataReplace;
                                // Today's date, formatted with Chinese year, month and day
                                // markers, becomes the confirm date inside the notice link.
                                String signDate = TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日") + "";
                                toSignSafetyTip(freight_safety_notice == 1, handan_safety_responsibility_state == 1, true, dispatchDataReplace.getId(), dispatchDataReplace.getDriver_name(), dispatchDataReplace.getDriver_phone(), dispatchDataReplace.getPlate(), signDate, REQ_SEE_ORCODE);
                                return;
                            }
                            // No signing needed (another user, or both flags not 1): request the
                            // QR code directly.
                            doRequest(1414, dispatchDataReplace.getId() + "");
                        }
                    });
                    helper.setOnClickListener(R.id.zczyStateError, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyStateError)) {
                                return;
                            }
                            // Opens the replacement screen prefilled with the plate and driver the
                            // platform order holds; a 200 result reloads through
                            // TYPE_CHANGE_CAR_DRIVER.
                            mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                            mIntent.putExtra("plate", dispatchDataReplace.getZczy_plate());
                            mIntent.putExtra("driver_name", dispatchDataReplace.getZczy_driver_name());
                            mIntent.putExtra("driver_phone", dispatchDataReplace.getZczy_driver_phone());
                            mIntent.putExtra("dispatch_id", dispatchDataReplace.getId());
                            startActivityForResult(mIntent, TYPE_CHANGE_CAR_DRIVER);
                        }
                    });
                    helper.setOnClickListener(R.id.zczy_receipt_check_remarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczy_receipt_check_remarks)) {
                                return;
                            }
                            showMsgTip(dispatchDataReplace.getZczy_receipt_check_remarks());
                        }
                    });
                    int dispatchDataIfPrepaid = dispatchDataReplace.getIf_prepaid();
                    int disState = dispatchDataReplace.getState();
                    // Advance badge: if_prepaid 2, 3 or 4 shows it only once the state is 2 or
                    // more and not 5; other if_prepaid values hide it. The icon below follows the
                    // same value, so 2, 3 and 4 each get their own drawable.
                    if (dispatchDataIfPrepaid == 2 || dispatchDataIfPrepaid == 3 || dispatchDataIfPrepaid == 4) {
                        if (disState >= 2 && disState != 5) {//已装货
                            helper.setGone(R.id.canAdvance, true);
                        } else {
                            helper.setGone(R.id.canAdvance, false);
                        }
                    } else {
                        helper.setGone(R.id.canAdvance, false);
                    }
                    if (dispatchDataIfPrepaid == 2) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_can);
                    } else if (dispatchDataIfPrepaid == 3) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    } else if (dispatchDataIfPrepaid == 4) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }

                    // A supplement dispatch gets a suffix after its serial number.
                    String assignTip = dispatchDataReplace.getIf_supplement() == 1 ? "(补货)" : "";
                    helper.setText(R.id.dispatch_numberId, dispatchDataReplace.getSerial_number() + assignTip);
                    if (dispatchDataReplace.getShipping_if_invoice() == 1) {
                        helper.setGone(R.id.billType, true);
                    } else {
                        helper.setGone(R.id.billType, false);
                    }
                    if (dispatchDataReplace.getLocking() == 1) {
                        helper.setGone(R.id.locking, true);
                    } else {
                        helper.setGone(R.id.locking, false);
                    }
                    // Release type 0–6 picks one single-character tag; a type outside that range
                    // leaves the tag's visibility and text as they are.
                    String[] robTypeName = new String[]{"报", "抢", "排", "定", "标", "意", "留"};
                    if (dispatchDataReplace.getShipping_release_type() >= 0 && dispatchDataReplace.getShipping_release_type() <= 6) {
                        helper.setGone(R.id.robType, true);
                        helper.setText(R.id.robType, robTypeName[dispatchDataReplace.getShipping_release_type()]);
                    }
                    helper.setOnClickListener(R.id.item_assign_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // The state label is hidden for platform orders whose zczy state is 4 or whose
                    // dispatch state is 11, and shown otherwise.
                    if (isZczyOrder && (zczyState == 4 || disState == 11)) {
                        helper.setGone(R.id.state, false);
                    } else {
                        helper.setGone(R.id.state, true);
                    }
                    // Maps the dispatch state to its label; states not listed leave the text as it
                    // was.
                    switch (disState) {
                        case -1:
                            helper.setText(R.id.state, "预调度");
                            break;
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
                    int driverConfirmState = dispatchDataReplace.getDriver_confirm_state();
                    // For state 0 the driver's answer replaces the label: confirm state 1 shows
                    // awaiting driver acceptance and 2 shows the driver refused.
                    if (dispatchDataReplace.getState() == 0) {
                        if (driverConfirmState == 1) {
                            helper.setText(R.id.state, "司机待接单");
                        } else if (driverConfirmState == 2) {
                            helper.setText(R.id.state, "司机拒绝接单");
                        }

                    }
                    // A refusal (confirm state 2) gets a grey background with white text whatever
                    // the dispatch state; all other rows use the red style.
                    if (driverConfirmState == 2) {//拒绝
                        helper.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        helper.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }
                    break;
                }
                // Driver row: owner, oil card, driver, plate, dispatch time, unpaid tip, lock icon
                // and tracking button.
                case 4: {
                    final AssignData assignDataRecommend = item.getAssignData();
                    final DispatchData dispatchDataRecommend = item.getDispatchData();
                    helper.setGone(R.id.owner_layout, true);
                    // An empty owner name shows a fixed "none yet" label instead of name and
                    // phone.
                    if (StringUtils.isEmpty(dispatchDataRecommend.getOwner_name()) == false) {
                        helper.setText(R.id.owner, dispatchDataRecommend.getOwner_name() + "(" + dispatchDataRecommend.getOwner_phone() + ")");
                    } else {
                        helper.setText(R.id.owner, "暂无");
                    }
                    // The oil card block shows only for an amount above 0, but its text is set
                    // either way.
                    if (dispatchDataRecommend.getOil_card_money() > 0) {
                        helper.setGone(R.id.oliCardLayout, true);
                    } else {
                        helper.setGone(R.id.oliCardLayout, false);
                    }
                    helper.setText(R.id.oliTip, "(含)油费：" + dispatchDataRecommend.getOil_card_money() + "元");
                    // Oil card state 2 shows only the second tip. Otherwise the first tip shows
                    // when a card owner is set and the unbound tip shows when it is not, so
                    // exactly one of those two appears.
                    if (dispatchDataRecommend.getOil_card_state() == 2) {
                        helper.setGone(R.id.oliCardUseTipTwo, true);
                        helper.setGone(R.id.oliCardUseTip, false);
                        helper.setGone(R.id.unBindBenefitTip, false);
                    } else {
                        helper.setGone(R.id.oliCardUseTipTwo, false);
                        helper.setGone(R.id.oliCardUseTip, StringUtils.isEmpty(dispatchDataRecommend.getOil_card_owner()) == false);
                        helper.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispatchDataRecommend.getOil_card_owner()));
                    }

                    // A voided dispatch (state 5) gets the inactive card background.
                    if (dispatchDataRecommend.getState() == 5) {
                        helper.setBackgroundRes(R.id.oliCardLayout, R.drawable.circlecorner_oli_bg_no);
                    } else {
                        helper.setBackgroundRes(R.id.oliCardLayout, R.drawable.circlecorner_oli_bg_yes);
                    }
                    helper.setOnClickListener(R.id.oliCardLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliCardLayout)) {
                                return;
                            }
                            // The dialog receives whether oil_card_state is 1, the release node
                            // index, and whether a card owner is set.
                            showOliCardUseDialog(dispatchDataRecommend.getOil_card_state() == 1,
                                    dispatchDataRecommend.getOil_effective_node(),
                                    StringUtils.isEmpty(dispatchDataRecommend.getOil_card_owner()) == false);
                        }
                    });
                    helper.setText(R.id.driver, dispatchDataRecommend.getDriver_name() + "(" + dispatchDataRecommend.getDriver_phone() + ")");
                    helper.setText(R.id.plate, dispatchDataRecommend.getPlate());
                    helper.setText(R.id.time_tip, "调度时间：");
                    helper.setText(R.id.time, dispatchDataRecommend.getAdd_time());
                    helper.setGone(R.id.time_tip, true);
                    helper.setGone(R.id.time, true);
                    // The unpaid tip shows only when oob_state is 1.
                    helper.setGone(R.id.unpay_tip, dispatchDataRecommend.getOob_state() == 1);
                    helper.setOnClickListener(R.id.root_driver, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // The lock icon shows when the beneficiary plate matches the dispatch plate; a
                    // null beneficiary plate hides it.
                    if (item.getDispatchData().getBeneficiary_plate() != null && item.getDispatchData().getBeneficiary_plate().equals(item.getDispatchData().getPlate())) {
                        helper.setGone(R.id.iv_lock, true);
                    } else {
                        helper.setGone(R.id.iv_lock, false);
                    }
                    helper.setGone(R.id.BtnTracking, true);
                    helper.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnTracking)) {
                                return;
                            }
                            // Dispatches from a company flagged as prepaid-only stop here with a
                            // toast from isPrepaidCompany.
                            if (isPrepaidCompany(dispatchDataRecommend.getIs_prepaid_company())) {
                                return;
                            }
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("plate", "" + item.getDispatchData().getPlate());
                            mIntent.putExtra("startTime", StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time() + "");
                            mIntent.putExtra("endTime", StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time() + "");
                            mIntent.putExtra("if_invoice", item.getDispatchData().getShipping_if_invoice() + "");
                            // Area ids come from the first goods entry, so this also assumes
                            // getDgList is non-empty.
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());
                            startActivity(mIntent);
                        }
                    });
                    break;
                }
                // Footer row: hides the time, tracking, advance-money, unload, state and operate
                // views, and shows the pin toggle and the beneficiary and advance buttons that
                // apply.
                case 5: {
                    AssignData assignDataCollect = item.getAssignData();
                    DispatchData dispatchDataCollect = item.getDispatchData();
                    helper.setText(R.id.time_tip, "最晚到厂时间:");
                    helper.setText(R.id.time, dispatchDataCollect.getShipping_arrive_time() + "");
                    helper.setGone(R.id.time_tip, false);
                    helper.setGone(R.id.time, false);
                    helper.setGone(R.id.BtnTracking, false);
                    int disState = dispatchDataCollect.getDispatch_state();
                    int ifInvoice = dispatchDataCollect.getShipping_if_invoice();
                    int shipping_release_type = dispatchDataCollect.getShipping_release_type();
                    helper.setGone(R.id.BtnAdvanceMoney, false);
                    String unLoadingId = dispatchDataCollect.getDgList().get(0).getUnloading_info_id();
                    int tranInfoId = dispatchDataCollect.getDgList().get(0).getTrasport_require_id();
                    helper.setGone(R.id.BtnUnLoad, false);
                    final int sort_type = dispatchDataCollect.getSort_type();
                    final DispatchData finalDispatchData = dispatchDataCollect;
                    helper.setGone(R.id.isTop, true);
                    // sort_type 1 means pinned, so the label offers to unpin; any other value
                    // offers to pin.
                    helper.setText(R.id.isTop, finalDispatchData.getSort_type() == 1 ? "取消置顶" : "置顶");
                    helper.setOnClickListener(R.id.BtnUnLoad, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnUnLoad)) {
                                return;
                            }
                            // Same prepaid-only block as the tracking button, applied before
                            // opening the unload instructions.
                            if (isPrepaidCompany(dispatchDataCollect.getIs_prepaid_company())) {
                                return;
                            }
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
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            if (isPrepaidCompany(dispatchDataCollect.getIs_prepaid_company())) {
                                return;
                            }
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("plate", "" + item.getDispatchData().getPlate());
                            mIntent.putExtra("startTime", StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time() + "");
                            mIntent.putExtra("endTime", StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time() + "");
                            mIntent.putExtra("if_invoice", item.getDispatchData().getShipping_if_invoice() + "");
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());
                            startActivity(mIntent);
                        }
                    });
                    // Sets the state text even though the state view is hidden just below, so the
                    // label is ready if that view is shown again.
                    switch (dispatchDataCollect.getState()) {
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
                    //置顶
                    final String dispatch_id = dispatchDataCollect.getId();
                    helper.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggle: a pinned row (sort_type 1) sends type 2, and any other
                            // sort_type sends type 1.
                            int type = sort_type == 1 ? 2 : 1;
                            doRequest(2207, dispatch_id, type);
                        }
                    });
                    helper.setOnClickListener(R.id.BtnAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            // The advance-money button is hidden above, but tapping it would store
                            // this dispatch and run the rule check 2214.
                            currentDispatchData = dispatchDataCollect;
                            doRequest(2214);
                        }
                    });
                    // confirm_owner_type 1 shows the confirm button and 2 the assign button; both
                    // send request 2222 with that type as text, and the reply decides which screen
                    // opens.
                    helper.setGone(R.id.BtnConfirmBenefit, dispatchDataCollect.getConfirm_owner_type() == 1);
                    helper.setOnClickListener(R.id.BtnConfirmBenefit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnConfirmBenefit)) {
                                return;
                            }
                            currentDispatchData = dispatchDataCollect;
                            doRequest(2222, currentDispatchData.getConfirm_owner_type() + "");
                        }
                    });
                    helper.setGone(R.id.BtnAssignBenefit, dispatchDataCollect.getConfirm_owner_type() == 2);
                    helper.setOnClickListener(R.id.BtnAssignBenefit, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAssignBenefit)) {
                                return;
                            }
                            currentDispatchData = dispatchDataCollect;
                            doRequest(2222, currentDispatchData.getConfirm_owner_type() + "");
                        }
                    });
                    //申请垫付
                    int if_prepaid = dispatchDataCollect.getIf_prepaid();
                    int state = dispatchDataCollect.getState();
                    // Apply-advance shows only for if_prepaid 2 once the state is 2 or more and
                    // not 5; the tap stores the dispatch and runs the prepaid check 2325.
                    if (if_prepaid == 2) {
                        if (state >= 2 && state != 5) {//已装货
                            helper.setGone(R.id.BtnAdvance, true);
                        } else {
                            helper.setGone(R.id.BtnAdvance, false);
                        }
                    } else {
                        helper.setGone(R.id.BtnAdvance, false);
                    }
                    helper.setOnClickListener(R.id.BtnAdvance, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvance)) {
                                return;
                            }
                            currentDispatchData = dispatchDataCollect;
                            doRequest(2325);
                        }
                    });
                    //垫付明细
                    helper.setGone(R.id.BtnAdvanceDetail, if_prepaid == 3 || if_prepaid == 4);
                    // The advance detail button shows for if_prepaid 3 or 4 and opens the schedule
                    // screen directly, with no request first.
                    helper.setOnClickListener(R.id.BtnAdvanceDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvanceDetail)) {
                                return;
                            }
                            currentDispatchData = dispatchDataCollect;
                            mIntent = new Intent(mContext, AdvanceScheduleActivity.class);
                            mIntent.putExtra("dispatchId", dispatchDataCollect.getId());
                            mContext.startActivity(mIntent);
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Flattens a page of assignments into adapter rows, keeping server order: all rows of the
     * first assignment, then the next. An empty list gives no rows.
     */
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> assignList) {
        ArrayList<MultiAssignItemData> multiAssignList = new ArrayList<>();
        for (int i = 0; i < assignList.size(); i++) {
            multiAssignList.addAll(convertToMultiData(assignList.get(i)));
        }
        return multiAssignList;
    }

    /**
     * Expands one assignment into a type-0 header followed by five rows (types 1–5) per dispatch:
     * two dispatches give 1 + 2 × 5 = 11 rows. An assignment with no dispatches yields only its
     * header.
     */
    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData assignData) {
        ArrayList<MultiAssignItemData> multiAssignList = new ArrayList<>();
        multiAssignList.add(new MultiAssignItemData(0, assignData));
        List<DispatchData> disList = assignData.getDisList();
        for (int j = 0; j < disList.size(); j++) {
            //每个调度单依次展开为标题、地址、货物、司机、底部按钮五行
            multiAssignList.add(new MultiAssignItemData(1, assignData, disList.get(j)));
            // The address row takes the first goods entry, so every dispatch must carry at least
            // one; the cast also requires getDgList to return an ArrayList.
            ArrayList<DispatchAddressData> dgListGroup = (ArrayList<DispatchAddressData>) disList.get(j).getDgList();
            multiAssignList.add(new MultiAssignItemData(2, assignData, disList.get(j), dgListGroup.get(0)));
            multiAssignList.add(new MultiAssignItemData(3, assignData, disList.get(j)));
            multiAssignList.add(new MultiAssignItemData(4, assignData, disList.get(j)));
            multiAssignList.add(new MultiAssignItemData(5, assignData, disList.get(j)));
        }
        return multiAssignList;
    }

    /**
     * Opens SafetyTipActivity for result with the request code given by the caller. The general
     * notice sets the title and its link; the second notice adds a link whose query carries the
     * dispatch and driver details.
     */
    private void toSignSafetyTip(boolean freightSafetyNotice, boolean handanSafetyResponsibility, boolean isSign, String dispatchId, String driverName, String driverPhone, String plate, String date, int responseCode) {
        String safeTipTitle = "";
        String safeTipUrl = "";
        String safeHanDanTipUrl = "";
        // When only the second notice is pending, the general link stays empty and the title
        // switches to the responsibility notice.
        if (freightSafetyNotice) {
            safeTipTitle = "货运安全提示";
            safeTipUrl = "https://www.freight-platform.example/cargo/safety/tips.htm";
        } else {
            safeTipTitle = "安全责任告知书";
        }
        // The query string is built by plain concatenation with no encoding: dispatch "7", driver
        // N, phone P, plate X and date D give
        // "?dispatch_id=7&driver_name=N&driver_phone=P&plate=X&confirm_date=D".
        if (handanSafetyResponsibility) {
            String temUrl = "https://www.freight-platform.example/safety/responsibilityNotice.htm";
            String conditionID = "?dispatch_id=";
            conditionID += dispatchId;
            String conditionDriverName = "&driver_name=";
            conditionDriverName += driverName;
            String conditionDriverPhone = "&driver_phone=";
            conditionDriverPhone += (driverPhone);
            String conditionPlate = "&plate=";
            conditionPlate += plate;
            String conditionTime = "&confirm_date=";
            conditionTime += date;
            temUrl += (conditionID + conditionDriverName + conditionDriverPhone + conditionPlate + conditionTime);
            safeHanDanTipUrl = temUrl;
        }
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", safeTipTitle);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", dispatchId);
        // The QR caller passes REQ_SEE_ORCODE here, so a 200 result ends in onActivityResult
        // requesting the QR code.
        startActivityForResult(mIntent, responseCode);
    }

    /**
     * Builds the policy address from Model.URL_BASE_IMAGE_PATH plus the stored path, passes it
     * through CommonUtils.getAssetPdfUrl, and opens it in WebViewActivity.
     */
    public void goToElectronicPolicy(String path) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String url = Model.URL_BASE_IMAGE_PATH + path;
        String assetPdfUrl = CommonUtils.getAssetPdfUrl(false, url);
        BLogUtils.e(TAG, "url=" + assetPdfUrl);
        mIntent.putExtra("load_url", assetPdfUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }

    /**
     * Action sheet choosing the loading or unloading address. The choice sets mapAddress and
     * geocodes it with request 2206, whose reply opens showMapDialog.
     */
    private void btnNavigation(String start, String end) {
        final String finalStartAddress = start;
        final String finalEndAddress = end;
        mapAlertView = new AlertView("请选择导航的地点", null, "取消", null,
                new String[]{"装货地", "卸货地"}, mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                // Position -1 is the cancel button; 0 and 1 follow the order of the two options.
                switch (position) {
                    case -1:
                        mapAlertView.dismissImmediately();
                        break;
                    case 0:
                        mapAlertView.dismissImmediately();
                        mapAddress = finalStartAddress;
                        doRequest(2206, mapAddress);
                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        mapAddress = finalEndAddress;
                        doRequest(2206, mapAddress);
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * Empty: loading runs from setUserVisibleHint, onStart, the refresh listener and the events
     * instead.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void onClickable(int varNumber) {

    }

    /**
     * Explains the oil card on tap. The release node index 0–6 picks the stage label; values
     * outside that range leave it empty.
     */
    private void showOliCardUseDialog(boolean isCardEnable, int place, boolean isCardUnBind) {
        // Skips the dialog while another shared alert is still on screen.
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        String transactionPlace = "";
        String[] placeArray = new String[]{"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};
        if (place >= 0 && place <= 6) {
            transactionPlace = placeArray[place];
        }
        String message = "";
        // With oil_card_state not 1, the card is released at the stage named by the node. With
        // state 1 and no card owner, the text explains the missing binding; with state 1 and an
        // owner, it explains how to use the card.
        if (isCardEnable == false) {
            message = "本单将在" + transactionPlace + "发放油卡";
        } else {
            if (isCardUnBind == false) {
                message = "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。";
            } else {
                message = "如何使用油卡?\n1、如果您是该车辆的车主，\n可以直接使用油卡，或者将油\n卡授权给您名下的司机使用；\n2、如果您是该车辆的司机，\n可以联系车主向您授权油卡使\n用。";
            }
        }
        alertView = new AlertView("温馨提示", message + "", null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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

    //只能垫资的单据提示后返回true
    private boolean isPrepaidCompany(int canSeeDetail) {
        // Returns true and toasts when the flag is 1, so callers stop before opening any screen
        // for a prepaid-only dispatch.
        if (canSeeDetail == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        }
        return false;
    }

    /**
     * First dialog after the plate check. isChecking true (owner type 1) only informs that the
     * review is pending; false (owner type 2) asks whether to rebind and then takes the same role
     * split as owner type 3.
     */
    private void showOwnerConfirmDialog(boolean isChecking, String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        if (isChecking) {
            alertView = new AlertView("温馨提示", "您对该车辆的收益权正在审核\n中，请稍后查看结果", null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
            alertView = new AlertView("温馨提示", "该车辆的收益人正在审核中，\n是否需要重新绑定收益人?", null, new String[]{"关闭", "是"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            // Role ids 1–3 are asked whether they are the real beneficiary; any
                            // other stored id, including the default -1, goes straight to the
                            // second tip.
                            int userRoleId = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean isRoleFlag = userRoleId == 1 || userRoleId == 2 || userRoleId == 3;
                            if (isRoleFlag) {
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
     * Asks whether the user is the real beneficiary: "no" leads to the plain tip and "yes" to the
     * upgrade offer.
     */
    private void showOwnerConfirmOneDialog(String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您是否为该车辆的实际收益人?", null, new String[]{"不是", "是"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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

    /**
     * canUp true offers to open the car list for this plate to upgrade the beneficiary right;
     * false shows a notice with a single close button.
     */
    private void showOwnerConfirmTwoDialog(boolean canUp, String plate) {
        if (canUp) {
            String tip = mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", tip + "", null, new String[]{"暂不", "去升级收益权"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
            alertView.show();
        } else {
            String tip = mContext.getString(R.string.owner_confirm_tip_two);
            alertView = new AlertView("温馨提示", tip + "", null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Opens the advance freight screen for currentDispatchData; called only from the 200 branch of
     * the 2325 reply.
     */
    private void toAdvanceFreightActivity() {
        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Passes the valuation method and id of currentDispatchData, set by the tap that sent 2214.
     */
    private void toAdvanceMoneyActivity() {
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Central row tap handler. It blocks repeats, refuses voided dispatches (state 5), and for a
     * dispatch with pay_state 1 that is not invoiced asks the pay info (2226) instead of opening
     * the detail. Example: pay_state 1 with if_invoice 0 goes to payment, while if_invoice 1 opens
     * the detail directly.
     */
    public void goToDetail(DispatchData dispatchData) {
        if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
            return;
        }
        if (dispatchData.getState() == 5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }
        int ifInvoice = dispatchData.getShipping_if_invoice();//1则不需要支付
        // Both ids are stored before the request because the 2226 reply and the later 2502 lookup
        // read them.
        if (dispatchData.getPay_state() == 1 && ifInvoice != 1) {
            dispatchId = dispatchData.getId() + "";
            currentDispatchData = dispatchData;
            doRequest(2226);
        } else {
            // The whole DispatchData is put into the Intent, so the detail screen starts from the
            // list's copy of the row.
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData", dispatchData);
            startActivity(mIntent);
        }
    }

    /**
     * Closes the progress dialog unless the host activity is already destroyed. onPause and late
     * replies call this, so mContext must already be set and must be an Activity.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Single-button tip used for the unpaid-dispatch message with the payer's name.
     */
    public void showPayTip(String tipInfo) {
        alertView = new AlertView("温馨提示", tipInfo, null, null,
                new String[]{"我知道了"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Starts the pay-record lookup (2502) for this dispatch id; the reply opens the record detail
     * or falls back to the payment tip.
     */
    public void showPayDialog(String dispathId) {
        doRequest(2502, dispathId);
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
        // Closing the progress dialog here stops it staying up while the fragment is paused.
        disDialog();
    }

    /**
     * Lets the user open the geocoded point in one of two map apps through MapUtil. It relies on
     * mapLatLonPoint and mapAddress set by the 2206 reply and its caller.
     */
    public void showMapDialog() {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null,
                new String[]{"高德地图", "百度地图"}, mContext,
                AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1:
                        mapAlertView.dismissImmediately();
                        break;
                    case 0:
                        mapAlertView.dismissImmediately();
                        // The first option calls MapUtil.invokingGD and the second
                        // MapUtil.invokingBD, both with the same point and address label.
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
     * Handles a payment result delivered as message 1 carrying a Map that PayResult reads. "9000"
     * toasts success and posts event 600, which onEvent turns into a first-page reload; "8000"
     * reports that the result is still being confirmed; anything else reports failure.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getActivity(), "支付成功", 1000);
                        EventBus.getDefault().post(new MessageEvent(600));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // “8000”代表支付结果还在等待确认
                        ToastUtils.show(mContext, "支付结果确认中", 1000);
                    } else {
                        ToastUtils.show(mContext, "支付失败", 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each returning screen is matched by request code and result. 200 from the change-driver,
     * signing, 100, confirm and assign screens reloads the first page; 300 from the confirm screen
     * runs the plate check.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TYPE_CHANGE_CAR_DRIVER && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
        if (requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            offset = 0;
            doRequest(2201);
            // After signing, the list is reloaded and the QR code is requested for the dispatch
            // stored by the QR button, so currentDispatchData must still hold that dispatch.
            doRequest(1414, currentDispatchData.getId() + "");
        }
        if (requestCode == 100 && resultCode == 200) {
            //刷新接口
            offset = 0;
            doRequest(2201);
        }
        if (requestCode == TYPE_CONFIRM_BENEFIT) {
            if (resultCode == 300) {
                // A 300 result must carry a "plate" extra; data is read without a null check and
                // the plate goes to request 16021.
                String plate = data.getStringExtra("plate");
                doRequest(16021, plate);
            } else if (resultCode == 200) {
                offset = 0;
                doRequest(2201);
            }
        }
        if (requestCode == TYPE_ASSIGN_BENEFIT && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
    }
}
