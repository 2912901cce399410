/*
 * Shows a paged list of oil-card transactions fetched from a server, filtered by a date range and
 * an all/income/expense choice. initParameters reads the "queryAll" extra, initViews binds the
 * views, and initValues depends on both: it sets up the two date pickers, the list and the refresh
 * layout, then sends the first request. Each filter change, search tap or pull-to-refresh resets
 * offset to 0 and calls doRequest(2528), while load-more keeps the current offset. httpCallBack
 * parses the reply, updates the totals, replaces or appends rows, advances offset and turns
 * load-more on or off. doRequest reads the date filters straight from the two TextViews rather
 * than from separate fields.
 */
package com.dorbelia.tma.tjyf.myolicard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.dorbelia.tma.tjyf.myolicard.entity.OliCardDealData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class OliCardDealListActivity extends BaseActivity {
    /**
     * Set in initParameters. Pickers, toasts, dialogs and requests all use it, and disDialog casts
     * it back to Activity.
     */
    private Context mContext;
    private final String TAG = OliCardDealListActivity.class.getSimpleName();
    /**
     * Reused for every navigation started by a row tap.
     */
    private Intent mIntent;

    /**
     * offset is the start index of the next page and limit is the page size. With total 25: first
     * reply 25 > 0+10, so offset becomes 10. Second reply 25 > 20, so offset becomes 20. Third
     * reply 25 > 30 is false, so load-more is disabled and offset ends at 30.
     */
    private int offset = 0, limit = 10;
    /**
     * Given to the adapter as its initial data and cleared whenever a first page (offset 0)
     * arrives.
     */
    private ArrayList<OliCardDealData> mList = new ArrayList<>();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnDealTypeName)
    TextView btnDealTypeName;
    @BindView(R.id.gitImageView)
    GifImageView gitImageView;
    @BindView(R.id.startTimeSearch)
    TextView startTimeSearch;
    @BindView(R.id.timeSearchLayout)
    LinearLayout timeSearchLayout;
    @BindView(R.id.endTimeSearch)
    TextView endTimeSearch;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.headLayout)
    RelativeLayout headLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycle)
    RecyclerView recycler;
    private View emptyView;
    private TextView emptyTip;
    /***********查询参数*********/
    private int type = -1;
    private boolean queryAll = false;
    /**
     * Always sent as "dealType": 1 when the activity was opened with queryAll true, otherwise 2.
     */
    private int dealType = 2;
    /**
     * pvTime picks the start date and pvTime1 the end date. Each is created once in initValues.
     */
    private TimePickerView pvTime;
    private TimePickerView pvTime1;
    /**
     * Rebuilt on every showTypeDialog call.
     */
    AlertView alertView;
    @BindView(R.id.AllIncome)
    TextView AllIncome;
    @BindView(R.id.AllPayOut)
    TextView AllPayOut;
    /**
     * Kept so releaseOnDestroy can undo the ButterKnife binding.
     */
    private Unbinder unbinder;

    @Override
    public void initParameters() {
        mContext = OliCardDealListActivity.this;
        // Missing extra defaults to false, which keeps dealType at 2.
        queryAll = getIntent().getBooleanExtra("queryAll", false);
        if (queryAll) {
            dealType = 1;
        }
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_oli_deal_list_layout);
        // Must follow setContentView, because the @BindView ids are resolved in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_oli_deal_list));
        toolbar.setNavigationIcon(R.mipmap.icon_back);          //导航 返回图标
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The pickers run before the first request because they fill startTimeSearch and
        // endTimeSearch with defaults, which doRequest reads. The initial query therefore covers
        // one month ago through today.
        initTimePicker();
        initTimePicker1();
        initRecycleView();
        // Forces the first page.
        offset = 0;
        doRequest(2528);
    }

    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        addEmptyView();
        recycler.setAdapter(mAdapter);
        // Blocks touches on the list while a refresh or load-more runs, so rows cannot be tapped
        // while the data is being swapped.
        swipeLayout.setDisableContentWhenRefresh(true);
        swipeLayout.setDisableContentWhenLoading(true);
        // Load-more starts off and is turned on only after a reply reports more rows than offset +
        // limit.
        swipeLayout.setEnableLoadMore(false);
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page.
                offset = 0;
                doRequest(2528);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps offset, which the previous successful reply already advanced by
                // limit.
                doRequest(2528);
            }
        });
    }

    private void addEmptyView() {
        // Inflated without a parent, so its layout params are set explicitly next to fill the list
        // area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("您还没有油卡交易记录");
    }

    /**
     * Created in a field initializer around mList, so it exists before initRecycleView attaches it
     * and addEmptyView uses it.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<OliCardDealData, BaseViewHolder>(R.layout.item_oli_card_deal_list_layout, mList) {
        @Override
        protected void convert(BaseViewHolder viewHolder, final OliCardDealData mItem) {
            LinearLayout root_view = (LinearLayout) viewHolder.getView(R.id.root_view); //根视图
            TextView dealTypeName = (TextView) viewHolder.getView(R.id.dealTypeName); //交易类型
            TextView oli_card_add_detail_tip = (TextView) viewHolder.getView(R.id.oli_card_add_detail_tip); //加油提示

            LinearLayout serial_number_layout = (LinearLayout) viewHolder.getView(R.id.serial_number_layout);//条码名称 布局
            TextView serial_number = (TextView) viewHolder.getView(R.id.serial_number); //条码名称
            LinearLayout station_name_layout = (LinearLayout) viewHolder.getView(R.id.station_name_layout);//加油站布局
            TextView station_name = (TextView) viewHolder.getView(R.id.station_name); //加油站名称
            LinearLayout dispatchNumberLayout = (LinearLayout) viewHolder.getView(R.id.dispatchNumberLayout);//流水编号布局
            TextView dispatchNumber = (TextView) viewHolder.getView(R.id.dispatchNumber); //流水编号
            TextView plate = (TextView) viewHolder.getView(R.id.plate); //车牌号
            TextView deal_time = (TextView) viewHolder.getView(R.id.deal_time); //交易时间
            LinearLayout deal_personal_layout = (LinearLayout) viewHolder.getView(R.id.deal_personal_layout); //交易人布局
            TextView deal_personal = (TextView) viewHolder.getView(R.id.deal_personal); //交易人
            TextView dealFee = (TextView) viewHolder.getView(R.id.dealFee); //交易金额

            // The type drives the row layout. Type 0 shows the tip, serial number, station and
            // person, and hides the dispatch number. Every other type shows the dispatch number
            // instead.
            int itemType = mItem.getType();
            // Values are joined with "" first, so a null becomes the text "null", which
            // formatString maps to the default. A null title therefore shows as an empty string.
            dealTypeName.setText(formatString("" + mItem.getTitle(), ""));
            oli_card_add_detail_tip.setVisibility(mItem.getType() == 0 ? View.VISIBLE : View.GONE);

            serial_number.setText(formatString("" + mItem.getSerial_number(), "-"));
            station_name.setText(formatString("" + mItem.getStation_name(), "-"));
            dispatchNumber.setText(formatString("" + mItem.getDispatch_serial_number(), "-"));

            // These five types are the ones that open the detail screen on tap, and the underline
            // marks their dispatch number as a link.
            if (itemType == 1 || itemType == 4 || itemType == 6 || itemType == 7 || itemType == 11) {
                dispatchNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                dispatchNumber.getPaint().setAntiAlias(true);//抗锯齿
            }
            dispatchNumberLayout.setVisibility(itemType == 0 ? View.GONE : View.VISIBLE);

            plate.setText(formatString("" + mItem.getPlate(), "-"));
            deal_time.setText(formatString("" + mItem.getTime(), "-"));
            deal_personal.setText(formatString("" + mItem.getName(), "-"));
            dealFee.setText(formatString("" + mItem.getPrice(), "-"));
            // A price text containing "+" puts the amount view in the selected state, so the
            // layout's selector can style income differently. For example, "+50.00" is selected
            // and "-50.00" is not.
            String temp = "" + mItem.getPrice();
            dealFee.setSelected(temp.contains("+"));

            serial_number_layout.setVisibility(itemType == 0 ? View.VISIBLE : View.GONE);
            station_name_layout.setVisibility(itemType == 0 ? View.VISIBLE : View.GONE);
            deal_personal_layout.setVisibility(itemType == 0 ? View.VISIBLE : View.GONE);

            root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeated taps within the interval tracked for this view id are ignored,
                    // preventing duplicate screens.
                    if (DataReqInterceptUtils.isFastDoubleRequest(R.id.root_view)) { //快速取消
                        return;
                    }

                    // The same five types open OliCardDealDetailActivity with id, dispatch_id and
                    // title, and type 0 opens OliCardAddDetailActivity with refuel_id. Any other
                    // type does nothing on tap.
                    if (itemType == 1 || itemType == 4 || itemType == 6 || itemType == 7 || itemType == 11) {
                        mIntent = new Intent(mContext, OliCardDealDetailActivity.class);
                        // id is passed as a String built by concatenation, while dispatch_id is
                        // passed as the getter returns it.
                        mIntent.putExtra("id", "" + mItem.getId());
                        mIntent.putExtra("dispatch_id", mItem.getDispatch_id());
                        mIntent.putExtra("title", mItem.getTitle());
                        startActivity(mIntent);
                    } else if (itemType == 0) {
                        mIntent = new Intent(mContext, OliCardAddDetailActivity.class);
                        mIntent.putExtra("refuel_id", mItem.getRefuel_id());
                        startActivity(mIntent);
                    }
                }
            });
        }
    };

    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Allows years from 20 before to 20 after the current year.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
        // The default start is the same day one month earlier. For example, a day in March gives
        // the same day in February.
        calendar.add(Calendar.MONTH, -1);
        String defaultDate = TimeUtils.parseTimeToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
        startTimeSearch.setText("" + defaultDate);
        pvTime.setCyclic(false);  //是否循环滚动
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Compares at day resolution. A start later than the shown end date is rejected
                // with a toast and the field is left unchanged. If the end text is empty, any
                // start is accepted.
                if (null != endTimeSearch.getText() && !endTimeSearch.getText().toString().equals("")
                        && TimeUtils.parseStringDayToMillis(getTime(date)) > TimeUtils.parseStringDayToMillis(endTimeSearch.getText().toString())) {
                    ToastUtils.show(mContext, "开始日期不能大于结束日期", 1500);
                } else {
                    // An accepted date reloads at once from the first page, with no need to tap
                    // search.
                    startTimeSearch.setText("" + getTime(date));
                    offset = 0;
                    doRequest(2528);
                }

            }
        });
    }

    private void initTimePicker1() {
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        final Calendar calendar = Calendar.getInstance();
        pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
        // The default end is today, taken from the unmodified calendar.
        String defaultDate = TimeUtils.parseTimeToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
        endTimeSearch.setText("" + defaultDate);
        pvTime1.setCyclic(false);  //是否循环滚动
        pvTime1.setCancelable(true);
        //时间选择后回调
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Rejects an end date earlier than the current start date, showing the same
                // message as the start picker.
                if (null != endTimeSearch.getText() && !endTimeSearch.getText().toString().equals("")
                        && TimeUtils.parseStringDayToMillis(getTime(date)) < TimeUtils.parseStringDayToMillis(startTimeSearch.getText().toString())) {
                    ToastUtils.show(mContext, "开始日期不能大于结束日期", 1000);
                } else {
                    // An accepted end date also reloads from the first page.
                    endTimeSearch.setText("" + getTime(date));
                    offset = 0;
                    doRequest(2528);
                }

            }
        });
    }

    /**
     * Produces the same yyyy-MM-dd form the text fields hold and onClick parses when reopening the
     * pickers. A new formatter is created per call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void doRequest(int requestCode, Object... param) {
        Map<String, String> headerParamMap = new HashMap<>();
        Map<String, Object> paramMap = new HashMap<>();
        // An empty file list, passed because the form-post call takes one.
        List<File> files = new ArrayList<>();
        switch (requestCode) {
            case 2528:
                // Both onSuccess (2528) and onError dismiss this dialog.
                showDialog();
                // The token is read from SharedPreferences and defaults to "" when absent.
                paramMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                paramMap.put("deviceId", CommonUtils.getUUID(mContext));
                paramMap.put("offset", offset);
                paramMap.put("limit", limit);
                // With the "all" filter the type key is simply omitted.
                if (type != -1) {
                    paramMap.put("type", type);
                }

                // Dates are widened to whole days. A start of D is sent as D 00:00:00 and an end
                // of D as D 23:59:59, so both end days are included. A blank field sends no bound.
                if (!StringUtils.isEmpty(startTimeSearch.getText().toString())) {
                    paramMap.put("start_time", startTimeSearch.getText().toString() + " 00:00:00");
                }
                if (!StringUtils.isEmpty(endTimeSearch.getText().toString())) {
                    paramMap.put("end_time", endTimeSearch.getText().toString() + " 23:59:59");
                }

                paramMap.put("dealType", dealType);

                paramMap.put("yywl_type", "logistics");                                        //请求来源
                paramMap.put("yywl_source", "android");                                       //android 系统
                paramMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));   //传版本号

                // The JSON string is only logged. The request itself sends paramMap.
                String paramJson = JsonUtil.objectToJson(paramMap);
                BLogUtils.e(TAG, "oliCardDealJson=" + paramJson);

                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // requestCode is also sent as the string tag, and the callback switches on the
                // numeric code to pick its parser.
                okHttpUtils.postFormContext("" + requestCode, "https://www.logistics.example/api/oilCard/card/transactionRecord.htm", paramMap, files, requestCode,
                        httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String jsonString) {
            switch (requestCode) {
                // Login reply: on state 200 the raw JSON is saved through UserLoginUtil. Otherwise
                // msg is shown, with any message containing "TimeOut" replaced by a fixed timeout
                // notice.
                case 1202:   //  登录
                    BLogUtils.e(TAG, "LoginSuccess=" + jsonString.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(OliCardDealListActivity.this.mContext, jsonString.toString());  //登录保存用户信息
                        } else {
                            String msg = jsonObject.getString("msg");
                            if (msg.contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, msg, 1000);
                            }
                        }
                    } catch (JSONException e1) {
                        BLogUtils.e(TAG, "login exception=" + e1.getMessage());
                    }
                    break;
                case 2528:
                    // The dialog and refresh indicators are stopped before parsing, so they end
                    // even when parsing throws.
                    disDialog();
                    BLogUtils.e(TAG, "OliCardUseDealSuccess=" + jsonString.toString());
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");

                            // Totals are updated only when obj is present and not null. Otherwise
                            // the previous totals stay on screen.
                            if (datas.has("obj") && !datas.isNull("obj")) {
                                JSONObject obj = datas.getJSONObject("obj");
                                AllIncome.setText("总收入：" + obj.getDouble("income_amount") + "元");
                                AllPayOut.setText("总支出：" + obj.getDouble("expand_amount") + "元");
                            }

                            // The server's total row count drives all paging decisions below.
                            int total = datas.getInt("total");
                            ArrayList<OliCardDealData> listData = new ArrayList<>();

                            // No matches: the list is emptied, which shows the empty view, and
                            // load-more is turned off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More rows remain beyond this page, so load-more stays enabled
                                // after the rows are shown.
                                if (total > (offset + limit)) {
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    // Parses the rows array into OliCardDealData beans.
                                    listData = (ArrayList) JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardDealData.class);

                                    // A first page replaces the adapter data, while later pages
                                    // are appended to it.
                                    if (offset == 0) {
                                        mList.addAll(listData);
                                        mAdapter.replaceData(listData);
                                    } else {
                                        mAdapter.addData(listData);
                                    }

                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    offset = offset + limit;
                                } else {
                                    // This page reaches or passes total, so after showing it
                                    // load-more is disabled and the end marker is shown.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    listData = (ArrayList) JsonUtil.getListBean(datas.getJSONArray("rows").toString(), OliCardDealData.class);
                                    if (offset == 0) {
                                        mList.addAll(listData);
                                        mAdapter.replaceData(listData);
                                    } else {
                                        mAdapter.addData(listData);
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    // offset is still advanced, but no further load-more can fire
                                    // until a refresh or filter change resets it.
                                    offset = offset + limit;
                                }
                            }
                        } else {
                            // A non-200 state shows the server's msg and leaves the list
                            // unchanged.
                            String msg = jsonObject.getString("msg");
                            ToastUtils.show(mContext, "" + msg, 1000);
                        }
                    } catch (Exception e) {
                        // A missing key or wrong type anywhere in the reply is only logged. Rows
                        // already shown stay as they were.
                        BLogUtils.e(TAG, "oliCardDeal exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String tag, int errorCode) {
            // Stops the indicators and dialog the same way onSuccess does, then hands the error to
            // UserLoginUtil.dealWithError with this callback.
            super.onError(requestCode, tag, errorCode);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (null == tag ? "" : tag.toString()) + ",requestCode=" + requestCode + "errorCode," + errorCode);
            UserLoginUtil.dealWithError(OliCardDealListActivity.this, mContext, requestCode, tag, errorCode, httpCallBack);
        }
    };

    /**
     * Returns defaultValue for an empty string or the literal "null". The second check is needed
     * because callers build their input with "" + value.
     */
    private String formatString(String info, String defaultValue) {
        if (StringUtils.isEmpty(info) || "null".equals(info)) {
            return defaultValue;
        } else {
            return info;
        }
    }

    @Override
    public void onClickable(int viewId) {

    }

    /**
     * ButterKnife routes clicks on these four views to this method.
     */
    @OnClick({R.id.btnDealTypeName, R.id.endTimeSearch, R.id.startTimeSearch, R.id.btnSearch})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDealTypeName:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnDealTypeName)) { //快速取消
                    return;
                }
                showTypeDialog();
                break;
            case R.id.endTimeSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.endTimeSearch)) { //快速取消
                    return;
                }
                // The picker's range is recalculated on each open. It starts at the field's
                // current date, or at today when the field is blank.
                if (pvTime1 != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                    pvTime1.setTime(!endTimeSearch.getText().toString().trim().equals("") ? new Date(TimeUtils.parseStringToMillis(endTimeSearch.getText().toString(), "yyyy-MM-dd")) : new Date());
                    pvTime1.show();
                }
                break;
            case R.id.startTimeSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.startTimeSearch)) { //快速取消
                    return;
                }
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                    pvTime.setTime(!startTimeSearch.getText().toString().trim().equals("") ? new Date(TimeUtils.parseStringToMillis(startTimeSearch.getText().toString(), "yyyy-MM-dd")) : new Date());
                    pvTime.show();
                }
                break;
            case R.id.btnSearch:
                if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch)) { //快速取消
                    return;
                }
                // Search reloads from the first page using whatever filters are currently shown.
                offset = 0;
                doRequest(2528);
                break;
            default:
                break;
        }
    }

    public void showTypeDialog() {
        // Action sheet with a cancel button and three choices. Positions 0, 1 and 2 map to type
        // -1, 1 and 2, and each choice relabels the button and reloads from the first page.
        alertView = new AlertView(null, null, "取消", null,
                new String[]{"全部", "收入", "支出"},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                BLogUtils.e(TAG, "position=" + position);
                switch (position) {
                    case 0:
                        btnDealTypeName.setText("全部");
                        type = -1;
                        offset = 0;
                        doRequest(2528);
                        break;
                    case 1:
                        btnDealTypeName.setText("收入");
                        type = 1;
                        offset = 0;
                        doRequest(2528);
                        break;
                    case 2:
                        btnDealTypeName.setText("支出");
                        type = 2;
                        offset = 0;
                        doRequest(2528);
                        break;
                    default:
                        break;
                }
            }
        });
        alertView.show();
    }

    @Override
    public void releaseOnDestroy() {
        // Releases the view bindings made in initViews.
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissal once the activity is destroyed, since a late network reply can still
        // reach here.
        if (((Activity) mContext).isDestroyed()) { // 防止Activity销毁后调用disDialog 报错
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page and duration tracking, paired with the calls in onPause.
        MobclickAgent.onPageStart(TAG); //手动统计页面
        MobclickAgent.onResume(this);  //统计时长
        BLogUtils.e(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides any progress dialog left by a pending request when the page is left.
        disDialog();
    }
}
