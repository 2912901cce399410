/*
 * Shows the wallet's transaction records as a paged list with pull-to-refresh and pull-up
 * load-more. initValues sends request 3020 with the token, device id, offset and limit. The shared
 * httpCallBack parses the reply, appends the rows to mList and hands that same list to mAdapter.
 * mAdapter draws each row with two-color label/value text and opens TransctionDetailActivity on
 * tap. The fields offset, limit and isRefresh are shared by the refresh listener, doRequest and
 * the callback: a pull-down asks for the first page again, and a pull-up asks for the page at
 * offset.
 */
package com.dorbelia.tma.tjyf.myhome.wallet.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.entity.TransActionDetailData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 钱包明细
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "DetailActivity";
    @BindView(R.id.rc_detailAc)
    RecyclerView rcDetailAc;
    @BindView(R.id.rl_head_detailAc)
    RelativeLayout rlHeadDetailAc;
    /**
     * This field has no ButterKnife annotation, so initParameters finds it with findViewById; that
     * must happen before initRecycleView attaches its listeners.
     */
    SmartRefreshLayout srlDetailAc;
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.gv_detailAc)
    GifImageView gvDetailAc;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private Intent mIntent;
    /**
     * Start of the next page that load-more will request. The 3020 success branch adds limit to
     * it, and a successful refresh sets it back to 0.
     */
    private int offset = 0;
    /**
     * Page size, sent as limit and used for the paging math; for example, a total of 25 gives
     * pages at offsets 0, 10 and 20.
     */
    private int limit = 10;
    /**
     * True for a pull-down refresh, false for the first load and for load-more. When true, the
     * request sends offset 0 and the success branch clears mList first.
     */
    private boolean isRefresh = false;
    private View emptyView;

    @Override
    public void initParameters() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // the decor view.
        setContentView(R.layout.activity_wallet_detail_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        srlDetailAc = findViewById(R.id.srl_detailAc);
    }

    @Override
    public void initViews() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_detail));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initValues() {
        // mAdapter and mList come from field initializers, so they already exist when this first
        // request is sent, before the list is set up.
        doRequest(3020);
        initRecycleView();
    }


    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDetailAc.setLayoutManager(layoutManager);
        rcDetailAc.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        rcDetailAc.setHasFixedSize(true);
        // The empty view is set on the adapter before the adapter is attached, so an empty mList
        // shows layout_empty_view instead of a blank list.
        addEmptyView();
        rcDetailAc.setAdapter(mAdapter);
        // Content interaction is disabled while a refresh or load-more is running, so the list
        // can't be scrolled or tapped while a page is in flight.
        srlDetailAc.setDisableContentWhenRefresh(true);
        srlDetailAc.setDisableContentWhenLoading(true);
        srlDetailAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Refresh and load-more send the same request 3020; only isRefresh tells them
                // apart, both here and in the callback.
                isRefresh = true;
                doRequest(3020);

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                doRequest(3020);
            }
        });
    }


    @Override
    public void doRequest(int requestCode, Object... params) {
        // The files list stays empty, so the form post carries only the fields in paramet.
        ArrayList<File> files = new ArrayList<>();
        Map<String, Object> paramet = new HashMap<>();
        switch (requestCode) {

            case 3020:

                paramet.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramet.put("deviceId", CommonUtils.getUUID(mContext));
                // The first load and load-more use the stored offset. Refresh always asks for
                // offset 0 and leaves offset alone until the reply succeeds.
                paramet.put("offset", isRefresh ? 0 : offset);
                paramet.put("limit", limit);
                // requestCode is passed both as a string tag and as the code handed back to
                // httpCallBack, which switches on it.
                new OkHttpUtils().postFormContext("" + requestCode, "https://www.app.example/api/pay_app/transactionRecordApp.htm", paramet, files, requestCode,
                        httpCallBack, (Context) mContext, (Activity) mContext);
                break;
            default:
                break;

        }


    }


    /**
     * Backing list shared with mAdapter: each reply appends to it and a refresh clears it, so it
     * holds every page loaded since the last refresh.
     */
    private ArrayList<TransActionDetailData> mList = new ArrayList<>();


    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String obj) {
            // Both spinners are stopped for every reply, before any parsing, so a JSON error still
            // ends the refresh or load-more animation.
            if (srlDetailAc != null) {
                srlDetailAc.finishRefresh();
                srlDetailAc.finishLoadMore();
            }
            switch (requestCode) {
                // 1202 is a login reply. State 200 saves the raw JSON through
                // UserLoginUtil.saveLoginInfo; otherwise the server msg is shown, or a fixed
                // timeout message when msg contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject jsonObject = new JSONObject(obj);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, obj.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3020:
                    try {
                        BLogUtils.e(TAG, "getDetailJson = " + obj);
                        JSONObject jsonObject = new JSONObject(obj);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            if (isRefresh) {
                                ToastUtils.show(mContext, "刷新成功", 1500);
                                mList.clear();
                                // A previous last page turns load-more off; a successful refresh
                                // turns it back on, because the list restarts from offset 0.
                                offset = 0;
                                srlDetailAc.setEnableLoadMore(true);
                            }
                            // Expects datas.rows (the records) and datas.total (the count of all
                            // records). A missing key throws JSONException, which is only printed,
                            // and the list is left unchanged.
                            JSONObject infobj = jsonObject.getJSONObject("datas");
                            JSONArray rows = infobj.getJSONArray("rows");
                            int total = infobj.getInt("total");
                            // This is integer division, so totalPage is 0 whenever total is below
                            // limit; for example, total 7 gives 0. That case takes the else
                            // branch, which treats the result as a single page and turns load-more
                            // off.
                            int totalPage = total / limit;
                            // fastjson maps each row object onto TransActionDetailData by field
                            // name.
                            ArrayList<TransActionDetailData> list = (ArrayList<TransActionDetailData>) JSON.parseArray(rows.toString(), TransActionDetailData.class);
                            mList.addAll(list);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + mList.size());
                            if (totalPage > 0) {
                                // offset still holds the start of the page just received, so
                                // offset + limit is the number of records loaded so far. With
                                // total 25: offset goes from 0 to 10, then 10 to 20; then 25 > 30
                                // fails and load-more is disabled.
                                if (total > (offset + limit)) {
                                    offset += limit;
                                } else {
                                    srlDetailAc.setEnableLoadMore(false);
                                }
                                srlDetailAc.finishLoadMore();
                                // setNewData gets mList itself, so the adapter keeps showing the
                                // same list object that later replies append to.
                                mAdapter.setNewData(mList);

                            } else {
                                srlDetailAc.setEnableLoadMore(false);
                                mAdapter.setNewData(mList);
                            }
                        } else {
                            // A non-200 state leaves the list, offset and load-more setting as
                            // they were and only shows msg.
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorMsg, int errorCode) {
            // The spinners are stopped here too, so a failed request does not leave the layout
            // stuck in its loading state.
            super.onError(requestCode, errorMsg, errorCode);
            if (srlDetailAc != null) {
                srlDetailAc.finishRefresh();
                srlDetailAc.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (errorMsg == null ? "" : errorMsg.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(DetailActivity.this, mContext, requestCode, errorMsg, errorCode, httpCallBack);
        }
    };


    @Override
    public void releaseOnDestroy() {
        // Clears the ButterKnife-bound view fields; srlDetailAc was found separately and is not
        // cleared here.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Text inside the {} separator gets the inner color and the rest gets the outer color; in
     * "状态：{成功}", 成功 gets inner and the label gets outer.
     */
    public CharSequence colorPharse(String s, int inner, int outer) {
        return ColorPhrase.from(s).withSeparator("{}").innerColor(inner).outerColor(outer).format();
    }

    /**
     * ARGB values with full alpha: black for values, gray for labels, and green and red for the
     * status value.
     */
    int colorBlack = 0xff595959, colorGray = 0xff777777, colorGreen = 0xff90c060,
            colorRed = 0xffea4335;

    BaseQuickAdapter mAdapter = new BaseQuickAdapter<TransActionDetailData, BaseViewHolder>(R.layout.rcitem_detail, mList) {
        @Override
        protected void convert(BaseViewHolder helper, TransActionDetailData data) {
            LinearLayout llAll = helper.getView(R.id.ll_all_detailRcItem);
            TextView tvAmount = helper.getView(R.id.tv_amount_detailRcItem);
            TextView tvOrderNumber = helper.getView(R.id.tv_orderNumber_detailRcItem);
            TextView tvState = helper.getView(R.id.tv_state_detailRcItem);
            TextView tvTradeType = helper.getView(R.id.tv_tradeType_detailRcItem);
            TextView tvTime = helper.getView(R.id.tv_time_detailRcItem);
            // transaction_type picks the label and the id. Type 1 shows order_serial_number; types
            // 2 and 3 show dispatch_id as a dispatch number; types 4 and 5 show dispatch_id as a
            // transfer number. Any other type leaves tvOrderNumber unchanged, so a recycled row
            // keeps the previous row's text.
            switch (data.getTransaction_type()) {
                case 1:
                    //流水单号
                    tvOrderNumber.setText(colorPharse("流水单号：{" + data.getOrder_serial_number() + "}", colorBlack, colorGray));
                    break;
                case 2:
                    //调度单号
                    tvOrderNumber.setText(colorPharse("调度单号：{" + data.getDispatch_id() + "}", colorBlack, colorGray));
                    break;
                case 3:
                    //调度单号
                    tvOrderNumber.setText(colorPharse("调度单号：{" + data.getDispatch_id() + "}", colorBlack, colorGray));
                    break;
                case 4:
                    //转账单号
                    tvOrderNumber.setText(colorPharse("转账单号：{" + data.getDispatch_id() + "}", colorBlack, colorGray));
                    break;
                case 5:
                    //转账单号
                    tvOrderNumber.setText(colorPharse("转账单号：{" + data.getDispatch_id() + "}", colorBlack, colorGray));
                    break;
                default:
                    break;


            }
            // An amount containing + is green; any other amount, including one with no sign, is
            // red. The text itself is shown unchanged.
            if (data.getTotal_freight().contains("+")) {
                tvAmount.setTextColor(getResources().getColor(R.color.google_green));
                tvAmount.setText(data.getTotal_freight());
            } else {
                tvAmount.setTextColor(getResources().getColor(R.color.google_red));
                tvAmount.setText(data.getTotal_freight());
            }
            // Only a status exactly equal to 成功 is green; every other status is red.
            if (data.getStatus().equals("成功")) {
                tvState.setText(colorPharse("状态：{" + data.getStatus() + "}", colorGreen, colorGray));
            } else {
                tvState.setText(colorPharse("状态：{" + data.getStatus() + "}", colorRed, colorGray));
            }
            tvTradeType.setText(colorPharse("交易类型：{" + data.getTransaction_name() + "}", colorBlack, colorGray));
            tvTime.setText(colorPharse("交易时间：{" + data.getPay_submit_date() + "}", colorBlack, colorGray));
            // The listener is set again on every bind, so it captures the current row's data
            // rather than that of the row this view showed before.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到交易详情界面
                    mIntent = new Intent(mContext, TransctionDetailActivity.class);
                    mIntent.putExtra("detailData", data);
                    startActivity(mIntent);
                }
            });

        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int position) {

    }


    /**
     * 添加空内容View
     */
    private void addEmptyView() {
        // The view is inflated with a null parent, so the LayoutParams are set here to fill the
        // list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start/end and resume/pause calls are paired across onResume and onPause for Umeng
        // page and duration statistics.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);//统计时长
    }
}
