/*
 * Shows a paged list of assign orders requested with driver_confirm_state 1, a state the title
 * rows label as waiting for the driver to accept, and handles the actions offered on each
 * dispatch. doRequest builds form parameters for a numeric request code and posts them through
 * OkHttpUtils. Every reply comes back to httpCallBack, which switches on the same code to update
 * the list, open a screen or show an AlertView. A reload always means resetting offset to 0 and
 * sending request 2201. Visibility, onStart, pull-to-refresh, EventBus events, activity results
 * and successful actions all trigger it. Click handlers in MultiRecycleAdapter store the tapped
 * dispatch in currentDispatchData before the requests that read it.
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

// 未接单
public class AssignUnReceiptOrderFragment extends BaseFragment {

    /**
     * Log tag, also passed to MobclickAgent as the page name in onResume and onPause.
     */
    private final String TAG = "AssignUnReceiptOrderFragment";
    // 分页请求 初始化页面 与 上啦刷新使用
    private int offset = 0, limit = 10;
    // 调度单分页请求
    private final int ASSIGN_SEARCH_INTERCEPT = 40003;
    /**
     * Request codes for startActivityForResult. onActivityResult reloads the list when either
     * comes back with result code 200. REQ_SEE_ORCODE also re-sends the QR code request
     * afterwards. ASSIGN_SEARCH_INTERCEPT above is not a request code; it is only the key the list
     * request passes to DataReqInterceptUtils to drop a repeated request.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22223;
    private final int REQ_SEE_ORCODE = 33337;


    /**
     * Bound by ButterKnife in initViews, so it is null before then and after unbind in
     * releaseOnDestroy.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Kept so releaseOnDestroy can release the ButterKnife bindings.
     */
    private Unbinder unbinder;
    /**
     * Set to the host activity in initParameters. It stays null until then, and that is what the
     * null checks before the list request test. disDialog casts it to Activity.
     */
    private Context mContext;
    /**
     * Reused by every navigation in this class. Each use overwrites the previous Intent before
     * starting the next screen.
     */
    private Intent mIntent;
    /**
     * Shared by most dialogs. showOliCardUseDialog, showRevokeAdvanceDialog and the owner dialogs
     * return early while it is still showing, so only one of those can be open at a time.
     */
    AlertView alertView;
    /**
     * Backing list handed to the adapter constructor. It is cleared whenever a first page (offset
     * 0) arrives, or when the server reports total 0.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<>();
    private MultiRecycleAdapter mAdapter;
    /**
     * Dispatch picked by the last button tap. Requests 2223, 2224, 2214 and 2325 read it, as do
     * toAdvanceMoneyActivity, toAdvanceFreightActivity, showPayDialog's caller and the
     * REQ_SEE_ORCODE result. It must be assigned before those run; otherwise they send the id of
     * an empty DispatchData.
     */
    private DispatchData currentDispatchData = new DispatchData();
    /**
     * Dispatch id for the pay-info request 2226 and the pay-order request 2504. goToDetail fills
     * it just before sending 2226.
     */
    private String dispatchId = "";
    /**
     * Filled from the 2226 reply and read again when the 2502/2503 payment-record reply has no
     * usable rows. It is reset to 0 at the start of each successful 2226 reply, so stale values
     * from an earlier dispatch are not reused.
     */
    private int if_payment_code = 0;
    /**
     * Contact name from the 2226 reply, shown in the "not yet paid" tip when if_payment_code is 2.
     */
    private String payment_real_name = "";
    /**
     * Inflated once in addEmptyView and handed to the adapter, which shows it while the list has
     * no rows.
     */
    private View emptyView;
    private TextView emptyTip;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * Text of the address being opened in a map app. It must be set before the geocode request
     * 2206 goes out, because showMapDialog reads it only after the reply arrives.
     */
    private String mapAddress = "";
    /**
     * Separate from alertView so that the map action sheets do not touch the state checked by the
     * other dialogs.
     */
    AlertView mapAlertView;
    /**
     * Coordinates from the last geocode reply. showMapDialog passes them to MapUtil together with
     * mapAddress.
     */
    private LatLonPoint mapLatLonPoint;

    @Override
    public void fetchData() {
    }

    /**
     * When a pager makes this page visible, the list reloads from the first page. The mContext
     * check skips the call when the hint arrives before initParameters has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass must record the hint first, because doRequest(2201) re-reads
        // getUserVisibleHint and returns early while it is false.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            if(null != mContext) {
                offset = 0;
                doRequest(2201);
            }
        }
    }

    /**
     * Receives MessageEvent objects through the EventBus registration made in onStart. Types 302,
     * 301 and 600 all reload the first page, and other types are ignored. Type 600 is the event
     * mHandler posts after a successful payment.
     */
    public void onEvent(MessageEvent event) {
        int type = event.getType();
        switch (type) {
            // The three cases run the same reload. Each one resets offset first so the reply
            // replaces the list instead of appending to it.
            case 302:
                offset = 0;
                doRequest(2201);
                break;
            case 301:
                offset = 0;
                doRequest(2201);
                break;
            case 600:
                offset = 0;
                doRequest(2201);
                break;
        }
    }

    /**
     * Registers for EventBus at each start, skipping registration if already registered, so
     * onEvent works again after a stop. It then reloads the first page only if the fragment is
     * already set up and currently visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if(null != mContext) {
            if (getUserVisibleHint()) {
                offset = 0;
                doRequest(2201);
            }
        }
    }

    @Override
    public void onClickable(int viewId) {
    }

    /**
     * Runs before the other setup steps. Everything that needs a Context reads the mContext stored
     * here.
     */
    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this,inject(R.layout.fragment_common_listview_layout));
    }

    /**
     * Undoes both bindings made by this fragment. The ButterKnife binding is released only if it
     * exists, while the EventBus unregister runs unconditionally.
     */
    @Override
    public void releaseOnDestroy() {
        if(null != unbinder) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initValues() {
        initRecycleView();
    }


    /**
     * Wires the adapter and the refresh layout together. A pull-down restarts at offset 0, while a
     * load-more pulls the page at the offset advanced by the previous reply.
     */
    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setHasFixedSize(true);
        // The adapter is built on mList itself, so clearing mList in the reply handler empties
        // what the adapter shows.
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Must run after mAdapter exists, because addEmptyView installs the empty view on the
        // adapter.
        addEmptyView();
        recycler.setAdapter(mAdapter);

        // Blocks touches on the list while a refresh or load-more is running, so rows are not
        // tapped while their data is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2201);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No offset reset here. After a page with more rows pending, offset is already the
                // start of the next page; for example, it is 10 after a first page of 10.
                doRequest(2201);
            }
        });
    }

    /**
     * Inflates without a parent and sets MATCH_PARENT params by hand, since there is no parent to
     * supply layout params. emptyTip is kept for changing the message text.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Single entry point for every request this page sends. requestCode picks the endpoint and
     * parameters, and args carries the per-call values. For 2207, args is the dispatch id String
     * plus the Integer sort type. 2224 takes an Integer confirm state, while 1414 and 1415 take a
     * String dispatch id. 16021 takes a plate, 2206 an address String, and 2502/2503 a business
     * number. The same code comes back in httpCallBack to select the reply handler.
     */
    @Override
    public void doRequest(int requestCode,Object... args) {
        HashMap<String, String> resultParams = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> fileParams = new ArrayList<>();
        String requestResultJson;

        switch (requestCode) {

            // List page request. It uses the offset and limit fields for paging, and every filter
            // comes from the host AssignActivity.
            case 2201:
                // 判断界面可见
                if (null == mContext || !getUserVisibleHint()) {
                    return;
                }
                // 判断 拦截相等的两次请求
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    // When the request is dropped as a repeat, the refresh and load-more spinners
                    // are still stopped, because no reply will arrive to stop them.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // Shows the progress dialog. Every reply path and onError call disDialog to close
                // it.
                showDialog();
                // Token is read from SharedPreferences on every request, so a re-login takes
                // effect on the next call.
                params.put("token", (String) SPUtils.get(mContext,"token",""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("sort", "sort_time");
                params.put("order", "desc");
                params.put("offset", offset);
                params.put("limit", limit);
                // Sent with -1 for every list request. The driver_confirm_state filter below does
                // the narrowing.
                params.put("dispatch_state", -1);
                // Assumes the host is AssignActivity; the cast throws for any other host.
                // stateOption 1 sends if_invoice "1", 2 sends "0", and any other value sends no
                // invoice filter.
                int stateOption = ((AssignActivity)getActivity()).stateOption;
                if (stateOption == 1) {
                    params.put("if_invoice", "1");
                }
                else if (stateOption == 2) {
                    params.put("if_invoice", "0");
                }
                // The same search box feeds two different filters. Mode 0 sends its text as plate
                // and mode 1 as dispatch_serial_number. Mode 2 ignores it and uses the two date
                // fields instead.
                int assignStateOption = ((AssignActivity)getActivity()).assignStateOption;
                if (assignStateOption == 0) {
                    params.put("plate", ((AssignActivity)getActivity()).plateSearch.getText().toString());
                }
                else if (assignStateOption == 1) {
                    params.put("dispatch_serial_number", ((AssignActivity)getActivity()).plateSearch.getText().toString());
                }
                else if (assignStateOption == 2) {
                    String fromTime = ((AssignActivity)getActivity()).addTimeFrom.getText().toString();
                    String toTime = ((AssignActivity)getActivity()).addTimeTo.getText().toString();
                    if (!StringUtils.isEmpty(fromTime)) {
                        // Each picked day is widened to a full day: the start gets " 00:00:00" and
                        // the end gets " 23:59:59". An empty field adds no bound on that side.
                        params.put("start_add_time", "" + fromTime + " " + "00:00:00");
                    }
                    if (!StringUtils.isEmpty(toTime)) {
                        params.put("end_add_time", "" + toTime + " " + "23:59:59");
                    }
                }
                // 调度状态
                params.put("driver_confirm_state", 1);
                // These three client-identifying fields are repeated in every request built here.
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // Logs the parameters through toLogJson, so the token never reaches the log.
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG,"assignListJson=" + requestResultJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/dispatch/listForApp.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Geocodes a free-text address with the AMap web service as a plain GET. The address
            // is appended to the query string without a progress dialog or repeat check. The reply
            // drives showMapDialog.
            case 2206:
                BLogUtils.e(TAG, "sendCoordinate2206" + args[0]);
                String mMapAddress = (String) args[0];
                new OkHttpUtils().getJson(requestCode + "", "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address=" + mMapAddress, requestCode, httpCallBack);
                break;

            // Toggles the pin state of one dispatch. args[0] is the dispatch id and args[1] the
            // new sort type; the isTop click computes it as 2 when the current sort type is 1,
            // otherwise 1.
            case 2207:
                if (DataReqInterceptUtils.isFastDoubleRequest(2207)) {
                    return;
                }
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", (String) args[0]);
                params.put("type", ((Integer) args[1]).intValue());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "assignTopJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/dispatch/updateSortTime.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Sent after the user confirms in showRevokeAdvanceDialog. Id and serial number come
            // from currentDispatchData, which the revoke button click set.
            case 2223:
                if (DataReqInterceptUtils.isFastDoubleRequest(2223)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", "" + currentDispatchData.getId());
                params.put("serial_number", currentDispatchData.getSerial_number());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "revokeAdvanceJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/prepaid/withdraw.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Changes the driver confirm state of currentDispatchData. args[0] must be an Integer,
            // because a String would fail the cast; showNotifyRejectDialog passes 2 to reject.
            case 2224:
                if (DataReqInterceptUtils.isFastDoubleRequest(2224)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", currentDispatchData.getId());
                params.put("driver_confirm_state", ((Integer) args[0]).intValue());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "updateDriverConfirmStateJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/newDispatch/updateDriverConfirmState.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Asks the server whether currentDispatchData may apply for an advance. On state 200,
            // the reply handler opens ApplyAdvanceMoneyActivity.
            case 2214:
                if (DataReqInterceptUtils.isFastDoubleRequest(2214)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", "" + currentDispatchData.getId());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "checkRuleJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/prepaid/checkRule.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // No repeat check here, unlike most cases. dispatchId must already hold the id set by
            // goToDetail.
            case 2226:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", "" + dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/dispatch/getDispatchPayInfo.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Precheck before opening AdvanceFreightActivity for currentDispatchData.
            case 2325:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", "" + currentDispatchData.getId());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Uses a 1000 ms repeat window instead of the default. args[0] is concatenated with
            // "", so any object type is accepted as the plate.
            case 16021:
                if (DataReqInterceptUtils.isFastDoubleRequest(16021, 1000L)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("plate", "" + args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "carListJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/spare/ifUsufructAudit.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Fetches QR code data for one dispatch. The caller passes the dispatch id already
            // converted to a String, because the cast would fail on other types.
            case 1414:
                if (DataReqInterceptUtils.isFastDoubleRequest(1414)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", (String) args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/zczy/qrCode.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Requests a car and driver replacement for the dispatch id in args[0].
            // showReplaceCarTip sends it after the user confirms.
            case 1415:
                if (DataReqInterceptUtils.isFastDoubleRequest(1415)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", (String) args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/zczy/replaceCarDriver.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // 更新支付订单
            case 2504:
                // Updates the pay order for dispatchId. The reply reloads the list whether or not
                // it succeeded.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatchId", dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "updatePayOrderJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/pay/operation/setUpdateTPayOrder.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Both codes send the same payload: the payment records with pay_status 0 for the
            // business number in args[0]. showPayDialog sends 2502 with a dispatch id as that
            // number.
            case 2502:
            case 2503:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("pay_status", 0);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                params.put("business_number", args[0]);
                requestResultJson = toLogJson(params);
                BLogUtils.e(TAG, "paymentRecordListJson=" + requestResultJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-app.example/api/pay/operation/carrierDispatchPayList.htm", params, fileParams, requestCode, httpCallBack, mContext, getActivity());
                break;

        }
    }

    // 日志中不输出token
    private String toLogJson(HashMap<String, Object> params) {
        // Works on a copy so the map actually posted still carries the token.
        HashMap<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Shared by every request above and handed on to UserLoginUtil.dealWithError in onError. A
     * JSON error in any branch is caught and logged, so a malformed reply leaves the screen as it
     * was, apart from the closed progress dialog.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {

                // No case in doRequest sends 1202. When it does arrive with state 200, the whole
                // raw reply is stored as login info.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else if (jsonObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                // Spinners and progress dialog are closed before parsing, so they stop even when
                // the reply fails to parse.
                case 2201:
                    //请求完成时结束刷新
                    if(null != swipeLayout) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject2 = jsonObject.getJSONObject("datas");
                        // datas and total are read before state is checked. A reply without
                        // datas.total ends in the catch, where it is only logged, and no message
                        // is shown.
                        int state = jsonObject.getInt("state");
                        int total = jsonObject2.getInt("total");
                        BLogUtils.e(TAG,"state=" + state +"total=" + total +"offset=" +offset);
                        if (state == 200) {
                            ArrayList<AssignData> resultList = new ArrayList<>();
                            // An empty result clears the rows so the empty view shows, and turns
                            // load-more off in both the adapter and the refresh layout.
                            if(total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                            }
                            else if(total > offset + limit) {
                                if(offset == 0) {
                                    mList.clear();
                                }
                                String datas3 = jsonObject2.getJSONArray("rows").toString();
                                resultList = JsonUtil.getListBean(datas3, AssignData.class);
                                // A first page replaces everything shown, while a later page is
                                // appended. The rows are flattened by convertToMultiDataList in
                                // both branches.
                                if(offset == 0) {
                                    mList.addAll(convertToMultiDataList(resultList));
                                    mAdapter.replaceData(convertToMultiDataList(resultList));
                                }else {
                                    mAdapter.addData(convertToMultiDataList(resultList));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset += limit;
                            }else {
                                if(offset == 0) {
                                    mList.clear();
                                }
                                String datas3 = jsonObject2.getJSONArray("rows").toString();
                                resultList = JsonUtil.getListBean(datas3, AssignData.class);
                                if(offset == 0) {
                                    mList.addAll(convertToMultiDataList(resultList));
                                    mAdapter.replaceData(convertToMultiDataList(resultList));
                                }else {
                                    mAdapter.addData(convertToMultiDataList(resultList));
                                }
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                // offset also advances after the last page, but nothing reads it
                                // before the next reset to 0.
                                offset += limit;
                            }
                        } else {
                            // When state is not 200, the message is read from datas, not from the
                            // top-level object.
                            ToastUtils.show(mContext, "" + jsonObject2.getString("msg"),1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"assignList exception=" + e.getMessage());
                    }
                    break;

                // Uses only the first geocode entry. An empty geocodes array throws, and the JSON
                // exception is only printed.
                case 2206:
                    BLogUtils.e(TAG,"getCoordinateJson=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("geocodes");
                        JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                        String locationStr = jsonObject1.getString("location");
                        String[] list = locationStr.split(",");
                        // 需要经度和纬度两部分
                        if(list.length > 1) {
                            // LatLonPoint takes latitude first, so the second part of the string
                            // is passed first. For "120.1,30.2" the point is latitude 30.2,
                            // longitude 120.1.
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(list[1]), Double.parseDouble(list[0]));
                            showMapDialog();

                        }else {
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试",1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // A successful pin toggle reloads from the first page so the new order is shown. A
                // failure only shows the server message.
                case 2207:
                    BLogUtils.e(TAG, "assignTopSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"assignTop exception=" + e.getMessage());
                    }
                    break;

                // Revoke result: the server message is shown in both cases, and only success
                // reloads the list.
                case 2223:
                    BLogUtils.e(TAG,"revokeAdvanceSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, jsonObject.getString("msg"),1000);
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"),1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"revokeAdvance exception=" + e.getMessage());
                    }
                    break;

                // Confirm-state result, for example a reject with state 2. Success reloads the
                // first page, where the changed row shows its new label or drops out of the list.
                case 2224:
                    BLogUtils.e(TAG, "updateDriverConfirmStateSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"updateDriverConfirmState exception=" + e.getMessage());
                    }
                    break;

                // On success, moves on to the advance application screen for currentDispatchData.
                // Any other state shows the server message.
                case 2214:
                    BLogUtils.e(TAG, "checkRuleSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            toAdvanceMoneyActivity();
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"checkRule exception=" + e.getMessage());
                    }
                    break;

                // Decides how to continue after goToDetail found an unpaid online dispatch.
                // Missing or null obj fields keep the defaults set just below.
                case 2226:
                    BLogUtils.e(TAG,"diapatchPayInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") != 200) {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        } else {
                            // Defaults are restored before parsing so a reply without obj does not
                            // reuse values from an earlier dispatch.
                            if_payment_code = 0;
                            payment_real_name = "";

                            if (jsonObject.has("obj") && !jsonObject.isNull("obj")) {
                                JSONObject payObjJsonObject = jsonObject.getJSONObject("obj");
                                if (payObjJsonObject.has("if_payment_code") && !payObjJsonObject.isNull("if_payment_code")) {
                                    if_payment_code = payObjJsonObject.getInt("if_payment_code");
                                }
                                if (payObjJsonObject.has("payment_real_name") && !payObjJsonObject.isNull("payment_real_name")) {
                                    payment_real_name = payObjJsonObject.getString("payment_real_name");
                                }
                            }

                            // Code 1 opens the payment record flow through showPayDialog. Code 2
                            // shows a tip naming payment_real_name. Any other code, including a
                            // missing one, only toasts that no payment is needed.
                            if (if_payment_code == 1) {
                                showPayDialog(currentDispatchData.getId());
                            } else if (if_payment_code == 2) {
                                String aboutTip = "该调度单尚未支付\n请联系：" + payment_real_name;
                                showPayTip(aboutTip);
                            } else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                            }
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"diapatchPayInfo exception=" + e.getMessage());
                    }
                    break;

                // On success, opens AdvanceFreightActivity for currentDispatchData. Otherwise it
                // shows the server message.
                case 2325:
                    BLogUtils.e(TAG,"applyPrepaidFreightInfoSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext,""+jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG,"applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;

                // Plate-ownership check result, which picks one of the owner dialogs from
                // car_owner_type. Values other than 1, 2 and 3 show nothing.
                case 16021:
                    BLogUtils.e(TAG,"carListSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            int userFlag = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean isBigClient = false;
                            // Role ids 1 to 3 read from preferences count as isBigClient. For
                            // car_owner_type 3 they get the yes/no question from
                            // showOwnerConfirmOneDialog; others go straight to the info dialog.
                            if (userFlag == 1 || userFlag == 2 || userFlag == 3) {
                                isBigClient = true;
                            }
                            JSONObject jsonObject2 = jsonObject.getJSONObject("datas");
                            int audit_state = jsonObject2.getInt("car_owner_type");
                            String plate = jsonObject2.getString("plate");
                            // Type 1 shows the "under review" dialog with only a close button.
                            // Type 2 asks whether to re-bind and then follows the same role split
                            // as type 3.
                            if (audit_state == 1) {
                                showOwnerConfirmDialog(true, plate);
                            } else if (audit_state == 2) {
                                showOwnerConfirmDialog(false, plate);
                            } else if (audit_state == 3) {
                                if (isBigClient) {
                                    showOwnerConfirmOneDialog(plate);
                                }else {
                                    showOwnerConfirmTwoDialog(false, plate);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),1000);
                        }
                    } catch (Exception e) {

                        BLogUtils.e(TAG,"carList exception=" + e.getMessage());
                    }
                    break;

                // On success, parses datas into ZcOrCodeData and opens ZczyQrCodeActivity. On
                // failure, it shows the message in a dialog instead of a toast.
                case 1414:
                    BLogUtils.e(TAG,"zczyOrCodeSuccess=" + result);
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            ZcOrCodeData zcOrCodeData = new ZcOrCodeData();
                            zcOrCodeData = JsonUtil.jsonToBean(jsonObject.getJSONObject("datas").toString(), ZcOrCodeData.class);
                            mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                            mIntent.putExtra("codeData", zcOrCodeData);
                            startActivity(mIntent);
                        } else {
                            showMsgTip("" +jsonObject.getString("msg"));
                        }
                        // The first-page reload runs after both outcomes. It is skipped only if
                        // parsing threw.
                        offset = 0;
                        doRequest(2201);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"zczyOrCode exception=" + e.getMessage());
                    }
                    break;

                // A successful replacement reloads the list and toasts the message. A failure
                // shows the message in a dialog.
                case 1415:
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"),1500);
                        } else {
                            showMsgTip("" +jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG,"zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;

                // Both branches reload from the first page and toast the server message, so the
                // list is refreshed after any parsable reply.
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, jsonObject.getString("msg"),1500);
                        } else {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, jsonObject.getString("msg"),1500);
                        }
                    }catch (JSONException e) {
                        BLogUtils.e(TAG,"aliPay exception=" + e.getMessage());
                    }
                    break;

                // No progress dialog was shown for these codes, so none is closed here. The detail
                // screen opens for the first record found. With no rows, the fallback messages
                // depend on if_payment_code from the last 2226 reply. Code 1 gets the no-payment
                // toast here, because the record list was expected to exist.
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {

                            JSONObject jsonObject2 = jsonObject.getJSONObject("datas");
                            int total = jsonObject2.getInt("total");
                            if(total > 0) {
                                ArrayList<PaymentRecordData> payRecordlist = new ArrayList<>();
                                String datas2 = jsonObject2.getJSONArray("rows").toString();
                                payRecordlist = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(datas2, PaymentRecordData.class);
                                if (payRecordlist != null && payRecordlist.size() > 0) {
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", "" + payRecordlist.get(0).getId());
                                    startActivity(mIntent);
                                }else {
                                    if (if_payment_code == 1) {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    } else if (if_payment_code == 2) {
                                        String aboutTip = "该调度单尚未支付\n请联系：" + payment_real_name;
                                        showPayTip(aboutTip);
                                    } else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }
                                }

                            }else {
                                if (if_payment_code == 1) {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                } else if (if_payment_code == 2) {
                                    String aboutTip = "该调度单尚未支付\n请联系：" + payment_real_name;
                                    showPayTip(aboutTip);
                                } else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    }catch (Exception e) {
                        BLogUtils.e(TAG,"paymentRecord Exception="+e.getMessage());
                    }

                    break;
            }
        }

        // Any failed request stops the spinners and the progress dialog before the error goes to
        // UserLoginUtil. dealWithError receives this callback and the request code along with the
        // error.
        @Override
        public void onError(int requestCode, String result, int errorCode) {
            super.onError(requestCode, result, errorCode);
            if(null != swipeLayout) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" :result.toString()) +",requestCode="+requestCode + "errorCode," +errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, result, errorCode, httpCallBack);
        }
    };

    // 支付宝支付结果
    Handler mHandler = new Handler() {
        // Handles only messages with what 1, whose obj must be a Map of payment result fields
        // wrapped by PayResult. Other message types are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status "9000" shows the success toast and posts MessageEvent 600, which onEvent
                // turns into a list reload. "8000" shows a pending toast, and any other status
                // shows the failure toast.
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
     * Confirm dialog for replacing car and driver. Button 1 sends request 1415 with the given id;
     * button 0 only closes the dialog.
     */
    private void showReplaceCarTip(String msg,String id) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"取消", "替换人车"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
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
     * Single-button message dialog, used for server messages and remark texts. It does not check
     * whether another alertView is already showing.
     */
    private void showMsgTip(String msg) {
        alertView = new AlertView("温馨提示", "" + msg, null, null,
                new String[]{"我知道了"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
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
     * Shows the shared progress dialog with an empty message on mContext.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips the dismiss once the activity is destroyed. onPause and late replies can reach here
     * after the host has gone.
     */
    public void disDialog() {
        if(((Activity) mContext).isDestroyed()) {
            //activity销毁
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Flattens each assign order in order and concatenates the rows, so the list order matches the
     * server order.
     */
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> list) {
        ArrayList<MultiAssignItemData> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ArrayList<MultiAssignItemData> items2 = convertToMultiData(list.get(i));
            items.addAll(items2);
        }
        return items;
    }

    /**
     * Builds the rows of one assign order: one header (type 0), then for each dispatch a title
     * (1), one address row (2), a content row (3), a driver row (4) and a footer (5). An order
     * with two dispatches therefore yields 1 + 2 × 5 = 11 rows.
     */
    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData data) {
        ArrayList<MultiAssignItemData> items = new ArrayList<>();
        MultiAssignItemData item = new MultiAssignItemData(0, data);
        items.add(item);
        // disList must not be null. Each dispatch's dgList must hold at least one entry, because
        // the address row is built from its first element.
        List<DispatchData> disList = data.getDisList();
        for (int i = 0; i < disList.size(); i++) {
            item = new MultiAssignItemData(1, data, disList.get(i));
            items.add(item);
            ArrayList<DispatchAddressData> dgList = (ArrayList<DispatchAddressData>) disList.get(i).getDgList();
            // Runs exactly once, so only the first address entry of a dispatch becomes a row.
            for (int j = 0; j < 1; j++) {
                item = new MultiAssignItemData(2, data, disList.get(i), dgList.get(j));
                items.add(item);
            }
            item = new MultiAssignItemData(3, data, disList.get(i));
            items.add(item);
            item = new MultiAssignItemData(4, data, disList.get(i));
            items.add(item);
            item = new MultiAssignItemData(5, data, disList.get(i));
            items.add(item);
        }
        return items;
    }


    /**
     * Maps each row type number from convertToMultiData to its layout. The type stored in
     * MultiAssignItemData selects the branch in convert.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiAssignItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiAssignItemData> data) {
            super(data);
            // Types 0 to 5 must stay in step with the numbers used in convertToMultiData; a type
            // without a layout here has no view to bind.
            addItemType(0, R.layout.item_assign_header_layout);
            addItemType(1, R.layout.item_assign_title_layout);
            addItemType(2, R.layout.item_assign_address_layout);
            addItemType(3, R.layout.item_assign_content_layout);
            addItemType(4, R.layout.item_assign_driver_layout);
            addItemType(5, R.layout.item_assign_footer_layout);

        }

        /**
         * Binds one row by its view type. Every listener reads the dispatch captured for that row,
         * so a recycled holder always acts on the row it currently shows.
         */
        @Override
        protected void convert(BaseViewHolder holder, final MultiAssignItemData item) {
            // Reset for every bound row. The title and footer branches each set it from their own
            // dispatch.
            boolean isZczyOrder = false;
            switch (holder.getItemViewType()) {
                case 0:
                    holder.setText(R.id.numberId, "" + item.getAssignData().getSerial_number());
                    break;
                // Title row: price and unit, the Zczy sync status, badges and the dispatch state
                // label, plus the QR code and car/driver change actions.
                case 1:
                    AssignData assignData1 = item.getAssignData();
                    DispatchData dispatchData1 = item.getDispatchData();
                    //保险标识
                    holder.setGone(R.id.insuranceImage, dispatchData1.getIf_effect_insurance() == 1);
                    // Opens the electronic policy only when a path is present. Otherwise it toasts
                    // that the policy cannot be viewed yet.
                    holder.setOnClickListener(R.id.insuranceImage, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.insuranceImage)) {
                            return;
                        }
                        if(!StringUtils.isEmpty(dispatchData1.getIns_file_epolicy_path())) {
                            goToElectronicPolicy(dispatchData1.getIns_file_epolicy_path());
                        }else {
                            ToastUtils.show(mContext, "暂时无法查看",1500);
                        }
                    });
                    holder.setText(R.id.price, "" + dispatchData1.getPrice());
                    // Valuation method 1 shows a per-vehicle unit; every other value shows a
                    // per-ton unit.
                    holder.setText(R.id.unit, dispatchData1.getShipping_valuation_method() == 1 ? "元/车" : "元/吨");

                    holder.setGone(R.id.assignNameLayout, true);
                    if (dispatchData1.getIs_zczy_order() == 1) {
                        isZczyOrder = true;
                    }
                    holder.setGone(R.id.zczyLayout, isZczyOrder);
                    // With Zczy state -1, the text shows one label when no remarks exist and
                    // another when they do. Otherwise it shows the Zczy order id, or "-" when that
                    // id is empty.
                    holder.setText(R.id.zczy_order_id, dispatchData1.getZczy_state() == -1 ? (StringUtils.isEmpty(dispatchData1.getZczy_remarks()) ? "未同步" : "同步失败")
                            : (StringUtils.isEmpty(dispatchData1.getZczy_order_id()) ? "-" : dispatchData1.getZczy_order_id()));
                    // The remarks button appears only when there is no Zczy order id but there are
                    // remarks to read.
                    holder.setGone(R.id.zczyRemarks, StringUtils.isEmpty(dispatchData1.getZczy_order_id()) && !StringUtils.isEmpty(dispatchData1.getZczy_remarks()));
                    holder.setOnClickListener(R.id.zczyRemarks, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyRemarks)) {
                            return;
                        }
                        showMsgTip(dispatchData1.getZczy_remarks());
                    });
                    int zczyState = dispatchData1.getZczy_state();
                    //未摘单 0  已摘单 1,   已发货 2, 已收货 3,  已支付 4, 已作废 5
                    String zczyStateTxt = "-";
                    if (zczyState == 0) {
                        zczyStateTxt = "未摘单";
                    }else if (zczyState == 1) {
                        zczyStateTxt = "已摘单";
                    }else if (zczyState == 2) {
                        zczyStateTxt = "已发货";
                    }else if (zczyState == 3) {
                        zczyStateTxt = "已收货";
                    }else if (zczyState == 4) {
                        zczyStateTxt = "已支付";
                    }else if (zczyState == 5) {
                        zczyStateTxt = "已作废";
                    }
                    TextView tv_zczyState = (TextView) holder.getView(R.id.zczyState);
                    tv_zczyState.setText(zczyStateTxt);
                    // Only state 5 uses the grey text colour; every other state, including unknown
                    // ones shown as "-", uses red.
                    tv_zczyState.setTextColor(mContext.getResources().getColor(zczyState == 5 ? R.color.word_black_99 : R.color.word_red_e16366));
                    // The change car/driver entry appears only when the replace state is 1.
                    holder.setGone(R.id.zczyStateError, dispatchData1.getZczy_replace_state() == 1);
                    String userId = (String) SPUtils.get(mContext, "user_id", "");
                    String asign_driver_user_id = dispatchData1.getDriver_user_id();
                    // QR code button shows for Zczy states 0 and -1, unless the dispatch state is
                    // 5.
                    holder.setGone(R.id.btnQrCode, (zczyState == 0 || zczyState == -1) && dispatchData1.getState() != 5);
                    int zczy_receipt_check_state = dispatchData1.getZczy_receipt_check_state();
                    String receiptCheckState = "-";
                    // The receipt check label is filled only for Zczy state 3. Check states 0 to 2
                    // pick a label, and anything else stays "-".
                    if (zczyState == 3) {
                        String[] stateList = {"未审核","异常","审核通过"};
                        if (zczy_receipt_check_state >= 0 && zczy_receipt_check_state <= 2) {
                            receiptCheckState = stateList[zczy_receipt_check_state];
                        }
                    }
                    holder.setText(R.id.zczy_receipt_check_state, receiptCheckState);
                    holder.setGone(R.id.zczy_receipt_check_remarks, !StringUtils.isEmpty(dispatchData1.getZczy_receipt_check_remarks()));
                    // When the signed-in user is this dispatch's driver and a safety notice is
                    // flagged, the safety tip screen opens first. Its result code 200 then
                    // triggers the QR request in onActivityResult. Every other case requests the
                    // QR code at once.
                    holder.setOnClickListener(R.id.btnQrCode, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnQrCode)) {
                            return;
                        }
                        int freight_safety_notice = dispatchData1.getFreight_safety_notice();
                        int handan_state = dispatchData1.getHandan_safety_responsibility_state();
                        // driver_user_id must be non-null here, because equals is called on it.
                        if(asign_driver_user_id.equals(userId)) {
                            if(freight_safety_notice == 1 || handan_state == 1) {
                                currentDispatchData = dispatchData1;
                                // currentDispatchData is set before leaving, since
                                // onActivityResult reads its id to send the QR request.
                                String nowDate = "" + TimeUtils.parseTimeToString(new Date().getTime(),"yyyy年MM月dd日");
                                toSignSafetyTip(freight_safety_notice == 1,handan_state == 1,true,dispatchData1.getId(),dispatchData1.getDriver_name(),dispatchData1.getDriver_phone(),
                                        dispatchData1.getPlate(),nowDate, REQ_SEE_ORCODE);
                            }else {
                                doRequest(1414, "" + dispatchData1.getId());
                            }
                        }else {
                            doRequest(1414, "" + dispatchData1.getId());
                        }

                    });

                    // Opens the change screen with the Zczy plate, driver and dispatch id. A
                    // result of 200 reloads the list.
                    holder.setOnClickListener(R.id.zczyStateError, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyStateError)) {
                            return;
                        }
                        mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                        mIntent.putExtra("plate",dispatchData1.getZczy_plate());
                        mIntent.putExtra("driver_name",dispatchData1.getZczy_driver_name());
                        mIntent.putExtra("driver_phone",dispatchData1.getZczy_driver_phone());
                        mIntent.putExtra("dispatch_id",dispatchData1.getId());
                        startActivityForResult(mIntent,TYPE_CHANGE_CAR_DRIVER);

                    });
                    holder.setOnClickListener(R.id.zczy_receipt_check_remarks, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczy_receipt_check_remarks)) {
                            return;
                        }
                        showMsgTip(dispatchData1.getZczy_receipt_check_remarks());
                    });

                    int if_prepaid = dispatchData1.getIf_prepaid();
                    int dispatch_state = dispatchData1.getState();
                    // The advance badge shows for if_prepaid 2, 3 or 4 when the dispatch state is
                    // at least 2 and not 5. For example, if_prepaid 3 with state 2 shows the
                    // in-progress icon; the same value with state 0 hides it.
                    holder.setGone(R.id.canAdvance, (if_prepaid == 2 || if_prepaid == 3 || if_prepaid == 4) && (dispatch_state >= 2 && dispatch_state != 5));
                    if (if_prepaid == 2) {
                        holder.setBackgroundRes(R.id.canAdvance,R.drawable.icon_advance_can);
                    }else if (if_prepaid == 3) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    }else if (if_prepaid == 4) {
                        holder.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }

                    // Supplement dispatches get a marker appended to the serial number.
                    String supWaybillTip = dispatchData1.getIf_supplement() == 1 ? "(补货)" : "";
                    holder.setText(R.id.dispatch_numberId,dispatchData1.getSerial_number() +supWaybillTip);
                    holder.setGone(R.id.billType,dispatchData1.getShipping_if_invoice() == 1 ? true : false);
                    holder.setGone(R.id.locking,dispatchData1.getLocking() == 1 ? true : false);
                    // Release types 0 to 6 index this label array. Values outside that range leave
                    // the badge as it was.
                    String[] safeTypes = {"报", "抢", "排", "定", "标", "意", "留"};
                    if (dispatchData1.getShipping_release_type() >= 0 && dispatchData1.getShipping_release_type() <= 6) {
                        holder.setGone(R.id.robType,true);
                        holder.setText(R.id.robType,safeTypes[dispatchData1.getShipping_release_type()]);
                    }

                    holder.setOnClickListener(R.id.item_assign_header_root, v -> {

                        goToDetail(item.getDispatchData(), "");
                    });
                    // For Zczy orders the state label is hidden once Zczy state is 4 or the
                    // dispatch state is 11. Non-Zczy orders always show it.
                    if(isZczyOrder) {
                        // 已支付 11
                        if(zczyState == 4 || dispatch_state == 11) {
                            holder.setGone(R.id.state, false);
                        }else {
                            holder.setGone(R.id.state, true);
                        }
                    }else {
                        holder.setGone(R.id.state, true);
                    }

                    // Maps dispatch states to labels. A state not listed keeps whatever text the
                    // view already had.
                    int dispatchState = dispatchData1.getState();
                    switch (dispatchState) {
                        case -1:
                            holder.setText(R.id.state,"预调度");
                            break;
                        case 0:
                            holder.setText(R.id.state,"已调度");
                            break;
                        case 2:
                            holder.setText(R.id.state,"已装货");
                            break;
                        case 3:
                            holder.setText(R.id.state,"已送达");
                            break;
                        case 4:
                            holder.setText(R.id.state,"已收货");
                            break;
                        case 5:
                            holder.setText(R.id.state,"已作废");
                            break;
                        case 10:
                            holder.setText(R.id.state,"待支付");
                            break;
                        case 11:
                            holder.setText(R.id.state,"已支付");
                            break;
                        case 21:
                            holder.setText(R.id.state,"已提现");
                            break;
                        case 20:
                            holder.setText(R.id.state,"待提现");
                            break;
                    }

                    // State 0 overrides the label above with the driver's answer: confirm state 1
                    // shows waiting, 2 shows refused.
                    int driver_confirm_state = dispatchData1.getDriver_confirm_state();
                    if (dispatchData1.getState() == 0) {
                        if (driver_confirm_state == 1) {
                            holder.setText(R.id.state, "司机待接单");
                        }
                        else if (driver_confirm_state == 2) {
                            holder.setText(R.id.state, "司机拒绝接单");
                        }
                    }
                    // A refused dispatch is styled grey on white. Every other row uses the red
                    // style, so the style is reset on each bind.
                    if (driver_confirm_state == 2) {
                        holder.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        holder.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        holder.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }
                    break;
                // Address row: shows the area part of the loading and unloading addresses and the
                // mileage, with map and navigation actions.
                case 2:
                    AssignData assignData2 = item.getAssignData();
                    DispatchData dispatchData2 = item.getDispatchData();
                    DispatchAddressData dispatchAddressData = item.getDispatchAddressData();
                    String loadingAddress = dispatchAddressData.getStart_total_address();
                    // Cuts the detail address off the end of the full address to leave the area.
                    // For "North CityRiver Rd 5" with detail "River Rd 5" the index is 10, giving
                    // "North City". An index of 0 or -1, meaning the address starts with or lacks
                    // the detail, keeps the whole string.
                    int lastIndexLoad = loadingAddress.lastIndexOf(dispatchAddressData.getStart_address());
                    if(lastIndexLoad > 0) {
                        loadingAddress =  dispatchAddressData.getStart_total_address().substring(0,lastIndexLoad);
                    }
                    holder.setText(R.id.loading_address_area, loadingAddress);
                    String unloadingAddress = dispatchAddressData.getEnd_total_address();
                    int lastIndexUnload = unloadingAddress.lastIndexOf(dispatchAddressData.getEnd_address());
                    if(lastIndexUnload > 0) {
                        unloadingAddress = dispatchAddressData.getEnd_total_address().substring(0,lastIndexUnload);
                    }
                    holder.setText(R.id.destination_address_area, unloadingAddress);
                    holder.setText(R.id.distance, "" +  CommonUtils.kilometreRetain(dispatchAddressData.getMileage()));
                    holder.setOnClickListener(R.id.item_order_address_root, v -> {
                        goToDetail(item.getDispatchData(), "");
                    });
                    String finalLoadingAddress = loadingAddress;
                    // Sets mapAddress before geocoding, because the geocode reply opens
                    // showMapDialog with that address.
                    holder.setOnClickListener(R.id.tv_to_map_start, v -> {
                        mapAddress = finalLoadingAddress;
                        doRequest(2206,finalLoadingAddress);
                    });
                    String finalUnloadingAddress = unloadingAddress;
                    holder.setOnClickListener(R.id.tv_to_map_end, v -> {
                        mapAddress = finalUnloadingAddress;
                        doRequest(2206,finalUnloadingAddress);
                    });

                    // The navigation button uses the full, untrimmed addresses, unlike the two map
                    // links above.
                    holder.setGone(R.id.btnNavigation, true);
                    holder.setOnClickListener(R.id.btnNavigation, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNavigation)) {
                            return;
                        }
                        btnNavigation(dispatchAddressData.getStart_total_address(), dispatchAddressData.getEnd_total_address());
                    });

                    break;

                // Content row: goods name, then either a container layout or a tonnage layout
                // depending on source type.
                case 3:
                    AssignData assignData3 = item.getAssignData();
                    DispatchData dispatchData3 = item.getDispatchData();
                    // Only the first comma-separated goods name is shown. For "coal,coke" the text
                    // is "coal".
                    if (dispatchData3.getDgList().get(0).getGoods_name().contains(",")) {
                        holder.setText(R.id.goodsType,"" + dispatchData3.getDgList().get(0).getGoods_name().split(",")[0]);
                    }
                    else {
                        holder.setText(R.id.goodsType,"" + dispatchData3.getDgList().get(0).getGoods_name());
                    }
                    int classification = dispatchData3.getSource_type();
                    String finalAddress = "-";
                    // Source type 4 shows the final address ("-" when empty) and a box-type line,
                    // and hides the second figure. Every other type shows dispatched and loaded
                    // tonnage instead.
                    if (classification == 4) {
                        holder.setGone(R.id.final_address_layout, true);
                        String total_end_address = dispatchData3.getEnd_total_address();
                        if (!StringUtils.isEmpty(total_end_address)) {
                            finalAddress = total_end_address;
                        }
                        holder.setText(R.id.final_address, "" + finalAddress);

                        holder.setGone(R.id.restLayout, false);

                        holder.setText(R.id.allTip, "箱型:");
                        holder.setText(R.id.all,"" + "1" + dispatchData3.getMeter_type());
                    }
                    else {
                        holder.setGone(R.id.restLayout, true);
                        holder.setGone(R.id.final_address_layout, false);
                        holder.setText(R.id.allTip, "调度吨数:");
                        holder.setText(R.id.all,"" + CommonUtils.tonnageRetain(dispatchData3.getDispatch_weight()) + "吨");
                        holder.setText(R.id.restTip, "装车吨数:");
                        holder.setText(R.id.rest,"" + CommonUtils.tonnageRetain(dispatchData3.getDispatched_weight()) + "吨");
                    }

                    holder.setOnClickListener(R.id.item_order_content_root, v -> {
                        goToDetail(item.getDispatchData(), "");
                    });

                    break;

                // Driver row: owner, oil card hint, driver, plate, dispatch time, badges and the
                // tracking button.
                case 4:
                    AssignData assignData4 = item.getAssignData();
                    DispatchData dispatchData4 = item.getDispatchData();
                    holder.setGone(R.id.owner_layout, true);
                    if (!StringUtils.isEmpty(dispatchData4.getOwner_name())) {
                        holder.setText(R.id.owner, "" + dispatchData4.getOwner_name() + "(" + dispatchData4.getOwner_phone() + ")");
                    }
                    else {
                        holder.setText(R.id.owner, "暂无");
                    }

                    // The oil card block shows only when the oil card amount is above 0. Its text
                    // is still set for every row.
                    holder.setGone(R.id.oliCardLayout, dispatchData4.getOil_card_money() > 0);
                    holder.setText(R.id.oliTip, "(含)油费：" + dispatchData4.getOil_card_money() + "元");
                    // Oil card state 2 shows the second tip alone. Otherwise the usage tip shows
                    // when an owner is bound, and the unbound tip when none is.
                    if (dispatchData4.getOil_card_state() == 2) {
                        holder.setGone(R.id.oliCardUseTipTwo, true);
                        holder.setGone(R.id.oliCardUseTip, false);
                        holder.setGone(R.id.unBindBenefitTip, false);
                    }else {
                        holder.setGone(R.id.oliCardUseTipTwo, false);
                        holder.setGone(R.id.oliCardUseTip, !StringUtils.isEmpty(dispatchData4.getOil_card_owner()));
                        holder.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispatchData4.getOil_card_owner()));
                    }

                    // Oil card state 5 changes only the background; the click handler still works.
                    holder.setBackgroundRes(R.id.oliCardLayout, dispatchData4.getState() == 5 ? R.drawable.circlecorner_oli_bg_no : R.drawable.circlecorner_oli_bg_yes);
                    holder.setOnClickListener(R.id.oliCardLayout, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliCardLayout)) {
                            return;
                        }
                        showOliCardUseDialog(dispatchData4.getOil_card_state() == 1,dispatchData4.getOil_effective_node(),!StringUtils.isEmpty(dispatchData4.getOil_card_owner()));
                    });

                    holder.setText(R.id.driver, "" + dispatchData4.getDriver_name() + "(" + dispatchData4.getDriver_phone() + ")");
                    holder.setText(R.id.plate, dispatchData4.getPlate());
                    holder.setText(R.id.time_tip, "调度时间：");
                    holder.setText(R.id.time, dispatchData4.getAdd_time());
                    holder.setGone(R.id.time_tip, true);
                    holder.setGone(R.id.time, true);
                    // The unpaid tip shows when oob_state is 1 or the dispatch is a Zczy order.
                    holder.setGone(R.id.unpay_tip, dispatchData4.getOob_state() == 1 ? true : dispatchData4.getIs_zczy_order() == 1);

                    holder.setOnClickListener(R.id.root_driver, v -> {
                        goToDetail(item.getDispatchData(), "");
                    });
                    // The lock icon shows when the beneficiary plate equals the dispatch plate.
                    // A null beneficiary plate hides it.
                    holder.setGone(R.id.iv_lock, item.getDispatchData().getBeneficiary_plate() != null && item.getDispatchData().getBeneficiary_plate().equals(item.getDispatchData().getPlate()));

                    // Tracking opens the logistics tracking screen unless isPrepaidCompany blocks
                    // it. Its area ids come from the first dgList entry.
                    holder.setGone(R.id.BtnTracking, true);
                    holder.setOnClickListener(R.id.BtnTracking, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnTracking)) {
                            return;
                        }
                        if(isPrepaidCompany(dispatchData4.getIs_prepaid_company())) {
                            return;
                        }
                        mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                        mIntent.putExtra("dispatch_id","" + item.getDispatchData().getId());
                        mIntent.putExtra("serial_number","" + item.getDispatchData().getSerial_number());
                        mIntent.putExtra("plate","" + item.getDispatchData().getPlate());
                        mIntent.putExtra("startTime",StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" :item.getDispatchData().getAdd_time());
                        mIntent.putExtra("endTime",StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" :item.getDispatchData().getDeliver_time());
                        mIntent.putExtra("if_invoice","" + item.getDispatchData().getShipping_if_invoice());
                        mIntent.putExtra("startAreaId",item.getDispatchData().getDgList().get(0).getStart_area());
                        mIntent.putExtra("endAreaId",item.getDispatchData().getDgList().get(0).getEnd_area());
                        startActivity(mIntent);
                    });

                    break;

                // Footer row: hides the time and tracking views reused from the shared layout,
                // then sets pinning, unload and order accept/reject actions.
                case 5:
                    AssignData assignData5 = item.getAssignData();
                    DispatchData dispatchData5 = item.getDispatchData();
                    holder.setText(R.id.time_tip, "最晚到厂时间:");
                    holder.setText(R.id.time, "" + dispatchData5.getShipping_arrive_time());
                    holder.setGone(R.id.time_tip, false);
                    holder.setGone(R.id.time, false);
                    holder.setGone(R.id.BtnTracking, false);

                    int _state = dispatchData5.getDispatch_state();
                    int is_online = dispatchData5.getShipping_if_invoice();
                    int release_type = dispatchData5.getShipping_release_type();
                    boolean fleet_state = CommonUtils.hasAuthority(mContext,"/oms/prepaid/applyPrepaid");
                    int oob_state = dispatchData5.getOob_state();
                    // The advance-related buttons bound below are all hidden here, so their click
                    // handlers only act if the views are shown elsewhere.
                    holder.setGone(R.id.BtnAdvanceMoney, false);

                    String unloading_info_id = dispatchData5.getDgList().get(0).getUnloading_info_id();
                    int trasport_require_id = dispatchData5.getDgList().get(0).getTrasport_require_id();
                    // The unload button shows when an unloading info id exists or the transport
                    // requirement id is above 0.
                    holder.setGone(R.id.BtnUnLoad, (!StringUtils.isEmpty(unloading_info_id) || trasport_require_id > 0) ? true : false);
                    holder.setGone(R.id.isTop, true);
                    // Sort type 1 is treated as pinned, so the button offers to unpin; any other
                    // value offers to pin.
                    holder.setText(R.id.isTop, dispatchData5.getSort_type() == 1 ? "取消置顶" : "置顶");
                    holder.setOnClickListener(R.id.BtnUnLoad, v -> {
                        if (ButtonUtils.isFastDoubleClick(R.id.unload_instruction)) {
                            return;
                        }
                        if(isPrepaidCompany(dispatchData5.getIs_prepaid_company())) {
                            return;
                        }
                        mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                        mIntent.putExtra("dispatch_id","" + item.getDispatchData().getId());
                        mIntent.putExtra("serial_number","" + item.getDispatchData().getSerial_number());
                        mIntent.putExtra("shipping_id","" + item.getDispatchData().getShipping_id());
                        startActivity(mIntent);
                    });

                    holder.setOnClickListener(R.id.BtnTracking, v -> {
                        if(isPrepaidCompany(dispatchData5.getIs_prepaid_company())) {
                            return;
                        }
                        mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                        mIntent.putExtra("dispatch_id","" + item.getDispatchData().getId());
                        mIntent.putExtra("serial_number","" + item.getDispatchData().getSerial_number());
                        mIntent.putExtra("plate","" + item.getDispatchData().getPlate());
                        mIntent.putExtra("startTime",StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" :item.getDispatchData().getAdd_time());
                        mIntent.putExtra("endTime",StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" :item.getDispatchData().getDeliver_time());
                        mIntent.putExtra("if_invoice","" + item.getDispatchData().getShipping_if_invoice());
                        mIntent.putExtra("startAreaId",item.getDispatchData().getDgList().get(0).getStart_area());
                        mIntent.putExtra("endAreaId",item.getDispatchData().getDgList().get(0).getEnd_area());
                        startActivity(mIntent);
                    });
                    int footerState = dispatchData5.getState();
                    switch (footerState) {
                        case 0:
                            holder.setText(R.id.state,"已调度");
                            break;
                        case 2:
                            holder.setText(R.id.state,"已装货");
                            break;
                        case 3:
                            holder.setText(R.id.state,"已送达");
                            break;
                        case 4:
                            holder.setText(R.id.state,"已收货");
                            break;
                        case 5:
                            holder.setText(R.id.state,"已作废");
                            break;
                        case 10:
                            holder.setText(R.id.state,"待支付");
                            break;
                        case 11:
                            holder.setText(R.id.state,"已支付");
                            break;
                        case 20:
                            holder.setText(R.id.state,"待提现");
                            break;
                        case 21:
                            holder.setText(R.id.state,"已提现");
                            break;
                    }
                    holder.setGone(R.id.state, false);
                    holder.setGone(R.id.operateBtn, false);
                    holder.setOnClickListener(R.id.item_order_footer_root, v -> {
                        goToDetail(item.getDispatchData(), "");
                    });

                    int sort_type = dispatchData5.getSort_type();
                    String dispatch_id = dispatchData5.getId();
                    holder.setOnClickListener(R.id.isTop, v -> {
                        // Flips the pin state: sort type 1 sends 2 and any other value sends 1.
                        // Success reloads the list so the row moves.
                        int newSortType = sort_type == 1? 2 : 1;
                        doRequest(2207, dispatch_id,newSortType);
                    });
                    // Stores the dispatch before request 2214, whose success path reads
                    // currentDispatchData.
                    holder.setOnClickListener(R.id.BtnAdvanceMoney, v -> {
                        if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                            return;
                        }

                        currentDispatchData = dispatchData5;
                        doRequest(2214);
                    });

                    // 有提现权限
                    boolean withdraw_tag = CommonUtils.hasAuthority(mContext,"/oms/prepaid/withdraw");

                    holder.setGone(R.id.BtnRevokeAdvanceMoney, false);
                    holder.setOnClickListener(R.id.BtnRevokeAdvanceMoney, v -> {
                        if (ButtonUtils.isFastDoubleClick(R.id.BtnRevokeAdvanceMoney)) {
                            return;
                        }
                        // The revoke confirmation sends 2223, which reads currentDispatchData set
                        // here.
                        currentDispatchData = dispatchData5;
                        showRevokeAdvanceDialog();
                    });
                    int ifPrepaid = dispatchData5.getIf_prepaid();
                    int mdS = dispatchData5.getState();
                    holder.setGone(R.id.BtnAdvance, false);
                    holder.setOnClickListener(R.id.BtnAdvance, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvance)) {
                            return;
                        }
                        currentDispatchData = dispatchData5;
                        doRequest(2325);
                    });

                    holder.setGone(R.id.BtnAdvanceDetail, false);
                    holder.setOnClickListener(R.id.BtnAdvanceDetail, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvanceDetail)) {
                            return;
                        }
                        currentDispatchData = dispatchData5;
                        mIntent = new Intent(mContext,AdvanceScheduleActivity.class);
                        mIntent.putExtra("dispatchId",dispatchData5.getId());
                        mContext.startActivity(mIntent);
                    });

                    // Accept and reject are offered only for orders that are not Zczy orders.
                    if (dispatchData5.getIs_zczy_order() == 1) {
                        isZczyOrder = true;
                    }
                    holder.setGone(R.id.BtnReceiptOrder, !isZczyOrder);
                    holder.setGone(R.id.BtnRejectOrder, !isZczyOrder);
                    // Accepting goes through goToDetail with "receiptOrder". That call shows a
                    // reminder dialog before the detail screen, unless the online-payment branch
                    // is taken first.
                    holder.setOnClickListener(R.id.BtnReceiptOrder, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnReceiptOrder)) {
                            return;
                        }
                        currentDispatchData = dispatchData5;
                        goToDetail(item.getDispatchData(),"receiptOrder");
                    });
                    // Rejecting asks for confirmation first. The dialog then sends 2224 for
                    // currentDispatchData set here.
                    holder.setOnClickListener(R.id.BtnRejectOrder, v -> {
                        if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnRejectOrder)) {
                            return;
                        }
                        currentDispatchData = dispatchData5;
                        showNotifyRejectDialog();
                    });

                    break;
            }

        }
    }

    /**
     * Position 1 sends driver confirm state 2 for currentDispatchData. Position 0 only closes the
     * dialog.
     */
    private void showNotifyRejectDialog() {
        alertView = new AlertView("温馨提示","您是否确认拒绝本单运输?", null, new String[]{"取消","确定"}, null, mContext,
                AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(2224, 2);
                        break;

                }
            }
        });
        alertView.show();
    }

    /**
     * Opens SafetyTipActivity for a result with code. isHoDong picks the title and fills the cargo
     * tip address. isHandan builds the responsibility notice address with dispatch id, driver
     * name, phone, plate and date appended unencoded as query parameters. Whichever flag is false
     * leaves its address empty.
     */
    private void toSignSafetyTip(boolean isHoDong, boolean isHandan, boolean isSign, String dispatchId,
                                 String driverName,String driverTel,String plate,String nowDate,int code) {
        String title = "";
        String safeTipUrl = "";
        String safeHanDanTipUrl = "";
        if(isHoDong) {
            title = "货运安全提示";
            safeTipUrl = "https://www.freight-app.example/cargo/safety/tips.htm";
        }else {
            title = "安全责任告知书";
        }
        if(isHandan) {
            safeHanDanTipUrl = "https://www.freight-app.example/safety/responsibilityNotice.htm?dispatch_id=" + dispatchId;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_name=" + driverName;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_phone=" + driverTel;
            safeHanDanTipUrl = safeHanDanTipUrl + "&plate=" + plate;
            safeHanDanTipUrl = safeHanDanTipUrl + "&confirm_date=" + nowDate;
        }
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title",title);
        mIntent.putExtra("safeTipUrl",safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl",safeHanDanTipUrl);
        mIntent.putExtra("isNoBack",false);
        mIntent.putExtra("isSign",isSign);
        mIntent.putExtra("dispatchId",dispatchId);
        startActivityForResult(mIntent,code);
    }
    /**
     * Prefixes the stored policy path with Model.URL_BASE_IMAGE_PATH, converts it through
     * CommonUtils.getAssetPdfUrl, and shows it in WebViewActivity.
     */
    public void goToElectronicPolicy(String url) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        url = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + url);
        BLogUtils.e(TAG, "url=" + url);
        mIntent.putExtra("load_url", url);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }

    /**
     * Action sheet choosing loading or unloading place. Either choice stores the address in
     * mapAddress and geocodes it with 2206, and position -1 is handled as cancel.
     */
    private void btnNavigation(String finalStartAddress, String finalEndAddress) {
        mapAlertView = new AlertView("请选择导航的地点", null, "取消",
                null, new String[]{"装货地", "卸货地"}, mContext,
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
                        mapAddress = finalStartAddress;
                        doRequest(2206,mapAddress);
                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        mapAddress = finalEndAddress;
                        doRequest(2206,mapAddress);
                        break;
                    default:
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    // 油卡说明，按油卡状态显示不同内容
    private void showOliCardUseDialog(boolean none,int node, boolean hasOwner) {
        // Returns without showing anything while another alertView is still visible.
        if(null != alertView && alertView.isShowing()) {
            return;
        }
        // Nodes 0 to 6 index this array, and entries 0 and 5 are empty. Node 2, for example,
        // builds a tip saying the card is issued after loading. Out-of-range nodes give an empty
        // node name.
        String[] nodes = {"", "调度后", "装货后", "送达后",  "收货后", "","结算后"};
        String alertNode = "";
        if (node >= 0 && node <= 6) {
            alertNode = nodes[node];
        }
        String tipText = "";
        // When none is false, only the issue-node sentence is shown. Otherwise the text depends on
        // whether the car has a bound beneficiary.
        if (!none) {
            tipText = "本单将在" + alertNode + "发放油卡";
        }else {
            if(!hasOwner) {
                tipText = "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。";
            }else{
                tipText = "如何使用油卡?\n1、如果您是该车辆的车主，\n可以直接使用油卡，或者将油\n卡授权给您名下的司机使用；\n2、如果您是该车辆的司机，\n可以联系车主向您授权油卡使\n用。";
            }
        }
        alertView = new AlertView("温馨提示", "" + tipText, null,
                new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Confirm dialog for withdrawing an advance application. Position 1 sends 2223 for
     * currentDispatchData.
     */
    private void showRevokeAdvanceDialog() {
        if(null != alertView && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您确定要撤回此垫资申请吗？", null,
                new String[]{"取消", "确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Flag 1 blocks the action: it shows a toast and returns true, so callers return early.
     * goToDetail, tracking and unload all check it first.
     */
    private boolean isPrepaidCompany(int flag){
        if (flag == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        }
        return false;
    }
    /**
     * isSuccess true shows the review-in-progress notice with only a close button. False asks
     * whether to re-bind, and "yes" runs the same role check as the 16021 reply.
     */
    private void showOwnerConfirmDialog(boolean isSuccess,String plate) {
        if(null != alertView && alertView.isShowing()) {
            return;
        }
        if(isSuccess) {
            alertView = new AlertView("温馨提示", "您对该车辆的收益权正在审核\n中，请稍后查看结果", null,
                    new String[]{ "关闭"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
        else {
            alertView = new AlertView("温馨提示", "该车辆的收益人正在审核中，\n是否需要重新绑定收益人?", null,
                    new String[]{ "关闭","是"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            int userFlag = (int) SPUtils.get(mContext, "user_role_id", -1);
                            boolean isBigClient = false;
                            if(userFlag == 1 || userFlag == 2 || userFlag == 3) {
                                isBigClient = true;
                            }
                            if(isBigClient) {
                                showOwnerConfirmOneDialog(plate);
                            }else {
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
     * Asks whether the user is the real beneficiary. "No" leads to the info-only dialog, while
     * "yes" leads to the dialog that can open CarListActivity.
     */
    private void showOwnerConfirmOneDialog(String plate) {
        if(null != alertView && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您是否为该车辆的实际收益人?", null,
                new String[]{ "不是","是"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        showOwnerConfirmTwoDialog(false, plate);
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        showOwnerConfirmTwoDialog(true,plate);
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * inputBenefit true offers to open CarListActivity for plate. False shows a close-only notice.
     * Neither branch checks for an already visible alertView.
     */
    private void showOwnerConfirmTwoDialog(boolean inputBenefit,String plate) {
        // 提交信息，确定车辆的收益权
        if(inputBenefit) {
            String detailTip = mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", "" + detailTip, null,
                    new String[]{"暂不", "去升级收益权"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
        }
        else {
            String detailTip = mContext.getString(R.string.owner_confirm_tip_two);
            alertView = new AlertView("温馨提示", "" +detailTip, null,
                    new String[]{ "关闭"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Reads currentDispatchData, so it relies on the 2325 caller having set it.
     */
    private void toAdvanceFreightActivity() {
       mIntent = new Intent(mContext,AdvanceFreightActivity.class);
       mIntent.putExtra("dispatch_id",currentDispatchData.getId());
       startActivity(mIntent);
    }
    /**
     * Passes the valuation method and id of currentDispatchData, which the advance button set
     * before request 2214.
     */
    private void toAdvanceMoneyActivity() {
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * 查看详情
     *
     * @param dispatchData0
     * @param type
     */
    public void goToDetail(DispatchData dispatchData0,String type) {
        // Blocks prepaid-company dispatches and state 5 first. An online-payment dispatch then
        // goes to the pay-info request; every other dispatch opens DispatchDetailNewActivity, and
        // an accept tap sees a reminder dialog first.
        DispatchData dispatchData = dispatchData0;
        if (isPrepaidCompany(dispatchData.getIs_prepaid_company())) {
            return;
        }
        // 已作废
        if (dispatchData.getState() == 5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }
        int onlineTag = dispatchData.getShipping_if_invoice();
        int dispatchState = dispatchData.getPay_state();
        boolean onlinePayTag = dispatchState == 1;
        // Online payment means pay_state 1 with shipping_if_invoice not equal to 1. For example,
        // pay_state 1 with invoice 0 takes the payment path, while pay_state 1 with invoice 1
        // opens the detail screen.
        boolean onlinePay = onlinePayTag && onlineTag != 1;
        if (onlinePay) {
            dispatchId = "" + dispatchData.getId();
            currentDispatchData = dispatchData;
            doRequest(2226);
        }else {
            // Only the accept button passes "receiptOrder". The detail screen then opens after the
            // user acknowledges the reminder.
            if("receiptOrder".equals(type) ) {
                alertView = new AlertView("请确认接单信息", "请根据您的实际接单情况，\n按顺序选择单据进行接单操作", null,
                        null, new String[]{"我知道了"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        switch (position) {
                            case 0:
                                alertView.dismissImmediately();
                                mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                                mIntent.putExtra("dispatchData",dispatchData);
                                startActivity(mIntent);
                                break;
                        }
                    }
                });
                alertView.show();
            }else {
                mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                mIntent.putExtra("dispatchData",dispatchData);
                startActivity(mIntent);
            }

        }
    }

    /**
     * Single-button tip used for the "not yet paid" contact message.
     */
    public void showPayTip(String tip) {
        alertView = new AlertView("温馨提示", tip, null, null, new String[]{"我知道了"},
                mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Fetches payment records for the dispatch. The 2502 reply opens the first record's detail or
     * falls back on if_payment_code.
     */
    public void showPayDialog(String dispatch_id) {
        doRequest(2502, dispatch_id);
    }

    /**
     * Opens the chosen map app at mapLatLonPoint labelled with mapAddress. Both were set by the
     * geocode round trip that led here.
     */
    public void showMapDialog() {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消",
                null, new String[]{"高德地图", "百度地图"}, mContext,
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
                        MapUtil.invokingGD(mContext, mapLatLonPoint, mapAddress);
                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        MapUtil.invokingBD(mContext, mapLatLonPoint,mapAddress);
                        break;
                    default:
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * Starts the Umeng page timing under TAG; onPause ends it.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any progress dialog left open by a request whose reply has not yet arrived.
        disDialog();
    }

    /**
     * Each handled request code reloads the first page only when resultCode is 200. Other result
     * codes do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == TYPE_CHANGE_CAR_DRIVER && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
        else if(requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            offset = 0;
            doRequest(2201);
            // Re-sends the QR code request after the safety tip screen returns 200, using the
            // dispatch stored before it was opened.
            doRequest(1414, "" + currentDispatchData.getId());
        }
        else if(requestCode == 100 && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
    }

}
