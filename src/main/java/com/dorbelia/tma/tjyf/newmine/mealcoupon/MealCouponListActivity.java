/*
 * Shows the user's meal coupons as a paged list filtered by status tab, and opens a coupon's
 * detail screen when a row is tapped. The toolbar, four status tabs and a pull-to-refresh
 * RecyclerView are set up first, then doRequest posts one page query whose reply goes through
 * httpCallBack into the adapter. The offset, state, limit and listRequestSeq fields are shared by
 * the tab listener, the refresh and load-more listeners, doRequest and the response handler. Tab
 * switches and refreshes reset offset to 0, each successful page moves it forward by limit, and
 * only the newest request's reply may change the list. initValues relies on the view fields bound
 * in initViews.
 */
package com.dorbelia.tma.tjyf.newmine.mealcoupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseNavigationActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.ToastUtils;
import com.common.view.EnhanceTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Destrpiction 餐券记录列表
 */
public class MealCouponListActivity extends BaseNavigationActivity {

    private Context mContext;
    private Unbinder unbinder;
    /**
     * TAG also names this page in the analytics page start and end calls in onResume and onPause.
     */
    private String TAG = "MealCouponListActivity";
    @BindView(R.id.toolTitle)
    TextView toolTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    EnhanceTabLayout tabs;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private View emptyView;
    private TextView emptyTip;
    /**
     * Row offset of the next page to ask for; while it is 0 the next successful reply replaces the
     * list instead of appending to it.
     */
    private int offset = 0;
    /**
     * Page size, sent as the limit parameter; it is also the step by which offset grows after each
     * successful page and part of the test for whether more pages remain.
     */
    private int limit = 10;
    /**
     * Counter stamped on each list request, so a reply can be recognised as stale once a newer
     * request has been sent.
     */
    private int listRequestSeq = 0;
    private int currentPosition = 0;
    /**
     * Coupon state filter sent to the server; -1 means no filter, and the state parameter is then
     * left out of the request.
     */
    private int state = -1;
    private String[] tabTitle = new String[]{"全部", "可使用", "已使用", "已作废"};
    /**
     * Matched to tabTitle by index: tab 0 ("全部") maps to -1, so no filter, and tab 2 ("已使用") maps
     * to state 1.
     */
    private int[] stateArr = new int[]{-1, 0, 1, 2};

    private MultiRecycleAdapter mAdapter;
    private Intent mIntent;
    /**
     * The row list passed to the adapter's constructor; it is cleared whenever a first page
     * (offset 0) arrives.
     */
    private ArrayList<MultiCouponItemData> mList = new ArrayList<>();

    @Override
    public void initParameters() {
        mContext = this;
    }


