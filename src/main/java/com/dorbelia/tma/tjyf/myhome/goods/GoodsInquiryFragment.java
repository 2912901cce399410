/*
 * Shows a paged, pull-to-refresh list of shipping orders for the host GoodsActivity, and flattens
 * each order into header, address, content and footer rows of a multi-type adapter. doRequest
 * posts form requests whose filters come from the host's stateOption, isRouteQuery and static
 * origin/destination fields. httpCallBack parses each reply into mList and the adapter and
 * advances offset for the next page. A separate request stores the server timestamp in
 * Model.currentTime, and the footer rows compute their countdowns from that value. EventBus
 * messages and visibility or lifecycle changes reset offset to 0 and reload the first page; row
 * binding can itself post a reload event once a countdown has run out.
 */
package com.dorbelia.tma.tjyf.myhome.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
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
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.goods.detail.GoodsDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.goods.entity.BillTagData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.GoodsAddressData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.GoodsData;
import com.dorbelia.tma.tjyf.myhome.goods.entity.MultiGoodsItemData;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class GoodsInquiryFragment extends BaseFragment {
    /**
     * Used both as the log tag and as the page name given to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = "GoodsInquiryFragment";
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    private Intent mIntent;
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;
    private Context mContext;
    /**
     * offset is the row index of the next page to request. It is reset to 0 before every
     * first-page load and grows by limit only after a successful reply, so a failed load-more asks
     * for the same page again.
     */
    private int offset = 0, limit = 10;
    private MultiRecycleAdapter mAdapter;
    /**
     * Holds the flattened rows and is handed to the adapter's constructor. A single order becomes
     * several entries here, so its size is not the number of orders.
     */
    private ArrayList<MultiGoodsItemData> mList = new ArrayList<>();
    /**
     * Throttle key given to DataReqInterceptUtils.isFastDoubleRequest. Request codes 1901 and 1914
     * share it, so they are throttled as one.
     */
    private final int GOODS_SEARCH_INTERCEPT = 10205;
    /**
     * Separate throttle key, so that redraw events of type 1 are limited apart from list requests.
     */
    private final int GOODS_REFRESH_INTERCEPT = 10015;

    /**
     * EventBus handler. Type 200 reloads the first page with the progress dialog, type 202 reloads
     * it without the dialog, and type 1 only redraws the current rows. A redraw makes convert run
     * again, so the countdown texts are recomputed from Model.currentTime.
     */
    public void onEvent(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            // Reloads only while this page is visible and mContext is set, so a hidden tab does
            // not send requests.
            case 200:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(1901);
                }
                break;
            // Redraws only when rows exist. The throttle check comes first, so even an ignored
            // event counts toward the limit.
            case 1:
                if (DataReqInterceptUtils.isFastDoubleRequest(GOODS_REFRESH_INTERCEPT)) {
                    return;
                }
                if (mAdapter != null && mList != null && mList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Type 202 is also posted from the footer binding in convert after a countdown ends.
            // Using code 1914 refreshes the list without the progress dialog.
            case 202:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(1914);
                }
                break;
        }
    }

    /**
     * A page becoming visible reloads its first page and then asks for the server time. The list
     * request is sent first, so its time window uses the Model.currentTime value held before that
     * reply arrives.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(1901);
            doRequest(2001);
        }
    }

    /**
     * Repeats the visible-page reload on start. When setUserVisibleHint has just run, the shared
     * throttle key may drop one of the two requests.
     */
    @Override
    public void onStart() {
        super.onStart();
        BLogUtils.e(TAG, "onStart");
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(1901);
            doRequest(2001);
        }
    }

    /**
     * mContext stays null until this runs, and every request path checks for that null before
     * doing any work.
     */
    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    /**
     * The isRegistered check avoids registering twice when this runs again, because EventBus
     * rejects a second registration of the same subscriber.
     */
    @Override
    public void initValues() {
        initRecycleView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Must run after initViews, because it uses the bound recycler and swipeLayout fields. The
     * adapter is backed by mList, and the empty view is attached before the adapter is set on the
     * list.
     */
    public void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);
        addEmptyView();

        recycler.setAdapter(mAdapter);
        // Content touches are blocked while a refresh or load-more is in progress, so the rows
        // cannot be tapped while mList is being replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);

        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // Pull-down starts again from offset 0. Load-more below keeps the current offset,
            // which the last successful reply has already advanced.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                offset = 0;
                doRequest(1901);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                doRequest(1901);
            }
        });
    }

    /**
     * Inflates the placeholder the adapter shows when it has no rows. emptyTip is kept so the
     * placeholder text can be reached later.
     */
    private void addEmptyView() {
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void fetchData() {

    }

    /**
     * Releases the ButterKnife bindings and the EventBus subscription, which initViews and
     * initValues created.
     */
    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int v) {

    }

    /**
     * Shows the progress dialog through ProgressUtil with an empty message. Only request codes
     * 1901 and 1922 call it.
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * Assumes mContext is an Activity and that the host is a GoodsActivity. It skips the dismissal
     * once the activity has been destroyed, because late callbacks and onPause also call it.
     */
    public void disDialog() {
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog((GoodsActivity) getActivity());
    }


    /**
     * Sends one of three requests: the order list (1901 with a dialog, 1914 without), the server
     * timestamp (2001), or the deal price of one order (1922, which takes the order id as
     * params[0]). Every reply arrives in httpCallBack under the same request code.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList upLoadImageList = new ArrayList<>();
        HashMap<String, Object> paramsMap = new HashMap<>();

        switch (requestCode) {
            // There is no break here: 1901 shows the dialog and then falls through to the shared
            // 1914 code. Each early return below dismisses the dialog only for 1901, because only
            // 1901 opened it.
            case 1901://货源单相关
                showDialog();
            case 1914://货源单相关
                if (mContext == null) {
                    if (requestCode == 1901) {
                        disDialog();
                    }
                    return;
                }
                if (!getUserVisibleHint()) {
                    if (requestCode == 1901) {
                        disDialog();
                    }
                    return;
                }
                // A throttled request must still stop the refresh and load-more spinners.
                // Otherwise the layout would stay in its busy state with its content disabled.
                if (DataReqInterceptUtils.isFastDoubleRequest(GOODS_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    if (requestCode == 1901) {
                        disDialog();
                    }
                    return;
                }

                // The token and device id are sent with every list request. A missing token is
                // sent as an empty string.
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("sort", "add_time");
                paramsMap.put("order", "desc");
                paramsMap.put("offset", offset);
                paramsMap.put("limit", limit);
                // The window runs from 2592000 seconds before Model.currentTime up to
                // Model.currentTime, both formatted as date-time strings. The value is divided by
                // 1000 and multiplied back, so any milliseconds are dropped from the start of the
                // window.
                paramsMap.put("issue_time_from", "" + TimeUtils.parseTimeToString((Model.currentTime / 1000 - 2592000) * 1000, "yyyy-MM-dd HH:mm:ss"));
                paramsMap.put("issue_time_to", "" + TimeUtils.parseTimeToString(Model.currentTime, "yyyy-MM-dd HH:mm:ss"));
                // The origin and destination filters are read from static fields of GoodsActivity,
                // so every instance of this fragment shares them.
                paramsMap.put("start_total_address", GoodsActivity.mStrOrigin);
                paramsMap.put("end_total_address", GoodsActivity.mStrDestination);
                //报价托运货源
                paramsMap.put("release_type_state", 0);
                // The host's stateOption decides the extra filter: 0 adds none, 1 sends state 0, 2
                // sends state 1, and 3 sends the stored user_id as operator_carrier_id. Any other
                // value adds nothing.
                paramsMap.put("show_inquiry", 2);
                switch (((GoodsActivity) getActivity()).stateOption) {
                    case 0:

                        break;
                    case 1:
                        paramsMap.put("state", 0);
                        break;
                    case 2:
                        paramsMap.put("state", 1);
                        break;
                    case 3://我的竞标
                        paramsMap.put("operator_carrier_id", SPUtils.get(mContext, "user_id", ""));
                        break;
                }

                // The host's isRouteQuery adds a route filter: value 1 sends the stored user_id,
                // and value 2 sends release_scope "1".
                if (((GoodsActivity) getActivity()).isRouteQuery == 1) {
                    paramsMap.put("start_city_and_end_city", SPUtils.get(mContext, "user_id", ""));
                }
                if (((GoodsActivity) getActivity()).isRouteQuery == 2) {
                    paramsMap.put("release_scope", "1");
                }
                // The JSON string is built only for the log line. The request itself posts
                // paramsMap as form fields.
                String goodsBidJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "goodsBidJson=" + goodsBidJson);
                // The request code, converted to a string, is also passed as the request's tag.
                // The same number comes back to httpCallBack so that the reply can be routed
                // there.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight.example/api/oderUpper/listOrderUpper.htm", paramsMap, upLoadImageList, requestCode, httpCallBack, mContext, GoodsInquiryFragment.this.getActivity());
                break;
            // Gets the server clock. It is skipped when the page is hidden or when throttled under
            // its own code 2001, and it sends an empty JSON object as the body.
            case 2001:
                if (mContext == null) {
                    return;
                }
                if (!getUserVisibleHint()) {
                    return;
                }
                if (DataReqInterceptUtils.isFastDoubleRequest(2001)) {
                    return;
                }
                String json2 = JsonUtil.objectToJson(paramsMap);
                OkHttpUtils request2 = new OkHttpUtils();
                request2.postJson("" + requestCode, "https://www.freight.example/base/common/getSysTimestamp.htm", json2, requestCode, httpCallBack);
                break;
            // Looks up the deal price for the order whose id is in params[0]. The throttle check
            // comes before showDialog, so a throttled tap never opens the dialog.
            case 1922://查询成交价
                if (DataReqInterceptUtils.isFastDoubleRequest(1922)) {
                    return;
                }
                showDialog();
                paramsMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramsMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramsMap.put("id", (String) params[0]);
                String quoteJson = JsonUtil.objectToJson(paramsMap);
                BLogUtils.e(TAG, "dealPriceJson=" + quoteJson);
                OkHttpUtils request = new OkHttpUtils();
                request.postFormContext(requestCode + "", "https://www.freight.example/api/oderUpper/idOrderUpperQuotationPrice.htm", paramsMap, upLoadImageList, requestCode, httpCallBack, mContext, GoodsInquiryFragment.this.getActivity());
                break;
        }
    }

    /**
     * 网络请求回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        // Routes each reply by its request code. Codes 1901 and 1914 fill the list, 2001 stores
        // the server time, 1922 shows the deal-price dialog, and 1202 saves a login reply.
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1901://获取货源单列表
                case 1914://重新获取货源单列表
                    // The spinners are stopped before parsing, so a reply that fails to parse does
                    // not leave them running.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "goodsBidSuccess=" + result.toString());
                    try {
                        JSONObject root = new JSONObject(result);
                        JSONObject datas = root.getJSONObject("datas");
                        int state = root.getInt("state");
                        int total = datas.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        // Any state other than 200 shows a toast and leaves mList and offset
                        // unchanged.
                        if (state == 200) {
                            ArrayList<GoodsData> mGoodsList = new ArrayList<>();
                            // With no results the list is emptied and load-more is turned off both
                            // on the adapter and on the refresh layout, so the empty view appears.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                // On the first page the old rows are dropped, so a refresh
                                // replaces the list instead of adding to it.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                ArrayList<GoodsData> goodsList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), GoodsData.class);
                                // On the first page, mList is refilled and the adapter's data is
                                // replaced with a separately converted list. Later pages only
                                // append to the adapter through addData.
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(goodsList));
                                    mAdapter.replaceData(convertToMultiDataList(goodsList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(goodsList));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // The offset advances only after the rows have been added. A
                                // failed or throttled load-more therefore asks for the same page
                                // again.
                                offset = offset + limit;
                            } else {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                ArrayList<GoodsData> goodsList = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), GoodsData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(goodsList));
                                    mAdapter.replaceData(convertToMultiDataList(goodsList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(goodsList));
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset = offset + limit;
                            }
                        } else
                            ToastUtils.show(mContext, "" + datas.getString("msg"), 1000);
                    } catch (Exception e) {
                        // Any parse or conversion failure is only logged, so the rows already
                        // shown stay as they were.
                        BLogUtils.e(TAG, "goods exception=" + e.getMessage());
                    } finally {
                        // The dialog is dismissed in finally, so it closes whether parsing
                        // succeeded or failed.
                        disDialog();
                    }
                    break;
                // Stores the server's millisecond timestamp. The list's time window and every
                // countdown in the footer rows are measured against this value.
                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject root = new JSONObject(result);
                        int state = root.getInt("state");
                        if (state == 200) {
                            Model.currentTime = root.getLong("datas");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The dialog is closed before parsing, so a bad reply cannot leave it open.
                case 1922:
                    BLogUtils.e(TAG, "dealPriceSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject root = new JSONObject(result);
                        int state = root.getInt("state");
                        if (state == 200) {
                            // A missing datas key and a JSON null both mean that no price exists
                            // yet. The toString comparison catches the JSON null, which the plain
                            // null check alone does not.
                            if (!root.has("datas") || root.get("datas") == null || root.get("datas").toString().equals("null")) {
                                ToastUtils.show(mContext, "暂无成交价", 1000);
                            } else {
                                JSONObject dealPrice = root.getJSONObject("datas");
                                String price = dealPrice.getString("price");
                                int if_bid = dealPrice.getInt("if_bid");
                                // if_bid equal to 1 adds the won-bid suffix to the message, and
                                // any other value adds the not-won suffix.
                                showDealPriceDialog("成交价是:" + price + "元" + (if_bid == 1 ? "(已中标)" : "(未中标)"));
                            }
                        } else
                            ToastUtils.show(mContext, root.getString("msg"), 1000);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "dealPriceError=" + e.getMessage());
                    }
                    break;
                // On state 200 the whole reply is saved through UserLoginUtil. Other states show
                // msg as a toast, and a msg that contains "TimeOut" is replaced with a fixed
                // connection-timeout text.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject root = new JSONObject(result);
                        int state = root.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result);
                        } else if (root.getString("msg").contains("TimeOut")) {
                            ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                        } else
                            ToastUtils.show(mContext, root.getString("msg"), 1000);
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }
        }

        // A failure stops the spinners and closes the dialog whatever the request was.
        @Override
        public void onError(int requestCode, String error, int httpCode) {
            super.onError(requestCode, error, httpCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + httpCode);
            // Hands the error to UserLoginUtil together with this same callback object.
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, error, httpCode, httpCallBack);
        }
    };

    /**
     * Kept as a field so that the click listener created inside showDealPriceDialog can dismiss
     * the dialog it belongs to.
     */
    AlertView alertView;

    /**
     * Shows an alert with a single confirm button; pressing it, at position 0, dismisses the alert
     * at once.
     */
    private void showDealPriceDialog(String message) {
        alertView = new AlertView("温馨提示", message, null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * 账单标签
     */
    private void initBillTagView(TagFlowLayout tagFlowLayout, ArrayList<BillTagData> tagList) {
        // Fills one TagFlowLayout with one inflated view per tag name. A failure while building
        // the tags is logged and the layout is left as it was.
        try {
            TagAdapter<BillTagData> tagAdapter = new TagAdapter<BillTagData>(tagList) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                //标签被选中
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }

                @Override
                public View getView(FlowLayout parent, int position, BillTagData tag) {
                    // Each tag is inflated into the parent without being attached to it, because
                    // TagFlowLayout adds the returned view itself.
                    LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bill_tag_layout,
                            parent, false);
                    TextView content = (TextView) linearLayout.findViewById(R.id.bill_name);
                    content.setText("" + tag.getTag_name());
                    return linearLayout;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
            // Nested scrolling is switched off so that the tag layout inside a list row does not
            // take scroll gestures from the RecyclerView.
            tagFlowLayout.setNestedScrollingEnabled(false);
            tagAdapter.notifyDataChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initBillTagViewException=" + e.getMessage());
        }
    }

    /**
     * Opens the detail screen and passes the whole order as the "goodsData" extra. Every clickable
     * area of every row type calls this method.
     */
    public void goToDetail(GoodsData goodsData) {
        mIntent = new Intent(mContext, GoodsDetailNewActivity.class);
        mIntent.putExtra("goodsData", goodsData);
        mContext.startActivity(mIntent);
    }

    /**
     * 转化拆单数据
     */
    public ArrayList<MultiGoodsItemData> convertToMultiDataList(ArrayList<GoodsData> goodsDataList) {
        // Flattens orders in their original order. For example, two orders with 1 and 3 addresses
        // give 5 + 7 = 12 rows.
        ArrayList<MultiGoodsItemData> mGoodsList = new ArrayList<MultiGoodsItemData>();
        for (int index = 0; index < goodsDataList.size(); index++) {
            mGoodsList.addAll(convertToMultiData(goodsDataList.get(index)));
        }
        BLogUtils.e(TAG, "mGoodsList" + mGoodsList.size());
        return mGoodsList;
    }

    /**
     * Produces the row sequence for one order: header type 1, one type-2 row for each address,
     * content type 3 and footer type 4. The address list must not be null, because its size is
     * read.
     */
    public ArrayList<MultiGoodsItemData> convertToMultiData(GoodsData goodsData) {
        ArrayList<MultiGoodsItemData> multiGoodsList = new ArrayList<MultiGoodsItemData>();
        // Rows of types 1, 3 and 4 carry only the order; type-2 rows also carry their address,
        // which convert reads through getGoodsAddressData.
        multiGoodsList.add(new MultiGoodsItemData(1, goodsData));
        ArrayList<GoodsAddressData> addressList = (ArrayList<GoodsAddressData>) goodsData.getOmsShippingGoods();
        for (int addressIndex = 0; addressIndex < addressList.size(); addressIndex++) {
            multiGoodsList.add(new MultiGoodsItemData(2, goodsData, addressList.get(addressIndex)));
        }
        multiGoodsList.add(new MultiGoodsItemData(3, goodsData));
        multiGoodsList.add(new MultiGoodsItemData(4, goodsData));
        return multiGoodsList;
    }

    /**
     * Page-start and page-end analytics calls are paired through TAG.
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
        // Closes any open progress dialog when the page goes into the background.
        disDialog();
    }

    /**
     * Maps each of the item types 1 to 4 to its own row layout. convert switches on the same
     * numbers, so the types in convertToMultiData, addItemType and convert must stay in step.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiGoodsItemData, BaseViewHolder> {
        public MultiRecycleAdapter(List<MultiGoodsItemData> data) {
            super(data);
            addItemType(1, R.layout.item_order_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_order_content_layout);
            addItemType(4, R.layout.item_order_footer_layout);
        }

        /**
         * Binds one row according to its type. Headers and footers look at the host's stateOption,
         * and footers also read Model.currentTime and may post reload events.
         */
        @Override
        protected void convert(BaseViewHolder helper, MultiGoodsItemData multiGoodsData) {
            switch (helper.getItemViewType()) {
                case 1:
                    GoodsData goodsData = multiGoodsData.getGoodsData();
                    /**是否是报价*/
                    boolean ifEnquiry = goodsData.getRelease_type() == 0 && (goodsData.getPrice_type() == 1 || goodsData.getPrice_type() == 2);
                    // An order counts as an inquiry when release_type is 0 and price_type is 1 or
                    // 2. The supplement frame appears only on non-inquiry orders with a
                    // supplement_number above 0, and the inquiry frame only on inquiry orders.
                    helper.setGone(R.id.item_order_header_frame, !ifEnquiry && goodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.isReplenish, !ifEnquiry && goodsData.getSupplement_number() > 0);
                    // price_type 2 labels the header as having no upper limit; any other
                    // price_type labels it as an inquiry sheet.
                    helper.setText(R.id.isReplenish, "可补货" + goodsData.getSupplement_number() + "车");
                    /**是否是报价*/
                    helper.setGone(R.id.item_enquiry_header_frame, ifEnquiry);
                    helper.setGone(R.id.isEnquiry, ifEnquiry);
                    helper.setText(R.id.isEnquiry, goodsData.getPrice_type() == 2 ? "无上限" : "询价单");
                    // A spliced order shows the splice tip instead of a serial number and always
                    // hides the invoice icon. Any other order shows its serial number, and the
                    // invoice icon unless if_invoice is 0.
                    if (goodsData.getIf_splicing() == 1) {
                        helper.setGone(R.id.spell_tip, true);
                        helper.setGone(R.id.bill, false);
                        helper.setText(R.id.number_tip, "拼单货源");
                        helper.setText(R.id.numberId, "");
                    } else {
                        helper.setGone(R.id.spell_tip, false);
                        helper.setGone(R.id.bill, goodsData.getIf_invoice() == 0 ? false : true);
                        helper.setText(R.id.number_tip, "单号:");
                        helper.setText(R.id.numberId, "" + goodsData.getSerial_number());
                    }
                    // The invoice icon is in colour only when if_invoice is exactly 1, and grey
                    // otherwise.
                    helper.setBackgroundRes(R.id.bill, goodsData.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);
                    helper.setText(R.id.loadType, goodsData.getOmsShippingGoods().size() > 1 ? "多装多卸" : "1装1卸");
                    String[] robTag = {"报", "抢", "排", "定", "标", "意", "留"};
                    // release_type selects one letter from robTag. A value outside 0 to 6 hides
                    // the label instead of reading past the end of the array.
                    if (goodsData.getRelease_type() >= 0 && goodsData.getRelease_type() <= 6) {
                        helper.setText(R.id.robType, robTag[goodsData.getRelease_type()]);
                        helper.setGone(R.id.robType, true);
                    } else {
                        helper.setGone(R.id.robType, false);
                    }
                    // The payment label appears only for invoiced orders. A payment_method other
                    // than 1, 2 or 3 leaves the label's text unchanged.
                    helper.setGone(R.id.payType, goodsData.getIf_invoice() == 1 ? true : false);
                    String[] payWay = {"预", "信", "到"};
                    switch (goodsData.getPayment_method()) {
                        case 1:
                            helper.setText(R.id.payType, payWay[0]);
                            break;
                        case 2:
                            helper.setText(R.id.payType, payWay[1]);
                            break;
                        case 3:
                            helper.setText(R.id.payType, payWay[2]);
                            break;
                    }
                    String[] carryType = {"车", "吨"};
                    // carrier_mode 0 or 1 picks the unit label; any other value hides the label.
                    if (goodsData.getCarrier_mode() >= 0 && goodsData.getCarrier_mode() <= 1) {
                        helper.setText(R.id.carrierType, carryType[goodsData.getCarrier_mode()]);
                        helper.setGone(R.id.carrierType, true);
                    } else {
                        helper.setGone(R.id.carrierType, false);
                    }
                    helper.setGone(R.id.isCharterCar, false);
                    int userRoleId = (Integer) SPUtils.get(mContext, "user_role_id", 0);
                    helper.setText(R.id.price, "" + CommonUtils.priceRetain(goodsData.getPrice()));
                    // A price of exactly 0 hides both the price and its unit. The text is still
                    // set above, so the view always holds the current order's value.
                    if (goodsData.getPrice() == 0.0f) {
                        helper.setGone(R.id.price, false);
                        helper.setGone(R.id.unit, false);
                    } else {
                        helper.setGone(R.id.price, true);
                        helper.setGone(R.id.unit, true);
                    }
                    helper.setText(R.id.unit, goodsData.getValuation_method() == 1 ? "元/车" : "元/吨");

                    // Only quote orders (release_type 0) show the bid line. It shows the user's
                    // last quote when there is a quotation and either its state is 0 or the host
                    // is on stateOption 3.
                    if (goodsData.getRelease_type() == 0) {
                        helper.setGone(R.id.bid_price, true);
                        int stateOption = ((GoodsActivity) getActivity()).stateOption;
                        if (goodsData.getQuotation_id() >= 1 && (goodsData.getQuotation_state() == 0 || stateOption == 3)) {
                            String carrierTip = ",承运" + goodsData.getQuotation_carrier_number() + (goodsData.getCarrier_mode() == 0 ? "车" : "吨");
                            // For example, quotation_price 350, valuation_method 1, carrier_mode 0
                            // and carrier number 2 give the last-quote prefix, then the formatted
                            // 350, then the per-vehicle unit, then the carried-count part with 2
                            // vehicles. The carried-count part is left out when the number is 0.
                            helper.setText(R.id.bid_price, "我的上次报价:" + CommonUtils.priceRetain(goodsData.getQuotation_price()) + (goodsData.getValuation_method() == 1 ? "元/车" : "元/吨") + (goodsData.getQuotation_carrier_number() > 0 ? carrierTip : ""));
                        } else {
                            helper.setText(R.id.bid_price, "暂无报价");
                        }
                    } else {
                        helper.setGone(R.id.bid_price, false);
                    }
                    // Charter pricing (valuation_method 1) always shows the charter label. Other
                    // quote orders show the no-upper-limit label when the price is 0 and the
                    // maximum-price label otherwise. Every remaining case hides the tip.
                    if (goodsData.getValuation_method() == 1) {
                        helper.setGone(R.id.max_price_tip, true);
                        helper.setText(R.id.max_price_tip, "(包车价)");
                    } else if (goodsData.getRelease_type() == 0) {
                        helper.setGone(R.id.max_price_tip, true);
                        if (goodsData.getPrice() == 0.0f) {
                            helper.setText(R.id.max_price_tip, "(运费无上限)");
                        } else {
                            helper.setText(R.id.max_price_tip, "(运费最高价)");
                        }
                    } else {
                        helper.setGone(R.id.max_price_tip, false);
                    }
                    helper.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(multiGoodsData.getGoodsData());
                        }
                    });
                    break;
                // One row for each loading and unloading address pair; it shows both areas and the
                // mileage.
                case 2:
                    GoodsAddressData goodsAddressData = multiGoodsData.getGoodsAddressData();
                    // Shows the part of the full address that comes before the short address. For
                    // example, a full address of "A-B-C" with a short address of "C" finds index 4
                    // and shows "A-B-". An index of 0 or -1, when the short address is at the
                    // start or is not found, shows the full text.
                    int total_index = goodsAddressData.getStart_total_address().lastIndexOf(goodsAddressData.getStart_address());
                    helper.setText(R.id.loading_address_area,
                            total_index > 0 ? goodsAddressData.getStart_total_address().substring(0, total_index) : goodsAddressData.getStart_total_address());
                    total_index = goodsAddressData.getEnd_total_address().lastIndexOf(goodsAddressData.getEnd_address());
                    helper.setText(R.id.destination_address_area,
                            total_index > 0 ? goodsAddressData.getEnd_total_address().substring(0, total_index) : goodsAddressData.getEnd_total_address());
                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(goodsAddressData.getMileage()));
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(multiGoodsData.getGoodsData());
                        }
                    });

                    /**是否是报价*/
                    ifEnquiry = multiGoodsData.getGoodsData().getRelease_type() == 0 && (multiGoodsData.getGoodsData().getPrice_type() == 1 || multiGoodsData.getGoodsData().getPrice_type() == 2);
                    // The frame flags here repeat the header's inquiry rule so that the address
                    // rows are framed the same way as their header.
                    helper.setGone(R.id.item_order_address_frame, !ifEnquiry && multiGoodsData.getGoodsData().getSupplement_number() > 0);
                    helper.setGone(R.id.item_enquiry_address_frame, ifEnquiry);
                    break;
                case 3:
                    goodsData = multiGoodsData.getGoodsData();
                    /**是否拼单*/
                    helper.setGone(R.id.moreAddressTip, goodsData.getIf_splicing() == 1);
                    // Only the first comma-separated goods name is shown on the row.
                    if (goodsData.getSplicing_goods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + goodsData.getSplicing_goods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + goodsData.getSplicing_goods_name());
                    }
                    helper.setText(R.id.allTip, goodsData.getCarrier_mode() == 0 ? "总车数" : "总重");
                    helper.setText(R.id.restTip, goodsData.getCarrier_mode() == 0 ? "剩余" : "剩余");
                    // The per-vehicle weight is shown only for orders counted by vehicle
                    // (carrier_mode 0) that are not spliced.
                    helper.setGone(R.id.singleWeightLayout, goodsData.getCarrier_mode() == 0 && goodsData.getIf_splicing() != 1);
                    helper.setText(R.id.singleWeight, CommonUtils.tonnageRetain(goodsData.getSingle_weight()) + "吨");
                    // Vehicle counts are cut to whole numbers by an int cast, while tonnages go
                    // through tonnageRetain.
                    if (goodsData.getCarrier_mode() == 0) {
                        helper.setText(R.id.all, (int) goodsData.getTotal_demand() + "车");
                        helper.setText(R.id.rest, (int) goodsData.getSurplus_demand() + "车");
                    } else {
                        helper.setText(R.id.all, CommonUtils.tonnageRetain(goodsData.getTotal_demand()) + "吨");
                        helper.setText(R.id.rest, CommonUtils.tonnageRetain(goodsData.getSurplus_demand()) + "吨");
                    }
                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(multiGoodsData.getGoodsData());
                        }
                    });
                    // A tag string with commas is split into one tag per piece, so "a,b" gives two
                    // tags. An empty string gives none, and the tag layout is then hidden.
                    String tagData = goodsData.getTag_name();
                    ArrayList<BillTagData> billTagList = new ArrayList<>();
                    if (!StringUtils.isEmpty(tagData)) {
                        if (tagData.contains(",")) {
                            String[] tagList = tagData.split(",");
                            for (int index = 0; index < tagList.length; index++) {
                                billTagList.add(new BillTagData(tagList[index]));
                            }
                        } else {
                            billTagList.add(new BillTagData(tagData));
                        }
                    }
                    TagFlowLayout bill_tag_view = (TagFlowLayout) helper.getView(R.id.tagFlow);
                    if (billTagList.size() > 0) {
                        initBillTagView(bill_tag_view, billTagList);
                        bill_tag_view.setVisibility(View.VISIBLE);
                    } else {
                        bill_tag_view.setVisibility(View.GONE);
                    }

                    /**是否是报价*/
                    ifEnquiry = multiGoodsData.getGoodsData().getRelease_type() == 0 && (multiGoodsData.getGoodsData().getPrice_type() == 1 || multiGoodsData.getGoodsData().getPrice_type() == 2);
                    // Same inquiry rule as the header. The supplement icon is selected only when
                    // supplement_type is 1, and the inquiry icon is swapped when price_type is 2.
                    helper.setGone(R.id.icon_supplement_goods_top, !ifEnquiry && multiGoodsData.getGoodsData().getSupplement_number() > 0);
                    helper.setGone(R.id.item_order_content_frame, !ifEnquiry && multiGoodsData.getGoodsData().getSupplement_number() > 0);
                    ((ImageView) helper.getView(R.id.icon_supplement_goods_top)).setSelected(multiGoodsData.getGoodsData().getSupplement_type() == 1);
                    helper.setGone(R.id.icon_enquiry_goods_top, ifEnquiry);
                    helper.setGone(R.id.item_enquiry_content_frame, ifEnquiry);
                    if (ifEnquiry) {
                        helper.setImageResource(R.id.icon_enquiry_goods_top, goodsData.getPrice_type() == 2 ? R.drawable.icon_car_goods_top : R.drawable.icon_enquiry_goods_top);
                    }

                    break;
                // The footer row holds the action button, the phase countdown, the deal-price
                // button and the expandable remark. Every time is compared with Model.currentTime,
                // so the text changes only when the row is bound again.
                case 4:
                    goodsData = multiGoodsData.getGoodsData();
                    /**是否是报价*/
                    ifEnquiry = multiGoodsData.getGoodsData().getRelease_type() == 0 && (multiGoodsData.getGoodsData().getPrice_type() == 1 || multiGoodsData.getGoodsData().getPrice_type() == 2);
                    /**报价货源，否则为抢单*/
                    boolean ifQuote = goodsData.getRelease_type() == 0;

                    int stateOption = ((GoodsActivity) getActivity()).stateOption;
                    // The top frames for supplement and inquiry orders appear only when the host
                    // is on stateOption 3.
                    helper.setGone(R.id.icon_supplement_goods_bottom, !ifEnquiry && goodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.item_order_footer_frame_top, !ifEnquiry && goodsData.getSupplement_number() > 0 && stateOption == 3);
                    helper.setGone(R.id.item_order_footer_frame, !ifEnquiry && goodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.remark_frame, !ifEnquiry && goodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.icon_enquiry_goods_bottom, ifEnquiry);
                    if (ifEnquiry) {
                        helper.setImageResource(R.id.icon_enquiry_goods_bottom, goodsData.getPrice_type() == 2 ? R.drawable.icon_car_goods_bottom : R.drawable.icon_enquiry_goods_bottom);
                    }
                    helper.setGone(R.id.item_enquiry_footer_frame_top, ifEnquiry && stateOption == 3);
                    helper.setGone(R.id.item_enquiry_footer_frame, ifEnquiry);
                    helper.setGone(R.id.remark_enquiry_frame, ifEnquiry);
                    helper.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(multiGoodsData.getGoodsData());
                        }
                    });
                    helper.setOnClickListener(R.id.operateBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(multiGoodsData.getGoodsData());
                        }
                    });
                    // The state label is reset and hidden on every bind, so a recycled view does
                    // not keep an earlier order's label.
                    helper.setText(R.id.state, "准备中");
                    helper.setGone(R.id.state, false);
                    long countDownTime;
                    // Both the start time and the end time are parsed to milliseconds, and each
                    // remaining time is that value minus Model.currentTime.
                    countDownTime = TimeUtils.parseStringToMillis(goodsData.getStart_time());
                    long enquiryCountDownTime = TimeUtils.parseStringToMillis(goodsData.getEnd_time());
                    // A positive startRestTime means the order has not opened yet. A positive
                    // restTime means it is still open.
                    long startRestTime = countDownTime - Model.currentTime;
                    long restTime = enquiryCountDownTime - Model.currentTime;
                    // enquiryEndTime is the seconds field of the end time. The delay reaches the
                    // next moment whose seconds field equals Model.controlCalculateTime. For
                    // example, with a control value of 10, an end second of 50 gives (60 - 50 +
                    // 10) * 1000 = 20000 ms, and an end second of 5 gives 5000 ms.
                    long enquiryEndTime = enquiryCountDownTime / 1000 % 60;
                    // 截止后结果计算的延迟时间
                    long delayTime = enquiryEndTime > Model.controlCalculateTime ? (60 - enquiryEndTime + Model.controlCalculateTime) * 1000 : (Model.controlCalculateTime - enquiryEndTime) * 1000;
                    // The checks go in phase order, before start, open, then closed, so that only
                    // one countdown is shown.
                    if (startRestTime > 0) {
                        helper.setText(R.id.operateBtn, "准备中");
                        helper.setGone(R.id.operateBtn, true);
                        helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_gray);
                        helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_gray_99));
                        helper.setText(R.id.time_tip, (ifQuote ? "报价" : "抢单") + "开始倒计时:");
                        helper.setText(R.id.time, "" + TimeUtils.timeToHourString(startRestTime));
                    } else if (restTime > 0) {
                        helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_red);
                        helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_red_e16366));
                        if (ifQuote) {
                            if (goodsData.getQuotation_id() >= 1 && goodsData.getQuotation_state() == 0) {
                                helper.setText(R.id.operateBtn, "修改报价");
                            } else {
                                helper.setText(R.id.operateBtn, "报价中");
                            }
                        } else {
                            helper.setText(R.id.operateBtn, "抢单");
                        }
                        helper.setGone(R.id.operateBtn, true);
                        if (ifQuote) {
                            helper.setText(R.id.time_tip, (ifQuote ? "报价" : "抢单") + "截止倒计时:");
                            helper.setText(R.id.time, "" + TimeUtils.timeToHourString(restTime));
                        } else {
                            helper.setText(R.id.time_tip, (ifQuote ? "报价" : "抢单") + "截止倒计时:");
                            helper.setText(R.id.time, "" + TimeUtils.timeToHourString(restTime));
                        }
                    } else {
                        helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_gray);
                        helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_gray_99));
                        helper.setGone(R.id.operateBtn, false);
                        if (ifQuote) {
                            // 有确认截止时间时展示确认倒计时
                            if ((goodsData.getPrice_type() == 2) && !StringUtils.isEmpty(multiGoodsData.getGoodsData().getConfirm_time())) {
                                // The confirmation countdown uses the same second-aligned delay
                                // rule as the end time, but applied to confirm_time. It applies
                                // only to price_type 2 orders that have a confirm_time.
                                long confirmCountDownTime = TimeUtils.parseStringToMillis(multiGoodsData.getGoodsData().getConfirm_time());
                                long confirmRestTime = confirmCountDownTime - Model.currentTime;
                                long confirmEndTime = confirmCountDownTime / 1000 % 60;
                                long confirmDelayTime = confirmEndTime > Model.controlCalculateTime ? (60 - confirmEndTime + Model.controlCalculateTime) * 1000 : (Model.controlCalculateTime - confirmEndTime) * 1000;
                                // The confirmation delay has not run out yet, so the time left to
                                // it is shown.
                                if ((confirmRestTime + confirmDelayTime) > 0) {
                                    helper.setText(R.id.time_tip, "确认倒计时:");
                                    helper.setText(R.id.time, "" + TimeUtils.timeToHourString(confirmRestTime + confirmDelayTime));
                                } else {
                                    // The remaining time (which is not positive here) passes this
                                    // test only when it is above -2000 ms, because integer
                                    // division truncates toward zero. In that short window a
                                    // throttled type-202 event reloads the list.
                                    if (((confirmRestTime + confirmDelayTime + 1000) / 1000) >= 0) {
                                        if (!DataReqInterceptUtils.isFastDoubleRequest(99990)) {
                                            BLogUtils.e(TAG, "==========刷新==========");
                                            EventBus.getDefault().post(new MessageEvent(202));
                                        }
                                    } else {
                                        // Later on, the host's stateOption 1 triggers a reload
                                        // whenever the server-time second is a multiple of 15. Its
                                        // own throttle key, with the 2000 argument, limits these
                                        // reloads.
                                        if (((GoodsActivity) getActivity()).stateOption == 1 && Model.currentTime / 1000 % 15 == 0) {
                                            if (!DataReqInterceptUtils.isFastDoubleRequest(88880, 2000)) {
                                                BLogUtils.e(TAG, "==========倒计时已截止后==》刷新==========");
                                                EventBus.getDefault().post(new MessageEvent(202));
                                            }
                                        }
                                    }
                                    helper.setText(R.id.time_tip, "确认倒计时:");
                                    helper.setText(R.id.time, "已截止");
                                }
                            } else if (restTime > -delayTime) {
                                // 报价截止后根据截止倒计时+延迟时间展示结果计算倒计时
                                helper.setText(R.id.time_tip, "结果计算倒计时:");
                                // restTime is above -delayTime, so restTime + delayTime is
                                // positive and counts down to the calculation moment.
                                helper.setText(R.id.time, "" + TimeUtils.timeToHourString(restTime + delayTime));
                            } else {
                                // Same window rule as the confirmation branch: a remaining time
                                // above -2000 ms posts one throttled type-202 reload, and after
                                // that only the 15-second rule for stateOption 1 does.
                                if (((restTime + delayTime + 1000) / 1000) >= 0) {
                                    if (!DataReqInterceptUtils.isFastDoubleRequest(99999)) {
                                        BLogUtils.e(TAG, "==========刷新==========");
                                        EventBus.getDefault().post(new MessageEvent(202));
                                    }
                                } else {
                                    if (((GoodsActivity) getActivity()).stateOption == 1 && Model.currentTime / 1000 % 15 == 0) {
                                        if (!DataReqInterceptUtils.isFastDoubleRequest(88888, 2000)) {
                                            BLogUtils.e(TAG, "==========倒计时已截止后==》刷新==========");
                                            EventBus.getDefault().post(new MessageEvent(202));
                                        }
                                    }
                                }
                                // After the calculation moment the label stays, and the time shows
                                // the closed text.
                                helper.setText(R.id.time_tip, "结果计算倒计时:");
                                helper.setText(R.id.time, "已截止");
                            }
                        } else {
                            //抢单列表展示截止
                            helper.setText(R.id.time_tip, (ifQuote ? "报价" : "抢单") + "截止倒计时:");
                            helper.setText(R.id.time, "已截止");
                        }
                    }

                    // A state other than 0 overrides every phase above: the button is hidden and
                    // the time shows the closed text.
                    if (goodsData.getState() != 0) {
                        helper.setGone(R.id.operateBtn, false);
                        helper.setText(R.id.time_tip, (ifQuote ? "报价" : "抢单") + "截止倒计时:");
                        helper.setText(R.id.time, "已截止");
                    }

                    // The deal-price area appears only when the host is on stateOption 3. Its
                    // label depends on whether price_type is 1.
                    helper.setGone(R.id.dealPriceLayout, stateOption == 3);
                    helper.setText(R.id.dealPriceBtn, multiGoodsData.getGoodsData().getPrice_type() == 1 ? "查询报价结果" : "查看成交价");
                    helper.setOnClickListener(R.id.dealPriceBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The order id is sent as a string, because the 1922 branch of
                            // doRequest casts params[0] to String.
                            doRequest(1922, multiGoodsData.getGoodsData().getId() + "");
                        }
                    });

                    // An empty remark hides the whole remark layout.
                    String remarkContent = multiGoodsData.getGoodsData().getRemark();
                    if (!StringUtils.isEmpty(remarkContent)) {
                        helper.setText(R.id.remark, remarkContent);
                        helper.setGone(R.id.remark_layout, true);
                    } else {
                        helper.setGone(R.id.remark_layout, false);
                    }

                    // The expanded flag lives on the GoodsData object, so it survives when rows
                    // are bound again. A collapsed remark is shown on a single line.
                    boolean if_show_all_remark = multiGoodsData.getGoodsData().isIf_show_all_remark();
                    ((TextView) helper.getView(R.id.remark)).setSingleLine(!if_show_all_remark);
                    helper.getView(R.id.remarkArrow).setSelected(if_show_all_remark);
                    // The position is looked up at bind time and captured by the click listener
                    // below.
                    final int position = mAdapter.getParentPosition(multiGoodsData);
                    helper.setOnClickListener(R.id.remark_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flips the stored flag and redraws the row at the captured position,
                            // so the remark switches between one line and full text.
                            multiGoodsData.getGoodsData().setIf_show_all_remark(!if_show_all_remark);
                            mAdapter.notifyItemChanged(position);
                        }
                    });
                    break;
            }
        }

    }
}
