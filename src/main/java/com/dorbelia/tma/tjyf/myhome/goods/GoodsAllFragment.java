/*
 * Shows a paged list of freight orders from the server, splitting each order into several rows: a
 * header, one row per address, a content row and a footer row. Loads start when the tab becomes
 * visible, in onStart, on pull-to-refresh or load-more, and on EventBus messages 200 and 201. Each
 * load goes through doRequest, which builds form parameters from the offset/limit cursor and the
 * filters held by the hosting GoodsActivity. The shared httpCallBack parses the reply into mList
 * and the adapter, stores the server clock in Model.currentTime for the footer countdowns, and
 * shows deal-price results in a dialog. offset is set back to 0 before every fresh load and moves
 * forward by limit after each page is taken in.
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

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Expects to be hosted by GoodsActivity: doRequest, disDialog and the footer binding all cast
 * getActivity() to it to read stateOption, isRouteQuery and the origin and destination filters.
 */
public class GoodsAllFragment extends BaseFragment {
    private final String TAG = "GoodsAllFragment";
    /**
     * Pagination cursor sent as the server's offset. At 0 the reply replaces the list. Any larger
     * value appends the reply. It only moves forward after a successful page.
     */
    private int offset = 0;
    /**
     * Page size. With total 25, the pages go like this: offset 0 (25 > 10, load-more stays on,
     * offset becomes 10), offset 10 (25 > 20, offset becomes 20), then offset 20 (25 > 30 is
     * false, so the last-page branch turns load-more off and offset becomes 30).
     */
    private int limit = 10;
    private Context mContext;
    private Intent mIntent;
    private MultiRecycleAdapter mAdapter;
    /**
     * Backing list given to the adapter's constructor. It holds flattened rows, not orders, so its
     * size is not the number of orders.
     */
    private ArrayList<MultiGoodsItemData> mList = new ArrayList<>();
    private View emptyView;
    private Unbinder unbinder;
    private TextView emptyTip;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    AlertView alertView;
    @BindView(R.id.gifView)
    GifImageView gifView;

    /**
     * Throttle key for list requests (1901 and 1914) in DataReqInterceptUtils.isFastDoubleRequest,
     * kept apart from the redraw key below so each has its own window.
     */
    private final int GOODS_SEARCH_INTERCEPT = 10101;

    /**
     * Throttle key for the event-driven redraw in onEvent type 1. A burst of such events causes at
     * most one redraw per throttle window.
     */
    private final int GOODS_REFRESH_INTERCEPT = 10011;

    public GoodsAllFragment() {
    }

