/*
 * Shows a paged, filterable list of assignment records in a RecyclerView and drives the follow-up
 * actions offered on each row. Each record becomes one header row plus five rows for every
 * dispatch it contains. Every network call goes through doRequest, keyed by an integer request id,
 * and every reply comes back to the shared httpCallBack, which switches on the same id. The list
 * request 2201 runs on visibility, on start, on pull-to-refresh, on load-more, on bus events and
 * after most successful actions. Paging lives in offset and limit, and several actions store the
 * chosen dispatch in currentDispatchData or dispatchId before a request so that the reply handler
 * can act on it.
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

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Uses the base fragment's initParameters, initViews and initValues hooks to set the context, bind
 * the layout and build the list. mContext stays null until initParameters runs, and both
 * setUserVisibleHint and onStart check it before requesting, so an early visibility change sends
 * nothing.
 */
public class AssignAllFragment extends BaseFragment {
    /**
     * Serves as the log tag and also as the page name passed to the analytics calls in onResume
     * and onPause.
     */
    private final String TAG = "AssignAllFragment";
    private Context mContext;
    /**
     * Shared by every activity launch in this class; each launch builds a new Intent into it, so
     * it carries no state from one launch to the next.
     */
    private Intent mIntent;
    /**
     * Returned by ButterKnife.bind in initViews and released in releaseOnDestroy; the bound view
     * fields below are valid only between those two calls.
     */
    private Unbinder unbinder;


    /**
     * The reply and error handlers null-check this view before finishing the refresh or load-more
     * indicators, because a reply can arrive after the views are unbound.
     */
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * Index of the first record asked for by the next list request. Every full reload resets it to
     * 0, and each successful page adds limit. With limit 10, the pages requested are at offsets 0,
     * 10, 20 and so on.
     */
    private int offset = 0;
    /**
     * Page size sent as "limit". The 2201 reply also compares the server total against offset +
     * limit to decide whether load-more stays enabled.
     */
    private int limit = 10;
    /**
     * Built in initRecycleView over mList; it renders the six row types produced by
     * convertToMultiData.
     */
    private MultiRecycleAdapter mAdapter;
    private View emptyView;//空布局
    private TextView emptyTip;
    /**
     * Throttle key given to DataReqInterceptUtils.isFastDoubleRequest for list requests. It is
     * separate from the request id 2201, while the other throttled requests use their own request
     * ids as keys.
     */
    private final int ASSIGN_SEARCH_INTERCEPT = 40001;
    /**
     * Request code for the car and driver change screen; a result code of 200 for it reloads the
     * list from the first page.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22221;
    /**
     * Request code for the safety notice screen opened before a QR code is shown. A result code of
     * 200 reloads the list and then requests the QR code for currentDispatchData.
     */
    private final int REQ_SEE_ORCODE = 33331;

    /**
     * Flattened rows handed to the adapter at construction. First-page replies clear it, and a
     * zero total clears it and passes it back to the adapter with setNewData.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<>();
    /**
     * The dispatch picked by the latest action. It is set before requests 2214, 2223, 2325 and
     * 2226 and before safety signing, and it is read again by those replies and by
     * onActivityResult. It starts as an empty object, so it is never null.
     */
    private DispatchData currentDispatchData = new DispatchData();
    /**
     * One field shared by all alert dialogs. showOliCardUseDialog, showRevokeAdvanceDialog,
     * showOwnerConfirmDialog and showOwnerConfirmOneDialog return early while it is showing. The
     * other dialog methods overwrite it without checking.
     */
    AlertView alertView;


    /**
     * Holds the action sheet that is open, either the loading or unloading place picker or the map
     * app picker; each is built fresh whenever it is needed.
     */
    AlertView mapAlertView;
    /**
     * Dispatch id as text, set by goToDetail just before request 2226 and read by requests 2226
     * and 2504.
     */
    private String dispatchId = "";
    //是否支付码结算
    private int if_payment_code=0;
    //付款方真实姓名
    private String payment_real_name="";


    /**
     * Reloads from the first page each time the fragment becomes visible, but only once
     * initParameters has set mContext. doRequest also drops request 2201 while the fragment is not
     * visible, so this is the point where a hidden tab catches up.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (isVisible && mContext != null) {
            offset = 0;
            doRequest(2201);
        }
    }

    /**
     * EventBus calls this method for posted MessageEvents once onStart has registered the
     * fragment. Types 301, 302 and 600 all reset paging and reload. Type 600 is the one mHandler
     * posts after a successful payment. Any other type is ignored.
     */
    public void onEvent(MessageEvent event){
        switch (event.getType()) {
            case 301:
                offset = 0;
                doRequest(2201);
                break;
            case 302:
                offset = 0;
                doRequest(2201);
                break;
            case 600: {
                offset = 0;
                doRequest(2201);
            }
            break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check lets onStart run many times without registering the same
        // subscriber twice, which EventBus rejects. releaseOnDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads on every start while visible, so the list is refreshed when the user returns
        // from any screen this fragment opened.
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(2201);
        }
    }

    @Override
    public void initParameters() {
        // The hosting activity serves as the context. disDialog later casts it to Activity, and
        // doRequest casts getActivity() to AssignActivity.
        mContext = getActivity();
    }


