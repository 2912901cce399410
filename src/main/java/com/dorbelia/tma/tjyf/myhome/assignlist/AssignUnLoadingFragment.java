/*
 * Shows one page of the dispatch list. It loads pages of assign records from a list endpoint and
 * flattens each record and its dispatches into typed rows for a multi-type RecyclerView adapter.
 * doRequest builds one request per request code, and httpCallBack routes each response by the same
 * code, so every network action has one branch in each switch. Filters are read from fields of the
 * host AssignActivity, and paging comes from offset and limit. The row being acted on is stored in
 * currentDispatchData or dispatchId before the request that reads it, and most successful actions
 * end by reloading the list from offset zero.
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

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class AssignUnLoadingFragment extends BaseFragment {
    /**
     * Shared by every navigation in this class; each launch overwrites it with a new Intent just
     * before startActivity, so it never carries extras between launches.
     */
    private Intent mIntent;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Used both as the log tag and as the page name passed to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = "AssignUnLoadingFragment";
    /**
     * These three views are filled by ButterKnife.bind in initViews, so they are null until
     * initViews has run and again after releaseOnDestroy unbinds them.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * Paging cursor for request 2201. It is set to 0 before a full reload and raised by limit
     * after each successful page. Load-more sends the current value unchanged.
     */
    private int offset = 0;
    /**
     * Page size sent as the limit parameter and added to offset after each page. With limit 10,
     * the pages requested are offset 0, 10, 20 and so on.
     */
    private int limit = 10;

    private Unbinder unbinder;
    /**
     * Throttle key passed to DataReqInterceptUtils for the list request, so that repeated reloads
     * from events, visibility changes and pull-to-refresh within one interval collapse into one
     * call.
     */
    private final int ASSIGN_SEARCH_INTERCEPT = 40002;

    /**
     * Request code for ZczyChangeCarDriverActivity. onActivityResult reloads the list when that
     * screen returns result code 200.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22222;
    /**
     * Request code for SafetyTipActivity when it is opened from the QR code button. On result 200,
     * onActivityResult reloads the list and then requests the QR code for currentDispatchData.
     */
    private final int REQ_SEE_ORCODE = 33335;

    /**
     * Multi-type adapter built over mList in initRecycleView; every list update in the 2201
     * handler goes through it.
     */
    private MultiRecycleAdapter mAdapter;

    /**
     * Backing list handed to the adapter's constructor. The 2201 handler clears it on a first page
     * (offset 0) and refills it from the converted rows.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<>();
    /**
     * The dispatch a pending action refers to. Click handlers assign it before calling requests
     * 2214, 2223, 2325 and 2226, or before opening the safety tip, and those requests and their
     * result handlers read its id, serial number or valuation method. It starts as an empty
     * DispatchData, so an action taken before any assignment sends that object's id.
     */
    private DispatchData currentDispatchData = new DispatchData();

    private Context mContext;
    /**
     * Dispatch id for the payment-info request 2226 and the pay-order update 2504. goToDetail sets
     * it before sending 2226.
     */
    private String dispatchId = "";
    /**
     * Payment mode from the last successful 2226 response. It is reset to 0 on each such response
     * and then read again by the 2502/2503 handler to pick a message when no payment record is
     * found.
     */
    private int if_payment_code = 0;
    /**
     * Contact name from the last 2226 response, shown in the "not yet paid, please contact" tip
     * when if_payment_code is 2.
     */
    private String payment_real_name = "";

    /**
     * Receives MessageEvent posts once onStart has registered this fragment. Types 301, 302 and
     * 600 each reset paging and reload the list; 600 is also posted by mHandler after a successful
     * payment. Any other type is ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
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
            default:
                break;
        }
    }

    /**
     * A tab switch that makes this page visible triggers a full reload. The mContext check skips
     * calls that arrive before initParameters has run, because doRequest needs a Context to read
     * preferences.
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
     * Registration is checked first because onStart can run many times while releaseOnDestroy
     * unregisters only once. The reload here covers returning to the page while it is already the
     * visible tab, where setUserVisibleHint does not fire again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(2201);
        }
    }

    /**
     * mContext is the host activity. disDialog later casts it to Activity, and request 2201 needs
     * that activity to be an AssignActivity.
     */
    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    /**
     * inject inflates the shared list layout; bind must follow it so recycler, swipeLayout and
     * gifView exist before initValues configures them.
     */
    @Override
    public void initViews() {
        View view = inject(R.layout.fragment_common_listview_layout);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    /**
     * Sets up a vertical list, an empty view, the adapter and the pull-to-refresh callbacks.
     * Pull-to-refresh restarts at offset 0, while load-more keeps the offset advanced by the last
     * successful page.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        //如果不知道展示内容的长度是否一致，就不要加setHasFixedSize(true)
        recycler.setHasFixedSize(true);
        // The adapter is created over mList before the empty view is attached, because
        // addEmptyView calls setEmptyView on mAdapter.
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        addEmptyView();

        recycler.setAdapter(mAdapter);

        // While a refresh or load-more runs, the list content does not take touches, so rows
        // cannot be tapped while mList is being replaced.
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
                // No offset reset here: the 2201 handler has already moved offset past the last
                // page, so this request asks for the next rows.
                doRequest(2201);
            }
        });
    }


    /**
     * The empty view is inflated with a null parent, so its size is set explicitly to fill the
     * list area; emptyTip is kept so its text can be changed later.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Undoes initViews and onStart. After unbind the bound views are null, which is why the
     * callbacks check swipeLayout before using it.
     */
    @Override
    public void releaseOnDestroy() {
        //解除绑定
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * Each request code adds token, deviceId and the three yywl_* fields, then its own parameters,
     * and posts a form whose response comes back to httpCallBack under the same code. The codes
     * that use args expect: 2207 a String id and an Integer type; 2502/2503 a business number;
     * 16021 a plate; 1414 and 1415 a String dispatch id; 2206 an address String. A code not listed
     * here does nothing. Some branches show the progress dialog and some do not.
     */
    @Override
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<File> files = new ArrayList<>();
        switch (requestCode) {
            case 2201:
                // The list loads only while this page is the visible tab, so hidden tabs of the
                // same activity do not fire requests.
                if (mContext == null || !getUserVisibleHint()) {
                    return;
                }
                // A repeat call inside the throttle interval is dropped without a dialog, and the
                // refresh spinner is finished.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // The progress dialog shown here is closed by disDialog in the 2201 success branch
                // or in onError.
                showDialog();
                // The token is read from shared preferences with an empty default, so a logged-out
                // user still sends the request, with an empty token.
                String token = (String) SPUtils.get(mContext, "token", "");
                String deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("sort", "sort_time");
                params.put("order", "desc");
                params.put("offset", offset);
                params.put("limit", limit);
                // dispatch_state 0 is sent on every list request from this page, so the server
                // returns one fixed state group of dispatches.
                params.put("dispatch_state", 0);
                // Reads filter state straight from the host activity, so the activity must be an
                // AssignActivity or the cast throws. stateOption 1 sends if_invoice "1", 2 sends
                // "0", and any other value sends no invoice filter.
                int statePosition = ((AssignActivity) getActivity()).stateOption;
                if (statePosition == 1) {
                    params.put("if_invoice", "1");
                } else if (statePosition == 2) {
                    params.put("if_invoice", "0");
                }
                // assignStateOption picks what the shared search field means: 0 searches by plate,
                // 1 by dispatch serial number, 2 by an add-time range read from two other fields.
                // Other values add no search parameter.
                int searchPostiton = ((AssignActivity) getActivity()).assignStateOption;
                if (searchPostiton == 0) {
                    params.put("plate", ((AssignActivity) getActivity()).plateSearch.getText().toString());
                } else if (searchPostiton == 1) {
                    params.put("dispatch_serial_number", ((AssignActivity) getActivity()).plateSearch.getText().toString());
                } else if (searchPostiton == 2) {
                    // Each date text is widened to a whole day: a From text X is sent as "X
                    // 00:00:00" and a To text Y as "Y 23:59:59". An empty text leaves that end of
                    // the range open.
                    String addTimeFrom = ((AssignActivity) getActivity()).addTimeFrom.getText().toString();
                    String addTimeTo = ((AssignActivity) getActivity()).addTimeTo.getText().toString();
                    if (!StringUtils.isEmpty(addTimeFrom)) {
                        params.put("start_add_time", addTimeFrom + " 00:00:00");
                    }
                    if (!StringUtils.isEmpty(addTimeTo)) {
                        params.put("end_add_time", addTimeTo + " 23:59:59");
                    }
                }
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The log copy is built from the same map just before sending, so what is logged
                // matches what is posted except for the token.
                String assignListJson = toLogJson(params);
                BLogUtils.e(TAG, "assignListJson=" + assignListJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/dispatch/listForApp.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Checks whether the selected dispatch may apply for an advance. The 2214 handler
            // opens the advance application screen on state 200, so currentDispatchData must be
            // set first, as the BtnAdvanceMoney click does.
            case 2214:
                if (DataReqInterceptUtils.isFastDoubleRequest(2214)) {
                    return;
                }
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("id", "" + currentDispatchData.getId());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String checkJson = toLogJson(params);
                BLogUtils.e(TAG, "checkRuleJson=" + checkJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/prepaid/checkRule.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Withdraws the advance application of currentDispatchData, sending both its id and
            // serial number. It is reached from the confirm button of showRevokeAdvanceDialog.
            case 2223:
                if (DataReqInterceptUtils.isFastDoubleRequest(2223)) {
                    return;
                }
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("id", "" + currentDispatchData.getId());
                params.put("serial_number", currentDispatchData.getSerial_number());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String revokeJson = toLogJson(params);
                BLogUtils.e(TAG, "revokeAdvanceJson=" + revokeJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/prepaid/withdraw.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Pins or unpins a dispatch in the list. args[1] is unboxed as an int, so the caller
            // must pass an Integer; the isTop click passes 1 to pin and 2 to unpin. No progress
            // dialog is shown for this request.
            case 2207:
                if (DataReqInterceptUtils.isFastDoubleRequest(2207)) {
                    return;
                }
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("id", (String) args[0]);
                params.put("type", (int) args[1]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String assignTopJson = toLogJson(params);
                BLogUtils.e(TAG, "assignTopJson=" + assignTopJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/dispatch/updateSortTime.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Fetches payment info for the dispatch chosen in goToDetail, using the dispatchId
            // field. It has no throttle check here, because goToDetail already throttles the tap
            // that leads to it.
            case 2226:
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("dispatch_id", "" + dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String payJson = toLogJson(params);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + payJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/dispatch/getDispatchPayInfo.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Two codes share one request: business_number is taken from args[0], and pay_status 0
            // is sent. Both are answered by the same branch of httpCallBack.
            case 2502:
            case 2503:
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("pay_status", 0);
                params.put("business_number", args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String payListJson = toLogJson(params);
                BLogUtils.e(TAG, "paymentRecordListJson=" + payListJson);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.logistics.example/api/pay/operation/carrierDispatchPayList.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;


            // Sends the dispatchId field; the 2504 handler reloads the list whatever state comes
            // back.
            case 2504:
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("dispatchId", dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String updateOrder = toLogJson(params);
                BLogUtils.e(TAG, "updatePayOrderJson=" + updateOrder);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.logistics.example/api/pay/operation/setUpdateTPayOrder.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Asks for advance-freight info for currentDispatchData. On state 200 the handler
            // opens AdvanceFreightActivity with that dispatch id.
            case 2325:
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("dispatch_id", "" + currentDispatchData.getId());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String applyPrepaidFreightInfoJson = toLogJson(params);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + applyPrepaidFreightInfoJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Checks the beneficiary status of args[0] as a plate. This throttle call passes an
            // explicit 1000 ms window; the 16021 handler picks one of the owner confirmation
            // dialogs from car_owner_type in the reply.
            case 16021:
                if (DataReqInterceptUtils.isFastDoubleRequest(16021, 1000L)) {
                    return;
                }
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("plate", "" + args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String carListJson = toLogJson(params);
                BLogUtils.e(TAG, "carListJson=" + carListJson);
                new OkHttpUtils().postFormContext("" + requestCode,
                        "https://www.logistics.example/api/spare/ifUsufructAudit.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Requests the QR code for the dispatch id in args[0]. The handler opens
            // ZczyQrCodeActivity on success and reloads the list in both outcomes.
            case 1414:
                if (DataReqInterceptUtils.isFastDoubleRequest(1414)) {
                    return;
                }
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("dispatch_id", (String) args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String zczyOrcodeJson = toLogJson(params);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + zczyOrcodeJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/zczy/qrCode.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Replaces the car and driver for the dispatch in args[0]. It is sent from the confirm
            // button of showReplaceCarTip.
            case 1415:
                if (DataReqInterceptUtils.isFastDoubleRequest(1415)) {
                    return;
                }
                showDialog();
                token = (String) SPUtils.get(mContext, "token", "");
                deviceid = CommonUtils.getUUID(mContext);
                params.put("token", token);
                params.put("deviceId", deviceid);
                params.put("dispatch_id", (String) args[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String zczyReplaceJson = toLogJson(params);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + zczyReplaceJson);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.logistics.example/api/zczy/replaceCarDriver.htm", params, files, requestCode, httpCallBack, mContext, getActivity());
                break;

            // Geocodes an address with the AMap REST geocode service through a GET call. The
            // caller must first store the same address in mapAddress, because the 2206 handler
            // opens showMapDialog, which reads mapAddress together with the coordinates parsed
            // from the reply.
            case 2206:
                BLogUtils.e(TAG, "sendCoordinate2206" + args[0]);
                new OkHttpUtils().getJson("" + requestCode, "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY&batch=true&address=" + (String) args[0], requestCode, httpCallBack);
                break;

            default:
                break;
        }

    }

    // 日志中不输出token
    private String toLogJson(Map<String, Object> params) {
        // The removal works on a copy, so the map that is actually posted still carries the token.
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }


    /**
     * Single callback shared by every request in this class; requestCode says which request a
     * response belongs to. Handlers parse a JSON body with an integer state where 200 means
     * success, and otherwise usually show the msg field. Parse failures are caught and only
     * logged, so a malformed reply leaves the screen unchanged apart from closing the dialog.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // Handles code 1202: a state-200 reply is stored through
                // UserLoginUtil.saveLoginInfo, a msg containing "TimeOut" shows a fixed
                // server-timeout toast, and any other msg is shown as it is.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject respObject = new JSONObject(response);
                        if (respObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else if (respObject.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else {
                            ToastUtils.show(mContext, respObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;

                // The dialog is closed and both spinners are finished before parsing, so they end
                // even if the body fails to parse.
                case 2201:
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + response.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject respObject = new JSONObject(response);
                        JSONObject dataObject = respObject.getJSONObject("datas");
                        int state = respObject.getInt("state");
                        int total = dataObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        // Three outcomes decided by total, offset and limit. With limit 10 and
                        // total 25: at offset 0, 25 > 10, so the first page replaces the list,
                        // load-more is enabled and offset becomes 10; at offset 10, 25 > 20, so
                        // rows are appended and offset becomes 20; at offset 20, 25 > 30 is false,
                        // so the last rows are appended, load-more ends and offset becomes 30.
                        if (state == 200) {
                            List<AssignData> orderList = new ArrayList<>();
                            // No rows on the server: the list is emptied so the empty view shows,
                            // and load-more is switched off in both the adapter and swipeLayout.
                            // The early return leaves offset unchanged.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                return;
                            } else if (total > offset + limit) {
                                // Only a first page (offset 0) clears mList; later pages keep the
                                // existing rows and are appended through addData.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                // rows is expected as a JSON array; a missing array throws and
                                // lands in the catch below, which only logs.
                                orderList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList((ArrayList<AssignData>) orderList));
                                    mAdapter.replaceData(convertToMultiDataList((ArrayList<AssignData>) orderList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList((ArrayList<AssignData>) orderList));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                // offset advances only after a page has been applied, so a failed
                                // request leaves the cursor where it was and the next load-more
                                // asks for the same page again.
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                orderList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), AssignData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList((ArrayList<AssignData>) orderList));
                                    mAdapter.replaceData(convertToMultiDataList((ArrayList<AssignData>) orderList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList((ArrayList<AssignData>) orderList));
                                }
                                // The last page, or the only one when total is at most limit (for
                                // example total 10 at offset 0, since 10 > 10 is false): rows are
                                // applied and both load-more switches are turned off.
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                offset = offset + limit;
                            }
                        } else {
                            // A non-200 state leaves the current rows and offset untouched and
                            // only shows the server message.
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignList exception=" + e.getMessage());
                    }
                    break;

                // Passing the advance rule check opens the advance application screen for
                // currentDispatchData; a failure only shows the message.
                case 2214:
                    BLogUtils.e(TAG, "checkRuleSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if (state == 200) {
                            toAdvanceMoneyActivity();
                        } else {
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                    }
                    break;

                // After a pin or unpin succeeds the list reloads from the top, because sort order
                // drives the list's position order.
                case 2207:
                    BLogUtils.e(TAG, "assignTopSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if (state == 200) {
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1000);
                        }
                    } catch (JSONException exception) {
                        BLogUtils.e(TAG, "assignTop exception=" + exception.getMessage());
                    }
                    break;

                // Decides how to continue with payment for the dispatch tapped in goToDetail.
                case 2226:
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if(state==200){
                            // Both fields are reset before reading obj, so values from an earlier
                            // dispatch do not carry over when obj or one of its keys is missing or
                            // null.
                            if_payment_code = 0;
                            payment_real_name = "";
                            if (respObject.has("obj") && !respObject.isNull("obj")) {
                                JSONObject otherObject = respObject.getJSONObject("obj");
                                if (otherObject.has("if_payment_code") && !otherObject.isNull("if_payment_code")) {
                                    if_payment_code = otherObject.getInt("if_payment_code");
                                }
                                if (otherObject.has("payment_real_name") && !otherObject.isNull("payment_real_name")) {
                                    payment_real_name = otherObject.getString("payment_real_name");
                                }
                            }

                            // if_payment_code 1 moves on to look up a payment record through
                            // showPayDialog (request 2502). 2 shows a tip naming payment_real_name
                            // as the contact. Any other value, including 0 when obj is missing,
                            // reports that no payment is needed.
                            if (if_payment_code == 1) {
                                showPayDialog(currentDispatchData.getId());
                            }else if(if_payment_code==2){
                                String msg = "该调度单尚未支付" + "\n" + "请联系：" + payment_real_name;
                                showPayTip(msg);
                            } else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                            }

                        }else{
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1500);
                        }
                    } catch (Exception exception) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + exception.getMessage());
                    }
                    break;

                // Payment record lookup. Neither branch closes a dialog because request 2502 does
                // not open one. When a record exists, its first row's id opens the payment detail
                // screen; otherwise the message is chosen from the if_payment_code kept from the
                // 2226 reply.
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + response.toString());

                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if (state == 200) {
                            JSONObject dataObject = respObject.getJSONObject("datas");
                            int total = dataObject.getInt("total");
                            if (total > 0) {
                                List<PaymentRecordData> orderList = new ArrayList<>();
                                orderList = JsonUtil.getListBean(dataObject.getJSONArray("rows").toString(), PaymentRecordData.class);
                                // Reached when total is positive but the parsed rows are empty.
                                // Code 2 shows the contact tip; codes 1 and others show the same
                                // no-payment-needed toast.
                                if (orderList == null || orderList.size() <= 0) {
                                    if (if_payment_code == 1) {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }else if(if_payment_code==2){
                                        String msg = "该调度单尚未支付" + "\n" + "请联系：" + payment_real_name;
                                        showPayTip(msg);
                                    } else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }
                                } else {
                                    // Only the first returned record is opened, passed as tpo_id.
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", "" + orderList.get(0).getId());
                                    startActivity(mIntent);
                                }

                            } else {
                                if (if_payment_code == 1) {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }else if(if_payment_code==2){
                                    String msg = "该调度单尚未支付" + "\n" + "请联系：" + payment_real_name;
                                    showPayTip(msg);
                                } else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }
                            }

                        } else {
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1000);
                        }
                    } catch (Exception exception) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + exception.getMessage());
                    }
                    break;

                // Result of updating the pay order. Both states reload the list from the top and
                // show the server message, so the two branches differ only in the state they
                // follow.
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if (state == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1500);
                        } else {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1500);
                        }
                    } catch (JSONException exception) {
                        BLogUtils.e(TAG, "aliPay exception=" + exception.getMessage());
                    }
                    break;


                // A withdrawn advance changes which footer buttons show, so the list is reloaded
                // only on success.
                case 2223:
                    BLogUtils.e(TAG, "revokeAdvanceSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1000);
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1000);
                        }
                    } catch (JSONException exception) {
                        BLogUtils.e(TAG, "revokeAdvance exception=" + exception.getMessage());
                    }
                    break;

                // On success the advance-freight screen opens for currentDispatchData; the reply's
                // datas is not read here.
                case 2325:
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if (state == 200) {
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }
                    break;

                // Maps the plate check to a dialog. car_owner_type 1 shows the "your claim is
                // under review" notice. 2 asks whether to rebind the beneficiary. 3 asks users
                // whose stored user_role_id is 1, 2 or 3 whether they are the beneficiary, and
                // shows the plain notice to everyone else. Other values show nothing.
                case 16021:
                    BLogUtils.e(TAG, "carListSuccess=" + response.toString());
                    disDialog();
                    try {
                        JSONObject respObject = new JSONObject(response);
                        int state = respObject.getInt("state");
                        if (state == 200) {
                            // user_role_id falls back to -1 when absent, which counts as roleFlag
                            // 0.
                            int userRole = (int) SPUtils.get(mContext, "user_role_id", -1);
                            int roleFlag = 0;
                            if (userRole == 1 || userRole == 2 || userRole == 3) {
                                roleFlag = 1;
                            } else {
                                roleFlag = 0;
                            }
                            JSONObject datasObject = respObject.getJSONObject("datas");
                            int car_owner_type = datasObject.getInt("car_owner_type");
                            String plate = datasObject.getString("plate");
                            if (car_owner_type == 1) {
                                showOwnerConfirmDialog(true, plate);
                            } else if (car_owner_type == 2) {
                                showOwnerConfirmDialog(false, plate);
                            } else if (car_owner_type == 3) {
                                if (roleFlag != 0) {
                                    showOwnerConfirmOneDialog(plate);
                                } else {
                                    showOwnerConfirmTwoDialog(false, plate);
                                }
                            }

                        } else {
                            ToastUtils.show(mContext, "" + respObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;

            // QR code result: a state-200 reply's datas is mapped to ZcOrCodeData and passed to
            // ZczyQrCodeActivity, and a failure shows the message in a dialog.
            case 1414:
                //用于手动人车替换二维码的使用
                disDialog();
                BLogUtils.e(TAG, "zczyOrCodeSuccess=" + response);
                try {
                    JSONObject result = new JSONObject(response);
                    int state = result.getInt("state");
                    if (state == 200) {
                        ZcOrCodeData codeData = new ZcOrCodeData();
                        codeData = JsonUtil.jsonToBean(result.getJSONObject("datas").toString(), ZcOrCodeData.class);
                        mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                        mIntent.putExtra("codeData", codeData);
                        startActivity(mIntent);
                    } else {
                        showMsgTip("" + result.getString("msg"));
                    }
                    // The reload runs after both outcomes, but only when the body parsed; a
                    // JSONException skips it.
                    offset = 0;
                    doRequest(2201);
                } catch (JSONException e) {
                    BLogUtils.e(TAG, "zczyOrCode exception=" + e.getMessage());
                }
                break;

            // Car and driver replacement result: success reloads and toasts the message, and
            // failure shows it in a dialog without reloading.
            case 1415:
                //用于手动人车替换
                disDialog();
                BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + response);
                try {
                    JSONObject respObject = new JSONObject(response);
                    int state = respObject.getInt("state");
                    if (state == 200) {
                        offset = 0;
                        doRequest(2201);
                        ToastUtils.show(mContext, "" + respObject.getString("msg"), 1500);
                    } else {
                        showMsgTip("" + respObject.getString("msg"));
                    }
                } catch (JSONException json) {
                    BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + json.getMessage());
                }

                break;

            // Geocode result: only the first entry of geocodes is used. An empty or missing array
            // throws JSONException, which is only printed, so no map dialog opens and no toast
            // appears.
            case 2206:
                BLogUtils.e(TAG, "getCoordinateJson=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray array = jsonObject.getJSONArray("geocodes");

                    JSONObject obj = array.getJSONObject(0);

                    // location comes as "longitude,latitude", so the parts are swapped for
                    // LatLonPoint(latitude, longitude): "120.1,30.2" becomes latitude 30.2,
                    // longitude 120.1. A value without a comma gives one part and shows the
                    // coordinate-failure toast.
                    String[] str = obj.getString("location").split(",");
                    if (str.length > 1) {
                        mapLatLonPoint = new LatLonPoint(Double.parseDouble(str[1]), Double.parseDouble(str[0]));
                        showMapDialog();
                    } else {
                        ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

                default:
                    break;
            }
        }

        // Every failed request finishes both spinners and closes the dialog, then hands the error,
        // together with this same callback, to UserLoginUtil.dealWithError.
        @Override
        public void onError(int requestCode, String errorMsg, int flag) {
            super.onError(requestCode, errorMsg, flag);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + flag);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorMsg, flag, httpCallBack);
        }

    };

    /**
     * One field shared by most alert dialogs here. Each click listener dismisses whatever dialog
     * the field holds at that moment, and several show methods refuse to open while it is showing.
     */
    AlertView alertView;

    /**
     * Confirmation for replacing car and driver. The second button sends request 1415 for
     * dispatch_id, and the first only closes the dialog.
     */
    private void showReplaceCarTip(String message, String dispatch_id) {
        alertView = new AlertView("温馨提示", "" + message, null, null, new String[]{"取消", "替换人车"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1415, "" + dispatch_id);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Single-button dialog for server messages and remarks. It reassigns the shared alertView
     * without checking whether another dialog is showing.
     */
    private void showMsgTip(String message) {
        alertView = new AlertView("温馨提示", "" + message, null, null, new String[]{"我知道了"}, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Opens the shared progress dialog for mContext with an empty message.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Skips dismissal when the host activity is already destroyed, which a late network callback
     * can reach. mContext must be an Activity for the cast, as initParameters provides.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }


    /**
     * Flattens records in order, so the row order follows the server's sort order.
     */
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> list) {
        ArrayList<MultiAssignItemData> multiList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            multiList.addAll(convertToMultiData(list.get(i)));
        }
        return multiList;
    }

    /**
     * Each record becomes one header row (type 0) followed by five rows per dispatch: title (1),
     * address (2), content (3), driver (4) and footer (5). A record with two dispatches gives 1 +
     * 2 × 5 = 11 rows. Every dispatch needs a non-empty dgList, since the address row takes its
     * first entry.
     */
    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData data) {
        ArrayList<MultiAssignItemData> multiData = new ArrayList<>();
        multiData.add(new MultiAssignItemData(0, data));
        List<DispatchData> disList = data.getDisList();
        for (int j = 0; j < disList.size(); j++) {
            multiData.add(new MultiAssignItemData(1, data, disList.get(j)));
            List<DispatchAddressData> dgList = disList.get(j).getDgList();
            multiData.add(new MultiAssignItemData(2, data, disList.get(j), dgList.get(0)));
            multiData.add(new MultiAssignItemData(3, data, disList.get(j)));
            multiData.add(new MultiAssignItemData(4, data, disList.get(j)));
            multiData.add(new MultiAssignItemData(5, data, disList.get(j)));
        }
        return multiData;
    }

    /**
     * Binds the six row types produced by convertToMultiData, each to its own layout. Because row
     * views are recycled, each case sets visibility and text for the views it controls on every
     * bind.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiAssignItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiAssignItemData> list) {
            super(list);
            addItemType(0, R.layout.item_assign_header_layout);
            addItemType(1, R.layout.item_assign_title_layout);
            addItemType(2, R.layout.item_assign_address_layout);
            addItemType(3, R.layout.item_assign_content_layout);
            addItemType(4, R.layout.item_assign_driver_layout);
            addItemType(5, R.layout.item_assign_footer_layout);
        }

        /**
         * helper.setGone(id, true) shows a view and false removes it from layout; the cases below
         * rely on that meaning.
         */
        @Override
        protected void convert(BaseViewHolder helper, final MultiAssignItemData item) {
            switch (helper.getItemViewType()) {
                // The header row shows only the record's serial number.
                case 0:
                    helper.setText(R.id.numberId, "" + item.getAssignData().getSerial_number());
                    break;
                // Content row: goods, weight or box type, and a tap target that opens the detail.
                case 3:
                    AssignData assignData0 = item.getAssignData();
                    DispatchData dispatchData0 = item.getDispatchData();

                    // Only the first goods name is shown: "a,b" displays as "a".
                    if (dispatchData0.getDgList().get(0).getGoods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + dispatchData0.getDgList().get(0).getGoods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + dispatchData0.getDgList().get(0).getGoods_name());
                    }
                    // source_type 4 shows the final address, with "-" when empty, plus a box-type
                    // line formed as "1" followed by meter_type, and hides the second figure.
                    // Other types show dispatch weight and loaded weight, each formatted by
                    // tonnageRetain with a ton unit.
                    if (dispatchData0.getSource_type() == 4) {
                        helper.setGone(R.id.final_address_layout, true);
                        String end_address = "-";
                        if (!StringUtils.isEmpty(dispatchData0.getEnd_total_address())) {
                            end_address = dispatchData0.getEnd_total_address();
                        }
                        helper.setText(R.id.final_address, "" + end_address);
                        helper.setGone(R.id.restLayout, false);
                        helper.setText(R.id.allTip, "箱型:");
                        helper.setText(R.id.all, "1" + dispatchData0.getMeter_type());
                    } else {
                        helper.setGone(R.id.final_address_layout, false);
                        helper.setGone(R.id.restLayout, true);
                        helper.setText(R.id.allTip, "调度吨数:");
                        helper.setText(R.id.all, "" + CommonUtils.tonnageRetain(dispatchData0.getDispatch_weight()) + "吨");
                        helper.setText(R.id.restTip, "装车吨数:");
                        helper.setText(R.id.rest, "" + CommonUtils.tonnageRetain(dispatchData0.getDispatched_weight()) + "吨");
                    }


                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    break;

                // Address row: both places are shortened to their area part, with map, detail and
                // navigation actions.
                case 2:
                    AssignData assignData2 = item.getAssignData();
                    DispatchData dispatchData2 = item.getDispatchData();
                    DispatchAddressData dispatchAddressData = item.getDispatchAddressData();
                    String start_total_address = dispatchAddressData.getStart_total_address();
                    // The detail address is cut off the end of the full address: if the full text
                    // is "RegionCityStreet 5" and the detail is "Street 5", only "RegionCity" is
                    // shown. A position of 0 (full text equals detail) or -1 (not found) keeps the
                    // full text.
                    int start_position = start_total_address.lastIndexOf(dispatchAddressData.getStart_address());
                    if (start_position > 0) {
                        start_total_address = dispatchAddressData.getStart_total_address().substring(0, start_position);
                    }
                    helper.setText(R.id.loading_address_area, start_total_address);

                    String end_total_address = dispatchAddressData.getEnd_total_address();
                    int end_position = end_total_address.lastIndexOf(dispatchAddressData.getEnd_address());
                    if (end_position > 0) {
                        end_total_address = dispatchAddressData.getEnd_total_address().substring(0, end_position);
                    }
                    helper.setText(R.id.destination_address_area, end_total_address);

                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(dispatchAddressData.getMileage()));

                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // The map links geocode the shortened area text, while btnNavigation below
                    // receives the full addresses. mapAddress is set before the request because
                    // the map dialog reads it after the reply.
                    String finalStartAddress = start_total_address;
                    helper.setOnClickListener(R.id.tv_to_map_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mapAddress = finalStartAddress;
                            doRequest(2206, finalStartAddress);
                        }
                    });

                    String finalEndAddress = end_total_address;
                    helper.setOnClickListener(R.id.tv_to_map_end, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mapAddress = finalEndAddress;
                            doRequest(2206, finalEndAddress);
                        }
                    });

                    // The navigation button is always shown; the throttle keyed on its view id
                    // drops repeated taps.
                    helper.setGone(R.id.btnNavigation, true);
                    helper.setOnClickListener(R.id.btnNavigation, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNavigation)) {
                                return;
                            }
                            btnNavigation(dispatchAddressData.getStart_total_address(), dispatchAddressData.getEnd_total_address());
                        }
                    });
                    break;

                // Title row of one dispatch: insurance badge, synchronisation details, advance
                // badge, release type and a state badge.
                case 1:
                    AssignData assignData3 = item.getAssignData();
                    DispatchData dispatchData3 = item.getDispatchData();

                    // The insurance image shows only when if_effect_insurance is 1; tapping it
                    // opens the policy PDF, or toasts when no policy path exists.
                    helper.setGone(R.id.insuranceImage, dispatchData3.getIf_effect_insurance() == 1);
                    helper.setOnClickListener(R.id.insuranceImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.insuranceImage)) {
                                return;
                            }
                            if (!StringUtils.isEmpty(dispatchData3.getIns_file_epolicy_path())) {
                                goToElectronicPolicy(dispatchData3.getIns_file_epolicy_path());
                            } else {
                                ToastUtils.show(mContext, "暂时无法查看", 1500);
                            }
                        }
                    });

                    // The zczy block is shown only when is_zczy_order is 1. The label
                    // distinguishes zczy_state -1 without remarks ("not synced") from -1 with
                    // remarks ("sync failed"); any other state shows the order id, or "-" when
                    // empty.
                    boolean zczySame = dispatchData3.getIs_zczy_order() == 1;
                    helper.setGone(R.id.zczyLayout, zczySame);
                    String zczy_order_id = "";
                    if (dispatchData3.getZczy_state() == -1) {
                        if (StringUtils.isEmpty(dispatchData3.getZczy_remarks())) {
                            zczy_order_id = "未同步";
                        } else {
                            zczy_order_id = "同步失败";
                        }
                    } else {
                        if (StringUtils.isEmpty(dispatchData3.getZczy_order_id())) {
                            zczy_order_id = "-";
                        } else {
                            zczy_order_id = dispatchData3.getZczy_order_id();
                        }
                    }
                    helper.setText(R.id.zczy_order_id, zczy_order_id);
                    // The remarks link appears only when there is no order id but remarks exist,
                    // and tapping it shows the remarks in a dialog.
                    helper.setGone(R.id.zczyRemarks, StringUtils.isEmpty(dispatchData3.getZczy_order_id()) && !StringUtils.isEmpty(dispatchData3.getZczy_remarks()));
                    helper.setOnClickListener(R.id.zczyRemarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyRemarks)) {
                                return;
                            }
                            showMsgTip(dispatchData3.getZczy_remarks());
                        }
                    });

                    int zczyState = dispatchData3.getZczy_state();
                    /*
                    -1-未同步,0-未摘单，1-已摘单，2-已发货，3-已收货，4-已支付，5-已作废
                    * */
                    String[] zczy_status = {"未摘单", "已摘单", "已发货", "已收货", "已支付", "已作废"};
                    // States 0 to 5 index the label array (for example 2 gives "已发货"); -1 and any
                    // out-of-range value show "-". State 5 uses grey text and every other value
                    // red.
                    String zczyStatesPer = "-";
                    if (zczyState >= 0 && zczyState <= 5) {
                        zczyStatesPer = zczy_status[zczyState];
                    }
                    TextView textViewZczyState = (TextView) helper.getView(R.id.zczyState);
                    textViewZczyState.setText(zczyStatesPer);
                    if (zczyState == 5) {
                        textViewZczyState.setTextColor(mContext.getResources().getColor(R.color.word_black_99));
                    } else {
                        textViewZczyState.setTextColor(mContext.getResources().getColor(R.color.word_red_e16366));
                    }


                    // The error marker opens the car and driver change screen; its result returns
                    // through onActivityResult under TYPE_CHANGE_CAR_DRIVER.
                    helper.setGone(R.id.zczyStateError, dispatchData3.getZczy_replace_state() == 1);

                    // state is the dispatch state, used below for the QR button, the badge text
                    // and its hiding rule; user_id is the logged-in user from preferences.
                    int state = dispatchData3.getState();
                    String user_id = (String) SPUtils.get(mContext, "user_id", "");
                    String driver_user_id = dispatchData3.getDriver_user_id();

                    // The QR button shows for zczy states 0 and -1 unless the dispatch is voided
                    // (state 5). The receipt check label is filled only at zczy state 3, and
                    // indexes 0 to 2 map to their labels while others show "-".
                    helper.setGone(R.id.btnQrCode, (zczyState == 0 || zczyState == -1) && !(state == 5));
                    int zczyReceiptCheckState = dispatchData3.getZczy_receipt_check_state();
                    String[] zczyReceiptCheckStates = {"未审核", "异常", "审核通过"};
                    String zczyReceiptCheckStatesPer = "-";
                    if (zczyReceiptCheckState >= 0 && zczyReceiptCheckState <= 2) {
                        zczyReceiptCheckStatesPer = zczyReceiptCheckStates[zczyReceiptCheckState];
                    }
                    helper.setText(R.id.zczy_receipt_check_state, zczyState == 3 ? zczyReceiptCheckStatesPer : "-");
                    helper.setGone(R.id.zczy_receipt_check_remarks, !StringUtils.isEmpty(dispatchData3.getZczy_receipt_check_remarks()));
                    helper.setOnClickListener(R.id.btnQrCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnQrCode)) {
                                return;
                            }
                            int freightSafetyNotice = dispatchData3.getFreight_safety_notice();
                            int handanSafetyResponsilityState = dispatchData3.getHandan_safety_responsibility_state();
                            // When the logged-in user is this dispatch's driver and a safety
                            // notice is pending, the safety tip must be signed first.
                            // currentDispatchData is stored so onActivityResult can request the QR
                            // code for this dispatch after a result of 200. Anyone else gets the
                            // QR code request directly.
                            if (driver_user_id.equals(user_id) && (freightSafetyNotice == 1 || handanSafetyResponsilityState == 1)) {
                                currentDispatchData = dispatchData3;
                                String currentTime = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
                                toSignSafetyTip(freightSafetyNotice == 1, handanSafetyResponsilityState == 1, true, dispatchData3.getId(), dispatchData3.getDriver_name(), dispatchData3.getDriver_phone(), dispatchData3.getPlate(),
                                        currentTime, REQ_SEE_ORCODE);
                            } else {
                                doRequest(1414, "" + dispatchData3.getId());
                            }
                        }
                    });

                    helper.setOnClickListener(R.id.zczyStateError, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyStateError)) {
                                return;
                            }
                            mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                            mIntent.putExtra("plate", dispatchData3.getZczy_plate());
                            mIntent.putExtra("driver_name", dispatchData3.getZczy_driver_name());
                            mIntent.putExtra("driver_phone", dispatchData3.getZczy_driver_phone());
                            mIntent.putExtra("dispatch_id", dispatchData3.getId());
                            startActivityForResult(mIntent, TYPE_CHANGE_CAR_DRIVER);
                        }
                    });

                    helper.setOnClickListener(R.id.zczy_receipt_check_remarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczy_receipt_check_remarks)) {
                                return;
                            }
                            showMsgTip(dispatchData3.getZczy_receipt_check_remarks());
                        }
                    });

                    // The advance badge shows for if_prepaid 2, 3 or 4 once the state is at least
                    // 2 and not voided; each value picks its icon. Example: state 3 with
                    // if_prepaid 3 shows the in-progress icon, while state 0 hides it.
                    int if_prepaid = dispatchData3.getIf_prepaid();
                    int dispatchState = dispatchData3.getState();
                    helper.setGone(R.id.canAdvance, (if_prepaid == 2 || if_prepaid == 3 || if_prepaid == 4) && (dispatchState >= 2 && dispatchState != 5));
                    if(if_prepaid==2){
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_can);
                    }else if(if_prepaid==3){
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    }else if(if_prepaid==4){
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }

                    // A replenishment dispatch (if_supplement 1) has a marker appended to its
                    // serial number; others show the bare serial number.
                    String dispatch_publish_state = "";
                    if (dispatchData3.getIf_supplement() == 1) {
                        dispatch_publish_state = "(补货)";
                    } else {
                        dispatch_publish_state = "";
                    }
                    helper.setText(R.id.dispatch_numberId, dispatchData3.getSerial_number() + dispatch_publish_state);
                    helper.setGone(R.id.billType, dispatchData3.getShipping_if_invoice() == 1);
                    helper.setGone(R.id.locking, dispatchData3.getLocking() == 1);

                    helper.setOnClickListener(R.id.item_assign_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    // The badge is hidden for zczy orders that are paid on the zczy side (zczy
                    // state 4) or locally (state 11).
                    if (zczySame && (zczyState == 4 || state == 11)) {
                        helper.setGone(R.id.state, false);
                    } else {
                        helper.setGone(R.id.state, true);
                    }

                    // Release types 0 to 6 map to a one-character label; a value outside that
                    // range leaves the label view as it was.
                    int robTransporState = dispatchData3.getShipping_release_type();
                    String[] releaseTypes = {"报", "抢", "排", "定", "标", "意", "留"};
                    if (robTransporState >= 0 && robTransporState <= 6) {
                        helper.setGone(R.id.robType, true);
                        helper.setText(R.id.robType, releaseTypes[robTransporState]);
                    }
                    // 调度单状态：-1.预调度 0.已调度 2.已装货 3.已送达 4.已收货 5.已作废 10.待支付 11.已支付 20.待提现 21.已提现

                    switch (state) {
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

                        default:
                            break;
                    }

                    // Only state 0 is refined by driver confirmation: 1 shows "waiting for the
                    // driver to accept" and 2 shows "driver refused". The grey style for refusal
                    // below applies whatever the state is.
                    int driver_confirm_state = dispatchData3.getDriver_confirm_state();
                    if (dispatchData3.getState() == 0) {
                        if (driver_confirm_state == 1) {
                            helper.setText(R.id.state, "司机待接单");
                        } else if (driver_confirm_state == 2) {
                            helper.setText(R.id.state, "司机拒绝接单");
                        }
                    }
                    if (driver_confirm_state == 2) {
                        helper.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        helper.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }
                    break;

                // Footer row: action buttons. Visibility here uses three different state fields:
                // dispatch_state for the advance-money button, state for the advance buttons, and
                // if_prepaid.
                case 5:
                    AssignData assignData5 = item.getAssignData();
                    DispatchData dispatchData5 = item.getDispatchData();
                    helper.setText(R.id.time_tip, "最晚到厂时间:");
                    helper.setText(R.id.time, "" + dispatchData5.getShipping_arrive_time());
                    // This row's time label and tracking button are hidden; the driver row (type
                    // 4) shows its own time and tracking button.
                    helper.setGone(R.id.time_tip, false);
                    helper.setGone(R.id.time, false);

                    helper.setGone(R.id.BtnTracking, false);


                    int state5 = dispatchData5.getDispatch_state();
                    int if_invoice5 = dispatchData5.getShipping_if_invoice();
                    int isPut5 = dispatchData5.getShipping_release_type();

                    // The advance-money button needs all of the following: oob_state not 2, the
                    // applyPrepaid permission, no existing advance record, an invoiced shipping
                    // (1), dispatch_state 3 or 4, and release type not 4.
                    boolean hasAuthority = CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid");
                    helper.setGone(R.id.BtnAdvanceMoney, (!(dispatchData5.getOob_state() == 2) && (hasAuthority)
                            && (StringUtils.isEmpty(dispatchData5.getAdvance_record_id())) && (if_invoice5 == 1) && (state5 == 3 || state5 == 4) && !(isPut5 == 4)));

                    // The unload instruction button shows when the first goods entry has an
                    // unloading info id or a positive transport requirement id.
                    String unload_info_id = dispatchData5.getDgList().get(0).getUnloading_info_id();
                    int trasport_require_id = dispatchData5.getDgList().get(0).getTrasport_require_id();
                    helper.setGone(R.id.BtnUnLoad, !(StringUtils.isEmpty(unload_info_id)) || (trasport_require_id > 0));

                    // The pin button is always visible; its label depends on sort_type, where 1
                    // means pinned.
                    helper.setGone(R.id.isTop, true);
                    helper.setText(R.id.isTop, dispatchData5.getSort_type() == 1 ? "取消置顶" : "置顶");//sort_type 1.置顶

                    // Copied into locals so the click listeners below keep the values of the row
                    // as it was when bound.
                    int sort_type = dispatchData5.getSort_type();
                    String dispatch_id = dispatchData5.getId();

                    helper.setOnClickListener(R.id.BtnUnLoad, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(ButtonUtils.isFastDoubleClick(R.id.BtnUnLoad)){
                                return;
                            }

                            // Dispatches flagged is_prepaid_company 1 only allow advance actions,
                            // so this and the tracking action stop after the toast.
                            if (isPrepaidCompany(dispatchData5.getIs_prepaid_company())) {
                                return;
                            }

                            mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("shipping_id", "" + item.getDispatchData().getShipping_id());
                            startActivity(mIntent);
                        }
                    });

                    helper.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(ButtonUtils.isFastDoubleClick(R.id.BtnTracking)){
                                return;
                            }

                            if (isPrepaidCompany(dispatchData5.getIs_prepaid_company())) {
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

                    // The state text is written and then hidden together with operateBtn, so in
                    // this row it stays invisible.
                    switch (dispatchData5.getState()) {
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
                        default:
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

                    helper.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles the pin state: a pinned row (sort_type 1) sends type 2 and
                            // any other row sends type 1, through request 2207.
                            int type = 2;
                            if (sort_type == 1) {
                                type = 2;
                            } else {
                                type = 1;
                            }
                            doRequest(2207, dispatch_id, type);
                        }
                    });

                    // Stores the row before the rule check because the 2214 handler reads
                    // currentDispatchData when it opens the application screen.
                    helper.setOnClickListener(R.id.BtnAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            currentDispatchData = dispatchData5;
                            doRequest(2214);
                        }
                    });

                    // The withdraw button needs the withdraw permission and an existing advance
                    // record, the opposite of the empty-record condition on the advance-money
                    // button.
                    helper.setGone(R.id.BtnRevokeAdvanceMoney, CommonUtils.hasAuthority(mContext, "/oms/prepaid/withdraw") && (!StringUtils.isEmpty(dispatchData5.getAdvance_record_id())));
                    helper.setOnClickListener(R.id.BtnRevokeAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnRevokeAdvanceMoney)) {
                                return;
                            }
                            currentDispatchData = dispatchData5;
                            showRevokeAdvanceDialog();
                        }
                    });

                    // The advance button shows only for if_prepaid 2 once the state is at least 2
                    // and not voided; the detail button shows for 3 or 4.
                    int if_prepaid_f = dispatchData5.getIf_prepaid();
                    int state_f = dispatchData5.getState();
                    helper.setGone(R.id.BtnAdvance, if_prepaid_f == 2 && (state_f >= 2 && state_f != 5));
                    helper.setOnClickListener(R.id.BtnAdvance, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvance)) {
                                return;
                            }

                            currentDispatchData = dispatchData5;
                            doRequest(2325);
                        }
                    });

                    helper.setGone(R.id.BtnAdvanceDetail, if_prepaid_f == 3 || if_prepaid_f == 4);
                    helper.setOnClickListener(R.id.BtnAdvanceDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvanceDetail)) {
                                return;
                            }
                            currentDispatchData = dispatchData5;
                            mIntent = new Intent(mContext, AdvanceScheduleActivity.class);
                            mIntent.putExtra("dispatchId", dispatchData5.getId());
                            // Opened through mContext rather than the fragment, so this launch
                            // gets no result back.
                            mContext.startActivity(mIntent);
                        }
                    });
                    break;

                // Driver row: owner, oil card details, driver, plate, dispatch time and tracking.
                case 4:
                    AssignData assignData4 = item.getAssignData();
                    DispatchData dispatchData4 = item.getDispatchData();

                    // An owner without a name shows a "none" placeholder instead of the name and
                    // phone.
                    helper.setGone(R.id.owner_layout, true);
                    if (!StringUtils.isEmpty(dispatchData4.getOwner_name())) {
                        helper.setText(R.id.owner, dispatchData4.getOwner_name() + "(" + dispatchData4.getOwner_phone() + ")");
                    } else {
                        helper.setText(R.id.owner, "暂无");
                    }

                    // The oil card block appears only when the oil amount is positive. Card state
                    // 2 shows only the second tip. Otherwise the usage tip shows when an owner is
                    // bound and the unbound-beneficiary tip when none is.
                    helper.setGone(R.id.oliCardLayout, dispatchData4.getOil_card_money() > 0);
                    helper.setText(R.id.oliTip, "(含)油费：" + dispatchData4.getOil_card_money() + "元");
                    if (dispatchData4.getOil_card_state() == 2) {
                        helper.setGone(R.id.oliCardUseTipTwo, true);
                        helper.setGone(R.id.oliCardUseTip, false);
                        helper.setGone(R.id.unBindBenefitTip, false);
                    } else {
                        helper.setGone(R.id.oliCardUseTipTwo, false);
                        helper.setGone(R.id.oliCardUseTip, !StringUtils.isEmpty(dispatchData4.getOil_card_owner()));
                        helper.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispatchData4.getOil_card_owner()));
                    }
                    helper.setBackgroundRes(R.id.oliCardLayout, dispatchData4.getState() == 5 ? R.drawable.circlecorner_oli_bg_no : R.drawable.circlecorner_oli_bg_yes);
                    // Tapping the card explains it: isUse is true for card state 1, and the owner
                    // flag selects the bound or unbound text in showOliCardUseDialog.
                    helper.setOnClickListener(R.id.oliCardLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliCardLayout)) {
                                return;
                            }
                            showOliCardUseDialog(dispatchData4.getOil_card_state() == 1, dispatchData4.getOil_effective_node(), !StringUtils.isEmpty(dispatchData4.getOil_card_owner()));

                        }
                    });

                    helper.setText(R.id.driver, dispatchData4.getDriver_name() + "(" + dispatchData4.getDriver_phone() + ")");
                    helper.setText(R.id.plate, dispatchData4.getPlate());

                    String addTime = dispatchData4.getAdd_time();
                    helper.setText(R.id.time_tip, "调度时间：");
                    helper.setText(R.id.time, addTime);
                    helper.setGone(R.id.time_tip, true);
                    helper.setGone(R.id.time, true);

                    // The unpaid tip shows when oob_state is 1.
                    helper.setGone(R.id.unpay_tip, dispatchData4.getOob_state() == 1);

                    helper.setOnClickListener(R.id.root_driver, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    // The lock icon shows when the beneficiary plate equals the dispatch plate. A
                    // null beneficiary plate hides it.
                    helper.setGone(R.id.iv_lock, item.getDispatchData().getBeneficiary_plate() != null && (item.getDispatchData().getBeneficiary_plate()).equals(item.getDispatchData().getPlate()));

                    // Tracking is shown in this row and hidden in the footer row. It carries the
                    // plate, times, invoice flag and the first goods entry's area ids to the
                    // tracking screen.
                    helper.setGone(R.id.BtnTracking, true);
                    helper.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnTracking)) {
                                return;
                            }
                            if (isPrepaidCompany(dispatchData4.getIs_prepaid_company())) {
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
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Chooses the title and tip URL from the freight flag; without it, the responsibility title is
     * used with an empty tip URL. The second URL appends dispatch_id, driver_name, driver_phone,
     * plate and confirm_date as raw query text. The activity is started for result with
     * requestCode, so a caller passing REQ_SEE_ORCODE gets the QR follow-up in onActivityResult.
     */
    private void toSignSafetyTip(boolean showFreightSafetyProtrol, boolean showHanDanProtrol, boolean isNeedQrCode, String dispatch_id, String driver_name, String driver_phone, String plate, String curMonth, int requestCode) {
        String title;
        String safeTipUrl;
        if (showFreightSafetyProtrol) {
            title = "货运安全提示";
            safeTipUrl = "https://www.logistics.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
            safeTipUrl = "";
        }

        // Stays empty when the second notice is not needed, so the tip screen receives an empty
        // string rather than no extra.
        String safeHanDanTipUrl = "";
        if (showHanDanProtrol) {
            safeHanDanTipUrl = "https://www.logistics.example/safety/responsibilityNotice.htm" + "?dispatch_id=" + dispatch_id;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_name=" + driver_name;
            safeHanDanTipUrl = safeHanDanTipUrl + "&driver_phone=" + driver_phone;
            safeHanDanTipUrl = safeHanDanTipUrl + "&plate=" + plate;
            safeHanDanTipUrl = safeHanDanTipUrl + "&confirm_date=" + curMonth;
        }
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isNeedQrCode);
        mIntent.putExtra("dispatchId", dispatch_id);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * The policy path is relative: it is prefixed with Model.URL_BASE_IMAGE_PATH and passed
     * through getAssetPdfUrl before opening in WebViewActivity.
     */
    public void goToElectronicPolicy(String electronicPolicyPath) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String electronicPolicyUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + electronicPolicyPath);

        BLogUtils.e(TAG, "url=" + electronicPolicyUrl);
        mIntent.putExtra("load_url", electronicPolicyUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }

    /**
     * Map state shared between the geocode request and showMapDialog. mapAddress is written by the
     * click that starts request 2206, and mapLatLonPoint by its reply, so both match the same
     * address when the dialog opens.
     */
    AlertView mapAlertView;
    private String mapAddress = "";
    private LatLonPoint mapLatLonPoint;

    /**
     * Action sheet with a cancel entry: position 0 hands the point and address to
     * MapUtil.invokingGD, position 1 to MapUtil.invokingBD, and cancel only closes the sheet.
     */
    public void showMapDialog() {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null, new String[]{"高德地图", "百度地图"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "" + "position=" + position);
                if (position != AlertView.CANCELPOSITION) {
                    switch (position) {
                        case 0:
                            mapAlertView.dismissImmediately();
                            MapUtil.invokingGD(mContext, mapLatLonPoint, mapAddress);
                            break;
                        case 1:
                            mapAlertView.dismissImmediately();
                            MapUtil.invokingBD(mContext,mapLatLonPoint,mapAddress);
                            break;
                        default:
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
     * Result code 200 is the success signal these screens return. Change car or driver and request
     * code 100 only reload the list. The safety tip also requests the QR code for the dispatch
     * saved before it opened.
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
            doRequest(1414, "" + currentDispatchData.getId());
        }

        if (requestCode == 100 && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
    }


    /**
     * Lets the user pick the loading or the unloading place, stores it in mapAddress and geocodes
     * it. These are the full addresses, unlike the shortened ones used by the row's map links.
     */
    private void btnNavigation(String from, String to) {
        final String finalStartAddress = from;
        final String finalEndAddress = to;
        mapAlertView = new AlertView("请选择导航的地点", null, "取消", null, new String[]{"装货地", "卸货地"}, mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "" + "position=" + position);
                if (position != AlertView.CANCELPOSITION) {
                    switch (position) {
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
                        default:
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
     * Does nothing while another shared dialog is showing. Effective nodes 1 to 4 and 6 name the
     * stage at which the card is issued; 0, 5 and values outside 0 to 6 leave the stage empty.
     */
    private void showOliCardUseDialog(boolean isUse, int oil_effective_node, boolean isOlinoBind) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }

        String effective_process = "";
        String[] chooseString = {"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};

        if (oil_effective_node < 0 || oil_effective_node > 6) {
            effective_process = "";
        } else if(oil_effective_node==0){
            effective_process = "";
        }else{
            effective_process = chooseString[oil_effective_node];
        }

        // A card in use (state 1) ignores the stage and shows usage help when an owner is bound,
        // or beneficiary-binding help when none is. Otherwise the stage fills the sentence: node 2
        // gives "本单将在装货后发放油卡".
        if (isUse) {
            if(isOlinoBind){
                effective_process = "如何使用油卡?\n1、如果您是该车辆的车主，\n可以直接使用油卡，或者将油\n卡授权给您名下的司机使用；\n2、如果您是该车辆的司机，\n可以联系车主向您授权油卡使\n用。";
            }else{
                effective_process = "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。";
            }

        } else {
            effective_process = "本单将在" + effective_process + "发放油卡";
        }

        alertView = new AlertView("温馨提示", "" + effective_process, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Guarded against opening over another shared dialog. Confirming sends request 2223 for the
     * currentDispatchData stored by the withdraw button.
     */
    private void showRevokeAdvanceDialog() {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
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
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }


    /**
     * Shared entry from every row's tap target. It uses R.id.BtnAdvanceMoney as its throttle key,
     * the same key the advance-money button passes.
     */
    public void goToDetail(DispatchData bindData) {
        if(ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)){
            return;
        }

        // Voided dispatches (state 5) cannot be opened, only toasted.
        if (bindData.getState() == 5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }

        int shipping_if_invoice = bindData.getShipping_if_invoice();
        // A dispatch with pay_state 1 on a non-invoiced shipping first goes through the payment
        // info request 2226, which needs both dispatchId and currentDispatchData. Every other
        // dispatch opens the detail screen with the whole DispatchData as an extra.
        boolean oob_state2 = bindData.getPay_state() == 1;

        if (oob_state2 && (shipping_if_invoice != 1)) {
            dispatchId = "" + bindData.getId();
            currentDispatchData = bindData;
            doRequest(2226);
        } else {
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData", bindData);
            startActivity(mIntent);
        }
    }

    private void toAdvanceFreightActivity() {
        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Reads currentDispatchData, set by the advance-money click before request 2214 succeeded.
     */
    private void toAdvanceMoneyActivity() {
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Asks whether the user is the vehicle's real beneficiary: "yes" leads to the upgrade offer
     * and "no" to the plain notice, both through showOwnerConfirmTwoDialog.
     */
    private void showOwnerConfirmOneDialog(String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }

        alertView = new AlertView("温馨提示", "您是否为该车辆的实际收益人?", null, new String[]{"不是", "是"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }


    /**
     * Not guarded by isShowing, because its callers dismiss the previous dialog first or check it
     * themselves. With isconfirm the second button opens CarListActivity for the plate; without
     * it, the dialog only closes.
     */
    private void showOwnerConfirmTwoDialog(boolean isconfirm, String plate) {
        if (isconfirm) {
            String tipInfo = mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", "" + tipInfo, null, new String[]{"暂不", "去升级收益权"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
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
                        default:
                            break;
                    }
                }
            });
            alertView.show();
        } else {
            String tipInfo = mContext.getString(R.string.owner_confirm_tip_two);
            alertView = new AlertView("温馨提示", "" + tipInfo, null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        default:
                            break;
                    }
                }
            });
            alertView.show();
        }

    }

    /**
     * isReview true shows a read-only "under review" notice. Otherwise the user may choose to
     * rebind, and the same role rule as the 16021 handler picks the next dialog.
     */
    private void showOwnerConfirmDialog(boolean isReview, String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }

        if (isReview) {
            alertView = new AlertView("温馨提示", "您对该车辆的收益权正在审核\n中，请稍后查看结果", null, new String[]{"关闭"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        default:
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
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            int userRole = (int) SPUtils.get(mContext, "user_role_id", -1);
                            int roleFlag = 0;
                            if (userRole == 1 || userRole == 2 || userRole == 3) {
                                roleFlag = 1;
                            } else {
                                roleFlag = 0;
                            }
                            if (roleFlag != 0) {
                                showOwnerConfirmOneDialog(plate);
                            } else {
                                showOwnerConfirmTwoDialog(false, plate);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            alertView.show();
        }

    }


    /**
     * Returns true, after a toast, for dispatches flagged 1. Callers stop their action on true.
     */
    private boolean isPrepaidCompany(int isPrepaid) {
        if (isPrepaid == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        }
        return false;

    }

    //支付宝支付结果处理
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled. Its obj must be a Map of String to String for PayResult.
            // Status "9000" posts MessageEvent 600, which onEvent turns into a list reload; "8000"
            // and all other statuses only toast.
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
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
                    break;
            }
        }
    };


    /**
     * Single-button tip used for the payment contact message; like showMsgTip, it replaces the
     * shared alertView without a showing check.
     */
    public void showPayTip(String tipMsg) {
        alertView = new AlertView("温馨提示", tipMsg, null, null, new String[]{"我知道了"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    /**
     * Starts the payment record lookup through request 2502, with tpId as business_number.
     */
    public void showPayDialog(String tpId) {
        doRequest(2502, tpId);
    }

    /**
     * Paired with onPause so MobclickAgent records this page's visible span under TAG.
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
        // Closes any progress dialog so it does not stay on screen while the page is paused.
        disDialog();
    }
}
