/*
 * Shows a paged list of location-mark records for a chosen date range and keeps it in sync with a
 * server query. The lifecycle hooks from the base activity run in order initParameters, initViews,
 * initValues; initValues sets up the list and both date pickers, which also seed the range with
 * today's date. Every fetch goes through doRequest(1814), whose answer comes back to httpCallBack,
 * where the shared offset decides whether rows replace or extend the list. onStart,
 * pull-to-refresh, the search button and a valid date pick all reset offset to 0 before fetching,
 * while load-more keeps it.
 */
package com.dorbelia.tma.tjyf.myhome.locationmark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.common.view.RecycleViewDivider;
import com.common.view.pickerView.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 位置标记记录页面
 */
public class LocationMarkRecordActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Log tag, also used as the page name for the analytics start and end calls in onResume and
     * onPause.
     */
    private String TAG = "LocationMarkRecordActivity";

    /**
     * Set by ButterKnife.bind in initViews and released in releaseOnDestroy; null until initViews
     * has run.
     */
    private Unbinder unbinder;

    /**
     * 页面上下文
     */
    private Context mContext;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private Intent mIntent;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.addTimeFrom)
    TextView addTimeFrom;
    @BindView(R.id.addTimeFromClear)
    ImageView addTimeFromClear;
    @BindView(R.id.addTimeTo)
    TextView addTimeTo;
    @BindView(R.id.addTimeToClear)
    ImageView addTimeToClear;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.timeSearchLayout)
    LinearLayout timeSearchLayout;

    /**
     * 默认带有空白页
     */
    private View emptyView;

    private TextView emptyView_tip;

    /**
     * gif 页面动画
     */
    @BindView(R.id.gitImageView)
    GifImageView gitImageView;

    /**
     * Start-date picker; onClick only opens it when it is non-null, so it must be built by
     * initTimePicker first.
     */
    private TimePickerView pvTime;
    /**
     * End-date picker, built by initTimePicker1.
     */
    private TimePickerView pvTime1;
    /**
     * Static, so the chosen range is shared by every instance of this page; both picker setups
     * overwrite these with today's date, so the default query covers only the current day.
     */
    public static String add_time_from = "";
    public static String add_time_to = "";

    /**
     * Index of the first row to ask for next; httpCallBack advances it by limit after each
     * successful page, and every fresh query resets it to 0.
     */
    private int offset = 0;
    /**
     * Page size sent to the server and also used in the paging test total > offset + limit.
     */
    private int limit = 20;

    @Override
    public void initParameters() {
        this.mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_location_mark_record_layout);
        // Binding must come after setContentView so the @BindView fields can be found; initValues
        // relies on them being set.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(mContext.getResources().getString(R.string.title_locationMarkRecord));
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list comes first; the two picker setups then write today's date into the filter
        // fields before onStart sends the first request.
        initRecycleView();
        initTimePicker();
        initTimePicker1();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading from the first page each time the page becomes visible keeps the list current
        // after returning from another screen.
        offset = 0;
        doRequest(1814);
    }

    public void initRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(mLinearLayoutManager);
        recycle.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, R.drawable.divide_line));
        // The rows are all drawn from one item layout, so fixed sizing lets RecyclerView skip
        // relayout of the whole list when items change.
        recycle.setHasFixedSize(true);

        addEmptyView();

        recycle.setAdapter(mAdapter);
        // Blocking touches on the list while a refresh or load is in progress stops taps on rows
        // that are about to be replaced.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        // Load-more stays off until a response shows more rows exist beyond the current page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(1814);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No offset reset here, so the request continues from where the last page ended.
                doRequest(1814);
            }
        });
    }

    private void addEmptyView() {
        // Inflated with no parent, so explicit match-parent params are needed for the placeholder
        // to fill the list area.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyView_tip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Declared before mAdapter so that it is already non-null when the adapter's field initializer
     * receives it.
     */
    private ArrayList<LocationMarkData> mList = new ArrayList<>();

    /**
     * Renders two kinds of row from one layout: type 1 rows act as day headers, every other type
     * is a mark entry.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<LocationMarkData, BaseViewHolder>(R.layout.new_item_location_mark_record_layout, mList) {
        @Override
        protected void convert(BaseViewHolder helper, LocationMarkData item) {
            LinearLayout rootView = (LinearLayout) helper.getView(R.id.root_view);
            TextView typeTitle = (TextView) helper.getView(R.id.typeTitle);
            LinearLayout typeContent = (LinearLayout) helper.getView(R.id.typeContent);
            TextView markTime = (TextView) helper.getView(R.id.markTime);
            TextView repeat = (TextView) helper.getView(R.id.repeat);
            TextView markTip = (TextView) helper.getView(R.id.markTip);
            TextView markAddress = (TextView) helper.getView(R.id.markAddress);
            // A header shows only its date text and hides the entry block and the repeat badge.
            if (item.getType() == 1) {
                typeTitle.setVisibility(View.VISIBLE);
                typeContent.setVisibility(View.GONE);
                typeTitle.setText("" + item.getDate());
                repeat.setVisibility(View.GONE);
            } else {
                typeTitle.setVisibility(View.GONE);
                typeContent.setVisibility(View.VISIBLE);
                // The repeat badge appears only when is_repeat equals 1; any other value hides it.
                repeat.setVisibility((item.getIs_repeat() == 1) ? View.VISIBLE : View.GONE);
                markTime.setText(item.getHms());
                // An empty or missing address hides the address line rather than leaving a blank
                // gap.
                if (!StringUtils.isEmpty(item.getAdr())) {
                    markAddress.setText(item.getAdr());
                    markAddress.setVisibility(View.VISIBLE);
                } else {
                    markAddress.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void doRequest(int dataCode, Object... params) {
        // fileParameters stays empty here; this request sends form fields only.
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        ArrayList<String> fileParameters = new ArrayList<>();
        switch (dataCode) {
            case 1814:
                // Shown before the request and hidden in both onSuccess and onError.
                showDialog();
                parameters.put("token", (String) SPUtils.get(mContext, "token", ""));
                parameters.put("deviceId", CommonUtils.getUUID(mContext));
                parameters.put("offset", offset);
                parameters.put("limit", limit);
                // Newest marks first, matching the paging in httpCallBack, which appends later
                // pages below.
                parameters.put("sort", "add_time");
                parameters.put("order", "desc");
                // The dates are day strings, so the start is widened to the day's first second and
                // the end to its last; a range from day d to day d therefore spans all of day d.
                // An empty date leaves that bound out of the request.
                if (!StringUtils.isEmpty(add_time_from))
                    parameters.put("add_front_time", add_time_from + " 00:00:00");
                if (!StringUtils.isEmpty(add_time_to))
                    parameters.put("add_after_time", add_time_to + " 23:59:59");
                parameters.put("yywl_type", "logistics");
                parameters.put("yywl_source", "android");
                parameters.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                // the session token is left out of the logged request
                HashMap<String, Object> logParameters = new HashMap<String, Object>(parameters);
                logParameters.remove("token");
                String json = JsonUtil.objectToJson(logParameters);
                BLogUtils.e(TAG, "locationMarkRecordJson=" + json);
                new OkHttpUtils().postFormContext(
                        dataCode + "", "https://www.freight-app.example/api/select/getAppTrajectory.htm", parameters, fileParameters, dataCode, httpCallBack, mContext, (Activity) mContext);
                break;
            default:
                break;
        }
    }

    /**
     * One callback serves every request sent from this page; the request code passed back selects
     * the branch.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int code, String result) {
            switch (code) {
                // Handles a login reply; a state of 200 stores the raw response as the login info,
                // otherwise the server message is shown, with a fixed timeout text when the
                // message contains TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
                        } else {
                            if (jsonObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, jsonObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login exception=" + e.getMessage());
                    }
                    break;
                case 1814:
                    disDialog();
                    BLogUtils.e(TAG, "locationMarkRecordSuccess=" + result.toString());
                    // Both refresh and load-more spinners are stopped whichever one started the
                    // request.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("state") == 200) {
                            JSONObject jsonDatasObject = jsonObject.getJSONObject("datas");
                            int total = jsonDatasObject.getInt("total");
                            ArrayList<LocationMarkData> rows = new ArrayList<>();
                            // A total of 0 empties the list so the empty view shows, and turns
                            // load-more off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else if (total > (offset + limit)) {
                                if (offset == 0) mList.clear();
                                JSONArray rowsArray = jsonDatasObject.getJSONArray("rows");
                                rows = JsonUtil.getListBean(rowsArray.toString(), LocationMarkData.class);
                                // A first page replaces what the adapter shows, so a new date
                                // range never mixes with old rows; later pages are added after the
                                // current ones.
                                if (offset == 0) {
                                    mList.addAll(rows);
                                    mAdapter.replaceData(rows);
                                } else {
                                    mAdapter.addData(rows);
                                }
                                mAdapter.setEnableLoadMore(true);
                                refreshLayout.setEnableLoadMore(true);
                                offset += limit;
                            } else {
                                if (offset == 0) mList.clear();
                                JSONArray rowsArray = jsonDatasObject.getJSONArray("rows");
                                rows = JsonUtil.getListBean(rowsArray.toString(), LocationMarkData.class);
                                if (offset == 0) {
                                    mList.addAll(rows);
                                    mAdapter.replaceData(rows);
                                } else {
                                    mAdapter.addData(rows);
                                }
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                offset += limit;
                            }
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "locationMarkRecord exception=" + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int errorCode, String msg, int id) {
            // The spinners and dialog are cleared here too, so a failed request does not leave the
            // page blocked.
            super.onError(errorCode, msg, id);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "requestFailed=" + (msg == null ? "" : msg.toString()) + ",requestCode=" + errorCode + "errorCode," + id);
            // The error, together with this page's callback, is handed to the shared login helper,
            // which receives everything needed to respond to it.
            UserLoginUtil.dealWithError(LocationMarkRecordActivity.this,
                    mContext, errorCode, msg, id, httpCallBack);
        }
    };

    /**
     * ButterKnife routes taps on the two date fields and the search button here.
     */
    @OnClick({R.id.addTimeFrom, R.id.addTimeTo, R.id.btnSearch})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addTimeFrom) {
            // Each button has its own fast-repeat guard, so a double tap does not open a picker
            // twice or fire a duplicate search.
            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.addTimeFrom))
                return;
            if (pvTime != null) {
                Calendar calendar = Calendar.getInstance();
                // Allows twenty years either side of the current year each time the picker opens.
                pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                // Opens on the date already in the field, or on today when the field is blank.
                pvTime.setTime(addTimeFrom.getText().toString().trim().equals("") ? new Date()
                        : new Date(TimeUtils.parseStringToMillis(addTimeFrom.getText().toString(), "yyyy-MM-dd")));
                pvTime.show();
            }
        } else if (v.getId() == R.id.addTimeTo) {
            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.addTimeTo))
                return;
            if (pvTime1 != null) {
                Calendar calendar = Calendar.getInstance();
                pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
                pvTime1.setTime(addTimeTo.getText().toString().trim().equals("") ? new Date()
                        : new Date(TimeUtils.parseStringToMillis(addTimeTo.getText().toString(), "yyyy-MM-dd")));
                pvTime1.show();
            }
        } else if (v.getId() == R.id.btnSearch) {
            if (DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSearch))
                return;
            // A search always starts again from the first page of the current date range.
            offset = 0;
            doRequest(1814);
        }
    }

    @Override
    public void onClickable(int dataCode) {

    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Initial range ends at the current year; onClick widens it before the picker is shown.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // Today as a yyyy-MM-dd string, written both to the field and to the shared filter value.
        String currentTime = TimeUtils.parseTimeToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
        addTimeFrom.setText("" + currentTime);
        add_time_from = currentTime;
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A start date later than Model.currentTime is refused with a message and nothing
                // changes.
                if (TimeUtils.parseStringToMillis(getTime(date), "yyyy-MM-dd") > Model.currentTime) {
                    ToastUtils.show(mContext, "请选择有效开始时间!", 1500);
                } else {
                    // With no end date set, any accepted start date is applied at once; otherwise
                    // it must not fall after the end date.
                    if (addTimeTo.getText() == null || addTimeTo.getText().toString().equals("")) {
                        addTimeFrom.setText("" + getTime(date));
                        add_time_from = addTimeFrom.getText().toString();
                        offset = 0;
                        doRequest(1814);
                    } else {
                        // Both sides are converted to milliseconds so the dates are compared
                        // numerically; an equal start and end is allowed.
                        if (TimeUtils.parseStringDayToMillis(getTime(date)) > TimeUtils.parseStringDayToMillis(addTimeTo.getText().toString())) {
                            ToastUtils.show(mContext, "开始时间不能大于截止时间", 1500);
                        } else {
                            addTimeFrom.setText("" + getTime(date));
                            add_time_from = addTimeFrom.getText().toString();
                            offset = 0;
                            doRequest(1814);
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker1() {
        pvTime1 = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime1.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
        pvTime1.setCyclic(false);
        pvTime1.setCancelable(true);
        String currentTime = TimeUtils.parseTimeToString(calendar.getTimeInMillis(), "yyyy-MM-dd");
        addTimeTo.setText("" + currentTime);
        add_time_to = currentTime;
        pvTime1.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // With no start date set, the end date is applied directly; there is no check
                // against the current time on this side.
                if (addTimeFrom.getText() == null || addTimeFrom.getText().toString().equals("")) {
                    addTimeTo.setText("" + getTime(date));
                    add_time_to = addTimeTo.getText().toString();
                    offset = 0;
                    doRequest(1814);
                } else {
                    // An end date before the start date is refused; choosing the same day as the
                    // start is accepted.
                    if (TimeUtils.parseStringDayToMillis(getTime(date)) < TimeUtils.parseStringDayToMillis(addTimeFrom.getText().toString())) {
                        ToastUtils.show(mContext, "开始时间不能大于截止日期", 1500);
                    } else {
                        addTimeTo.setText("" + getTime(date));
                        add_time_to = addTimeTo.getText().toString();
                        offset = 0;
                        doRequest(1814);
                    }
                }
            }
        });
    }

    /**
     * Formats a date as yyyy-MM-dd, the same pattern the filter fields and the request bounds are
     * built from.
     */
    public static String getTime(Date date) {
        // A new formatter on each call, since SimpleDateFormat keeps internal state between uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * 页面显示加载
     */
    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    /**
     * 页面隐藏加载
     */
    public void disDialog() {
        // Network callbacks can arrive after the page is destroyed; dismissing then is skipped.
        if (((Activity) mContext).isDestroyed())
            return;
        ProgressUtil.dismissDialog(mContext);
    }

    /**
     * 友盟统计分析（统计页面的起始）
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The page start is reported before the session resume, matching the order used in
        // onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * 友盟统计分析（统计页面的结束）
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Hides any progress dialog still up when the page leaves the foreground.
        disDialog();
    }
}
