/*
 * Shows one page at a time of dispatch orders that are not yet arrived, filtered by the host
 * activity's search fields, and turns each returned group into six kinds of rows for a multi-type
 * RecyclerView whose buttons start the per-order actions. Every server call goes through doRequest
 * under an integer request code, and every response returns to the single httpCallBack, which
 * switches on that same code, so a request and its handler must always use matching numbers.
 * Paging lives in offset and limit: the list response advances offset, and most action responses
 * reset it to 0 and reload the first page. Shared fields such as currentDispatchData, dispatchId,
 * if_payment_code and mapAddress carry the chosen order or address from a click to the later
 * response that needs it. Alert dialogs share one alertView reference, and the map action sheets
 * share mapAlertView.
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
 * The host must be AssignActivity, because doRequest casts getActivity() to it to read the filter
 * options, the search box and the date fields. Placed in any other activity, the first list load
 * throws ClassCastException.
 */
public class AssignUnFactoryFragment extends BaseFragment {
    /**
     * Serves as the log tag and also as the page name given to the analytics calls in onResume and
     * onPause.
     */
    private final String TAG = "AssignUnFactoryFragment";
    /**
     * Set in initParameters and null before it, which is why setUserVisibleHint and onStart check
     * it before they load anything.
     */
    private Context mContext;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.gifView)
    GifImageView gifView;
    /**
     * Hosts both pull-to-refresh and load-more. Callbacks null-check it because a response can
     * arrive after releaseOnDestroy has unbound the views.
     */
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    /**
     * Built in initRecycleView around mList, and later fed by the 2201 response through
     * setNewData, replaceData and addData.
     */
    private MultiRecycleAdapter mAdapter;

    /**
     * Index of the first row to ask for next. It goes back to 0 for a fresh load and moves forward
     * by limit only after a list response with state 200, so a failed page leaves it unchanged and
     * load-more retries the same page.
     */
    private int offset = 0;
    /**
     * Page size, sent as limit and used to advance offset.
     */
    private int limit = 10;
    /**
     * Throttle key for list loads. It is passed to DataReqInterceptUtils in place of the request
     * code 2201, so list requests from refresh, visibility, events and action responses all share
     * one throttle window.
     */
    private final int ASSIGN_SEARCH_INTERCEPT = 40000;
    /**
     * Request code for the change-car-driver screen. A resultCode of 200 in onActivityResult
     * reloads the list.
     */
    private final int TYPE_CHANGE_CAR_DRIVER = 22220;
    /**
     * Request code for the safety-tip screen opened from the QR button. A resultCode of 200
     * reloads the list and then asks for the QR code again.
     */
    private final int REQ_SEE_ORCODE = 33333;

    /**
     * Backing list handed to the adapter at construction. First-page results clear and refill it,
     * while later pages are appended through the adapter only.
     */
    private ArrayList<MultiAssignItemData> mList = new ArrayList<>();
    /**
     * Reused for every navigation, so each start overwrites the previous intent.
     */
    private Intent mIntent;
    /**
     * One reference shared by every Alert-style dialog. Each listener dismisses through it, so
     * showing a new dialog replaces the reference. The showOliCardUseDialog,
     * showRevokeAdvanceDialog and owner-confirm methods return early while it is showing, which
     * stops a second dialog from taking over the reference.
     */
    AlertView alertView;
    /**
     * Holds whichever of the two map action sheets was opened last: the loading/unloading picker
     * or the map-app picker.
     */
    AlertView mapAlertView;
    private Unbinder unbinder;

    /**
     * Inflated once in addEmptyView and shown by the adapter whenever it has no rows, for example
     * after a response with total 0.
     */
    private View emptyView;
    private TextView emptyTip;
    /**
     * The order chosen by the last action click. The 2214, 2325 and 2223 requests, their follow-up
     * screens and the QR retry in onActivityResult all read it, so it must be assigned before
     * those calls. It starts as an empty object rather than null.
     */
    private DispatchData currentDispatchData = new DispatchData();
    /**
     * Id string for the 2226 and 2504 requests. goToDetail sets it together with
     * currentDispatchData.
     */
    private String dispatchId = "";
    /**
     * Payment mode read by the 2226 handler. It is reset to 0 there before parsing, then read
     * again by the 2502 handler when no payment record is found. 1 leads to the record lookup, 2
     * to a tip naming payment_real_name, and anything else to a no-payment toast.
     */
    private int if_payment_code = 0;
    private String payment_real_name = "";
    /**
     * Coordinates from the last geocode (2206) response. showMapDialog hands them to MapUtil
     * together with mapAddress.
     */
    private LatLonPoint mapLatLonPoint;
    /**
     * Address text chosen for navigation. It must be set before doRequest(2206) so that the map
     * dialog opened by the response shows the same address that was geocoded.
     */
    private String mapAddress = "";
    /**
     * Loads the first page each time the page becomes visible. The mContext check stops a request
     * before initParameters has run, and doRequest also refuses when the hint is false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&mContext!=null) {
            offset = 0;
            doRequest(2201);
        }
    }

    /**
     * EventBus calls this by its method name for posted MessageEvents. Types 301, 302 and 600 all
     * reload from offset 0; 600 is posted by mHandler after a payment succeeds. Other types are
     * ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 301:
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
    /**
     * The isRegistered check is needed because onStart runs again on every restart and registering
     * twice would throw. The load here can coincide with the one in setUserVisibleHint, in which
     * case the list throttle in doRequest may drop the second one.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mContext != null&&getUserVisibleHint()) {
            offset = 0;
            doRequest(2201);
        }
    }
    /**
     * Only sets the context. The visibility and event handlers treat a null mContext as not ready
     * yet.
     */
    @Override
    public void initParameters() {
        this.mContext = getActivity();
    }
    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }
    @Override
    public void initValues() {
        // Needs recycler and swipeLayout already bound, so it relies on initViews having run
        // before it.
        initRecycleView();
    }
    @Override
    public void fetchData() {

    }
    @Override
    public void onClickable(int id) {
    }
    /**
     * Wires the vertical list, the adapter and the refresh callbacks. setHasFixedSize tells
     * RecyclerView that content changes do not resize the list itself.
     */
    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);

        // Rows fade in through the adapter's alpha load animation.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Must come after the adapter is created, because addEmptyView attaches the view to
        // mAdapter.
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or load-more runs, so rows that are about to
        // be replaced cannot be clicked.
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
                doRequest(2201);
            }
        });
    }
    /**
     * The view is inflated without a parent, so its layout params are set by hand to fill the
     * list. Without them the empty view would wrap its content.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }
    /**
     * Unbinding clears the view fields, which is what the swipeLayout null checks in the callbacks
     * guard against. Unregistering stops onEvent from firing into a dead fragment.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Single callback for every request in doRequest. The switch must list the same request codes
     * that doRequest sends, and a code without a case is silently ignored.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String resultData) {
            switch (requestCode) {
                case 2201:
                    // The dialog and the refresh/load-more spinners are stopped before parsing, so
                    // they stop even when the JSON below throws.
                    disDialog();
                    BLogUtils.e(TAG, "assignListSuccess=" + resultData.toString());

                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    JSONObject resultObj;
                    JSONObject datasObj;
                    try {

                        // datas and total are read before state is checked, so a reply without
                        // datas throws. The catch only logs it and no toast is shown.
                        resultObj = new JSONObject(resultData.toString());
                        datasObj = resultObj.getJSONObject("datas");
                        int state = resultObj.getInt("state");
                        int total = datasObj.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            ArrayList<AssignData> listTemp = new ArrayList<>();
                            // An empty result clears the rows and turns load-more off in both the
                            // adapter and the refresh layout, so the empty view shows and no
                            // further page is requested.
                            if (total == 0) {
//                            只执行刷新操作
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                            } else {
                                // More rows remain after this page when total exceeds offset +
                                // limit. Example with limit 10 and total 25: offset 0 gives 25 >
                                // 10, so load-more stays on and offset becomes 10; then 25 > 20
                                // and offset becomes 20; then 25 > 30 is false, so the else branch
                                // ends paging and offset becomes 30.
                                if (total > (offset + limit)) {
//                                可以加载第一页加载更多
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    JSONArray arrayUsed = datasObj.getJSONArray("rows");
                                    // Each row object is an AssignData group that
                                    // convertToMultiDataList flattens into display rows.
                                    listTemp = JsonUtil.getListBean(arrayUsed.toString(), AssignData.class);
                                    if (offset == 0) {
                                        // On a first page mList is refilled and the adapter's data
                                        // is replaced with a freshly converted list of the same
                                        // rows.
                                        mList.addAll(convertToMultiDataList(listTemp));
                                        mAdapter.replaceData(convertToMultiDataList(listTemp));
                                    } else {
                                        // Later pages are appended through the adapter, which
                                        // notifies the list of the inserted rows.
                                        mAdapter.addData(convertToMultiDataList(listTemp));
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    // Offset moves forward only after the page has been added, so
                                    // a throw above leaves it at the old value.
                                    offset += limit;
                                } else {
                                    // Last page: the same fill as above, then load-more is ended
                                    // and disabled.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    JSONArray arrayUsed = datasObj.getJSONArray("rows");
                                    listTemp = JsonUtil.getListBean(arrayUsed.toString(), AssignData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(listTemp));
                                        mAdapter.replaceData(convertToMultiDataList(listTemp));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(listTemp));
                                    }
                                    // loadMoreEnd tells the adapter that nothing more will come,
                                    // and both load-more switches are turned off until a refresh
                                    // resets paging.
                                    mAdapter.loadMoreEnd();
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    offset += limit;
                                }
                            }
                        } else {
                            // On a non-200 state the message is taken from datas, not from the top
                            // level as in the other handlers.
                            ToastUtils.show(mContext, "" + datasObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "assignList exception=" + e.getMessage());
                    }

                    break;
                // Answer to the pay-info lookup started by goToDetail for unpaid orders without
                // invoice. The result decides between the payment-record lookup, a contact tip and
                // a toast.
                case 2226:
                    BLogUtils.e(TAG, "diapatchPayInfoSuccess=" + resultData.toString());
                    disDialog();
                    JSONObject obj;
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            // Reset first so that values from an earlier order cannot leak in when
                            // obj or its fields are missing or null.
                            if_payment_code = 0;
                            payment_real_name = "";
                            if(obj.has("obj")&&!obj.isNull("obj")) {
                               JSONObject jsonObject=obj.getJSONObject("obj");
                                if (jsonObject.has("if_payment_code")&&!jsonObject.isNull("if_payment_code")) {
                                    if_payment_code=jsonObject.getInt("if_payment_code");
                                }
                                if (jsonObject.has("payment_real_name")&&!jsonObject.isNull("payment_real_name")) {
                                    payment_real_name=jsonObject.getString("payment_real_name");
                                }
                            }
                            if(if_payment_code==1) {
                                // Mode 1 sends doRequest(2502) with the current order id; its
                                // handler opens the first matching record's detail screen.
                                showPayDialog(currentDispatchData.getId());
                            } else if(if_payment_code==2) {
                                // Mode 2 names the contact returned by the server,
                                // payment_real_name.
                                String msg = "该调度单尚未支付\n请联系：" + payment_real_name;
                                showPayTip(msg);
                            } else {
                                ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                            }
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "diapatchPayInfo exception=" + e.getMessage());
                    }

                    break;
                // Answer to the advance-freight query. Success opens AdvanceFreightActivity for
                // currentDispatchData, which the BtnAdvance click set before sending the request.
                case 2325:
                    BLogUtils.e(TAG, "applyPrepaidFreightInfoSuccess=" + resultData.toString());
                    disDialog();
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            toAdvanceFreightActivity();
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "applyPrepaidFreightInfo exception=" + e.getMessage());
                    }

                    break;
                // Answer to the rule check sent by BtnAdvanceMoney. Only a 200 state opens the
                // application screen for currentDispatchData.
                case 2214:
                    BLogUtils.e(TAG, "checkRuleSuccess=" + resultData.toString());
                    disDialog();
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            toAdvanceMoneyActivity();
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "checkRule exception=" + e.getMessage());
                    }
                    break;
                // Answer to the advance withdrawal confirmed in showRevokeAdvanceDialog. The
                // server message is shown either way, but only success reloads the first page.
                case 2223:
                    BLogUtils.e(TAG, "revokeAdvanceSuccess=" + resultData.toString());
                    disDialog();
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            ToastUtils.show(mContext, obj.getString("msg"), 1000);
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "revokeAdvance exception=" + e.getMessage());
                    }
                    break;
                // Answer to the pin toggle. The list is requested sorted by sort_time, so a reload
                // from offset 0 is needed for the changed order to show.
                case 2207:
                    BLogUtils.e(TAG, "assignTopSuccess=" + resultData.toString());
                    disDialog();
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                        } else {
                            ToastUtils.show(mContext, obj.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "assignTop exception=" + e.getMessage());
                    }
                    break;
                // Geocoding answer for mapAddress. The 2206 request shows no progress dialog, so
                // none is dismissed here. An empty geocodes array makes getJSONObject(0) throw;
                // the exception is printed and no map dialog opens.
                case 2206:
                    BLogUtils.e(TAG, "getCoordinateJson=" + resultData);
                    try {
                        obj = new JSONObject(resultData.toString());
                        JSONArray jsonArray = obj.getJSONArray("geocodes");
                        JSONObject object = jsonArray.getJSONObject(0);
                        String startLanLng = object.getString("location");
                        // location is read as "longitude,latitude", while LatLonPoint takes
                        // latitude first, hence the swapped indexes. Example: "120.1,30.2" gives
                        // latitude 30.2 and longitude 120.1. A value without a comma leads to the
                        // failure toast.
                        String[] locationArr = startLanLng.split(",");
                        if (locationArr.length > 1) {
                            mapLatLonPoint = new LatLonPoint(Double.parseDouble(locationArr[1]), Double.parseDouble(locationArr[0]));
                            showMapDialog();
                        } else {
                            ToastUtils.show(mContext, "地图坐标获取失败,请稍后重试", 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Answer to the QR-code request. On success the parsed datas are passed to
                // ZczyQrCodeActivity, otherwise the message is shown in a dialog. In both cases
                // the list reloads from offset 0.
                case 1414:
                    disDialog();
                    BLogUtils.e(TAG, "zczyOrCodeSuccess=" + resultData.toString());
                    JSONObject zczyOrCodeObj;
                    try {
                        zczyOrCodeObj = new JSONObject(resultData.toString());
                        if (zczyOrCodeObj.getInt("state") == 200) {
                            ZcOrCodeData codeData = new ZcOrCodeData();
                            codeData = JsonUtil.jsonToBean(zczyOrCodeObj.getJSONObject("datas").toString(), ZcOrCodeData.class);
                            mIntent = new Intent(mContext, ZczyQrCodeActivity.class);
                            mIntent.putExtra("codeData", codeData);
                            startActivity(mIntent);
                        } else {
                            showMsgTip("" + zczyOrCodeObj.getString("msg"));
                        }
                        offset = 0;
                        doRequest(2201);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyOrCode exception=" + e.getMessage());
                    }
                    break;
                // Answer to the replace-car-driver request. On success the list reloads and a
                // toast shows; on failure the message appears in a dialog instead.
                case 1415:
                    disDialog();
                    BLogUtils.e(TAG, "zczyReplaceCarDriverSuccess=" + resultData);
                    JSONObject replaceCarDriverObj;
                    try {
                        replaceCarDriverObj = new JSONObject(resultData.toString());
                        if (replaceCarDriverObj.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, "" + replaceCarDriverObj.getString("msg"), 1500);
                        } else {
                            showMsgTip("" + replaceCarDriverObj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "zczyReplaceCarDriver exception=" + e.getMessage());
                    }
                    break;
                // Payment records for one business_number. total and the parsed rows are both
                // checked, because either being empty falls through to the same if_payment_code
                // fallback messages.
                case 2502:
                case 2503:
                    BLogUtils.e(TAG, "payRecordListSuccess=" + resultData.toString());
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            datasObj = obj.getJSONObject("datas");
                            int total = datasObj.getInt("total");
                            if (total > 0) {
                                ArrayList<PaymentRecordData> listTemp = new ArrayList<>();
                                JSONArray arrayUsed = datasObj.getJSONArray("rows");
                                // Only the first returned record is used; its id becomes the
                                // tpo_id extra for the detail screen.
                                listTemp = (ArrayList<PaymentRecordData>) JsonUtil.getListBean(arrayUsed.toString(), PaymentRecordData.class);
                                if (listTemp != null && listTemp.size() > 0) {
                                    mIntent = new Intent(mContext, PayRecordDetailNewActivity.class);
                                    mIntent.putExtra("tpo_id", "" + listTemp.get(0).getId());
                                    startActivity(mIntent);
                                } else {
                                    // Reached from the 2226 path with mode 1 and no record, so
                                    // mode 1 and any other mode end in the same no-payment toast,
                                    // and only mode 2 shows the contact tip.
                                    if(if_payment_code==1) {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    } else if(if_payment_code==2) {
                                        String msg = "该调度单尚未支付\n请联系：" + payment_real_name;
                                        showPayTip(msg);
                                    } else {
                                        ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                    }
                                }
                            } else {
                                if(if_payment_code==1) {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                } else if(if_payment_code==2) {
                                    String msg = "该调度单尚未支付\n请联系：" + payment_real_name;
                                    showPayTip(msg);
                                } else {
                                    ToastUtils.show(mContext, "无需支付，请尝试刷新列表", 1500);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }

                    } catch (Exception e) {
                        BLogUtils.e(TAG, "paymentRecord Exception=" + e.getMessage());
                    }
                    break;
                // Both the success and the failure branch reload the first page and show the
                // server message, so the list reflects the payment order's state whichever way it
                // went.
                case 2504:
                    BLogUtils.e(TAG, "updatePayOrderSuccess=" + resultData.toString());
                    disDialog();
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        } else {
                            offset = 0;
                            doRequest(2201);
                            ToastUtils.show(mContext, obj.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "aliPay exception=" + e.getMessage());
                    }
                    break;
                // Usufruct audit answer for a plate. car_owner_type 1 and 2 open
                // showOwnerConfirmDialog as owner or not owner. Type 3 goes to the owner question
                // for the roles below, and to the closing tip otherwise. Any other type does
                // nothing.
                case 16021:
                    BLogUtils.e(TAG, "carListSuccess=" + resultData.toString());
                    disDialog();
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            boolean isSuperAdmin = false;
                            // Role ids 1, 2 and 3 from preferences count as admin here; the
                            // missing-key default of -1 counts as not admin.
                            int user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                            if(user_role_id== 1||user_role_id==2
                                    ||user_role_id==3) {
                                isSuperAdmin=true;
                            } else {
                                isSuperAdmin=false;
                            }
                            JSONObject datas = obj.getJSONObject("datas");
                            int car_owner_type = datas.getInt("car_owner_type");
                            String plate = datas.getString("plate");
                            if (car_owner_type == 1) {
                                showOwnerConfirmDialog(true, plate);
                            } else if (car_owner_type == 2) {
                                showOwnerConfirmDialog(false, plate);
                            } else if (car_owner_type == 3) {
                                if (isSuperAdmin) {
                                    showOwnerConfirmOneDialog(plate);
                                } else {
                                    showOwnerConfirmTwoDialog(false, plate);
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + obj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "carList exception=" + e.getMessage());
                    }
                    break;
                // Answer to a login request. On success the full reply is stored through
                // UserLoginUtil. A message containing "TimeOut" is replaced by a generic timeout
                // toast, and other messages are shown as they are.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + resultData.toString());
                    try {
                        obj = new JSONObject(resultData.toString());
                        if (obj.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultData.toString());
                        } else {
                            if (obj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, obj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        // Every failure stops the spinners and the progress dialog first, then passes the code and
        // this same callback to UserLoginUtil.dealWithError for further handling.
        @Override
        public void onError(int requestCode, String resultData, int errorCode) {
            super.onError(requestCode, resultData, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (resultData == null ? "" : resultData.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, resultData, errorCode, httpCallBack);
        }
    };

    //支付宝支付结果
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only messages with what == 1 are handled; any other value is ignored. msg.obj must
            // be a Map, because PayResult is built from it.
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // "9000" counts as paid and posts MessageEvent 600, which onEvent turns into a
                // first-page reload. "8000" is reported as still being confirmed, and every other
                // status as failed.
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

    //日志用的请求参数，不含token
    private String toLogJson(HashMap params) {
        // Copies the map so that removing the token changes only the logged copy, and params still
        // sends the token to the server.
        HashMap logParams = new HashMap(params);
        logParams.remove("token");
        return JsonUtil.objectToJson(logParams);
    }

    /**
     * Builds the form from token, deviceId and the three yywl_* fields plus per-code fields, then
     * posts to the endpoint that matches requestCode. Codes 2201, 2214, 2223, 2207, 16021, 1414
     * and 1415 pass a throttle first; 2325, 2226, 2206, 2502, 2503 and 2504 go out without one.
     * objects is read only by 2207, 2206, 16021, 1414, 1415, 2502 and 2503, and each of those
     * expects its first element, plus an int second one for 2207.
     */
    @Override
    public void doRequest(int requestCode, Object... objects) {
        HashMap params = new HashMap();
        // No files are uploaded; the empty list only fills the postFormContext parameter.
        ArrayList imgInfo = new ArrayList();
        String url;
        switch (requestCode) {
            case 2201:
                // List loads are refused before initParameters and while the page is hidden. This
                // single guard covers every caller, including event and action reloads.
                if (mContext == null||getUserVisibleHint()==false) {
                    return;
                }
                // A dropped request still finishes the spinners, otherwise a pull or load-more
                // gesture would keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(ASSIGN_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // Shown only after the throttle check, so a dropped request never leaves a dialog
                // with no response to close it.
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("sort", "sort_time");//时间排序
                params.put("order", "desc");//倒序
                params.put("offset", offset);
                params.put("limit", limit);
                // dispatch_state 0 and if_arrive 0 are fixed filters; the inline comment marks the
                // latter as not yet arrived.
                params.put("dispatch_state", 0);
                params.put("if_arrive", 0);//尚未到达
                // stateOption 1 sends if_invoice "1", 2 sends "0", and any other value leaves the
                // parameter out.
                int stateOption = ((AssignActivity) getActivity()).stateOption;
                if (stateOption == 1) {
                    params.put("if_invoice", "1");
                } else if (stateOption == 2) {
                    params.put("if_invoice", "0");
                }
                // The same search box is sent as plate for option 0 or as dispatch_serial_number
                // for option 1. Option 2 uses the date fields instead, and other values add no
                // search filter.
                int assignStateOption = ((AssignActivity) getActivity()).assignStateOption;
                if (assignStateOption == 0) {
                    params.put("plate", ((AssignActivity) getActivity()).plateSearch.getText().toString());//车牌号
                } else if (assignStateOption == 1) {
                    params.put("dispatch_serial_number", ((AssignActivity) getActivity()).plateSearch.getText().toString());  //调度单赋值
                } else if (assignStateOption == 2) {
                    // Each end of the range is sent only when filled. A picked day D becomes "D
                    // 00:00:00" as the start and "D 23:59:59" as the end, so both days are fully
                    // included.
                    String addTimeFrom = ((AssignActivity) getActivity()).addTimeFrom.getText().toString();
                    String addTimeTo = ((AssignActivity) getActivity()).addTimeTo.getText().toString();
                    if (!StringUtils.isEmpty(addTimeFrom)) {
                        params.put("start_add_time", addTimeFrom + " 00:00:00");  //开始时间赋值
                    }
                    if (!StringUtils.isEmpty(addTimeTo)) {
                        params.put("end_add_time", addTimeTo + " 23:59:59");    //结束时间赋值
                    }
                }
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // url receives the token-free log JSON, not an address.
                url = toLogJson(params);
                BLogUtils.e(TAG, "assignListJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/dispatch/listForApp.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Rule check for the advance application. It reads currentDispatchData, which the
            // BtnAdvanceMoney click assigns just before.
            case 2214:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", "" + currentDispatchData.getId());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "checkRuleJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/prepaid/checkRule.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Advance-freight query keyed by dispatch_id from currentDispatchData.
            case 2325:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", "" + currentDispatchData.getId());
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "applyPrepaidFreightInfoJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/prepaidFreightRecord/queryApplyPrepaidFreightInfo.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Withdrawal sends both the id and the serial number of currentDispatchData.
            case 2223:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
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
                url = toLogJson(params);
                BLogUtils.e(TAG, "revokeAdvanceJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/prepaid/withdraw.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Uses dispatchId, not currentDispatchData, although goToDetail sets both to the same
            // order.
            case 2226:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", "" + dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "diapatchPayInfoJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/dispatch/getDispatchPayInfo.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // objects[0] must be a String id and objects[1] an int type (1 to pin, 2 to unpin, as
            // the isTop click computes); other types fail the casts. No progress dialog is shown,
            // though the handler dismisses one.
            case 2207:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("id", (String) objects[0]);
                params.put("type", (int) objects[1]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "assignTopJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/dispatch/updateSortTime.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // A GET to the public geocoding service with objects[0] appended as the address, and
            // the batch flag set. The reply is handled in the 2206 case.
            case 2206:
                BLogUtils.e(TAG, "sendCoordinate2206" + objects[0]);
                new OkHttpUtils().getJson("" + requestCode, "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_WEB_API_KEY&batch=true&address=" + (String) objects[0], requestCode, httpCallBack);
                break;
            // This throttle call also passes 1000, while the other cases pass only the key.
            case 16021:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode, 1000)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("plate", "" + objects[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "carListJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/spare/ifUsufructAudit.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // objects[0] is the dispatch id as a String; the isTop and QR paths both pass it
            // prefixed with "" so the cast holds.
            case 1414:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", (String) objects[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "zczyOrCodeJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/zczy/qrCode.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            case 1415:
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatch_id", (String) objects[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "zczyReplaceCarDriverJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/zczy/replaceCarDriver.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // 2502 and 2503 send the same query, records with pay_status 0 for business_number
            // objects[0], and share one handler. No dialog is shown here.
            case 2502:
            case 2503:
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("pay_status", 0);
                params.put("business_number", objects[0]);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "paymentRecordListJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/pay/operation/carrierDispatchPayList.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
            // Uses the dispatchId last set by goToDetail.
            case 2504:
                showDialog();
                params.put("token", (String) SPUtils.get(mContext, "token", ""));
                params.put("deviceId", CommonUtils.getUUID(mContext));
                params.put("dispatchId", dispatchId);
                params.put("yywl_type", "logistics");
                params.put("yywl_source", "android");
                params.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                url = toLogJson(params);
                BLogUtils.e(TAG, "updatePayOrderJson=" + url);
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.freight-dispatch.example/api/pay/operation/setUpdateTPayOrder.htm", params, imgInfo, requestCode, httpCallBack, mContext, getActivity());
                break;
        }
    }

    /**
     * Button 0 cancels and button 1 sends doRequest(1415) for the given id.
     */
    private void showReplaceCarTip(String tip, String id) {
        alertView = new AlertView("温馨提示", "" + tip,
                null, null,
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
     * Single-button dialog used for server messages and for remark texts from the rows.
     */
    private void showMsgTip(String tip) {
        alertView = new AlertView("温馨提示", "" + tip,
                null, null,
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
     * Paired with disDialog; most request codes show it in doRequest and dismiss it in both
     * callback paths.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext,"");
    }

    /**
     * mContext must be an Activity. Dismissing is skipped once it is destroyed, which also covers
     * the call in onPause during teardown.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Concatenates the rows of each group in order, so list order follows the server order.
     */
    public ArrayList<MultiAssignItemData> convertToMultiDataList(ArrayList<AssignData> temp) {
        ArrayList<MultiAssignItemData> arrayList = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            arrayList.addAll(convertToMultiData(temp.get(i)));
        }
        return arrayList;
    }

    /**
     * Each group yields one header row (type 0), then five rows (types 1 to 5) for each of its
     * dispatches. Example: a group with 2 dispatches becomes 1 + 2 × 5 = 11 rows. A null dispatch
     * list throws.
     */
    public ArrayList<MultiAssignItemData> convertToMultiData(AssignData data) {
        ArrayList<MultiAssignItemData> sortData = new ArrayList<>();
        sortData.add(new MultiAssignItemData(0, data));
        List<DispatchData> timeLists = data.getDisList();
        for (int i = 0; i < timeLists.size(); i++) {
            sortData.add(new MultiAssignItemData(1, data, timeLists.get(i)));
            ArrayList<DispatchAddressData> dgList = (ArrayList<DispatchAddressData>) timeLists.get(i).getDgList();
            // Only the first address entry goes into the address row, so each dispatch needs at
            // least one. An empty list throws inside the 2201 handler's try and is only logged.
            sortData.add(new MultiAssignItemData(2, data, timeLists.get(i), dgList.get(0)));
            sortData.add(new MultiAssignItemData(3, data, timeLists.get(i)));
            sortData.add(new MultiAssignItemData(4, data, timeLists.get(i)));
            sortData.add(new MultiAssignItemData(5, data, timeLists.get(i)));
        }
        return sortData;
    }

    /**
     * Opens the safety screen for the QR flow. It is started for a result, so onActivityResult
     * with REQ_SEE_ORCODE and resultCode 200 reloads the list and requests the QR code for
     * currentDispatchData.
     */
    private void toSignSafetyTip(boolean isNotice, boolean isHandan, boolean isSign, String dispatchId,
                                 String driver_name, String driver_phone, String plate, String confirm_date, int requestCode) {
        String title = "";
        String safeTipUrl = "";
        String safeHanDanTipUrl = "";
        // A notice shows the cargo safety tip page. Otherwise the title changes to the
        // responsibility notice and safeTipUrl stays empty.
        if (isNotice) {
            title = "货运安全提示";
            safeTipUrl = "https://www.freight-dispatch.example/cargo/safety/tips.htm";
        } else {
            title = "安全责任告知书";
            safeTipUrl = "";
        }
        // The responsibility page URL gets the dispatch id, driver name, phone, plate and confirm
        // date appended as query parameters, in that order.
        if (isHandan) {
            String handanResponsibility = "https://www.freight-dispatch.example/safety/responsibilityNotice.htm?dispatch_id=" + dispatchId;
            String driver = handanResponsibility + "&driver_name=" + driver_name;
            String tel = driver + "&driver_phone=" + driver_phone;
            String plateTemp = tel + "&plate=" + plate;
            safeHanDanTipUrl = plateTemp + "&confirm_date=" + confirm_date;
        }
        mIntent = new Intent(mContext, SafetyTipActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("safeTipUrl", safeTipUrl);
        mIntent.putExtra("safeHanDanTipUrl", safeHanDanTipUrl);
        mIntent.putExtra("isNoBack", false);
        mIntent.putExtra("isSign", isSign);
        mIntent.putExtra("dispatchId", dispatchId);
        startActivityForResult(mIntent, requestCode);
    }

    /**
     * The stored path is prefixed with Model.URL_BASE_IMAGE_PATH and passed through
     * CommonUtils.getAssetPdfUrl before being loaded in WebViewActivity.
     */
    public void goToElectronicPolicy(String url) {
        mIntent = new Intent(mContext, WebViewActivity.class);
        String ipUrl = CommonUtils.getAssetPdfUrl(false, Model.URL_BASE_IMAGE_PATH + url);
        BLogUtils.e(TAG, "url=" + ipUrl);
        mIntent.putExtra("load_url", ipUrl);
        mIntent.putExtra("title", mContext.getResources().getString(R.string.title_electronic_policy));
        startActivity(mIntent);
    }

    /**
     * The picked full address becomes mapAddress and is geocoded by 2206, whose handler opens
     * showMapDialog with the result. Position -1 is the cancel button.
     */
    private void btnNavigation(String startAdd, String endAdd) {
        mapAlertView = new AlertView("请选择导航的地点", null, "取消", null,
                new String[]{"装货地", "卸货地"},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case -1:
                        mapAlertView.dismissImmediately();
                        break;
                    case 0:
                        mapAlertView.dismissImmediately();
                        mapAddress = startAdd;
                        doRequest(2206, mapAddress);
                        break;
                    case 1:
                        mapAlertView.dismissImmediately();
                        mapAddress = endAdd;
                        doRequest(2206, mapAddress);
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * Explains the oil card for one dispatch. Node positions 1 to 4 and 6 have labels; any value
     * outside 0 to 6 gives empty text. Without issuance the dialog names the node at which the
     * card is issued; with it, the text depends on whether a card owner is bound.
     */
    private void showOliCardUseDialog(boolean isFaFangOli, int nodePost, boolean isBindUid) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        String[] nodes = {"", "调度后", "装货后", "送达后", "收货后", "", "结算后"};
        String oliNode = "";
        if (nodePost >= 0 && nodePost <= 6) {
            oliNode = nodes[nodePost];
        } else {
            oliNode = "";
        }
        String tipTemp;
        if (!isFaFangOli) {
            tipTemp = "本单将在" + oliNode + "发放油卡";
        } else {
            if (!isBindUid) {
                tipTemp = "油卡无法放发，如何解决?\n本单车辆未绑定收益人，请车\n主绑定该车辆的收益权，平台\n审核后，即刻发放。";
            } else {
                tipTemp = "如何使用油卡?\n1、如果您是该车辆的车主，\n可以直接使用油卡，或者将油\n卡授权给您名下的司机使用；\n2、如果您是该车辆的司机，\n可以联系车主向您授权油卡使\n用。";
            }

        }
        alertView = new AlertView("温馨提示", "" + tipTemp,
                null, new String[]{"我知道了"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Position 1 confirms and sends doRequest(2223) for currentDispatchData, which the
     * BtnRevokeAdvanceMoney click set before opening the dialog.
     */
    private void showRevokeAdvanceDialog() {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您确定要撤回此垫资申请吗？",
                null, new String[]{"取消", "确定"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * A value of 1 blocks the action with a toast and returns true, so callers return early. Any
     * other value allows it.
     */
    private boolean isPrepaidCompany(int isCompany) {
        if (isCompany == 1) {
            ToastUtils.show(mContext, "该单据只能垫资，不可进行其他操作!", 1500);
            return true;
        }
        return false;
    }

    /**
     * isMeOwner true only reports the pending review. Otherwise "yes" rereads the role, as in the
     * 16021 handler, and continues to the owner question for admins or the closing tip for others.
     */
    private void showOwnerConfirmDialog(boolean isMeOwner, String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        if (isMeOwner) {
            alertView = new AlertView("温馨提示", "您对该车辆的收益权正在审核\n中，请稍后查看结果",
                    null, new String[]{"关闭"},
                    null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
            alertView = new AlertView("温馨提示", "该车辆的收益人正在审核中，\n是否需要重新绑定收益人?",
                    null, new String[]{"关闭", "是"},
                    null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            alertView.dismissImmediately();
                            break;
                        case 1:
                            alertView.dismissImmediately();
                            int user_role_id = (Integer) SPUtils.get(mContext, "user_role_id", -1);
                            boolean isOwner = false;
                            if(user_role_id== 1||user_role_id==2
                                    ||user_role_id==3) {
                                isOwner=true;
                            } else {
                                isOwner=false;
                            }
                            if (isOwner) {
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
     * "No" leads to the closing tip; "yes" leads to the upgrade prompt that opens CarListActivity
     * for the plate.
     */
    private void showOwnerConfirmOneDialog(String plate) {
        if (alertView != null && alertView.isShowing()) {
            return;
        }
        alertView = new AlertView("温馨提示", "您是否为该车辆的实际收益人?",
                null, new String[]{"不是", "是"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Has no isShowing guard, because both of its callers dismiss the visible dialog first. true
     * offers CarListActivity with the plate, false only shows the closing text.
     */
    private void showOwnerConfirmTwoDialog(boolean isYesG, String plate) {
        if (isYesG) {
            String editTip = mContext.getString(R.string.owner_confirm_tip_one);
            alertView = new AlertView("温馨提示", "" + editTip,
                    null, new String[]{"暂不", "去升级收益权"},
                    null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
            String editTip = mContext.getString(R.string.owner_confirm_tip_two);
            alertView = new AlertView("温馨提示", "" + editTip,
                    null, new String[]{"关闭"},
                    null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Called from the 2325 handler after a 200 state; dispatch_id comes from currentDispatchData.
     */
    private void toAdvanceFreightActivity() {
        mIntent = new Intent(mContext, AdvanceFreightActivity.class);
        mIntent.putExtra("dispatch_id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Called from the 2214 handler. The valuation method and id both come from
     * currentDispatchData.
     */
    private void toAdvanceMoneyActivity() {
        mIntent = new Intent(mContext, ApplyAdvanceMoneyActivity.class);
        mIntent.putExtra("valuation_method", currentDispatchData.getShipping_valuation_method());
        mIntent.putExtra("id", currentDispatchData.getId());
        startActivity(mIntent);
    }

    /**
     * Voided orders (state 5) cannot be opened. Unpaid orders without invoice (pay_state 1,
     * if_invoice other than 1) first go through the 2226 payment check; all others open the detail
     * screen directly.
     */
    public void goToDetail(DispatchData dispatchData) {
        if (dispatchData.getState() == 5) {
            ToastUtils.show(mContext, "该单已作废不可查看", 1000);
            return;
        }
        int if_Invoice = dispatchData.getShipping_if_invoice();
        if(dispatchData.getPay_state()==1&&if_Invoice!=1) {
            dispatchId = "" + dispatchData.getId();
            // Both fields are needed: the 2226 request sends dispatchId, and its handler passes
            // currentDispatchData's id to showPayDialog.
            currentDispatchData=dispatchData;
            doRequest(2226);
        } else {
            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchData", dispatchData);
            startActivity(mIntent);
        }
    }
    public void showPayTip(String tip) {
        alertView=new AlertView("温馨提示",tip,
                null,null,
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
     * Starts the payment-record lookup. The 2502 handler either opens the first record or falls
     * back to the messages chosen by if_payment_code.
     */
    public void showPayDialog(String dispatchId) {
        doRequest(2502,dispatchId);
    }

    /**
     * Maps each row type from convertToMultiData to its layout; convert must handle the same six
     * type numbers.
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
        protected void convert(BaseViewHolder helper, MultiAssignItemData item) {
            // Holders are recycled across rows, so each case sets text and visibility on every
            // view it uses; any view a case leaves alone keeps the state of the row shown in it
            // before.
            switch (helper.getItemViewType()) {
                case 0: //头部
                    AssignData tempHr = item.getAssignData();
                    helper.setText(R.id.numberId, "" + tempHr.getSerial_number());

                    break;
                // Reads the first address entry's goods name; a name with commas shows only its
                // first part, so "coal,sand" shows "coal".
                case 3: //货物与吨数
                    AssignData tempAssignData = item.getAssignData();
                    final DispatchData dispatchData = item.getDispatchData();
                    if (dispatchData.getDgList().get(0).getGoods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + dispatchData.getDgList().get(0).getGoods_name());
                    }
                    // Source type 4 shows the final address ("-" when empty) and a box-type label
                    // with "1" prefixed to meter_type. All other types show the dispatched and
                    // loaded tonnage instead.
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
                // The address row shows only the area part of each address, while the navigation
                // button still uses the full addresses.
                case 2: //装卸地址
                    AssignData assignData1 = item.getAssignData();
                    DispatchData dispatchData1 = item.getDispatchData();
                    final DispatchAddressData dispatchAddressData = item.getDispatchAddressData();

                    // The short address is searched from the end of the full address and cut off
                    // there. Example: full "P City D Road 5" with short "Road 5" leaves "P City D
                    // ". A result of 0 (at the start) or -1 (not found) keeps the full text.
                    int loading_position = dispatchAddressData.getStart_total_address().lastIndexOf(dispatchAddressData.getStart_address());
                    String loadingTemp = dispatchAddressData.getStart_total_address();
                    if (loading_position > 0) {
                        loadingTemp = dispatchAddressData.getStart_total_address().substring(0, loading_position);
                    }
                    helper.setText(R.id.loading_address_area, loadingTemp);

                    int destination_position = dispatchAddressData.getEnd_total_address().lastIndexOf(dispatchAddressData.getEnd_address());
                    String destinationTemp = dispatchAddressData.getEnd_total_address();
                    if (destination_position > 0) {
                        destinationTemp = dispatchAddressData.getEnd_total_address().substring(0, destination_position);
                    }
                    helper.setText(R.id.destination_address_area, destinationTemp);
                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(dispatchAddressData.getMileage()));
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });

                    // Final copies so the click listeners keep the trimmed texts. These buttons
                    // geocode the area part only, unlike btnNavigation.
                    String startTemp = loadingTemp;
                    helper.setOnClickListener(R.id.tv_to_map_start, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = startTemp;
                            doRequest(2206, startTemp);
                        }
                    });
                    String endTemp = destinationTemp;
                    helper.setOnClickListener(R.id.tv_to_map_end, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mapAddress = endTemp;
                            doRequest(2206, endTemp);
                        }
                    });
                    helper.setGone(R.id.btnNavigation, true);
                    helper.setOnClickListener(R.id.btnNavigation, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Throttled by the view id, so repeated taps within the interval open
                            // only one action sheet.
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnNavigation)) {
                                return;
                            }
                            btnNavigation(dispatchAddressData.getStart_total_address(), dispatchAddressData.getEnd_total_address());
                        }
                    });
                    break;
                // Title row: insurance, the zczy sync block and its actions, the advance badge,
                // release-type tag and the order state label.
                case 1: //调度单标题、中储智运与状态
                    final AssignData assignDataTemp = item.getAssignData();
                    final DispatchData dispatchDataTemp = item.getDispatchData();

                    // The insurance icon appears only when if_effect_insurance is 1, and opens the
                    // e-policy when a path exists.
                    boolean isVisiter = dispatchDataTemp.getIf_effect_insurance() == 1;
                    helper.setGone(R.id.insuranceImage, isVisiter);
                    helper.setOnClickListener(R.id.insuranceImage, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.insuranceImage)) {
                                return;
                            }
                            if (!StringUtils.isEmpty(dispatchDataTemp.getIns_file_epolicy_path())) {
                                goToElectronicPolicy(dispatchDataTemp.getIns_file_epolicy_path());
                            } else {
                                ToastUtils.show(mContext, "暂时无法查看", 1500);
                            }
                        }
                    });
                    boolean isZczyTemp = dispatchDataTemp.getIs_zczy_order() == 1;
                    helper.setGone(R.id.zczyLayout, isZczyTemp);

                    // zczy_state -1 shows "not synced" when no remarks exist and "sync failed"
                    // when they do. Any other state shows the order id, or "-" when it is empty.
                    helper.setText(R.id.zczy_order_id, dispatchDataTemp.getZczy_state() == -1 ? (StringUtils.isEmpty(dispatchDataTemp.getZczy_remarks()) ? "未同步" : "同步失败") : (StringUtils.isEmpty(dispatchDataTemp.getZczy_order_id()) ? "-" : dispatchDataTemp.getZczy_order_id()));
                    // The remarks button appears only when there is no order id but there are
                    // remarks, which is the failed-sync case above.
                    helper.setGone(R.id.zczyRemarks, StringUtils.isEmpty(dispatchDataTemp.getZczy_order_id()) && !StringUtils.isEmpty(dispatchDataTemp.getZczy_remarks()));
                    helper.setOnClickListener(R.id.zczyRemarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyRemarks)) {
                                return;
                            }
                            showMsgTip(dispatchDataTemp.getZczy_remarks());
                        }

                    });
                    // Labels for zczy_state 0 to 5; any other value shows "-".
                    String[] zczyStateStr = {"未摘单", "已摘单", "已发货"
                            , "已收货", "已支付", "已作废"};

                    int zczy_state = dispatchDataTemp.getZczy_state();
                    String zczyStateTemp = "-";
                    if (zczy_state >= 0 && zczy_state <= 5) {
                        zczyStateTemp = zczyStateStr[zczy_state];
                    } else {
                        zczyStateTemp = "-";
                    }
                    TextView zczyStateTextView = (TextView) helper.getView(R.id.zczyState);
                    zczyStateTextView.setText(zczyStateTemp);
                    // State 5 is drawn grey, every other state red.
                    zczyStateTextView.setTextColor(mContext.getResources().getColor(zczy_state == 5 ? R.color.word_black_99 : R.color.word_red_e16366));
                    int zczy_replace_state_temp = dispatchDataTemp.getZczy_replace_state();
                    helper.setGone(R.id.zczyStateError, zczy_replace_state_temp == 1);
                    String user_id = (String) SPUtils.get(mContext, "user_id", "");
                    String driver_user_id = dispatchDataTemp.getDriver_user_id();
                    // QR button only for zczy_state 0 or -1 on orders that are not voided (state
                    // 5).
                    helper.setGone(R.id.btnQrCode, (zczy_state == 0 || zczy_state == -1) && dispatchDataTemp.getState() != 5);
                    String[] checkStateArr = {"未审核", "异常", "审核通过"};
                    int zczy_receipt_check_state = dispatchDataTemp.getZczy_receipt_check_state();
                    String zczyCheckStr = "-";
                    // The receipt check label applies only when zczy_state is 3 and the check
                    // state is 0 to 2; everything else shows "-".
                    if (zczy_state == 3 && zczy_receipt_check_state >= 0 && zczy_receipt_check_state <= 2) {
                        zczyCheckStr = checkStateArr[zczy_receipt_check_state];
                    } else {
                        zczyCheckStr = "-";
                    }
                    helper.setText(R.id.zczy_receipt_check_state, zczyCheckStr);
                    helper.setGone(R.id.zczy_receipt_check_remarks, !StringUtils.isEmpty(dispatchDataTemp.getZczy_receipt_check_remarks()));
                    helper.setOnClickListener(R.id.btnQrCode, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnQrCode)) {
                                return;
                            }
                            int safetyNotice = dispatchDataTemp.getFreight_safety_notice();//1 需要
                            int safetyResponsibility = dispatchDataTemp.getHandan_safety_responsibility_state();//1 需要
                            // When the logged-in user is the driver and either safety document is
                            // required, the safety screen comes first and the QR code is fetched
                            // after it returns 200. Otherwise the QR code is requested right away.
                            if (driver_user_id.equals(user_id) && (safetyNotice == 1 || safetyResponsibility == 1)) {
                                currentDispatchData = dispatchDataTemp;
                                // Today's date formatted with TimeUtils becomes the confirm_date
                                // passed into the responsibility URL.
                                String confirmTime = "" + TimeUtils.parseTimeToString(new Date().getTime(), "yyyy年MM月dd日");
                                toSignSafetyTip(safetyNotice == 1, safetyResponsibility == 1, true, dispatchDataTemp.getId()
                                        , dispatchDataTemp.getDriver_name(), dispatchDataTemp.getDriver_phone(), dispatchDataTemp.getPlate(), confirmTime, REQ_SEE_ORCODE);
                            } else {
                                doRequest(1414, "" + dispatchDataTemp.getId());
                            }
                        }

                    });
                    helper.setOnClickListener(R.id.zczyStateError, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczyStateError)) {
                                return;
                            }
                            // The result comes back under TYPE_CHANGE_CAR_DRIVER, and 200 reloads
                            // the list.
                            mIntent = new Intent(mContext, ZczyChangeCarDriverActivity.class);
                            mIntent.putExtra("plate", dispatchDataTemp.getZczy_plate());
                            mIntent.putExtra("driver_name", dispatchDataTemp.getZczy_driver_name());
                            mIntent.putExtra("driver_phone", dispatchDataTemp.getZczy_driver_phone());
                            mIntent.putExtra("dispatch_id", dispatchDataTemp.getId());
                            startActivityForResult(mIntent, TYPE_CHANGE_CAR_DRIVER);
                        }

                    });
                    helper.setOnClickListener(R.id.zczy_receipt_check_remarks, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.zczy_receipt_check_remarks)) {
                                return;
                            }
                            showMsgTip(dispatchDataTemp.getZczy_receipt_check_remarks());
                        }
                    });
                    // The badge appears for if_prepaid 2, 3 or 4 on orders at state 2 or beyond,
                    // voided orders excepted. Each of the three values picks its own drawable.
                    int advanceState = dispatchDataTemp.getIf_prepaid();
                    int orderState = dispatchDataTemp.getState();
                    helper.setGone(R.id.canAdvance, (advanceState == 2 || advanceState == 3 || advanceState == 4) && orderState >= 2 && orderState != 5);
                    if (advanceState == 2) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_can);
                    } else if (advanceState == 3) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_ing);
                    } else if (advanceState == 4) {
                        helper.setBackgroundRes(R.id.canAdvance, R.drawable.icon_advance_has);
                    }
                    String supplementTip = dispatchDataTemp.getIf_supplement() == 1 ? "(补货)" : "";
                    helper.setText(R.id.dispatch_numberId, dispatchDataTemp.getSerial_number() + supplementTip);
                    helper.setGone(R.id.billType, dispatchDataTemp.getShipping_if_invoice() == 1);
                    helper.setGone(R.id.locking, dispatchDataTemp.getLocking() == 1);
                    // Release types 0 to 6 map to one-character tags; other values leave the tag
                    // unchanged.
                    String[] releaseTypeStr = {"报", "抢", "排", "定", "标", "意", "留"};
                    if (dispatchDataTemp.getShipping_release_type() >= 0 && dispatchDataTemp.getShipping_release_type() <= 6) {
                        helper.setGone(R.id.robType, true);
                        helper.setText(R.id.robType, releaseTypeStr[dispatchDataTemp.getShipping_release_type()]);
                    }
                    helper.setOnClickListener(R.id.item_assign_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // For zczy orders the state label is hidden once zczy_state is 4 or the order
                    // state is 11.
                    if (isZczyTemp && (zczy_state == 4 || orderState == 11)) {
                        helper.setGone(R.id.state, false);
                    } else {
                        helper.setGone(R.id.state, true);
                    }
                    // States without a case (1, 6 to 9 and others) keep whatever text the recycled
                    // view held.
                    switch (dispatchDataTemp.getState()) {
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
                    int driver_confirm_state = dispatchDataTemp.getDriver_confirm_state();
                    // For state 0 the driver's confirmation overrides the label: 1 shows waiting
                    // for the driver, 2 shows refused.
                    if (dispatchDataTemp.getState() == 0) {
                        if (driver_confirm_state == 1) {
                            helper.setText(R.id.state, "司机待接单");
                        } else if (driver_confirm_state == 2) {
                            helper.setText(R.id.state, "司机拒绝接单");
                        }
                    }
                    // A refusal (2) gets the grey style. Every other value resets to the red
                    // style, which recycled rows need.
                    if (driver_confirm_state == 2) {
                        helper.setBackgroundRes(R.id.state, R.drawable.roundrect_gray);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_white));
                    } else {
                        helper.setBackgroundRes(R.id.state, R.drawable.rect_bg_red);
                        helper.setTextColor(R.id.state, mContext.getResources().getColor(R.color.word_red_ee6964));
                    }

                    break;
                // Driver row: owner contact, oil card block, driver, plate, dispatch time, and the
                // tracking button.
                case 4: //车主、油卡与司机
                    final AssignData assignDataTemp1 = item.getAssignData();
                    final DispatchData dispatchDataTemp1 = item.getDispatchData();

                    helper.setGone(R.id.owner_layout, true);
                    if(!StringUtils.isEmpty(dispatchDataTemp1.getOwner_name())) {
                        helper.setText(R.id.owner, dispatchDataTemp1.getOwner_name() + "(" + dispatchDataTemp1.getOwner_phone() + ")");
                    } else {
                        helper.setText(R.id.owner, "暂无");
                    }
                    // The oil block appears only for a positive amount. State 2 shows only the
                    // second tip; otherwise the owner tip or the unbound-beneficiary tip is shown,
                    // depending on whether oil_card_owner is filled.
                    helper.setGone(R.id.oliCardLayout, dispatchDataTemp1.getOil_card_money() > 0);
                    helper.setText(R.id.oliTip, "(含)油费：" + dispatchDataTemp1.getOil_card_money() + "元");
                    if (dispatchDataTemp1.getOil_card_state() == 2) {
                        helper.setGone(R.id.oliCardUseTip, false);
                        helper.setGone(R.id.unBindBenefitTip, false);
                        helper.setGone(R.id.oliCardUseTipTwo, true);
                    } else {
                        helper.setGone(R.id.oliCardUseTipTwo,false);
                        helper.setGone(R.id.oliCardUseTip,!StringUtils.isEmpty(dispatchDataTemp1.getOil_card_owner()));
                        helper.setGone(R.id.unBindBenefitTip, StringUtils.isEmpty(dispatchDataTemp1.getOil_card_owner()));
                    }
                    helper.setBackgroundRes(R.id.oliCardLayout, dispatchDataTemp1.getState() == 5 ? R.drawable.circlecorner_oli_bg_no : R.drawable.circlecorner_oli_bg_yes);
                    helper.setOnClickListener(R.id.oliCardLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.oliCardLayout)) {
                                return;
                            }
                            // Passes whether oil_card_state is 1, the effective node, and whether
                            // an owner is bound, which together decide the dialog text.
                            showOliCardUseDialog(dispatchDataTemp1.getOil_card_state() == 1, dispatchDataTemp1.getOil_effective_node(),
                                    !StringUtils.isEmpty(dispatchDataTemp1.getOil_card_owner()));
                        }
                    });

                    helper.setText(R.id.driver, dispatchDataTemp1.getDriver_name() + "(" + dispatchDataTemp1.getDriver_phone() + ")");
                    helper.setText(R.id.plate, dispatchDataTemp1.getPlate());
                    helper.setText(R.id.time_tip, "调度时间：");
                    helper.setText(R.id.time, dispatchDataTemp1.getAdd_time());
                    helper.setGone(R.id.time_tip, true);
                    helper.setGone(R.id.time, true);
                    // The unpaid tip is shown when oob_state is 1.
                    boolean isPaying = dispatchDataTemp1.getOob_state() == 1;
                    helper.setGone(R.id.unpay_tip, isPaying);
                    helper.setOnClickListener(R.id.root_driver, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getDispatchData());
                        }
                    });
                    // Shows the lock icon when the beneficiary plate matches the plate.
                    // A null beneficiary plate hides it.
                    helper.setGone(R.id.iv_lock, item.getDispatchData().getBeneficiary_plate() != null && item.getDispatchData().getBeneficiary_plate().equals(item.getDispatchData().getPlate()));
                    // Tracking is shown here and hidden in the footer row; both listeners open the
                    // same screen.
                    helper.setGone(R.id.BtnTracking, true);
                    helper.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnTracking)) {
                                return;
                            }
                            if (isPrepaidCompany(dispatchDataTemp1.getIs_prepaid_company())) {
                                return;
                            }
                            mIntent = new Intent(mContext, LogisticsTrackingActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("plate", "" + item.getDispatchData().getPlate());
                            mIntent.putExtra("startTime", StringUtils.isEmpty(item.getDispatchData().getAdd_time()) ? "" : item.getDispatchData().getAdd_time());
                            mIntent.putExtra("endTime", StringUtils.isEmpty(item.getDispatchData().getDeliver_time()) ? "" : item.getDispatchData().getDeliver_time());
                            mIntent.putExtra("if_invoice", "" + item.getDispatchData().getShipping_if_invoice());
                            // The area ids come from the first address entry, which again assumes
                            // at least one entry exists.
                            mIntent.putExtra("startAreaId", item.getDispatchData().getDgList().get(0).getStart_area());
                            mIntent.putExtra("endAreaId", item.getDispatchData().getDgList().get(0).getEnd_area());
                            startActivity(mIntent);
                        }
                    });
                    break;
                // Footer row: pin toggle, unload, advance and withdrawal buttons. It also hides
                // views that the shared ids reuse from the driver row's layout.
                case 5: //底部操作按钮
                    AssignData assignDataTemp3 = item.getAssignData();
                    final DispatchData dispatchDataTemp3 = item.getDispatchData();

                    helper.setText(R.id.time_tip, "最晚到厂时间:");
                    helper.setText(R.id.time, "" + dispatchDataTemp3.getShipping_arrive_time());
                    helper.setGone(R.id.time_tip, false);
                    helper.setGone(R.id.time, false);
                    helper.setGone(R.id.BtnTracking, false);

                    int dispatch_state = dispatchDataTemp3.getDispatch_state();
                    int ifInvoice = dispatchDataTemp3.getShipping_if_invoice();
                    int dispatch_mode = dispatchDataTemp3.getShipping_release_type();//调度模式(0:报,1:抢,2:排,3:定,4:标,5:意向,6:留货)  货主模式
                    boolean isAuthorityAdvanceTemp = CommonUtils.hasAuthority(mContext, "/oms/prepaid/applyPrepaid");
                    // The advance-money button needs all of these: oob_state not 2, the apply
                    // permission, no advance record yet, if_invoice 1, dispatch_state 3 or 4, and
                    // release type other than 4.
                    boolean isAdvanceMoney = (dispatchDataTemp3.getOob_state() != 2) && isAuthorityAdvanceTemp&&StringUtils.isEmpty(dispatchDataTemp3.getAdvance_record_id()) && ifInvoice == 1
                            && (dispatch_state == 3 || dispatch_state == 4) && dispatch_mode != 4;
                    helper.setGone(R.id.BtnAdvanceMoney, isAdvanceMoney);
                    String unload_instruction_id = dispatchDataTemp3.getDgList().get(0).getUnloading_info_id();
                    int trasport_require_id = dispatchDataTemp3.getDgList().get(0).getTrasport_require_id();
                    // Unload is offered when the first address entry has an unloading-info id or a
                    // positive transport-requirement id.
                    boolean unLoadVisible = !StringUtils.isEmpty(unload_instruction_id) || trasport_require_id > 0;
                    helper.setGone(R.id.BtnUnLoad, unLoadVisible);
                    helper.setGone(R.id.isTop, true);
                    int sort_type_temp = dispatchDataTemp3.getSort_type();
                    // sort_type 1 means pinned, so the button offers to unpin.
                    helper.setText(R.id.isTop, sort_type_temp == 1 ? "取消置顶" : "置顶");


                    helper.setOnClickListener(R.id.BtnUnLoad, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.unload_instruction)) {
                                return;
                            }
                            if (isPrepaidCompany(dispatchDataTemp3.getIs_prepaid_company())) {
                                return;
                            }
                            mIntent = new Intent(mContext, UnloadInstructionActivity.class);
                            mIntent.putExtra("dispatch_id", "" + item.getDispatchData().getId());
                            mIntent.putExtra("serial_number", "" + item.getDispatchData().getSerial_number());
                            mIntent.putExtra("shipping_id", "" + item.getDispatchData().getShipping_id());
                            startActivity(mIntent);
                        }
                    });
                    // Bound although BtnTracking is hidden in this row above; unlike the driver
                    // row's listener, it has no throttle.
                    helper.setOnClickListener(R.id.BtnTracking, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isPrepaidCompany(dispatchDataTemp3.getIs_prepaid_company())) {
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
                    // The label text is filled and then hidden by the line after this switch, so
                    // in the footer it never shows.
                    switch (dispatchDataTemp3.getState()) {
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
                    // sort_type 1 sends type 2 and any other value sends type 1. Example: a pinned
                    // order (1) sends 2, and the 2207 response then reloads the list.
                    helper.setOnClickListener(R.id.isTop, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int type = 1;
                            type = sort_type_temp == 1 ? 2 : 1;
                            doRequest(2207, dispatchDataTemp3.getId(), type);
                        }
                    });
                    helper.setOnClickListener(R.id.BtnAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnAdvanceMoney)) {
                                return;
                            }
                            // Set before the request because the 2214 request and its handler both
                            // read currentDispatchData.
                            currentDispatchData = dispatchDataTemp3;
                            doRequest(2214);
                        }
                    });

                    boolean isAuthorityRvokeAdvanceTemp = CommonUtils.hasAuthority(mContext, "/oms/prepaid/withdraw");
                    // Withdrawal needs the withdraw permission and an existing advance record id,
                    // the reverse of the apply button's empty-id rule.
                    helper.setGone(R.id.BtnRevokeAdvanceMoney, isAuthorityRvokeAdvanceTemp&&!StringUtils.isEmpty(dispatchDataTemp3.getAdvance_record_id()));
                    helper.setOnClickListener(R.id.BtnRevokeAdvanceMoney, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastDoubleClick(R.id.BtnRevokeAdvanceMoney)) {
                                return;
                            }
                            currentDispatchData=dispatchDataTemp3;
                            showRevokeAdvanceDialog();

                        }
                    });
                    int if_prepaid = dispatchDataTemp3.getIf_prepaid();//2:可申请,3:垫资中,4:已垫资
                    int carriage_state=dispatchDataTemp3.getState();
                    // Advance freight is offered only while if_prepaid is 2 and the order has
                    // reached state 2 or beyond, voided state 5 excepted; values 3 and 4 offer the
                    // detail button instead.
                    boolean canAdvanceFreightVisible=if_prepaid==2&&carriage_state>=2&&carriage_state!=5;
                    helper.setGone(R.id.BtnAdvance, canAdvanceFreightVisible);
                    helper.setOnClickListener(R.id.BtnAdvance, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvance)) {
                                return;
                            }
                            currentDispatchData = dispatchDataTemp3;
                            doRequest(2325);
                        }
                    });
                    boolean canAdvanceFreightDetailVisible=if_prepaid==3||if_prepaid==4;
                    helper.setGone(R.id.BtnAdvanceDetail,canAdvanceFreightDetailVisible );
                    helper.setOnClickListener(R.id.BtnAdvanceDetail, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.BtnAdvanceDetail)) {
                                return;
                            }
                            currentDispatchData = dispatchDataTemp3;
                            mIntent = new Intent(mContext, AdvanceScheduleActivity.class);
                            mIntent.putExtra("dispatchId", dispatchDataTemp3.getId());
                            // Started through mContext rather than the fragment, so no result
                            // comes back here.
                            mContext.startActivity(mIntent);
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Opened by the 2206 handler once coordinates are parsed. Position 0 and 1 pass mapLatLonPoint
     * and mapAddress to the matching MapUtil call, and -1 is cancel.
     */
    public void showMapDialog() {
        mapAlertView = new AlertView("选择地图查看路线详情", null, "取消", null,
                new String[]{"高德地图", "百度地图"},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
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
                        MapUtil.invokingBD(mContext, mapLatLonPoint, mapAddress);
                        break;
                }
            }
        });
        mapAlertView.show();
    }

    /**
     * resultCode 200 counts as success for all three request codes; other result codes change
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TYPE_CHANGE_CAR_DRIVER && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
        // Reloads first, then requests the QR code for currentDispatchData, which the QR click set
        // before opening the safety screen.
        if (requestCode == REQ_SEE_ORCODE && resultCode == 200) {
            offset = 0;
            doRequest(2201);
            doRequest(1414, "" + currentDispatchData.getId());
        }
        // Request code 100 is handled like a change-car-driver return, with a plain reload.
        if (requestCode == 100 && resultCode == 200) {
            offset = 0;
            doRequest(2201);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing under TAG; onPause ends it under the same name.
        MobclickAgent.onPageStart(TAG); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any progress dialog still open when the page leaves the foreground; disDialog
        // skips this once the activity is destroyed.
        disDialog();
    }
}