    @Override
    public void initViews() {
        // Binds the annotated fields against the view that inject returns for this layout, so
        // recycler, swipeLayout and gifView exist from here on.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * Sets up a vertical list over mList, attaches the empty view, and routes pull-to-refresh and
     * load-more to request 2201.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size, so the view can
        // skip remeasuring itself when rows are added or replaced.
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Must run after mAdapter is created, because addEmptyView attaches the inflated view to
        // the adapter.
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or load-more is running, so rows that are
        // about to be replaced cannot be tapped.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at offset 0. Load-more keeps the current offset, which
                // the last successful reply has already moved past the rows on screen.
                offset = 0;
                doRequest(2201);

            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(2201);
            }
        });

    }

    private void addEmptyView() {
        // The view is inflated with no parent, so match-parent layout params are set by hand to
        // let the empty view fill the list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view in place of rows whenever its data is empty, for example
        // after a reply with a total of 0.
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // The unbinder is null-checked because it exists only if initViews ran.
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int viewId) {

    }

    //日志中不输出token
    private String toLogJson(Map<String, Object> params) {
        // Removes the key from a HashMap copy, so the map that is actually posted still carries
        // the token.
        Map<String, Object> logMap = new HashMap<>(params);
        logMap.remove("token");
        return JsonUtil.objectToJson(logMap);
    }

    @Override
    public void doRequest(int requestId, Object... obj) {
        Map<String, Object> map1 = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        switch (requestId) {
            case 2201:

                // The list request needs a context and a visible fragment. A hidden fragment drops
                // the request entirely, including reloads asked for by replies to other actions.
                if (mContext == null || !getUserVisibleHint()) {
                    return;
                }
                // A throttled call still finishes the refresh and load-more indicators; otherwise
                // the spinner started by the gesture would never stop.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // The progress dialog opened here is closed by the 2201 reply or by onError.
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("sort", "sort_time");
                map1.put("order", "desc");
                map1.put("offset", offset);
                map1.put("limit", limit);
                map1.put("dispatch_state", -1);
                // The host must be AssignActivity, since every filter is read from its fields. A
                // stateOption of 1 sends if_invoice "1", 2 sends "0", and any other value sends no
                // invoice filter.
                int stateOption = ((AssignActivity) getActivity()).stateOption;
                if (stateOption == 1) {
                    map1.put("if_invoice", "1");
                } else if (stateOption == 2) {
                    map1.put("if_invoice", "0");
                }

                // assignStateOption picks a single search mode. Mode 0 sends the search text as
                // plate, mode 1 sends the same field as a dispatch serial number, mode 2 sends the
                // date range, and any other value sends no search filter.
                int assignStateOption = ((AssignActivity) getActivity()).assignStateOption;
                //车牌号
                if (assignStateOption == 0) {
                    map1.put("plate",
                            ((AssignActivity) getActivity()).plateSearch.getText().toString());
                }
                //调度单号
                else if (assignStateOption == 1) {
                    map1.put("dispatch_serial_number",
                            ((AssignActivity) getActivity()).plateSearch.getText().toString());
                }

                //下单时间
                else if (assignStateOption == 2) {
                    String startTime = ((AssignActivity) getActivity()).addTimeFrom.getText().toString();
                    String endTime = ((AssignActivity) getActivity()).addTimeTo.getText().toString();
                    // Each date field is widened to a whole day: the start bound gets " 00:00:00"
                    // and the end bound gets " 23:59:59". An empty field sends no bound at all, so
                    // one or both ends can be left open.
                    if (!StringUtils.isEmpty(startTime)) {
                        map1.put("start_add_time", startTime + " 00:00:00");
                    }
                    if (!StringUtils.isEmpty(endTime)) {
                        map1.put("end_add_time", endTime + " 23:59:59");
                    }
                }
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json = toLogJson(map1);
                BLogUtils.e(TAG, "assignListJson=" + json);
                // The reply arrives in httpCallBack under case 2201, which both replaces or
                // appends rows and moves offset forward.
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/dispatch/listForApp.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());
                break;

            // Toggles whether a dispatch is pinned. The isTop button passes the dispatch id as a
            // String, since it is cast, and a type of 2 when the row is already pinned (sort_type
            // 1), otherwise 1. A successful reply reloads the list from the first page.
            case 2207:
                if (DataReqInterceptUtils.isFastDoubleRequest(2207)) {
                    return;
                }
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("id", (String) obj[0]);
                map1.put("type", obj[1]);
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json4 = toLogJson(map1);
                BLogUtils.e(TAG, "assignTopJson=" + json4);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/dispatch/updateSortTime.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());
                break;
            /**
             * 垫资
             */
            case 2214:
                if (DataReqInterceptUtils.isFastDoubleRequest(2214)) {
                    return;
                }
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("id", "" + currentDispatchData.getId());
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json1 = toLogJson(map1);
                BLogUtils.e(TAG, "checkRuleJson=" + json1);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/prepaid/checkRule.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;
            // Withdraws the advance application of currentDispatchData. The only caller in this
            // class is the confirm button of showRevokeAdvanceDialog.
            case 2223:
                if (DataReqInterceptUtils.isFastDoubleRequest(2223)) {
                    return;
                }
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("id", currentDispatchData.getId()+"");
                map1.put("serial_number", currentDispatchData.getSerial_number());
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json2 = toLogJson(map1);
                BLogUtils.e(TAG, "revokeAdvanceJson=" + json2);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/prepaid/withdraw.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;
            // Not throttled. Reads dispatchId, which goToDetail sets just before calling. The
            // reply decides between the payment record lookup, an unpaid tip and a toast.
            case 2226:
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("dispatch_id", dispatchId+"");
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json3 = toLogJson(map1);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + json3);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/dispatch/getDispatchPayInfo.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;

            /**
             * 预付款申请
             */
            case 2325:
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("dispatch_id", currentDispatchData.getId()+"");
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String applyStr = toLogJson(map1);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + applyStr);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());
                break;
            case 16021:
                // The only request here that passes an explicit one-second window to the throttle.
                // The others use the utility's default window.
                if (DataReqInterceptUtils.isFastDoubleRequest(16021, 1000L)) {
                    return;
                }
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("plate", obj[0]+"");
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json5 = toLogJson(map1);
                BLogUtils.e(TAG, "carListJson=" + json5);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/spare/ifUsufructAudit.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;
            // Fetches the QR code data for the dispatch id in obj[0], which must be a String
            // because of the cast. It is reached from the QR button or after safety signing.
            case 1414:
                if (DataReqInterceptUtils.isFastDoubleRequest(1414)) {
                    return;
                }
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("dispatch_id", (String) obj[0]);
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json6 = toLogJson(map1);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + json6);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/zczy/qrCode.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;
            // Sent from the confirm button of showReplaceCarTip with the order id as a String. A
            // successful reply reloads the list.
            case 1415:
                if (DataReqInterceptUtils.isFastDoubleRequest(1415)) {
                    return;
                }
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("dispatch_id", (String) obj[0]);
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String json7 = toLogJson(map1);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + json7);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/zczy/replaceCarDriver.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;
            // A GET to the geocoding service with the address from obj[0] added to the query. No
            // progress dialog is shown, and the reply parses the coordinates and opens the map
            // picker.
            case 2206:
                BLogUtils.e(TAG, "sendCoordinate2206" + obj[0]);

                String url = "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address=" + obj[0];
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                okHttpUtils.getJson(requestId + "", url, requestId, httpCallBack);
                break;
            // Both ids post the same form: payment records with pay_status 0 for the business
            // number in obj[0]. showPayDialog uses 2502 with the dispatch id. No progress dialog
            // is opened here.
            case 2502:
            case 2503:
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("pay_status", 0);
                map1.put("business_number", obj[0]);
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version",  ApkManager.getVersionName(mContext)+ "");
                String json9 = toLogJson(map1);
                BLogUtils.e(TAG, "paymentRecordListJson=" + json9);
                new OkHttpUtils().postFormContext(requestId + "","https://www.freight.example/api/pay/operation/carrierDispatchPayList.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;
            // Uses dispatchId rather than currentDispatchData. Whatever the reply's state, the
            // list reloads from the first page.
            case 2504:
                showDialog();
                map1.put("token", SPUtils.get(mContext, "token", ""));
                map1.put("deviceId", CommonUtils.getUUID(mContext));
                map1.put("dispatchId", dispatchId+ "");
                map1.put("yywl_type", "logistics");
                map1.put("yywl_source", "android");
                map1.put("yywl_version",  ApkManager.getVersionName(mContext)+ "");
                String json10 = toLogJson(map1);
                BLogUtils.e(TAG, "updatePayOrderJson=" + json10);
                new OkHttpUtils().postFormContext(requestId + "", "https://www.freight.example/api/pay/operation/setUpdateTPayOrder.htm", map1, fileList, requestId, httpCallBack, mContext, getActivity());

                break;

        }
    }

    /**
     * One callback instance shared by every request in this class, including the one handed to
     * UserLoginUtil in onError. Most cases parse the reply, treat a "state" of 200 as success and
     * otherwise show the "msg" text. Parse errors are caught and logged, so a malformed reply
     * shows nothing to the user.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestId, String result) {
            String msg = "msg";
            String state = "state";
            String datas = "datas";
            String total = "total";
            String rows = "rows";

            switch (requestId) {

                // doRequest never sends 1202. A reply with this id that reaches this callback and
                // has state 200 stores the login info. Otherwise a message containing "TimeOut"
                // gets a fixed timeout toast, and any other message is shown as it is.
                case 1202:

                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result);
                        } else {
                            if (jsonObject.getString(msg).contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);

                            } else {
                                ToastUtils.show(mContext, jsonObject.getString(msg), 1000);

                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 2201:
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + result.toString());
                    // The indicators are finished before parsing, so they stop even when the reply
                    // cannot be parsed.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The datas object is read before the state is checked. A reply without it
                        // throws, and the catch below only logs, so the user sees no toast.
                        JSONObject jsonObjectDatas = jsonObject.getJSONObject(datas);
                        int state1 = jsonObject.getInt(state);
                        int total1 = jsonObjectDatas.getInt(total);
                        BLogUtils.e(TAG, "state=" + state1 + "total=" + total1 + "offset=" + offset);
                        if (state1 == 200) {
                            ArrayList<AssignData> mList1 = new ArrayList<>();

                            // An empty result clears the rows and turns off load-more both in the
                            // adapter and in the refresh layout. The empty view then takes the
                            // place of the list.
                            if (total1 == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                return;
                            }
                            // More records remain past this page. With limit 10 and a total of 25,
                            // the replies at offsets 0 and 10 take this branch and leave load-more
                            // on. The reply at offset 20 takes the else branch.
                            if (total1 > offset + limit) {
                                // Only the first page discards the rows shown so far; later pages
                                // keep them.
                                if (offset == 0) {
                                    mList.clear();
                                }


                                mList1 = JsonUtil.getListBean(jsonObjectDatas.getJSONArray(rows).toString(), AssignData.class);

                                if (offset == 0) {
                                    // On the first page the adapter's data is replaced in one
                                    // step, while pages after it are appended with addData.
                                    mList.addAll(convertToMultiDataList(mList1));
                                    mAdapter.replaceData(convertToMultiDataList(mList1));

                                } else {
                                    mAdapter.addData(convertToMultiDataList(mList1));

                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // offset moves by limit, not by the number of rows received; each
                                // AssignData can expand into many adapter rows.
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }


                                mList1 = JsonUtil.getListBean(jsonObjectDatas.getJSONArray(rows).toString(), AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(mList1));
                                    mAdapter.replaceData(convertToMultiDataList(mList1));

                                } else {
                                    mAdapter.addData(convertToMultiDataList(mList1));

                                }
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                offset = offset + limit;

                            }
                        } else {
                            // The failure toast reads "msg" from the datas object rather than from
                            // the top-level reply.
                            ToastUtils.show(mContext, jsonObjectDatas.getString(msg), 1000);

                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignList exception=" + e.getMessage());
                    }
                    break;
                // A successful pin or unpin reloads from the first page, because the server's sort
                // order decides where the row now appears.
                case 2207:
                    BLogUtils.e(TAG, "assignTopSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            offset = 0;
                            doRequest(2201);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(msg), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "assignTop exception=" + e.getMessage());
                    }
                    break;
                /**
                 * 查看垫资申请规则
                 */
                case 2214:
                    BLogUtils.e(TAG, "checkRuleSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            //跳转申请垫资页面
                            toAdvanceMoneyActivity();

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(msg), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                    }
                    break;

                /**
                 * 撤回垫资申请
                 */
                case 2223:
                    BLogUtils.e(TAG, "revokeAdvanceSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            ToastUtils.show(mContext, jsonObject.getString(msg), 1000);
                            offset = 0;
                            doRequest(2201);

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(msg), 1000);
                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "revokeAdvance exception=" + e.getMessage());
                    }

                    break;
                // Reply to the payment info lookup started by goToDetail. An if_payment_code of 1
                // goes on to the payment record lookup for currentDispatchData, 2 shows an unpaid
                // tip naming the payer, and any other value shows the "no payment needed" toast.
                // For example, obj with if_payment_code 2 and a payer name shows that name under
                // the unpaid line.
                case 2226:
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            if_payment_code=0;
                            payment_real_name="";
                            // Each field is read only if it is present and not JSON null. A reply
                            // without obj therefore keeps the defaults 0 and "" that were just
                            // set.
                            if (jsonObject.has("obj")&& !jsonObject.isNull("obj")){
                                JSONObject objJson=jsonObject.getJSONObject("obj");
                                if (objJson.has("if_payment_code")&& !objJson.isNull("if_payment_code")){
                                    if_payment_code=objJson.getInt("if_payment_code");
                                }
                                if (objJson.has("payment_real_name")&& !objJson.isNull("payment_real_name")){
                                    payment_real_name=objJson.getString("payment_real_name");
                                }
                            }
                            //1：需要
                            if (if_payment_code==1){
                                showPayDialog(currentDispatchData.getId());
                            }else if (if_payment_code==2){
                                String tipText="该调度单尚未支付\n请联系："+payment_real_name;
                                showPayTip(tipText);
                            }else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);

                            }


                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(msg), 1500);


                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + e.getMessage());
                    }
                    break;
                // A successful prepaid freight check opens the prepaid freight screen for
                // currentDispatchData.
                case 2325:
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            //跳转到垫付款页面
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(msg), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;
                // Turns the server's car_owner_type into a beneficiary dialog. Type 1 shows the
                // "review in progress" notice, type 2 offers rebinding, and type 3 asks role 1, 2
                // or 3 users whether they are the beneficiary while telling other users the plain
                // result. Other types show nothing.
                case 16021:
                    BLogUtils.e(TAG, "carListSuccess=" + result.toString());

                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            // The stored role is cast to int, and the default of -1 applies when
                            // no role is stored, which counts as a user who cannot audit.
                            int role_id=  (int) SPUtils.get(mContext, "user_role_id",-1);
                            boolean canAuditBenefit=(role_id==1||role_id==2||role_id==3);
                            JSONObject datasJson=  jsonObject.getJSONObject("datas");
                            int car_owner_type=datasJson.getInt("car_owner_type");
                            String plate=datasJson.getString("plate");
                            if (car_owner_type==1){
                                showOwnerConfirmDialog(true,plate);

                            }else if (car_owner_type==2){
                                showOwnerConfirmDialog(false,plate);
                            }else if (car_owner_type==3){
                                if (canAuditBenefit){
                                    showOwnerConfirmOneDialog(plate);
                                }else {
                                    showOwnerConfirmTwoDialog(false,plate);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString(msg), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;
                // On success the QR screen opens with the parsed data; on failure the server
                // message appears in an alert. The list reloads in both cases, but a parse error
                // skips the reload.
                case 1414:
                    disDialog();
                    BLogUtils.e(TAG, "zczyOrCodeSuccess=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            ZcOrCodeData codeData=new ZcOrCodeData();
                            codeData= JsonUtil.jsonToBean(jsonObject.getJSONObject(datas).toString(),ZcOrCodeData.class);
                            //跳转到二维码页面
                            mIntent=new Intent(mContext,ZczyQrCodeActivity.class);
                            mIntent.putExtra("codeData",codeData);
                            startActivity(mIntent);

                        } else {
                            showMsgTip(""+jsonObject.getString(msg));

                        }
                        offset = 0;
                        doRequest(2201);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyOrCode exception=" + e.getMessage());
                    }
                    break;
                // The reload is sent before the toast, and the toast shows the server message of
                // the successful replacement.
                case 1415:
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {


                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + jsonObject.getString(msg), 1500);

                        } else {
                            showMsgTip("" + jsonObject.getString(msg));
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;
                // Reply to the geocoding GET, so no progress dialog needs closing. The address
                // that was looked up is already in mapAddress, set by the click that started the
                // request.
                case 2206:
                    BLogUtils.e(TAG, "getCoordinateJson=" + result);
                    String geocodes = "geocodes";
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only the first geocode result is used. The location string is
                        // "longitude,latitude": index 0 is read as longitude and index 1 as
                        // latitude. A string without a comma takes the failure branch below.
                        JSONObject jsonArray = jsonObject.getJSONArray(geocodes).getJSONObject(0);
                        String location = jsonArray.getString("location");
                        String[] point = location.split(",");
                        // Both coordinates are required, so fewer than two parts shows the
                        // failure toast.
                        if (point.length > 1) {
                            double startLatitude = Double.parseDouble(point[1]);
                            double startLongitude = Double.parseDouble(point[0]);
                            // Kept in a field because the map picker's click handler reads it
                            // later, together with mapAddress, when an app is chosen.
                            mapLatLonPoint =
                                    new LatLonPoint(startLatitude, startLongitude);
                            showMapDialog();
                        } else {
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // When records exist, the first record's id opens the payment detail screen. When
                // none exist, an if_payment_code of 2 shows the unpaid tip, and every other value,
                // 1 included, shows the same "no payment needed" toast.
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            JSONObject jsonObjectDatas = jsonObject.getJSONObject(datas);

                            if (jsonObjectDatas.getInt(total) > 0) {
                                // Only the first record matters here; its id is passed on as
                                // tpo_id.
                                ArrayList<PaymentRecordData> list = new ArrayList<>();
                                list = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(jsonObjectDatas.getJSONArray(rows).toString(), PaymentRecordData.class);
                                if (list!=null&&list.size()>0){
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", list.get(0).getId()+"");
                                    startActivity(mIntent);
                                }else {
                                    if (if_payment_code==1){
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);

                                    }else if (if_payment_code==2){
                                        String tipText="该调度单尚未支付\n请联系："+payment_real_name;
                                        showPayTip(tipText);
                                    }else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);

                                    }

                                }
                            }else {

                                if (if_payment_code==1){
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);

                                }else if (if_payment_code==2){
                                    String tipText="该调度单尚未支付\n请联系："+payment_real_name;
                                    showPayTip(tipText);
                                }else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);

                                }
                            }

                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString(msg), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + e.getMessage());
                    }
                    break;
                // The list reloads whatever the state, so any change the server made is shown, and
                // the server message is shown either way.
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt(state) == 200) {
                            offset = 0;
                            doRequest(2201);

                            ToastUtils.show(mContext, jsonObject.getString(msg), 1500);

                        } else {
                            offset = 0;
                            doRequest(2201);

                            ToastUtils.show(mContext, jsonObject.getString(msg), 1500);

                        }

                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;

            }

        }

        // Stops the refresh indicators and the progress dialog, then passes the failure to
        // UserLoginUtil.dealWithError along with this same callback. Any request that helper makes
        // with it therefore comes back through onSuccess.
        @Override
        public void onError(int requestId, String error, int critical) {
            super.onError(requestId, error, critical);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestId + "errorCode," + critical);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestId, error, critical, httpCallBack);
        }
    };

    //处理支付宝支付结果
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                PayResult payResult = new PayResult((Map) message.obj);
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


    /**
     * Confirm alert for replacing the car and driver. The second button sends request 1415 for
     * orderId, and the first only closes the alert. It does not check whether alertView is already
     * showing.
     */
    private void showReplaceCarTip(String tip, String orderId) {
        alertView = new AlertView("温馨提示", "" + tip, null, null, new String[]{"取消", "替换人车"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                    }
                    break;
                    case 1: {
                        alertView.dismissImmediately();
                        doRequest(1415, orderId + "");
                    }
                    break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Single-button alert used for server error messages and for the remark popups of the row. It
     * replaces alertView without checking whether one is showing.
     */
    private void showMsgTip(String msg) {
        alertView = new AlertView("温馨提示", "" + msg, null, null, new String[]{"我知道了"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                    }
                    break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Opened before most throttled or user-triggered requests, and closed by the matching reply,
     * by onError or by onPause.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // mContext is the hosting activity, so the cast holds. Once that activity is destroyed the
        // dismiss is skipped, so a late reply does not act on a finished activity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Maps item types 0 to 5 onto the header, title, address, content, driver and footer layouts,
     * in the same order that convertToMultiData emits them. In this adapter's holder, setGone(id,
     * true) makes a view visible and false sets it to GONE.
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
        protected void convert(final BaseViewHolder holder, final MultiAssignItemData item) {

            switch (holder.getItemViewType()) {
                case 0:
                    // The header row shows only the serial number of the assignment record.
                    holder.setText(R.id.numberId, "" + item.getAssignData().getSerial_number());
                    break;
                // Driver row: owner, oil card notice, driver, plate, dispatch time, unpaid mark,
                // lock icon and tracking button.
                case 4: {

                    item.getAssignData();
                    final DispatchData dispatchData = item.getDispatchData();
                    // Always visible. The text is "name(phone)" when an owner name exists, and the
                    // placeholder otherwise.
                    holder.setGone(R.id.owner_layout, true);
                    if (!StringUtils.isEmpty(dispatchData.getOwner_name())) {
                        holder.setText(R.id.owner, dispatchData.getOwner_name() + "(" + dispatchData.getOwner_phone() + ")");

                    } else {
                        holder.setText(R.id.owner, "暂无");
                    }
                    //是否显示油卡布局
                    holder.setGone(R.id.oliCardLayout, dispatchData.getOil_card_money() > 0);
                    holder.setText(R.id.oliTip, "(含)油费：" + dispatchData.getOil_card_money() + "元");
                    //油卡状态1：已放发，2：暂未放发
                    if (dispatchData.getOil_card_state() == 2) {
                        holder.setGone(R.id.oliCardUseTipTwo, true);
                        holder.setGone(R.id.oliCardUseTip, false);
                        holder.setGone(R.id.unBindBenefitTip, false);
                    } else {
                        holder.setGone(R.id.oliCardUseTipTwo, false);

                        holder.setGone(R.id.oliCardUseTip, !StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                        holder.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispatchData.getOil_card_owner()));

                    }
                    //油卡布局背景色
                    holder.setBackgroundRes(R.id.oliCardLayout, dispatchData.getState() == 5 ? R.drawable.circlecorner_oli_bg_no : R.drawable.circlecorner_oli_bg_yes);
                    holder.setOnClickListener(R.id.oliCardLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Throttling is keyed by the view id, so a quick second tap on any
                            // row's oil card box is ignored.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliCardLayout)) {
                                return;
                            }
                            // Passes whether the card is issued (state 1), the node at which it
                            // takes effect, and whether it has an owner; the dialog picks its text
                            // from these three values.
                            showOliCardUseDialog(dispatchData.getOil_card_state() == 1, dispatchData.getOil_effective_node(), !StringUtils.isEmpty(dispatchData.getOil_card_owner()));
                        }


                    });
                    holder.setText(R.id.driver, dispatchData.getDriver_name() + "(" + dispatchData.getDriver_phone() + ")");

                    holder.setText(R.id.plate, dispatchData.getPlate());

                    holder.setText(R.id.time_tip, "调度时间：");

                    holder.setText(R.id.time, dispatchData.getAdd_time());
                    holder.setGone(R.id.time_tip, true);
                    holder.setGone(R.id.time, true);
                    // The unpaid mark appears only when oob_state is 1.
                    holder.setGone(R.id.unpay_tip, dispatchData.getOob_state() == 1);
                    holder.setOnClickListener(R.id.root_driver, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // A null beneficiary plate hides the lock icon.
                    holder.setGone(R.id.iv_lock, item.getDispatchData().getBeneficiary_plate() != null && item.getDispatchData().getBeneficiary_plate().equals(item.getDispatchData().getPlate()));
                    // The driver row always shows its own tracking button, while the footer row
                    // hides its copy.
                    holder.setGone(R.id.BtnTracking, true);
                    holder.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnTracking)) {
                                return;
                            }
                            //贵司不可查看
                            if (isPrepaidCompany(dispatchData.getIs_prepaid_company())){
                                return;
                            }
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("plate", "" + item.getDispatchData().getPlate());
                            mIntent.putExtra("startTime", StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time());
                            mIntent.putExtra("endTime", StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time());
                            mIntent.putExtra("if_invoice", "" + item.getDispatchData().getShipping_if_invoice());
                            // Both area ids come from the first entry of the goods list.
                            // convertToMultiData already reads that entry, so the list must not be
                            // empty.
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());

                            startActivity(mIntent);
                        }
                    });
                    break;
                }
                case 3: {
                    item.getAssignData();
                    final DispatchData dispatchData = item.getDispatchData();
                    // Only the text before the first comma of the first goods name is shown. For
                    // example, "coal,ore" shows "coal".
                    if (dispatchData.getDgList().get(0).getGoods_name().contains(",")) {
                        holder.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name().split(",")[0]);

                    } else {
                        holder.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name());

                    }
                    // Source type 4 shows the final address (or "-") and the box type, and hides
                    // the second figure. Every other type hides the final address and shows the
                    // dispatched and loaded tonnage.
                    if (dispatchData.getSource_type() == 4) {
                        holder.setGone(R.id.final_address_layout, true);
                        holder.setText(R.id.final_address, "" + (!StringUtils.isEmpty(dispatchData.getEnd_total_address()) ? dispatchData.getEnd_total_address() : "-"));

                        holder.setGone(R.id.restLayout, false);
                        holder.setText(R.id.allTip, "箱型:");

                        holder.setText(R.id.all, "1" + dispatchData.getMeter_type());
                    } else {
                        holder.setGone(R.id.final_address_layout, false);

                        holder.setGone(R.id.restLayout, true);
                        holder.setText(R.id.allTip, "调度吨数:");

                        holder.setText(R.id.all, CommonUtils.tonnageRetain(dispatchData.getDispatch_weight()) + "吨");

                        holder.setText(R.id.restTip, "装车吨数:");

                        holder.setText(R.id.rest, CommonUtils.tonnageRetain(dispatchData.getDispatched_weight()) + "吨");
                    }
                    holder.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    break;
                }
                case 2: {
                    item.getAssignData();
                    item.getDispatchData();
                    final DispatchAddressData dispatchAddressData = item.getDispatchAddressData();
                    // Cuts the street part off the full address to keep its area prefix. With a
                    // full address "ProvinceCityRoad 5" and a start address "Road 5", the last
                    // match is at index 12, which leaves "ProvinceCity". When no match is found
                    // (-1) or the match is at index 0, the full address is kept.
                    int loadingLastIndex = dispatchAddressData.getStart_total_address().lastIndexOf(dispatchAddressData.getStart_address());
                    String loading_address_area = dispatchAddressData.getStart_total_address();
                    if (loadingLastIndex > 0) {
                        loading_address_area = dispatchAddressData.getStart_total_address().substring(0, loadingLastIndex);
                    }
                    holder.setText(R.id.loading_address_area, loading_address_area);
                    int destinationLastIndex = dispatchAddressData.getEnd_total_address().lastIndexOf(dispatchAddressData.getEnd_address());
                    String destination_address_area = dispatchAddressData.getEnd_total_address();
                    if (destinationLastIndex > 0) {
                        destination_address_area = dispatchAddressData.getEnd_total_address().substring(0, destinationLastIndex);
                    }
                    holder.setText(R.id.destination_address_area, destination_address_area);

                    holder.setText(R.id.distance, "" + CommonUtils.kilometreRetain(dispatchAddressData.getMileage()));
                    holder.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // The two map links geocode this shortened area text, while the navigation
                    // button below geocodes the full addresses.
                    String start_total_address = loading_address_area;
                    holder.setOnClickListener(R.id.tv_to_map_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mapAddress is set before the request because the 2206 reply opens
                            // the map picker, which passes mapAddress to the chosen map app.
                            mapAddress = start_total_address;
                            doRequest(2206, start_total_address);
                        }
                    });
                    String end_total_address = destination_address_area;
                    holder.setOnClickListener(R.id.tv_to_map_end, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = end_total_address;
                            doRequest(2206, end_total_address);
                        }
                    });
                    // Always visible. It opens a picker between the loading and unloading places,
                    // and the chosen one is then geocoded.
                    holder.setGone(R.id.btnNavigation, true);
                    holder.setOnClickListener(R.id.btnNavigation, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNavigation)) {
                                return;
                            }

                            btnNavigation(dispatchAddressData.getStart_total_address(), dispatchAddressData.getEnd_total_address());

                        }
                    });
                    break;
                }

                // Title row: insurance mark, consolidated-order panel, advance icon, serial
                // number, invoice, lock and release-type marks, and the dispatch state label.
                case 1:

                    item.getAssignData();
                    final DispatchData dispatchData = item.getDispatchData();

                    //保险展示
                    boolean ifEffectInsurance = dispatchData.getIf_effect_insurance() == 1;
                    // The insurance image shows only when if_effect_insurance is 1. Its click
                    // opens the policy when a policy path exists and otherwise shows a "cannot
                    // view" toast.
                    holder.setGone(R.id.insuranceImage, ifEffectInsurance);
                    holder.setOnClickListener(R.id.insuranceImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.insuranceImage)) {
                                return;
                            }
                            String ins_file_epolicy_path = dispatchData.getIns_file_epolicy_path();
                            if (!StringUtils.isEmpty(ins_file_epolicy_path)) {
                                goToElectronicPolicy(ins_file_epolicy_path);
                            } else {
                                ToastUtils.show(mContext, "暂时无法查看", 1500);
                            }
                        }
                    });
                    //是否显示联运
                    boolean isJy = dispatchData.getIs_zczy_order() == 1;
                    holder.setGone(R.id.zczyLayout, isJy);
                    // Zczy state -1 shows "sync failed" when remarks exist and "not synced"
                    // otherwise. Any other state shows the consolidated order id, or "-" when it
                    // is empty.
                    holder.setText(R.id.zczy_order_id, (dispatchData.getZczy_state() == -1) ? (!StringUtils.isEmpty(dispatchData.getZczy_remarks()) ? "同步失败" : "未同步") : (StringUtils.isEmpty(dispatchData.getZczy_order_id()) ? "-" : dispatchData.getZczy_order_id()));
                    //集运单号  当没有集运单号和remark不为空的时候显示remark
                    boolean remarkBool = StringUtils.isEmpty(dispatchData.getZczy_order_id()) && !StringUtils.isEmpty(dispatchData.getZczy_remarks());
                    holder.setGone(R.id.zczyRemarks, remarkBool);
                    holder.setOnClickListener(R.id.zczyRemarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyRemarks)) {
                                return;
                            }
                            showMsgTip(dispatchData.getZczy_remarks());
                        }
                    });
                    //司机委托单状态
                    int zczy_state = dispatchData.getZczy_state();
                    String[] stateStr = {"未摘单", "已摘单", "已发货", "已收货", "已支付", "已作废"};
                    // The index is range-checked so that unknown states show "-". For example,
                    // zczy_state 2 shows the third label, and -1 or 6 show "-".
                    String dispatchZczyStateStr = (zczy_state >= 0 && zczy_state <= stateStr.length - 1) ? stateStr[zczy_state] : "-";
                    TextView zczyStateTv = holder.getView(R.id.zczyState);
                    zczyStateTv.setText(dispatchZczyStateStr);
                    // State 5, the last label, is drawn in grey, and every other value is drawn in
                    // red.
                    zczyStateTv.setTextColor(mContext.getResources().getColor(zczy_state == 5 ? R.color.word_black_99 : R.color.word_red_e16366));
                    //信息收集异常
                    boolean stateErrorBool = dispatchData.getZczy_replace_state() == 1;
                    holder.setGone(R.id.zczyStateError, stateErrorBool);
                    //集运二维码
                    String myDriverId = (String) SPUtils.get(mContext, "user_id", "");
                    String driverId = dispatchData.getDriver_user_id();
                    // The QR button shows while the consolidated state is 0 or -1 and the dispatch
                    // is not in state 5.
                    holder.setGone(R.id.btnQrCode, (dispatchData.getZczy_state() == 0 || dispatchData.getZczy_state() == -1) && (dispatchData.getState() != 5));
                    //展示集运回单复核状态, 没有收货状态，不展示
                    int voucher_check_state = dispatchData.getZczy_receipt_check_state();
                    String[] checkState = {"未审核", "异常", "审核通过"};
                    // The review state is shown only while zczy_state is 3 and the check state
                    // indexes the three labels. Otherwise it shows "-".
                    String dispatchCheckStateStr = (zczy_state == 3) && (voucher_check_state >= 0 && voucher_check_state <= checkState.length - 1) ? checkState[voucher_check_state] : "-";
                    holder.setText(R.id.zczy_receipt_check_state, dispatchCheckStateStr);

                    //异常原因
                    boolean exceptionReasonBool = !StringUtils.isEmpty(dispatchData.getZczy_receipt_check_remarks());
                    holder.setGone(R.id.zczy_receipt_check_remarks, exceptionReasonBool);
                    holder.setOnClickListener(R.id.btnQrCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnQrCode)) {
                                return;
                            }
                            //接收二维码之前签署安全告知书
                            int freight_safety_notice = dispatchData.getFreight_safety_notice();
                            //是否需要签署司机安全责任协议
                            int handan_safety_responsibility_state = dispatchData.getHandan_safety_responsibility_state();
                            // Signing is required only when the logged-in user is the dispatch's
                            // driver and at least one notice flag is 1. currentDispatchData is
                            // stored so that onActivityResult can request the QR code once signing
                            // returns 200. Other users go straight to request 1414.
                            if (driverId.equals(myDriverId) && (freight_safety_notice == 1 || handan_safety_responsibility_state == 1)) {
                                currentDispatchData = dispatchData;
                                // Today's date, formatted as year, month and day, goes into the
                                // responsibility notice as the confirmation date.
                                String confirm_date = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
                                toSignSafetyTip(freight_safety_notice == 1, handan_safety_responsibility_state == 1, true, dispatchData.getId(), dispatchData.getDriver_name(), dispatchData.getDriver_phone(),
                                        dispatchData.getPlate(), confirm_date, REQ_SEE_ORCODE);
                                return;
                            }
                            doRequest(1414, "" + dispatchData.getId());
                        }
                    });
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
                            // Started through the fragment, so the result comes back to this
                            // fragment's onActivityResult under TYPE_CHANGE_CAR_DRIVER.
                            AssignAllFragment.this.startActivityForResult(mIntent, TYPE_CHANGE_CAR_DRIVER);

                        }
                    });
                    holder.setOnClickListener(R.id.zczy_receipt_check_remarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczy_receipt_check_remarks)) {
                                return;
                            }
                            showMsgTip(dispatchData.getZczy_receipt_check_remarks());
                        }
                    });
                    //预付
                    int advanceState = dispatchData.getIf_prepaid();
                    String dis_state = dispatchData.getState() + "";
                    // The advance icon shows for prepaid states 2, 3 or 4, and only when the
                    // dispatch state is at least 2 and not 5. For example, if_prepaid 3 with state
                    // 4 shows the in-progress icon, and if_prepaid 2 with state 0 stays hidden.
                    boolean advanceBool = ((advanceState == 2 || advanceState == 3 || advanceState == 4) && Integer.parseInt(dis_state) >= 2 && Integer.parseInt(dis_state) != 5);
                    holder.setGone(R.id.canAdvance, advanceBool);
                    if (advanceState == 2) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_can);
                    } else if (advanceState == 3) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    } else if (advanceState == 4) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }
                    //补货单标识
                    int sign = dispatchData.getIf_supplement();
                    String serial_number = "";
                    // Supplement orders get a suffix after the serial number.
                    if (sign == 1)
                        serial_number = "(补货)";
                    holder.setText(R.id.dispatch_numberId, dispatchData.getSerial_number() + serial_number);
                    holder.setGone(R.id.billType, dispatchData.getShipping_if_invoice() == 1);
                    holder.setGone(R.id.locking,dispatchData.getLocking()==1);
                    String[] releaseStr = {"报", "抢", "排", "定", "标", "意", "留"};
                    // Release types 0 to 6 show their one-character label. A value outside that
                    // range leaves robType as it is.
                    if (dispatchData.getShipping_release_type() >= 0 && dispatchData.getShipping_release_type() <= releaseStr.length - 1) {
                        holder.setGone(R.id.robType, true);
                        holder.setText(R.id.robType, releaseStr[dispatchData.getShipping_release_type()]);
                    }
                    holder.setOnClickListener(R.id.item_assign_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    // The state label is hidden for consolidated orders whose zczy state is 4 or
                    // whose dispatch state is 11, and shown for all others.
                    if (isJy && (item.getDispatchData().getZczy_state() == 4 || item.getDispatchData().getState() == 11)) {
                        holder.setGone(R.id.state, false);
                    } else {
                        holder.setGone(R.id.state, true);
                    }
                    // Sets the label for the listed states. Any state that is not listed leaves
                    // the label text as it is.
                    switch (item.getDispatchData().getState()) {
                        case -1:
                            holder.setText(R.id.state, "预调度");
                            break;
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
                    // In state 0 the driver's answer overrides the label: 1 means the driver has
                    // not yet accepted, and 2 means the driver refused. The grey style below
                    // applies whenever the answer is 2, whatever the state.
                    int dispatch_state = item.getDispatchData().getDriver_confirm_state();
                    if (item.getDispatchData().getState() == 0) {
                        if (dispatch_state == 1) {
                            holder.setText(R.id.state, "司机待接单");
                        } else if (dispatch_state == 2) {
                            holder.setText(R.id.state, "司机拒绝接单");
                        }
                    }
                    //2:拒绝接单
                    if (dispatch_state == 2) {
                        holder.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        holder.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }
                    break;


                // Footer row: hides the time, tracking, state and operate views, and shows the
                // pin, unload, advance, revoke, prepaid and advance-detail buttons according to
                // the data and the user's permissions.
                case 5:

                    item.getAssignData();
                    DispatchData dispatchData0 = item.getDispatchData();
                    holder.setText(R.id.time_tip, "最晚到厂时间:");

                    holder.setText(R.id.time, "" + dispatchData0.getShipping_arrive_time());
                    holder.setGone(R.id.time_tip, false);
                    holder.setGone(R.id.time, false);
                    holder.setGone(R.id.BtnTracking, false);

                    int dispatch_state0 = dispatchData0.getDispatch_state();
                    int shipping_if_invoice0 = dispatchData0.getShipping_if_invoice();
                    int shipping_release_type0 = dispatchData0.getShipping_release_type();
                    boolean hasAuthority0 = CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid");
                    // The advance button needs the applyPrepaid permission, no existing advance
                    // record, an invoiced shipment, a dispatch_state of 3 or 4, a release type
                    // other than 4, and an oob_state other than 2.
                    holder.setGone(R.id.BtnAdvanceMoney, dispatchData0.getOob_state() != 2 && hasAuthority0
                            && StringUtils.isEmpty(dispatchData0.getAdvance_record_id())
                            && shipping_if_invoice0 == 1 && (dispatch_state0 == 3 || dispatch_state0 == 4)
                            && shipping_release_type0 != 4);
                    String loadId0 = dispatchData0.getDgList().get(0).getUnloading_info_id();
                    int trasport_require_id0 = dispatchData0.getDgList().get(0).getTrasport_require_id();
                    //是否显示提货指令
                    holder.setGone(R.id.BtnUnLoad, !StringUtils.isEmpty(loadId0) || trasport_require_id0 > 0);
                    holder.setGone(R.id.isTop, true);
                    holder.setText(R.id.isTop, dispatchData0.getSort_type()==1?"取消置顶":"置顶");
                    holder.setOnClickListener(R.id.BtnUnLoad, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Throttled with ButtonUtils and keyed by the unload_instruction id
                            // rather than the id of the button it is attached to.
                            if (ButtonUtils.isFastDoubleClick(R.id.unload_instruction)) {
                                return;
                            }
                            //贵司不可查看提货指令
                            if (isPrepaidCompany(dispatchData0.getIs_prepaid_company())){
                                return;
                            }
                            mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("dispatch_id", item.getDispatchData().getId() + "");
                            mIntent.putExtra("serial_number", item.getDispatchData().getSerial_number() + "");
                            mIntent.putExtra("shipping_id", item.getDispatchData().getShipping_id() + "");
                            startActivity(mIntent);
                        }
                    });
                    holder.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            //贵司不要查看物流
                            if (isPrepaidCompany(dispatchData0.getIs_prepaid_company())){
                                return;
                            }
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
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
                    switch (dispatchData0.getState()) {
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
                    // The state label set just above is then hidden in the footer, together with
                    // the operate button.
                    holder.setGone(R.id.state,false);
                    holder.setGone(R.id.operateBtn,false);
                    holder.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // Captured when the row is bound. The tap sends 2 when the row is pinned
                    // (sort_type 1) and 1 otherwise, and the reply reloads the list, so the
                    // captured value is refreshed with it.
                    final int sort_type0 = dispatchData0.getSort_type();
                    final String dispatch_id0 = dispatchData0.getId();
                    holder.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int type = sort_type0 == 1 ? 2 : 1;
                            doRequest(2207, dispatch_id0, type);
                        }
                    });
                    holder.setOnClickListener(R.id.BtnAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            // Request 2214 and its reply both read currentDispatchData, so it must
                            // be set before the call.
                            currentDispatchData = dispatchData0;
                            doRequest(2214);
                        }
                    });
                    // Shown only with the withdraw permission and an existing advance record id,
                    // the opposite of the record check on the advance button.
                    holder.setGone(R.id.BtnRevokeAdvanceMoney, CommonUtils.hasAuthority(mContext, "/oms/prepaid/withdraw")
                            && !StringUtils.isEmpty(dispatchData0.getAdvance_record_id()));
                    holder.setOnClickListener(R.id.BtnRevokeAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnRevokeAdvanceMoney)) {
                                return;
                            }
                            currentDispatchData = dispatchData0;
                            showRevokeAdvanceDialog();
                        }
                    });
                    int if_prepaid0 = dispatchData0.getIf_prepaid();
                    int dis_state0 = dispatchData0.getState();
                    // The same condition as the advance icon for prepaid state 2: a dispatch state
                    // of at least 2 and not 5.
                    holder.setGone(R.id.BtnAdvance, if_prepaid0 == 2 && dis_state0 >= 2 && dis_state0 != 5);

                    holder.setOnClickListener(R.id.BtnAdvance, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvance)) {
                                return;
                            }
                            currentDispatchData = dispatchData0;
                            doRequest(2325);
                        }
                    });
                    //垫付款明细
                    holder.setGone(R.id.BtnAdvanceDetail, (if_prepaid0 == 3 || if_prepaid0 == 4));
                    holder.setOnClickListener(R.id.BtnAdvanceDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvanceDetail)) {
                                return;
                            }
                            currentDispatchData = dispatchData0;
                            mIntent = new Intent(mContext, AdvanceScheduleActivity.class);
                            mIntent.putExtra("dispatchId", dispatchData0.getId());
                            // Started through the context rather than the fragment, because no
                            // result is expected.
                            mContext.startActivity(mIntent);
                        }
                    });
                    break;

            }

        }
    }

    /**
     * Concatenates the rows of each record in list order. For example, two records with one and
     * two dispatches give (1+5) + (1+10) = 17 rows.
     */
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> list) {
        ArrayList<MultiAssignItemData> mList = new ArrayList<>();
        for (int mm = 0; mm < list.size(); mm++) {
            mList.addAll(convertToMultiData(list.get(mm)));
        }

        return mList;
    }

    /**
     * Emits one header row (type 0), then types 1 to 5 for each dispatch. Every address row takes
     * the first goods entry, so each dispatch needs a non-empty dgList. A record with no
     * dispatches yields only its header.
     */
    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData assignData) {
        ArrayList<MultiAssignItemData> mList = new ArrayList<>();
        mList.add(new MultiAssignItemData(0, assignData));
        List<DispatchData> disList = assignData.getDisList();
        for (int i = 0; i < disList.size(); i++) {

            mList.add(new MultiAssignItemData(1, assignData, disList.get(i)));
            List<DispatchAddressData> dgList = disList.get(i).getDgList();
            mList.add(new MultiAssignItemData(2, assignData, disList.get(i), dgList.get(0)));
            mList.add(new MultiAssignItemData(3, assignData, disList.get(i)));
            mList.add(new MultiAssignItemData(4, assignData, disList.get(i)));
            mList.add(new MultiAssignItemData(5, assignData, disList.get(i)));
        }
        return mList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page named TAG; onPause ends it, so the two calls always come in
        // pairs.
        MobclickAgent.onPageStart(TAG);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closing the progress dialog here keeps it from staying on screen once another screen is
        // in front.
        disDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 200 is the success code these screens return; any other result leaves the
        // list as it is.
        if (requestCode == TYPE_CHANGE_CAR_DRIVER && resultCode == 200) {
            //更换车辆司机
            offset = 0;
            doRequest(2201);

        }
        if (requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            //查看二维码
            offset = 0;
            doRequest(2201);
            // After the safety notice is signed, the list is reloaded and the QR code is requested
            // for the dispatch stored when the button was tapped.
            doRequest(1414, "" + currentDispatchData.getId());
        }
        // Request code 100 with result 200 also reloads from the first page.
        if (requestCode == 100 && resultCode == 200) {
            offset=0;
            doRequest(2201);
        }


    }

    /**
     * Coordinates from the last geocoding reply, read by the map picker together with mapAddress.
     */
    private LatLonPoint mapLatLonPoint;

    /**
     * Action sheet that picks the loading or unloading place. Position -1 is the cancel entry.
     * Either place sets mapAddress and geocodes the full address through request 2206.
     */
    private void btnNavigation(final String startArea, final String endArea) {

        mapAlertView = new AlertView("请选择导航的地点", null, "取消", null, new String[]{"装货地", "卸货地"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1: {
                        mapAlertView.dismissImmediately();
                    }
                    break;
                    case 0: {
                        mapAlertView.dismissImmediately();
                        mapAddress = startArea;
                        doRequest(2206, mapAddress);
                    }
                    break;
                    case 1: {
                        mapAlertView.dismissImmediately();
                        mapAddress = endArea;
                        doRequest(2206, mapAddress);
                    }
                    break;

                }
            }
        });
        mapAlertView.show();
    }

    /**
     * 显示油卡使用说明
     */
    private void showOliCardUseDialog(boolean iffenfa, int effectNodeCode, boolean hadCardOwner) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        String[] effectNodes = {"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};
        String effectNode = effectNodeCode >= 0 && effectNodeCode <= effectNodes.length - 1 ? effectNodes[effectNodeCode] : "";
        String content;
        if (!iffenfa) {
            content = "本单将在" + effectNode + "发放油卡";

        } else if (!hadCardOwner) {
            content = "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。";


        } else {
            content = "如何使用油卡?\n1、如果您是该车辆的车主，\n可以直接使用油卡，或者将油\n卡授权给您名下的司机使用；\n2、如果您是该车辆的司机，\n可以联系车主向您授权油卡使\n用。";
        }
        alertView = new AlertView("温馨提示", "" + content, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                    }
                    break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Confirm step before withdrawing an advance. Only the second button sends request 2223, which
     * reads currentDispatchData as set by the tapped row.
     */
    private void showRevokeAdvanceDialog() {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您确定要撤回此垫资申请吗？", null, new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                    }
                    break;
                    case 1: {
                        alertView.dismissImmediately();
                        doRequest(2223);
                    }
                    break;
                }
            }
        });
        alertView.show();
    }

    //判断是否是贵司单据
    private boolean isPrepaidCompany(int is_prepaid_company) {
        if (is_prepaid_company == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        }
        return false;
    }

    /**
     * Type 1 replies get a close-only notice. Type 2 offers rebinding, and "yes" sends role 1, 2
     * or 3 users to the beneficiary question and other users to the plain notice.
     */
    private void showOwnerConfirmDialog(boolean isBenefitCar, String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        if (isBenefitCar) {
            alertView = new AlertView("温馨提示", "您对该车辆的收益权正在审核\n中，请稍后查看结果", null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0: {
                            alertView.dismissImmediately();
                        }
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
                        case 0: {
                            alertView.dismissImmediately();
                        }
                        break;
                        case 1: {
                            alertView.dismissImmediately();
                            // The same role rule as the 16021 reply: roles 1, 2 and 3 may answer
                            // the beneficiary question, and a missing role (-1) may not.
                            int role_id=  (int) SPUtils.get(mContext, "user_role_id",-1);
                            boolean canAuditBenefit=(role_id==1||role_id==2||role_id==3);
                            if (canAuditBenefit){
                                showOwnerConfirmOneDialog(plate);
                            }else {
                                showOwnerConfirmTwoDialog(false,plate);
                            }
                        }
                        break;
                    }
                }
            });
            alertView.show();
        }
    }

    /**
     * A user who answers "yes" gets the upgrade offer, and a user who answers "no" gets the plain
     * notice. The first alert is dismissed before the next one is built.
     */
    private void showOwnerConfirmOneDialog(String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您是否为该车辆的实际收益人?", null, new String[]{"不是", "是"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                        showOwnerConfirmTwoDialog(false,plate);
                    }
                    break;
                    case 1: {
                        alertView.dismissImmediately();
                        showOwnerConfirmTwoDialog(true,plate);


                    }
                    break;
                }
            }
        });
        alertView.show();
    }
    /**
     * Not guarded by isShowing, because it is always called right after the previous alert is
     * dismissed. true offers a link to the car list filtered by plate, and false shows a
     * close-only notice.
     */
    private void showOwnerConfirmTwoDialog(boolean isWhiteBenefit,String plate) {
        if (isWhiteBenefit) {
            String tip=mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", "" + tip, null, new String[]{"暂不","去升级收益权"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0: {
                            alertView.dismissImmediately();
                        }
                        break;
                        case 1: {
                            alertView.dismissImmediately();
                            mIntent=new Intent(mContext,CarListActivity.class);
                            mIntent.putExtra("plate",plate);
                            startActivity(mIntent);
                        }
                        break;

                    }
                }
            });
            alertView.show();

        } else {
            String tip=mContext.getString(R.string.owner_confirm_tip_two);

            alertView = new AlertView("温馨提示", "" + tip, null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {

                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0: {
                            alertView.dismissImmediately();
                        }
                        break;

                    }
                }
            });
            alertView.show();
        }
    }
    //跳转申请预付款
    private void toAdvanceFreightActivity() {
        // Passes the id of currentDispatchData, as set by the footer button before request 2325.
        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
        startActivity(mIntent);
    }
    //跳转申请垫资
    private void toAdvanceMoneyActivity() {
        // Passes the valuation method and id of currentDispatchData, the dispatch that passed the
        // 2214 rule check.
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }
    /**
     * Void dispatches (state 5) only show a toast. A non-invoiced dispatch with pay_state 1 first
     * asks for payment info through request 2226, storing the dispatch id and the dispatch for the
     * reply. Every other dispatch opens the detail screen directly.
     */
    public void goToDetail(DispatchData currentDispatchData) {

        //已作废，不展示详情
        if (currentDispatchData.getState()==5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }
        int if_invoice = currentDispatchData.getShipping_if_invoice();
        if (currentDispatchData.getPay_state() == 1&&if_invoice != 1) {
            dispatchId = currentDispatchData.getId() + "";
            // The parameter hides the field of the same name, so this assignment is what updates
            // the field that the 2226 reply reads.
            this.currentDispatchData = currentDispatchData;
            doRequest(2226);
            return;
        }
        mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
        mIntent.putExtra("dispatchData", currentDispatchData);
        startActivity(mIntent);
    }
    /**
     * Single-button alert for unpaid dispatches. It replaces alertView without checking whether
     * another alert is showing.
     */
    public void showPayTip(String content) {
        alertView = new AlertView("温馨提示", content, null, null, new String[]{"我知道了"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                    }
                    break;
                }
            }
        });
        alertView.show();
    }
    /**
     * 支付提示
     */
    public void showPayDialog(final String id) {
        doRequest(2502, id);

    }
    /**
     * Offers two map apps. Position -1 is cancel, and each app receives mapLatLonPoint and
     * mapAddress from the last geocoding reply.
     */
    public void showMapDialog() {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null, new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {

            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1: {
                        mapAlertView.dismissImmediately();
                    }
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
    /**
     * The address text passed to the map app. It is set by each click that starts geocoding,
     * before request 2206 is sent.
     */
    private String mapAddress = "";
    /**
     * The freight notice sets the title and page. The responsibility notice adds a second page
     * whose query carries the dispatch id, driver, phone, plate and date. The screen is started
     * for a result, so a return of 200 with REQ_SEE_ORCODE continues to the QR code.
     */
    private void toSignSafetyTip(boolean isFreightSafetyNotice, boolean isDriverSafetyNotice, boolean isJump, String id, String driverName, String driverPhone,
                                 String licensePlate, String confirmDate, int requestCode) {
        String title = "";
        String safeTipUrl = "";
        String safeHanDanTipUrl = "";
        if (isFreightSafetyNotice) {
            title = "货运安全提示";
            safeTipUrl = "https://www.freight.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
        }
        if (isDriverSafetyNotice) {
            safeHanDanTipUrl = "https://www.freight.example/safety/responsibilityNotice.htm";
            safeHanDanTipUrl = safeHanDanTipUrl + "?dispatch_id=" + id;
            safeHanDanTipUrl = safeHanDanTipUrl+ "&driver_name=" + driverName;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_phone=" + driverPhone;
            safeHanDanTipUrl = safeHanDanTipUrl + "&plate=" + licensePlate;
            safeHanDanTipUrl = safeHanDanTipUrl+ "&confirm_date=" + confirmDate;
        }
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);

        mIntent.putExtra("isSign", isJump);
        mIntent.putExtra("dispatchId", id);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * Joins the relative policy path to Model.URL_BASE_IMAGE_PATH, converts it with
     * getAssetPdfUrl, and opens the result in the web view with the policy title.
     */
    public void goToElectronicPolicy(String elePolicyUrl) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        elePolicyUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + elePolicyUrl);

        BLogUtils.e(TAG, "url=" + elePolicyUrl);
        mIntent.putExtra("load_url", elePolicyUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }
}
