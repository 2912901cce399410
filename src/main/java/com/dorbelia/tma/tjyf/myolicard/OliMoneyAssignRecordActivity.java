/*
 * Shows a paged list of oil card amount assignment records, filtered by a start date, an end date
 * and an optional record type. initValues sets up the two date pickers and the list, then sends
 * request 2545. Its response either replaces or extends the list and moves the shared offset
 * forward. Pull-to-refresh, the search button, a new date and a new type all reset offset to 0
 * before asking again, while load-more reuses the offset left by the previous response. The
 * request is built from the current text of the date fields and from chooseType, so those fields
 * are the query state.
 */
package com.dorbelia.tma.tjyf.myolicard;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseActivity;
import com.common.utils.BLogUtils;
import com.common.utils.CommonUtils;
import com.common.utils.JsonUtil;
import com.common.utils.OkHttpUtils;
import com.common.utils.ProgressUtil;
import com.common.utils.SPUtils;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtils;
import com.common.utils.ToastUtils;
import com.common.view.pickerView.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myolicard.entity.OliMoneyAssignRecordData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * initValues reads views bound in initViews and uses mContext from initParameters, so both must
 * run before it.
 */
public class OliMoneyAssignRecordActivity extends BaseActivity {
    private final String TAG = "OliMoneyAssignRecordActivity";
    private Context mContext;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.recycle)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gitImageView)
    GifImageView gitImageView;

    @BindView(R.id.startTimeSearch)
    TextView startTimeSearch;
    @BindView(R.id.endTimeSearch)
    TextView endTimeSearch;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.timeSearchLayout)
    LinearLayout timeSearchLayout;

    private Intent mIntent;

    private TimePickerView pvTime;
    private TimePickerView pvTime1;

    /**
     * Index of the first row for the next page; 0 means a new query whose rows replace the list.
     */
    private int offset = 0;
    private int limit = 10;
    /**
     * -1 leaves the type parameter out of the request; the type sheet sets 1, 2 or 3.
     */
    private int chooseType = -1;

    private Unbinder unbinder;
    /**
     * Backing list handed to the adapter when it is built; it is declared before mAdapter so it is
     * already non-null when that field initializer runs.
     */
    private ArrayList<OliMoneyAssignRecordData> mList = new ArrayList<>();
    /**
     * One callback serves every request made here; the request code picks the branch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String response) {
            switch (requestCode) {
                // Login response: on state 200 the raw response is stored as login info; otherwise
                // the server msg is shown, with a fixed timeout text when msg contains "TimeOut".
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + response.toString());
                    try {
                        JSONObject responseObj = new JSONObject(response);

                        if (responseObj.getInt("state") == 200) {
                            //保存用户信息
                            UserLoginUtil.saveLoginInfo(mContext, response.toString());
                        } else {
                            if (responseObj.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + responseObj.getString("msg"), 1000);
                            }

                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }

                    break;
                case 2545:
                    disDialog();
                    BLogUtils.e(TAG, "oliMoneyAssignRecordSuccess=" + response.toString());
                    // Refresh and load-more indicators are stopped before parsing, so they stop
                    // even if parsing throws below.
                    if (swipeLayout!=null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject responseObj = new JSONObject(response);

                        if (responseObj.getInt("state") == 200) {
                            JSONObject jsonObject = responseObj.getJSONObject("datas");

                            // The account total block is optional; the header amount is only
                            // updated when "map" is present and not JSON null.
                            if (responseObj.has("map") && !responseObj.isNull("map")) {
                                JSONObject jsonMap = responseObj.getJSONObject("map");

                                AllAssignMoney.setText("账户金额：" + jsonMap.getDouble("oil_account_amount") + "元");
                            }

                            int total = jsonObject.getInt("total");

                            ArrayList<OliMoneyAssignRecordData> postList = new ArrayList<>();
                            // No records at all: the list is emptied so the adapter's empty view
                            // shows, and load-more is turned off on both the adapter and the
                            // refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {

                                //总数大于已请求的数量，还有下一页
                                if (total > offset + limit) {
                                    // Example with total 25 and limit 10: offset 0 gives 25 > 10,
                                    // so this branch runs and offset becomes 10; at offset 10, 25
                                    // > 20 runs it again and offset becomes 20.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    postList = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), OliMoneyAssignRecordData.class);
                                    // At offset 0 the rows replace whatever the previous query
                                    // showed; at any later offset they are appended after the rows
                                    // already shown.
                                    if (offset == 0) {
                                        mList.addAll(postList);
                                        mAdapter.replaceData(postList);
                                    } else {
                                        mAdapter.addData(postList);
                                    }

                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    // Offset moves forward only after a page is parsed without
                                    // error, so a failed page is asked for again on the next
                                    // load-more.
                                    offset = offset + limit;

                                } else {


                                    // Last page: continuing the example, offset 20 gives 25 > 30
                                    // false, so the rows are added, load-more is turned off and
                                    // offset becomes 30.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    postList = JsonUtil.getListBean(jsonObject.getJSONArray("rows").toString(), OliMoneyAssignRecordData.class);
                                    if (offset == 0) {
                                        mList.addAll(postList);
                                        mAdapter.replaceData(postList);
                                    } else {
                                        mAdapter.addData(postList);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    offset = offset + limit;

                                }

                            }
                        } else {
                            // A non-200 state leaves the list and offset as they were and only
                            // shows the server message.
                            ToastUtils.show(mContext, "" + responseObj.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        // Catches JSON and row-parsing failures alike; the rows and offset stay as
                        // before the response.
                        BLogUtils.e(TAG, "oliMoneyAssignRecord exception=" + e.getMessage());
                    }

                    break;

            }
        }

        @Override
        public void onError(int requestCode, String error, int resultCode) {
            // On failure the indicators and the progress dialog are closed first, then the request
            // code, error and this callback are passed to UserLoginUtil.dealWithError.
            super.onError(requestCode, error, resultCode);
            if (swipeLayout!=null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();

            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode," + resultCode);

            UserLoginUtil.dealWithError(OliMoneyAssignRecordActivity.this, mContext, requestCode, error, resultCode, httpCallBack);

        }
    };

    @Override
    public void initParameters() {
        // Every later call that needs a Context or casts to Activity uses this field.
        mContext = this;

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_money_assign_record_layout);
        // Binding has to come before initValues, which reads every @BindView field.
        unbinder = ButterKnife.bind(OliMoneyAssignRecordActivity.this);
    }

    @Override
    public void initValues() {

        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_oli_assign_record));
        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The pickers run before the first request because they fill the date fields that
        // doRequest reads: start is one month back and end is today.
        initTimePicker();
        initTimePicker1();
        initRecycleView();
        offset=0;
        doRequest(2545);
    }

    private void setTest() {
        mList.add(new OliMoneyAssignRecordData());
        mList.add(new OliMoneyAssignRecordData());
        mList.add(new OliMoneyAssignRecordData());
        mList.add(new OliMoneyAssignRecordData());
        mList.add(new OliMoneyAssignRecordData());
        mList.add(new OliMoneyAssignRecordData());
        mList.add(new OliMoneyAssignRecordData());
        mAdapter.setNewData(mList);
    }

    /**
     * Sets up the list and pull gestures; load-more starts off and is only turned on once a
     * response shows more pages.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutMan = new LinearLayoutManager(this);//布局管理器
        layoutMan.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(layoutMan);
        //设置适配器
        recycler.setHasFixedSize(true);
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Content is disabled while refreshing or loading, so the list cannot be scrolled into a
        // second load while one request is pending.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from the first page; load-more keeps the offset the last
                // response left.
                offset = 0;
                doRequest(2545);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                doRequest(2545);

            }
        });

    }

    private View emptyView;
    private TextView emptyTip;
    @BindView(R.id.headLayout)
    RelativeLayout headLayout;

    /**
     * Builds the placeholder shown when the adapter has no rows; the match-parent params let it
     * fill the list area.
     */
    private void addEmptyView() {
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);


        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有油卡金额分配记录");


    }

    @BindView(R.id.AllAssignMoney)
    TextView AllAssignMoney;

    /**
     * Sets up the start-date picker with a range of 20 years either side of the current year.
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        pvTime.setRange(c.get(Calendar.YEAR) - 20, c.get(Calendar.YEAR) + 20);
        // The range is set before this step, so it is based on the current year; when the previous
        // month is shorter, Calendar moves day 31 back to that month's last day.
        c.add(Calendar.MONTH, -1);//前一个月

        String allTime = TimeUtils.parseTimeToString(c.getTimeInMillis(), "yyyy-MM-dd");
        startTimeSearch.setText("" + allTime);

        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {

                // A start date later than the end date is rejected and the field and list stay
                // unchanged; equal dates pass because the check is a strict greater-than.
                if (endTimeSearch.getText() != null && !endTimeSearch.getText().toString().equals("") &&TimeUtils.parseStringDayToMillis(getTime(date))>TimeUtils.parseStringDayToMillis(endTimeSearch.getText().toString())){
                    ToastUtils.show(mContext,"开始日期不能大于结束日期",1500);
                    return;
                }
                startTimeSearch.setText("" + getTime(date));
                offset = 0;
                doRequest(2545);

            }
        });
    }

    /**
     * Sets up the end-date picker; the end field defaults to today, with the same 20-year range.
     */
    private void initTimePicker1() {
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar c = Calendar.getInstance();
        pvTime1.setRange(c.get(Calendar.YEAR) - 20, c.get(Calendar.YEAR) + 20);

        String allTime = TimeUtils.parseTimeToString(c.getTimeInMillis(), "yyyy-MM-dd");
        endTimeSearch.setText("" + allTime);

        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        //时间选择后回调
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // An end date before the start date is rejected; the same day as the start passes.
                if (endTimeSearch.getText() != null && !endTimeSearch.getText().toString().equals("") &&TimeUtils.parseStringDayToMillis(getTime(date))<TimeUtils.parseStringDayToMillis(startTimeSearch.getText().toString())){
                    ToastUtils.show(mContext,"开始日期不能大于结束日期",1000);
                    return;
                }
                endTimeSearch.setText("" + getTime(date));
                offset = 0;
                doRequest(2545);
            }
        });
    }

    /**
     * Formats as yyyy-MM-dd in the default locale and time zone, the form the date fields hold and
     * the TimeUtils parsers read; a new formatter is made on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void doRequest(int requestCode, Object... keyValuess) {
        HashMap<String, String> heads = new HashMap<>();
        HashMap<String, Object> keyValue = new HashMap<String, Object>();
        ArrayList singleContents = new ArrayList<>();

        switch (requestCode) {
            case 2545:
                // The dialog opened here is closed by disDialog on both the success and the error
                // path of the callback.
                showDialog();
                keyValue.put("token", (String) SPUtils.get(mContext, "token", ""));
                keyValue.put("deviceId", CommonUtils.getUUID(mContext));

                keyValue.put("offset", offset);
                keyValue.put("limit", limit);
                // The type filter is only sent when one of types 1-3 has been chosen.
                if (chooseType != -1) {
                    keyValue.put("type", chooseType);
                }
                if (!StringUtils.isEmpty(startTimeSearch.getText().toString())) {
                    // Appending 00:00:00 to the start and 23:59:59 to the end makes both whole
                    // days part of the range; a blank field sends no bound at all.
                    keyValue.put("start_time", startTimeSearch.getText().toString() + " 00:00:00");
                }
                if (!StringUtils.isEmpty(endTimeSearch.getText().toString())) {
                    keyValue.put("end_time", endTimeSearch.getText().toString() + " 23:59:59");
                }


                keyValue.put("yywl_type", "logistics");
                keyValue.put("yywl_source", "android");
                keyValue.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // The JSON string is only logged; the request itself sends the keyValue map as a
                // form.
                String param = JsonUtil.objectToJson(keyValue);
                BLogUtils.e(TAG, "oliMoneyAssignRecordJson=" + param);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // The request code is passed both as a string tag and as an int, so the response
                // comes back to the 2545 branch of httpCallBack.
                okHttpUtils.postFormContext(requestCode + "", "https://api.fleetcard.example/api/oilCard/card/getOilDistributionRecords.htm", keyValue, singleContents, requestCode, httpCallBack, mContext, (Activity) mContext);

                break;

        }
    }


    /**
     * Returns the fallback for empty input or the literal text "null", e.g. formatString("null",
     * "-") gives "-"; any other value is returned unchanged.
     */
    private String formatString(String s, String defaultString) {
        return StringUtils.isEmpty(s) || "null".equals(s) ? defaultString : s;
    }

    AlertView alertView;

    /**
     * Shows the type sheet; position 0 ("all") maps to -1 and positions 1 to 3 map to the same
     * chooseType number.
     */
    private void showTypeChoose() {
        final String[] stringItems = {"全部", "回收金额", "分配金额","作废金额"};

        alertView = new AlertView(null, null, "取消", null,
                stringItems,
                OliMoneyAssignRecordActivity.this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Negative positions are ignored, leaving the filter, the label and the list
                // unchanged.
                if (position >= 0) {

                    chooseType = -1;
                    if (position == 1) {
                        chooseType = 1;
                    } else if (position == 2) {
                        chooseType = 2;
                    }else if (position == 3) {
                        chooseType = 3;
                    }
                    // A new type starts a new query, so the list is reloaded from the first page.
                    offset = 0;
                    if (type != null) {
                        type.setText("" + stringItems[position]);
                    }
                    doRequest(2545);
                }
            }
        });

        alertView.show();
    }

    @Override
    @OnClick({R.id.type, R.id.btnSearch, R.id.endTimeSearch, R.id.startTimeSearch})
    public void onClick(View view) {
        // Each branch first asks isFastDoubleRequest with its own view id and returns at once when
        // it reports a repeated tap.
        switch (view.getId()) {

            case R.id.startTimeSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.startTimeSearch)) {
                    return;
                }
                if (pvTime != null) {
                    Calendar c = Calendar.getInstance();
                    // The range is worked out again on each open, and the picker starts at the
                    // field's current date, or at today when the field is blank.
                    pvTime.setRange(c.get(Calendar.YEAR) - 20, c.get(Calendar.YEAR) + 20);
                    pvTime.setTime(startTimeSearch.getText().toString().trim().equals("") ? new Date() : new Date(TimeUtils.parseStringToMillis(startTimeSearch.getText().toString(), "yyyy-MM-dd")));

                    pvTime.show();
                }
                break;
            case R.id.endTimeSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.endTimeSearch)) {
                    return;
                }
                if (pvTime1 != null) {
                    Calendar c = Calendar.getInstance();
                    pvTime1.setRange(c.get(Calendar.YEAR) - 20, c.get(Calendar.YEAR) + 20);
                    pvTime1.setTime(endTimeSearch.getText().toString().trim().equals("") ? new Date() : new Date(TimeUtils.parseStringToMillis(endTimeSearch.getText().toString(), "yyyy-MM-dd")));

                    pvTime1.show();
                }
                break;

            case R.id.btnSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch)) {
                    return;
                }
                // A search only restarts paging from offset 0; the filters it sends are the ones
                // already shown in the fields.
                offset = 0;
                doRequest(2545);
                break;
            case R.id.type:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.type)) {
                    return;
                }
                showTypeChoose();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickable(int clickable) {

    }

    @Override
    public void releaseOnDestroy() {
        // Releases the ButterKnife bindings made in initViews.
        if (unbinder != null) unbinder.unbind();
    }

    public void showDialog() {

        ProgressUtil.showDialog(mContext, "");

    }

    public void disDialog() {
        // Callbacks and onPause can call this after the activity is destroyed; the check skips
        // dismissing a dialog for a dead window.
        if (((Activity) mContext).isDestroyed())return;
        ProgressUtil.dismissDialog(mContext);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes any progress dialog left open when the screen leaves the foreground.
        disDialog();

    }

    /**
     * Binds one record to a row: card number, plate, card total after the operation with subsidy
     * name, time, type name and amount.
     */
    BaseQuickAdapter<OliMoneyAssignRecordData, BaseViewHolder> mAdapter = new BaseQuickAdapter<OliMoneyAssignRecordData, BaseViewHolder>(R.layout.item_oli_money_assign_record_layout, mList) {

        @Override
        protected void convert(BaseViewHolder holder, OliMoneyAssignRecordData dataBean) {

            LinearLayout itemLayout = holder.getView(R.id.root_view);

            TextView card_number = holder.getView(R.id.card_number);

            TextView plate = holder.getView(R.id.plate);
            TextView moneyTip = holder.getView(R.id.moneyTip);

            TextView money = holder.getView(R.id.money);
            TextView deal_time = holder.getView(R.id.deal_time);
            TextView assignFeeTip = holder.getView(R.id.assignFeeTip);
            TextView assignFee = holder.getView(R.id.assignFee);
            //卡号
            card_number.setText("" + dataBean.getCard_number());
            //车牌
            plate.setText("" + dataBean.getPlate());

            // The label is fixed, and each row's value after it is the card total after the
            // operation.
            moneyTip.setText("操作后油卡总金额：");
            //油卡总金额
            money.setText(dataBean.getCard_amount() + "元"+dataBean.getSubsidy_name());
            //交易时间
            deal_time.setText(""+dataBean.getTime());
            //金额类型
            assignFeeTip.setText(dataBean.getType_name());

            assignFee.setText(dataBean.getAmount()+"元");


        }
    };


}
