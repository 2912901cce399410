/*
 * Shows a paged, pull-to-refresh list of the user's land bid records, and lets each row open a
 * detail screen. doRequest(1981) posts one page request built from offset, limit, and the date
 * range and bid state read from static fields of BidRecordListActivity. httpCallBack parses the
 * reply into bidRecordList, which the adapter built in the constructor renders row by row.
 * Visibility changes, onStart, pull-to-refresh, event type 971 and a successful cancel (1975)
 * reset offset to 0, and each successful page advances it by limit. List requests go out only
 * while mContext is set and the fragment reports itself visible.
 */
package com.dorbelia.tma.tjyf.myhome.bidlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.greenrobot.eventbus.EventBus;

import com.bigkoo.alertview.AlertView;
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
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.MessageEvent;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.BidRecordLandData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * BaseFragment hooks are filled in here: initParameters sets mContext, initViews binds the layout,
 * and initValues wires the list. initRecycleView needs the views bound by initViews, so it must
 * not run earlier.
 */
public class LandBidRecordFragment extends BaseFragment {
    private final String TAG = "LandBidRecordFragment";
    /**
     * getActivity() returns null while the fragment is being constructed, so this stays null until
     * initParameters assigns it. The null checks in setUserVisibleHint, onStart, onEvent and
     * doRequest depend on that.
     */
    private Context mContext = getActivity();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private Unbinder unbinder;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    private Intent mIntent;
    /**
     * Sent as the row offset of the page to fetch. A value of 0 makes the reply replace the list,
     * and any other value appends to it.
     */
    private int offset = 0;                   //页码
    /**
     * Page size sent with each request; the reply handler compares total against offset + limit to
     * decide whether another page exists.
     */
    private int limit = 10;                   //单页数目
    private TextView emptyTip;//空信息内容
    private View emptyView;//空状态
    /**
     * This same instance is passed to the adapter in the constructor and again through setNewData.
     * Clearing and refilling it therefore changes what the adapter shows.
     */
    private ArrayList<BidRecordLandData> bidRecordList = new ArrayList<BidRecordLandData>();               //投标记录列表


