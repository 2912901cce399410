/*
 * Shows the user's usable coupons (if_state 1) in a paged list with pull-to-refresh. A refresh or
 * load-more gesture on swipeLayout calls doRequest with code 2609, which posts the token, device
 * id, offset and limit. The reply arrives in httpCallBack, which parses the rows into CouponData,
 * adds them to couponDataList and then either moves offset forward or turns load-more off.
 * couponDataList, mAdapter, offset and isRefresh are shared by these steps. initValues needs the
 * context set in initParameters and the views bound in initViews.
 */
package com.dorbelia.tma.tjyf.mydiscover.mall.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class CouponAvailableFragment extends BaseFragment {
    private final String TAG = CouponAvailableFragment.class.getSimpleName();
    private Context mContext;
    private Unbinder unbinder;
    private Intent mIntent;
    /**
     * Start index of the next page to request. A refresh resets it to 0, and onSuccess moves it
     * forward by limit while rows remain.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * True while the pending reply belongs to a refresh, so onSuccess replaces the list instead of
     * adding to it.
     */
    private boolean isRefresh = false;
    /**
     * This is the list the adapter holds. It must be declared above mAdapter, because field
     * initializers run in order and the adapter takes this instance when it is built.
     */
    private List<CouponData> couponDataList = new ArrayList();
    private View emptyView;
    private TextView emptyTip;
    /**
     * Sent as if_state, as the comment in doRequest explains; this fragment asks for 1.
     */
    private int ticketType = 1;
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
        // Binds gifView, recycler and swipeLayout to the inflated layout. The returned Unbinder is
        // released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this, inject(R.layout.fragment_common_listview_layout));
    }

    @Override
    public void initValues() {
        isRefresh = false;
        // The first page is loaded through a refresh, so it goes through onRefresh with offset 0.
        swipeLayout.autoRefresh();
        initRecycleView();
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        // The empty view is attached before the adapter is set. While couponDataList is empty it
        // shows 暂无数据, or the server message that onSuccess writes there.
        addEmptyView();
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycler.setAdapter(mAdapter);
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over. offset returns to 0, and load-more is turned back on
                // because an earlier last page may have switched it off.
                isRefresh = true;
                offset = 0;
                swipeLayout.setEnableLoadMore(true);
                doRequest(2609);

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the offset that the previous onSuccess already moved to the next
                // page, and its rows are added to the list.
                isRefresh = false;
                doRequest(2609);

            }
        });
    }

    /**
     * Fills each rcitem_discount_ticket_yes row from its CouponData. The price, outlet, rule and
     * coupon name are shown as given, and the product and expiry get the fixed labels.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CouponData, BaseViewHolder>(R.layout.rcitem_discount_ticket_yes, couponDataList) {
        @Override
        protected void convert(BaseViewHolder helper, CouponData item) {

            TextView tvAmount = helper.getView(R.id.tv_amount);
            TextView tvTip = helper.getView(R.id.tv_tip);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            TextView tvTime = helper.getView(R.id.tv_time);


            tvAmount.setText(item.getPrice());
            tvAddress.setText(item.getOutlets_name());
            tvCategoryName.setText("可用商品：" + item.getProduct_name());
            tvTip.setText(item.getRulename());
            tvType.setText(item.getCoupon_name());
            tvTime.setText("有效期至：" + item.getOverdue_time());

        }
    };


    /**
     * The view is inflated with no parent, so its MATCH_PARENT size is set by hand. emptyTip is
     * kept so that onSuccess can later show the server message in it.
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
                // offset is read when the request is sent, so onRefresh or the previous onSuccess
                // must already have set it.
                m.put("offset", offset);
                m.put("limit", limit);
                //1:可用  2:不可用
                m.put("if_state",ticketType);

                m.put("yywl_type", "logistics");m.put("yywl_source", "android");m.put("yywl_version", ""+ApkManager.getVersionName(mContext));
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
                            // Counts whole pages only. With limit 10, a total of 25 gives 2 and a
                            // total of 7 gives 0.
                            int totalPage = total / limit;


                            JSONArray jsonArray = datas.getJSONArray("rows");

                            List<CouponData> orders = new ArrayList();
                            orders = JSON.parseArray(jsonArray.toString(), CouponData.class);
                            // A refresh replaces the rows; load-more adds the new rows after the
                            // existing ones.
                            if (isRefresh) {
                                couponDataList.clear();
                            }
                            couponDataList.addAll(orders);
                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + couponDataList.size());

                            // Worked example with total 25 and limit 10. The first page moves
                            // offset from 0 to 10 and the next moves it to 20. The third page
                            // finds 25 > 30 false and turns load-more off. When total is below 10,
                            // totalPage is 0 and the else branch turns load-more off at once.
                            if (totalPage > 0) {
                                if (total > offset + limit) {
                                    offset += limit;
                                } else if (swipeLayout != null) {
                                    swipeLayout.setEnableLoadMore(false); //是否启用上拉加载功能
                                }
                                // setNewData receives the same list the adapter already holds, so
                                // this call redraws the rows.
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
                            // On a non-200 state the rows stay as they are. The server's msg
                            // replaces the empty-view tip and is also shown as a toast.
                            emptyTip.setText(j.getString("msg"));
                            ToastUtils.show(mContext, j.getString("msg"), 1500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Handles a login reply. On state 200 the whole JSON is stored through
                // UserLoginUtil.saveLoginInfo. Otherwise a msg containing TimeOut gets a fixed
                // timeout toast, and any other msg is shown as it is.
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
            // Stops both indicators and logs the error body, using an empty string when it is
            // null. It then passes the failure, together with this same callback, to
            // UserLoginUtil.dealWithError.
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
