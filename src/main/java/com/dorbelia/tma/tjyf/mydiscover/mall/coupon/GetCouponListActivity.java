/*
 * Shows a pull-to-refresh, pageable list of coupons the user can claim, and posts a claim when a
 * row's button is tapped. Every network call goes through doRequest, keyed by a request code, and
 * every reply comes back to the shared httpCallBack, which switches on the same code. The list
 * getCouponDataList is shared with mAdapter and is rebuilt through offset, limit and isRefresh: a
 * refresh resets offset to 0 and clears the list, while a load-more keeps the rows and appends. A
 * successful claim triggers autoRefresh, so the list reloads from the first page.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.GetCouponData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class GetCouponListActivity extends BaseActivity {
    private final String TAG = GetCouponListActivity.class.getSimpleName();
    private Context mContext;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.gifView)
    GifImageView gifView;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;

    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * True for a first-page load (onStart or pull-to-refresh), which tells the list reply to clear
     * getCouponDataList before appending; false for a load-more.
     */
    private boolean isRefresh = false;
    /**
     * Index of the next row to request; the reply handler advances it by limit only while the
     * server's total shows that more rows remain.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Backs mAdapter directly; it is declared before mAdapter, so it is already non-null when the
     * adapter's field initializer runs.
     */
    private List<GetCouponData> getCouponDataList = new ArrayList<>();
    int colorBlack = -10921639;
    int colorGray = -6710887;
    int colorRed = -2006170;

    @Override
    public void initParameters() {
        // doRequest passes mContext to every helper and casts it to Activity, so it has to be set
        // before the first request.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_get_coupon_list);
        // Fills the @BindView fields; they are null before this call and again after
        // releaseOnDestroy calls unbind.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_get_coupon_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycleView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the first page each time the activity becomes visible, so returning to it shows
        // current claim states.
        isRefresh = true;
        offset = 0;
        doRequest(2685);
    }

    public void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycler.setHasFixedSize(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(mLayoutManager);
        recycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                R.drawable.divide_line_max));
        //添加空视图
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        // Load-more stays off until a list reply shows that the server holds more rows than have
        // been fetched so far.
        swipeLayout.setEnableLoadMore(false);
        //刷新的时候不可点击
        swipeLayout.setDisableContentWhenRefresh(true);
        //加载更多的时候不可点击
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh restarts from the first page.
                isRefresh = true;
                offset = 0;
                doRequest(2685);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Keeps the rows already shown; the next page is requested at the offset the last
                // reply left behind.
                isRefresh = false;
                doRequest(2685);
            }
        });
    }

    private View emptyView;
    /**
     * Text of the empty view; a list reply whose state is not 200 overwrites it with the server's
     * msg.
     */
    private TextView emptyTip;

    private void addEmptyView() {
        // Inflated without a parent, so explicit match-parent layout params are set before the
        // adapter shows it for an empty list.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无数据");
    }

    /**
     * Renders each GetCouponData into a row; it holds the same list object as getCouponDataList,
     * so clearing or filling that list changes what the adapter shows after a notify or setNewData
     * call.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<GetCouponData, BaseViewHolder>(R.layout.rcitem_discount_ticket_yes, getCouponDataList) {
        @Override
        protected void convert(BaseViewHolder helper, final GetCouponData getCouponData) {
            TextView tvAmount = helper.getView(R.id.tv_amount);//金额
            TextView tvTip = helper.getView(R.id.tv_tip);//满减规则
            TextView tvType = helper.getView(R.id.tv_type);//奖券类型
            TextView tvAddress = helper.getView(R.id.tv_address);//门店名称
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);//适用品目
            TextView tvTime = helper.getView(R.id.tv_time);//日期
            TextView tvGet = helper.getView(R.id.tv_get);//领取按钮
            tvGet.setVisibility(View.VISIBLE);

            // A buyer_state of 1 marks the coupon as already claimed, and the button is disabled;
            // any other value leaves it tappable. Both branches set all three properties because
            // row views are recycled and may still carry the previous row's state.
            if (getCouponData.getBuyer_state() == 1) {
                tvGet.setSelected(false);
                tvGet.setText("已领取");
                tvGet.setEnabled(false);
            } else {
                tvGet.setSelected(true);
                tvGet.setText("点击领取");
                tvGet.setEnabled(true);
            }
            tvAmount.setText(getCouponData.getPrice());
            tvAddress.setText(getCouponData.getOutlets_name());
            tvCategoryName.setText("可用商品：" + getCouponData.getProduct_name());
            tvTip.setText(getCouponData.getRulename());
            tvType.setText(getCouponData.getCoupon_name());
            tvTime.setText("有效天数：" + getCouponData.getEffective_days() + "天");
            // Tapping posts a claim (code 2681) with this coupon's id; a successful reply
            // refreshes the list, so the row is redrawn from the server's new data.
            tvGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doRequest(2681, getCouponData.getId());
                }
            });

        }
    };

    @Override
    public void doRequest(int requestCode, Object... args) {
        // Empty list, so no file parts are attached to the post.
        ArrayList files = new ArrayList<>();
        HashMap param = new HashMap<>();
        switch (requestCode) {
            case 2681:
                String access_token = (String) SPUtils.get(this.mContext, "token", "");
                param.put("token", access_token);
                param.put("deviceId", CommonUtils.getUUID(this.mContext));
                param.put("id", args[0]);

                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", ApkManager.getVersionName(this.mContext) + "");
                // the token is left out of the logged request
                HashMap logParam2 = new HashMap(param);
                logParam2.remove("token");
                String requestJson2 = JsonUtil.objectToJson(logParam2);
                BLogUtils.e(TAG, "couponRobJson=" + requestJson2);
                OkHttpUtils okUtils2 = new OkHttpUtils();
                okUtils2.postFormContext(requestCode + "", "https://www.coupon-mall.example/api/qrCode/addCouponsBuyer.htm",
                        param, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            //全部优惠券
            case 2685:
                // When DataReqInterceptUtils.isFastDoubleRequest returns true for this code,
                // nothing is sent, and the refresh and load-more indicators are finished so they
                // do not keep spinning.
                if (DataReqInterceptUtils.isFastDoubleRequest(2685, 500L)) {
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                String access_token1 = (String) SPUtils.get(this.mContext, "token", "");
                param.put("token", access_token1);
                param.put("deviceId", CommonUtils.getUUID(this.mContext));
                param.put("offset", offset);
                param.put("limit", limit);

                param.put("yywl_type", "logistics");
                param.put("yywl_source", "android");
                param.put("yywl_version", ApkManager.getVersionName(this.mContext) + "");
                // the token is left out of the logged request
                HashMap logParam = new HashMap(param);
                logParam.remove("token");
                String requestJson = JsonUtil.objectToJson(logParam);
                BLogUtils.e(TAG, "sendAllOrderJson=" + requestJson);
                OkHttpUtils okUtils = new OkHttpUtils();
                okUtils.postFormContext(requestCode + "", "https://www.coupon-mall.example/api/coupons/getlistCoupons.htm",
                        param, files, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Receives every reply from doRequest. Each reply first stops the refresh and load-more
     * indicators, and the view updates are guarded by a null check on swipeLayout, because unbind
     * clears the bound fields and a reply can arrive after the activity is destroyed.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String json) {
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            switch (requestCode) {
                //登录成功
                case 1202:
                    try {
                        BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                        JSONObject loginObj = new JSONObject(json);
                        int state = loginObj.getInt("state");
                        if (state == 200) {
                            ToastUtils.show(GetCouponListActivity.this.mContext, "登录成功", 1000);
                            //记录登录标记
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (loginObj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(GetCouponListActivity.this.mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(GetCouponListActivity.this.mContext, loginObj.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2685:
                    if (swipeLayout == null) {
                        break;
                    }
                    try {
                        BLogUtils.e(TAG, "getAllCouponJson=" + json.toString());

                        // On a first-page load the old rows are dropped before the new page is
                        // parsed, so a failed or unparsable reply leaves the list empty rather
                        // than stale.
                        if (isRefresh) {
                            getCouponDataList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        JSONObject jsonObject = new JSONObject(json);
                        int state = jsonObject.getInt("state");
                        // datas is read before state is checked, so a reply without it throws and
                        // lands in the catch, which only prints the trace.
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        if (state == 200) {
                            int total = datas.getInt("total");
                            // Integer division: a total of 25 with limit 10 gives 2, while any
                            // total below 10 gives 0 and takes the else branch, which shows the
                            // rows and turns load-more off.
                            int totalPage = total / limit;
                            JSONArray rows = datas.getJSONArray("rows");
                            List<GetCouponData> mList = new ArrayList<>();
                            mList = JSON.parseArray(rows.toString(), GetCouponData.class);
                            getCouponDataList.addAll(mList);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + getCouponDataList.size());
                            if (totalPage > 0) {
                                // Traced with total 25: from offset 0, 25 > 10, so offset becomes
                                // 10 and load-more is enabled; from 10, 25 > 20 gives offset 20;
                                // from 20, 25 > 30 fails and load-more is switched off. A total of
                                // exactly 10 switches it off at once.
                                if (total > offset + limit) {
                                    offset = offset + limit;
                                    swipeLayout.setEnableLoadMore(true);
                                } else {
                                    swipeLayout.setEnableLoadMore(false);
                                }
                                // Passes the same list object back, so the adapter redraws with
                                // every row fetched so far.
                                mAdapter.setNewData(getCouponDataList);
                                swipeLayout.finishLoadMore();
                            } else {
                                mAdapter.setNewData(getCouponDataList);
                                swipeLayout.setEnableLoadMore(false);
                            }
                        } else {
                            // The server's msg is shown both in the empty view and as a toast; the
                            // list stays as it was after the optional clear.
                            emptyTip.setText(jsonObject.getString("msg"));
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2681:
                    BLogUtils.e(TAG, "CouponRobSuccess = " + json);
                    // Model.isScan is reset on every claim reply, whether or not the claim
                    // succeeded.
                    Model.isScan = false;
                    try {
                        JSONObject resultObject = new JSONObject(json);
                        if (resultObject.getInt("state") == 200) {
                            if (swipeLayout != null) {
                                // autoRefresh leads to onRefresh, which resets offset and reloads
                                // the first page, so the claimed coupon's new buyer_state gets
                                // drawn.
                                swipeLayout.autoRefresh();
                            }
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1500);
                        } else {
                            ToastUtils.show(mContext, resultObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String message, int errorCode) {
            // After the base handling, the indicators are stopped, the failure is logged, and
            // UserLoginUtil.dealWithError is given this same callback object together with the
            // code and the error details.
            super.onError(requestCode, message, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (message == null ? "" : message.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(GetCouponListActivity.this, mContext, requestCode, message, errorCode, httpCallBack);
        }
    };

    @Override
    public void onClickable(int buttonType) {
    }

    @Override
    public void releaseOnDestroy() {
        // Clears the bound view fields; replies that arrive later see swipeLayout as null and skip
        // their view updates.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