    /**
     * Restarts from the first page; doRequest drops the call unless mContext is set and the page
     * is visible.
     */
    @Override
    public void fetchData() {
//        如果该页面需要显示了，则加载数据
        offset = 0;
        doRequest(1981);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mContext != null) {
//            如果该页面需要显示了，则加载数据
            offset = 0;
            doRequest(1981);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life, and registering an already registered
        // subscriber again is an error in EventBus. The check therefore registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//加载EventBus
        }
//        如果该页面需要显示了，则加载数据
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(1981);
        }
    }

    /**
     * EventBus delivers MessageEvent here by method name once registered in onStart. Type 1 only
     * redraws existing rows, which re-runs convert so countdowns are recomputed from
     * Model.currentTime. Type 971 reloads the first page when visible.
     */
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 1:
                // Redraw requests that come too close together are dropped. The BID_SEARCH_REFRESH
                // key is separate from the list-fetch key, so throttling a redraw never blocks a
                // fetch.
                if (DataReqInterceptUtils.isFastDoubleRequest(BID_SEARCH_REFRESH)) {
                    return;
                }
                //刷新列表显示
                if (mAdapter != null && bidRecordList != null && bidRecordList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
                break;

            case 971:
                BLogUtils.e(TAG, "TYPE_BID_LIST_REFRESH Land" + getUserVisibleHint());
                if (mContext != null && getUserVisibleHint()) {
//            如果该页面需要显示了，则加载数据
                    offset = 0;
                    doRequest(1981);

                }

                break;

        }

    }

    //    ------------------以下为初始化相关的方法------------------//

    /**
     * 设置参数
     */
    @Override
    public void initParameters() {
        // Once this is set, the guarded requests in doRequest and the visibility callbacks start
        // going out.
        mContext = getActivity();
    }

    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        // Inflates the shared list layout and binds the annotated views. The Unbinder is kept so
        // releaseOnDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    /**
     * 加载数据
     */
    @Override
    public void initValues() {
        // Only sets up the list here; data arrives later through fetchData, onStart or visibility
        // changes.
        initRecycleView();
    }

    //初始化recycleviw
    public void initRecycleView() {
        // mAdapter already exists from the constructor. This method attaches it to the recycler
        // and hooks the refresh layout's callbacks.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Row content never changes the recycler's own size, so it can skip re-measuring itself
        // when rows change.
        recycler.setHasFixedSize(true);
        manager.setOrientation(manager.VERTICAL);
        recycler.setLayoutManager(manager);

        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, R.drawable.divide_line_max));
        // The empty view is set on the adapter before it is attached, so an empty list shows the
        // placeholder from the first layout.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);//回弹过程中禁用内容
        swipeLayout.setDisableContentWhenLoading(true);//加载中禁用内容的刷新

        // Load-more reuses the current offset, which the previous successful page has already
        // advanced by limit. Refresh resets it to 0 so the reply replaces the list.
        swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                doRequest(1981);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                offset = 0;
                doRequest(1981);
            }
        });
    }

    /***
     * 添加空状态(没有信息)
     */
    private void addEmptyView() {
        //加载本地空状态-没有信息
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // The view is inflated without a parent, so it has no layout params. These are set here so
        // the placeholder fills the list area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The adapter shows this view whenever it has no rows.
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * 释放各种资源
     */
    @Override
    public void releaseOnDestroy() {
        // unbinder is null if initViews never ran, so it is only released when it was set.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(this);//取消EventBus注册
    }

    /**
     * 显示进度对话框
     */
    public void showDialog() {
        // The dialog is opened before each request and closed by disDialog in the success and
        // error callbacks and in onPause.
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // mContext is cast to Activity. Dismissing is skipped once that activity is destroyed, so
        // a late reply does not touch a dead window.
        if (((Activity) mContext).isDestroyed()) return;
        ProgressUtil.dismissDialog(mContext);
    }

    //    ------------------以下为网络请求代码------------------
    BaseQuickAdapter mAdapter;

    @Override
    //    do联网请求数据的方法
    public void doRequest(int requestCode, Object... args) {
        HashMap<String, Object> urlMaps = new HashMap<String, Object>();
        HashMap<String, String> headMap = new HashMap<String, String>();
        ArrayList<String> mImgFiles = new ArrayList<String>();//上传的文件列表
        HashMap<String, Object> bodyMap = new HashMap<String, Object>();

        //1975 取消投标
        if (requestCode == 1975) {
            // Cancel requests that come too close together are dropped under their own key, 1975.
            if (DataReqInterceptUtils.isFastDoubleRequest(1975)) {
                return;
            }
            //获取加载器
            showDialog();
            bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
            // A missing argument throws ArrayIndexOutOfBoundsException, and a non-String argument
            // throws ClassCastException.
            bodyMap.put("id", (String) args[0]);
            bodyMap.put("yywl_type", "logistics");
            bodyMap.put("yywl_source", "android");
            bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            // The log copy leaves out the token so it is never written to the log, while bodyMap
            // still sends it.
            HashMap<String, Object> logMap = new HashMap<String, Object>(bodyMap);
            logMap.remove("token");
            String bodyMapJson = JsonUtil.objectToJson(logMap);
            BLogUtils.e(TAG, "cancelBidLandJson=" + bodyMapJson);
            OkHttpUtils ok = new OkHttpUtils();
            // The reply comes back to httpCallBack tagged with requestCode, which selects the
            // handling branch there.
            ok.postFormContext(requestCode + "", "https://www.freight-app.example/api/bid/updateCancelState.htm", bodyMap, mImgFiles, requestCode, httpCallBack, mContext, getActivity());

        } else if (requestCode == 1981) {
            //1981 投标记录列表
            if (mContext == null || !getUserVisibleHint()) {
                return;
            }
            // A throttled fetch returns without a reply. It must still stop the refresh and
            // load-more animations, or the pull indicator would keep spinning.
            if (DataReqInterceptUtils.isFastDoubleRequest(BID_SEARCH_INTERCEPT)) {
                if (swipeLayout != null) {
                    swipeLayout.finishRefresh();
                    swipeLayout.finishLoadMore();
                }
                return;
            }
            //获取加载器
            showDialog();
            bodyMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            bodyMap.put("deviceId", CommonUtils.getUUID(mContext));
            // offset and limit together pick the row window, for example offset 20 and limit 10
            // ask for rows 21 to 30.
            bodyMap.put("offset", offset);
            bodyMap.put("limit", limit);
            // The date fields hold day values. The time suffixes widen them to the start of the
            // first day and the end of the last day, so both days are fully included.
            bodyMap.put("add_front_time", BidRecordListActivity.add_front_time + " 00:00:00");
            bodyMap.put("add_after_time", BidRecordListActivity.add_after_time + " 23:59:59");
            bodyMap.put("bid_state", BidRecordListActivity.bid_state);
            bodyMap.put("yywl_type", "logistics");
            bodyMap.put("yywl_source", "android");
            bodyMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
            HashMap<String, Object> logMap = new HashMap<String, Object>(bodyMap);
            logMap.remove("token");
            String bodyMapJson = JsonUtil.objectToJson(logMap);
            BLogUtils.e(TAG, "bidRecordListJson=" + bodyMapJson);
            OkHttpUtils ok = new OkHttpUtils();
            ok.postFormContext(requestCode + "", "https://www.freight-app.example/api/bid/tenderRecord.htm", bodyMap, mImgFiles, requestCode, httpCallBack, mContext, getActivity());                                     //调用post请求方法

        }
    }

    /**
     * Handles replies by request code. onError hands this same callback to
     * UserLoginUtil.dealWithError, so replies to requests made there can also arrive here, which
     * is why login code 1202 is handled.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String result) {
            switch (requestCode) {
                case 1202://登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // A state of 200 stores the whole login reply. Any other state shows the
                        // server message, or a fixed timeout message when that message contains
                        // TimeOut.
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1975://取消投标
                    BLogUtils.e(TAG, "cancelBidLandSuccess=" + result.toString());
                    // The dialog is closed before parsing so it goes away even if the reply is
                    // malformed.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // A successful cancel reloads from the first page so the changed record
                        // shows its new state. The server message is shown whether the cancel
                        // succeeded or not.
                        if (state == 200) {
                            offset = 0;
                            doRequest(1981);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelBidLand exception=" + e.getMessage());

                    }
                    break;
                case 1981://投标记录列表
                    // The dialog and pull animations are ended before parsing, so they stop even
                    // when parsing throws.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "bidRecordListSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject data = jsonObject.getJSONObject("datas");
                            int total = data.getInt("total");
                            ArrayList<BidRecordLandData> ordLists = new ArrayList<BidRecordLandData>();
                            BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                            // Three cases. For example, with limit 10 and total 25: at offset 0,
                            // 25 > 10 replaces the list and sets offset to 10; at offset 10, 25 >
                            // 20 appends and sets it to 20; at offset 20, 25 is not > 30, so the
                            // last 5 rows are appended and load-more is switched off.
                            if (total == 0) {
                                // With no records at all, the list is emptied so the empty view
                                // appears. Load-more is disabled on both the adapter and the
                                // refresh layout.
                                bidRecordList.clear();
                                mAdapter.setNewData(bidRecordList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > offset + limit) {
                                ordLists = JsonUtil.getListBean(data.getJSONArray("rows").toString(),
                                        BidRecordLandData.class);
                                // The first page refills the shared list in place, and later pages
                                // are appended through the adapter.
                                if (offset == 0) {
                                    bidRecordList.clear();
                                    bidRecordList.addAll(ordLists);
                                    mAdapter.setNewData(bidRecordList);
                                } else {
                                    mAdapter.addData(ordLists);
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                mAdapter.notifyDataSetChanged();
                                // offset moves to the start of the next page and is sent by the
                                // next load-more.
                                offset += limit;
                            } else {
                                ordLists = JsonUtil.getListBean(data.getJSONArray("rows").toString(),
                                        BidRecordLandData.class);
                                if (offset == 0) {
                                    bidRecordList.clear();
                                    bidRecordList.addAll(ordLists);
                                    mAdapter.setNewData(bidRecordList);
                                } else {
                                    mAdapter.addData(ordLists);
                                }
                                // Last page reached: load-more is turned off on both the adapter
                                // and the refresh layout, so pulling up sends nothing more.
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                mAdapter.notifyDataSetChanged();
                                offset += limit;
                            }
                        } else {
                            // A non-200 state leaves the current rows untouched and only shows the
                            // server message.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // A malformed reply or a missing field lands here. The animations are
                        // stopped again and the list keeps its previous contents.
                        if (swipeLayout != null) {
                            swipeLayout.finishRefresh();
                            swipeLayout.finishLoadMore();
                        }
                        BLogUtils.e(TAG, "bidRecordList exception=" + e.getMessage());
                    }
                    break;

                default:
                    break;
            }

        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            super.onError(requestCode, message, errorCode);
            // Failed requests end the animations and the dialog just as successful ones do.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // Further error handling is left to dealWithError, which gets the request code and
            // this callback.
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, message, errorCode, httpCallBack);

        }

    };

    /**
     * Throttle keys for isFastDoubleRequest. They differ from request codes 1975 and 1981, so list
     * fetches and redraws are throttled apart from cancels.
     */
    private final int BID_SEARCH_INTERCEPT = 10001;
    private final int BID_SEARCH_REFRESH = 11001;


    public LandBidRecordFragment() {
        // The adapter is created at construction over bidRecordList, so it exists before any view
        // is bound.
        mAdapter = new BaseQuickAdapter<BidRecordLandData, BaseViewHolder>(R.layout.item_bid_record_layout, bidRecordList) {
            @Override

            protected void convert(final BaseViewHolder helper, final BidRecordLandData bidRecordData) {
                //初始化数据
                TextView serialNumber = helper.getView(R.id.serial_number);
                TextView bidType = helper.getView(R.id.bid_type);
                TextView bidState = helper.getView(R.id.bid_state);
                TextView cutDown = helper.getView(R.id.cutDown);
                TextView tenderCompanyName = helper.getView(R.id.tender_company_name);
                TextView loadingAddress = helper.getView(R.id.loading_address);
                TextView destinationAddress = helper.getView(R.id.destination_address);
                TextView goodsName = helper.getView(R.id.goods_name);
                TextView amount = helper.getView(R.id.amount);
                TextView endTime = helper.getView(R.id.end_time);
                TextView bidPrice = helper.getView(R.id.bid_price);
                TextView btnCancel = helper.getView(R.id.btnCancel);
                TextView btnBid = helper.getView(R.id.btnBid);
                TextView btnDetail = helper.getView(R.id.btnDetail);
                //-------------------写入数据------------------
                //标号
                serialNumber.setText(bidRecordData.getSerial_number());
                //竞价方式
                bidType.setText(bidRecordData.getBid_evaluation_method() == 1 ? "明标" : "暗标");
                //中标状态标识
                bidState.setVisibility(bidRecordData.getState() == 5 ? View.VISIBLE : View.GONE);
                //货主公司名称
                tenderCompanyName.setText(bidRecordData.getTender_company_name());
                //装货地址
                loadingAddress.setText(bidRecordData.getStart_full_address());
                //卸货地址
                destinationAddress.setText(bidRecordData.getEnd_full_address());
                //货物名称
                goodsName.setText(bidRecordData.getGoods_name());
                //估算数量
                String meterUnit = StringUtils.isEmpty(bidRecordData.getMeter_unit()) == true ? "" : bidRecordData.getMeter_unit();

                // Only the first of several comma-separated units is shown, for example "a,b"
                // becomes "a". A missing unit falls back to the default.
                if (meterUnit.contains(",")) {
                    meterUnit = meterUnit.split(",")[0];
                }
                if (StringUtils.isEmpty(meterUnit)) {
                    meterUnit = "吨";
                }

                int valuationMethod = bidRecordData.getValuation_method();//估价方式 0 重量 1 车次
                String apartFollow = "";
                // Picks the unit appended to winning prices below. Values other than 0 and 1 get
                // the bare currency suffix.
                if (valuationMethod == 1) {
                    apartFollow = "元/车";
                } else if (valuationMethod == 0) {
                    apartFollow = "元/吨";
                } else {
                    apartFollow = "元";
                }

                // Estimated amount followed by the unit worked out above.
                amount.setText(bidRecordData.getEstimate_amount() + meterUnit);
                //结束时间
                endTime.setText(bidRecordData.getEnd_bid_time());
                //投标按钮
                btnBid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(mContext, LandBidNewDetailActivity.class);
                        mIntent.putExtra("id", "" + bidRecordData.getId());
                        mIntent.putExtra("if_sea", "" + bidRecordData.getIf_sea());
                        startActivity(mIntent);
                    }
                });

                btnDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(mContext, LandBidNewDetailActivity.class);
                        mIntent.putExtra("id", "" + bidRecordData.getId());
                        mIntent.putExtra("if_sea", "" + bidRecordData.getIf_sea());
                        startActivity(mIntent);
                    }
                });


                //判断各显示条件是否满足
                boolean isShowBidPrice = bidRecordData.getBid_price_display_state() == 1 ? true : false;
                boolean isShowCompanyInfo = bidRecordData.getBid_company_display_state() == 1 ? true : false;

                //判断倒计时类型以及文案
                long startBidMillis = (TimeUtils.parseStringToMillis(bidRecordData.getStart_bid_time()));
                long endBidMillis = TimeUtils.parseStringToMillis(bidRecordData.getEnd_bid_time());
                //距开始时间的剩余时间
                long untilStartMillis = startBidMillis - Model.currentTime;
                //距结束时间的剩余时间
                long untilEndMillis = endBidMillis - Model.currentTime;

                // Example: if the start is 600000 ms after Model.currentTime, untilStartMillis is
                // 600000 and the row counts down to the start. Once the start has passed but the
                // end has not, it counts down to the end. Otherwise bidding is over.
                if (untilStartMillis > 0) {//尚未开始投标
                    bidPrice.setText("");
                    btnBid.setVisibility(View.GONE);
                    btnDetail.setVisibility(View.VISIBLE);
                    cutDown.setText("" + TimeUtils.timeToAllMinuteString(untilStartMillis));
                } else if (untilEndMillis > 0) {//投标进行中
                    bidPrice.setText("");
                    btnBid.setVisibility(View.VISIBLE);
                    btnDetail.setVisibility(View.GONE);
                    cutDown.setText("" + TimeUtils.timeToAllMinuteString(untilEndMillis));
                } else {//投标已结束
                    btnBid.setVisibility(View.GONE);
                    btnDetail.setVisibility(View.VISIBLE);
                    // A confirm_type of 2 is manual confirmation. Both branches show the same
                    // text.
                    if (bidRecordData.getConfirm_type() == 2) {//2代表人工确认
                        // State 8 shows the confirming text in place of a result. Only bid_state 2
                        // or 3 shows a result, and any other value clears both texts.
                        if (bidRecordData.getState() == 8) {//正在确认价格中
                            bidPrice.setText("");
                            cutDown.setText("平台确认中...");
                        } else {
                            if (bidRecordData.getBid_state() == 2 || bidRecordData.getBid_state() == 3) {
                                // With if_invoice 1, the tax-inclusive price is used with the tax
                                // note; otherwise the plain price is used. For example, a price of
                                // 100 with valuation method 1 gives the label, then "100", then
                                // the per-vehicle suffix.
                                String biedPice = "中标价：" + (bidRecordData.getIf_invoice() == 1 ? bidRecordData.getTrue_bid_tax_price() + apartFollow + "（含税）" : bidRecordData.getTrue_bid_price() + apartFollow);
                                String biedCompany = "中标公司：" + (StringUtils.isEmpty(bidRecordData.getBid_company_name()) ? "-" : bidRecordData.getBid_company_name());
                                if (bidRecordData.getBid_state() == 3) {//已中标
                                    cutDown.setText("已中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    bidPrice.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    bidPrice.setText(biedPice + "；" + biedCompany);
                                } else {
                                    cutDown.setText("未中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    bidPrice.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    //现在是是否显示中标价和中标公司的条件满足其中一个或者两个都满足（接金额和公司之间用；隔开）
                                    //两个都满足显示价格和公司名称，一个都不满足不显示一个满足显示满足的（先显示价格后显示公司）
                                    String biedPiceFinal = isShowBidPrice == true ? biedPice : "";
                                    // The separator is added only when a price precedes it. Both
                                    // flags on gives price；company, only the company flag gives
                                    // the company alone, and neither gives empty text.
                                    String biedCompanyFinal = isShowCompanyInfo == true ? (StringUtils.isEmpty(biedPiceFinal) ? "" : "；") + biedCompany : "";
                                    bidPrice.setText(biedPiceFinal + biedCompanyFinal);
                                }
                            } else {
                                bidPrice.setText("");
                                cutDown.setText("");
                            }
                        }
                    } else {
                        if (bidRecordData.getState() == 8) {//正在确认价格中
                            bidPrice.setText("");
                            cutDown.setText("平台确认中...");
                        } else {
                            if (bidRecordData.getBid_state() == 2 || bidRecordData.getBid_state() == 3) {
                                String biedPice = "中标价：" + (bidRecordData.getIf_invoice() == 1 ? bidRecordData.getTrue_bid_tax_price() + apartFollow + "（含税）" : bidRecordData.getTrue_bid_price() + apartFollow);
                                String biedCompany = "中标公司：" + (StringUtils.isEmpty(bidRecordData.getBid_company_name()) ? "-" : bidRecordData.getBid_company_name());
                                if (bidRecordData.getBid_state() == 3) {//已中标
                                    cutDown.setText("已中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    bidPrice.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    bidPrice.setText(biedPice + "；" + biedCompany);
                                } else {
                                    cutDown.setText("未中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    bidPrice.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    //现在是是否显示中标价和中标公司的条件满足其中一个或者两个都满足（接金额和公司之间用；隔开）
                                    //两个都满足显示价格和公司名称，一个都不满足不显示一个满足显示满足的（先显示价格后显示公司）
                                    String biedPiceFinal = isShowBidPrice == true ? biedPice : "";
                                    String biedCompanyFinal = isShowCompanyInfo == true ? (StringUtils.isEmpty(biedPiceFinal) ? "" : "；") + biedCompany : "";
                                    bidPrice.setText(biedPiceFinal + biedCompanyFinal);
                                }
                            } else {
                                bidPrice.setText("");
                                cutDown.setText("");
                            }
                        }
                    }

                    // This check runs after the confirm-type block. For state 3 its texts and
                    // colors replace whatever that block set, including the confirming text.
                    if (bidRecordData.getState() == 3) {
                        if (bidRecordData.getBid_state() == 2 || bidRecordData.getBid_state() == 3) {
                            String biedPice = "中标价：" + (bidRecordData.getIf_invoice() == 1 ? bidRecordData.getTrue_bid_tax_price() + apartFollow + "（含税）" : bidRecordData.getTrue_bid_price() + apartFollow);
                            String biedCompany = "中标公司：" + (StringUtils.isEmpty(bidRecordData.getBid_company_name()) ? "-" : bidRecordData.getBid_company_name());
                            if (bidRecordData.getBid_state() == 3) {//已中标
                                cutDown.setText("已中标");
                                cutDown.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                bidPrice.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                bidPrice.setText(biedPice + "；" + biedCompany);
                            } else {
                                cutDown.setText("未中标");
                                cutDown.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                bidPrice.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                //现在是是否显示中标价和中标公司的条件满足其中一个或者两个都满足（接金额和公司之间用；隔开）
                                //两个都满足显示价格和公司名称，一个都不满足不显示一个满足显示满足的（先显示价格后显示公司）
                                String biedPiceFinal = isShowBidPrice == true ? biedPice : "";
                                String biedCompanyFinal = isShowCompanyInfo == true ? (StringUtils.isEmpty(biedPiceFinal) ? "" : "；") + biedCompany : "";
                                bidPrice.setText(biedPiceFinal + biedCompanyFinal);
                            }
                        } else {
                            bidPrice.setText("");
                            cutDown.setText("");
                        }
                    }
                }
            }


        };

    }
    /**
     * Kept as a field so the click listener created with it can dismiss the same dialog.
     */
    AlertView alertView;

    private void showCancelDialog(final String id) {
        // Position 0 only closes the dialog. Position 1 closes it and sends the cancel request for
        // id, which reloads the list when it succeeds.
        alertView = new AlertView("温馨提示", "您确定要取消投标吗？", null, new String[]{"取消", "确认"}, null, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0:
                        alertView.dismissImmediately();
                        break;
                    case 1:
                        alertView.dismissImmediately();
                        doRequest(1975, id);
                        break;
                }
            }
        });
        alertView.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported under the same TAG, so each visible period is measured
        // for this page.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any open progress dialog so it does not stay up over another page.
        disDialog();
    }


    /**
     * Required by BaseFragment; this page does not react to the state passed in.
     */
    @Override
    public void onClickable(int mState) {
    }
}
