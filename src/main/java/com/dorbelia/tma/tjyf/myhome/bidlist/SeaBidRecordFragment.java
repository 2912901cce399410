/*
 * Shows a paged list of the user's bid records inside a fragment hosted by BidRecordListActivity,
 * whose public fields supply the date range and bid_state filter. Every list load goes through
 * doRequest(1981), which posts offset, limit and the filter and hands the reply to httpCallBack.
 * The 1981 success branch rewrites the shared bidRecordList, switches load-more on or off and
 * advances offset, and mAdapter renders that same list. Visibility changes, onStart, fetchData,
 * pull-to-refresh and event 971 all reset offset to 0 before requesting, while load-more keeps the
 * advanced offset. Each row's convert derives the bid phase and countdown from Model.currentTime,
 * and its cancel button confirms through a dialog before doRequest(1977), whose success reloads
 * the first page.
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
import com.dorbelia.tma.tjyf.myhome.bidlist.entity.BidRecordSeaData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * mContext is set in initParameters; doRequest, disDialog, the toasts and the detail intents all
 * rely on it being non-null by the time they run.
 */
public class SeaBidRecordFragment extends BaseFragment {

    private final String TAG = "SeaBidRecordFragment";
    /**
     * Holds whatever getActivity() returns while the fragment object is built and is reassigned in
     * initParameters; the mContext != null checks below skip list requests until then.
     */
    private Context mContext = getActivity();
    private Unbinder unbinder;
    /**
     * Index of the next row to request: each successful 1981 reply adds limit to it and every
     * refresh path resets it to 0. With limit 10, offsets 0, 10 and 20 fetch rows 1-10, 11-20 and
     * 21-30.
     */
    private int offset = 0;
    private int limit = 10;
    private Intent mIntent;
    AlertView alertView;
    /**
     * Backing list shared with mAdapter; it must be initialized before the mAdapter field
     * initializer runs, and the 1981 branch clears or appends to this same instance.
     */
    private ArrayList<BidRecordSeaData> bidRecordList = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Keys for DataReqInterceptUtils.isFastDoubleRequest: this one throttles list requests in
     * doRequest, the next one throttles the redraw on event type 1.
     */
    private final int BID_SEARCH_INTERCEPT = 10002;
    private final int BID_SEARCH_REFRESH = 11002;
    /**
     * 接口回调类CallBack异步请求回调
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                case 1202: {
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        // State 200 stores the raw response through UserLoginUtil.saveLoginInfo;
                        // any other state shows the server msg, or a fixed timeout notice when msg
                        // contains "TimeOut".
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, msg, 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                }
                case 1977: {
                    BLogUtils.e(TAG, "cancelBidSeaSuccess=" + response.toString());
                    // The dialog is dismissed before parsing so it closes even if the JSON is bad;
                    // on state 200 the list reloads from offset 0 so the cancelled record
                    // disappears, and the server msg is shown whatever the state.
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            offset = 0;
                            doRequest(1981);
                        }
                        ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "cancelBidSea exception=" + e.getMessage());
                    }
                    break;
                }
                case 1981: {
                    disDialog();
                    // Stops both refresh and load-more indicators because either gesture may have
                    // started this request; swipeLayout is null-checked since unbinding the views
                    // clears it.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    BLogUtils.e(TAG, "bidRecordListSuccess=" + response.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                            ArrayList<BidRecordSeaData> data = new ArrayList<>();
                            // An empty result clears the list and turns load-more off on both the
                            // adapter and swipeLayout, leaving the adapter's empty view on screen.
                            if (total == 0) {
                                bidRecordList.clear();
                                mAdapter.setNewData(bidRecordList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More rows exist past this page when total > offset + limit. Both
                                // branches parse rows and store them the same way, replacing at
                                // offset 0 and appending otherwise, and differ only in whether
                                // load-more stays on. With limit 10 and total 25, offsets 0 and 10
                                // keep load-more on; at offset 20, 25 > 30 fails, load-more ends
                                // and offset becomes 30.
                                if (total > offset + limit) {
                                    data = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), BidRecordSeaData.class);
                                    if (offset == 0) {
                                        bidRecordList.clear();
                                        bidRecordList.addAll(data);
                                        mAdapter.setNewData(bidRecordList);
                                    } else {
                                        bidRecordList.addAll(data);
                                        mAdapter.setNewData(bidRecordList);
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    mAdapter.notifyDataSetChanged();
                                    // Moves past the page just stored so the next onLoadMore asks
                                    // for the following rows.
                                    offset += limit;
                                } else {
                                    data = JsonUtil.getListBean(datas.getJSONArray("rows").toString(), BidRecordSeaData.class);
                                    if (offset == 0) {
                                        bidRecordList.clear();
                                        bidRecordList.addAll(data);
                                        mAdapter.setNewData(bidRecordList);
                                    } else {
                                        bidRecordList.addAll(data);
                                        mAdapter.setNewData(bidRecordList);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    mAdapter.notifyDataSetChanged();
                                    offset += limit;
                                }
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "bidRecordList exception=" + e.getMessage());
                    }
                    break;
                }
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int type) {
            // Ends the indicators and the dialog as the success path does so the screen is not
            // left busy, then passes the error and this callback to UserLoginUtil.dealWithError.
            super.onError(requestCode, errorMsg, type);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + type);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorMsg, type, this);
        }
    };

    @Override
    public void fetchData() {
        // Always loads from the first page; doRequest drops the call when the fragment is not
        // visible or mContext is still null.
        offset = 0;
        doRequest(1981);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the first page each time the fragment becomes the visible page, once mContext
        // has been set.
        if (isVisibleToUser && mContext != null) {
            offset = 0;
            doRequest(1981);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked with isRegistered because onStart runs on every return to the foreground, while
        // unregistering happens only in releaseOnDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads the first page when the fragment starts while it is the visible page.
        if (mContext != null && getUserVisibleHint()) {
            offset = 0;
            doRequest(1981);
        }
    }

    /**
     * EventBus subscriber found by method name; type 971 reloads the first page if visible, type 1
     * only redraws the rows already held.
     */
    public void onEvent(MessageEvent message) {
        switch (message.getType()) {
            case 971: {
                BLogUtils.e(TAG, "TYPE_BID_LIST_REFRESHSea" + "" + getUserVisibleHint());
                if (mContext != null && getUserVisibleHint()) {
                    offset = 0;
                    doRequest(1981);
                }
                break;
            }
            case 1: {
                // Type 1 is throttled under its own key; notifyDataSetChanged then reruns convert
                // on every row, which recomputes phase and countdown text against the current
                // Model.currentTime. With no rows nothing is redrawn.
                if (DataReqInterceptUtils.isFastDoubleRequest(BID_SEARCH_REFRESH)) {
                    return;
                }
                if (mAdapter != null && bidRecordList != null && bidRecordList.size() > 0) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Built with bidRecordList as its data, so rows change whenever the network callback changes
     * that list and notifies the adapter.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<BidRecordSeaData, BaseViewHolder>(R.layout.item_bid_record_layout, bidRecordList) {
        @Override
        protected void convert(BaseViewHolder helper, final BidRecordSeaData bidRecordData) {
            TextView serial_number = (TextView) helper.getView(R.id.serial_number);
            TextView bid_type_view = helper.getView(R.id.bid_type);
            TextView bid_type_view1 = helper.getView(R.id.bid_type1);
            TextView bid_state_view = helper.getView(R.id.bid_state);
            TextView cutDown = helper.getView(R.id.cutDown);
            TextView tender_company_name_view = helper.getView(R.id.tender_company_name);
            TextView loading_address = helper.getView(R.id.loading_address);
            TextView destination_address = helper.getView(R.id.destination_address);
            TextView goods_name_view = helper.getView(R.id.goods_name);
            TextView amount = helper.getView(R.id.amount);
            TextView end_time = helper.getView(R.id.end_time);
            TextView bid_price = helper.getView(R.id.bid_price);
            TextView btnCancel = helper.getView(R.id.btnCancel);
            TextView btnBid = helper.getView(R.id.btnBid);
            TextView btnDetail = helper.getView(R.id.btnDetail);

            serial_number.setText(bidRecordData.getSerial_number());
            // bid_evaluation_method 2 picks the first label and any other value the second; the
            // next label view shows only for bid_type 1 or 2 and is hidden for every other type.
            bid_type_view.setText(bidRecordData.getBid_evaluation_method() == 2 ? "明标" : "暗标");
            if (bidRecordData.getBid_type() == 1 || bidRecordData.getBid_type() == 2) {
                bid_type_view1.setVisibility(View.VISIBLE);
                bid_type_view1.setText(bidRecordData.getBid_type() == 1 ? "集装箱" : "散货");
            } else {
                bid_type_view1.setVisibility(View.GONE);
            }
            // The state badge is visible only when state equals 5.
            bid_state_view.setVisibility(bidRecordData.getState() == 5 ? View.VISIBLE : View.GONE);
            tender_company_name_view.setText(bidRecordData.getTender_company_name());
            loading_address.setText(bidRecordData.getStart_total_address());
            destination_address.setText(bidRecordData.getEnd_total_address());
            goods_name_view.setText(bidRecordData.getGoods_name());
            // When StringUtils.isEmpty reports unit or type empty, an empty string is used
            // instead, so the amount reads total_demand, unit, a space, then type.
            String meter_unit = StringUtils.isEmpty(bidRecordData.getMeter_unit()) ? "" : bidRecordData.getMeter_unit();
            String meterType = StringUtils.isEmpty(bidRecordData.getMeter_type()) ? "" : bidRecordData.getMeter_type();
            amount.setText(bidRecordData.getTotal_demand() + meter_unit + " " + meterType);
            end_time.setText(bidRecordData.getEnd_time());
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Values are turned into strings because doRequest(1977) casts obj[0], obj[1]
                    // and obj[2] to String in exactly this order.
                    showCancelDialog(bidRecordData.getId() + "", bidRecordData.getBid_type() + "", bidRecordData.getShip_type() + "");
                }
            });
            btnBid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bid_type 1 or 0 opens the container detail screen with quotation_type 2 when
                    // ship_type equals "中转船" and 1 otherwise; any other bid_type opens the bulk
                    // detail screen without quotation_type. Both get id and if_sea as strings.
                    if (bidRecordData.getBid_type() == 1 || bidRecordData.getBid_type() == 0) {
                        mIntent = new Intent(mContext, SeaBidContainerDetailActivity.class);
                        mIntent.putExtra("id", bidRecordData.getId() + "");
                        mIntent.putExtra("if_sea", bidRecordData.getIf_sea() + "");
                        mIntent.putExtra("quotation_type", "中转船".equals(bidRecordData.getShip_type()) ? 2 : 1);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, SeaBidBulkLoadDetailActivity.class);
                        mIntent.putExtra("id", bidRecordData.getId() + "");
                        mIntent.putExtra("if_sea", bidRecordData.getIf_sea() + "");
                        startActivity(mIntent);
                    }
                }
            });
            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes exactly as the btnBid listener does.
                    if (bidRecordData.getBid_type() == 1 || bidRecordData.getBid_type() == 0) {
                        mIntent = new Intent(mContext, SeaBidContainerDetailActivity.class);
                        mIntent.putExtra("id", bidRecordData.getId() + "");
                        mIntent.putExtra("if_sea", bidRecordData.getIf_sea() + "");
                        mIntent.putExtra("quotation_type", "中转船".equals(bidRecordData.getShip_type()) ? 2 : 1);
                        startActivity(mIntent);
                    } else {
                        mIntent = new Intent(mContext, SeaBidBulkLoadDetailActivity.class);
                        mIntent.putExtra("id", bidRecordData.getId() + "");
                        mIntent.putExtra("if_sea", bidRecordData.getIf_sea() + "");
                        startActivity(mIntent);
                    }
                }
            });
            // Start and end are parsed to epoch milliseconds and compared with Model.currentTime;
            // a positive remainder means that moment is still ahead.
            long startTime = TimeUtils.parseStringToMillis(bidRecordData.getStart_time());
            long endTime = TimeUtils.parseStringToMillis(bidRecordData.getEnd_time());
            long remainStartTime = startTime - Model.currentTime;
            long remainEndTime = endTime - Model.currentTime;
            //====结束时间按控制秒数顺延，换算为毫秒
            long controlTime = Model.controlCalculateTime;
            long needEndtime = 0;
            // needEndtime is the wait in milliseconds from endTime to the next moment whose epoch
            // second modulo 60 equals controlTime. With controlTime 10: end at second 50 gives (60
            // - 50 + 10) * 1000 = 20000, end at second 5 gives (10 - 5) * 1000 = 5000, end at
            // second 10 gives 0.
            long computeTime = (endTime / 1000) % 60;
            if (computeTime > controlTime) {
                needEndtime = (60L - computeTime + controlTime) * 1000L;
            } else {
                needEndtime = (controlTime - computeTime) * 1000L;
            }
            // Not yet open: no price shown, only the detail button, and the countdown runs to
            // start_time.
            if (remainStartTime > 0) {//未开始
                bid_price.setText("您的最新竞标价：" + "未报价");
                btnCancel.setVisibility(View.GONE);
                btnBid.setVisibility(View.GONE);
                btnDetail.setVisibility(View.VISIBLE);
                cutDown.setText("" + TimeUtils.timeToAllMinuteString(remainStartTime));
            } else {//已经开始
                // Quoting open: shows the user's latest price, offers cancel and counts down to
                // end_time.
                if (remainEndTime > 0) {//报价未结束
                    bid_price.setText("您的最新竞标价：" + bidRecordData.getMy_price() + "元（含税）");
                    btnCancel.setVisibility(View.VISIBLE);
                    btnBid.setVisibility(View.GONE);
                    btnDetail.setVisibility(View.VISIBLE);
                    cutDown.setText("" + TimeUtils.timeToAllMinuteString(remainEndTime));
                } else {
                    // Quoting closed: only the detail button remains, and the text depends on
                    // whether the platform confirmation window has passed.
                    btnCancel.setVisibility(View.GONE);
                    btnBid.setVisibility(View.GONE);
                    btnDetail.setVisibility(View.VISIBLE);
                    // rule_mode 2 takes the window from confirm_time, pushed forward to the next
                    // controlTime second exactly as needEndtime is derived, rather than from
                    // end_time.
                    if (bidRecordData.getRule_mode() == 2) {
                        //===秒数差乘以1000换算为毫秒
                        long remainTime = TimeUtils.parseStringToMillis(bidRecordData.getConfirm_time());
                        long remainEndTime_last = remainTime - Model.currentTime;
                        long computeTime_last = (remainTime / 1000) % 60;
                        long computeTime_last_final = 0;
                        if (computeTime_last > controlTime) {
                            computeTime_last_final = (60L - computeTime_last + controlTime) * 1000L;
                        } else {
                            computeTime_last_final = (controlTime - computeTime_last) * 1000L;
                        }
                        remainEndTime_last = remainEndTime_last + computeTime_last_final;
                        // While the window is still running the row shows the user's price and a
                        // confirming label; afterwards state 3 shows the result and any other
                        // state keeps the confirming text.
                        if (remainEndTime_last > 0) {//平台确认未结束
                            bid_price.setText("您的最新竞标价：" + bidRecordData.getMy_price() + "元（含税）");
                            cutDown.setText("平台确认中...");
                        } else {
                            if (bidRecordData.getState() == 3) {
                                // winnerPrice uses bid_diff_price for rule_mode 2 and bid_price
                                // otherwise; an empty winning company name is shown as "-".
                                String winnerPrice = "中标价：" + (bidRecordData.getRule_mode() == 2 ? bidRecordData.getBid_diff_price() : bidRecordData.getBid_price()) + "元（含税）";
                                String winnerCompany = "中标公司：" + (StringUtils.isEmpty(bidRecordData.getBid_company_name()) ? "-" : bidRecordData.getBid_company_name());
                                // bid_state 2 marks the user's bid as won and colours text yellow,
                                // otherwise gray. bid_type 2 shows price and company together;
                                // other types show only the price when won and only the company
                                // when lost.
                                if (bidRecordData.getBid_state() == 2) {
                                    cutDown.setText("已中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    bid_price.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    if (bidRecordData.getBid_type() == 2) {
                                        bid_price.setText(winnerPrice + "；" + winnerCompany);
                                    } else {
                                        bid_price.setText(winnerPrice);
                                    }
                                } else {
                                    cutDown.setText("未中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    bid_price.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    if (bidRecordData.getBid_type() == 2) {
                                        bid_price.setText(winnerPrice + "；" + winnerCompany);
                                    } else {
                                        bid_price.setText(winnerCompany);
                                    }
                                }
                            } else {
                                bid_price.setText("您的最新竞标价：" + bidRecordData.getMy_price() + "元（含税）");
                                cutDown.setText("平台确认中...");
                            }
                        }
                    } else {
                        // Other rule modes count the window from end_time: remainEndTime is
                        // already negative here, so the row stays confirming while less than
                        // needEndtime has passed. Example: needEndtime 20000 with the end 5000 ms
                        // ago gives -5000 > -20000, still confirming.
                        if (remainEndTime > (-needEndtime)) {//平台确认未结束
                            bid_price.setText("您的最新竞标价：" + bidRecordData.getMy_price() + "元（含税）");
                            cutDown.setText("平台确认中...");
                        } else {
                            if (bidRecordData.getState() == 3) {
                                String winnerPrice = "中标价：" + (bidRecordData.getRule_mode() == 2 ? bidRecordData.getBid_diff_price() : bidRecordData.getBid_price()) + "元（含税）";
                                String winnerCompany = "中标公司：" + (StringUtils.isEmpty(bidRecordData.getBid_company_name()) ? "-" : bidRecordData.getBid_company_name());
                                if (bidRecordData.getBid_state() == 2) {
                                    cutDown.setText("已中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    bid_price.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                                    if (bidRecordData.getBid_type() == 2) {
                                        bid_price.setText(winnerPrice + "；" + winnerCompany);
                                    } else {
                                        bid_price.setText(winnerPrice);
                                    }
                                } else {
                                    cutDown.setText("未中标");
                                    cutDown.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    bid_price.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                                    if (bidRecordData.getBid_type() == 2) {
                                        bid_price.setText(winnerPrice + "；" + winnerCompany);
                                    } else {
                                        bid_price.setText(winnerCompany);
                                    }
                                }
                            } else {
                                bid_price.setText("您的最新竞标价：" + bidRecordData.getMy_price() + "元（含税）");
                                cutDown.setText("平台确认中...");
                            }
                        }
                    }
                    // Runs after both branches above, so for state 3 the won or lost display is
                    // applied again and replaces any confirming text they set, whatever the
                    // confirmation window.
                    if (bidRecordData.getState() == 3) {
                        String winnerPrice = "中标价：" + (bidRecordData.getRule_mode() == 2 ? bidRecordData.getBid_diff_price() : bidRecordData.getBid_price()) + "元（含税）";
                        String winnerCompany = "中标公司：" + (StringUtils.isEmpty(bidRecordData.getBid_company_name()) ? "-" : bidRecordData.getBid_company_name());
                        if (bidRecordData.getBid_state() == 2) {
                            cutDown.setText("已中标");
                            cutDown.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                            bid_price.setTextColor(mContext.getResources().getColor(R.color.word_yellow_ef895d));
                            if (bidRecordData.getBid_type() == 2) {
                                bid_price.setText(winnerPrice + "；" + winnerCompany);
                            } else {
                                bid_price.setText(winnerPrice);
                            }
                        } else {
                            cutDown.setText("未中标");
                            cutDown.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                            bid_price.setTextColor(mContext.getResources().getColor(R.color.word_gray_9a));
                            if (bidRecordData.getBid_type() == 2) {
                                bid_price.setText(winnerPrice + "；" + winnerCompany);
                            } else {
                                bid_price.setText(winnerCompany);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void initParameters() {
        // Sets the context used by every request, toast, dialog and detail intent in this
        // fragment.
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // Binds the @BindView fields to the inflated common list layout; the Unbinder is released
        // in releaseOnDestroy.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        initRecycleView();
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                R.drawable.divide_line_f0));
        // Attached before setAdapter; it is what remains visible when a total of 0 clears the
        // list.
        addEmptyView();
        //===开始使用加载动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Blocks interaction with the rows while a refresh or load-more is running.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps offset, which the last successful 1981 reply already advanced, so the next
                // page is fetched; onRefresh resets it to 0 to start over.
                doRequest(1981);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(1981);
            }
        });
    }

    private void addEmptyView() {
        // Inflated without a parent, so MATCH_PARENT params are set explicitly to fill the list
        // area; emptyTip is kept so the tip text can be changed later.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the registration done in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {

    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Needs mContext to be a non-null Activity; when that activity is already destroyed it
        // returns without dismissing.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    public void doRequest(int requestCode, Object... obj) {
        //文件集合
        HashMap<String, File> fileMap = new HashMap<>();
        //文件路径集合
        HashMap<String, String> filePathMap = new HashMap<>();
        //含有文件的key集合
        ArrayList<String> fileKeyList = new ArrayList<>();
        HashMap<String, Object> urlMap = new HashMap<>();
        String jsonParam;
        switch (requestCode) {
            case 1981: {
                // List loads run only when mContext is set and this fragment is the visible page,
                // so refresh triggers from a hidden page send nothing.
                if (mContext == null || !getUserVisibleHint()) {
                    return;
                }
                // A request judged too soon after the previous one is dropped, but the refresh and
                // load-more indicators are still finished so they do not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(BID_SEARCH_INTERCEPT)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                showDialog();
                urlMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                //===获取手机设备唯一识别码deviceId
                urlMap.put("deviceId", CommonUtils.getUUID(mContext));
                urlMap.put("offset", offset);
                urlMap.put("limit", limit);
                // Reads the filter from the host, so this fragment must be hosted by
                // BidRecordListActivity; a date value D is sent as "D 00:00:00" through "D
                // 23:59:59" to cover whole days.
                urlMap.put("add_front_time", ((BidRecordListActivity) getActivity()).add_front_time + " 00:00:00");
                urlMap.put("add_after_time", ((BidRecordListActivity) getActivity()).add_after_time + " 23:59:59");
                urlMap.put("bid_state", ((BidRecordListActivity) getActivity()).bid_state);
                urlMap.put("yywl_type", "logistics");
                urlMap.put("yywl_source", "android");
                urlMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // 日志中不输出token
                HashMap<String, Object> logMap = new HashMap<>(urlMap);
                logMap.remove("token");
                jsonParam = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "bidRecordListJson=" + jsonParam);
                // The reply comes back on httpCallBack with requestCode 1981.
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.bidding.example/api/bid/quotationRecord.htm", urlMap, fileKeyList, requestCode, httpCallBack, mContext, getActivity());
                break;
            }
            case 1977: {
                // Cancel requests are throttled with their own request code as the key, and obj
                // must hold id, bid_type and ship_type as strings.
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    return;
                }
                showDialog();
                urlMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                //===获取手机设备唯一识别码deviceId
                urlMap.put("deviceId", CommonUtils.getUUID(mContext));
                urlMap.put("id", (String) obj[0]);
                urlMap.put("bid_type", (String) obj[1]);
                urlMap.put("ship_type", (String) obj[2]);
                urlMap.put("yywl_type", "logistics");
                urlMap.put("yywl_source", "android");
                urlMap.put("yywl_version", ApkManager.getVersionName(mContext) + "");
                // 日志中不输出token
                HashMap<String, Object> logMap = new HashMap<>(urlMap);
                logMap.remove("token");
                jsonParam = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "cancelBidSeaJson=" + jsonParam);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.bidding.example/api/bid/deleteQuotation.htm", urlMap, fileKeyList, requestCode, httpCallBack, mContext, getActivity());
                break;
            }
        }
    }

    private void showCancelDialog(String id, String bid_type, String ship_type) {
        // alertView is kept in a field so this listener can dismiss the dialog it belongs to;
        // position 0 only closes it, position 1 closes it and sends the cancel request for this
        // record.
        alertView = new AlertView("温馨提示", "您确定要取消投标吗？", null, new String[]{"取消", "确认"}, null, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0: {
                        alertView.dismissImmediately();
                        break;
                    }
                    case 1: {
                        alertView.dismissImmediately();
                        doRequest(1977, id, bid_type, ship_type);
                        break;
                    }
                }
            }
        });
        alertView.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Closes any loading dialog still showing when the fragment leaves the foreground.
        disDialog();
    }

}