    @Override
    public void initViews() {
        setContentView(R.layout.activity_meal_coupon_list_layout);
        // Binds the annotated view fields; the returned Unbinder is released in releaseOnDestroy,
        // which sets those fields back to null.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolTitle.setText(mContext.getResources().getString(R.string.title_meal_coupon_list));
        toolbar.setNavigationIcon(R.drawable.icon_back_white);
        toolbar.setTitleTextColor(R.color.word_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setStatusBarColor(R.color.word_blue_4648CA);
        // The tabs and the adapter with its empty view are set up before the first request is
        // sent, so its reply finds mAdapter in place.
        initTab();
        initRecycleView();
        // initTab's select() finds tab 0 already selected, so no tab listener asks for the first
        // page; it is asked for here.
        doRequest(2733);
    }

    private void initTab() {
        //未选中标题颜色、选中标题颜色
        tabs.getTabLayout().setTabTextColors(Color.parseColor("#101010"), Color.parseColor("#2B9DEA"));
        //选中下滑线颜色、选中标题颜色
        tabs.setSelectColor(Color.parseColor("#2B9DEA"), Color.parseColor("#101010"));
        //更新tab标签数据
        for (int i = 0; i < tabTitle.length; i++) {
            tabs.addTab(tabTitle[i]);
        }
        //设置tab选择监听
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs sets the new filter and restarts from offset 0, so the reply
                // replaces the list instead of extending the old tab's rows.
                currentPosition = tab.getPosition();
                state = stateArr[currentPosition];
                offset = 0;
                doRequest(2733);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //默认选中第0个tab
        tabs.getTabLayout().getTabAt(0).select();
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycle.setHasFixedSize(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        // mList is handed over as the adapter's initial data.
        mAdapter = new MultiRecycleAdapter(mList);
        mAdapter.openLoadAnimation(1);
        recycle.setAdapter(mAdapter);

        //添加emptyview
        addEmptyView();

        //设置为true,  当正在刷新的时候,禁用列表的操作
        swipeLayout.setDisableContentWhenRefresh(true);
        //设置为true,  当正在加载的时候,禁用列表的操作
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh starts again from the first page, so its reply replaces the
                // list.
                offset = 0;
                doRequest(2733);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps offset as it is; the last successful page already moved it
                // forward by limit, so this asks for the following page.
                doRequest(2733);
            }
        });

    }


    private void addEmptyView() {
        //添加没有数据显示的View
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        // Full-size layout params let the empty tip fill the list area; the adapter shows
        // emptyView whenever it has no rows.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您暂时没有餐券记录");

    }

    /**
     * Applies the given color resource to the status bar while keeping system-window fitting, with
     * dark status-bar text where the device supports it.
     */
    private void setStatusBarColor(int colorValue) {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(colorValue)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true, 0.2f)  //原理:如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .autoStatusBarDarkModeEnable(true, 0.2f) //自动状态栏字体变色，必须指定状态栏颜色和导航栏颜色才可以自动变色
                .init();
    }


    /**
     * Fills the list with four local sample coupons in states 0, 1, 1 and 2 instead of server
     * data; no request is made.
     */
    private void setTestData() {
        try {
            mList = new ArrayList<>();
            MealCouponData couponData;
            MealCouponData couponData1;
            MealCouponData couponData2;

            couponData = new MealCouponData();
            couponData.setId(1);
            couponData.setName("示例一公司食堂餐券");
            couponData.setState(0);
            couponData.setMeal_voucher_number("1035");
            couponData.setEffective_time("2025-10-11 16:23:24");
            couponData.setAdd_time("2025-10-11 08:23");
            couponData.setWrite_off_time("2025-10-11 18:23");
            couponData.setLocation("一公司食堂");

            couponData1 = new MealCouponData();
            couponData1.setId(1);
            couponData1.setName("示例一公司食堂餐券");
            couponData1.setState(1);
            couponData1.setMeal_voucher_number("1035");
            couponData1.setEffective_time("2025-10-11 16:23:24");
            couponData1.setAdd_time("2025-10-11 08:23");
            couponData1.setWrite_off_time("2025-10-11 18:23");
            couponData1.setLocation("一公司食堂");

            couponData2 = new MealCouponData();
            couponData2.setId(1);
            couponData2.setName("示例一公司食堂餐券");
            couponData2.setState(2);
            couponData2.setMeal_voucher_number("1035");
            couponData2.setEffective_time("2025-10-11 16:23:24");
            couponData2.setAdd_time("2025-10-11 08:23");
            couponData2.setWrite_off_time("2025-10-11 18:23");
            couponData2.setLocation("一公司食堂");
            couponData2.setInvalid_reason("过期未使用 / 单据作废 / 平台作废—XXXXXXXX");

            mList.add(new MultiCouponItemData(1, couponData));
            mList.add(new MultiCouponItemData(1, couponData1));
            mList.add(new MultiCouponItemData(1, couponData1));
            mList.add(new MultiCouponItemData(1, couponData2));

            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            BLogUtils.e(TAG, "setTestDataException=" + e.getMessage());
        }


    }

    /**
     * Acts only on request code 2733, the coupon list query: it posts a form with token, device
     * id, sort, paging and filter parameters and routes the reply to httpCallBack. Any other code
     * does nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... data) {
        HashMap<String, Object> multiMap = new HashMap<>();
        HashMap<String, Object> paramMap = new HashMap<>();
        ArrayList<String> tokenValueList = new ArrayList<>();

        // Only later pages (offset not 0) are throttled to one per 500 ms. A tab switch or a
        // refresh resets offset to 0 first, so a first-page request always goes through. A
        // throttled load-more just ends the footer's loading state and returns.
        if (requestCode == 2733) {
            //第1步. 防止请求太过频繁
            if (offset != 0 && DataReqInterceptUtils.isFastDoubleRequest(2733, 500L)) {
                if (swipeLayout != null) {
                    swipeLayout.finishLoadMore();
                }
                return;
            }

            // The progress dialog opened here is closed by disDialog on both the success and the
            // error path.
            showDialog();
            paramMap.put("token", (String) SPUtils.get(mContext, "token", ""));
            paramMap.put("deviceId", CommonUtils.getUUID(mContext));
            // Newest coupons first, ordered by add_time.
            paramMap.put("sort", "add_time");
            paramMap.put("order", "desc");
            paramMap.put("offset", offset);//页偏移量
            paramMap.put("limit", limit);
            if (state != -1) {
                paramMap.put("state", state);//餐券状态：0：待核销 1：已完成 2：已作废
            }
            paramMap.put("yywl_type", "logistics"); //信息项目类别
            paramMap.put("yywl_source", "android"); //信息来源
            paramMap.put("yywl_version", "" + (ApkManager.getVersionName(mContext))); //App版本号
            // the token is left out of the logged parameters
            HashMap<String, Object> logParamMap = new HashMap<>(paramMap);
            logParamMap.remove("token");
            String paramJson = JsonUtil.objectToJson(logParamMap);
            BLogUtils.e(TAG, "mealCouponRecordJson=" + paramJson);
            // Each request takes a new sequence number. For example, tapping "可使用" and then
            // quickly "已作废" sends requests 1 and 2; if reply 1 arrives after request 2 was sent,
            // it is dropped, so state 0 coupons never appear under the "已作废" tab.
            final int listSeq = ++listRequestSeq;
            OkHttpUtils okHttpUtils = new OkHttpUtils();
            okHttpUtils.postFormContext("" + requestCode,
                    "https://www.app.example/api/company/mealvouchers/getCompanyMealVoucherList.htm", paramMap,
                    tokenValueList, requestCode, new OkHttpUtils.HttpCallBack() {
                        @Override
                        public void onSuccess(int code, String result) {
                            // Only the most recent list request may change the list and offset.
                            if (listSeq == listRequestSeq) {
                                httpCallBack.onSuccess(code, result);
                            }
                        }

                        @Override
                        public void onError(int code, String errorData, int errorCode) {
                            httpCallBack.onError(code, errorData, errorCode);
                        }
                    }, mContext, (Activity) mContext);
        }

    }

    /**
     * Shared response handler: code 2733 pages the coupon list and code 1202 stores login data.
     * onError also hands this same object to UserLoginUtil.dealWithError.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {

        @Override
        public void onSuccess(int requestCode, String resultData) {
            switch (requestCode) {
                case 2733:
                    BLogUtils.e(TAG, "mealCouponRecordSuccess=" + resultData.toString());
                    // The dialog and the refresh and load-more indicators are closed before
                    // parsing, so they stop even when the reply cannot be parsed.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(resultData.toString());
                        // This local state is the response status code; it hides the coupon filter
                        // field of the same name inside this block.
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            JSONArray rows = datas.getJSONArray("rows");

                            BLogUtils.e(TAG, "offset=" + offset + ",total=" + total + ",list=" + rows.length());

                            ArrayList<MultiCouponItemData> mCurrentList = new ArrayList<>();
                            // Three cases by total: no coupons at all clears the list and turns
                            // load-more off, rows remaining past this page keep load-more on, and
                            // anything else is treated as the last page.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();

                            } else if (total > offset + limit) {
                                // Reached while rows remain past this page. With limit 10 and
                                // total 25, the requests at offset 0 and 10 land here and move
                                // offset to 10 and then 20.
                                if (offset == 0) {
                                    mList.clear();
                                }
                                ArrayList<MealCouponData> listOrder = JsonUtil.getListBean(rows.toString(), MealCouponData.class);
                                // A first page replaces the adapter's rows; any later page is
                                // appended after them.
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(listOrder));
                                    mAdapter.replaceData(convertToMultiDataList(listOrder));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(listOrder));
                                }
                                mAdapter.setEnableLoadMore(true);
                                swipeLayout.setEnableLoadMore(true);
                                offset = offset + limit;
                            } else {
                                // Last page: with total 25 the request at offset 20 lands here,
                                // and with total 20 so does the one at offset 10, since 20 > 20 is
                                // false. Load-more is switched off and offset still moves forward
                                // by limit.
                                if (offset == 0) {
                                    mList.clear();
                                }

                                ArrayList<MealCouponData> listOrder = JsonUtil.getListBean(rows.toString(), MealCouponData.class);
                                if (offset == 0) {
                                    mList.addAll(convertToMultiDataList(listOrder));
                                    mAdapter.replaceData(convertToMultiDataList(listOrder));
                                } else {
                                    mAdapter.addData(convertToMultiDataList(listOrder));
                                }

                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset = offset + limit;
                            }
                        } else {
                            // A status other than 200 shows the server's msg as a toast and leaves
                            // the list unchanged.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged; the list keeps its current rows.
                        BLogUtils.e(TAG, "mealCouponRecord exception=" + e.getMessage());
                    }
                    break;

                // Login reply: status 200 saves the whole response through UserLoginUtil.
                // Otherwise a msg containing "TimeOut" shows a fixed timeout toast, and any other
                // msg is shown as it is.
                case 1202:
                    // the login response carries the session data and is not logged
                    BLogUtils.e(TAG, "LoginSuccess");
                    try {
                        JSONObject jsonObject2 = new JSONObject(resultData.toString());
                        int state2 = jsonObject2.getInt("state");
                        if (state2 == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, resultData.toString());

                        } else {
                            if (jsonObject2.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject2.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
            }

        }

        @Override
        public void onError(int requestCode, String resultData, int errorCode) {
            super.onError(requestCode, resultData, errorCode);
            disDialog();
            // swipeLayout is null once releaseOnDestroy has unbound the views, which a late reply
            // can run into.
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (resultData == null ? "" : resultData.toString())
                    + ",requestCode=" + requestCode + "errorCode," + errorCode);
            // The failure is then passed on with this activity and this same callback.
            UserLoginUtil.dealWithError(MealCouponListActivity.this, mContext, requestCode, resultData, errorCode, httpCallBack);
        }
    };

    /**
     * Turns server coupons into adapter rows in the same order, which is newest first as
     * requested.
     */
    public ArrayList<MultiCouponItemData> convertToMultiDataList(ArrayList<MealCouponData> allList) {
        ArrayList<MultiCouponItemData> addList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            addList.addAll(convertToMultiData(allList.get(i)));
        }
        return addList;
    }

    /**
     * Each coupon becomes exactly one HEADER_TYPE row, the only type MultiRecycleAdapter registers
     * a layout for.
     */
    public ArrayList<MultiCouponItemData> convertToMultiData(MealCouponData logistics) {
        ArrayList<MultiCouponItemData> addList = new ArrayList<>();
        addList.add(new MultiCouponItemData(MultiCouponItemData.HEADER_TYPE, logistics));
        return addList;
    }


    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onClickable(int viewID) {

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            // Unbinding sets the bound view fields to null, which is why the response callbacks
            // check swipeLayout before using it.
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // A reply can arrive after the activity is destroyed; in that case the dismiss is skipped.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * Multi-type adapter with one registered type. Each row shows the title, a colored state
     * label, the voucher number and the claim time, and tapping it opens MealCouponDetailActivity
     * for that coupon.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiCouponItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiCouponItemData> data) {
            super(data);
            addItemType(MultiCouponItemData.HEADER_TYPE, R.layout.item_meal_coupon_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiCouponItemData item) {
            switch (helper.getItemViewType()) {
                case MultiCouponItemData.HEADER_TYPE:
                    TextView state = helper.getView(R.id.state);
                    final MealCouponData couponData = item.getCouponData();

                    helper.setText(R.id.title, "" + couponData.getName());
                    // Only states 0, 1 and 2 set the label; any other value leaves the text and
                    // color the row view already had.
                    if (couponData.getState() == 0) {
                        //待核销：0：
                        state.setTextColor(mContext.getColor(R.color.word_green_14B06F));
                        state.setText("待核销");
                    } else if (couponData.getState() == 1) {
                        //已完成 1：
                        state.setTextColor(mContext.getColor(R.color.word_black_10));
                        state.setText("已完成");
                    } else if (couponData.getState() == 2) {
                        //已作废 2：
                        state.setTextColor(mContext.getColor(R.color.word_gray_9a));
                        state.setText("已作废");
                    }

                    helper.setText(R.id.number, "1 张 | 券码：" + couponData.getMeal_voucher_number());
                    helper.setText(R.id.getTime, "申领时间：" + couponData.getAdd_time());

                    //点击
                    helper.setOnClickListener(R.id.rootView, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //第1步. 防止请求太过频繁
                            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView, 500L)) {
                                return;
                            }
                            mIntent = new Intent(mContext, MealCouponDetailActivity.class);
                            // The coupon object itself goes to the detail screen as the
                            // "couponData" extra.
                            mIntent.putExtra("couponData", couponData);
                            startActivity(mIntent);

                        }
                    });
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计页面开始
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计页面结束
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }
}
