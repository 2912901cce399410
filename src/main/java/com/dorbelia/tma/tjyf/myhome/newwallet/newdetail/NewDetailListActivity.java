/*
 * Shows a paged list of wallet transactions for a chosen start and end date, with freight totals
 * above the list, and opens a detail screen that depends on each row's transaction type. doRequest
 * posts the token, device id, offset, limit and the two date fields under request code 3020;
 * httpCallBack parses the reply, writes the totals, appends the rows to mList and hands that same
 * list to mAdapter. The fields offset, limit and isRefresh are shared by the refresh and load-more
 * listener, the search button and the callback. Refresh and search restart at offset 0, while load
 * more reuses the offset that the previous reply advanced. The time picker writes into the start
 * or end field chosen by timeIndex and keeps the start no later than the end.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.newdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.utils.colorphrase.ColorPhrase;
import com.common.view.RecycleViewDivider;
import com.common.view.pickerView.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.TransctionDetailActivity;
import com.dorbelia.tma.tjyf.myhome.wallet.detail.entity.TransActionDetailData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/*
 * 交易明细列表
 * */
public class NewDetailListActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "NewDetailListActivity";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_allGetMoney_detailAc)
    TextView tvAllGetMoneyDetailAc;//结算总运费(承运)
    @BindView(R.id.tv_allPayMoney_detailAc)
    TextView tvAllPayMoneyDetailAc;//支出总运费(承运)
    @BindView(R.id.tv_alOrderNumber_detailAc)
    TextView tvAlOrderNumberDetailAc;//单量总计
    @BindView(R.id.rl_head_detailAc)
    RelativeLayout rlHeadDetailAc;
    @BindView(R.id.tv_startTime_sourceListAc)
    TextView tvStartTimeSourceListAc;//开始时间
    @BindView(R.id.tv_endTime_sourceListAc)
    TextView tvEndTimeSourceListAc;//结束时间
    @BindView(R.id.iv_search_sourceListAc)
    ImageView ivSearchSourceListAc;//搜索详情
    @BindView(R.id.ll_search_sourceListAc)
    LinearLayout llSearchSourceListAc;
    @BindView(R.id.rc_detailAc)
    RecyclerView rcDetailAc;
    @BindView(R.id.gv_detailAc)
    GifImageView gvDetailAc;
    /**
     * Not bound by ButterKnife; it is looked up by hand in initParameters. The unbind in
     * releaseOnDestroy therefore never resets it, which is why the callback's null checks on it
     * only guard the period before initParameters runs.
     */
    SmartRefreshLayout srlDetailAc;

    /**
     * Index of the first row to request. httpCallBack moves it forward by limit only when more
     * rows remain, and refresh and search set it back to 0.
     */
    private int offset = 0;   //起始位置
    private int limit = 10;   // 每页条数
    /**
     * Set to true by pull-to-refresh and to false by load more. On a successful 3020 reply it
     * decides whether mList is cleared before the new page is added or the page is appended.
     */
    private boolean isRefresh = false;
    /**
     * The one list that backs mAdapter. Both the adapter constructor and each setNewData call
     * receive this same instance, so clearing or adding to it changes what the adapter holds.
     */
    private ArrayList<TransActionDetailData> mList = new ArrayList<>();

    private Context mContext;
    private TimePickerView pvTime;
    /**
     * Read by the picker's select listener to decide which text field the picked date goes into.
     * onViewClicked sets it before each pvTime.show().
     */
    private int timeIndex = 1;//1-开始时间，2-结束时间
    private Intent mIntent;
    private Unbinder unbinder;
    private View emptyView;

    /**
     * Handles the replies for every request made with this callback. It stops the refresh and
     * load-more spinners first, so they end even when the JSON parsing below throws and is only
     * printed.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            if (srlDetailAc != null) {
                srlDetailAc.finishRefresh();
                srlDetailAc.finishLoadMore();
            }
            switch (requestCode) {
                // Code 1202 is never sent by doRequest in this class; onError also passes this
                // same callback to UserLoginUtil.dealWithError. A state of 200 stores the raw
                // reply as login info. Any other state shows the server's msg, except that a msg
                // containing "TimeOut" is replaced by a fixed timeout message.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        int state = object.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (object.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, object.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3020:
                    try {
                        BLogUtils.e(TAG, "getDetailJson = " + response);
                        JSONObject object = new JSONObject(response);
                        int state = object.getInt("state");
                        // The reply carries two objects: "obj" with the totals shown in the
                        // header, and "datas" with the page rows under "rows" and the full match
                        // count under "total". The header views are checked for null because
                        // ButterKnife's unbind clears bound fields, so a reply arriving after the
                        // screen is destroyed only updates what still exists.
                        if (state == 200) {
                            // Only a pull-to-refresh clears the list here. Search already cleared
                            // it before sending, and load more must keep the earlier pages.
                            if (isRefresh)
                                mList.clear();
                            JSONObject jo = object.getJSONObject("datas");
                            //结算总运费等
                            JSONObject objectAll = object.getJSONObject("obj");
                            if (tvAllGetMoneyDetailAc != null) {
                                tvAllGetMoneyDetailAc.setText("结算总运费(承运)：" + objectAll.getString("in_total_freight") + "元");
                            }
                            if (tvAllPayMoneyDetailAc != null) {
                                tvAllPayMoneyDetailAc.setText("支出总运费(承运)：" + objectAll.getString("out_total_freight") + "元");
                            }
                            if (tvAlOrderNumberDetailAc != null) {
                                tvAlOrderNumberDetailAc.setText("单量总计：" + objectAll.getInt("in_num") + "单");
                            }


                            JSONArray ja = jo.getJSONArray("rows");
                            int total = jo.getInt("total");
                            // Integer division, so any total below limit gives 0 and sends control
                            // to the else branch, which turns load more off.
                            int totalPage = total / limit;
                            List<TransActionDetailData> detailDataList = JSON.parseArray(ja.toString(), TransActionDetailData.class);
                            mList.addAll(detailDataList);


                            BLogUtils.e(TAG, "total:" + total + "totalPage:" + totalPage + "mList" + mList.size());
                            // Example with limit 10 and total 25: totalPage is 2, and the first
                            // reply at offset 0 sees 25 > 10, so offset becomes 10 and load more
                            // stays on. The next reply sees 25 > 20, so offset becomes 20. The
                            // third sees 25 > 30 as false and turns load more off. Example with
                            // total 7: totalPage is 0, so load more is turned off at once.
                            if (totalPage > 0) {
                                if (total > (offset + limit)) {
                                    offset = offset + limit;
                                    srlDetailAc.setEnableLoadMore(true);
                                } else {
                                    srlDetailAc.setEnableLoadMore(false);
                                }
                                srlDetailAc.finishLoadMore();
                                // Both branches pass the same mList, so the adapter always shows
                                // every page loaded since the last clear.
                                mAdapter.setNewData(mList);
                            } else {
                                srlDetailAc.setEnableLoadMore(false);
                                mAdapter.setNewData(mList);
                            }
                        } else {
                            // A non-200 state leaves mList, the totals and offset as they were and
                            // only shows the server's msg.
                            ToastUtils.show(mContext, object.getString("msg"), 1500);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onError(int requestCode, String response, int errorCode) {
            super.onError(requestCode, response, errorCode);
            if (srlDetailAc != null) {
                srlDetailAc.finishRefresh();
                srlDetailAc.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (response == null ? "" : response.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(NewDetailListActivity.this, mContext, requestCode, response, errorCode, httpCallBack);
        }

    };

    @Override
    public void initParameters() {
        // Sets the layout and binds the views here. initViews and initValues use these bound
        // fields, so they depend on this step having run first.
        setContentView(R.layout.activity_new_detail_list);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        srlDetailAc = findViewById(R.id.srl_detailAc);

    }

    @Override
    public void initViews() {
        toolbarTitle.setText("交易明细");
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Starts with a default date range that ends now. Because this is real text rather than
        // the "开始时间"/"结束时间" placeholders, doRequest sends both dates from the very first request.
        tvStartTimeSourceListAc.setText(TimeUtils.getLastMonthTime(1));
        tvEndTimeSourceListAc.setText(getNowTime());
    }

    @Override
    public void initValues() {

        // Sends the first page request before the list and picker are set up; mAdapter already
        // exists because it is a field initializer.
        doRequest(3020);//交易明细接口
        initRecycleView();
        initTimePicker();

    }


    @OnClick({R.id.iv_search_sourceListAc, R.id.tv_endTime_sourceListAc, R.id.tv_startTime_sourceListAc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts a new search from the first page. The list is cleared and the adapter
            // notified before the request, so the old rows disappear at once and the reply appends
            // onto an empty list whatever isRefresh holds.
            case R.id.iv_search_sourceListAc://搜索
                offset = 0;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                doRequest(3020);//交易明细接口
                break;
            case R.id.tv_endTime_sourceListAc://结束时间
                // Before the picker opens, its range is reset to last year through this year,
                // replacing the range set in initTimePicker. The picker starts at the end field's
                // current time, or at TimeUtils.getDefaultMinuteTime(2) when the field still shows
                // its placeholder.
                timeIndex = 2;
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();//控件上的时间范围，前一年至今年
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR));
                    String nowTime = TimeUtils.getDefaultMinuteTime(2);
                    pvTime.setTime(tvEndTimeSourceListAc.getText() == null || tvEndTimeSourceListAc.getText().toString().trim().equals("结束时间") ? new Date(TimeUtils.parseStringMinuteToMillis(nowTime)) : new Date(TimeUtils.parseStringMinuteToMillis(tvEndTimeSourceListAc.getText().toString().trim())));
                    pvTime.show();
                }
                break;
            case R.id.tv_startTime_sourceListAc://开始时间
                // Same as the end-time case, except that the placeholder falls back to
                // TimeUtils.getLastMonthTime(1). Both this text and the field's text are turned
                // into millis with TimeUtils.parseStringMinuteToMillis.
                timeIndex = 1;
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();//控件上的时间范围，前一年至今年
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR));
                    String nowTime = TimeUtils.getLastMonthTime(1);
                    pvTime.setTime(tvStartTimeSourceListAc.getText() == null || tvStartTimeSourceListAc.getText().toString().trim().equals("开始时间") ? new Date(TimeUtils.parseStringMinuteToMillis(nowTime)) : new Date(TimeUtils.parseStringMinuteToMillis(tvStartTimeSourceListAc.getText().toString().trim())));
                    pvTime.show();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onClickable(int code) {

    }

    @Override
    public void doRequest(final int code, final Object... objects) {

        ArrayList flist = new ArrayList<>();
        Map<String, Object> stringMap = new HashMap<>();
        switch (code) {
            case 3020://交易明细接口
                // The token comes from stored preferences and defaults to an empty string when
                // none has been saved.
                stringMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                stringMap.put("deviceId", CommonUtils.getUUID(mContext));//设备唯一识别号
                stringMap.put("offset", offset);   //起始位置
                stringMap.put("limit", limit);   // 每页条数
                // A start field still showing its placeholder is sent as an empty string. An end
                // field still showing its placeholder is sent as the current time from getNowTime,
                // so the range is never open at the end.
                if (tvStartTimeSourceListAc.getText().toString().trim().equals("开始时间"))
                    stringMap.put("tran_date_start", "");
                else
                    stringMap.put("tran_date_start", tvStartTimeSourceListAc.getText().toString().trim());
                if (tvEndTimeSourceListAc.getText().toString().trim().equals("结束时间"))
                    stringMap.put("tran_date_end", getNowTime());
                else
                    stringMap.put("tran_date_end", tvEndTimeSourceListAc.getText().toString().trim());
                String getDetailJson = JsonUtil.objectToJson(stringMap);
                BLogUtils.e(TAG, "sendDetailJson=" + getDetailJson);
                new OkHttpUtils().postFormContext(code + "", "https://www.logistics-app.example/api/pay_app/transactionRecordApp.htm", stringMap, flist, code, httpCallBack, mContext, (Activity)mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void releaseOnDestroy() {
        // Unbinding sets the ButterKnife fields to null, which is why httpCallBack checks the
        // header TextViews for null before writing to them.
        if (unbinder != null)
            unbinder.unbind();
    }


    /**
     * Wires the RecyclerView to mAdapter and connects the refresh layout. The empty view is
     * attached before the adapter is set on the list.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//布局管理
        layoutManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        rcDetailAc.setLayoutManager(layoutManager);
        rcDetailAc.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.divide_line_maxx));
        rcDetailAc.setHasFixedSize(true);
        addEmptyView();
        rcDetailAc.setAdapter(mAdapter);
        srlDetailAc.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        srlDetailAc.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        srlDetailAc.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {  //刷新，加载
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // A refresh turns load more back on, because an earlier reply may have turned it
                // off at the last page. It then asks again for the first page and lets the reply
                // replace mList.
                srlDetailAc.setEnableLoadMore(true);
                isRefresh = true;
                offset = 0;
                doRequest(3020);//交易明细接口
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more sends the offset that the last successful reply stored. If that reply
                // failed, offset was not advanced and the same page is requested again.
                isRefresh = false;
                doRequest(3020);//交易明细接口
            }

        });


    }

    private void initTimePicker() {
        // The range set here (this year to next year) lasts only until the first tap on a date
        // field, since onViewClicked sets its own range before each show.
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_SECOND);
        Calendar calendar = Calendar.getInstance();//控件上的时间范围，今年至后一年
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        pvTime.setTime(new Date());//默认系统当前时间
        pvTime.setCyclic(false);//循环滚动-关闭
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Keeps start no later than end by comparing minute-precision millis of the picked
                // date with the other field. A placeholder or null in the other field skips the
                // check. Example: with end "2024-05-10 08:00", picking a start of "2024-05-10
                // 09:00" is refused with a toast and the start field keeps its old value.
                if (timeIndex == 1) {
                    if (tvEndTimeSourceListAc.getText() == null || tvEndTimeSourceListAc.getText().toString().equals("结束时间") || TimeUtils.parseStringMinuteToMillis(getTime(date)) <= TimeUtils.parseStringMinuteToMillis(tvEndTimeSourceListAc.getText().toString())) {
                        tvStartTimeSourceListAc.setText(getTime(date));
                    } else {
                        ToastUtils.show(mContext, "开始时间不能大于结束时间", 1000);
                    }
                } else if (timeIndex == 2) {
                    if (tvStartTimeSourceListAc.getText() == null || tvStartTimeSourceListAc.getText().toString().equals("开始时间") || TimeUtils.parseStringMinuteToMillis(tvStartTimeSourceListAc.getText().toString()) <= TimeUtils.parseStringMinuteToMillis(getTime(date))) {
                        tvEndTimeSourceListAc.setText(getTime(date));
                    } else {
                        ToastUtils.show(mContext, "开始时间不能大于结束时间", 1000);
                    }
                }


            }
        });

    }

    /**
     * Formats to minute precision, the same text form that is written into the date fields and
     * compared in the select listener. A new formatter is made on each call, so no formatter state
     * is shared.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    private String getNowTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date());  // new Date()为获取当前系统时间
    }

    /**
     * Binds one row per TransActionDetailData in mList. The transaction type chooses the number
     * label, the id shown, which amount field is used and its color; the status, type name and
     * time lines are the same for every type.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<TransActionDetailData, BaseViewHolder>(R.layout.rcitem_detail, mList) {
        @Override
        protected void convert(BaseViewHolder helper, final TransActionDetailData item) {

            LinearLayout ll_all_detailRcItem = helper.getView(R.id.ll_all_detailRcItem);
            TextView tv_amount_detailRcItem = helper.getView(R.id.tv_amount_detailRcItem);
            TextView tv_orderNumber_detailRcItem = helper.getView(R.id.tv_orderNumber_detailRcItem);
            TextView tv_state_detailRcItem = helper.getView(R.id.tv_state_detailRcItem);
            TextView tv_tradeType_detailRcItem = helper.getView(R.id.tv_tradeType_detailRcItem);
            TextView tv_time_detailRcItem = helper.getView(R.id.tv_time_detailRcItem);
            LinearLayout remark_layout = helper.getView(R.id.remark_layout);
            TextView tv_remark_tip_detailRcItem = helper.getView(R.id.tv_remark_tip_detailRcItem);
            TextView tv_remark_detailRcItem = helper.getView(R.id.tv_remark_detailRcItem);
            // The remark row is hidden for every item first and shown again only for type 8. Rows
            // are recycled, so without this reset a withdrawal's remark would show on whatever
            // item reuses that row.
            remark_layout.setVisibility(View.GONE);

            switch (item.getTransaction_type()) {//交易类型：1-调度付，2-调度收，3-结算付，4-结算收，5-内部转账 6-服务费充值 13-中介收款,7-充值,8-提现,9-调度保证金（托加付）,10-调度保证金（托加收）,11-平台抵扣（扣费）,12-其他
                case 1://调度付
                    tv_orderNumber_detailRcItem.setText(colorPharse("流水单号：{" + item.getOrder_serial_number() + "}", colorBlack, colorGray));
                    // The amount's color comes from its sign text: an amount containing "+" is
                    // green, and anything else, including null, is red. Example: "+120.00" is
                    // shown green and "-35.00" red.
                    if (item.getTran_amount() != null && item.getTran_amount().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    }
                    break;
                case 2://调度收
                    tv_orderNumber_detailRcItem.setText(colorPharse("调度单号：{" + item.getDispatch_id() + "}", colorBlack, colorGray));
                    // Types 2, 6 and 13 show total_freight instead of tran_amount, using the same
                    // "+" color rule.
                    if (item.getTotal_freight() != null && item.getTotal_freight().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTotal_freight());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTotal_freight());
                    }
                    break;
                case 3://结算付
                    tv_orderNumber_detailRcItem.setText(colorPharse("调度单号：{" + item.getDispatch_id() + "}", colorBlack, colorGray));
                    if (item.getTran_amount() != null && item.getTran_amount().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    }
                    break;
                case 4://结算收
                    tv_orderNumber_detailRcItem.setText(colorPharse("转账单号：{" + item.getDispatch_id() + "}", colorBlack, colorGray));
                    if (item.getTran_amount() != null && item.getTran_amount().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    }
                    break;
                case 5://内部转账
                    tv_orderNumber_detailRcItem.setText(colorPharse("转账单号：{" + item.getDispatch_id() + "}", colorBlack, colorGray));
                    tv_orderNumber_detailRcItem.setText(colorPharse("转账单号：{" + item.getDispatch_id() + "}", colorBlack, colorGray));
                    if (item.getTran_amount() != null && item.getTran_amount().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    }
                    break;

                case 6://服务费充值
                case 13://中介收款

                    // Types 6 and 13 share the amount logic and differ only in the number label.
                    // On click, type 13 only gives the "no details" toast while type 6 opens a
                    // detail screen.
                    if (item.getTransaction_type() == 13)
                        tv_orderNumber_detailRcItem.setText(colorPharse("交易单号：{" + item.getOrder_serial_number() + "}", colorBlack, colorGray));
                    else
                        tv_orderNumber_detailRcItem.setText(colorPharse("调度单号：{" + item.getOrder_serial_number() + "}", colorBlack, colorGray));

                    if (item.getTotal_freight() != null && item.getTotal_freight().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTotal_freight());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTotal_freight());
                    }
                    break;

                case 7://充值
                    tv_orderNumber_detailRcItem.setText(colorPharse("调度单号：{" + item.getOrder_serial_number() + "}", colorBlack, colorGray));

                    if (item.getTran_amount() != null && item.getTran_amount().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    }
                    break;
                case 8://提现
                    // Only type 8 fills and shows the remark row, with the note as its highlighted
                    // text. The number line shows payee_user_id under a card-number label.
                    tv_orderNumber_detailRcItem.setText(colorPharse("提现卡号：{" + item.getPayee_user_id() + "}", colorBlack, colorGray));
                    tv_remark_tip_detailRcItem.setText("提现详情：");
                    tv_remark_detailRcItem.setText(colorPharse("{" + item.getNote() + "}", colorBlack, colorGray));
                    remark_layout.setVisibility(View.VISIBLE);
                    if (item.getTran_amount() != null && item.getTran_amount().contains("+")) {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    } else {
                        tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                        tv_amount_detailRcItem.setText(item.getTran_amount());
                    }
                    break;
                case 9://调度保证金（托加付）
                    tv_orderNumber_detailRcItem.setText(colorPharse("调度单号：{" + item.getOrder_serial_number() + "}", colorBlack, colorGray));
                    // Types 9, 10 and 12 are always green and type 11 is always red, whatever sign
                    // the amount text carries.
                    tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    tv_amount_detailRcItem.setText(item.getTran_amount());
                    break;

                case 10:  //调度保证金（托加收）
                    tv_orderNumber_detailRcItem.setText(colorPharse("调度单号：{" + item.getOrder_serial_number() + "}", colorBlack, colorGray));
                    tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    tv_amount_detailRcItem.setText(item.getTran_amount());
                    break;
                case 11://平台抵扣（扣费）
                    tv_orderNumber_detailRcItem.setText(colorPharse("调度单号：{" + item.getOrder_serial_number() + "}", colorBlack, colorGray));
                    tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_red));
                    tv_amount_detailRcItem.setText(item.getTran_amount());
                    break;
                case 12://其他
                    tv_orderNumber_detailRcItem.setText(colorPharse("银行卡号：{" + item.getPayer_user_id() + "}", colorBlack, colorGray));
                    tv_amount_detailRcItem.setTextColor(getResources().getColor(R.color.google_green));
                    tv_amount_detailRcItem.setText(item.getTran_amount());
                    break;
                default:
                    break;
            }
            //交易状态：成功显示绿色，其余显示红色
            if (item.getStatus().equals("成功")) {
                tv_state_detailRcItem.setText(colorPharse("状态：{" + item.getStatus() + "}", colorGreen, colorGray));
            } else
                tv_state_detailRcItem.setText(colorPharse("状态：{" + item.getStatus() + "}", colorRed, colorGray));


            // In these lines only the part between the braces gets the inner color; the label
            // before it gets colorGray. See colorPharse.
            tv_tradeType_detailRcItem.setText(colorPharse("交易类型：{" + item.getTransaction_name() + "}", colorBlack, colorGray));
            tv_time_detailRcItem.setText(colorPharse("交易时间：{" + item.getPay_submit_date() + "}", colorBlack, colorGray));

            // The listener is set again each time a row is bound. It captures this row's item, so
            // a recycled row opens the detail for the item it currently shows.
            ll_all_detailRcItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (item.getTransaction_type()) {//交易类型：1-调度付，2-调度收，3-结算付，4-结算收，5-内部转账 6-服务费充值 13-中介收款,7-充值,8-提现,9-调度保证金（托加付）,10-调度保证金（托加收）,11-平台抵扣（扣费）,12-其他
                        case 1://调度付
                        case 2://调度收
                        case 3://结算付
                        case 4://结算收
                        case 5://内部转账

                            //调度详情界面
                            mIntent = new Intent(mContext, TransctionDetailActivity.class);
                            // The whole item is passed under the "detailData" key to each detail
                            // screen this listener opens.
                            mIntent.putExtra("detailData", item);
                            startActivity(mIntent);
                            break;

                        case 6://服务费充值
                            mIntent = new Intent(mContext, NewDealDetailActivity.class);
                            mIntent.putExtra("detailData", item);
                            startActivity(mIntent);
                            break;
                        case 7://充值
                            mIntent = new Intent(mContext, NewTransactionInDetailActivity.class);
                            mIntent.putExtra("detailData", item);
                            startActivity(mIntent);
                            break;

                        case 8://提现
                            // A withdrawal named "提现(补贴)" does nothing on click. Any other
                            // withdrawal without a dispatch_id shows a toast and returns before
                            // building an intent.
                            if (item.getTransaction_name().equals("提现(补贴)")) {
                                //补贴提现不跳转
                            } else {
                                if (StringUtils.isEmpty(item.getDispatch_id())) {
                                    ToastUtils.show(mContext, "暂无详细信息", 1000);
                                    return;
                                }
                                mIntent = new Intent(mContext, NewDealDetailActivity.class);
                                mIntent.putExtra("detailData", item);
                                startActivity(mIntent);
                            }
                            break;
                        case 9://调度保证金（托加付）
                        case 10://调度保证金（托加收）
                        case 11://平台抵扣（扣费）
                        case 12://其他
                        case 13://中介收款
                            ToastUtils.show(mContext, "暂无详细信息", 1000);
                            break;
                        default:
                            break;
                    }

                }
            });

        }
    };


    /**
     * ARGB color ints with full alpha, passed to colorPharse as the inner or outer color.
     */
    int colorBlack = 0xFF595959;
    int colorGray = 0xFF777777;
    int colorGreen = 0xFF90C060;
    int colorRed = 0xFFEA4335;

    /**
     * ColorPhrase uses "{}" as separators: the text inside the braces gets inColor and the text
     * outside gets the second argument, which is used as the outer color. Example: "状态：{成功}" with
     * colorGreen and colorGray gives a gray "状态：" followed by a green "成功".
     */
    public CharSequence colorPharse(String text, int inColor, int outAlpha) {
        CharSequence temp_repca = ColorPhrase
                .from(text)
                .withSeparator("{}")
                .innerColor(inColor)
                .outerColor(outAlpha)
                .format();
        return temp_repca;
    }


    private void addEmptyView() {
        // The empty view is sized to match its parent and set on mAdapter. The adapter shows it in
        // place of rows while mList is empty, for example between a search clearing the list and
        // its reply.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are started here and ended in onPause under the same TAG, so each
        // visible period is counted as one page view.
        MobclickAgent.onPageStart(TAG); //页面的统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG); //页面的统计
        MobclickAgent.onPause(this);
    }
}
