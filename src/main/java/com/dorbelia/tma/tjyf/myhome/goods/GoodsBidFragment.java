/*
 * Shows freight orders open for quotation in a pull-to-refresh, pageable list, and lets the
 * carrier look up a past deal price. doRequest builds filtered form requests from fields of the
 * host GoodsActivity and from the shared server clock Model.currentTime. httpCallBack turns each
 * page into header, address, content and footer rows held in mList and bound by
 * MultiRecycleAdapter. Becoming visible, onStart, pull-to-refresh and EventBus types 200 and 202
 * each reset offset to 0 before requesting. Footer rows compute countdowns from Model.currentTime
 * and post event 202 once a result time passes, which reloads the list silently.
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
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class GoodsBidFragment extends BaseFragment {

    /**
     * Used both as the log tag and as the page name given to MobclickAgent in onResume and
     * onPause.
     */
    private final String TAG = "GoodsBidFragment";

    private Context mContext;

    private Intent mIntent;
    private Unbinder unbinder;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Created over mList in initRecycleView and null before that, which is why onEvent checks it.
     */
    private MultiRecycleAdapter mAdapter;

    /**
     * Number of orders already loaded, sent as the paging offset. Each successful page adds limit
     * to it, and every full reload sets it back to 0 first. It counts orders, not adapter rows,
     * because one order expands to four or more rows.
     */
    private int offset = 0;
    /**
     * Page size, counted in orders.
     */
    private int limit = 10;

    /**
     * Backing list of adapter rows; the adapter is built over this same list.
     */
    private ArrayList<MultiGoodsItemData> mList = new ArrayList<>();


    /**
     * Keys for DataReqInterceptUtils.isFastDoubleRequest. The first throttles list requests 1901
     * and 1914, and the second throttles rebinding on event type 1.
     */
    private final int GOODS_SEARCH_INTERCEPT = 10202;
    private final int GOODS_REFRESH_INTERCEPT = 10012;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;

    @Override
    public void fetchData() {

    }

    @Override
    public void onClickable(int click_id) {

    }

    /**
     * EventBus subscriber, registered in initValues and unregistered in releaseOnDestroy. Types
     * 200 and 202 restart from the first page, with and without the loading dialog respectively.
     * They act only when the fragment has a context and is the page currently shown.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 202:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(1914);
                }
                break;
            case 200:
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(1901);
                }
                break;
            // Type 1 only rebinds the rows already present, so each footer recomputes its
            // countdown from Model.currentTime. Calls that come too close together are dropped by
            // the throttle key, and an empty list is left alone.
            case 1:
                if (DataReqInterceptUtils.isFastDoubleRequest(GOODS_REFRESH_INTERCEPT)) {
                    return;
                }
                if (mAdapter != null && mList != null && mList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }

                break;
        }

    }


    /**
     * Becoming visible reloads the first page with the dialog and asks the server for its clock.
     * mContext is null until initParameters runs, so a hint delivered before that triggers
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(1901);//根据stateOption筛选
            doRequest(2001);//获取当前时间
        }
    }

    /**
     * Does the same reload as setUserVisibleHint when the fragment starts. If both fire close
     * together, doRequest's throttle keys drop the second list request and the second clock
     * request.
     */
    @Override
    public void onStart() {
        super.onStart();
        BLogUtils.e(TAG, "onStart");
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(1901);//根据stateOption筛选
            doRequest(2001);//获取当前时间
        }
    }

    /**
     * The list and clock requests do nothing while mContext is null, so this must run before they
     * can load anything.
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
     * The registration check keeps a second register call on this instance from reaching EventBus,
     * which rejects duplicate registration.
     */
    @Override
    public void initValues() {
        initRecycleView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 初始化列表样式和刷新监听
     */
    public void initRecycleView() {
        // Sets up a vertical list over mList. Pull-to-refresh resets offset and loads page one.
        // Load-more keeps offset, which the last successful reply already advanced, so it asks for
        // the next page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addEmptyView();
        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
     * 添加空白页
     */
    private void addEmptyView() {
        // The empty view is inflated without a parent, so its layout params are set here to fill
        // the list. The adapter shows it whenever it has no rows, and emptyTip is kept to reach
        // its text.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }


    @Override
    public void releaseOnDestroy() {
        // unbinder stays null if initViews never ran, hence the check.
        if (null != unbinder) unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 显示加载框
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 隐藏加载框
     */
    public void disDialog() {
        // Skips dismissal once the host activity is destroyed. Both casts require the host to be a
        // GoodsActivity.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog((GoodsActivity) getActivity());
    }

    @Override
    public void doRequest(int code, Object... params) {
        ArrayList fileList = new ArrayList<>();
        Map<String, Object> map = new HashMap<String, Object>();
        switch (code) {
            case 1901:
                showDialog();
            case 1914://不显示加载框
                if (mContext != null && getUserVisibleHint()) {
                    //请求标记，避免快速重复请求
                    if (DataReqInterceptUtils.isFastDoubleRequest(GOODS_SEARCH_INTERCEPT)) {
                        if (code == 1901) {
                            disDialog();
                        }
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        return;
                    }
                    map.put("token", SPUtils.get(mContext, "token", ""));
                    map.put("deviceId", CommonUtils.getUUID(mContext));
                    map.put("sort", "add_time");
                    map.put("order", "desc");//排序类型 asc/desc
                    map.put("offset", offset);
                    map.put("limit", limit);
                    // The issue-time window runs from 30 days (2,592,000 seconds) before
                    // Model.currentTime up to Model.currentTime. The start is computed in whole
                    // seconds and then converted back to ms. So a clock of 1,000,000,500,750 ms
                    // becomes 1,000,000,500 s, minus 2,592,000 gives 997,408,500 s, sent as
                    // 997,408,500,000 ms.
                    map.put("issue_time_from", "" + TimeUtils.parseTimeToString((Model.currentTime / 1000 - 30 * 24 * 60 * 60) * 1000, "yyyy-MM-dd HH:mm:ss"));//30天前
                    map.put("issue_time_to", "" + TimeUtils.parseTimeToString(Model.currentTime, "yyyy-MM-dd HH:mm:ss"));//到现在
                    // Origin and destination filters are read from the host activity's fields on
                    // every request.
                    map.put("start_total_address", ((GoodsActivity) getActivity()).mStrOrigin);
                    map.put("end_total_address", ((GoodsActivity) getActivity()).mStrDestination);

                    map.put("release_type_state", 0);
                    map.put("show_inquiry", 1);

                    // stateOption picks the filter. 0 adds none, 1 sends state 0, 2 sends state 1,
                    // and 3 restricts to orders whose operator carrier is the stored user_id. Any
                    // other value adds none.
                    int stateOption = ((GoodsActivity) getActivity()).stateOption;
                    switch (stateOption) {
                        case 0:
                            break;
                        case 1:
                            map.put("state", 0);
                            break;
                        case 2:
                            map.put("state", 1);
                            break;
                        case 3:
                            map.put("operator_carrier_id", SPUtils.get(mContext, "user_id", ""));
                            break;
                    }
                    // isRouteQuery 1 sends the stored user id as start_city_and_end_city, and 2
                    // sends release_scope "1". Other values add nothing.
                    if ((((GoodsActivity) getActivity()).isRouteQuery)==1){
                        map.put("start_city_and_end_city", SPUtils.get(mContext, "user_id", ""));
                    }
                    if ((((GoodsActivity) getActivity()).isRouteQuery)==2){
                        map.put("release_scope", "1");
                    }

                    //日志中不输出token
                    Map<String, Object> logMap = new HashMap<String, Object>(map);
                    logMap.remove("token");
                    String jsonData = JsonUtil.objectToJson(logMap);
                    BLogUtils.e(TAG, "goodsBidJson=" + jsonData);
                    // The full map, token included, is posted as a form. The same code is passed
                    // along both as text and as an int, and httpCallBack switches on it.
                    new OkHttpUtils().postFormContext(code + "", "https://www.freight-service.example/api/oderUpper/listOrderUpper.htm", map, fileList, code, httpCallBack, mContext, getActivity());
                } else {
                    // Without a context or visibility, the only work left is closing the dialog
                    // that 1901 opened.
                    if (code == 1901) {
                        disDialog();
                    }
                }
                break;
            case 2001:
                // The clock request posts the still-empty map as JSON and is throttled under its
                // own code. Its reply updates Model.currentTime.
                if (mContext != null && getUserVisibleHint()) {
                    if (DataReqInterceptUtils.isFastDoubleRequest(2001)) {
                        return;
                    }
                    String jsonData = JsonUtil.objectToJson(map);
                    new OkHttpUtils().postJson(code + "", "https://www.freight-service.example/base/common/getSysTimestamp.htm", jsonData, code, httpCallBack);
                }
                break;
            case 1922:
                // Unlike the list request, this one checks neither visibility nor mContext.
                // params[0] must be a String because of the cast; the footer button passes the
                // order id as text.
                if (DataReqInterceptUtils.isFastDoubleRequest(1922)) {
                    return;
                }
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("id", (String) params[0]);
                //日志中不输出token
                Map<String, Object> logMap = new HashMap<String, Object>(map);
                logMap.remove("token");
                String jsonData = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "dealPriceJson=" + jsonData);
                new OkHttpUtils().postFormContext(code + "", "https://www.freight-service.example/api/oderUpper/idOrderUpperQuotationPrice.htm", map, fileList, code, httpCallBack, mContext, getActivity());
                break;
        }
    }

    /**
     * Single reply handler for every request of this fragment, keyed by request code.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String json) {
            switch (code) {
                // doRequest never sends 1202; this callback is also handed to
                // UserLoginUtil.dealWithError in onError. On a state-200 reply, the raw JSON is
                // saved as login info. Otherwise the server message is shown, replaced by a fixed
                // timeout text when it contains "TimeOut".
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());//保存登录信息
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
                case 1901:
                case 1914://列表更新
                    // Refresh and load-more animations are ended before parsing, so they stop even
                    // when the reply cannot be parsed.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "goodsBidSuccess=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        JSONObject dataObj = object.getJSONObject("datas");
                        int state = object.getInt("state");
                        // total is read before state is checked, so a reply without datas or total
                        // throws here. The catch logs it and the finally block still closes the
                        // dialog, leaving the list as it was.
                        int total = dataObj.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {

                            List<GoodsData> goodsDataList = new ArrayList<>();
                            // With no matching orders, the list is emptied and load-more is turned
                            // off in both the adapter and the refresh layout. The empty view then
                            // shows and no further page is requested.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Paging compares total with the end of this page. With limit 10
                                // and total 25, offset 0 gives 25 > 10: rows replace the list,
                                // load-more stays on and offset becomes 10. Offset 10 gives 25 >
                                // 20: rows are appended and offset becomes 20. Offset 20 gives 25
                                // > 30 false, so the else branch appends, turns load-more off and
                                // sets offset to 30.
                                if (total > offset + limit) {
                                    // A first page clears old rows before the new rows replace the
                                    // adapter data; later pages are appended through addData.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    goodsDataList = JsonUtil.getListBean(dataObj.getJSONArray("rows").toString(), GoodsData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList((ArrayList<GoodsData>) goodsDataList));
                                        mAdapter.replaceData(convertToMultiDataList((ArrayList<GoodsData>) goodsDataList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList((ArrayList<GoodsData>) goodsDataList));
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    mAdapter.notifyDataSetChanged();
                                    offset += limit;
                                } else {
                                    // Last page: rows are merged the same way, but load-more is
                                    // turned off in both places and the adapter marks the end.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    goodsDataList = JsonUtil.getListBean(dataObj.getJSONArray("rows").toString(), GoodsData.class);
                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList((ArrayList<GoodsData>) goodsDataList));
                                        mAdapter.replaceData(convertToMultiDataList((ArrayList<GoodsData>) goodsDataList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList((ArrayList<GoodsData>) goodsDataList));
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    mAdapter.notifyDataSetChanged();
                                    offset += limit;
                                }
                            }
                        } else {
                            // On a non-200 state the message is read from datas, not from the top
                            // level as the other replies do.
                            ToastUtils.show(mContext, "" + dataObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "goods exception=" + e.getMessage());
                    } finally {
                        // Closes the loading dialog whether or not parsing succeeded.
                        disDialog();
                    }
                    break;
                case 1922:
                    BLogUtils.e(TAG, "dealPriceSuccess=" + json.toString());
                    // The dialog is closed before parsing, so it goes away even when the reply is
                    // malformed.
                    disDialog();
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            // datas counts as missing when it is absent or is JSON null, whose
                            // text is "null". In that case a no-price toast is shown instead of
                            // the dialog.
                            if (object.has("datas") && (object.get("datas") != null) && (!object.get("datas").toString().equals("null"))) {
                                JSONObject dataObj = object.getJSONObject("datas");
                                String price = dataObj.getString("price");
                                // if_bid 1 appends the won marker to the message; any other value
                                // appends the not-won marker.
                                int if_bid = dataObj.getInt("if_bid");//if_bid=0未中标，if_bid=1已中标
                                showDealPriceDialog("成交价是:" + price + "元" + (if_bid == 1 ? "(已中标)" : "(未中标)"));
                            } else {
                                ToastUtils.show(mContext, "暂无成交价", 1000);
                            }
                        } else {
                            ToastUtils.show(mContext, object.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "dealPriceError=" + e.getMessage());
                    }
                    break;
                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + json.toString());
                    try {
                        JSONObject object = new JSONObject(json);
                        if (object.getInt("state") == 200) {
                            // Model.currentTime is shared static state. It is read by the list
                            // request's time window and by every footer countdown, and a non-200
                            // reply leaves it unchanged.
                            Model.currentTime = object.getLong("datas");//当前时间戳
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int code, String msg, int where) {
            super.onError(code, msg, where);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + code + "errorCode," + where);
            UserLoginUtil.dealWithError(getActivity(), mContext, code, msg, where, httpCallBack);
        }
    };

    //弹框提示成交价信息
    AlertView alertView;

    /**
     * Shows a single-button alert, and tapping that button (position 0) dismisses it. The view is
     * kept in a field so the listener can reach the instance created here.
     */
    private void showDealPriceDialog(String msg) {
        alertView = new AlertView("温馨提示", msg,
                null, new String[]{"我知道了"}, null, mContext, AlertView.Style.Alert,
                new OnItemClickListener() {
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
     * 账单标签加载
     */
    private void initBillTagView(TagFlowLayout tagFlowLayout, final ArrayList<BillTagData> temList) {
        // Fills a TagFlowLayout with one item_bill_tag_layout view per tag, showing the tag name.
        // Nested scrolling is turned off, and any exception during setup is only logged.
        try {
            TagAdapter<BillTagData> billTagDataTagAdapter = new TagAdapter<BillTagData>(temList) {
                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }


                @Override
                public View getView(FlowLayout parent, int position, BillTagData billTag) {
                    LinearLayout l = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bill_tag_layout, parent, false);
                    TextView tv = (TextView) l.findViewById(R.id.bill_name);
                    tv.setText("" + billTag.getTag_name());
                    return l;
                }

            };
            tagFlowLayout.setAdapter(billTagDataTagAdapter);
            tagFlowLayout.setNestedScrollingEnabled(false);
            billTagDataTagAdapter.notifyDataChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initBillTagViewException=" + e.getMessage());
        }
    }


    //转到详情
    public void goToDetail(GoodsData data) {
        // Opens the detail screen with the whole GoodsData as the "goodsData" extra; every row
        // type's click leads here.
        mIntent = new Intent(mContext, GoodsDetailNewActivity.class);
        mIntent.putExtra("goodsData", data);
        mContext.startActivity(mIntent);
    }

    /**
     * 转换为列表数据，供adapter
     *
     * @param mGoodsList
     * @return
     */
    public ArrayList<MultiGoodsItemData> convertToMultiDataList(ArrayList<GoodsData> mGoodsList) {
        // Flattens orders into adapter rows in server order; convertToMultiData decides how many
        // rows each order yields.
        ArrayList<MultiGoodsItemData> multiGoodsDataList = new ArrayList<>();
        for (int goodsIndex = 0; goodsIndex < mGoodsList.size(); goodsIndex++) {
            GoodsData goodsData = mGoodsList.get(goodsIndex);
            multiGoodsDataList.addAll(convertToMultiData(goodsData));
        }
        BLogUtils.e(TAG, "mGoodsList" + multiGoodsDataList.size());
        return multiGoodsDataList;
    }

    /**
     * 转换为列表数据，供adapter
     *
     * @param goodsData
     * @return
     */
    public ArrayList<MultiGoodsItemData> convertToMultiData(GoodsData goodsData) {
        // Each order becomes one header row (type 1), one address row (type 2) per shipping entry,
        // then a content row (3) and a footer row (4), all sharing the same GoodsData. An order
        // with two shipping entries gives five rows, so a page of 10 single-address orders gives
        // 40 rows. getOmsShippingGoods must not be null, since its size is read.
        ArrayList<MultiGoodsItemData> multiGoodsDataList = new ArrayList<>();
        multiGoodsDataList.add(new MultiGoodsItemData(1, goodsData));

        //装卸货地址multi
        ArrayList<GoodsAddressData> mOmsShippingGoods = (ArrayList<GoodsAddressData>) goodsData.getOmsShippingGoods();
        for (int addressIndex = 0; addressIndex < mOmsShippingGoods.size(); addressIndex++) {
            GoodsAddressData goodsAddressData = mOmsShippingGoods.get(addressIndex);
            multiGoodsDataList.add(new MultiGoodsItemData(2, goodsData, goodsAddressData));
        }

        multiGoodsDataList.add(new MultiGoodsItemData(3, goodsData));
        multiGoodsDataList.add(new MultiGoodsItemData(4, goodsData));
        return multiGoodsDataList;
    }

    @Override
    public void onResume() {
        // Analytics page start and end use TAG. onPause also closes any loading dialog still open.
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        disDialog();
    }


    /**
     * multiData adapter
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiGoodsItemData, BaseViewHolder> {

        /**
         * Registers one layout per row type produced by convertToMultiData; convert binds each row
         * by its view type.
         */
        public MultiRecycleAdapter(List<MultiGoodsItemData> data) {
            super(data);
            addItemType(1, R.layout.item_order_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_order_content_layout);
            addItemType(4, R.layout.item_order_footer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiGoodsItemData item) {
            switch (helper.getItemViewType()) {
                case 1:
                    //给控件设值或者设置监听
                    GoodsData multiGoodsData = item.getGoodsData();
                    // An order counts as an enquiry when release type is 0 and price type is 1 or
                    // 2. Enquiry orders show the enquiry frame; other orders show the supplement
                    // frame only when supplement_number is above 0. Rows 2, 3 and 4 repeat this
                    // test, so every part of one order uses the same frame style.
                    boolean isEnquiry = multiGoodsData.getRelease_type() == 0 && (multiGoodsData.getPrice_type() == 1 || multiGoodsData.getPrice_type() == 2);
                    helper.setGone(R.id.item_order_header_frame, isEnquiry ? false : multiGoodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.isReplenish, isEnquiry ? false : multiGoodsData.getSupplement_number() > 0);
                    helper.setText(R.id.isReplenish, "可补货" + multiGoodsData.getSupplement_number() + "车");
                    helper.setGone(R.id.item_enquiry_header_frame, isEnquiry);
                    helper.setGone(R.id.isEnquiry, isEnquiry);
                    helper.setText(R.id.isEnquiry, multiGoodsData.getPrice_type() == 2 ? "无上限" : "询价单");

                    // Spliced orders (if_splicing 1) show the splice tip instead of a serial
                    // number and hide the invoice icon. Other orders show the icon unless
                    // if_invoice is 0.
                    if (multiGoodsData.getIf_splicing() == 1) {
                        helper.setGone(R.id.spell_tip, true);
                        helper.setGone(R.id.bill, false);
                        helper.setText(R.id.number_tip, "拼单货源");
                        helper.setText(R.id.numberId, "");
                    } else {
                        helper.setGone(R.id.spell_tip, false);
                        helper.setGone(R.id.bill, multiGoodsData.getIf_invoice() != 0);
                        helper.setText(R.id.number_tip, "单号:");
                        helper.setText(R.id.numberId, "" + multiGoodsData.getSerial_number());
                    }
                    //发票是否勾选
                    helper.setBackgroundRes(R.id.bill, multiGoodsData.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);

                    // More than one shipping entry selects the multi-load label; otherwise the
                    // single-load label is used.
                    int loadNumber = multiGoodsData.getOmsShippingGoods().size();
                    String[] loadNumberArrays = {"1装1卸", "多装多卸"};
                    helper.setText(R.id.loadType, loadNumber > 1 ? loadNumberArrays[1] : loadNumberArrays[0]);

                    String[] releaseArrays = {"报", "抢", "排", "定", "标", "意", "留"};
                    // release_type indexes releaseArrays, so only values 0 to 6 are shown; any
                    // other value hides the marker.
                    if (multiGoodsData.getRelease_type() >= 0 && multiGoodsData.getRelease_type() <= 6) {
                        helper.setText(R.id.robType, releaseArrays[multiGoodsData.getRelease_type()]);
                        helper.setGone(R.id.robType, true);
                    } else {
                        helper.setGone(R.id.robType, false);
                    }

                    // The payment marker is visible only when if_invoice is 1. Payment methods 1
                    // to 3 pick its text, and other values leave the text unchanged.
                    helper.setGone(R.id.payType, multiGoodsData.getIf_invoice() == 1);

                    //运费支付方式：1、预付款 2、信用付 3、到付
                    String[] payTypeArrays = {"预", "信", "到"};
                    int payType = multiGoodsData.getPayment_method();
                    switch (payType) {
                        case 1:
                            helper.setText(R.id.payType, payTypeArrays[0]);
                            break;
                        case 2:
                            helper.setText(R.id.payType, payTypeArrays[1]);
                            break;
                        case 3:
                            helper.setText(R.id.payType, payTypeArrays[2]);
                            break;
                    }

                    String[] carrierTypeArrays = {"车", "吨"};
                    // carrier_mode 0 or 1 picks the carrier unit marker; other values hide it.
                    if (multiGoodsData.getCarrier_mode() >= 0 && multiGoodsData.getCarrier_mode() <= 1) {
                        helper.setText(R.id.carrierType, "" + carrierTypeArrays[multiGoodsData.getCarrier_mode()]);
                        helper.setGone(R.id.carrierType, true);
                    } else {
                        helper.setGone(R.id.carrierType, false);
                    }

                    helper.setGone(R.id.isCharterCar, false);
                    int user_role_id = (int) SPUtils.get(mContext, "user_role_id", 0);
                    helper.setText(R.id.price, "" + CommonUtils.priceRetain(multiGoodsData.getPrice()));
                    // A price of 0 hides both the price and its unit.
                    if (multiGoodsData.getPrice() == 0) {
                        helper.setGone(R.id.price, false);
                        helper.setGone(R.id.unit, false);
                    } else {
                        helper.setGone(R.id.price, true);
                        helper.setGone(R.id.unit, true);
                    }
                    helper.setText(R.id.unit, multiGoodsData.getValuation_method() == 1 ? "元/车" : "元/吨");

                    //上次报价
                    boolean show_bid_price = multiGoodsData.getRelease_type() == 0 ? true : false;
                    if (show_bid_price) {

                        helper.setGone(R.id.bid_price, true);
                        int stateOption = ((GoodsActivity) getActivity()).stateOption;
                        if (multiGoodsData.getQuotation_id() >= 1 && (multiGoodsData.getQuotation_state() == 0 || stateOption == 3)) {
                            String multi_str = ",承运" + multiGoodsData.getQuotation_carrier_number() + (multiGoodsData.getCarrier_mode() == 0 ? "车" : "吨");
                            helper.setText(R.id.bid_price, "我的上次报价:" + CommonUtils.priceRetain(multiGoodsData.getQuotation_price())
                                    + (multiGoodsData.getValuation_method() == 1 ? "元/车" : "元/吨")
                                    + (multiGoodsData.getQuotation_carrier_number() > 0 ? multi_str : ""));
                        } else {
                            helper.setText(R.id.bid_price, "暂无报价");
                        }

                    } else {
                        helper.setGone(R.id.bid_price, false);
                    }


                    //最高价 包车
                    if (multiGoodsData.getValuation_method() == 1) {
                        helper.setGone(R.id.max_price_tip, true);
                        helper.setText(R.id.max_price_tip, "(包车价)");
                    } else {
                        if (multiGoodsData.getRelease_type() == 0) {
                            helper.setGone(R.id.max_price_tip, true);
                            if (multiGoodsData.getPrice() == 0) {
                                helper.setText(R.id.max_price_tip, "(运费无上限)");
                            } else {
                                helper.setText(R.id.max_price_tip, "(运费最高价)");
                            }
                        } else {
                            helper.setGone(R.id.max_price_tip, false);
                        }
                    }


                    helper.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getGoodsData());
                        }
                    });
                    break;
                case 2:
                    GoodsAddressData goodsAddressData = item.getGoodsAddressData();
                    // The area text is the part of the full address before the last occurrence of
                    // the short address. With full address "ABCxyz" and short address "xyz",
                    // lastIndexOf gives 3 and "ABC" is shown. When the short address starts the
                    // full one (0) or is not found (-1), the full address is shown.
                    int start_ibeginIndex = goodsAddressData.getStart_total_address().lastIndexOf(goodsAddressData.getStart_address());
                    String start_address = goodsAddressData.getStart_total_address();
                    helper.setText(R.id.loading_address_area, start_ibeginIndex > 0 ? goodsAddressData.getStart_total_address().substring(0, start_ibeginIndex) : start_address);

                    int end_ibeginIndex = goodsAddressData.getEnd_total_address().lastIndexOf(goodsAddressData.getEnd_address());
                    String end_address = goodsAddressData.getEnd_total_address();
                    helper.setText(R.id.destination_address_area, end_ibeginIndex > 0 ? goodsAddressData.getEnd_total_address().substring(0, end_ibeginIndex) : end_address);

                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(goodsAddressData.getMileage()));
                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getGoodsData());
                        }
                    });
                    boolean isEnquiry2 = item.getGoodsData().getRelease_type() == 0 && (item.getGoodsData().getPrice_type() == 1 || item.getGoodsData().getPrice_type() == 2);
                    helper.setGone(R.id.item_order_address_frame, isEnquiry2 ? false : item.getGoodsData().getSupplement_number() > 0);
                    helper.setGone(R.id.item_enquiry_address_frame, isEnquiry2);
                    break;
                case 3:
                    //给控件设值或者设置监听
                    GoodsData contentGoodsData = item.getGoodsData();
                    helper.setGone(R.id.moreAddressTip, contentGoodsData.getIf_splicing() == 1);//是否为拼单 1为是
                    // For a comma-separated goods name only the first name is shown.
                    if (contentGoodsData.getSplicing_goods_name().contains(",")) {
                        helper.setText(R.id.goodsType, "" + contentGoodsData.getSplicing_goods_name().split(",")[0]);
                    } else {
                        helper.setText(R.id.goodsType, "" + contentGoodsData.getSplicing_goods_name());
                    }
                    helper.setText(R.id.allTip, contentGoodsData.getCarrier_mode() == 0 ? "总车数" : "总重");
                    helper.setText(R.id.restTip, contentGoodsData.getCarrier_mode() == 0 ? "剩余" : "剩余");
                    // Single-vehicle weight appears only in vehicle mode (carrier_mode 0) for
                    // non-spliced orders. Vehicle mode shows totals as whole vehicles through an
                    // int cast, which drops any fraction; other modes format tons.
                    helper.setGone(R.id.singleWeightLayout, contentGoodsData.getCarrier_mode() == 0 && contentGoodsData.getIf_splicing() != 1);
                    helper.setText(R.id.singleWeight, "" + CommonUtils.tonnageRetain(contentGoodsData.getSingle_weight()) + "吨");
                    if (contentGoodsData.getCarrier_mode() == 0) {//车
                        helper.setText(R.id.all, (int) contentGoodsData.getTotal_demand() + "车");
                        helper.setText(R.id.rest, (int) contentGoodsData.getSurplus_demand() + "车");
                    } else {
                        helper.setText(R.id.all, CommonUtils.tonnageRetain(contentGoodsData.getTotal_demand()) + "吨");
                        helper.setText(R.id.rest, CommonUtils.tonnageRetain(contentGoodsData.getSurplus_demand()) + "吨");
                    }
                    helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goToDetail(item.getGoodsData());
                        }
                    });

                    //标签多选
                    String tag_name = contentGoodsData.getTag_name();
                    // tag_name is split on commas into one tag per part. An empty value yields no
                    // tags, and the flow layout is then hidden.
                    ArrayList<BillTagData> temList = new ArrayList<>();
                    if (!StringUtils.isEmpty(tag_name)) {
                        if (tag_name.contains(",")) {
                            String[] labels = tag_name.split(",");
                            for (int j = 0; j < labels.length; j++) {
                                temList.add(new BillTagData(labels[j]));//填入标签
                            }
                        } else {
                            temList.add(new BillTagData(tag_name));//填入标签
                        }
                    }

                    TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlow);
                    if (temList.size() > 0) {
                        //标签格式化
                        initBillTagView(tagFlowLayout, temList);
                        tagFlowLayout.setVisibility(View.VISIBLE);
                    } else {
                        tagFlowLayout.setVisibility(View.GONE);
                    }

                    boolean isEnquiry3 = item.getGoodsData().getRelease_type() == 0 && (item.getGoodsData().getPrice_type() == 1 || item.getGoodsData().getPrice_type() == 2);
                    helper.setGone(R.id.icon_supplement_goods_top, isEnquiry3 ? false : item.getGoodsData().getSupplement_number() > 0);
                    helper.setGone(R.id.item_order_content_frame, isEnquiry3 ? false : item.getGoodsData().getSupplement_number() > 0);
                    ((ImageView) helper.getView(R.id.icon_supplement_goods_top)).setSelected(item.getGoodsData().getSupplement_type() == 1);
                    helper.setGone(R.id.icon_enquiry_goods_top, isEnquiry3);
                    helper.setGone(R.id.item_enquiry_content_frame, isEnquiry3);

                    // Enquiry orders with price type 2 use the car variant of the top icon.
                    if(isEnquiry3) helper.setImageResource(R.id.icon_enquiry_goods_top, contentGoodsData.getPrice_type() == 2? R.drawable.icon_car_goods_top:R.drawable.icon_enquiry_goods_top);
                    break;
                case 4:

                    //给控件设值或者设置监听
                    GoodsData footerGoodsData = item.getGoodsData();
                    String[] quoteStr = {"报价", "抢单"};
                    // isBid means release type 0. Bid orders use the quote wording and other
                    // orders the grab wording.
                    boolean isBid = footerGoodsData.getRelease_type() == 0;

                    helper.setText(R.id.state, "准备中");
                    helper.setGone(R.id.state, false);

                    // Start and end times are parsed to ms and compared with Model.currentTime.
                    // Before start, the gray waiting button and a countdown to start are shown.
                    // Between start and end, the red button and a countdown to end are shown.
                    // After end, the closed branch below applies.
                    long startTime = TimeUtils.parseStringToMillis(footerGoodsData.getStart_time());
                    long endTime = TimeUtils.parseStringToMillis(footerGoodsData.getEnd_time());
                    long waitTime = startTime - Model.currentTime;
                    long endRemain = endTime - Model.currentTime;
                    // timeSLong is the second-of-minute of end_time, and value is how many ms
                    // after end_time the next second mark equal to Model.controlCalculateTime
                    // falls. End second 50 with control 10 gives 60 - 50 + 10 = 20, so 20000 ms.
                    // End second 5 with control 10 gives 10 - 5 = 5, so 5000 ms. Equal seconds
                    // give 0.
                    long timeSLong = endTime / 1000 % 60;
                    long controlCalculateTime = Model.controlCalculateTime;//控制更新时时间 0-59
                    //结果计算的额外等待毫秒数
                    long value = (timeSLong > controlCalculateTime ? 60 - timeSLong + controlCalculateTime : controlCalculateTime - timeSLong) * 1000;

                    if (waitTime > 0) {//未开始
                        helper.setText(R.id.operateBtn, "准备中");
                        helper.setGone(R.id.operateBtn, true);
                        helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_gray);
                        helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_gray_99));
                        helper.setText(R.id.time_tip, (isBid ? quoteStr[0] : quoteStr[1]) + "开始倒计时:");
                        helper.setText(R.id.time, "" + TimeUtils.timeToHourString(waitTime));
                    } else if (endRemain > 0) {//进行中
                        helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_red);
                        helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_red_e16366));
                        if (isBid) {
                            // While bidding is open, the button reads as modify-quotation when the
                            // user has a quotation in state 0, and as bidding otherwise. Non-bid
                            // orders show grab.
                            if (footerGoodsData.getQuotation_id() >= 1 && footerGoodsData.getQuotation_state() == 0) {
                                helper.setText(R.id.operateBtn, "修改报价");
                            } else {
                                helper.setText(R.id.operateBtn, "报价中");
                            }
                        } else {
                            helper.setText(R.id.operateBtn, "抢单");
                        }
                        helper.setGone(R.id.operateBtn, true);

                        if (isBid) {
                            helper.setText(R.id.time_tip, (isBid ? quoteStr[0] : quoteStr[1]) + "截止倒计时:");
                            helper.setText(R.id.time, "" + TimeUtils.timeToHourString(endRemain));
                        } else {
                            helper.setText(R.id.time_tip, (isBid ? quoteStr[0] : quoteStr[1]) + "截止倒计时:");
                            helper.setText(R.id.time, "" + TimeUtils.timeToHourString(endRemain));
                        }
                    } else {//已截止
                        helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_gray);
                        helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_gray_99));
                        helper.setGone(R.id.operateBtn, false);
                        if (isBid) {
                            // For price type 2 with a confirm_time, the same rounding to the
                            // control second is applied to confirm_time and the remaining ms are
                            // added, giving confirmCountdown. It counts down while positive.
                            if (footerGoodsData.getPrice_type() == 2 && !StringUtils.isEmpty(footerGoodsData.getConfirm_time())) {
                                long confirmTime = TimeUtils.parseStringToMillis(footerGoodsData.getConfirm_time());
                                long confirmRemain = confirmTime - Model.currentTime;
                                long confirmSecond = confirmTime / 1000 % 60;
                                long confirmCountdown = (confirmSecond > controlCalculateTime ? (60 - confirmSecond + controlCalculateTime) * 1000 : (controlCalculateTime - confirmSecond) * 1000) + confirmRemain;
                                if (confirmCountdown > 0) {
                                    helper.setText(R.id.time_tip, "确认倒计时:");
                                    helper.setText(R.id.time, "" + TimeUtils.timeToHourString(confirmCountdown));
                                } else {
                                    // Integer division truncates toward zero, so this check holds
                                    // while confirmCountdown is above -2000 ms, the first two
                                    // seconds after reaching zero. Each such reload posts event
                                    // 202, and onEvent reloads the list without a dialog. After
                                    // that window, a reload is posted only while stateOption is 1
                                    // and the current second is divisible by 15, throttled to 2000
                                    // ms.
                                    if ((confirmCountdown + 1000) / 1000 >= 0) {
                                        if (!DataReqInterceptUtils.isFastDoubleRequest(99990)) {
                                            BLogUtils.e(TAG, "==========刷新==========");
                                            EventBus.getDefault().post(new MessageEvent(202));
                                        }
                                    } else if (((GoodsActivity) getActivity()).stateOption == 1 && Model.currentTime / 1000 % 15 == 0
                                            && !DataReqInterceptUtils.isFastDoubleRequest(88880, 2000L)) {
                                        BLogUtils.e(TAG, "==========倒计时已截止后==》刷新==========");
                                        EventBus.getDefault().post(new MessageEvent(202));
                                    }
                                    helper.setText(R.id.time_tip, "确认倒计时:");
                                    helper.setText(R.id.time, "已截止");
                                }
                            } else if (endRemain > -value) {
                                helper.setText(R.id.time_tip, "结果计算倒计时:");
                                helper.setText(R.id.time, "" + TimeUtils.timeToHourString(endRemain + value));
                            } else {
                                // Uses the same two-stage reload as the confirm countdown, under
                                // its own throttle keys.
                                if ((endRemain + value + 1000) / 1000 >= 0) {
                                    if (!DataReqInterceptUtils.isFastDoubleRequest(99999)) {
                                        BLogUtils.e(TAG, "==========刷新==========");
                                        EventBus.getDefault().post(new MessageEvent(202));
                                    }
                                } else if (((GoodsActivity) getActivity()).stateOption == 1 && Model.currentTime / 1000 % 15 == 0
                                        && !DataReqInterceptUtils.isFastDoubleRequest(88888, 2000L)) {
                                    BLogUtils.e(TAG, "==========倒计时已截止后==》刷新==========");
                                    EventBus.getDefault().post(new MessageEvent(202));
                                }
                                helper.setText(R.id.time_tip, "结果计算倒计时:");
                                helper.setText(R.id.time, "已截止");
                            }
                        } else {
                            helper.setText(R.id.time_tip, (isBid ? quoteStr[0] : quoteStr[1]) + "截止倒计时:");
                            helper.setText(R.id.time, "已截止");
                        }
                    }

                    // Any order state other than 0 overrides the timing above: the button is
                    // hidden and the closed text is shown.
                    if (footerGoodsData.getState() != 0) {
                        helper.setGone(R.id.operateBtn, false);
                        helper.setText(R.id.time_tip, (isBid ? quoteStr[0] : quoteStr[1]) + "截止倒计时:");
                        helper.setText(R.id.time, "已截止");
                    }

                    int stateOption = ((GoodsActivity) getActivity()).stateOption;
                    // The deal-price area appears only on stateOption 3. Its label depends on
                    // whether price type is 1, and a tap sends request 1922 with the order id as
                    // text.
                    helper.setGone(R.id.dealPriceLayout, stateOption == 3);
                    helper.setText(R.id.dealPriceBtn, item.getGoodsData().getPrice_type() == 1 ? "查询报价结果" : "查看成交价");
                    helper.setOnClickListener(R.id.dealPriceBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doRequest(1922, "" + item.getGoodsData().getId());
                        }
                    });

                    String remark = item.getGoodsData().getRemark();
                    if (!StringUtils.isEmpty(remark)) {
                        helper.setText(R.id.remark, remark);
                        helper.setGone(R.id.remark_layout, true);
                    } else {
                        helper.setGone(R.id.remark_layout, false);
                    }
                    //备注展开/收起
                    boolean if_show_all_remark = item.getGoodsData().isIf_show_all_remark();
                    ((TextView) helper.getView(R.id.remark)).setSingleLine(!if_show_all_remark);
                    helper.getView(R.id.remarkArrow).setSelected(if_show_all_remark);
                    int position = mAdapter.getParentPosition(item);
                    helper.setOnClickListener(R.id.remark_layout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.getGoodsData().setIf_show_all_remark(!if_show_all_remark);
                            mAdapter.notifyItemChanged(position);
                        }
                    });

                    // Footer frames follow the same enquiry test as the other rows; the top frames
                    // also require stateOption 3.
                    boolean isEnquiry4 = item.getGoodsData().getRelease_type() == 0 && (item.getGoodsData().getPrice_type() == 1 || item.getGoodsData().getPrice_type() == 2);
                    helper.setGone(R.id.icon_supplement_goods_bottom, !isEnquiry4 && footerGoodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.item_order_footer_frame_top, !isEnquiry4 && footerGoodsData.getSupplement_number() > 0 && stateOption == 3);
                    helper.setGone(R.id.item_order_footer_frame, !isEnquiry4 && footerGoodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.remark_frame, !isEnquiry4 && footerGoodsData.getSupplement_number() > 0);
                    helper.setGone(R.id.icon_enquiry_goods_bottom, isEnquiry4);
                    if (isEnquiry4) {
                        helper.setImageResource(R.id.icon_enquiry_goods_bottom, footerGoodsData.getPrice_type() == 2 ? R.drawable.icon_car_goods_bottom : R.drawable.icon_enquiry_goods_bottom);
                    }
                    helper.setGone(R.id.item_enquiry_footer_frame_top, isEnquiry4 && stateOption == 3);
                    helper.setGone(R.id.item_enquiry_footer_frame, isEnquiry4);
                    helper.setGone(R.id.remark_enquiry_frame, isEnquiry4);

                    helper.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getGoodsData());
                        }
                    });
                    // The operate button, whatever its label, only opens the detail screen.
                    helper.setOnClickListener(R.id.operateBtn, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getGoodsData());
                        }
                    });
                    break;
            }
        }


    }
}
