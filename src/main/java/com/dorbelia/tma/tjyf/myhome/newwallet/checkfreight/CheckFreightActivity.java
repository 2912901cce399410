/*
 * Shows a paged list of freight bills awaiting verification, filtered by a time range, dispatch
 * number, shipper company and plate, and lets the user select rows and submit them as verified
 * correct or incorrect. Server calls go through doRequest, which posts a form keyed by a request
 * code, and httpCallBack routes each reply back by that same code. Paging state lives in offset
 * and limit. Selection state lives on each CheckFreightData row in mList, and refreshListData
 * turns it into the count, money total and comma-joined idStr that the confirm request sends.
 */
package com.dorbelia.tma.tjyf.myhome.newwallet.checkfreight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bigkoo.alertview.AlertView;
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
import com.common.view.ClearEditText;
import com.common.view.RecycleViewDivider;
import com.common.view.pickerView.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.dorbelia.tma.tjyf.R;
import com.dorbelia.tma.tjyf.login.UserLoginUtil;
import com.dorbelia.tma.tjyf.myhome.dispatchlist.detail.DispatchDetailNewActivity;
import com.dorbelia.tma.tjyf.myhome.newwallet.newwithdraw.entity.WithdrawAddressData;
import com.dorbelia.tma.tjyf.utils.ApkManager;
import com.dorbelia.tma.tjyf.utils.DataReqInterceptUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class CheckFreightActivity extends BaseActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.dispatchNumber)
    ClearEditText dispatchNumber;
    @BindView(R.id.shipperCompany)
    ClearEditText shipperCompany;
    @BindView(R.id.plate)
    ClearEditText plate;
    @BindView(R.id.btnReset)
    Button btnReset;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.searchContentLayout)
    RelativeLayout searchContentLayout;
    @BindView(R.id.searchEmptyLayout)
    RelativeLayout searchEmptyLayout;

    @BindView(R.id.btnCheckAll)
    TextView btnCheckAll;
    @BindView(R.id.allSelectNum)
    TextView allSelectNum;
    @BindView(R.id.allSelectMoney)
    TextView allSelectMoney;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Tip text inside the empty view, set once in addEmptyView.
     */
    private TextView emptyTip;
    /**
     * Built in addEmptyView and handed to the adapter, which shows it in place of rows when there
     * is no data.
     */
    private View emptyView;

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.headLayout)
    RelativeLayout headLayout;
    @BindView(R.id.btnSearch)
    ImageView btnSearch;
    private Unbinder unbinder;
    private Context mContext;
    private Intent mIntent;
    private final String TAG = CheckFreightActivity.class.getSimpleName();
    private TimePickerView pvTime;

    /**
     * Index of the first row the next list request asks for; reset to 0 for a fresh search and
     * advanced by limit after each applied page.
     */
    private int offset = 0;
    /**
     * Page size; with offset it decides whether more pages remain, e.g. total 25 gives pages at
     * offsets 0, 10 and 20, and only the third reply turns load-more off.
     */
    private int limit = 10;
    private int timeIndex = 1; // 1:开始时间；2:结束时间
    /**
     * Select-all mode, starting true, so the first page arrives pre-selected through toCheckList.
     */
    private boolean isCheckAll = true;
    /**
     * Upper bound on selected rows, enforced by both toCheckList and the row tap handler.
     */
    private int maxSelectCount = 50;
    /**
     * Running selection count; refreshListData recomputes it from mList, while toCheckList and row
     * taps adjust it in between.
     */
    private int hasSelectCount = 0;
    /**
     * Selected freight total kept as a string, summed with CommonUtils.calculateAdd and shown in
     * the footer and the confirm overlay.
     */
    private String hasSelectMoney = "0";
    /**
     * Ids of the selected rows joined with commas, rebuilt by refreshListData and sent by the
     * confirm request; while it is empty the confirm overlay will not open.
     */
    private String idStr = "";
    /**
     * Position of the row whose route addresses were last requested, so the 30341 reply knows
     * which mList entry to fill.
     */
    private int currentAddressIndex = 0;

    /**
     * Rows given to the adapter at construction; selection totals in refreshListData are read from
     * this list.
     */
    private ArrayList<CheckFreightData> mList = new ArrayList<>();
    @BindView(R.id.confirmLayout)
    RelativeLayout confirmLayout;
    @BindView(R.id.btnConfirmYes)
    TextView btnConfirmYes;
    @BindView(R.id.btnConfirmNo)
    TextView btnConfirmNo;
    @BindView(R.id.btnConfirmCancel)
    ImageView btnConfirmCancel;
    @BindView(R.id.confirmMoney)
    TextView confirmMoney;
    @BindView(R.id.gitImageView)
    GifImageView gitImageView;
    /**
     * Only one result dialog is kept; showMsgDialogDialog skips a new message while this one is
     * showing.
     */
    AlertView alertView;

    /**
     * mContext is read by initValues, the time picker and every request, so it has to be set
     * before any of them run.
     */
    @Override
    public void initParameters() {
        mContext = this;
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_new_check_freight_list_layout);
        // Binding right after setContentView gives the annotated view fields their values for
        // initValues; unbinder is released in releaseOnDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initValues() {
        toolbarTitle.setText(""+mContext.getResources().getString(com.dorbelia.tma.tjyf.R.string.title_check_freight));

        toolbar.setNavigationIcon(com.dorbelia.tma.tjyf.R.drawable.icon_back);//左侧按钮
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 初始化时间选择器
        initTimePicker();

        initRecycleView();
        // End time defaults to now while start time stays empty, so the first load sends an empty
        // lower bound.
        endTime.setText(getNowTime());
        offset = 0;
        // First page load; offset 0 makes the reply replace the list rather than append to it.
        doRequest(3042);
    }



    /**
     * Builds the one picker shared by both time fields; timeIndex, set by the tapped field's click
     * handler, decides which field a chosen date goes to.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_SECOND);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Initial span is ten years either side; the click handlers set the range again before
        // each show because the end-time field narrows it.
        pvTime.setRange(calendar.get(Calendar.YEAR) -10, calendar.get(Calendar.YEAR)+10);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Rejects a start later than the current end, e.g. a start one day after the end
                // shows the toast and leaves the start field unchanged; an empty end field skips
                // the check.
                if(timeIndex == 1){
                    if(endTime.getText() != null && !StringUtils.isEmpty(endTime.getText().toString())){
                        if(TimeUtils.parseStringToMillis(getTime(date)) > TimeUtils.parseStringToMillis(endTime.getText().toString())){
                            ToastUtils.show(mContext, "开始时间不能大于结束时间", 1000);
                            return;
                        }
                    }
                    startTime.setText(getTime(date));
                }else if(timeIndex == 2){
                    // Mirror check for the end field; an empty start, as after a reset, lets any
                    // end through.
                    if(startTime.getText() != null && !StringUtils.isEmpty(startTime.getText().toString())){
                        if(TimeUtils.parseStringToMillis(startTime.getText().toString()) > TimeUtils.parseStringToMillis(getTime(date))){
                            ToastUtils.show(mContext, "开始时间不能大于结束时间", 1000);
                            return;
                        }
                    }
                    endTime.setText(getTime(date));
                }
            }
        });
    }


    /**
     * Keeps picker output in the same pattern as getNowTime, which the comparisons above and the
     * list request both read back from the fields.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Wires the list, empty view and pull-to-refresh; load-more starts disabled and is switched on
     * only when a reply reports more rows than have been requested.
     */
    public void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divide_line_maxx));
        recycle.setHasFixedSize(true);

        addEmptyView();
        recycle.setAdapter(mAdapter);
        // List content is blocked while a refresh or load is running, so rows cannot be tapped
        // mid-reload.
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts from the first page, so the reply replaces rows and resets the
                // selection count.
                offset = 0;
                doRequest(3042);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more keeps offset, which the previous successful page already advanced by
                // limit.
                doRequest(3042);
            }
        });
    }

    /**
     * Description:添加空数据提示view
     */
    private void addEmptyView() {
        // Inflated without a parent, so the fill-parent layout params are set explicitly before
        // handing it to the adapter.
        emptyView = getLayoutInflater().inflate(com.dorbelia.tma.tjyf.R.layout.layout_empty_view, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
        emptyTip = (TextView) emptyView.findViewById(R.id.emptyView_tip);
        emptyTip.setText("暂无待核实运费");
    }

    /**
     * Posts one form per request code through OkHttpUtils, and the reply reaches httpCallBack with
     * the same code. Codes 3042 and 3043 open the progress dialog and add type, source and version
     * fields; 30341 sends only token, device id and its own fields and opens no dialog. Codes
     * other than these three send nothing.
     */
    @Override
    public void doRequest(int requestCode, Object... params) {
        HashMap map = new HashMap<>();
        ArrayList fileList = new ArrayList<>();
        switch (requestCode) {
            case 3042:
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // offset and limit page the list; the filter fields below are sent as typed, so
                // empty filters go as empty strings.
                map.put("offset", offset);
                map.put("limit", limit);

                map.put("add_time_start", startTime.getText().toString());
                map.put("add_time_end", endTime.getText().toString());
                map.put("dispatch_serial_number", dispatchNumber.getText().toString());
                map.put("shipper_company_name", shipperCompany.getText().toString());
                map.put("plate", plate.getText().toString());

                // The JSON form is built only for logging; the request itself posts map.
                String confirmBillListJson = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "confirmBillListJson=" + confirmBillListJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/znsk_app/unConfirmBillList.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 3043:
                showDialog();
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("yywl_type", "logistics");
                map.put("yywl_source", "android");
                map.put("yywl_version", "" + ApkManager.getVersionName(mContext));

                // idStr comes from the last refreshListData run, so it names the rows checked when
                // the overlay was confirmed.
                map.put("idStr", idStr);
                // params[0] must be an Integer as the confirm buttons pass it; a missing or
                // differently typed argument throws before the request goes out.
                map.put("operator_type", (int)params[0]); // 操作类型(1：核实无误；2：核实有误)

                String confirmBillJson = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "confirmBillJson=" + confirmBillJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/znsk_app/confirmBill.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            case 30341:
                map.put("token", SPUtils.get(mContext, "token", ""));
                map.put("deviceId", CommonUtils.getUUID(mContext));
                map.put("queryFlag", "detail");
                // dispatch_id must be passed as a String, as the row's more button does.
                map.put("dispatch_id", (String) params[0]);

                String dispatchAddressJson = JsonUtil.objectToJson(map);
                BLogUtils.e(TAG, "dispatchAddressJson=" + dispatchAddressJson);
                new OkHttpUtils().postFormContext(requestCode + "", "https://www.freight-app.example/api/znsk_app/unWithdrawalsList.htm", map, fileList, requestCode, httpCallBack, mContext, (Activity) mContext);
                break;
            // Nothing is sent for 1202 here; httpCallBack still handles a 1202 reply by saving
            // login info.
            case 1202:
                break;
            default:

                break;
        }
    }

    /**
     * One callback for every request from this screen; onSuccess dispatches on requestCode, and
     * onError hands failures to UserLoginUtil.dealWithError together with this callback.
     */
    OkHttpUtils.HttpCallBack httpCallBack = new OkHttpUtils.HttpCallBack() {
        @Override
        public void onSuccess(int requestCode, String result) {
            // Stops both spinners for any reply; the null check covers replies arriving after
            // ButterKnife has unbound the views.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            switch (requestCode) {
                case 3042:
                    BLogUtils.e(TAG, "confirmBillListSuccess = " + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            int total = datas.getInt("total");
                            ArrayList<CheckFreightData> newList = new ArrayList<>();
                            // An empty result clears the list and the count and turns load-more
                            // off; refreshListData then zeroes the footer totals and idStr.
                            if(total == 0){
                                mList.clear();
                                hasSelectCount = 0;
                                mAdapter.setNewData(mList);
                                mAdapter.loadMoreComplete();
                                mAdapter.loadMoreEnd();
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.notifyDataSetChanged();
                                refreshListData();
                            }else if(total > offset + limit) { // 根据数据总条数判断
                                // More rows remain when total exceeds the rows requested so far,
                                // e.g. total 25 at offset 10 with limit 10 gives 25 > 20, so
                                // load-more stays on and offset becomes 20. On a first page the
                                // old rows and count are cleared before toCheckList, so
                                // pre-selection counts from zero; later pages add to the existing
                                // count.
                                if(offset == 0) { mList.clear(); hasSelectCount = 0; }
                                JSONArray jsonArray = datas.getJSONArray("rows");
                                newList = (ArrayList<CheckFreightData>) JSON.parseArray(jsonArray.toString(), CheckFreightData.class);
                                // Rows come back checked or unchecked according to isCheckAll and
                                // the 50-row cap.
                                newList = toCheckList(newList);
                                // A first page fills mList and the adapter's data; later pages are
                                // appended through addData.
                                if (offset == 0) {
                                    mList.addAll(newList);
                                    mAdapter.replaceData(newList);
                                } else {
                                    mAdapter.addData(newList);
                                }
                                mAdapter.setEnableLoadMore(true);
                                refreshLayout.setEnableLoadMore(true);
                                // offset moves only after a page is applied, so a failed load-more
                                // asks for the same page again.
                                offset += limit;
                                refreshListData();
                            }else{ // 全部加载完成
                                // Last page, e.g. total 25 at offset 20 gives 25 > 30 false: rows
                                // are applied the same way, then load-more is closed.
                                if(offset == 0) { mList.clear(); hasSelectCount = 0; }
                                JSONArray jsonArray = datas.getJSONArray("rows");
                                newList = (ArrayList<CheckFreightData>) JSON.parseArray(jsonArray.toString(), CheckFreightData.class);
                                newList = toCheckList(newList);
                                if (offset == 0) {
                                    mList.addAll(newList);
                                    mAdapter.replaceData(newList);
                                } else {
                                    mAdapter.addData(newList);
                                }
                                mAdapter.setEnableLoadMore(false);
                                refreshLayout.setEnableLoadMore(false);
                                mAdapter.loadMoreEnd();
                                // offset still advances, but with load-more disabled it goes
                                // unused until a refresh or search resets it.
                                offset += limit;
                                refreshListData();
                            }
                        } else {
                            // A non-200 state shows the server message and leaves the current list
                            // and selection as they were.
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged; the progress dialog was already
                        // dismissed above.
                        BLogUtils.e(TAG, "confirmBillList exception=" + e.getMessage());
                    }
                    break;
                case 3043:
                    BLogUtils.e(TAG, "confirmBillSuccess = " + result.toString());
                    disDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        if (state == 200) {
                            // A successful confirm reloads from the first page, which re-applies
                            // select-all and recomputes idStr, then shows the server message in a
                            // dialog.
                            offset = 0;
                            doRequest(3042);
                            showMsgDialogDialog(jsonObject.getString("msg"));
                        } else {
                            ToastUtils.show(mContext, "" + jsonObject.getString("msg"), 1500);
                        }
                    } catch (Exception e) {
                        BLogUtils.e(TAG, "confirmBill exception=" + e.getMessage());
                    }
                    break;
                case 30341:
                    BLogUtils.e(TAG, "dispatchAddressSuccess=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        JSONArray rows = datas.getJSONArray("rows");

                        if (state == 200) {
                            // Addresses go to the row recorded in currentAddressIndex; the bounds
                            // check drops the reply if the list no longer reaches that position,
                            // and an empty result leaves the row without addresses so the next
                            // expand asks again.
                            List<WithdrawAddressData> addressDataList = JSON.parseArray(rows.toString(), WithdrawAddressData.class);
                            if(addressDataList.size() > 0 && mList != null && mList.size() > 0 && currentAddressIndex < mList.size()){
                                mList.get(currentAddressIndex).setWithdrawAddressDataList(addressDataList);
                                // Redraw so convert shows the address block for the expanded row.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(mContext, jsonObject.getString("msg"), 1500);
                        }
                    }catch (Exception e){
                        BLogUtils.e(TAG, "dispatchAddress exception=" + e.getMessage());
                    }
                    break;
                case 1202: { //登录
                    BLogUtils.e(TAG, "LoginSuccess=" + result.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int state = jsonObject.getInt("state");
                        // On state 200 the whole reply is stored through UserLoginUtil; other
                        // states show the message, with fixed text when it mentions TimeOut.
                        if (state == 200) {
                            UserLoginUtil.saveLoginInfo(mContext, result.toString());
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
                }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int requestCode, String error, int statusCode) {
            super.onError(requestCode, error, statusCode);
            // The dialog is dismissed for every failed code, including 30341, which never opened
            // one.
            disDialog();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            BLogUtils.e(TAG, "requestFailed=" + (error == null ? "" : error.toString()) + ",requestCode=" + requestCode + "errorCode,"+statusCode);
            // Further handling of the failure, given this screen and the same callback, is left to
            // UserLoginUtil.
            UserLoginUtil.dealWithError(CheckFreightActivity.this, mContext, requestCode, error, statusCode, httpCallBack);
        }
    };

    /**
     * ButterKnife routes the listed views here; the DataReqInterceptUtils guard stops request
     * buttons from firing twice on rapid taps.
     */
    @OnClick({R.id.btnSubmit,R.id.btnReset,R.id.searchEmptyLayout,R.id.startTime,R.id.endTime,
            R.id.btnCheckAll,R.id.btnConfirm,R.id.btnConfirmYes,R.id.btnConfirmNo,R.id.btnConfirmCancel,R.id.btnSearch})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirmCancel:
                confirmLayout.setVisibility(View.GONE);
                break;
            case R.id.btnConfirmYes:
                // The overlay is hidden before the request so it cannot be tapped again while the
                // confirm is in flight.
                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirmYes)) return;
                confirmLayout.setVisibility(View.GONE);
                doRequest(3043, 1);
                break;
            case R.id.btnConfirmNo:
                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirmNo)) return;
                confirmLayout.setVisibility(View.GONE);
                doRequest(3043, 2);
                break;

            case R.id.btnSearch:
                // Toggles the filter panel open or closed.
                searchLayout.setVisibility(searchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btnSubmit:
                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnSubmit)) return;
                // A new search starts from the first page and hides the filter panel.
                offset = 0;
                doRequest(3042);
                searchLayout.setVisibility(View.GONE);

                break;
            case R.id.btnReset:
                // Reset only clears the filters and sets the end time back to now; nothing is
                // reloaded until Submit.
                startTime.setText("");
                endTime.setText(getNowTime());
                dispatchNumber.setText("");
                shipperCompany.setText("");
                plate.setText("");
                break;
            case R.id.searchEmptyLayout:
                searchLayout.setVisibility(View.GONE);
                break;
            case R.id.startTime:
                // timeIndex tells the shared picker's listener to write into the start field.
                timeIndex = 1;
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Start allows ten years either side of the current year; the end field
                    // narrows the range, so it is set again here before each show.
                    pvTime.setRange(calendar.get(Calendar.YEAR) -10, calendar.get(Calendar.YEAR)+10);
                    String nowTime = TimeUtils.getDefaultTime(1);
                    String timeStr = startTime.getText().toString().trim();
                    // An empty field opens at TimeUtils.getDefaultTime(1); otherwise the picker
                    // opens at the field's current value.
                    pvTime.setTime(StringUtils.isEmpty(timeStr) ? new Date(TimeUtils.parseStringToMillis(nowTime)):new Date(TimeUtils.parseStringToMillis(timeStr)));
                    pvTime.show();
                }
                break;
            case R.id.endTime:
                timeIndex = 2;
                if (pvTime != null) {
                    Calendar calendar = Calendar.getInstance();
                    // End time is limited to the previous and the current year.
                    pvTime.setRange(calendar.get(Calendar.YEAR) -1, calendar.get(Calendar.YEAR));
                    String nowTime = TimeUtils.getDefaultTime(2);
                    String timeStr = endTime.getText().toString().trim();
                    pvTime.setTime(StringUtils.isEmpty(timeStr) ? new  Date(TimeUtils.parseStringToMillis(nowTime)):new Date(TimeUtils.parseStringToMillis(timeStr)));
                    pvTime.show();
                }
                break;
            case R.id.btnCheckAll:
                // Toggling re-marks every loaded row: turning on checks rows in list order up to
                // the cap, turning off unchecks them all; e.g. 60 loaded rows give 50 checked and
                // 10 unchecked.
                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnCheckAll, 500)) return;
                isCheckAll = !isCheckAll;
                btnCheckAll.setText(isCheckAll?"取消全部选定" : "全部选定");
                if(mList != null && mList.size() > 0){
                    // Count is zeroed so toCheckList counts from scratch up to the cap.
                    hasSelectCount = 0;
                    mList = toCheckList(mList);
                    mAdapter.setNewData(mList);
                    refreshListData();
                }
                break;
            case R.id.btnConfirm:
                if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnConfirm)) return;
                // The overlay opens only with at least one selected row and a non-empty id list;
                // its amount text was set by refreshListData.
                if(hasSelectCount > 0 && !StringUtils.isEmpty(idStr)){
                    confirmLayout.setVisibility(View.VISIBLE);
                }else{
                    ToastUtils.show(mContext, "请选中核实列表项", 1500);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a server message with a single acknowledge button; a call while the previous dialog is
     * still up is ignored, so that message is not shown.
     */
    private void showMsgDialogDialog(String msg) {
        if(alertView!=null && alertView.isShowing()){
            return;
        }
        alertView = new AlertView("温馨提示", msg, null, new String[]{"我知道了"}, null
                , CheckFreightActivity.this, AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    alertView.dismissImmediately();
                }
            }
        });
        alertView.show();
    }

    /**
     * Marks each row in place and returns the same list, or a new empty list for null or empty
     * input. While isCheckAll is on, rows are checked until hasSelectCount reaches maxSelectCount;
     * e.g. with 45 already counted and a 10-row page, the first 5 are checked and the last 5 are
     * not. With isCheckAll off, each row is unchecked.
     */
    private ArrayList<CheckFreightData> toCheckList(ArrayList<CheckFreightData> list){
        if(list != null && list.size() > 0){
            for(int i=0; i<list.size(); i++){
                if(isCheckAll && hasSelectCount < maxSelectCount){
                    list.get(i).setCheck(true);
                    hasSelectCount++;
                }else{
                    list.get(i).setCheck(false);
                }
            }
        }else{
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Recomputes count, money and idStr from the checked rows in mList and writes them to the
     * footer and the confirm text, so hand-kept changes to hasSelectCount are replaced by the
     * actual count.
     */
    private void refreshListData(){
        try{
            hasSelectCount = 0;
            hasSelectMoney = "0";
            idStr = "";
            if(mList != null && mList.size() > 0){
                for(int i=0; i<mList.size(); i++){
                    if(mList.get(i).isCheck()){
                        hasSelectCount++;
                        // Amounts are added as strings through CommonUtils.calculateAdd, starting
                        // from "0".
                        hasSelectMoney = CommonUtils.calculateAdd(hasSelectMoney, mList.get(i).getTotal_freight()+"");
                        // A comma goes in only after the first id, e.g. ids 7 then 9 give "7" and
                        // then "7,9".
                        if(!StringUtils.isEmpty(idStr)) idStr = idStr + ",";
                        idStr = idStr + mList.get(i).getId();
                    }
                }
            }
            allSelectNum.setText(""+hasSelectCount);
            allSelectMoney.setText(""+hasSelectMoney);
            confirmMoney.setText("已选择待核实运费金额为："+hasSelectMoney+"元");
        }catch(Exception e){
            // A failure here is only logged; the fields may then hold partial values until the
            // next run.
            BLogUtils.e(TAG, "refreshListDataException=" + e.getMessage());
        }
    }

    @Override
    public void onClickable(int viewId) {

    }

    @Override
    public void releaseOnDestroy() {
        // The null check covers teardown before initViews bound the views.
        if (unbinder != null) {
            unbinder.unbind();   //解除绑定
        }
    }

    /**
     * Adapter over mList that binds one freight row and owns its three tap actions: opening the
     * dispatch detail, expanding or collapsing route addresses, and toggling selection.
     */
    BaseQuickAdapter mAdapter = new BaseQuickAdapter<CheckFreightData, BaseViewHolder>(R.layout.item_new_check_freight_list, mList) {

        @Override
        protected void convert(BaseViewHolder helper, CheckFreightData item) {
            // Captured at bind time and later used as the mList index for an address request.
            final int position = helper.getAdapterPosition();
            LinearLayout rootView = helper.getView(R.id.rootView);
            ImageView isCheck = helper.getView(R.id.isCheck);
            TextView shipperCompanyName = helper.getView(R.id.shipperCompanyName);
            TextView totalFreight = helper.getView(R.id.totalFreight);
            TextView dispatchNumber = helper.getView(R.id.dispatchNumber);
            SuperTextView addTime = helper.getView(R.id.addTime);
            SuperTextView plate = helper.getView(R.id.plate);
            SuperTextView operatorCompanyName = helper.getView(R.id.operatorCompanyName);
            SuperTextView price = helper.getView(R.id.price);
            SuperTextView tonnage = helper.getView(R.id.tonnage);

            RelativeLayout btnMore = helper.getView(R.id.btnMore);
            ImageView moreSelect = helper.getView(R.id.moreSelect);
            LinearLayout addressLayout = helper.getView(R.id.addressLayout);

            RelativeLayout startAddressOneLayout = helper.getView(R.id.startAddressOneLayout);
            TextView startAddressOne = helper.getView(R.id.startAddressOne);
            RelativeLayout endAddressOneLayout = helper.getView(R.id.endAddressOneLayout);
            TextView endAddressOne = helper.getView(R.id.endAddressOne);
            RelativeLayout startAddressTwoLayout = helper.getView(R.id.startAddressTwoLayout);
            TextView startAddressTwo = helper.getView(R.id.startAddressTwo);
            RelativeLayout endAddressTwoLayout = helper.getView(R.id.endAddressTwoLayout);
            TextView endAddressTwo = helper.getView(R.id.endAddressTwo);
            RelativeLayout startAddressThreeLayout = helper.getView(R.id.startAddressThreeLayout);
            TextView startAddressThree = helper.getView(R.id.startAddressThree);
            RelativeLayout endAddressThreeLayout = helper.getView(R.id.endAddressThreeLayout);
            TextView endAddressThree = helper.getView(R.id.endAddressThree);

            // The check icon's selected state mirrors the row's check flag.
            isCheck.setSelected(item.isCheck());
            shipperCompanyName.setText(""+item.getShipper_company_name());
            totalFreight.setText(""+item.getTotal_freight());
            // The dispatch number is underlined because tapping it opens the dispatch detail.
            dispatchNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
            dispatchNumber.getPaint().setAntiAlias(true);
            dispatchNumber.setText(""+item.getDispatch_serial_number());
            addTime.setRightString(""+item.getAdd_time());
            plate.setRightString(""+item.getPlate());
            operatorCompanyName.setRightString(""+item.getOperator_company_name());
            // valuation_method "1" prices per vehicle; any other value, including null, is shown
            // per ton.
            price.setRightString(""+item.getPrice() + ("1".equals(item.getValuation_method())? "元/车" : "元/吨"));
            tonnage.setRightString(""+ item.getActual_carrier_amount() + "吨");

            moreSelect.setSelected(item.isAddressShow());
            List<WithdrawAddressData> withdrawAddressDataList = new ArrayList<>();
            if(item.getWithdrawAddressDataList() != null){
                withdrawAddressDataList = item.getWithdrawAddressDataList();
            }
            // index holds how many addresses the row had when bound, so a later expand fetches
            // only when it is zero.
            final ArrayList<WithdrawAddressData> finalWithdrawAddressDataList = (ArrayList<WithdrawAddressData>)withdrawAddressDataList;
            final int index = finalWithdrawAddressDataList.size();
            // Up to three start/end address pairs are shown; entries beyond the third are not
            // displayed, and fewer entries hide the unused pairs.
            if(finalWithdrawAddressDataList != null && finalWithdrawAddressDataList.size() > 0 && item.isAddressShow()){
                addressLayout.setVisibility(View.VISIBLE);
                startAddressOneLayout.setVisibility(finalWithdrawAddressDataList.size()>=1?View.VISIBLE:View.GONE);
                endAddressOneLayout.setVisibility(finalWithdrawAddressDataList.size()>=1?View.VISIBLE:View.GONE);
                startAddressTwoLayout.setVisibility(finalWithdrawAddressDataList.size()>=2?View.VISIBLE:View.GONE);
                endAddressTwoLayout.setVisibility(finalWithdrawAddressDataList.size()>=2?View.VISIBLE:View.GONE);
                startAddressThreeLayout.setVisibility(finalWithdrawAddressDataList.size()>=3?View.VISIBLE:View.GONE);
                endAddressThreeLayout.setVisibility(finalWithdrawAddressDataList.size()>=3?View.VISIBLE:View.GONE);
                for(int i=0; i< finalWithdrawAddressDataList.size(); i++){
                    if(i == 0){
                        startAddressOne.setText(finalWithdrawAddressDataList.get(i).getStart_total_address());
                        endAddressOne.setText(finalWithdrawAddressDataList.get(i).getEnd_total_address());
                    }else if(i == 1){
                        startAddressTwo.setText(finalWithdrawAddressDataList.get(i).getStart_total_address());
                        endAddressTwo.setText(finalWithdrawAddressDataList.get(i).getEnd_total_address());
                    }else if(i == 2){
                        startAddressThree.setText(finalWithdrawAddressDataList.get(i).getStart_total_address());
                        endAddressThree.setText(finalWithdrawAddressDataList.get(i).getEnd_total_address());
                    }
                }
            }else{
                addressLayout.setVisibility(View.GONE);
            }

            // Opens the dispatch detail with the row's dispatch id and a flag marking the wallet
            // as the caller.
            helper.setOnClickListener(R.id.dispatchNumber, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DataReqInterceptUtils.isFastDoubleRequest(R.id.dispatchNumber)) return;
                    String dispatchId = item.getDispatch_id();
                    CheckFreightActivity.this.mIntent = new Intent(mContext, DispatchDetailNewActivity.class);
                    CheckFreightActivity.this.mIntent.putExtra("isFromWallet", true);
                    CheckFreightActivity.this.mIntent.putExtra("dispatchId", dispatchId);
                    startActivity(CheckFreightActivity.this.mIntent);
                }
            });

            helper.setOnClickListener(R.id.btnMore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DataReqInterceptUtils.isFastDoubleRequest(R.id.btnMore)) return;
                    // Collapsing only hides the block; expanding a row with no addresses records
                    // its position and requests them, and the block stays hidden until the reply
                    // fills the row.
                    if(item.isAddressShow()){
                        item.setAddressShow(false);
                    }else{
                        item.setAddressShow(true);
                        if(index <= 0){
                            currentAddressIndex = position;
                            doRequest(30341, item.getDispatch_id());
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });


            helper.setOnClickListener(R.id.rootView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(DataReqInterceptUtils.isFastDoubleRequest(R.id.rootView)) return;
                    // Unchecking needs no check; checking is refused at the cap with a toast and
                    // no redraw.
                    if(item.isCheck()) {
                        item.setCheck(false);
                        hasSelectCount--;
                    }else{
                        if(hasSelectCount >= maxSelectCount){
                            ToastUtils.show(mContext, "运费核实选择不能超过"+maxSelectCount+"条", 1500);
                            return;
                        }else{
                            item.setCheck(true);
                            hasSelectCount++;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // refreshListData rebuilds count, money and idStr so the footer and a later
                    // confirm match the visible checks.
                    refreshListData();
                }
            });
        }
    };

    /**
     * Current time in the same pattern as getTime; used as the default end time.
     */
    private String getNowTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date());
    }

    public void showDialog() {
        ProgressUtil.showDialog(mContext, "");
    }

    public void disDialog() {
        // Skipped once the activity is destroyed, since a late reply or onPause may still call it.
        if(((Activity)mContext).isDestroyed()){
            return;
        }
        ProgressUtil.dismissDialog(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics keyed by TAG, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(TAG);//统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // Any open progress dialog is dismissed when the screen leaves the foreground.
        disDialog();
    }
}
