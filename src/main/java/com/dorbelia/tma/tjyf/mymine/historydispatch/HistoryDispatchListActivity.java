/*
 * Shows a month-filtered, paged list of past dispatch records and opens a detail screen when one
 * is tapped. initValues sets up the month picker, computes the current month's start and end
 * timestamps, builds the list and requests the first page. Picking a month, pressing search or
 * pulling to refresh resets offset to 0 and requests again, while loading more reuses the current
 * offset. doRequest posts the filter, paging and identity fields; httpCallBack parses the reply,
 * expands each record into three list rows and advances offset by limit. The shared fields offset,
 * start_time and end_time link these steps, so each request reads whatever the last picker or page
 * step left in them.
 */
package com.dorbelia.tma.tjyf.mymine.historydispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.dorbelia.tma.tjyf.entity.Model;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.mymine.historydispatch.entity.HistoryDispatchNewData;
import com.dorbelia.tma.tjyf.mymine.historydispatch.entity.MultiHistoryDispatchItemData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.ButtonUtils;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class HistoryDispatchListActivity extends BaseActivity {

    /**
     * Also used as the page name for MobclickAgent page tracking in onResume and onPause.
     */
    private final String TAG = "HistoryDispatchListActivity";

    private Context mContext;
    private Intent mIntent;
    /**
     * Index of the next record to request. It is reset to 0 for a fresh query and raised by limit
     * after each successful non-empty page, so it points past the rows already shown.
     */
    private int offset=0;
    /**
     * Page size sent to the server; the callback also uses it to decide whether more pages remain.
     */
    private int limit=10;

    private MultiRecycleAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it holds three rows per dispatch record, not one.
     */
    private ArrayList<MultiHistoryDispatchItemData> mList = new ArrayList<MultiHistoryDispatchItemData>();
    private View emptyView;
    private TextView emptyTip;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.gifView)
    GifImageView gifView;

    @BindView(R.id.btnDate)
    TextView btnDate;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.btnSearch)
    TextView btnSearch;

    private Unbinder unbinder;
    private TimePickerView pvTime;

    /**
     * Month of the first query in yyyy-MM form, set once by initTime.
     */
    private String beforeTime = "";
    /**
     * start_time and end_time are the selected month's bounds as yyyy-MM-dd HH:mm:ss strings.
     * getBeforeTime fills them, and doRequest sends each one only when it is non-empty.
     */
    private String start_time = "";
    private String end_time = "";

    @Override
    public void initParameters() {
        // Kept as the context for toasts, dialogs, preferences and the request helper; later code
        // casts it back to Activity.
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_history_dispatch_list_layout);
        // Binding must follow setContentView so the annotated views exist; initValues relies on
        // these fields already being bound.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {

        // Order matters: initTime writes btnDate and the time bounds, and initRecycleView must
        // create mAdapter before any reply reaches the callback that uses it.
        initTimePicker();
        initTime();
        initRecycleView();

        toolbarTitle.setText("" + mContext.getResources().getString(R.string.title_history_dispatch_list));

        toolbar.setNavigationIcon(R.mipmap.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        offset = 0;
        // First load: page 0 within the current month's bounds.
        doRequest(2901);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onClickable(int id) {

    }

    /**
     * Builds a year-month picker limited to the twenty years before the current year up to the
     * current year. Choosing a month recomputes start_time and end_time, shows the month on
     * btnDate and reloads from the first page.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));

        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                getBeforeTime("" + getTime(date));
                btnDate.setText("" + getTime(date));

                offset = 0;
                doRequest(2901);

            }
        });
    }

    /**
     * Formats a date as yyyy-MM, the same pattern that getBeforeTime and the date button parse
     * back. A new formatter is created on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        String time = format.format(date);
        return time;
    }

    /**
     * Seeds the filter with the current month, so the first request covers only that month.
     */
    private void initTime() {
        Date date = new Date();
        Calendar afterCalendar = new GregorianCalendar();
        afterCalendar.setTime(date);
        date = afterCalendar.getTime();
        beforeTime = new SimpleDateFormat("yyyy-MM").format(date);
        getBeforeTime(beforeTime);
        btnDate.setText(beforeTime);
    }

    /**
     * Turns a yyyy-MM month into the request window. start_time is the parsed instant itself, and
     * end_time is one calendar month later minus 1000 ms, the last whole second before the next
     * month begins. For a 30-day month parsed to its first midnight, end_time reads as day 30 at
     * 23:59:59.
     */
    private void getBeforeTime(String time) {
        String d1 = time;
        Date date1 = new Date(TimeUtils.parseStringToMillis(d1, "yyyy-MM"));
        Date date2 = new Date(TimeUtils.parseStringToMillis(d1, "yyyy-MM"));
        Calendar c = Calendar.getInstance();
        c.setTime(date2);
        // Adding a calendar month, rather than a fixed number of days, keeps the end correct for
        // 28-, 30- and 31-day months.
        c.add(Calendar.MONTH, 1);
        start_time = TimeUtils.parseTimeToString(date1.getTime(), "yyyy-MM-dd HH:mm:ss");
        end_time = TimeUtils.parseTimeToString(c.getTimeInMillis()-1000, "yyyy-MM-dd HH:mm:ss");

        BLogUtils.e(TAG,"start_time="+start_time);
        BLogUtils.e(TAG,"end_time="+end_time);
    }

    /**
     * Sets up a vertical list, the adapter with its empty view, and pull-to-refresh and load-more
     * handling. It must run before the first request.
     */
    public void initRecycleView() {

        //设置管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        //创建Adapter
        mAdapter = new MultiRecycleAdapter(mList);

        mAdapter.openLoadAnimation(1);
        // addEmptyView calls mAdapter, so it has to run after the adapter is created.
        addEmptyView();
        recycler.setAdapter(mAdapter);

        swipeLayout.setDisableContentWhenRefresh(true);//刷新时禁止内容操作
        swipeLayout.setDisableContentWhenLoading(true);//加载时禁止内容操作

        // Refresh restarts at offset 0. Load-more keeps the offset left by the last successful
        // page, so a failed page is asked for again at the same position.
        swipeLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                doRequest(2901);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                doRequest(2901);
            }
        });

    }

    private void addEmptyView() {
        // Inflated without a parent, so explicit match-parent layout params are set before it is
        // handed to the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = emptyView.findViewById(R.id.emptyView_tip);
    }

    /**
     * Only request code 2901 does anything; any other code falls through the switch and nothing is
     * sent.
     */
    @Override
    public void doRequest(int requestCode, Object... objects) {
        HashMap<String, Object> headerMap = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList bodys = new ArrayList<>();
        HashMap<String, Object> datasMap = new HashMap<>();
        switch (requestCode) {
            case 2901:
                //防止快速点击
                if (DataReqInterceptUtils.isFastDoubleRequest(requestCode)) {
                    // A throttled call still closes both the refresh and load-more indicators,
                    // because no reply will come to close them.
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }
                    return;
                }
                // The dialog is closed again in both the success and error paths of httpCallBack.
                showDialog();
                datasMap.put("token", (String) SPUtils.get(mContext, "token", ""));
                datasMap.put("deviceId", CommonUtils.getUUID(mContext));
                if(!StringUtils.isEmpty(start_time)) {
                    datasMap.put("start_dispatch_time", "" + start_time);
                }
                if(!StringUtils.isEmpty(end_time)) {
                    datasMap.put("end_dispatch_time", "" + end_time);
                }

                // The company id depends on role. For roles 5, 50, 6 or 60 with a non-empty admin
                // id in Model.mCompanyData, that admin id is sent. Any other role, or missing
                // company data or admin, sends the stored user_id. The default -1 means no stored
                // role and takes the user_id branch.
                int userRole = (int) SPUtils.get(mContext, "user_role_id", -1);
                if ((userRole == 5 || userRole == 50 || userRole == 6||userRole == 60)&&Model.mCompanyData!=null&&Model.mCompanyData.getAdmin()!=null&&!StringUtils.isEmpty(Model.mCompanyData.getAdmin())) {
                    datasMap.put("driver_carrier_company_id", "" + Model.mCompanyData.getAdmin());
                } else {
                    datasMap.put("driver_carrier_company_id", (String) SPUtils.get(mContext, "user_id", ""));
                }
                // Paging and ordering: limit rows starting at offset, newest dispatch_time first.
                datasMap.put("offset", offset);
                datasMap.put("limit", limit);
                datasMap.put("sort", "dispatch_time");
                datasMap.put("order", "desc");
                datasMap.put("yywl_type", "logistics");
                datasMap.put("yywl_source", "android");
                datasMap.put("yywl_version", "" + ApkManager.getVersionName(mContext));
                String historyDispatchListJson = JsonUtil.objectToJson(datasMap);
                BLogUtils.e(TAG, "historyDispatchListJson=" + historyDispatchListJson);
                OkHttpUtils okHttpUtils = new OkHttpUtils();
                // The request code is passed both as the tag and as the result code, so the
                // callback can route the reply back to case 2901.
                okHttpUtils.postFormContext(requestCode + "", "https://api.freight.example/api/file/adminListDispatch.htm", datasMap, bodys, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
        }
    }

    /**
     * Expands each record into three adapter rows of view types 1, 2 and 3 (header, addresses,
     * driver), all sharing the same record object. Ten records give thirty rows, and an empty
     * input gives an empty list.
     */
    public ArrayList<MultiHistoryDispatchItemData> convertToMultiDataList(ArrayList<HistoryDispatchNewData> dispatchList) {
        ArrayList<MultiHistoryDispatchItemData> multiDispatchItemDataArrayList = new ArrayList<>();
        BLogUtils.e(TAG, "dispatchList" + dispatchList.size());
        for (int i = 0; i < dispatchList.size(); i++) {
            multiDispatchItemDataArrayList.add(new MultiHistoryDispatchItemData(1, dispatchList.get(i)));
            multiDispatchItemDataArrayList.add(new MultiHistoryDispatchItemData(2, dispatchList.get(i)));
            multiDispatchItemDataArrayList.add(new MultiHistoryDispatchItemData(3, dispatchList.get(i)));
        }

        return multiDispatchItemDataArrayList;
    }

    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int rcode, String data) {
            switch (rcode) {
                // This class never sends code 1202 itself; the callback is also handed to
                // UserLoginUtil.dealWithError. On a 1202 reply, state 200 saves the login info.
                // Otherwise the server msg is shown, or a fixed timeout text when msg contains
                // TimeOut.
                case 1202:
                    BLogUtils.e(TAG, "LoginSuccess=" + data.toString());
                    try {
                        JSONObject userJSONObject = new JSONObject(data);
                        int state = userJSONObject.getInt("state");
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, data.toString());
                        } else {
                            if (userJSONObject.getString("msg").contains("TimeOut")) {
                                ToastUtils.show(mContext, "连接服务器超时，请稍后重试!", 1000);
                            } else {
                                ToastUtils.show(mContext, "" + userJSONObject.getString("msg"), 1000);
                            }
                        }
                    } catch (JSONException e) {
                        BLogUtils.e(TAG, "login Exception=" + e.getMessage());
                    }
                    break;
                case 2901:

                    // The dialog and indicators are closed before parsing, so they close even when
                    // the reply cannot be parsed.
                    disDialog();
                    if (swipeLayout != null) {
                        swipeLayout.finishRefresh();
                        swipeLayout.finishLoadMore();
                    }

                    BLogUtils.e(TAG, "dispatchListSuccess=" + data.toString());
                    try {
                        JSONObject userJSONObject = new JSONObject(data);
                        // datas and total are read before state is checked. A reply without them
                        // ends in the catch block and leaves the list unchanged.
                        JSONObject dataJSONObject = userJSONObject.getJSONObject("datas");
                        int state = userJSONObject.getInt("state");
                        int total = dataJSONObject.getInt("total");
                        BLogUtils.e(TAG, "state=" + state + "total=" + total + "offset=" + offset);
                        if (state == 200) {
                            ArrayList<HistoryDispatchNewData> dispatchList = new ArrayList<>();
                            // No records at all: empty the list so the empty view shows, and
                            // switch load-more off in both the adapter and the refresh layout.
                            if (total == 0) {
                                mList.clear();
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                swipeLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // More pages remain when total exceeds the end of this page. With
                                // total 25 and limit 10: at offset 0, 25 > 10, so load-more stays
                                // on and offset becomes 10. At offset 10, 25 > 20, so offset
                                // becomes 20. At offset 20, 25 > 30 is false, so the else branch
                                // loads the last 5 records, turns load-more off and leaves offset
                                // at 30.
                                if (total > offset + limit) {
                                    // A first page replaces everything shown; later pages are
                                    // appended through addData.
                                    if (offset == 0) {
                                        mList.clear();
                                    }
                                    JSONArray jsonArray = dataJSONObject.getJSONArray("rows");
                                    dispatchList = JsonUtil.getListBean(jsonArray.toString(), HistoryDispatchNewData.class);

                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(dispatchList));
                                        mAdapter.replaceData(convertToMultiDataList(dispatchList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(dispatchList));
                                    }
                                    mAdapter.setEnableLoadMore(true);
                                    swipeLayout.setEnableLoadMore(true);
                                    mAdapter.notifyDataSetChanged();
                                    offset += limit;
                                } else {

                                    if (offset == 0) {
                                        mList.clear();
                                    }

                                    JSONArray jsonArray = dataJSONObject.getJSONArray("rows");
                                    dispatchList = JsonUtil.getListBean(jsonArray.toString(), HistoryDispatchNewData.class);

                                    if (offset == 0) {
                                        mList.addAll(convertToMultiDataList(dispatchList));
                                        mAdapter.replaceData(convertToMultiDataList(dispatchList));
                                    } else {
                                        mAdapter.addData(convertToMultiDataList(dispatchList));
                                    }
                                    mAdapter.setEnableLoadMore(false);
                                    swipeLayout.setEnableLoadMore(false);
                                    mAdapter.loadMoreEnd();
                                    mAdapter.notifyDataSetChanged();
                                    offset += limit;
                                }
                            }

                        } else {
                            // A non-200 state shows the msg read from datas, not from the
                            // top-level object.
                            ToastUtils.show(mContext, "" + dataJSONObject.getString("msg"), 1000);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "dispatchList Exception=" + e.getMessage());
                    }
                    break;
            }
        }

        @Override
        public void onError(int rcode, String message, int type) {
            super.onError(rcode, message, type);
            if (swipeLayout != null) {
                swipeLayout.finishRefresh();
                swipeLayout.finishLoadMore();
            }
            disDialog();
            BLogUtils.e(TAG, "" + "requestFailed=" + (message == null ? "" : message.toString()) + ",requestCode=" + rcode + "errorCode," + type);
            UserLoginUtil.dealWithError(HistoryDispatchListActivity.this, mContext, rcode, message, type, httpCallBack);
        }
    };

    /**
     * Records with dispatch_state 5 (voided) or an empty dispatch_id are refused with a toast.
     * if_difference then picks the screen: 1 opens DispatchDetailNewActivity by dispatch id unless
     * thirdparty_pay_state is 1, and 2 opens HistoryDispatchDetailNewActivity by serial number.
     * Any other value does nothing.
     */
    public void goToDetail(HistoryDispatchNewData historyDispatchNewData){

        if(historyDispatchNewData.getDispatch_state()==5){
            ToastUtils.show(mContext, "该调度单已作废不可查看", 1000);
            return;
        }
        if(StringUtils.isEmpty(historyDispatchNewData.getDispatch_id())){
            ToastUtils.show(mContext, "暂时不可查看该调度单详情", 1000);
            return;
        }

        int type = historyDispatchNewData.getIf_difference();
        if(type==1) {
            if (historyDispatchNewData.getDispatch_state() == 5) {
                ToastUtils.show(mContext, "该单已作废不可查看", 1000);
                return;
            }

            if (historyDispatchNewData.getThirdparty_pay_state() == 1) {
                ToastUtils.show(mContext, "该调度单尚未支付不可查看", 1000);
                return;
            }

            mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
            mIntent.putExtra("dispatchId", historyDispatchNewData.getDispatch_id());
            mIntent.putExtra("isFromHistoryDispatchList", true);
            startActivity(mIntent);
        }else if(type==2) {
            mIntent = new Intent(mContext, HistoryDispatchDetailNewActivity.class);
            mIntent.putExtra("serial_number", historyDispatchNewData.getDispatch_serial_number());
            startActivity(mIntent);
        }
    }

    /**
     * The view types registered here must match the type numbers produced by
     * convertToMultiDataList. Each row reads a different part of the same record.
     */
    private class MultiRecycleAdapter extends BaseMultiItemQuickAdapter<MultiHistoryDispatchItemData, BaseViewHolder> {

        public MultiRecycleAdapter(List<MultiHistoryDispatchItemData> data) {
            super(data);
            addItemType(1, R.layout.item_dispatch_header_layout);
            addItemType(2, R.layout.item_order_address_layout);
            addItemType(3, R.layout.item_dispatch_content_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MultiHistoryDispatchItemData item) {
            switch (helper.getItemViewType()) {
                case 1:
                    final HistoryDispatchNewData dispatchDataHeader = item.getHistoryDispatchData();
                    helper.setText(R.id.numberId, dispatchDataHeader.getDispatch_serial_number());

                    // Labels are indexed by dispatch_state 0 to 5, where index 5 is the voided
                    // label that goToDetail refuses. -1 is handled separately with a pre-dispatch
                    // label.
                    String[] dispatchStates = new String[]{"待装货", "装货中", "运输中", "已送达", "已完成", "已作废"};
                    if (dispatchDataHeader.getDispatch_state() == -1) {
                        helper.setText(R.id.state, "预调度");
                    } else {
                        helper.setText(R.id.state, "" + dispatchStates[dispatchDataHeader.getDispatch_state()]);
                    }

                    //不显示承运信息
                    helper.setGone(R.id.carrier_tip, false);
                    helper.setGone(R.id.carrier, false);

                    helper.setText(R.id.shipper, dispatchDataHeader.getShipper_company_name());

                    //去详情
                    helper.setOnClickListener(R.id.item_dispatch_header_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Header and content taps are throttled per view id; the address row
                            // at case 2 calls goToDetail without that check.
                            if (ButtonUtils.isFastDoubleClick(R.id.item_dispatch_header_root)) {
                                return;
                            }

                            goToDetail(item.getHistoryDispatchData());
                        }
                    });

                    break;
                case 2:

                    final HistoryDispatchNewData dispatchDataAddress = item.getHistoryDispatchData();

                    helper.setText(R.id.loading_address_area, dispatchDataAddress.getStart_total_address());
                    helper.setText(R.id.destination_address_area, dispatchDataAddress.getEnd_total_address());

                    // An empty mileage is shown as 0 rather than parsed. A non-empty value goes
                    // through Float.parseFloat and then CommonUtils.kilometreRetain.
                    helper.setText(R.id.distance, "" + CommonUtils.kilometreRetain(StringUtils.isEmpty(dispatchDataAddress.getMileage()) ? 0 : Float.parseFloat(dispatchDataAddress.getMileage())));

                    helper.setOnClickListener(R.id.item_order_address_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(item.getHistoryDispatchData());

                        }
                    });

                    break;
                case 3:


                    final HistoryDispatchNewData dispatchDataContent = item.getHistoryDispatchData();

                    helper.setText(R.id.driver, ""+dispatchDataContent.getDriver_name()+"("+dispatchDataContent.getDriver_phone()+")");
                    helper.setText(R.id.plate, dispatchDataContent.getPlate());

                    helper.setGone(R.id.btnAssign, false);

                    helper.setOnClickListener(R.id.item_dispatch_content_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (ButtonUtils.isFastDoubleClick(R.id.item_dispatch_content_root)) {
                                return;
                            }
                            goToDetail(item.getHistoryDispatchData());

                        }
                    });

                    break;
            }
        }
    }

    /**
     * The picker opens on the month shown on btnDate, or on today if the button is empty, and its
     * year range is recomputed on every open. Search re-queries from the first page with the
     * bounds last set by the picker.
     */
    @OnClick({R.id.btnDate, R.id.btnSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDate:
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    pvTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
                    pvTime.setTime(!StringUtils.isEmpty(btnDate.getText().toString()) ? new Date(TimeUtils.parseStringToMillis(btnDate.getText().toString(), "yyyy-MM")) : new Date());
                    pvTime.show();
                }
                break;
            case R.id.btnSearch:
                offset = 0;
                doRequest(2901);
                break;
            default:

                break;
        }

    }

    @Override
    public void releaseOnDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skips dismissing once the activity is destroyed, since a late network reply can still
        // reach this method after the window is gone.
        if (((Activity) mContext).isDestroyed()) {
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired: it starts here and ends in onPause.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Closes the dialog while the screen is in the background; a reply that arrives later
        // calls disDialog again.
        disDialog();
    }
}