    /**
     * EventBus handler. Type 1 only redraws the rows, so footer countdowns are recomputed against
     * Model.currentTime. Type 200 reloads the first page with the dialog-showing code 1901. Type
     * 201 reloads it silently with 1914. Other types are ignored.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 1:
                if (DataReqInterceptUtils.isFastDoubleRequest(GOODS_REFRESH_INTERCEPT)) {
                    break;
                }
                // A redraw is skipped when no rows are loaded, since nothing would change.
                if (mAdapter != null && mList != null && mList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 200:
                // Only a created, visible tab reloads, so hidden tabs in the same pager don't all
                // request on a broadcast event. Resetting offset makes the reply take the
                // first-page path and replace the rows.
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(1901);
                }
                break;
            case 201:
                // Code 1914 is parsed exactly like 1901 but shows no progress dialog. The footer
                // posts type 201 when a countdown expires, so this path refreshes without blocking
                // the screen.
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(1914);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mContext != null) {
                offset = 0;
                doRequest(1901);
                doRequest(2001);
            }
        }
    }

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

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // inject comes from BaseFragment and gives the inflated root. The Unbinder kept here is
        // released in releaseOnDestroy.
        View rootContent = inject(R.layout.fragment_common_listview_layout);
        unbinder = ButterKnife.bind(this, rootContent);
    }

    @Override
    public void initValues() {
        initRecycleView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void initRecycleView() {
        //初始化列表相关的布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        // Row heights vary with content, but the RecyclerView's own size does not depend on the
        // number of items, which is what setHasFixedSize promises.
        recycler.setHasFixedSize(true);

        // The adapter wraps mList itself, so later clears of mList change the adapter's data too.
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The adapter shows this view whenever it has no rows, for example after a reply with
        // total 0.
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Touches on the list are blocked while refreshing or loading more, so taps can't reach
        // rows that are about to be replaced.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BLogUtils.e(TAG, "onRefresh");
                // Pull-to-refresh starts again from the first page. Load-more below keeps offset,
                // which the previous successful page already moved to the next page.
                offset = 0;
                doRequest(1901);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(1901);
            }
        });
    }

    private void addEmptyView() {
        // The view is inflated with no parent, so it gets no layout params from one. It is given
        // explicit MATCH_PARENT params so it fills the list area.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onClickable(int id) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    public void showDialog() {
        // Shows a progress dialog with an empty message. Only request codes 1901 and 1922 open it.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        //判断Activity是否已经被销毁
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog((GoodsActivity) getActivity());
    }

    /**
     * One callback serves every request, and requestCode picks the branch. Code 1202 handles a
     * login reply. doRequest never sends it, but this callback is passed to
     * UserLoginUtil.dealWithError in onError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                // login
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // State 200 saves the raw login JSON. Otherwise, a msg containing
                        // "TimeOut" gets a fixed timeout toast, and any other msg is shown as it
                        // is.
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                // goods list
                case 1901:
                case 1914:
                    // The refresh and load-more spinners are stopped before parsing, so they end
                    // even when parsing throws.
                    if (swipeLayout!=null){
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "goodsAllSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject datasObject = jsonObject.getJSONObject("datas");
                        int state = jsonObject.getInt("state");
                        // total counts matching orders across all pages. The branches below
                        // compare it with offset + limit to decide whether another page exists.
                        int total = datasObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            ArrayList<GoodsData> mTempList = new ArrayList<>();
                            // With nothing matching, the rows are cleared and load-more is ended
                            // in both the adapter and the refresh layout, so the empty view shows
                            // and pulling up does nothing.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                if (offset == 0) {
                                    mList.clear();
                                }
                                mTempList = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), GoodsData.class);

                                BLogUtils.e(TAG, "mTempList" + mTempList.size());
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(mTempList));
                                    mAdapter.replaceData(convertToMultiDataList(mTempList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(mTempList));
                                }
                                mAdapter.setEnableLoadMore(true);

                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // The cursor only advances once a page has been consumed, so the
                                // next onLoadmore asks for the rows that follow.
                                offset += limit;
                            } else {
                                // Last or only page, when total <= offset + limit. For example,
                                // total 25 at offset 20 gives 25 <= 30. Its rows are shown the
                                // same way, but load-more is switched off and ended.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                mTempList = JsonUtil.getListBean(datasObject.getJSONArray("rows").toString(), GoodsData.class);
                                BLogUtils.e(TAG, "mTempList" + mTempList.size());
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(mTempList));
                                    mAdapter.replaceData(convertToMultiDataList(mTempList));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(mTempList));
                                }
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }
                        } else {
                            // A non-200 state shows the message taken from datas, and the current
                            // rows stay as they are.
                            ToastUtils.show(mContext, "" + datasObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "goods exception=" + e.getMessage());
                    } finally {
                        disDialog();
                    }
                    break;
                // server time
                case 2001:
                    BLogUtils.e(TAG, "nowTime=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // Server time in milliseconds. The list request's 30-day window and
                            // every footer countdown read it.
                            Model.currentTime = jsonObject.getLong("datas");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // deal price / quotation result
                case 1922:
                    BLogUtils.e(TAG, "dealPriceSuccess=" + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // A JSON null in datas is stored as JSONObject.NULL, whose toString is
                            // "null". The string check catches that case, and it is reported as
                            // having no deal price.
                            if (jsonObject.has("datas") && jsonObject.get("datas") != null && !jsonObject.get("datas").toString().equals("null")) {
                                JSONObject datasObject = jsonObject.getJSONObject("datas");
                                String price = datasObject.getString("price");
                                int ifBid = datasObject.getInt("if_bid");
                                // if_bid equal to 1 picks the won-bid suffix. Any other value
                                // picks the other suffix.
                                showDealPriceDialog("成交价是:" + price + "元" + (ifBid == 1 ? "(已中标)" : "(未中标)"));
                            } else {
                                ToastUtils.show(mContext, "暂无成交价", 1000);
                            }

                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "dealPriceError=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String result, int i) {
            super.onError(requestCode, result, i);
            if (swipeLayout!=null){
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (result == null ? "" : result.toString()) + ",requestCode=" + requestCode+"errorCode,"+i);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, result,
                    i, httpCallBack);
        }
    };

    @Override
    public void doRequest(int requestCode, Object... params) {
        ArrayList mList = new ArrayList<>();
        HashMap<String, Object> dataMap = new HashMap<>();
        switch (requestCode) {
            // goods list
            case 1901:
            case 1914:
                // The dialog is opened before the guards, so each early return below must close it
                // again for 1901. Code 1914 never opens it.
                if (requestCode == 1901) {
                    showDialog();
                }
                // A hidden tab or one without a context sends nothing, which matches the
                // visibility checks made by the callers.
                if (mContext == null || !getUserVisibleHint()) {
                    if (requestCode == 1901) {
                        disDialog();
                    }
                    return;
                }
                // A throttled call still ends the spinners. Otherwise a pull-to-refresh that lands
                // inside the throttle window would keep spinning with no reply to stop it.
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
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                // Newest first, by add_time, paged with the current offset and limit.
                dataMap.put("sort", "add_time");
                dataMap.put("order", "desc");
                dataMap.put("offset", offset);
                dataMap.put("limit", limit);

                // issue time within the last 30 days
                dataMap.put("issue_time_from", "" + TimeUtils.parseTimeToString(((Model.currentTime / 1000 - 30 * 24 * 60 * 60) * 1000), "yyyy-MM-dd HH:mm:ss"));
                // The window ends at Model.currentTime. The start drops the milliseconds and then
                // subtracts 2,592,000 s. For example, 1,700,000,000,123 ms gives a start of
                // 1,697,408,000,000 ms.
                dataMap.put("issue_time_to", "" + TimeUtils.parseTimeToString(Model.currentTime, "yyyy-MM-dd HH:mm:ss"));

                dataMap.put("start_total_address", ((GoodsActivity) getActivity()).mStrOrigin);
                dataMap.put("end_total_address", ((GoodsActivity) getActivity()).mStrDestination);
                dataMap.put("release_type_state", 6);
                // stateOption picks the filter. 0 adds no state, 1 sends state 0, 2 sends state 1,
                // and 3 sends the stored user_id as operator_carrier_id. Other values add nothing.
                switch (((GoodsActivity) getActivity()).stateOption) {
                    case 0:
                        break;
                    case 1:
                        dataMap.put("state", 0);
                        break;
                    case 2:
                        dataMap.put("state", 1);
                        break;
                    case 3:
                        dataMap.put("operator_carrier_id", SPUtils.get(mContext, "user_id", ""));
                        break;
                    default:
                        break;
                }
                // isRouteQuery 1 sends the user id under start_city_and_end_city, and 2 adds
                // release_scope "1". Any other value adds neither.
                if (((GoodsActivity) getActivity()).isRouteQuery == 1) {
                    dataMap.put("start_city_and_end_city", SPUtils.get(mContext, "user_id", ""));
                }
                if (((GoodsActivity) getActivity()).isRouteQuery == 2) {
                    dataMap.put("release_scope", "1");
                }
                // The parameters are copied without the token, so the token is never written to
                // the log.
                HashMap<String, Object> goodsAllLogMap = new HashMap<>(dataMap);
                goodsAllLogMap.remove("token");
                String goodsAllJson = JsonUtil.objectToJson(goodsAllLogMap);
                BLogUtils.e(TAG, "goodsAllJson=" + goodsAllJson);
                // The form is posted under the request code as its tag. The reply or error comes
                // back to httpCallBack with the same code.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/oderUpper/listOrderUpper.htm",
                        dataMap, mList, requestCode, httpCallBack, mContext, getActivity());
                break;
            // server time
            case 2001:
                // The server-time request has the same visibility guard as the list, but its own
                // throttle key. It posts an empty JSON object.
                if (mContext == null || !getUserVisibleHint()) {
                    return;
                }
                if (DataReqInterceptUtils.isFastDoubleRequest(2001)) {
                    return;
                }
                String datajson = JsonUtil.objectToJson(dataMap);
                new OkHttpUtils().postJson(requestCode + "", "https://www.freight-app.example/base/common/getSysTimestamp.htm", datajson,
                        requestCode, httpCallBack);
                break;
            // deal price / quotation result
            case 1922:
                // Started from the footer's deal-price button, with no visibility check. The
                // dialog opened here is closed by the 1922 branch in onSuccess or by onError.
                if (DataReqInterceptUtils.isFastDoubleRequest(1922)) {
                    return;
                }
                showDialog();
                dataMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                dataMap.put("deviceId", CommonUtils.getUUID(mContext));
                // The caller passes getId() + "", so the cast to String holds for that path.
                dataMap.put("id", (String) params[0]);
                HashMap<String, Object> dealPriceLogMap = new HashMap<>(dataMap);
                dealPriceLogMap.remove("token");
                String dealPriceJson = JsonUtil.objectToJson(dealPriceLogMap);
                BLogUtils.e(TAG, "dealPriceJson=" + dealPriceJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/oderUpper/idOrderUpperQuotationPrice.htm",
                        dataMap, mList, requestCode, httpCallBack, mContext, getActivity());
                break;
            default:
                break;
        }
    }

    private void showDealPriceDialog(String message) {
        // A single-button alert. The field keeps the instance so the listener can dismiss it when
        // button 0 is pressed.
        alertView = new AlertView("温馨提示", message, null, new String[]{"我知道了"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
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
     * Fills a TagFlowLayout from the given list, which shadows the mList field. Each tag inflates
     * its own item with the tag name. Any failure is logged and leaves the layout as it was.
     */
    private void initBillTagView(TagFlowLayout tagFlowLayout, ArrayList<BillTagData> mList) {
        try {
            TagAdapter<BillTagData> mTagAdapter = new TagAdapter<BillTagData>(mList) {

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                }

                @Override
                public View getView(FlowLayout parent, int position, BillTagData o) {
                    LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_bill_tag_layout, parent, false);
                    TextView tagTextView = linearLayout.findViewById(R.id.bill_name);
                    tagTextView.setText("" + o.getTag_name());
                    return linearLayout;

                }
            };
            tagFlowLayout.setAdapter(mTagAdapter);
            tagFlowLayout.setNestedScrollingEnabled(false);
            // The adapter is notified after it is attached, so the layout builds its tag views
            // from the new data.
            mTagAdapter.notifyDataChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "initBillTagViewException=" + e.getMessage());
        }

    }

    public void goToDetail(GoodsData goodsData) {
        // GoodsData travels as an extra, so it must be Serializable or Parcelable for putExtra to
        // accept it. The detail screen is opened from the fragment's Activity context.
        mIntent = new Intent(mContext, GoodsDetailNewActivity.class);
        mIntent.putExtra("goodsData", goodsData);
        mContext.startActivity(mIntent);
    }

    public ArrayList<MultiGoodsItemData> convertToMultiDataList(ArrayList<GoodsData> list) {
        // Flattens orders into adapter rows. Each order adds its address count plus 3. For
        // example, orders with 1 and 2 addresses give 4 + 5 = 9 rows.
        ArrayList<MultiGoodsItemData> mGoodsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mGoodsList.addAll(convertToMultiData(list.get(i)));
        }
        BLogUtils.e(TAG, "mGoodsList" + mGoodsList.size());
        return mGoodsList;
    }

    // item types: 1 header, 2 address, 3 content, 4 footer
    public ArrayList<MultiGoodsItemData> convertToMultiData(GoodsData item) {
        // Row order for one order is fixed: header, then addresses in getOmsShippingGoods order,
        // then content, then footer. Every row refers to the same GoodsData, so a flag set on it,
        // such as the remark toggle, is seen by all of its rows. The cast needs
        // getOmsShippingGoods to return an ArrayList.
        ArrayList<MultiGoodsItemData> mGoodsList = new ArrayList<>();
        mGoodsList.add(new MultiGoodsItemData(1, item));
        ArrayList<GoodsAddressData> mAddressList = (ArrayList<GoodsAddressData>) item.getOmsShippingGoods();
        for (int i = 0; i < mAddressList.size(); i++) {
            mGoodsList.add(new MultiGoodsItemData(2, item, mAddressList.get(i)));
        }
        mGoodsList.add(new MultiGoodsItemData(3, item));
        mGoodsList.add(new MultiGoodsItemData(4, item));
        return mGoodsList;
    }

    /**
     * Maps the row types 1 to 4 to their layouts. convert binds each row from the shared GoodsData
     * and, for address rows, from that row's own GoodsAddressData.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiGoodsItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiGoodsItemData> data) {
            super(data);
            addItemType(1, R.layout.item_order_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_order_content_layout);
            addItemType(4, R.layout.item_order_footer_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiGoodsItemData item) {
            // The whole binding is inside a try, so a bad field in one row is only logged and that
            // row is left partly bound while the rest of the list still draws.
            try {
                switch (helper.getItemViewType()) {
                    // header
                    case 1: {
                        final GoodsData bean = item.getGoodsData();
                        boolean isEnquiry = false;
                        // An order counts as an enquiry when release_type is 0 and price_type is 1
                        // or 2. The address, content and footer rows repeat this test word for
                        // word, so a change here has to be made in all four places.
                        if (bean.getRelease_type() == 0 && (bean.getPrice_type() == 1 || bean.getPrice_type() == 2)) {
                            isEnquiry = true;
                        } else {
                            isEnquiry = false;
                        }
                        // Enquiry orders use the enquiry frame. Other orders show the supplement
                        // frame and label only when supplement_number is above 0, so an order can
                        // show neither frame.
                        helper.setGone(R.id.item_order_header_frame, !isEnquiry && (bean.getSupplement_number() > 0));
                        helper.setGone(R.id.isReplenish, !isEnquiry && (bean.getSupplement_number() > 0));
                        helper.setText(R.id.isReplenish, "可补货" + bean.getSupplement_number() + "车");
                        helper.setGone(R.id.item_enquiry_header_frame, isEnquiry);
                        helper.setGone(R.id.isEnquiry, isEnquiry);
                        helper.setText(R.id.isEnquiry, bean.getPrice_type() == 2 ? "无上限" : "询价单");
                        // Splicing orders show a splice tip instead of a serial number and hide
                        // the invoice icon. Other orders show the icon unless if_invoice is 0.
                        if (bean.getIf_splicing() == 1) {
                            helper.setGone(R.id.spell_tip, true);
                            helper.setGone(R.id.bill, false);
                            helper.setText(R.id.number_tip, "拼单货源");
                            helper.setText(R.id.numberId, "");
                        } else {
                            helper.setGone(R.id.spell_tip, false);
                            helper.setGone(R.id.bill, bean.getIf_invoice() == 0 ? false : true);
                            helper.setText(R.id.number_tip, "单号:");
                            helper.setText(R.id.numberId, "" + bean.getSerial_number());
                        }
                        helper.setBackgroundRes(R.id.bill, bean.getIf_invoice() == 1 ? R.drawable.icon_bill : R.drawable.icon_bill_gray);
                        helper.setText(R.id.loadType, bean.getOmsShippingGoods().size() > 1 ? "多装多卸" : "1装1卸");
                        String[] robStr = new String[]{"报", "抢", "排", "定", "标", "意", "留"};
                        // release_type indexes the seven labels. For example, 1 picks the second
                        // label. A value outside 0 to 6 hides the label instead of indexing out of
                        // range.
                        if (bean.getRelease_type() >= 0 && bean.getRelease_type() <= 6) {
                            helper.setText(R.id.robType, robStr[bean.getRelease_type()]);
                            helper.setGone(R.id.robType, true);
                        } else {
                            helper.setGone(R.id.robType, false);
                        }
                        // The payment label is visible only when if_invoice is 1. payment_method 1
                        // to 3 picks its text, and any other value leaves the text as it is.
                        helper.setGone(R.id.payType, bean.getIf_invoice() == 1);
                        String[] payStr = new String[]{"预", "信", "到"};
                        switch (bean.getPayment_method()) {
                            case 1:
                                helper.setText(R.id.payType, payStr[0]);
                                break;
                            case 2:
                                helper.setText(R.id.payType, payStr[1]);
                                break;
                            case 3:
                                helper.setText(R.id.payType, payStr[2]);
                                break;
                            default:
                                break;
                        }
                        String[] goodsTypeddStr = new String[]{"车", "吨"};
                        // carrier_mode 0 counts by vehicle and 1 by weight. Any other value hides
                        // the label.
                        if (bean.getCarrier_mode() >= 0 && bean.getCarrier_mode() <= 1) {
                            helper.setText(R.id.carrierType, goodsTypeddStr[bean.getCarrier_mode()]);
                            helper.setGone(R.id.carrierType, true);
                        } else {
                            helper.setGone(R.id.carrierType, false);
                        }

                        helper.setGone(R.id.isCharterCar, false);
                        int user_role_id = (int) SPUtils.get(mContext, "user_role_id", 0);
                        helper.setText(R.id.price, "" + CommonUtils.priceRetain(bean.getPrice()));
                        // A price of 0 hides both the price and its unit. The unit follows
                        // valuation_method, where 1 means per vehicle.
                        if (bean.getPrice() == 0) {
                            helper.setGone(R.id.price, false);
                            helper.setGone(R.id.unit, false);
                        } else {
                            helper.setGone(R.id.price, true);
                            helper.setGone(R.id.unit, true);
                        }
                        helper.setText(R.id.unit, bean.getValuation_method() == 1 ? "元/车" : "元/吨");
                        // The last-quote line appears only for release_type 0, the quotation type
                        // according to the footer's own note.
                        boolean if_show_bid_price = bean.getRelease_type() == 0 ? true : false;
                        if (if_show_bid_price) {
                            helper.setGone(R.id.bid_price, true);
                            int stateOption = ((GoodsActivity) getActivity()).stateOption;
                            // A previous quote is shown when quotation_id is at least 1 and either
                            // quotation_state is 0 or the filter is stateOption 3. The carried
                            // count is added only when it is above 0, with its unit taken from
                            // carrier_mode.
                            if (bean.getQuotation_id() >= 1 && (bean.getQuotation_state() == 0 || stateOption == 3)) {
                                helper.setText(R.id.bid_price, "我的上次报价:" + CommonUtils.priceRetain(bean.getQuotation_price())
                                        + (bean.getValuation_method() == 1 ? "元/车" : "元/吨") +
                                        (bean.getQuotation_carrier_number() > 0 ? ",承运" + bean.getQuotation_carrier_number() + (bean.getCarrier_mode() == 0 ? "车" : "吨") : ""));
                            } else {
                                helper.setText(R.id.bid_price, "暂无报价");
                            }
                        } else {
                            helper.setGone(R.id.bid_price, false);
                        }
                        // valuation_method 1 takes priority over the quotation case. For a
                        // quotation, price 0 selects the uncapped wording and any other price
                        // selects the maximum-price wording.
                        if (bean.getValuation_method() == 1) {
                            helper.setGone(R.id.max_price_tip, true);
                            helper.setText(R.id.max_price_tip, "(包车价)");
                        } else if (bean.getRelease_type() == 0) {
                            helper.setGone(R.id.max_price_tip, true);
                            if (bean.getPrice() == 0) {
                                helper.setText(R.id.max_price_tip, "(运费无上限)");
                            } else {
                                helper.setText(R.id.max_price_tip, "(运费最高价)");
                            }
                        } else {
                            helper.setGone(R.id.max_price_tip, false);
                        }
                        // Each row type sets its own root listener that opens the same detail
                        // screen, so a tap anywhere on an order's rows leads there.
                        helper.setOnClickListener(R.id.item_order_header_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goToDetail(item.getGoodsData());
                            }
                        });
                        break;
                    }
                    // address
                    case 2: {
                        GoodsAddressData goodsAddressData = item.getGoodsAddressData();
                        // The short address is searched from the end of the full address and the
                        // part before it is kept. For example, "ABCxyz" with "xyz" gives "ABC". An
                        // index of 0 or -1 leaves the full text.
                        int loadingAddressIndex = goodsAddressData.getStart_total_address().lastIndexOf(goodsAddressData.getStart_address());
                        String loadingText = goodsAddressData.getStart_total_address();
                        loadingText = loadingAddressIndex > 0 ? goodsAddressData.getStart_total_address().substring(0, loadingAddressIndex) : loadingText;
                        helper.setText(R.id.loading_address_area, loadingText);
                        int destinationAddressIndex = goodsAddressData.getEnd_total_address().lastIndexOf(goodsAddressData.getEnd_address());
                        String destinationText = goodsAddressData.getEnd_total_address();
                        destinationText = destinationAddressIndex > 0 ? goodsAddressData.getEnd_total_address().substring(0, destinationAddressIndex) : destinationText;
                        helper.setText(R.id.destination_address_area, destinationText);
                        helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(goodsAddressData.getMileage()));
                        helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goToDetail(item.getGoodsData());
                            }
                        });
                        // notEnquiry holds the same enquiry test as the header and is true for
                        // enquiry orders, so it chooses the enquiry frame exactly as the header
                        // does.
                        boolean notEnquiry = false;
                        if (item.getGoodsData().getRelease_type() == 0 && (item.getGoodsData().getPrice_type() == 1 || item.getGoodsData().getPrice_type() == 2)) {
                            notEnquiry = true;
                        } else {
                            notEnquiry = false;
                        }
                        helper.setGone(R.id.item_order_address_frame, !notEnquiry && (item.getGoodsData().getSupplement_number() > 0));
                        helper.setGone(R.id.item_enquiry_address_frame, notEnquiry);
                        break;
                    }
                    // content
                    case 3: {
                        GoodsData goodsData = item.getGoodsData();
                        helper.setGone(R.id.moreAddressTip, goodsData.getIf_splicing() == 1);
                        // Only the first of several comma-separated goods names is shown.
                        if (goodsData.getSplicing_goods_name().contains(",")) {
                            helper.setText(R.id.goodsType, "" + goodsData.getSplicing_goods_name().split(",")[0]);
                        } else {
                            helper.setText(R.id.goodsType, "" + goodsData.getSplicing_goods_name());
                        }
                        helper.setText(R.id.allTip, goodsData.getCarrier_mode() == 0 ? "总车数" : "总重");
                        helper.setText(R.id.restTip, goodsData.getCarrier_mode() == 0 ? "剩余" : "剩余");
                        // Single weight appears only for orders counted by vehicle that are not
                        // splicing orders.
                        helper.setGone(R.id.singleWeightLayout, goodsData.getCarrier_mode() == 0 && goodsData.getIf_splicing() != 1);
                        helper.setText(R.id.singleWeight, "" + CommonUtils.tonnageRetain(goodsData.getSingle_weight()) + "吨");
                        if (goodsData.getCarrier_mode() == 0) {
                            // Counts by vehicle are cast to int, which drops the fraction, so 3.7
                            // is shown as 3. Weights instead go through tonnageRetain.
                            helper.setText(R.id.all, "" + (int) goodsData.getTotal_demand() + "车");
                            helper.setText(R.id.rest, "" + (int) goodsData.getSurplus_demand() + "车");
                        } else {
                            helper.setText(R.id.all, "" + CommonUtils.tonnageRetain(goodsData.getTotal_demand()) + "吨");
                            helper.setText(R.id.rest, "" + CommonUtils.tonnageRetain(goodsData.getSurplus_demand()) + "吨");
                        }
                        helper.setOnClickListener(R.id.item_order_content_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goToDetail(item.getGoodsData());
                            }
                        });
                        String tag_name = goodsData.getTag_name();
                        ArrayList<BillTagData> mList = new ArrayList<>();
                        // A comma-separated tag_name becomes one tag per piece, and split drops
                        // trailing empty pieces. An empty name gives no tags and the flow layout
                        // is hidden.
                        if (!StringUtils.isEmpty(tag_name)) {
                            if (tag_name.contains(",")) {
                                String[] tagNames = tag_name.split(",");
                                for (int i = 0; i < tagNames.length; i++) {
                                    mList.add(new BillTagData(tagNames[i]));
                                }
                            } else {
                                mList.add(new BillTagData(tag_name));
                            }
                        }
                        TagFlowLayout mTagLayout = helper.getView(R.id.tagFlow);
                        if (mList.size() > 0) {
                            initBillTagView(mTagLayout, mList);
                            mTagLayout.setVisibility(View.VISIBLE);
                        } else {
                            mTagLayout.setVisibility(View.GONE);
                        }
                        boolean isEnquiry = false;
                        if (item.getGoodsData().getRelease_type() == 0 && (item.getGoodsData().getPrice_type() == 1 || item.getGoodsData().getPrice_type() == 2)) {
                            isEnquiry = true;
                        } else {
                            isEnquiry = false;
                        }
                        // The supplement icon follows the same rule as the frames. Its selected
                        // state marks supplement_type 1.
                        helper.setGone(R.id.icon_supplement_goods_top, !isEnquiry && item.getGoodsData().getSupplement_number() > 0);
                        ((ImageView) helper.getView(R.id.icon_supplement_goods_top)).setSelected((item.getGoodsData().getSupplement_type() == 1));
                        helper.setGone(R.id.item_order_content_frame, !isEnquiry && item.getGoodsData().getSupplement_number() > 0);
                        helper.setGone(R.id.icon_enquiry_goods_top, isEnquiry);
                        helper.setGone(R.id.item_enquiry_content_frame, isEnquiry);
                        if (isEnquiry) {
                            // Enquiry icons switch to the vehicle variant when price_type is 2.
                            helper.setImageResource(R.id.icon_enquiry_goods_top, goodsData.getPrice_type() == 2 ? R.drawable.icon_car_goods_top : R.drawable.icon_enquiry_goods_top);
                        }
                        break;
                    }
                    // footer
                    case 4: {
                        GoodsData bottomInBean = item.getGoodsData();
                        // release type 0 is quotation, anything else is rush order
                        boolean rushSingle = bottomInBean.getRelease_type() != 0;
                        helper.setText(R.id.state, "准备中");
                        helper.setGone(R.id.state, false);

                        long time = TimeUtils.parseStringToMillis(bottomInBean.getStart_time());
                        long end_time = TimeUtils.parseStringToMillis(bottomInBean.getEnd_time());

                        // negativeTime is the milliseconds until start and endNegativeTime the
                        // milliseconds until end. Both are positive while that moment is still
                        // ahead.
                        long negativeTime = time - Model.currentTime;
                        long endNegativeTime = end_time - Model.currentTime;
                        long endSecond = end_time / 1000 % 60;
                        // Worked example of result_time: an end at second 45 with
                        // controlCalculateTime 10 gives 60 - 45 + 10 = 25, which is 25,000 ms. An
                        // end at second 5 gives 10 - 5 = 5, which is 5,000 ms.
                        long calculateTime = Model.controlCalculateTime;
                        // delay from the end time's second to the next controlCalculateTime second mark
                        long result_time = (endSecond > calculateTime ? 60 - endSecond + calculateTime : calculateTime - endSecond) * 1000;
                        // The footer is in one of three phases. Before start it shows a gray
                        // waiting button and the countdown to start. Between start and end it
                        // shows a red action button. After end the button is hidden.
                        if (negativeTime > 0) {
                            helper.setText(R.id.operateBtn, "准备中");
                            helper.setGone(R.id.operateBtn, true);
                            helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_gray);
                            helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_gray_99));
                            helper.setText(R.id.time_tip, "" + (rushSingle ? "抢单" : "报价") + "开始倒计时:");
                            helper.setText(R.id.time, "" + TimeUtils.timeToHourString(negativeTime));
                        } else if (endNegativeTime > 0) {
                            helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_red);
                            helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_red_e16366));
                            //根据抢单和报价和已报价展示按钮文字
                            if (rushSingle) {
                                helper.setText(R.id.operateBtn, "抢单");
                            } else {
                                // In quotation mode, an existing quote in state 0 gets the
                                // modify-quote label. Otherwise the in-progress label is shown.
                                if (bottomInBean.getQuotation_id() >= 1 && bottomInBean.getQuotation_state() == 0) {
                                    helper.setText(R.id.operateBtn, "修改报价");
                                } else {
                                    helper.setText(R.id.operateBtn, "报价中");
                                }
                            }
                            //设置可操作按钮
                            helper.setGone(R.id.operateBtn, true);
                            // Both modes show the same countdown to end_time. Only the mode word
                            // in the tip differs, and it comes from rushSingle.
                            if (!rushSingle) {
                                helper.setText(R.id.time_tip, "" + (rushSingle ? "抢单" : "报价") + "截止倒计时:");
                                helper.setText(R.id.time, "" + TimeUtils.timeToHourString(endNegativeTime));
                            } else {
                                //抢单模式倒计时
                                helper.setText(R.id.time_tip, "" + (rushSingle ? "抢单" : "报价") + "截止倒计时:");
                                helper.setText(R.id.time, "" + TimeUtils.timeToHourString(endNegativeTime));
                            }
                        } else {
                            helper.setBackgroundRes(R.id.operateBtn, R.drawable.rect_bg_gray);
                            helper.setTextColor(R.id.operateBtn, mContext.getResources().getColor(R.color.word_gray_99));
                            helper.setGone(R.id.operateBtn, false);
                            if (!rushSingle) {
                                // For price_type 2 with a confirm_time, the countdown runs to
                                // confirm_time moved forward to the next controlCalculateTime
                                // second mark, using the same formula as result_time.
                                if (bottomInBean.getPrice_type() == 2 && !StringUtils.isEmpty(bottomInBean.getConfirm_time())) {
                                    long times = TimeUtils.parseStringToMillis(bottomInBean.getConfirm_time());
                                    long t = times - Model.currentTime;
                                    long confirmSecond = times / 1000 % 60;
                                    t += confirmSecond > calculateTime ? (60 - confirmSecond + calculateTime) * 1000 : (calculateTime - confirmSecond) * 1000;
                                    if (t > 0) {
                                        helper.setText(R.id.time_tip, "确认倒计时:");
                                        helper.setText(R.id.time, "" + TimeUtils.timeToHourString(t));
                                    } else {
                                        // Integer division truncates toward zero, so this holds
                                        // for t above -2,000. For example, t = -1,999 gives -999 /
                                        // 1000 = 0, while t = -2,000 gives -1. In that first
                                        // moment after expiry, a silent refresh (type 201) is
                                        // posted at most once per window of key 99990.
                                        if ((t + 1000) / 1000 >= 0) {
                                            if (!DataReqInterceptUtils.isFastDoubleRequest(99990)) {
                                                BLogUtils.e(TAG, "==========刷新==========");
                                                EventBus.getDefault().post(new MessageEvent(201));
                                            }
                                        } else if (((GoodsActivity) getActivity()).stateOption == 1 && Model.currentTime / 1000 % 15 == 0
                                                && !DataReqInterceptUtils.isFastDoubleRequest(88880, 2000L)) {
                                            //确认倒计时截止时间过后的倒计时刷新
                                            BLogUtils.e(TAG, "==========倒计时已截止后==》刷新==========");
                                            EventBus.getDefault().post(new MessageEvent(201));
                                        }
                                        helper.setText(R.id.time_tip, "确认倒计时:");
                                        helper.setText(R.id.time, "已截止");
                                    }
                                } else if (endNegativeTime > -result_time) {
                                    helper.setText(R.id.time_tip, "结果计算倒计时:");
                                    helper.setText(R.id.time, "" + TimeUtils.timeToHourString(endNegativeTime + result_time));
                                } else {
                                    // The same two-second rule as the confirm countdown: an
                                    // immediate refresh just after expiry, then the periodic
                                    // refresh in stateOption 1 only.
                                    if ((endNegativeTime + result_time + 1000) / 1000 >= 0) {
                                        if (!DataReqInterceptUtils.isFastDoubleRequest(99990)) {
                                            BLogUtils.e(TAG, "==========刷新==========");
                                            EventBus.getDefault().post(new MessageEvent(201));
                                        }
                                    } else if (((GoodsActivity) getActivity()).stateOption == 1 && Model.currentTime / 1000 % 15 == 0
                                            && !DataReqInterceptUtils.isFastDoubleRequest(88880, 2000L)) {
                                        //结果计算截止时间过后的倒计时刷新
                                        BLogUtils.e(TAG, "==========倒计时已截止后==》刷新==========");
                                        EventBus.getDefault().post(new MessageEvent(201));
                                    }
                                    helper.setText(R.id.time_tip, "结果计算倒计时:");
                                    helper.setText(R.id.time, "已截止");
                                }
                            } else {
                                // After end, rush orders show only the closed text and have no
                                // result or confirm countdown.
                                helper.setText(R.id.time_tip, "" + (rushSingle ? "抢单" : "报价") + "截止倒计时:");
                                helper.setText(R.id.time, "已截止");
                            }
                        }

                        // Any state other than 0 overrides the phase logic above: the button is
                        // hidden and the tip reads as closed, whatever the times are.
                        if (bottomInBean.getState() != 0) {
                            helper.setGone(R.id.operateBtn, false);
                            helper.setText(R.id.time_tip, "" + (rushSingle ? "抢单" : "报价") + "截止倒计时:");
                            helper.setText(R.id.time, "已截止");
                        }

                        //判断模式是最新成交价还是报价结果
                        int stateOption = ((GoodsActivity) getActivity()).stateOption;
                        // The deal-price area appears only in stateOption 3. price_type 1 labels
                        // the button as a quotation-result lookup, and other types as a deal-price
                        // lookup.
                        helper.setGone(R.id.dealPriceLayout, stateOption == 3);
                        helper.setText(R.id.dealPriceBtn, item.getGoodsData().getPrice_type() == 1 ? "查询报价结果" : "查看成交价");
                        helper.setOnClickListener(R.id.dealPriceBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends request 1922 with the order id as a string. The reply
                                // opens showDealPriceDialog or shows a toast.
                                doRequest(1922, item.getGoodsData().getId() + "");
                            }
                        });
                        String remark = bottomInBean.getRemark();
                        if (!StringUtils.isEmpty(remark)) {
                            helper.setGone(R.id.remark_layout, true);
                            helper.setText(R.id.remark, remark);
                        } else {
                            helper.setGone(R.id.remark_layout, false);
                        }
                        // The expanded state is kept on GoodsData, so it survives rebinding. A
                        // collapsed remark is limited to one line.
                        boolean if_show_all_remark = item.getGoodsData().isIf_show_all_remark();
                        ((TextView) helper.getView(R.id.remark)).setSingleLine(!if_show_all_remark);
                        helper.getView(R.id.remarkArrow).setSelected(if_show_all_remark);

                        // The position and the current flag are taken at bind time. A tap flips
                        // the flag and redraws that position, and the redraw takes the new value.
                        int position = mAdapter.getParentPosition(item);
                        helper.setOnClickListener(R.id.remark_layout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                item.getGoodsData().setIf_show_all_remark(!if_show_all_remark);
                                mAdapter.notifyItemChanged(position);
                            }
                        });
                        boolean notEnquiry = false;
                        if (item.getGoodsData().getRelease_type() == 0 && (item.getGoodsData().getPrice_type() == 1 || item.getGoodsData().getPrice_type() == 2)) {
                            notEnquiry = true;
                        } else {
                            notEnquiry = false;
                        }

                        // Footer frames follow the same enquiry and supplement rule as the other
                        // rows. The top frames are added only in stateOption 3, where the
                        // deal-price area is shown.
                        helper.setGone(R.id.icon_supplement_goods_bottom, !notEnquiry && (bottomInBean.getSupplement_number() > 0));
                        helper.setGone(R.id.item_order_footer_frame_top, !notEnquiry && (bottomInBean.getSupplement_number() > 0) && stateOption == 3);
                        helper.setGone(R.id.item_order_footer_frame, !notEnquiry && (bottomInBean.getSupplement_number() > 0));
                        helper.setGone(R.id.remark_frame, !notEnquiry && (bottomInBean.getSupplement_number() > 0));
                        helper.setGone(R.id.icon_enquiry_goods_bottom, notEnquiry);

                        if (notEnquiry) {
                            helper.setImageResource(R.id.icon_enquiry_goods_bottom, bottomInBean.getPrice_type() == 2 ? R.drawable.icon_car_goods_bottom : R.drawable.icon_enquiry_goods_bottom);
                        }
                        helper.setGone(R.id.item_enquiry_footer_frame_top, notEnquiry && stateOption == 3);
                        helper.setGone(R.id.item_enquiry_footer_frame, notEnquiry);
                        helper.setGone(R.id.remark_enquiry_frame, notEnquiry);
                        helper.setOnClickListener(R.id.item_order_footer_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goToDetail(item.getGoodsData());
                            }
                        });
                        // The action button does not grab or quote by itself. Like the footer
                        // root, it only opens the detail screen.
                        helper.setOnClickListener(R.id.operateBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                goToDetail(item.getGoodsData());
                            }
                        });
                        break;
                    }
                }
            } catch (Exception e) {
                BLogUtils.e(TAG, "convert adapter=" + e.getMessage());
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking in the analytics library uses TAG as the page name, started here and ended
        // in onPause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // The dialog is closed on pause, so a request still in flight doesn't leave it showing
        // over the next screen.
        disDialog();
    }
}
