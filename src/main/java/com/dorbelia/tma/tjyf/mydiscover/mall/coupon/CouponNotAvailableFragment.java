/*
 * Shows the user's coupons that the server does not count as usable (if_state 2) in a paged,
 * pull-to-refresh list. Refresh and load-more both call doRequest with code 2609, which posts the
 * paging fields. httpCallBack parses the rows into couponDataList, and then either moves offset
 * forward by limit or turns load-more off once the total is reached. offset, isRefresh and
 * couponDataList are the state shared between the gesture handlers and the callback. Each row also
 * marks iv_state according to the coupon's state.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseFragment;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.mydiscover.mall.entity.CouponData;
import com.dorbelia.tma.tjyf.utils.ApkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CouponNotAvailableFragment extends BaseFragment {
    private final String TAG = CouponNotAvailableFragment.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Start of the next page. It is reset to 0 by onRefresh and moved forward in onSuccess while
     * rows remain.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * Tells onSuccess whether to replace couponDataList (refresh) or add to it (load-more).
     */
    private boolean isRefresh = false;
    /**
     * The adapter holds this same instance. It has to be declared above mAdapter, because field
     * initializers run top to bottom.
     */
    private List<CouponData> couponDataList = new ArrayList();
    private View emptyView;
    private TextView emptyTip;
    /**
     * Sent as if_state; 2 selects the coupons that cannot be used.
     */
    private int ticketType = 2;
    @BindView(R.id.gifView)
    GifImageView gifView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;


    @Override
    public void fetchData() {

    }

    @Override
    public void initParameters() {
        mContext = getActivity();
    }

    @Override
    public void initViews() {
        // The Unbinder returned here is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        isRefresh = false;
        // The first page arrives through the refresh path, so it is requested with offset 0.
        swipeLayout.autoRefresh();
        initRecycleView();
    }


    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        // The empty view must be attached before the first reply so it can show whenever
        // couponDataList is empty.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets paging and turns load-more back on, since the last page of an
                // earlier load may have disabled it.
                isRefresh = true;
                offset = 0;
                swipeLayout.setEnableLoadMore(true);
                doRequest(2609);

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more relies on offset having been moved forward by the previous successful
                // page.
                isRefresh = false;
                doRequest(2609);

            }
        });
    }

    /**
     * Rows use rcitem_discount_ticket_no. The text is filled in the same way as the usable list,
     * plus the iv_state marker.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CouponData, BaseViewHolder>(R.layout.rcitem_discount_ticket_no, couponDataList) {
        @Override
        protected void convert(BaseViewHolder helper, CouponData item) {

            TextView tvAmount = helper.getView(R.id.tv_amount);
            TextView tvTip = helper.getView(R.id.tv_tip);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            TextView tvTime = helper.getView(R.id.tv_time);
            ImageView ivState = helper.getView(R.id.iv_state);


            tvAmount.setText(item.getPrice());
            tvAddress.setText(item.getOutlets_name());
            tvCategoryName.setText("可用商品：" + item.getProduct_name());
            tvTip.setText(item.getRulename());
            tvType.setText(item.getCoupon_name());
            tvTime.setText("有效期至：" + item.getOverdue_time());

            // Both branches are needed because rows are recycled. Without the else, a reused row
            // would keep the selected look left by a state-2 coupon.
            if (item.getState() == 2) {
                ivState.setSelected(true);
            } else {
                ivState.setSelected(false);
            }
        }
    };


    /**
     * The view is inflated without a parent, so its full-size layout params are set here. emptyTip
     * is kept so that a non-200 reply can put its msg there.
     */
    private void addEmptyView() {
        LayoutInflater mLayoutInflater = getActivity().getLayoutInflater();
        emptyView = mLayoutInflater.inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无数据");
    }

    @Override
    public void onClickable(int resId) {

    }

    int colorBlack = 0xFF595959;
    int colorGray = 0xFF999999;
    int colorRed = 0xFFE16366;

    @Override
    public void doRequest(int requestCode, Object... obj) {
        List<Bitmap> mFileList = new ArrayList<>();
        OkHttpUtils mOkHttpUtils;
        Map<String, Object> m = new HashMap<>();
        String sendJson;

        switch (requestCode) {
            default:
                break;

            case 2609:

                m.put("token", SPUtils.get(mContext, "token", ""));
                m.put("deviceId", CommonUtils.getUUID(mContext));
                // The current offset is sent as is. onRefresh and onSuccess are what keep it
                // pointing at the next page.
                m.put("offset", offset);
                m.put("limit", limit);
                //1:可用  2:不可用
                m.put("if_state", ticketType);

                m.put("yywl_type", "logistics");
                m.put("yywl_source", "android");
                m.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the token is left out of the logged request
                Map<String, Object> logMap = new HashMap<>(m);
                logMap.remove("token");
                sendJson = JsonUtil.objectToJson(logMap);
                BLogUtils.e(TAG, "sendAllOrderJson=" + sendJson);
                mOkHttpUtils = new OkHttpUtils();
                mOkHttpUtils.postFormContext("" + requestCode,
                        "https://www.coupon-mall.example/api/coupons/getuserListCouponsBuyer.htm",
                        m, mFileList, requestCode, httpCallBack, mContext, getActivity());
                break;
        }
    }

    /**
     * 请求结果回调
     */


    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String json) {
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            switch (requestCode) {
                default:
                    break;
                case 2609:
                    try {
                        BLogUtils.e(TAG, "getAllOrderJson=" + json.toString());
                        JSONObject j = new JSONObject(json);
                        int state = j.getInt("state");
                        JSONObject datas = j.getJSONObject("datas");
                        if (state == 200) {
                            int total = datas.getInt("total");
                            // Counts full pages only. With limit 10, a total of 8 gives 0, which
                            // sends the result to the branch that turns load-more off.
                            int totalPage = total / limit;


                            JSONArray jsonArray = datas.getJSONArray("rows");

                            List<CouponData> orders = new ArrayList();
                            orders = JSON.parseArray(jsonArray.toString(), CouponData.class);
                            // The list is cleared only after the rows have been parsed, so a failed
                            // or unparseable refresh keeps the current rows.
                            if (isRefresh) {
                                couponDataList.clear();
                            }
                            couponDataList.addAll(orders);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + couponDataList.size());

                            // Example with total 15 and limit 10. The first page sees 15 > 10 and
                            // moves offset to 10. The second sees 15 > 20 false and turns
                            // load-more off, leaving 15 rows in the list.
                            if (totalPage > 0) {
                                if (total > offset + limit) {
                                    offset += limit;
                                } else if (swipeLayout != null) {
                                    swipeLayout.setEnableLoadMore(false); //是否启用上拉加载功能
                                }
                                // The list passed in is the adapter's own, so this call redraws
                                // the rows.
                                mAdapter.setNewData(couponDataList);
                                if (swipeLayout != null) {
                                    swipeLayout.finishLoadMore();
                                }

                            } else {
                                mAdapter.setNewData(couponDataList);
                                if (swipeLayout != null) {
                                    swipeLayout.setEnableLoadMore(false); //是否启用上拉加载功能
                                }
                            }

                        } else {
                            // A non-200 reply keeps the current rows. Its msg replaces the empty
                            // tip and is also shown as a toast.
                            emptyTip.setText(j.getString("msg"));
                            ToastUtils.show(mContext, j.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // A login reply: state 200 saves the whole JSON as login info. Otherwise a TimeOut
                // msg gets a fixed toast and any other msg is shown unchanged.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + json.toString());
                    try {
                        JSONObject j = new JSONObject(json);
                        if (j.getInt("state") == 200) {
                            ToastUtils.show(mContext, "登录成功", 1000);
                            UserLoginUtil.saveLoginInfo(mContext, json.toString());
                        } else {
                            if (j.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, j.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String errorJson, int errorCode) {
            // Stops the indicators and logs the failure, printing an empty string for a null body.
            // It then gives the failure and this callback to UserLoginUtil.dealWithError.
            super.onError(requestCode, errorJson, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (errorJson == null ? "" : errorJson.toString()) + ",requestCode="
                    + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(getActivity(), mContext, requestCode, errorJson, errorCode, httpCallBack);

        }
    };

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
